package com.bratador.DriverTraceSchoolBus.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.bratador.DriverTraceSchoolBus.Services.LocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The phone's GPS as a test drives it. The fused-location and geofencing stand-ins (stubs/) hand the app's requests
 * on to the platform LocationManager, so fixes are reported there (Robolectric's ShadowLocationManager), each a few
 * seconds after the last, as a moving phone reports them.
 */
public final class DeviceLocation {
    /** The last fix on the bus's track (a glitch is not), in this test's app. */
    private static Location track;
    private static Application trackApp;

    private DeviceLocation() {
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The system starts the LocationService the app asked for (startForegroundService), and the service's location
     * request reaches the GPS.
     */
    public static LocationService startRequestedTracking(long seconds) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] requested = new Intent[1];
        StandInHost.waitUntil(() -> {
            for (Intent i; requested[0] == null && (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (LocationService.class.getName().equals(i.getComponent().getClassName())) requested[0] = i;
            }
            return requested[0] != null;
        }, seconds);
        LocationService service = Robolectric.buildService(LocationService.class, requested[0]).create().startCommand(0, 1).get();
        StandInHost.waitUntil(() -> !shadowOf(manager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(), 20);
        long settled = System.currentTimeMillis() + 1000; // the service sets up tracking on a background thread
        StandInHost.waitUntil(() -> System.currentTimeMillis() > settled, 5);
        return service;
    }

    /**
     * Five seconds on, the GPS reports a fix at latitude, longitude (8 m accuracy), with the bus's speed over the
     * move from the last fix on its track, as a GPS fix carries it.
     */
    public static Location fix(double latitude, double longitude) {
        return fix(latitude, longitude, 8f);
    }

    /** As {@link #fix(double, double)}, of the given accuracy in metres. */
    public static Location fix(double latitude, double longitude, float accuracy) {
        Location fix = report(LocationManager.GPS_PROVIDER, latitude, longitude, accuracy, true);
        track = fix;
        return fix;
    }

    /** Five seconds on, the network provider reports a fix (coarse, 25 m, and with no speed of its own). */
    public static Location network(double latitude, double longitude) {
        return report(LocationManager.NETWORK_PROVIDER, latitude, longitude, 25f, false);
    }

    /** Five seconds on, the GPS reports a fix off the bus's track (a multipath jump), still with the bus's speed. */
    public static Location glitch(double latitude, double longitude) {
        return report(LocationManager.GPS_PROVIDER, latitude, longitude, 8f, false);
    }

    private static Location report(String provider, double latitude, double longitude, float accuracy, boolean onTrack) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        if (trackApp != RuntimeEnvironment.getApplication()) {
            trackApp = RuntimeEnvironment.getApplication();
            track = null;
        }
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (!LocationManager.GPS_PROVIDER.equals(provider)) {
            fix.removeSpeed();
        } else if (track == null) {
            fix.setSpeed(0f);
        } else if (onTrack) {
            fix.setSpeed(track.distanceTo(fix) / ((fix.getElapsedRealtimeNanos() - track.getElapsedRealtimeNanos()) / 1e9f));
        } else {
            fix.setSpeed(track.getSpeed());
        }
        shadowOf(manager()).simulateLocation(fix);
        return fix;
    }
}
