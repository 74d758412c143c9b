/*
 * Records the sync state of one trip: its id and when it ended, as text. It also keeps two mode
 * markers, a boolean manual flag and a separate string-valued isAutomatic field, and each is set
 * independently.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class DataSyncStatus {
    String endedOn;
    boolean isManual;
    String tripId;

    public boolean isManual() {
        return isManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getEndedOn() {
        return endedOn;
    }

    public String getIsAutomatic() {
        return isAutomatic;
    }

    public void setEndedOn(String endedOn) {
        this.endedOn = endedOn;
    }

    public void setIsAutomatic(String isAutomatic) {
        this.isAutomatic = isAutomatic;
    }

    /**
     * Declared after the accessors that use it; field order does not change how they work.
     */
    String isAutomatic;

}
