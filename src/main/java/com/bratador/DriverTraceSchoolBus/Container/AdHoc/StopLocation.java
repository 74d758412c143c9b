package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stop point of an ad hoc plan (StopLocations). Gson reads the coordinates as numbers, or
 * from numeric strings; a missing one stays 0.
 */
public class StopLocation implements Serializable {

    @SerializedName("Address")
    private String Address;

    @SerializedName("Latitude")
    private double Latitude;

    @SerializedName("Longitude")
    private double Longitude;

    public String getAddress() {
        return Address;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
