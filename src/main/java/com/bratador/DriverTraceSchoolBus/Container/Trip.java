package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The trip a stored Route belongs to. RoutePathProcessor compares its id with the current trip id
 * before it reuses the stored route.
 */
public class Trip implements Serializable {

    @SerializedName("tripId")
    @Expose
    private String tripId;

    public String getTripId() {
        return tripId;
    }
}
