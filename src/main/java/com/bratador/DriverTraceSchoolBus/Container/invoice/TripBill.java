/*
 * Holds a trip's billing figures as eight plain doubles that Gson reads from, or writes to, the
 * JSON keys named in @SerializedName. @Expose keeps each field in when Gson is built to honour
 * that annotation. The class does no arithmetic, so any link between the amounts is set by whoever
 * fills it.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Any key missing from the JSON leaves its field at 0.0, which cannot be told apart from a zero
 * that was actually sent.
 */
public class TripBill {
    @SerializedName("ExtraKm")
    @Expose
    private double extraKm;

    @SerializedName("ExtraHr")
    @Expose
    private double extraHr;

    /**
     * Stored as given; nothing here derives this amount from extraKm or from any rate.
     */
    @SerializedName("ExtraKmAmount")
    @Expose
    private double extraKmAmount;

    @SerializedName("ExtraHrAmount")
    @Expose
    private double extraHrAmount;

    @SerializedName("TripAmount")
    @Expose
    private double tripAmount;

    /**
     * Not checked against tripAmount plus the extra amounts; a setter call simply overwrites it.
     */
    @SerializedName("TotalAmount")
    @Expose
    private double totalAmount;

    @SerializedName("TotalDistance")
    @Expose
    private double totalDistance;

    @SerializedName("TotalDuration")
    @Expose
    private double totalDuration;

    public double getExtraKm() {
        return extraKm;
    }

    public void setExtraKm(double extraKm) {
        this.extraKm = extraKm;
    }

    public double getExtraHr() {
        return extraHr;
    }

    public void setExtraHr(double extraHr) {
        this.extraHr = extraHr;
    }

    public double getExtraKmAmount() {
        return extraKmAmount;
    }

    public void setExtraKmAmount(double extraKmAmount) {
        this.extraKmAmount = extraKmAmount;
    }

    public double getExtraHrAmount() {
        return extraHrAmount;
    }

    public void setExtraHrAmount(double extraHrAmount) {
        this.extraHrAmount = extraHrAmount;
    }

    public double getTripAmount() {
        return tripAmount;
    }

    public void setTripAmount(double tripAmount) {
        this.tripAmount = tripAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(double totalDuration) {
        this.totalDuration = totalDuration;
    }
}
