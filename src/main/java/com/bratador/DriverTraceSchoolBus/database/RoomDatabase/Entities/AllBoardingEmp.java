package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether an employee of a trip and plan may board. freeToBoard is boxed because its column accepts
 * NULL: null means not decided, which reads differently from false.
 */
@Entity(tableName = "AllBoardingEmp")
public class AllBoardingEmp {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String emplyeeId;

    private Boolean freeToBoard;

    private String tripId;

    private String planId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmplyeeId() {
        return emplyeeId;
    }

    public void setEmplyeeId(String emplyeeId) {
        this.emplyeeId = emplyeeId;
    }

    public Boolean getFreeToBoard() {
        return freeToBoard;
    }

    public void setFreeToBoard(Boolean freeToBoard) {
        this.freeToBoard = freeToBoard;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
