/*
 * Saves named geofence points, with coordinates and trip id, to Room and clears them in bulk. The
 * timestamp is always taken from TimeUtils.getCurrentSyncedTime at save time and is never supplied
 * by the caller. Both queries run on the caller's thread through one lazily created shared
 * instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeofenceLocationRecord;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

public class GeofenceDBhelper {

    static GeofenceDBhelper geofenceDBhelper;

    public static GeofenceDBhelper getGeofenceDBhelper() {
        if (geofenceDBhelper == null) {
            geofenceDBhelper = new GeofenceDBhelper();
        }
        return geofenceDBhelper;
    }

    /**
     * Always returns true. Only an exception from the DAO would signal a failed insert.
     */
    public boolean saveGeofenceData(String name, double latitude, double longitude, int tripId) {
        GeofenceLocationRecord geofenceLocationRecord = new GeofenceLocationRecord();
        geofenceLocationRecord.setLatitude(latitude);
        geofenceLocationRecord.setLongitude(longitude);
        geofenceLocationRecord.setTimestamp(TimeUtils.getCurrentSyncedTime());
        geofenceLocationRecord.setTripId(tripId);
        geofenceLocationRecord.setName(name);
        RDatabase.getDatabase(AppController.getContext()).geofenceDataDAO().saveGeofenceData(geofenceLocationRecord);
        return true;
    }

    /**
     * True only if at least one stored point was deleted, so an empty table gives false.
     */
    public boolean clearGeofenceData() {
        return RDatabase.getDatabase(AppController.getContext()).geofenceDataDAO().deleteGeofenceData() > 0;
    }
}
