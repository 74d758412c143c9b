/*
 * Defines the Room table Shuttle_attendance, with one row per count logged during a shuttle trip.
 * Each column takes its field name except the two counts, which @ColumnInfo renames. SQL must
 * therefore use Boarding_Count and Deboarding_Count, while Java uses boardingcount and
 * deboardingCount.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Boarding and deboarding counts of a shuttle trip at one place and time, kept until synced.
 */
@Entity(tableName = "Shuttle_attendance")
public class ShuttleAttendance {

    /**
     * Room generates the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private int TripId;

    private double latitude;

    private double longitude;

    /**
     * This boolean sits beside two counts, and the code does not tie it to which count is
     * non-zero. A row may hold both counts whatever this flag says.
     */
    private boolean isBoarding;

    private String logTime;

    @ColumnInfo(name = "Boarding_Count")
    private int boardingcount;

    @ColumnInfo(name = "Deboarding_Count")
    private int deboardingCount;

    /**
     * Room stores this as INTEGER 0 or 1. It is false on a new object, so new rows start unsynced.
     */
    private boolean isSynced;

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

    public boolean isBoarding() {
        return isBoarding;
    }

    public void setBoarding(boolean boarding) {
        isBoarding = boarding;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public int getBoardingcount() {
        return boardingcount;
    }

    public void setBoardingcount(int boardingCount) {
        boardingcount = boardingCount;
    }

    public int getDeboardingCount() {
        return deboardingCount;
    }

    public void setDeboardingCount(int deboardingCount) {
        this.deboardingCount = deboardingCount;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
