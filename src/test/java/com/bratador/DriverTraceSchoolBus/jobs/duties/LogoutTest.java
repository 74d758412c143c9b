/*
 * Drives the drawer's log-out button through two states of one session. With a trip saved locally
 * but not yet on the server, log-out shows the pending-sync message; confirming opens the
 * pending-trip fragment inside the duties activity's navigation host, and pressing back returns to
 * the duties list. A forced-sync push then empties the pending summary and places the trip sheet
 * on the server. After that, log-out shows the ordinary logout question and opens the login
 * screen. It also clears the logged-in flag and leaves the old access token rejected by the
 * server.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.Pending.PendingTripDataFragment;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.TripDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.FleetState;

/** Log out from the drawer — refused while a trip's data is not on the server, then done. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void logoutWaitsForUnsyncedTripsThenEndsTheSession() throws Exception {
        FleetState server = host.servers().state();
        // The trip id is taken from the server's trip for plan 602, so the locally saved record
        // matches a trip the server knows and its sheet can be looked up by the same id later.
        String trip = String.valueOf(server.tripOfPlan(602).id);
        DutiesTodoActivity duties = Duties.open().get();
        // a trip ended on this phone whose sheet is not on the server yet
        TripDetailsDBHelper.getTripDetailsDBHelper().saveTripDetails(trip, new JSONObject().put("tripId", trip)
                .put("startTime", "2026-01-05T17:30:00").put("endTime", "2026-01-05T18:40:00").put("distanceTravelled", "19100")
                .put("lstPresentEmployeeDtls", new JSONArray()).put("lstAbsentEmployeeDtls", new JSONArray())
                .put("isSpotRental", false).put("isTripOnHold", false).toString(), "no");

        duties.findViewById(R.id.logoutb).performClick();
        // Because of the unsynced trip saved above, log-out answers with the pending-sync message
        // instead of the logout question checked at the end.
        assertTrue(Duties.dialog().contains(duties.getString(R.string.pending_sync_message)));
        Duties.confirm(); // "Sync data"
        // The visible screen is the primary navigation fragment of the nav host's child manager,
        // because the pending list is a destination inside the duties activity, not a separate
        // activity.
        Fragment shown = duties.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_duties_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof PendingTripDataFragment);
        // shown throws an AssertionError when the text is absent, so this line fails unless the
        // saved trip id is listed.
        Duties.shown(duties, trip);
        // Back leads to the duties list again, not to the question whether to leave the app
        duties.onBackPressed();
        // Idling the main looper runs the back handling and any dialog it posts before the dialog
        // text is read.
        ShadowLooper.idleMainLooper();
        assertFalse("Back asks to leave the app", Duties.dialog().contains(duties.getString(R.string.exit_from_afm_driver)));
        assertTrue("the duties list is not shown", Duties.rows(duties, R.id.duties_rv).size() > 0);

        // the company forces a sync: the sheet reaches the server, nothing is pending any more
        Duties.push("NotificationType", "FORCE_SYNC");
        // The sync runs asynchronously, so the empty pending summary is polled with a limit of 20
        // rather than checked once.
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty(), 20);
        assertNotNull(server.sheet(Long.parseLong(trip)));

        // The access token is kept before logging out so it can be replayed against the server
        // afterwards.
        String session = PreferenceHelper.getInstance().getAccessToken();
        duties.findViewById(R.id.logoutb).performClick();
        assertTrue(Duties.dialog().contains(duties.getString(R.string.logout_massege)));
        Duties.confirm();
        // A one-element array lets the lambda store the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(duties).getNextStartedActivity()) != null, 20);
        assertEquals(DriverLogin.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.getInstance().isDriverLoggedIn());
        // A DriverDuties call for driver 101 with the old token must now be answered UNAUTHORIZED.
        // This shows that log-out ended the session on the server and not only in the local flag.
        assertSame(FleetState.UNAUTHORIZED, Duties.consoleAs(host, session, "DriverDuties", "DriverId", "101"));
    }
}
