/*
 * Filters incoming broadcasts by action, then turns a Play services geofencing event into a list
 * of request ids and routes them by transition type. The destination receiver reuses dispatch, and
 * the new-geofence receiver reuses getTriggeringIds, so a change to either method affects those
 * receivers too.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives transitions of the stop and employee geofences that GeofenceController registers with
 * the "com.astiinfo.tracking.geoFencebroadcast" PendingIntent, and hands the triggering ids to
 * GeoFenceProcessor.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = GeofenceBroadcastReceiver.class.getSimpleName();
    public static final String ACTION_GEOFENCE = "com.astiinfo.tracking.geoFencebroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is dropped, so unrelated broadcasts do nothing.
        if (intent == null || !ACTION_GEOFENCE.equals(intent.getAction())) {
            return;
        }
        dispatch(intent, TAG);
    }

    /**
     * Enter passes the ids to GeoFenceProcessor.onGeofenceEnter, exit to onGeofenceExit. The
     * processor clears the list it gets, so a copy is passed.
     */
    static void dispatch(Intent intent, String tag) {
        // fromIntent returns null when the intent carries no geofencing data; nothing is reported
        // then.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        // An error is logged as its readable status string and reported as a failed trigger, and
        // no ids are processed.
        if (event.hasError()) {
            Log.e(tag, GeofenceStatusCodes.getStatusCodeString(event.getErrorCode()));
            EventManager.getEventManager().faiToTriggerGeofence();
            return;
        }
        List<String> ids = getTriggeringIds(event);
        // An event whose fences all lack request ids produces no callbacks.
        if (ids.isEmpty()) {
            return;
        }
        int transition = event.getGeofenceTransition();
        // Dwell is handled as an entry, so it also reaches onGeofenceEnter. Any other transition
        // value is ignored.
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            EventManager.getEventManager().triggerGeofenceEnter();
            GeoFenceProcessor.getGeoFenceProcessor().onGeofenceEnter(ids);
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            EventManager.getEventManager().triggerGeofenceEXIT();
            GeoFenceProcessor.getGeoFenceProcessor().onGeofenceExit(ids);
        }
    }

    /**
     * Builds a fresh list on each call, skipping null fences and null request ids. A null
     * triggering list yields an empty list.
     */
    static List<String> getTriggeringIds(GeofencingEvent event) {
        List<String> ids = new ArrayList<>();
        List<Geofence> geofences = event.getTriggeringGeofences();
        if (geofences != null) {
            for (Geofence geofence : geofences) {
                if (geofence != null && geofence.getRequestId() != null) {
                    ids.add(geofence.getRequestId());
                }
            }
        }
        return ids;
    }
}
