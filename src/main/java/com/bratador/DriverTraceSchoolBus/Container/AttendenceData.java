/*
 * Plain holder of one employee's attendance row. It is written through the setters, and its field
 * names become the JSON keys when the stop snapshot is stored.
 */
package com.bratador.DriverTraceSchoolBus.Container;

/**
 * One employee row of the attendance screens, copied from the attendance tables, and one entry of
 * the per-stop snapshot kept in TripAttendance (stored as JSON).
 */
public class AttendenceData {

    private String employeeId;
    private String employeeName;
    private String empCode;
    /**
     * Stop id and name are text; the row keeps the stop's coordinates alongside them.
     */
    private String stopID;
    private String stopName;
    /**
     * Coordinates of the employee's stop, 0 until they are set.
     */
    private double latitude;
    private double longitude;
    /**
     * 1 means the employee must not be called.
     */
    private int isNoCommunication;
    /**
     * When attendance was taken, in epoch milliseconds.
     */
    private long attendanceTaken;
    /**
     * Text form of the attendance time, set separately from attendanceTaken. The two are not
     * derived from each other here.
     */
    private String attendanceTime;
    /**
     * Route the row was recorded on, kept so a snapshot row can be matched back to its route.
     */
    private String currentRouteId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getStopID() {
        return stopID;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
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

    public int getIsNoCommunication() {
        return isNoCommunication;
    }

    public void setIsNoCommunication(int isNoCommunication) {
        this.isNoCommunication = isNoCommunication;
    }

    /**
     * Only a setter exists, so the value is read back only through the stored JSON.
     */
    public void setAttendanceTaken(long attendanceTaken) {
        this.attendanceTaken = attendanceTaken;
    }

    /**
     * Like attendanceTaken, this is write-only here and leaves the object only as JSON.
     */
    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public String getCurrentRouteId() {
        return currentRouteId;
    }

    public void setCurrentRouteId(String currentRouteId) {
        this.currentRouteId = currentRouteId;
    }
}
