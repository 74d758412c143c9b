/*
 * Defines the Room table employee_deboarding_attendence, with one row per drop of an employee and
 * columns named after the fields, for example drop_time_in_millis and IsNoCommunication. A row
 * carries its trip, stop, route and employee context plus both the pick-up and the drop time, so
 * both times can be read from one row. Two fields have two getter and setter pairs under different
 * names, and each pair reads and writes the same field.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One drop record of an employee at a stop: pick-up and drop times and whether the employee has
 * been deboarded.
 */
@Entity(tableName = "employee_deboarding_attendence")
public class DeboardingAttendance {

    /**
     * Room generates the id on insert when it is 0. The generated value then identifies the row
     * for later updates.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private int TripId;

    private int StopId;

    private int RouteId;

    private String StopName;

    private double latitude;

    private double longitude;

    private int Type;

    private int EmployeeId;

    private String EmployeeName;

    private String EmployeeCode;

    /**
     * This is a long so that millisecond values do not overflow: an int tops out near 2.1 billion,
     * which is about 25 days of milliseconds. Both pickup accessor pairs share this field.
     */
    private long pickupTimeInMillis;

    /**
     * Room stores this as INTEGER 0 or 1. A new object starts false, so a drop must be marked with
     * setDeboarded(true).
     */
    private boolean isDeboarded;

    /**
     * This is 0 on a new object. setDropTimeInMills and setDrop_time_in_millis both overwrite it,
     * and both drop getters return it.
     */
    private long drop_time_in_millis;

    /**
     * This is an int rather than a boolean, so it can hold values other than 0 and 1, and the code
     * here sets no range.
     */
    private int IsNoCommunication;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public int getStopId() {
        return StopId;
    }

    public void setStopId(int stopId) {
        StopId = stopId;
    }

    public int getRouteId() {
        return RouteId;
    }

    public void setRouteId(int routeId) {
        RouteId = routeId;
    }

    public String getStopName() {
        return StopName;
    }

    public void setStopName(String stopName) {
        StopName = stopName;
    }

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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public long getPickupTimeInMills() {
        return pickupTimeInMillis;
    }

    public void setPickupTimeInMills(long pickupTimeInMillis) {
        this.pickupTimeInMillis = pickupTimeInMillis;
    }

    public long getPickupTimeInMillis() {
        return pickupTimeInMillis;
    }

    public void setPickupTimeInMillis(long pickupTimeInMillis) {
        this.pickupTimeInMillis = pickupTimeInMillis;
    }

    public boolean isDeboarded() {
        return isDeboarded;
    }

    public void setDeboarded(boolean deboarded) {
        isDeboarded = deboarded;
    }

    public long getDropTimeInMills() {
        return drop_time_in_millis;
    }

    public void setDropTimeInMills(long droptimeinmillis) {
        drop_time_in_millis = droptimeinmillis;
    }

    public long getDrop_time_in_millis() {
        return drop_time_in_millis;
    }

    public void setDrop_time_in_millis(long droptimeinmillis) {
        drop_time_in_millis = droptimeinmillis;
    }

    public int getIsNoCommunication() {
        return IsNoCommunication;
    }

    public void setIsNoCommunication(int noCommunication) {
        IsNoCommunication = noCommunication;
    }
}
