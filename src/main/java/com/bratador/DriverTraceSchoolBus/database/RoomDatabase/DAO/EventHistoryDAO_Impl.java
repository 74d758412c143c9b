/*
 * Implements EventHistoryDAO against the EventHistory table of a Room database. The constructor
 * prepares an INSERT OR IGNORE adapter and two shared delete statements. saveEvent, deleteEvent
 * and clearEvent each run one statement in their own transaction. getAllEvents reads at most 50
 * rows inside a transaction and maps fixed column positions to EventHistory objects, keeping a
 * NULL Id or EventTime as null rather than zero.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventHistoryDAO_Impl implements EventHistoryDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventHistory> __insertionAdapterOfEventHistory;

  private final SharedSQLiteStatement __deleteEventStatement;

  private final SharedSQLiteStatement __clearEventStatement;

  public EventHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventHistory = new EntityInsertionAdapter<EventHistory>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a row that conflicts on a unique key, leaving the stored event unchanged
        // without an error.
        return "INSERT OR IGNORE INTO `EventHistory` (`Id`,`EvenrCode`,`EventIMEI`,`EventDeviceId`,`EventTripId`,`EventLocation`,`EventTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventHistory value) {
        // Id and EventTime are boxed and may be null, so they are checked; EventId is a primitive
        // and is bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The value from getEventId goes into the EvenrCode column and is read back at position 1
        // by setEventId.
        stmt.bindLong(2, value.getEventId());
        if (value.getIMEI() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIMEI());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripId());
        }
        if (value.getEventLoc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventLoc());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEventTime());
        }
      }
    };
    this.__deleteEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EventHistory where Id =?";
        return _query;
      }
    };
    this.__clearEventStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from EventHistory";
        return _query;
      }
    };
  }

  @Override
  public void saveEvent(final EventHistory event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventHistory.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEvent(final String eventid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteEventStatement.acquire();
    int _argIndex = 1;
    // A null id matches no row, since "Id =NULL" is never true, and the method returns 0.
    if (eventid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventid);
    }
    __db.beginTransaction();
    try {
      // Number of events removed: 0 or 1 when Id is unique.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteEventStatement.release(_stmt);
    }
  }

  @Override
  public int clearEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearEventStatement.acquire();
    __db.beginTransaction();
    try {
      // Deletes all events and returns how many there were.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __clearEventStatement.release(_stmt);
    }
  }

  @Override
  public List<EventHistory> getAllEvents() {
    // The explicit column list fixes positions 0 to 6 read below; offset 0 and at most 50 rows, in
    // no set order.
    final String _sql = "Select `EventHistory`.`Id` AS `Id`, `EventHistory`.`EvenrCode` AS `EvenrCode`, `EventHistory`.`EventIMEI` AS `EventIMEI`, `EventHistory`.`EventDeviceId` AS `EventDeviceId`, `EventHistory`.`EventTripId` AS `EventTripId`, `EventHistory`.`EventLocation` AS `EventLocation`, `EventHistory`.`EventTime` AS `EventTime` from EventHistory limit 0,50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The interface marks this read @Transaction, so the query and all row mapping run inside one
    // transaction on the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<EventHistory> _result = new ArrayList<EventHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EventHistory _item;
          _item = new EventHistory();
          final Integer _tmpId;
          // Id may be NULL and stays null instead of being read as 0.
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(0);
          }
          _item.setId(_tmpId);
          // EventId is a primitive and is read without a null check.
          _item.setEventId(_cursor.getInt(1));
          final String _tmpIMEI;
          if (_cursor.isNull(2)) {
            _tmpIMEI = null;
          } else {
            _tmpIMEI = _cursor.getString(2);
          }
          _item.setIMEI(_tmpIMEI);
          final String _tmpDeviceId;
          if (_cursor.isNull(3)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(3);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpTripId;
          if (_cursor.isNull(4)) {
            _tmpTripId = null;
          } else {
            _tmpTripId = _cursor.getString(4);
          }
          _item.setTripId(_tmpTripId);
          final String _tmpEventLoc;
          if (_cursor.isNull(5)) {
            _tmpEventLoc = null;
          } else {
            _tmpEventLoc = _cursor.getString(5);
          }
          _item.setEventLoc(_tmpEventLoc);
          final Long _tmpEventTime;
          // EventTime is a nullable Long handled like Id.
          if (_cursor.isNull(6)) {
            _tmpEventTime = null;
          } else {
            _tmpEventTime = _cursor.getLong(6);
          }
          _item.setEventTime(_tmpEventTime);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; if mapping throws, the transaction
        // ends without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally frees the cursor and query before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // EventHistory needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
