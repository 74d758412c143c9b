package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** The bus enters a stop's geofence: the stop counts as reached and the server tells the stop's employees. */
    @Test
    public void enteringAStopGeofenceMarksTheStopReached() throws Exception {
        long trip = Long.parseLong(RunningTrip.start(601));
        Robolectric.buildActivity(BusMapRoute.class, new Intent()).setup(); // the trip screen sets the stops' geofences
        DeviceLocation.startRequestedTracking(20);

        DeviceLocation.fix(12.9570, 77.7010); // at Marathahalli Bridge, where employee 504 boards
        StandInHost.waitUntil(() -> host.servers().state().log(trip, "VehicleReachedNotifcation").length() == 1, 10);
        JSONObject reached = host.servers().state().log(trip, "VehicleReachedNotifcation").getJSONObject(0);
        assertEquals("504", reached.getString("EmployeeIds"));
        assertEquals("12.9569", reached.getString("Latitude"));
        assertEquals(1, PreferenceHelper.getInstance().getStopCount());
    }
}
