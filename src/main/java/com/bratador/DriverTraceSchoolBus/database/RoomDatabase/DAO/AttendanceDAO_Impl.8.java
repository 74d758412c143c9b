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
 * Attendance query methods that read employee attendance rows from the
 * database and map each row onto an Attendance object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  // Returns rows for one trip and stop whose skip flag equals IsSkipped and whose isPresentAbsent
  // is neither 0 nor 1. The result is an empty list, never null, when nothing matches.
  @Override
  public List<Attendance> getEmployeesForAttendance(String tripId, int stopId, int IsSkipped) {
    // Placeholders run TripId, IsSkipped, StopId, which is not the order of the method parameters.
    // The binds below follow the placeholder order, so any edit to this WHERE clause must renumber
    // them.
    final String _sql = "Select * from employee_attendence where TripId=? and IsSkipped=? and isPresentAbsent !=0 and isPresentAbsent !=1 and StopId=?";
    // The argument count must equal the number of '?' in the SQL, which is 3 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null tripId binds SQL NULL, and "TripId = NULL" is never true in SQLite, so a null trip
    // yields an empty list rather than an error.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, IsSkipped);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stopId);
    // Room throws here if this runs inside a suspending transaction, because a blocking query
    // there could deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor, so rows are read straight from this cursor.
    // The null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. Any name missing from
      // employee_attendence throws IllegalArgumentException, so these strings must match the
      // table's column names exactly, including case such as "DeboardOtp" and "Pincode".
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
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
      // The list is pre-sized to the row count, so adding rows does not regrow it.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        // Numeric columns are read without a null check, so a NULL stored there does not reach the
        // item as null. Only the String columns below keep NULL as null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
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
        final long _tmpWaitingTimeInMillis;
        _tmpWaitingTimeInMillis = _cursor.getLong(_cursorIndexOfWaitingTimeInMillis);
        _item.setWaitingTimeInMillis(_tmpWaitingTimeInMillis);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final double _tmpDropLatitude;
        _tmpDropLatitude = _cursor.getDouble(_cursorIndexOfDropLatitude);
        _item.setDropLatitude(_tmpDropLatitude);
        final double _tmpDropLongitude;
        _tmpDropLongitude = _cursor.getDouble(_cursorIndexOfDropLongitude);
        _item.setDropLongitude(_tmpDropLongitude);
        final long _tmpDropTimeInMillis;
        _tmpDropTimeInMillis = _cursor.getLong(_cursorIndexOfDropTimeInMillis);
        _item.setDropTimeInMillis(_tmpDropTimeInMillis);
        final boolean _tmpStopArrived;
        // isStopArrived is stored as an integer. Any nonzero value maps to true and 0 maps to
        // false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStopArrived);
        _tmpStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpStopArrived);
        final int _tmpIsPresent;
        _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
        _item.setIsPresent(_tmpIsPresent);
        final int _tmpIsSkipped;
        _tmpIsSkipped = _cursor.getInt(_cursorIndexOfIsSkipped);
        _item.setIsSkipped(_tmpIsSkipped);
        final String _tmpBoardOTP;
        if (_cursor.isNull(_cursorIndexOfBoardOTP)) {
          _tmpBoardOTP = null;
        } else {
          _tmpBoardOTP = _cursor.getString(_cursorIndexOfBoardOTP);
        }
        _item.setBoardOTP(_tmpBoardOTP);
        final String _tmpDeboardOTP;
        if (_cursor.isNull(_cursorIndexOfDeboardOTP)) {
          _tmpDeboardOTP = null;
        } else {
          _tmpDeboardOTP = _cursor.getString(_cursorIndexOfDeboardOTP);
        }
        _item.setDeboardOTP(_tmpDeboardOTP);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _item.setPinCode(_tmpPinCode);
        final String _tmpLandmark;
        if (_cursor.isNull(_cursorIndexOfLandmark)) {
          _tmpLandmark = null;
        } else {
          _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        }
        _item.setLandmark(_tmpLandmark);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final double _tmpPickUpLatitude;
        _tmpPickUpLatitude = _cursor.getDouble(_cursorIndexOfPickUpLatitude);
        _item.setPickUpLatitude(_tmpPickUpLatitude);
        final double _tmpPickUpLongitude;
        _tmpPickUpLongitude = _cursor.getDouble(_cursorIndexOfPickUpLongitude);
        _item.setPickUpLongitude(_tmpPickUpLongitude);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _item.setEta(_tmpEta);
        final int _tmpIsRequiredWaitTime;
        _tmpIsRequiredWaitTime = _cursor.getInt(_cursorIndexOfIsRequiredWaitTime);
        _item.setIsRequiredWaitTime(_tmpIsRequiredWaitTime);
        // IsMedical is read as text, not as a number, and is kept null when the column is NULL.
        final String _tmpIsMedical;
        if (_cursor.isNull(_cursorIndexOfIsMedical)) {
          _tmpIsMedical = null;
        } else {
          _tmpIsMedical = _cursor.getString(_cursorIndexOfIsMedical);
        }
        _item.setIsMedical(_tmpIsMedical);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one trip whose isPresentAbsent equals attendance, in whatever order
  // SQLite yields them. The result is an empty list, never null, when nothing matches.
  @Override
  public List<Attendance> isBordingPending(String tripId, int attendance) {
    // The placeholder order is TripId then isPresentAbsent, matching the two binds below.
    final String _sql = "Select * from employee_attendence where TripId=? and isPresentAbsent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tripId binds SQL NULL, which matches no row, so the result is empty.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, attendance);
    // Room throws here if this runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name must exist in employee_attendence, or getColumnIndexOrThrow throws before any
      // row is read.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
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
      // The list is pre-sized to the row count, so adding rows does not regrow it.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        // Numeric columns are read without a null check. Only the String columns keep NULL as
        // null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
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
        final long _tmpWaitingTimeInMillis;
        _tmpWaitingTimeInMillis = _cursor.getLong(_cursorIndexOfWaitingTimeInMillis);
        _item.setWaitingTimeInMillis(_tmpWaitingTimeInMillis);
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final double _tmpDropLatitude;
        _tmpDropLatitude = _cursor.getDouble(_cursorIndexOfDropLatitude);
        _item.setDropLatitude(_tmpDropLatitude);
        final double _tmpDropLongitude;
        _tmpDropLongitude = _cursor.getDouble(_cursorIndexOfDropLongitude);
        _item.setDropLongitude(_tmpDropLongitude);
        final long _tmpDropTimeInMillis;
        _tmpDropTimeInMillis = _cursor.getLong(_cursorIndexOfDropTimeInMillis);
        _item.setDropTimeInMillis(_tmpDropTimeInMillis);
        final boolean _tmpStopArrived;
        // Any nonzero isStopArrived maps to true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStopArrived);
        _tmpStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpStopArrived);
        final int _tmpIsPresent;
        _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
        _item.setIsPresent(_tmpIsPresent);
        final int _tmpIsSkipped;
        _tmpIsSkipped = _cursor.getInt(_cursorIndexOfIsSkipped);
        _item.setIsSkipped(_tmpIsSkipped);
        final String _tmpBoardOTP;
        if (_cursor.isNull(_cursorIndexOfBoardOTP)) {
          _tmpBoardOTP = null;
        } else {
          _tmpBoardOTP = _cursor.getString(_cursorIndexOfBoardOTP);
        }
        _item.setBoardOTP(_tmpBoardOTP);
        final String _tmpDeboardOTP;
        if (_cursor.isNull(_cursorIndexOfDeboardOTP)) {
          _tmpDeboardOTP = null;
        } else {
          _tmpDeboardOTP = _cursor.getString(_cursorIndexOfDeboardOTP);
        }
        _item.setDeboardOTP(_tmpDeboardOTP);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _item.setPinCode(_tmpPinCode);
        final String _tmpLandmark;
        if (_cursor.isNull(_cursorIndexOfLandmark)) {
          _tmpLandmark = null;
        } else {
          _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        }
        _item.setLandmark(_tmpLandmark);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _item.setEmployeeCode(_tmpEmployeeCode);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final double _tmpPickUpLatitude;
        _tmpPickUpLatitude = _cursor.getDouble(_cursorIndexOfPickUpLatitude);
        _item.setPickUpLatitude(_tmpPickUpLatitude);
        final double _tmpPickUpLongitude;
        _tmpPickUpLongitude = _cursor.getDouble(_cursorIndexOfPickUpLongitude);
        _item.setPickUpLongitude(_tmpPickUpLongitude);
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _item.setEta(_tmpEta);
        final int _tmpIsRequiredWaitTime;
        _tmpIsRequiredWaitTime = _cursor.getInt(_cursorIndexOfIsRequiredWaitTime);
        _item.setIsRequiredWaitTime(_tmpIsRequiredWaitTime);
        final String _tmpIsMedical;
        if (_cursor.isNull(_cursorIndexOfIsMedical)) {
          _tmpIsMedical = null;
        } else {
          _tmpIsMedical = _cursor.getString(_cursorIndexOfIsMedical);
        }
        _item.setIsMedical(_tmpIsMedical);
        final int _tmpIsNoCommunication;
        _tmpIsNoCommunication = _cursor.getInt(_cursorIndexOfIsNoCommunication);
        _item.setIsNoCommunication(_tmpIsNoCommunication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the isPresentAbsent value for one employee on one trip. It returns 0 when no such row
  // exists, which cannot be told apart from a row that stores 0.
  @Override
  public int isPrsentAbsent(int tripId, int empid) {
    // There is no ORDER BY or LIMIT. If several rows match, only the first one SQLite returns is
    // used.
    final String _sql = "SELECT isPresentAbsent FROM employee_attendence WHERE TripId = ? and EmployeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ids are bound as integers, in the same order as the placeholders: trip first, then
    // employee.
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, empid);
    // Room throws here if this runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // moveToFirst is false for an empty result, and that case falls through to the default of 0.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0 is the only column selected, so no name lookup is needed.
        _tmp = _cursor.getInt(0);
        // The int is boxed into the Integer result and unboxed again on return. The value is never
        // null, because both branches assign a number.
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
