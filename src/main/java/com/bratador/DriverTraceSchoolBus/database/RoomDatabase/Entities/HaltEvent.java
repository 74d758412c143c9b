/*
 * Defines the Room table halt_event, with one row per halt of the vehicle in a trip. The start and
 * end are stored as strings and the length as a separate int, and the code here does not keep
 * duration in step with the two times. Whoever writes the row sets all three.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A halt of the vehicle during a trip: where, from when to when and for how many seconds. isSynced
 * turns true once the server has acknowledged the halt.
 */
@Entity(tableName = "halt_event")
public class HaltEvent {

    /**
     * Room generates this on insert when it is left at 0. The id is the handle for updating the
     * row later.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int tripId;

    private String address;

    private double latitude;

    private double longitude;

    private String haltStartTime;

    private String haltEndTime;

    private int duration;

    /**
     * Room stores this as INTEGER 0 or 1, and it is false on a new object, so a fresh halt counts
     * as not yet acknowledged.
     */
    private boolean isSynced;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getHaltStartTime() {
        return haltStartTime;
    }

    public void setHaltStartTime(String haltStartTime) {
        this.haltStartTime = haltStartTime;
    }

    public String getHaltEndTime() {
        return haltEndTime;
    }

    public void setHaltEndTime(String haltEndTime) {
        this.haltEndTime = haltEndTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
