package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;

import java.util.ArrayList;
import java.util.List;

// Attendance queries that filter rows by trip and presence status, mapping each row
// from the employee_attendence table onto an Attendance entity.
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  // Returns every attendance row for one trip whose isPresentAbsent equals status, one entity per
  // row, in the order SQLite yields them. The caller owns the list, and the cursor is always
  // closed before returning.
  @Override
  public List<Attendance> getAttendanceByTripAndStatus(final String TripId, final int status) {
    // Select * ties the result to the table's column set. Adding or renaming a column means
    // updating the index lookups below.
    final String _sql = "Select * from employee_attendence where TripId=? and isPresentAbsent=?";
    // The argument count of 2 must equal the number of ? placeholders. Bind positions are 1-based,
    // so TripId goes to 1 and status to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null TripId binds SQL NULL, and "TripId = NULL" is never true, so a null argument always
    // yields an empty list rather than an error.
    if (TripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TripId);
    }
    _argIndex = 2;
    // The int status is widened to a long for binding. SQLite compares it with the stored integer,
    // so every int value is represented exactly.
    _statement.bindLong(_argIndex, status);
    // A blocking query must not run inside a suspending transaction, and this check rejects the
    // call before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned rather than copying it, and null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, before any row is read. If the table lacks a named column, this
      // throws right away instead of returning partly filled entities. The column names must match
      // the table's schema exactly as spelled, including "pickupTimeInMillis", which feeds
      // setPickupTimeInMills.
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
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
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
      // Pre-sizing to the row count avoids regrowth. With no matching rows, the caller gets an
      // empty list, never null.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        // A new Attendance is built for every row, so no entity in the returned list is shared
        // with another.
        _item = new Attendance();
        final int _tmpId;
        // Primitive columns are read without a null check, so a NULL in the row reads back as 0
        // (or 0.0 for doubles) on Android's SQLite cursor. A stored NULL and a stored zero
        // therefore look the same to callers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        // Text columns keep NULL as null instead of an empty string, so callers must handle null
        // for every String field.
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
        final boolean _tmpIsStopArrived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        // The flag is stored as an integer, and any non-zero value counts as arrived. For example,
        // 1 and 2 both map to true, and only 0 maps to false.
        _tmpIsStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpIsStopArrived);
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

  // Same row mapping as getAttendanceByTripAndStatus but with the status filter inverted. It
  // returns the trip's rows whose isPresentAbsent is not status.
  @Override
  public List<Attendance> getAllNotPresentedEmps(final String TripId, final int status) {
    // Only rows whose isPresentAbsent differs from status are returned. Under SQL rules a NULL in
    // that column compares as unknown, so such rows are left out here and also by the equality
    // query above. With status = 1, rows holding 0, 2 or any other non-NULL value match.
    final String _sql = "Select * from employee_attendence where TripId=? and isPresentAbsent!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As above, a null TripId binds NULL, and that never matches any row.
    if (TripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These column lookups must stay in step with the ones in getAttendanceByTripAndStatus,
      // since both queries read the same table with Select *.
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
      final int _cursorIndexOfIsStopArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isStopArrived");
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
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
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
        final boolean _tmpIsStopArrived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        // Any non-zero stored value maps to true here as well.
        _tmpIsStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpIsStopArrived);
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
}
