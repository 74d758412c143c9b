/*
 * Checks the rules the start flow and push handling keep, each test setting the backend's modules
 * and then reading both the app (next activity, dialogs, PreferenceHelper) and the server (trip
 * status, logs). With Driver Alerts on, a new start shows a camera bottom sheet, and the trip runs
 * only after the capture has gone to FaceRecognition; a held duty resumes without a photo. A trip
 * already running on the server is taken up when the duties load. Trip pushes act only for the
 * current trip and when freshly stamped, and a saved but unsent trip sheet holds back a forced
 * logout. The ArogyaSetu module blocks the battery prompt until its package is installed.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.PendingPlansActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.TripDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Services.EndRideNotificationService;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.backend.FleetState;

/** The rules the duty jobs rest on: face photo before a start, taking up a server-side running trip, push guards, the required app. */
@RunWith(RobolectricTestRunner.class)
public class DutyRulesTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void withDriverAlertsANewStartTakesTheFacePhotoFirst() throws Exception {
        FleetState server = host.servers().state();
        // The module is switched on before open, so the login and the duties screen read it.
        server.setModule("Driver Alerts", true);
        DutiesTodoActivity duties = Duties.open().get();
        // the sheet of another duty, closed without a photo, starts nothing
        StartTripTest.start(duties, "Morning shift pickup (South)");
        Duties.confirm();
        // The sheet is cancelled instead of captured; the short wait lets the cancel settle before
        // the next start.
        ShadowDialog.getLatestDialog().cancel();
        StandInHost.waitUntil(() -> true, 1);
        StartTripTest.start(duties, "Route 7 Morning");
        Duties.confirm();
        // The latest dialog after the confirm is the camera sheet, and the trip is still
        // SCHEDULED, so the photo gates the start.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog); // the camera sheet, on the front camera's preview
        assertEquals("SCHEDULED", server.tripOfPlan(601).status());

        // the photo the capture button takes goes to FaceRecognition, then the trip starts
        sheet.findViewById(R.id.camera_capture_button).performClick();
        // next[0] holds the intent the lambda polled, for the checks after the wait.
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(duties).getNextStartedActivity()) != null, 30);
        assertFalse(sheet.isShowing());
        assertEquals(BusMapRoute.class.getName(), next[0].getComponent().getClassName());
        // The device log for 101 on the server must show the FaceRecognition call the capture
        // made.
        assertTrue(server.deviceLog(101).toString().contains("FaceRecognition"));
        assertEquals("RUNNING", server.tripOfPlan(601).status());
        // Plan 621, whose sheet was cancelled, stays unstarted.
        assertEquals("SCHEDULED", server.tripOfPlan(621).status());

        // a photo the server does not verify (here one that is no image) is answered no
        File notAFace = File.createTempFile("face", ".jpg");
        Files.write(notAFace.toPath(), "no face here".getBytes(StandardCharsets.UTF_8));
        Object[] verified = new Object[1];
        new FileUploader().verifyFace(notAFace, answer -> verified[0] = answer);
        StandInHost.waitUntil(() -> verified[0] != null, 30);
        // The server's answer arrives as Boolean.FALSE.
        assertEquals(Boolean.FALSE, verified[0]);
    }

    @Test
    public void aHeldDutyResumesWithoutAPhoto() throws Exception {
        FleetState server = host.servers().state();
        server.setModule("Driver Alerts", true);
        Duties.device();
        Intent home = StandInHost.logIn();
        long held = server.tripOfPlan(621).id;
        // The console holds trip 621 before the duties screen opens, so the screen loads with it
        // on tab 2.
        Duties.console(host, "HoldOrUnHoldTrip", "TripId", held, "HoldType", "1");
        DutiesTodoActivity duties = Duties.launch(home).get();
        Duties.select(duties, 2);
        StartTripTest.start(duties, "Morning shift pickup (South)");
        Duties.confirm(); // "resume trip?"
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(duties).getNextStartedActivity()) != null, 30);
        // Driver Alerts is on, yet no bottom sheet appeared: resuming skips the photo.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertEquals(BusMapRoute.class.getName(), next[0].getComponent().getClassName());
        assertEquals("RUNNING", server.trip(held).status());
        // The app stores the resumed trip's id as a string.
        assertEquals(String.valueOf(held), PreferenceHelper.getInstance().getCurrentTripId());
    }

    @Test
    public void aTripRunningOnTheServerIsTakenUpWhenTheDutiesLoad() throws Exception {
        FleetState server = host.servers().state();
        Duties.device();
        Intent home = StandInHost.logIn();
        // started on this phone before the app's data was lost
        Duties.console(host, "TripStart", "PlanId", "601");
        // setup is used directly rather than Duties.launch, because launch waits for both lists
        // and a badge, while this screen goes straight on to BusMapRoute.
        DutiesTodoActivity duties = Robolectric.buildActivity(DutiesTodoActivity.class, home).setup().get();
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(duties).getNextStartedActivity()) != null
                && BusMapRoute.class.getName().equals(next[0].getComponent().getClassName()), 30);
        assertTrue(duties.isFinishing());
        assertEquals(String.valueOf(server.tripOfPlan(601).id), PreferenceHelper.getInstance().getCurrentTripId());
    }

    @Test
    public void tripPushesActOnlyOnTheRunningTripAndWhileFresh() throws Exception {
        FleetState server = host.servers().state();
        Application app = RuntimeEnvironment.getApplication();
        DutiesTodoActivity duties = Duties.open().get();
        // No module is switched on here, and after the confirm the test waits only for the next
        // screen.
        StartTripTest.start(duties, "Route 7 Morning");
        Duties.confirm();
        StandInHost.waitUntil(() -> shadowOf(duties).getNextStartedActivity() != null, 20);
        String trip = PreferenceHelper.getInstance().getCurrentTripId();
        // old is stamped 10 × 60,000 = 600,000 ms (ten minutes) before now.
        String now = String.valueOf(System.currentTimeMillis()), old = String.valueOf(System.currentTimeMillis() - 10 * 60_000L);

        // Both pushes must be ignored: the edit is ten minutes old, and the end-ride names trip
        // 90999 rather than the running one. Neither a notification under 112 nor a
        // TripAcknowledgement log entry appears.
        Duties.push("NotificationType", "SPOTRENTALEDIT", "NotificationTitle", "Plan modified", "NotificationMessage", "m", "CorrespondingId", "641", "NotificationTime", old);
        Duties.push("NotificationType", "AdhocEndRide", "TripId", "90999", "AcknId", "551", "NotificationTime", now);
        StandInHost.waitUntil(() -> true, 2);
        assertNull(Duties.notification(112));
        assertEquals(0, server.log(Long.parseLong(trip), "TripAcknowledgement").length());

        // The same edit with a fresh stamp is posted; its tap opens PendingPlansActivity, and the
        // app stores the CorrespondingId 641 as the changed plan.
        Duties.push("NotificationType", "SPOTRENTALEDIT", "NotificationTitle", "Plan modified", "NotificationMessage", "m", "CorrespondingId", "641", "NotificationTime", now);
        StandInHost.waitUntil(() -> Duties.notification(112) != null, 10);
        assertEquals(PendingPlansActivity.class.getName(), Duties.tap(Duties.notification(112)).getComponent().getClassName());
        assertEquals("641", PreferenceHelper.getInstance().getPlanChangedDetails());

        // An end-ride push for the running trip is acknowledged on the server with its AcknId 552.
        Duties.push("NotificationType", "AdhocEndRide", "TripId", trip, "AcknId", "552", "NotificationTime", now);
        StandInHost.waitUntil(() -> server.log(Long.parseLong(trip), "TripAcknowledgement").length() == 1, 10);
        assertEquals("552", server.log(Long.parseLong(trip), "TripAcknowledgement").getJSONObject(0).getString("AcknowledgeId"));
        boolean[] timer = new boolean[1]; // the count-down to the automatic end starts
        StandInHost.waitUntil(() -> {
            // Each call takes one started service off the queue, so the loop drains them all and
            // |= keeps the flag once EndRideNotificationService has been seen.
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; )
                timer[0] |= EndRideNotificationService.class.getName().equals(s.getComponent().getClassName());
            return timer[0];
        }, 10);

        // a forced logout waits while a trip's sheet is not on the server
        TripDetailsDBHelper.getTripDetailsDBHelper().saveTripDetails("90002", "{\"tripId\":\"90002\"}", "no");
        Duties.push("NotificationType", "FORCE_LOGOUT");
        StandInHost.waitUntil(() -> true, 2);
        // The same push logged the driver out in DutyPushTest; here the saved trip sheet keeps the
        // session.
        assertTrue(PreferenceHelper.getInstance().isLoggedIn());
    }

    @Test
    public void aMissingRequiredAppBlocksTheOtherChecks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The module is switched on before the login, so the first duties screen checks for the
        // app.
        host.servers().state().setModule("ArogyaSetu", true);
        DutiesTodoActivity duties = Robolectric.buildActivity(DutiesTodoActivity.class, StandInHost.logIn()).setup().get();
        // The blocking dialog shows the install text, and the battery check (device() was not
        // called here) is not reached.
        StandInHost.waitUntil(() -> Duties.dialog().contains(app.getString(R.string.install)), 10);
        assertNull(shadowOf(duties).getNextStartedActivity()); // no battery prompt behind it

        PackageInfo aarogya = new PackageInfo();
        aarogya.packageName = "nic.goi.aarogyasetu";
        // The package is registered with the shadow package manager, and a new duties screen is
        // built from a plain intent, since the driver is still logged in.
        shadowOf(app.getPackageManager()).installPackage(aarogya);
        DutiesTodoActivity again = Robolectric.buildActivity(DutiesTodoActivity.class, new Intent(app, DutiesTodoActivity.class)).setup().get();
        Intent[] asked = new Intent[1];
        StandInHost.waitUntil(() -> (asked[0] = shadowOf(again).getNextStartedActivity()) != null, 10);
        // With the app present, the next check runs: the app was never made exempt, so it asks to
        // ignore battery optimisations.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked[0].getAction());
        assertFalse(Duties.dialog().contains(app.getString(R.string.install)));
    }
}
