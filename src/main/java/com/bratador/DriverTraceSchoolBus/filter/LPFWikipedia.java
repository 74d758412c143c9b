/*
 * Splits three-axis samples into a slowly tracked gravity estimate and returns input minus that
 * estimate. Unless setAlphaStatic(true) is set, each call recomputes alpha from the average sample
 * rate, which overrides any value given to setAlpha.
 */
package com.bratador.DriverTraceSchoolBus.filter;

import android.util.Log;

public class LPFWikipedia implements LowPassFilter {

    private boolean alphaStatic = false;
    private float timeConstant = 0.18f;
    private float alpha = 0.1f;
    private float dt = 0;
    private float timestamp = System.nanoTime();
    private float timestampOld = System.nanoTime();
    private int count = 0;
    private float[] gravity = {0, 0, 0};
    private float[] linearAcceleration = {0, 0, 0};
    private float[] input = {0, 0, 0};

    @Override
    public float[] addSamples(final float[] mInputPose) {
        // The input must have at most three elements, or the copy throws
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(mInputPose, 0, input, 0, mInputPose.length);

        if (!alphaStatic) {
            timestamp = System.nanoTime();
            // timestampOld never changes, so this is elapsed time over count; for example, count
            // 50 after 1 s gives dt 0.02 and alpha 0.02 / 0.2 = 0.1.
            dt = 1 / (count / ((timestamp - timestampOld) / 1000000000.0f));
            alpha = dt / (timeConstant + dt);
        }

        Log.d("tag", String.valueOf(alpha));

        //for first few rows , instruct the programme to settle down and not to consider the first few readings
        count++;
        // The first five calls return the zero-filled array unchanged.
        if (count > 5) {

            // Isolate the force of gravity with the low-pass filter.
            gravity[0] = gravity[0] + alpha * (input[0] - gravity[0]);
            gravity[1] = gravity[1] + alpha * (input[1] - gravity[1]);
            gravity[2] = gravity[2] + alpha * (input[2] - gravity[2]);

            linearAcceleration[0] = input[0] - gravity[0];
            linearAcceleration[1] = input[1] - gravity[1];
            linearAcceleration[2] = input[2] - gravity[2];

        }
        // The same internal array is returned each time, so a caller that keeps it sees it
        // overwritten by the next call.
        return linearAcceleration;
    }

    @Override
    public void setAlphaStatic(boolean alphaStatic) {
        this.alphaStatic = alphaStatic;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

}
