package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;

import java.util.List;

/**
 * Toll and other bill slips waiting to be uploaded. A slip is deleted once the server has taken it.
 */
@Dao
public interface MiscBillSlipDao {

    /**
     * Returns the new row id, or -1 when the slip could not be stored (for example without a trip).
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long saveTollSlipData(MiscBillSlips miscBillSlips);

    /**
     * The trigger id is the slip's Id, sent with the upload and returned by the server.
     */
    @Query("Delete from MiscBillSlips where Id=:triggerId")
    void deleteTollSlipByTriggerId(int triggerId);

    @Query("Select * from MiscBillSlips order by Id")
    List<MiscBillSlips> getPendingSlips();

    @Query("Select * from MiscBillSlips where TripId=:tripId order by Id")
    List<MiscBillSlips> getPendingTollSlipData(String tripId);
}
