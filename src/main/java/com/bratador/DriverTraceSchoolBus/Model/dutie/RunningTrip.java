/*
 * Holds one entry of the RunningTrips list in the duties response, mapped by Gson from PascalCase
 * JSON keys through @SerializedName. It carries the same keys as DutiesAssingedHoldModel except
 * isUnlocked and PlanEndTime, but reads TripType, PlanId and PlanDirection as Long rather than
 * String. Each field is boxed, so a key missing from the JSON leaves null. The getters and setters
 * pass values through unchanged, and toString renders every field.
 */
package com.bratador.DriverTraceSchoolBus.Model.dutie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RunningTrip implements Serializable {
    /**
     * Versions this class's Java serialized form separately from DutiesAssingedHoldModel.
     * Instances serialized under another value fail to deserialize.
     */
    private final static long serialVersionUID = 2909864973445154439L;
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
     * Typed Long, unlike the String field with the same key in DutiesAssingedHoldModel. Gson
     * therefore needs a JSON number or numeric string here, and text such as a word makes the
     * whole response fail to parse.
     */
    @SerializedName("TripType")
    @Expose
    private Long tripType;
    /**
     * Uses the same Long typing as tripType. A planId value with a fraction, such as 1.5, or one
     * beyond the long range also fails to parse.
     */
    @SerializedName("PlanId")
    @Expose
    private Long planId;
    @SerializedName("PlanName")
    @Expose
    private String planName;
    /**
     * Also Long here, while planDirectionDescription stays text, so the numeric code and its
     * description arrive as separate fields.
     */
    @SerializedName("PlanDirection")
    @Expose
    private Long planDirection;
    @SerializedName("PlanDirectionDescription")
    @Expose
    private String planDirectionDescription;
    @SerializedName("PlanType")
    @Expose
    private Long planType;
    @SerializedName("PlanTypeDescription")
    @Expose
    private String planTypeDescription;
    /**
     * Date and time values stay as the raw strings received. Nothing in this class parses or
     * validates them, so callers handle any formatting.
     */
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
     * Boxed flags may be null when the key is absent, so check for null before unboxing.
     */
    @SerializedName("IsRunning")
    @Expose
    private Boolean isRunning;
    @SerializedName("IsOnHold")
    @Expose
    private Boolean isOnHold;
    /**
     * Boxed like the rest, so a running trip whose JSON has no HoldId reports null rather than
     * zero.
     */
    @SerializedName("HoldId")
    @Expose
    private Long holdId;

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

    public Long getTripType() {
        return tripType;
    }

    public void setTripType(Long tripType) {
        this.tripType = tripType;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Long getPlanDirection() {
        return planDirection;
    }

    public void setPlanDirection(Long planDirection) {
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

    @Override
    public String toString() {
        // Wraps String fields in single quotes and prints numbers and booleans bare; string
        // concatenation turns a null field into the text null. For example, companyName "A" and
        // tripId 7 with all else null give RunningTrip{companyName='A', branchName='null',
        // vendorName='null', tripId=7, tripType=null, ...}.
        return "RunningTrip{" +
                "companyName='" + companyName + '\'' +
                ", branchName='" + branchName + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", tripId=" + tripId +
                ", tripType=" + tripType +
                ", planId=" + planId +
                ", planName='" + planName + '\'' +
                ", planDirection=" + planDirection +
                ", planDirectionDescription='" + planDirectionDescription + '\'' +
                ", planType=" + planType +
                ", planTypeDescription='" + planTypeDescription + '\'' +
                ", planDateTime='" + planDateTime + '\'' +
                ", planStartTime='" + planStartTime + '\'' +
                ", canStartBefore='" + canStartBefore + '\'' +
                ", planSource='" + planSource + '\'' +
                ", planDestination='" + planDestination + '\'' +
                ", isRunning=" + isRunning +
                ", isOnHold=" + isOnHold +
                ", holdId=" + holdId +
                '}';
    }
}
