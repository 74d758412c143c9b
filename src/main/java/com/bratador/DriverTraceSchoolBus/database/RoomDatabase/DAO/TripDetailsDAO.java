/*
 * Declares the Room operations on trip rows stored in the className table. Trips are saved by
 * replace-on-conflict and looked up by tripId, id or upload flag, with most lists sorted by
 * tripStartTime ascending. Unuploaded rows can be fetched one at a time and marked with
 * setTripDetailsStatus. The write queries return affected-row counts.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails;

import java.util.List;

@Dao
public interface TripDetailsDAO {

    /**
     * When the insert hits a key or uniqueness conflict, the old row is deleted and this one
     * inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void saveTripDetails(TripDetails tripDetails);

    @Query("Select * from className where tripId=:tripId order by tripStartTime asc")
    public List<TripDetails> getTripDetailsByTripId(String tripId);

    /**
     * Returns all unuploaded trips other than the given tripId, oldest start first.
     */
    @Query("Select * from className where isUploaded=0 and tripId!=:tripId order by tripStartTime asc")
    public List<TripDetails> getTripDetailsByTripIdNotSaved(String tripId);

    @Query("Select * from className where tripId=:tripId and isUploaded=1")
    public TripDetails getTripDetailsByStatus(String tripId, String status);

    @Query("Select * from className where isUploaded=1")
    public List<TripDetails> getAllTripDetailsByStatus(String status);

    @Query("Select * from className")
    public List<TripDetails> getAllTripDetails();

    /**
     * Because of the limit of 1, the list holds at most one unuploaded row.
     */
    @Query("Select * from className where isUploaded=0 limit 1")
    public List<TripDetails> getAllPendingTripDetails();

    @Query("Select * from className where id=:tripId")
    public TripDetails getTripDetailsById(String tripId);

    /**
     * Returns how many rows were set to isUploaded=1. The result is 0 when no row has the given
     * id.
     */
    @Query("update className set isUploaded=1 where id=:id1")
    public int setTripDetailsStatus(int id1, String status);

    /**
     * Returns how many rows were deleted. Every row with that tripId is removed.
     */
    @Query("delete from className where tripId=:tripId")
    public int deleteTripDetails(String tripId);

    @Query("delete from className")
    public int clearData();
}
