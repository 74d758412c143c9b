/*
 * Declares a single no-argument onOverspeed callback for implementers.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface LocationOverspeedListener {
    public void onOverspeed();
}
