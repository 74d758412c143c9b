/*
 * Starts duties from the list and checks every place a started trip is recorded. An ad hoc duty
 * started too early only shows a toast and opens nothing. Route 7 Morning, once confirmed, opens
 * BusMapRoute. The server's trip for plan 601 must then match the running flag and current id in
 * preferences, the locally running ride, and a RUNNING status on the server. The start helper is
 * also used by PendingPlansTest.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start a duty from the list; it ends on the running-trip screen, stored here and running on the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTripTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void startedDutyRunsHereAndOnTheServer() {
        DutiesTodoActivity duties = Duties.open().get();
        // too early: the ad hoc duty is active only an hour before its time
        start(duties, "Ad hoc: client visit");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your trip will"));
        // No activity was started, so the refusal stopped before any navigation.
        assertNull(shadowOf(duties).getNextStartedActivity());

        start(duties, "Route 7 Morning");
        Duties.confirm();
        Intent[] next = new Intent[1];
        // The start may go through the server, so the next started activity is polled with a limit
        // of 20.
        StandInHost.waitUntil(() -> (next[0] = shadowOf(duties).getNextStartedActivity()) != null, 20);
        assertEquals(BusMapRoute.class.getName(), next[0].getComponent().getClassName());

        // The server's trip for plan 601 is the reference that the preference, the local database
        // and the server status are all compared against.
        long tripId = host.servers().state().tripOfPlan(601).id;
        PreferenceHelper pref = PreferenceHelper.getInstance();
        assertTrue(pref.isTripRunning());
        assertEquals(String.valueOf(tripId), pref.getCurrentTripId());
        Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocally();
        assertEquals(String.valueOf(tripId), ride.getTripId());
        assertEquals("RUNNING", host.servers().state().trip(tripId).status());
    }

    /** Opens a duty's card and taps its start button. */
    static void start(DutiesTodoActivity duties, String plan) {
        StandInHost.waitUntil(() -> { // a push may be reloading the list
            try { return Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, plan) != null; } catch (AssertionError e) { return false; }
        }, 20);
        // The card is looked up again for each click, because expanding can rebind the row.
        Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, plan).findViewById(R.id.expand).performClick();
        Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, plan).findViewById(R.id.buttonstart).performClick();
        // The condition is already true; the call only lets queued work after the tap run before
        // the caller looks at toasts or dialogs.
        StandInHost.waitUntil(() -> true, 1);
    }
}
