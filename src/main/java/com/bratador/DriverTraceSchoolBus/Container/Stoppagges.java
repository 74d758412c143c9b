package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A stop of a schedule route (source, stoppages, destination) or a request point of a roster.
 * The coordinates are boxed: they stay null until set, and callers unbox them with doubleValue().
 */
public class Stoppagges implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("lattitude")
    @Expose
    private Double lattitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Stoppagges() {
    }

    public Stoppagges(double lattitude, double longitude, String address) {
        this.lattitude = lattitude;
        this.longitude = longitude;
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLattitude() {
        return lattitude;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
