/*
 * Stores and reads ride records in a SQLite table named RideDetails through Room. Each row maps to
 * a RideDetails object: an integer Id, six text columns, and an isAutomatic flag kept as 1 or 0.
 * Writes go through one insertion adapter and six reusable update or delete statements built in
 * the constructor. Each write binds its arguments, runs inside its own database transaction, and
 * returns either the new row id or the number of rows changed. Reads bind at most one argument to
 * a pooled query, copy each cursor row into a fresh RideDetails, and close the cursor and release
 * the query in a finally block. Every instance method asserts that it is not inside a suspending
 * transaction before it touches the shared RoomDatabase.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RideDetailsDAO over the RideDetails table. An instance holds no row data, only the
 * database handle and the prepared write statements, so the same instance is reused for every
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RideDetailsDAO_Impl implements RideDetailsDAO {
  // The database that owns the RideDetails table. Every statement and query below is bound to it,
  // and every transaction is opened on it.
  private final RoomDatabase __db;

  // Turns a RideDetails into the INSERT OR IGNORE statement. It is used only by saveRideDetails.
  private final EntityInsertionAdapter<RideDetails> __insertionAdapterOfRideDetails;

  // Reusable UPDATE that closes a trip. SharedSQLiteStatement compiles its SQL when first acquired
  // and hands the same statement out again once it has been released.
  private final SharedSQLiteStatement __preparedStmtOfSetRideEndStatus;

  // Reusable UPDATE that changes only RideSavedState for one trip id.
  private final SharedSQLiteStatement __preparedStmtOfUpdatedRideDetailsSavedState;

  // Reusable DELETE that needs both the trip id and the saved state to match, so rows of that trip
  // in any other state are kept.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRideDetails;

  // Reusable DELETE with no WHERE clause; running it empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRideData;

  // Reusable DELETE of every row for one trip id, whatever its state or end time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripDetailByTripId;

  // Reusable DELETE keyed only on RoutePlanId. TripId plays no part in the match, so rows for that
  // route plan are removed whether or not they carry a trip id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmptyTripIdRidePlanDetails;

  // Only builds the adapter and statement holders; no SQL runs here. Each createQuery is called
  // later, when its statement is first acquired.
  public RideDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRideDetails = new EntityInsertionAdapter<RideDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an Id of 0, so an entity whose Id is still 0 is
        // written without an explicit key. Any other Id, for example 12, is written as given. OR
        // IGNORE skips the row without an error when it would break a table constraint, such as a
        // duplicate Id.
        return "INSERT OR IGNORE INTO `RideDetails` (`Id`,`TripId`,`RoutePlanId`,`RideData`,`RideSavedState`,`RideStartTime`,`RideEndTime`,`isAutomatic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideDetails value) {
        // Id is bound first as a plain long; the nullif in the SQL decides whether the value is
        // kept.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL when its getter returns null, because
        // bindString rejects a null value. The same pattern repeats for placeholders 3 to 7.
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getRoutePlanId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoutePlanId());
        }
        if (value.getRideData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRideData());
        }
        if (value.getRideSavedState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRideSavedState());
        }
        if (value.getRideStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRideStartTime());
        }
        if (value.getRideEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRideEndTime());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // below turn any nonzero value back into true.
        _tmp = value.isAutomaticEnd() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    // Placeholder order is RideEndTime, RideSavedState, isAutomatic, then the trip id.
    this.__preparedStmtOfSetRideEndStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so Tripid here refers to the TripId column
        // used elsewhere.
        final String _query = "update RideDetails  set RideEndTime=? , RideSavedState=? ,isAutomatic=? where Tripid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatedRideDetailsSavedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update RideDetails  set RideSavedState=?  where Tripid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRideDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RideDetails where Tripid =? and RideSavedState =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRideData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RideDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTripDetailByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RideDetails where TripId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmptyTripIdRidePlanDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RideDetails where RoutePlanId =? ";
        return _query;
      }
    };
  }

  // Inserts one row inside its own transaction and returns what the insert reports. That is the
  // new row id, or -1 when OR IGNORE skipped the row, rather than an exception.
  @Override
  public long saveRideDetails(final RideDetails tripDetails) {
    // Room rejects this blocking call when it is made inside a coroutine-based transaction. The
    // check runs before beginTransaction, so nothing is opened if it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity's fields through bind above and runs the INSERT on the shared
      // statement.
      final long _result = __insertionAdapterOfRideDetails.insertAndReturnId(tripDetails);
      // Without this mark, endTransaction would roll the insert back. An exception from the insert
      // skips this line, so a failed insert leaves nothing behind.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths: it commits when the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Writes the end time, saved state and automatic flag on every row whose TripId matches, and
  // returns how many rows changed; 0 means no row matched. The SQL takes endTime before status and
  // puts the trip id last, unlike the parameter list, so the bind indexes below must stay in step
  // with the query text.
  @Override
  public int setRideEndStatus(final int tripid, final String status, final String endTime,
      final int automatic) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block only after it has
    // run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRideEndStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 is RideEndTime. Passing a null endTime writes NULL, so the row again satisfies
    // the "RideEndTime is null" filters used by the running-trip readers.
    if (endTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endTime);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 3;
    // automatic is written as passed, not reduced to 0 or 1. Readers map 0 to false and any other
    // value, such as 2, to true.
    _stmt.bindLong(_argIndex, automatic);
    _argIndex = 4;
    // The trip id arrives as an int and is bound as an integer, while the other methods bind trip
    // ids as text.
    _stmt.bindLong(_argIndex, tripid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE touched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is freed
      // for the next caller even when the update throws.
      __preparedStmtOfSetRideEndStatus.release(_stmt);
    }
  }

  // Rewrites only RideSavedState for every row with the given trip id, leaving end time and flag
  // alone, and returns the row count. A null tripid is bound as NULL; since TripId = NULL is never
  // true in SQL, nothing is updated and 0 is returned.
  @Override
  public int updatedRideDetailsSavedState(final String tripid, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatedRideDetailsSavedState.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new state and placeholder 2 is the trip id, the reverse of the
    // parameter list.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (tripid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatedRideDetailsSavedState.release(_stmt);
    }
  }

  // Deletes rows whose trip id and saved state both match, and returns how many went. For example,
  // a trip with one row in state "A" and one in state "B" loses only the "A" row when status is
  // "A". Null for either argument matches no row.
  @Override
  public int deleteRideDetails(final String tripid, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideDetails.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the trip id and placeholder 2 is the state, the same order as the
    // parameters.
    if (tripid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripid);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRideDetails.release(_stmt);
    }
  }

  // Removes every row in one statement and returns the count removed; an empty table gives 0.
  // There are no arguments to bind, so the statement runs straight after acquire.
  @Override
  public int deleteRideData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRideData.release(_stmt);
    }
  }

  // Deletes every row for one trip id, whatever its state or end time, and returns the number
  // removed. A null tripId deletes nothing.
  @Override
  public int deleteTripDetailByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripDetailByTripId.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripDetailByTripId.release(_stmt);
    }
  }

  // Deletes by RoutePlanId alone and returns the count. A route plan with one row lacking a trip
  // id and one row carrying a trip id loses both. A null routePlanId matches no row.
  @Override
  public int deleteEmptyTripIdRidePlanDetails(final String routePlanId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmptyTripIdRidePlanDetails.acquire();
    int _argIndex = 1;
    if (routePlanId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, routePlanId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmptyTripIdRidePlanDetails.release(_stmt);
    }
  }

  // Returns every row whose RideEndTime is NULL as a new list, which is empty rather than null
  // when nothing matches. The query sets no order, so callers must not rely on row order.
  @Override
  public List<RideDetails> getRunningTripsDetails() {
    // The SELECT names each column with an alias in a fixed order, which is why the indexes below
    // are the constants 0 to 7 rather than looked up by name. Adding or reordering a column here
    // means changing those constants too.
    final String _sql = "Select `RideDetails`.`Id` AS `Id`, `RideDetails`.`TripId` AS `TripId`, `RideDetails`.`RoutePlanId` AS `RoutePlanId`, `RideDetails`.`RideData` AS `RideData`, `RideDetails`.`RideSavedState` AS `RideSavedState`, `RideDetails`.`RideStartTime` AS `RideStartTime`, `RideDetails`.`RideEndTime` AS `RideEndTime`, `RideDetails`.`isAutomatic` AS `isAutomatic` from RideDetails where RideEndTime is null";
    // RoomSQLiteQuery objects come from a shared pool, and the second argument is the number of
    // bind placeholders, 0 here. The query is released in finally and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it into memory, and null passes no
    // cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTripId = 1;
      final int _cursorIndexOfRoutePlanId = 2;
      final int _cursorIndexOfRideData = 3;
      final int _cursorIndexOfRideSavedState = 4;
      final int _cursorIndexOfRideStartTime = 5;
      final int _cursorIndexOfRideEndTime = 6;
      final int _cursorIndexOfIsAutomatic = 7;
      // getCount sizes the list up front, so the list does not grow while rows are added.
      final List<RideDetails> _result = new ArrayList<RideDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RideDetails _item;
        _item = new RideDetails();
        final int _tmpId;
        // Id is read with getInt, matching the int taken by setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        // Each text column is checked with isNull first, so a SQL NULL reaches the entity as null.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _item.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _item.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _item.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _item.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _item.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        // isAutomatic is read as an integer: 0 becomes false and any other value becomes true,
        // mirroring the 1 and 0 written on insert.
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _item.setAutomaticEnd(_tmpIsAutomatic);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same fixed-index mapping as getRunningTripsDetails but with no filter, so finished
  // and unfinished rows come back alike. An empty table gives an empty list.
  @Override
  public List<RideDetails> getAllRideDetails() {
    final String _sql = "Select `RideDetails`.`Id` AS `Id`, `RideDetails`.`TripId` AS `TripId`, `RideDetails`.`RoutePlanId` AS `RoutePlanId`, `RideDetails`.`RideData` AS `RideData`, `RideDetails`.`RideSavedState` AS `RideSavedState`, `RideDetails`.`RideStartTime` AS `RideStartTime`, `RideDetails`.`RideEndTime` AS `RideEndTime`, `RideDetails`.`isAutomatic` AS `isAutomatic` from RideDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTripId = 1;
      final int _cursorIndexOfRoutePlanId = 2;
      final int _cursorIndexOfRideData = 3;
      final int _cursorIndexOfRideSavedState = 4;
      final int _cursorIndexOfRideStartTime = 5;
      final int _cursorIndexOfRideEndTime = 6;
      final int _cursorIndexOfIsAutomatic = 7;
      final List<RideDetails> _result = new ArrayList<RideDetails>(_cursor.getCount());
      // One RideDetails is built per row, and moveToNext stops after the last one.
      while (_cursor.moveToNext()) {
        final RideDetails _item;
        _item = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _item.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _item.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _item.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _item.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _item.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _item.setAutomaticEnd(_tmpIsAutomatic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row the cursor yields for the trip id, or null when none matches or tripId
  // is null. If several rows share a trip id, the query has no ORDER BY, so which one is returned
  // is not fixed.
  @Override
  public RideDetails getRideDetails(final String tripId) {
    // With SELECT *, column order follows the table definition, so the indexes below are resolved
    // by name.
    final String _sql = "Select * from RideDetails where TripId =?";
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
      // getColumnIndexOrThrow throws if the named column is missing from the result. A renamed
      // column therefore fails here instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRoutePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoutePlanId");
      final int _cursorIndexOfRideData = CursorUtil.getColumnIndexOrThrow(_cursor, "RideData");
      final int _cursorIndexOfRideSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "RideSavedState");
      final int _cursorIndexOfRideStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideStartTime");
      final int _cursorIndexOfRideEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideEndTime");
      final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
      final RideDetails _result;
      // moveToFirst returns false on an empty result, which selects the null branch; any further
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _result.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _result.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _result.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _result.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _result.setAutomaticEnd(_tmpIsAutomatic);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a row for the trip only if its RideEndTime is set, otherwise null. A trip whose only
  // row is unfinished yields null here but a row from getRunningRideStatusByTripId.
  @Override
  public RideDetails getIsEndRideDetails(final String tripID) {
    // Both conditions must hold; a null tripID makes the first one unknown, so no row is returned.
    final String _sql = "Select * from RideDetails where TripId =? and RideEndTime is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRoutePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoutePlanId");
      final int _cursorIndexOfRideData = CursorUtil.getColumnIndexOrThrow(_cursor, "RideData");
      final int _cursorIndexOfRideSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "RideSavedState");
      final int _cursorIndexOfRideStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideStartTime");
      final int _cursorIndexOfRideEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideEndTime");
      final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
      final RideDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _result.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _result.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _result.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _result.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _result.setAutomaticEnd(_tmpIsAutomatic);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists finished rows, those with a non-null RideEndTime, that carry the given saved state.
  // Unfinished rows are left out even when their state matches. The list is empty when nothing
  // matches or status is null.
  @Override
  public List<RideDetails> getRideDetailsByStatus(final String status) {
    // Column positions are looked up by name below because the query uses SELECT *.
    final String _sql = "Select * from RideDetails where RideSavedState =? and RideEndTime is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRoutePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoutePlanId");
      final int _cursorIndexOfRideData = CursorUtil.getColumnIndexOrThrow(_cursor, "RideData");
      final int _cursorIndexOfRideSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "RideSavedState");
      final int _cursorIndexOfRideStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideStartTime");
      final int _cursorIndexOfRideEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideEndTime");
      final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
      final List<RideDetails> _result = new ArrayList<RideDetails>(_cursor.getCount());
      // Each matching row becomes its own RideDetails in cursor order, and the query sets no
      // ordering.
      while (_cursor.moveToNext()) {
        final RideDetails _item;
        _item = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _item.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _item.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _item.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _item.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _item.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _item.setAutomaticEnd(_tmpIsAutomatic);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // AND binds tighter than OR in SQL, so the filter reads (RoutePlanId is not null and TripId is
  // null) or (TripId is not null and RideEndTime is null). ORDER BY Id DESC with LIMIT 1 keeps
  // only the matching row with the largest Id. Example: row 3 has a route plan and no trip, and
  // row 5 has a trip and an end time. Row 5 fails both halves, so row 3 is returned. If row 6 then
  // has a trip and no end time, row 6 is returned instead.
  @Override
  public RideDetails getNotStartedTripsDetails() {
    // The explicit column list fixes positions 0 to 7, which the constants below rely on; any edit
    // to the filter must keep that list intact.
    final String _sql = "Select `RideDetails`.`Id` AS `Id`, `RideDetails`.`TripId` AS `TripId`, `RideDetails`.`RoutePlanId` AS `RoutePlanId`, `RideDetails`.`RideData` AS `RideData`, `RideDetails`.`RideSavedState` AS `RideSavedState`, `RideDetails`.`RideStartTime` AS `RideStartTime`, `RideDetails`.`RideEndTime` AS `RideEndTime`, `RideDetails`.`isAutomatic` AS `isAutomatic` from RideDetails where  RoutePlanId is not null  and TripId is null or TripId is not null and RideEndTime is null  ORDER BY Id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTripId = 1;
      final int _cursorIndexOfRoutePlanId = 2;
      final int _cursorIndexOfRideData = 3;
      final int _cursorIndexOfRideSavedState = 4;
      final int _cursorIndexOfRideStartTime = 5;
      final int _cursorIndexOfRideEndTime = 6;
      final int _cursorIndexOfIsAutomatic = 7;
      final RideDetails _result;
      // LIMIT 1 leaves at most one row, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _result.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _result.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _result.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _result.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _result.setAutomaticEnd(_tmpIsAutomatic);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an unfinished row for the trip, one whose RideEndTime is NULL, or null. Once every row
  // for that trip has a non-null end time, this returns null.
  @Override
  public RideDetails getRunningRideStatusByTripId(final String tripId) {
    // If several unfinished rows share the trip id, there is no ORDER BY to choose between them,
    // and the first the cursor yields is used.
    final String _sql = "Select * from RideDetails where TripId =? and RideEndTime is null";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRoutePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoutePlanId");
      final int _cursorIndexOfRideData = CursorUtil.getColumnIndexOrThrow(_cursor, "RideData");
      final int _cursorIndexOfRideSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "RideSavedState");
      final int _cursorIndexOfRideStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideStartTime");
      final int _cursorIndexOfRideEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideEndTime");
      final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
      final RideDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _result.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _result.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _result.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _result.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _result.setAutomaticEnd(_tmpIsAutomatic);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the largest Id for the route plan. It applies no TripId or end-time
  // filter, so the newest row comes back whether finished or not. Example: rows 4 and 9 both
  // belong to route plan "R"; row 9 is returned.
  @Override
  public RideDetails getRunningRideStatusByRouteId(final String routePlanId) {
    // DESC with LIMIT 1 means the cursor holds at most the one highest-Id row, and a null
    // routePlanId matches nothing.
    final String _sql = "Select * from RideDetails where RoutePlanId =?    ORDER BY Id DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routePlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routePlanId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name because SELECT * follows the table's own column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRoutePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "RoutePlanId");
      final int _cursorIndexOfRideData = CursorUtil.getColumnIndexOrThrow(_cursor, "RideData");
      final int _cursorIndexOfRideSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "RideSavedState");
      final int _cursorIndexOfRideStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideStartTime");
      final int _cursorIndexOfRideEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RideEndTime");
      final int _cursorIndexOfIsAutomatic = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutomatic");
      final RideDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new RideDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpRoutePlanId;
        if (_cursor.isNull(_cursorIndexOfRoutePlanId)) {
          _tmpRoutePlanId = null;
        } else {
          _tmpRoutePlanId = _cursor.getString(_cursorIndexOfRoutePlanId);
        }
        _result.setRoutePlanId(_tmpRoutePlanId);
        final String _tmpRideData;
        if (_cursor.isNull(_cursorIndexOfRideData)) {
          _tmpRideData = null;
        } else {
          _tmpRideData = _cursor.getString(_cursorIndexOfRideData);
        }
        _result.setRideData(_tmpRideData);
        final String _tmpRideSavedState;
        if (_cursor.isNull(_cursorIndexOfRideSavedState)) {
          _tmpRideSavedState = null;
        } else {
          _tmpRideSavedState = _cursor.getString(_cursorIndexOfRideSavedState);
        }
        _result.setRideSavedState(_tmpRideSavedState);
        final String _tmpRideStartTime;
        if (_cursor.isNull(_cursorIndexOfRideStartTime)) {
          _tmpRideStartTime = null;
        } else {
          _tmpRideStartTime = _cursor.getString(_cursorIndexOfRideStartTime);
        }
        _result.setRideStartTime(_tmpRideStartTime);
        final String _tmpRideEndTime;
        if (_cursor.isNull(_cursorIndexOfRideEndTime)) {
          _tmpRideEndTime = null;
        } else {
          _tmpRideEndTime = _cursor.getString(_cursorIndexOfRideEndTime);
        }
        _result.setRideEndTime(_tmpRideEndTime);
        final boolean _tmpIsAutomatic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAutomatic);
        _tmpIsAutomatic = _tmp != 0;
        _result.setAutomaticEnd(_tmpIsAutomatic);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO needs. The list is empty because every column maps directly
  // to an int, String or boolean field in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
