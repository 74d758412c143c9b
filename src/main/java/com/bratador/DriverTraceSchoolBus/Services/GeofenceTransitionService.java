/*
 * Handles geofence transition intents for two actions. For a stop-geofence transition, it compares
 * the triggering geofences with the single halt stored in `LocationDataPreferences` by request id.
 * When the halt has started, it checks the triggering location. A reading that is inaccurate, or
 * taken while the mock-location preference is set, marks the halt as not added and saves it back.
 * An accurate reading logs the halt end and leaves the stored halt as it is. Expected-place
 * transitions are parsed but change nothing.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

import java.util.List;

public class GeofenceTransitionService extends IntentService {

    private static final String TAG = GeofenceTransitionService.class.getSimpleName();

    public GeofenceTransitionService() {
        super(TAG);
        // Asks the system to redeliver the intent if the process dies before `onHandleIntent`
        // returns, so a transition is not silently lost.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("com.hypertrack:StopGeofenceTransition")) {
                GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
                // An event with an error carries no usable geofence data, so it is dropped.
                if (geofencingEvent.hasError())
                    return;
                List<Geofence> triggeredGeofencesList = geofencingEvent.getTriggeringGeofences();
                // The triggering location is required because the accuracy check builds a
                // `LocationEvent` from it.
                if (triggeredGeofencesList != null && triggeredGeofencesList.size() > 0
                        && geofencingEvent.getTriggeringLocation() != null)
                    checkForStopEndTrigger(triggeredGeofencesList, geofencingEvent);
            } else if (intent.getAction().equals("com.hypertrack:ActionExpectedPlaceGeofence")) {
                GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
                if (geofencingEvent.hasError()) {
                    return;
                }
                List<Geofence> triggeredGeofencesList = geofencingEvent.getTriggeringGeofences();
                if (triggeredGeofencesList != null && triggeredGeofencesList.size() > 0) {
                    // No action is taken for an expected place trigger
                    geofencingEvent.getTriggeringLocation();
                }
            }
        }
    }

    private void checkForStopEndTrigger(List<Geofence> triggeredGeofencesList, GeofencingEvent geofencingEvent) {
        LocationDataPreferences locationDataPreferences = LocationDataPreferences.getLocationDataPreferences();
        // The halt is read once, and every triggered geofence in the loop is compared against this
        // one halt.
        LocationTrackHalt hyperTrackStop = locationDataPreferences.getLocationHalt();

        for (Geofence triggeredGeofence : triggeredGeofencesList)
            if (triggeredGeofence != null && hyperTrackStop != null
                    && hyperTrackStop.getId().equals(triggeredGeofence.getRequestId())
                    && hyperTrackStop.isStopStarted()) {
                // Insufficient accuracy: mark the halt as not added
                if (!isTriggeringGeofenceAccurate(locationDataPreferences, geofencingEvent, hyperTrackStop)) {
                    // The loop breaks after the first inaccurate match, so the halt is saved once.
                    // An accurate match logs the end but does not break, so the loop goes on.
                    hyperTrackStop.setAdded(false);
                    locationDataPreferences.setLocationHalt(hyperTrackStop);
                    break;
                }
            }
    }

    private boolean isTriggeringGeofenceAccurate(LocationDataPreferences userPreferences, GeofencingEvent geofencingEvent, LocationTrackHalt hyperTrackStop) {
        // Wraps the triggering location and attaches the last recorded activity and its confidence
        // from preferences.
        LocationEvent imprecise_location = new LocationEvent(geofencingEvent.getTriggeringLocation());
        imprecise_location.setActivityDetails(userPreferences.getLastRecordedActivityName(), userPreferences.getActivityConfidence());

        // A missing accuracy or one above 100 counts as inaccurate. It is accurate only when the
        // mock-location preference is not set, and in that case the halt end is logged before
        // returning.
        if (imprecise_location.getAccuracy() != null && imprecise_location.getAccuracy() <= 100) {
            if (!userPreferences.isMockLocationEnabled()) {
                // The end of the halt is recorded in three places: the file log, `AlertsProcessor`
                // and `HaltManager`.
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Halt ended");
                AlertsProcessor.getInstance().logEndedHalt();
                HaltManager.getHaltManager().logEndedHalt();
                return true;
            } else {
                // With mock location set, the reading is only logged and counted as inaccurate, so
                // the caller marks the halt as not added.
                Log.e(TAG, "Mock Location Detected: " + geofencingEvent.getTriggeringLocation());
                return false;
            }
        } else
            return false;
    }
}
