/*
 * Keeps GPS points recorded while offline in the OffLineLocationData table and reads them back as
 * OffLineLocationData objects. Each write runs in its own transaction on the shared __db. The
 * insert adapter binds one object's eight fields to a fixed INSERT, and the two DELETE statements
 * are compiled once and lent out per call. The three readers share the same row-to-object mapping:
 * the first two use fixed column positions from an explicit column list, while the trip query uses
 * SELECT * and finds columns by name. Every borrowed statement, query and cursor is handed back in
 * a finally block, so an exception cannot leak one.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineLocationDataDAO_Impl implements OfflineLocationDataDAO {
  // Database that every statement and transaction in this class runs against; set once by the
  // constructor.
  private final RoomDatabase __db;

  // Compiled INSERT used by saveOfflineLocation; its bind method maps one object's fields onto the
  // placeholders by position.
  private final EntityInsertionAdapter<OffLineLocationData> __insertionAdapterOfOffLineLocationData;

  // Lets clearData reuse one compiled DELETE instead of compiling it again on each call; acquire
  // and release lend it to one caller at a time.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  // Same reuse as above for the per-trip DELETE, whose single placeholder is bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByTripId;

  public OfflineLocationDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOffLineLocationData = new EntityInsertionAdapter<OffLineLocationData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the key. Any other id is stored as
        // given, and with OR IGNORE a row whose key already exists is skipped without an error.
        return "INSERT OR IGNORE INTO `OffLineLocationData` (`id`,`Latitude`,`Longitude`,`time`,`difference`,`TripId`,`RouteId`,`TripType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OffLineLocationData value) {
        // Position 1 feeds nullif(?, 0); positions 2 to 8 must follow the column list in
        // createQuery exactly, so the two change together.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // time is the only nullable field here, so a null string is bound as SQL NULL and not
        // passed to bindString.
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getDifference());
        stmt.bindLong(6, value.getTripId());
        stmt.bindLong(7, value.getRouteId());
        stmt.bindLong(8, value.getTriptype());
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from OffLineLocationData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDataByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from offlinelocationdata where TripId=?";
        return _query;
      }
    };
  }

  @Override
  public void saveOfflineLocation(final OffLineLocationData offLineLocationData) {
    // Checks that no suspending transaction is in progress, then runs the insert in its own
    // transaction; if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOffLineLocationData.insert(offLineLocationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearData() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction starts and released in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public int deleteDataByTripId(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByTripId.acquire();
    int _argIndex = 1;
    // tripId is bound as text into TripId=?; a null binds NULL, TripId=NULL is never true, so
    // nothing is deleted and 0 is returned.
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
      __preparedStmtOfDeleteDataByTripId.release(_stmt);
    }
  }

  @Override
  public List<OffLineLocationData> getOfflineLocationData() {
    // Columns are listed in a fixed order, so the reads below use positions 0 to 7; adding or
    // moving a column here means changing every index in this method.
    final String _sql = "Select `OffLineLocationData`.`id` AS `id`, `OffLineLocationData`.`Latitude` AS `Latitude`, `OffLineLocationData`.`Longitude` AS `Longitude`, `OffLineLocationData`.`time` AS `time`, `OffLineLocationData`.`difference` AS `difference`, `OffLineLocationData`.`TripId` AS `TripId`, `OffLineLocationData`.`RouteId` AS `RouteId`, `OffLineLocationData`.`TripType` AS `TripType` from OffLineLocationData";
    // Pooled query with zero bind arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<OffLineLocationData> _result = new ArrayList<OffLineLocationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OffLineLocationData _item;
        _item = new OffLineLocationData();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(1);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(2);
        _item.setLongitude(_tmpLongitude);
        final String _tmpTime;
        // The NULL check keeps a missing time as null on the object.
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(3);
        }
        _item.setTime(_tmpTime);
        final int _tmpDifference;
        _tmpDifference = _cursor.getInt(4);
        _item.setDifference(_tmpDifference);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(5);
        _item.setTripId(_tmpTripId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(6);
        _item.setRouteId(_tmpRouteId);
        final int _tmpTriptype;
        _tmpTriptype = _cursor.getInt(7);
        _item.setTriptype(_tmpTriptype);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both returned even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same rows as getOfflineLocationData, sorted by id ascending.
  @Override
  public List<OffLineLocationData> getOfflineLocationDataByOrder() {
    // Uses the same column order and positions as getOfflineLocationData, so the two column lists
    // must stay in step.
    final String _sql = "Select `OffLineLocationData`.`id` AS `id`, `OffLineLocationData`.`Latitude` AS `Latitude`, `OffLineLocationData`.`Longitude` AS `Longitude`, `OffLineLocationData`.`time` AS `time`, `OffLineLocationData`.`difference` AS `difference`, `OffLineLocationData`.`TripId` AS `TripId`, `OffLineLocationData`.`RouteId` AS `RouteId`, `OffLineLocationData`.`TripType` AS `TripType` from OffLineLocationData ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OffLineLocationData> _result = new ArrayList<OffLineLocationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OffLineLocationData _item;
        _item = new OffLineLocationData();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(1);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(2);
        _item.setLongitude(_tmpLongitude);
        final String _tmpTime;
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(3);
        }
        _item.setTime(_tmpTime);
        final int _tmpDifference;
        _tmpDifference = _cursor.getInt(4);
        _item.setDifference(_tmpDifference);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(5);
        _item.setTripId(_tmpTripId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(6);
        _item.setRouteId(_tmpRouteId);
        final int _tmpTriptype;
        _tmpTriptype = _cursor.getInt(7);
        _item.setTriptype(_tmpTriptype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One trip's rows, sorted by id ascending. A null tripId
  // matches nothing and gives an empty list.
  @Override
  public List<OffLineLocationData> getOrderedOfflineLocationDataByTrip(final String tripId) {
    // SELECT * gives no fixed column order, so the positions are looked up by name below.
    final String _sql = "Select * from OffLineLocationData where TripId=? ORDER BY id ASC";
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
      // getColumnIndexOrThrow throws when a named column is absent, so a schema change fails here
      // and does not silently fill the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfTriptype = CursorUtil.getColumnIndexOrThrow(_cursor, "TripType");
      // Sized to the row count; an unknown trip gives an empty list.
      final List<OffLineLocationData> _result = new ArrayList<OffLineLocationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OffLineLocationData _item;
        _item = new OffLineLocationData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpDifference;
        _tmpDifference = _cursor.getInt(_cursorIndexOfDifference);
        _item.setDifference(_tmpDifference);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final int _tmpTriptype;
        _tmpTriptype = _cursor.getInt(_cursorIndexOfTriptype);
        _item.setTriptype(_tmpTriptype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped field is a primitive or a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
