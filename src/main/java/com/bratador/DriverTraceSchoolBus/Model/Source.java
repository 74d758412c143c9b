/*
 * Describes a stop or location with its company, branch and zone and several flags, behind one
 * getter and one setter per field. If Gson maps it, the capitalised field names are the JSON keys,
 * since no @SerializedName renames them.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class Source {
    /**
     * Ids are float, so a whole-number id comes back in a fractional type: 42 returns as 42.0f and
     * prints as "42.0" in string concatenation, so cast or round it before using it as a key or
     * comparing it with int ids.
     */
    private float Id;
    private float CompanyId;
    private String Name;
    private String Address;
    /**
     * Coordinates are strings, so any distance or map work must parse them first, e.g.
     * Double.parseDouble("12.97"); a null value makes that call throw NullPointerException and a
     * non-numeric one throws NumberFormatException.
     */
    private String Latitude;
    private String Longitude;
    private boolean IsDefaultStop;
    private boolean IsShuttleStop;
    private boolean CanDelete;
    private float BranchId;

    /**
     * These four strings start null and stay null unless a setter or mapper fills them, so check
     * for null before reading them.
     */
    private String Branch = null;
    private float ZoneId;
    private String ZoneName = null;
    private String ParentZone = null;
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

    /**
     * Boolean getters are named getIsX rather than isX, which matters to any bean-style tool that
     * finds accessors by name.
     */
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

    public String getPickupTime() {
        return PickupTime;
    }

    public boolean getIsOfficeLocation() {
        return IsOfficeLocation;
    }

    public void setId(float Id) {
        this.Id = Id;
    }

    public void setCompanyId(float CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public void setIsDefaultStop(boolean IsDefaultStop) {
        this.IsDefaultStop = IsDefaultStop;
    }

    public void setIsShuttleStop(boolean IsShuttleStop) {
        this.IsShuttleStop = IsShuttleStop;
    }

    public void setCanDelete(boolean CanDelete) {
        this.CanDelete = CanDelete;
    }

    public void setBranchId(float BranchId) {
        this.BranchId = BranchId;
    }

    public void setBranch(String Branch) {
        this.Branch = Branch;
    }

    public void setZoneId(float ZoneId) {
        this.ZoneId = ZoneId;
    }

    public void setZoneName(String ZoneName) {
        this.ZoneName = ZoneName;
    }

    public void setParentZone(String ParentZone) {
        this.ParentZone = ParentZone;
    }

    public void setPickupTime(String PickupTime) {
        this.PickupTime = PickupTime;
    }

    public void setIsOfficeLocation(boolean IsOfficeLocation) {
        this.IsOfficeLocation = IsOfficeLocation;
    }
}
