/*
 * Detects when the vehicle halts during a running trip and tracks that halt until the vehicle
 * moves away. Location fixes and activity updates feed in through onLocationChanged and
 * onUserActivityChanged, which read and write the stored last location, last activity and current
 * halt in the location preferences. A halt is registered through addStop, which swaps the halt
 * geofence, and a halt not yet started also gets a three-minute alarm; removeHalt undoes all
 * three. While a halt is logged, a repeating background job sends halt alerts to the server. The
 * same singleton also registers enter geofences for actions' expected places and builds
 * PendingIntents with version-dependent flags for other callers.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.TrackingAlarmReceiver;
import com.bratador.DriverTraceSchoolBus.Container.Action;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.FinishListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Services.GeofenceTransitionReceiver;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.volgup.jobschedulerlib.JobManager;
import com.volgup.jobschedulerlib.JobRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HaltManager {

    private static final String TAG = "HaltManager";
    private static final String CURRENT_LOCATION_TAG = "currentLocationTag";
    private static final String HALT_ALERT_TAG = "HaltAlertTag";
    /**
     * Holds the id returned by the most recent schedule() of the halt alert job; it is only
     * written and logged here.
     */
    private static int HALT_ALERT_ID;
    /**
     * The job's execution window opens after this delay and closes two seconds later, so a halt
     * alert runs roughly once a minute.
     */
    private static final long HALT_ALERT_INTERVAL = 60000; //In Milliseconds
    /**
     * Callback handed to scheduleAsync; it reacts only when the tag is the halt alert tag and
     * ignores the job id and exception.
     */
    JobRequest.JobScheduledCallback callback = (jobId, tag, exception) -> {
        if (HALT_ALERT_TAG.equalsIgnoreCase(tag)) {
            // first says whether a server alert is due now; second is passed unchanged to
            // sendHaltAlertToServer.
            Pair<Boolean, Long> serverHaltAlertData = AlertsPreferences.getInstance().isServerHaltAlertRequired();
            if (AlertsPreferences.getInstance().isHaltTimerRunning() && serverHaltAlertData.first) {
                // The send time is stored before sending, so the next isServerHaltAlertRequired
                // check measures its interval from this alert.
                AlertsPreferences.getInstance().setHaltServerAlertTime();
                AlertsProcessor.getInstance().logMessage("sending halt alert to server");
                AlertsProcessor.getInstance().sendHaltAlertToServer(serverHaltAlertData.second);
                // Schedules the next round; this does nothing if a job with the halt tag is still
                // registered.
                checkOrStartHaltAlertJob();
            }
        }
    };

    /**
     * Set when adding the halt geofence fails; removeGeofence clears it and retries the add with
     * stopToBeAdded.
     */
    private boolean addGeofencePending;
    /**
     * Set when an action geofence could not be added or Play services are missing;
     * removeActionGeofence clears it and retries with actionToBeAdded.
     */
    private boolean addActionGeofencePending;
    private Action actionToBeAdded;
    /**
     * Refreshed by connectGoogleApiClient only when Play services are present; otherwise it keeps
     * its previous value, which may be null.
     */
    GeofencingClient geofencingClient;
    static HaltManager haltManager;
    /**
     * The halt most recently passed to addStop; cleared once its geofence is added, so a retry
     * after failure re-adds this halt.
     */
    private LocationTrackHalt stopToBeAdded;
    /**
     * Stays null if scheduler setup throws; every job method checks for null, so halt alerts are
     * then skipped.
     */
    JobManager jobManager;

    /**
     * Lazily creates the single instance; synchronized so two threads cannot build two managers
     * with separate pending flags.
     */
    public static synchronized HaltManager getHaltManager() {
        if (haltManager == null) {
            haltManager = new HaltManager();
        }
        return haltManager;
    }

    private HaltManager() {
        try {
            // The scheduler must be initialised before JobManager.instance() is called; any
            // exception from either is swallowed.
            JobSchedulerManager.getJobSchedulerManager().init();
            jobManager = JobManager.instance();
        } catch (Exception e) {
            //JobScheduler not initialized
        }
    }

    /**
     * Returns true when the location is null, lacks coordinates or has no valid recorded time, and
     * false when that time cannot be parsed. Otherwise true means the fix is more than diff ms
     * old: with diff 300000 and a fix recorded 7 minutes ago, 420000 - 300000 = 120000 > 0, so
     * true.
     */
    public static boolean isLocationSignificantlyOlder(final LocationEvent location, long diff) {
        if (location != null && location.getLatLng() != null && StringUtils.isValidString(location.getRecordedAt())) {
            Date locTime = DateTimeUtility.getFormattedDate(location.getRecordedAt());
            if(locTime == null){
                return false;
            }
            long timeDiff = Calendar.getInstance().getTimeInMillis() - locTime.getTime() - diff;
            return timeDiff > 0;
        } else {
            return true;
        }
    }

    /**
     * Same age test as isLocationSignificantlyOlder, but it does not require coordinates: a
     * location without a LatLng is still judged by its recorded time.
     */
    public static boolean isLocationTooOld(final LocationEvent location, long diff) {
        if (location != null && StringUtils.isValidString(location.getRecordedAt())) {
            Date locTime = DateTimeUtility.getFormattedDate(location.getRecordedAt());
            if(locTime == null){
                return false;
            }
            long timeDiff = Calendar.getInstance().getTimeInMillis() - locTime.getTime() - diff;
            return timeDiff > 0;
        } else {
            return true;
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines. The angle in degrees times 60 gives
     * nautical miles and times 1.1515 gives statute miles, which are then scaled by unit; any unit
     * other than "K", "km", "m", "N" or "nautical" returns miles. Example: two points one degree
     * of latitude apart give 1 * 60 * 1.1515 = 69.09 miles, 111.19 km, or about 111189 with "m".
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly past 1 or -1 for very close or opposite points;
        // clamping keeps acos from returning NaN.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit.equalsIgnoreCase("K") || unit.equalsIgnoreCase("km")) {
            dist = (dist * 1.609344);
        } else if (unit.equalsIgnoreCase("m")) {
            dist = (dist * 1.609344) * 1000;
        } else if (unit.equalsIgnoreCase("N") || unit.equalsIgnoreCase("nautical")) {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /**
     * Runs for each new fix. The very first fix of a trip opens a halt at that spot; later fixes
     * end a halt that has not started yet, or any halt once the fix is accurate and at least 200 m
     * away. Any exception is swallowed, so a failed step leaves the stored state partly updated.
     */
    public void onLocationChanged(Location location, String provider, String timestamp) {

        //don't process if trip is not running
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            return;
        }
        try {
            // The fix is tagged with the last recorded activity and confidence, so a stored
            // location carries the activity in force when it was taken.
            LocationEvent userLocation = getLocationEvent(location, provider,
                    LocationDataPreferences.getLocationDataPreferences().getLastRecordedActivityName(),
                    LocationDataPreferences.getLocationDataPreferences().getActivityConfidence());

            LocationDataPreferences.getLocationDataPreferences().setLastLocation(userLocation);
            // The first-location flag makes the vehicle count as halted from its starting point
            // without waiting for a stationary activity.
            if (LocationDataPreferences.getLocationDataPreferences().isFirstLocation()) {

                LocationDataPreferences.getLocationDataPreferences().setIsFirstLocation(false);
                stopToBeAdded = new LocationTrackHalt(userLocation).updateStartTimeoutExpired();
                LocationDataPreferences.getLocationDataPreferences().setLocationHalt(stopToBeAdded);
                logStartedHalt(stopToBeAdded);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Halt Started FirstTime");
                Log.i("haltTrack", "Halt started first time");
                // The halt's coordinates and start time are stored as strings for the alert code;
                // this assumes the new event has a LatLng.
                AlertsPreferences.getInstance().putHaltLat(String.valueOf(stopToBeAdded.getLocation().getLatLng().latitude));
                AlertsPreferences.getInstance().putHaltLng(String.valueOf(stopToBeAdded.getLocation().getLatLng().longitude));
                AlertsPreferences.getInstance().putHaltStartedAtTime(TimeUtils.getCurrentSyncedTime());
                addStop(stopToBeAdded);
            }else {
                LocationTrackHalt halt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
                // With no stored halt only the distance check could fire, and it returns false for
                // a null halt, so nothing is ended.
                if ((halt != null && !halt.isStopStarted()) || isFarOffLocationFallbackFired(halt, userLocation)) {
                    AlertsProcessor.getInstance().logEndedHalt();
                    logEndedHalt();
                    removeHalt();
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Reacts to an activity change. A non-automotive update may first push the current location to
     * the server. Then, if the activity really changed, "automotive" discards a halt that has not
     * started, while otherwise a new stop is attempted from the last location, refreshed first if
     * it is over five minutes old.
     */
    public void onUserActivityChanged(final String updatedActivityName, final int updatedActivityConfidence) {
        //don't process if trip is not running
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            return;
        }

        final LocationEvent location = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();

        LogUtil.getLogUtil().debugLogvalue("accuracy","Activity Changed: "+updatedActivityName+", confidence: "+updatedActivityConfidence);

        String lastRecordedActivityName = LocationDataPreferences.getLocationDataPreferences().getLastRecordedActivityName();

        // This runs before the null-location and same-activity checks, so it fires on every
        // non-automotive update while the preference asks for the current location; the empty
        // listener ignores completion.
        if (PreferenceHelper.getInstance().isCurrentLocationRequired() && !"automotive".equals(updatedActivityName)) {
            sendTripLocationToServer(() -> {
            });
        }

        //location not recorded
        if (location == null) {
            return;
        }

        //activity hasn't changed
        if (lastRecordedActivityName != null && lastRecordedActivityName.equalsIgnoreCase(updatedActivityName)) {
            return;
        }

        //store activity value to local data store here
        LocationDataPreferences.getLocationDataPreferences().setLastRecordedActivity(updatedActivityName, updatedActivityConfidence);

        LocationTrackHalt locationHalt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();

        // A halt that has started is not touched by "automotive"; it ends only through
        // onLocationChanged, a geofence exit or removeHalt.
        if (locationHalt != null && !locationHalt.isStopStarted()) {
            if("automotive".equals(updatedActivityName)) {
                removeHalt();
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "remove halt stop");
            }
        }
        else{
            if (isLocationSignificantlyOlder(location, 5 * 60 * 1000)) {//location is older than 5 min
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "location is very old");
                // Asks for a fresh fix with a 10 s timeout; on error or an empty result the stale
                // stored location is used, so a stop attempt is always made.
                UserLocationManager.getUserLocationManager().getUserCurrentLocation(10, new HaltManagerCallback() {
                    @Override
                    public void onSuccess(SuccessData successData) {
                        if(successData != null && successData.getResponseObject() != null) {
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "location is very old and creating new stop");
                            createStop((LocationEvent)successData.getResponseObject(), updatedActivityName, updatedActivityConfidence);
                        }
                        else{
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "location is very old and received error object and creating new stop");
                            createStop(location, updatedActivityName, updatedActivityConfidence);
                        }
                    }

                    @Override
                    public void onError(ErrorData errorData) {
                        createStop(location, updatedActivityName, updatedActivityConfidence);
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "location is very old and handling error condition");
                    }
                }, 1, true);
            }
            else{
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "location is not old and creating stop");
                createStop(location, updatedActivityName, updatedActivityConfidence);
            }
        }
    }

    /**
     * Fetches a fresh fix with a 15 s timeout and sends it over HTTP and MQTT and to the route
     * manager. The listener is called only when a valid location was sent; on an empty result or
     * an error only a log line is written.
     */
    public void sendTripLocationToServer(FinishListener sentLocationListener) {
        getCurrentLocation(new HaltManagerCallback() {
            @Override
            public void onSuccess(SuccessData response) {
                if (response.getResponseObject() != null) {
                    Location location = (Location) response.getResponseObject();
                    if (Commonutils.isValidObject(location)) {
                        LocationProcessor.getLocationProcessor().sendLocationToHTTPRequest(location, 0.0);
                        LocationProcessor.getLocationProcessor().publishToMQTTChannel(location);
                        BusRoutePathManager.getBusRoutePathManager().onVehicleLocationChanged(location);
                        sentLocationListener.onFinishCallback();
                    }

                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "Location not found");
                }
            }

            @Override
            public void onError(ErrorData errorData) {
                LogUtil.getLogUtil().infoLogvalue(TAG, "Location not found");
            }
        });
    }

    /**
     * Logs the halt, starts the halt alert job if needed, then broadcasts the stop-started event
     * with this halt.
     */
    public void logStartedHalt(LocationTrackHalt locationTrackHalt) {
        AlertsProcessor.getInstance().logStartedHalt();
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Halt started");
        Log.i("haltTrack", "halted");
        checkOrStartHaltAlertJob();
        BroadcastControlerUtil.sendBroadcastUserStopStarted(AppController.getContext(), locationTrackHalt);
    }

    /**
     * Ending a halt only cancels the alert job here; the stored halt, alarm and geofence are
     * cleared by removeHalt.
     */
    public void logEndedHalt() {
        Log.i("haltTrack", "halt ended");
        stopHaltAlertJob();
    }

    public void stopHaltAlertJob() {
        if (jobManager != null && jobManager.getAllJobsForTag(HALT_ALERT_TAG).size() > 0) {
            jobManager.cancelAllForTag(HALT_ALERT_TAG);
        }
    }

    /**
     * Schedules the repeating halt alert job at most once: it returns if the scheduler is missing
     * or a job with the tag already exists. It also returns when the hold-time setting is null,
     * not an integer or not positive, so "0" or "abc" disables alerts.
     */
    private void checkOrStartHaltAlertJob() {

        if (jobManager == null || jobManager.getAllJobsForTag(HALT_ALERT_TAG).size() > 0) {
            return;
        }
        String haltAlertsValue = PreferenceHelper.getInstance().getAlertValueHoldTime();
        if (haltAlertsValue == null || parseIntFromString(haltAlertsValue) <= 0) {
            return;
        }
        // Runs 60 to 62 s from now on any network; if the job fails it is retried after 65 s with
        // linear backoff.
        JobRequest haltAlertSyncRequest = new JobRequest.Builder(HALT_ALERT_TAG)
                .setExecutionWindow(HALT_ALERT_INTERVAL, HALT_ALERT_INTERVAL + 2000)
                .setBackoffCriteria(HALT_ALERT_INTERVAL + 5000, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false)
                .setUpdateCurrent(true)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .setRequirementsEnforced(true)
                .build();

        haltAlertSyncRequest.scheduleAsync(callback);
        HALT_ALERT_ID = haltAlertSyncRequest.schedule();
        LogUtil.getLogUtil().debugLogvalue(TAG, "Saved job" + HALT_ALERT_ID);
        // Seeds the last server alert time only when none is stored, so the first alert's interval
        // counts from the first scheduling, not from epoch zero.
        if (AlertsPreferences.getInstance().getHaltServerAlertTime() == 0) {
            AlertsPreferences.getInstance().setHaltServerAlertTime();
        }
    }

    /**
     * Returns -1 for null, empty or non-numeric input and the parsed value otherwise: "5" gives 5,
     * "5.0" gives -1.
     */
    private int parseIntFromString(String value) {
        int intValue = -1;
        if (value != null && !value.isEmpty()) {
            try {
                intValue = Integer.parseInt(value);
            } catch (Exception e) {
                //ignore
            }
        }
        return intValue;
    }

    /**
     * Opens a new stop at the given location only when checkForStopDetection passes. A passing
     * check with a null location stores an empty halt instead of adding a geofence; a failing
     * check only writes log lines.
     */
    private void createStop(LocationEvent location, String updatedActivityName,int updatedActivityConfidence) {
        boolean stopCreated = checkForStopDetection(location, updatedActivityName);
        if (stopCreated) {
            if (location != null) {
                this.stopToBeAdded = new LocationTrackHalt(location);
                addStop(stopToBeAdded);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Stop detection and adding stop");
            } else {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Stop detection and location null");
                LocationDataPreferences.getLocationDataPreferences().setLocationHalt(new LocationTrackHalt());
            }
        } else {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "updatedActivityName for stop ::" + updatedActivityName);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Location for stop ::" + location.toString());
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Stop detection failed");
        }
    }


    /**
     * Remembers the stop so a failed add can be retried, removes the current halt geofence and
     * adds one for this stop. Returns false for null or when either step throws; true does not
     * mean the asynchronous add succeeded.
     */
    public synchronized boolean addStop(LocationTrackHalt hyperTrackStop) {
        try {
            if (hyperTrackStop == null) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Add stop, stop is null");
                return false;
            }
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Add stop,adding stop");
            stopToBeAdded = hyperTrackStop;
            removeGeofence();
            addGeofence(hyperTrackStop);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All four must hold: no current stop, location services on, location permission granted and
     * an activity that allows a stop.
     */
    private boolean checkForStopDetection(LocationEvent newUserLocation, String updatedActivityName) {

        boolean hasExistingStop = hasExistingStop(newUserLocation);
        boolean locationEnabled = LocationUtils.isLocationEnabled(AppController.getContextInstance());
        boolean locationPermissionAvailable = LocationUtils.isLocationPermissionAvailable(AppController.getContextInstance());
        boolean activityCheck = checkActivityForStopDetection(updatedActivityName);
        return (!hasExistingStop && locationEnabled && locationPermissionAvailable && activityCheck);
    }

    /**
     * A started halt always blocks a new stop; a halt not yet started blocks only a stop at an
     * equal location, so a different spot replaces it.
     */
    private boolean hasExistingStop(LocationEvent newUserLocation) {
        LocationTrackHalt halt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
        if (halt != null) {
            if (halt.isStopStarted()) {
                return true;
            }
            return newUserLocation != null && newUserLocation.equals(halt.getLocation());
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on "stationary" or "unknown"; every other value, including
     * "automotive", stops detection.
     */
    private boolean checkActivityForStopDetection(String updatedActivityName) {
        return "stationary".equals(updatedActivityName) || "unknown".equals(updatedActivityName);
    }

    /**
     * Returns whether Play services are present; the geofencing client is rebuilt on each call and
     * is null when no application context exists.
     */
    private boolean connectGoogleApiClient() {
        boolean isHavingGoogleServices = GoogleServicesUtility.getGoogleServicesUtility().isHavingPlayServices();
        if (isHavingGoogleServices) {
            geofencingClient = getGeofencingClient();
        }
        return isHavingGoogleServices;
    }

    /**
     * Removes every geofence registered with the halt PendingIntent, then retries a halt add that
     * failed earlier. The add failure listener calls this method, so each failed add triggers one
     * more attempt.
     */
    private void removeGeofence() {
        try {
            connectGoogleApiClient();
           if(geofencingClient != null){
              geofencingClient.removeGeofences(getGeofencePendingIntent());
           }

            if (addGeofencePending) {
                addGeofencePending = false;
                addGeofence(stopToBeAdded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GeofencingClient getGeofencingClient() {
        final Context mApplicationContext = AppController.getContext();
        if (mApplicationContext != null) {
            return LocationServices.getGeofencingClient(mApplicationContext);
        }
        return null;
    }

    /**
     * Registers the geofence for a halt and stores the halt. A halt missing coordinates is
     * ignored. A halt that has not started gets the three-minute alarm first, and the halt is
     * stored before the asynchronous add, so it persists even if the add fails.
     */
    private void addGeofence(final LocationTrackHalt hyperTrackStop) {
        if (hyperTrackStop == null || hyperTrackStop.getLocation() == null || hyperTrackStop.getLocation().getGeoJSONLocation() == null) {
            return;
        }
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Adding geofence , stop status::" + hyperTrackStop.isStopStarted());
        if (!hyperTrackStop.isStopStarted()) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Adding geofence , starting alarm service");
            setStopStartedTimeout(hyperTrackStop);
        }
        connectGoogleApiClient();
        LocationDataPreferences.getLocationDataPreferences().setLocationHalt(hyperTrackStop);

        // Without location permission or with location services off, the halt is stored and timed
        // but no geofence is requested.
        if (LocationUtils.isLocationPermissionAvailable(AppController.getContextInstance()) && LocationUtils.isLocationEnabled(AppController.getContextInstance())) {
            geofencingClient.addGeofences(createGeofenceRequest(hyperTrackStop), getGeofencePendingIntent()).addOnSuccessListener(aVoid -> {
                hyperTrackStop.setAdded(true);
                LocationDataPreferences.getLocationDataPreferences().setLocationHalt(hyperTrackStop);
                // Clearing the pending stop on success keeps a later removeGeofence from adding it
                // again.
                stopToBeAdded = null;
            }).addOnFailureListener(e -> {
                addGeofencePending = true;
                removeGeofence();
            });
        }
    }

    /**
     * The fixed action and request code 1 make every call return the same PendingIntent, so
     * removeGeofences with it removes all halt geofences. Android 12 and later require an explicit
     * mutability flag, and mutable lets the location service add transition details to the
     * delivered intent.
     */
    private PendingIntent getGeofencePendingIntent() {
        Intent intent = new Intent(AppController.getContext(), GeofenceTransitionReceiver.class);
        intent.setPackage(AppController.getContext().getPackageName());
        intent.setAction("com.hypertrack:StopGeofenceTransition");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Uses request code 0 and its own action. Extras do not make PendingIntents distinct, so every
     * action id maps to the same PendingIntent and FLAG_UPDATE_CURRENT replaces the extra with the
     * latest id.
     */
    private PendingIntent getActionGeofencePendingIntent(String actionId) {
        Intent intent = new Intent(AppController.getContextInstance(), GeofenceTransitionReceiver.class);
        intent.setAction("com.hypertrack:ActionExpectedPlaceGeofence");
        intent.putExtra("actionId", actionId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * This and the following helpers choose flags the same way: FLAG_UPDATE_CURRENT everywhere,
     * plus FLAG_MUTABLE from Android 12, where mutability must be stated.
     */
    public PendingIntent getPendingServiceIntent(Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(AppController.getContextInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getService(AppController.getContextInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public PendingIntent getPendingBroadcastIntent(Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(AppController.getContextInstance(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public PendingIntent getTaskStackBuilderPendingIntent(TaskStackBuilder stackBuilder, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public PendingIntent getActivityPendingIntent(Context context, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Builds a one-geofence request whose id, centre, radius, transitions, responsiveness, expiry
     * and initial trigger all come from the halt; the caller must have checked that it has
     * coordinates.
     */
    private GeofencingRequest createGeofenceRequest(LocationTrackHalt hyperTrackStop) {
        List<Geofence> geofenceList = new ArrayList<Geofence>();
        geofenceList.add(new Geofence.Builder()
                .setRequestId(hyperTrackStop.getId())
                .setCircularRegion(
                        hyperTrackStop.getLocation().getGeoJSONLocation().getLatitude(),
                        hyperTrackStop.getLocation().getGeoJSONLocation().getLongitude(),
                        hyperTrackStop.getRadius())
                .setTransitionTypes(hyperTrackStop.getTransitionType())
                .setNotificationResponsiveness(hyperTrackStop.getNotificationResponsiveness())
                .setExpirationDuration(hyperTrackStop.getExpirationDuration())
                .build());

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(hyperTrackStop.getInitialTrigger());
        builder.addGeofences(geofenceList);
        return builder.build();
    }


    /**
     * Replaces the expected-place geofence for an action: stores the action for retries, removes
     * its geofence and adds a new one. Returns false only for a null action or a thrown exception.
     */
    public synchronized boolean addActionExpectedPlaceGeofence(Action action) {
        if (action == null) {
            return false;
        }
        try {
            actionToBeAdded = action;
            removeActionGeofence(action.getId());
            addGeofence(action);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does nothing for a null id or without Play services. After removing, it retries a pending
     * action add, which is how a deferred addGeofence(Action) gets another chance.
     */
    public void removeActionGeofence(String actionId) {
        if (actionId == null) {
            return;
        }

        try {
            if (!connectGoogleApiClient()) {
                return;
            }
            if(geofencingClient != null){
              geofencingClient.removeGeofences(getActionGeofencePendingIntent(actionId));
            }

            if (addActionGeofencePending) {
                addActionGeofencePending = false;
                addGeofence(actionToBeAdded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed 300 m enter-only circle with 30 s responsiveness. Expiry is ETA - now + 3 h. With an
     * ETA 1 h ahead the geofence lasts 4 h; with an ETA 1 h past it lasts 2 h.
     */
    private GeofencingRequest createGeofenceRequest(Action action) {
        // Returns null when the action or its expected place has no location, so there is nothing
        // to build a circle from.
        if (action == null || action.getExpectedPlace() == null || action.getExpectedPlace().getLocation() == null) {
            return null;
        }
        List<Geofence> geofenceList = new ArrayList<Geofence>();
        geofenceList.add(new Geofence.Builder()
                .setRequestId(action.getId())
                .setCircularRegion(
                        action.getExpectedPlace().getLocation().getLatitude(),
                        action.getExpectedPlace().getLocation().getLongitude(),
                        300)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .setNotificationResponsiveness(30000)
                .setExpirationDuration(action.getETA().getTime() - System.currentTimeMillis() + 3 * 60 * 60 * 1000L)
                .build());

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    /**
     * Without Play services the add is only marked pending; without permission or location
     * services nothing happens and the flag is left unchanged. The success and failure listeners
     * keep the pending flag in step with the last attempt.
     */
    private void addGeofence(Action action) {
        if (!connectGoogleApiClient()) {
            addActionGeofencePending = true;
        } else if (LocationUtils.isLocationPermissionAvailable(AppController.getContextInstance()) && LocationUtils.isLocationEnabled(AppController.getContextInstance())) {
            if (action == null || action.getExpectedPlace() == null || action.getExpectedPlace().getLocation() == null) {
                return;
            }
            geofencingClient.addGeofences(createGeofenceRequest(action), getActionGeofencePendingIntent(action.getId())).addOnSuccessListener(aVoid -> addActionGeofencePending = false).addOnFailureListener(e -> addActionGeofencePending = true);
        }
    }

    /**
     * Requests a fix with a 15 s timeout and converts the LocationEvent into an android Location
     * with the event's provider. Only fields that are present are copied; missing coordinates
     * leave the Location at its default 0,0. An empty result is reported as an error.
     */
    void getCurrentLocation(final HaltManagerCallback callback) {
        getCurrentLocation(15, new HaltManagerCallback() {
            @Override
            public void onSuccess(SuccessData successData) {
                LocationEvent userLocation = (LocationEvent) successData.getResponseObject();
                if (userLocation == null) {
                    callback.onError(new ErrorData("Invalid Location received because of no GPS fix. Please try again in some time."));
                } else {
                    Location location = new Location(userLocation.getProvider());

                    if (userLocation.getGeoJSONLocation() != null) {
                        location.setLatitude(userLocation.getGeoJSONLocation().getLatitude());
                        location.setLongitude(userLocation.getGeoJSONLocation().getLongitude());
                    }

                    if (userLocation.getAccuracy() != null) {
                        location.setAccuracy(userLocation.getAccuracy());
                    }
                    if (userLocation.getSpeed() != null) {
                        location.setSpeed(userLocation.getSpeed());
                    }

                    if (userLocation.getBearing() != null) {
                        location.setBearing(userLocation.getBearing());
                    }

                    if (userLocation.getAltitude() != null) {
                        location.setAltitude(userLocation.getAltitude());
                    }

                    callback.onSuccess(new SuccessData(location));
                }
            }

            @Override
            public void onError(ErrorData errorResponse) {
                callback.onError(errorResponse);
            }
        });
    }

    /**
     * Synchronized so concurrent callers start their location requests one at a time; the timeout
     * is passed straight to the location manager.
     */
    public synchronized void getCurrentLocation(Integer timeout, HaltManagerCallback callback) {

        UserLocationManager.getUserLocationManager().getUserCurrentLocation(timeout, callback, 1, true);
    }

    /**
     * Turns a platform fix into a LocationEvent tagged with the last activity, stores it as the
     * last location and saves its latitude and longitude as strings.
     */
    public synchronized LocationEvent savedLastLocation(Location userLatLng) {

        String lastRecordedActivityName = LocationDataPreferences.getLocationDataPreferences().getLastRecordedActivityName();
        int lastRecordedActivityConfidence = LocationDataPreferences.getLocationDataPreferences().getActivityConfidence();
        LocationEvent location = getLocationEvent(userLatLng, userLatLng.getProvider(), lastRecordedActivityName, lastRecordedActivityConfidence);
        LocationDataPreferences.getLocationDataPreferences().setLastLocation(location);
        PreferenceHelper.getInstance().putCurrentLat(String.valueOf(userLatLng.getLatitude()));
        PreferenceHelper.getInstance().putCurrentLng(String.valueOf(userLatLng.getLongitude()));
        return location;
    }


    /**
     * Activity details are attached only when a name exists and the confidence is not -1; either
     * missing leaves the event without them.
     */
    public LocationEvent getLocationEvent(Location location, String provider, String activityName, int activityConfidence) {
        LocationEvent userLocation = new LocationEvent(location, provider);
        if (activityName != null && activityConfidence != -1) {
            userLocation.setActivityDetails(activityName, activityConfidence);
        }
        return userLocation;
    }

    /**
     * Clears the stored halt, cancels its three-minute alarm and removes the halt geofence.
     * removeGeofence can still add stopToBeAdded again if an earlier add had failed.
     */
    public void removeHalt() {
        LocationDataPreferences.getLocationDataPreferences().clearLocationHalt();
        removeStopStartedTimeout();
        removeGeofence();
    }

    public void onHaltExited() {
        removeHalt();

    }

    /**
     * Ends a halt when an accurate fix has moved away: accuracy must be known and at most 100 m,
     * and the fix at least 200 m from the halt. Example: a halt at latitude 12.0000 and a fix at
     * 12.0020 on the same longitude are 0.002 * 111189 = 222 m apart, so it fires; with accuracy
     * 150 m it does not.
     */
    private boolean isFarOffLocationFallbackFired(LocationTrackHalt locationTrackHalt, LocationEvent locationEvent) {
        if (locationTrackHalt != null && locationTrackHalt.getLocation() != null && locationTrackHalt.getLocation().getGeoJSONLocation() != null
                && locationEvent != null && locationEvent.getAccuracy() != null
                && locationEvent.getAccuracy() <= 100) {

            double distance = distance(
                    locationTrackHalt.getLocation().getGeoJSONLocation().getLatitude(),
                    locationTrackHalt.getLocation().getGeoJSONLocation().getLongitude(),
                    locationEvent.getGeoJSONLocation().getLatitude(),
                    locationEvent.getGeoJSONLocation().getLongitude(), "m");
            if (distance >= 200) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Halt ended due to difference");
                return true;
            }
        }
        return false;
    }

    public boolean isStillHalt(Location location) {
        LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
        return true;
    }


    /**
     * Schedules a wake-up broadcast three minutes from now, for example at 10:03:00 when set at
     * 10:00:00. The same action and request code 2 as removeStopStartedTimeout make the
     * PendingIntents match, so a new alarm replaces the old one and cancel finds it.
     */
    private void setStopStartedTimeout(LocationTrackHalt hyperTrackStop) {
        try {
            Intent notificationAlarmIntent = new Intent(AppController.getContextInstance(), TrackingAlarmReceiver.class);
            notificationAlarmIntent.setAction("com.shiksha.afm.halttrackerstop");
            notificationAlarmIntent.setPackage(AppController.getContext().getPackageName());
            int REQ_CODE = 2;
            PendingIntent pendingIntent = getPendingBroadcastIntent(notificationAlarmIntent, REQ_CODE);
            Calendar checkHaltStatusTimeOut = Calendar.getInstance();
            AlarmManager alarmManager = (AlarmManager) AppController.getContextInstance().getSystemService(Context.ALARM_SERVICE);
            long timerInMillis = 3 * 60 * 1000L;

            // Android 12 and later use an exact idle-allowed alarm only when exact alarms are
            // permitted and fall back to an inexact idle-allowed alarm; versions before 23 use
            // setExact.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, checkHaltStatusTimeOut.getTimeInMillis() + timerInMillis, pendingIntent);
                } else {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, checkHaltStatusTimeOut.getTimeInMillis() + timerInMillis, pendingIntent);
                }
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Set alarm exact and allow");
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, checkHaltStatusTimeOut.getTimeInMillis() + timerInMillis, pendingIntent);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Set alarm exact");
            }

        } catch (Exception e) {
            LogUtil.getLogUtil().debugLogvalue("HALT", "Exception occurred while setStopStartedTimeout: " + e);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("HaltLog", "Exception occurred while setStopStartedTimeout: " + e);

        }
    }

    /**
     * Rebuilds the exact intent used by setStopStartedTimeout; any change to its action, package
     * or request code would leave the alarm uncancelled.
     */
    private void removeStopStartedTimeout() {
        try {
            Intent notificationAlarmIntent = new Intent(AppController.getContextInstance(), TrackingAlarmReceiver.class);
            notificationAlarmIntent.setAction("com.shiksha.afm.halttrackerstop");
            notificationAlarmIntent.setPackage(AppController.getContext().getPackageName());
            PendingIntent pendingIntent = getHaltManager().getPendingBroadcastIntent(notificationAlarmIntent, 2);
            AlarmManager alarmManager = (AlarmManager) AppController.getContextInstance().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            LogUtil.getLogUtil().debugLogvalue("HALT", "Stop timeout removed.");

        } catch (Exception e) {
            LogUtil.getLogUtil().debugLogvalue("HALT", "Exception occurred while removeStopStartedTimeout: " + e);
        }
    }

    /**
     * Requests a fix with a 10 s timeout and discards the result in both callbacks.
     */
    public void createLocation() {
        getHaltManager().getCurrentLocation(10, new HaltManagerCallback() {
            @Override
            public void onSuccess(SuccessData successData) {
                //do nothing
            }

            @Override
            public void onError(ErrorData errorData) {
                //do nothing
            }
        });
    }

    /**
     * Returns the stored last location as a "gps" Location with only latitude and longitude set,
     * or null when nothing is stored or its LatLng is invalid.
     */
    public Location getLastKnowLocation() {
        LocationEvent lastLocation = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
        if (lastLocation != null && Commonutils.isValidLatLng(lastLocation.getLatLng())) {
            Location lastLocationAbsolute = new Location("gps");
            lastLocationAbsolute.setLatitude(lastLocation.getLatLng().latitude);
            lastLocationAbsolute.setLongitude(lastLocation.getLatLng().longitude);
            return lastLocationAbsolute;
        }
        return null;
    }


}
