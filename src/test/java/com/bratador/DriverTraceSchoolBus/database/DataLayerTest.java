/*
 * Opens RDatabase before each test and sets plan 621's trip, taken from the host's server state,
 * as the running trip in PreferenceHelper. After each test it closes the database and clears the
 * held instance. One test rewinds the live schema to version 20 and reopens it so the migration
 * runs. One writes and reads rows through MyContentProvider and the ride DAO. One passes a failed
 * geofence call to GeoFencySeparateControler, syncs it through GeofencyTriggerProcessor, then
 * checks the server's log.
 */
package com.bratador.DriverTraceSchoolBus.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeoFencyTriggerHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeofencyTriggerProcessor;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.RideDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the data layer (Room RDatabase and the DBHelpers) that no job's test reaches: an install of the last
 * version upgrades in place, the attendance provider and the list of all rides read the stored rows, and a geofence
 * trigger the server did not get is kept and sent again. The running trip
 * is today's shift-roster pickup of the seeded driver (plan 621).
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Latitude at index 0 and longitude at index 1, used both for the geofence entry and for the
     * attendance row.
     */
    private static final double[] S407 = {12.9121, 77.6446};
    @Rule
    public final StandInHost host = new StandInHost();
    private RDatabase db;
    private String trip;

    @Before
    public void open() {
        // Clearing the held instance first lets getDatabase open a new one, so this test does not
        // reuse a database closed by an earlier test's close.
        RDatabase.destroyInstance();
        db = RDatabase.getDatabase(AppController.getContext());
        PreferenceHelper pref = PreferenceHelper.getInstance();
        trip = String.valueOf(host.servers().state().tripOfPlan(621).id);
        pref.putCurrentTripId(trip);
        pref.putCurrentRouteId("621");
        pref.putPlanId("621");
        pref.putTripType("2");
        pref.setTripRunning(true);
    }

    @After
    public void close() {
        db.close();
        RDatabase.destroyInstance();
    }

    @Test
    public void anInstallOfTheLastVersionUpgradesKeepingItsRows() {
        // Rewinds the open schema by hand. The table and the three columns dropped below are what
        // the migration from 20 has to add back.
        SupportSQLiteDatabase raw = db.getOpenHelper().getWritableDatabase(); // version 20: the layout before TripEndReasonTable
        raw.execSQL("DROP TABLE TripEndReasonTable");
        raw.execSQL("ALTER TABLE ReachedStops DROP COLUMN isSynced");
        raw.execSQL("ALTER TABLE employee_attendence DROP COLUMN IsNoCommunication");
        raw.execSQL("ALTER TABLE employee_deboarding_attendence DROP COLUMN IsNoCommunication");
        // A row in the old layout, without isSynced. It must still be readable after the migration
        // has run.
        raw.execSQL("INSERT INTO ReachedStops (TripId, StopEmployees, latitude, longitude, IsSkipped) VALUES (" + trip + ", '505', 1, 1, 0)");
        // Setting the stored version to 20 and reopening makes Room run its migrations from 20 up
        // to the current version.
        raw.setVersion(20);
        db.close();
        RDatabase.destroyInstance();
        db = RDatabase.getDatabase(AppController.getContext()); // Room checks the migrated schema as it opens
        assertEquals("505", ReachedStopDatabase.getReachedStopDatabase().getReachedStopsByTripId(trip).get(0).getStopEmployee());
    }

    @Test
    public void theAttendanceProviderAndTheRideListGiveBackTheStoredRows() {
        Attendance boarding = new Attendance();
        boarding.setTripId(Integer.parseInt(trip));
        boarding.setEmployeeId(505);
        boarding.setLatitude(S407[0]);
        boarding.setLongitude(S407[1]);
        // The row starts with isPresent -1. After the provider update, the column read back,
        // isPresentAbsent, must be 1.
        boarding.setIsPresent(-1);
        AttendanceDatabase.getAttendanceDatabase().saveEmployeeListData(boarding);
        ContentResolver resolver = AppController.getContext().getContentResolver();
        ContentValues present = new ContentValues();
        present.put("isPresentAbsent", 1);
        // The provider has to match exactly one row by EmployeeId 505 and report a count of 1.
        assertEquals(1, resolver.update(MyContentProvider.CONTENT_URI_ATTENDANCE, present, "EmployeeId=?", new String[]{"505"}));
        try (Cursor row = resolver.query(MyContentProvider.CONTENT_URI_ATTENDANCE, null, "TripId=?", new String[]{trip}, null)) {
            row.moveToFirst();
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("isPresentAbsent")));
        }

        // the list of all rides holds the ended ride beside the running one
        for (String end : new String[]{"2026-12-16 18:40:00", null}) {
            RideDetails ride = new RideDetails();
            ride.setTripId(trip);
            ride.setRideEndTime(end);
            db.rideDetailsDAO().saveRideDetails(ride);
        }
        // The loop saved one ride with an end time and one with none, still running, so
        // getAllRideDetails must return both: 2.
        assertEquals(2, db.rideDetailsDAO().getAllRideDetails().size());
    }

    @Test
    public void failedGeofenceTriggerIsStoredAndResentUntilTheServerHasIt() throws Exception {
        StandInHost.logIn();
        JSONObject entry = new JSONObject().put("GeofenceId", 407).put("TripId", trip).put("EntryLatitude", S407[0])
                .put("EntryLongitude", S407[1]).put("ReachedOn", TimeUtils.getCurrentSyncedTime());
        // Hands the entry to the error path as a timed-out request. The test expects it to be
        // stored as one row in GeoFencyTriggerHelper rather than dropped.
        GeoFencySeparateControler.geoFencySeparateControler().onError(63, new VolleyError("timeout"), entry);
        StandInHost.waitUntil(() -> GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch().size() == 1, 10);
        GeofencyTriggerProcessor.geofencyTriggerProcessor().sync();
        // The stored row goes only after the resend, so an empty store means the server took it.
        StandInHost.waitUntil(() -> GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch().isEmpty(), 20);
        // The first TriggerGeofence entry the server logged for this trip must name geofence 407.
        assertEquals("407", host.servers().state().log(Long.parseLong(trip), "TriggerGeofence").getJSONObject(0).getString("GeofenceId"));
    }
}
