package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The escort attached to a route or running trip. Filled by hand from the schedule, roster or
 * ad hoc plan responses and carried inside Route, so it is stored as JSON in preferences and
 * passed in intents; hence Serializable.
 */
public class Escort implements Serializable {

    @SerializedName("escortId")
    @Expose
    private int escortId;

    @SerializedName("escortCode")
    @Expose
    private String escortCode;

    @SerializedName("escortName")
    @Expose
    private String escortName;

    /**
     * Kept as the text form of the server's attendance type, e.g. "1".
     */
    @SerializedName("attendancetype")
    @Expose
    private String attendancetype;

    @SerializedName("scheduleId")
    @Expose
    private int scheduleId;

    @SerializedName("tripId")
    @Expose
    private String tripId;

    public int getEscortId() {
        return escortId;
    }

    public void setEscortId(int escortId) {
        this.escortId = escortId;
    }

    public String getEscortCode() {
        return escortCode;
    }

    public void setEscortCode(String escortCode) {
        this.escortCode = escortCode;
    }

    public String getEscortName() {
        return escortName;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public String getAttendancetype() {
        return attendancetype;
    }

    public void setAttendancetype(String attendancetype) {
        this.attendancetype = attendancetype;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
