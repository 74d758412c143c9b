package com.bratador.DriverTraceSchoolBus.Container;

/**
 * One row of the running trip's route list. The address defaults to empty until a stop has an
 * attendance record; the stop time is empty as the local stop rows carry none.
 */
public class TripRouteStop {

    private String stopID;
    private String stopName;
    private String address = "";
    private String stopTime = "";
    private boolean reached;
    private boolean skipped;

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setReached(boolean reached) {
        this.reached = reached;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }
}
