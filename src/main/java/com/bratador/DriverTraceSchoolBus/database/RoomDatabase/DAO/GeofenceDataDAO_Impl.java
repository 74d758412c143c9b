/*
 * Writes geofence records one per call and clears them all at once; nothing here reads them back.
 * Each call runs in its own transaction, and the delete reuses one compiled statement that is
 * acquired and released around every call.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;


import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeofenceLocationRecord;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of GeofenceDataDAO on the geofence_location_record table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDataDAO_Impl implements GeofenceDataDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeofenceLocationRecord> __insertionAdapterOfGeofenceLocationRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGeofenceData;

  public GeofenceDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceLocationRecord = new EntityInsertionAdapter<GeofenceLocationRecord>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the key; OR ABORT makes an insert with a
        // clashing id throw, and the transaction in saveGeofenceData then rolls back.
        return "INSERT OR ABORT INTO `geofence_location_record` (`id`,`tripId`,`name`,`latitude`,`longitude`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceLocationRecord value) {
        // Binds in INSERT column order; name and timestamp go in as NULL when missing, while trip
        // id and coordinates are always bound as numbers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        if (value.getTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimestamp());
        }
      }
    };
    // Compiled once and shared; deleteGeofenceData must release it after each use.
    this.__preparedStmtOfDeleteGeofenceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from geofence_location_record";
        return _query;
      }
    };
  }

  @Override
  public void saveGeofenceData(final GeofenceLocationRecord geofenceLocationRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceLocationRecord.insert(geofenceLocationRecord);
      // Reached only if the insert did not throw; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every record and returns how many there were.
  @Override
  public int deleteGeofenceData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGeofenceData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returned to the pool even when the delete throws.
      __preparedStmtOfDeleteGeofenceData.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
