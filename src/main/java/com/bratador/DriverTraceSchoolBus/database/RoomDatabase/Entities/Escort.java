/*
 * Defines the Room table Escort, with one row per escort assignment linked to a schedule and a
 * trip. TripId, EscortSavedState and timestamp are stored as text, so comparisons against them are
 * string comparisons. EscortId and ScheduleId are NOT NULL integer columns that read 0 when never
 * set.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The escort assigned to a trip and whether the escort's attendance has been sent
 * (EscortSavedState).
 */
@Entity(tableName = "Escort")
public class Escort {

    /**
     * Room generates this row key when it is left at 0. It is separate from EscortId, and EscortId
     * has no unique constraint, so one escort can appear in several rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    private int EscortId;

    private String EscortName;

    private String EscortCode;

    private int ScheduleId;

    private String TripId;

    /**
     * The code fixes no values here, so any text, or null, can be stored.
     */
    private String EscortSavedState;

    private String timestamp;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getEscortId() {
        return EscortId;
    }

    public void setEscortId(int escortId) {
        EscortId = escortId;
    }

    public String getEscortName() {
        return EscortName;
    }

    public void setEscortName(String escortName) {
        EscortName = escortName;
    }

    public String getEscortCode() {
        return EscortCode;
    }

    public void setEscortCode(String escortCode) {
        EscortCode = escortCode;
    }

    public int getScheduleId() {
        return ScheduleId;
    }

    public void setScheduleId(int scheduleId) {
        ScheduleId = scheduleId;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getEscortSavedState() {
        return EscortSavedState;
    }

    public void setEscortSavedState(String escortSavedState) {
        EscortSavedState = escortSavedState;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
