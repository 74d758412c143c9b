/*
 * Holds one employee's details for a stop: identity, coordinates, addresses, office name and two
 * OTP strings, each in a private field behind a plain getter and setter. Nothing is checked or
 * derived, and each getter returns what the last setter stored, or the Java default (null, 0 or
 * 0.0) if that setter never ran. The fields fall in two groups, the second declared after
 * setStopId. They share one object, and no order of calls is needed.
 */
package com.bratador.DriverTraceSchoolBus.Container.CustomNotification;

public class EmployeeAttendance {

    /**
     * Defaults to 0 until set, so a stop id of 0 cannot be told apart from one that was never set.
     */
    private int stopId;
    private String empName;
    private String empId,dropAddress;
    /**
     * Plain doubles default to 0.0, so an unset position reads as latitude 0 and longitude 0, not
     * as null.
     */
    private double empLat,empLng;
    private String empCode;

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public double getEmpLat() {
        return empLat;
    }

    public void setEmpLat(double empLat) {
        this.empLat = empLat;
    }

    public double getEmpLng() {
        return empLng;
    }

    public void setEmpLng(double empLng) {
        this.empLng = empLng;
    }

    public int getStopId() {
        return stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }
    private String employeeAddress;
    private String officeAddress;
    private String officeName;
    private String boardingOTP;
    private String deboardingOTP;

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public void setEmployeeAddress(String employeeAddress) {
        this.employeeAddress = employeeAddress;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getBoardingOTP() {
        return boardingOTP;
    }

    public void setBoardingOTP(String boardingOTP) {
        this.boardingOTP = boardingOTP;
    }

    public String getDeboardingOTP() {
        return deboardingOTP;
    }

    public void setDeboardingOTP(String deboardingOTP) {
        this.deboardingOTP = deboardingOTP;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }
}
