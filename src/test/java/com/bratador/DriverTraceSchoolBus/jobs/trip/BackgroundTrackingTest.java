package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeoFencyTriggerHelper;
import com.bratador.DriverTraceSchoolBus.Services.SyncAdapter;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.MqttBroker;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import android.content.SyncResult;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The trip is tracked in the background (LocationService, no screen open) as the bus drives. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {AppClock.ACTIVITY, AppClock.APP, AppClock.CONTAINER, AppClock.DB_HELPERS, AppClock.PROCESSORS,
        AppClock.MANAGERS, AppClock.SERVICES, AppClock.UTILS, AppClock.RECEIVERS, AppClock.MQTT, AppClock.NETWORKING,
        AppClock.DATABASE, AppClock.VIEWS, AppClock.FRAGMENTS})
public class BackgroundTrackingTest {
    @Rule
    public final StandInHost host = new StandInHost();
    @Rule
    public final MqttBroker broker = new MqttBroker();

    /**
     * A new process has no trip path upload in flight (TripPathSyncManager keeps that in static fields, which the test
     * process reset leaves since they are primitives, and an earlier test's clock ran ahead of this one's).
     */
    @org.junit.Before
    public void noPathUploadInFlight() throws Exception {
        for (String name : new String[]{"lastTime", "isSyncing"}) {
            java.lang.reflect.Field f = com.bratador.DriverTraceSchoolBus.Managers.TripPathSyncManager.class.getDeclaredField(name);
            f.setAccessible(true);
            if (f.getType() == long.class) f.setLong(null, 0L);
            else f.setBoolean(null, false);
        }
    }

    // plan 621 (shift roster to the office) picks up at HSR Layout 407 (Sneha), Koramangala 408 (Vikram) and
    // Bellandur 410 (Ananya)
    private static final double[] HSR = {12.9121, 77.6446}, KORAMANGALA = {12.9352, 77.6245};

    @Test
    public void fixesAreFilteredStoredAndReportedAndTheQueueGoesOutOnceOnline() throws Exception {
        AppClock.startNow();
        host.servers().state().setMqttUrls(broker.url(), broker.url());
        BlockingQueue<String> published = broker.subscribe("fleet/vehicle/202");
        long trip = Long.parseLong(RunningTrip.start(621));
        DeviceLocation.startRequestedTracking(20);

        // the bus drives from HSR Layout towards Koramangala, a fix every 20 s; a network fix jumps 30 km off
        for (int i = 0; i <= 6; i++) drive(HSR[0] + 0.0012 * i, HSR[1] - 0.0010 * i);
        DeviceLocation.network(13.18, 77.70);
        AppClock.advance(2, TimeUnit.SECONDS);
        for (int i = 7; i <= 10; i++) drive(HSR[0] + 0.0012 * i, HSR[1] - 0.0010 * i);
        StandInHost.waitUntil(() -> !path(trip).isEmpty() && path(trip).get(path(trip).size() - 1).getLatitude() == HSR[0] + 0.0012 * 10, 10);
        assertTrue(path(trip).size() >= 8);
        for (LocationUpdate kept : path(trip)) assertTrue(kept.getLatitude() < 13);
        StandInHost.waitUntil(() -> host.servers().state().log(trip, "AddCurrentLocation").length() >= 9, 10);
        JSONArray reported = host.servers().state().log(trip, "AddCurrentLocation");
        assertEquals("621", reported.getJSONObject(reported.length() - 1).getString("ScheduleId"));
        String position = published.poll(10, TimeUnit.SECONDS);
        assertTrue(position.startsWith("fleet/vehicle/202 "));
        double latitude = new org.json.JSONObject(position.substring("fleet/vehicle/202 ".length())).getDouble("latitude");
        assertTrue(latitude >= HSR[0] && latitude <= HSR[0] + 0.0012 * 10);
        // the trip's path went to the server as it was driven (TripPathV2, then every 5 minutes)
        StandInHost.waitUntil(() -> host.servers().state().path(trip).length() > 0, 10);
        assertEquals(path(trip).get(0).getLatitude(), host.servers().state().path(trip).getJSONObject(0).getDouble("Latitude"), 1e-9);

        // tracking began with a heartbeat for the trip, the next one is due in 3 minutes
        assertTrue(heartbeats(trip) >= 1);
        assertFalse(com.volgup.jobschedulerlib.JobManager.instance().getAllJobsForTag("HeartBeatTask").isEmpty());

        // out of coverage the fixes wait on the phone; back online, the sync sends them (AddMultiLocations)
        host.goOffline();
        for (int i = 11; i <= 13; i++) drive(HSR[0] + 0.0012 * i, HSR[1] - 0.0010 * i);
        StandInHost.waitUntil(() -> offline().size() == 3, 20);
        host.goOnline();
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(null, new Bundle(), null, null, new SyncResult());
        StandInHost.waitUntil(() -> offline().isEmpty(), 20);
        // the last point AddMultiLocations brought (a TripPathV2 upload, with "Latitude", may come in after it)
        JSONArray serverPath = host.servers().state().path(trip);
        double lastSent = Double.NaN;
        for (int i = 0; i < serverPath.length(); i++) lastSent = serverPath.getJSONObject(i).optDouble("latitude", lastSent);
        assertEquals(HSR[0] + 0.0012 * 13, lastSent, 1e-9);

        // out of coverage again, the phone has no network at all as the bus comes into Koramangala (the server's
        // geofence 408); back online, the sync tells the server of that entry too (TriggerGeofence)
        host.goOffline();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                mobile.getType(), mobile.getSubtype(), true, NetworkInfo.State.DISCONNECTED));
        for (int i = 14; i <= 18; i++) drive(HSR[0] + 0.0012 * i, HSR[1] - 0.0010 * i);
        drive(KORAMANGALA[0], KORAMANGALA[1]);
        StandInHost.waitUntil(() -> offline().size() == 6, 20);
        StandInHost.waitUntil(() -> !GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch().isEmpty(), 20); // the entry the app keeps
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        host.goOnline();
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(null, new Bundle(), null, null, new SyncResult());
        StandInHost.waitUntil(() -> fencesEntered(trip).contains(408), 20);
    }

    @Test
    public void theAdminIsAlertedOfOverspeedHaltAndDiversion() throws Exception {
        AppClock.startNow();
        long trip = Long.parseLong(RunningTrip.start(612, "9000000002", "suresh@123"));
        // the driver sees the shuttle's route, then leaves the screen: the trip goes on in the background
        org.robolectric.android.controller.ActivityController<com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute> screen = TripScreen.open();
        screen.pause().stop();
        DeviceLocation.startRequestedTracking(20);

        // from the office towards Kundalahalli Gate: then 5 s apart at 98 km/h (60 is the limit)
        for (int i = 0; i <= 4; i++) drive(OFFICE[0] + (GATE[0] - OFFICE[0]) * i / 12, OFFICE[1] + (GATE[1] - OFFICE[1]) * i / 12);
        for (int i = 1; i <= 6; i++) {
            DeviceLocation.fix(OFFICE[0] + (GATE[0] - OFFICE[0]) * (4 + 0.6 * i) / 12, OFFICE[1] + (GATE[1] - OFFICE[1]) * (4 + 0.6 * i) / 12);
            AppClock.settle();
        }
        StandInHost.waitUntil(() -> alerts(trip, "SpeedLimit").length() == 1, 10);

        // the server's entry geofences trigger, at the office and at the gate; the bus stands there 14 minutes (the GPS drifts a few metres)
        for (int i = 9; i <= 12; i++) drive(OFFICE[0] + (GATE[0] - OFFICE[0]) * i / 12, OFFICE[1] + (GATE[1] - OFFICE[1]) * i / 12);
        StandInHost.waitUntil(() -> host.servers().state().log(trip, "TriggerGeofence").length() == 2, 10);
        assertEquals(401, host.servers().state().log(trip, "TriggerGeofence").getJSONObject(0).getInt("GeofenceId"));
        assertEquals(405, host.servers().state().log(trip, "TriggerGeofence").getJSONObject(1).getInt("GeofenceId"));
        for (int i = 0; i < 28; i++) {
            DeviceLocation.fix(GATE[0] + (i % 2 == 0 ? 0.00006 : 0), GATE[1]);
            AppClock.settle();
            AppClock.advance(25, TimeUnit.SECONDS);
        }
        StandInHost.waitUntil(() -> alerts(trip, "HoldTime").length() == 1, 10);

        // it drives on towards Hoodi: the halt is reported (TripHalt); then it strays 1.5 km off the route
        for (int i = 1; i <= 6; i++) drive(GATE[0] + 0.0015 * i, GATE[1]);
        StandInHost.waitUntil(() -> host.servers().state().log(trip, "TripHalt").length() == 1, 10);
        for (int i = 1; i <= 8; i++) drive(GATE[0] + 0.009, GATE[1] + 0.0018 * i);
        StandInHost.waitUntil(() -> alerts(trip, "BusDiversion").length() == 1, 10);
    }

    @Test
    public void theBubbleLeadsBackAndTrackingResumesAfterTheProcessDies() throws Exception {
        AppClock.startNow();
        long trip = Long.parseLong(RunningTrip.start(622, "9000000002", "suresh@123"));
        org.robolectric.android.controller.ActivityController<com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute> screen = TripScreen.open();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i <= 3; i++) drive(OFFICE[0] - 0.0015 * i, OFFICE[1] - 0.0015 * i);

        // the driver leaves the trip screen: a bubble floats over other apps; a tap on it brings the trip back
        screen.pause().stop();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View bubble = overlay();
        assertTrue(com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper.getInstance().getIsBubbleVisible());
        long now = android.os.SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the process dies mid-trip; started again, the app brings tracking back and the fixes go on being kept
        int kept = path(trip).size();
        StandInHost.restartProcess();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 4; i <= 8; i++) drive(OFFICE[0] - 0.0015 * i, OFFICE[1] - 0.0015 * i);
        StandInHost.waitUntil(() -> path(trip).size() >= kept + 3, 10);
        JSONArray reported = host.servers().state().log(trip, "AddCurrentLocation");
        assertEquals(OFFICE[0] - 0.0015 * 8, reported.getJSONObject(reported.length() - 1).getDouble("CurrentLatitude"), 1e-9);
    }

    /** The view the app put up as an overlay window (not an activity's window). */
    private static android.view.View overlay() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object v : (List<?>) views.get(instance))
            if (v instanceof com.txusballesteros.bubbles.BubbleLayout) return (android.view.View) v;
        throw new AssertionError("no bubble is shown");
    }

    // shuttle plan 612 runs from the office 401 to Kundalahalli Gate 405 and Hoodi Circle 406
    private static final double[] OFFICE = {12.9864, 77.7317}, GATE = {12.9675, 77.7157};

    /** The heartbeats the server got from the driver's phone for the trip. */
    private int heartbeats(long trip) {
        JSONArray all = host.servers().state().deviceLog(101);
        int n = 0;
        for (int i = 0; i < all.length(); i++)
            if ("HeartBeat".equals(all.optJSONObject(i).optString("Controller")) && String.valueOf(trip).equals(all.optJSONObject(i).optString("TripId"))) n++;
        return n;
    }

    /** The server's geofences the server was told the bus entered on the trip (TriggerGeofence). */
    private List<Integer> fencesEntered(long trip) {
        JSONArray all = host.servers().state().log(trip, "TriggerGeofence");
        List<Integer> ids = new java.util.ArrayList<>();
        for (int i = 0; i < all.length(); i++) ids.add(all.optJSONObject(i).optInt("GeofenceId"));
        return ids;
    }

    /** The admin alerts (AlertAdminV3) of one type the server holds for the trip. */
    private JSONArray alerts(long trip, String type) {
        JSONArray all = host.servers().state().log(trip, "AlertAdminV3"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++) if (type.equals(all.optJSONObject(i).optString("AlertType")) && !beforeAPosition(all.optJSONObject(i))) out.put(all.opt(i));
        return out;
    }

    /**
     * A halt alert the app sent while it had no position yet to start the halt at: it counts the halt from the epoch,
     * so its value (the halt's length) is the clock's time. Whether the trip's first moments make one depends on how
     * soon the first fix is taken.
     */
    static boolean beforeAPosition(org.json.JSONObject alert) {
        return "HoldTime".equals(alert.optString("AlertType")) && alert.optLong("AlertValue") > TimeUnit.DAYS.toMillis(365);
    }

    /** The GPS reports a fix, the app handles it; 20 s pass before the next. */
    private static void drive(double lat, double lng) {
        DeviceLocation.fix(lat, lng);
        AppClock.settle();
        AppClock.advance(15, TimeUnit.SECONDS);
    }

    private static List<LocationUpdate> path(long trip) {
        return RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLocationEntriesForTrip(String.valueOf(trip));
    }

    private static List<?> offline() {
        return RDatabase.getDatabase(AppController.getContext()).offlineLocationDataDAO().getOfflineLocationData();
    }
}
