/*
 * Bundles the identifiers for a boarding action (employee, trip and route, all strings) with two
 * flags, isOffline and isForSingle, each behind a getter and setter.
 */
package com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects;

public class BoardEmployeeInfo {

    /**
     * Boolean fields default to false, so on a new object isOffline() and isForSingle() both
     * return false until a setter runs.
     */
    boolean isOffline;
    String tripId;
    String routeID;
    String employeeId;
    boolean isForSingle;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Bean-style tools pair this setter with isOffline() as a property named offline.
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public boolean isForSingle() {
        return isForSingle;
    }

    public void setForSingle(boolean forSingle) {
        isForSingle = forSingle;
    }
}
