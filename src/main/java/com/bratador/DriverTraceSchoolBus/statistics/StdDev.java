package com.bratador.DriverTraceSchoolBus.statistics;

import java.util.LinkedList;

/**
 * Standard deviation of the most recent samples (a sliding window of WINDOW_SIZE values), used
 * to tell a device at rest (deviation of the acceleration magnitude near 0) from one moving.
 */
public class StdDev {
    private static final int WINDOW_SIZE = 50;
    private final LinkedList<Double> samples = new LinkedList<>();

    /**
     * Adds the sample and returns the sample standard deviation of the window; 0 while the
     * window holds fewer than two values.
     */
    public double addSample(float value) {
        samples.addLast((double) value);
        if (samples.size() > WINDOW_SIZE) {
            samples.removeFirst();
        }
        int n = samples.size();
        if (n < 2) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / n;
        double squares = 0;
        for (double sample : samples) {
            squares += (sample - mean) * (sample - mean);
        }
        return Math.sqrt(squares / (n - 1));
    }
}
