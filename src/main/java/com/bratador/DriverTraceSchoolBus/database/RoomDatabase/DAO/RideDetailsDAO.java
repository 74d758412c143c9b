/*
 * Declares the operations on the RideDetails table: saving a ride, looking rides up by status,
 * trip or route, marking a ride ended and deleting rows. Several lookups treat a status of 0 or
 * NULL alike, setRideEndStatus sets status to 1, and deleteRideData removes rows whose status is 2
 * or more.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails;

import java.util.List;

@Dao
public interface RideDetailsDAO {
    /**
     * Returns the row id of the inserted row; ABORT makes an insert with an existing key throw.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long saveRideDetails(RideDetails rideDetails);

    @Query("SELECT * FROM RideDetails")
    List<RideDetails> getAllRideDetails();

    @Query("SELECT * FROM RideDetails where status = 0 or status IS NULL")
    RideDetails getNotStartedTripsDetails();

    /**
     * Same filter as getNotStartedTripsDetails, but returns every matching row as a list.
     */
    @Query("SELECT * FROM RideDetails where status = 0 or status IS NULL")
    List<RideDetails> getRunningTripsDetails();

    @Query("SELECT * FROM RideDetails where status=:status")
    List<RideDetails> getRideDetailsByStatus(String status);

    @Query("SELECT status FROM RideDetails where tripId=:tripId limit 1")
    RideDetails getRunningRideStatusByTripId(String tripId);

    /**
     * Matches a route's row only when its status is NULL, 0 or 1, and returns at most one.
     */
    @Query("SELECT status FROM RideDetails where routeID=:routeId and  (status IS NULL OR status = 0 OR status =1)  limit 1")
    RideDetails getRunningRideStatusByRouteId(String routeId);

    @Query("SELECT * FROM RideDetails where tripId=:tripId limit 1")
    RideDetails getRideDetails(String tripId);

    @Query("SELECT isEnd FROM RideDetails where status = 1 and tripId=:tripId limit 1")
    RideDetails getIsEndRideDetails(String tripId);

    @Query("Update RideDetails set status=:status where RideId=:rideId")
    int updatedRideDetailsSavedState(String rideId, String status);

    /**
     * Rows with status NULL, 0 or 1 are kept.
     */
    @Query("Delete FROM RideDetails where status >= 2")
    int deleteRideData();

    /**
     * A row matching either rideId or tripId is updated, and its status becomes 1 whatever it was
     * before.
     */
    @Query("Update RideDetails set isEnd=:isEnd,savedEndTime=:endTime,status=1 where RideId=:rideId or tripId=:tripId")
    int setRideEndStatus(int rideId, String endTime,String tripId, int isEnd);

    /**
     * Deletes rows matching either id, so one call can remove more than one row.
     */
    @Query("Delete FROM RideDetails where tripId=:tripId or RideId=:rideId")
    int deleteRideDetails(String tripId,String rideId);

    @Query("Delete FROM RideDetails where tripId IS NULL")
    int deleteEmptyTripIdRidePlanDetails(String TripId);

    @Query("Delete FROM RideDetails where tripId=:tripId")
    int deleteTripDetailByTripId(String tripId);
}
