/*
 * Declares two no-argument callbacks: cancelAutoTripWithEvent and forceEndTrip.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface CancelAutoEndTripListener {
    public void cancelAutoTripWithEvent();
    public void forceEndTrip();
}
