/*
 * Holds the SQL that moves a SQLite schema through its versions up to DBVersion, reached through
 * one lazily created shared instance. Each addTable…TillVn method from V6 to V17 first calls the
 * one below it, then runs its own statements when oldVersion is under its number. For example,
 * addTableTillV17 with oldVersion 2 replays every step from 3 through 17 in ascending order. V18
 * to V21 call no lower step, so a caller has to invoke them after addTableTillV17, in ascending
 * order. addPrimaryKeys rebuilds ten tables by renaming each to a backup, recreating it with keys
 * and NOT NULL columns, copying rows back and dropping the backup.
 */
package com.bratador.DriverTraceSchoolBus.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomDBMigration {

    /**
     * Schema version of RDatabase. It must equal the version RDatabase_Impl hands to RoomOpenHelper
     * (21), whose CREATE statements are the schema at this version.
     */
    public static final int DBVersion = 21;

    /**
     * Shared instance, created on the first getRoomDBMigration call. It is package-visible and not
     * final, so code in this package can replace it.
     */
    static RoomDBMigration roomDBMigration;

    /**
     * Returns the same instance on every call after the first. It builds one only while the field
     * is null.
     */
    public static RoomDBMigration getRoomDBMigration() {

        if (roomDBMigration == null) {

            roomDBMigration = new RoomDBMigration();

        }

        return roomDBMigration;
    }


    // Escort TABLE

    void updateEscortTable(SupportSQLiteDatabase database) {

        // Renaming first keeps the old rows while the new definition takes the name. A leftover
        // Escort_backup table would make this rename throw.
        database.execSQL("ALTER TABLE Escort RENAME TO Escort_backup");
        // The name is free after the rename, so the IF NOT EXISTS guard does not skip this create
        // here.
        database.execSQL(" CREATE TABLE if not exists Escort(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null," +
                "EscortId INTEGER  not null," +
                "EscortName TEXT," +
                "EscortCode TEXT," +
                "ScheduleId INTEGER  not null," +
                "TripId TEXT," +
                "EscortSavedState TEXT," +
                "timestamp TEXT)");
        // SELECT * copies by column position, so the backup must have exactly these eight columns
        // in this order, or SQLite rejects the insert. Existing Id values are kept.
        database.execSQL("Insert into Escort  SELECT * from Escort_backup");
        database.execSQL("DROP TABLE Escort_backup");

    }

    // geofence_location_record TABLE
    void updateGeoFenceLocationRecordTable(SupportSQLiteDatabase database) {

        database.execSQL("ALTER TABLE geofence_location_record RENAME TO geofence_location_record_backup");
        // The new table adds an autoincrement id and requires latitude, longitude and tripId to be
        // non-null.
        database.execSQL(" CREATE TABLE if not exists geofence_location_record(id INTEGER PRIMARY KEY AUTOINCREMENT not null,latitude REAL not null,longitude REAL not null,name TEXT,tripId INTEGER not null,timestamp TEXT)");
        // id is left out of both lists, so copied rows get fresh ids instead of their old ones. A
        // NULL latitude, longitude or tripId in the backup would fail the new NOT NULL rules.
        database.execSQL("Insert into geofence_location_record (latitude,longitude,name,tripId,timestamp) SELECT latitude,longitude,name,tripId,timestamp from geofence_location_record_backup");
        database.execSQL("DROP TABLE geofence_location_record_backup");
    }


    // employee_attendence TABLE
    void updateAttendenceTable(SupportSQLiteDatabase database) {

        // The NULLs are replaced with 0 before the copy because these three columns become NOT
        // NULL. One NULL would make the insert below throw.
        database.execSQL("update employee_attendence set waitingTimeInMillis=0 WHERE waitingTimeInMillis is NULL");
        database.execSQL("update employee_attendence set isPresentAbsent=0 WHERE isPresentAbsent is NULL");
        database.execSQL("update employee_attendence set pickupTimeInMillis=0 WHERE pickupTimeInMillis is NULL");
        // TripId becomes an INTEGER NOT NULL column, so rows without one are removed. A value of
        // only spaces, for example, trims to '' and is deleted as well.
        database.execSQL("DELETE FROM employee_attendence WHERE TripId is NULL OR TRIM(TripId) = ''");
        database.execSQL("ALTER TABLE employee_attendence RENAME TO employee_attendence_backup");
        // IsSkipped is the only column here with a default, so copied rows get 0 for it. Pincode,
        // EmployeeCode and Landmark are not copied and start as NULL.
        database.execSQL(" CREATE TABLE if not exists employee_attendence(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId INTEGER not null,StopId INTEGER not null,isPresentAbsent INTEGER not null,latitude REAL not null,longitude REAL not null,Type INTEGER not null,EmployeeId INTEGER not null,EmployeeName TEXT,waitingTimeInMillis INTEGER not null,pickupTimeInMillis INTEGER not null,dropLatitude REAL NOT NULL, dropLongitude REAL NOT NULL, dropTimeInMillis INTEGER NOT NULL,isStopArrived INTEGER not null,StopName TEXT,IsSkipped INTEGER  not null DEFAULT 0 ,BoardOTP TEXT, DeboardOtp TEXT,Pincode TEXT,EmployeeCode TEXT,Landmark TEXT)");
        // The named lists map 17 backup columns onto the new table and leave Id to autoincrement.
        // The backup must contain every listed column. dropLatitude, dropLongitude and
        // dropTimeInMillis must already be non-null there.
        database.execSQL("INSERT INTO `employee_attendence`(`TripId`,`StopId`,`StopName`,`latitude`,`longitude`,`Type`,`EmployeeId`,`EmployeeName`,`waitingTimeInMillis`,`pickupTimeInMillis`,`isStopArrived`,`isPresentAbsent`,`dropLatitude`,`dropLongitude`,`dropTimeInMillis`,`BoardOTP`,`DeboardOtp`) SELECT TripId,StopId,StopName,latitude,longitude,Type,EmployeeId,EmployeeName,waitingTimeInMillis,pickupTimeInMillis,isStopArrived,isPresentAbsent,dropLatitude,dropLongitude,dropTimeInMillis,BoardOTP,DeboardOtp FROM employee_attendence_backup");
        database.execSQL("DROP TABLE employee_attendence_backup");
    }


    //RideDetails TABLE
    void updateRideDetailsTable(SupportSQLiteDatabase database) {

        database.execSQL("ALTER TABLE RideDetails RENAME TO RideDetails_backup");
        database.execSQL(" CREATE TABLE if not exists RideDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId TEXT,RideStartTime TEXT,RideSavedState TEXT,RideData TEXT,RideEndTime TEXT,isAutomatic INTEGER NOT NULL)");
        // SELECT * copies seven columns by position, Id included. A NULL isAutomatic in the backup
        // would break its new NOT NULL rule.
        database.execSQL("Insert into RideDetails  SELECT * from RideDetails_backup");
        database.execSQL("DROP TABLE RideDetails_backup");

    }

    //TripDetails TABLE
    void updateTripDetailsTable(SupportSQLiteDatabase database) {
        // The temporary name RideDetails_backup is shared with updateRideDetailsTable. This rename
        // only works once that method has dropped its backup, which is why addPrimaryKeys calls it
        // first.
        database.execSQL("ALTER TABLE TripDetails RENAME TO RideDetails_backup");
        database.execSQL(" CREATE TABLE if not exists TripDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId Text,TripData TEXT,TripSavedState TEXT,timestamp TEXT)");
        // Copies the five columns by position, keeping the existing Id values.
        database.execSQL("Insert into TripDetails  SELECT * from RideDetails_backup");
        database.execSQL("DROP TABLE RideDetails_backup");
    }

    //ReachedStops TABLE
    void updateReachedStopTable(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ReachedStops RENAME TO ReachedStops_backup");
        database.execSQL(" CREATE TABLE if not exists ReachedStops(TriggerID INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER  not null,StopEmployees TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER  not null,timestamp TEXT)");
        // Copies seven columns by position, TriggerID included. latitude, longitude and IsSkipped
        // must be non-null in the backup.
        database.execSQL("Insert into ReachedStops  SELECT * from ReachedStops_backup");
        database.execSQL("DROP TABLE ReachedStops_backup");
    }

    //TripStops TABLE
    void updateTripStopTable(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE TripStops RENAME TO TripStops_backup");
        database.execSQL(" CREATE TABLE if not exists TripStops(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,StopId INTEGER not null,StopName TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER not null,isStopArrived INTEGER not null,isStopReached INTEGER not null,timestamp TEXT,StopAddress TEXT)");
        // Every copied row gets isStopReached 0 from the literal in the SELECT. timestamp is not
        // copied and starts as NULL, and Id is assigned afresh.
        database.execSQL("Insert into TripStops (TripId,StopId,StopName,latitude,longitude,IsSkipped,isStopArrived,isStopReached,StopAddress)  SELECT TripId,StopId,StopName,latitude,longitude,IsSkipped,isStopArrived,0,StopAddress from TripStops_backup");
        database.execSQL("DROP TABLE TripStops_backup");
    }

    //AllLocationData TABLE
    void updateAllLocationTable(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE AllLocationData RENAME TO AllLocationData_backup");
        // isSynced defaults to 0, so copied rows start as unsynced.
        database.execSQL("Create Table if not exists AllLocationData( id INTEGER PRIMARY KEY AUTOINCREMENT not null,Latitude REAL not null, Longitude REAL not null, time text not null,difference Integer not null,TripId Integer not null, isSynced INTEGER NOT NULL DEFAULT 0 )");
        // Neither id nor isSynced is copied. Rows get new ids, and isSynced takes the default.
        database.execSQL("Insert into AllLocationData (Latitude,Longitude,time,difference,TripId) SELECT Latitude,Longitude,time,difference,TripId from AllLocationData_backup");
        database.execSQL("DROP TABLE AllLocationData_backup");
    }

    //OffLineLocationData
    void updateOfflinelocationTable(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE OffLineLocationData RENAME TO OffLineLocationData_backup");
        // Adds an autoincrement id and NOT NULL constraints on the location, trip, route and
        // trip-type columns.
        database.execSQL("Create Table if not exists OffLineLocationData( id INTEGER PRIMARY KEY AUTOINCREMENT not null,Latitude Real not null, Longitude Real not null, time text not null,difference Integer not null,TripId Integer not null,RouteId Integer not null,TripType Integer not null)");
        database.execSQL("Insert into OffLineLocationData (Latitude,Longitude,time,difference,TripId,RouteId,TripType) SELECT Latitude,Longitude,time,difference,TripId,RouteId,TripType from OffLineLocationData_backup");
        database.execSQL("DROP TABLE OffLineLocationData_backup");
    }

    //EventHistory
    void updateEventTable(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE EventHistory RENAME TO EventHistory_backup");
        // Id has no NOT NULL here, unlike the other rebuilt tables. EvenrCode, EventTime and
        // EventDeviceId must be non-null.
        database.execSQL("CREATE TABLE if not exists EventHistory(Id  INTEGER PRIMARY KEY AUTOINCREMENT ,EventLocation text ,EvenrCode INTEGER not null,EventTime INTEGER not null,EventIMEI text ,EventTripId text ,EventDeviceId text not null)");
        // Copies all seven columns by position, keeping Id.
        database.execSQL("Insert into EventHistory  SELECT * from EventHistory_backup");
        database.execSQL("DROP TABLE EventHistory_backup");
    }

    /**
     * Order matters: updateRideDetailsTable must run before updateTripDetailsTable, since both use
     * RideDetails_backup as their temporary name. An exception from any helper ends the sequence
     * and reaches the caller.
     */
    public void addPrimaryKeys(SupportSQLiteDatabase database) {

        updateEscortTable(database);
        updateAllLocationTable(database);
        updateAttendenceTable(database);
        updateOfflinelocationTable(database);
        updateReachedStopTable(database);
        updateTripStopTable(database);
        updateEventTable(database);
        updateRideDetailsTable(database);
        updateTripDetailsTable(database);
        updateGeoFenceLocationRecordTable(database);

    }

    /**
     * Covers the steps to versions 3 and 4 and adds nothing for 5. With oldVersion 3, for example,
     * only the second block runs.
     */
    public void addTablesTillV5(int oldVersion, SupportSQLiteDatabase db) {
        if (oldVersion < 3) {
            db.execSQL(" CREATE TABLE if not exists TripStops(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,StopId INTEGER not null,StopName TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER not null,isStopArrived INTEGER not null,isStopReached INTEGER not null,timestamp TEXT,StopAddress TEXT)");
            db.execSQL(" CREATE TABLE if not exists ReachedStops(TriggerID INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER  not null,StopEmployees TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER  not null,timestamp TEXT)");
        }
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE if not exists EventHistory(Id  INTEGER PRIMARY KEY AUTOINCREMENT ,EventLocation text ,EvenrCode INTEGER not null,EventTime INTEGER not null,EventIMEI text ,EventTripId text ,EventDeviceId text not null)");
            // Both ALTERs share one try. If the first fails because RideStartTime already exists,
            // RideData is not added either.
            try {
                db.execSQL("Alter table RideDetails add column RideStartTime TEXT");
                db.execSQL("Alter table RideDetails add column RideData TEXT");
            } catch (Exception e) {
                // failures here are ignored
            }
        }
    }

    public void addTablesTillV6(int oldVersion, SupportSQLiteDatabase db) {

        addTablesTillV5(oldVersion, db);

        // Runs after the V3 and V4 steps from addTablesTillV5, so the step order stays ascending.
        if (oldVersion < 6) {

            db.execSQL(" CREATE TABLE if not exists employee_boarding_attendence(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId INTEGER not null,StopId INTEGER not null,RouteId INTEGER not null,isPresentAbsent INTEGER not null,latitude REAL not null,longitude REAL not null,Type INTEGER not null,EmployeeId INTEGER not null,EmployeeName TEXT,pickupTimeInMillis INTEGER not null,StopName TEXT)");
            db.execSQL(" CREATE TABLE if not exists employee_deboarding_attendence(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId INTEGER not null,StopId INTEGER not null,RouteId INTEGER not null,isDeboarded INTEGER not null,latitude REAL not null,longitude REAL not null,Type INTEGER not null,EmployeeId INTEGER not null,EmployeeName TEXT,pickupTimeInMillis INTEGER not null,StopName TEXT)");
            // IF NOT EXISTS leaves an existing RideDetails table as it is. A table created here
            // already has isAutomatic.
            db.execSQL(" CREATE TABLE if not exists RideDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId TEXT,RideStartTime TEXT,RideSavedState TEXT,RideData TEXT,RideEndTime TEXT,isAutomatic INTEGER NOT NULL)");
            // Rows already in RideDetails get isAutomatic 0 from the default.
            db.execSQL("ALTER TABLE RideDetails ADD COLUMN isAutomatic INTEGER DEFAULT 0");

        }
    }

    public void addTableTillV7(int oldVersion, SupportSQLiteDatabase db) {

        addTablesTillV6(oldVersion, db);
        if (oldVersion < 7) {

            // KeyName is the primary key, so each key is stored once.
            db.execSQL("CREATE TABLE IF NOT EXISTS custom_sharedPreference ( KeyName TEXT PRIMARY KEY NOT NULL, Value TEXT)");
        }
    }


    public void addTableTillV8(int oldVersion, SupportSQLiteDatabase db) {

        addTableTillV7(oldVersion, db);
        if (oldVersion < 8) {

            db.execSQL("CREATE TABLE IF NOT EXISTS `MiscBillSlips` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TripId` TEXT NOT NULL, `ImagePath` TEXT, `BillType` INTEGER NOT NULL, `LocationName` TEXT, `BillAmount` TEXT)");
            // SQLite only accepts a NOT NULL column on ALTER when it has a non-null default.
            // Existing rows read 0, that is, unsynced.
            db.execSQL("ALTER TABLE AllLocationData ADD COLUMN isSynced INTEGER NOT NULL DEFAULT 0");

        }
    }

    public void addTableTillV9(int oldVesrion, SupportSQLiteDatabase db) {

        addTableTillV8(oldVesrion, db);
        if (oldVesrion < 9) {

            // This CREATE has no IF NOT EXISTS, so it throws if halt_event is already present.
            db.execSQL("CREATE TABLE `halt_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` INTEGER NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `haltStartTime` TEXT, `haltEndTime` TEXT, `duration` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        }

    }

    public void addTableTillV10(int oldVersion, SupportSQLiteDatabase db) {
        addTableTillV9(oldVersion, db);
        if (oldVersion < 10) {

            // The 0.0 and 0 defaults fill these NOT NULL columns in existing rows. That is also
            // what lets updateAttendenceTable copy them later without a NULL.
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN dropLongitude REAL NOT NULL DEFAULT 0.0");
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN dropLatitude REAL NOT NULL DEFAULT 0.0");
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN dropTimeInMillis INTEGER NOT NULL DEFAULT 0");

        }
    }

    public void addTableTillV11(int oldVersion, SupportSQLiteDatabase db) {
        addTableTillV10(oldVersion, db);
        if (oldVersion < 11) {

            // TripStops already has StopAddress when addTablesTillV5 or updateTripStopTable made it.
            try {
                db.execSQL("ALTER TABLE TripStops ADD COLUMN StopAddress TEXT");
            } catch (Exception e) {
                // failures here are ignored
            }

        }

    }

    public void addTableTillV12(int oldVersion, SupportSQLiteDatabase db) {
        addTableTillV11(oldVersion, db);
        if (oldVersion < 12) {

            // updateAttendenceTable already makes these columns when addPrimaryKeys ran before.
            try {
                // One try covers all five ALTERs. The first failure, for example BoardOTP already
                // existing, skips the remaining columns.
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN BoardOTP TEXT");
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN DeboardOtp TEXT");
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN Pincode TEXT");
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN Landmark TEXT");
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN EmployeeCode TEXT");
            } catch (Exception e) {
                // failures here are ignored
            }

            // These two creates run outside the try, so they execute whatever happened with the
            // ALTERs.
            db.execSQL(" CREATE TABLE if not exists offline_attendence(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,RouteId TEXT,EmployeeId TEXT,logTime TEXT,OTP TEXT,isSynced INTEGER not null,isBoarding INTEGER not null)");
            db.execSQL(" CREATE TABLE if not exists Shuttle_attendance(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,latitude REAL not null,longitude REAL not null,isBoarding INTEGER not null,logTime TEXT,Boarding_Count INTEGER not null,Deboarding_Count INTEGER not null,isSynced INTEGER not null)");
        }

    }

    public void addTableTillV13(int oldVersion, SupportSQLiteDatabase db) {
        addTableTillV12(oldVersion, db);

        if (oldVersion < 13) {

            // Adds a column to the table created in the V6 step. This ALTER has no try and throws
            // if Temperature already exists.
            db.execSQL("ALTER TABLE employee_boarding_attendence ADD COLUMN Temperature TEXT");
            db.execSQL(" CREATE TABLE if not exists WaitingTable(WaitingId INTEGER PRIMARY KEY AUTOINCREMENT  not null,WaitEmpId TEXT,StartTime TEXT,EndTime TEXT,WaitTime REAL)");
            // The unique index lets each WaitEmpId appear at most once. SQLite treats NULLs as
            // distinct, so several rows may have a NULL WaitEmpId.
            db.execSQL("CREATE UNIQUE INDEX index_WaitingTable_WaitEmpId ON WaitingTable(WaitEmpId)");

            // freeToBoard is nullable and defaults to 0 when an insert omits it.
            db.execSQL(" CREATE TABLE if not exists AllBoardingEmp(id INTEGER PRIMARY KEY AUTOINCREMENT  not null,emplyeeId TEXT,freeToBoard INTEGER DEFAULT 0)");
        }
    }

    public void addTableTillV14(int oldVerion, SupportSQLiteDatabase db) {
        addTableTillV13(oldVerion, db);

        if (oldVerion < 14) {

            // synStatus and BatteryLevel are NOT NULL with no default, so every insert has to
            // supply them.
            db.execSQL(" CREATE TABLE if not exists HeartBeat(id INTEGER PRIMARY KEY AUTOINCREMENT  not null,IMEI TEXT,DeviceId TEXT,BatteryLevel REAL not null,TripId TEXT,synStatus INTEGER not null)");
        }
    }

    public void addTableTillV15(int oldVerion, SupportSQLiteDatabase db) {
        addTableTillV14(oldVerion, db);

        if (oldVerion < 15) {

            db.execSQL(" CREATE TABLE if not exists GeoFencyTrigger(id INTEGER PRIMARY KEY AUTOINCREMENT  not null,syncStatus INTEGER not null,requestData TEXT)");
        }
    }

    public void addTableTillV16(int oldVerion, SupportSQLiteDatabase db) {
        addTableTillV15(oldVerion, db);

        if (oldVerion < 16) {

            // Existing HeartBeat rows get LocationServiceONOFF 0, and LastLocationUpdate starts as
            // NULL.
            db.execSQL("ALTER TABLE HeartBeat ADD COLUMN LocationServiceONOFF INTEGER DEFAULT 0 not null");
            db.execSQL("ALTER TABLE HeartBeat ADD COLUMN LastLocationUpdate TEXT");
        }
    }

    public void addTableTillV17(int oldVerion, SupportSQLiteDatabase db) {
        addTableTillV16(oldVerion, db);

        if (oldVerion < 17) {

            // Existing attendance rows get RouteId 0 and pick-up coordinates of 0.0 from the
            // defaults.
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN RouteId INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN pickUpLatitude REAL NOT NULL DEFAULT 0.0");
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN pickUpLongitude REAL NOT NULL DEFAULT 0.0");
        }
    }


    /**
     * Does not call addTableTillV17, so it applies only the version-18 step. It relies on
     * AllBoardingEmp and employee_boarding_attendence from earlier steps.
     */
    public void addTableTillV18(int oldVerion, SupportSQLiteDatabase db) {

        if (oldVerion < 18) {

            db.execSQL("ALTER TABLE RideDetails ADD COLUMN RoutePlanId TEXT");
            db.execSQL("ALTER TABLE AllBoardingEmp ADD COLUMN tripId TEXT");
            db.execSQL("ALTER TABLE AllBoardingEmp ADD COLUMN planId TEXT");
            // Existing boarding rows start with isSynced 0.
            db.execSQL("ALTER TABLE employee_boarding_attendence ADD COLUMN isSynced INTEGER NOT NULL DEFAULT 0");
        }
    }

    /**
     * Applies only the version-19 step. Like V18, it calls no lower method.
     */
    public void addTableTillV19(int oldVerion, SupportSQLiteDatabase db) {
        if (oldVerion < 19) {

            db.execSQL("ALTER TABLE employee_deboarding_attendence ADD COLUMN EmployeeCode TEXT");
            db.execSQL("ALTER TABLE TripStops ADD COLUMN ETA TEXT");
            db.execSQL("ALTER TABLE employee_attendence ADD COLUMN ETA TEXT ");
            // Existing rows get is_required_wait_time 0. ETA and IsMedical start as NULL.
            db.execSQL("ALTER TABLE employee_attendence  ADD COLUMN is_required_wait_time INTEGER DEFAULT 0 not null ");
            db.execSQL("ALTER TABLE employee_attendence  ADD COLUMN IsMedical TEXT ");
        }
    }

    /**
     * Applies only the version-20 step. Existing deboarding rows get drop_time_in_millis 0.
     */
    public void addTableTillV20(int oldVerion, SupportSQLiteDatabase db) {

        if (oldVerion < 20) {

            db.execSQL("ALTER TABLE employee_deboarding_attendence ADD COLUMN drop_time_in_millis  INTEGER NOT NULL DEFAULT 0");
        }

    }


    /**
     * Update Trip End Reason Table
     */


    public void addTableTillV21(int oldVerion, SupportSQLiteDatabase db) {

        // Applies only the version-21 step.
        if (oldVerion < 21) {

            // All four statements share one try. A failure at any of them skips the rest, and the
            // exception is printed rather than rethrown, so the method returns normally.
            try {
                db.execSQL(" CREATE TABLE if not exists TripEndReasonTable(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER  not null,RoutePlanId TEXT,Reason TEXT,ReasonId TEXT,ReasonType TEXT,latitude REAL not null,longitude REAL not null,isSynced INTEGER  not null,timestamp TEXT)");

                // Existing ReachedStops rows start with isSynced 0, and both IsNoCommunication
                // columns start at 0.
                db.execSQL("ALTER TABLE ReachedStops ADD COLUMN isSynced INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE employee_attendence ADD COLUMN IsNoCommunication INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE employee_deboarding_attendence ADD COLUMN IsNoCommunication INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


}
