/*
 * Stores bill slips in the MiscBillSlips table: each slip has a trip id, an image path, a bill
 * type, a location name and an amount. saveTollSlipData inserts one slip in its own transaction
 * and returns its row id. The two read methods return slips in ascending Id order, either all
 * slips or those of one trip. deleteTollSlipByTriggerId removes one slip by Id using a shared
 * compiled statement, which it returns in a finally block. Each read borrows a pooled query object
 * and releases it together with its cursor.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of MiscBillSlipDao. A slip stays in MiscBillSlips until the server has taken
 * it; the upload reply names the slip by its Id (the trigger id), which deletes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiscBillSlipDao_Impl implements MiscBillSlipDao {
  // Database that every call runs against; it also owns the transactions opened by the insert and
  // the delete.
  private final RoomDatabase __db;

  // Binds one MiscBillSlips to the INSERT OR IGNORE statement set up in the constructor.
  private final EntityInsertionAdapter<MiscBillSlips> __insertionAdapterOfMiscBillSlips;

  // Compiled DELETE reused across calls to deleteTollSlipByTriggerId and borrowed with acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTollSlipByTriggerId;

  public MiscBillSlipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiscBillSlips = new EntityInsertionAdapter<MiscBillSlips>(__db) {
      // Any other constraint failure is skipped in the same way, so this insert does not throw on
      // a bad row. The failure shows only in the returned id.
      @Override
      public String createQuery() {
        // An Id of 0 becomes NULL, so SQLite assigns the key. TripId is NOT NULL: a slip without a trip
        // is skipped by OR IGNORE and the insert returns -1.
        return "INSERT OR IGNORE INTO `MiscBillSlips` (`Id`,`TripId`,`ImagePath`,`BillType`,`LocationName`,`BillAmount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiscBillSlips value) {
        // Position 1 is the nullif placeholder. An Id of 0 asks SQLite for a new key, and any
        // other Id is stored as given.
        stmt.bindLong(1, value.getId());
        // Each String field binds SQL NULL when it is null, and the read methods map NULL back to
        // null.
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        // The bill type is stored as a plain number; no check is made here on which values it may
        // take.
        stmt.bindLong(4, value.getBillType());
        if (value.getLocationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationName());
        }
        // The amount is stored as text, exactly as the object holds it; nothing here parses or
        // validates it.
        if (value.getBillAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillAmount());
        }
      }
    };
    // Deletes only rows whose Id equals the trigger id; an unknown id deletes nothing.
    this.__preparedStmtOfDeleteTollSlipByTriggerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from MiscBillSlips where Id=?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when the slip was not stored.
  @Override
  public long saveTollSlipData(final MiscBillSlips miscBillSlips) {
    // Fails fast when this blocking call is made from inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits even when the insert was ignored; in that case nothing was
      // written.
      final long _result = __insertionAdapterOfMiscBillSlips.insertAndReturnId(miscBillSlips);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTollSlipByTriggerId(final int triggerId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally block, so that the next caller can
    // reuse it even after an exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTollSlipByTriggerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, triggerId);
    __db.beginTransaction();
    try {
      // The row count is discarded, so a missing or already deleted slip is not reported. Calling
      // this twice with the same id is harmless.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTollSlipByTriggerId.release(_stmt);
    }
  }

  // Every slip not yet taken by the server, oldest first.
  @Override
  public List<MiscBillSlips> getPendingSlips() {
    // There is no status filter: every stored slip is returned, whatever its trip.
    final String _sql = "Select * from MiscBillSlips order by Id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are matched by name, so the column order of SELECT * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "BillType");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BillAmount");
      // Presized to the row count; the result is an empty list, never null, when the table is
      // empty.
      final List<MiscBillSlips> _result = new ArrayList<MiscBillSlips>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MiscBillSlips _item;
        _item = new MiscBillSlips();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        // The four text columns are checked for NULL and mapped to null. Id and BillType are read
        // directly as ints.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpBillAmount;
        if (_cursor.isNull(_cursorIndexOfBillAmount)) {
          _tmpBillAmount = null;
        } else {
          _tmpBillAmount = _cursor.getString(_cursorIndexOfBillAmount);
        }
        _item.setBillAmount(_tmpBillAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MiscBillSlips> getPendingTollSlipData(final String tripId) {
    // Uses the same mapping as getPendingSlips, limited to one trip. A null tripId returns an
    // empty list, because TripId=NULL never matches.
    final String _sql = "Select * from MiscBillSlips where TripId=? order by Id";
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
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, "BillType");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationName");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BillAmount");
      final List<MiscBillSlips> _result = new ArrayList<MiscBillSlips>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MiscBillSlips _item;
        _item = new MiscBillSlips();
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
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final int _tmpBillType;
        _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
        _item.setBillType(_tmpBillType);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpBillAmount;
        if (_cursor.isNull(_cursorIndexOfBillAmount)) {
          _tmpBillAmount = null;
        } else {
          _tmpBillAmount = _cursor.getString(_cursorIndexOfBillAmount);
        }
        _item.setBillAmount(_tmpBillAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverters are needed, because every mapped field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
