/*
 * Describes a route: its source and destination, its stops and path points, and its ids, names,
 * stop count, shuttle flag and zone. Each field has one getter and one setter that store and
 * return values unchanged. The two lists start empty, and their getters return the live lists.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import java.util.ArrayList;

public class Route {
    Source Source;
    Destination Destination;
    /**
     * Untyped Object lists, unlike the typed Stoppges list in ResponseUpwaod. If parsed with Gson,
     * each element stays a generic map, list, string or Double that callers must cast.
     */
    ArrayList<Object> Stoppages = new ArrayList<>();
    ArrayList<Object> PathCoordinates = new ArrayList<>();
    private float Id;
    private float CompanyId;
    private float BranchId;
    /**
     * Explicitly null, the same as an unset String, so getBranchName and getZoneName return null
     * until they are set.
     */
    private String BranchName =null;
    private String Name;
    /**
     * A stored float that is not computed from Stoppages, so the two can disagree, and nothing
     * here checks them.
     */
    private float NoOfStops;
    /**
     * A float flag rather than a boolean. getIsShuttle returns it unchanged, so callers test it
     * numerically.
     */
    private float isShuttle;
    private float ZoneId;
    private String ZoneName=null;

    public com.bratador.DriverTraceSchoolBus.Model.Source getSource() {
        return Source;
    }

    public void setSource(com.bratador.DriverTraceSchoolBus.Model.Source source) {
        Source = source;
    }

    public com.bratador.DriverTraceSchoolBus.Model.Destination getDestination() {
        return Destination;
    }

    public void setDestination(com.bratador.DriverTraceSchoolBus.Model.Destination destination) {
        Destination = destination;
    }

    public ArrayList<Object> getStoppages() {
        return Stoppages;
    }

    public void setStoppages(ArrayList<Object> stoppages) {
        Stoppages = stoppages;
    }

    public ArrayList<Object> getPathCoordinates() {
        return PathCoordinates;
    }

    public void setPathCoordinates(ArrayList<Object> pathCoordinates) {
        PathCoordinates = pathCoordinates;
    }

    public float getId() {
        return Id;
    }

    public float getCompanyId() {
        return CompanyId;
    }

    public float getBranchId() {
        return BranchId;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getName() {
        return Name;
    }

    public float getNoOfStops() {
        return NoOfStops;
    }

    public float getIsShuttle() {
        return isShuttle;
    }

    public float getZoneId() {
        return ZoneId;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setId(float Id) {
        this.Id = Id;
    }

    public void setCompanyId(float CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setBranchId(float BranchId) {
        this.BranchId = BranchId;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNoOfStops(float NoOfStops) {
        this.NoOfStops = NoOfStops;
    }

    public void setIsShuttle(float isShuttle) {
        this.isShuttle = isShuttle;
    }

    public void setZoneId(float ZoneId) {
        this.ZoneId = ZoneId;
    }

    public void setZoneName(String ZoneName) {
        this.ZoneName = ZoneName;
    }


}
