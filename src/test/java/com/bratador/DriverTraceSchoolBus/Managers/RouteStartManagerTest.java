package com.bratador.DriverTraceSchoolBus.Managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.FleetState;

@RunWith(RobolectricTestRunner.class)
public class RouteStartManagerTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void tripTypeChecksFollowTheRunningTripsType() {
        // For each type every check is asserted both ways, and type is the failure message. For
        // example, "5" must make isShuttle and isScheduleShuttle true and the other three false.
        for (String type : new String[]{"1", "2", "3", "5"}) {
            PreferenceHelper.getInstance().putTripType(type);
            assertEquals(type, type.equals("1"), RouteStartManager.isSchedule());
            assertEquals(type, type.equals("2"), RouteStartManager.isShiftRoaster());
            assertEquals(type, type.equals("3"), RouteStartManager.isRunningAdhocTrip());
            assertEquals(type, type.equals("5"), RouteStartManager.isShuttle());
            assertEquals(type, type.equals("1") || type.equals("5"), RouteStartManager.isScheduleShuttle());
        }
    }

    /**
     * A trip the server reports running (started on another phone) is taken up here once, from its duty details;
     * restored from the local ride when its id is lost; and not taken up again once ended here, end unsynced.
     */
    @Test
    public void aTripRunningOnTheServerIsTakenUpOnceAndNotAfterItsLocalEnd() {
        StandInHost.logIn();
        FleetState state = host.servers().state();
        // Kept as text because getCurrentTripId and the local ride's getTripId are compared
        // against it.
        String tripId = "" + state.tripOfPlan(601).id;
        // Starts the trip on the server only, as another phone would. The RUNNING check confirms
        // the server side before the phone is involved.
        StandInHost.post(903, Map.of("url", "TripStart", "PlanId", "601", "Latitude", "12.97", "Longitude", "77.59"));
        assertEquals("RUNNING", state.trip(Long.parseLong(tripId)).status());
        PreferenceHelper pref = PreferenceHelper.getInstance();
        // Drops screens opened earlier, so openedScreens below sees only what the duty fetches
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        fetchDuties();
        // The take-up finishes after the fetch callback returns, so the running flag is polled.
        StandInHost.waitUntil(pref::isTripRunning, 20);
        assertEquals(tripId, pref.getCurrentTripId());
        assertTrue(RouteStartManager.isSchedule());
        assertEquals(tripId, RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocally().getTripId());
        assertTrue(openedScreens().contains(BusMapRoute.class.getName()));

        fetchDuties(); // reported again while it runs here: straight to the running-trip screen
        assertTrue(openedScreens().contains(BusMapRoute.class.getName()));

        pref.putCurrentTripId(null); // the running state cut short: rebuilt from the local ride
        pref.putTripType(null);
        assertTrue(new RouteStartManager().validateLocalDb());
        assertEquals(tripId, pref.getCurrentTripId());
        assertTrue(RouteStartManager.isSchedule());

        // The end is saved locally while the server still has the trip RUNNING, so the next fetch
        // reports it again.
        EndTripProcessor.getEndTripProcessorInstance().saveTripEndDetails(tripId, false);
        pref.setTripRunning(false);
        fetchDuties();
        long end = System.currentTimeMillis() + 3000; // a restart would answer within this
        // The wait stops on an unwanted restart or once the deadline passes, and the assertion
        // below tells which happened.
        StandInHost.waitUntil(() -> pref.isTripRunning() || System.currentTimeMillis() > end, 10);
        assertFalse(pref.isTripRunning());
        // With the ride ended locally, validateLocalDb no longer restores a running trip.
        assertFalse(new RouteStartManager().validateLocalDb());
    }

    private static void fetchDuties() {
        // A one-element array lets the callback set the flag, since locals captured by a lambda
        // must be effectively final.
        boolean[] done = new boolean[1];
        DriverSchedulesManager.getDriverSchedulesManager().getDriverSchedules(null, result -> done[0] = true);
        StandInHost.waitUntil(() -> done[0], 20);
    }

    private static List<String> openedScreens() {
        List<String> screens = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue and a later call sees only activities started since.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            screens.add(i.getComponent().getClassName());
        }
        return screens;
    }
}
