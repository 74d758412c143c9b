/*
 * Models one ad hoc trip as exchanged in JSON: plan identity and type, vehicle and escort both as
 * ids and as nested AdHocVehiclePojo and AdHocEscortPojo objects, employees, per-passenger
 * AdHocRequestDetails, stop locations, device info and whether the trip may be started. Every
 * field has an explicit @SerializedName, so Java names can change while the JSON keys stay fixed.
 * No constructor is declared, so Gson uses the implicit no-arg constructor and the list
 * initializers run before fields are filled.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import com.google.gson.annotations.SerializedName;
import com.bratador.DriverTraceSchoolBus.Container.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class AdHocRequestPojo implements Serializable {

    @SerializedName("AdhocPlanType")
    private String AdhocPlanType;

    @SerializedName("AdhocPlanName")
    private String AdhocPlanName;

    @SerializedName("AdhocPlanId")
    private String AdhocPlanId;

    @SerializedName("RequestId")
    private String RequestId;

    @SerializedName("VehicleId")
    private String VehicleId;

    @SerializedName("EscortId")
    private String EscortId;

    @SerializedName("EscortName")
    private String EscortName;

    @SerializedName("Polyline")
    private String Polyline;

    @SerializedName("VehicleChannel")
    private String VehicleChannel;

    @SerializedName("VehicleAlloted")
    private AdHocVehiclePojo VehicleAlloted;

    @SerializedName("EscortAlloted")
    private AdHocEscortPojo EscortAlloted;

    /**
     * Starts as an empty list, so a response without "EmployeeList" yields an empty list rather
     * than null. The JSON key differs from the field name.
     */
    @SerializedName("EmployeeList")
    private ArrayList<AdHocEmployeePojo> Employee = new ArrayList<>();

    /**
     * Holds the passenger requests read from "AllRequestDetails", with the same empty-list default
     * as the employees.
     */
    @SerializedName("AllRequestDetails")
    private ArrayList<AdHocRequestDetails> RequestDetails = new ArrayList<>();

    /**
     * The JSON key "AssignedTime" lands in tripStarttime, so reading the start time returns the
     * assigned time.
     */
    @SerializedName("AssignedTime")
    private String tripStarttime;

    @SerializedName("StopLocations")
    private ArrayList<StopLocation> stopLocations = new ArrayList<>();

    /**
     * Because the class is Serializable, DeviceInfo, AdHocVehiclePojo, AdHocEmployeePojo and
     * StopLocation must be Serializable too. Otherwise Java serialization of a trip throws
     * NotSerializableException when such a field is non-null.
     */
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * A response without "CanStartTrip" leaves this false, the default for a boolean field.
     */
    @SerializedName("CanStartTrip")
    private boolean CanStartTrip;

    @SerializedName("CanStartTripBy")
    private String CanStartTripBy;

    public String getAdhocPlanType() {
        return AdhocPlanType;
    }

    public void setAdhocPlanType(String adhocPlanType) {
        AdhocPlanType = adhocPlanType;
    }

    public String getAdhocPlanName() {
        return AdhocPlanName;
    }

    public void setAdhocPlanName(String adhocPlanName) {
        AdhocPlanName = adhocPlanName;
    }

    public String getAdhocPlanId() {
        return AdhocPlanId;
    }

    public void setAdhocPlanId(String adhocPlanId) {
        AdhocPlanId = adhocPlanId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getVehicleId() {
        return VehicleId;
    }

    public void setVehicleId(String vehicleId) {
        VehicleId = vehicleId;
    }

    public String getEscortId() {
        return EscortId;
    }

    public void setEscortId(String escortId) {
        EscortId = escortId;
    }

    public String getPolyline() {
        return Polyline;
    }

    public void setPolyline(String polyline) {
        Polyline = polyline;
    }

    public String getVehicleChannel() {
        return VehicleChannel;
    }

    public void setVehicleChannel(String vehicleChannel) {
        VehicleChannel = vehicleChannel;
    }

    public AdHocVehiclePojo getVehicleAlloted() {
        return VehicleAlloted;
    }

    public void setVehicleAlloted(AdHocVehiclePojo vehicleAlloted) {
        VehicleAlloted = vehicleAlloted;
    }

    public AdHocEscortPojo getEscortAlloted() {
        return EscortAlloted;
    }

    public void setEscortAlloted(AdHocEscortPojo escortAlloted) {
        EscortAlloted = escortAlloted;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this trip. setEmployee
     * replaces the list and accepts null, after which this getter returns null.
     */
    public ArrayList<AdHocEmployeePojo> getEmployee() {
        return Employee;
    }

    public void setEmployee(ArrayList<AdHocEmployeePojo> employee) {
        Employee = employee;
    }

    public ArrayList<AdHocRequestDetails> getRequestDetails() {
        return RequestDetails;
    }

    public void setRequestDetails(ArrayList<AdHocRequestDetails> requestDetails) {
        RequestDetails = requestDetails;
    }

    public String getEscortName() {
        return EscortName;
    }

    public void setEscortName(String escortName) {
        EscortName = escortName;
    }

    public String getTripStarttime() {
        return tripStarttime;
    }

    public void setTripStarttime(String tripStarttime) {
        this.tripStarttime = tripStarttime;
    }

    /**
     * Same sharing rule as getEmployee: the returned list is the live field, and setStopLocations
     * swaps it wholesale.
     */
    public ArrayList<StopLocation> getStopLocations() {
        return stopLocations;
    }

    public void setStopLocations(ArrayList<StopLocation> stopLocations) {
        this.stopLocations = stopLocations;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isCanStartTrip() {
        return CanStartTrip;
    }

    public void setCanStartTrip(boolean canStartTrip) {
        CanStartTrip = canStartTrip;
    }

    public String getCanStartTripBy() {
        return CanStartTripBy;
    }

    public void setCanStartTripBy(String canStartTripBy) {
        CanStartTripBy = canStartTripBy;
    }
}
