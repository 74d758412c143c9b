package com.bratador.DriverTraceSchoolBus.filter;

import java.util.LinkedList;

/**
 * Running mean, per axis, of the most recent filterWindow samples (arrays of the same length,
 * e.g. x, y, z). Example: with window 2, inputs {1,2,3} and {3,4,5} give {1,2,3} then {2,3,4}.
 */
public class MeanFilterByArray {
    private int filterWindow = 20;
    private final LinkedList<float[]> dataList = new LinkedList<>();

    /**
     * Adds a copy of the sample and returns a new array with the means.
     */
    public float[] filterFloat(float[] data) {
        dataList.addLast(data.clone());
        while (dataList.size() > filterWindow) {
            dataList.removeFirst();
        }
        return getMean(data.length);
    }

    private float[] getMean(int length) {
        float[] mean = new float[length];
        int count = 0;
        for (float[] sample : dataList) {
            for (int i = 0; i < length && i < sample.length; i++) {
                mean[i] += sample[i];
            }
            count++;
        }
        if (count == 0) return mean;
        for (int i = 0; i < length; i++) {
            mean[i] = mean[i] / count;
        }
        return mean;
    }

    public void setWindowSize(int filterWindow) {
        this.filterWindow = Math.max(1, filterWindow);
    }
}
