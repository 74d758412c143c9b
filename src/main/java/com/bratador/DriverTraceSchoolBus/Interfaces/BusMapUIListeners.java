/*
 * Declares trip-map callbacks: auto-end, reaching a stop given its id and type, GPS off and on,
 * several alert prompts, and a running-trip view update taking a resource id.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface BusMapUIListeners {
    public void onAutoEnded();
    public void onStopReached(long stopId, int type);
    public void onGPSDisabled();
    public void onGPSEnabled();
    public void showEndRideAlert();
    public void showCurrentActivity();
    public void showOverSpeedAlert();
    public void showWarningDialog();
    public void showPlayServicesAlert();
    public void updateRunningTripView(int titleResId);
}
