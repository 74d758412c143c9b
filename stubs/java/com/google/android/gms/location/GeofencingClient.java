// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import android.app.PendingIntent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Registers circular geofences; each transition is delivered by sending the PendingIntent given with it. */
public interface GeofencingClient {

    @NonNull
    Task<Void> addGeofences(@NonNull GeofencingRequest geofencingRequest, @NonNull PendingIntent pendingIntent);

    @NonNull
    Task<Void> removeGeofences(@NonNull PendingIntent pendingIntent);

    @NonNull
    Task<Void> removeGeofences(@NonNull List<String> geofenceRequestIds);
}
