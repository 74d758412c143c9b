package com.bratador.DriverTraceSchoolBus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;

import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusMapRouteTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** The running trip's map draws the route through the plan's stops; the bus marker and the camera follow the GPS. */
    @Test
    public void mapShowsTheRouteAndTheBusFollowsTheFixes() {
        RunningTrip.start(601);
        BusMapRoute screen = Robolectric.buildActivity(BusMapRoute.class, new Intent()).setup().get();
        DeviceLocation.startRequestedTracking(20);
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.trip_map)).getMapAsync(m -> ready[0] = m);
        StandInHost.waitUntil(() -> ready[0] != null, 10);
        GoogleMap map = ready[0];

        // Route 7 Morning: Indiranagar 100ft Road, Domlur Flyover, Marathahalli Bridge, then Acme Tech Park
        List<LatLng> route = Arrays.asList(new LatLng(12.9719, 77.6412), new LatLng(12.961, 77.6387),
                new LatLng(12.9569, 77.7011), new LatLng(12.9864, 77.7317));
        assertTrue(map.getPolylines().stream().anyMatch(line -> line.getPoints().equals(route)));

        // the bus leaves the first stop southwards, about 55 m a fix
        LatLng first = at(DeviceLocation.fix(12.9719, 77.6412));
        StandInHost.waitUntil(() -> bus(map) != null && first.equals(bus(map).getPosition()), 10);
        LatLng last = null;
        for (int i = 1; i <= 4; i++) {
            last = at(DeviceLocation.fix(12.9719 - 0.0005 * i, 77.6412 - 0.0001 * i));
        }
        LatLng now = last;
        StandInHost.waitUntil(() -> now.equals(bus(map).getPosition()), 10);
        assertEquals(now, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
    }

    private static LatLng at(Location fix) {
        return new LatLng(fix.getLatitude(), fix.getLongitude());
    }

    private static Marker bus(GoogleMap map) {
        return map.getMarkers().stream().filter(m -> "Bus Point".equals(m.getTitle())).findFirst().orElse(null);
    }
}
