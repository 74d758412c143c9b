package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One employee of an ad hoc plan's EmployeeList. Gson fills it from the JSON keys below. IsMedical
 * and IsNoCommunication are plain ints, as in AdHocRequestDetails; 1 means set.
 */
public class AdHocEmployeePojo implements Serializable {

    @SerializedName("EmployeeId")
    private String EmployeeId;

    @SerializedName("EmployeeName")
    private String EmployeeName;

    @SerializedName("EmployeeCode")
    private String EmployeeCode;

    @SerializedName("IsMedical")
    private int IsMedical;

    @SerializedName("IsNoCommunication")
    private int IsNoCommunication;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    /**
     * True when IsMedical is 1.
     */
    public boolean getMedical() {
        return IsMedical == 1;
    }

    public int getNoCommunication() {
        return IsNoCommunication;
    }
}
