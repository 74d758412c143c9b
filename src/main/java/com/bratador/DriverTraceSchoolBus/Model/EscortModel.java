package com.bratador.DriverTraceSchoolBus.Model;

/**
 * One escort of the escort search and add dialogs. The id is an int, as the selected route's
 * escort id it is compared with, and it prints without a decimal part ("12", not "12.0").
 */
public class EscortModel {

    private int EscortId;
    private String EscortName;
    private String EscortPhone;
    private String EscortCode;

    public int getEscortId() {
        return EscortId;
    }

    public String getEscortName() {
        return EscortName;
    }

    public String getEscortPhone() {
        return EscortPhone;
    }

    public String getEscortCode() {
        return EscortCode;
    }
}
