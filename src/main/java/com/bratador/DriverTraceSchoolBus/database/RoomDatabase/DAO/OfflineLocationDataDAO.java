/*
 * Declares Room access to queued location rows in offlineLocationData. Rows are inserted with
 * IGNORE on conflict and read back either unordered or ascending by ID, optionally for one trip.
 * They are deleted per trip or all at once, and the delete methods return the number of rows
 * removed.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;

import java.util.List;

@Dao
public interface OfflineLocationDataDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveOfflineLocation(OffLineLocationData offLineLocationData);

    @Query("Select * from offlineLocationData")
    List<OffLineLocationData> getOfflineLocationData();

    /**
     * Ordering by ID ascending gives a stable sequence, unlike getOfflineLocationData, which
     * leaves the order to SQLite.
     */
    @Query("Select * from offlineLocationData order by ID ASC")
    List<OffLineLocationData> getOfflineLocationDataByOrder();

    @Query("Select * from offlineLocationData where TripId=? order by ID ASC")
    List<OffLineLocationData> getOrderedOfflineLocationDataByTrip(String tripId);

    @Query("delete from offlineLocationData where Tripid=?")
    int deleteDataByTripId(String tripid);

    @Query("delete from offlineLocationData")
    int clearData();
}
