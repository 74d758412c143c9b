/*
 * Smooths incoming location fixes with a GeoTrackFilter and, between fixes, feeds the filter its
 * own estimate on a timer. processLocationForKalmanFilter creates the filter on the first fix,
 * then updates it with the fix and the milliseconds since the previous update. It also resets the
 * prediction counter. Once the looper thread has published its Looper, the first fix to arrive
 * creates a handler that ticks every UPDATE_TIME ms. Filter, timestamp and counter are static and
 * guarded by the class lock, which both the fix path and the tick take.
 */
package com.bratador.DriverTraceSchoolBus.Managers.kalman;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import needle.Needle;

public class KalmanFilterUtils {

    private static final double TIME_STEP = 1.0;
    private static final double COORDINATE_NOISE = 3.596313778377164e-05;
    private static final double ALTITUDE_NOISE = 10.0;
    private static final double METER_TO_DEG = 8.99078444594291e-06;
    private static final double DEG_TO_METER = 111225.0;
    public static Handler mOwnHandler;
    static KalmanFilterUtils kalmanUtils;
    public static Looper mLooper;
    private static final boolean mForwardProviderUpdates = true;
    private static Tracker1D mLatitudeTracker;
    private static Tracker1D mLongitudeTracker;
    private static Tracker1D mAltitudeTracker;
    private static Location mLastLocation;
    private static boolean mPredicted;
    private static final long UPDATE_TIME = 1000;
    private static final int MAX_CALCULATIONS = 5;
    static GeoTrackFilter geoTrackFilter;
    private static long lastTimeStamp;

    /**
     * Lazily creates the single instance. On first creation it clears the static tracker and
     * handler state and starts a LooperThread, which sets mLooper asynchronously on its own
     * thread.
     */
    public static KalmanFilterUtils getKalmanUtils() {
        if (kalmanUtils == null) {
            kalmanUtils = new KalmanFilterUtils();
            mLatitudeTracker = null;
            mLongitudeTracker = null;
            mAltitudeTracker = null;
            mLastLocation = null;
            mOwnHandler = null;
            new LooperThread();
        }
        return kalmanUtils;
    }

    /**
     * Timer-driven self-updates since the last real fix; each fix resets it to 0 and the tick
     * stops at MAX_CALCULATIONS.
     */
    static int numberOfUpdates = 0;

    public void processLocationForKalmanFilter(final Location location) {

        double accuracy = location.getAccuracy();
        double latitude = location.getLatitude();
        synchronized (KalmanFilterUtils.class) {
            // The first fix creates the filter with its accuracy. lastTimeStamp is reset after every
            // update, so elapsed times passed to the filter are the step since the last update.
            if (geoTrackFilter == null) {
                geoTrackFilter = new GeoTrackFilter(accuracy);
                lastTimeStamp = System.currentTimeMillis();
            }

            // On the first fix lastTimeStamp was set a moment earlier, so the elapsed time passed
            // here is close to 0 ms.
            geoTrackFilter.update_velocity2d(location.getLatitude(), location.getLongitude(), getTimeFromLastUpdate());
            lastTimeStamp = System.currentTimeMillis();
            numberOfUpdates = 0;
        }
        Needle.onBackgroundThread().execute(() -> { });

        // The handler is made once, and only after LooperThread has set mLooper; fixes arriving
        // before that still update the filter but start no timer.
        if (mOwnHandler == null && mLooper != null) {
            mOwnHandler = new Handler(mLooper, mOwnHandlerCallback);
            mOwnHandler.sendEmptyMessageDelayed(0, UPDATE_TIME);
        }
    }

    /**
     * Milliseconds since the filter was last updated, either by a fix or by a timer tick.
     */
    public long getTimeFromLastUpdate(){
        return System.currentTimeMillis() - lastTimeStamp;
    }

    /**
     * Runs on the looper thread. With UPDATE_TIME 1000 and MAX_CALCULATIONS 5, a fix is followed
     * by at most five self-updates over about 5 s. Later ticks keep rescheduling but change
     * nothing until the next fix resets the counter.
     */
    private Handler.Callback mOwnHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (KalmanFilterUtils.class) {
                if (numberOfUpdates < MAX_CALCULATIONS) {
                    Location location = new Location("kalman");
                    double[] latLong = geoTrackFilter.get_lat_long();

                    location.setLatitude(latLong[0]);
                    location.setLongitude(latLong[1]);
                    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    Log.d("KalmanFilter", "processing with kalmanfilter " + numberOfUpdates);
                    Log.d("KalmanFilter", "speed :: " + location.getSpeed());
                    geoTrackFilter.update_velocity2d(location.getLatitude(), location.getLongitude(),getTimeFromLastUpdate());
                    lastTimeStamp = System.currentTimeMillis();
                    Needle.onBackgroundThread().execute(()->{

                    });
                    numberOfUpdates++;
                }
            }
            // Dropping any pending message 0 before rescheduling keeps a single tick queued.
            mOwnHandler.removeMessages(0);
            mOwnHandler.sendEmptyMessageDelayed(0, UPDATE_TIME);
            mPredicted = true;
            return true;
        }
    };

    /**
     * Starts itself on construction; run prepares a Looper on this thread, publishes it in mLooper
     * and blocks in Looper.loop to serve the handler.
     */
    static class LooperThread extends Thread {
        public LooperThread() {
            this.start();
        }

        public void run() {
            this.setPriority(Thread.NORM_PRIORITY);
            Looper.prepare();
            mLooper = Looper.myLooper();
            Looper.loop();
        }
    }

}
