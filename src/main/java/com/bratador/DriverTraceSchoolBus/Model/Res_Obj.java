/*
 * Groups the trip lists of one server reply, each bound to the JSON key named in @SerializedName
 * and each starting empty. Getters return the live list, and setters replace it. Upward and
 * downward share the ResponseUpwaod element type, while the roster and shuttle pairs each use
 * their own type. Four lists hold untyped Object elements. The @Expose marks take effect only when
 * the Gson instance is built to require them, and then every field here is included.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Res_Obj implements Serializable {
    @Expose
    @SerializedName("upward")
    ArrayList<ResponseUpwaod> upward = new ArrayList<>();
    @Expose
    @SerializedName("downward")
    ArrayList<ResponseUpwaod> downward = new ArrayList<>();
    @Expose
    @SerializedName("roasterUpward")
    ArrayList<RosterEmployee> roasterUpward = new ArrayList<>();
    @Expose
    @SerializedName("roasterDownward")
    ArrayList<RosterEmployee> roasterDownward = new ArrayList<>();
    @Expose
    @SerializedName("adhocPlans")
    ArrayList<AdhocEmp> adhocPlans = new ArrayList<>();
    @Expose
    @SerializedName("upward_shuttle")
    ArrayList<UpwardShuttle> upward_shuttle = new ArrayList<>();

    public ArrayList<UpwardShuttle> getUpward_shuttle() {
        return upward_shuttle;
    }

    /**
     * Stores the caller's list itself, so any later changes the caller makes to that list show
     * through this object.
     */
    public void setUpward_shuttle(ArrayList<UpwardShuttle> upward_shuttle) {
        this.upward_shuttle = upward_shuttle;
    }

    public ArrayList<DownwardShuttle> getDownward_shuttle() {
        return downward_shuttle;
    }

    public void setDownward_shuttle(ArrayList<DownwardShuttle> downward_shuttle) {
        this.downward_shuttle = downward_shuttle;
    }

    /**
     * This field is declared after its accessors, but field position has no effect on Gson's key
     * mapping.
     */
    @Expose
    @SerializedName("downward_shuttle")
    ArrayList<DownwardShuttle> downward_shuttle = new ArrayList<>();

    /**
     * Declared as Object lists, so Gson fills them with generic values: objects become maps,
     * arrays become lists and numbers become Double, which callers must cast.
     */
    @Expose
    @SerializedName("holdedPlans")
    ArrayList<Object> holdedPlans = new ArrayList<>();
    @Expose
    @SerializedName("EmployeeAttendanceType")
    ArrayList<Object> EmployeeAttendanceType = new ArrayList<>();
    @Expose
    @SerializedName("EscortAttendanceType")
    ArrayList<Object> EscortAttendanceType = new ArrayList<>();
    @Expose
    @SerializedName("RunningTrip")
    ArrayList<Object> RunningTrip = new ArrayList<>();


    public ArrayList<ResponseUpwaod> getUpward() {
        return upward;
    }

    public void setUpward(ArrayList<ResponseUpwaod> upward) {
        this.upward = upward;
    }

    public ArrayList<ResponseUpwaod> getDownward() {
        return downward;
    }

    public void setDownward(ArrayList<ResponseUpwaod> downward) {
        this.downward = downward;
    }

    public ArrayList<RosterEmployee> getRoasterUpward() {
        return roasterUpward;
    }

    public void setRoasterUpward(ArrayList<RosterEmployee> roasterUpward) {
        this.roasterUpward = roasterUpward;
    }

    public ArrayList<RosterEmployee> getRoasterDownward() {
        return roasterDownward;
    }

    public void setRoasterDownward(ArrayList<RosterEmployee> roasterDownward) {
        this.roasterDownward = roasterDownward;
    }

    public ArrayList<AdhocEmp> getAdhocPlans() {
        return adhocPlans;
    }

    public void setAdhocPlans(ArrayList<AdhocEmp> adhocPlans) {
        this.adhocPlans = adhocPlans;
    }

    public ArrayList<Object> getHoldedPlans() {
        return holdedPlans;
    }

    public void setHoldedPlans(ArrayList<Object> holdedPlans) {
        this.holdedPlans = holdedPlans;
    }

    public ArrayList<Object> getEmployeeAttendanceType() {
        return EmployeeAttendanceType;
    }

    public void setEmployeeAttendanceType(ArrayList<Object> employeeAttendanceType) {
        EmployeeAttendanceType = employeeAttendanceType;
    }

    public ArrayList<Object> getEscortAttendanceType() {
        return EscortAttendanceType;
    }

    public void setEscortAttendanceType(ArrayList<Object> escortAttendanceType) {
        EscortAttendanceType = escortAttendanceType;
    }

    public ArrayList<Object> getRunningTrip() {
        return RunningTrip;
    }

    public void setRunningTrip(ArrayList<Object> runningTrip) {
        RunningTrip = runningTrip;
    }
}
