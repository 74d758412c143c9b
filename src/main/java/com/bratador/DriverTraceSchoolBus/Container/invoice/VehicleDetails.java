/*
 * Carries one vehicle's identity, its driver, its garage location and its pricing inputs as a flat
 * Gson model, with each field bound to the JSON key in its @SerializedName and marked @Expose.
 * Getters and setters only read and write the fields, with no checks or conversions, so values
 * come and go exactly as the JSON gave them.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetails {


    /**
     * The six String fields stay null when their keys are absent from the JSON, so callers reading
     * them must handle null.
     */
    @SerializedName("VehicleName")
    @Expose
    private String vehicleName;
    @SerializedName("VehicleRegdNo")
    @Expose
    private String vehicleRegdNo;
    @SerializedName("VehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("VehicleCategory")
    @Expose
    private String vehicleCategory;
    /**
     * Pricing inputs are plain doubles that read as 0.0 when their keys are absent; nothing here
     * combines fixedPrice, fixedKm and costPerKm into a fare.
     */
    @SerializedName("FixedPrice")
    @Expose
    private double fixedPrice;
    @SerializedName("FixedKm")
    @Expose
    private double fixedKm;
    @SerializedName("CostPerKm")
    @Expose
    private double costPerKm;
    @SerializedName("EscortCost")
    @Expose
    private double escortCost;
    @SerializedName("DriverName")
    @Expose
    private String driverName;
    @SerializedName("GarageAddress")
    @Expose
    private String garageAddress;
    /**
     * Latitude and longitude default to 0.0 when missing, which is itself a valid coordinate, so a
     * missing garage position cannot be detected from these values alone.
     */
    @SerializedName("GarageLat")
    @Expose
    private double garageLat;
    @SerializedName("GarageLong")
    @Expose
    private double garageLong;

    public String getVehicleName() {
        return vehicleName;
    }

    /**
     * Setters accept any value, including null or negative numbers, and overwrite the field
     * without validation.
     */
    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleRegdNo() {
        return vehicleRegdNo;
    }

    public void setVehicleRegdNo(String vehicleRegdNo) {
        this.vehicleRegdNo = vehicleRegdNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public double getFixedKm() {
        return fixedKm;
    }

    public void setFixedKm(double fixedKm) {
        this.fixedKm = fixedKm;
    }

    public double getCostPerKm() {
        return costPerKm;
    }

    public void setCostPerKm(double costPerKm) {
        this.costPerKm = costPerKm;
    }

    public double getEscortCost() {
        return escortCost;
    }

    public void setEscortCost(double escortCost) {
        this.escortCost = escortCost;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getGarageAddress() {
        return garageAddress;
    }

    public void setGarageAddress(String garageAddress) {
        this.garageAddress = garageAddress;
    }

    public double getGarageLat() {
        return garageLat;
    }

    public void setGarageLat(double garageLat) {
        this.garageLat = garageLat;
    }

    public double getGarageLong() {
        return garageLong;
    }

    public void setGarageLong(double garageLong) {
        this.garageLong = garageLong;
    }

}
