/*
 * Mutable holder for a trip's id, its data string, a saved-state string and a timestamp, each read
 * and written through a plain getter and setter pair.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class TripData {
    private int id;
    private String tripData,tripId;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripData() {
        return tripData;
    }

    public void setTripData(String tripData) {
        this.tripData = tripData;
    }

    public String getTripSavedState() {
        return tripSavedState;
    }

    public void setTripSavedState(String tripSavedState) {
        this.tripSavedState = tripSavedState;
    }

    /**
     * Declared after its accessors, which Java allows; like the other fields it is null until set.
     */
    private String tripSavedState;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    private String timeStamp;

}
