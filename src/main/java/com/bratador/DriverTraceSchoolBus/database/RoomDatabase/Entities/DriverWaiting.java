/*
 * Defines the Room table WaitingTable, with one row per employee the driver waits for. It holds
 * the start and end as text and the waited time as a nullable number. getId/getWaitingId,
 * getEmpId/getWaitEmpId and getWaitingTime/getWaitTime are alias pairs over the same three fields.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The time the driver waits for one employee. WaitEmpId is unique, so an employee has at most one
 * row. WaitTime is boxed because its column accepts NULL.
 */
@Entity(tableName = "WaitingTable", indices = {@Index(value = {"WaitEmpId"}, unique = true)})
public class DriverWaiting {

    // Room generates this key on insert when it is left at 0.
    @PrimaryKey(autoGenerate = true)
    private int WaitingId;

    // The unique index rejects a second row with the same value unless the DAO's conflict strategy
    // replaces or ignores it. Rows with a null WaitEmpId are not limited, because SQLite treats
    // NULLs as distinct in a unique index.
    private String WaitEmpId;

    private String StartTime;

    private String EndTime;

    private Double WaitTime;

    public int getId() {
        return WaitingId;
    }

    public void setId(int waitingId) {
        WaitingId = waitingId;
    }

    public int getWaitingId() {
        return WaitingId;
    }

    public void setWaitingId(int waitingId) {
        WaitingId = waitingId;
    }

    public String getEmpId() {
        return WaitEmpId;
    }

    public void setEmpId(String waitEmpId) {
        WaitEmpId = waitEmpId;
    }

    public String getWaitEmpId() {
        return WaitEmpId;
    }

    public void setWaitEmpId(String waitEmpId) {
        WaitEmpId = waitEmpId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public Double getWaitingTime() {
        return WaitTime;
    }

    public void setWaitingTime(Double waitTime) {
        WaitTime = waitTime;
    }

    public Double getWaitTime() {
        return WaitTime;
    }

    public void setWaitTime(Double waitTime) {
        WaitTime = waitTime;
    }
}
