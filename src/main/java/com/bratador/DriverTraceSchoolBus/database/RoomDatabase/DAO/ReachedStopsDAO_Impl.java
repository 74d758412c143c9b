/*
 * Carries out the ReachedStops operations on the shared RoomDatabase. The insert adapter writes
 * one ReachedStops object and stores its skipped flag as 1 or 0. Each of the six deletes borrows
 * its own precompiled statement, binds at most one argument, runs in a transaction and returns the
 * number of rows removed. The two readers build ReachedStops objects from a cursor, one by fixed
 * positions from an explicit column list and one by column names from SELECT *. Borrowed
 * statements and cursors are returned in finally blocks, so an exception leaves none held.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReachedStopsDAO_Impl implements ReachedStopsDAO {
  // Database every statement and transaction in this class uses; set once by the constructor.
  private final RoomDatabase __db;

  // Compiled INSERT for saveReachedStop; bind maps fields to placeholders in the column order of
  // createQuery.
  private final EntityInsertionAdapter<ReachedStops> __insertionAdapterOfReachedStops;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReachedStopByTriggerId;

  // Holds a DELETE limited to rows with isSynced 1; no column is updated.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusOfReachedStopByTriggerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReachedStop;

  // Age-based DELETE; its one placeholder takes the cutoff time string.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReachedStopForTwoWeekOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlreadySyncedReachedStopByTripId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlreadySyncedReachedStops;

  public ReachedStopsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReachedStops = new EntityInsertionAdapter<ReachedStops>(__db) {
      @Override
      public String createQuery() {
        // A TriggerID of 0 binds as NULL through nullif; with OR ABORT, a row whose key already
        // exists makes insert throw.
        return "INSERT OR ABORT INTO `ReachedStops` (`TriggerID`,`TripId`,`StopEmployees`,`latitude`,`longitude`,`IsSkipped`,`timestamp`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReachedStops value) {
        stmt.bindLong(1, value.getTriggerId());
        stmt.bindLong(2, value.getTripId());
        if (value.getStopEmployee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStopEmployee());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp = value.isSkiped() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getTimeStamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeStamp());
        }
        // isSynced is stored as given, and the sync-based deletes remove only rows where it is 1.
        stmt.bindLong(8, value.getIsSynced());
      }
    };
    this.__preparedStmtOfDeleteReachedStopByTriggerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops where TriggerID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatusOfReachedStopByTriggerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops where TriggerID=? and isSynced=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReachedStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReachedStopForTwoWeekOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops where strftime('%s',timestamp)<strftime('%s',?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlreadySyncedReachedStopByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops where TripId=? and isSynced=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlreadySyncedReachedStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ReachedStops where isSynced=1 ";
        return _query;
      }
    };
  }

  @Override
  public void saveReachedStop(final ReachedStops reachedStops) {
    // If the insert aborts, the exception skips setTransactionSuccessful, endTransaction rolls
    // back, and the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReachedStops.insert(reachedStops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteReachedStopByTriggerId(final int triggerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReachedStopByTriggerId.acquire();
    int _argIndex = 1;
    // Bound after acquire and before the transaction; the statement is released in finally even if
    // the delete fails.
    _stmt.bindLong(_argIndex, triggerId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReachedStopByTriggerId.release(_stmt);
    }
  }

  @Override
  public int updateSyncStatusOfReachedStopByTriggerId(final int triggerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusOfReachedStopByTriggerId.acquire();
    int _argIndex = 1;
    // Returns the number of rows removed: 0 when no row has this TriggerID, or when its isSynced
    // is anything but 1, for example 0.
    _stmt.bindLong(_argIndex, triggerId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatusOfReachedStopByTriggerId.release(_stmt);
    }
  }

  @Override
  public int deleteAllReachedStop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReachedStop.acquire();
    __db.beginTransaction();
    try {
      // Removes every row whatever its sync state and returns how many went.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReachedStop.release(_stmt);
    }
  }

  @Override
  public int deleteAllReachedStopForTwoWeekOld(final String twoWeekAgoTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReachedStopForTwoWeekOld.acquire();
    int _argIndex = 1;
    // A null cutoff binds NULL; strftime of NULL is NULL, so the comparison is never true and
    // nothing is deleted.
    if (twoWeekAgoTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, twoWeekAgoTime);
    }
    __db.beginTransaction();
    try {
      // The comparison is strict: a row one second before the cutoff is deleted, a row at exactly
      // the cutoff stays, and a timestamp strftime cannot parse gives NULL and is kept.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReachedStopForTwoWeekOld.release(_stmt);
    }
  }

  @Override
  public int deleteAlreadySyncedReachedStopByTripId(final int tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlreadySyncedReachedStopByTripId.acquire();
    int _argIndex = 1;
    // Rows of this trip whose isSynced is anything but 1 stay in place.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlreadySyncedReachedStopByTripId.release(_stmt);
    }
  }

  @Override
  public int deleteAlreadySyncedReachedStops() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlreadySyncedReachedStops.acquire();
    __db.beginTransaction();
    try {
      // Removes synced rows from all trips at once.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlreadySyncedReachedStops.release(_stmt);
    }
  }

  @Override
  public List<ReachedStops> getAllReachedStops() {
    // Explicit column order lets the reads below use positions 0 to 7; adding or moving a column
    // means changing each index.
    final String _sql = "Select `ReachedStops`.`TriggerID` AS `TriggerID`, `ReachedStops`.`TripId` AS `TripId`, `ReachedStops`.`StopEmployees` AS `StopEmployees`, `ReachedStops`.`latitude` AS `latitude`, `ReachedStops`.`longitude` AS `longitude`, `ReachedStops`.`IsSkipped` AS `IsSkipped`, `ReachedStops`.`timestamp` AS `timestamp`, `ReachedStops`.`isSynced` AS `isSynced` from ReachedStops";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ReachedStops> _result = new ArrayList<ReachedStops>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReachedStops _item;
        _item = new ReachedStops();
        final int _tmpTriggerId;
        _tmpTriggerId = _cursor.getInt(0);
        _item.setTriggerId(_tmpTriggerId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(1);
        _item.setTripId(_tmpTripId);
        final String _tmpStopEmployee;
        if (_cursor.isNull(2)) {
          _tmpStopEmployee = null;
        } else {
          _tmpStopEmployee = _cursor.getString(2);
        }
        _item.setStopEmployee(_tmpStopEmployee);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(3);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(4);
        _item.setLongitude(_tmpLongitude);
        final boolean _tmpIsSkiped;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        // Any non-zero stored value, for example 2, reads back as skipped.
        _tmpIsSkiped = _tmp != 0;
        _item.setSkiped(_tmpIsSkiped);
        final String _tmpTimeStamp;
        if (_cursor.isNull(6)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(6);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(7);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReachedStops> getAllReachedStops(final int rideId) {
    // SELECT * gives no fixed order, so columns are found by name below; rideId is compared with
    // TripId.
    final String _sql = "Select * from ReachedStops where TripId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a named column is missing, so a schema change fails here and does not silently
      // fill the wrong fields.
      final int _cursorIndexOfTriggerId = CursorUtil.getColumnIndexOrThrow(_cursor, "TriggerID");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "StopEmployees");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkiped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // Sized to the match count; an unknown trip gives an empty list.
      final List<ReachedStops> _result = new ArrayList<ReachedStops>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReachedStops _item;
        _item = new ReachedStops();
        final int _tmpTriggerId;
        _tmpTriggerId = _cursor.getInt(_cursorIndexOfTriggerId);
        _item.setTriggerId(_tmpTriggerId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpStopEmployee;
        if (_cursor.isNull(_cursorIndexOfStopEmployee)) {
          _tmpStopEmployee = null;
        } else {
          _tmpStopEmployee = _cursor.getString(_cursorIndexOfStopEmployee);
        }
        _item.setStopEmployee(_tmpStopEmployee);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final boolean _tmpIsSkiped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkiped);
        _tmpIsSkiped = _tmp != 0;
        _item.setSkiped(_tmpIsSkiped);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fields are primitives or Strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
