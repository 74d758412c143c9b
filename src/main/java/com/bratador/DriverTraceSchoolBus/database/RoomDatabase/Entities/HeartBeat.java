/*
 * Holds one status snapshot as a mutable record: device and trip identifiers, a battery level as a
 * double, the last location update as text, and two int flags. Each field has a getter and setter
 * that pass values through unchecked.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

public class HeartBeat {

    private int id;

    /**
     * Unlike id, this field and the ones below have package access, so classes in this package can
     * read or change them without the accessors.
     */
    String IMEI;

    String DeviceId;

    double BatteryLevel;

    String TripId;

    String LastLocationUpdate;

    int LocationServiceONOFF;

    /**
     * Starts at 0 like every int field here, and any int is accepted.
     */
    int synStatus;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getSynStatus() {
        return synStatus;
    }

    public void setSynStatus(int synStatus) {
        this.synStatus = synStatus;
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
}
