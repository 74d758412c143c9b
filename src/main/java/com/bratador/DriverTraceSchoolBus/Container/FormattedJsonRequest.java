/*
 * Gson request body for a trip's route points. It carries route id, trip id, trip type and a list
 * of AllLatLong entries, mapped to the keys routeId, tripId, triptype and allLatLong.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormattedJsonRequest {
    @SerializedName("routeId")
    @Expose
    private Integer routeId;
    @SerializedName("tripId")
    @Expose
    private Integer tripId;
    /**
     * The JSON key is the all-lowercase triptype, while the accessors are named setTripType and
     * getTripType.
     */
    @SerializedName("triptype")
    @Expose
    private Integer triptype;
    @SerializedName("allLatLong")
    @Expose
    private List<AllLatLong> allLatLong = new ArrayList<>();

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getTripId() {
        return tripId;
    }

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public void setTripType(Integer tripType) {
        this.triptype = tripType;
    }
    public Integer getTripType() {
        return triptype;
    }

    public List<AllLatLong> getAllLatLong() {
        return allLatLong;
    }

    public void setAllLatLong(List<AllLatLong> allLatLong) {
        this.allLatLong = allLatLong;
    }

}
