/*
 * Maps one additional charge to and from JSON through Gson. Each @SerializedName gives the exact
 * key matched, so a Java field can be renamed without changing the JSON, while editing a key
 * string changes which key is read. Getters and setters only store and return values.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllAdditional {

    @SerializedName("AdditionalAmount")
    @Expose
    private double additionalAmount;
    @SerializedName("AdditionalId")
    @Expose
    private long additionalId;
    @SerializedName("AdditionalName")
    @Expose
    private String additionalName;
    @SerializedName("TarrifId")
    @Expose
    private long tarrifId;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives (a string, number, map or
     * list) and callers must check its runtime type.
     */
    @SerializedName("TarrifName")
    @Expose
    private Object tarrifName;

    public String getAdditionalName() {
        return additionalName;
    }

    public void setAdditionalName(String additionalName) {
        this.additionalName = additionalName;
    }

    public double getAdditionalAmount() {
        return additionalAmount;
    }

    public void setAdditionalAmount(double additionalAmount) {
        this.additionalAmount = additionalAmount;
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

    public long getAdditionalId() {
        return additionalId;
    }

    public void setAdditionalId(long additionalId) {
        this.additionalId = additionalId;
    }

}
