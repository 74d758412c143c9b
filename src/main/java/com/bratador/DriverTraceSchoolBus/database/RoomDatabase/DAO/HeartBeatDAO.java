package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;

import java.util.List;

/**
 * Heartbeats waiting to be sent. synStatus is 0 until a heartbeat has been sent and 1 after.
 */
@Dao
public interface HeartBeatDAO {

    /**
     * Stores one heartbeat. A row that clashes with an existing one is dropped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveHaltEvent(HeartBeat heartbeat);

    /**
     * Removes every heartbeat that has already been sent.
     */
    @Query("DELETE FROM HeartBeat where synStatus==1")
    void deleteHearBeat();

    @Query("Update HeartBeat set synStatus=1 where id=:id")
    void updateHearBeat(int id);

    @Query("Select `HeartBeat`.`id` AS `id`, `HeartBeat`.`IMEI` AS `IMEI`, `HeartBeat`.`DeviceId` AS `DeviceId`, `HeartBeat`.`BatteryLevel` AS `BatteryLevel`, `HeartBeat`.`TripId` AS `TripId`, `HeartBeat`.`synStatus` AS `synStatus`, `HeartBeat`.`LocationServiceONOFF` AS `LocationServiceONOFF`, `HeartBeat`.`LastLocationUpdate` AS `LastLocationUpdate` from HeartBeat")
    List<HeartBeat> getAllHearBeat();

    /**
     * Heartbeats not sent yet (synStatus 0).
     */
    @Query("Select `HeartBeat`.`id` AS `id`, `HeartBeat`.`IMEI` AS `IMEI`, `HeartBeat`.`DeviceId` AS `DeviceId`, `HeartBeat`.`BatteryLevel` AS `BatteryLevel`, `HeartBeat`.`TripId` AS `TripId`, `HeartBeat`.`synStatus` AS `synStatus`, `HeartBeat`.`LocationServiceONOFF` AS `LocationServiceONOFF`, `HeartBeat`.`LastLocationUpdate` AS `LastLocationUpdate` from HeartBeat where synStatus==0")
    List<HeartBeat> getHearbeatBystatus();
}
