/*
 * Callback telling its holder that a service stopped, with a result code.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface ServiceLifeCycleListener {
    void onStopService(int resultCode);

}
