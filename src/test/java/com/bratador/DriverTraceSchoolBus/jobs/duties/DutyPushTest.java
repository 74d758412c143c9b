/*
 * Delivers FCM-style pushes to FcmNotificationService while the duties screen is open, and checks
 * their effects. A DUTYASSIGNED push reloads the duty count and posts a notification. A
 * DUTYACCEPTANCE push posts one whose tap opens DutiesTodoActivity with the acceptance id.
 * FORCE_LOGOUT sends the app to DriverLogin and makes the server refuse the old token. The order
 * matters: the console accept must come before the DUTYASSIGNED push so the reloaded list has six
 * duties, and the final push is sent only after the logout.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.FleetState;

/** Duty and plan pushes — a new duty, a duty to accept, and the forced logout. */
@RunWith(RobolectricTestRunner.class)
public class DutyPushTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void dutyPushesNotifyAndRefreshAndForcedLogoutEndsTheSession() throws Exception {
        FleetState server = host.servers().state();
        // open logs in and waits until both lists are loaded and tab 0 shows a nonzero badge.
        DutiesTodoActivity duties = Duties.open().get();

        // the spot rental accepted at the console comes in as a new duty
        Duties.console(host, "DriverActionOnDutyAssign", "AcceptanceId", server.tripOfPlan(642).acceptanceId(), "Status", "1");
        // Push data alternates key and value; TripTypeObj travels as a JSON string inside a plain
        // extra.
        Duties.push("NotificationType", "DUTYASSIGNED", "NotificationTitle", "New duty", "NotificationMessage", "Spot rental: Globex HSR visit",
                "TripType", "3", "Direction", "1", "TripTypeObj", "{\"CabType\":\"3\",\"SubType\":\"4\"}");
        // Tab 1 goes from the seeded five duties to six, the spot rental accepted at the console.
        StandInHost.waitUntil(() -> Duties.badge(duties, 1) == 6, 20);
        Notification assigned = Duties.notification(3);
        assertEquals("New duty", assigned.extras.getString(Notification.EXTRA_TITLE));
        // The notification's tap intent carries the push's TripType value as
        // NOTIFICATION_TRIP_TYPE.
        assertEquals("3", Duties.tap(assigned).getStringExtra("NOTIFICATION_TRIP_TYPE"));

        // Extras are strings, so plan 641's acceptance id is sent through String.valueOf and
        // compared the same way.
        long airport = server.tripOfPlan(641).acceptanceId();
        Duties.push("NotificationType", "DUTYACCEPTANCE", "NotificationTitle", "Duty to accept", "NotificationMessage", "Spot rental: Globex airport drop",
                "AcceptanceId", String.valueOf(airport), "ScheduleId", "641");
        StandInHost.waitUntil(() -> Duties.notification(101) != null, 10);
        Intent answer = Duties.tap(Duties.notification(101));
        assertEquals(DutiesTodoActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals(String.valueOf(airport), answer.getStringExtra("acceptanceId"));

        // The token is read before the logout so consoleAs can try it again afterwards.
        String session = PreferenceHelper.getInstance().getAccessToken();
        Duties.push("NotificationType", "FORCE_LOGOUT");
        Intent[] next = new Intent[1];
        // next[0] holds the intent the lambda polled; each poll takes one started activity, and
        // the wait ends only when the one taken is DriverLogin.
        StandInHost.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && DriverLogin.class.getName().equals(next[0].getComponent().getClassName()), 20);
        assertFalse(PreferenceHelper.getInstance().isLoggedIn());
        // assertSame expects exactly the FleetState.UNAUTHORIZED object, the server's answer to a
        // token it no longer accepts.
        assertSame(FleetState.UNAUTHORIZED, Duties.consoleAs(host, session, "DriverDuties", "DriverId", "101"));

        // logged out, the phone ignores the company's pushes
        Duties.push("NotificationType", "PlanCancelled", "NotificationTitle", "Plan cancelled", "NotificationMessage", "Route 7 Evening");
        // An absence cannot be waited for, so this only lets queued work run for a bounded time
        // before the check.
        StandInHost.waitUntil(() -> true, 2);
        assertNull(Duties.notification(110));
    }
}
