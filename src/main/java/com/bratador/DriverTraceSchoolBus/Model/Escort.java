/*
 * Holds one escort's record as plain fields, each with a getter and a setter and no other logic.
 * Every setter stores its argument unchanged and every getter returns the stored value, so nothing
 * here validates or converts. Ids, cost and attendance type are floats, while code, phone,
 * creation time, address and coordinates are text.
 */
package com.bratador.DriverTraceSchoolBus.Model;

/**
 * RosterEmployee holds one of these in its Escort field, and that field is null until it is set.
 */
public class Escort {
    private String Address;
    /**
     * Kept as a float rather than an enum, so callers compare it numerically. A float holds whole
     * numbers exactly only up to 16,777,216, which also bounds the id fields below.
     */
    private float AttendanceType;
    private float BranchId;
    private float CompanyId;
    private String CreatedOn;
    private String EscortCode;
    private float EscortCost;
    private float EscortId;
    private String EscortName;
    private String EscortPhone;
    /**
     * Coordinates are strings, so any map or distance use must parse them first and handle null or
     * non-numeric text.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Explicitly null, which is also the default of every other String field here, so these
     * getters return null until they are set.
     */
    private String CreatedBy = null;
    private String BranchName = null;

    public float getEscortId() {
        return EscortId;
    }

    public String getEscortName() {
        return EscortName;
    }

    public String getEscortPhone() {
        return EscortPhone;
    }

    public String getEscortCode() {
        return EscortCode;
    }

    public float getCompanyId() {
        return CompanyId;
    }

    public float getBranchId() {
        return BranchId;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getAddress() {
        return Address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public float getAttendanceType() {
        return AttendanceType;
    }

    public float getEscortCost() {
        return EscortCost;
    }

    public void setEscortId(float EscortId) {
        this.EscortId = EscortId;
    }

    public void setEscortName(String EscortName) {
        this.EscortName = EscortName;
    }

    public void setEscortPhone(String EscortPhone) {
        this.EscortPhone = EscortPhone;
    }

    public void setEscortCode(String EscortCode) {
        this.EscortCode = EscortCode;
    }

    public void setCompanyId(float CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setBranchId(float BranchId) {
        this.BranchId = BranchId;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public void setAttendanceType(float AttendanceType) {
        this.AttendanceType = AttendanceType;
    }

    public void setEscortCost(float EscortCost) {
        this.EscortCost = EscortCost;
    }
}
