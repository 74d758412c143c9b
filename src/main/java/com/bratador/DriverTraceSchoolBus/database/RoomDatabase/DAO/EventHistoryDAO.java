/*
 * Declares Room access to the EventHistory table: save an event, skipping it on a key conflict,
 * read up to 50 events, delete one event by Id, or clear the table.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory;

import java.util.List;

@Dao
public interface EventHistoryDAO {

     @Insert(onConflict = OnConflictStrategy.IGNORE)
     void saveEvent(EventHistory event);

     /**
      * "limit 0,50" skips no rows and returns at most 50; with no ORDER BY, which 50 come back is
      * not fixed.
      */
     @Transaction
     @Query("Select * from EventHistory limit 0,50")
     List<EventHistory> getAllEvents();

     @Query("delete from EventHistory where Id =:eventid")
     int deleteEvent(String eventid);

     @Query("delete from EventHistory")
     int clearEvent();

}
