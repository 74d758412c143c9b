package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stop reached or skipped during a trip, with the employees of that stop as a comma list.
 * isSynced is 0 until the server has the row.
 */
@Entity(tableName = "ReachedStops")
public class ReachedStops {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "TriggerID")
    private int triggerId;

    private int TripId;

    @ColumnInfo(name = "StopEmployees")
    private String stopEmployee;

    private double latitude;

    private double longitude;

    @ColumnInfo(name = "IsSkipped")
    private boolean isSkiped;

    @ColumnInfo(name = "timestamp")
    private String timeStamp;

    private int isSynced;

    public int getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(int triggerID) {
        triggerId = triggerID;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public String getStopEmployee() {
        return stopEmployee;
    }

    public void setStopEmployee(String stopEmployees) {
        stopEmployee = stopEmployees;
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

    public boolean isSkiped() {
        return isSkiped;
    }

    public void setSkiped(boolean skipped) {
        isSkiped = skipped;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timestamp) {
        this.timeStamp = timestamp;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int synced) {
        isSynced = synced;
    }
}
