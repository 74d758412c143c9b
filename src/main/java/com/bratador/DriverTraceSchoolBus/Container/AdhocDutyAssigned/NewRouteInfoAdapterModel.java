/*
 * Plain mutable holder that gathers one route entry's pick-up and drop points as LatLng values,
 * their addresses, employee and escort identifiers, a scheduled start time and a view type. It has
 * no Gson annotations and does no validation, so every reference field stays null and both ints
 * stay 0 until a caller sets them.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.android.gms.maps.model.LatLng;

public class NewRouteInfoAdapterModel {
    /**
     * Held as int while ResObj carries AcceptanceId as a long, so filling this field from there
     * needs an explicit narrowing cast.
     */
    private int acceptanceId;
    private LatLng empPickUpLocation;
    private LatLng empDropLocation;
    /**
     * Only stored and returned; no range is checked, so any int the caller passes is kept.
     */
    private int viewType;
    private String scheduledStartTime;


    public int getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(int acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public LatLng getEmpPickUpLocation() {
        return empPickUpLocation;
    }

    public void setEmpPickUpLocation(LatLng empPickUpLocation) {
        this.empPickUpLocation = empPickUpLocation;
    }

    public LatLng getEmpDropLocation() {
        return empDropLocation;
    }

    public void setEmpDropLocation(LatLng empDropLocation) {
        this.empDropLocation = empDropLocation;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getScheduledStartTime() {
        return scheduledStartTime;
    }

    public void setScheduledStartTime(String scheduledStartTime) {
        this.scheduledStartTime = scheduledStartTime;
    }

    private String escortName;

    public String getEscortName() {
        return escortName;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    private String escortId;

    public String getEscortId() {
        return escortId;
    }

    public void setEscortId(String escortId) {
        this.escortId = escortId;
    }
    /**
     * Declares six String fields at once. sourceAddress and destinationAddress have their setters
     * placed ahead of their getters, but each accessor pair reads and writes only its own field.
     */
    private String empName,empId,employeeCode,destinationAddress,sourceAddress,escortCode;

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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }


    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setEscortCode(String escortCode) {
        this.escortCode = escortCode;
    }

    public String getEscortCode() {
        return escortCode;
    }
}
