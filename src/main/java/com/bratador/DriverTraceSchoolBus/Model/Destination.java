/*
 * Describes a stop or location: its id, company, name and address, text coordinates, branch and
 * zone names, a pickup time and four boolean markers. Each field has one getter and one setter
 * that only read or assign, with no validation or derived values. Ids are floats, coordinates and
 * the pickup time are strings, and the markers default to false until set.
 */
package com.bratador.DriverTraceSchoolBus.Model;

/**
 * There is no declared constructor, so a new instance has 0.0f ids, false markers and null
 * strings.
 */
public class Destination {
    /**
     * Id, CompanyId, BranchId and ZoneId are floats and hold whole numbers exactly only up to
     * 16,777,216; 16,777,217 reads back as 16,777,216.
     */
    private float Id;
    private float CompanyId;
    private String Name;
    private String Address;
    /**
     * Latitude and Longitude are strings that callers must parse; nothing checks their format.
     */
    private String Latitude;
    private String Longitude;
    /**
     * IsDefaultStop, IsShuttleStop, CanDelete and IsOfficeLocation are independent; the class
     * allows any combination, including all four true.
     */
    private boolean IsDefaultStop;
    private boolean IsShuttleStop;
    private boolean CanDelete;
    private float BranchId;

    private String Branch = null;
    private float ZoneId;
    private String ZoneName = null;
    private String ParentZone = null;
    /**
     * PickupTime is free text with no enforced format, and it is null until set.
     */
    private String PickupTime = null;
    private boolean IsOfficeLocation;

    public float getId() {
        return Id;
    }
    public float getCompanyId() {
        return CompanyId;
    }
    public String getName() {
        return Name;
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
    public boolean getIsDefaultStop() {
        return IsDefaultStop;
    }
    public boolean getIsShuttleStop() {
        return IsShuttleStop;
    }
    public boolean getCanDelete() {
        return CanDelete;
    }
    public float getBranchId() {
        return BranchId;
    }
    public String getBranch() {
        return Branch;
    }
    public float getZoneId() {
        return ZoneId;
    }
    public String getZoneName() {
        return ZoneName;
    }
    public String getParentZone() {
        return ParentZone;
    }
    /**
     * Returns null if no pickup time has been set.
     */
    public String getPickupTime() {
        return PickupTime;
    }
    public boolean getIsOfficeLocation() {
        return IsOfficeLocation;
    }
    //setter method
    public void setId(float id) {
        Id = id;
    }
    public void setCompanyId(float companyId) {
        CompanyId = companyId;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setAddress(String address) {
        Address = address;
    }
    public void setLatitude(String latitude) {
        Latitude = latitude;
    }
    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
    public void setIsDefaultStop(boolean isDefaultStop) {
        IsDefaultStop = isDefaultStop;
    }
    public void setIsShuttleStop(boolean isShuttleStop) {
        IsShuttleStop = isShuttleStop;
    }
    public void setCanDelete(boolean canDelete) {
        CanDelete = canDelete;
    }
    public void setBranchId(float branchId) {
        BranchId = branchId;
    }
    public void setBranch(String branch) {
        Branch = branch;
    }
    public void setZoneId(float zoneId) {
        ZoneId = zoneId;
    }
    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }
    public void setParentZone(String parentZone) {
        ParentZone = parentZone;
    }
    public void setPickupTime(String pickupTime) {
        PickupTime = pickupTime;
    }
    public void setIsOfficeLocation(boolean isOfficeLocation) {
        IsOfficeLocation = isOfficeLocation;
    }
}
