/*
 * Defines the app's SQLite schema through SQLiteOpenHelper and hands out one shared helper.
 * getInstance builds the helper lazily from the application context, and openDatabase fetches a
 * handle from DatabaseManager and keeps it in a static field. Android calls onCreate on a fresh
 * install, which builds every table at the current layout. It calls onUpgrade when the stored
 * version is lower than DATABASE_VERSION, and that method patches older layouts step by step. Most
 * table DDL sits inside those two methods, while statements used by both live in fields.
 */
package com.bratador.DriverTraceSchoolBus.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

public class Database extends SQLiteOpenHelper {

    /**
     * Raising this number makes Android run onUpgrade with the stored version as oldVersion. The
     * upgrade steps only act on versions under 4, so an install already at 4 through 20 moves to
     * 21 with no schema change.
     */
    private static final int DATABASE_VERSION = 21;
    private static final String DATABASE_NAME = "driverastifleet";

    /**
     * Last handle returned by openDatabase, shared by every user of the class.
     */
    static SQLiteDatabase sqLiteDatabase;
    /**
     * Process-wide helper created by getInstance.
     */
    static Database database;

    /**
     * Offline rows also carry route and trip type, unlike AllLocationData, and every column is
     * stored as text.
     */
    String CREATE_OFFLINE_LOCATION_TABLE = "Create Table if not exists OffLineLocationData(Latitude text not null, Longitude text not null, time text not null,difference text not null,TripId text not null,RouteId text not null,TripType text not null)";
    String CREATE_ALL_LOCATION_TABLE = "Create Table if not exists AllLocationData(Latitude text not null, Longitude text not null, time text not null,difference text not null,TripId text not null)";
    /**
     * Run only by onUpgrade before the offline table is rebuilt, so any rows it held are lost on
     * that path.
     */
    String DELETE_OFFLINE_LOCATION_TABLE = "DROP Table OffLineLocationData;";
    String DELETE_TABLE_NAME_ATTENDENCE = "DROP Table employee_attendence;";

    /**
     * Column names of OffLineLocationData and AllLocationData, for callers building ContentValues
     * or queries.
     */
    public static final String KEY_Latitude = "Latitude";
    public static final String KEY_Longitude = "Longitude";
    public static final String KEY_Time = "time";
    public static final String KEY_DIFFERENCE = "difference";
    public static final String KEY_TripId = "TripId";
    public static final String ACCURACY="accuracy";
    /**
     * Run from both onCreate and onUpgrade. The if not exists clause turns the second run into a
     * no-op when the table is already there.
     */
    public static final String CREATE_TABLE_EVENT_HISTORY = "CREATE TABLE if not exists EventHistory(Id  INTEGER PRIMARY KEY AUTOINCREMENT ,EventLocation VARCHAR ," +
            "EvenrCode VARCHAR not null,EventTime text not null,EventIMEI text not null,EventTripId text not null," +
            "EventDeviceId text not null)";
    /**
     * Needed only on upgrade, because onCreate already declares RideStartTime and RideData in
     * RideDetails.
     */
    public static final String ADD_STARTTIME_TO_RIDEDETAILS = "Alter table RideDetails add column RideStartTime TEXT";
    public static final String ADD_RIDE_DATA_TO_RIDEDETAILS = "Alter table RideDetails add column RideData TEXT";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The first call creates the helper with the application context, and later calls return that
     * same object.
     */
    public static Database getInstance() {
        if (database == null)
            database = new Database(AppController.getContextInstance());
        return database;
    }

    /**
     * The handle comes from DatabaseManager rather than this helper's getWritableDatabase. It is
     * cached in the static field before being returned.
     */
    public SQLiteDatabase openDatabase() {

        sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        return sqLiteDatabase;
    }

    public void closeDatabase() {
    }

    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Attendance rows hold both pickup and drop positions and times for each employee at a
        // stop. IsSkipped defaults to 0, but every other not-null column must be supplied on
        // insert.
        String CREATE_TABLE_EMPLOYEE_ATTENDANCE = " CREATE TABLE if not exists employee_attendence(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId INTEGER not null,StopId INTEGER not null,isPresentAbsent INTEGER not null,latitude REAL not null,longitude REAL not null,Type INTEGER not null,EmployeeId INTEGER not null,EmployeeName TEXT,waitingTimeInMillis INTEGER not null,pickupTimeInMillis INTEGER not null,dropLatitude REAL NOT NULL, dropLongitude REAL NOT NULL, dropTimeInMillis INTEGER NOT NULL,isStopArrived INTEGER not null,StopName TEXT,IsSkipped INTEGER  not null DEFAULT 0 ,BoardOTP TEXT, DeboardOtp TEXT,Pincode TEXT,EmployeeCode TEXT,Landmark TEXT)";

        String CREATE_TABLE_GEOFENCE_LOCATION_RECORD = " CREATE TABLE if not exists geofence_location_record(id INTEGER PRIMARY KEY AUTOINCREMENT not null,latitude REAL not null,longitude REAL not null,name TEXT,tripId INTEGER not null,timestamp TEXT)";

        String CREATE_TABLE_TRIP_DETAILS = " CREATE TABLE if not exists TripDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT not null,TripId Text,TripData TEXT,TripSavedState TEXT,timestamp TEXT)";
        String CREATE_TABLE_ESCORT = " CREATE TABLE if not exists Escort(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,EscortId INTEGER  not null,EscortName TEXT,EscortCode TEXT,ScheduleId INTEGER  not null,TripId TEXT,EscortSavedState TEXT,timestamp TEXT)";
        String CREATE_TABLE_RIDE_DETAILS = " CREATE TABLE if not exists RideDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId TEXT,RideStartTime TEXT,RideSavedState TEXT,RideData TEXT,RideEndTime TEXT,isAutomatic INTEGER NOT NULL)";
        String CREATE_TABLE_REACHED_STOPS = " CREATE TABLE if not exists ReachedStops(TriggerID INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER  not null,StopEmployees TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER  not null,timestamp TEXT)";
        String CREATE_TABLE_TRIPSTOPS = " CREATE TABLE if not exists TripStops(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,StopId INTEGER not null,StopName TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER not null,isStopArrived INTEGER not null,isStopReached INTEGER not null,timestamp TEXT,StopAddress TEXT)";


        // Each statement uses if not exists and the tables declare no foreign keys, so the order
        // of creation does not matter.
        db.execSQL(CREATE_TABLE_EMPLOYEE_ATTENDANCE);
        db.execSQL(CREATE_TABLE_GEOFENCE_LOCATION_RECORD);
        db.execSQL(CREATE_OFFLINE_LOCATION_TABLE);
        db.execSQL(CREATE_ALL_LOCATION_TABLE);
        db.execSQL(CREATE_TABLE_TRIP_DETAILS);
        db.execSQL(CREATE_TABLE_ESCORT);
        db.execSQL(CREATE_TABLE_RIDE_DETAILS);
        db.execSQL(CREATE_TABLE_REACHED_STOPS);
        db.execSQL(CREATE_TABLE_TRIPSTOPS);
        db.execSQL(CREATE_TABLE_EVENT_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DBUPGRADE", "OldVersion " + oldVersion);
        // Worked through: a database at version 2 runs this block and the next one. One at version
        // 3 runs only the next block, and one at version 4 or later runs neither.
        if (oldVersion < 3) {
            String CREATE_TABLE_TRIPSTOPS = " CREATE TABLE if not exists TripStops(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER not null,StopId INTEGER not null,StopName TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER not null,isStopArrived INTEGER not null,isStopReached INTEGER not null,timestamp TEXT,StopAddress TEXT)";
            String CREATE_TABLE_REACHED_STOPS = " CREATE TABLE if not exists ReachedStops(TriggerID INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId INTEGER  not null,StopEmployees TEXT,latitude REAL not null,longitude REAL not null,IsSkipped INTEGER  not null,timestamp TEXT)";
            // Dropping and then recreating gives the offline table its current columns, including
            // RouteId and TripType, but discards its stored rows.
            db.execSQL(DELETE_OFFLINE_LOCATION_TABLE);
            db.execSQL(CREATE_OFFLINE_LOCATION_TABLE);
            db.execSQL(CREATE_TABLE_TRIPSTOPS);
            db.execSQL(CREATE_TABLE_REACHED_STOPS);
        }
        if (oldVersion < 4) {
            db.execSQL(CREATE_TABLE_EVENT_HISTORY);
            // In SQLite, ALTER TABLE ADD COLUMN throws if RideDetails is missing or already has
            // the column. The catch path creates the table and then tries each ALTER on its own,
            // skipping a column that is already there.
            try {
                db.execSQL(ADD_STARTTIME_TO_RIDEDETAILS);
                db.execSQL(ADD_RIDE_DATA_TO_RIDEDETAILS);
            } catch (Exception e) {
                String CREATE_TABLE_RIDE_DETAILS = " CREATE TABLE if not exists RideDetails(Id INTEGER PRIMARY KEY AUTOINCREMENT  not null,TripId TEXT,RideStartTime TEXT,RideSavedState TEXT,RideData TEXT,RideEndTime TEXT,isAutomatic INTEGER NOT NULL)";
                db.execSQL(CREATE_TABLE_RIDE_DETAILS);
                try {
                    db.execSQL(ADD_STARTTIME_TO_RIDEDETAILS);
                } catch (Exception ignored) {
                }
                try {
                    db.execSQL(ADD_RIDE_DATA_TO_RIDEDETAILS);
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void logDebug(String message) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("Database", message);
    }
}
