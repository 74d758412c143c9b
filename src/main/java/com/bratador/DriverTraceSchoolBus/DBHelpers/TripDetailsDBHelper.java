package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip sheets of ended trips (TripDetails table) waiting to be saved on the server. The saved
 * state is "no" until the server has the sheet and "yes" after. Lazily created single instance;
 * every method opens the Room database through the application context on the calling thread.
 */
public class TripDetailsDBHelper {

    static TripDetailsDBHelper tripDetailsDBHelper;

    public static TripDetailsDBHelper getTripDetailsDBHelper() {
        if (tripDetailsDBHelper == null) {
            tripDetailsDBHelper = new TripDetailsDBHelper();
        }
        return tripDetailsDBHelper;
    }

    private TripDetailsDAO getTripDetailsDAO() {
        return RDatabase.getDatabase(AppController.getContext()).tripDetailsDAO();
    }

    /**
     * Stores the trip sheet JSON with the given saved state, in place of any sheet stored before
     * for the trip. An invalid trip id or sheet returns false without storing.
     */
    public boolean saveTripDetails(String tripId, String tripData, String savedState) {
        if (!Commonutils.isValidString(tripId) || !Commonutils.isValidString(tripData)) {
            return false;
        }
        TripDetails tripDetails = new TripDetails();
        tripDetails.setTripId(tripId);
        tripDetails.setTripData(tripData);
        tripDetails.setTripSavedState(savedState);
        tripDetails.setTimestamp(TimeUtils.getCurrentSyncedTime());
        TripDetailsDAO tripDetailsDAO = getTripDetailsDAO();
        tripDetailsDAO.deleteTripDetails(tripId);
        tripDetailsDAO.saveTripDetails(tripDetails);
        return true;
    }

    /**
     * Sets the saved state of every sheet of the trip. True when at least one row changed.
     */
    public boolean updateTripStatus(String tripId, String savedState) {
        if (!Commonutils.isValidString(tripId)) {
            return false;
        }
        TripDetailsDAO tripDetailsDAO = getTripDetailsDAO();
        int updated = 0;
        for (TripDetails tripDetails : tripDetailsDAO.getTripDetailsByTripId(tripId)) {
            updated += tripDetailsDAO.setTripDetailsStatus(tripDetails.getId(), savedState);
        }
        return updated > 0;
    }

    /**
     * Every sheet with this saved state, e.g. "no" for the sheets not yet on the server.
     */
    public ArrayList<TripData> getAllNotSavedTrips(String savedState) {
        ArrayList<TripData> tripDataList = new ArrayList<>();
        if (!Commonutils.isValidString(savedState)) {
            return tripDataList;
        }
        for (TripDetails tripDetails : getTripDetailsDAO().getAllTripDetailsByStatus(savedState)) {
            tripDataList.add(toTripData(tripDetails));
        }
        return tripDataList;
    }

    /**
     * The stored sheet of the trip, or null when there is none.
     */
    public TripData getTripData(String tripId) {
        if (!Commonutils.isValidString(tripId)) {
            return null;
        }
        List<TripDetails> tripDetailsList = getTripDetailsDAO().getTripDetailsByTripId(tripId);
        if (tripDetailsList == null || tripDetailsList.isEmpty()) {
            return null;
        }
        return toTripData(tripDetailsList.get(tripDetailsList.size() - 1));
    }

    /**
     * The sheet of the trip if it has this saved state, otherwise null.
     */
    public TripData getTripDetailsByStatus(String savedState, String tripId) {
        if (!Commonutils.isValidString(tripId) || !Commonutils.isValidString(savedState)) {
            return null;
        }
        TripDetails tripDetails = getTripDetailsDAO().getTripDetailsByStatus(tripId, savedState);
        return tripDetails != null ? toTripData(tripDetails) : null;
    }

    public void deleteTripData(String tripId) {
        if (Commonutils.isValidString(tripId)) {
            getTripDetailsDAO().deleteTripDetails(tripId);
        }
    }

    private TripData toTripData(TripDetails tripDetails) {
        TripData tripData = new TripData();
        tripData.setTripId(tripDetails.getTripId());
        tripData.setTripData(tripDetails.getTripData());
        tripData.setTripSavedState(tripDetails.getTripSavedState());
        tripData.setTimeStamp(tripDetails.getTimestamp());
        return tripData;
    }
}
