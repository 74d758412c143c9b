/*
 * Declares Room access to the Escort table: insert an escort, read all escorts or those in a given
 * saved state, change an escort's saved state, and delete one escort from a trip or every escort.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort;

import java.util.List;

@Dao
public interface EscortDAO {

    /**
     * IGNORE skips an insert that conflicts on a unique key, leaving the existing row unchanged
     * and raising no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveEscortDetails(Escort escort);

    @Query("delete from Escort where EscortId =:escortId and TripId =:tripId ")
    int deleteEscortDetailsByEscortId(int escortId,String tripId);

    @Query("Select * from Escort where EscortSavedState=:state")
    List<Escort> getEscortDetailsbyStatus(String state);

    /**
     * Matches on EscortId alone, so rows for every trip of that escort get the new state.
     */
    @Query("update Escort  set EscortSavedState=:state where EscortId =:escortId")
    int setEscortStatusByEscortId(int escortId,String state);

    @Query("delete from Escort")
    int deleteEscortDetails();

    @Query("Select * from Escort")
    List<Escort> getEscortDetails();

}
