/*
 * Declares the Room operations on the AllBoardingEmp table. Each row holds an employee id, a
 * free-to-board flag, a trip id and a plan id. Rows are saved, flagged, reassigned, read and
 * deleted by employee and trip.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;

import java.util.List;

@Dao
public interface AllBoardingDAO {
    /**
     * A row that conflicts with a stored one is skipped, and the stored row stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveAllEmpData(AllBoardingEmp allBoardingEmp);

    @Query("update AllBoardingEmp set freeToBoard=:freeToBoard where emplyeeId=:empid")
    void updateFreeToadd(String empid, Boolean freeToBoard);

    @Query("DELETE FROM AllBoardingEmp")
    void deleteAllBoading();

    @Query("DELETE FROM AllBoardingEmp WHERE emplyeeId = :empId")
    void deleteEmpById(String empId);

    @Query("DELETE FROM AllBoardingEmp WHERE emplyeeId = :empId and tripId = :tripId")
    void deleteEmpByIdAndTripId(String empId, String tripId);

    /**
     * Matches on employee id only, so every row of that employee gets the new trip and plan ids.
     */
    @Query("update AllBoardingEmp set tripId=:tripId , planId=:planId where emplyeeId=:empid")
    void updateTripIdAndPlanId(String empid, String tripId, String planId);

    @Query(" Select * from AllBoardingEmp")
    List<AllBoardingEmp> getAllBoadingData();

    @Query(" Select * from AllBoardingEmp WHERE tripId = :tripId and planId = :planId")
    List<AllBoardingEmp> getAllBoardingDataByTripAndPlanId(String tripId, String planId);

    @Query(" Select * from AllBoardingEmp WHERE emplyeeId = :empId and tripId = :tripId")
    AllBoardingEmp getAllBoardingDataByEmpIdAndTripId(String empId, String tripId);
}
