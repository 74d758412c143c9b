/*
 * Implements the RDatabase type as a concrete Room database over 22 SQLite tables, each with its
 * own DAO. createOpenHelper builds a RoomOpenHelper around an inline delegate. The delegate
 * creates the tables on first open and drops them on a destructive migration. Before the database
 * is used, it checks each live table against an expected column layout. createInvalidationTracker
 * registers the same table names so observers hear about writes, and clearAllTables empties every
 * table inside one transaction. Each DAO getter builds its implementation lazily, once per
 * database object, and returns that same instance on later calls from any thread.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AllBoardingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AllBoardingDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AttendanceDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.BoardingAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.BoardingAttendanceDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.CustomSharedPreferenceDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.CustomSharedPreferenceDao_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.DeboardingAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.DeboardingAttendanceDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EscortDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EscortDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EventHistoryDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EventHistoryDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeoFencyTriggerDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeoFencyTriggerDao_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeofenceDataDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeofenceDataDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HaltEventDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HaltEventDao_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HeartBeatDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HeartBeatDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.LocationUpdateDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.LocationUpdateDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.MiscBillSlipDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.MiscBillSlipDao_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineAttendanceDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineLocationDataDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineLocationDataDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ReachedStopsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ReachedStopsDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.RideDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.RideDetailsDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ShuttleAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ShuttleAttendanceDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripDetailsDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripEndReasonDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripEndReasonDao_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripStopsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripStopsDAO_Impl;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.WaitingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.WaitingDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RDatabase_Impl extends RDatabase {
  // Holds the DAO built lazily by tripDetailsDAO. It is volatile so a thread on the unsynchronized
  // fast path sees either null or a fully constructed object, never a half-built one.
  private volatile TripDetailsDAO _tripDetailsDAO;

  // Cached result of eventHistoryDAO(). It is null until the first call and then fixed for the
  // life of this database object.
  private volatile EventHistoryDAO _eventHistoryDAO;

  // Cached RideDetailsDAO. It is written once inside the lock and read without it afterwards.
  private volatile RideDetailsDAO _rideDetailsDAO;

  // Cached EscortDAO. It is volatile for the same publication reason as the other DAO fields.
  private volatile EscortDAO _escortDAO;

  // Cached AttendanceDAO. It stays null until attendanceDAO() is first called.
  private volatile AttendanceDAO _attendanceDAO;

  // Cached LocationUpdateDAO, set on the first call to locationUpdateDAO().
  private volatile LocationUpdateDAO _locationUpdateDAO;

  // Cached TripStopsDAO, set once and never cleared.
  private volatile TripStopsDAO _tripStopsDAO;

  // Cached ReachedStopsDAO, filled lazily by reachedStopsDAO().
  private volatile ReachedStopsDAO _reachedStopsDAO;

  // Cached OfflineLocationDataDAO, filled lazily by offlineLocationDataDAO().
  private volatile OfflineLocationDataDAO _offlineLocationDataDAO;

  // Cached GeofenceDataDAO, filled lazily by geofenceDataDAO().
  private volatile GeofenceDataDAO _geofenceDataDAO;

  // Cached BoardingAttendanceDAO, filled lazily by boardingAttendanceDAO().
  private volatile BoardingAttendanceDAO _boardingAttendanceDAO;

  // Cached DeboardingAttendanceDAO, filled lazily by deboardingAttendanceDAO().
  private volatile DeboardingAttendanceDAO _deboardingAttendanceDAO;

  // Cached CustomSharedPreferenceDao, filled by getCustomSharedPreferenceDao().
  private volatile CustomSharedPreferenceDao _customSharedPreferenceDao;

  // Cached MiscBillSlipDao. It is filled by getTollSlipDao(), not by a getter named after the
  // field.
  private volatile MiscBillSlipDao _miscBillSlipDao;

  // Cached HaltEventDao, filled by getHaltEventDao().
  private volatile HaltEventDao _haltEventDao;

  // Cached OfflineAttendanceDAO, filled lazily by offlineAttendanceDAO().
  private volatile OfflineAttendanceDAO _offlineAttendanceDAO;

  // Cached WaitingDAO, filled lazily by waitingDAO().
  private volatile WaitingDAO _waitingDAO;

  // Cached ShuttleAttendanceDAO, filled lazily by shuttleAttendanceDAO().
  private volatile ShuttleAttendanceDAO _shuttleAttendanceDAO;

  // Cached AllBoardingDAO, filled lazily by allBoardingDAO().
  private volatile AllBoardingDAO _allBoardingDAO;

  // Cached HeartBeatDAO, filled lazily by heartBeatDAO().
  private volatile HeartBeatDAO _heartBeatDAO;

  // Cached GeoFencyTriggerDao, filled lazily by geoFencyTriggerDao().
  private volatile GeoFencyTriggerDao _geoFencyTriggerDao;

  // Cached TripEndReasonDao, filled by getTripEndReasonDao(). It is the last of the 22 DAO fields.
  private volatile TripEndReasonDao _tripEndReasonDao;

  // The RoomDatabase base class calls this while it initializes. The helper returned here is the
  // one through which every connection to the database file is opened, so every table, validation
  // and callback rule below takes effect from this point.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // RoomOpenHelper drives create, open, migrate and validate through this delegate. The 21 is
    // the schema version it compares with the version stored in the file to decide whether
    // migrations run. The first hash string passed after the delegate must equal the value written
    // into room_master_table by createAllTables. RoomOpenHelper compares the stored value against
    // these hashes on open to detect a file whose schema no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Called for a brand-new database file, and again after dropAllTables during a destructive
      // migration. The statements create 22 tables, one unique index and the master table. They
      // must stay in step with onValidateSchema, which checks the same columns, types and NOT NULL
      // flags.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds some of the tables without
        // failing; such a table keeps its old columns and is caught later by onValidateSchema.
        // AllLocationData keys rows by an AUTOINCREMENT id, so ids from deleted rows are not
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllLocationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `time` TEXT NOT NULL, `difference` INTEGER NOT NULL, `TripId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Escort mixes NOT NULL integers (EscortId, ScheduleId) with nullable TEXT. TripId is TEXT
        // here, while AllLocationData stores TripId as INTEGER, so the same column name does not
        // mean the same stored type across tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Escort` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EscortId` INTEGER NOT NULL, `EscortName` TEXT, `EscortCode` TEXT, `ScheduleId` INTEGER NOT NULL, `TripId` TEXT, `EscortSavedState` TEXT, `timestamp` TEXT)");
        // Unlike the other tables, Id here is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
        // In SQLite such a column aliases the rowid, so inserting NULL still produces a fresh id.
        // The validation below expects notNull false for Id to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventHistory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `EvenrCode` INTEGER NOT NULL, `EventIMEI` TEXT, `EventDeviceId` TEXT NOT NULL, `EventTripId` TEXT, `EventLocation` TEXT, `EventTime` INTEGER NOT NULL)");
        // Has the same location columns as AllLocationData, adds RouteId and TripType, and has no
        // isSynced column. Every column is NOT NULL, so SQLite rejects NULL in any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OffLineLocationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `time` TEXT NOT NULL, `difference` INTEGER NOT NULL, `TripId` INTEGER NOT NULL, `RouteId` INTEGER NOT NULL, `TripType` INTEGER NOT NULL)");
        // ReachedStops uses TriggerID as its AUTOINCREMENT key. StopEmployees is free TEXT, so the
        // shape of its content is set by whatever writes it, not by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReachedStops` (`TriggerID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `StopEmployees` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `IsSkipped` INTEGER NOT NULL, `timestamp` TEXT, `isSynced` INTEGER NOT NULL)");
        // Every column except Id and isAutomatic may be NULL, so a row can exist with only its key
        // and the isAutomatic flag filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RideDetails` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` TEXT, `RoutePlanId` TEXT, `RideData` TEXT, `RideSavedState` TEXT, `RideStartTime` TEXT, `RideEndTime` TEXT, `isAutomatic` INTEGER NOT NULL)");
        // TripDetails has five columns, and only the key is NOT NULL. TripId is TEXT here, as in
        // RideDetails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripDetails` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` TEXT, `TripData` TEXT, `TripSavedState` TEXT, `timestamp` TEXT)");
        // TripStops has twelve columns. Id, TripId, StopId, the coordinates and the three flags
        // IsSkipped, isStopArrived and isStopReached reject NULL, while StopName, timestamp,
        // StopAddress and ETA accept it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripStops` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `StopId` INTEGER NOT NULL, `StopName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `IsSkipped` INTEGER NOT NULL, `isStopArrived` INTEGER NOT NULL, `isStopReached` INTEGER NOT NULL, `timestamp` TEXT, `StopAddress` TEXT, `ETA` TEXT)");
        // employee_attendence is the widest table at 29 columns. Its names mix styles
        // (pickUpLatitude, is_required_wait_time, DeboardOtp). The schema check compares names as
        // written, so each column must keep the same spelling and case here and in the validation
        // map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_attendence` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `StopId` INTEGER NOT NULL, `StopName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `Type` INTEGER NOT NULL, `EmployeeId` INTEGER NOT NULL, `EmployeeName` TEXT, `waitingTimeInMillis` INTEGER NOT NULL, `pickupTimeInMillis` INTEGER NOT NULL, `dropLatitude` REAL NOT NULL, `dropLongitude` REAL NOT NULL, `dropTimeInMillis` INTEGER NOT NULL, `isStopArrived` INTEGER NOT NULL, `isPresentAbsent` INTEGER NOT NULL, `IsSkipped` INTEGER NOT NULL, `BoardOTP` TEXT, `DeboardOtp` TEXT, `Pincode` TEXT, `Landmark` TEXT, `EmployeeCode` TEXT, `RouteId` INTEGER NOT NULL, `pickUpLatitude` REAL NOT NULL, `pickUpLongitude` REAL NOT NULL, `ETA` TEXT, `is_required_wait_time` INTEGER NOT NULL, `IsMedical` TEXT, `IsNoCommunication` INTEGER NOT NULL)");
        // geofence_location_record uses lower-case id and tripId where most tables use Id and
        // TripId. SQLite ignores identifier case, but the validation compares these names exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_location_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` INTEGER NOT NULL, `name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` TEXT)");
        // Each row has an isSynced flag. Temperature, StopName and EmployeeName accept NULL, while
        // the coordinate, time and id columns are NOT NULL, so SQLite rejects a NULL in any of
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_boarding_attendence` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `StopId` INTEGER NOT NULL, `RouteId` INTEGER NOT NULL, `StopName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `Type` INTEGER NOT NULL, `EmployeeId` INTEGER NOT NULL, `EmployeeName` TEXT, `pickupTimeInMillis` INTEGER NOT NULL, `isPresentAbsent` INTEGER NOT NULL, `Temperature` TEXT, `isSynced` INTEGER NOT NULL)");
        // Repeats the boarding layout but replaces isPresentAbsent, Temperature and isSynced with
        // EmployeeCode, isDeboarded, drop_time_in_millis and IsNoCommunication. So this table has
        // no isSynced column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employee_deboarding_attendence` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `StopId` INTEGER NOT NULL, `RouteId` INTEGER NOT NULL, `StopName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `Type` INTEGER NOT NULL, `EmployeeId` INTEGER NOT NULL, `EmployeeName` TEXT, `EmployeeCode` TEXT, `pickupTimeInMillis` INTEGER NOT NULL, `isDeboarded` INTEGER NOT NULL, `drop_time_in_millis` INTEGER NOT NULL, `IsNoCommunication` INTEGER NOT NULL)");
        // The only table keyed by TEXT instead of an AUTOINCREMENT integer. KeyName is the primary
        // key, so the table holds at most one row per key name. A plain INSERT of an existing key
        // fails the constraint, while Value may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_sharedPreference` (`KeyName` TEXT NOT NULL, `Value` TEXT, PRIMARY KEY(`KeyName`))");
        // TripId here is TEXT NOT NULL, the one TEXT TripId in the schema that rejects NULL.
        // BillAmount is stored as TEXT, so SQLite applies no numeric checks to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MiscBillSlips` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` TEXT NOT NULL, `ImagePath` TEXT, `BillType` INTEGER NOT NULL, `LocationName` TEXT, `BillAmount` TEXT)");
        // halt_event keeps haltStartTime and haltEndTime as nullable TEXT and duration as a
        // separate NOT NULL INTEGER. The schema neither derives duration from the two times nor
        // checks it against them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `halt_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` INTEGER NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `haltStartTime` TEXT, `haltEndTime` TEXT, `duration` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // offline_attendence stores RouteId, EmployeeId and OTP as nullable TEXT. isSynced and
        // isBoarding are NOT NULL INTEGER flags kept on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_attendence` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `RouteId` TEXT, `EmployeeId` TEXT, `OTP` TEXT, `logTime` TEXT, `isSynced` INTEGER NOT NULL, `isBoarding` INTEGER NOT NULL)");
        // WaitingTable is the only table with a nullable REAL column (WaitTime). Its unique index
        // is created by the next statement, so the table must exist before that runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaitingTable` (`WaitingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WaitEmpId` TEXT, `StartTime` TEXT, `EndTime` TEXT, `WaitTime` REAL)");
        // Unique index on WaitEmpId. A second row with the same non-NULL WaitEmpId fails the
        // constraint, while SQLite allows any number of rows with NULL there. onValidateSchema
        // expects this exact index name, uniqueness and ASC order, so renaming it only here makes
        // validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WaitingTable_WaitEmpId` ON `WaitingTable` (`WaitEmpId`)");
        // Shuttle_attendance holds Boarding_Count and Deboarding_Count as NOT NULL INTEGER next to
        // an isBoarding flag. logTime is its only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Shuttle_attendance` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isBoarding` INTEGER NOT NULL, `logTime` TEXT, `Boarding_Count` INTEGER NOT NULL, `Deboarding_Count` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Every column of AllBoardingEmp except id accepts NULL. That includes freeToBoard, the
        // only nullable INTEGER column besides EventHistory.Id, so reads of it can see NULL. The
        // name emplyeeId must be matched exactly in queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllBoardingEmp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `emplyeeId` TEXT, `freeToBoard` INTEGER, `tripId` TEXT, `planId` TEXT)");
        // HeartBeat names its sync flag synStatus where several tables use isSynced. BatteryLevel
        // is NOT NULL REAL and LastLocationUpdate is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartBeat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IMEI` TEXT, `DeviceId` TEXT, `BatteryLevel` REAL NOT NULL, `TripId` TEXT, `synStatus` INTEGER NOT NULL, `LocationServiceONOFF` INTEGER NOT NULL, `LastLocationUpdate` TEXT)");
        // GeoFencyTrigger has three columns: the key, syncStatus as a NOT NULL INTEGER, and
        // requestData as nullable TEXT whose content is set by the code writing it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoFencyTrigger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncStatus` INTEGER NOT NULL, `requestData` TEXT)");
        // This is the last entity table. Its ten columns include nullable Reason, ReasonId and
        // ReasonType text, NOT NULL coordinates and a NOT NULL isSynced flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TripEndReasonTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` INTEGER NOT NULL, `RoutePlanId` TEXT, `Reason` TEXT, `ReasonId` TEXT, `ReasonType` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isSynced` INTEGER NOT NULL, `timestamp` TEXT)");
        // room_master_table has no entity and no DAO. It exists only to hold the schema identity
        // value that RoomOpenHelper reads back on later opens, and dropAllTables leaves it in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id means repeated runs overwrite one row instead of
        // adding more. The quoted value must equal the first hash given to the RoomOpenHelper
        // constructor, otherwise the stored schema is treated as not matching.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56ad38513e7cc99fa0f898806fb7aec0')");
      }

      // Drops the 22 entity tables but not room_master_table. On a destructive migration,
      // RoomOpenHelper calls this and then recreates the tables through createAllTables, so every
      // table dropped here must also be created there.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AllLocationData`");
        _db.execSQL("DROP TABLE IF EXISTS `Escort`");
        _db.execSQL("DROP TABLE IF EXISTS `EventHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `OffLineLocationData`");
        _db.execSQL("DROP TABLE IF EXISTS `ReachedStops`");
        _db.execSQL("DROP TABLE IF EXISTS `RideDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `TripDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `TripStops`");
        _db.execSQL("DROP TABLE IF EXISTS `employee_attendence`");
        _db.execSQL("DROP TABLE IF EXISTS `geofence_location_record`");
        _db.execSQL("DROP TABLE IF EXISTS `employee_boarding_attendence`");
        _db.execSQL("DROP TABLE IF EXISTS `employee_deboarding_attendence`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_sharedPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `MiscBillSlips`");
        _db.execSQL("DROP TABLE IF EXISTS `halt_event`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_attendence`");
        _db.execSQL("DROP TABLE IF EXISTS `WaitingTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Shuttle_attendance`");
        _db.execSQL("DROP TABLE IF EXISTS `AllBoardingEmp`");
        _db.execSQL("DROP TABLE IF EXISTS `HeartBeat`");
        _db.execSQL("DROP TABLE IF EXISTS `GeoFencyTrigger`");
        _db.execSQL("DROP TABLE IF EXISTS `TripEndReasonTable`");
        // Registered callbacks are told only after every DROP has run. mCallbacks is null when no
        // callback was added, which is why it is checked first.
        if (mCallbacks != null) {
          // The size is read once, and callbacks run in the order they sit in the list.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after a new file has received its tables. It only forwards the event to registered
      // callbacks, so any first-creation setup has to come from one of them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is wired to this connection before any
      // callback runs. A callback that reads or writes on open therefore already goes through a
      // tracked database. Running the callbacks first would let them act before the tracker was
      // initialized.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, FTS content-sync triggers are dropped. None of the CREATE
      // statements here make FTS tables, so this only affects triggers that already existed in the
      // file.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrating, since no FTS tables or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected layout of each table, reads the live layout with TableInfo.read, and
      // returns a failure for the first table that differs. The failure names the table and entity
      // class and shows both layouts, and tables after it are not checked. A table absent from the
      // file reads back with no columns and fails too. TableInfo.Column takes name, declared type,
      // not-null flag, primary-key position (1 for the key, 0 otherwise), default value and
      // origin.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Seven columns, matching the capacity hint of 7. The hint only sizes the HashMap, so a
        // wrong count does not break the check, but each entry must agree with the CREATE
        // statement in name, type and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAllLocationData = new HashMap<String, TableInfo.Column>(7);
        _columnsAllLocationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("difference", new TableInfo.Column("difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllLocationData.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for AllLocationData, so both sets stay empty and
        // the live table is expected to have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllLocationData = new TableInfo("AllLocationData", _columnsAllLocationData, _foreignKeysAllLocationData, _indicesAllLocationData);
        final TableInfo _existingAllLocationData = TableInfo.read(_db, "AllLocationData");
        // equals compares the table name, columns, foreign keys and indices. Any difference
        // returns a false result whose message lists the expected and found layouts, which is the
        // text to read when opening the database fails.
        if (!_infoAllLocationData.equals(_existingAllLocationData)) {
          // The message pairs table AllLocationData with the LocationUpdate entity class, so here
          // the table name and the entity class name differ.
          return new RoomOpenHelper.ValidationResult(false, "AllLocationData(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate).\n"
                  + " Expected:\n" + _infoAllLocationData + "\n"
                  + " Found:\n" + _existingAllLocationData);
        }
        // Escort has eight columns. EscortName, EscortCode, TripId, EscortSavedState and timestamp
        // carry notNull false to match their nullable TEXT declarations.
        final HashMap<String, TableInfo.Column> _columnsEscort = new HashMap<String, TableInfo.Column>(8);
        _columnsEscort.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("EscortId", new TableInfo.Column("EscortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("EscortName", new TableInfo.Column("EscortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("EscortCode", new TableInfo.Column("EscortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("ScheduleId", new TableInfo.Column("ScheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("TripId", new TableInfo.Column("TripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("EscortSavedState", new TableInfo.Column("EscortSavedState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEscort.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEscort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEscort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEscort = new TableInfo("Escort", _columnsEscort, _foreignKeysEscort, _indicesEscort);
        final TableInfo _existingEscort = TableInfo.read(_db, "Escort");
        if (!_infoEscort.equals(_existingEscort)) {
          return new RoomOpenHelper.ValidationResult(false, "Escort(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort).\n"
                  + " Expected:\n" + _infoEscort + "\n"
                  + " Found:\n" + _existingEscort);
        }
        // Id is the only primary key checked with notNull false, matching the CREATE statement
        // that omits NOT NULL for it. Setting true here would make databases built by
        // createAllTables fail this check.
        final HashMap<String, TableInfo.Column> _columnsEventHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsEventHistory.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EvenrCode", new TableInfo.Column("EvenrCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EventIMEI", new TableInfo.Column("EventIMEI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EventDeviceId", new TableInfo.Column("EventDeviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EventTripId", new TableInfo.Column("EventTripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EventLocation", new TableInfo.Column("EventLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventHistory.put("EventTime", new TableInfo.Column("EventTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventHistory = new TableInfo("EventHistory", _columnsEventHistory, _foreignKeysEventHistory, _indicesEventHistory);
        final TableInfo _existingEventHistory = TableInfo.read(_db, "EventHistory");
        if (!_infoEventHistory.equals(_existingEventHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "EventHistory(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory).\n"
                  + " Expected:\n" + _infoEventHistory + "\n"
                  + " Found:\n" + _existingEventHistory);
        }
        // Eight columns, all NOT NULL, so every notNull slot is true. The table name keeps its
        // mixed-case spelling both here and in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOffLineLocationData = new HashMap<String, TableInfo.Column>(8);
        _columnsOffLineLocationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("difference", new TableInfo.Column("difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("RouteId", new TableInfo.Column("RouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffLineLocationData.put("TripType", new TableInfo.Column("TripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffLineLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffLineLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffLineLocationData = new TableInfo("OffLineLocationData", _columnsOffLineLocationData, _foreignKeysOffLineLocationData, _indicesOffLineLocationData);
        final TableInfo _existingOffLineLocationData = TableInfo.read(_db, "OffLineLocationData");
        if (!_infoOffLineLocationData.equals(_existingOffLineLocationData)) {
          return new RoomOpenHelper.ValidationResult(false, "OffLineLocationData(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData).\n"
                  + " Expected:\n" + _infoOffLineLocationData + "\n"
                  + " Found:\n" + _existingOffLineLocationData);
        }
        // TriggerID takes primary-key position 1. Only StopEmployees and timestamp may be NULL.
        final HashMap<String, TableInfo.Column> _columnsReachedStops = new HashMap<String, TableInfo.Column>(8);
        _columnsReachedStops.put("TriggerID", new TableInfo.Column("TriggerID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("StopEmployees", new TableInfo.Column("StopEmployees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("IsSkipped", new TableInfo.Column("IsSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReachedStops.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReachedStops = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReachedStops = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReachedStops = new TableInfo("ReachedStops", _columnsReachedStops, _foreignKeysReachedStops, _indicesReachedStops);
        final TableInfo _existingReachedStops = TableInfo.read(_db, "ReachedStops");
        if (!_infoReachedStops.equals(_existingReachedStops)) {
          return new RoomOpenHelper.ValidationResult(false, "ReachedStops(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops).\n"
                  + " Expected:\n" + _infoReachedStops + "\n"
                  + " Found:\n" + _existingReachedStops);
        }
        // Six nullable TEXT columns sit between the key and the not-null isAutomatic flag. The map
        // is sized for eight entries.
        final HashMap<String, TableInfo.Column> _columnsRideDetails = new HashMap<String, TableInfo.Column>(8);
        _columnsRideDetails.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("TripId", new TableInfo.Column("TripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("RoutePlanId", new TableInfo.Column("RoutePlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("RideData", new TableInfo.Column("RideData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("RideSavedState", new TableInfo.Column("RideSavedState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("RideStartTime", new TableInfo.Column("RideStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("RideEndTime", new TableInfo.Column("RideEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideDetails.put("isAutomatic", new TableInfo.Column("isAutomatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideDetails = new TableInfo("RideDetails", _columnsRideDetails, _foreignKeysRideDetails, _indicesRideDetails);
        final TableInfo _existingRideDetails = TableInfo.read(_db, "RideDetails");
        if (!_infoRideDetails.equals(_existingRideDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "RideDetails(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails).\n"
                  + " Expected:\n" + _infoRideDetails + "\n"
                  + " Found:\n" + _existingRideDetails);
        }
        // Five columns with capacity hint 5. Only Id is checked as not-null.
        final HashMap<String, TableInfo.Column> _columnsTripDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsTripDetails.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("TripId", new TableInfo.Column("TripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("TripData", new TableInfo.Column("TripData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("TripSavedState", new TableInfo.Column("TripSavedState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripDetails.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripDetails = new TableInfo("TripDetails", _columnsTripDetails, _foreignKeysTripDetails, _indicesTripDetails);
        final TableInfo _existingTripDetails = TableInfo.read(_db, "TripDetails");
        if (!_infoTripDetails.equals(_existingTripDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "TripDetails(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails).\n"
                  + " Expected:\n" + _infoTripDetails + "\n"
                  + " Found:\n" + _existingTripDetails);
        }
        // Twelve entries, one per column of TripStops. The three flag columns are checked as
        // not-null INTEGER, in line with the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTripStops = new HashMap<String, TableInfo.Column>(12);
        _columnsTripStops.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("StopId", new TableInfo.Column("StopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("StopName", new TableInfo.Column("StopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("IsSkipped", new TableInfo.Column("IsSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("isStopArrived", new TableInfo.Column("isStopArrived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("isStopReached", new TableInfo.Column("isStopReached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("StopAddress", new TableInfo.Column("StopAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripStops.put("ETA", new TableInfo.Column("ETA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripStops = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripStops = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripStops = new TableInfo("TripStops", _columnsTripStops, _foreignKeysTripStops, _indicesTripStops);
        final TableInfo _existingTripStops = TableInfo.read(_db, "TripStops");
        if (!_infoTripStops.equals(_existingTripStops)) {
          return new RoomOpenHelper.ValidationResult(false, "TripStops(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops).\n"
                  + " Expected:\n" + _infoTripStops + "\n"
                  + " Found:\n" + _existingTripStops);
        }
        // Twenty-nine entries, one per column of the CREATE statement. With this many columns a
        // dropped or misspelled put is easy to miss, and a mismatch shows up as Expected and Found
        // lists in the failure message.
        final HashMap<String, TableInfo.Column> _columnsEmployeeAttendence = new HashMap<String, TableInfo.Column>(29);
        _columnsEmployeeAttendence.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("StopId", new TableInfo.Column("StopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("StopName", new TableInfo.Column("StopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("waitingTimeInMillis", new TableInfo.Column("waitingTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("pickupTimeInMillis", new TableInfo.Column("pickupTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("dropLatitude", new TableInfo.Column("dropLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("dropLongitude", new TableInfo.Column("dropLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("dropTimeInMillis", new TableInfo.Column("dropTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("isStopArrived", new TableInfo.Column("isStopArrived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("isPresentAbsent", new TableInfo.Column("isPresentAbsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("IsSkipped", new TableInfo.Column("IsSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("BoardOTP", new TableInfo.Column("BoardOTP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("DeboardOtp", new TableInfo.Column("DeboardOtp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("Pincode", new TableInfo.Column("Pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("Landmark", new TableInfo.Column("Landmark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("EmployeeCode", new TableInfo.Column("EmployeeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("RouteId", new TableInfo.Column("RouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("pickUpLatitude", new TableInfo.Column("pickUpLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("pickUpLongitude", new TableInfo.Column("pickUpLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("ETA", new TableInfo.Column("ETA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("is_required_wait_time", new TableInfo.Column("is_required_wait_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IsMedical is checked as nullable TEXT while IsNoCommunication on the next line is
        // not-null INTEGER, matching the CREATE statement despite the shared prefix.
        _columnsEmployeeAttendence.put("IsMedical", new TableInfo.Column("IsMedical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeAttendence.put("IsNoCommunication", new TableInfo.Column("IsNoCommunication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeAttendence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeAttendence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeAttendence = new TableInfo("employee_attendence", _columnsEmployeeAttendence, _foreignKeysEmployeeAttendence, _indicesEmployeeAttendence);
        final TableInfo _existingEmployeeAttendence = TableInfo.read(_db, "employee_attendence");
        if (!_infoEmployeeAttendence.equals(_existingEmployeeAttendence)) {
          return new RoomOpenHelper.ValidationResult(false, "employee_attendence(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance).\n"
                  + " Expected:\n" + _infoEmployeeAttendence + "\n"
                  + " Found:\n" + _existingEmployeeAttendence);
        }
        // Six columns with lower-case id and tripId. The keys and names here must use that casing
        // to match the live table.
        final HashMap<String, TableInfo.Column> _columnsGeofenceLocationRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsGeofenceLocationRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceLocationRecord.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceLocationRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceLocationRecord.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceLocationRecord.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceLocationRecord.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceLocationRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceLocationRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceLocationRecord = new TableInfo("geofence_location_record", _columnsGeofenceLocationRecord, _foreignKeysGeofenceLocationRecord, _indicesGeofenceLocationRecord);
        final TableInfo _existingGeofenceLocationRecord = TableInfo.read(_db, "geofence_location_record");
        if (!_infoGeofenceLocationRecord.equals(_existingGeofenceLocationRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_location_record(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeofenceLocationRecord).\n"
                  + " Expected:\n" + _infoGeofenceLocationRecord + "\n"
                  + " Found:\n" + _existingGeofenceLocationRecord);
        }
        // Fourteen columns. StopName, EmployeeName and Temperature are the only ones checked as
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsEmployeeBoardingAttendence = new HashMap<String, TableInfo.Column>(14);
        _columnsEmployeeBoardingAttendence.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("StopId", new TableInfo.Column("StopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("RouteId", new TableInfo.Column("RouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("StopName", new TableInfo.Column("StopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("pickupTimeInMillis", new TableInfo.Column("pickupTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("isPresentAbsent", new TableInfo.Column("isPresentAbsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("Temperature", new TableInfo.Column("Temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeBoardingAttendence.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeBoardingAttendence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeBoardingAttendence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeBoardingAttendence = new TableInfo("employee_boarding_attendence", _columnsEmployeeBoardingAttendence, _foreignKeysEmployeeBoardingAttendence, _indicesEmployeeBoardingAttendence);
        final TableInfo _existingEmployeeBoardingAttendence = TableInfo.read(_db, "employee_boarding_attendence");
        if (!_infoEmployeeBoardingAttendence.equals(_existingEmployeeBoardingAttendence)) {
          return new RoomOpenHelper.ValidationResult(false, "employee_boarding_attendence(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance).\n"
                  + " Expected:\n" + _infoEmployeeBoardingAttendence + "\n"
                  + " Found:\n" + _existingEmployeeBoardingAttendence);
        }
        // Fifteen columns. drop_time_in_millis is snake case while pickupTimeInMillis is camel
        // case, and both are compared exactly as written.
        final HashMap<String, TableInfo.Column> _columnsEmployeeDeboardingAttendence = new HashMap<String, TableInfo.Column>(15);
        _columnsEmployeeDeboardingAttendence.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("StopId", new TableInfo.Column("StopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("RouteId", new TableInfo.Column("RouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("StopName", new TableInfo.Column("StopName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("EmployeeId", new TableInfo.Column("EmployeeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("EmployeeName", new TableInfo.Column("EmployeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("EmployeeCode", new TableInfo.Column("EmployeeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("pickupTimeInMillis", new TableInfo.Column("pickupTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("isDeboarded", new TableInfo.Column("isDeboarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("drop_time_in_millis", new TableInfo.Column("drop_time_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployeeDeboardingAttendence.put("IsNoCommunication", new TableInfo.Column("IsNoCommunication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployeeDeboardingAttendence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployeeDeboardingAttendence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployeeDeboardingAttendence = new TableInfo("employee_deboarding_attendence", _columnsEmployeeDeboardingAttendence, _foreignKeysEmployeeDeboardingAttendence, _indicesEmployeeDeboardingAttendence);
        final TableInfo _existingEmployeeDeboardingAttendence = TableInfo.read(_db, "employee_deboarding_attendence");
        if (!_infoEmployeeDeboardingAttendence.equals(_existingEmployeeDeboardingAttendence)) {
          return new RoomOpenHelper.ValidationResult(false, "employee_deboarding_attendence(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance).\n"
                  + " Expected:\n" + _infoEmployeeDeboardingAttendence + "\n"
                  + " Found:\n" + _existingEmployeeDeboardingAttendence);
        }
        // Two columns. KeyName is TEXT with primary-key position 1 and not-null true, the only
        // non-integer key checked in this method.
        final HashMap<String, TableInfo.Column> _columnsCustomSharedPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomSharedPreference.put("KeyName", new TableInfo.Column("KeyName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomSharedPreference.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomSharedPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomSharedPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomSharedPreference = new TableInfo("custom_sharedPreference", _columnsCustomSharedPreference, _foreignKeysCustomSharedPreference, _indicesCustomSharedPreference);
        final TableInfo _existingCustomSharedPreference = TableInfo.read(_db, "custom_sharedPreference");
        if (!_infoCustomSharedPreference.equals(_existingCustomSharedPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_sharedPreference(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.CustomSharedPreference).\n"
                  + " Expected:\n" + _infoCustomSharedPreference + "\n"
                  + " Found:\n" + _existingCustomSharedPreference);
        }
        // Six columns. TripId is checked as not-null TEXT, unlike the nullable TEXT TripId of
        // Escort or RideDetails.
        final HashMap<String, TableInfo.Column> _columnsMiscBillSlips = new HashMap<String, TableInfo.Column>(6);
        _columnsMiscBillSlips.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscBillSlips.put("TripId", new TableInfo.Column("TripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscBillSlips.put("ImagePath", new TableInfo.Column("ImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscBillSlips.put("BillType", new TableInfo.Column("BillType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscBillSlips.put("LocationName", new TableInfo.Column("LocationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscBillSlips.put("BillAmount", new TableInfo.Column("BillAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscBillSlips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscBillSlips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiscBillSlips = new TableInfo("MiscBillSlips", _columnsMiscBillSlips, _foreignKeysMiscBillSlips, _indicesMiscBillSlips);
        final TableInfo _existingMiscBillSlips = TableInfo.read(_db, "MiscBillSlips");
        if (!_infoMiscBillSlips.equals(_existingMiscBillSlips)) {
          return new RoomOpenHelper.ValidationResult(false, "MiscBillSlips(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips).\n"
                  + " Expected:\n" + _infoMiscBillSlips + "\n"
                  + " Found:\n" + _existingMiscBillSlips);
        }
        // Nine columns. haltStartTime and haltEndTime are nullable TEXT, while duration and
        // isSynced are not-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsHaltEvent = new HashMap<String, TableInfo.Column>(9);
        _columnsHaltEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("haltStartTime", new TableInfo.Column("haltStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("haltEndTime", new TableInfo.Column("haltEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHaltEvent.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHaltEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHaltEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHaltEvent = new TableInfo("halt_event", _columnsHaltEvent, _foreignKeysHaltEvent, _indicesHaltEvent);
        final TableInfo _existingHaltEvent = TableInfo.read(_db, "halt_event");
        if (!_infoHaltEvent.equals(_existingHaltEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "halt_event(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent).\n"
                  + " Expected:\n" + _infoHaltEvent + "\n"
                  + " Found:\n" + _existingHaltEvent);
        }
        // Eight columns. RouteId and EmployeeId are checked as nullable TEXT here, whereas
        // employee_attendence holds RouteId and EmployeeId as not-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOfflineAttendence = new HashMap<String, TableInfo.Column>(8);
        _columnsOfflineAttendence.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("RouteId", new TableInfo.Column("RouteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("EmployeeId", new TableInfo.Column("EmployeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("OTP", new TableInfo.Column("OTP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("logTime", new TableInfo.Column("logTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendence.put("isBoarding", new TableInfo.Column("isBoarding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttendence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAttendence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAttendence = new TableInfo("offline_attendence", _columnsOfflineAttendence, _foreignKeysOfflineAttendence, _indicesOfflineAttendence);
        final TableInfo _existingOfflineAttendence = TableInfo.read(_db, "offline_attendence");
        if (!_infoOfflineAttendence.equals(_existingOfflineAttendence)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_attendence(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OfflineAttendance).\n"
                  + " Expected:\n" + _infoOfflineAttendence + "\n"
                  + " Found:\n" + _existingOfflineAttendence);
        }
        // Five columns plus one index. WaitTime is checked as nullable REAL.
        final HashMap<String, TableInfo.Column> _columnsWaitingTable = new HashMap<String, TableInfo.Column>(5);
        _columnsWaitingTable.put("WaitingId", new TableInfo.Column("WaitingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTable.put("WaitEmpId", new TableInfo.Column("WaitEmpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTable.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTable.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaitingTable.put("WaitTime", new TableInfo.Column("WaitTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaitingTable = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index. TableInfo.Index takes a name, a unique flag, a column
        // list and sort orders, and all four must match what SQLite reports for
        // index_WaitingTable_WaitEmpId.
        final HashSet<TableInfo.Index> _indicesWaitingTable = new HashSet<TableInfo.Index>(1);
        _indicesWaitingTable.add(new TableInfo.Index("index_WaitingTable_WaitEmpId", true, Arrays.asList("WaitEmpId"), Arrays.asList("ASC")));
        final TableInfo _infoWaitingTable = new TableInfo("WaitingTable", _columnsWaitingTable, _foreignKeysWaitingTable, _indicesWaitingTable);
        final TableInfo _existingWaitingTable = TableInfo.read(_db, "WaitingTable");
        if (!_infoWaitingTable.equals(_existingWaitingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "WaitingTable(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting).\n"
                  + " Expected:\n" + _infoWaitingTable + "\n"
                  + " Found:\n" + _existingWaitingTable);
        }
        // Nine columns, and logTime is the only nullable one. Boarding_Count and Deboarding_Count
        // keep their underscores and capitals exactly.
        final HashMap<String, TableInfo.Column> _columnsShuttleAttendance = new HashMap<String, TableInfo.Column>(9);
        _columnsShuttleAttendance.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("isBoarding", new TableInfo.Column("isBoarding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("logTime", new TableInfo.Column("logTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("Boarding_Count", new TableInfo.Column("Boarding_Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("Deboarding_Count", new TableInfo.Column("Deboarding_Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShuttleAttendance.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShuttleAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShuttleAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShuttleAttendance = new TableInfo("Shuttle_attendance", _columnsShuttleAttendance, _foreignKeysShuttleAttendance, _indicesShuttleAttendance);
        final TableInfo _existingShuttleAttendance = TableInfo.read(_db, "Shuttle_attendance");
        if (!_infoShuttleAttendance.equals(_existingShuttleAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "Shuttle_attendance(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ShuttleAttendance).\n"
                  + " Expected:\n" + _infoShuttleAttendance + "\n"
                  + " Found:\n" + _existingShuttleAttendance);
        }
        // Five columns. freeToBoard is checked as INTEGER with not-null false, so adding NOT NULL
        // to the CREATE statement alone would make this check fail.
        final HashMap<String, TableInfo.Column> _columnsAllBoardingEmp = new HashMap<String, TableInfo.Column>(5);
        _columnsAllBoardingEmp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllBoardingEmp.put("emplyeeId", new TableInfo.Column("emplyeeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllBoardingEmp.put("freeToBoard", new TableInfo.Column("freeToBoard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllBoardingEmp.put("tripId", new TableInfo.Column("tripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllBoardingEmp.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllBoardingEmp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllBoardingEmp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllBoardingEmp = new TableInfo("AllBoardingEmp", _columnsAllBoardingEmp, _foreignKeysAllBoardingEmp, _indicesAllBoardingEmp);
        final TableInfo _existingAllBoardingEmp = TableInfo.read(_db, "AllBoardingEmp");
        if (!_infoAllBoardingEmp.equals(_existingAllBoardingEmp)) {
          return new RoomOpenHelper.ValidationResult(false, "AllBoardingEmp(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp).\n"
                  + " Expected:\n" + _infoAllBoardingEmp + "\n"
                  + " Found:\n" + _existingAllBoardingEmp);
        }
        // Eight columns. BatteryLevel is checked as not-null REAL, and synStatus and
        // LocationServiceONOFF as not-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsHeartBeat = new HashMap<String, TableInfo.Column>(8);
        _columnsHeartBeat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("IMEI", new TableInfo.Column("IMEI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("BatteryLevel", new TableInfo.Column("BatteryLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("TripId", new TableInfo.Column("TripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("synStatus", new TableInfo.Column("synStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("LocationServiceONOFF", new TableInfo.Column("LocationServiceONOFF", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartBeat.put("LastLocationUpdate", new TableInfo.Column("LastLocationUpdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartBeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartBeat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartBeat = new TableInfo("HeartBeat", _columnsHeartBeat, _foreignKeysHeartBeat, _indicesHeartBeat);
        final TableInfo _existingHeartBeat = TableInfo.read(_db, "HeartBeat");
        if (!_infoHeartBeat.equals(_existingHeartBeat)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartBeat(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat).\n"
                  + " Expected:\n" + _infoHeartBeat + "\n"
                  + " Found:\n" + _existingHeartBeat);
        }
        // Three columns with capacity hint 3. requestData is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsGeoFencyTrigger = new HashMap<String, TableInfo.Column>(3);
        _columnsGeoFencyTrigger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencyTrigger.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoFencyTrigger.put("requestData", new TableInfo.Column("requestData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoFencyTrigger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoFencyTrigger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoFencyTrigger = new TableInfo("GeoFencyTrigger", _columnsGeoFencyTrigger, _foreignKeysGeoFencyTrigger, _indicesGeoFencyTrigger);
        final TableInfo _existingGeoFencyTrigger = TableInfo.read(_db, "GeoFencyTrigger");
        if (!_infoGeoFencyTrigger.equals(_existingGeoFencyTrigger)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoFencyTrigger(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger).\n"
                  + " Expected:\n" + _infoGeoFencyTrigger + "\n"
                  + " Found:\n" + _existingGeoFencyTrigger);
        }
        // Ten columns, and this is the last table checked. Reaching the end of this block means
        // every earlier table already matched.
        final HashMap<String, TableInfo.Column> _columnsTripEndReasonTable = new HashMap<String, TableInfo.Column>(10);
        _columnsTripEndReasonTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("TripId", new TableInfo.Column("TripId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("RoutePlanId", new TableInfo.Column("RoutePlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("Reason", new TableInfo.Column("Reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("ReasonId", new TableInfo.Column("ReasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("ReasonType", new TableInfo.Column("ReasonType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripEndReasonTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripEndReasonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripEndReasonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripEndReasonTable = new TableInfo("TripEndReasonTable", _columnsTripEndReasonTable, _foreignKeysTripEndReasonTable, _indicesTripEndReasonTable);
        final TableInfo _existingTripEndReasonTable = TableInfo.read(_db, "TripEndReasonTable");
        if (!_infoTripEndReasonTable.equals(_existingTripEndReasonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TripEndReasonTable(com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason).\n"
                  + " Expected:\n" + _infoTripEndReasonTable + "\n"
                  + " Found:\n" + _existingTripEndReasonTable);
        }
        // Reached only when all 22 tables matched. A valid result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "56ad38513e7cc99fa0f898806fb7aec0", "52892ac4414340e20e277b0dd1bef4dd");
    // Wraps the RoomOpenHelper callback in a SQLite configuration that uses the context and file
    // name from the builder's configuration. In the SupportSQLite API a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration chooses the concrete SQLite helper. The
    // callback above receives its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no FTS shadow tables and no views, so both maps are empty. The varargs list must
  // name each of the 22 tables exactly as created, because a table left out here would not notify
  // observers when its rows change.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AllLocationData","Escort","EventHistory","OffLineLocationData","ReachedStops","RideDetails","TripDetails","TripStops","employee_attendence","geofence_location_record","employee_boarding_attendence","employee_deboarding_attendence","custom_sharedPreference","MiscBillSlips","halt_event","offline_attendence","WaitingTable","Shuttle_attendance","AllBoardingEmp","HeartBeat","GeoFencyTrigger","TripEndReasonTable");
  }

  // Deletes rows from all 22 tables in one transaction. Either every table is emptied or, if a
  // statement throws, none are, because endTransaction rolls back when setTransactionSuccessful
  // was never reached. The tables and room_master_table remain.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes carries no constraint.
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence as they were, so if ids had
      // reached 50, the next row inserted gets 51, not 1.
      _db.execSQL("DELETE FROM `AllLocationData`");
      _db.execSQL("DELETE FROM `Escort`");
      _db.execSQL("DELETE FROM `EventHistory`");
      _db.execSQL("DELETE FROM `OffLineLocationData`");
      _db.execSQL("DELETE FROM `ReachedStops`");
      _db.execSQL("DELETE FROM `RideDetails`");
      _db.execSQL("DELETE FROM `TripDetails`");
      _db.execSQL("DELETE FROM `TripStops`");
      _db.execSQL("DELETE FROM `employee_attendence`");
      _db.execSQL("DELETE FROM `geofence_location_record`");
      _db.execSQL("DELETE FROM `employee_boarding_attendence`");
      _db.execSQL("DELETE FROM `employee_deboarding_attendence`");
      _db.execSQL("DELETE FROM `custom_sharedPreference`");
      _db.execSQL("DELETE FROM `MiscBillSlips`");
      _db.execSQL("DELETE FROM `halt_event`");
      _db.execSQL("DELETE FROM `offline_attendence`");
      _db.execSQL("DELETE FROM `WaitingTable`");
      _db.execSQL("DELETE FROM `Shuttle_attendance`");
      _db.execSQL("DELETE FROM `AllBoardingEmp`");
      _db.execSQL("DELETE FROM `HeartBeat`");
      _db.execSQL("DELETE FROM `GeoFencyTrigger`");
      _db.execSQL("DELETE FROM `TripEndReasonTable`");
      // Marks the deletes for commit. It is skipped if any DELETE above throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. The checkpoint and VACUUM below also run after a failed
      // delete, before the exception leaves the method.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while this connection is still in
      // one, for example when clearAllTables is called from within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room uses this to
  // confirm that the required converters were supplied when the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripDetailsDAO.class, TripDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventHistoryDAO.class, EventHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RideDetailsDAO.class, RideDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EscortDAO.class, EscortDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttendanceDAO.class, AttendanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationUpdateDAO.class, LocationUpdateDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripStopsDAO.class, TripStopsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReachedStopsDAO.class, ReachedStopsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineLocationDataDAO.class, OfflineLocationDataDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDataDAO.class, GeofenceDataDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardingAttendanceDAO.class, BoardingAttendanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeboardingAttendanceDAO.class, DeboardingAttendanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomSharedPreferenceDao.class, CustomSharedPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MiscBillSlipDao.class, MiscBillSlipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HaltEventDao.class, HaltEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineAttendanceDAO.class, OfflineAttendanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaitingDAO.class, WaitingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShuttleAttendanceDAO.class, ShuttleAttendanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllBoardingDAO.class, AllBoardingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartBeatDAO.class, HeartBeatDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeoFencyTriggerDao.class, GeoFencyTriggerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripEndReasonDao.class, TripEndReasonDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty mutable set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist. Arrays.asList() with no arguments returns an empty fixed-size
  // list, so moving a file from an older schema version depends on migrations given to the builder
  // or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking. The first null test skips the lock once the DAO exists. The second
  // test, inside synchronized(this), stops two threads that both saw null from building two
  // instances. The DAO is given this database, so its queries run through this object.
  @Override
  public TripDetailsDAO tripDetailsDAO() {
    if (_tripDetailsDAO != null) {
      return _tripDetailsDAO;
    } else {
      synchronized(this) {
        if(_tripDetailsDAO == null) {
          _tripDetailsDAO = new TripDetailsDAO_Impl(this);
        }
        return _tripDetailsDAO;
      }
    }
  }

  // Same lazy pattern as tripDetailsDAO. The lock is this database object, shared by all 22
  // getters, so first-time creation of different DAOs is serialized.
  @Override
  public EventHistoryDAO eventHistoryDAO() {
    if (_eventHistoryDAO != null) {
      return _eventHistoryDAO;
    } else {
      synchronized(this) {
        if(_eventHistoryDAO == null) {
          _eventHistoryDAO = new EventHistoryDAO_Impl(this);
        }
        return _eventHistoryDAO;
      }
    }
  }

  // Returns one RideDetailsDAO_Impl per database instance. After the first call, the volatile read
  // alone answers with no locking.
  @Override
  public RideDetailsDAO rideDetailsDAO() {
    if (_rideDetailsDAO != null) {
      return _rideDetailsDAO;
    } else {
      synchronized(this) {
        if(_rideDetailsDAO == null) {
          _rideDetailsDAO = new RideDetailsDAO_Impl(this);
        }
        return _rideDetailsDAO;
      }
    }
  }

  // Builds EscortDAO_Impl only on first use, so a database whose callers never ask for it never
  // constructs this DAO.
  @Override
  public EscortDAO escortDAO() {
    if (_escortDAO != null) {
      return _escortDAO;
    } else {
      synchronized(this) {
        if(_escortDAO == null) {
          _escortDAO = new EscortDAO_Impl(this);
        }
        return _escortDAO;
      }
    }
  }

  // The re-check inside the lock matters. A thread that waited while another built the DAO must
  // return that instance rather than overwrite it with a second one.
  @Override
  public AttendanceDAO attendanceDAO() {
    if (_attendanceDAO != null) {
      return _attendanceDAO;
    } else {
      synchronized(this) {
        if(_attendanceDAO == null) {
          _attendanceDAO = new AttendanceDAO_Impl(this);
        }
        return _attendanceDAO;
      }
    }
  }

  // The new instance is stored in the field before the lock is released, so later callers on any
  // thread get this same object.
  @Override
  public LocationUpdateDAO locationUpdateDAO() {
    if (_locationUpdateDAO != null) {
      return _locationUpdateDAO;
    } else {
      synchronized(this) {
        if(_locationUpdateDAO == null) {
          _locationUpdateDAO = new LocationUpdateDAO_Impl(this);
        }
        return _locationUpdateDAO;
      }
    }
  }

  // Lazily creates TripStopsDAO_Impl under the shared lock. Later calls return the cached instance
  // without entering synchronized.
  @Override
  public TripStopsDAO tripStopsDAO() {
    if (_tripStopsDAO != null) {
      return _tripStopsDAO;
    } else {
      synchronized(this) {
        if(_tripStopsDAO == null) {
          _tripStopsDAO = new TripStopsDAO_Impl(this);
        }
        return _tripStopsDAO;
      }
    }
  }

  // Same double-checked creation as the other getters. The instance lives as long as this database
  // object, since nothing here resets the field.
  @Override
  public ReachedStopsDAO reachedStopsDAO() {
    if (_reachedStopsDAO != null) {
      return _reachedStopsDAO;
    } else {
      synchronized(this) {
        if(_reachedStopsDAO == null) {
          _reachedStopsDAO = new ReachedStopsDAO_Impl(this);
        }
        return _reachedStopsDAO;
      }
    }
  }

  // Returns the cached OfflineLocationDataDAO, or builds it once under the lock when the volatile
  // field is still null.
  @Override
  public OfflineLocationDataDAO offlineLocationDataDAO() {
    if (_offlineLocationDataDAO != null) {
      return _offlineLocationDataDAO;
    } else {
      synchronized(this) {
        if(_offlineLocationDataDAO == null) {
          _offlineLocationDataDAO = new OfflineLocationDataDAO_Impl(this);
        }
        return _offlineLocationDataDAO;
      }
    }
  }

  // The unsynchronized first read is safe only because the field is volatile. Without volatile, a
  // thread could see the reference before the constructor's writes.
  @Override
  public GeofenceDataDAO geofenceDataDAO() {
    if (_geofenceDataDAO != null) {
      return _geofenceDataDAO;
    } else {
      synchronized(this) {
        if(_geofenceDataDAO == null) {
          _geofenceDataDAO = new GeofenceDataDAO_Impl(this);
        }
        return _geofenceDataDAO;
      }
    }
  }

  // Creates BoardingAttendanceDAO_Impl at most once per database object. Concurrent first calls
  // block on this database's monitor until one thread has stored it.
  @Override
  public BoardingAttendanceDAO boardingAttendanceDAO() {
    if (_boardingAttendanceDAO != null) {
      return _boardingAttendanceDAO;
    } else {
      synchronized(this) {
        if(_boardingAttendanceDAO == null) {
          _boardingAttendanceDAO = new BoardingAttendanceDAO_Impl(this);
        }
        return _boardingAttendanceDAO;
      }
    }
  }

  // Lazily builds DeboardingAttendanceDAO_Impl, following the same check, lock, re-check and store
  // order as every getter here.
  @Override
  public DeboardingAttendanceDAO deboardingAttendanceDAO() {
    if (_deboardingAttendanceDAO != null) {
      return _deboardingAttendanceDAO;
    } else {
      synchronized(this) {
        if(_deboardingAttendanceDAO == null) {
          _deboardingAttendanceDAO = new DeboardingAttendanceDAO_Impl(this);
        }
        return _deboardingAttendanceDAO;
      }
    }
  }

  // Accessor with a get prefix, unlike most getters in this class. It still returns the single
  // cached CustomSharedPreferenceDao_Impl for this database.
  @Override
  public CustomSharedPreferenceDao getCustomSharedPreferenceDao() {
    if (_customSharedPreferenceDao != null) {
      return _customSharedPreferenceDao;
    } else {
      synchronized(this) {
        if(_customSharedPreferenceDao == null) {
          _customSharedPreferenceDao = new CustomSharedPreferenceDao_Impl(this);
        }
        return _customSharedPreferenceDao;
      }
    }
  }

  // Named getTollSlipDao but backed by _miscBillSlipDao and typed as MiscBillSlipDao. Callers
  // reach the MiscBillSlips DAO through this name.
  @Override
  public MiscBillSlipDao getTollSlipDao() {
    if (_miscBillSlipDao != null) {
      return _miscBillSlipDao;
    } else {
      synchronized(this) {
        if(_miscBillSlipDao == null) {
          _miscBillSlipDao = new MiscBillSlipDao_Impl(this);
        }
        return _miscBillSlipDao;
      }
    }
  }

  // Returns the cached HaltEventDao_Impl, creating it under the lock on the first call only.
  @Override
  public HaltEventDao getHaltEventDao() {
    if (_haltEventDao != null) {
      return _haltEventDao;
    } else {
      synchronized(this) {
        if(_haltEventDao == null) {
          _haltEventDao = new HaltEventDao_Impl(this);
        }
        return _haltEventDao;
      }
    }
  }

  // Lazily builds OfflineAttendanceDAO_Impl, passing this database so the DAO shares its
  // connection and transactions.
  @Override
  public OfflineAttendanceDAO offlineAttendanceDAO() {
    if (_offlineAttendanceDAO != null) {
      return _offlineAttendanceDAO;
    } else {
      synchronized(this) {
        if(_offlineAttendanceDAO == null) {
          _offlineAttendanceDAO = new OfflineAttendanceDAO_Impl(this);
        }
        return _offlineAttendanceDAO;
      }
    }
  }

  // Returns the single WaitingDAO_Impl. The unique WaitEmpId index it works against is set up by
  // createAllTables, not here.
  @Override
  public WaitingDAO waitingDAO() {
    if (_waitingDAO != null) {
      return _waitingDAO;
    } else {
      synchronized(this) {
        if(_waitingDAO == null) {
          _waitingDAO = new WaitingDAO_Impl(this);
        }
        return _waitingDAO;
      }
    }
  }

  // Same lazy, thread-safe creation as the other getters, for ShuttleAttendanceDAO_Impl.
  @Override
  public ShuttleAttendanceDAO shuttleAttendanceDAO() {
    if (_shuttleAttendanceDAO != null) {
      return _shuttleAttendanceDAO;
    } else {
      synchronized(this) {
        if(_shuttleAttendanceDAO == null) {
          _shuttleAttendanceDAO = new ShuttleAttendanceDAO_Impl(this);
        }
        return _shuttleAttendanceDAO;
      }
    }
  }

  // Creates AllBoardingDAO_Impl once. Later calls from any thread see the same instance through
  // the volatile field.
  @Override
  public AllBoardingDAO allBoardingDAO() {
    if (_allBoardingDAO != null) {
      return _allBoardingDAO;
    } else {
      synchronized(this) {
        if(_allBoardingDAO == null) {
          _allBoardingDAO = new AllBoardingDAO_Impl(this);
        }
        return _allBoardingDAO;
      }
    }
  }

  // Returns the cached HeartBeatDAO_Impl, or builds it under the shared lock when no instance
  // exists yet.
  @Override
  public HeartBeatDAO heartBeatDAO() {
    if (_heartBeatDAO != null) {
      return _heartBeatDAO;
    } else {
      synchronized(this) {
        if(_heartBeatDAO == null) {
          _heartBeatDAO = new HeartBeatDAO_Impl(this);
        }
        return _heartBeatDAO;
      }
    }
  }

  // Lazily builds GeoFencyTriggerDao_Impl with the usual double-checked locking on this database
  // object.
  @Override
  public GeoFencyTriggerDao geoFencyTriggerDao() {
    if (_geoFencyTriggerDao != null) {
      return _geoFencyTriggerDao;
    } else {
      synchronized(this) {
        if(_geoFencyTriggerDao == null) {
          _geoFencyTriggerDao = new GeoFencyTriggerDao_Impl(this);
        }
        return _geoFencyTriggerDao;
      }
    }
  }

  // Accessor with a get prefix for the TripEndReasonDao. The last of the 22 getters, it follows
  // the same pattern, so adding a DAO means a new volatile field, a getter like this one and an
  // entry in getRequiredTypeConverters.
  @Override
  public TripEndReasonDao getTripEndReasonDao() {
    if (_tripEndReasonDao != null) {
      return _tripEndReasonDao;
    } else {
      synchronized(this) {
        if(_tripEndReasonDao == null) {
          _tripEndReasonDao = new TripEndReasonDao_Impl(this);
        }
        return _tripEndReasonDao;
      }
    }
  }
}
