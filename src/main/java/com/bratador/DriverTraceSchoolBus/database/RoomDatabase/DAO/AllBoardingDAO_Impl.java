/*
 * Implements AllBoardingDAO on a RoomDatabase by binding SQL parameters directly. The constructor
 * prepares one insertion adapter and five cached statements. Each write method binds its
 * arguments, with null as SQL NULL and a Boolean as 1 or 0, runs the statement inside a database
 * transaction and releases it in a finally block. Each read method fills a pooled RoomSQLiteQuery,
 * walks the resulting Cursor and copies the five columns into new AllBoardingEmp objects, turning
 * the integer flag back into a Boolean. Every call blocks the calling thread.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllBoardingDAO_Impl implements AllBoardingDAO {
  // Database that every statement and query here runs against; its transactions wrap each write.
  private final RoomDatabase __db;

  // Binds the five fields of an AllBoardingEmp into the INSERT OR IGNORE text used by
  // saveAllEmpData.
  private final EntityInsertionAdapter<AllBoardingEmp> __insertionAdapterOfAllBoardingEmp;

  // Cached statements, one per update or delete method. Each is compiled from its createQuery text
  // and reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFreeToadd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBoading;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmpById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmpByIdAndTripId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTripIdAndPlanId;

  // Only builds the statement holders; their SQL is compiled when a method first acquires them.
  public AllBoardingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllBoardingEmp = new EntityInsertionAdapter<AllBoardingEmp>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0. For example, an entity with id 0 is
        // inserted with NULL in id, while id 7 is inserted as 7. OR IGNORE drops the row without
        // an error when it breaks a table constraint.
        return "INSERT OR IGNORE INTO `AllBoardingEmp` (`id`,`emplyeeId`,`freeToBoard`,`tripId`,`planId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllBoardingEmp value) {
        // Placeholders are numbered from 1 in the column order of the INSERT text, so the binding
        // order here must stay in step with it.
        stmt.bindLong(1, value.getId());
        if (value.getEmplyeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmplyeeId());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: true as 1, false as 0, null as SQL NULL.
        _tmp = value.getFreeToBoard() == null ? null : (value.getFreeToBoard() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getTripId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripId());
        }
        if (value.getPlanId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlanId());
        }
      }
    };
    this.__preparedStmtOfUpdateFreeToadd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update AllBoardingEmp set freeToBoard=? where emplyeeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBoading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllBoardingEmp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmpById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllBoardingEmp WHERE emplyeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmpByIdAndTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllBoardingEmp WHERE emplyeeId = ? and tripId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTripIdAndPlanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the SQL order: tripId, then planId, then the employee id in the
        // WHERE clause. This differs from the method's argument order, which is why
        // updateTripIdAndPlanId binds empid last.
        final String _query = "update AllBoardingEmp set tripId=? , planId=? where emplyeeId=?";
        return _query;
      }
    };
  }

  @Override
  public void saveAllEmpData(final AllBoardingEmp allBoardingEmp) {
    // RoomDatabase guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllBoardingEmp.insert(allBoardingEmp);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only once setTransactionSuccessful has run. If insert throws, the
      // finally block ends the transaction and the insert is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateFreeToadd(final String empid, final Boolean freeToBoard) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement. Releasing it in the finally block lets later calls
    // reuse it instead of compiling a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFreeToadd.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // Same Boolean encoding as the insert, so the flag reads back through the queries below with
    // the value written here.
    _tmp = freeToBoard == null ? null : (freeToBoard ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null employee id binds NULL, and emplyeeId = NULL is never true in SQL, so the update then
    // changes no rows.
    if (empid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empid);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is not returned, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns to the cache even when execution
      // throws.
      __preparedStmtOfUpdateFreeToadd.release(_stmt);
    }
  }

  @Override
  public void deleteAllBoading() {
    __db.assertNotSuspendingTransaction();
    // With no WHERE clause this empties the whole table, across every trip and plan.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBoading.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBoading.release(_stmt);
    }
  }

  @Override
  public void deleteEmpById(final String empId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmpById.acquire();
    int _argIndex = 1;
    // As with the update above, a null id binds NULL and deletes nothing.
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
      __preparedStmtOfDeleteEmpById.release(_stmt);
    }
  }

  @Override
  public void deleteEmpByIdAndTripId(final String empId, final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmpByIdAndTripId.acquire();
    int _argIndex = 1;
    // Both conditions must hold. A null for either argument binds NULL, and no row is deleted.
    if (empId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empId);
    }
    _argIndex = 2;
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
      __preparedStmtOfDeleteEmpByIdAndTripId.release(_stmt);
    }
  }

  @Override
  public void updateTripIdAndPlanId(final String empid, final String tripId, final String planId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripIdAndPlanId.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    _argIndex = 3;
    if (empid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTripIdAndPlanId.release(_stmt);
    }
  }

  @Override
  public List<AllBoardingEmp> getAllBoadingData() {
    // The column list is spelled out, so the cursor columns arrive in this fixed order and the
    // loop reads them by position 0 to 4 rather than by name.
    final String _sql = " Select `AllBoardingEmp`.`id` AS `id`, `AllBoardingEmp`.`emplyeeId` AS `emplyeeId`, `AllBoardingEmp`.`freeToBoard` AS `freeToBoard`, `AllBoardingEmp`.`tripId` AS `tripId`, `AllBoardingEmp`.`planId` AS `planId` from AllBoardingEmp";
    // Zero bindings, since this text has no placeholders. The pooled query object is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false skips copying the cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count so the list does not grow while filling. An empty table yields an
      // empty list, not null.
      final List<AllBoardingEmp> _result = new ArrayList<AllBoardingEmp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllBoardingEmp _item;
        _item = new AllBoardingEmp();
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final String _tmpEmplyeeId;
        if (_cursor.isNull(1)) {
          _tmpEmplyeeId = null;
        } else {
          _tmpEmplyeeId = _cursor.getString(1);
        }
        _item.setEmplyeeId(_tmpEmplyeeId);
        final Boolean _tmpFreeToBoard;
        final Integer _tmp;
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(2);
        }
        // Any nonzero integer reads back as true: 1 or 2 give true, 0 gives false and NULL gives
        // null.
        _tmpFreeToBoard = _tmp == null ? null : _tmp != 0;
        _item.setFreeToBoard(_tmpFreeToBoard);
        final String _tmpTripId;
        if (_cursor.isNull(3)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(3);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpPlanId;
        if (_cursor.isNull(4)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(4);
        }
        _item.setPlanId(_tmpPlanId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AllBoardingEmp> getAllBoardingDataByTripAndPlanId(final String tripId,
      final String planId) {
    // Select * leaves column order to the table definition, so indexes are looked up by name below
    // instead of by position.
    final String _sql = " Select * from AllBoardingEmp WHERE tripId = ? and planId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tripId or planId binds NULL, which matches no row, so the result is an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws when the cursor has no column of that name, rather than returning -1 and failing
      // later on a read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmplyeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emplyeeId");
      final int _cursorIndexOfFreeToBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "freeToBoard");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final List<AllBoardingEmp> _result = new ArrayList<AllBoardingEmp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllBoardingEmp _item;
        _item = new AllBoardingEmp();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmplyeeId;
        if (_cursor.isNull(_cursorIndexOfEmplyeeId)) {
          _tmpEmplyeeId = null;
        } else {
          _tmpEmplyeeId = _cursor.getString(_cursorIndexOfEmplyeeId);
        }
        _item.setEmplyeeId(_tmpEmplyeeId);
        final Boolean _tmpFreeToBoard;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFreeToBoard)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFreeToBoard);
        }
        _tmpFreeToBoard = _tmp == null ? null : _tmp != 0;
        _item.setFreeToBoard(_tmpFreeToBoard);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlanId(_tmpPlanId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AllBoardingEmp getAllBoardingDataByEmpIdAndTripId(final String empId, final String tripId) {
    final String _sql = " Select * from AllBoardingEmp WHERE emplyeeId = ? and tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    _argIndex = 2;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmplyeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "emplyeeId");
      final int _cursorIndexOfFreeToBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "freeToBoard");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final AllBoardingEmp _result;
      // Only the first row SQLite returns is mapped, and any further rows for the same employee
      // and trip are ignored. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new AllBoardingEmp();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmplyeeId;
        if (_cursor.isNull(_cursorIndexOfEmplyeeId)) {
          _tmpEmplyeeId = null;
        } else {
          _tmpEmplyeeId = _cursor.getString(_cursorIndexOfEmplyeeId);
        }
        _result.setEmplyeeId(_tmpEmplyeeId);
        final Boolean _tmpFreeToBoard;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFreeToBoard)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFreeToBoard);
        }
        _tmpFreeToBoard = _tmp == null ? null : _tmp != 0;
        _result.setFreeToBoard(_tmpFreeToBoard);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlanId(_tmpPlanId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String, int or Boolean handled inline, so no
  // TypeConverter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
