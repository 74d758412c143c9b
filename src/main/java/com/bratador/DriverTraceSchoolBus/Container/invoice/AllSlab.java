/*
 * Maps one tariff slab from JSON through Gson: its name, id, amount, hours and kilometres, a
 * default flag, and the id and name of its tariff. The fields are private and keyed by
 * @SerializedName, so keys such as IsDefault stay fixed even if Java names change. A Tarrif holds
 * a list of these in its allSlab field.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSlab {

    /**
     * Gson only sets fields whose keys are present, so a missing IsDefault leaves false and a
     * missing numeric key leaves 0.
     */
    @SerializedName("IsDefault")
    @Expose
    private boolean isDefault;
    @SerializedName("SlabAmount")
    @Expose
    private double slabAmount;
    @SerializedName("SlabHours")
    @Expose
    private double slabHours;
    @SerializedName("SlabId")
    @Expose
    private long slabId;
    @SerializedName("SlabKm")
    @Expose
    private double slabKm;
    @SerializedName("SlabName")
    @Expose
    private String slabName;
    @SerializedName("TarrifId")
    @Expose
    private long tarrifId;
    /**
     * Typed Object, so Gson stores any JSON value here, while Tarrif reads the same key as a
     * String.
     */
    @SerializedName("TarrifName")
    @Expose
    private Object tarrifName;

    /**
     * Named isIsDefault because the field itself starts with is; bean tools read this getter as a
     * property named isDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getSlabName() {
        return slabName;
    }

    public void setSlabName(String slabName) {
        this.slabName = slabName;
    }

    public double getSlabHours() {
        return slabHours;
    }

    public void setSlabHours(double slabHours) {
        this.slabHours = slabHours;
    }

    public double getSlabKm() {
        return slabKm;
    }

    public void setSlabKm(double slabKm) {
        this.slabKm = slabKm;
    }

    public double getSlabAmount() {
        return slabAmount;
    }

    public void setSlabAmount(double slabAmount) {
        this.slabAmount = slabAmount;
    }

    public long getTarrifId() {
        return tarrifId;
    }

    public void setTarrifId(long tarrifId) {
        this.tarrifId = tarrifId;
    }

    public Object getTarrifName() {
        return tarrifName;
    }

    public void setTarrifName(Object tarrifName) {
        this.tarrifName = tarrifName;
    }

    public long getSlabId() {
        return slabId;
    }

    public void setSlabId(long slabId) {
        this.slabId = slabId;
    }

}
