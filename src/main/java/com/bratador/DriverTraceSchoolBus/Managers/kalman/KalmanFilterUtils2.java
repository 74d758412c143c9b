/*
 * Smooths location fixes with two Tracker1D filters, one for latitude and one for longitude, both
 * working in degrees. Each fix converts its accuracy from meters to degrees and seeds the trackers
 * at rest on first use. Each tracker is then predicted, unless the timer has already run, and
 * updated with the fix. A copy of the fix is kept for its speed and bearing. A handler on the
 * LooperThread ticks every 600 ms and, for up to three ticks after each fix, predicts both
 * trackers and assembles a "kalman" Location from their positions. All state is static; the fix
 * path and the tick both lock the same instance.
 */
package com.bratador.DriverTraceSchoolBus.Managers.kalman;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import needle.Needle;

public class KalmanFilterUtils2 {

    private static final double TIME_STEP = 1.0;
    private static final double COORDINATE_NOISE = 3.596313778377164e-05;
    private static final double ALTITUDE_NOISE = 10.0;
    private static final double METER_TO_DEG = 8.99078444594291e-06;
    private static final double DEG_TO_METER = 111225.0;
    public static Handler mOwnHandler;
    static KalmanFilterUtils2 kalmanUtils;
    public static Looper mLooper;
    private static final boolean mForwardProviderUpdates = true;
    private static Tracker1D mLatitudeTracker;
    private static Tracker1D mLongitudeTracker;
    private static Location mLastLocation;
    private static boolean mPredicted;
    private static final long UPDATE_TIME = 600;
    private static final int MAX_CALCULATIONS = 3;
    static GeoTrackFilter geoTrackFilter;
    private static long lastTimeStamp;

    /**
     * Lazily creates the single instance, clears the static tracker and handler state, and starts
     * the LooperThread that sets mLooper asynchronously.
     */
    public static KalmanFilterUtils2 getKalmanUtils() {
        if (kalmanUtils == null) {
            kalmanUtils = new KalmanFilterUtils2();
            mLatitudeTracker = null;
            mLongitudeTracker = null;
            mLastLocation = null;
            mOwnHandler = null;
            new LooperThread();
        }
        return kalmanUtils;
    }

    static int numberOfUpdates = 0;

    /**
     * Synchronized on the instance, the same lock the handler callback takes with
     * KalmanFilterUtils2.this.
     */
    public synchronized void processLocationForKalmanFilter(final Location location) {
        final double accuracy = location.getAccuracy();
        double latitude = location.getLatitude();
        // Meters to degrees of latitude: a 10 m accuracy becomes 10 × 8.99e-6 ≈ 9.0e-5 degrees.
        final double latAccuracy = accuracy * METER_TO_DEG;
        if (mLatitudeTracker == null) {
            mLatitudeTracker = new Tracker1D(TIME_STEP, COORDINATE_NOISE);
            // Initialize assuming at rest.
            mLatitudeTracker.setState(latitude, 0d, latAccuracy);
        }
        // mPredicted starts false, so fixes before the first tick predict here. Once a tick has
        // run it is only ever set true, and later fixes skip this step because the tick already
        // predicts.
        if (!mPredicted) {
            mLatitudeTracker.predict(0.0);
        }
        mLatitudeTracker.update(latitude, latAccuracy);


        double longitude = location.getLongitude();
        // Divided by cos(latitude): at 60° a 10 m accuracy gives 10 / 0.5 × 8.99e-6 ≈ 1.8e-4
        // degrees.
        final double lonAccuracy = accuracy
                / Math.cos(Math.toRadians(location.getLatitude())) * METER_TO_DEG;
        if (mLongitudeTracker == null) {
            mLongitudeTracker = new Tracker1D(TIME_STEP, COORDINATE_NOISE);
            // Initialize assuming at rest.
            mLongitudeTracker.setState(longitude, 0d, lonAccuracy);
        }
        if (!mPredicted) {
            mLongitudeTracker.predict(0.0);
        }
        mLongitudeTracker.update(longitude, lonAccuracy);

        numberOfUpdates = 0;
        Needle.onBackgroundThread().execute(() -> {

        });

        // Copied so the tick can reuse the latest fix's speed and bearing.
        mLastLocation = new Location(location);

        // The handler and its first delayed tick are created once, only after LooperThread has
        // published mLooper.
        if (mOwnHandler == null && mLooper != null) {
            mOwnHandler = new Handler(mLooper, mOwnHandlerCallback);
            mOwnHandler.sendEmptyMessageDelayed(0, UPDATE_TIME);
        }
    }

    public long getTimeFromLastUpdate(){
        return System.currentTimeMillis() - lastTimeStamp;
    }

    /**
     * Runs on the looper thread every 600 ms. After a fix it makes at most three predicted
     * locations, spanning about 1.8 s, and then idles until the next fix resets numberOfUpdates.
     */
    private Handler.Callback mOwnHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (KalmanFilterUtils2.this) {
            if (numberOfUpdates < MAX_CALCULATIONS) {
                Location locationKalman = new Location("kalman");
                mLatitudeTracker.predict(0.0);
                locationKalman.setLatitude(mLatitudeTracker.getPosition());
                mLongitudeTracker.predict(0.0);
                locationKalman.setLongitude(mLongitudeTracker.getPosition());
                if (mLastLocation.hasSpeed()) {
                    locationKalman.setSpeed(mLastLocation.getSpeed());
                }
                if (mLastLocation.hasBearing()) {
                    locationKalman.setBearing(mLastLocation.getBearing());
                }
                // Only the latitude tracker's accuracy is used, converted back to meters: 9.0e-5
                // degrees × 111225 ≈ 10 m.
                locationKalman.setAccuracy((float) (mLatitudeTracker.getAccuracy() * DEG_TO_METER));
                locationKalman.setTime(System.currentTimeMillis());
                locationKalman.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                Needle.onBackgroundThread().execute(()->{

                });
                numberOfUpdates++;
            }
            // Removing any pending message 0 before rescheduling keeps exactly one tick queued.
            mOwnHandler.removeMessages(0);
            mOwnHandler.sendEmptyMessageDelayed(0, UPDATE_TIME);
            mPredicted = true;
            }
            return true;
        }
    };

    /**
     * Starts itself on construction; run prepares a Looper, publishes it in mLooper and blocks in
     * Looper.loop to serve the handler.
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
