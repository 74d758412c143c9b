/*
 * Maps JSON keys to lower-camel fields through Gson's SerializedName annotations. The class has no
 * setters or constructor, so outside this class values arrive only through reflection, as Gson
 * deserialization does; keys missing from the JSON leave 0 or null.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.SerializedName;

public class DriverDetails {

    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("DriverName")
    private String driverName;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("VaccineDocument")
    private String vaccineDocument;
    @SerializedName("VaccineStatus")
    private int vaccineStatus;
    @SerializedName("DriverPhone")
    private String driverPhone;

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getVaccineDocument() {
        return vaccineDocument;
    }

    public int getVaccineStatus() {
        return vaccineStatus;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
