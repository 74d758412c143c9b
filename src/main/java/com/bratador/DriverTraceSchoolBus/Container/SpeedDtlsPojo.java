package com.bratador.DriverTraceSchoolBus.Container;

/**
 * One overspeed episode of the trip (speedDtls of TripSheetV3), kept as a JSON list in
 * preferences while the trip runs. An entry without an end time is the open episode; its max speed
 * is raised while overspeeding lasts and the end fields are filled by the first reading under the
 * limit. Every value is text.
 */
public class SpeedDtlsPojo {

    private String startLatitude;
    private String startLongitude;
    private String startSpeedInKph;
    private String startTimeInMillis;
    private String maxSpeed;
    private String endLatitude;
    private String endLongitude;
    private String endSpeedInKph;
    private String endTimeInMillis;

    /**
     * Opens an episode at the given point; the starting speed is also the first max speed.
     */
    public SpeedDtlsPojo(String startLatitude, String startLongitude, String startSpeedInKph, String startTimeInMillis) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.startSpeedInKph = startSpeedInKph;
        this.startTimeInMillis = startTimeInMillis;
        this.maxSpeed = startSpeedInKph;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndSpeedInKph(String endSpeedInKph) {
        this.endSpeedInKph = endSpeedInKph;
    }

    public String getEndTimeInMillis() {
        return endTimeInMillis;
    }

    public void setEndTimeInMillis(String endTimeInMillis) {
        this.endTimeInMillis = endTimeInMillis;
    }
}
