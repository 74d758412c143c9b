/*
 * Defines the Room table AllLocationData, with one row per recorded point of a trip. time, the
 * only String column, is marked @NonNull, so an insert with a null time fails. The primitive
 * columns always hold a value, which is 0 when unset.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recorded position of a running trip. isSynced is 0 until the point has been uploaded with
 * the trip path.
 */
@Entity(tableName = "AllLocationData")
public class LocationUpdate {

    /**
     * Room generates this key on insert when it is 0, and the ids follow insert order.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private double Latitude;

    private double Longitude;

    @NonNull
    private String time;

    private int difference;

    private int TripId;

    /**
     * This is 0 on a new object. It is an int, so states other than 0 and 1 can be stored.
     */
    private int isSynced;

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

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int synced) {
        isSynced = synced;
    }
}
