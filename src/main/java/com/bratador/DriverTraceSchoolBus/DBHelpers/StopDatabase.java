package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

/**
 * Lookups and removal of single stops in the TripStops table.
 */
public class StopDatabase {

    static StopDatabase stopDatabase;

    public static StopDatabase getStopDatabase() {
        if (stopDatabase == null) {
            stopDatabase = new StopDatabase();
        }
        return stopDatabase;
    }

    /**
     * The stored stop with this stop id, or null when there is none or the id is empty.
     */
    public TripStops getStopsById(String stopId) {
        if (!Commonutils.isValidString(stopId)) {
            return null;
        }
        return RDatabase.getDatabase(AppController.getContext()).tripStopsDAO().getAllTripStopsByStopID(stopId);
    }

    /**
     * Removes the stop from the trip, for example when its only request is taken off the trip.
     */
    public void deleteTripStop(int tripId, int stopId) {
        RDatabase.getDatabase(AppController.getContext()).tripStopsDAO().deleteStopByStopId(stopId, tripId);
    }
}
