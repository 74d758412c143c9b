/*
 * Holds one trip entry from the duties response. Gson fills it from a JSON object, and
 * @SerializedName maps each PascalCase key onto a field. DutiesModel.ResObj uses this type for
 * both its DutiesAssinged and HoldedTrips lists, so assigned and held trips share one shape. Every
 * field is a reference type, so a key missing from the JSON leaves its field null and each getter
 * may return null. Apart from isUnlocked and planEndTime, each field has a plain getter and setter
 * pair with no checks or conversions.
 */
package com.bratador.DriverTraceSchoolBus.Model.dutie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DutiesAssingedHoldModel implements Serializable {
    /**
     * Fixes the Java serialization version, so changing it makes instances serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = -7121743640810698643L;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("VendorName")
    @Expose
    private String vendorName;
    @SerializedName("TripId")
    @Expose
    private Long tripId;
    /**
     * Kept as text here, as are PlanId and PlanDirection, although RunningTrip reads these keys as
     * Long. Gson accepts a JSON number for a String field and stores its text.
     */
    @SerializedName("TripType")
    @Expose
    private String tripType;
    @SerializedName("PlanId")
    @Expose
    private String planId;
    @SerializedName("PlanName")
    @Expose
    private String planName;
    @SerializedName("PlanDirection")
    @Expose
    private String planDirection;
    @SerializedName("PlanDirectionDescription")
    @Expose
    private String planDirectionDescription;
    @SerializedName("PlanType")
    @Expose
    private Long planType;
    @SerializedName("PlanTypeDescription")
    @Expose
    private String planTypeDescription;
    @SerializedName("PlanDateTime")
    @Expose
    private String planDateTime;
    @SerializedName("PlanStartTime")
    @Expose
    private String planStartTime;
    @SerializedName("CanStartBefore")
    @Expose
    private String canStartBefore;
    @SerializedName("PlanSource")
    @Expose
    private String planSource;
    @SerializedName("PlanDestination")
    @Expose
    private String planDestination;
    /**
     * These flags are boxed, so an absent key yields null. Unboxing the result of getIsRunning or
     * getIsOnHold into a boolean without a null check throws NullPointerException.
     */
    @SerializedName("IsRunning")
    @Expose
    private Boolean isRunning;
    @SerializedName("IsOnHold")
    @Expose
    private Boolean isOnHold;
    @SerializedName("HoldId")
    @Expose
    private Long holdId;
    /**
     * Unlike every other key in this class, this JSON key starts with a lowercase letter. Gson
     * matches keys exactly, so a response that sends IsUnlocked leaves this field null.
     */
    @SerializedName("isUnlocked")
    @Expose
    private Boolean isUnlocked;
    /**
     * Nothing in this class assigns planEndTime, so it only holds what deserialization supplied,
     * or null.
     */
    @SerializedName("PlanEndTime")
    @Expose
    private String planEndTime;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Long getTripId() {
        return tripId;
    }

    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDirection() {
        return planDirection;
    }

    public void setPlanDirection(String planDirection) {
        this.planDirection = planDirection;
    }

    public String getPlanDirectionDescription() {
        return planDirectionDescription;
    }

    public void setPlanDirectionDescription(String planDirectionDescription) {
        this.planDirectionDescription = planDirectionDescription;
    }

    public Long getPlanType() {
        return planType;
    }

    public void setPlanType(Long planType) {
        this.planType = planType;
    }

    public String getPlanTypeDescription() {
        return planTypeDescription;
    }

    public void setPlanTypeDescription(String planTypeDescription) {
        this.planTypeDescription = planTypeDescription;
    }

    public String getPlanDateTime() {
        return planDateTime;
    }

    public void setPlanDateTime(String planDateTime) {
        this.planDateTime = planDateTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getCanStartBefore() {
        return canStartBefore;
    }

    public void setCanStartBefore(String canStartBefore) {
        this.canStartBefore = canStartBefore;
    }

    public String getPlanSource() {
        return planSource;
    }

    public void setPlanSource(String planSource) {
        this.planSource = planSource;
    }

    public String getPlanDestination() {
        return planDestination;
    }

    public void setPlanDestination(String planDestination) {
        this.planDestination = planDestination;
    }

    public Boolean getIsRunning() {
        return isRunning;
    }

    public void setIsRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    public Boolean getIsOnHold() {
        return isOnHold;
    }

    public void setIsOnHold(Boolean isOnHold) {
        this.isOnHold = isOnHold;
    }

    public Long getHoldId() {
        return holdId;
    }

    public void setHoldId(Long holdId) {
        this.holdId = holdId;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    /**
     * Takes a primitive boolean that is autoboxed on assignment, so this setter can never store
     * null. Only a missing or null JSON value leaves the field null.
     */
    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    /**
     * Uses the is-prefix rather than the get-prefix of the other accessors and returns the boxed
     * value, so it can be null as described on the field.
     */
    public Boolean isUnlocked() {
        return isUnlocked;
    }
}
