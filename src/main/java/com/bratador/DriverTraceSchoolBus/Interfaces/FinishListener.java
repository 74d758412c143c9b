/*
 * Declares a single no-argument onFinishCallback for implementers to handle.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface FinishListener {
    public void onFinishCallback();
}
