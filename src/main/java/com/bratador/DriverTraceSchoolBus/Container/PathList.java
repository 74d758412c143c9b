package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of the Path array of the TripPathV2 request. The local row id goes out as SeqId, and
 * the server returns those ids to mark rows synced.
 */
public class PathList {

    @SerializedName("SeqId")
    @Expose
    private int seqId;

    @SerializedName("Latitude")
    @Expose
    private double latitude;

    @SerializedName("Longitude")
    @Expose
    private double longitude;

    @SerializedName("LogTime")
    @Expose
    private String logTime;

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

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
