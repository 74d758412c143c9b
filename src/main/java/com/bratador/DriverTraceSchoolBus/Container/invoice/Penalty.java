/*
 * Maps one penalty entry from JSON through Gson: an amount, a flag for whether that amount is
 * fixed, a type string, an id and a free-form description.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Penalty {

    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("IsFixedAmount")
    @Expose
    private boolean isFixedAmount;
    /**
     * Declared Object, so Gson fills it with whatever JSON value the key carries, and callers must
     * check its runtime type before use.
     */
    @SerializedName("PenaltyDescription")
    @Expose
    private Object penaltyDescription;
    @SerializedName("PenaltyId")
    @Expose
    private long penaltyId;
    @SerializedName("PenaltyType")
    @Expose
    private String penaltyType;

    public long getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(long penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getPenaltyType() {
        return penaltyType;
    }

    public void setPenaltyType(String penaltyType) {
        this.penaltyType = penaltyType;
    }

    public Object getPenaltyDescription() {
        return penaltyDescription;
    }

    public void setPenaltyDescription(Object penaltyDescription) {
        this.penaltyDescription = penaltyDescription;
    }

    /**
     * Named isIsFixedAmount because the field already begins with is; bean tools read this as a
     * property named isFixedAmount.
     */
    public boolean isIsFixedAmount() {
        return isFixedAmount;
    }

    public void setIsFixedAmount(boolean isFixedAmount) {
        this.isFixedAmount = isFixedAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

}
