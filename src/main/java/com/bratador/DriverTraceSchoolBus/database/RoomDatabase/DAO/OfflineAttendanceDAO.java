/*
 * Declares the Room access contract for queued attendance rows in offline_attendence. Rows are
 * saved, then read back in one of three ways: all rows, rows for one trip, or only rows still
 * marked isSynced=0. After that they are flagged as synced per trip and employee, or deleted per
 * trip or all at once.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OfflineAttendance;

import java.util.List;

@Dao
public interface OfflineAttendanceDAO {

    /**
     * With IGNORE, a row that clashes with an existing key or unique constraint is dropped
     * silently and the stored row is kept unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveOfflineAttendance(OfflineAttendance offlineAttendance);

    @Query("Select * from offline_attendence")
    List<OfflineAttendance> getOfflineAttendance();

    @Query("Select * from offline_attendence where TripId=? and isSynced=0")
    List<OfflineAttendance> getPendingOfflineAttendanceByTrip(String tripId);

    @Query("Select * from offline_attendence where TripId=? ")
    List<OfflineAttendance> getOfflineAttendanceByTrip(String tripId);

    @Query("delete from offline_attendence where Tripid =?")
    int deleteAttendanceForTrip(int tripid);

    /**
     * Sets the flag on every row that matches both the trip and the employee, and returns how many
     * rows changed.
     */
    @Query("update offline_attendence set isSynced=1 where Tripid =? and EmployeeId=?")
    int updateSyncStatusForEmpAndTrip(int tripid, String empID);

    @Query("delete from offline_attendence")
    int clearData();

    /**
     * There is no ORDER BY, so which unsynced rows fill the limit is left to SQLite.
     */
    @Query("Select * from offline_attendence where isSynced=0 limit ?")
    List<OfflineAttendance> getPendingOfflineAttendance(int limitValue);
}
