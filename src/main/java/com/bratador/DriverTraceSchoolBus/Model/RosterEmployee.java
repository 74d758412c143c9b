/*
 * Represents one roster plan: its id and name, its vehicle, driver, shift, device and escort, its
 * employee requests, and its timing and route data. Most object fields have two accessor pairs,
 * one with an Object suffix and one without, and both pairs read and write the same field. Nothing
 * here links the flags to the objects. IsEscortNeeded doesn't depend on whether Escort is set, and
 * VehicleCapacity doesn't depend on the number of requests.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import java.util.ArrayList;

public class RosterEmployee {

    /**
     * Boxed Long, so getPlanId returns null if nothing was set, and unboxing that null then throws
     * NullPointerException.
     */
    private Long PlanId;
    private String PlanName;
    private boolean IsEscortNeeded;
    /**
     * Package-private, like Requests and the other object fields without a modifier, so classes in
     * this package can reach them directly without the accessors.
     */
    VechileAlloted VechileAllotedObject;
    private String VehicleChannel;
    private float VehicleCapacity;
    private String Vendor = null;
    /**
     * Stored as a single string, and nothing here decodes it.
     */
    private String Polyline;
    /**
     * Starts empty. getRequests returns this list itself, so a caller adding to the returned list
     * changes this plan. setRequests replaces the list.
     */
    ArrayList<RosterEmplist> Requests = new ArrayList<>();
    Driver DriverObject;
    /**
     * AssignedTime, TripStartTime and TripDate are text, and TotalDuration is a float. None of
     * them is derived from the others here.
     */
    private String AssignedTime;
    private String TripStartTime;
    private float TotalDuration;
    Shift ShiftObject;
    DeviceInfo DeviceInfoObject;
    /**
     * Named after its type, so the accessors spell out the type's package path. It is null until
     * set, whatever IsEscortNeeded holds.
     */
    private Escort Escort=null;
    private String RouteTag = null;
    private String TripDate = null;
    /**
     * A String here, while each RosterEmplist request keeps its own float Direction. Nothing here
     * keeps the two consistent.
     */
    private String Direction = null;
    private boolean IsLocked;

    public com.bratador.DriverTraceSchoolBus.Model.Escort getEscort() {
        return Escort;
    }

    public void setEscort(com.bratador.DriverTraceSchoolBus.Model.Escort escort) {
        Escort = escort;
    }

    /**
     * Returns the same field as getIsEscortNeeded, and setEscortNeeded writes the same field as
     * setIsEscortNeeded.
     */
    public boolean isEscortNeeded() {
        return IsEscortNeeded;
    }

    public void setEscortNeeded(boolean escortNeeded) {
        IsEscortNeeded = escortNeeded;
    }

    /**
     * Uses the same field as getVechileAlloted and setVechileAlloted below.
     */
    public com.bratador.DriverTraceSchoolBus.Model.VechileAlloted getVechileAllotedObject() {
        return VechileAllotedObject;
    }

    public void setVechileAllotedObject(com.bratador.DriverTraceSchoolBus.Model.VechileAlloted vechileAllotedObject) {
        VechileAllotedObject = vechileAllotedObject;
    }


    public ArrayList<RosterEmplist> getRequests() {
        return Requests;
    }

    public void setRequests(ArrayList<RosterEmplist> requests) {
        Requests = requests;
    }

    /**
     * Uses the same field as getDriver and setDriver below. Likewise, getShiftObject pairs with
     * getShift and getDeviceInfoObject pairs with getDeviceInfo.
     */
    public com.bratador.DriverTraceSchoolBus.Model.Driver getDriverObject() {
        return DriverObject;
    }

    public void setDriverObject(com.bratador.DriverTraceSchoolBus.Model.Driver driverObject) {
        DriverObject = driverObject;
    }

    public com.bratador.DriverTraceSchoolBus.Model.Shift getShiftObject() {
        return ShiftObject;
    }

    public void setShiftObject(com.bratador.DriverTraceSchoolBus.Model.Shift shiftObject) {
        ShiftObject = shiftObject;
    }

    public com.bratador.DriverTraceSchoolBus.Model.DeviceInfo getDeviceInfoObject() {
        return DeviceInfoObject;
    }

    public void setDeviceInfoObject(com.bratador.DriverTraceSchoolBus.Model.DeviceInfo deviceInfoObject) {
        DeviceInfoObject = deviceInfoObject;
    }

    /**
     * Uses the same field as getIsLocked and setIsLocked below.
     */
    public boolean isLocked() {
        return IsLocked;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    public Long getPlanId() {
        return PlanId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public boolean getIsEscortNeeded() {
        return IsEscortNeeded;
    }

    public VechileAlloted getVechileAlloted() {
        return VechileAllotedObject;
    }

    public String getVehicleChannel() {
        return VehicleChannel;
    }

    public float getVehicleCapacity() {
        return VehicleCapacity;
    }

    public String getVendor() {
        return Vendor;
    }

    public String getPolyline() {
        return Polyline;
    }

    public Driver getDriver() {
        return DriverObject;
    }

    public String getAssignedTime() {
        return AssignedTime;
    }

    public String getTripStartTime() {
        return TripStartTime;
    }

    public float getTotalDuration() {
        return TotalDuration;
    }

    public Shift getShift() {
        return ShiftObject;
    }

    public DeviceInfo getDeviceInfo() {
        return DeviceInfoObject;
    }

    public String getRouteTag() {
        return RouteTag;
    }

    public String getTripDate() {
        return TripDate;
    }

    public String getDirection() {
        return Direction;
    }

    public boolean getIsLocked() {
        return IsLocked;
    }

    public void setPlanId(Long PlanId) {
        this.PlanId = PlanId;
    }

    public void setPlanName(String PlanName) {
        this.PlanName = PlanName;
    }

    public void setIsEscortNeeded(boolean IsEscortNeeded) {
        this.IsEscortNeeded = IsEscortNeeded;
    }

    public void setVechileAlloted(VechileAlloted VechileAllotedObject) {
        this.VechileAllotedObject = VechileAllotedObject;
    }

    public void setVehicleChannel(String VehicleChannel) {
        this.VehicleChannel = VehicleChannel;
    }

    public void setVehicleCapacity(float VehicleCapacity) {
        this.VehicleCapacity = VehicleCapacity;
    }

    public void setVendor(String Vendor) {
        this.Vendor = Vendor;
    }

    public void setPolyline(String Polyline) {
        this.Polyline = Polyline;
    }

    public void setDriver(Driver DriverObject) {
        this.DriverObject = DriverObject;
    }

    public void setAssignedTime(String AssignedTime) {
        this.AssignedTime = AssignedTime;
    }

    public void setTripStartTime(String TripStartTime) {
        this.TripStartTime = TripStartTime;
    }

    public void setTotalDuration(float TotalDuration) {
        this.TotalDuration = TotalDuration;
    }

    public void setShift(Shift ShiftObject) {
        this.ShiftObject = ShiftObject;
    }

    public void setDeviceInfo(DeviceInfo DeviceInfoObject) {
        this.DeviceInfoObject = DeviceInfoObject;
    }

    public void setRouteTag(String RouteTag) {
        this.RouteTag = RouteTag;
    }

    public void setTripDate(String TripDate) {
        this.TripDate = TripDate;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public void setIsLocked(boolean IsLocked) {
        this.IsLocked = IsLocked;
    }
}
