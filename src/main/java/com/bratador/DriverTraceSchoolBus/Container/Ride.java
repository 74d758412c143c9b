/*
 * Carries a ride's trip id, start and end times, raw data and an automatic flag. Only tripId and
 * rideEndTime survive Java serialization, because the other fields are transient.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import java.io.Serializable;

public class Ride implements Serializable {

    private String tripId;
    private String rideEndTime;
    /**
     * Transient, so after deserialization both strings read back as null.
     */
    private transient String rideStartTime,rideData;
    /**
     * Transient as well, so a deserialized Ride always reports false here.
     */
    private transient boolean isAutomatic;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getRideEndTime() {
        return rideEndTime;
    }

    public void setRideEndTime(String rideEndTime) {
        this.rideEndTime = rideEndTime;
    }

    public String getRideStartTime() {
        return rideStartTime;
    }

    public void setRideStartTime(String rideStartTime) {
        this.rideStartTime = rideStartTime;
    }

    public String getRideData() {
        return rideData;
    }

    public void setRideData(String rideData) {
        this.rideData = rideData;
    }

    public boolean isAutomatic() {
        return isAutomatic;
    }

    public void setAutomatic(boolean automatic) {
        isAutomatic = automatic;
    }
}
