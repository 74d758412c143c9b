/*
 * Holds one escort's identity, phone, branch, address, coordinates and an attendance type as a
 * Serializable value object. AdHocRequestPojo nests it under the "EscortAlloted" key, and since no
 * field here has @SerializedName, Gson matches JSON keys to the exact field names such as
 * "EscortId".
 */
package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import java.io.Serializable;

public class AdHocEscortPojo implements Serializable {

    private String EscortId;

    private String EscortName;

    private String EscortPhone;

    private String BranchId;

    private String EscortCode;

    private String Address;

    /**
     * Coordinates are stored as strings, so callers must parse them and cope with null or
     * non-numeric text. These two fields and AttendanceType have getters but no setters.
     */
    private String Latitude;

    private String Longitude;

    private int AttendanceType;

    /**
     * Takes all nine values in field order. No no-arg constructor is declared, so each field is
     * set either here or by reflective deserialization.
     */
    public AdHocEscortPojo(String escortId, String escortName, String escortPhone, String branchId, String escortCode, String address, String latitude, String longitude, int attendanceType) {
        EscortId = escortId;
        EscortName = escortName;
        EscortPhone = escortPhone;
        BranchId = branchId;
        EscortCode = escortCode;
        Address = address;
        Latitude = latitude;
        Longitude = longitude;
        AttendanceType = attendanceType;
    }

    public String getEscortId() {
        return EscortId;
    }

    public void setEscortId(String escortId) {
        EscortId = escortId;
    }

    public String getEscortName() {
        return EscortName;
    }

    public void setEscortName(String escortName) {
        EscortName = escortName;
    }

    public String getEscortPhone() {
        return EscortPhone;
    }

    public void setEscortPhone(String escortPhone) {
        EscortPhone = escortPhone;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getEscortCode() {
        return EscortCode;
    }

    public void setEscortCode(String escortCode) {
        EscortCode = escortCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public int getAttendanceType() {
        return AttendanceType;
    }
}
