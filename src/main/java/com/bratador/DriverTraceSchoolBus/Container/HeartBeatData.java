/*
 * Periodic device status snapshot for a trip. It holds IMEI, device id, battery level, trip id, a
 * location-service on/off indicator held as an int, and the last location update as a string.
 * There are only accessors, so every field starts at null or zero until set.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class HeartBeatData {
    String IMEI;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public double getBatteryLevel() {
        return BatteryLevel;
    }

    public void setBatteryLevel(double batteryLevel) {
        BatteryLevel = batteryLevel;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public int getLocationServiceONOFF() {
        return LocationServiceONOFF;
    }

    public void setLocationServiceONOFF(int locationServiceONOFF) {
        LocationServiceONOFF = locationServiceONOFF;
    }

    public String getLastLocationUpdate() {
        return LastLocationUpdate;
    }

    public void setLastLocationUpdate(String lastLocationUpdate) {
        LastLocationUpdate = lastLocationUpdate;
    }

    String DeviceId;
    double BatteryLevel;
    String TripId;
    /**
     * Held as an int rather than a boolean; the values stored are chosen by callers.
     */
    int LocationServiceONOFF;
    String LastLocationUpdate;
}
