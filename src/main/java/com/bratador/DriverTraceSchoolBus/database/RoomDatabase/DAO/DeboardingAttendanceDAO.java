/*
 * Declares Room queries over the deboarding_attendance table, which holds each employee's boarding
 * and deboarding stops, statuses, start and end times and destination coordinates for a trip.
 * Reads return rows for a trip filtered by status, stop or employee, or one representative row per
 * stop. Writes insert or replace a record, update deboarding status and end location, and delete
 * by trip, by employee and trip, or everything.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance;

import java.util.List;

@Dao
public interface DeboardingAttendanceDAO {

    /**
     * REPLACE deletes a row that conflicts on a unique key and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveBoardingDeboardingAttendance(DeboardingAttendance deboardingAttendance);

    @Query("Select * from deboarding_attendance")
    List<DeboardingAttendance> getAllDeboardingAttendance();


    /**
     * Returns all rows of the trip that have the given boarding status; an empty list when none
     * match.
     */
    @Query("Select * from deboarding_attendance where tripId=:tripID and boardingStatus=:boardingStatus")
    List<DeboardingAttendance> getBoardingDeboardingAttendanceByTripAndStatus(String tripID,int boardingStatus);


    /**
     * Returns a single object, so only the first row in employeeName order is used, or null when
     * nothing matches.
     */
    @Query("Select * from deboarding_attendance where employeeID=:employeeID and boardingStops=:boardingStop order by employeeName ASC")
    DeboardingAttendance getBoardingDeboardingAttendanceDetailsbyEmployeeId(String employeeID,int boardingStop);


    /**
     * GROUP BY yields one row per distinct boarding stop of the trip, in ascending stop order;
     * which employee's row stands for each stop is not fixed by the query. Rows with a NULL stop
     * are excluded.
     */
    @Query("Select * from deboarding_attendance where tripId=:tripID and boardingStops IS NOT NULL Group By boardingStops order by boardingStops ASC")
    List<DeboardingAttendance> getBoardingEmployeeListByTrip(String tripID);

    /**
     * Same grouping as the boarding list, but keyed on the deboarding stop.
     */
    @Query("Select * from deboarding_attendance where tripId=:tripID and deBoardingStops IS NOT NULL  Group By deBoardingStops order by deBoardingStops asc")
    List<DeboardingAttendance> getDeBoardingEmployeeListByTrip(String tripID);


    @Query("UPDATE deboarding_attendance SET deBoardingStatus=:status ,endTime=:endTime where employeeID=:employeeId and deBoardingStops=:deBoardingStop and startTime>=:startTime")
    int updateBoardingEmployeeDeboardingAttendanceStatus(int status,long employeeId,int deBoardingStop ,long startTime);


    /**
     * Removes every row of the trip and returns how many were deleted.
     */
    @Query("DELETE FROM deboarding_attendance WHERE tripId=:tripID")
    int deleteBoardingDeboardingAttendanceForTrip(int tripID);

    /**
     * Empties the whole table and returns the number of rows removed.
     */
    @Query("DELETE FROM deboarding_attendance")
    int clearData();



    @Query("UPDATE deboarding_attendance SET deBoardingStatus=:status,endTime=:endTime ,destinationLatitude=:destinationLatitude ,destinationLongitude=:destinationLongitude where employeeID=:employeeId and tripId=:tripID and startTime=:startTime")
    void updateBoardingEmployeeDeboardingAttendanceStatusForEnd(long employeeId,int status, long tripID,long startTime,double destinationLatitude , double destinationLongitude);


    @Query("UPDATE deboarding_attendance SET deBoardingStatus=:status,startTime=:startTime,endTime=:endTime ,destinationLatitude=:destinationLatitude ,destinationLongitude=:destinationLongitude where employeeID=:employeeId and deBoardingStops=:deboardingStopID and boardingStops=:boardingStopId")
    int updateBoardingEmployeeDeboardingAttendanceStatusWithLocation(int status, long employeeId, int deboardingStopID ,long startTime ,long endTime,double destinationLatitude ,double destinationLongitude);

    /**
     * Returns the first matching row, or null when the trip has no row for that stop and start
     * time.
     */
    @Query("Select * FROM deboarding_attendance WHERE tripId=:tripIdStr and boardingStops=:boardingStop and startTime=:startTime")
    DeboardingAttendance getBoardingStopByLocation(String tripIdStr, String boardingStop, String startTime);



    /**
     * Employees who board at one stop of a trip, sorted by name A to Z.
     */
    @Query("Select * FROM deboarding_attendance WHERE boardingStops=:stopId and tripId=:tripID  order by employeeName ASC")
    List<DeboardingAttendance> getBoardingEmployeesForStopByStopId(String tripID, int stopId);

    @Query("Select * FROM deboarding_attendance WHERE boardingStops=:stopId and deBoardingStops=:deboardingStopId")
    List<DeboardingAttendance> getBoardingAllAttendance();


    @Query("Select * FROM deboarding_attendance WHERE startTime=:stopId and tripId=:tripID and boardingStops=0  order by employeeName ASC")
    List<DeboardingAttendance> getBoardingEmployeesForStop(String tripID, double stopId, double longitude);


    /**
     * Every row of one employee on one trip, one for each recorded journey.
     */
    @Query("Select * FROM deboarding_attendance WHERE employeeID=:employeeId and tripId=:tripID")
    List<DeboardingAttendance> getEmployeeByTrip(String employeeId,String tripID);


    /**
     * Same filter as the stop lookup above, but sorted by name Z to A.
     */
    @Query("Select * FROM deboarding_attendance WHERE boardingStops=:boardingId and tripId=:tripID  order by employeeName DESC")
    List<DeboardingAttendance> getEmployeeByStopIdAndTripId(String boardingId, String tripID);

    /**
     * Removes all of one employee's rows for the given trip.
     */
    @Query("Delete FROM deboarding_attendance WHERE employeeID=:employeeID and tripId=:tripID")
    void deleteEmployeeFromDeboardingAttendanceAndTrip(int employeeID,String tripID);
}
