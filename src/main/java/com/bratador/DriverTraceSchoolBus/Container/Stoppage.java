package com.bratador.DriverTraceSchoolBus.Container;

/**
 * A stop shown as a group of the trip info list, with its position for navigation.
 */
public class Stoppage {

    private String stopName;
    private double stopLat;
    private double stopLng;

    public String getStopName() {
        return stopName;
    }

    public double getStopLat() {
        return stopLat;
    }

    public double getStopLng() {
        return stopLng;
    }
}
