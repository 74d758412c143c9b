/*
 * Defines the Room table TripStops, with one row per stop of a trip. Three flags record its
 * progress and a timestamp records the latest change. The flags are independent booleans, so the
 * code allows any mix, for example a stop that is both skipped and reached, and keeping them
 * consistent is up to the callers. ETA has two alias accessor pairs, getEta/setEta and
 * getETA/setETA.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stop of a trip and its progress: arrived, reached or skipped, and the time of the last change.
 */
@Entity(tableName = "TripStops")
public class TripStops {

    /**
     * Room assigns the id when it is 0 at insert. It is distinct from StopId, so the same stop can
     * appear in rows of several trips.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private int TripId;

    private int StopId;

    private String StopName;

    private double latitude;

    private double longitude;

    /**
     * The column is named IsSkipped, while isStopArrived and isStopReached keep their field names
     * as column names.
     */
    @ColumnInfo(name = "IsSkipped")
    private boolean isSkipped;

    private boolean isStopArrived;

    private boolean isStopReached;

    private String timestamp;

    private String StopAddress;

    /**
     * This is text, so the code sets no time format for the estimate.
     */
    private String ETA;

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

    public int getStopId() {
        return StopId;
    }

    public void setStopId(int stopId) {
        StopId = stopId;
    }

    public String getStopName() {
        return StopName;
    }

    public void setStopName(String stopName) {
        StopName = stopName;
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

    public boolean isSkipped() {
        return isSkipped;
    }

    public void setSkipped(boolean skipped) {
        isSkipped = skipped;
    }

    public boolean isStopArrived() {
        return isStopArrived;
    }

    public void setStopArrived(boolean stopArrived) {
        isStopArrived = stopArrived;
    }

    public boolean isStopReached() {
        return isStopReached;
    }

    public void setStopReached(boolean stopReached) {
        isStopReached = stopReached;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getStopAddress() {
        return StopAddress;
    }

    public void setStopAddress(String stopAddress) {
        StopAddress = stopAddress;
    }

    public String getEta() {
        return ETA;
    }

    public void setEta(String eta) {
        ETA = eta;
    }

    public String getETA() {
        return ETA;
    }

    public void setETA(String eta) {
        ETA = eta;
    }
}
