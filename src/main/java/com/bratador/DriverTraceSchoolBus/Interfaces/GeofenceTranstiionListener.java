/*
 * Declares a callback taking a message string, plus updateNextStop and onGeoFenceExit.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface GeofenceTranstiionListener
{
    public void updateUi(String message);
    public void updateNextStop();
    void onGeoFenceExit();
}
