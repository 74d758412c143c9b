package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stop reached or skipped during a trip, with the employees of that stop as a comma list.
 * isSynced is 0 until the server has the row.
 */
@Entity(tableName = "ReachedStops")
public class ReachedStops {

    @PrimaryKey(autoGenerate = true)
    private int TriggerID;

    private int TripId;

    private String StopEmployees;

    private double latitude;

    private double longitude;

    private boolean IsSkipped;

    private String timestamp;

    private int isSynced;

    public int getTriggerId() {
        return TriggerID;
    }

    public void setTriggerId(int triggerID) {
        TriggerID = triggerID;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public String getStopEmployee() {
        return StopEmployees;
    }

    public void setStopEmployee(String stopEmployees) {
        StopEmployees = stopEmployees;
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
        return IsSkipped;
    }

    public void setSkiped(boolean skipped) {
        IsSkipped = skipped;
    }

    public String getTimeStamp() {
        return timestamp;
    }

    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int synced) {
        isSynced = synced;
    }
}
