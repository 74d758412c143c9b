/*
 * Drives the accept/decline tab of the duties screen against the FleetState backend held by the
 * StandInHost rule. It captures the detail-screen intents of both spot-rental cards first, then
 * declines one card from the list. It then tries to accept that declined duty from a detail screen
 * opened afterwards, and finally accepts the other duty. Each step is checked through the latest
 * toast, the tab badge, the next started activity and the trip status on the server.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bratador.DriverTraceSchoolBus.Activity.AdhocTripInfoAcceptDeclineActivity;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.FleetState;

/** Accept or decline an assigned spot-rental duty, from the list or from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a driver's phone: the map needs room for its padding
public class AcceptDeclineTest {
    /**
     * The two card titles serve as the lookup key for Duties.card and as the text the accept toast
     * must end with.
     */
    private static final String AIRPORT = "Spot rental: Globex airport drop", HSR = "Spot rental: Globex HSR visit";

    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void declinedDutyLeavesTheListAndAcceptedOneJoinsTheDuties() {
        FleetState server = host.servers().state();
        DutiesTodoActivity duties = Duties.open().get();
        // Tab 0 holds the accept/decline list; select waits until tripAcceptDeclineRv exists, so
        // the row count reads real cards.
        Duties.select(duties, 0);
        assertEquals(2, Duties.rows(duties, R.id.tripAcceptDeclineRv).size());

        // Both intents are taken before anything is declined, because the declined card leaves the
        // list (the badge drops from 2 to 1) and its details button could no longer be clicked.
        Intent hsrDetails = details(duties, HSR), airportDetails = details(duties, AIRPORT);
        Duties.card(duties, R.id.tripAcceptDeclineRv, R.id.planNameTv, HSR).findViewById(R.id.declineTripBtn).performClick();
        Duties.confirm();
        StandInHost.waitUntil(() -> "Duty declined".equals(ShadowToast.getTextOfLatestToast()), 20);
        StandInHost.waitUntil(() -> Duties.badge(duties, 0) == 1, 20);
        // Plan 642 is the HSR card, so its trip on the server must now read DECLINED.
        assertEquals("DECLINED", server.tripOfPlan(642).status());

        // a detail screen still open on the declined duty: the server refuses, the screen stays
        AdhocTripInfoAcceptDeclineActivity stale = Duties.onMap(AdhocTripInfoAcceptDeclineActivity.class, hsrDetails);
        stale.findViewById(R.id.acceptBtn).performClick();
        Duties.confirm();
        // answered waits until the progress dialog has closed, so the checks below run only after
        // the server's refusal has been handled.
        Duties.answered();
        assertFalse(stale.isFinishing());
        assertNull(shadowOf(stale).getNextStartedActivity());
        assertEquals("DECLINED", server.tripOfPlan(642).status());

        AdhocTripInfoAcceptDeclineActivity airport = Duties.onMap(AdhocTripInfoAcceptDeclineActivity.class, airportDetails);
        airport.findViewById(R.id.acceptBtn).performClick();
        Duties.confirm();
        // The accept toast carries the plan name after "Duty accepted: ".
        StandInHost.waitUntil(() -> ("Duty accepted: " + AIRPORT).equals(ShadowToast.getTextOfLatestToast()), 20);
        assertTrue(airport.isFinishing());
        // Accepting leads back to DutiesTodoActivity, and the accepted spot rental (plan 641)
        // becomes a SCHEDULED trip on the server.
        assertEquals(DutiesTodoActivity.class.getName(), shadowOf(airport).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SCHEDULED", server.tripOfPlan(641).status());
    }

    /** Taps "details" on a card of the accept/decline tab; returns the screen it opens. */
    private static Intent details(DutiesTodoActivity duties, String plan) {
        View card = Duties.card(duties, R.id.tripAcceptDeclineRv, R.id.planNameTv, plan);
        card.findViewById(R.id.details_button).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // one its own click started; the planName check ties that intent to the card.
        Intent i = shadowOf(duties).getNextStartedActivity();
        assertEquals(plan, i.getStringExtra("planName"));
        return i;
    }
}
