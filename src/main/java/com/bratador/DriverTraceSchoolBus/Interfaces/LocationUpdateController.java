/*
 * Declares a single no-argument onStopLocationUpdatesCalled callback for implementers.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface LocationUpdateController {
    public void onStopLocationUpdatesCalled();
}
