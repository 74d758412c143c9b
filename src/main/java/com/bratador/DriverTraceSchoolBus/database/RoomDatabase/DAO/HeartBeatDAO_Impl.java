/*
 * Keeps device heartbeat records in a local SQLite table through Room and tracks whether each one
 * has been synced. A single insertion adapter and two shared statements are built once in the
 * constructor and reused on every call. The synStatus column ties the methods together:
 * getHearbeatBystatus returns rows still at 0, updateHearBeat sets one row to 1 by its id, and
 * deleteHearBeat removes every row already at 1. A row read as pending and then marked by its id
 * is therefore dropped by the next purge, while rows never marked stay.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeartBeatDAO_Impl implements HeartBeatDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HeartBeat> __insertionAdapterOfHeartBeat;

    private final SharedSQLiteStatement __preparedStmtOfDeleteHearBeat;

    private final SharedSQLiteStatement __preparedStmtOfUpdateHearBeat;

    public HeartBeatDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeartBeat = new EntityInsertionAdapter<HeartBeat>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a heartbeat whose id was left at 0 is
                // not stored with 0 as its key. OR IGNORE makes an insert that hits a constraint
                // be skipped silently rather than throw.
                return "INSERT OR IGNORE INTO `HeartBeat` (`id`,`IMEI`,`DeviceId`,`BatteryLevel`,`TripId`,`synStatus`,`LocationServiceONOFF`,`LastLocationUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HeartBeat value) {
                // Bind positions 1 to 8 follow the column order in the INSERT text, so reordering
                // either one means changing both. String fields are bound as NULL explicitly when
                // absent; numeric fields are bound directly.
                stmt.bindLong(1, value.getId());
                if (value.getIMEI() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIMEI());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceId());
                }
                stmt.bindDouble(4, value.getBatteryLevel());
                if (value.getTripId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTripId());
                }
                stmt.bindLong(6, value.getSynStatus());
                stmt.bindLong(7, value.getLocationServiceONOFF());
                if (value.getLastLocationUpdate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLastLocationUpdate());
                }
            }
        };
        this.__preparedStmtOfDeleteHearBeat = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows marked 1 are removed; rows at 0 or any other value survive.
                return "DELETE FROM HeartBeat where synStatus==1";
            }
        };
        this.__preparedStmtOfUpdateHearBeat = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The one placeholder is filled by updateHearBeat; an id that matches no row
                // changes nothing and raises no error.
                return "Update HeartBeat set synStatus=1 where id=?";
            }
        };
    }

  @Override
    public void saveHaltEvent(final HeartBeat heartbeat) {
        // Wrapping the insert in a transaction means it is committed only once
        // setTransactionSuccessful runs; if insert throws, endTransaction in the finally block
        // rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHeartBeat.insert(heartbeat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  @Override
    public void deleteHearBeat() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, after
        // endTransaction, so the next call can reuse it even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHearBeat.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHearBeat.release(_stmt);
        }
    }

  @Override
    public void updateHearBeat(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHearBeat.acquire();
        // The id is bound before the transaction starts, since the statement holds its arguments
        // until it is released.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateHearBeat.release(_stmt);
        }
    }

  @Override
    public List<HeartBeat> getAllHearBeat() {
        final String _sql = "Select `HeartBeat`.`id` AS `id`, `HeartBeat`.`IMEI` AS `IMEI`, `HeartBeat`.`DeviceId` AS `DeviceId`, `HeartBeat`.`BatteryLevel` AS `BatteryLevel`, `HeartBeat`.`TripId` AS `TripId`, `HeartBeat`.`synStatus` AS `synStatus`, `HeartBeat`.`LocationServiceONOFF` AS `LocationServiceONOFF`, `HeartBeat`.`LastLocationUpdate` AS `LastLocationUpdate` from HeartBeat";
        // Zero arguments are declared because the query has no placeholders; the pooled query is
        // returned to Room in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized from the row count, so an empty table yields an empty list rather
            // than null.
            final List<HeartBeat> _result = new ArrayList<HeartBeat>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeartBeat _item;
                _item = new HeartBeat();
                // Columns are read by position 0 to 7, matching the SELECT order above rather than
                // the column names, so editing the query's column list requires editing these
                // reads too.
                _item.setId(_cursor.getInt(0));
                _item.setIMEI(_cursor.isNull(1) ? null : _cursor.getString(1));
                _item.setDeviceId(_cursor.isNull(2) ? null : _cursor.getString(2));
                _item.setBatteryLevel(_cursor.getDouble(3));
                _item.setTripId(_cursor.isNull(4) ? null : _cursor.getString(4));
                _item.setSynStatus(_cursor.getInt(5));
                _item.setLocationServiceONOFF(_cursor.getInt(6));
                _item.setLastLocationUpdate(_cursor.isNull(7) ? null : _cursor.getString(7));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
    public List<HeartBeat> getHearbeatBystatus() {
        // Same mapping as getAllHearBeat, limited to rows not yet synced (synStatus 0).
        final String _sql = "Select `HeartBeat`.`id` AS `id`, `HeartBeat`.`IMEI` AS `IMEI`, `HeartBeat`.`DeviceId` AS `DeviceId`, `HeartBeat`.`BatteryLevel` AS `BatteryLevel`, `HeartBeat`.`TripId` AS `TripId`, `HeartBeat`.`synStatus` AS `synStatus`, `HeartBeat`.`LocationServiceONOFF` AS `LocationServiceONOFF`, `HeartBeat`.`LastLocationUpdate` AS `LastLocationUpdate` from HeartBeat where synStatus==0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<HeartBeat> _result = new ArrayList<HeartBeat>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeartBeat _item;
                _item = new HeartBeat();
                _item.setId(_cursor.getInt(0));
                _item.setIMEI(_cursor.isNull(1) ? null : _cursor.getString(1));
                _item.setDeviceId(_cursor.isNull(2) ? null : _cursor.getString(2));
                _item.setBatteryLevel(_cursor.getDouble(3));
                _item.setTripId(_cursor.isNull(4) ? null : _cursor.getString(4));
                _item.setSynStatus(_cursor.getInt(5));
                _item.setLocationServiceONOFF(_cursor.getInt(6));
                _item.setLastLocationUpdate(_cursor.isNull(7) ? null : _cursor.getString(7));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every HeartBeat field is bound and read as a plain SQLite
     * type, so no converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
