/*
 * Wraps one upload of tracked points for a trip: a trip id plus a list of PathList entries, filled
 * through setters and written by Gson under TripId and Path.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the TripPathV2 request: {TripId, Path[{SeqId, Latitude, Longitude, LogTime}]}.
 */
public class TripPathV2 {

    @SerializedName("TripId")
    @Expose
    private String tripId;

    @SerializedName("Path")
    @Expose
    private ArrayList<PathList> path = new ArrayList<>();

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setPath(ArrayList<PathList> path) {
        this.path = path;
    }
}
