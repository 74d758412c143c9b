/*
 * GeofenceDataDAO_Impl implements these annotated methods: one call inserts one record, the other
 * empties the table.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeofenceLocationRecord;

/**
 * Geofences entered during trips.
 */
@Dao
public interface GeofenceDataDAO {

    /**
     * The default conflict strategy is abort, so an insert with a clashing id throws.
     */
    @Insert
    void saveGeofenceData(GeofenceLocationRecord geofenceLocationRecord);

    /**
     * Returns the number of records removed.
     */
    @Query("Delete from geofence_location_record")
    int deleteGeofenceData();
}
