/*
 * Implements the attendance DAO against one RoomDatabase. Writes run a single shared, precompiled
 * statement inside a transaction of their own, and each returns the number of rows it touched.
 * Reads bind their arguments to a pooled RoomSQLiteQuery, walk the resulting cursor, and copy
 * every column into a fresh OfflineAttendance. The insertion adapter and the three shared
 * statements are built once in the constructor and then reused by every call. Each method first
 * asserts that no suspending transaction is open, because these calls block the calling thread.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OfflineAttendance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineAttendanceDAO_Impl implements OfflineAttendanceDAO {
    // Database that every statement, query and transaction in this class runs against.
    private final RoomDatabase __db;

    // Compiles and binds the INSERT OR IGNORE used by saveOfflineAttendance.
    private final EntityInsertionAdapter<OfflineAttendance> __insertionAdapterOfOfflineAttendance;

    // Reusable compiled DELETE for one trip; it is acquired before each use and released
    // afterwards.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAttendanceForTrip;

    // Reusable compiled UPDATE that flags one employee's rows on one trip as synced.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusForEmpAndTrip;

    // Reusable compiled DELETE with no WHERE clause, which empties the table.
    private final SharedSQLiteStatement __preparedStmtOfClearData;

    public OfflineAttendanceDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineAttendance = new EntityInsertionAdapter<OfflineAttendance>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `offline_attendence` (`Id`,`TripId`,`RouteId`,`EmployeeId`,`OTP`,`logTime`,`isSynced`,`isBoarding`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineAttendance value) {
                // Bind indexes 1 to 8 must follow the column order in createQuery. Reordering one
                // side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTripId());
                // Null strings are bound with bindNull because bindString does not accept null.
                // The same pattern is repeated for EmployeeId, OTP and logTime.
                if (value.getRouteId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRouteId());
                }
                if (value.getEmployeeID() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmployeeID());
                }
                if (value.getOtp() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOtp());
                }
                if (value.getLogTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLogTime());
                }
                // Booleans are stored as 1 or 0, which is what the isSynced=0 filters in the
                // pending queries rely on.
                stmt.bindLong(7, value.isSynced() ? 1L : 0L);
                stmt.bindLong(8, value.isBoarding() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfDeleteAttendanceForTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite column names are case-insensitive, so Tripid here refers to the TripId
                // column.
                final String _query = "delete from offline_attendence where Tripid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSyncStatusForEmpAndTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update offline_attendence set isSynced=1 where Tripid =? and EmployeeId=?";
                return _query;
            }
        };
        this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from offline_attendence";
                return _query;
            }
        };
    }

    @Override
    public void saveOfflineAttendance(final OfflineAttendance offlineAttendance) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOfflineAttendance.insert(offlineAttendance);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAttendanceForTrip(final int tripid) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when it is free, or a new one when it is
        // in use. The finally block hands it back through release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendanceForTrip.acquire();
        int _argIndex = 1;
        // The trip id is bound as an integer, so it matches rows whose TripId holds that number.
        _stmt.bindLong(_argIndex, tripid);
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows; a trip with no stored rows gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release happens only after endTransaction, so the statement is never returned to the
            // pool while its transaction is still open.
            __preparedStmtOfDeleteAttendanceForTrip.release(_stmt);
        }
    }

    @Override
    public int updateSyncStatusForEmpAndTrip(final int tripid, final String empID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusForEmpAndTrip.acquire();
        int _argIndex = 1;
        // The parameters are bound in SQL order: 1 is the trip and 2 is the employee.
        _stmt.bindLong(_argIndex, tripid);
        _argIndex = 2;
        // A null empID binds NULL. Because EmployeeId=NULL is never true in SQL, no row is updated
        // and the method returns 0.
        if (empID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, empID);
        }
        __db.beginTransaction();
        try {
            // Counts every matching row. If one employee has two rows on the same trip, both are
            // flagged and 2 is returned.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSyncStatusForEmpAndTrip.release(_stmt);
        }
    }

    @Override
    public int clearData() {
        __db.assertNotSuspendingTransaction();
        // No arguments are bound, because the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed from the whole table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearData.release(_stmt);
        }
    }

    @Override
    public List<OfflineAttendance> getOfflineAttendance() {
        // The column list is spelled out with aliases, which fixes each column's position (Id at 0
        // through isBoarding at 7). That lets the loop read by index without any name lookup.
        final String _sql = "Select `offline_attendence`.`Id` AS `Id`, `offline_attendence`.`TripId` AS `TripId`, `offline_attendence`.`RouteId` AS `RouteId`, `offline_attendence`.`EmployeeId` AS `EmployeeId`, `offline_attendence`.`OTP` AS `OTP`, `offline_attendence`.`logTime` AS `logTime`, `offline_attendence`.`isSynced` AS `isSynced`, `offline_attendence`.`isBoarding` AS `isBoarding` from offline_attendence";
        // The second argument is the number of bind parameters, which is zero here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false uses the cursor as returned instead of copying it first. Passing null
        // means no cancellation signal is supplied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sizing the list to the cursor's row count avoids regrowing it. For an empty table
            // the loop never runs and an empty list is returned.
            final List<OfflineAttendance> _result = new ArrayList<OfflineAttendance>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OfflineAttendance _item;
                _item = new OfflineAttendance();
                final int _tmpId;
                _tmpId = _cursor.getInt(0);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(1);
                _item.setTripId(_tmpTripId);
                final String _tmpRouteId;
                // isNull is checked before getString so that a SQL NULL becomes a Java null rather
                // than whatever value the cursor would produce.
                if (_cursor.isNull(2)) {
                    _tmpRouteId = null;
                } else {
                    _tmpRouteId = _cursor.getString(2);
                }
                _item.setRouteId(_tmpRouteId);
                final String _tmpEmployeeId;
                if (_cursor.isNull(3)) {
                    _tmpEmployeeId = null;
                } else {
                    _tmpEmployeeId = _cursor.getString(3);
                }
                _item.setEmployeeID(_tmpEmployeeId);
                final String _tmpOtp;
                if (_cursor.isNull(4)) {
                    _tmpOtp = null;
                } else {
                    _tmpOtp = _cursor.getString(4);
                }
                _item.setOtp(_tmpOtp);
                final String _tmpLogTime;
                if (_cursor.isNull(5)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(5);
                }
                _item.setLogTime(_tmpLogTime);
                final boolean _tmpIsSynced;
                final int _tmp;
                // Any nonzero stored value reads as true: 1 maps to true and 0 maps to false.
                // isBoarding below is mapped the same way.
                _tmp = _cursor.getInt(6);
                _tmpIsSynced = _tmp != 0;
                _item.setSynced(_tmpIsSynced);
                final boolean _tmpIsBoarding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(7);
                _tmpIsBoarding = _tmp_1 != 0;
                _item.setBoarding(_tmpIsBoarding);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the pooled query happens in finally, so both
            // are freed even if a column read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OfflineAttendance> getOfflineAttendanceByTrip(final String tripId) {
        // Because of Select *, the column positions are not fixed by this SQL, so the indexes are
        // looked up by name below.
        final String _sql = "Select * from offline_attendence where TripId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The trip id arrives as a String and is bound as text. A null binds NULL, TripId=NULL
        // matches no row, and the method returns an empty list.
        if (tripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no column with this name, so a
            // renamed column fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
            final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "OTP");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _cursorIndexOfBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoarding");
            final List<OfflineAttendance> _result = new ArrayList<OfflineAttendance>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OfflineAttendance _item;
                _item = new OfflineAttendance();
                final int _tmpId;
                // Reads use the looked-up indexes. Apart from how the indexes are found, the
                // mapping matches getOfflineAttendance.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                _item.setTripId(_tmpTripId);
                final String _tmpRouteId;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRouteId = null;
                } else {
                    _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                }
                _item.setRouteId(_tmpRouteId);
                final String _tmpEmployeeId;
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                    _tmpEmployeeId = null;
                } else {
                    _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeID);
                }
                _item.setEmployeeID(_tmpEmployeeId);
                final String _tmpOtp;
                if (_cursor.isNull(_cursorIndexOfOtp)) {
                    _tmpOtp = null;
                } else {
                    _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
                }
                _item.setOtp(_tmpOtp);
                final String _tmpLogTime;
                if (_cursor.isNull(_cursorIndexOfLogTime)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
                }
                _item.setLogTime(_tmpLogTime);
                final boolean _tmpIsSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpIsSynced = _tmp != 0;
                _item.setSynced(_tmpIsSynced);
                final boolean _tmpIsBoarding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBoarding);
                _tmpIsBoarding = _tmp_1 != 0;
                _item.setBoarding(_tmpIsBoarding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OfflineAttendance> getPendingOfflineAttendanceByTrip(final String tripId) {
        // Same mapping as getOfflineAttendanceByTrip, except that rows whose isSynced is already 1
        // are filtered out in SQL.
        final String _sql = "Select * from offline_attendence where TripId=? and isSynced=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tripId matches nothing here as well, because TripId=NULL is never true.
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
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
            final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "OTP");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _cursorIndexOfBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoarding");
            final List<OfflineAttendance> _result = new ArrayList<OfflineAttendance>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OfflineAttendance _item;
                _item = new OfflineAttendance();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                _item.setTripId(_tmpTripId);
                final String _tmpRouteId;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRouteId = null;
                } else {
                    _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                }
                _item.setRouteId(_tmpRouteId);
                final String _tmpEmployeeId;
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                    _tmpEmployeeId = null;
                } else {
                    _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeID);
                }
                _item.setEmployeeID(_tmpEmployeeId);
                final String _tmpOtp;
                if (_cursor.isNull(_cursorIndexOfOtp)) {
                    _tmpOtp = null;
                } else {
                    _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
                }
                _item.setOtp(_tmpOtp);
                final String _tmpLogTime;
                if (_cursor.isNull(_cursorIndexOfLogTime)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
                }
                _item.setLogTime(_tmpLogTime);
                final boolean _tmpIsSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpIsSynced = _tmp != 0;
                _item.setSynced(_tmpIsSynced);
                final boolean _tmpIsBoarding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBoarding);
                _tmpIsBoarding = _tmp_1 != 0;
                _item.setBoarding(_tmpIsBoarding);
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite produces them, because the query has no
            // ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<OfflineAttendance> getPendingOfflineAttendance(final int limitValue) {
        // In SQLite, a negative LIMIT means no upper bound and a LIMIT of 0 returns nothing. So
        // limitValue -1 returns every unsynced row and 0 returns an empty list.
        final String _sql = "Select * from offline_attendence where isSynced=0 limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit is bound as an integer at parameter 1, the only placeholder.
        _statement.bindLong(_argIndex, limitValue);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
            final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
            final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "OTP");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            final int _cursorIndexOfBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoarding");
            // The list holds at most limitValue items when limitValue is positive, because the
            // cursor is already capped by the LIMIT.
            final List<OfflineAttendance> _result = new ArrayList<OfflineAttendance>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OfflineAttendance _item;
                _item = new OfflineAttendance();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                _item.setTripId(_tmpTripId);
                final String _tmpRouteId;
                if (_cursor.isNull(_cursorIndexOfRouteId)) {
                    _tmpRouteId = null;
                } else {
                    _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
                }
                _item.setRouteId(_tmpRouteId);
                final String _tmpEmployeeId;
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                    _tmpEmployeeId = null;
                } else {
                    _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeID);
                }
                _item.setEmployeeID(_tmpEmployeeId);
                final String _tmpOtp;
                if (_cursor.isNull(_cursorIndexOfOtp)) {
                    _tmpOtp = null;
                } else {
                    _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
                }
                _item.setOtp(_tmpOtp);
                final String _tmpLogTime;
                if (_cursor.isNull(_cursorIndexOfLogTime)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
                }
                _item.setLogTime(_tmpLogTime);
                final boolean _tmpIsSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynced);
                _tmpIsSynced = _tmp != 0;
                _item.setSynced(_tmpIsSynced);
                final boolean _tmpIsBoarding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBoarding);
                _tmpIsBoarding = _tmp_1 != 0;
                _item.setBoarding(_tmpIsBoarding);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps to an int, String or boolean, so no
    // TypeConverter classes are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
