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
 * Reads rows of the employee_attendence table into Attendance objects, one query per method. Each
 * method binds its arguments, runs the query on the calling thread, maps columns by name and frees
 * the cursor and statement before it returns.
 */
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  @Override
  public Attendance getEmpByTripAndRouteId(final int tripId, final int routeId,
      final int employeeId) {
    // Matches on trip, route and employee together. Only the first matching row is used, so if
    // duplicates exist, which one comes back depends on SQLite's row order.
    final String _sql = "Select * from employee_attendence where TripId=? and RouteId =? and EmployeeId =? ";
    // The argument count passed here must equal the number of ? placeholders in the SQL. The query
    // object comes from a shared pool and goes back to it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // SQLite bind indexes start at 1, not 0, and follow the order of the ? marks in the SQL.
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, routeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, employeeId);
    // Room throws here if a suspending (coroutine) transaction is open on this database, because
    // this blocking query would run outside it.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as is rather than copied into memory first. null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by its exact name once, before any row is read. A renamed or
      // missing column throws here rather than yielding a default value.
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
      // The column is named isPresentAbsent, but the value goes to setIsPresent. Search by the
      // column string when changing the schema.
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
      // No matching row gives null, so callers must handle a null Attendance.
      if(_cursor.moveToFirst()) {
        _result = new Attendance();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTripId(_cursor.getInt(_cursorIndexOfTripId));
        _result.setStopId(_cursor.getInt(_cursorIndexOfStopId));
        final String _tmpStopName;
        // Text columns are checked for NULL so the field stays null. Numeric columns below have no
        // such check.
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _result.setEmployeeName(_tmpEmployeeName);
        _result.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
        _result.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMills));
        _result.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
        _result.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
        _result.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
        // isStopArrived is stored as an integer. Any nonzero value counts as arrived, so 1 and 2
        // both give true and only 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        _result.setStopArrived(_tmp != 0);
        // isPresentAbsent and IsSkipped are passed on as raw integers with no boolean conversion,
        // so values other than 0 and 1 reach the entity unchanged.
        _result.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
        _result.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
        final String _tmpBoardOTP;
        if (_cursor.isNull(_cursorIndexOfBoardOTP)) {
          _tmpBoardOTP = null;
        } else {
          _tmpBoardOTP = _cursor.getString(_cursorIndexOfBoardOTP);
        }
        _result.setBoardOTP(_tmpBoardOTP);
        final String _tmpDeboardOTP;
        if (_cursor.isNull(_cursorIndexOfDeboardOTP)) {
          _tmpDeboardOTP = null;
        } else {
          _tmpDeboardOTP = _cursor.getString(_cursorIndexOfDeboardOTP);
        }
        _result.setDeboardOTP(_tmpDeboardOTP);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _result.setPinCode(_tmpPinCode);
        final String _tmpLandmark;
        if (_cursor.isNull(_cursorIndexOfLandmark)) {
          _tmpLandmark = null;
        } else {
          _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        }
        _result.setLandmark(_tmpLandmark);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _result.setEmployeeCode(_tmpEmployeeCode);
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _result.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
        _result.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
        _result.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
        // IsMedical is read as text, unlike the other Is... flags, which are read as integers.
        final String _tmpIsMedical;
        if (_cursor.isNull(_cursorIndexOfIsMedical)) {
          _tmpIsMedical = null;
        } else {
          _tmpIsMedical = _cursor.getString(_cursorIndexOfIsMedical);
        }
        _result.setIsMedical(_tmpIsMedical);
        _result.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Attendance getAttendanceDetailsbyEmployeeId(final String tripId, final int    employeeId) {
    // Same columns and mapping as getEmpByTripAndRouteId, but without the RouteId filter. An
    // employee on several routes of one trip can match more than one row, and only the first is
    // kept.
    final String _sql = "Select * from employee_attendence where TripId=? and EmployeeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tripId binds SQL NULL. In SQL, TripId = NULL is never true, so a null tripId always
    // leads to a null result.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The trip id is bound as text here, while getEmpByTripAndRouteId binds it as an integer.
      // Whether the two match the same rows depends on the TripId column's type affinity.
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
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
      final Attendance _result;
      // Only the first row is mapped, and the method returns null when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = new Attendance();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTripId(_cursor.getInt(_cursorIndexOfTripId));
        _result.setStopId(_cursor.getInt(_cursorIndexOfStopId));
        final String _tmpStopName;
        if (_cursor.isNull(_cursorIndexOfStopName)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
        }
        _result.setStopName(_tmpStopName);
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        _result.setEmployeeName(_tmpEmployeeName);
        _result.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
        _result.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMills));
        _result.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
        _result.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
        _result.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
        // Nonzero means arrived, so for example 1 gives true and 0 gives false.
        _result.setStopArrived(_tmp != 0);
        _result.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
        _result.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
        final String _tmpBoardOTP;
        if (_cursor.isNull(_cursorIndexOfBoardOTP)) {
          _tmpBoardOTP = null;
        } else {
          _tmpBoardOTP = _cursor.getString(_cursorIndexOfBoardOTP);
        }
        _result.setBoardOTP(_tmpBoardOTP);
        final String _tmpDeboardOTP;
        if (_cursor.isNull(_cursorIndexOfDeboardOTP)) {
          _tmpDeboardOTP = null;
        } else {
          _tmpDeboardOTP = _cursor.getString(_cursorIndexOfDeboardOTP);
        }
        _result.setDeboardOTP(_tmpDeboardOTP);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _result.setPinCode(_tmpPinCode);
        final String _tmpLandmark;
        if (_cursor.isNull(_cursorIndexOfLandmark)) {
          _tmpLandmark = null;
        } else {
          _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        }
        _result.setLandmark(_tmpLandmark);
        final String _tmpEmployeeCode;
        if (_cursor.isNull(_cursorIndexOfEmployeeCode)) {
          _tmpEmployeeCode = null;
        } else {
          _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        }
        _result.setEmployeeCode(_tmpEmployeeCode);
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _result.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
        _result.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        _result.setEta(_tmpEta);
        _result.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
        final String _tmpIsMedical;
        if (_cursor.isNull(_cursorIndexOfIsMedical)) {
          _tmpIsMedical = null;
        } else {
          _tmpIsMedical = _cursor.getString(_cursorIndexOfIsMedical);
        }
        _result.setIsMedical(_tmpIsMedical);
        _result.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
      } else {
        // Reached when no row matches, or when tripId was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

 @Override
 public List<Attendance> getEmployeeByTrip(final String tripId, final String employeeId) {
   final String _sql = "Select * from employee_attendence where TripId=? and EmployeeId=?";
   final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
   int _argIndex = 1;
   // A null tripId binds NULL, which matches no row and makes the result an empty list.
   if (tripId == null) {
     _statement.bindNull(_argIndex);
   } else {
     _statement.bindString(_argIndex, tripId);
   }
   _argIndex = 2;
   // The same null rule applies to employeeId. A null here always gives an empty list.
   if (employeeId == null) {
     _statement.bindNull(_argIndex);
   } else {
     _statement.bindString(_argIndex, employeeId);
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
     // The list is presized to the row count and is never null. No match gives an empty list.
     final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
     // A fresh cursor starts before the first row, so moveToNext visits every row exactly once, in
     // the order SQLite returns them.
     while(_cursor.moveToNext()) {
       final Attendance _item;
       _item = new Attendance();
       _item.setId(_cursor.getInt(_cursorIndexOfId));
       _item.setTripId(_cursor.getInt(_cursorIndexOfTripId));
       _item.setStopId(_cursor.getInt(_cursorIndexOfStopId));
       final String _tmpStopName;
       if (_cursor.isNull(_cursorIndexOfStopName)) {
         _tmpStopName = null;
       } else {
         _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
       }
       _item.setStopName(_tmpStopName);
       _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
       _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
       _item.setType(_cursor.getInt(_cursorIndexOfType));
       _item.setEmployeeId(_cursor.getInt(_cursorIndexOfEmployeeId));
       final String _tmpEmployeeName;
       if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
         _tmpEmployeeName = null;
       } else {
         _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
       }
       _item.setEmployeeName(_tmpEmployeeName);
       _item.setWaitingTimeInMillis(_cursor.getLong(_cursorIndexOfWaitingTimeInMillis));
       _item.setPickupTimeInMills(_cursor.getLong(_cursorIndexOfPickupTimeInMills));
       _item.setDropLatitude(_cursor.getDouble(_cursorIndexOfDropLatitude));
       _item.setDropLongitude(_cursor.getDouble(_cursorIndexOfDropLongitude));
       _item.setDropTimeInMillis(_cursor.getLong(_cursorIndexOfDropTimeInMillis));
       final int _tmp;
       _tmp = _cursor.getInt(_cursorIndexOfIsStopArrived);
       // Nonzero means arrived, the same rule as in the single-row queries.
       _item.setStopArrived(_tmp != 0);
       _item.setIsPresent(_cursor.getInt(_cursorIndexOfIsPresent));
       _item.setIsSkipped(_cursor.getInt(_cursorIndexOfIsSkipped));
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
       _item.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
       _item.setPickUpLatitude(_cursor.getDouble(_cursorIndexOfPickUpLatitude));
       _item.setPickUpLongitude(_cursor.getDouble(_cursorIndexOfPickUpLongitude));
       final String _tmpEta;
       if (_cursor.isNull(_cursorIndexOfEta)) {
         _tmpEta = null;
       } else {
         _tmpEta = _cursor.getString(_cursorIndexOfEta);
       }
       _item.setEta(_tmpEta);
       _item.setIsRequiredWaitTime(_cursor.getInt(_cursorIndexOfIsRequiredWaitTime));
       final String _tmpIsMedical;
       if (_cursor.isNull(_cursorIndexOfIsMedical)) {
         _tmpIsMedical = null;
       } else {
         _tmpIsMedical = _cursor.getString(_cursorIndexOfIsMedical);
       }
       _item.setIsMedical(_tmpIsMedical);
       _item.setIsNoCommunication(_cursor.getInt(_cursorIndexOfIsNoCommunication));
       // Each row becomes a new Attendance, so duplicate rows give separate, equal-valued entries
       // rather than being merged.
       _result.add(_item);
     }
     return _result;
   } finally {
     _cursor.close();
     _statement.release();
   }
 }
}
