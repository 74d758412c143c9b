/*
 * Stores and queries stops reached during a trip, each saved as a ReachedStops row.
 * saveReachedStop joins the stop's employee ids into one comma-separated string and saves the row
 * as unsynced. getStopReachedTime splits that string back to map each employee id to its stop row.
 * Other methods look up a stop id by location through the attendance table and the next stop's
 * coordinates. They also mark rows synced, or delete them by trigger id, by trip, or by a two-week
 * cutoff.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReachedStopDatabase {
    static ReachedStopDatabase reachedStopDatabase;

    public static ReachedStopDatabase getReachedStopDatabase() {
        if (reachedStopDatabase == null) {
            reachedStopDatabase = new ReachedStopDatabase();
        }
        return reachedStopDatabase;
    }

    /**
     * A null or empty tripID returns false and saves nothing. New rows start with isSynced 0, the
     * pending state that the sync-status updates change.
     */
    public boolean saveReachedStop(String[] empId, boolean isSkipped, double latitude, double longitude, String reachedDateTime, String tripID) {
        if (tripID == null || tripID.isEmpty()) {
            return false;
        }
        String empIds = getEmployeeIdString(empId);
        ReachedStops reachedStops = new ReachedStops();
        reachedStops.setStopEmployee(empIds);
        reachedStops.setTripId(Commonutils.parseInt(tripID));
        reachedStops.setSkiped(isSkipped);
        reachedStops.setIsSynced(0);
        reachedStops.setTimeStamp(reachedDateTime);
        reachedStops.setLatitude(latitude);
        reachedStops.setLongitude(longitude);
        return saveReachedStopData(reachedStops);
    }

    /**
     * Returns true in every case once the DAO call returns.
     */
    private boolean saveReachedStopData(ReachedStops reachedStops) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        database.reachedStopsDAO().saveReachedStop(reachedStops);
        return true;
    }

    /**
     * All three arguments must be valid strings. Coordinates are matched as strings in the
     * attendance table, and null means no stop matched.
     */
    public String getStopIDFromLocation(String latitude, String longitude, String tripID) {
        if (StringUtils.isValidString(tripID) && StringUtils.isValidString(latitude) && StringUtils.isValidString(longitude)) {
            RDatabase database = RDatabase.getDatabase(AppController.getContext());
            Attendance attendance = database.attendanceDAO().getStopByLocation(tripID, latitude, longitude);

            if (attendance != null) {
                return String.valueOf(attendance.getStopId());
            }
        }
        return null;
    }

    /**
     * Returns null when the DAO reports no next stop for the trip.
     */
    public LatLng getNextStopLocation(String tripId) {

        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        TripStops tripStops = database.tripStopsDAO().getNextStop(tripId);
        if (tripStops != null) {
            double latitude = tripStops.getLatitude();
            double longitude = tripStops.getLongitude();
            return new LatLng(latitude, longitude);
        } else
            return null;
    }

    /**
     * Joins the ids with commas and drops the trailing one: {"12","15"} builds "12,15," and
     * returns "12,15". append("") and replace("","") leave each id unchanged, and an empty array
     * gives "".
     */
    public String getEmployeeIdString(String emplid[]) {
        String empId;
        if (emplid.length > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String anEmplid : emplid) {
                stringBuilder.append("");
                stringBuilder.append(anEmplid.replace("", ""));
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            empId = stringBuilder.toString();
            return empId;
        }
        return "";
    }

    /**
     * True only when at least one row was deleted.
     */
    public boolean deleteReachedStopDetails(int triggerId) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().deleteReachedStopByTriggerId(triggerId) > 0;
    }

    /**
     * The trigger id is parsed from text; the result is true when at least one row was updated.
     */
    public boolean updateSyncStatusOfReachedStopByTriggerId(String triggerId) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().updateSyncStatusOfReachedStopByTriggerId(Commonutils.parseInt(triggerId)) > 0;
    }


    public boolean deleteAllReachedStopDetails() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().deleteAllReachedStop() > 0;
    }

    public boolean deleteAlreadySyncedReachedStops() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().deleteAlreadySyncedReachedStops() > 0;
    }

    /**
     * Calls the same update that marks a row synced by trigger id, so no row is deleted here. A
     * null argument is ignored.
     */
    public void deleteAlreadySyncedReachedStopByTriggerId(ReachedStops reachedStops) {
        if (reachedStops != null) {
            RDatabase database = RDatabase.getDatabase(AppController.getContext());
            database.reachedStopsDAO().updateSyncStatusOfReachedStopByTriggerId(reachedStops.getTriggerId());
        }
    }

    public boolean deleteAlreadySyncedReachedStopByTripId(int tripId) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().deleteAlreadySyncedReachedStopByTripId(tripId) > 0;
    }

    /**
     * Deletes every reached stop older than TimeUtils.getTwoWeeksAgoDate(), on any trip; true when
     * any row was removed.
     */
    public boolean deleteTripLocationUpdate() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().deleteAllReachedStopForTwoWeekOld(TimeUtils.getTwoWeeksAgoDate()) > 0;
    }

    public List<ReachedStops> getReachedStops() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().getAllReachedStops();
    }

    public List<ReachedStops> getReachedStopsByTripId(String tripId) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.reachedStopsDAO().getAllReachedStops(Commonutils.parseInt(tripId));
    }

    /**
     * Maps each employee id to the stop row that lists it. With rows "12,15" (stop A) then "15,20"
     * (stop B), the result is 12→A, 15→B, 20→B, because a later row overwrites an earlier one. Ids
     * that parse to zero or below are skipped.
     */
    public Map<Integer, ReachedStops> getStopReachedTime(String tripId) {
        List<ReachedStops> reachedStopsList = getReachedStopsByTripId(tripId);
        Map<Integer, ReachedStops> stopTimes = new HashMap<>();
        if (reachedStopsList != null) {
            for (ReachedStops reachedStops : reachedStopsList) {
                String stopEmployee = reachedStops.getStopEmployee();
                if (Commonutils.isValidStringToDef(stopEmployee)) {
                    String[] empIds = stopEmployee.split(",");
                    for (String empId : empIds) {
                        int tempEmpId = Commonutils.parseInt(empId);
                        if (tempEmpId > 0)
                            stopTimes.put(tempEmpId, reachedStops);

                    }
                }
            }
        }
        return stopTimes;
    }
}
