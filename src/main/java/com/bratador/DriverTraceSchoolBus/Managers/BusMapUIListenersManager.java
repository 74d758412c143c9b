/*
 * Forwards map-screen events to one registered BusMapUIListeners: warnings, over-speed alerts,
 * stop arrivals, GPS state and trip updates. The listener is held until removeBusMapUIListeners
 * clears it or another one is added, and each forwarding method does nothing while it is null.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.BusMapUIListeners;

public class BusMapUIListenersManager {

    private BusMapUIListeners mBusMapUIListeners;

    private static BusMapUIListenersManager sBusMapUIListenersManager;

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static BusMapUIListenersManager getBusMapUIListenersManager() {
        if (sBusMapUIListenersManager == null) {
            sBusMapUIListenersManager = new BusMapUIListenersManager();
        }
        return sBusMapUIListenersManager;
    }

    public void addBusMapUIListeners(BusMapUIListeners busMapUIListeners) {
        this.mBusMapUIListeners = busMapUIListeners;
    }

    public void removeBusMapUIListeners() {
        this.mBusMapUIListeners = null;
    }

    public void showBusMapWarningDialog() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.showWarningDialog();
        }
    }


    public void initializeOverSpeedAlert() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.showOverSpeedAlert();
        }
    }

    public void showCurrentActivity() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.showCurrentActivity();
        }
    }

    public void showPlayServicesAlert() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.showPlayServicesAlert();
        }
    }

    public void onStopReached(long difference, int stopId) {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.onStopReached(difference, stopId);
        }
    }

    /**
     * Forwards to the listener's onGPSEnabled.
     */
    public void onGPSStarted() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.onGPSEnabled();
        }
    }

    /**
     * Returns false when a listener received the call and true when none is registered, so a true
     * result means nobody was notified.
     */
    public boolean onGPSDisabled() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.onGPSDisabled();
            return false;
        }
        return true;
    }

    public void onAutoEnded() {
        if (mBusMapUIListeners != null) {
            mBusMapUIListeners.onAutoEnded();
        }
    }

    public void updateRunningTripView() {
        if (mBusMapUIListeners != null) {
            // Always passes the constant 2 to the listener.
            mBusMapUIListeners.updateRunningTripView(2);
        }
    }
}
