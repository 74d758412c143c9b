/*
 * Groups the halt records of one trip: a trip id and the list of HaltEventData entries, stored and
 * returned as given.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import java.util.List;

public class HaltEventPojo {
    private String TripId;

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public List<HaltEventData> getHaltData() {
        return HaltData;
    }

    public void setHaltData(List<HaltEventData> haltData) {
        HaltData = haltData;
    }

    private List<HaltEventData> HaltData;
}
