/*
 * Defines the Room table geofence_location_record, with one row per geofence entry in a trip and a
 * plain getter and setter for each column. The timestamp is kept as text in whatever format the
 * caller writes. Latitude and longitude are NOT NULL doubles that read 0.0 if never set.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A geofence entered during a trip: its name, position and the time it was recorded.
 */
@Entity(tableName = "geofence_location_record")
public class GeofenceLocationRecord {

    /**
     * Room assigns a new id when this value is 0 at insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int tripId;

    private String name;

    private double latitude;

    private double longitude;

    private String timestamp;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
