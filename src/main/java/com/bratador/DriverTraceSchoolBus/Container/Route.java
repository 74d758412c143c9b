/*
 * Gson-mapped description of one assigned duty: the trip, its schedule, roster, escort, direction,
 * ad hoc request and hold details, each under the JSON key fixed by its @SerializedName. Java
 * serialization of a Route also writes every referenced object, so the type of each non-null field
 * must itself be Serializable for that write to succeed.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;

import java.io.Serializable;

public class Route implements Serializable {

    @SerializedName("attendancetype")
    @Expose
    private String attendancetype;

    @SerializedName("trip")
    @Expose
    private Trip trip;

    @SerializedName("adHocRequestPojo")
    @Expose
    private AdHocRequestPojo adHocRequestPojo;

    @SerializedName("escort")
    @Expose
    private Escort escort;

    /**
     * The boolean flag and the roaster object below are separate fields, and setRoaster is
     * overloaded, so the argument type decides which one is written.
     */
    @SerializedName("isRoaster")
    @Expose
    private boolean isRoaster;

    @SerializedName("roaster")
    @Expose
    private Roaster roaster;

    @SerializedName("schedule")
    @Expose
    private Schedule schedule;

    /**
     * Route keeps its own direction, separate from the one inside schedule, and isUpward reads
     * only this field.
     */
    @SerializedName("direction")
    @Expose
    private Direction direction;

    @SerializedName("tripType")
    @Expose
    private String tripType;

    /**
     * Stays false unless it is set or supplied through the "holded" key.
     */
    @SerializedName("holded")
    @Expose
    private boolean holded;

    @SerializedName("dutiesAssignedHoldModel")
    @Expose
    private DutiesAssingedHoldModel dutiesAssignedHoldModel;

    public String getAttendancetype() {
        return attendancetype;
    }

    public void setAttendancetype(String attendancetype) {
        this.attendancetype = attendancetype;
    }

    public Trip getTrip() {
        return trip;
    }

    public AdHocRequestPojo getAdHocRequestPojo() {
        return adHocRequestPojo;
    }

    public void setAdHocRequestPojo(AdHocRequestPojo adHocRequestPojo) {
        this.adHocRequestPojo = adHocRequestPojo;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public Escort getEscort() {
        return escort;
    }

    public void setEscort(Escort escort) {
        this.escort = escort;
    }

    public boolean isRoaster() {
        return isRoaster;
    }

    /**
     * Writes the boolean flag only and leaves the Roaster object untouched.
     */
    public void setRoaster(boolean roaster) {
        isRoaster = roaster;
    }

    public Roaster getRoaster() {
        return roaster;
    }

    /**
     * Writes the Roaster object only; isRoaster() still returns the flag, not whether this object
     * is non-null.
     */
    public void setRoaster(Roaster roaster) {
        this.roaster = roaster;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }


    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public boolean isHolded() {
        return holded;
    }

    public void setHolded(boolean holded) {
        this.holded = holded;
    }

    /**
     * Compares by reference against Direction.UPWARD, so a null or any other direction returns
     * false.
     */
    public boolean isUpward() {
        if (getDirection() == Direction.UPWARD)
            return true;
        else
            return false;
    }

    public void setDutiesAssignedHoldModel(DutiesAssingedHoldModel dutiesAssingedHold) {
        this.dutiesAssignedHoldModel = dutiesAssingedHold;
    }

    public DutiesAssingedHoldModel getDutiesAssignedHoldModel() {
        return dutiesAssignedHoldModel;

    }
}
