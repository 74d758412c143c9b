/*
 * Stores and reads trip sheets in the TripDetails table through Room. Writes use one insert
 * adapter and three shared prepared statements set up in the constructor: each write acquires its
 * statement, binds arguments, runs inside a transaction and releases the statement in a finally
 * block. Reads take a pooled RoomSQLiteQuery, run it with DBUtil.query and copy each cursor row
 * into a new TripDetails by looking up the five column indices by name, then close the cursor and
 * release the query. Two queries filter on the literal 'no' while others take a bound status, so
 * callers must store exactly those strings.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TripDetailsDAO on the TripDetails table. TripSavedState holds the status
 * of a trip sheet: "no" until the server has saved it, "yes" after.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDetailsDAO_Impl implements TripDetailsDAO {
  // Database that every statement and query runs against; its transactions wrap each write so a
  // failed write leaves no partial change.
  private final RoomDatabase __db;

  // Builds and binds the insert-or-replace statement used by saveTripDetails.
  private final EntityInsertionAdapter<TripDetails> __insertionAdapterOfTripDetails;

  // Prepared UPDATE for setTripDetailsStatus, reused across calls; every acquire must be matched
  // by a release so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfSetTripDetailsStatus;

  // Prepared DELETE of one trip's rows, used by deleteTripDetails with the same acquire and
  // release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTripDetails;

  // Prepared DELETE with no WHERE clause, used by clearData to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  // Only SQL text is supplied here; Room compiles each statement when it is first acquired, so
  // building this object does not touch the database.
  public TripDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripDetails = new EntityInsertionAdapter<TripDetails>(__db) {
      @Override
      public String createQuery() {
        // A row with the same Id is replaced. An Id of 0 becomes NULL, so a new row gets a fresh key.
        return "INSERT OR REPLACE INTO `TripDetails` (`Id`,`TripId`,`TripData`,`TripSavedState`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Placeholders 1 to 5 follow the column order of the INSERT above, so adding a column means
      // changing both the query and these indices.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripDetails value) {
        // Example: an unsaved sheet with Id 0 binds 0, nullif turns it into NULL and SQLite picks
        // the row key; a sheet read back with Id 12 binds 12 and replaces row 12.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string is bound with bindNull instead.
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getTripData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripData());
        }
        if (value.getTripSavedState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripSavedState());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfSetTripDetailsStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update TripDetails set TripSavedState=? where Id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTripDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from TripDetails where TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from TripDetails";
        return _query;
      }
    };
  }

  @Override
  public void saveTripDetails(final TripDetails tripDetails) {
    // Throws when called while a suspending Room transaction is open on this thread; every method
    // here starts with this check.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTripDetails.insert(tripDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Placeholders run status then id, the reverse of the parameters.
  @Override
  public int setTripDetailsStatus(final int id1, final String status) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement keeps them until it is
    // released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTripDetailsStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // id1 is an int widened to long for binding and matched against the Id column, not TripId.
    _stmt.bindLong(_argIndex, id1);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose Id matched, so 0 means no sheet had that Id and nothing
      // changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block so the shared statement is freed even
      // when the update throws.
      __preparedStmtOfSetTripDetailsStatus.release(_stmt);
    }
  }

  @Override
  public int deleteTripDetails(final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTripDetails.acquire();
    int _argIndex = 1;
    // A null tripId binds NULL, and TripId=NULL is never true in SQL, so nothing is deleted and 0
    // is returned.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // Returns how many sheets were removed; a trip with three stored sheets gives 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTripDetails.release(_stmt);
    }
  }

  @Override
  public int clearData() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind; the statement is still acquired and released like the others.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows that were in the table before the delete, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  // Rows of the trip in the order they were stored.
  @Override
  public List<TripDetails> getTripDetailsByTripId(final String tripId) {
    final String _sql = "Select * from TripDetails where TripId=? order by Id";
    // Pooled query object with one argument slot; it must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId binds NULL, which matches no row, so the result is an empty list rather than
    // the rows whose TripId is NULL.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result, so a table change that drops or renames a
      // column fails here instead of mapping the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized from the row count; with no matching rows the loop never runs and an empty list,
      // never null, is returned.
      final List<TripDetails> _result = new ArrayList<TripDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripDetails _item;
        _item = new TripDetails();
        final int _tmpId;
        // Id is read without a null check, unlike the string columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTripId;
        // Keeps SQL NULL as Java null for each string column instead of relying on getString for
        // NULL values.
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        _item.setTripId(_tmpTripId);
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _item.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _item.setTripSavedState(_tmpTripSavedState);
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

  // Sheets of the other trips that the server has not saved yet.
  @Override
  public List<TripDetails> getTripDetailsByTripIdNotSaved(final String tripId) {
    // Example: rows (A,'no'), (B,'no'), (B,'yes') with tripId "A" return only (B,'no'). Rows with
    // a NULL TripId or NULL state never match, and a null tripId returns an empty list because
    // TripId!=NULL is never true.
    final String _sql = "Select * from TripDetails where TripSavedState='no' and TripId!=? order by Id";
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
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TripDetails> _result = new ArrayList<TripDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripDetails _item;
        _item = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _item.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _item.setTripSavedState(_tmpTripSavedState);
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
  public TripDetails getTripDetailsByStatus(final String tripId, final String status) {
    // Both values are bound, so status must equal the stored text exactly; order by Id with limit
    // 1 returns the oldest matching sheet.
    final String _sql = "Select * from TripDetails where TripId=? and TripSavedState=? order by Id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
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
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final TripDetails _result;
      // With no match moveToFirst is false and the method returns null, so callers must check for
      // null.
      if(_cursor.moveToFirst()) {
        _result = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _result.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _result.setTripSavedState(_tmpTripSavedState);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TripDetails> getAllTripDetailsByStatus(final String status) {
    // Returns every sheet with the given state, oldest first; a null status binds NULL and returns
    // an empty list.
    final String _sql = "Select * from TripDetails where TripSavedState=? order by Id";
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
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TripDetails> _result = new ArrayList<TripDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripDetails _item;
        _item = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _item.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _item.setTripSavedState(_tmpTripSavedState);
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
  public List<TripDetails> getAllTripDetails() {
    // Every row in Id order, with no filter; an empty table gives an empty list.
    final String _sql = "Select * from TripDetails order by Id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TripDetails> _result = new ArrayList<TripDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripDetails _item;
        _item = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _item.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _item.setTripSavedState(_tmpTripSavedState);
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
  public List<TripDetails> getAllPendingTripDetails() {
    // Uses the literal 'no', so rows whose state is NULL or any other text are left out.
    final String _sql = "Select * from TripDetails where TripSavedState='no' order by Id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<TripDetails> _result = new ArrayList<TripDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripDetails _item;
        _item = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _item.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _item.setTripSavedState(_tmpTripSavedState);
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
  public TripDetails getTripDetailsById(final String tripId) {
    // The argument is compared with the Id column, not TripId, even though it is passed as a
    // string.
    final String _sql = "Select * from TripDetails where Id=?";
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
      final int _cursorIndexOfTripData = CursorUtil.getColumnIndexOrThrow(_cursor, "TripData");
      final int _cursorIndexOfTripSavedState = CursorUtil.getColumnIndexOrThrow(_cursor, "TripSavedState");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final TripDetails _result;
      // Only the first row is read; when nothing matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TripDetails();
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
        final String _tmpTripData;
        if (_cursor.isNull(_cursorIndexOfTripData)) {
          _tmpTripData = null;
        } else {
          _tmpTripData = _cursor.getString(_cursorIndexOfTripData);
        }
        _result.setTripData(_tmpTripData);
        final String _tmpTripSavedState;
        if (_cursor.isNull(_cursorIndexOfTripSavedState)) {
          _tmpTripSavedState = null;
        } else {
          _tmpTripSavedState = _cursor.getString(_cursorIndexOfTripSavedState);
        }
        _result.setTripSavedState(_tmpTripSavedState);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is mapped as int or String, which needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
