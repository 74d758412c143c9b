/*
 * Holds one employee request of a trip as a mutable bean: the employee's identity and zone, the
 * trip direction, pickup and drop points with addresses, an ETA and a no-contact flag. Callers
 * fill it through setters and read it back through getters. Nothing is checked, so unset numbers
 * stay 0 or false and unset text stays null. Being Serializable, it can be carried inside a
 * Roaster's request list, and Gson uses the camelCase names of its SerializedName annotations.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One employee request of a roster trip, read by hand from the "Requests" array of the schedules
 * response (RequestId, DropLat, DropLong, PickupLat, PickupLong, EmployeeId, EmployeeName,
 * ZoneName, RequestOrder, IsFemale, ETA, PickupAddress, DropAddress, IsNoCommunication).
 */
public class Request implements Serializable {

    /**
     * Like order, isFemale and officeAddress, this field has a setter but no getter, so its value
     * leaves the object only through serialization.
     */
    @SerializedName("requestId")
    @Expose
    private int requestId;

    /**
     * When non-null, Direction must itself be Serializable, or Java serialization of a Request
     * throws NotSerializableException.
     */
    @SerializedName("direction")
    @Expose
    private Direction direction;

    /**
     * Drop and pickup coordinates are primitive doubles, so a point that was never set reads as
     * 0.0, not null, and looks like a real position at 0,0.
     */
    @SerializedName("dropLat")
    @Expose
    private double dropLat;

    @SerializedName("dropLng")
    @Expose
    private double dropLng;

    @SerializedName("pickupLat")
    @Expose
    private double pickupLat;

    @SerializedName("pickupLng")
    @Expose
    private double pickupLng;

    @SerializedName("employeeId")
    @Expose
    private int employeeId;

    @SerializedName("employeeName")
    @Expose
    private String employeeName;

    @SerializedName("zoneName")
    @Expose
    private String zoneName;

    @SerializedName("order")
    @Expose
    private int order;

    /**
     * Gson reads and writes the key isFemale, though the setter is named setFemale.
     */
    @SerializedName("isFemale")
    @Expose
    private boolean isFemale;

    /**
     * Null when the response has no ETA.
     */
    @SerializedName("ETA")
    @Expose
    private String ETA;

    @SerializedName("officeAddress")
    @Expose
    private String officeAddress;

    @SerializedName("pickupAddress")
    @Expose
    private String pickupAddress;

    @SerializedName("dropAddress")
    @Expose
    private String dropAddress;

    /**
     * 1 means the employee must not be called.
     */
    @SerializedName("isNoCommunication")
    @Expose
    private int isNoCommunication;

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public double getDropLat() {
        return dropLat;
    }

    public void setDropLat(double dropLat) {
        this.dropLat = dropLat;
    }

    public double getDropLng() {
        return dropLng;
    }

    public void setDropLng(double dropLng) {
        this.dropLng = dropLng;
    }

    public double getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(double pickupLat) {
        this.pickupLat = pickupLat;
    }

    public double getPickupLng() {
        return pickupLng;
    }

    public void setPickupLng(double pickupLng) {
        this.pickupLng = pickupLng;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setFemale(boolean female) {
        isFemale = female;
    }

    public String getETA() {
        return ETA;
    }

    public void setETA(String ETA) {
        this.ETA = ETA;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    /**
     * Returns the raw int rather than a boolean, so comparing it with 1 is left to the caller; the
     * default is 0.
     */
    public int getIsNoCommunication() {
        return isNoCommunication;
    }

    public void setIsNoCommunication(int isNoCommunication) {
        this.isNoCommunication = isNoCommunication;
    }
}
