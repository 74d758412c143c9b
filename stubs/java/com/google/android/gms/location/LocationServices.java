// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls. Location requests are handed on to android.location.LocationManager,
// so a run feeds fixes through it (under Robolectric: shadowOf(locationManager).simulateLocation(fix) with a "gps" fix);
// geofence transitions are raised from the fixes it reports.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/** Entry point to the fused location and geofencing clients. */
public class LocationServices {

    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Activity activity) {
        return new LocationManagerFusedClient(activity);
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new LocationManagerFusedClient(context);
    }

    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Context context) {
        return new LocationManagerGeofencingClient(context);
    }
}
