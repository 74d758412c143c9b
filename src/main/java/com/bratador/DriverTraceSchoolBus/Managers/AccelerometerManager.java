/*
 * Reads the device accelerometer and flags harsh acceleration and harsh slow-down by writing
 * entries through AFMFileWriter. startAcceleroMeterReader builds the sample windows and filters
 * and registers this object as listener, and it must run before any sensor event arrives because
 * onSensorChanged uses those objects. Each event is scaled to g, smoothed, reduced to one
 * magnitude and kept in a bounded window. It is then fed to a counter-based threshold detector
 * whose counts and flags persist across events in the single shared instance.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.text.DecimalFormat;
import android.location.LocationManager;
import android.os.Handler;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.filter.LPFAndroidDeveloper;
import com.bratador.DriverTraceSchoolBus.filter.LowPassFilter;
import com.bratador.DriverTraceSchoolBus.filter.MeanFilterByArray;
import com.bratador.DriverTraceSchoolBus.filter.MeanFilterByValue;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Manager class for the accelerometer sensor. Detects harsh acceleration and slow-down events.
 */
public class AccelerometerManager implements SensorEventListener {

    /**
     * Upper bound on stored samples; when an add makes a list 151 long, its oldest entry is
     * dropped.
     */
    private final static int WINDOW_SIZE = 150;
    private static AccelerometerManager accelerometerManager;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private LocationManager locationManager;

    private DecimalFormat df;
    private Handler handler;

    private float deltaXMax = 0;
    private float deltaYMax = 0;
    private float deltaZMax = 0;
    private float lastX, lastY, lastZ;
    private float deltaX = 0;
    private float deltaY = 0;
    private float deltaZ = 0;
    private boolean logTaskActive = false;
    private boolean plotTaskActive = false;
    private double velocityEvent = 0;
    private boolean linearAccelerationActive = true;
    private float lpfStaticAlpha = 0.3F;
    private float distance = 0;
    private float zoom = 1.2f;
    private String log;
    private String meta;
    private boolean filterReady = false;
    private float maxAcceleration = 0;


    /**
     * Magnitude in g above which a sample counts toward an acceleration event.
     */
    private float thresholdMax = 0.5f;
    /**
     * Magnitude in g below which a sample counts toward ending an active event.
     */
    private float thresholdMin = 0.15f;
    private boolean staticAlpha = true;
    private float magnitude = 0;
    private float frequency = 0;
    private float dt = 0;
    // acceleration vector in units of g
    private float acceleration[] = new float[3];

    private float lpfAcceleration[] = new float[3];


    // stores the last WINDOW_SIZE values of the magnitude of the acceleration
    private LinkedList<Number> magnitudeList;
    private LinkedList<Number> plotMagnitudeList;
    private LinkedList<Long> timeStampList;
    private MeanFilterByArray meanFilterAcceleration;
    private MeanFilterByValue meanFilterMagnitude;
    private LowPassFilter lowPassFilter;

    private boolean start = true;

    private int eventCount0 = 0;
    private int eventCount1 = 0;
    private int eventCount2 = 0;
    private int eventCount3 = 0;

    private Iterator<Long> logTimeStampIterator;
    private Iterator<Number> logMagnitudeIterator;
    private Iterator<Number> logMaxMagnitudeIterator;
    private int plotLPFMagnitudeAxisColor;


    private int generation = 0;
    private int thresholdCountMax = 0;
    private int thresholdCountMin = 0;
    /**
     * An event starts once more than this many above-threshold samples accumulate, so the 16th
     * such sample triggers it.
     */
    private int thresholdCountMaxLimit = 15;
    /**
     * An active event ends after more than this many below-threshold samples, so on the 31st.
     */
    private int thresholdCountMinLimit = 30;
    private boolean accelerationEventActive = false;


    /**
     * Counts processed samples during warm-up; filterReady turns true once it passes 50.
     */
    private int filterCount = 0;
    private long timeEvent = 0;
    private long timeStart = 0;
    private long timeStop = 0;
    /**
     * Timestamp in nanoseconds of the previous event, used to compute dt; zero means no event has
     * been seen yet.
     */
    private long timeOld = 0;


    private long gpsTimeStamp = 0;

    private boolean locationEventAcquired = false;

    /**
     * Lazily creates the one shared instance on the first call and returns that same instance on
     * every later call.
     */
    public static AccelerometerManager getAccelerometerManager() {
        if (accelerometerManager == null) {
            accelerometerManager = new AccelerometerManager();
        }
        return accelerometerManager;
    }

    /**
     * Starts the accelrometer reader.
     */
    public void startAcceleroMeterReader() {
        // Rebuilds the windows and filters on each start, so samples from an earlier run are
        // discarded, while filterCount, the threshold counts and timeOld keep their values.
        // Nothing happens if the device has no accelerometer.
        if (isAcceleroMeterSensorPresent()) {
            magnitudeList = new LinkedList<>();
            timeStampList = new LinkedList<>();
            initFilters();
            startAcceleroMeter();

        }
    }

    /**
     * Stops the accelerometer reader
     */
    public void stopAccerleroMeterReader() {
        if (isAcceleroMeterSensorPresent()) {
            stopAcceleroMeter();
        }
    }


    /**
     * Gets the system sensor manager
     */
    public SensorManager getSensorManager() {
        if (sensorManager == null) {
            // The service is fetched once from the application context and cached for later calls.
            sensorManager = (SensorManager) AppController.getContextInstance().getSystemService(Context.SENSOR_SERVICE);
        }
        return sensorManager;
    }

    /**
     * Is accelerometer sensor present
     */
    public boolean isAcceleroMeterSensorPresent() {
        return getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    /**
     * Gets accelerometer sensor from the system
     */
    private Sensor getAcceleroMeterSensor() {
        SensorManager mSensorManager = getSensorManager();
        if (accelerometer == null) {
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        return accelerometer;
    }

    /**
     * Starts accelrometer sensor
     */
    private void startAcceleroMeter() {
        try {
            SensorManager mSensorManager = getSensorManager();
            // Registers at the normal delay rate; any exception is caught and ignored, which
            // leaves the reader unregistered without notice.
            mSensorManager.registerListener(this, getAcceleroMeterSensor(), SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
        }
    }

    /**
     * Stops Accelereometer sensor
     */
    private void stopAcceleroMeter() {
        SensorManager mSensorManager = getSensorManager();
        // Unregisters this listener from every sensor it was registered for.
        mSensorManager.unregisterListener(this);
    }


    public float getLPFStaticAlpha() {
        return lpfStaticAlpha;
    }

    public int getThresholdCountMaxLimit() {
        return thresholdCountMaxLimit;
    }

    public int getThresholdCountMinLimit() {
        return thresholdCountMinLimit;
    }

    public float getThresholdMax() {
        return thresholdMax;
    }

    public float getThresholdMin() {
        return thresholdMin;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // On the very first event timeOld is seeded with that event's own time, so dt is 0 and
        // frequency becomes Infinity for that event.
        if (timeOld == 0) {
            timeOld = event.timestamp;
        }

        // Converts nanoseconds to seconds: two events 200,000,000 ns apart give dt 0.2 and
        // frequency 5.
        dt = (float) ((event.timestamp - timeOld) / 1000000000.d);
        frequency = 1 / dt;
        timeOld = event.timestamp;
        // Samples are processed only while both the plot and log task flags are false.
        if (!(plotTaskActive) && !(logTaskActive)) {
            System.arraycopy(event.values, 0, acceleration, 0, event.values.length);

            // Dividing by standard gravity gives units of g, so a reading of 9.80665 on one axis
            // becomes 1.0.
            acceleration[0] = acceleration[0] / SensorManager.GRAVITY_EARTH;
            acceleration[1] = acceleration[1] / SensorManager.GRAVITY_EARTH;
            acceleration[2] = acceleration[2] / SensorManager.GRAVITY_EARTH;

            // Per-axis mean over the last 10 samples, the window size set in initFilters.
            acceleration = meanFilterAcceleration.filterFloat(acceleration);


            if (linearAccelerationActive) {
                lpfAcceleration = lowPassFilter.addSamples(acceleration);
                // Magnitude is the Euclidean norm of the low-pass output, then averaged again over
                // the last 10 magnitudes.
                magnitude = meanFilterMagnitude.filterFloat((float) Math.sqrt(Math.pow(lpfAcceleration[0], 2) + Math.pow(lpfAcceleration[1], 2) + Math.pow(lpfAcceleration[2], 2)));
            } else {
                // Without the low-pass path, only the z axis, already scaled and mean-filtered, is
                // used as the magnitude.
                magnitude = acceleration[2];
            }

            // Samples and timestamps are added together, so the two lists stay the same length.
            magnitudeList.addLast(magnitude);
            timeStampList.addLast(event.timestamp);

            if (magnitudeList.size() > WINDOW_SIZE) {
                magnitudeList.removeFirst();
            }
            if (timeStampList.size() > WINDOW_SIZE) {
                timeStampList.removeFirst();
            }

            // filterReady is set on the 51st processed sample and then stays true; threshold
            // checks wait until then so the filters can settle.
            if (!filterReady) {
                filterCount++;
            }
            if (filterCount > 50) {
                filterReady = true;
            }

//            THRESHOLD DETECTION

            if (start) {
                //detects acceleration events

                if (magnitude > thresholdMax && filterReady) {

                    // This count is not reset when a sample drops back below thresholdMax, so
                    // above-threshold samples need not be consecutive. Once past the limit, every
                    // further such sample writes another entry until a slow-down resets the count.
                    thresholdCountMax++;

                    if (thresholdCountMax > thresholdCountMaxLimit) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("Accerlometer ", "Seemes Accerlation harsh manner");
                        accelerationEventActive = true;
                        // Resetting here means a slow-down counts only the low samples seen after
                        // the latest above-threshold sample.
                        thresholdCountMin = 0;
                    }
                } else if (magnitude < thresholdMin && accelerationEventActive) {

                    // Counted only while an event is active.
                    thresholdCountMin++;
                    if (thresholdCountMin > thresholdCountMinLimit) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("Accerlometer ", "Seemes slow done by harsh manner");

                        // Clearing both counters and the flag makes the next acceleration event
                        // build up from zero.
                        accelerationEventActive = false;
                        locationEventAcquired = false;
                        thresholdCountMin = 0;
                        thresholdCountMax = 0;
                    }
                }

            }


        }

    }


    // set the LPF coefficient for lpf
    private void setLPFStaticAlpha(float value) {
        // Stores the value that initFilters applies to a new filter, and also updates the current
        // filter if one exists.
        lpfStaticAlpha = value;

        if (lowPassFilter != null) {
            lowPassFilter.setAlpha(value);
        }

    }

    private void setThresholdMaxCountLimit(int value) {
        thresholdCountMaxLimit = value;

    }

    private void setThresholdMinCountLimit(int value) {
        thresholdCountMinLimit = value;

    }

    private void setThresholdMax(float value) {
        thresholdMax = value;

    }

    private void setThresholdMin(float value) {
        thresholdMin = value;

    }


    /**
     * Called by startAcceleroMeterReader; all three filters start fresh with 10-sample windows,
     * and the low-pass filter takes the stored alpha and static-alpha setting.
     */
    private void initFilters() {
        lowPassFilter = new LPFAndroidDeveloper();
        lowPassFilter.setAlphaStatic(staticAlpha);
        lowPassFilter.setAlpha(lpfStaticAlpha);
        meanFilterMagnitude = new MeanFilterByValue();
        meanFilterMagnitude.setWindowSize(10);

        meanFilterAcceleration = new MeanFilterByArray();
        meanFilterAcceleration.setWindowSize(10);
    }


    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
