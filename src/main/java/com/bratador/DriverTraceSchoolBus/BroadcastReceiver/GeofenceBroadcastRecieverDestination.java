package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives transitions of the destination geofence that GeofenceController registers with the
 * "com.astiinfo.tracking.geoFencebroadcastDest" PendingIntent. Its fence id ("ForNearby") is
 * handled by GeoFenceProcessor like the stop fences.
 */
public class GeofenceBroadcastRecieverDestination extends BroadcastReceiver {

    private static final String TAG = GeofenceBroadcastRecieverDestination.class.getSimpleName();
    public static final String ACTION_GEOFENCE_DESTINATION = "com.astiinfo.tracking.geoFencebroadcastDest";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_GEOFENCE_DESTINATION.equals(intent.getAction())) {
            return;
        }
        GeofenceBroadcastReceiver.dispatch(intent, TAG);
    }
}
