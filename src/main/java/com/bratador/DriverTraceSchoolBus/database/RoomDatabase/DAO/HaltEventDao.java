package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent;

import java.util.List;

/**
 * Halts recorded during trips. A halt stays pending (isSynced 0) until the server returns its id.
 */
@Dao
public interface HaltEventDao {

    @Insert
    void saveHaltEvent(HaltEvent haltEvent);

    /**
     * Pending halts of one trip, in the order they were stored.
     */
    @Query("Select * from halt_event where tripId=:tripId and isSynced=0 order by id")
    List<HaltEvent> getHaltEventByTripId(String tripId);

    @Query("Select * from halt_event where isSynced=0 order by id")
    List<HaltEvent> getPendingHaltEvent();

    /**
     * Marks the halt whose id the server returned as a sequence id.
     */
    @Query("Update halt_event set isSynced=1 where id=:seqId")
    void updateHaltEventBySeqId(int seqId);

    @Query("Delete from halt_event where tripId=:tripId")
    void deleteHaltEventByTripId(String tripId);

    /**
     * Total halt time of the trip in seconds, 0 when it has no halts.
     */
    @Query("Select SUM(duration) from halt_event where tripId=:tripId")
    int getTotalDurationByTripId(String tripId);
}
