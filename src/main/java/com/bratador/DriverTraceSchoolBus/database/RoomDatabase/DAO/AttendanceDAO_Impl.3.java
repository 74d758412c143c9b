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
 * Reads employee_attendence rows into Attendance objects through the RoomDatabase held in __db.
 * Each method runs one blocking query on the calling thread and returns a new list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  // Returns the attendance rows of one trip with the given isPresentAbsent value that have no
  // deboard OTP yet.
  @Override
  public List<Attendance> getTripAttendanceByTripIdForBoard(final String tripId,
      final int isPresent) {
    // Only rows whose DeboardOtp is SQL NULL are returned, so a row leaves this list once any
    // deboard value is stored. The IS NULL test is written into the SQL because a bound parameter
    // compared with = never matches NULL.
    final String _sql = "Select * from employee_attendence where TripId=? and isPresentAbsent=? and DeboardOtp is null ";
    // The argument count 2 must match the number of ? placeholders. Statements come from a pool,
    // which is why release() in the finally block is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tripId is bound as NULL, and TripId=NULL is never true in SQL, so a null tripId gives
    // an empty list rather than an error.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Bind positions are 1-based and follow the placeholder order in _sql: TripId first, then
    // isPresentAbsent.
    _argIndex = 2;
    _statement.bindLong(_argIndex, isPresent);
    // This fails fast if the blocking call is made from a coroutine context inherited from a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name before the loop, so the column order in the table does
      // not matter. A renamed or missing column throws IllegalArgumentException before any row is
      // read.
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
      // The list is presized to the row count. With no matching rows, the method returns an empty
      // list, never null.
      final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Attendance _item;
        _item = new Attendance();
        // Primitive fields are read without an isNull check, so a NULL in these columns cannot be
        // told apart from a stored zero. Only the String fields keep NULL as null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTripId;
        // TripId is read back as an int even though the filter binds it as text.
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
        // isStopArrived is stored as an integer, and any nonzero value reads as true. For example,
        // 1 and 2 both give true, and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        // isPresentAbsent is also the filter column, so every returned item has isPresent equal to
        // the isPresent argument.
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
        // The query keeps only rows with a NULL DeboardOtp, so every item from this method ends up
        // with a null DeboardOTP.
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

  // Returns the attendance rows of one trip that match both IsSkipped and isPresentAbsent exactly.
  // Unlike getTripAttendanceByTripIdForBoard, it ignores DeboardOtp.
  @Override
  public List<Attendance> getAttendanceByTripAndIsSkippedOld(final String tripId,
      final int isSkipped, final int isPresent) {
    // All three conditions must hold, so a row with the right trip but a different IsSkipped or
    // isPresentAbsent value is excluded.
    final String _sql = "Select * from employee_attendence where TripId=? and IsSkipped=? and isPresentAbsent=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in the other query, a null tripId matches no row and gives an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Positions follow the placeholder order: TripId, then IsSkipped, then isPresentAbsent.
    // Swapping isSkipped and isPresent here would silently filter on the wrong columns.
    _argIndex = 2;
    _statement.bindLong(_argIndex, isSkipped);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isPresent);
    // This is the same suspending-transaction guard as in the other query.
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
      // If no row matches, the result is an empty list rather than null.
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
        // The same rule applies here as in the other query: any nonzero isStopArrived reads as
        // true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _tmpIsStopArrived = _tmp != 0;
        _item.setStopArrived(_tmpIsStopArrived);
        // Both isPresentAbsent and IsSkipped are filter columns, so every returned item carries
        // exactly the isPresent and isSkipped values passed in.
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
