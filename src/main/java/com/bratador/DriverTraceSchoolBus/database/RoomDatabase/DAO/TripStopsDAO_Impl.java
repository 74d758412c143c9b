/*
 * Stores and reads TripStops rows in the Room database given to the constructor. On the way in,
 * each entity's twelve columns become statement parameters; on the way out, cursor columns are
 * copied back into new TripStops objects. Writes go through an insertion adapter, an update
 * adapter or one of six reusable single-statement objects. Each write binds its values, runs
 * inside a database transaction and hands its statement back in a finally block. Reads build a
 * pooled RoomSQLiteQuery and run it through DBUtil.query, and every read method closes its cursor
 * and releases its query in a finally block. Several reads select the stops of a trip that are
 * neither arrived nor skipped, while the update methods set those flags, so the order of mark
 * calls decides what those reads return next.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TripStopsDAO against a single RoomDatabase. Every statement object is built once in
 * the constructor and then shared by all calls on this instance, so the SQL text lives here once
 * per operation.
 */
@SuppressWarnings("unchecked")
public final class TripStopsDAO_Impl implements TripStopsDAO {
  /**
   * Database that every statement and query runs against; it also owns the transactions that the
   * write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT OR IGNORE statement used by saveTripStop, one entity per call.
   */
  private final EntityInsertionAdapter<TripStops> __insertionAdapterOfTripStops;

  /**
   * Supplies and binds the full-row UPDATE used by updateTripStop; the target row is chosen by Id
   * alone.
   */
  private final EntityDeletionOrUpdateAdapter<TripStops> __updateAdapterOfTripStops;

  /**
   * Each SharedSQLiteStatement field below holds one fixed SQL string. acquire hands out the
   * compiled statement and release in a finally block gives it back, so later calls reuse it
   * instead of compiling a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopAsArrived;

  /**
   * Sets only the skipped flag for one stop of one trip.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopAsSkipped;

  /**
   * Deletes every stop belonging to one trip.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripStopsByTripId;

  /**
   * Deletes all rows of the table, whatever trip they belong to.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearStops;

  /**
   * Sets the reached flag and the time for one stop of one trip.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStopAsReached;

  /**
   * Deletes one stop of one trip, keyed by two integer ids.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStopByStopId;

  /**
   * Nothing here touches the database yet. Each anonymous class only supplies its SQL text and,
   * for the two adapters, how to bind an entity's fields to the placeholders.
   */
  public TripStopsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripStops = new EntityInsertionAdapter<TripStops>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders map in order to bind indexes 1 to 12 below. nullif(?, 0) turns
        // an Id of 0 into NULL, so an entity left at Id 0 gets a key picked by the database when
        // Id is an integer primary key; any other Id is stored as given. OR IGNORE drops a row
        // that breaks a uniqueness or key constraint, such as an Id that already exists, without
        // raising an error.
        return "INSERT OR IGNORE INTO `TripStops` (`Id`,`TripId`,`StopId`,`StopName`,`latitude`,`longitude`,`IsSkipped`,`isStopArrived`,`isStopReached`,`timestamp`,`StopAddress`,`ETA`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripStops value) {
        // Index 1 receives the raw Id; the nullif in the SQL, not this bind, decides whether 0
        // means the database should pick the key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        stmt.bindLong(3, value.getStopId());
        // Nullable strings must go through bindNull rather than bindString; the same pattern
        // repeats for timestamp, StopAddress and ETA below.
        if (value.getStopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopName());
        }
        // Coordinates are bound as doubles exactly as held in the entity; later lookups by
        // location compare these stored values for exact equality.
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; reads turn any nonzero
        // value back into true.
        final int _tmp = value.isSkipped() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isStopArrived() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isStopReached() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // Index 10 is the timestamp text. Some reads order by this column, so its format decides
        // which stop counts as the latest.
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getStopAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStopAddress());
        }
        if (value.getEta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEta());
        }
      }
    };
    this.__updateAdapterOfTripStops = new EntityDeletionOrUpdateAdapter<TripStops>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure end this statement with an error and undo its own
        // changes. The thirteenth placeholder is the WHERE key, and because SET also writes Id,
        // the row keeps the same Id it was matched on.
        return "UPDATE OR ABORT `TripStops` SET `Id` = ?,`TripId` = ?,`StopId` = ?,`StopName` = ?,`latitude` = ?,`longitude` = ?,`IsSkipped` = ?,`isStopArrived` = ?,`isStopReached` = ?,`timestamp` = ?,`StopAddress` = ?,`ETA` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripStops value) {
        // Bind order 1 to 12 follows the SET list and is identical to the insert binder; a column
        // added or moved must change both binders and every read below.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        stmt.bindLong(3, value.getStopId());
        if (value.getStopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopName());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        final int _tmp = value.isSkipped() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isStopArrived() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isStopReached() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getStopAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStopAddress());
        }
        if (value.getEta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEta());
        }
        // Index 13 is the WHERE Id, so the row rewritten is the one whose Id equals the entity's
        // current Id. An entity whose Id has no row changes nothing and raises no error.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateStopAsArrived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is timestamp, TripId, StopId, which is why updateStopAsArrived
        // binds time first even though it is its last parameter. Only isStopArrived and timestamp
        // change; isStopReached and IsSkipped keep their values.
        final String _query = "Update TripStops set isStopArrived=1,timestamp=? where TripId =? and StopId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopAsSkipped = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the skipped flag changes. The timestamp is left as it was, so a skipped stop keeps
        // whatever time it already had, possibly NULL, which matters to the reads ordered by
        // timestamp.
        final String _query = "Update TripStops set IsSkipped=1 where TripId =? and StopId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTripStopsByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows of the given trip; other trips are untouched.
        final String _query = "Delete from TripStops where TripId =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every trip is deleted.
        final String _query = "Delete from TripStops";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopAsReached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the arrived update but sets isStopReached. The two flags are separate
        // columns, and both updates overwrite timestamp with the time passed in, so the later call
        // wins.
        final String _query = "Update TripStops set isStopReached=1,timestamp=? where TripId =? and StopId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStopByStopId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is StopId then TripId, the same order as the parameters of
        // deleteStopByStopId.
        final String _query = "Delete from TripStops Where StopId =? and TripId =?";
        return _query;
      }
    };
  }

  /**
   * Inserts one stop in its own transaction. Because the insert uses OR IGNORE and the adapter's
   * result is discarded, the caller cannot tell whether a row was added or silently skipped.
   */
  @Override
  public void saveTripStop(final TripStops tripStops) {
    // Blocking calls like this one are refused while the thread is inside a suspending transaction
    // of this database, so they cannot interleave with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripStops.insert(tripStops);
      // This only marks the transaction as successful; the commit happens in endTransaction. If
      // insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose Id matches the entity, inside its own transaction. The
   * affected-row count from handle is dropped, so an Id with no row fails without any sign.
   */
  @Override
  public void updateTripStop(final TripStops tripStops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs the UPDATE once.
      __updateAdapterOfTripStops.handle(tripStops);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows changed. The result is 0 when no stop of that trip has that StopId, or
   * when tripId or stopId is null, because an equality test against NULL is never true.
   */
  @Override
  public int updateStopAsArrived(final String tripId, final String stopId, final String time) {
    __db.assertNotSuspendingTransaction();
    // The statement acquired here is released in the finally block below. Without that release,
    // every later call would compile a new statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopAsArrived.acquire();
    int _argIndex = 1;
    // Index 1 is the timestamp placeholder. A null time is written as NULL while still setting the
    // arrived flag.
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    // Index 2 is TripId in the SQL, not the first method parameter; the bind indexes must follow
    // the SQL text, not the Java signature.
    _argIndex = 2;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 3;
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopId);
    }
    // Binding happens before the transaction starts; only the execute step runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the UPDATE changed. For example, it returns
      // 1 when exactly one stop matched the trip and stop ids, and 2 if the same stop was stored
      // twice for that trip.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement is returned only after commit or
      // rollback. The value returned above is still delivered, because finally does not replace
      // it.
      __db.endTransaction();
      __preparedStmtOfUpdateStopAsArrived.release(_stmt);
    }
  }

  /**
   * Flags one stop of a trip as skipped and returns the number of rows changed. Unlike the arrived
   * and reached updates, no time is recorded.
   */
  @Override
  public int updateStopAsSkipped(final String tripId, final String stopId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopAsSkipped.acquire();
    int _argIndex = 1;
    // Index 1 is TripId and index 2 is StopId, the same order as both the parameters and the SQL.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopId);
    }
    __db.beginTransaction();
    try {
      // A stop already flagged still counts as changed, so calling this twice returns the match
      // count both times.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopAsSkipped.release(_stmt);
    }
  }

  /**
   * Returns how many stops were deleted: 0 for a trip id that has no rows or for a null trip id.
   */
  @Override
  public int deleteTripStopsByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripStopsByTripId.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count comes straight from SQLite; for a trip with 8 stops it is 8.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripStopsByTripId.release(_stmt);
    }
  }

  /**
   * Deletes every row and returns how many were removed, which is 0 on an empty table.
   */
  @Override
  public int clearStops() {
    __db.assertNotSuspendingTransaction();
    // There are no placeholders, so the statement runs exactly as acquired with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStops.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStops.release(_stmt);
    }
  }

  /**
   * Mirrors updateStopAsArrived: time goes to index 1, then tripId and stopId; returns the
   * changed-row count. It does not touch isStopArrived, so a reached stop still appears in the
   * pending reads until it is marked arrived or skipped.
   */
  @Override
  public int updateStopAsReached(final String tripId, final String stopId, final String time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopAsReached.acquire();
    int _argIndex = 1;
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    _argIndex = 2;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 3;
    if (stopId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stopId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopAsReached.release(_stmt);
    }
  }

  /**
   * Takes int ids and binds them with bindLong, so unlike the String-keyed methods there is no
   * null case. Returns the rows deleted, 0 when the pair is absent.
   */
  @Override
  public int deleteStopByStopId(final int stopId, final int tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStopByStopId.acquire();
    int _argIndex = 1;
    // Index 1 is StopId and index 2 is TripId, matching the WHERE clause order.
    _stmt.bindLong(_argIndex, stopId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStopByStopId.release(_stmt);
    }
  }

  /**
   * Returns every stored stop of every trip in whatever order SQLite yields, since there is no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<TripStops> getAllTripStops() {
    // The columns are listed explicitly, which fixes their positions at 0 to 11. The loop below
    // reads by those positions instead of looking columns up by name, so reordering this list
    // means renumbering every cursor read.
    final String _sql = "Select `TripStops`.`Id` AS `Id`, `TripStops`.`TripId` AS `TripId`, `TripStops`.`StopId` AS `StopId`, `TripStops`.`StopName` AS `StopName`, `TripStops`.`latitude` AS `latitude`, `TripStops`.`longitude` AS `longitude`, `TripStops`.`IsSkipped` AS `IsSkipped`, `TripStops`.`isStopArrived` AS `isStopArrived`, `TripStops`.`isStopReached` AS `isStopReached`, `TripStops`.`timestamp` AS `timestamp`, `TripStops`.`StopAddress` AS `StopAddress`, `TripStops`.`ETA` AS `ETA` from TripStops";
    // The second argument is the number of bind arguments, zero here. The pooled query goes back
    // to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without a transaction. The null argument is the cancellation
    // signal, so this call cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, so it does not need to grow while rows are added.
      final List<TripStops> _result = new ArrayList<TripStops>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripStops _item;
        _item = new TripStops();
        final int _tmpId;
        // The integer columns are read with getInt and have no isNull check, so a NULL stored
        // there comes back as 0.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(1);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(2);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        // StopName, timestamp, StopAddress and ETA are the nullable fields. Each one is checked
        // with isNull before reading, and stays null in the entity when the column is NULL.
        if (_cursor.isNull(3)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(3);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        // Coordinates come back as doubles, exactly as stored; a NULL coordinate would read as
        // 0.0.
        _tmpLatitude = _cursor.getDouble(4);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(5);
        _item.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(6);
        // Any nonzero integer counts as true, so a stored 2 would also read as skipped.
        _tmpIsSkipped = _tmp != 0;
        _item.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(7);
        _tmpIsStopArrived = _tmp_1 != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(8);
        _tmpIsStopReached = _tmp_2 != 0;
        _item.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(9)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(9);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(10)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(10);
        }
        _item.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(11)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(11);
        }
        _item.setEta(_tmpEta);
        // Each row gets its own new TripStops, so changing one returned entity never affects
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if a read
      // throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stop of one trip, unordered because the SQL has no ORDER BY. A null tripId binds
   * NULL and yields an empty list.
   */
  @Override
  public List<TripStops> getAllTripStopsByTripId(final String tripId) {
    // SELECT * gives no fixed column order in this code, so the column indexes are looked up by
    // name below.
    final String _sql = "Select * from TripStops where TripId =?";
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
      // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of the twelve
      // names fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      // The list is never null; no matching rows leaves it empty.
      final List<TripStops> _result = new ArrayList<TripStops>(_cursor.getCount());
      // Each row becomes a new TripStops filled through its setters. The mapping matches
      // getAllTripStops but uses the positions looked up above.
      while(_cursor.moveToNext()) {
        final TripStops _item;
        _item = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _item.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        // A nonzero flag value becomes true here, just as in every other read.
        _tmpIsSkipped = _tmp != 0;
        _item.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _item.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _item.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _item.setEta(_tmpEta);
        _result.add(_item);
      }
      // Callers get the rows in database order; anything that needs route order must sort the list
      // itself.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a stop up by StopId alone, across all trips. Returns the first row the cursor yields, or
   * null if there is none. With no ORDER BY, which trip's row comes back is not fixed when a stop
   * appears in several trips.
   */
  @Override
  public TripStops getAllTripStopsByStopID(final String stopId) {
    final String _sql = "Select * from TripStops where StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A non-null stopId is bound as text and compared with the StopId column.
      _statement.bindString(_argIndex, stopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // moveToFirst is false on an empty result, which is the only path to the null return; any
      // rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on both ids, bound as integers. Returns null when the pair is absent, and the first
   * row when the pair was stored more than once.
   */
  @Override
  public TripStops getAllTripStopsByTripIdAndStopId(final int tripId, final int stopId) {
    final String _sql = "Select * from TripStops where TripId =? and StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int ids are widened to long by bindLong, so every int value binds without loss.
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // Only the first matching row is read; duplicates of the same trip and stop pair are not
      // reported.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stop of a trip, already arrived or skipped, with the greatest timestamp, or null
   * if none qualify.
   */
  @Override
  public TripStops getLastStopByTripIdOld(final String tripId) {
    // timestamp is compared as text, so "9" sorts after "10" unless every value uses the same
    // fixed-width format. SQLite puts NULL last in descending order, so a skipped stop with no
    // recorded time wins only when no qualifying row has a time. Limit 0,1 means offset 0, one
    // row.
    final String _sql = "Select * from TripStops where TripId=?  and (isStopArrived=1 or IsSkipped=1) order by timestamp desc Limit 0,1;";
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // An empty result, such as a trip where nothing is arrived or skipped yet, leads to the null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same ordering as the previous method but without the arrived-or-skipped filter. Any stop of
   * the trip can be returned, including one only marked reached, since the reached update also
   * writes timestamp.
   */
  @Override
  public TripStops getLastStopByTripId(final String tripId) {
    // Without a flag filter, rows whose timestamp was never set sort after all timed rows, so they
    // are returned only when no stop of the trip has a time.
    final String _sql = "Select * from TripStops where TripId=? order by timestamp desc Limit 0,1;";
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // When several rows share the greatest timestamp, nothing in the SQL breaks the tie, so any
      // one of them may come back.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stops of a trip whose row Id is greater than dbID, in no fixed order. For example,
   * a dbID of 5 returns the rows with Id 6, 7 and so on. The arrived and skipped flags are not
   * consulted, and a null tripId or dbID yields an empty list.
   */
  @Override
  public List<TripStops> getPendingStops(final String tripId, final String dbID) {
    final String _sql = "Select * from TripStops where TripId=?  and Id>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Index 2 is the Id lower bound. Passing the Id of the current row returns only rows stored
    // after it.
    _argIndex = 2;
    if (dbID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      // The result list is sized from the match count and may be empty, never null.
      final List<TripStops> _result = new ArrayList<TripStops>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripStops _item;
        _item = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _item.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _item.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _item.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _item.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _item.setEta(_tmpEta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the stops of a trip that are neither arrived nor skipped, ordered by Id, so the row Id
   * defines route order. A stop marked only as reached still counts as pending here.
   */
  @Override
  public List<TripStops> getPendingStopsForTrip(final String tripId) {
    // The two string pieces join with spaces, so the final clause reads isStopArrived=0 and
    // TripId=? and IsSkipped=0 order by Id.
    final String _sql = "SELECT * FROM TripStops where isStopArrived=0  " +
            " and TripId=? and IsSkipped =0 order by Id";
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      // The returned list starts with the stop that getNextStop would return for the same trip.
      final List<TripStops> _result = new ArrayList<TripStops>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripStops _item;
        _item = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _item.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _item.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _item.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _item.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _item.setEta(_tmpEta);
        // Rows are added in Id order, so index 0 of the result is the lowest-Id open stop.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the first stop of a trip, by Id, whose stored coordinates equal the given ones exactly;
   * returns null otherwise.
   */
  @Override
  public TripStops getStopByLocation(final double latitude, final double longtitude,
      final String tripId) {
    // The placeholder order is latitude, TripId, longitude, which differs from the parameter
    // order. The binds below follow the SQL.
    final String _sql = "SELECT * FROM TripStops where latitude=?   and TripId=? and "
                +"longitude =? order by Id  Limit 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // This is exact double equality: 12.5 matches only a stored 12.5, not 12.500001, so callers
    // need the very values that were saved, not a device reading near the stop.
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 3;
    // Index 3 is longitude. Swapping it with latitude would still compile but would match no stop.
    _statement.bindDouble(_argIndex, longtitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // Two stops of the same trip at the same point resolve to the one with the lower Id, because
      // of the ORDER BY Id and LIMIT.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same SQL as getPendingStopsForTrip but keeps only the first row: the lowest-Id stop
   * not yet arrived or skipped, or null when all are done. For example, rows with Id 1 arrived, 2
   * skipped, and 3 and 4 open give row 3; marking row 3's stop arrived makes the next call return
   * row 4.
   */
  @Override
  public TripStops getNextStop(final String tripId) {
    // There is no LIMIT here, so SQLite may step through the whole pending set even though only
    // the first row is read.
    final String _sql = "SELECT * FROM TripStops where isStopArrived=0  " +
            " and TripId=? and IsSkipped =0 order by Id";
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // Only the first row of the ordered result is mapped; a null result means the trip has no
      // open stops or the trip id matched nothing.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Yields the same row as getNextStop: same filter and same order, with LIMIT stopping after the
   * first match.
   */
  @Override
  public TripStops getNextStopForNavigation(final String tripId) {
    // id in lower case names the same column as Id, because SQLite identifiers are
    // case-insensitive.
    final String _sql = "Select * from TripStops where TripId=?  and (isStopArrived=0 and IsSkipped=0 ) order by id limit 0,1";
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsStopReached = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopReached");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "StopAddress");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final TripStops _result;
      // The null result means every stop of the trip is arrived or skipped, or the trip has no
      // rows at all.
      if(_cursor.moveToFirst()) {
        _result = new TripStops();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongtitude;
        _tmpLongtitude = _cursor.getDouble(_cursorIndexOfLongtitude);
        _result.setLongitude(_tmpLongtitude);
        final boolean _tmpIsSkipped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
        _tmpIsSkipped = _tmp != 0;
        _result.setSkipped(_tmpIsSkipped);
        final boolean _tmpIsStopArrived;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp_1 != 0;
        _result.setStopArrived(_tmpIsStopArrived);
        final boolean _tmpIsStopReached;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStopReached);
        _tmpIsStopReached = _tmp_2 != 0;
        _result.setStopReached(_tmpIsStopReached);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpStopAddress;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmpStopAddress = null;
        } else {
          _tmpStopAddress = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _result.setStopAddress(_tmpStopAddress);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
      } else {
        _result = null;
      }
      // The returned entity is a new object; changing it does not alter the database until it is
      // passed to updateTripStop.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps to a native SQLite type here; booleans are
   * converted inline to and from 1 and 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
