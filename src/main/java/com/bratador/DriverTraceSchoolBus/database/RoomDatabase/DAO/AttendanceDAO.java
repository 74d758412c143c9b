/*
 * Declares the Room queries over the Attendance table. Its rows carry an attendance id and
 * employee reference per trip, along with stop and route ids, a stop sequence number, coordinates,
 * an OTP and integer status, boarding-status and skip codes. Callers insert rows and list them by
 * trip, stop, coordinates or code. They move rows between status codes with timestamped updates,
 * count pending and skipped rows, and reset or delete rows per trip.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.Model.EmployeeAttendanceSummary;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;

import java.util.List;

@Dao
public interface AttendanceDAO {

    /**
     * Returns the new row id. Under IGNORE a conflicting row is not written, and the call returns
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long saveAttendance(Attendance attendance);

    @Query("Select * from Attendance where tripId=:tripId")
    List<Attendance> getEmployeeListByTrip(String tripId);

    @Query("Select * from Attendance where tripid=:tripId and routeId=:routeId and status=:status")
    List<Attendance> getEmployeesForAttendance(String tripId, int routeId, int status);

    /**
     * Status codes 2 and 4 are grouped together here, as in the summary and pending-boarding
     * queries below.
     */
    @Query("Select * from Attendance where tripid=:tripId and routeId=:routeId and status IN(2,4) ")
    List<Attendance> getEmployeesForAttendanceWait(String tripId , int routeId);

    /**
     * Returns the number of rows changed. Latitude and longitude must equal the stored doubles
     * exactly, so coordinates that differ in the last digit match nothing and return 0.
     */
    @Query("UPDATE Attendance Set status=:status , timeStamp=:timestamp where attendance_id=:attendance_id and tripId=:trip_id and routeId=:stopId and latitude=:latitude and longitude=:longitude")
    int updateEmployeeAttendanceStatus(int status, long timestamp, int attendance_id, long trip_id, long stopId, double latitude, double longitude);

    /**
     * Matches on attendance id alone, so every row carrying that id is changed, whatever its trip.
     */
    @Query("UPDATE Attendance Set status=:status , timeStamp=:timestamp where attendance_id=:attendance_id")
    int updateSkipForWaitingAttendanceEmp (int status, long timestamp, int attendance_id);

    @Query("UPDATE Attendance Set status=:status , timeStamp=:timestamp where attendance_id=:attendance_id and latitude=:latitude and longitude=:longitude")
    int updateDeboardStatus(int status, long timestamp, double latitude , double longitude, long attendance_id);

    /**
     * Unlike the status update above, this one filters on stopId rather than routeId and also
     * writes isSkipped.
     */
    @Query("UPDATE Attendance Set status=:status , isSkipped=:isSkipped , timeStamp=:timestamp where attendance_id=:attendance_id and tripId=:trip_id and stopId=:stopId and latitude=:latitude and longitude=:longitude")
    int updateForAbsentEmployee(int status, long timestamp, int attendance_id, long trip_id, long stopId, int isSkipped, double latitude, double longitude);

    @Query("Delete from Attendance where attendance_id=:attendance_id and tripId=:tripId")
    int deleteEmployeeFromAttendanceAndTrip(int attendance_id, int tripId);

    @Query("Select * from Attendance where tripId=:tripId and status=:status")
    List<Attendance> getAttendanceByTripAndStatus(String tripId, int status);

    @Query("Select * from Attendance where employeeRefId=:employeeId and status=0")
    List<Attendance> isDeboardOTPPending(String employeeId);

    @Query("UPDATE Attendance Set OTP=:otp where tripId=:trip_id and attendance_id=:attendance_id")
    void updateDeboardOTP(String otp, int trip_id, String attendance_id);

    @Query("Select * from Attendance where attendance_id=:attendance_id and tripId=:tripId")
    Attendance getAttendanceDetailsbyEmployeeId(String attendance_id, int tripId);

    /**
     * Latitude is compared with = but longitude with LIKE, so the longitude argument may carry %
     * or _ wildcards. When several rows match, only the first is returned.
     */
    @Query("Select * from Attendance where tripId=:tripId and latitude=:lat and longitude like :logitude")
    Attendance getStopByLocation(String tripId, String lat, String logitude);

    @Query("Select * from Attendance where employeeRefId=:employeeId and status=1 and isSkipped=0")
    List<Attendance> isAlreadyUpdatedEmpBoardingStatus(String employeeId);

    @Query("Select * from Attendance where attendance_id=:employeeId and tripId=:tripId and status=0 and boardingStatus=:boardingStatus order by stopSequenceNo")
    Attendance getEmpByTripAndRouteId(int employeeId, int tripId, int boardingStatus);

    /**
     * The CASE sums count rows per condition in one pass. Pending rows have status 0, 2 or 4 and
     * are not skipped; skipped rows have isSkipped 1. For example, rows (status 0, not skipped),
     * (status 2, skipped) and (status 1, not skipped) give 1 pending, 1 skipped and 3 in all. For
     * a trip with no rows, count is 0 but both sums are NULL.
     */
    @Query("Select sum(case when status in(0,2,4) and isSkipped=0 then 1 else 0 end) as pendingEmployees, sum(case when isSkipped=1 then 1 else 0 end) as skippedEmployees, count(*) as allEmployees  from Attendance where tripId=:tripId")
    EmployeeAttendanceSummary getNoOfPendingAttendances(String tripId);

    @Query("Select * from Attendance where tripId=:tripId and boardingStatus=:isSkipped")
    List<Attendance> getAttendanceByTripAndIsSkipped(String tripId,int isSkipped);

    @Query("Select * from Attendance where tripId=:tripId and (status=:status or isSkipped=:isSkipped)")
    List<Attendance> getAttendanceByTripAndIsSkippedOld(String tripId, int status, int isSkipped);

    @Query("Select * from Attendance where tripId=:tripId and (status=2 or isSkipped=:isSkipped) ")
    List<Attendance> getTripAttendanceByTripIdForBoard(String tripId ,int isSkipped);

    @Query("Select * from Attendance where tripId=:tripId and status=0 or (status=0 and boardingStatus=:boardingStatus)")
    List<Attendance> getAllNotPresentedEmps(String tripId, int boardingStatus);

    /**
     * Rows with plan_type 14 are left untouched. The return value counts the rows reset to
     * boardingStatus 0.
     */
    @Query("update Attendance SET boardingStatus= 0 WHERE plan_type!=14 and tripId=:tripid and stopId=:stopId and employeeRefId=:employeeId ")
    int updateStopArrivalStatus(String stopId , String tripid ,String employeeId);

    /**
     * No WHERE clause: sets status 0 on every row of every trip.
     */
    @Query("update Attendance SET status=0")
    int clearData();

    @Query("delete from  Attendance WHERE TRIPID=:tripId")
    int deleteAttendanceForTrip(int tripId);

    /**
     * The stopId argument is matched against routeId. Pending rows are status 2 or 4, or status 0
     * with boardingStatus 1, returned in stop sequence order.
     */
    @Query("Select * from Attendance where routeId=:stopId and tripId=:tripId and (status in(2,4) or (status=0 and boardingStatus=1)) order by stopSequenceNo")
    List<Attendance> isBordingPending(String tripId , int stopId);

    @Query("UPDATE Attendance Set status=:status where tripId=:trip_id and stopId=:stopId and boardingStatus!=1 and plan_type!=14")
    void updateEtaStatusForWaitTime(int status, String trip_id, int stopId);

    /**
     * Passing status 100 returns only the status 2 and 4 rows, because the last condition removes
     * any row with status 100.
     */
    @Query("Select * from Attendance where tripid=:tripId and (status=:status or status in(2,4) ) and status != 100")
    List<Attendance> getEmployeesForStopByStopId( String tripId,int status);

    @Query("Select * from Attendance where tripId=:tripId and latitude=:latitude and longitude=:longitude")
    List<Attendance> getEmployeesForStop(String tripId, double latitude, double longitude);

    /**
     * Returns a count rather than a boolean. Any value above 0 means that attendance id on that
     * trip is in status 0, 2 or 4 or is skipped.
     */
    @Query("Select count(*) from Attendance where attendance_id=:attendance_id and tripId=:tripId and (status=0 or status = 2 or status = 4 or isSkipped=1)")
    int isPrsentAbsent(int attendance_id, int tripId);

    @Query("Select * from Attendance where routeId=:stopId and tripId=:tripId and status=0 and isSkipped=0 and (boardingStatus=1 or boardingStatus=3) order by stopSequenceNo")
    List<Attendance> getEmployeeByStopIdAndTripId(String stopId, String tripId);

    /**
     * Returns the parent's own row together with rows that name it as parent_employee_id, limited
     * to boardingStatus 1 or 3.
     */
    @Query("Select * from Attendance Where (parent_employee_id = :parentEmployeeId OR attendance_id = :parentEmployeeId) AND tripId = :tripId AND (boardingStatus = 1 OR boardingStatus = 3)")
    List<Attendance> getEmployeeByTrip(String parentEmployeeId, String tripId);

}
