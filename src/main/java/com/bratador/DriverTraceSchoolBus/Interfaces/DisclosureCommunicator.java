/*
 * Declares two no-argument requests: requestBackgroundLocation and requestAllpermission.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface DisclosureCommunicator {
    void requestBackgroundLocation();
    void requestAllpermission();
}
