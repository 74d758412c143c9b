/*
 * Holds a driver's id, name, image URL and phone, each with a plain getter and setter that only
 * assign. DriverId is a float, so ids above 16,777,216 may be rounded.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class Driver {

    private  float DriverId;
    private String DriverName;
    private String ImageUrl;
    private String DriverPhone;

    public float getDriverId() {
        return DriverId;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
    public String getDriverPhone() {
        return DriverPhone;
    }
    public void setDriverId(float driverId) {
        DriverId = driverId;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setDriverPhone(String driverPhone) {
        DriverPhone = driverPhone;
    }
}
