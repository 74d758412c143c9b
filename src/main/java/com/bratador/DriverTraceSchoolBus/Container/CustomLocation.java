/*
 * Plain holder of one stored path point: two coordinates and the log time as text, set and read
 * through plain accessors.
 */
package com.bratador.DriverTraceSchoolBus.Container;

/**
 * A stored point of the trip path with its log time text.
 */
public class CustomLocation {

    private double latitude;
    private double longitude;
    /**
     * Log time kept as text; no format is checked or parsed here.
     */
    private String logTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }
}
