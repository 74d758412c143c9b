/*
 * Stores the GPS points of trips in the AllLocationData table and reads them back for upload and
 * display. Each write method runs its statement inside its own transaction and commits only when
 * the statement completes, so a failure leaves the table unchanged. The constructor builds one
 * insertion adapter and three shared statements once per instance. The write methods borrow a
 * shared statement with acquire and hand it back with release in a finally block. Each read method
 * binds an optional trip id, runs a SELECT *, and maps every cursor row onto a new LocationUpdate
 * by column name, in ascending id order except for the last-point query. Points returned by the
 * trip-path query are later marked with updateSyncedStatus, and whole trips are removed with the
 * delete methods.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LocationUpdateDAO on the AllLocationData table. A point is pending
 * (isSynced 0) until the server returns its id as a sequence id of the trip path.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationUpdateDAO_Impl implements LocationUpdateDAO {
  // Database that every statement and query runs against; it also owns the transactions that the
  // write methods open and close.
  private final RoomDatabase __db;

  // Turns one LocationUpdate into one row of the INSERT statement set up in the constructor.
  private final EntityInsertionAdapter<LocationUpdate> __insertionAdapterOfLocationUpdate;

  // Compiled UPDATE reused across calls to updateSyncedStatus; each use must acquire it first and
  // release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncedStatus;

  // Compiled DELETE for a single trip, reused across calls and borrowed with the same acquire and
  // release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripLocationUpdates;

  // Compiled DELETE without a WHERE clause, reused across calls to deleteAllTripLocationUpdates.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTripLocationUpdates;

  public LocationUpdateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationUpdate = new EntityInsertionAdapter<LocationUpdate>(__db) {
      // With OR ABORT, a row that breaks a constraint fails with an exception rather than being
      // skipped or replaced, and saveLocation's transaction then rolls back.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the key that is later sent as the sequence id.
        return "INSERT OR ABORT INTO `AllLocationData` (`id`,`Latitude`,`Longitude`,`time`,`difference`,`TripId`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationUpdate value) {
        // Position 1 feeds nullif(?, 0). A LocationUpdate built with id 0 gets a fresh key, while
        // any other id is stored exactly as given.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // time is the only field bound conditionally; a null time is stored as SQL NULL and read
        // back as null by every query below.
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getDifference());
        stmt.bindLong(6, value.getTripId());
        // The flag is written exactly as the object carries it. Only rows stored with 0 are
        // returned by the not-synced and trip-path queries.
        stmt.bindLong(7, value.getIsSynced());
      }
    };
    // Example: with trip id 12 and seqId 57, only the row whose id is 57 and whose TripId matches
    // 12 gets isSynced 1. A row with id 57 in another trip is left alone.
    this.__preparedStmtOfUpdateSyncedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one point of the trip as uploaded; the second argument is the point's id (sequence id).
        final String _query = "Update AllLocationData set isSynced=1 where TripId=? and id=?";
        return _query;
      }
    };
    // Removes every point of one trip, whether it has been synced or not.
    this.__preparedStmtOfDeleteTripLocationUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from AllLocationData where TripId=?";
        return _query;
      }
    };
    // Empties the whole table, regardless of trip or sync state.
    this.__preparedStmtOfDeleteAllTripLocationUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from AllLocationData";
        return _query;
      }
    };
  }

  @Override
  public void saveLocation(final LocationUpdate update) {
    // Fails fast when this blocking call is made from inside a suspending (coroutine) transaction
    // on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfLocationUpdate.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSyncedStatus(final String tripId, final int seqId) {
    __db.assertNotSuspendingTransaction();
    // acquire lends the shared compiled statement. The release in the finally block returns it, so
    // it must run on every path, including when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncedStatus.acquire();
    int _argIndex = 1;
    // A null trip id binds NULL. TripId=NULL is never true in SQL, so no row is updated and the
    // method returns 0.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // The sequence id is the point's own row id, so it identifies one row of the trip.
    _stmt.bindLong(_argIndex, seqId);
    __db.beginTransaction();
    try {
      // Returns the number of rows matched: 1 for a stored point of the trip, and 0 when the id
      // belongs to another trip or does not exist. A point that is already marked still counts as
      // 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncedStatus.release(_stmt);
    }
  }

  @Override
  public int deleteTripLocationUpdates(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripLocationUpdates.acquire();
    int _argIndex = 1;
    // A null trip id matches no row, so nothing is deleted and 0 is returned.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // Returns how many points were removed; this is 0 for a trip that has no stored points.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripLocationUpdates.release(_stmt);
    }
  }

  @Override
  public int deleteAllTripLocationUpdates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTripLocationUpdates.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTripLocationUpdates.release(_stmt);
    }
  }

  // The whole path of the trip in recording order.
  @Override
  public List<LocationUpdate> getLocationEntriesForTrip(final String tripId) {
    // For points stored with id 0, SQLite gives each new row a key above every key still in the
    // table, so ordering by id follows insertion order.
    final String _sql = "Select * from AllLocationData where TripId=? order by id";
    // acquire takes a pooled query object sized for one argument; _statement.release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null trip id never matches TripId=?, so the result is an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and the null cancellation signal means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *. A column missing from the table throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // Presized to the row count so the list never has to grow while it is filled.
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      // Each row becomes a new LocationUpdate filled through its setters. Only time is checked for
      // NULL; the other columns are read directly as numbers.
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      // When no rows match, the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query is released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // At most one row: the point recorded last for the trip.
  @Override
  public List<LocationUpdate> getLastLocationForTrip(final String tripId) {
    // Descending order with limit 1 keeps only the row with the highest id. A trip without points
    // yields an empty list, so callers must check its size before taking element 0.
    final String _sql = "Select * from AllLocationData where TripId=? order by id desc limit 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // Holds at most one element because of the limit.
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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

  @Override
  public List<LocationUpdate> getAllLocationEntries() {
    // Every stored point of every trip, synced or not, in id order; the result is empty when the
    // table is empty.
    final String _sql = "Select * from AllLocationData order by id";
    // No arguments to bind, so the pooled query is acquired with a size of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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

  @Override
  public List<LocationUpdate> getAllLocationEntriesExcludeTrip(final String tripId) {
    // Returns the points of all other trips. A null argument returns nothing, and so does a row
    // whose TripId is NULL, because a comparison with NULL is never true.
    final String _sql = "Select * from AllLocationData where TripId!=? order by id";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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

  @Override
  public List<LocationUpdate> getAllNotSyncedLocation() {
    // Returns the pending points of every trip in id order. These are the same rows as the
    // trip-path query, but without the trip filter.
    final String _sql = "Select * from AllLocationData where isSynced=0 order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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

  // The points of the trip not uploaded yet, in recording order. Each upload marks the points the
  // server returns, so repeated calls move through the path until nothing is left.
  @Override
  public List<LocationUpdate> getLocationsForTripPathV2(final String tripId) {
    // Example: points 5, 6 and 7 of the trip are pending and the server returns 5 and 6. After
    // updateSyncedStatus marks those two, the next call returns only point 7.
    final String _sql = "Select * from AllLocationData where TripId=? and isSynced=0 order by id";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "difference");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<LocationUpdate> _result = new ArrayList<LocationUpdate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationUpdate _item;
        _item = new LocationUpdate();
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
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      // An empty list means the trip has nothing left to upload, or that the trip id was null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverters are needed, because every mapped field is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
