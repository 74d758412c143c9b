package com.bratador.DriverTraceSchoolBus.Model;

/**
 * One entry/exit geofence of GetEntryExitGeofence's res_Obj, stored as JSON in preferences. Filled
 * by field name, so the keys are the capitalized names. Coordinates are text and parsed by the
 * caller.
 */
public class NewGeoFencyModel {

    private int GeofenceId;
    private String Latitude;
    private String Longitude;
    private float Radius;

    public int getGeofenceId() {
        return GeofenceId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public float getRadius() {
        return Radius;
    }
}
