/*
 * Holds one ad hoc plan's data: the plan id, name and type, the request ids and request records,
 * an employee list, the vehicle, escort and driver, a route polyline, stop locations and device
 * settings. Each member is a field with plain getters and setters that only read or assign, and
 * nothing is checked. Three fields have two accessor pairs each, and both pairs read and write the
 * same field.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.VehicleAlloted;

import java.util.ArrayList;

public class AdhocEmp {
    /**
     * The three lists start empty, so their getters return a non-null list until a setter stores
     * null. Fields here with no modifier are package-private, so classes in this package can
     * change them without going through the setters.
     */
    ArrayList<Double> RequestIds = new ArrayList<>();
    ArrayList<AdocEmpList>EmployeeList = new ArrayList<>();

    public ArrayList<Double> getRequestIds() {
        return RequestIds;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getRequestIds.
     */
    public void setRequestIds(ArrayList<Double> requestIds) {
        RequestIds = requestIds;
    }

    /**
     * Reads the same field as getVehicleAlloted, so a value set through either setter is seen by
     * both getters.
     */
    public VehicleAlloted getVehicleAllotedObject() {
        return VehicleAllotedObject;
    }

    public void setVehicleAllotedObject(VehicleAlloted vehicleAllotedObject) {
        VehicleAllotedObject = vehicleAllotedObject;
    }

    public ArrayList<AdocEmpList> getEmployeeList() {
        return EmployeeList;
    }

    public void setEmployeeList(ArrayList<AdocEmpList> employeeList) {
        EmployeeList = employeeList;
    }
    /**
     * Shares its field with getDriverDetails and setDriverDetails.
     */
    public DriverDetails getDriverDetailsObject() {
        return DriverDetails;
    }

    public void setDriverDetailsObject(DriverDetails driverDetailsObject) {
        DriverDetails = driverDetailsObject;
    }


    public ArrayList<AllRequestDetails> getAllRequestDetails() {
        return AllRequestDetails;
    }

    public void setAllRequestDetails(ArrayList<AllRequestDetails> allRequestDetails) {
        AllRequestDetails = allRequestDetails;
    }

    ArrayList<AllRequestDetails> AllRequestDetails = new ArrayList<>();
    private Long AdhocPlanId;
    private String AdhocPlanName;
    private Long AdhocPlanType;
    /**
     * VehicleId and EscortId are floats, which hold whole numbers exactly only up to 16,777,216;
     * an id of 16,777,217 is stored as 16,777,216.
     */
    private float VehicleId;
    private float EscortId;
    private String Polyline;
    private String VehicleChannel;
    VehicleAlloted VehicleAllotedObject;
    /**
     * This field and DeviceInfo below have the same name as their types; inside expressions the
     * name means the field.
     */
    DriverDetails DriverDetails;
    private String AssignedTime;
    /**
     * Typed as Object so it can hold any value, and starts as a bare Object rather than null, so
     * getStopLocations returns non-null until null is set.
     */
    private Object StopLocations = new Object();

    DeviceInfo DeviceInfo;

    public DeviceInfo getDeviceInfoObject() {
        return DeviceInfo;
    }

    public void setDeviceInfoObject(DeviceInfo deviceInfoObject) {
        DeviceInfo = deviceInfoObject;
    }

    public Long getAdhocPlanId() {
        return AdhocPlanId;
    }

    public String getAdhocPlanName() {
        return AdhocPlanName;
    }

    /**
     * Unboxes the Long and widens it to float, so callers must set a plan type first: while the
     * field is still null the unboxing throws NullPointerException.
     */
    public float getAdhocPlanType() {
        return AdhocPlanType;
    }

    public float getVehicleId() {
        return VehicleId;
    }

    public float getEscortId() {
        return EscortId;
    }

    public String getPolyline() {
        return Polyline;
    }

    public String getVehicleChannel() {
        return VehicleChannel;
    }

    public VehicleAlloted getVehicleAlloted() {
        return VehicleAllotedObject;
    }

    public DriverDetails getDriverDetails() {
        return DriverDetails;
    }

    public String getAssignedTime() {
        return AssignedTime;
    }

    /**
     * The result is typed Object, so callers must cast it to whatever type was stored.
     */
    public Object getStopLocations() {
        return StopLocations;
    }

    public DeviceInfo getDeviceInfo() {
        return DeviceInfo;
    }


    public void setAdhocPlanId(Long adhocPlanId) {
        AdhocPlanId = adhocPlanId;
    }

    public void setAdhocPlanName(String adhocPlanName) {
        AdhocPlanName = adhocPlanName;
    }

    public void setAdhocPlanType(Long adhocPlanType) {
        AdhocPlanType = adhocPlanType;
    }

    public void setVehicleId(float vehicleId) {
        VehicleId = vehicleId;
    }

    public void setEscortId(float escortId) {
        EscortId = escortId;
    }

    public void setPolyline(String polyline) {
        Polyline = polyline;
    }

    public void setVehicleChannel(String vehicleChannel) {
        VehicleChannel = vehicleChannel;
    }

    public void setVehicleAlloted(VehicleAlloted vehicleAlloted) {
        VehicleAllotedObject = vehicleAlloted;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        DriverDetails = driverDetails;
    }

    public void setAssignedTime(String assignedTime) {
        AssignedTime = assignedTime;
    }

    public void setStopLocations(Object stopLocations) {
        StopLocations = stopLocations;
    }

    /**
     * The fully qualified parameter type is this package's DeviceInfo, the same class as the
     * field, and this pair writes the same field as setDeviceInfoObject.
     */
    public void setDeviceInfo(com.bratador.DriverTraceSchoolBus.Model.DeviceInfo deviceInfo) {
        DeviceInfo = deviceInfo;
    }
}
