/*
 * Gson-mapped route schedule: route id, name, direction and time, source and destination
 * coordinates, the allotted vehicle with its channels, path coordinates and stops. Uppercase JSON
 * keys such as SOURCELAT map onto same-named double fields, which read 0.0 when never set. The
 * list fields start empty and the getters hand back the live lists, so callers that add to them
 * change this Schedule directly.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Schedule implements Serializable {

    @SerializedName("routeId")
    @Expose
    String routeId;

    @SerializedName("routeName")
    @Expose
    String routeName;

    @SerializedName("direction")
    @Expose
    Direction direction;

    @SerializedName("routeTime")
    @Expose
    String routeTime;

    /**
     * Stored as raw doubles with no range check, so any value that is set or parsed is kept as it
     * is.
     */
    @SerializedName("SOURCELAT")
    @Expose
    double SOURCELAT;

    @SerializedName("SOURCELONG")
    @Expose
    double SOURCELONG;

    @SerializedName("DESTLAT")
    @Expose
    double DESTLAT;

    @SerializedName("DESTLONG")
    @Expose
    double DESTLONG;

    @SerializedName("allotedVehicle")
    @Expose
    Vehicle allotedVehicle;

    @SerializedName("vehicleChannel")
    @Expose
    String vehicleChannel;

    /**
     * Separate from vehicleChannel; the two are stored independently, and no code here links
     * either one to isConventionalDevice.
     */
    @SerializedName("ConventionalChannel")
    @Expose
    private String ConventionalChannel;

    @SerializedName("isConventionalDevice")
    @Expose
    private boolean isConventionalDevice;

    /**
     * Initialized empty, so a newly built Schedule returns an empty list instead of null, although
     * a setter can still replace it with null.
     */
    @SerializedName("PathCoordinates")
    @Expose
    ArrayList<LocationLatLng> PathCoordinates = new ArrayList<>();

    @SerializedName("stoppagges")
    @Expose
    ArrayList<Stoppagges> stoppagges = new ArrayList<>();


    public Vehicle getAllotedVehicle() {
        return allotedVehicle;
    }

    public void setAllotedVehicle(Vehicle allotedVehicle) {
        this.allotedVehicle = allotedVehicle;
    }


    public double getSOURCELAT() {
        return SOURCELAT;
    }

    public void setSOURCELAT(double SOURCELAT) {
        this.SOURCELAT = SOURCELAT;
    }

    public double getSOURCELONG() {
        return SOURCELONG;
    }

    public void setSOURCELONG(double SOURCELONG) {
        this.SOURCELONG = SOURCELONG;
    }

    public double getDESTLAT() {
        return DESTLAT;
    }

    public void setDESTLAT(double DESTLAT) {
        this.DESTLAT = DESTLAT;
    }

    public double getDESTLONG() {
        return DESTLONG;
    }

    public void setDESTLONG(double DESTLONG) {
        this.DESTLONG = DESTLONG;
    }

    public ArrayList<LocationLatLng> getPathCoordinates() {
        return PathCoordinates;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setPathCoordinates(ArrayList<LocationLatLng> pathCoordinates) {
        PathCoordinates = pathCoordinates;
    }

    public ArrayList<Stoppagges> getStoppagges() {
        return stoppagges;
    }

    /**
     * Follows the same sharing rule as setPathCoordinates: the list passed in is kept, not copied.
     */
    public void setStoppagges(ArrayList<Stoppagges> stoppagges) {
        this.stoppagges = stoppagges;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Independent of Route's own direction field, so setting one does not update the other.
     */
    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(String routeTime) {
        this.routeTime = routeTime;
    }

    /**
     * Returns the same field as getAllotedVehicle, so a change made through either accessor pair
     * is seen by both.
     */
    public Vehicle getVehicle() {
        return allotedVehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.allotedVehicle = vehicle;
    }

    public String getVehicleChannel() {
        return vehicleChannel;
    }

    public void setVehicleChannel(String vehicleChannel) {
        this.vehicleChannel = vehicleChannel;
    }

    /**
     * Defaults to false, so a schedule with no "isConventionalDevice" key reports false.
     */
    public boolean isConventionalDevice() {
        return isConventionalDevice;
    }

    public void setConventionalDevice(boolean conventionalDevice) {
        isConventionalDevice = conventionalDevice;
    }

    public String getConventionalChannel() {
        return ConventionalChannel;
    }

    public void setConventionalChannel(String conventionalChannel) {
        ConventionalChannel = conventionalChannel;
    }

}
