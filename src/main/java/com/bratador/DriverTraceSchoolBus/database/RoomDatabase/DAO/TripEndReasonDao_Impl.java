/*
 * Implements TripEndReasonDao on a RoomDatabase for TripEndReasonTable, which stores trip-end
 * records with their location, sync flag and timestamp. Writes go through one insertion adapter
 * and two shared statements that are set up once in the constructor and reused across calls. Each
 * write runs inside its own transaction. Reads run a fixed select list through a pooled query and
 * map each row back into a TripEndReason by column position. The read methods select rows with
 * isSynced = 0, and updateAllUnSyncedTripEndReasons flips that flag for all such rows at once, so
 * rows read earlier and rows saved since then are both marked.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripEndReasonDao_Impl implements TripEndReasonDao {
  // Database that owns the connection and the transactions used by every method here.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for saveTripEndReason; it is created once and reused for each
  // insert.
  private final EntityInsertionAdapter<TripEndReason> __insertionAdapterOfTripEndReason;

  // Handed out by acquire and returned by release, so each call reuses the same UPDATE statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllUnSyncedTripEndReasons;

  // Holds the DELETE-by-trip statement; its single placeholder is rebound with the trip id on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTripEndReasonsByTripId;

  // Only wires the adapter and the statements to the database; no SQL runs here.
  public TripEndReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEndReason = new EntityInsertionAdapter<TripEndReason>(__db) {
      // With INSERT OR IGNORE, a row that breaks a key or constraint is skipped without an
      // exception and the stored row is kept. nullif(?, 0) turns an Id of 0 into NULL, while any
      // other Id is inserted as given.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TripEndReasonTable` (`Id`,`TripId`,`RoutePlanId`,`Reason`,`ReasonId`,`ReasonType`,`latitude`,`longitude`,`isSynced`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled in the column order of the INSERT, 1 to 10, and each nullable
      // string goes through bindNull when it is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripEndReason value) {
        // Id and TripId are bound as longs with no null branch; an Id of 0 reaches the nullif in
        // the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        if (value.getRoutePlanId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoutePlanId());
        }
        if (value.getReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReason());
        }
        if (value.getReasonId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReasonId());
        }
        if (value.getReasonType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReasonType());
        }
        // Latitude and longitude are bound as doubles with no null branch.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        // The boolean sync flag is stored as 1 or 0, and the read methods turn any non-zero value
        // back into true.
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfUpdateAllUnSyncedTripEndReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TripEndReasonTable SET isSynced = 1 WHERE isSynced = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTripEndReasonsByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TripEndReasonTable WHERE TripId = ? ";
        return _query;
      }
    };
  }

  // Runs the single insert in its own transaction; if insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls it back. A duplicate key leaves the table unchanged and the
  // method returns normally.
  @Override
  public void saveTripEndReason(final TripEndReason tripEndReason) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripEndReason.insert(tripEndReason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Marks every row with isSynced = 0 as synced in one statement. No ids are passed, so it affects
  // whatever unsynced rows exist when it runs, and it does nothing if there are none.
  @Override
  public void updateAllUnSyncedTripEndReasons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllUnSyncedTripEndReasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, inside finally, so the shared statement is returned
      // for reuse even when the update throws.
      __preparedStmtOfUpdateAllUnSyncedTripEndReasons.release(_stmt);
    }
  }

  // Deletes every reason row for the trip and discards the row count from executeUpdateDelete; a
  // tripId with no rows changes nothing.
  @Override
  public void deleteAllTripEndReasonsByTripId(final int tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTripEndReasonsByTripId.acquire();
    int _argIndex = 1;
    // The trip id is bound before the transaction starts, to placeholder 1, the only one in the
    // DELETE.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTripEndReasonsByTripId.release(_stmt);
    }
  }

  // Returns every unsynced row in a new list, in the order SQLite yields them because there is no
  // ORDER BY; with no unsynced rows the list is empty, not null.
  @Override
  public List<TripEndReason> getAllUnSyncedTripEndReasons() {
    final String _sql = "SELECT `TripEndReasonTable`.`Id` AS `Id`, `TripEndReasonTable`.`TripId` AS `TripId`, `TripEndReasonTable`.`RoutePlanId` AS `RoutePlanId`, `TripEndReasonTable`.`Reason` AS `Reason`, `TripEndReasonTable`.`ReasonId` AS `ReasonId`, `TripEndReasonTable`.`ReasonType` AS `ReasonType`, `TripEndReasonTable`.`latitude` AS `latitude`, `TripEndReasonTable`.`longitude` AS `longitude`, `TripEndReasonTable`.`isSynced` AS `isSynced`, `TripEndReasonTable`.`timestamp` AS `timestamp` FROM TripEndReasonTable WHERE isSynced = 0";
    // Pooled query object with zero arguments; it must be released, which the finally block does
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTripId = 1;
      final int _cursorIndexOfRoutePlanId = 2;
      final int _cursorIndexOfReason = 3;
      final int _cursorIndexOfReasonId = 4;
      final int _cursorIndexOfReasonType = 5;
      final int _cursorIndexOfLatitude = 6;
      final int _cursorIndexOfLongitude = 7;
      final int _cursorIndexOfIsSynced = 8;
      final int _cursorIndexOfTimestamp = 9;
      // Presized to the row count; moveToNext starts from before the first row, so every row is
      // visited once.
      final List<TripEndReason> _result = new ArrayList<TripEndReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripEndReason _item;
        _item = new TripEndReason();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        // Each nullable text column is checked with isNull so that a SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _item.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        final String _tmpReasonId;
        if (_cursor.isNull(_cursorIndexOfReasonId)) {
          _tmpReasonId = null;
        } else {
          _tmpReasonId = _cursor.getString(_cursorIndexOfReasonId);
        }
        _item.setReasonId(_tmpReasonId);
        final String _tmpReasonType;
        if (_cursor.isNull(_cursorIndexOfReasonType)) {
          _tmpReasonType = null;
        } else {
          _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        }
        _item.setReasonType(_tmpReasonType);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        // Any non-zero stored value, not only 1, reads back as synced.
        _tmpIsSynced = _tmp != 0;
        _item.setSynced(_tmpIsSynced);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, on both a normal
      // return and an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Picks one unsynced row at random with ORDER BY RANDOM() LIMIT 1, so repeated calls can return
  // different rows; returns null when no row is unsynced.
  @Override
  public TripEndReason getOneUnSyncedTripEndReason() {
    final String _sql = "SELECT `TripEndReasonTable`.`Id` AS `Id`, `TripEndReasonTable`.`TripId` AS `TripId`, `TripEndReasonTable`.`RoutePlanId` AS `RoutePlanId`, `TripEndReasonTable`.`Reason` AS `Reason`, `TripEndReasonTable`.`ReasonId` AS `ReasonId`, `TripEndReasonTable`.`ReasonType` AS `ReasonType`, `TripEndReasonTable`.`latitude` AS `latitude`, `TripEndReasonTable`.`longitude` AS `longitude`, `TripEndReasonTable`.`isSynced` AS `isSynced`, `TripEndReasonTable`.`timestamp` AS `timestamp` FROM TripEndReasonTable WHERE isSynced = 0 ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTripId = 1;
      final int _cursorIndexOfRoutePlanId = 2;
      final int _cursorIndexOfReason = 3;
      final int _cursorIndexOfReasonId = 4;
      final int _cursorIndexOfReasonType = 5;
      final int _cursorIndexOfLatitude = 6;
      final int _cursorIndexOfLongitude = 7;
      final int _cursorIndexOfIsSynced = 8;
      final int _cursorIndexOfTimestamp = 9;
      final TripEndReason _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new TripEndReason();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _result.setReason(_tmpReason);
        final String _tmpReasonId;
        if (_cursor.isNull(_cursorIndexOfReasonId)) {
          _tmpReasonId = null;
        } else {
          _tmpReasonId = _cursor.getString(_cursorIndexOfReasonId);
        }
        _result.setReasonId(_tmpReasonId);
        final String _tmpReasonType;
        if (_cursor.isNull(_cursorIndexOfReasonType)) {
          _tmpReasonType = null;
        } else {
          _tmpReasonType = _cursor.getString(_cursorIndexOfReasonType);
        }
        _result.setReasonType(_tmpReasonType);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        _result.setSynced(_tmpIsSynced);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a number, boolean or string handled
  // directly in bind and in the read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
