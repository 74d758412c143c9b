/*
 * Declares Room access to geo_fency_trigger rows: read all of them or only those with status 0,
 * set one status on every row, delete all rows, or insert one.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;

import java.util.List;

@Dao
public interface GeoFencyTriggerDao {

     @Query("SELECT * FROM geo_fency_trigger")
     List<GeoFencyTrigger> getGeoFencyTrigger();

     @Query("SELECT * FROM geo_fency_trigger where status=0")
     List<GeoFencyTrigger> fetchByStatus();

     /**
      * No WHERE clause, so every row gets the new status; returns the number of rows changed.
      */
     @Query("UPDATE geo_fency_trigger set status=:status")
     int update(int status);

     @Query("DELETE FROM geo_fency_trigger")
     int delete();

     /**
      * FAIL makes a constraint conflict throw instead of skipping or replacing the row.
      */
     @Insert(onConflict = OnConflictStrategy.FAIL)
     void insert(GeoFencyTrigger geoFencyTrigger);
}
