/*
 * Persists halts and serves them to syncing: saveHaltEvent adds a row, getHaltEventByTripId and
 * getPendingHaltEvent return pending rows for one trip or for all trips, updateHaltEventBySeqId
 * marks one synced, and deleteHaltEventByTripId removes a trip's rows whatever their state.
 * getTotalDurationByTripId adds up the stored durations. Each write runs in its own transaction
 * with one shared compiled statement acquired and released per call; reads use a pooled query
 * released in a finally block.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HaltEventDao on the halt_event table. A halt is pending (isSynced 0) until
 * the server returns its id as a sequence id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HaltEventDao_Impl implements HaltEventDao {
  // Database used for every statement and transaction here.
  private final RoomDatabase __db;

  // Reused for every insert; binds one HaltEvent into the INSERT.
  private final EntityInsertionAdapter<HaltEvent> __insertionAdapterOfHaltEvent;

  // Shared compiled UPDATE; each use binds the sequence id and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHaltEventBySeqId;

  // Shared compiled DELETE; each use binds the trip id and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHaltEventByTripId;

  public HaltEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHaltEvent = new EntityInsertionAdapter<HaltEvent>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the key that is later sent as the sequence id.
        return "INSERT OR ABORT INTO `halt_event` (`id`,`tripId`,`address`,`latitude`,`longitude`,`haltStartTime`,`haltEndTime`,`duration`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HaltEvent value) {
        // Binds in INSERT column order 1 to 9: id, tripId, address, latitude, longitude, start
        // time, end time, duration, isSynced.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        // Address and the two halt times are stored as NULL when missing; numeric fields are
        // always bound.
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        if (value.getHaltStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHaltStartTime());
        }
        if (value.getHaltEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHaltEndTime());
        }
        // Duration is stored as a whole number of seconds, the value getTotalDurationByTripId
        // sums.
        stmt.bindLong(8, value.getDuration());
        final int _tmpIsSynced;
        // SQLite has no boolean column, so the flag is stored as 1 or 0.
        _tmpIsSynced = value.isSynced() ? 1 : 0;
        stmt.bindLong(9, _tmpIsSynced);
      }
    };
    this.__preparedStmtOfUpdateHaltEventBySeqId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update halt_event set isSynced=1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHaltEventByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from halt_event where tripId=?";
        return _query;
      }
    };
  }

  @Override
  public void saveHaltEvent(final HaltEvent haltEvent) {
    // Room's check before a blocking database call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHaltEvent.insert(haltEvent);
      // Marked successful only when the insert did not throw; otherwise endTransaction rolls the
      // row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The seqId is the row id the server sends back. The changed-row count is discarded, so an
  // unknown id changes nothing and reports nothing, and a row already synced stays 1.
  @Override
  public void updateHaltEventBySeqId(final int seqId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and returned after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHaltEventBySeqId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seqId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is free again even if the update throws.
      __preparedStmtOfUpdateHaltEventBySeqId.release(_stmt);
    }
  }

  // Removes synced and pending halts of the trip alike, so halts not yet sent are removed too.
  @Override
  public void deleteHaltEventByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHaltEventByTripId.acquire();
    int _argIndex = 1;
    // A null trip id binds NULL; in SQL tripId=NULL is never true, so nothing is deleted.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHaltEventByTripId.release(_stmt);
    }
  }

  // The halts of the trip the server has not acknowledged yet, in the order they were stored.
  @Override
  public List<HaltEvent> getHaltEventByTripId(final String tripId) {
    final String _sql = "Select * from halt_event where tripId=? and isSynced=0 order by id";
    // One bind argument, the trip id; a null id matches no row and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfHaltStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "haltStartTime");
      final int _cursorIndexOfHaltEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "haltEndTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<HaltEvent> _result = new ArrayList<HaltEvent>(_cursor.getCount());
      // Each row becomes a new HaltEvent; no rows gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final HaltEvent _item;
        _item = new HaltEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpAddress;
        // Nullable text columns are checked with isNull so a stored NULL comes back as null.
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpHaltStartTime;
        if (_cursor.isNull(_cursorIndexOfHaltStartTime)) {
          _tmpHaltStartTime = null;
        } else {
          _tmpHaltStartTime = _cursor.getString(_cursorIndexOfHaltStartTime);
        }
        _item.setHaltStartTime(_tmpHaltStartTime);
        final String _tmpHaltEndTime;
        if (_cursor.isNull(_cursorIndexOfHaltEndTime)) {
          _tmpHaltEndTime = null;
        } else {
          _tmpHaltEndTime = _cursor.getString(_cursorIndexOfHaltEndTime);
        }
        _item.setHaltEndTime(_tmpHaltEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpSynced;
        final int _tmp;
        // Any nonzero stored value reads as synced, matching the 1 or 0 written on insert.
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpSynced = _tmp != 0;
        _item.setSynced(_tmpSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Pending halts of every trip together in ascending id, with the same mapping as
  // getHaltEventByTripId but no trip filter.
  @Override
  public List<HaltEvent> getPendingHaltEvent() {
    final String _sql = "Select * from halt_event where isSynced=0 order by id";
    // No bind arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfHaltStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "haltStartTime");
      final int _cursorIndexOfHaltEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "haltEndTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<HaltEvent> _result = new ArrayList<HaltEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HaltEvent _item;
        _item = new HaltEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpHaltStartTime;
        if (_cursor.isNull(_cursorIndexOfHaltStartTime)) {
          _tmpHaltStartTime = null;
        } else {
          _tmpHaltStartTime = _cursor.getString(_cursorIndexOfHaltStartTime);
        }
        _item.setHaltStartTime(_tmpHaltStartTime);
        final String _tmpHaltEndTime;
        if (_cursor.isNull(_cursorIndexOfHaltEndTime)) {
          _tmpHaltEndTime = null;
        } else {
          _tmpHaltEndTime = _cursor.getString(_cursorIndexOfHaltEndTime);
        }
        _item.setHaltEndTime(_tmpHaltEndTime);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpSynced = _tmp != 0;
        _item.setSynced(_tmpSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sum of the durations (seconds) of every halt stored for the trip, synced or not. SUM over no
  // rows is NULL, which reads as 0.
  @Override
  public int getTotalDurationByTripId(final String tripId) {
    final String _sql = "Select SUM(duration) from halt_event where tripId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row, so the else branch only
      // covers an empty cursor. E.g. halts of 120 and 45 seconds give 165.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released even if reading the sum throws.
      _statement.release();
    }
  }

  // Every column maps to an int, double, String or boolean, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
