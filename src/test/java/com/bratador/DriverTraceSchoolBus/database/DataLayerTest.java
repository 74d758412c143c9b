package com.bratador.DriverTraceSchoolBus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.location.Location;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.LocationLatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.EscortDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeoFencyTriggerHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineLocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ShuttleAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.TripDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeofencyTriggerProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.OfflineDataProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltEventSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.TripManager;
import com.bratador.DriverTraceSchoolBus.Managers.TripPathSyncManager;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The data layer (Room RDatabase and the DBHelpers) on the real database: each job that stores data, through the
 * helpers and processors the screens call, with the stand-in backend answering the uploads; then the rules those
 * jobs rest on. The running trip is today's shift-roster pickup of the seeded driver (plan 621); its roster is handed
 * to AttendanceProcessor as a GetEmployeesByTripV2 answer, as the screens do: stop 407 with 505 and 506, stop 408
 * with 507, stop 410 with 512.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final double[] S407 = {12.9121, 77.6446}, S408 = {12.9352, 77.6245}, S410 = {12.9304, 77.6784};
    @Rule
    public final StandInHost host = new StandInHost();
    private RDatabase db;
    private PreferenceHelper pref;
    private AttendanceDatabase att;
    private String trip;

    @Before
    public void open() {
        RDatabase.destroyInstance();
        db = RDatabase.getDatabase(AppController.getContext());
        pref = PreferenceHelper.getInstance();
        att = AttendanceDatabase.getAttendanceDatabase();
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

    private void loadRoster() {
        assertTrue(AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData("{\"Success\":true,\"res_Obj\":["
                + stop(407, S407, 505, 506) + "," + stop(408, S408, 507) + "," + stop(410, S410, 512) + "]}", trip, "621"));
    }

    private static String stop(int id, double[] at, int... emps) {
        StringBuilder e = new StringBuilder();
        for (int emp : emps)
            e.append(e.length() == 0 ? "" : ",").append(String.format(Locale.US,
                    "{\"EmployeeId\":\"%d\",\"EmployeeName\":\"E%d\",\"Type\":\"1\",\"BoardOTP\":\"1%d\"}", emp, emp, emp));
        return String.format(Locale.US, "{\"StopId\":\"%d\",\"StopName\":\"S%d\",\"StopAddress\":\"A%d\",\"Latitude\":\"%s\","
                + "\"Longitude\":\"%s\",\"Employees\":[%s]}", id, id, id, at[0], at[1], e);
    }

    private static Location at(double[] p) {
        Location l = new Location("gps");
        l.setLatitude(p[0]);
        l.setLongitude(p[1]);
        return l;
    }

    private static List<Integer> ids(List<Attendance> rows) {
        List<Integer> out = new ArrayList<>();
        for (Attendance a : rows) out.add(a.getEmployeeId());
        return out;
    }

    private int count(String table) {
        try (Cursor c = db.query("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private Integer nextStop(boolean withSkippedEmployees) {
        TripStops s = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(false, withSkippedEmployees);
        return s == null ? null : s.getStopId();
    }

    private static String minutesAgo(int minutes, String format, boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    @Test
    public void databaseOpensWithEveryTableItsSchemaDeclares() {
        assertEquals(22, count("sqlite_master where type='table' and name not in ('android_metadata','sqlite_sequence','room_master_table')"));
    }

    @Test
    public void anInstallOfTheLastVersionUpgradesKeepingItsRows() {
        SupportSQLiteDatabase raw = db.getOpenHelper().getWritableDatabase(); // version 20: the layout before TripEndReasonTable
        raw.execSQL("DROP TABLE TripEndReasonTable");
        raw.execSQL("ALTER TABLE ReachedStops DROP COLUMN isSynced");
        raw.execSQL("ALTER TABLE employee_attendence DROP COLUMN IsNoCommunication");
        raw.execSQL("ALTER TABLE employee_deboarding_attendence DROP COLUMN IsNoCommunication");
        raw.execSQL("INSERT INTO ReachedStops (TripId, StopEmployees, latitude, longitude, IsSkipped) VALUES (" + trip + ", '505', 1, 1, 0)");
        raw.setVersion(20);
        db.close();
        RDatabase.destroyInstance();
        db = RDatabase.getDatabase(AppController.getContext());
        assertEquals(22, count("sqlite_master where type='table' and name not in ('android_metadata','sqlite_sequence','room_master_table')"));
        assertEquals("505", ReachedStopDatabase.getReachedStopDatabase().getReachedStopsByTripId(trip).get(0).getStopEmployee());
    }

    @Test
    public void pendingEmployeesDecideTheNextStopThroughPresentSkippedAndAbsentMarks() {
        loadRoster();
        StopDBHelper stops = StopDBHelper.getStopDBHelper();
        assertEquals(3, stops.getTripStopsFromDB(trip).size());
        assertEquals(Integer.valueOf(407), nextStop(false));
        assertFalse(att.isOnlyEmployeeForStop(407, 505, trip));
        att.updateAttendance(new ArrayList<>(List.of("506")), new HashMap<>(Map.of("506", "40")), trip, at(S407));
        assertTrue(att.isOnlyEmployeeForStop(407, 505, trip));
        att.updateAttendance(new ArrayList<>(List.of("505")), new HashMap<>(Map.of("505", "10")), trip, at(S407));
        assertEquals(Integer.valueOf(408), nextStop(false));

        loadRoster(); // a reload keeps the stops once and the marks already taken
        assertEquals(Arrays.asList(3, 4), Arrays.asList(stops.getTripStopsFromDB(trip).size(), count("employee_attendence")));
        assertEquals(Arrays.asList(505, 506), ids(att.getTripAttendanceByStatus(true, trip)));

        assertTrue(att.updateAttendanceForSkipWaitForAttendance("507", "0", trip));
        assertEquals(Arrays.asList(410, 408), Arrays.asList(nextStop(false), nextStop(true)));
        assertTrue(AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent("512", trip).getFirst());
        assertNull(nextStop(false));
        assertTrue(stops.isNextStopPresent()); // 408 is neither reached nor skipped, 410 was skipped with its absentee
        assertEquals(Arrays.asList(512), ids(att.getTripAttendanceByStatus(false, trip)));
        assertEquals(Arrays.asList(507, 512), ids(att.getAllNotPresentedEmps(trip)));
        assertEquals(1, att.getAllEmployeeListPending(trip).size());
        assertFalse(att.isItAllEmpAttendanceUpdated());
        StandInHost.waitUntil(() -> count("AllBoardingEmp where emplyeeId='512' and freeToBoard=0") == 1, 10); // saved off the caller's thread
    }

    @Test
    public void manualBoardingIsStoredAndSyncedAndTheDropStopWaitsForTheDeboarding() {
        StandInHost.logIn();
        loadRoster();
        BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance("505", "E505", "36.5", AppController.getContext(), at(S407));
        assertEquals(Arrays.asList(505), ids(att.getTripAttendanceByStatus(true, trip)));
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(count("AllBoardingEmp"), count("employee_boarding_attendence"),
                count("employee_deboarding_attendence")));
        StandInHost.waitUntil(() -> db.boardingAttendanceDAO().getBoardingAllAttendanceByisSynch(0).isEmpty(), 20);
        assertEquals(1, host.servers().state().boardedCount(Long.parseLong(trip)));

        assertTrue(att.isEmployeePending("407", trip, true));
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().processForEmployeeDeBoard(505, null, at(new double[]{12.9864, 77.7317}));
        assertFalse(att.isEmployeePending("407", trip, true));
        assertTrue(att.isEmployeePendingForAttendance("408", trip, true)); // 507 unmarked and not skipped
    }

    @Test
    public void reachedAndSkippedStopsAreStoredSentAndClearedOnceTheServerHasThem() throws Exception {
        StandInHost.logIn();
        loadRoster();
        TripManager.getTripManager().updateOnStopReachedStatus(S407[0], S407[1], false, trip);
        TripStops reached = db.tripStopsDAO().getAllTripStopsByTripIdAndStopId(Integer.parseInt(trip), 407);
        assertTrue(reached.isStopReached() && reached.isStopArrived());
        Map<Integer, ReachedStops> times = ReachedStopDatabase.getReachedStopDatabase().getStopReachedTime(trip);
        assertEquals(Arrays.asList(505, 506), new ArrayList<>(new java.util.TreeSet<>(times.keySet())));
        StandInHost.waitUntil(() -> ReachedStopDatabase.getReachedStopDatabase().getReachedStops().isEmpty(), 20);
        TripManager.getTripManager().updateOnStopReachedStatus(S408[0], S408[1], true, trip);
        assertFalse(db.tripStopsDAO().getAllTripStopsByTripIdAndStopId(Integer.parseInt(trip), 408).isStopReached());
        StandInHost.waitUntil(() -> ReachedStopDatabase.getReachedStopDatabase().getReachedStops().isEmpty(), 20);
        JSONArray sent = host.servers().state().log(Long.parseLong(trip), "VehicleReachedNotifcation");
        assertEquals("505,506", sent.getJSONObject(0).getString("EmployeeIds"));
        assertEquals("507", sent.getJSONObject(sent.length() - 1).getString("EmployeeIds"));
        assertEquals("1", sent.getJSONObject(sent.length() - 1).getString("isSkipped"));
    }

    @Test
    public void failedLiveLocationsAreQueuedAndClearedAfterTheSync() {
        StandInHost.logIn();
        for (int i = 0; i < 2; i++) {
            LocationLatLng fix = new LocationLatLng(S407[0] + i / 1000.0, S407[1]);
            fix.setLocationTime(minutesAgo(2 - i, TimeUtils.APP_DATE_TIME_FORMAT, false));
            LocationProcessor.getLocationProcessor().onError(8, new VolleyError("no network"), fix);
        }
        assertEquals(2, OfflineLocationDBHelper.getOfflineLocationDBHelper().getDataByTrip(trip).size());
        OfflineDataProcessor.getOfflineDataProcessorInstance().syncOfflineLocation();
        StandInHost.waitUntil(() -> OfflineLocationDBHelper.getOfflineLocationDBHelper().getDataByTrip(trip).isEmpty(), 20);

        pref.putTripType(""); // a fix that cannot be tied to a trip type is not queued
        LocationProcessor.getLocationProcessor().onError(8, new VolleyError("no network"), new LocationLatLng(S407[0], S407[1]));
        assertNull(OfflineLocationDBHelper.getOfflineLocationDBHelper().getPendingTripID());
    }

    @Test
    public void billSlipIsSavedUploadedAndDeletedByItsTriggerId() throws Exception {
        StandInHost.logIn();
        File photo = new File(AppController.getContext().getFilesDir(), "toll.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        }
        MiscBillSlips slip = new MiscBillSlips(); // as SubmitTollSlipActivity.saveImage stores it
        slip.setImagePath(photo.getAbsolutePath());
        slip.setBillAmount("{\"billAmount\":\"60\",\"billSubType\":\"11\"}");
        slip.setLocationName("Electronic City");
        slip.setBillType(1);
        slip.setTripId(pref.getCurrentTripId());
        assertTrue(db.getTollSlipDao().saveTollSlipData(slip) > 0);
        slip.setTripId(null);
        assertEquals(-1, db.getTollSlipDao().saveTollSlipData(slip)); // a slip without a trip is refused
        DataSyncManager.getDataSyncManager().sendBillSlips();
        StandInHost.waitUntil(() -> db.getTollSlipDao().getPendingSlips().isEmpty(), 30);
    }

    @Test
    public void endedHaltIsStoredSentAndSummedForTheTripSheet() {
        StandInHost.logIn();
        pref.putHaltConfigDuration(1);
        AlertsPreferences alerts = AlertsPreferences.getInstance();
        alerts.putHaltLat(String.valueOf(S408[0]));
        alerts.putHaltLng(String.valueOf(S408[1]));
        alerts.putHaltStartedAtTime(minutesAgo(10, TimeUtils.APP_DATE_TIME_FORMAT, false));
        HaltEventSyncManager.getInstance().saveHaltEndedEvent();
        StandInHost.waitUntil(() -> db.getHaltEventDao().getTotalDurationByTripId(trip) > 0
                && db.getHaltEventDao().getPendingHaltEvent().isEmpty(), 20);
        int seconds = db.getHaltEventDao().getTotalDurationByTripId(trip);
        assertTrue(String.valueOf(seconds), seconds >= 600 && seconds < 660);
        assertNull(alerts.getHaltStartedAtTime());
    }

    @Test
    public void tripEndReasonIsSentThenDeletedAndOneWithoutATripIsDropped() throws Exception {
        StandInHost.logIn();
        for (int tripId : new int[]{0, Integer.parseInt(trip)}) { // as TripEndConformationBottomFragment.endRide saves it
            TripEndReason reason = new TripEndReason();
            reason.setReasonId("2");
            reason.setReason("Employees cancelled");
            reason.setReasonType("1");
            reason.setTripId(tripId);
            reason.setRoutePlanId("621");
            reason.setTimestamp(String.valueOf(System.currentTimeMillis()));
            db.getTripEndReasonDao().saveTripEndReason(reason);
            DataSyncManager.getDataSyncManager().onSyncTripEndReasons();
            StandInHost.waitUntil(() -> db.getTripEndReasonDao().getAllUnSyncedTripEndReasons().isEmpty(), 20);
        }
        JSONArray sent = host.servers().state().log(Long.parseLong(trip), "AddScheduleTripEarlyDelayReason");
        assertEquals(1, sent.length());
        assertEquals("Employees cancelled", sent.getJSONObject(0).getString("Reason"));
    }

    @Test
    public void offlineOtpAttendanceIsQueuedAppliedAndClearedOnceReplayed() {
        StandInHost.logIn();
        loadRoster();
        OfflineAttendanceHelper.getOfflineAttendanceHelper().saveOfflineAttendance("505", "1505", true, System.currentTimeMillis(),
                "", at(S407), trip, "621", "621");
        assertEquals(1, db.offlineAttendanceDAO().getPendingOfflineAttendanceByTrip(trip).size());
        assertEquals(Arrays.asList(505), ids(att.getTripAttendanceByStatus(true, trip)));
        OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();
        StandInHost.waitUntil(() -> db.offlineAttendanceDAO().getOfflineAttendanceByTrip(trip).isEmpty(), 30);
        assertEquals(1, host.servers().state().boardedCount(Long.parseLong(trip)));
    }

    @Test
    public void tripPathIsSentOnlyForPointsNotYetSyncedAndKeptForTheTripSheet() {
        StandInHost.logIn();
        LocationDBHelper path = LocationDBHelper.getLocationDBHelper();
        assertTrue(path.saveLocationUpdateForTrip(S407[0], S407[1], minutesAgo(3, TimeUtils.APP_DATE_TIME_FORMAT, false), trip));
        assertTrue(path.saveLocationUpdateForTrip(S408[0], S408[1], minutesAgo(1, TimeUtils.APP_DATE_TIME_FORMAT, false), trip));
        assertFalse(path.saveLocationUpdateForTrip(S408[0], S408[1], minutesAgo(1, TimeUtils.APP_DATE_TIME_FORMAT, false), "0"));
        assertEquals(2, path.getSavedLocation(trip).size());
        TripPathSyncManager.getInstance().sendLocationsForTripPathV2();
        StandInHost.waitUntil(() -> path.getSavedLocation(trip).isEmpty(), 20);
        assertEquals(2, path.getTripPath(trip).size());
        assertEquals(S408[0], path.getLastLocationByTripId(trip).latitude, 0);
    }

    @Test
    public void rideAndTripSheetAreKeptFromTheTripStartUntilTheirEndIsSynced() {
        RideDetailsDBHelper rides = RideDetailsDBHelper.getRideDetailsDBHelper();
        assertTrue(rides.saveStartedRideDetails(trip, "621", "{\"PlanId\":\"621\"}"));
        assertTrue(rides.saveStartedRideDetails(trip, "621", "{\"PlanId\":\"621\"}")); // a restart keeps one row
        assertEquals(1, count("RideDetails"));
        Ride ride = rides.getTripRunningLocally();
        assertTrue(rides.isRideRunningMode(trip) && trip.equals(ride.getTripId()) && !rides.isRideDetailsPresent(trip));
        ride.setRideEndTime(TimeUtils.getCurrentSyncedTime());
        assertTrue(rides.updateRideDetailsForEnd(ride, true));
        assertFalse(rides.isTripRunningLocally() || rides.isRideRunningMode(trip));
        assertTrue(rides.isRideDetailsPresent(trip) && rides.getAllNotSavedRides("no").get(0).isAutomatic());
        assertTrue(rides.updatedRideDataStatus(trip));
        assertTrue(rides.getAllNotSavedRides("no").isEmpty());

        TripDetailsDBHelper sheets = TripDetailsDBHelper.getTripDetailsDBHelper(); // EndTripProcessor's offline trip sheet
        assertTrue(sheets.saveTripDetails(trip, "{\"tripId\":\"" + trip + "\"}", "no"));
        assertTrue(sheets.saveTripDetails(trip, "{\"tripId\":\"" + trip + "\",\"isTripOnHold\":false}", "no"));
        assertEquals(1, sheets.getAllNotSavedTrips("no").size());
        assertTrue(sheets.updateTripStatus(trip, "yes")); // the answer to TripSheetV3
        assertTrue(sheets.getAllNotSavedTrips("no").isEmpty());
        assertTrue(sheets.getTripDetailsByStatus("yes", trip).getTripData().contains("isTripOnHold"));
    }

    @Test
    public void failedGeofenceTriggerIsStoredAndResentUntilTheServerHasIt() throws Exception {
        StandInHost.logIn();
        JSONObject entry = new JSONObject().put("GeofenceId", 407).put("TripId", trip).put("EntryLatitude", S407[0])
                .put("EntryLongitude", S407[1]).put("ReachedOn", TimeUtils.getCurrentSyncedTime());
        GeoFencySeparateControler.geoFencySeparateControler().onError(63, new VolleyError("timeout"), entry);
        StandInHost.waitUntil(() -> GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch().size() == 1, 10);
        GeofencyTriggerProcessor.geofencyTriggerProcessor().sync();
        StandInHost.waitUntil(() -> GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch().isEmpty(), 20);
        assertEquals("407", host.servers().state().log(Long.parseLong(trip), "TriggerGeofence").getJSONObject(0).getString("GeofenceId"));
    }

    @Test
    public void shuttleCountsAreKeptForTheRunningTripAndSyncedOneAtATime() throws Exception {
        StandInHost.logIn();
        String shuttle = String.valueOf(host.servers().state().tripOfPlan(611).id);
        pref.putCurrentTripId(shuttle);
        pref.putCurrentLat(String.valueOf(S407[0]));
        pref.putCurrentLng(String.valueOf(S407[1]));
        ShuttleAttendanceHelper counts = ShuttleAttendanceHelper.getShuttleAttendanceHelper();
        counts.saveBoardAttendance(5, 0, shuttle); // as ShuttleBoardingActivity saves each stop's counts
        counts.saveBoardAttendance(2, 3, shuttle);
        assertEquals(4, counts.getPresentCount(Integer.parseInt(shuttle)));
        StandInHost.waitUntil(() -> { // each sync (the app's periodic one included) sends the first unsynced count
            counts.sync();
            return db.shuttleAttendanceDAO().getPendingSync().isEmpty();
        }, 20);
        assertEquals(2, host.servers().state().log(Long.parseLong(shuttle), "TripBoardingCount").length());
        assertEquals(4, counts.getPresentCount(Integer.parseInt(shuttle)));
    }

    @Test
    public void escortKeptUntilTheServerConfirmsItsAttendance() {
        Escort escort = new Escort(); // as EscortActivity.saveEscort stores it before the request
        escort.setEscortId(301);
        escort.setEscortName("Escort");
        escort.setTripId(trip);
        EscortDBHelper helper = EscortDBHelper.getEscortDBHelper();
        helper.saveEscortDetails(escort);
        assertEquals(301, helper.getAllNotSavedEscort("no").get(0).getEscortId());
        helper.updateEscortStatus(301, "yes"); // the answer to EscortAttendance
        assertTrue(helper.getAllNotSavedEscort("no").isEmpty());
        helper.deleteEscortData(301, trip);
        assertEquals(0, count("Escort"));
    }

    @Test
    public void waitingAtAStopIsTimedFromItsStoredStartUntilDeleted() {
        DriverWaitingHelper waiting = DriverWaitingHelper.getInstance();
        DriverWaiting row = new DriverWaiting();
        row.setEmpId("506");
        row.setStartTime(minutesAgo(2, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true));
        row.setEndTime("");
        row.setWaitingTime(0d);
        assertTrue(waiting.saveWaitingData(row));
        StandInHost.waitUntil(() -> waiting.isAlreadyUnderWaiting("506"), 10);
        assertFalse(waiting.isAlreadyUnderWaiting("505"));
        long seconds = waiting.calculateWeatingTime("506");
        assertTrue(String.valueOf(seconds), seconds >= 120 && seconds < 130);
        assertTrue(waiting.updateEndtime("506", minutesAgo(0, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)));
        waiting.deleteWaitingData("506", false);
        assertFalse(waiting.isAlreadyUnderWaiting("506"));
    }
}
