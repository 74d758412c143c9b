package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The vehicle allotted to a schedule or roster trip, read by hand from the "Vehicle" or
 * "VechileAlloted" object of the schedules response (Capacity, IsDelete, Id, RegNo, Name).
 */
public class Vehicle implements Serializable {

    @SerializedName("capacity")
    @Expose
    private int capacity;

    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("regNumber")
    @Expose
    private String regNumber;

    @SerializedName("name")
    @Expose
    private String name;

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
