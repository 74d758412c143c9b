package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.PendingTripActivity;
import com.bratador.DriverTraceSchoolBus.Activity.TripInfoV2Activity;
import com.bratador.DriverTraceSchoolBus.Activity.WaitActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Follow the running trip on its map screen, stop by stop, as the bus drives (fixes through the GPS). */
@RunWith(RobolectricTestRunner.class)
public class FollowTripTest {
    @Rule
    public final StandInHost host = new StandInHost();

    // plan 601 (schedule, to the office) starts at Indiranagar 402 (Priya, Arjun), stops at Domlur 403 (Kavya) and
    // Marathahalli 404 (Rahul), and ends at the office 401
    private static final double[] DOMLUR = {12.961, 77.6387}, MARATHAHALLI = {12.9569, 77.7011};

    @Test
    public void driverFollowsAScheduleTripStopByStop() throws Exception {
        long tripId = Long.parseLong(RunningTrip.start(601));
        BusMapRoute screen = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 3; i++) DeviceLocation.fix(12.9719, 77.6412); // waiting at the start, Indiranagar
        GoogleMap map = TripScreen.map(screen);

        assertEquals("Route 7 Morning", TripScreen.text(screen.getWindow().getDecorView(), R.id.RouteNameTv));
        assertEquals(1, TripScreen.markers(map, "Source Point").size());
        assertEquals(1, TripScreen.markers(map, "Destination Point").size());
        assertEquals(2, TripScreen.markers(map, "Stop point").size());
        assertTrue(map.getPolylines().stream().anyMatch(line -> line.getPoints().equals(java.util.Arrays.asList(new LatLng(12.9719, 77.6412),
                new LatLng(DOMLUR[0], DOMLUR[1]), new LatLng(MARATHAHALLI[0], MARATHAHALLI[1]), new LatLng(12.9864, 77.7317)))));
        assertTrue(TripScreen.text(screen.getWindow().getDecorView(), R.id.tv_emp_name).contains("Priya Sharma"));

        // navigate: Google Maps is asked to drive to the next stop
        screen.findViewById(R.id.navigateBtn).performClick();
        TripScreen.tapDialog(android.R.id.button1);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent navigation = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("google.navigation:q=12.9719,77.6412", navigation.getDataString());

        // the driver skips the first stop: the card names the next one, Domlur
        screen.findViewById(R.id.skipBtn).performClick();
        assertTrue(TripScreen.text(screen.getWindow().getDecorView(), R.id.tv_emp_name).contains("Kavya Reddy"));
        assertTrue(stop(tripId, 402).isSkipped());

        // the bus reaches Domlur: the server notifies its employee, the wait timer opens, the card moves on
        TripScreen.driveTo(DOMLUR, () -> reached(tripId).length() == 1);
        assertEquals("503", reached(tripId).getJSONObject(0).getString("EmployeeIds"));
        assertEquals(WaitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TripScreen.text(screen.getWindow().getDecorView(), R.id.tv_emp_name).contains("Rahul Menon"));

        // the bus marker follows the fixes to Marathahalli, the last stop: then the card sends the bus to the office
        TripScreen.driveTo(MARATHAHALLI, () -> reached(tripId).length() == 2);
        assertEquals("504", reached(tripId).getJSONObject(1).getString("EmployeeIds"));
        StandInHost.waitUntil(() -> near(TripScreen.markers(map, "Bus Point").get(0).getPosition(), MARATHAHALLI), 10);
        StandInHost.waitUntil(() -> near(map.getCameraPosition().target, MARATHAHALLI), 10); // the camera follows the bus
        assertEquals(screen.getString(R.string.proceed_to_office), TripScreen.text(screen.getWindow().getDecorView(), R.id.tv_emp_name));
        assertTrue(TripScreen.shown(screen.getWindow().getDecorView(), R.id.lin_proceed_attendence));

        // location reached, trip info and the pending trips open their screens
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.locationReachedBtn).performClick();
        assertEquals(WaitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.TripinfoTv).performClick();
        Intent info = shadowOf(screen).getNextStartedActivityForResult().intent;
        TripInfoV2Activity infoScreen = Robolectric.buildActivity(TripInfoV2Activity.class, info).setup().get();
        assertEquals("3", TripScreen.text(infoScreen.getWindow().getDecorView(), R.id.Stoppage_AppCompatTextView));
        // the trip's own start and end: from the first pickup to the office, not to the last pickup
        assertEquals("100 Feet Road, Indiranagar", TripScreen.text(infoScreen.getWindow().getDecorView(), R.id.StartPt_Value_AppCompatTextView));
        assertEquals("Acme Tech Park, ITPL Main Road, Whitefield", TripScreen.text(infoScreen.getWindow().getDecorView(), R.id.EndPt_Value_AppCompatTextView));
        screen.findViewById(R.id.pending_trip).performClick();
        assertEquals(PendingTripActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverChangesASpotRentalPlanUnderWay() throws Exception {
        long tripId = Long.parseLong(RunningTrip.start(643, "9000000002", "suresh@123"));
        org.robolectric.android.controller.ActivityController<BusMapRoute> controller = TripScreen.open();
        BusMapRoute screen = controller.get();
        android.view.View root = screen.getWindow().getDecorView();
        assertTrue(TripScreen.shown(root, R.id.bt_hold));
        assertFalse(TripScreen.shown(root, R.id.pending_trip));
        assertFalse(TripScreen.shown(root, R.id.special_note));

        // the fleet admin adds a note to the plan and the server pushes the change to the running trip
        host.servers().state().setPlanNote(643, "Client waits at Gate 3");
        push("NotificationType", "SPOTRENTALEDIT", "NotificationTitle", "Plan modified", "NotificationMessage", "Your plan changed",
                "CorrespondingId", "{\"TripId\":\"" + tripId + "\"}", "NotificationTime", String.valueOf(System.currentTimeMillis()));
        StandInHost.waitUntil(() -> screen.getString(R.string.plan_changed_click_ok).equals(TripScreen.dialogMessageOrNull()), 20);
        TripScreen.tapDialog(android.R.id.button1);
        StandInHost.waitUntil(() -> screen.getString(R.string.plan_changed_successfully).equals(TripScreen.dialogMessageOrNull()), 20);
        TripScreen.tapDialog(android.R.id.button1);
        GoogleMap map = TripScreen.map(screen);
        assertEquals(1, TripScreen.markers(map, "Destination Point").size());
        assertFalse(map.getPolylines().isEmpty());

        // back on the screen, the plan's note blinks; the driver reads it
        controller.pause().resume().windowFocusChanged(true);
        StandInHost.waitUntil(() -> TripScreen.shown(root, R.id.special_note), 10);
        screen.findViewById(R.id.special_note).performClick();
        assertEquals("Client waits at Gate 3", TripScreen.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.note));

        // at the client's place the server hears that the cab is arriving as well as that it is there
        DeviceLocation.startRequestedTracking(20);
        DeviceLocation.fix(12.9864, 77.7317);
        TripScreen.driveTo(new double[]{12.9352, 77.6245}, () -> reached(tripId).length() == 1);
        StandInHost.waitUntil(() -> host.servers().state().log(tripId, "VehicleArrivingNotification").length() == 1, 10);
        assertEquals("511", host.servers().state().log(tripId, "VehicleArrivingNotification").getJSONObject(0).getString("EmployeeIds"));
    }

    @Test
    public void theRunningTripWarnsTheDriverGoingOverTheSpeedLimit() {
        RunningTrip.start(601);
        BusMapRoute screen = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 3; i++) DeviceLocation.fix(12.9719, 77.6412); // waiting at the start, Indiranagar
        // the bus sets off south at about 80 km/h (110 m every 5 s), over the company's 60: the screen warns the driver
        for (int i = 1; i <= 8; i++) {
            DeviceLocation.fix(12.9719 - 0.001 * i, 77.6412);
            ShadowLooper.idleMainLooper();
        }
        StandInHost.waitUntil(() -> screen.getString(R.string.you_are_going_fast).equals(TripScreen.dialogMessageOrNull()), 10);
        TripScreen.tapDialog(android.R.id.button1); // the driver has seen it: OK closes it and stops the alarm
        assertNull(TripScreen.dialogMessageOrNull());
    }

    @Test
    public void theRunningTripWarnsWhileTheNetworkIsOff() {
        RunningTrip.start(601);
        DeviceLocation.startRequestedTracking(20); // the trip's service starts before its screen, as on a phone
        BusMapRoute screen = TripScreen.open().get();
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandInHost.waitUntil(() -> screen.getString(R.string.ensure_network).equals(TripScreen.dialogMessageOrNull()), 10);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandInHost.waitUntil(() -> TripScreen.dialogMessageOrNull() == null, 10);
    }

    /** Delivers a push as the FCM stand-in does: the app's messaging service started with MESSAGING_EVENT and the data. */
    static void push(String... data) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i + 1 < data.length; i += 2) push.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(com.bratador.DriverTraceSchoolBus.Services.FcmNotificationService.class, push).create().startCommand(0, 1);
    }

    private JSONArray reached(long tripId) {
        return host.servers().state().log(tripId, "VehicleReachedNotifcation");
    }

    private static TripStops stop(long tripId, int stopId) {
        for (TripStops s : RDatabase.getDatabase(AppController.getContext()).tripStopsDAO().getAllTripStopsByTripId(String.valueOf(tripId)))
            if (s.getStopId() == stopId) return s;
        throw new AssertionError("no stop " + stopId);
    }

    private static boolean near(LatLng at, double[] point) {
        return Math.abs(at.latitude - point[0]) < 1e-4 && Math.abs(at.longitude - point[1]) < 1e-4;
    }
}
