/*
 * Lazily creates one shared GeofenceDatabase whose private constructor only stores the shared
 * AttendanceDatabase, so every caller reaches that same attendance store. The Context argument is
 * not used.
 */
package com.bratador.DriverTraceSchoolBus.database;

import android.content.Context;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;

public class GeofenceDatabase {
    static GeofenceDatabase geofenceDatabase;
    AttendanceDatabase attendanceDatabase;

    public static GeofenceDatabase getGeofenceDatabase() {
        if (geofenceDatabase == null)
            geofenceDatabase = new GeofenceDatabase(AppController.getContextInstance());
        return geofenceDatabase;
    }

    private GeofenceDatabase(Context context) {
        attendanceDatabase = AttendanceDatabase.getAttendanceDatabase();
    }

}
