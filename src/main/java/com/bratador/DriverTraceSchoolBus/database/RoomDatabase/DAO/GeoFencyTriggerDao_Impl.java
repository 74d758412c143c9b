/*
 * Stores geofence trigger requests and drives their sync cycle: insert adds a row, fetchByStatus
 * returns the pending ones, update(id) marks each accepted row, and delete then purges the
 * accepted rows, so update must run before delete for a row to go. Every write runs in its own
 * transaction and reuses one compiled statement per query, acquired before and released after each
 * call. getGeoFencyTrigger reads all rows whatever their status.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of GeoFencyTriggerDao on the GeoFencyTrigger table. A trigger is pending
 * (syncStatus 0) until the server has accepted it; it is then marked 1 and removed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeoFencyTriggerDao_Impl implements GeoFencyTriggerDao {
  // Database that every statement and transaction of this class runs on.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; it is reused for each insert.
  private final EntityInsertionAdapter<GeoFencyTrigger> __insertionAdapterOfGeoFencyTrigger;

  // Compiled once and handed out by acquire; each caller must release it, which the finally blocks
  // do.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GeoFencyTriggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoFencyTrigger = new EntityInsertionAdapter<GeoFencyTrigger>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the key. OR FAIL makes a clashing row throw.
        return "INSERT OR FAIL INTO `GeoFencyTrigger` (`id`,`syncStatus`,`requestData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoFencyTrigger value) {
        // Columns bind in the order of the INSERT: 1 id, 2 syncStatus, 3 requestData.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSyncStatus());
        // A missing request body is stored as SQL NULL.
        if (value.getRequestData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestData());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument is the id of the trigger the server has accepted.
        final String _query = "Update GeoFencyTrigger set syncStatus=1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only triggers already accepted by the server are removed; pending ones stay for the next sync.
        final String _query = "Delete from GeoFencyTrigger where syncStatus=1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GeoFencyTrigger geoFencyTrigger) {
    // Room's check before a blocking database call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeoFencyTrigger.insert(geoFencyTrigger);
      // Without this mark endTransaction rolls the insert back; an exception from insert skips it,
      // so a failed insert leaves nothing behind.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows changed: 1 when the id exists (even if already marked), 0 when it does not,
  // e.g. an id already removed by delete.
  @Override
  public int update(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Binds the id to the single placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement returns to its pool even when the update
      // throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Returns how many accepted rows were removed; 0 when nothing was marked since the last call.
  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<GeoFencyTrigger> getGeoFencyTrigger() {
    // Every row, pending and accepted, in ascending id; an empty table gives an empty list.
    final String _sql = "Select * from GeoFencyTrigger order by id";
    // Pooled query with no bind arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfRequestData = CursorUtil.getColumnIndexOrThrow(_cursor, "requestData");
      final List<GeoFencyTrigger> _result = new ArrayList<GeoFencyTrigger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeoFencyTrigger _item;
        _item = new GeoFencyTrigger();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpRequestData;
        // A stored NULL comes back as null, matching how insert wrote it.
        if (_cursor.isNull(_cursorIndexOfRequestData)) {
          _tmpRequestData = null;
        } else {
          _tmpRequestData = _cursor.getString(_cursorIndexOfRequestData);
        }
        _item.setRequestData(_tmpRequestData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Triggers not accepted by the server yet, oldest first.
  @Override
  public List<GeoFencyTrigger> fetchByStatus() {
    // Same mapping as getGeoFencyTrigger limited to syncStatus 0, so a row marked by update drops
    // out of this list at once, even before delete runs.
    final String _sql = "Select * from GeoFencyTrigger where syncStatus=0 order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfRequestData = CursorUtil.getColumnIndexOrThrow(_cursor, "requestData");
      final List<GeoFencyTrigger> _result = new ArrayList<GeoFencyTrigger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeoFencyTrigger _item;
        _item = new GeoFencyTrigger();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final String _tmpRequestData;
        if (_cursor.isNull(_cursorIndexOfRequestData)) {
          _tmpRequestData = null;
        } else {
          _tmpRequestData = _cursor.getString(_cursorIndexOfRequestData);
        }
        _item.setRequestData(_tmpRequestData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
