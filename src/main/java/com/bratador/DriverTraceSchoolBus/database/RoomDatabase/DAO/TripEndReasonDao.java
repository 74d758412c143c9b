package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;

import java.util.List;

/**
 * Trip end reasons waiting to be sent. isSynced is 0 until a reason has been sent.
 */
@Dao
public interface TripEndReasonDao {

    /**
     * A reason that clashes with an existing row is dropped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveTripEndReason(TripEndReason tripEndReason);

    @Query("UPDATE TripEndReasonTable SET isSynced = 1 WHERE isSynced = 0")
    void updateAllUnSyncedTripEndReasons();

    @Query("DELETE FROM TripEndReasonTable WHERE TripId = :tripId ")
    void deleteAllTripEndReasonsByTripId(int tripId);

    @Query("SELECT `TripEndReasonTable`.`Id` AS `Id`, `TripEndReasonTable`.`TripId` AS `TripId`, `TripEndReasonTable`.`RoutePlanId` AS `RoutePlanId`, `TripEndReasonTable`.`Reason` AS `Reason`, `TripEndReasonTable`.`ReasonId` AS `ReasonId`, `TripEndReasonTable`.`ReasonType` AS `ReasonType`, `TripEndReasonTable`.`latitude` AS `latitude`, `TripEndReasonTable`.`longitude` AS `longitude`, `TripEndReasonTable`.`isSynced` AS `isSynced`, `TripEndReasonTable`.`timestamp` AS `timestamp` FROM TripEndReasonTable WHERE isSynced = 0")
    List<TripEndReason> getAllUnSyncedTripEndReasons();

    /**
     * Any one unsent reason, or null when every reason has been sent.
     */
    @Query("SELECT `TripEndReasonTable`.`Id` AS `Id`, `TripEndReasonTable`.`TripId` AS `TripId`, `TripEndReasonTable`.`RoutePlanId` AS `RoutePlanId`, `TripEndReasonTable`.`Reason` AS `Reason`, `TripEndReasonTable`.`ReasonId` AS `ReasonId`, `TripEndReasonTable`.`ReasonType` AS `ReasonType`, `TripEndReasonTable`.`latitude` AS `latitude`, `TripEndReasonTable`.`longitude` AS `longitude`, `TripEndReasonTable`.`isSynced` AS `isSynced`, `TripEndReasonTable`.`timestamp` AS `timestamp` FROM TripEndReasonTable WHERE isSynced = 0 ORDER BY RANDOM() LIMIT 1")
    TripEndReason getOneUnSyncedTripEndReason();
}
