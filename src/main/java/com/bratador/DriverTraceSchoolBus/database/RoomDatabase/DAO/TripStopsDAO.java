/*
 * Declares the Room data-access operations on TripStopsTable, whose rows carry a trip's stops with
 * sequence number, status, enabled, skipped and completion fields and a location. Room supplies
 * the implementation. Single-row queries return null when nothing matches, and the UPDATE and
 * DELETE methods that return int give the number of rows changed.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;

import java.util.List;

@Dao
public interface TripStopsDAO{


        /**
         * A stop that clashes with an existing key is dropped silently and the stored row stays as
         * it was.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        void saveTripStop(TripStops tripStops);

        /**
         * Rewrites the stored stop that has the same Id.
         */
        @Update
        void updateTripStop(TripStops tripStops);
        /**
         * Returns an empty list, not null, when the trip has no stops.
         */
        @Query("SELECT * FROM TripStopsTable WHERE TripId=:tripId")
        List<TripStops> getAllTripStopsByTripId(String tripId);
        /**
         * If several rows share this TripId and StopId, only the first row returned is used.
         */
        @Query("SELECT * FROM TripStopsTable WHERE TripId=:tripId AND StopId = :stopId")
        TripStops getAllTripStopsByTripIdAndStopId(int tripId, int stopId);
        @Query("SELECT * FROM TripStopsTable")
        List<TripStops> getAllTripStops();

        @Query("DELETE FROM TripStopsTable WHERE TripId = :tripId")
        int deleteTripStopsByTripId(String tripId);

        /**
         * Matches by StopId alone, so the same stop id in other trips is updated too; only
         * cutOffTime is written.
         */
        @Query("UPDATE TripStopsTable SET cutOffTime=:arrivalTime WHERE StopId=:stopId")
        int updateStopAsArrived(String stopId, String arrivalTime, String reachedTime);

        /**
         * Also matches by StopId across all trips, and writes only reachedTime.
         */
        @Query("UPDATE TripStopsTable SET reachedTime=:reachedTime WHERE StopId=:stopId")
        int updateStopAsReached(String stopId, String arrivalTime, String reachedTime);

        /**
         * Empties the table for every trip.
         */
        @Query("DELETE FROM TripStopsTable")
        int clearStops();

        /**
         * Returns the enabled stop with the highest seqNumber in the trip; with tied numbers,
         * SQLite picks one of them.
         */
        @Query("SELECT * FROM TripStopsTable WHERE isEnabled = 1 AND TripId=:tripId ORDER BY seqNumber DESC LIMIT 1")
        TripStops getLastStopByTripId(String tripId);

        /**
         * Same ordering as the query above, but over stops with isEnabled = 0.
         */
        @Query("SELECT * FROM TripStopsTable WHERE isEnabled = 0 AND TripId=:tripId ORDER BY seqNumber DESC LIMIT 1")
        TripStops getLastStopByTripIdOld(String tripId);

    // Get next pending stop for a trip
    @Query("SELECT * FROM TripStopsTable WHERE TripId = :tripId AND stopStatus = '1' ORDER BY seqNumber ASC LIMIT 1")
    TripStops getNextStop(String tripId);

    // Next stop, checking both status and completion
    @Query("SELECT * FROM TripStopsTable " +
            "WHERE TripId = :tripId " +
            "AND (stopStatus = '1' OR (completedTime IS NULL AND skipped = 0 AND isEnabled = 1)) " +
            "ORDER BY seqNumber ASC " +
            "LIMIT 1")
    TripStops getNextStopForNavigation(String tripId);

    /**
     * stopStatus is compared as text, as in the other status queries that use '1'.
     */
    @Query("SELECT * FROM TripStopsTable " +
            "WHERE TripId = :tripId AND stopStatus = :stopStatus")
    List<TripStops> getPendingStops(String tripId, String stopStatus);

    /**
     * No status filter is applied, so every stop of the trip is returned.
     */
    @Query("SELECT * FROM TripStopsTable WHERE TripId = :tripId")
    List<TripStops> getPendingStopsForTrip(String tripId);

    // Get stop by ID
    @Query("SELECT * FROM TripStopsTable WHERE StopID = :stopId")
    TripStops getAllTripStopsByStopID(String stopId);

    // Delete a stop of a trip
    @Query("DELETE FROM TripStopsTable WHERE StopId = :stopId AND TripId = :tripId")
    int deleteStopByStopId(int stopId, int tripId);

    /**
     * Both ids must match, so the count is 0 if the stop does not belong to that trip.
     */
    @Query("UPDATE TripStopsTable SET skipped = 1 WHERE StopId = :stopId AND TripId = :tripId")
    int updateStopAsSkipped(String stopId, String tripId);

    // Get stop by location (useful for reverse lookup)
    @Query("SELECT * FROM TripStopsTable " +
            "WHERE TripId = :tripId " +
            "AND ABS(Latitude - :lat) < 0.0001 " +  // ~10m tolerance
            "AND ABS(Longitude - :lng) < 0.0001 " +
            "LIMIT 1")
    TripStops getStopByLocation(double lat, double lng, String tripId);
}
