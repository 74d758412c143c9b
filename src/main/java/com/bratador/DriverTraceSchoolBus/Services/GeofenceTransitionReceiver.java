/*
 * Handles geofence broadcasts from Google Play location services and acts only on the
 * stop-geofence action. For each triggering geofence, it looks for the one whose request id
 * matches the halt stored in LocationDataPreferences, and only while that halt's stop has started.
 * If the triggering location reports an accuracy of 100 m or better and mock locations are off,
 * halt-end logging runs in AlertsProcessor and HaltManager. Otherwise the halt is marked as not
 * added and saved back.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

import java.util.List;

public class GeofenceTransitionReceiver extends BroadcastReceiver {

    private static final String TAG = GeofenceTransitionReceiver.class.getSimpleName();
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Intents without an action are ignored before any geofencing data is read.
        if (intent != null && intent.getAction() != null) {
            GeofencingEvent event = GeofencingEvent.fromIntent(intent);
            // fromIntent can return null for an intent that carries no geofencing data.
            if (event == null) {
                return;
            }

            // Error events are only logged; the stored halt is left unchanged.
            if (event.hasError()) {
                String errorMsg = GeofenceStatusCodes.getStatusCodeString(event.getErrorCode());
                Log.e(TAG, errorMsg);
            } else {
                if (intent.getAction().equals("com.hypertrack:StopGeofenceTransition")) {
                    List<Geofence> geofences = event.getTriggeringGeofences();
                    // A triggering location is required because the accuracy check builds its
                    // LocationEvent from it.
                    if (geofences != null && geofences.size() > 0 && event.getTriggeringLocation() != null) {
                        checkForStopEndTrigger(geofences, event);
                    }
                }
            }
        }
    }

    private void checkForStopEndTrigger(List<Geofence> geofences, GeofencingEvent event) {
        LocationDataPreferences userPref = LocationDataPreferences.getLocationDataPreferences();
        LocationTrackHalt locationHalt = userPref.getLocationHalt();
        for (Geofence geofence : geofences) {
            // Matches only the stored halt's geofence, and only once its stop has started.
            if (geofence != null && locationHalt != null &&
                    locationHalt.getId().equals(geofence.getRequestId()) && locationHalt.isStopStarted()) {
                boolean isAccurate = isTriggeringGeofenceAccurate(userPref, event, locationHalt);

                // An accurate match has already logged the halt end inside the check; an
                // inaccurate one resets the halt's added flag and stops the scan.
                if (!isAccurate) {
                    locationHalt.setAdded(false);
                    userPref.setLocationHalt(locationHalt);
                    break;
                }
            }
        }

    }

    private boolean isTriggeringGeofenceAccurate(LocationDataPreferences userPreferenceManager,
                                                 GeofencingEvent event, LocationTrackHalt hyperTrack) {
        LocationEvent locationEvent = new LocationEvent(event.getTriggeringLocation());
        locationEvent.setActivityDetails(userPreferenceManager.getLastRecordedActivityName(), userPreferenceManager.getActivityConfidence());
        // A missing accuracy or one above 100 fails; for example, 120.0f returns false without
        // logging anything.
        if (locationEvent.getAccuracy() != null && locationEvent.getAccuracy() <= 100.0f) {
            // Mock locations are rejected even when they are accurate.
            if (userPreferenceManager.isMockLocationEnabled()) {
                Log.e(TAG, "Mock Location Removed: " + event.getTriggeringLocation());
                return false;
            } else {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Halt ended");
                AlertsProcessor.getInstance().logEndedHalt();
                HaltManager.getHaltManager().logEndedHalt();
            }
        } else {
            return false;
        }
        return true;
    }
}
