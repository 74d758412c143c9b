/*
 * Summary of one trip for a trip sheet: the date and times, halt, overspeed and distance figures
 * kept as strings, lists of present and absent employees, speed details, and spot-rental and
 * on-hold flags. Lists are stored by reference, so changes the caller makes to them remain visible
 * here.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import java.util.List;

public class TripSheetPojo {
    private String tripId;
    private String tripDate;
    private String startTime;
    private String endTime;
    /**
     * Held as a String, so any arithmetic on halt time, overspeeding or distance needs parsing,
     * and the value may be null or non-numeric.
     */
    private String haltTimeInSec;
    private String overSpeeding;
    private String distanceTravelled;
    /**
     * Present and absent employees are kept in two separate lists, and nothing here checks that an
     * employee appears in only one of them.
     */
    private List<EmployeeDtlsPojo> lstPresentEmployeeDtls;
    private List<EmployeeDtlsPojo> lstAbsentEmployeeDtls;
    private List<SpeedDtlsPojo> speedDtls;
    private boolean isSpotRental;
    private boolean isTripOnHold;

    /**
     * Leaves every string and list null and both flags false, so the object must be filled through
     * the setters.
     */
    public TripSheetPojo() {
    }

    /**
     * isSpotRental and isTripOnHold are not parameters here, so they stay false unless their
     * setters are called after construction.
     */
    public TripSheetPojo(String tripId, String tripDate, String startTime, String endTime, String haltTimeInSec, String overSpeeding, String distanceTravelled,
                         List<EmployeeDtlsPojo> lstPresentEmployeeDtls, List<EmployeeDtlsPojo> lstAbsentEmployeeDtls,  List<SpeedDtlsPojo> speedDtls) {
        this.tripId = tripId;
        this.tripDate = tripDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.haltTimeInSec = haltTimeInSec;
        this.overSpeeding = overSpeeding;
        this.distanceTravelled = distanceTravelled;
        this.lstPresentEmployeeDtls = lstPresentEmployeeDtls;
        this.lstAbsentEmployeeDtls = lstAbsentEmployeeDtls;
        this.speedDtls = speedDtls;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHaltTimeInSec() {
        return haltTimeInSec;
    }

    public void setHaltTimeInSec(String haltTimeInSec) {
        this.haltTimeInSec = haltTimeInSec;
    }

    public String getOverSpeeding() {
        return overSpeeding;
    }

    public void setOverSpeeding(String overSpeeding) {
        this.overSpeeding = overSpeeding;
    }

    public String getDistanceTravelled() {
        return distanceTravelled;
    }

    public void setDistanceTravelled(String distanceTravelled) {
        this.distanceTravelled = distanceTravelled;
    }

    public List<EmployeeDtlsPojo> getLstPresentEmployeeDtls() {
        return lstPresentEmployeeDtls;
    }

    public void setLstPresentEmployeeDtls(List<EmployeeDtlsPojo> lstPresentEmployeeDtls) {
        this.lstPresentEmployeeDtls = lstPresentEmployeeDtls;
    }

    public List<SpeedDtlsPojo> getSpeedDtls() {
        return speedDtls;
    }

    public void setSpeedDtls(List<SpeedDtlsPojo> speedDtls) {
        this.speedDtls = speedDtls;
    }

    public List<EmployeeDtlsPojo> getLstAbsentEmployeeDtls() {
        return lstAbsentEmployeeDtls;
    }

    public void setLstAbsentEmployeeDtls(List<EmployeeDtlsPojo> lstAbsentEmployeeDtls) {
        this.lstAbsentEmployeeDtls = lstAbsentEmployeeDtls;
    }

    public boolean isSpotRental() {
        return isSpotRental;
    }

    /**
     * The setter name drops the "is" prefix: setSpotRental writes isSpotRental.
     */
    public void setSpotRental(boolean spotRental) {
        isSpotRental = spotRental;
    }

    /**
     * Returns false for any trip sheet that has not received setTripOnHold(true).
     */
    public boolean isTripOnHold() {
        return isTripOnHold;
    }

    public void setTripOnHold(boolean tripOnHold) {
        isTripOnHold = tripOnHold;
    }
}
