/*
 * Defines the Room table employee_boarding_attendence, with one row per boarding event and columns
 * named after the fields. Room reads and writes each private field through its getter and setter.
 * Some fields have two accessor pairs over one field, so a value set through either name is read
 * back through both. Primitive fields become NOT NULL columns and start at 0 or false on a new
 * object, so an unset isSynced is 0.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One boarding record of an employee at a stop, kept until it is synced (isSynced 1).
 */
@Entity(tableName = "employee_boarding_attendence")
public class BoardingAttendance {

    /**
     * Room assigns a new id on insert when this value is 0, so new rows should leave it unset.
     * Updates and deletes find the row by this value.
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

    private long pickupTimeInMillis;

    /**
     * Room stores this as an INTEGER 0 or 1. isPresent() and isPresentAbsent() both return it, and
     * setPresent and setPresentAbsent both write it.
     */
    private boolean isPresentAbsent;

    /**
     * Temperature is free text, so no range or unit is checked. getTerperature and getTemperature
     * return this same field.
     */
    private String Temperature;

    /**
     * This holds 0 on a new object, so a record counts as unsynced until setIsSynced(1) is called.
     */
    private int isSynced;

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

    public boolean isPresent() {
        return isPresentAbsent;
    }

    public void setPresent(boolean presentAbsent) {
        isPresentAbsent = presentAbsent;
    }

    public boolean isPresentAbsent() {
        return isPresentAbsent;
    }

    public void setPresentAbsent(boolean presentAbsent) {
        isPresentAbsent = presentAbsent;
    }

    public String getTerperature() {
        return Temperature;
    }

    public void setTerperature(String temperature) {
        Temperature = temperature;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        Temperature = temperature;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int synced) {
        isSynced = synced;
    }
}
