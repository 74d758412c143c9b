package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  // Returns every attendance row for one trip whose isPresentAbsent column equals isPresent. It
  // never returns null, and the list is empty when nothing matches.
  @Override
  public List<Attendance> getAttendanceByTripAndIsSkipped(final String tripId, final int isPresent) {
    final String _sql = "Select * from employee_attendence where TripId=? and isPresentAbsent=?";
    // The argument count passed to acquire must equal the number of ? placeholders. This query has
    // two: TripId and isPresentAbsent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tripId is bound as SQL NULL. "TripId = NULL" is never true in SQL, so a null tripId
    // always yields an empty list rather than an error.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Bind indices are 1-based and follow the order of the ? marks in the SQL text.
    _argIndex = 2;
    // The int is widened and bound as an integer, so it matches only rows holding exactly that
    // numeric value.
    _statement.bindLong(_argIndex, isPresent);
    // Room rejects this blocking call when the current thread is inside a transaction started from
    // a suspending (coroutine) context. This keeps blocking queries out of such transactions.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means no cancellation signal,
    // so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the row loop. Any name missing from the result
      // set throws IllegalArgumentException, so renaming a column in the entity without updating
      // these strings breaks every call.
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
      // The initial capacity comes from the row count. A count of zero gives an empty list, and
      // the while loop simply does not run.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        final int _tmpId;
        // Numeric columns have no null check. On Android, getInt, getLong and getDouble return 0
        // for a SQL NULL, so a missing Id, TripId, coordinate or time arrives as 0 or 0.0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final int _tmpStopId;
        _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
        _item.setStopId(_tmpStopId);
        final String _tmpStopName;
        // Text columns keep SQL NULL as a Java null instead of turning it into an empty string.
        // Callers must handle null for StopName, EmployeeName, the OTPs, Pincode, Landmark,
        // EmployeeCode, ETA and IsMedical.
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
        // The stored integer becomes a boolean by testing for non-zero. For example, 0 gives
        // false, while 1 or any other value, including 2 or -1, gives true.
        _tmpIsStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        // isPresentAbsent and IsSkipped are passed through as raw ints, not converted to booleans.
        // Any value stored in them reaches the entity unchanged.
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
        // IsMedical is read as text, unlike the other flag-style columns, which are read as
        // integers.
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

  // Returns the rows for one trip whose latitude and longitude columns equal the given values. The
  // filter uses those two columns, not pickUpLatitude/pickUpLongitude or
  // dropLatitude/dropLongitude.
  @Override
  public List<Attendance> getEmployeesForStop(final String tripId, final double latitude,
      final double longitude) {
    // SQLite compares REAL values exactly. A stored 12.3456 matches only a bound 12.3456 with the
    // same double bits; a value such as 12.34560001 from a fresh location fix matches nothing.
    final String _sql = "Select * from employee_attendence where TripId=? and latitude=? and longitude=?";
    // Three placeholders here: TripId, latitude and longitude, bound in that order at indices 1 to
    // 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As above, a null tripId binds SQL NULL, and the query then always returns an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // Coordinates are bound as doubles, so no rounding or string formatting affects the
    // comparison.
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    // Same guard against blocking inside a suspending transaction as in
    // getAttendanceByTripAndIsSkipped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This column lookup and the row mapping below repeat getAttendanceByTripAndIsSkipped line
      // for line. Any change to the columns or to the Attendance setters must be made in both
      // methods.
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
      // The list is never null. No matching stop gives an empty list.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // Same non-zero rule: 0 gives false, and any other stored value gives true.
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
