/*
 * Describes one entry of the upward and downward trip lists: its linked device, route, vehicle and
 * stops, plus its id, times, company and trip type. Driver and escort are plain strings here,
 * unlike the roster plans, which hold Driver and Escort objects. Every accessor stores or returns
 * its value unchanged.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import java.util.ArrayList;

public class ResponseUpwaod
{
    /**
     * Each of these fields shares its name with its type. The accessors below name the type by its
     * full package path, which always resolves to the class.
     */
    DeviceInfo DeviceInfo;
    Route Route;
    Vehicle Vehicle;
    /**
     * Starts empty, so a trip without stops yields an empty list unless a setter passes null.
     * getStoppages returns this list itself.
     */
    ArrayList<Stoppges> Stoppages = new ArrayList<>();
    /**
     * Id and CompanyId are floats, which hold whole numbers exactly only up to 16,777,216.
     */
    private float Id;
    private String Driver = null;
    private String Escort = null;
    private String VehicleChannel;
    /**
     * Start and end times are kept as text. Nothing here parses them or checks that the end
     * follows the start.
     */
    private String StartTime;
    private String EndTime;
    private float CompanyId;
    private String TripType = null;

    public com.bratador.DriverTraceSchoolBus.Model.DeviceInfo getDeviceInfo() {
        return DeviceInfo;
    }

    public void setDeviceInfo(com.bratador.DriverTraceSchoolBus.Model.DeviceInfo deviceInfo) {
        DeviceInfo = deviceInfo;
    }

    public com.bratador.DriverTraceSchoolBus.Model.Route getRoute() {
        return Route;
    }

    public void setRoute(com.bratador.DriverTraceSchoolBus.Model.Route route) {
        Route = route;
    }

    public com.bratador.DriverTraceSchoolBus.Model.Vehicle getVehicle() {
        return Vehicle;
    }

    public void setVehicle(com.bratador.DriverTraceSchoolBus.Model.Vehicle vehicle) {
        Vehicle = vehicle;
    }

    public ArrayList<com.bratador.DriverTraceSchoolBus.Model.Stoppges> getStoppages() {
        return Stoppages;
    }

    public void setStoppages(ArrayList<com.bratador.DriverTraceSchoolBus.Model.Stoppges> stoppages) {
        Stoppages = stoppages;
    }

    public float getId() {
        return Id;
    }

    public String getDriver() {
        return Driver;
    }

    public String getEscort() {
        return Escort;
    }

    public String getVehicleChannel() {
        return VehicleChannel;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public float getCompanyId() {
        return CompanyId;
    }

    public String getTripType() {
        return TripType;
    }

    public void setId(float Id) {
        this.Id = Id;
    }

    public void setDriver(String Driver) {
        this.Driver = Driver;
    }

    public void setEscort(String Escort) {
        this.Escort = Escort;
    }

    public void setVehicleChannel(String VehicleChannel) {
        this.VehicleChannel = VehicleChannel;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setCompanyId(float CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setTripType(String TripType) {
        this.TripType = TripType;
    }

}
