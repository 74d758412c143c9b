/*
 * Validates the action, parses the geofencing event and routes its triggering ids by transition to
 * GeoFencySeparateControler, passing the whole event along with the ids. Id extraction reuses
 * GeofenceBroadcastReceiver.getTriggeringIds. The error and transition handling repeat that
 * class's dispatch, but with a different target.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;

import java.util.List;

/**
 * Receives transitions of the server-defined entry/exit geofences that GeoFencySeparateControler
 * registers with the "com.astiinfo.tracking.geofency_newbroadcast" PendingIntent, and passes them
 * back to that controller, which reports entries to the server.
 */
public class GeofenceNewBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = GeofenceNewBroadcastReceiver.class.getSimpleName();
    public static final String ACTION_GEOFENCY_NEW = "com.astiinfo.tracking.geofency_newbroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_GEOFENCY_NEW.equals(intent.getAction())) {
            return;
        }
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        // Errors go through the same EventManager failure call as the stop geofences.
        if (event.hasError()) {
            Log.e(TAG, GeofenceStatusCodes.getStatusCodeString(event.getErrorCode()));
            EventManager.getEventManager().faiToTriggerGeofence();
            return;
        }
        // The list is empty when no fence has a request id, and the controller is then not called.
        List<String> ids = GeofenceBroadcastReceiver.getTriggeringIds(event);
        if (ids.isEmpty()) {
            return;
        }
        int transition = event.getGeofenceTransition();
        // Dwell counts as an entry here too. The event itself is passed as well as the ids.
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            EventManager.getEventManager().triggerGeofenceEnter();
            GeoFencySeparateControler.geoFencySeparateControler().onGeofenceEnter(ids, event);
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            EventManager.getEventManager().triggerGeofenceEXIT();
            GeoFencySeparateControler.geoFencySeparateControler().onGeofenceExit(ids, event);
        }
    }
}
