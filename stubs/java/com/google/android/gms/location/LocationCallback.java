// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/** Receives the fixes and availability changes of a location request. */
public abstract class LocationCallback {

    public LocationCallback() {
    }

    public void onLocationResult(@NonNull LocationResult result) {
    }

    public void onLocationAvailability(@NonNull LocationAvailability availability) {
    }
}
