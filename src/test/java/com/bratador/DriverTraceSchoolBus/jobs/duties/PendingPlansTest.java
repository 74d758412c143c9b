/*
 * Checks where an upcoming-trip push leads before and during a running trip, and how the upcoming
 * plans are shown then. Before any trip, tapping the notification opens the duties activity. After
 * Route 7 Morning is started and the duties activity destroyed, the same push opens
 * PendingPlansActivity, whose four plans show no start button. PendingTripActivity then lists its
 * sections, and calling a passenger from an expanded plan dials the same string the plan-detail
 * screen uses.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.PendingPlansActivity;
import com.bratador.DriverTraceSchoolBus.Activity.PendingTripActivity;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The upcoming plans while a trip runs — from a push (PendingPlansActivity) and the pending-trip list. */
@RunWith(RobolectricTestRunner.class)
public class PendingPlansTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void pushDuringATripShowsTheUpcomingPlansReadOnly() {
        // The controller is kept, not only the activity, so the test can later drive it through
        // pause, stop and destroy.
        ActivityController<DutiesTodoActivity> home = Duties.open();
        DutiesTodoActivity duties = home.get();
        // before any trip runs, a plan push leads to the duties home
        Duties.push("NotificationType", "UPCOMINGTRIP", "NotificationTitle", "Upcoming trip", "NotificationMessage", "Route 7 Evening at 6 pm");
        // The push is handled asynchronously, so the notification looked up with 101 is polled
        // until it exists.
        StandInHost.waitUntil(() -> Duties.notification(101) != null, 10);
        assertEquals(DutiesTodoActivity.class.getName(), Duties.tap(Duties.notification(101)).getComponent().getClassName());

        // start waits for the card, expands it and taps its start button; confirm then accepts the
        // start question.
        StartTripTest.start(duties, "Route 7 Morning");
        Duties.confirm();
        StandInHost.waitUntil(() -> shadowOf(duties).getNextStartedActivity() != null, 20);
        // the duties screen closes once the trip starts, as the system then destroys it: its refresh no longer
        // hears plan pushes (a refresh's DriverDuties in flight would keep the upcoming list's own from going out)
        assertTrue(duties.isFinishing());
        // Finishing alone leaves the activity alive. Driving the controller to destroy is what
        // keeps its refresh from reacting to the next push.
        home.pause().stop().destroy();
        Duties.push("NotificationType", "UPCOMINGTRIP", "NotificationTitle", "Upcoming trip", "NotificationMessage", "Route 7 Evening at 6 pm");
        // The target is re-read until it changes, because the notification under the same lookup
        // may still point at the duties activity from the earlier push.
        StandInHost.waitUntil(() -> PendingPlansActivity.class.getName().equals(Duties.tap(Duties.notification(101)).getComponent().getClassName()), 10);

        PendingPlansActivity upcoming = Robolectric.buildActivity(PendingPlansActivity.class, Duties.tap(Duties.notification(101))).setup().get();
        // Four rows are awaited because the list fills only after it loads.
        StandInHost.waitUntil(() -> Duties.rows(upcoming, R.id.duties_rv).size() == 4, 20);
        View evening = Duties.card(upcoming, R.id.duties_rv, R.id.plan_name_tv, "Route 7 Evening");
        evening.findViewById(R.id.expand).performClick();
        // The card is looked up again after expanding, since the click may rebind the row and
        // leave the earlier view stale.
        assertEquals(View.GONE, Duties.card(upcoming, R.id.duties_rv, R.id.plan_name_tv, "Route 7 Evening").findViewById(R.id.buttonstart).getVisibility());

        PendingTripActivity pending = Robolectric.buildActivity(PendingTripActivity.class).setup().get();
        // shown throws an AssertionError while the text is absent, so the error is caught and
        // turned into false to keep polling.
        StandInHost.waitUntil(() -> { try { return Duties.shown(pending, "Shift To Office") != null; } catch (AssertionError e) { return false; } }, 20);
        Duties.shown(pending, "Schedule From Office");
        // The plan's row is expanded first; only then can the passenger row and its call button be
        // found.
        Duties.around(Duties.shown(pending, "Morning shift pickup (South)"), R.id.img_btn_expand).performClick();
        Duties.around(Duties.shown(pending, "Sneha Patil"), R.id.imageButton_call).performClick();
        Intent call = shadowOf(pending).getNextStartedActivity();
        // The dialled string equals the one PlanDetailTest expects for the same passenger, so both
        // screens build the call alike.
        assertEquals("+910000000000,3,112" + "0000000621" + "0000000505" + "#", call.getData().getSchemeSpecificPart());
    }
}
