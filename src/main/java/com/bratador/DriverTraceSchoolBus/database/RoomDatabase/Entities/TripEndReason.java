/*
 * Defines the Room table TripEndReasonTable, with one row per reason given for ending a trip.
 * TripId is an int, while RoutePlanId, ReasonId and ReasonType are text, so the reason's id is
 * compared as a string. The position and timestamp record where and when the trip ended, and
 * isSynced tracks sending.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The reason the driver gave for ending a trip, with where and when. isSynced turns true once it
 * has been sent.
 */
@Entity(tableName = "TripEndReasonTable")
public class TripEndReason {

    /**
     * Room generates this on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private int TripId;

    private String RoutePlanId;

    private String Reason;

    /**
     * Nothing here ties ReasonId to the Reason text. Both are stored as given, and either may be
     * null.
     */
    private String ReasonId;

    private String ReasonType;

    private double latitude;

    private double longitude;

    /**
     * This is INTEGER 0 or 1 in the table and false on a new object.
     */
    private boolean isSynced;

    private String timestamp;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public String getRoutePlanId() {
        return RoutePlanId;
    }

    public void setRoutePlanId(String routePlanId) {
        RoutePlanId = routePlanId;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getReasonId() {
        return ReasonId;
    }

    public void setReasonId(String reasonId) {
        ReasonId = reasonId;
    }

    public String getReasonType() {
        return ReasonType;
    }

    public void setReasonType(String reasonType) {
        ReasonType = reasonType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
