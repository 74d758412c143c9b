package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;

import java.util.List;

@Dao
public interface LocationUpdateDAO {
    /**
     * Default conflict handling aborts, so a duplicate key throws instead of being skipped.
     */
    @Insert
    void saveLocation(final LocationUpdate update);


    @Query("Select * from LocationUpdate where tripId=:tripId")
    List<LocationUpdate> getLocationEntriesForTrip(final String tripId);

    /**
     * Returns a list holding at most one row, taken in descending time order.
     */
    @Query("Select * from LocationUpdate where tripId=:tripId order by time DESC limit 1")
    List<LocationUpdate> getLastLocationForTrip(final String tripId);

    @Query("Select * from LocationUpdate")
    List<LocationUpdate> getAllLocationEntries();

    //Select locations from LocationUpdate where tripId!= inputTripId
    @Query("Select * from LocationUpdate where tripId!=:tripId order by time ")
    List<LocationUpdate> getAllLocationEntriesExcludeTrip(final String tripId);

    //Get all locations that have not been synced yet
    @Query("Select * from LocationUpdate where isSynced=0 ORDER BY time ASC")
    List<LocationUpdate> getAllNotSyncedLocation();

    //Update synced status of given trip
    @Query("Update LocationUpdate set isSynced=:newStatus where tripId=:tripId")
    int updateSyncedStatus(final String tripId, final int newStatus);

    //delete all entries of provided trip id
    @Query("Delete from LocationUpdate where tripId=:tripId")
    int deleteTripLocationUpdates(final String tripId);

    /**
     * Returns the number of rows removed; 0 on an empty table.
     */
    @Query("DELETE FROM LocationUpdate")
    int deleteAllTripLocationUpdates();

    /**
     * Selects every column, plus isSynced repeated under the name synStatus.
     */
    @Query("SELECT l.*, l.isSynced as synStatus FROM LocationUpdate AS l WHERE l.tripId = :tripId")
    List<LocationUpdate> getLocationsForTripPathV2(final String tripId);


}
