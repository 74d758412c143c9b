// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/** The fused location provider: last location and periodic updates. */
public interface FusedLocationProviderClient {

    /** The most recent fix the device knows, or null when it knows none. */
    @NonNull
    Task<Location> getLastLocation();

    /** Starts (or, for a callback already registered, replaces) updates delivered on the looper's thread. */
    @NonNull
    Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback, @Nullable Looper looper);

    @NonNull
    Task<Void> removeLocationUpdates(@NonNull LocationCallback callback);
}
