/*
 * Implements EscortDAO against the Escort table of a Room database. The constructor prepares an
 * INSERT OR IGNORE adapter and three shared statements: delete by escort and trip, delete all, and
 * set state. Each write method acquires its statement, binds arguments, runs it in its own
 * transaction and releases it in a finally block. Both readers build a pooled query per call and
 * map each cursor row to a new Escort. getEscortDetailsbyStatus looks columns up by name, while
 * getEscortDetails relies on fixed positions set by the explicit column order in its SELECT. Every
 * method first asserts it is not inside a suspending transaction.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EscortDAO_Impl implements EscortDAO {
  // Shared handle that owns the transactions of every statement in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Escort> __insertionAdapterOfEscort;

  // Cached statements are reused between calls; each acquire below is matched by a release in a
  // finally block.
  private final SharedSQLiteStatement __deleteAllStatement;

  private final SharedSQLiteStatement __deleteByEscortIdStatement;

  private final SharedSQLiteStatement __setStatusStatement;

  public EscortDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEscort = new EntityInsertionAdapter<Escort>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an Id of 0, so an Escort whose Id is 0 does not keep
        // 0 as its key. Any other Id, for example 7, is inserted as given and the insert is
        // skipped if that row already exists.
        return "INSERT OR IGNORE INTO `Escort` (`Id`,`EscortId`,`EscortName`,`EscortCode`,`ScheduleId`,`TripId`,`EscortSavedState`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Escort value) {
        // Id, EscortId and ScheduleId are primitives bound directly; every string field binds NULL
        // when unset because bindString does not take null. Placeholder numbers follow the column
        // list.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEscortId());
        if (value.getEscortName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEscortName());
        }
        if (value.getEscortCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEscortCode());
        }
        stmt.bindLong(5, value.getScheduleId());
        if (value.getTripId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTripId());
        }
        if (value.getEscortSavedState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEscortSavedState());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimestamp());
        }
      }
    };
    this.__deleteByEscortIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is EscortId and 2 is TripId, the order in which
        // deleteEscortDetailsByEscortId binds them.
        final String _query = "delete from Escort where EscortId =? and TripId =? ";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Escort";
        return _query;
      }
    };
    this.__setStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The state is bound first and the escort id second, matching setEscortStatusByEscortId.
        final String _query = "update Escort  set EscortSavedState=? where EscortId =?";
        return _query;
      }
    };
  }

  // Inserts one escort in its own transaction; under INSERT OR IGNORE, saving a conflicting escort
  // leaves the stored row as it was and returns normally.
  @Override
  public void saveEscortDetails(final Escort escort) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEscort.insert(escort);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEscortDetailsByEscortId(final int escortId, final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByEscortIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, escortId);
    _argIndex = 2;
    // A null trip id compares against NULL, which is never true, so nothing is deleted and 0 is
    // returned.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // Number of rows removed: 0 when that escort has no row for the trip.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByEscortIdStatement.release(_stmt);
    }
  }

  @Override
  public int deleteEscortDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count of removed rows is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int setEscortStatusByEscortId(final int escortId, final String state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __setStatusStatement.acquire();
    int _argIndex = 1;
    // A null state stores NULL, and such rows can't be found by getEscortDetailsbyStatus later
    // because "=NULL" never matches.
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, escortId);
    __db.beginTransaction();
    try {
      // Counts updated rows across every trip that carries this EscortId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after the transaction ends, and also when execution throws.
      __setStatusStatement.release(_stmt);
    }
  }

  @Override
  public List<Escort> getEscortDetailsbyStatus(final String state) {
    final String _sql = "Select * from Escort where EscortSavedState=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state yields an empty list because a comparison with NULL matches no row.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without copying, and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, column positions are looked up by name before the loop; the lookup throws
      // if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfEscortId = CursorUtil.getColumnIndexOrThrow(_cursor, "EscortId");
      final int _cursorIndexOfEscortName = CursorUtil.getColumnIndexOrThrow(_cursor, "EscortName");
      final int _cursorIndexOfEscortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EscortCode");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfEscortSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "EscortSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The row count only sizes the list up front.
      final List<Escort> _result = new ArrayList<Escort>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Escort _item;
        _item = new Escort();
        // Integer fields are read straight into primitives; only string columns go through isNull
        // so that NULL becomes null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setEscortId(_cursor.getInt(_cursorIndexOfEscortId));
        final String _tmpEscortName;
        if (_cursor.isNull(_cursorIndexOfEscortName)) {
          _tmpEscortName = null;
        } else {
          _tmpEscortName = _cursor.getString(_cursorIndexOfEscortName);
        }
        _item.setEscortName(_tmpEscortName);
        final String _tmpEscortCode;
        if (_cursor.isNull(_cursorIndexOfEscortCode)) {
          _tmpEscortCode = null;
        } else {
          _tmpEscortCode = _cursor.getString(_cursorIndexOfEscortCode);
        }
        _item.setEscortCode(_tmpEscortCode);
        _item.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpEscortSavedState;
        if (_cursor.isNull(_cursorIndexOfEscortSavedState)) {
          _tmpEscortSavedState = null;
        } else {
          _tmpEscortSavedState = _cursor.getString(_cursorIndexOfEscortSavedState);
        }
        _item.setEscortSavedState(_tmpEscortSavedState);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Escort> getEscortDetails() {
    // The explicit column list fixes positions 0 to 7 that the loop reads; reordering it means
    // changing every index below.
    final String _sql = "Select `Escort`.`Id` AS `Id`, `Escort`.`EscortId` AS `EscortId`, `Escort`.`EscortName` AS `EscortName`, `Escort`.`EscortCode` AS `EscortCode`, `Escort`.`ScheduleId` AS `ScheduleId`, `Escort`.`TripId` AS `TripId`, `Escort`.`EscortSavedState` AS `EscortSavedState`, `Escort`.`timestamp` AS `timestamp` from Escort";
    // Pooled query with no arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Escort> _result = new ArrayList<Escort>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Escort _item;
        _item = new Escort();
        // Position 0 is Id and 1 is EscortId; 2 and 3 are name and code, 4 is ScheduleId, 5
        // TripId, 6 saved state and 7 timestamp.
        _item.setId(_cursor.getInt(0));
        _item.setEscortId(_cursor.getInt(1));
        final String _tmpEscortName;
        if (_cursor.isNull(2)) {
          _tmpEscortName = null;
        } else {
          _tmpEscortName = _cursor.getString(2);
        }
        _item.setEscortName(_tmpEscortName);
        final String _tmpEscortCode;
        if (_cursor.isNull(3)) {
          _tmpEscortCode = null;
        } else {
          _tmpEscortCode = _cursor.getString(3);
        }
        _item.setEscortCode(_tmpEscortCode);
        _item.setScheduleId(_cursor.getInt(4));
        final String _tmpTripId;
        if (_cursor.isNull(5)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(5);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpEscortSavedState;
        if (_cursor.isNull(6)) {
          _tmpEscortSavedState = null;
        } else {
          _tmpEscortSavedState = _cursor.getString(6);
        }
        _item.setEscortSavedState(_tmpEscortSavedState);
        final String _tmpTimestamp;
        if (_cursor.isNull(7)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(7);
        }
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // An empty list, not null, when the table has no rows.
      return _result;
    } finally {
      // Cursor and pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for Escort.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
