// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): the geofencing client, backed by the app's GeofenceMonitor.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.List;

final class LocationManagerGeofencingClient implements GeofencingClient {

    private final Context context;

    LocationManagerGeofencingClient(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Task<Void> addGeofences(@NonNull GeofencingRequest geofencingRequest, @NonNull PendingIntent pendingIntent) {
        return GeofenceMonitor.of(context).add(geofencingRequest, pendingIntent);
    }

    @NonNull
    @Override
    public Task<Void> removeGeofences(@NonNull PendingIntent pendingIntent) {
        return GeofenceMonitor.of(context).remove(pendingIntent);
    }

    @NonNull
    @Override
    public Task<Void> removeGeofences(@NonNull List<String> geofenceRequestIds) {
        return GeofenceMonitor.of(context).remove(geofenceRequestIds);
    }
}
