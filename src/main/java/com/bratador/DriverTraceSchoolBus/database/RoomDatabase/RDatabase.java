/*
 * Defines the app's Room database: the entity list, one DAO accessor per table group, a lazily
 * built instance shared across the process, and the upgrade paths from older schema versions. Each
 * Migration constant covers one from–to version pair and calls a static helper in this class,
 * which forwards the start version and the open connection to the RoomDBMigration singleton. Most
 * of the migrations up to version 13 then call addPrimaryKeys on the same connection. getDatabase
 * registers every migration with Room's builder on first use, and Room picks which of them to run
 * whenever the stored version is below RoomDBMigration.DBVersion. Callers get DAOs from the
 * instance that getDatabase returns, and destroyInstance clears that cached instance so the next
 * call builds a fresh one.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bratador.DriverTraceSchoolBus.database.RoomDBMigration;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AllBoardingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.BoardingAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.CustomSharedPreferenceDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.DeboardingAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EscortDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.EventHistoryDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeoFencyTriggerDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.GeofenceDataDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HaltEventDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.HeartBeatDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.LocationUpdateDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.MiscBillSlipDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineLocationDataDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ReachedStopsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.RideDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ShuttleAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripDetailsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripEndReasonDao;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripStopsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.WaitingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.CustomSharedPreference;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeofenceLocationRecord;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OfflineAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ShuttleAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;

/**
 * The entity list fixes the schema that Room creates on a fresh install and checks after every
 * migration. Room compares each listed table with the one on disk and throws if columns, keys or
 * indices differ, so a change to an entity needs matching SQL in the migration helpers. The
 * version is taken from RoomDBMigration.DBVersion, so raising it needs a Migration that ends at
 * the new number and is registered in getDatabase. exportSchema is false, so no schema JSON is
 * written at build time.
 */
@Database(entities = {ReachedStops.class, TripDetails.class, BoardingAttendance.class,

        OffLineLocationData.class, DeboardingAttendance.class, AllBoardingEmp.class,RideDetails.class,TripStops.class,
        HeartBeat.class, EventHistory.class, GeofenceLocationRecord.class, OfflineAttendance.class, ShuttleAttendance.class,
        Attendance.class,DriverWaiting.class, Escort.class, LocationUpdate.class,GeoFencyTrigger.class, CustomSharedPreference.class, MiscBillSlips.class,
        HaltEvent.class, TripEndReason.class}, version = RoomDBMigration.DBVersion, exportSchema = false)
public abstract class RDatabase extends RoomDatabase {
    // Cached instance shared by all callers. It is assigned only inside the synchronized
    // getDatabase and set back to null by destroyInstance.
    private static RDatabase userDatabase;

    // Each Migration is an anonymous subclass. Room matches the start and end versions given to
    // its constructor against the stored version and the target. migrate runs on the open
    // connection inside the upgrade transaction, so if any statement throws, the whole upgrade
    // rolls back and opening the database fails.
    static final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The literal 4 matches this object's start version. Passing it in lets one shared V5
            // helper serve the 2→5, 3→5 and 4→5 objects.
            addTablesTillVersion5(4,database);
            // addPrimaryKeys runs after the table step, so it works on whatever tables the V5
            // helper has just created or changed.
            addPrimaryKeys(database);
        }
    };

    // The migrations that end at 7 all call the same V7 helper and differ only in the start
    // version they pass. Each logs its pair under the "Migration" tag, which shows in logcat which
    // path Room chose during an upgrade.
    static final Migration MIGRATION_2_7 = new Migration(2,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","2-7");
            addTableTillVersion7(2,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_3_7 = new Migration(3,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","3-7");
            addTableTillVersion7(3,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_4_7 = new Migration(4,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","4-7");
            addTableTillVersion7(4,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_5_7 = new Migration(5,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","5-7");
            addTableTillVersion7(5,database);
            addPrimaryKeys(database);
        }
    };

    // From a version-6 install, Room prefers the longest jump that does not pass the target (6→8,
    // 6→9 or 6→10). So this one-step object runs only when the target version is exactly 7.
    static final Migration MIGRATION_6_7 = new Migration(6,7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","6-7");
            addTableTillVersion7(6,database);
            addPrimaryKeys(database);
        }
    };

    // The 5→6, 4→6 and 3→6 objects share the V6 helper. Unlike the groups ending at 7 and later,
    // they write no log line.
    static final Migration MIGRATION_5_6 = new Migration(5,6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addTablesTillVersion6(5,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_4_6 = new Migration(4,6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addTablesTillVersion6(4,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_3_6 = new Migration(3,6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addTablesTillVersion6(3,database);
            addPrimaryKeys(database);
        }
    };
    // Together with 4→5 above, 3→5 and 2→5 complete the set that ends at 5, and all three go
    // through addTablesTillVersion5.
    static final Migration MIGRATION_3_5 = new Migration(3,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addTablesTillVersion5(3,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_2_5 = new Migration(2,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            addTablesTillVersion5(2,database);
            addPrimaryKeys(database);
        }
    };

    // The migrations that end at 8 cover start versions 2 through 7. Each passes its own start
    // version to the V8 helper and then adds primary keys.
    static final Migration MIGRATION_2_8 = new Migration(2,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","2-8");
            addTableTillVersion8(2,database);
            addPrimaryKeys(database);
        }
    };
    static final Migration MIGRATION_3_8 = new Migration(3,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","3-8");
            addTableTillVersion8(3,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_4_8 = new Migration(4,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","4-8");
            addTableTillVersion8(4,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_5_8 = new Migration(5,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","5-8");
            addTableTillVersion8(5,database);
            addPrimaryKeys(database);
        }
    };
    static final Migration MIGRATION_6_8 = new Migration(6,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","6-8");
            addTableTillVersion8(6,database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7,8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration","7-8");
            addTableTillVersion8(7,database);
            addPrimaryKeys(database);
        }
    };
    // The migrations that end at 9 follow the same pattern for start versions 2 through 8, using
    // the V9 helper.
    static final Migration MIGRATION_2_9 = new Migration(2, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "2-9");
            addTableTillVersion9(2, database);
            addPrimaryKeys(database);
        }
    };


    static final Migration MIGRATION_3_9 = new Migration(3, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "3-9");
            addTableTillVersion9(3, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_4_9 = new Migration(4, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "4-9");
            addTableTillVersion9(4, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_5_9 = new Migration(5, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "5-9");
            addTableTillVersion9(5, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_6_9 = new Migration(6, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "6-9");
            addTableTillVersion9(6, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "7-9");
            addTableTillVersion9(7, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "8-9");
            addTableTillVersion9(8, database);
            addPrimaryKeys(database);
        }
    };
    // The migrations that end at 10 cover start versions 2 through 9. For most installs from 2 to
    // 9 they are the first hop when the target is above 10, because 10 is the furthest end
    // reachable from those starts.
    static final Migration MIGRATION_2_10 = new Migration(2, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "2-10");
            addTableTillVersion10(2, database);
            addPrimaryKeys(database);
        }
    };


    static final Migration MIGRATION_3_10 = new Migration(3, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "3-10");
            addTableTillVersion10(3, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_4_10 = new Migration(4, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "4-10");
            addTableTillVersion10(4, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_5_10 = new Migration(5, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "5-10");
            addTableTillVersion10(5, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_6_10 = new Migration(6, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "6-10");
            addTableTillVersion10(6, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_7_10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "7-10");
            addTableTillVersion10(7, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_8_10 = new Migration(8, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "8-10");
            addTableTillVersion10(8, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "9-10");
            addTableTillVersion10(9, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_7_11 = new Migration(7, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "9-10");
            addTableTillVersion11(8, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_8_11 = new Migration(8, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "9-10");
            addTableTillVersion11(8, database);
            addPrimaryKeys(database);
        }
    };

    static final Migration MIGRATION_9_11 = new Migration(9, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "9-10");
            addTableTillVersion11(9, database);
        }
    };
    // 10→11 passes its own start version to the V11 helper and then adds primary keys. With a
    // target above 11, Room takes 10→12 instead, so this object runs only when the target is 11.
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion11(10, database);
            addPrimaryKeys(database);
        }
    };


    // The migrations that end at 12 start from 7 through 11. They call only the V12 helper, with
    // no addPrimaryKeys step after it.
    static final Migration MIGRATION_7_12 = new Migration(7, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion12(7, database);
        }
    };

    static final Migration MIGRATION_8_12 = new Migration(8, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion12(8, database);
        }
    };

    static final Migration MIGRATION_9_12 = new Migration(9, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion12(9, database);
        }
    };

    static final Migration MIGRATION_10_12 = new Migration(10, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion12(10, database);
        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "10-11");
            addTableTillVersion12(11, database);
        }
    };


    // From 12 onward every migration moves up one version. An install at 12 or later therefore
    // walks each of these objects in turn. 12→13 is the last step that is followed by
    // addPrimaryKeys.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "12-13");
            addTableTillVersion13(12, database);
            addPrimaryKeys(database);
        }
    };

    // Runs only the V14 helper. Like every later single step, it adds no primary keys afterwards.
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "13-14");
            addTableTillVersion14(13, database);
        }
    };


    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "14-15");
            addTableTillVersion15(14, database);
        }
    };

    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "15-16");
            addTableTillVersion16(15, database);
        }
    };

    static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "16-17");
            addTableTillVersion17(16, database);
        }
    };

    static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "17-18");
            addTableTillVersion18(17, database);
        }
    };

    static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "18-19");
            addTableTillVersion19(18, database);
        }
    };

    static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "19-20");
            addTableTillVersion20(19, database);
        }
    };

    // 20→21 is the newest step registered. A DBVersion above 21 needs another object in this
    // pattern, a helper that forwards to RoomDBMigration, and an entry in addMigrations. Without
    // them Room finds no path and fails when the database is opened.
    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.i("Migration", "20-21");
            addTableTillVersion21(20, database);
        }
    };

    // Fetches the RoomDBMigration singleton on each call and hands it the connection. It takes no
    // version, so the same work is requested whichever start version the calling migration had.
    private static void addPrimaryKeys(SupportSQLiteDatabase database) {
        RoomDBMigration.getRoomDBMigration().addPrimaryKeys(database);
    };

    // Each helper from here down is a one-line forward to the matching method on the
    // RoomDBMigration singleton, passing the start version and the connection unchanged. The
    // number in the helper's name matches the end version of the Migration objects that call it.
    private static void addTablesTillVersion5(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTablesTillV5(oldVersion, db);
    }

    // Called by the objects that end at 6, which pass 3, 4 or 5.
    private static void addTablesTillVersion6(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTablesTillV6(oldVersion, db);
    }

    // Called by the objects that end at 7, which pass start versions 2 through 6.
    private static void addTableTillVersion7(int oldVesrion, SupportSQLiteDatabase database) {
        RoomDBMigration.getRoomDBMigration().addTableTillV7(oldVesrion, database);
    }

    // Called by the objects that end at 8, which pass start versions 2 through 7.
    private static void addTableTillVersion8(int oldVersion, SupportSQLiteDatabase database) {
        RoomDBMigration.getRoomDBMigration().addTableTillV8(oldVersion, database);
    }

    // Called by the objects that end at 9, which pass start versions 2 through 8.
    private static void addTableTillVersion9(int oldVesrion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV9(oldVesrion, db);
    }

    // Called by the objects that end at 10, which pass start versions 2 through 9.
    private static void addTableTillVersion10(int oldVesrion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV10(oldVesrion, db);
    }

    // Called by the four objects that end at 11.
    private static void addTableTillVersion11(int oldVesrion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV11(oldVesrion, db);
    }

    // Called by the objects that end at 12, which pass start versions 7 through 11.
    private static void addTableTillVersion12(int oldVesrion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV12(oldVesrion, db);
    }

    // From here on each helper has a single caller, the one-step migration into its version. For
    // example, addTableTillVersion13 always receives 12 from MIGRATION_12_13.
    private static void addTableTillVersion13(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV13(oldVersion, db);
    }

    private static void addTableTillVersion14(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV14(oldVersion, db);
    }

    private static void addTableTillVersion15(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV15(oldVersion, db);
    }

    private static void addTableTillVersion16(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV16(oldVersion, db);
    }

    private static void addTableTillVersion17(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV17(oldVersion, db);
    }

    private static void addTableTillVersion18(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV18(oldVersion, db);
    }

    private static void addTableTillVersion19(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV19(oldVersion, db);
    }

    private static void addTableTillVersion20(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV20(oldVersion, db);
    }

    private static void addTableTillVersion21(int oldVersion, SupportSQLiteDatabase db) {
        RoomDBMigration.getRoomDBMigration().addTableTillV21(oldVersion, db);
    }

    // Room generates the bodies of these abstract accessors when it processes the annotated class.
    // Each returns a DAO bound to this database instance, so DAOs are taken from the object that
    // getDatabase returns.
    public abstract ShuttleAttendanceDAO shuttleAttendanceDAO();
    public abstract AllBoardingDAO allBoardingDAO();
    public abstract TripStopsDAO tripStopsDAO();
    public abstract HeartBeatDAO heartBeatDAO();
    public abstract OfflineLocationDataDAO offlineLocationDataDAO();
    public abstract EventHistoryDAO eventHistoryDAO();
    public abstract BoardingAttendanceDAO boardingAttendanceDAO();
    public abstract RideDetailsDAO rideDetailsDAO();
    public abstract ReachedStopsDAO reachedStopsDAO();
    public abstract TripDetailsDAO tripDetailsDAO();
    public abstract GeofenceDataDAO geofenceDataDAO();
    public abstract DeboardingAttendanceDAO deboardingAttendanceDAO();
    public abstract GeoFencyTriggerDao geoFencyTriggerDao();
    public abstract HaltEventDao getHaltEventDao();
    public abstract LocationUpdateDAO locationUpdateDAO();
    public abstract OfflineAttendanceDAO offlineAttendanceDAO();
    public abstract EscortDAO escortDAO();
    public abstract WaitingDAO waitingDAO();
    public abstract AttendanceDAO attendanceDAO();
    public abstract CustomSharedPreferenceDao getCustomSharedPreferenceDao();
    public abstract MiscBillSlipDao getTollSlipDao();
    public abstract TripEndReasonDao getTripEndReasonDao();


    // The method is synchronized on the class, so two threads calling at once cannot both see null
    // and build two instances. The application context is used instead of the caller's, so the
    // cached instance does not keep an Activity or Service alive. allowMainThreadQueries turns off
    // Room's check that throws on UI-thread queries, so a slow DAO call made there blocks the UI.
    public static synchronized RDatabase getDatabase(Context context) {
        // The instance is built only when the cache is empty: on the first call, or after
        // destroyInstance.
        if (userDatabase == null) {
            // Room does not run the migrations in the order listed. When the stored version is
            // below the target, it builds a chain, and at each step it takes the registered
            // migration that reaches furthest without passing the target. From 7 with a target of
            // 21 that gives 7→12, then 12→13 and each single step up to 20→21. From 4 it gives
            // 4→10, then 10→12, then the single steps. No object starts at 1.
            userDatabase = Room.databaseBuilder(context.getApplicationContext(), RDatabase.class,"driverastifleet")
                    .addMigrations(MIGRATION_3_5, MIGRATION_2_5,MIGRATION_4_5,MIGRATION_4_6,
                            MIGRATION_5_6,MIGRATION_6_7,MIGRATION_2_7,MIGRATION_3_7,MIGRATION_4_7,MIGRATION_5_7,
                            MIGRATION_2_8,MIGRATION_3_8,
                            MIGRATION_4_8,MIGRATION_5_8,MIGRATION_6_8,MIGRATION_7_8,
                            MIGRATION_2_9, MIGRATION_3_9, MIGRATION_4_9, MIGRATION_5_9, MIGRATION_6_9,MIGRATION_7_9,MIGRATION_8_9,
                            MIGRATION_2_10, MIGRATION_3_10, MIGRATION_4_10, MIGRATION_5_10, MIGRATION_6_10,MIGRATION_7_10,MIGRATION_8_10,MIGRATION_9_10,
                            MIGRATION_7_11,MIGRATION_8_11,MIGRATION_9_11,MIGRATION_10_11,
                            MIGRATION_7_12,MIGRATION_8_12,MIGRATION_9_12,MIGRATION_10_12,MIGRATION_11_12,
                            MIGRATION_12_13,MIGRATION_13_14,MIGRATION_14_15,MIGRATION_15_16,MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19,MIGRATION_19_20,MIGRATION_20_21)
                    .allowMainThreadQueries()
                    .addCallback(new RoomDatabase.Callback() {
                        // onCreate fires only when the database file is first created at the
                        // current version, never after a migration, and it adds nothing beyond the
                        // base class call. Anything added here reaches new installs only.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }
                    })
                    .build();
        }
        // The same object is returned on every call until destroyInstance clears the field.
        return userDatabase;
    }
    // Only drops the cached reference, so the next getDatabase call builds a new instance. The old
    // instance is not closed here, and DAOs already taken from it still refer to it.
    public static void destroyInstance() {
        userDatabase = null;
    }

}
