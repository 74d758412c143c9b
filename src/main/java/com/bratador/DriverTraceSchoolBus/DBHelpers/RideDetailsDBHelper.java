/*
 * Keeps the local record of each school-bus ride in the Room ride-details table and converts those
 * rows into Ride objects for callers. Each method fetches the DAO from RDatabase through the
 * application context, so the helper holds no state apart from its shared instance. A started ride
 * is stored with saved state "no", an ended ride keeps "no" and gains an end time and automatic
 * flag, and marking or deleting with "yes" closes it out. Other helpers (trip details, location)
 * are consulted when deciding whether a ride row can be removed outright or only flagged.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.RideDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

public class RideDetailsDBHelper {

    /**
     * Shared instance, created on the first getRideDetailsDBHelper call and returned on every
     * later call.
     */
    static RideDetailsDBHelper rideDetailsDBHelper;

    public static RideDetailsDBHelper getRideDetailsDBHelper() {

        if (rideDetailsDBHelper == null) {
            rideDetailsDBHelper = new RideDetailsDBHelper();
        }
        return rideDetailsDBHelper;
    }

    public boolean isTripRunningLocally() {

        List<RideDetails> rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getRunningTripsDetails();
        // A null or empty result from the DAO both count as no running trip.
        return rideDetails != null && rideDetails.size() > 0;
    }

    public boolean deleteRideData(String tripId) {

        boolean isDeleted = false;

        // A trip id that fails StringUtils.isValidString returns false without touching the
        // database.
        if (!StringUtils.isValidString(tripId)) {
            return isDeleted;
        }

        ArrayList<TripData> tripDatas = TripDetailsDBHelper.getTripDetailsDBHelper().getAllNotSavedTrips("no");
        List<LocationUpdate> locationUpdates = LocationDBHelper.getLocationDBHelper().getSavedLocation(tripId);
        // When either the not-saved trip list or this trip's saved locations pass
        // Commonutils.isValidObject, the ride row is deleted; otherwise the row is kept and only
        // its saved state is set to "yes".
        if (Commonutils.isValidObject(tripDatas) || Commonutils.isValidObject(locationUpdates)) {

            int result = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().
                    deleteRideDetails(tripId, "yes");
            // The DAO returns the number of affected rows, so any count above zero means the trip
            // id matched a row.
            if (result > 0L) {
                isDeleted = true;
            }
        } else {
            int result = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().
                    updatedRideDetailsSavedState(tripId, "yes");

            if (result > 0L) {
                isDeleted = true;
            }
        }
        return isDeleted;
    }

    public boolean updatedRideDataStatus(String tripId) {

        boolean isDeleted = false;

        if (!StringUtils.isValidString(tripId)) {
            return isDeleted;
        }
        int result = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().
                updatedRideDetailsSavedState(tripId, "yes");

        if (result > 0L) {
            isDeleted = true;
        }

        return isDeleted;
    }

    /**
     * Records the end of a ride; isBAutomatic is stored as 1 for true and 0 for false, and the
     * saved state stays "no".
     */
    public boolean updateRideDetailsForEnd(Ride rideObj, boolean isBAutomatic) {
        boolean isSuccess = false;

        if (rideObj == null || !StringUtils.isValidString(rideObj.getTripId())
                || !StringUtils.isValidString(rideObj.getRideEndTime())) {
            return isSuccess;
        }
        // The trip id is only checked for non-emptiness, so a non-numeric id such as "A12" makes
        // Integer.parseInt throw NumberFormatException here.
        int result = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().
                setRideEndStatus(Integer.parseInt(rideObj.getTripId()), "no",
                        rideObj.getRideEndTime(),isBAutomatic ? 1:0);

        if (result > 0L) {
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * Stores a newly started ride with saved state "no" and the current synced time as its start
     * time; an empty trip id or empty ride data returns false without writing.
     */
    public boolean saveStartedRideDetails(String tripId, String plansId, String rideData) {
        boolean isSuccess = false;

        if (!StringUtils.isValidString(tripId) || !StringUtils.isValidString(rideData))
            return isSuccess;

        RideDetails rideDetails = new RideDetails();
        rideDetails.setTripId(tripId);
        rideDetails.setRoutePlanId(plansId);
        rideDetails.setRideSavedState("no");
        rideDetails.setRideData(rideData);
        rideDetails.setRideStartTime(TimeUtils.getCurrentSyncedTime());
        RideDetailsDAO rideDetailsDAO = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO();

        // Clears rows for this route plan that have no trip id before inserting, so they do not
        // stay alongside the new row.
        rideDetailsDAO.deleteEmptyTripIdRidePlanDetails(plansId);

        // The insert returns a row id, so a positive value is treated as a successful save.
        long result = rideDetailsDAO.saveRideDetails(rideDetails);
        if (result > 0L) {
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * Removes only the rows for this route plan whose trip id is empty; rows with a trip id are
     * left in place.
     */
    public void deleteRideDetails(String plansId) {
        RideDetailsDAO rideDetailsDAO = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO();
        rideDetailsDAO.deleteEmptyTripIdRidePlanDetails(plansId);
    }

    public Ride getTripRunningLocally() {

        // When several running rows exist, only the first one in the DAO's order is converted.
        List<RideDetails> rideDetail = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getRunningTripsDetails();
        Ride tripData = null;
        if (rideDetail != null && rideDetail.size() > 0) {
            RideDetails rideDetails = rideDetail.get(0);
            if (rideDetails == null)
                return tripData;
            tripData = new Ride();
            tripData.setTripId(rideDetails.getTripId());
            tripData.setRideStartTime(rideDetails.getRideStartTime());
            tripData.setRideData(rideDetails.getRideData());

        }
        return tripData;
    }

    public Ride getTripRunningLocallyByTripId() {

        // Looks up the row for the trip id currently held in PreferenceHelper rather than querying
        // by running state.
        RideDetails rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO()
                .getRideDetails(PreferenceHelper.getInstance().getCurrentTripId());
        Ride tripData = null;
        if (rideDetails != null) {
            tripData = new Ride();
            tripData.setTripId(rideDetails.getTripId());
            tripData.setRideStartTime(rideDetails.getRideStartTime());
            tripData.setRideData(rideDetails.getRideData());

        }
        return tripData;
    }

    /**
     * Returns true only when the stored row has a trip id, a start time and an end time, meaning
     * the ride was both started and ended locally.
     */
    public boolean isRideDetailsPresent(String tripId) {
        boolean isExist = false;

        if (!StringUtils.isValidString(tripId))
            return isExist;
        RideDetails rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getIsEndRideDetails(tripId);

        if (rideDetails != null && Commonutils.isValidString(rideDetails.getTripId())
                && Commonutils.isValidString(rideDetails.getRideStartTime())
                && Commonutils.isValidString(rideDetails.getRideEndTime())) {
            isExist = true;
        }
        return isExist;
    }


    /**
     * An empty status returns an empty list instead of querying.
     */
    public ArrayList<Ride> getAllNotSavedRides(String rStatus) {

        if (!StringUtils.isValidString(rStatus)) {
            return new ArrayList<>();
        }

        ArrayList<Ride> rideList = new ArrayList<>();

        List<RideDetails> rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getRideDetailsByStatus(rStatus);

        // The copied Ride carries trip id, start and end times and the automatic-end flag, but not
        // the ride data.
        for (RideDetails rideD : rideDetails) {
            Ride ride = new Ride();
            ride.setTripId(rideD.getTripId());
            ride.setRideStartTime(rideD.getRideStartTime());
            ride.setRideEndTime(rideD.getRideEndTime());
            ride.setAutomatic(rideD.isAutomaticEnd());
            rideList.add(ride);
        }
        return rideList;
    }

    /**
     * True when the DAO finds a running-state row for this trip id; the trip id is passed through
     * without validation.
     */
    public boolean isRideRunningMode(String tripId) {
        return RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO()
                .getRunningRideStatusByTripId(tripId) != null;
    }

    public boolean clearRideDetails() {
        int result = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().deleteRideData();
        // True only if at least one row was removed, so an already empty table gives false.
        return result > 0L;
    }

    public Ride getToResumeTripTripsDetails() {

        // Looks first for a not-started trip row; only when none exists and a current route id is
        // stored does it fall back to a running row for that route.
        RideDetails rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getNotStartedTripsDetails();
        if (rideDetails == null && Commonutils.isValidString(PreferenceHelper.getInstance().getCurrentRouteId())) {
            rideDetails = RDatabase.getDatabase(AppController.getContext()).rideDetailsDAO().getRunningRideStatusByRouteId(PreferenceHelper.getInstance().getCurrentRouteId());
        }
        Ride tripData = null;
        if (rideDetails != null) {
            tripData = new Ride();
            tripData.setTripId(rideDetails.getTripId());
            tripData.setRideStartTime(rideDetails.getRideStartTime());
            tripData.setRideData(rideDetails.getRideData());

        }
        return tripData;
    }
}
