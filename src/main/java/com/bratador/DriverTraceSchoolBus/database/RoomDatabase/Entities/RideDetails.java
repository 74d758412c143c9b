/*
 * Defines the Room table RideDetails, with one row per ride started on the device. TripId,
 * RoutePlanId and both times are kept as text, so lookups compare strings; for example, TripId
 * "42" does not match "042". isAutomatic is reached through two alias pairs:
 * isAutomaticEnd/setAutomaticEnd and isAutomatic/setAutomatic.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A ride as started on this device: its trip and route plan, the ride data, start and end times and
 * whether it was ended automatically. RideSavedState is "no" until the ride is saved on the server.
 */
@Entity(tableName = "RideDetails")
public class RideDetails {

    /**
     * Room generates this on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private String TripId;

    private String RoutePlanId;

    private String RideData;

    /**
     * The code here only stores the text. The "no" state must be written by the caller, because a
     * new object holds null.
     */
    private String RideSavedState;

    private String RideStartTime;

    private String RideEndTime;

    /**
     * Room stores this as INTEGER 0 or 1, and it is false on a new object.
     */
    private boolean isAutomatic;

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

    public String getRoutePlanId() {
        return RoutePlanId;
    }

    public void setRoutePlanId(String routePlanId) {
        RoutePlanId = routePlanId;
    }

    public String getRideData() {
        return RideData;
    }

    public void setRideData(String rideData) {
        RideData = rideData;
    }

    public String getRideSavedState() {
        return RideSavedState;
    }

    public void setRideSavedState(String rideSavedState) {
        RideSavedState = rideSavedState;
    }

    public String getRideStartTime() {
        return RideStartTime;
    }

    public void setRideStartTime(String rideStartTime) {
        RideStartTime = rideStartTime;
    }

    public String getRideEndTime() {
        return RideEndTime;
    }

    public void setRideEndTime(String rideEndTime) {
        RideEndTime = rideEndTime;
    }

    public boolean isAutomaticEnd() {
        return isAutomatic;
    }

    public void setAutomaticEnd(boolean automatic) {
        isAutomatic = automatic;
    }

    public boolean isAutomatic() {
        return isAutomatic;
    }

    public void setAutomatic(boolean automatic) {
        isAutomatic = automatic;
    }
}
