/*
 * Plain holder of one list row; its fields are set one by one through the setters and read back by
 * the list.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

/**
 * One row of the accept/decline list, filled by hand from an AssignedDutyForDriverApproval entry:
 * ids, plan name, first pickup, last drop, client, time, trip type and the plan itself.
 */
public class TripAcceptDeclineAdapterModel {

    /**
     * Identifies the acceptance record that an accept or decline answer refers to; it is separate
     * from planId.
     */
    private long acceptanceId;
    private long planId;
    private String planName;
    /**
     * Display text, stored as given and never parsed here.
     */
    private String dateTime;
    private String clientName;
    /**
     * First pickup and last drop of the plan, as display text.
     */
    private String source;
    private String destination;
    /**
     * Trip type kept as text, compared or shown by the caller.
     */
    private String tripType;
    /**
     * The setter stores the Plan reference as passed, so changes to that Plan are seen through
     * this row.
     */
    private Plan planDetails;

    public long getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(long acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public Plan getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(Plan planDetails) {
        this.planDetails = planDetails;
    }
}
