package com.bratador.DriverTraceSchoolBus.Container;

/**
 * A stop of a trip as stored locally (trip stops table): id, name, trip and whether it was reached
 * or skipped.
 */
public class Stops {

    private String stopID;
    private String stopName;
    private String tripId;
    private boolean reached;
    private boolean skipped;

    public String getStopID() {
        return stopID;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public boolean isReached() {
        return reached;
    }

    public void setReached(boolean reached) {
        this.reached = reached;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }
}
