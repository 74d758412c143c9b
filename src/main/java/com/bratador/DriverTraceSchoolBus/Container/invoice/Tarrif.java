/*
 * Maps a tariff from JSON through Gson: its id and name, client and vendor links, a vehicle
 * category id, two post amounts, and lists of AllSlab and AllAdditional entries. ResObj holds one
 * of these in its tarrif field, and each AllSlab and AllAdditional carries its own tarrifId and
 * tarrifName. Getters return the stored lists themselves, so a caller that edits a returned list
 * changes this tariff.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Tarrif {

    @SerializedName("TarrifId")
    @Expose
    private long tarrifId;
    @SerializedName("TarrifName")
    @Expose
    private String tarrifName;
    @SerializedName("ClientId")
    @Expose
    private long clientId;
    /**
     * ClientName, ClientIds and VendorName are typed Object, so Gson stores whatever JSON value
     * arrives (a string, number, map, list or null) and callers must check its type.
     */
    @SerializedName("ClientName")
    @Expose
    private Object clientName;
    @SerializedName("VendorId")
    @Expose
    private long vendorId;
    @SerializedName("ClientIds")
    @Expose
    private Object clientIds;
    @SerializedName("VendorName")
    @Expose
    private Object vendorName;
    @SerializedName("VehicleCatagoryId")
    @Expose
    private long vehicleCatagoryId;
    @SerializedName("Post_KM_Amount")
    @Expose
    private double postKMAmount;
    @SerializedName("Post_Hour_Amount")
    @Expose
    private double postHourAmount;
    /**
     * Starts as an empty list, so when the key is absent the getter returns an empty list; an
     * explicit JSON null, or null passed to setAllSlab, still leaves the field null.
     */
    @SerializedName("AllSlab")
    @Expose
    private List<AllSlab> allSlab = new ArrayList<>();
    @SerializedName("AllAdditionals")
    @Expose
    private List<AllAdditional> allAdditionals = new ArrayList<>();

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public Object getClientIds() {
        return clientIds;
    }

    public void setClientIds(Object clientIds) {
        this.clientIds = clientIds;
    }

    public long getVehicleCatagoryId() {
        return vehicleCatagoryId;
    }

    public void setVehicleCatagoryId(long vehicleCatagoryId) {
        this.vehicleCatagoryId = vehicleCatagoryId;
    }

    public String getTarrifName() {
        return tarrifName;
    }

    public void setTarrifName(String tarrifName) {
        this.tarrifName = tarrifName;
    }

    public double getPostKMAmount() {
        return postKMAmount;
    }

    public void setPostKMAmount(double postKMAmount) {
        this.postKMAmount = postKMAmount;
    }

    public double getPostHourAmount() {
        return postHourAmount;
    }

    public void setPostHourAmount(double postHourAmount) {
        this.postHourAmount = postHourAmount;
    }

    public List<AllSlab> getAllSlab() {
        return allSlab;
    }

    public void setAllSlab(List<AllSlab> allSlab) {
        this.allSlab = allSlab;
    }

    public Object getVendorName() {
        return vendorName;
    }

    public void setVendorName(Object vendorName) {
        this.vendorName = vendorName;
    }

    public Object getClientName() {
        return clientName;
    }

    public void setClientName(Object clientName) {
        this.clientName = clientName;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public long getTarrifId() {
        return tarrifId;
    }

    public void setTarrifId(long tarrifId) {
        this.tarrifId = tarrifId;
    }

    public List<AllAdditional> getAllAdditionals() {
        return allAdditionals;
    }

    public void setAllAdditionals(List<AllAdditional> allAdditionals) {
        this.allAdditionals = allAdditionals;
    }

}
