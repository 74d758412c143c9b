package com.bratador.DriverTraceSchoolBus.filter;

import com.bratador.DriverTraceSchoolBus.statistics.StdDev;

/**
 * Splits input into a slow gravity estimate and linear acceleration. Here alpha weights the
 * previous gravity, so values near 1 smooth more.
 */
public class LPFAndroidDeveloper implements LowPassFilter {
    private static final String tag = "LPFAndroidDeveloper";
    private boolean alphaStatic = false;
    private boolean filterReady = false;
    private float timeConstant = 0.18f;
    private float alpha = 0.9f;
    private float dt = 0;
    private float timestamp = System.nanoTime();
    private float timestampOld = System.nanoTime();
    private int count = 0;
    private float[] gravity = { 0, 0, 0 };
    private float[] linearAcceleration = { 0, 0, 0 };
    private float[] input = { 0, 0, 0 };
    private StdDev varianceAccel = new StdDev();

    @Override
    public float[] addSamples(final float[] mInputPose) {
        // Expects at most three values; a longer array throws, and a shorter one leaves earlier
        // values in the trailing slots.
        System.arraycopy(mInputPose, 0, input, 0, mInputPose.length);

        if (!alphaStatic) {
            timestamp = System.nanoTime();
            dt = 1 / (count / ((timestamp - timestampOld) / 1000000000.0f));
            alpha = timeConstant / (timeConstant + dt);
        }


        //for first few rows , instruct the programme to settle down and not to consider the first few readings
        if (!filterReady || !alphaStatic)
            count++;
        // count keeps growing while alpha is computed from the sample rate; the first ten samples return zeros.
        if (count > 10)
            filterReady = true;

        //Add the amplitude of the acceleration
        float accelSqrt = (float) Math.sqrt(Math.pow(input[0], 2) + Math.pow(input[1], 2) + Math.pow(input[2], 2));

        //Find out its standard deviation
        double devAccel = varianceAccel.addSample(accelSqrt);

        if (filterReady) {
            // Gravity only updates while the returned magnitude deviation stays below 0.01;
            // otherwise the last estimate is held and still subtracted.
            if (devAccel < 0.01) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * input[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * input[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * input[2];
            }
            linearAcceleration[0] = input[0] - gravity[0];
            linearAcceleration[1] = input[1] - gravity[1];
            linearAcceleration[2] = input[2] - gravity[2];
        }
        // The same internal array is returned on every call, so a caller holding it sees it change
        // on the next sample.
        return linearAcceleration;
    }

    @Override
    public void setAlphaStatic(boolean alphaStatic) {
        this.alphaStatic = alphaStatic;
    }

    @Override
    public void setAlpha(float alpha) {
        // This value is overwritten on every sample unless alphaStatic is true.
        this.alpha = alpha;
    }
}
