/*
 * Declares the Room operations on the Shuttle_attendance table. It inserts records, marks a row as
 * synced or deletes it by its Id, deletes a whole trip's rows, reads a trip's rows filtered by the
 * boarding flag, and hands back unsynced rows one at a time.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ShuttleAttendance;

import java.util.List;

@Dao
public interface ShuttleAttendanceDAO {
    @Insert
    public  void saveShuttleAttendance(ShuttleAttendance shuttleAttendance);

    @Query("update Shuttle_attendance set isSynced=1 where Id=:dbId")
    public void updateStatusAsSync(int dbId);

    @Query("delete from Shuttle_attendance where Id=:dbId")
    public void deleteValue(int dbId);

    @Query("delete from Shuttle_attendance where TripId=:tripID")
    public  void deleteValueForTrip(int tripID);

    @Query("Select * from Shuttle_attendance where TripId=:tripId and isBoarding=:isDeboarded")
    public List<ShuttleAttendance> getShuttleBoardingDetails(String tripId,boolean isDeboarded);

    /**
     * Because of the limit of 1, the list holds at most one row, and it is empty once every row
     * has isSynced=1.
     */
    @Query("Select * from Shuttle_attendance where isSynced=0 limit 1")
    public List<ShuttleAttendance> getPendingSync();

}
