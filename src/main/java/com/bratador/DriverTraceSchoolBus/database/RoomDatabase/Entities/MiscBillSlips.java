/*
 * Holds one bill slip as a mutable record: the trip it belongs to, a path to its image, an int
 * bill type, a location name and an amount. All fields are private, and each has a getter and
 * setter with no checks.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

public class MiscBillSlips {

    private int id;

    private String tripId;
    private String imagePath;
    private int billType;
    private String locationName;
    /**
     * Kept as text, so no parsing, rounding or range check happens here.
     */
    private String billAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }
}
