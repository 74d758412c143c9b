/*
 * Declares the operations on the ReachedStops table: one insert, six deletes by trigger, trip,
 * sync flag or age, and two reads. Sync filters compare isSynced with the value 1 only.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;

import java.util.List;

@Dao
public interface ReachedStopsDAO {
    /**
     * ABORT makes an insert whose key already exists throw instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void saveReachedStop(ReachedStops reachedStops);

    @Query("Delete from ReachedStops where TriggerID=:triggerId")
    int deleteReachedStopByTriggerId(int triggerId);

    /**
     * Deletes the trigger's row only when isSynced is 1; no column is updated.
     */
    @Query("Delete from ReachedStops where TriggerID=:triggerId and isSynced=1")
    int updateSyncStatusOfReachedStopByTriggerId(int triggerId);

    @Query("Delete from ReachedStops")
    int deleteAllReachedStop();

    /**
     * Both sides become epoch seconds, so timestamp and the argument must be in a format strftime
     * accepts.
     */
    @Query("Delete from ReachedStops where strftime('%s',timestamp)<strftime('%s',:twoWeekAgoTime)")
    int deleteAllReachedStopForTwoWeekOld(String twoWeekAgoTime);

    @Query("Delete from ReachedStops where TripId=:tripId and isSynced=1")
    int deleteAlreadySyncedReachedStopByTripId(int tripId);

    @Query("Delete from ReachedStops where isSynced=1 ")
    int deleteAlreadySyncedReachedStops();

    @Query("Select * from ReachedStops")
    List<ReachedStops> getAllReachedStops();

    @Query("Select * from ReachedStops where TripId=:rideId")
    List<ReachedStops> getAllReachedStops(int rideId);
}
