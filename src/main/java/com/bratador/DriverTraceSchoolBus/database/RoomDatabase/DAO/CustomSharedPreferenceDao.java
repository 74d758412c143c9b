package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.CustomSharedPreference;

import java.util.List;

@Dao
public interface CustomSharedPreferenceDao {
    /**
     * Returns the new row id. A row with the same key is replaced, so the latest of two saves
     * queued for a new key is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long savePreference(CustomSharedPreference customSharedPreference);

    @Query("Select * from CustomSharedPreference where keyName=:keyName")
    List<CustomSharedPreference> getKeyValue(String keyName);

    /**
     * Returns the number of rows changed. An absent key gives 0, and no row is inserted.
     */
    @Query("UPDATE CustomSharedPreference SET value =:value Where keyName =:keyName")
    int update(String keyName,String value);
}
