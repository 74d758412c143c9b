package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One employee of a completed trip's sheet (lstPresentEmployeeDtls / lstAbsentEmployeeDtls of
 * GetTripDetailsById). Keys follow the trip sheet's lower camel case; isPresent is false when
 * absent.
 */
public class EmpCompletedList {

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeCode")
    private String employeeCode;

    @SerializedName("isPresent")
    private boolean isPresent;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public boolean isPresent() {
        return isPresent;
    }
}
