/*
 * Gson model of one plan, tying scalar ids and text to nested objects: the allotted vehicle and
 * escort, the driver details, and lists of stop locations, request ids, employees and per-request
 * AllRequestDetail records. ResObj holds one of these under its Plan key. The list fields start
 * with different values, which decides what callers see when a key is missing, so check each list
 * before iterating over it.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.StopLocation;

import java.util.ArrayList;
import java.util.List;

public class Plan {

    @SerializedName("StopLocations")
    private ArrayList<StopLocation> stopLocations;
    @SerializedName("AssignedTime")
    @Expose
    private String assignedTime;

    @SerializedName("escortCode")
    private String escortCode;

    @SerializedName("AdhocPlanId")
    @Expose
    private long adhocPlanId;
    @SerializedName("AdhocPlanName")
    @Expose
    private String adhocPlanName;
    @SerializedName("AdhocPlanType")
    @Expose
    private long adhocPlanType;
    /**
     * Starts null explicitly, unlike employeeList and allRequestDetails. A response without
     * RequestIds leaves this field null, and each element is a boxed Long.
     */
    @SerializedName("RequestIds")
    @Expose
    private List<Long> requestIds = null;
    @SerializedName("VehicleId")
    @Expose
    private long vehicleId;
    @SerializedName("EscortId")
    @Expose
    private long escortId;
    @SerializedName("Polyline")
    @Expose
    private String polyline;
    @SerializedName("VehicleChannel")
    @Expose
    private String vehicleChannel;
    @SerializedName("VehicleAlloted")
    @Expose
    private VehicleAlloted vehicleAlloted;
    @SerializedName("EscortAlloted")
    @Expose
    private EscortAlloted escortAlloted;
    /**
     * Gson builds Plan through its no-argument constructor, so this empty list survives an absent
     * EmployeeList key. An explicit JSON null still replaces it with null.
     */
    @SerializedName("EmployeeList")
    @Expose
    private List<EmployeeList> employeeList = new ArrayList<>();
    @SerializedName("DriverDetails")
    @Expose
    private DriverDetails driverDetails;

    public ArrayList<StopLocation> getStopLocations() {
        return stopLocations;
    }

    public void setStopLocations(ArrayList<StopLocation> stopLocations) {
        this.stopLocations = stopLocations;
    }

    /**
     * Declared among the accessors but bound like the other fields. It follows the same rule as
     * employeeList: it stays empty when the key is absent and becomes null when the JSON value is
     * null.
     */
    @SerializedName("AllRequestDetails")
    @Expose
    private List<AllRequestDetail> allRequestDetails = new ArrayList<>();

    public long getAdhocPlanId() {
        return adhocPlanId;
    }

    public void setAdhocPlanId(long adhocPlanId) {
        this.adhocPlanId = adhocPlanId;
    }

    public String getAdhocPlanName() {
        return adhocPlanName;
    }

    public void setAdhocPlanName(String adhocPlanName) {
        this.adhocPlanName = adhocPlanName;
    }

    public long getAdhocPlanType() {
        return adhocPlanType;
    }

    public void setAdhocPlanType(long adhocPlanType) {
        this.adhocPlanType = adhocPlanType;
    }

    public List<Long> getRequestIds() {
        return requestIds;
    }

    public void setRequestIds(List<Long> requestIds) {
        this.requestIds = requestIds;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getEscortId() {
        return escortId;
    }

    public void setEscortId(long escortId) {
        this.escortId = escortId;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public String getVehicleChannel() {
        return vehicleChannel;
    }

    public void setVehicleChannel(String vehicleChannel) {
        this.vehicleChannel = vehicleChannel;
    }

    public VehicleAlloted getVehicleAlloted() {
        return vehicleAlloted;
    }

    public void setVehicleAlloted(VehicleAlloted vehicleAlloted) {
        this.vehicleAlloted = vehicleAlloted;
    }

    public EscortAlloted getEscortAlloted() {
        return escortAlloted;
    }

    public void setEscortAlloted(EscortAlloted escortAlloted) {
        this.escortAlloted = escortAlloted;
    }

    public List<EmployeeList> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<EmployeeList> employeeList) {
        this.employeeList = employeeList;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    public List<AllRequestDetail> getAllRequestDetails() {
        return allRequestDetails;
    }

    public void setAllRequestDetails(List<AllRequestDetail> allRequestDetails) {
        this.allRequestDetails = allRequestDetails;
    }

    public String getAssignedTime() {
        return assignedTime;
    }

    public void setAssignedTime(String assignedTime) {
        this.assignedTime = assignedTime;
    }

    public String getEscortCode() {
        return escortCode;
    }

}
