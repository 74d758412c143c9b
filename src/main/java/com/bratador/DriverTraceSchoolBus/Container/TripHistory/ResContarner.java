/*
 * Holds a trip-history summary: counts of completed and incomplete trips and a list of Trips
 * entries, each behind a getter and setter.
 */
package com.bratador.DriverTraceSchoolBus.Container.TripHistory;

import java.util.ArrayList;

public class ResContarner {
    int TotalCompletedTrips;
    int TotalIncompleteTrips;
    /**
     * Starts as an empty list, not null, but setTrips replaces it with whatever reference is
     * passed, null included.
     */
    private ArrayList<Trips> Trips = new ArrayList<>();

    public int getTotalCompletedTrips() {
        return TotalCompletedTrips;
    }

    public void setTotalCompletedTrips(int totalCompletedTrips) {
        TotalCompletedTrips = totalCompletedTrips;
    }

    public int getTotalIncompleteTrips() {
        return TotalIncompleteTrips;
    }

    public void setTotalIncompleteTrips(int totalIncompleteTrips) {
        TotalIncompleteTrips = totalIncompleteTrips;
    }

    public ArrayList<Trips> getTrips() {
        return Trips;
    }

    public void setTrips(ArrayList<Trips> trips) {
        Trips = trips;
    }

}
