/*
 * Stores and reads employee attendance rows in the employee_deboarding_attendence table. Each row
 * holds one employee on one trip: the stop, route, coordinates, pickup and drop times, a deboarded
 * flag and a no-communication value. The constructor builds one insertion adapter and six reusable
 * SQL statements, all bound to the same RoomDatabase. Each write binds its arguments in
 * placeholder order, runs inside a transaction that commits only after the statement succeeds, and
 * releases the shared statement in a finally block. Each read binds a fresh RoomSQLiteQuery, walks
 * the cursor into DeboardingAttendance objects, then closes the cursor and releases the query even
 * when mapping throws.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeboardingAttendanceDAO by turning each interface method into one fixed SQL statement
 * against a single table. The only state is the database handle and the prepared statements built
 * once in the constructor, so concurrent use depends on how RoomDatabase and SharedSQLiteStatement
 * coordinate access.
 */
public final class DeboardingAttendanceDAO_Impl implements DeboardingAttendanceDAO {
  /**
   * Database that every statement, query and transaction in this class runs against; the
   * constructor passes it on to the adapter and each shared statement so they compile against the
   * same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DeboardingAttendance objects with INSERT OR IGNORE. A row that breaks a
   * uniqueness constraint, such as an existing Id, is dropped silently instead of replacing the
   * stored row or throwing.
   */
  private final EntityInsertionAdapter<DeboardingAttendance> __insertionAdapterOfDeboardingAttendance;

  /**
   * Shared statement that deletes all rows of one trip. A SharedSQLiteStatement hands out a
   * compiled statement on acquire and takes it back on release, so every user below pairs the two
   * calls in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoardingDeboardingAttendanceForTrip;

  /**
   * Shared statement that sets the deboarded flag and pickup time for one employee on one trip,
   * leaving drop time and coordinates as they were.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatus;

  /**
   * Shared statement that sets the flag, pickup time, drop time and both coordinates for one
   * employee on one trip in a single write.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusWithLocation;

  /**
   * Shared statement that removes one employee's row from one trip, keyed on the trip id and the
   * employee id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmployeeFromDeboardingAttendanceAndTrip;

  /**
   * Shared statement with no placeholders that empties the whole table across all trips.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Shared statement that closes out a trip by writing the same status, times and coordinates onto
   * every row of that trip still marked as not deboarded.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusForEnd;

  /**
   * Builds every statement object up front but compiles none of them here; each createQuery below
   * runs only when its statement is first acquired.
   */
  public DeboardingAttendanceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree: the column list in the SQL fixes
    // which value each bind position carries.
    this.__insertionAdapterOfDeboardingAttendance = new EntityInsertionAdapter<DeboardingAttendance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so SQLite assigns a fresh row id. For example,
        // an object with id 0 gets the next free id, while an object with id 7 is inserted as 7,
        // or skipped by OR IGNORE if a row with Id 7 already exists. The fifteen columns map one
        // to one onto bind positions 1 to 15.
        return "INSERT OR IGNORE INTO `employee_deboarding_attendence` (`Id`,`TripId`,`StopId`,`RouteId`,`StopName`,`latitude`,`longitude`,`Type`,`EmployeeId`,`EmployeeName`,`EmployeeCode`,`pickupTimeInMillis`,`isDeboarded`,`drop_time_in_millis`,`IsNoCommunication`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one DeboardingAttendance into the statement. Positions follow the column list in
      // createQuery, so reordering either side without the other shifts every later value into the
      // wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeboardingAttendance value) {
        // Position 1 feeds the nullif in the SQL, so 0 here means "let the database choose the
        // id".
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        stmt.bindLong(3, value.getStopId());
        stmt.bindLong(4, value.getRouteId());
        // String fields may be null, and are bound with bindNull so the column stores SQL NULL.
        // The read methods below test isNull before getString to give null back.
        if (value.getStopName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStopName());
        }
        // Coordinates are stored as doubles. getBoardingEmployeesForStop later matches them by
        // exact equality, so the values written here must be the same doubles the callers pass
        // when looking a stop up.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        // Type, employee id and the id fields are bound through bindLong, which widens the int
        // getters without loss.
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getEmployeeId());
        if (value.getEmployeeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmployeeName());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmployeeCode());
        }
        // Pickup time goes to position 12, matching pickupTimeInMillis in the column list, and is
        // kept as a long.
        stmt.bindLong(12, value.getPickupTimeInMills());
        final int _tmp;
        // The boolean becomes 1 or 0, because SQLite has no boolean type. Reads turn it back with
        // != 0, and the queries filtering on isDeboarded=1 or =0 depend on this encoding.
        _tmp = value.isDeboarded() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // Drop time sits at position 14, after isDeboarded, matching drop_time_in_millis in the
        // column list.
        stmt.bindLong(14, value.getDropTimeInMills());
        // The no-communication value is an int in the entity and is stored as is at the last
        // position, 15.
        stmt.bindLong(15, value.getIsNoCommunication());
      }
    };
    // Deletes every row whose trip id equals the bound value. The SQL spells the column Tripid,
    // which still matches TripId because SQLite column names are case-insensitive.
    this.__preparedStmtOfDeleteBoardingDeboardingAttendanceForTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from employee_deboarding_attendence where Tripid =?";
        return _query;
      }
    };
    // Updates only isDeboarded and pickupTimeInMillis for rows matching both EmployeeId and
    // TripId; it never inserts, so an employee with no row for the trip is left without one.
    this.__preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update employee_deboarding_attendence   set isDeboarded=?, pickupTimeInMillis=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    // Same match rule as the plain status update, but it also overwrites drop_time_in_millis,
    // latitude and longitude. Placeholders run status, pickup time, drop time, latitude,
    // longitude, employee id, trip id.
    this.__preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusWithLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update employee_deboarding_attendence   set isDeboarded=?, pickupTimeInMillis=?, drop_time_in_millis=?, latitude=?, longitude=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    // Matches on both trip and employee, so the same employee's rows on other trips are kept.
    this.__preparedStmtOfDeleteEmployeeFromDeboardingAttendanceAndTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from employee_deboarding_attendence where Tripid =? and EmployeeId=?";
        return _query;
      }
    };
    // No WHERE clause: every row of every trip is removed.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from employee_deboarding_attendence";
        return _query;
      }
    };
    // The isDeboarded = 0 filter limits the write to rows not yet marked. For example, a trip with
    // three rows of which one is already 1 gets two rows updated, and the marked row keeps its own
    // times and coordinates.
    this.__preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusForEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update employee_deboarding_attendence   set isDeboarded=?, pickupTimeInMillis=?, drop_time_in_millis=?, latitude=?, longitude=? where isDeboarded =0 and TripId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one attendance row through the adapter inside its own transaction. When OR IGNORE
   * skips a row there is no error, so the caller cannot tell from this call whether anything was
   * written.
   */
  @Override
  public void saveBoardingDeboardingAttendance(final DeboardingAttendance deboardingAttendance) {
    // Room's guard against running this blocking call while a suspending transaction is open on
    // the calling thread; it throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert runs in an explicit transaction. If insert throws, setTransactionSuccessful is
    // never reached and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeboardingAttendance.insert(deboardingAttendance);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, so no transaction is left open when an exception
      // escapes.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted for the trip, which is 0 when the trip has no rows.
   */
  @Override
  public int deleteBoardingDeboardingAttendanceForTrip(final int tripid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. Binding overwrites any
    // value left from an earlier use of the same shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoardingDeboardingAttendanceForTrip.acquire();
    int _argIndex = 1;
    // The single placeholder takes the trip id as a long, widened from the int parameter.
    _stmt.bindLong(_argIndex, tripid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE touched; the count is captured before
      // commit and returned only if no exception occurs.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release follows endTransaction so the compiled statement goes back for reuse only after
      // the transaction is closed; leaving it out would keep the statement checked out.
      __preparedStmtOfDeleteBoardingDeboardingAttendanceForTrip.release(_stmt);
    }
  }

  /**
   * Returns how many rows were updated: normally 1, and 0 when no row exists for that employee on
   * that trip, in which case nothing is created.
   */
  @Override
  public int updateBoardingEmployeeDeboardingAttendanceStatus(final int empId, final long tripId,
      final int status, final long logtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatus.acquire();
    int _argIndex = 1;
    // Bind positions follow the SET columns and then the WHERE columns: status at 1, log time at
    // 2, employee id at 3, trip id at 4. status is stored as given; the readers treat any nonzero
    // value as deboarded.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // logtime goes into pickupTimeInMillis, not into drop_time_in_millis.
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 4;
    // tripId is already a long here, while the delete methods widen an int trip id.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      // The update count is returned after commit; an exception leaves the row unchanged because
      // the transaction is not marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is returned after the transaction ends, on both success and failure.
      __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatus.release(_stmt);
    }
  }

  /**
   * Returns the number of rows updated for that employee and trip, 0 if none match. Unlike the
   * plain status update, it also records drop time and position in the same atomic write.
   */
  @Override
  public int updateBoardingEmployeeDeboardingAttendanceStatusWithLocation(final int empId,
      final long tripId, final int status, final long logtime, final long dropLogTime,
      final double latitude, final double longitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusWithLocation.acquire();
    int _argIndex = 1;
    // Positions 1 to 5 are the SET values in order status, pickup time, drop time, latitude,
    // longitude; 6 and 7 are the WHERE keys.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 3;
    // dropLogTime goes into drop_time_in_millis, while logtime above goes into pickupTimeInMillis.
    _stmt.bindLong(_argIndex, dropLogTime);
    _argIndex = 4;
    // Coordinates are bound as doubles, the same type the insert uses, so
    // getBoardingEmployeesForStop can match them later by equality.
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    // Employee id at 6 and trip id at 7 complete the WHERE clause; swapping them would match the
    // wrong rows, or none.
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      // All five columns change together or not at all, because the single UPDATE runs inside one
      // transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusWithLocation.release(_stmt);
    }
  }

  /**
   * Deletes one employee's row for a trip. It returns nothing, so the caller cannot tell whether
   * any row was removed.
   */
  @Override
  public void deleteEmployeeFromDeboardingAttendanceAndTrip(final int tripid, final String empID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmployeeFromDeboardingAttendanceAndTrip.acquire();
    int _argIndex = 1;
    // The trip id fills the first placeholder; the employee id follows as text.
    _stmt.bindLong(_argIndex, tripid);
    _argIndex = 2;
    // A null empID binds SQL NULL, and EmployeeId = NULL is never true in SQL, so in that case no
    // row is deleted.
    if (empID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empID);
    }
    __db.beginTransaction();
    try {
      // The affected-row count from the DELETE is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned whether the delete succeeded or threw.
      __preparedStmtOfDeleteEmployeeFromDeboardingAttendanceAndTrip.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed, which is the table's full row count at the moment of the
   * delete, or 0 on an empty table.
   */
  @Override
  public int clearData() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound because the statement has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      // The whole-table delete commits as one transaction, so a failure leaves every row in place.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  /**
   * Ends a trip by writing one status, pickup time, drop time and position onto every row of the
   * trip not yet marked deboarded. It returns nothing, so the number of rows changed is not
   * reported.
   */
  @Override
  public void updateBoardingEmployeeDeboardingAttendanceStatusForEnd(final long tripId,
      final int status, final long logtime, final long dropLogTime, final double latitude,
      final double longitude) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusForEnd.acquire();
    int _argIndex = 1;
    // Positions 1 to 5 fill the SET list in the same order as the per-employee location update;
    // only the WHERE part differs.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dropLogTime);
    _argIndex = 4;
    // Every unmarked row receives these same coordinates, replacing the per-stop coordinates
    // stored at insert time.
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    // The trip id is the only bound key at position 6; the isDeboarded = 0 condition is fixed in
    // the SQL.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      // The update count is ignored; rows already at 1 are not touched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoardingEmployeeDeboardingAttendanceStatusForEnd.release(_stmt);
    }
  }

  /**
   * Lists the trip's rows whose isDeboarded equals isPresent. Passing 1 gives rows marked
   * deboarded and 0 gives unmarked ones; any other value matches nothing, because the insert
   * stores only 0 or 1.
   */
  @Override
  public List<DeboardingAttendance> getBoardingDeboardingAttendanceByTripAndStatus(
      final String tripId, final int isPresent) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and isDeboarded=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments; the finally
    // block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The trip id arrives as a String and is bound as text. A null id binds NULL and the query
    // returns an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isPresent);
    // Checked only after binding, but still before any database access.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it comes from the database without copying it first, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the SQL is Select *, column positions depend on the table definition, so each
      // index is looked up by name once before the loop. getColumnIndexOrThrow throws if a column
      // is missing, instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // Presized to the cursor's row count. The result is never null: no match gives an empty
      // list.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        // Numeric columns are read with getInt or getLong without a null check, so a NULL stored
        // there comes back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        // Text columns are tested with isNull first so SQL NULL becomes Java null rather than an
        // empty or failing read.
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        // Any nonzero stored value counts as deboarded, matching the 1/0 encoding in the insert
        // adapter.
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen on return and on exception, so the
      // pooled query cannot leak.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows from every trip whose isDeboarded is 1; rows still at 0 are left out despite the
   * method's name.
   */
  @Override
  public List<DeboardingAttendance> getAllDeboardingAttendance() {
    // The SELECT names all fifteen columns with aliases in a fixed order. That order lets the loop
    // below read by position instead of looking indexes up by name.
    final String _sql = "Select `employee_deboarding_attendence`.`Id` AS `Id`, `employee_deboarding_attendence`.`TripId` AS `TripId`, `employee_deboarding_attendence`.`StopId` AS `StopId`, `employee_deboarding_attendence`.`RouteId` AS `RouteId`, `employee_deboarding_attendence`.`StopName` AS `StopName`, `employee_deboarding_attendence`.`latitude` AS `latitude`, `employee_deboarding_attendence`.`longitude` AS `longitude`, `employee_deboarding_attendence`.`Type` AS `Type`, `employee_deboarding_attendence`.`EmployeeId` AS `EmployeeId`, `employee_deboarding_attendence`.`EmployeeName` AS `EmployeeName`, `employee_deboarding_attendence`.`EmployeeCode` AS `EmployeeCode`, `employee_deboarding_attendence`.`pickupTimeInMillis` AS `pickupTimeInMillis`, `employee_deboarding_attendence`.`isDeboarded` AS `isDeboarded`, `employee_deboarding_attendence`.`drop_time_in_millis` AS `drop_time_in_millis`, `employee_deboarding_attendence`.`IsNoCommunication` AS `IsNoCommunication` from employee_deboarding_attendence where isDeboarded=1";
    // Zero arguments, because the only filter value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Empty list when no row is marked deboarded.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        // Position 0 is Id and position 14 is IsNoCommunication, in the same order as the select
        // list. Adding or reordering a selected column requires shifting these indexes to match.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(1);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(2);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(3);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        // Position 4 is StopName; null is kept as null.
        if (_cursor.isNull(4)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(4);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(5);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(6);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(7);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(8);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(9)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(9);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(10)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(10);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(11);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        // Position 12 is isDeboarded. The WHERE clause already limits it to 1, so every object
        // here ends up with deboarded set to true.
        _tmp = _cursor.getInt(12);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(13);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        // Position 14, the last selected column, is IsNoCommunication.
        _tmpIsNoCommunication = _cursor.getInt(14);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query released even if a getter throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of every trip, with no filter on trip or flag. It reads by fixed position
   * just like getAllDeboardingAttendance, relying on the same column order in its select list.
   */
  @Override
  public List<DeboardingAttendance> getBoardingAllAttendance() {
    final String _sql = "Select `employee_deboarding_attendence`.`Id` AS `Id`, `employee_deboarding_attendence`.`TripId` AS `TripId`, `employee_deboarding_attendence`.`StopId` AS `StopId`, `employee_deboarding_attendence`.`RouteId` AS `RouteId`, `employee_deboarding_attendence`.`StopName` AS `StopName`, `employee_deboarding_attendence`.`latitude` AS `latitude`, `employee_deboarding_attendence`.`longitude` AS `longitude`, `employee_deboarding_attendence`.`Type` AS `Type`, `employee_deboarding_attendence`.`EmployeeId` AS `EmployeeId`, `employee_deboarding_attendence`.`EmployeeName` AS `EmployeeName`, `employee_deboarding_attendence`.`EmployeeCode` AS `EmployeeCode`, `employee_deboarding_attendence`.`pickupTimeInMillis` AS `pickupTimeInMillis`, `employee_deboarding_attendence`.`isDeboarded` AS `isDeboarded`, `employee_deboarding_attendence`.`drop_time_in_millis` AS `drop_time_in_millis`, `employee_deboarding_attendence`.`IsNoCommunication` AS `IsNoCommunication` from employee_deboarding_attendence";
    // No placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list holds one object per stored row; it is empty on an empty table.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        // Positions 0 to 3 are Id, TripId, StopId and RouteId, each read with getInt, so a NULL
        // there becomes 0.
        _tmpId = _cursor.getInt(0);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(1);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(2);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(3);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(4)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(4);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(5);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(6);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(7);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(8);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(9)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(9);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(10)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(10);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(11);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        // The flag is converted with != 0, so both states appear in this unfiltered result.
        _tmp = _cursor.getInt(12);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(13);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(14);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Resources are freed in the same order as in the other readers: cursor first, then the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a trip's rows whose stored coordinates equal the given doubles. Matching is exact: a row
   * stored with latitude 12.9716 is found only when the caller passes that same double, and a
   * value off in the last digit matches nothing.
   */
  @Override
  public List<DeboardingAttendance> getBoardingEmployeesForStop(final String tripId,
      final double latitude, final double longitude) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and latitude=? and longitude=?";
    // Three arguments: the trip id as text and two doubles.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // Latitude and longitude are bound as doubles, the same type the insert adapter writes, so
    // equality can hold.
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, as in the other Select * readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // An empty list means no row of the trip sits at exactly these coordinates.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        // The stored coordinates are copied back unchanged and equal the search values, since only
        // exact matches are returned.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one row: the first row of the trip whose coordinates match, or null when none
   * match. The coordinates arrive here as text, not as doubles.
   */
  @Override
  public DeboardingAttendance getBoardingStopByLocation(final String tripId, final String latitude,
      final String longitude) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and latitude=? and longitude=?";
    // Three placeholders: trip id, latitude and longitude, all bound as strings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // latitude is bound with bindString and SQLite compares it against the stored latitude column.
    // A null latitude binds NULL, which matches no row.
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 3;
    // longitude follows the same rule as latitude, including the null case.
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, longitude);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      final DeboardingAttendance _result;
      // moveToFirst reads only the first matching row, and any further matches are ignored.
      // Without ORDER BY, SQLite does not define which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _result.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _result.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _result.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _result.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _result.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _result.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _result.setIsNoCommunication(_tmpIsNoCommunication);
      } else {
        // No match gives null rather than an empty object, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a trip's rows at one stop, keyed by the integer stop id instead of by coordinates.
   */
  @Override
  public List<DeboardingAttendance> getBoardingEmployeesForStopByStopId(final String tripId,
      final int stopId) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and StopId=?";
    // Two arguments: the trip id as text and the stop id as an integer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // stopId is bound as a long. The same SQL in getEmployeeByStopIdAndTripId takes the stop id as
    // a String instead.
    _statement.bindLong(_argIndex, stopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // Empty list when the stop has no employees on this trip.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        // The stop id read back equals the one searched for, since the WHERE clause fixes it.
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally, like every other reader.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row of one trip regardless of deboarded state, read by column name from Select *.
   */
  @Override
  public List<DeboardingAttendance> getBoardingEmployeeListByTrip(final String tripId) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=?";
    // One argument, the trip id, bound as text; null binds NULL and matches nothing.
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // One entry per employee row stored for the trip, or an empty list.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        // Both deboarded and waiting employees appear, told apart by this flag.
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists only the trip's rows with isDeboarded = 1, the same result as
   * getBoardingDeboardingAttendanceByTripAndStatus called with 1.
   */
  @Override
  public List<DeboardingAttendance> getDeBoardingEmployeeListByTrip(final String tripId) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and isDeboarded=1";
    // A single argument, since the flag value is written into the SQL.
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
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // Empty list when nobody on the trip is marked yet.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        // Always true here, because the query filters on isDeboarded = 1.
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one employee's row for a trip, or null when none exists. The employee id is bound as
   * an integer, and if several rows match only the first is read.
   */
  @Override
  public DeboardingAttendance getBoardingDeboardingAttendanceDetailsbyEmployeeId(
      final String tripId, final int empId) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and EmployeeId=?";
    // Two placeholders: the trip id as text, then the employee id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // empId is bound as a long. getEmployeeByTrip runs the same SQL but binds the id as a string.
    _statement.bindLong(_argIndex, empId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      final DeboardingAttendance _result;
      // Only the first row is mapped; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _result.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _result.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _result.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _result.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _result.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _result.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _result.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _result.setIsNoCommunication(_tmpIsNoCommunication);
      } else {
        // null signals that no row exists for that employee on that trip.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as getBoardingDeboardingAttendanceDetailsbyEmployeeId but returns every
   * matching row as a list instead of the first row or null.
   */
  @Override
  public List<DeboardingAttendance> getEmployeeByTrip(final String tripId, final String empId) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and EmployeeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // empId arrives as text and is bound with bindString; null binds NULL and the result is an
    // empty list.
    if (empId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, empId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // Usually holds zero or one entry, but nothing in this class stops an employee from having
      // more than one row for a trip.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a trip's rows at one stop, taking the stop id as text; otherwise it runs the same SQL as
   * getBoardingEmployeesForStopByStopId.
   */
  @Override
  public List<DeboardingAttendance> getEmployeeByStopIdAndTripId(final String tripId,
      final String stopID) {
    final String _sql = "Select * from employee_deboarding_attendence where TripId=? and StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // stopID is bound with bindString and SQLite compares it with the StopId column; a null binds
    // NULL and matches nothing.
    if (stopID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDeboarded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeboarded");
      final int _cursorIndexOfDropTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_time_in_millis");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // Empty when no row matches both keys.
      final List<DeboardingAttendance> _result = new ArrayList<DeboardingAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeboardingAttendance _item;
        _item = new DeboardingAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        // StopId is read back as an int even though the search value came in as a String.
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _item.setStopName(_tmpStopName);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getInt(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsDeboarded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeboarded);
        _tmpIsDeboarded = _tmp != 0;
        _item.setDeboarded(_tmpIsDeboarded);
        final long _tmpDropTimeInMills;
        _tmpDropTimeInMills = _cursor.getLong(_cursorIndexOfDropTimeInMills);
        _item.setDropTimeInMills(_tmpDropTimeInMills);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO uses no type converters; every field shown maps straight to an SQLite
   * integer, real or text column. The list is empty and cannot be modified.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
