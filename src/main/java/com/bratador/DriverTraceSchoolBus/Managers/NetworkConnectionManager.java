/*
 * Forwards connection-available and connection-lost events to a single NetworkStateListener held
 * by a lazily made singleton; with no listener set, both notifications are skipped.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.NetworkStateListener;

public class NetworkConnectionManager {
    static NetworkConnectionManager networkConnectionManager;

    private NetworkStateListener networkStateListener;

    public static NetworkConnectionManager getNetworkConnectionManager() {
        if (networkConnectionManager == null) {
            networkConnectionManager = new NetworkConnectionManager();
        }
        return networkConnectionManager;
    }

    /**
     * Replaces the held listener rather than adding to a list, so only the latest one is notified.
     */
    public void addNetworkStateListener(NetworkStateListener networkStateListener) {
        this.networkStateListener = networkStateListener;
    }

    public void notifyConnectionAvailable() {
        if (networkStateListener != null) {
            networkStateListener.onConnectionAvailable();
        }
    }

    public void notifyConnectionLost() {
        if (networkStateListener != null) {
            networkStateListener.onConnectionLost();
        }
    }

    /**
     * Clears the held listener whatever argument is passed, even one that differs from the
     * registered listener.
     */
    public void removeListener(NetworkStateListener networkStateListener) {
        this.networkStateListener = null;
    }


}
