package com.bratador.DriverTraceSchoolBus.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesModel;

import kotlin.Pair;

import org.robolectric.RuntimeEnvironment;

/**
 * A running trip set up the app's way against the stand-in backend: the seeded driver logs in, the
 * duty is started as the duties list starts it (DriverDuties, DutyDetailsV2,
 * RouteStartManager.startRide) and the trip's configuration, employees and stops are loaded as the
 * running-trip screen loads them (RouteStartManager.checkForUpdatedEmpAndTripConfig).
 */
public final class RunningTrip {
    private RunningTrip() {
    }

    /** Logs the seeded driver in and starts today's trip of the plan; returns the trip id. */
    public static String start(long planId) {
        return start(planId, StandInHost.DRIVER_PHONE, StandInHost.DRIVER_PASSWORD);
    }

    /** Logs a seeded driver in and starts today's trip of the plan; returns the trip id. */
    public static String start(long planId, String phone, String password) {
        StandInHost.logIn(phone, password);
        DriverSchedulesManager schedules = DriverSchedulesManager.getDriverSchedulesManager();
        Object[] reply = new Object[1];
        schedules.getDriverSchedules(null, r -> reply[0] = r);
        StandInHost.waitUntil(() -> reply[0] != null, 20);
        DutiesAssingedHoldModel duty = null;
        DutiesModel duties = (DutiesModel) SessionManager.RetrieveData("driver_duties");
        for (DutiesAssingedHoldModel d : duties.getResObj().getDutiesAssinged()) {
            if (String.valueOf(planId).equals(d.getPlanId())) duty = d;
        }
        assertNotNull("no duty of plan " + planId, duty);

        DutiesAssingedHoldModel chosen = duty;
        Object[] details = new Object[1];
        schedules.getDutiesDetails(chosen, r -> details[0] = r);
        StandInHost.waitUntil(() -> details[0] != null, 20);
        Route route = schedules.getRouteDate(chosen, details[0].toString());
        assertNotNull(route);

        PreferenceHelper pref = PreferenceHelper.getInstance();
        RouteStartManager.getRouteStartManager(r -> { }, null).startRide(route, chosen);
        StandInHost.waitUntil(pref::isTripRunning, 20);
        // the app opens the running-trip screen; the screens a test opens next start from here
        Intent opened;
        boolean mapOpened = false;
        while ((opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            mapOpened |= BusMapRoute.class.getName().equals(opened.getComponent().getClassName());
        }
        assertTrue("the running-trip screen did not open", mapOpened);

        Object[] loaded = new Object[1];
        RouteStartManager.getRouteStartManager(r -> loaded[0] = r, null).checkForUpdatedEmpAndTripConfig();
        StandInHost.waitUntil(() -> loaded[0] != null, 20);
        assertEquals(true, ((Pair<?, ?>) loaded[0]).getFirst());
        assertTrue(pref.isUpdatedTripConfigService());
        return pref.getCurrentTripId();
    }
}
