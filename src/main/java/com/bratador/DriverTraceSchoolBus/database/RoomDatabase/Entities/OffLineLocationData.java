/*
 * Defines the Room table OffLineLocationData, with one row per position captured while offline.
 * Each row carries its RouteId and TripType alongside TripId. The time column is NOT NULL because
 * of @NonNull. getTriptype/setTriptype and getTripType/setTripType are two names for the one
 * TripType field.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A position recorded while the device was offline, with the trip, route and trip type it belongs to.
 */
@Entity(tableName = "OffLineLocationData")
public class OffLineLocationData {

    /**
     * Room assigns the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private double Latitude;

    private double Longitude;

    @NonNull
    private String time;

    private int difference;

    private int TripId;

    private int RouteId;

    private int TripType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    @NonNull
    public String getTime() {
        return time;
    }

    public void setTime(@NonNull String time) {
        this.time = time;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public int getRouteId() {
        return RouteId;
    }

    public void setRouteId(int routeId) {
        RouteId = routeId;
    }

    public int getTriptype() {
        return TripType;
    }

    public void setTriptype(int tripType) {
        TripType = tripType;
    }

    public int getTripType() {
        return TripType;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }
}
