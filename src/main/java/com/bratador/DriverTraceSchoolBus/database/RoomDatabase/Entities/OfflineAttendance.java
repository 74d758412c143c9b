/*
 * Holds one attendance entry as a mutable record: trip and route, an employee identifier, an otp
 * and a log time kept as text, and two boolean flags. The accessors pass values through unchecked,
 * and the flags use the is/set naming pair.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

public class OfflineAttendance {

    private int id;

    /**
     * Has package access like the fields below it; tripId is an int here, while EventHistory and
     * HeartBeat keep TripId as a String.
     */
    int tripId;
    String routeId;
    String employeeID;
    String otp;
    String logTime;
    /**
     * isSynced() returns false until setSynced(true) is called.
     */
    boolean isSynced;
    boolean isBoarding;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public boolean isBoarding() {
        return isBoarding;
    }

    public void setBoarding(boolean boarding) {
        isBoarding = boarding;
    }
}
