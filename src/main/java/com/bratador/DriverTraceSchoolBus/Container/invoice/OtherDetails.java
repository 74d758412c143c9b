/*
 * Maps a block of booking and trip details from JSON through Gson: reference and booking numbers,
 * who booked, employee names and contacts, pickup and drop addresses, and the trip date and times.
 * Every field is a String, so dates and times come in as the JSON text and any parsing happens in
 * callers. Each getter returns the stored value unchanged, and a key missing from the JSON leaves
 * its field null. ResObj reaches this object through getOtherDetails.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDetails {

    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("ReqBookedBy")
    @Expose
    private String reqBookedBy;
    @SerializedName("EmployeePhone")
    @Expose
    private String employeePhone;
    /**
     * A single String despite the plural key; this class does no splitting of it.
     */
    @SerializedName("EmployeeNames")
    @Expose
    private String employeeNames;
    @SerializedName("BookingId")
    @Expose
    private String bookingId;
    @SerializedName("DropAddress")
    @Expose
    private String dropAddress;
    @SerializedName("EmployeeMail")
    @Expose
    private String employeeMail;
    @SerializedName("PIDNo")
    @Expose
    private String pIDNo;
    /**
     * Kept as text, not as a date or time type, so a malformed value is stored as-is and only
     * fails where a caller parses it.
     */
    @SerializedName("DropTime")
    @Expose
    private String dropTime;
    @SerializedName("PickTime")
    @Expose
    private String pickTime;
    @SerializedName("TripDate")
    @Expose
    private String tripDate;
    @SerializedName("PickUpAddress")
    @Expose
    private String pickUpAddress;

    public String getPIDNo() {
        return pIDNo;
    }

    public void setPIDNo(String pIDNo) {
        this.pIDNo = pIDNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getReqBookedBy() {
        return reqBookedBy;
    }

    public void setReqBookedBy(String reqBookedBy) {
        this.reqBookedBy = reqBookedBy;
    }

    public String getEmployeeNames() {
        return employeeNames;
    }

    public void setEmployeeNames(String employeeNames) {
        this.employeeNames = employeeNames;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public String getEmployeeMail() {
        return employeeMail;
    }

    public void setEmployeeMail(String employeeMail) {
        this.employeeMail = employeeMail;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getDropTime() {
        return dropTime;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

}
