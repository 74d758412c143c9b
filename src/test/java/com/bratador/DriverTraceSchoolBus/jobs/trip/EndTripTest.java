/*
 * Robolectric tests that drive the running-trip screen, BusMapRoute, to end a trip, to hold it,
 * and to let it end itself, then check the result on the host's server state and the MQTT broker.
 * Each test starts a trip with RunningTrip.start and opens the screen. Some tests feed GPS fixes
 * through DeviceLocation. The tests then click views and poll with StandInHost.waitUntil until the
 * server or the app catches up. The three private helpers read Robolectric shadows for started
 * services, posted notifications and started activities. Reading those queues consumes them, so
 * each check takes the next matching entry and discards the others before it.
 */
package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Services.EndRideNotificationService;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.MqttBroker;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The driver ends or holds the trip; a trip also ends itself at its destination. */
@RunWith(RobolectricTestRunner.class)
public class EndTripTest {
    /**
     * Gives each test its own host. Every server check below reads host.servers().state().
     */
    @Rule
    public final StandInHost host = new StandInHost();
    /**
     * A broker the app can publish to, so the test can subscribe to a topic and read the
     * end-of-trip status message.
     */
    @Rule
    public final MqttBroker broker = new MqttBroker();

    @Test
    public void theDriverEndsAScheduleTripGivingAReason() throws Exception {
        // The MQTT URLs and the subscription are set up before the trip starts, so the endRide
        // message published later is caught in the status queue.
        host.servers().state().setMqttUrls(broker.url(), broker.url());
        java.util.concurrent.BlockingQueue<String> status = broker.subscribe("runningStatus");
        // RunningTrip.start returns the trip id as a string, and every later server lookup uses it
        // as a long.
        long tripId = Long.parseLong(RunningTrip.start(601));
        BusMapRoute screen = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        // Five fixes step the latitude down by 0.0008 each time, from 12.9719 to 12.9687, so the
        // bus has moved and has a known last position.
        for (int i = 0; i < 5; i++) DeviceLocation.fix(12.9719 - 0.0008 * i, 77.6412);

        // the end sheet asks why a schedule trip ends now and reminds of the bill slips
        screen.findViewById(R.id.endRideActionBarTv).performClick();
        View sheet = TripScreen.sheet(screen, "SubmitTollSlipBottomFragment");
        StandInHost.waitUntil(() -> sheet.findViewById(R.id.end_reason_spinner).isShown(), 20);
        assertTrue(sheet.findViewById(R.id.add_bill_tv).isShown());
        Spinner reasons = sheet.findViewById(R.id.end_reason_spinner);
        // The last adapter entry is the free-text reason, which makes the sheet require the typed
        // text below.
        reasons.setSelection(reasons.getAdapter().getCount() - 1); // the driver's own reason
        ShadowLooper.idleMainLooper();
        // The first End click has no typed reason yet, so it is refused with a toast and nothing
        // reaches the server.
        sheet.findViewById(R.id.btn_end_ride).performClick();
        assertEquals("Please enter reason before ending trip", TripScreen.toast());
        ((EditText) sheet.findViewById(R.id.delay_reason_tet)).setText("Road closed for a procession");
        sheet.findViewById(R.id.btn_end_ride).performClick();
        // No bill slips were added, so a confirmation dialog appears. button1 is its positive
        // button, which goes ahead and ends the trip.
        assertTrue(TripScreen.dialogMessage().startsWith(screen.getString(R.string.bill_slips_are_not_added)));
        TripScreen.tapDialog(android.R.id.button1);

        // the server ends the trip, gets its reason and sheet; the phone keeps nothing of it; the sync steps show
        StandInHost.waitUntil(() -> "COMPLETED".equals(host.servers().state().trip(tripId).status()), 30);
        // "0" marks an end made by the driver. The self-ending case in the last test expects "1"
        // in the same field.
        assertEquals("0", host.servers().state().log(tripId, "TripEndRide").getJSONObject(0).getString("isAutomatic"));
        StandInHost.waitUntil(() -> !status.isEmpty(), 20); // the live map hears the end on MQTT
        // The single message holds the topic, the endRide event and the vehicle's channel, joined
        // as shown.
        assertEquals("runningStatus runningStatus|endRide|fleet/vehicle/201", status.poll());
        StandInHost.waitUntil(() -> host.servers().state().log(tripId, "AddScheduleTripEarlyDelayReason").length() == 1, 20);
        JSONObject reason = host.servers().state().log(tripId, "AddScheduleTripEarlyDelayReason").getJSONObject(0);
        assertEquals("Road closed for a procession", reason.getString("Reason"));
        assertEquals("1", reason.getString("ReasonType")); // the type of the reasons listed, not of the "select" entry
        assertFalse(host.servers().state().sheet(tripId).getBoolean("isTripOnHold"));
        // Polls until the app's local pending summary is empty, which checks that the phone no
        // longer keeps the trip's data.
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty(), 20);
        assertFalse(PreferenceHelper.getInstance().isTripRunning());
        // nextStarted returns null when the activity never starts, so this equality checks that
        // the sync steps were actually opened.
        assertEquals(SyncStepperActivity.class.getName(), nextStarted(SyncStepperActivity.class));
    }

    @Test
    public void theDriverClosesTheEndSheetWhileItsReasonsCannotLoad() throws Exception {
        RunningTrip.start(601);
        BusMapRoute screen = TripScreen.open().get();
        // The host goes offline before the sheet opens, so loading the end reasons fails and the
        // app shows the cannot-connect toast.
        host.goOffline();
        screen.findViewById(R.id.endRideActionBarTv).performClick();
        TripScreen.sheet(screen, "SubmitTollSlipBottomFragment");
        StandInHost.waitUntil(() -> screen.getString(R.string.not_able_to_connect_server).equals(ShadowToast.getTextOfLatestToast()), 20);
        // Back closes the sheet before the app looks at the reasons again; the trip screen stays
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SubmitTollSlipBottomFragment")).getDialog().cancel();
        // Runs the main looper for a second so the cancel and the fragment removal take effect
        // before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SubmitTollSlipBottomFragment"));
        // Closing the sheet leaves the trip running and does not end it.
        assertTrue(PreferenceHelper.getInstance().isTripRunning());
    }

    @Test
    public void theDriverHoldsASpotRentalTrip() throws Exception {
        // Trip 643 is started with a different login. Its screen shows the hold button used below.
        long tripId = Long.parseLong(RunningTrip.start(643, "9000000002", "suresh@123"));
        BusMapRoute screen = TripScreen.open().get();
        screen.findViewById(R.id.bt_hold).performClick();
        View sheet = TripScreen.sheet(screen, "SubmitTollSlipBottomFragment");
        assertEquals(screen.getString(R.string.do_you_want_to_hold), TripScreen.text(sheet, R.id.conformation_msg_tv));
        // The hold confirmation uses the same sheet, but it has no bill-slip link.
        assertFalse(sheet.findViewById(R.id.add_bill_tv).isShown());
        sheet.findViewById(R.id.btn_end_ride).performClick();

        StandInHost.waitUntil(() -> "HOLD".equals(host.servers().state().trip(tripId).status()), 20);
        assertFalse(PreferenceHelper.getInstance().isTripRunning());
        // A held trip returns to the duties screen, not to the sync steps that follow a trip that
        // has ended.
        assertEquals(DutiesTodoActivity.class.getName(), nextStarted(DutiesTodoActivity.class));
    }

    @Test
    public void aTripAtItsDestinationEndsItselfUnlessTheDriverCancels() throws Exception {
        long tripId = Long.parseLong(RunningTrip.start(621));
        TripScreen.open();
        DeviceLocation.startRequestedTracking(20);
        // The first fix sets the bus at the start. The three stops that follow end at the office,
        // where the countdown begins.
        DeviceLocation.fix(12.9121, 77.6446);
        // through the pick-ups to the office: the end countdown starts there (3 minutes)
        for (double[] stop : new double[][]{{12.9352, 77.6245}, {12.9304, 77.6784}, {12.9864, 77.7317}})
            TripScreen.driveTo(stop, () -> true);
        // The countdown service was requested by the app. startRequested creates it and delivers
        // its start so that it posts its notification.
        EndRideNotificationService countdown = startRequested(EndRideNotificationService.class);
        Notification shown = notification(102);

        // "View map" opens the app; "Cancel" stops the countdown and the trip goes on
        shown.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(SplashScreen.class.getName(), nextStarted(SplashScreen.class));
        shown.actions[2].actionIntent.send();
        // Four minutes is past the three-minute countdown. The trip is still running and
        // notification 102 is gone, which shows the cancel took effect.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertTrue(PreferenceHelper.getInstance().isTripRunning());
        assertEquals(null, notification(102));

        // the admin ends the trip: the 30 s countdown ends it by itself
        FollowTripTest.push("NotificationType", "AdhocEndRide", "TripId", String.valueOf(tripId), "AcknId", "77",
                "NotificationTitle", "Trip end", "NotificationMessage", "Please end the trip");
        startRequested(EndRideNotificationService.class);
        // Thirty-one seconds is past the 30 s admin countdown, so the service ends the trip
        // without any driver action.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        StandInHost.waitUntil(() -> host.servers().state().log(tripId, "TripEndRide").length() == 1, 20);
        JSONObject end = host.servers().state().log(tripId, "TripEndRide").getJSONObject(0);
        assertEquals("1", end.getString("isAutomatic"));
        assertFalse(PreferenceHelper.getInstance().isTripRunning());
    }

    /** The system starts the service the app asked for (startForegroundService) and delivers its start. */
    private static <T extends android.app.Service> T startRequested(Class<T> service) {
        Intent[] requested = new Intent[1];
        // Drains the started-service queue until one intent names the wanted class. Intents for
        // other services are discarded. The one-element array gives the lambda a slot it can write
        // to.
        StandInHost.waitUntil(() -> {
            for (Intent i; requested[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
                if (service.getName().equals(i.getComponent().getClassName())) requested[0] = i;
            return requested[0] != null;
        }, 20);
        // Builds the service with the app's own intent, calls create and then onStartCommand with
        // flags 0 and start id 1, and returns the live instance.
        return Robolectric.buildService(service, requested[0]).create().startCommand(0, 1).get();
    }

    /**
     * Returns the notification posted under this id, or null if none is posted now. The cancel
     * check above relies on that null.
     */
    private static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    /** The class of the next screen the app started of the given kind (skipping others), or null. */
    private static String nextStarted(Class<?> screen) {
        // Intents without a component are skipped like any other kind. The first intent whose
        // class matches stops the loop.
        boolean[] seen = new boolean[1];
        try {
            StandInHost.waitUntil(() -> {
                for (Intent i; !seen[0] && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                    seen[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName());
                return seen[0];
            }, 10);
        } catch (AssertionError notStarted) {
            // waitUntil throws AssertionError when its limit of 10 runs out. That is turned into
            // null, meaning the screen was not started.
            return null;
        }
        return screen.getName();
    }
}
