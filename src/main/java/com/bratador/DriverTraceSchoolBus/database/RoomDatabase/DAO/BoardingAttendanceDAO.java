/*
 * Declares the Room queries over the BoardingAttendance table. Its rows carry per-trip attendance
 * with stop, coordinates, status, boarding status and a sync flag. Rows are inserted; listed by
 * trip, stop, status or sync flag; marked synced or given a new status with a timestamp; and
 * deleted or reset.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance;

import java.util.List;

@Dao
public interface BoardingAttendanceDAO {
    /**
     * Conflicting rows are skipped, so saving a row that is already stored keeps the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveBoardingBoardingAttendance(BoardingAttendance boardingAttendance);

    @Query("Select * from BoardingAttendance where tripId=:tripId")
    List<BoardingAttendance> getBoardingEmployeeListByTrip(String tripId);

    @Query("Select * from BoardingAttendance where tripId=:tripId and status=:status")
    List<BoardingAttendance> getBoardingBoardingAttendanceByTripAndStatus(String tripId, int status);

    @Query("Select * from BoardingAttendance where attendance_id=:attendance_id and tripId=:tripId and status=:status")
    BoardingAttendance getBoardingBoardingAttendanceDetailsbyEmployeeId(String attendance_id, int tripId, int status);

    /**
     * Also matches solunchAttendanceId, so a row is found only when all four values agree.
     * Otherwise the result is null.
     */
    @Query("Select * from BoardingAttendance where attendance_id=:attendance_id and tripId=:tripId and solunchAttendanceId=:solunchattendance_id and status=:status")
    BoardingAttendance getBoardingAttendanceDetailByEmpIdAndSync(String attendance_id, int tripId, int solunchattendance_id, int status);

    @Query("Select * from BoardingAttendance where stopId=:stopId and tripId=:tripId and status=0 and isSkipped=0 and (boardingStatus=1 or boardingStatus=3) order by stopSequenceNo")
    List<BoardingAttendance> getEmployeeByStopIdAndTripId(String stopId, String tripId);

    @Query("Select * from BoardingAttendance Where ((parent_employee_id = :parentEmployeeId OR attendance_id = :parentEmployeeId) AND tripId = :tripId AND (boardingStatus = 1 OR boardingStatus = 3)) order by stopSequenceNo")
    List<BoardingAttendance> getEmployeeByTrip(String parentEmployeeId, String tripId);


    /**
     * Matches on attendance id alone, so the sync flag and timestamp change on that id's rows in
     * every trip.
     */
    @Query("UPDATE BoardingAttendance Set isSynch=:isSynch , timeStamp=:timestamp where attendance_id=:attendance_id")
    int updateBoardingEmployeeSyncStatus(int isSynch, long timestamp, int attendance_id);

    @Query("UPDATE BoardingAttendance Set status=:status , timeStamp=:timestamp where attendance_id=:attendance_id and tripId=:trip_id")
    int updateBoardingEmployeeBoardingAttendanceStatus(int status, long timestamp, int attendance_id, long trip_id);

    @Query("delete from  BoardingAttendance WHERE TRIPID=:tripId")
    int deleteBoardingBoardingAttendanceForTrip(int tripId);

    /**
     * Removes the employee's rows on every trip except the given one, keeping only that trip's
     * rows. The number of deleted rows is returned.
     */
    @Query("delete from  BoardingAttendance WHERE attendance_id=:employeeId AND TRIPID!=:tripId")
    int deleteEmployeeFromBoardingAttendanceAndTrip(int employeeId, String tripId);

    /**
     * Sets status 0 on every row of every trip, so getBoardingAllAttendance afterwards returns the
     * whole table.
     */
    @Query("update BoardingAttendance SET status=0")
    int clearData();

    @Query("Select * from BoardingAttendance where status=0")
    List<BoardingAttendance> getBoardingAllAttendance();

    @Query("Select * from BoardingAttendance where isSynch=:isSynch")
    List<BoardingAttendance> getBoardingAllAttendanceByisSynch(int isSynch);

    @Query("Select * from BoardingAttendance where stopId=:stopId and tripId=:tripId")
    List<BoardingAttendance> getBoardingEmployeesForStopByStopId(String stopId, int tripId);

    /**
     * Returns one row or null. When several rows share the location, only the first is returned.
     */
    @Query("Select * from BoardingAttendance where tripId=:tripId and latitude=:latitude and longitude=:longitude")
    BoardingAttendance getBoardingStopByLocation(String tripId, String latitude, String longitude);

    @Query("SELECT * FROM BoardingAttendance WHERE tripId=:tripId and latitude=:latitude and longitude=:longitude")
    List<BoardingAttendance> getBoardingEmployeesForStop(String tripId, double latitude, double longitude);
}
