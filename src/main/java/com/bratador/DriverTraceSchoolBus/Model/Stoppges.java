/*
 * Links a schedule to one stop, with its planned time, a subscribed flag and the stop's
 * coordinates, all as plain fields behind getters and setters.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class Stoppges {
    /**
     * Both ids are float, so 7 returns as 7.0f and prints as "7.0" in string concatenation; cast
     * before comparing with int ids.
     */
    private float ScheduleId;
    private float StopId;
    private String ScheduledTime;
    private boolean IsSubscribedStop;
    /**
     * The coordinates start null and stay null until set, and they are strings, so check for null
     * before parsing them into numbers.
     */
    private String StopLatitude = null;
    private String StopLongitude = null;


    public float getScheduleId() {
        return ScheduleId;
    }

    public float getStopId() {
        return StopId;
    }

    public String getScheduledTime() {
        return ScheduledTime;
    }

    public boolean getIsSubscribedStop() {
        return IsSubscribedStop;
    }

    public String getStopLatitude() {
        return StopLatitude;
    }

    public String getStopLongitude() {
        return StopLongitude;
    }

    public void setScheduleId(float ScheduleId) {
        this.ScheduleId = ScheduleId;
    }

    public void setStopId(float StopId) {
        this.StopId = StopId;
    }

    public void setScheduledTime(String ScheduledTime) {
        this.ScheduledTime = ScheduledTime;
    }

    public void setIsSubscribedStop(boolean IsSubscribedStop) {
        this.IsSubscribedStop = IsSubscribedStop;
    }

    public void setStopLatitude(String StopLatitude) {
        this.StopLatitude = StopLatitude;
    }

    public void setStopLongitude(String StopLongitude) {
        this.StopLongitude = StopLongitude;
    }
}
