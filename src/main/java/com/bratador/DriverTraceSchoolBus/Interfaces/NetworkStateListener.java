/*
 * Declares callbacks for a connection becoming available and being lost.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface NetworkStateListener {
    void onConnectionAvailable();
    void onConnectionLost();
}
