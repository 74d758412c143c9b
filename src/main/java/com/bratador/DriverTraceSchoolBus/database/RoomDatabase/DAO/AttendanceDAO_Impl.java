package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;

/**
 * Data access for the employee_attendence table. Every write acquires a reusable statement, runs
 * it in its own transaction, and releases the statement afterwards. The update and delete methods
 * return the number of rows affected, which is 0 when nothing matches.
 */
public final class AttendanceDAO_Impl implements AttendanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attendance> __insertionAdapterOfAttendance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttendanceForTrip;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStopArrivalStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEmployeeAttendanceStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeboardStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateForAbsentEmployee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmployeeFromAttendanceAndTrip;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeboardOTP;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkipForWaitingAttendanceEmp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEtaStatusForWaitTime;

  public AttendanceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendance = new EntityInsertionAdapter<Attendance>(__db) {
      @Override
      public String createQuery() {
        // An Id of 0 becomes NULL through nullif, which lets the table assign the key when Id is
        // its integer primary key. Any other Id is stored as given. OR FAIL makes a conflicting
        // row throw instead of replacing it, and the surrounding transaction is then rolled back.
        return "INSERT OR FAIL INTO `employee_attendence` (`Id`,`TripId`,`StopId`,`StopName`,`latitude`,`longitude`,`Type`,`EmployeeId`,`EmployeeName`,`waitingTimeInMillis`,`pickupTimeInMillis`,`dropLatitude`,`dropLongitude`,`dropTimeInMillis`,`isStopArrived`,`isPresentAbsent`,`IsSkipped`,`BoardOTP`,`DeboardOtp`,`Pincode`,`Landmark`,`EmployeeCode`,`RouteId`,`pickUpLatitude`,`pickUpLongitude`,`ETA`,`is_required_wait_time`,`IsMedical`,`IsNoCommunication`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendance value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        stmt.bindLong(3, value.getStopId());
        if (value.getStopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopName());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getEmployeeId());
        if (value.getEmployeeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmployeeName());
        }
        stmt.bindLong(10, value.getWaitingTimeInMillis());
        stmt.bindLong(11, value.getPickupTimeInMills());
        stmt.bindDouble(12, value.getDropLatitude());
        stmt.bindDouble(13, value.getDropLongitude());
        stmt.bindLong(14, value.getDropTimeInMillis());
        final int _tmp;
        // Booleans are stored as 1 or 0.
        _tmp = value.isStopArrived() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getIsPresent());
        stmt.bindLong(17, value.getIsSkipped());
        if (value.getBoardOTP() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBoardOTP());
        }
        if (value.getDeboardOTP() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeboardOTP());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPinCode());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLandmark());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmployeeCode());
        }
        stmt.bindLong(23, value.getRouteId());
        stmt.bindDouble(24, value.getPickUpLatitude());
        stmt.bindDouble(25, value.getPickUpLongitude());
        if (value.getEta() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEta());
        }
        stmt.bindLong(27, value.getIsRequiredWaitTime());
        if (value.getIsMedical() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIsMedical());
        }
        stmt.bindLong(29, value.getIsNoCommunication());
      }
    };
    this.__preparedStmtOfDeleteAttendanceForTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Column names in SQLite are case-insensitive, so Tripid refers to the same column as
        // TripId.
        final String _query = "delete from employee_attendence where Tripid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStopArrivalStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The coordinates are bound as text and must equal the stored values exactly after SQLite
        // converts them to the columns' type. A string that rounds differently, such as "12.30"
        // against a stored 12.3000001, matches no row. A null argument also matches nothing,
        // because "= NULL" is never true.
        final String _query = "update employee_attendence   set isStopArrived=1 where latitude =? and longitude=? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEmployeeAttendanceStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments bind in SQL order rather than parameter order. For example, logtime goes to
        // pickupTimeInMillis (index 3) and waitingTime to waitingTimeInMillis (index 2).
        final String _query = "update employee_attendence   set isPresentAbsent=?, waitingTimeInMillis=?, pickupTimeInMillis=?, pickUpLatitude=?, pickUpLongitude=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeboardStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TripId binds at index 4 and EmployeeId at 5, the reverse of the method's parameter
        // order.
        final String _query = "update employee_attendence set dropLatitude=? , dropLongitude=? , dropTimeInMillis=? where TripId=? and EmployeeId=?   ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateForAbsentEmployee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the attendance update, plus IsSkipped. The eight arguments bind in this column
        // order, with isSkipped at index 4.
        final String _query = "update employee_attendence   set isPresentAbsent=?, waitingTimeInMillis=?, pickupTimeInMillis=?, IsSkipped=?, pickUpLatitude=?, pickUpLongitude=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmployeeFromAttendanceAndTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the given employee's row for that trip. Other trips keep their rows for the
        // employee.
        final String _query = "delete from employee_attendence where Tripid =? and EmployeeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in the table, for all trips.
        final String _query = "delete from employee_attendence";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeboardOTP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trip id arrives as a String here, while other methods take a numeric trip id. A null
        // trip id matches no row.
        final String _query = "update employee_attendence set DeboardOtp=? where TripId=? and EmployeeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkipForWaitingAttendanceEmp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update employee_attendence   set IsSkipped=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEtaStatusForWaitTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update employee_attendence   set is_required_wait_time=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
  }

  @Override
  public long saveAttendance(final Attendance attendence) {
    // Fails fast if the caller is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A constraint failure throws, so the result is never set in that
      // case.
      final long _result = __insertionAdapterOfAttendance.insertAndReturnId(attendence);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, this rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAttendanceForTrip(final int tripid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendanceForTrip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tripid);
    // Binding happens before the transaction starts. The statement is released in finally, so it
    // goes back for reuse even when the delete throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is not handed out again while its
      // transaction is still open.
      __preparedStmtOfDeleteAttendanceForTrip.release(_stmt);
    }
  }

  @Override
  public int updateStopArrivalStatus(final String latitude, final String longitude,
      final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStopArrivalStatus.acquire();
    int _argIndex = 1;
    // A null binds SQL NULL, so the WHERE clause matches no rows and the method returns 0.
    if (latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitude);
    }
    _argIndex = 2;
    if (longitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longitude);
    }
    _argIndex = 3;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStopArrivalStatus.release(_stmt);
    }
  }

  @Override
  public int updateEmployeeAttendanceStatus(final int empId, final long tripId, final int status,
      final long logtime, final long waitingTime, final double picLat, final double picLong) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmployeeAttendanceStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, waitingTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, picLat);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, picLong);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEmployeeAttendanceStatus.release(_stmt);
    }
  }

  @Override
  public int updateDeboardStatus(final int empId, final long tripId, final double dropLatitude,
      final double dropLongitude, final long dropTimeInMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeboardStatus.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, dropLatitude);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, dropLongitude);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dropTimeInMillis);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, tripId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, empId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeboardStatus.release(_stmt);
    }
  }

  @Override
  public int updateForAbsentEmployee(final int empId, final long tripId,
      final int isPresentOrAbsent, final long logtime, final long waitingTime, final int isSkipped,
      final double picLat, final double picLong) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForAbsentEmployee.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isPresentOrAbsent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, waitingTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, isSkipped);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, picLat);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, picLong);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateForAbsentEmployee.release(_stmt);
    }
  }

  @Override
  public int deleteEmployeeFromAttendanceAndTrip(final int tripid, final int empId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmployeeFromAttendanceAndTrip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tripid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, empId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmployeeFromAttendanceAndTrip.release(_stmt);
    }
  }

  @Override
  public int clearData() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind, so the shared statement is run as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public void updateDeboardOTP(final String deboardOTP, final int empID, final String tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeboardOTP.acquire();
    int _argIndex = 1;
    if (deboardOTP == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deboardOTP);
    }
    _argIndex = 2;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, empID);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeboardOTP.release(_stmt);
    }
  }

  @Override
  public int updateSkipForWaitingAttendanceEmp(final int empId, final long tripId,
      final int isSkipped) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkipForWaitingAttendanceEmp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSkipped);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSkipForWaitingAttendanceEmp.release(_stmt);
    }
  }

  @Override
  public void updateEtaStatusForWaitTime(final int employeeId, final String tripId,
      final int isRequiredWaitTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEtaStatusForWaitTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isRequiredWaitTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    // A null trip id binds NULL and updates nothing.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      // As with the deboard OTP update, the row count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEtaStatusForWaitTime.release(_stmt);
    }
  }
}
