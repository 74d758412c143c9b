/*
 * Groups one trip's identifier with a list of AttendenceData records, held as plain mutable state
 * with no checks.
 */
package com.bratador.DriverTraceSchoolBus.Container.Attendance;

import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;

import java.util.ArrayList;

public class TripAttendance {
    String tripID;
    /**
     * Null until setStopAttendances runs, and the setter keeps the caller's list itself, so later
     * changes to that list show here.
     */
    ArrayList<AttendenceData> stopAttendances;

    public String getTripID() {
        return tripID;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }


    public ArrayList<AttendenceData> getStopAttendances() {
        return stopAttendances;
    }

    public void setStopAttendances(ArrayList<AttendenceData> stopAttendances) {
        this.stopAttendances = stopAttendances;
    }
}
