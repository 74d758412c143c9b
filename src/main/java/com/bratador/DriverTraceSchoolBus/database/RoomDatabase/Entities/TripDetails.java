package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The trip sheet of an ended trip as JSON (TripData). TripSavedState is "no" until the server has
 * accepted the sheet and "yes" after.
 */
@Entity(tableName = "TripDetails")
public class TripDetails {

    @PrimaryKey(autoGenerate = true)
    private int Id;

    private String TripId;

    private String TripData;

    private String TripSavedState;

    private String timestamp;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getTripData() {
        return TripData;
    }

    public void setTripData(String tripData) {
        TripData = tripData;
    }

    public String getTripSavedState() {
        return TripSavedState;
    }

    public void setTripSavedState(String tripSavedState) {
        TripSavedState = tripSavedState;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
