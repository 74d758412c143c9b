/*
 * Declares Room operations on WaitingTable, which store, end, delete and read wait records looked
 * up by the employee id column WaitEmpId.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;

import java.util.List;

@Dao
public interface WaitingDAO
{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void saveWaiting(DriverWaiting driverWaiting);

    @Query("update WaitingTable set EndTime=:endTime where WaitEmpId=:empId")
    public int updateEndTime(String empId, String endTime);

    @Query("DELETE FROM WaitingTable")
    public void deleteWaiting();

    @Query("DELETE FROM WaitingTable where WaitEmpId=:empId")
    public void deleteWaiting(String empId);

    /**
     * Returns null when no row matches or WaitTime is NULL; if the employee has several rows, only
     * the first is read.
     */
    @Query("Select WaitTime from WaitingTable where WaitEmpId=:empId")
    Double getWaitingTime(String empId);

    @Query(" Select * from WaitingTable")
    List<DriverWaiting> getAllWeating();

    @Query(" Select StartTime from WaitingTable where WaitEmpId=:empId")
    String getStartTime(String empId);

}
