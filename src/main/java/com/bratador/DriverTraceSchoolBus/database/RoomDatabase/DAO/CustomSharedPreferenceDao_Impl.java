/*
 * Stores and reads string key/value pairs in the custom_sharedPreference table of a Room database.
 * The constructor prepares two write paths once: an INSERT OR REPLACE adapter used by
 * savePreference and a shared UPDATE statement used by update. getKeyValue builds a pooled query
 * on each call and maps every matching row to a CustomSharedPreference. Each write runs in its own
 * transaction on the shared RoomDatabase, and every method first asserts it is not running inside
 * a suspending transaction.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.CustomSharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomSharedPreferenceDao_Impl implements CustomSharedPreferenceDao {
  // Database handle shared by every statement here; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Built once and reused for every savePreference call.
  private final EntityInsertionAdapter<CustomSharedPreference> __insertionAdapterOfCustomSharedPreference;

  // Cached UPDATE statement shared between calls; each acquire must be paired with a release so
  // the compiled statement can be handed out again.
  private final SharedSQLiteStatement __updateStatement;

  public CustomSharedPreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomSharedPreference = new EntityInsertionAdapter<CustomSharedPreference>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and inserts the new one instead
        // of failing.
        return "INSERT OR REPLACE INTO `custom_sharedPreference` (`KeyName`,`Value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomSharedPreference value) {
        // Nulls are bound explicitly because bindString does not take null; placeholder 1 is
        // KeyName and 2 is Value, matching the column list.
        if (value.getKeyName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new value and the second is the key, which is the order
        // update binds them in.
        final String _query = "Update custom_sharedPreference set value=? where KeyName=?";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId; the insert is committed only if it completes
  // without throwing.
  @Override
  public long savePreference(final CustomSharedPreference customSharedPreference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomSharedPreference.insertAndReturnId(customSharedPreference);
      // Marking success before endTransaction commits the insert; if the insert throws, the
      // finally block ends the transaction without success and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed; 0 means no row had that key.
  @Override
  public int update(final String KeyName, final String Value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    if (Value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Value);
    }
    _argIndex = 2;
    // A null key binds NULL, and "KeyName=NULL" is never true in SQL, so nothing is updated and 0
    // is returned.
    if (KeyName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, KeyName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, and also when execution throws, so the shared statement is
      // always returned.
      __updateStatement.release(_stmt);
    }
  }

  // Returns every row whose key equals the argument as a new list, empty when nothing matches.
  @Override
  public List<CustomSharedPreference> getKeyValue(final String key) {
    final String _sql = "Select * from custom_sharedPreference where keyName=?";
    // Taken from a pool with room for one argument; it must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key compares against NULL, which matches no row, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without copying it first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; the lookup throws if the
      // result lacks that column.
      final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "KeyName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      // The row count is used only as the initial capacity of the list.
      final List<CustomSharedPreference> _result = new ArrayList<CustomSharedPreference>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomSharedPreference _item;
        _item = new CustomSharedPreference();
        final String _tmpKeyName;
        if (_cursor.isNull(_cursorIndexOfKeyName)) {
          _tmpKeyName = null;
        } else {
          _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
        }
        _item.setKeyName(_tmpKeyName);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
