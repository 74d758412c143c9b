/*
 * Gson model of one offline point; it is only written through setters and serialized under the
 * keys below.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offline point in the allLatLong list of FormattedJsonRequest.
 */
public class AllLatLong {

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    /**
     * Log time text in whatever format the caller sets; it is sent unchanged.
     */
    @SerializedName("logTime")
    @Expose
    private String logTime;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }
}
