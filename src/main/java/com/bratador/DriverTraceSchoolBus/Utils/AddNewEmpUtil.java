package com.bratador.DriverTraceSchoolBus.Utils;

/**
 * The values the add-employee dialog collects (employee code, mobile number and, in the OTP
 * step, the OTP) for the screen that validates and adds the employee to the running trip.
 */
public class AddNewEmpUtil {

    private String employeeCode;
    private String mobileNumber;
    private String otp;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
