/*
 * Implements WaitingDAO on a RoomDatabase for WaitingTable, where each row links an employee id to
 * a wait start time, end time and wait duration. Writes use an insertion adapter and three shared
 * statements prepared in the constructor; each runs inside its own transaction and is released in
 * finally. Reads bind the employee id into a pooled query and take the first matching row, except
 * getAllWeating, which maps every row into a DriverWaiting. Rows are matched by WaitEmpId rather
 * than WaitingId, so all rows for one employee are updated or deleted together.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WaitingDAO_Impl implements WaitingDAO {
  private final RoomDatabase __db;

  // Reused for every saveWaiting call.
  private final EntityInsertionAdapter<DriverWaiting> __insertionAdapterOfDriverWaiting;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEndTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWaiting;

  // Kept apart from the delete-all statement because it carries one placeholder for the employee
  // id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWaitingByEmpId;

  public WaitingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverWaiting = new EntityInsertionAdapter<DriverWaiting>(__db) {
      // With INSERT OR IGNORE and nullif, an id of 0 is inserted as NULL, and a conflicting row is
      // skipped without an error.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WaitingTable` (`WaitingId`,`WaitEmpId`,`StartTime`,`EndTime`,`WaitTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverWaiting value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmpId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTime());
        }
        // WaitTime is a nullable Double, so a missing value is stored as NULL rather than 0.
        if (value.getWaitingTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getWaitingTime());
        }
      }
    };
    this.__preparedStmtOfUpdateEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update WaitingTable set EndTime=? where WaitEmpId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWaiting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WaitingTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWaitingByEmpId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WaitingTable where WaitEmpId=?";
        return _query;
      }
    };
  }

  // A conflicting insert is ignored and the method still returns normally; an exception leaves the
  // transaction unmarked, so endTransaction rolls it back.
  @Override
  public void saveWaiting(final DriverWaiting driverWaiting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverWaiting.insert(driverWaiting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets EndTime on every row of the employee and returns how many rows changed. A null empId
  // binds NULL, and WaitEmpId = NULL is never true in SQL, so the result is 0.
  @Override
  public int updateEndTime(final String empId, final String endTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEndTime.acquire();
    // Arguments are bound in SQL placeholder order, endTime to 1 and empId to 2, which reverses
    // the parameter order.
    int _argIndex = 1;
    if (endTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endTime);
    }
    _argIndex = 2;
    if (empId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEndTime.release(_stmt);
    }
  }

  // Removes every waiting row for all employees.
  @Override
  public void deleteWaiting() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWaiting.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWaiting.release(_stmt);
    }
  }

  // Overload that deletes only this employee's rows; as in updateEndTime, a null empId matches
  // nothing.
  @Override
  public void deleteWaiting(final String empId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWaitingByEmpId.acquire();
    int _argIndex = 1;
    if (empId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWaitingByEmpId.release(_stmt);
    }
  }

  // Reads WaitTime from the first matching row; returns null both when no row matches and when the
  // stored value is NULL, so the two cases look the same to callers.
  @Override
  public Double getWaitingTime(final String empId) {
    final String _sql = "Select WaitTime from WaitingTable where WaitEmpId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column the query selects.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every row, in the order SQLite returns them, into a new DriverWaiting; an empty table
  // yields an empty list.
  @Override
  public List<DriverWaiting> getAllWeating() {
    final String _sql = " Select `WaitingTable`.`WaitingId` AS `WaitingId`, `WaitingTable`.`WaitEmpId` AS `WaitEmpId`, `WaitingTable`.`StartTime` AS `StartTime`, `WaitingTable`.`EndTime` AS `EndTime`, `WaitingTable`.`WaitTime` AS `WaitTime` from WaitingTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEmpId = 1;
      final int _cursorIndexOfStartTime = 2;
      final int _cursorIndexOfEndTime = 3;
      final int _cursorIndexOfWaitingTime = 4;
      final List<DriverWaiting> _result = new ArrayList<DriverWaiting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverWaiting _item;
        _item = new DriverWaiting();
        final int _tmpId;
        // WaitingId goes into the entity's Id, the same field the insert binds to the first
        // placeholder.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmpId;
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _item.setEmpId(_tmpEmpId);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final Double _tmpWaitingTime;
        if (_cursor.isNull(_cursorIndexOfWaitingTime)) {
          _tmpWaitingTime = null;
        } else {
          _tmpWaitingTime = _cursor.getDouble(_cursorIndexOfWaitingTime);
        }
        _item.setWaitingTime(_tmpWaitingTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns StartTime of the first matching row, or null if there is no row or the value is NULL.
  // With several rows for one employee, which row comes first is not fixed, because the query has
  // no ORDER BY.
  @Override
  public String getStartTime(final String empId) {
    final String _sql = " Select StartTime from WaitingTable where WaitEmpId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a string, int or Double that is bound and read directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
