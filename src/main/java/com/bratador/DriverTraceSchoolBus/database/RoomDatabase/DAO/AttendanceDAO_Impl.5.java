package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the employee_attendence table into Attendance objects. Every method follows the
 * same steps: bind the arguments to a pooled statement, run it, resolve the column indexes, copy
 * each row, then close the cursor and release the statement in a finally block. That block frees
 * both even if mapping a row throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  @Override
  public Attendance getStopByLocation(final String tripId, final String lat, final String lng) {
    // Both coordinates must be exactly equal, with no tolerance. The lat and lng strings must
    // denote the same values that were stored, so a coordinate rounded differently finds no row.
    final String _sql = "Select * from employee_attendence where TripId=? and latitude=? and longitude=?";
    // The argument count given here must equal the number of placeholders in the SQL. The
    // statement comes from a shared pool and goes back to it through release() in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. "TripId = NULL" is never true in SQL, so any null
    // argument makes this method return null rather than match rows whose columns hold NULL.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (lat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lat);
    }
    _argIndex = 3;
    if (lng == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lng);
    }
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // read would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory. The null cancellation signal means the
    // query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before any row is read. If a column is renamed in the schema,
      // this throws IllegalArgumentException instead of reading the wrong column. These names,
      // including the spellings DeboardOtp and Pincode, must match the table exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfWaitingTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeInMillis");
      final int _cursorIndexOfPickupTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDropLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLatitude");
      final int _cursorIndexOfDropLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLongitude");
      final int _cursorIndexOfDropTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dropTimeInMillis");
      final int _cursorIndexOfStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfBoardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "BoardOTP");
      final int _cursorIndexOfDeboardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "DeboardOtp");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Pincode");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Landmark");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfPickUpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLatitude");
      final int _cursorIndexOfPickUpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLongitude");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final int _cursorIndexOfIsRequiredWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_wait_time");
      final int _cursorIndexOfIsMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMedical");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      final Attendance _result;
      // The query has no ORDER BY. If several rows share the trip and coordinates, only the first
      // row SQLite yields is returned, and which row that is is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Attendance();
        // Numeric columns are read without an isNull check, so a NULL there becomes 0 or 0.0 on
        // the object. Only the text columns keep null.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // The trip id is passed to the query as text but read back from the row as an int.
        _result.setTripId(_cursor.getInt(_cursorIndexOfTripId));
        _result.setStopId(_cursor.getInt(_cursorIndexOfStopId));
        _result.setStopName(_cursor.isNull(_cursorIndexOfStopName) ? null : _cursor.getString(_cursorIndexOfStopName));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _result.setEmployeeName(_cursor.isNull(_cursorIndexOfEmployeeName) ? null : _cursor.getString(_cursorIndexOfEmployeeName));
        _result.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
        _result.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMillis));
        _result.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
        _result.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
        _result.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
        final int _tmp;
        // isStopArrived is stored as an integer. Any non-zero value reads as true, not just 1, and
        // 0 reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfStopArrived);
        _result.setStopArrived(_tmp != 0);
        // isPresentAbsent is kept as the raw integer rather than turned into a boolean, so values
        // other than 0 and 1 pass through unchanged.
        _result.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
        _result.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
        _result.setBoardOTP(_cursor.isNull(_cursorIndexOfBoardOTP) ? null : _cursor.getString(_cursorIndexOfBoardOTP));
        _result.setDeboardOTP(_cursor.isNull(_cursorIndexOfDeboardOTP) ? null : _cursor.getString(_cursorIndexOfDeboardOTP));
        _result.setPinCode(_cursor.isNull(_cursorIndexOfPinCode) ? null : _cursor.getString(_cursorIndexOfPinCode));
        _result.setLandmark(_cursor.isNull(_cursorIndexOfLandmark) ? null : _cursor.getString(_cursorIndexOfLandmark));
        _result.setEmployeeCode(_cursor.isNull(_cursorIndexOfEmployeeCode) ? null : _cursor.getString(_cursorIndexOfEmployeeCode));
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _result.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
        _result.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
        _result.setEta(_cursor.isNull(_cursorIndexOfEta) ? null : _cursor.getString(_cursorIndexOfEta));
        _result.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
        _result.setIsMedical(_cursor.isNull(_cursorIndexOfIsMedical) ? null : _cursor.getString(_cursorIndexOfIsMedical));
        _result.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
      } else {
        // No matching row yields null, never an empty Attendance, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Neither may be used after
      // this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attendance row of one trip at one stop. No match gives an empty list, never
  // null. A null tripId also gives an empty list, because the NULL comparison never matches.
  @Override
  public List<Attendance> getEmployeesForStopByStopId(final String tripId, final int stopId) {
    // The column mapping below must stay identical to the other two methods. A field added to
    // Attendance has to be read in all three places.
    final String _sql = "Select * from employee_attendence where TripId=? and StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // The int stop id is widened to a long for binding, and every int value fits.
    _statement.bindLong(_argIndex, stopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "TripId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "StopId");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfWaitingTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeInMillis");
      final int _cursorIndexOfPickupTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDropLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLatitude");
      final int _cursorIndexOfDropLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLongitude");
      final int _cursorIndexOfDropTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dropTimeInMillis");
      final int _cursorIndexOfStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfBoardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "BoardOTP");
      final int _cursorIndexOfDeboardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "DeboardOtp");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Pincode");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Landmark");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfPickUpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLatitude");
      final int _cursorIndexOfPickUpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLongitude");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final int _cursorIndexOfIsRequiredWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_wait_time");
      final int _cursorIndexOfIsMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMedical");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // The list is sized to the row count up front, so adding rows never makes it grow.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row including the
      // first. An empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Attendance _item;
        // Each row gets its own Attendance instance and rows are never merged. An employee listed
        // twice for this stop appears twice in the list.
        _item = new Attendance();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTripId(_cursor.getInt(_cursorIndexOfTripId));
        _item.setStopId(_cursor.getInt(_cursorIndexOfStopId));
        _item.setStopName(_cursor.isNull(_cursorIndexOfStopName) ? null : _cursor.getString(_cursorIndexOfStopName));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setEmployeeName(_cursor.isNull(_cursorIndexOfEmployeeName) ? null : _cursor.getString(_cursorIndexOfEmployeeName));
        _item.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
        _item.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMillis));
        _item.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
        _item.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
        _item.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStopArrived);
        _item.setStopArrived(_tmp != 0);
        _item.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
        _item.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
        _item.setBoardOTP(_cursor.isNull(_cursorIndexOfBoardOTP) ? null : _cursor.getString(_cursorIndexOfBoardOTP));
        _item.setDeboardOTP(_cursor.isNull(_cursorIndexOfDeboardOTP) ? null : _cursor.getString(_cursorIndexOfDeboardOTP));
        _item.setPinCode(_cursor.isNull(_cursorIndexOfPinCode) ? null : _cursor.getString(_cursorIndexOfPinCode));
        _item.setLandmark(_cursor.isNull(_cursorIndexOfLandmark) ? null : _cursor.getString(_cursorIndexOfLandmark));
        _item.setEmployeeCode(_cursor.isNull(_cursorIndexOfEmployeeCode) ? null : _cursor.getString(_cursorIndexOfEmployeeCode));
        _item.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _item.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
        _item.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
        _item.setEta(_cursor.isNull(_cursorIndexOfEta) ? null : _cursor.getString(_cursorIndexOfEta));
        _item.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
        _item.setIsMedical(_cursor.isNull(_cursorIndexOfIsMedical) ? null : _cursor.getString(_cursorIndexOfIsMedical));
        _item.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one trip across every stop. The order is not guaranteed because the query
  // has no ORDER BY. A null tripId gives an empty list.
  @Override
  public List<Attendance> getEmployeeListByTrip(final String tripId) {
    final String _sql = "Select * from employee_attendence where TripId=?";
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
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "StopName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeId");
      final int _cursorIndexOfEmployeeName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeName");
      final int _cursorIndexOfWaitingTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTimeInMillis");
      final int _cursorIndexOfPickupTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfDropLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLatitude");
      final int _cursorIndexOfDropLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dropLongitude");
      final int _cursorIndexOfDropTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dropTimeInMillis");
      final int _cursorIndexOfStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSkipped");
      final int _cursorIndexOfBoardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "BoardOTP");
      final int _cursorIndexOfDeboardOTP = CursorUtil.getColumnIndexOrThrow(_cursor, "DeboardOtp");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Pincode");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "Landmark");
      final int _cursorIndexOfEmployeeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeCode");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "RouteId");
      final int _cursorIndexOfPickUpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLatitude");
      final int _cursorIndexOfPickUpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpLongitude");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "ETA");
      final int _cursorIndexOfIsRequiredWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required_wait_time");
      final int _cursorIndexOfIsMedical = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMedical");
      final int _cursorIndexOfIsNoCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNoCommunication");
      // An empty trip yields an empty list, so callers can iterate the result without a null
      // check.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTripId(_cursor.getInt(_cursorIndexOfTripId));
        _item.setStopId(_cursor.getInt(_cursorIndexOfStopId));
        _item.setStopName(_cursor.isNull(_cursorIndexOfStopName) ? null : _cursor.getString(_cursorIndexOfStopName));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        _item.setEmployeeName(_cursor.isNull(_cursorIndexOfEmployeeName) ? null : _cursor.getString(_cursorIndexOfEmployeeName));
        _item.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
        _item.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMillis));
        _item.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
        _item.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
        _item.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStopArrived);
        _item.setStopArrived(_tmp != 0);
        _item.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
        _item.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
        _item.setBoardOTP(_cursor.isNull(_cursorIndexOfBoardOTP) ? null : _cursor.getString(_cursorIndexOfBoardOTP));
        _item.setDeboardOTP(_cursor.isNull(_cursorIndexOfDeboardOTP) ? null : _cursor.getString(_cursorIndexOfDeboardOTP));
        _item.setPinCode(_cursor.isNull(_cursorIndexOfPinCode) ? null : _cursor.getString(_cursorIndexOfPinCode));
        _item.setLandmark(_cursor.isNull(_cursorIndexOfLandmark) ? null : _cursor.getString(_cursorIndexOfLandmark));
        _item.setEmployeeCode(_cursor.isNull(_cursorIndexOfEmployeeCode) ? null : _cursor.getString(_cursorIndexOfEmployeeCode));
        _item.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _item.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
        _item.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
        _item.setEta(_cursor.isNull(_cursorIndexOfEta) ? null : _cursor.getString(_cursorIndexOfEta));
        _item.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
        _item.setIsMedical(_cursor.isNull(_cursorIndexOfIsMedical) ? null : _cursor.getString(_cursorIndexOfIsMedical));
        _item.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
