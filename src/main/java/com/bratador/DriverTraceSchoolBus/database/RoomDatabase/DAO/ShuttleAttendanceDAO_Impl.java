/*
 * Implements ShuttleAttendanceDAO against a RoomDatabase. The constructor builds every write
 * statement once: an insertion adapter and three shared update or delete statements. Each write
 * binds its arguments and runs inside a transaction that is rolled back if the statement throws.
 * Reads bind arguments into a pooled RoomSQLiteQuery and run it through DBUtil.query. They copy
 * each cursor row into a new ShuttleAttendance and turn the 0/1 integer columns back into
 * booleans. Every method first asserts that it is not called inside a suspending transaction.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ShuttleAttendance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShuttleAttendanceDAO_Impl implements ShuttleAttendanceDAO {
    // The database that every statement and query in this class runs against.
    private final RoomDatabase __db;

    // Builds the INSERT statement and binds one ShuttleAttendance into it. Only
    // saveShuttleAttendance uses it.
    private final EntityInsertionAdapter<ShuttleAttendance> __insertionAdapterOfShuttleAttendance;

    // Reusable UPDATE statement. It is acquired and released on each call to updateStatusAsSync.
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusAsSync;

    private final SharedSQLiteStatement __preparedStmtOfDeleteValue;

    private final SharedSQLiteStatement __preparedStmtOfDeleteValueForTrip;

    // All statements are created here but compiled lazily by Room. Building this object does not
    // touch the database.
    public ShuttleAttendanceDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShuttleAttendance = new EntityInsertionAdapter<ShuttleAttendance>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an Id of 0 into NULL, which leaves the key for the table to
                // assign. Any other Id is stored as given. OR ABORT means a constraint violation
                // throws, so the surrounding transaction is never marked successful.
                return "INSERT OR ABORT INTO `Shuttle_attendance` (`Id`,`TripId`,`latitude`,`longitude`,`isBoarding`,`logTime`,`Boarding_Count`,`Deboarding_Count`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShuttleAttendance value) {
                // Bind positions 1 to 9 must match the column order in the INSERT text above.
                // Reordering either one silently stores values in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTripId());
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                final int _tmp;
                // SQLite has no boolean type, so isBoarding is stored as 1 for true and 0 for
                // false. The readers below reverse this mapping.
                _tmp = value.isBoarding() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // logTime is the only reference-typed value bound here. A null logTime is bound as
                // SQL NULL instead of being passed to bindString.
                if (value.getLogTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLogTime());
                }
                stmt.bindLong(7, value.getBoardingcount());
                stmt.bindLong(8, value.getDeboardingCount());
                final int _tmp_1;
                _tmp_1 = value.isSynced() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
            }
        };
        this.__preparedStmtOfUpdateStatusAsSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single ? is the row Id, bound at position 1 by updateStatusAsSync.
                final String _query = "update Shuttle_attendance set isSynced=1 where Id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Shuttle_attendance where Id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteValueForTrip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from Shuttle_attendance where TripId=?";
                return _query;
            }
        };
    }

    @Override
    public void saveShuttleAttendance(final ShuttleAttendance shuttleAttendance) {
        // Fails fast if the caller is inside a suspending transaction. A blocking call there could
        // deadlock the database.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfShuttleAttendance.insert(shuttleAttendance);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStatusAsSync(final int dbId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared statement, or a fresh one if another caller holds it. The
        // finally block must release it, or later calls keep allocating new statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusAsSync.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction starts. An Id that matches no row updates
        // nothing and raises no error.
        _stmt.bindLong(_argIndex, dbId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is back in the pool for the
            // next call even when the update throws.
            __preparedStmtOfUpdateStatusAsSync.release(_stmt);
        }
    }

    @Override
    public void deleteValue(final int dbId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValue.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dbId);
        __db.beginTransaction();
        try {
            // Deletes at most the rows whose Id equals dbId. An unknown Id deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteValue.release(_stmt);
        }
    }

    @Override
    public void deleteValueForTrip(final int tripID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueForTrip.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripID);
        __db.beginTransaction();
        try {
            // Removes every attendance row of the trip in one statement, all inside one
            // transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteValueForTrip.release(_stmt);
        }
    }

    @Override
    public List<ShuttleAttendance> getShuttleBoardingDetails(final String tripId,
                                                             final boolean isDeboarded) {
        final String _sql = "Select * from Shuttle_attendance where TripId=? and isBoarding=?";
        // Takes a pooled query object sized for two arguments. It is returned to the pool by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null tripId is bound as NULL. In SQL, TripId=NULL is never true, so the method then
        // returns an empty list.
        if (tripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripId);
        }
        _argIndex = 2;
        final int _tmp;
        // The flag is compared with the isBoarding column as 1 or 0. For example, passing true
        // returns only rows stored with isBoarding=1.
        _tmp = isDeboarded ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor into memory and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name because SELECT * leaves the order to the
            // table. A missing column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfIsBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoarding");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final int _cursorIndexOfBoardingcount = CursorUtil.getColumnIndexOrThrow(_cursor, "Boarding_Count");
            final int _cursorIndexOfDeboardingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Deboarding_Count");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            // Presizes the list to the row count, so an empty result gives an empty list, never
            // null.
            final List<ShuttleAttendance> _result = new ArrayList<ShuttleAttendance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShuttleAttendance _item;
                _item = new ShuttleAttendance();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                _item.setTripId(_tmpTripId);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final boolean _tmpIsBoarding;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBoarding);
                // Any nonzero stored value reads back as true, not just 1.
                _tmpIsBoarding = _tmp_1 != 0;
                _item.setBoarding(_tmpIsBoarding);
                final String _tmpLogTime;
                // The isNull check keeps a NULL logTime as null.
                if (_cursor.isNull(_cursorIndexOfLogTime)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(_cursorIndexOfLogTime);
                }
                _item.setLogTime(_tmpLogTime);
                final int _tmpBoardingcount;
                _tmpBoardingcount = _cursor.getInt(_cursorIndexOfBoardingcount);
                _item.setBoardingcount(_tmpBoardingcount);
                final int _tmpDeboardingCount;
                _tmpDeboardingCount = _cursor.getInt(_cursorIndexOfDeboardingCount);
                _item.setDeboardingCount(_tmpDeboardingCount);
                final boolean _tmpSynced;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_2 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws. Without them
            // the cursor leaks and the pooled query object is lost.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ShuttleAttendance> getPendingSync() {
        // Every column is listed with an alias, which fixes its position. That lets the loop below
        // read positions 0 to 8 directly without name lookups. The order must stay in step with
        // those indices.
        final String _sql = "Select `Shuttle_attendance`.`Id` AS `Id`, `Shuttle_attendance`.`TripId` AS `TripId`, `Shuttle_attendance`.`latitude` AS `latitude`, `Shuttle_attendance`.`longitude` AS `longitude`, `Shuttle_attendance`.`isBoarding` AS `isBoarding`, `Shuttle_attendance`.`logTime` AS `logTime`, `Shuttle_attendance`.`Boarding_Count` AS `Boarding_Count`, `Shuttle_attendance`.`Deboarding_Count` AS `Deboarding_Count`, `Shuttle_attendance`.`isSynced` AS `isSynced` from Shuttle_attendance where isSynced=0 limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Because of limit 1, this loop adds at most one item.
            final List<ShuttleAttendance> _result = new ArrayList<ShuttleAttendance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShuttleAttendance _item;
                _item = new ShuttleAttendance();
                final int _tmpId;
                // Positions follow the SELECT list: 0 Id, 1 TripId, 2 latitude, 3 longitude, 4
                // isBoarding, 5 logTime, 6 Boarding_Count, 7 Deboarding_Count, 8 isSynced.
                _tmpId = _cursor.getInt(0);
                _item.setId(_tmpId);
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(1);
                _item.setTripId(_tmpTripId);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(2);
                _item.setLatitude(_tmpLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(3);
                _item.setLongitude(_tmpLongitude);
                final boolean _tmpIsBoarding;
                final int _tmp;
                _tmp = _cursor.getInt(4);
                _tmpIsBoarding = _tmp != 0;
                _item.setBoarding(_tmpIsBoarding);
                final String _tmpLogTime;
                if (_cursor.isNull(5)) {
                    _tmpLogTime = null;
                } else {
                    _tmpLogTime = _cursor.getString(5);
                }
                _item.setLogTime(_tmpLogTime);
                final int _tmpBoardingcount;
                _tmpBoardingcount = _cursor.getInt(6);
                _item.setBoardingcount(_tmpBoardingcount);
                final int _tmpDeboardingCount;
                _tmpDeboardingCount = _cursor.getInt(7);
                _item.setDeboardingCount(_tmpDeboardingCount);
                final boolean _tmpSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(8);
                _tmpSynced = _tmp_1 != 0;
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The list is empty because every mapped column is handled by direct primitive or String
    // conversions.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
