package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The duties home — three tabs with their counts, pull to refresh, the company's module switches. */
@RunWith(RobolectricTestRunner.class)
public class DutiesHomeTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void tabsCountTheDutiesAndPullToRefreshPicksUpChanges() throws Exception {
        Duties.device();
        Intent home = StandInHost.logIn();
        // the admin switches modules after the login: the duties screen fetches them (ModuleDetailsForDriver)
        host.servers().state().setModule("Driver Alerts", true);
        host.servers().state().setModule("AdHocSpotRental", false);
        DutiesTodoActivity duties = Duties.launch(home).get();

        // the seeded driver: 2 spot rentals to answer, 5 duties for today, none held
        assertEquals(2, Duties.badge(duties, 0));
        assertEquals(5, Duties.badge(duties, 1));
        assertEquals(0, Duties.badge(duties, 2));
        View card = Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, "Route 7 Morning");
        // the trip type and its direction stand apart ("Schedule To office"), not run together
        assertTrue(card.findViewById(R.id.trip_type_direction).getLeft() > card.findViewById(R.id.trip_type_tv).getRight());
        assertTrue(PreferenceHelper.getInstance().getDriverAlertStatus());
        assertFalse(PreferenceHelper.getInstance().getSpotRentalEnabledStatus());

        // meanwhile the fleet console holds a duty and a spot rental gets accepted elsewhere
        long heldTrip = host.servers().state().tripOfPlan(621).id;
        Duties.console(host, "HoldOrUnHoldTrip", "TripId", heldTrip, "HoldType", "1");
        Duties.console(host, "DriverActionOnDutyAssign", "AcceptanceId", host.servers().state().tripOfPlan(642).acceptanceId(), "Status", "1");
        pull(duties);
        StandInHost.waitUntil(() -> Duties.badge(duties, 2) == 1 && Duties.badge(duties, 0) == 1, 20);
        assertEquals(5, Duties.badge(duties, 1));
        Duties.select(duties, 2);
        Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, "Morning shift pickup (South)");
        assertEquals("HOLD", host.servers().state().trip(heldTrip).status());
    }

    /** The driver's swipe down on the list. */
    private static void pull(DutiesTodoActivity duties) throws Exception {
        SwipeRefreshLayout swipe = duties.findViewById(R.id.swipeRefreshL);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
