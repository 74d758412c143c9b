/*
 * Setter-only Gson model of one trip-sheet employee. Pickup and drop points and times are sent as
 * text, along with the waiting time; a field that is never set stays null.
 */
package com.bratador.DriverTraceSchoolBus.Container;

/**
 * One employee of the trip sheet (lstPresentEmployeeDtls / lstAbsentEmployeeDtls of TripSheetV3).
 * Gson writes the field names as the JSON keys; every value is text.
 */
public class EmployeeDtlsPojo {

    private String employeeId;
    /**
     * Coordinates are held as text, so the caller chooses their formatting, such as the number of
     * decimals.
     */
    private String pickupLatitude;
    private String pickupLongitude;
    private String dropLatitude;
    private String dropLongitude;
    /**
     * Pickup and drop times are text in the caller's format; nothing here checks them.
     */
    private String pickupTime;
    private String dropTime;
    /**
     * Waiting time as a text number of seconds, e.g. "90" for a minute and a half.
     */
    private String waitingTimeInSecs;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public void setDropLatitude(String dropLatitude) {
        this.dropLatitude = dropLatitude;
    }

    public void setDropLongitude(String dropLongitude) {
        this.dropLongitude = dropLongitude;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setDropTime(String dropTime) {
        this.dropTime = dropTime;
    }

    public void setWaitingTimeInSecs(String waitingTimeInSecs) {
        this.waitingTimeInSecs = waitingTimeInSecs;
    }
}
