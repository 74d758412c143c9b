/*
 * Describes a reason for ending a trip. It is built fully by the six-argument constructor, with
 * only an id and a name by the two-argument one, or by Gson from JSON, and every field is a boxed
 * type that can be null.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripEndReasonModel implements Serializable {
    @Expose
    @SerializedName("ReasonId")
    Integer reasonId;
    @Expose
    @SerializedName("TripId")
    Long tripId;
    @Expose
    @SerializedName("ReasonType")
    Integer reasonType;
    @Expose
    @SerializedName("Reason")
    String reason;
    @Expose
    @SerializedName("ConfigEnable")
    Boolean configEnable;
    @Expose
    @SerializedName("ReasonName")
    String reasonName;

    public Integer getReasonId() {
        return reasonId;
    }

    public Long getTripId() {
        return tripId;
    }

    public Integer getReasonType() {
        return reasonType;
    }

    public String getReason() {
        return reason;
    }

    public Boolean getConfigEnable() {
        return configEnable;
    }

    public String getReasonName() {
        return reasonName;
    }

    /**
     * reasonName is the only field with a setter, so the other values are fixed once the object is
     * built.
     */
    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public TripEndReasonModel(Integer ReasonId, Long TripId, Integer ReasonType, String Reason, Boolean ConfigEnable, String ReasonName) {
        this.reasonId = ReasonId;
        this.tripId = TripId;
        this.reasonType = ReasonType;
        this.reason = Reason;
        this.configEnable = ConfigEnable;
        this.reasonName = ReasonName;
    }
    /**
     * Leaves tripId, reasonType, reason and configEnable null, so an object built this way throws
     * NullPointerException when getConfigEnable() is unboxed in an if, for example.
     */
    public TripEndReasonModel(Integer ReasonId, String ReasonName) {
        this.reasonId = ReasonId;
        this.reasonName = ReasonName;
    }
}
