package com.bratador.DriverTraceSchoolBus.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.Managers.StartTrackingJob;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** While a trip runs, the tracking service keeps the trip's path and reports the current location to the server. */
    @Test
    public void fixesAreKeptForTheTripAndSentToTheServer() throws Exception {
        String trip = RunningTrip.start(601);
        StartTrackingJob.startLiveTrackingIfRequired();
        DeviceLocation.startRequestedTracking(20);

        // the first fix is the trip's current location, sent to the server as tracking starts
        DeviceLocation.fix(12.9719, 77.6412);
        StandInHost.waitUntil(() -> host.servers().state().log(Long.parseLong(trip), "AddCurrentLocation").length() == 1, 10);
        JSONObject sent = host.servers().state().log(Long.parseLong(trip), "AddCurrentLocation").getJSONObject(0);
        assertEquals("601", sent.getString("ScheduleId"));
        assertEquals("12.9719", sent.getString("CurrentLatitude"));
        assertEquals("77.6412", sent.getString("CurrentLongitude"));

        // the bus drives on, about 55 m a fix: the trip's path keeps the fixes
        double lat = 0;
        for (int i = 1; i <= 5; i++) {
            lat = DeviceLocation.fix(12.9719 - 0.0005 * i, 77.6412).getLatitude();
        }
        LatLng last = new LatLng(lat, 77.6412);
        StandInHost.waitUntil(() -> last.equals(LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(trip)), 10);
        assertTrue(LocationDBHelper.getLocationDBHelper().getTripPath(trip).size() >= 2);
    }
}
