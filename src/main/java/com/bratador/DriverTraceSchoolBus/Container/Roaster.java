/*
 * Holds one roster trip as a mutable, Serializable bean: plan id and route tag, a polyline string,
 * whether and from when the trip may be started, the vehicle and channel strings, shift and trip
 * times, the source and destination points with addresses, and the list of employee requests.
 * Every field is set through a plain setter with no checks, so unset numbers stay 0 or false and
 * unset text stays null. The request list is the one collection: getRequests hands out the live
 * list, and setRequests replaces it wholesale.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A roster trip: plan, polyline, vehicle, shift, employee requests and the source and destination
 * taken from the first and last request. Built by hand from the roster arrays of the schedules or
 * duties response and kept inside Route.
 */
public class Roaster implements Serializable {

    /**
     * Like vehicleChannel, vehicle, isConventionalDevice and conventionalChannel, this field has
     * only a setter, so its value leaves the object only through serialization.
     */
    @SerializedName("isEscortNeeded")
    @Expose
    private boolean isEscortNeeded;

    /**
     * 0 when the response has no PlanId.
     */
    @SerializedName("planId")
    @Expose
    private int planId;

    @SerializedName("polyLine")
    @Expose
    private String polyLine;

    @SerializedName("vehicleChannel")
    @Expose
    private String vehicleChannel;

    @SerializedName("routeTag")
    @Expose
    private String routeTag;

    /**
     * canStartTrip and canStartTripBy are stored independently; nothing here keeps them
     * consistent, so a time string may be present while the flag is false.
     */
    @SerializedName("canStartTrip")
    @Expose
    private boolean canStartTrip;

    @SerializedName("canStartTripBy")
    @Expose
    private String canStartTripBy;

    /**
     * Vehicle implements Serializable, so Java serialization of a Roaster carries its vehicle
     * along.
     */
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;

    @SerializedName("shiftStartTime")
    @Expose
    private String shiftStartTime;

    @SerializedName("shiftEndTime")
    @Expose
    private String shiftEndTime;

    /**
     * Source and destination are separate primitive latitude and longitude doubles plus an
     * address, so a point that was never set reads as 0.0, not null.
     */
    @SerializedName("sourceLat")
    @Expose
    private double sourceLat;

    @SerializedName("sourceLng")
    @Expose
    private double sourceLng;

    @SerializedName("sourceAddress")
    @Expose
    private String sourceAddress;

    @SerializedName("destLat")
    @Expose
    private double destLat;

    @SerializedName("destLng")
    @Expose
    private double destLng;

    @SerializedName("destinationAddress")
    @Expose
    private String destinationAddress;

    /**
     * Starts empty; setRequests stores the caller's list itself.
     */
    @SerializedName("requests")
    @Expose
    private ArrayList<Request> requests = new ArrayList<>();

    @SerializedName("tripStartTime")
    @Expose
    private String tripStartTime;

    @SerializedName("isConventionalDevice")
    @Expose
    private boolean isConventionalDevice;

    @SerializedName("conventionalChannel")
    @Expose
    private String conventionalChannel;

    public void setEscortNeeded(boolean escortNeeded) {
        isEscortNeeded = escortNeeded;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPolyLine() {
        return polyLine;
    }

    public void setPolyLine(String polyLine) {
        this.polyLine = polyLine;
    }

    public void setVehicleChannel(String vehicleChannel) {
        this.vehicleChannel = vehicleChannel;
    }

    public String getRouteTag() {
        return routeTag;
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    /**
     * The getter name comes from the field canStartTrip; Gson works on fields, not getters, so the
     * JSON key stays canStartTrip.
     */
    public boolean isCanStartTrip() {
        return canStartTrip;
    }

    public void setCanStartTrip(boolean canStartTrip) {
        this.canStartTrip = canStartTrip;
    }

    public String getCanStartTripBy() {
        return canStartTripBy;
    }

    public void setCanStartTripBy(String canStartTripBy) {
        this.canStartTripBy = canStartTripBy;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getShiftStartTime() {
        return shiftStartTime;
    }

    public void setShiftStartTime(String shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    public String getShiftEndTime() {
        return shiftEndTime;
    }

    public void setShiftEndTime(String shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    public double getSourceLat() {
        return sourceLat;
    }

    public void setSourceLat(double sourceLat) {
        this.sourceLat = sourceLat;
    }

    public double getSourceLng() {
        return sourceLng;
    }

    public void setSourceLng(double sourceLng) {
        this.sourceLng = sourceLng;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    /**
     * Returns the stored list itself, not a copy; additions or removals by the caller change this
     * roster and its serialized form.
     */
    public ArrayList<Request> getRequests() {
        return requests;
    }

    /**
     * Accepts null, after which getRequests returns null instead of the initial empty list.
     */
    public void setRequests(ArrayList<Request> requests) {
        this.requests = requests;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setConventionalDevice(boolean conventionalDevice) {
        isConventionalDevice = conventionalDevice;
    }

    public void setConventionalChannel(String conventionalChannel) {
        this.conventionalChannel = conventionalChannel;
    }
}
