/*
 * Stores and reads boarding attendance rows in the employee_boarding_attendence table through the
 * Room runtime, mapping each row to and from a BoardingAttendance object. Writes go through one
 * insertion adapter and five shared statements, all built once in the constructor. Each write
 * acquires its statement, binds arguments by position, runs inside a database transaction and
 * releases the statement in a finally block, so a thrown error rolls the write back and still
 * frees the statement. Each read acquires a pooled RoomSQLiteQuery, binds it, opens a cursor,
 * copies every matching row field by field into a new entity, then closes the cursor and returns
 * the query. The RoomDatabase passed to the constructor is the only state the methods share.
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

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one reusable write object per write operation and builds reads fresh on each call. Every
 * public method runs on the calling thread and blocks until SQLite has finished, so callers choose
 * the thread. Because the statement fields are shared by all callers of this instance, each method
 * hands its statement back before returning, on success and on error alike.
 */
public final class BoardingAttendanceDAO_Impl implements BoardingAttendanceDAO {
  /**
   * Database that every statement and query runs against. Writes use its beginTransaction,
   * setTransactionSuccessful and endTransaction trio, and every method first calls its
   * assertNotSuspendingTransaction check before touching SQLite.
   */
  private final RoomDatabase __db;
  /**
   * Supplies the INSERT text and the per-entity binding used by saveBoardingBoardingAttendance;
   * one instance serves every save made through this DAO.
   */
  private final EntityInsertionAdapter<BoardingAttendance> __insertionAdapterOfBoardingAttendance;
  /**
   * Reusable DELETE that removes every row of one trip; acquired and released inside
   * deleteBoardingBoardingAttendanceForTrip only.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoardingBoardingAttendanceForTrip;
  /**
   * Reusable UPDATE that sets the presence flag and pickup time for one employee on one trip; used
   * only by updateBoardingEmployeeBoardingAttendanceStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardingEmployeeBoardingAttendanceStatus;
  /**
   * Reusable UPDATE that sets only the isSynced value for one employee on one trip; used only by
   * updateBoardingEmployeeSyncStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoardingEmployeeSyncStatus;
  /**
   * Reusable DELETE that removes one employee's rows from one trip; used only by
   * deleteEmployeeFromBoardingAttendanceAndTrip.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmployeeFromBoardingAttendanceAndTrip;
  /**
   * Reusable DELETE with no WHERE clause that empties the whole table; used only by clearData.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Builds the insertion adapter and the five shared statements against the given database. Each
   * createQuery only returns SQL text; the library turns that text into a compiled statement when
   * a method acquires it, so nothing touches SQLite during construction.
   */
  public BoardingAttendanceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass pairs SQL text with, for the insert, the code that copies entity
    // fields into its placeholders.
    this.__insertionAdapterOfBoardingAttendance = new EntityInsertionAdapter<BoardingAttendance>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint, such as a key that already exists,
        // get skipped without an exception. nullif(?, 0) turns an Id of 0 into NULL so the table's
        // own key rule can assign one; for example getId() 0 is sent as NULL while getId() 7 is
        // sent as 7. The fourteen column names must stay in the same order as the bind calls
        // below.
        return "INSERT OR IGNORE INTO `employee_boarding_attendence` (`Id`,`TripId`,`StopId`,`RouteId`,`StopName`,`latitude`,`longitude`,`Type`,`EmployeeId`,`EmployeeName`,`pickupTimeInMillis`,`isPresentAbsent`,`Temperature`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per inserted entity with a statement whose placeholders are
      // numbered from 1; positions 1 to 14 follow the column list of the INSERT exactly.
      @Override
      public void bind(SupportSQLiteStatement stmt, BoardingAttendance value) {
        // Position 1 feeds the nullif(?, 0) expression, so a 0 here reaches the table as NULL
        // rather than as a literal 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTripId());
        stmt.bindLong(3, value.getStopId());
        stmt.bindLong(4, value.getRouteId());
        // Text columns are checked for null first, because bindString does not accept null; a null
        // StopName is stored as SQL NULL and later read back as null, not as an empty string.
        if (value.getStopName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStopName());
        }
        // Coordinates are stored as given; the stop queries below compare them with exact
        // equality, so the stored values must match the lookup values bit for bit to be found.
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getEmployeeId());
        // Same null handling as StopName: a null name becomes SQL NULL in column 10.
        if (value.getEmployeeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmployeeName());
        }
        // Stored as a 64-bit integer; the column name pickupTimeInMillis differs from the getter
        // name but the position, 11, is what ties them together.
        stmt.bindLong(11, value.getPickupTimeInMills());
        final int _tmp;
        // The boolean flag is stored as an integer, true as 1 and false as 0; the read methods
        // turn any nonzero value back into true, so 1 round-trips to true and 0 to false.
        _tmp = value.isPresent() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // Temperature is held as text, not as a number, and may be NULL.
        if (value.getTerperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTerperature());
        }
        // Stored unchanged as an integer; the sync queries later match it either against a passed
        // value or, in one query, also against NULL.
        stmt.bindLong(14, value.getIsSynced());
      }
    };
    this.__preparedStmtOfDeleteBoardingBoardingAttendanceForTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose trip matches. The column is written Tripid here while the table
        // uses TripId; SQLite matches column names without regard to case, so both refer to the
        // same column.
        final String _query = "delete from employee_boarding_attendence where Tripid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoardingEmployeeBoardingAttendanceStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first two placeholders are the new values and the last two select the row, so
        // binding follows SQL order rather than the method's parameter order.
        final String _query = "update employee_boarding_attendence   set isPresentAbsent=?, pickupTimeInMillis=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoardingEmployeeSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only isSynced; the presence flag and pickup time of the matched rows stay as
        // they were.
        final String _query = "update employee_boarding_attendence   set isSynced=? where EmployeeId =? and TripId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmployeeFromBoardingAttendanceAndTrip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so rows of the same employee on other trips are left in
        // place.
        final String _query = "delete from employee_boarding_attendence where Tripid =? and EmployeeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table in one statement; there is no argument to bind.
        final String _query = "delete from employee_boarding_attendence";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity inside its own transaction. If the caller already holds a transaction, this
   * one nests inside it and the outer one decides the final commit.
   */
  @Override
  public void saveBoardingBoardingAttendance(final BoardingAttendance boardingAttendance) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any SQL so a misuse fails without side effects.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, a conflicting row is skipped silently and this void method gives the
      // caller no sign that nothing was written.
      __insertionAdapterOfBoardingAttendance.insert(boardingAttendance);
      // Marks the transaction to commit; if insert throws, this line is skipped and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when setTransactionSuccessful ran before it.
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows for the given trip and returns how many were removed, 0 when the trip has
   * none.
   */
  @Override
  public int deleteBoardingBoardingAttendanceForTrip(final int tripid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement for this DELETE; it must be released later so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoardingBoardingAttendanceForTrip.acquire();
    int _argIndex = 1;
    // The int trip id is widened to long for binding; the only placeholder is at position 1.
    _stmt.bindLong(_argIndex, tripid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release happens after the transaction ends and also when execution throws, so the
      // shared statement is never left checked out.
      __preparedStmtOfDeleteBoardingBoardingAttendanceForTrip.release(_stmt);
    }
  }

  /**
   * Sets the presence flag and pickup time for one employee on one trip and returns the number of
   * rows changed. For example empId 12, tripId 300, status 1 and logtime 5000 bind 1, 5000, 12,
   * 300 at positions 1 to 4, matching set isPresentAbsent, set pickupTimeInMillis, EmployeeId,
   * TripId.
   */
  @Override
  public int updateBoardingEmployeeBoardingAttendanceStatus(final int empId, final long tripId,
      final int status, final long logtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardingEmployeeBoardingAttendanceStatus.acquire();
    int _argIndex = 1;
    // Status is written as given; the read side treats any nonzero value as present, so 1 and 2
    // both read back as true.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, logtime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 4;
    // Trip id is bound last because TripId is the last placeholder in the WHERE clause.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      // Returns 0 when no row has both the employee and the trip; the update itself does not
      // insert a missing row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoardingEmployeeBoardingAttendanceStatus.release(_stmt);
    }
  }

  /**
   * Writes a new isSynced value for one employee on one trip and returns how many rows changed.
   * For example empId 12, tripId 300, isSynced 1 bind 1, 12, 300 at positions 1 to 3, the new
   * value first as in the SET clause.
   */
  @Override
  public int updateBoardingEmployeeSyncStatus(final int empId, final long tripId,
      final int isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoardingEmployeeSyncStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSynced);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, empId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      // The count covers every row matching both ids, so duplicates of the same employee on the
      // same trip are all updated together.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoardingEmployeeSyncStatus.release(_stmt);
    }
  }

  /**
   * Removes one employee's rows from one trip and returns the number removed. The employee id
   * arrives as a String and is bound as text.
   */
  @Override
  public int deleteEmployeeFromBoardingAttendanceAndTrip(final int tripid, final String empID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmployeeFromBoardingAttendanceAndTrip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tripid);
    _argIndex = 2;
    // A null employee id is bound as SQL NULL; since EmployeeId = NULL is never true in SQL, no
    // row is deleted and the method returns 0.
    if (empID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, empID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEmployeeFromBoardingAttendanceAndTrip.release(_stmt);
    }
  }

  /**
   * Deletes every row in the table inside one transaction and returns how many were removed; on an
   * empty table it returns 0.
   */
  @Override
  public int clearData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      // A failure here leaves the table unchanged because the transaction is rolled back in the
      // finally block.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  /**
   * Returns all rows of one trip whose presence flag equals the given integer, as a new list that
   * is empty, not null, when nothing matches.
   */
  @Override
  public List<BoardingAttendance> getBoardingBoardingAttendanceByTripAndStatus(final String tripId,
      final int isPresent) {
    // Rows written by the adapter in this class hold only 0 or 1 in isPresentAbsent, so passing
    // any other number finds none of those rows.
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and isPresentAbsent=?";
    // Borrows a pooled query object sized for two arguments; it goes back to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null trip id is bound as SQL NULL, and TripId = NULL matches nothing, so the result is an
    // empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, isPresent);
    // The guard runs after binding but before the cursor opens, so a misuse fails before any read
    // reaches SQLite.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without a cancellation signal, so the read cannot be cancelled from outside
    // once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order that SELECT * returns; a missing column makes the lookup throw before
      // any row is read.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // The row count only sizes the list up front; the loop below still decides how many items
      // are added.
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      // moveToNext starts before the first row, so a cursor with no rows skips the loop and the
      // empty list is returned.
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
        final int _tmpId;
        // Each integer field is read with getInt, so values wider than 32 bits would not fit; ids
        // are written with bindLong by the adapter.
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
        // Checking isNull before getString keeps a stored NULL as Java null instead of turning it
        // into some other text value.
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
        final long _tmpPickupTimeInMills;
        // The pickup time is the one integer field read with getLong, keeping its full 64-bit
        // range.
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        // The flag comes back as an integer and is turned into a boolean by comparing with 0, so 0
        // gives false and 1 or any other nonzero value gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if a column lookup or a
      // getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table, in whatever order SQLite produces, as a new list.
   */
  @Override
  public List<BoardingAttendance> getBoardingAllAttendance() {
    // Every column is named and aliased, so the cursor's column order is fixed by this text; that
    // is why the loop below can use positions 0 to 13 directly instead of looking names up.
    final String _sql = "Select `employee_boarding_attendence`.`Id` AS `Id`, `employee_boarding_attendence`.`TripId` AS `TripId`, `employee_boarding_attendence`.`StopId` AS `StopId`, `employee_boarding_attendence`.`RouteId` AS `RouteId`, `employee_boarding_attendence`.`StopName` AS `StopName`, `employee_boarding_attendence`.`latitude` AS `latitude`, `employee_boarding_attendence`.`longitude` AS `longitude`, `employee_boarding_attendence`.`Type` AS `Type`, `employee_boarding_attendence`.`EmployeeId` AS `EmployeeId`, `employee_boarding_attendence`.`EmployeeName` AS `EmployeeName`, `employee_boarding_attendence`.`pickupTimeInMillis` AS `pickupTimeInMillis`, `employee_boarding_attendence`.`isPresentAbsent` AS `isPresentAbsent`, `employee_boarding_attendence`.`Temperature` AS `Temperature`, `employee_boarding_attendence`.`isSynced` AS `isSynced` from employee_boarding_attendence";
    // Zero arguments: the pooled query has nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
        final int _tmpId;
        // Position 0 is Id and the positions follow the SELECT list; reordering the columns in the
        // SQL text would silently shift every field below.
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
        // Position 4 is StopName; the null check matches the one used in the name-based methods.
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(10);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        // Position 11 is isPresentAbsent; the same nonzero rule turns it into the boolean flag.
        _tmp = _cursor.getInt(11);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(12)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(12);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(13);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      // An empty table gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isSynced is NULL or equals the given value. For example isSynch 0 returns
   * rows holding 0 and also rows where the column was never set, while rows holding 1 are left
   * out.
   */
  @Override
  public List<BoardingAttendance> getBoardingAllAttendanceByisSynch(final int isSynch) {
    // The IS NULL branch is what lets rows without any sync value be returned together with the
    // matching ones; a plain equality test would skip them.
    final String _sql = "Select * from employee_boarding_attendence where isSynced is null or isSynced =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder, for the value in the equality branch; the NULL branch needs no
    // argument.
    _statement.bindLong(_argIndex, isSynch);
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // The list may hold several rows per employee and trip; this method does no de-duplication.
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one trip whose coordinates equal the given values exactly. Since the
   * comparison is exact, a lookup coordinate that differs from the stored one in any digit finds
   * nothing.
   */
  @Override
  public List<BoardingAttendance> getBoardingEmployeesForStop(final String tripId,
      final double latitude, final double longitude) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and latitude=? and longitude=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // Latitude and longitude are bound as doubles at positions 2 and 3, in the order they appear
    // in the WHERE clause.
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    __db.assertNotSuspendingTransaction();
    // Same cursor flow as the other list readers; only the WHERE clause and its bindings differ.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by trip and coordinates, with the coordinates passed as strings, and returns
   * only the first match or null when none.
   */
  @Override
  public BoardingAttendance getBoardingStopByLocation(final String tripId, final String latitude,
      final String longitude) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and latitude=? and longitude=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // A null latitude or longitude is bound as SQL NULL, and latitude = NULL is never true, so
    // such a call returns null.
    if (latitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latitude);
    }
    _argIndex = 3;
    if (longitude == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Longitude takes position 3, the last placeholder of the WHERE clause.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // A single entity is built instead of a list; the cursor is still resolved by column name
      // first.
      final BoardingAttendance _result;
      // Only the first row is read; any further matches stay unread, and which row comes first is
      // left to SQLite because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _result.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _result.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _result.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _result.setIsSynced(_tmpIsSynced);
      } else {
        // No matching row gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one trip at one stop, with the stop id given as an int and bound as a long
   * at position 2.
   */
  @Override
  public List<BoardingAttendance> getBoardingEmployeesForStopByStopId(final String tripId,
      final int stopId) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // The integer stop id is compared with the StopId column; a null trip id at position 1 still
    // makes the result empty.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one trip as a new list, empty when the trip has no rows or the id is
   * null.
   */
  @Override
  public List<BoardingAttendance> getBoardingEmployeeListByTrip(final String tripId) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The trip id is passed as a String and bound as text at the only placeholder.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one row by trip, employee and route and returns the first match or null. For example
   * tripId "300", empId 12, routeId 4 bind "300", 12, 4 at positions 1 to 3.
   */
  @Override
  public BoardingAttendance getBoardingBoardingAttendanceDetailsbyEmployeeId(final String tripId,
      final int empId, final int routeId) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and EmployeeId=? and RouteId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, empId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, routeId);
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final BoardingAttendance _result;
      // When several rows share the three ids, only the first one read is returned.
      if(_cursor.moveToFirst()) {
        _result = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _result.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _result.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _result.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _result.setIsSynced(_tmpIsSynced);
      } else {
        // A missing row, or a null trip id, ends here with a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as the method above with a fourth condition on isSynced; the result is the first
   * match or null.
   */
  @Override
  public BoardingAttendance getBoardingAttendanceDetailByEmpIdAndSync(final String tripId,
      final int empId, final int routeId, final int isSynced) {
    // isSynced=? is a plain equality test, so rows whose isSynced is NULL never match here, unlike
    // getBoardingAllAttendanceByisSynch which accepts NULL as well.
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and EmployeeId=? and RouteId=? and isSynced=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, empId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, routeId);
    _argIndex = 4;
    // The sync value is the last condition, so it is bound at position 4.
    _statement.bindLong(_argIndex, isSynced);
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final BoardingAttendance _result;
      if(_cursor.moveToFirst()) {
        _result = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _result.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _result.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _result.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _result.setIsSynced(_tmpIsSynced);
      } else {
        // Null when no row matches all four conditions.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows for one employee on one trip; both ids are Strings and are bound as text, and
   * a null in either gives an empty list.
   */
  @Override
  public List<BoardingAttendance> getEmployeeByTrip(final String tripId, final String empId) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and EmployeeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    // A null employee id is bound as SQL NULL, which matches no row.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      // Several rows can come back when the same employee was saved more than once for the trip
      // with different keys.
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one trip at one stop, with both ids passed as Strings and bound as text; a
   * null in either one gives an empty list.
   */
  @Override
  public List<BoardingAttendance> getEmployeeByStopIdAndTripId(final String tripId,
      final String stopID) {
    final String _sql = "Select * from employee_boarding_attendence where TripId=? and StopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (stopID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The stop id takes position 2, after the trip id, following the WHERE clause order.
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
      final int _cursorIndexOfPickupTimeInMills = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTimeInMillis");
      final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentAbsent");
      final int _cursorIndexOfTerperature = CursorUtil.getColumnIndexOrThrow(_cursor, "Temperature");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final List<BoardingAttendance> _result = new ArrayList<BoardingAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BoardingAttendance _item;
        _item = new BoardingAttendance();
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
        final long _tmpPickupTimeInMills;
        _tmpPickupTimeInMills = _cursor.getLong(_cursorIndexOfPickupTimeInMills);
        _item.setPickupTimeInMills(_tmpPickupTimeInMills);
        final boolean _tmpIsPresent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
        _tmpIsPresent = _tmp != 0;
        _item.setPresent(_tmpIsPresent);
        final String _tmpTerperature;
        if (_cursor.isNull(_cursorIndexOfTerperature)) {
          _tmpTerperature = null;
        } else {
          _tmpTerperature = _cursor.getString(_cursorIndexOfTerperature);
        }
        _item.setTerperature(_tmpTerperature);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.setIsSynced(_tmpIsSynced);
        _result.add(_item);
      }
      // No rows gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters; every entity field maps straight to an
   * integer, real or text column, so the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
