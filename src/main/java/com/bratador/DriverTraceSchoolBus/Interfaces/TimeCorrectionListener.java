/*
 * Callbacks for the time-difference calculation and its fetching progress indicator.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface TimeCorrectionListener {
    void onTimeDiffCalculation();
    void showFetchingTimeProgress();
    void hideFetchingTimeProgress();
}
