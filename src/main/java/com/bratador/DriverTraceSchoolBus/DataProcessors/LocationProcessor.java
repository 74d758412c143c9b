/*
 * Filters raw location fixes during a running trip and passes each accepted fix on to storage, the
 * server, alerts and map smoothing. preProcessLocation queues every fix on the main looper with a
 * 120 ms delay. It drops warm-up, off-route and jump fixes, keeps the first valid fix as the
 * baseline, and sends later fixes to processLocationForSuccess. State is shared across calls: the
 * last accepted latitude and longitude live in AppController, the last update time lives in
 * preferences, and the accuracy average sits in static fields that resetState must seed. A rolling
 * speed history yields an inferred activity that is broadcast, and HTTP replies return through
 * onTaskCompleted and onError, where failed sends are stored offline.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.LocationLatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineLocationDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.TripPathSyncManager;
import com.bratador.DriverTraceSchoolBus.Model.UserActivity;
import com.bratador.DriverTraceSchoolBus.MqttManager.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.ConnectionDetector;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.MovementSmoother;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

public class LocationProcessor implements AsyncTaskCompleteListener {

    private static final String TAG = "LocationProcessor";
    /**
     * Fallback speed, in the same km/h unit as getCurrentSpeed, used when the gap since the last
     * update exceeds five minutes.
     */
    private static final double TWENTYKPS = 20;
    /**
     * Public static and shared by every caller: the number of fixes folded into accuracyAverage
     * since resetState.
     */
    public static int totalLocation;//count of total location
    public static int accuracyAverage;
    private static final double MINTUE = 1000 * 60.0;
    private static final double FIVE_MINTUE = MINTUE * 5.0;
    private static final double HUNDRED_KM = 100000.0;
    /**
     * Lazily created single instance behind getLocationProcessor.
     */
    static LocationProcessor locationProcessor;
    PreferenceHelper preferenceHelper;
    /**
     * Holds the last LOCATION_HISTORY_SIZE raw fix speeds, oldest first, used by
     * inferUserActivity.
     */
    private Deque<Float> speedHistory = new ArrayDeque<>(LOCATION_HISTORY_SIZE);

    public LocationProcessor() {
        preferenceHelper = PreferenceHelper.getInstance();
        // Building the processor also asks AppController to connect MQTT if needed, so the first
        // getLocationProcessor call has this side effect.
        validateMQTTConnection();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two processors, each with its own
     * speed history.
     */
    public synchronized static LocationProcessor getLocationProcessor() {
        if (locationProcessor == null)
            locationProcessor = new LocationProcessor();
        return locationProcessor;

    }

    /**
     * Each fix is queued on its own, so every location in the list goes through the full filter
     * separately.
     */
    public void preProcessLocation(List<Location> history) {
        for (Location location : history) {
            preProcessLocation(location);
        }
    }


    public void preProcessLocation(Location currentLocation) {

        // The work runs on the main thread 120 ms after the call, so callers get no result and the
        // checks read trip state at run time, not at call time.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            boolean isTripRunning = PreferenceHelper.getInstance().isTripRunning();
            if (!isTripRunning) {
                logMessageWarning("trip not running");
                return;
            }
            // A null fix, and every fix seen while LocationService.INTIAL_LOCATION is below 2,
            // only increments that counter and is dropped; from a counter of 0 the first two calls
            // are discarded and the third goes on.
            if (currentLocation == null || LocationService.INTIAL_LOCATION < 2) {
                LocationService.INTIAL_LOCATION++;
                return;
            }

            boolean isUserOnRoutePath = false;
            // The route check is given HUNDRED_KM (100,000 m); a fix it rejects never updates the
            // stored last position.
            isUserOnRoutePath = AlertsProcessor.getInstance().isOnRouteLocation(currentLocation, HUNDRED_KM);
            if (!isUserOnRoutePath) {
                logMessageWarning("User not in on route path");
                return;
            }
            // The stored last latitude and longitude act as the baseline, so the distance, time
            // gap and speed below all measure against the last accepted fix, not the last fix
            // received.
            if (!isFirstLocation()) {
                long differenceFromLast = differenceTimeFromLast();
                Location lastLocation = getLastLocation();
                // differenceFromLast is in whole seconds, while the speed comes back in km/h.
                double currentSpeed = getCurrentSpeed(currentLocation, differenceFromLast, lastLocation);
                float distanceFromLast = getDistanceFromLastLocation(currentLocation, lastLocation);

                float accuracy = currentLocation.getAccuracy();

                // The running accuracy average is only updated when the last update is within a minute
                if (accuracy >= 200 || currentSpeed >= 150 || distanceFromLast >= HUNDRED_KM || (differenceFromLast * 1000 <= (MINTUE) && accuracy > getAccuracyAverage(accuracy))) {
                    logMessageWarning("Received location jump" + distanceFromLast + " :: " + currentSpeed + " :: " + isUserOnRoutePath + " :: " + lastLocation.getLatitude() + " :: " + lastLocation.getLongitude());
                    return;
                }

                logMessageWarning("user on route path");
                // Only an accepted fix clears the jump counter, so a run of rejected fixes leaves
                // it untouched.
                LocationJumpProcessor.getLocationJumpProcessor().resetJumpCounter();

                processLocationForSuccess(distanceFromLast, currentSpeed, isUserOnRoutePath, lastLocation, currentLocation);
                GeoFenceProcessor.getGeoFenceProcessor().processLocationForGeofence(currentLocation, null);

                handleAcivityRecoFromLocation(currentLocation);
            } else {
                Log.d(TAG, "first location");
                // The first valid fix only becomes the baseline: no distance is added, nothing is
                // saved to the database and nothing is sent.
                updateStatesOnLocationUpdate(currentLocation);
            }

        }, 120);

    }

    /**
     * Runs the steps for an accepted fix. It adds distanceFromLast to the preference trip total
     * and the AppController total, saves the point with the synced time under the current trip id,
     * optionally posts it, moves the baseline, and then triggers the attendance sync, the alerts
     * and the map publish.
     */
    public void processLocationForSuccess(float distanceFromLast, double currentSpeed, boolean isUserOnRoutePath, Location lastLocation, Location currentLocation) {

        preferenceHelper.putCurrentLat("" + currentLocation.getLatitude());
        preferenceHelper.putCurrentLng("" + currentLocation.getLongitude());


        float totalTravelled = preferenceHelper.getTotalTripDistanceTravelled();
        preferenceHelper.putTotalTripDistanceTravelled(totalTravelled + distanceFromLast);

        LocationDBHelper.getLocationDBHelper().saveLocationUpdateForTrip(currentLocation.getLatitude(), currentLocation.getLongitude
                (),

                TimeUtils.getCurrentSyncedTime(), preferenceHelper.getCurrentTripId());

        if (preferenceHelper.isCurrentLocationRequired()) {
            // This must come before updateStatesOnLocationUpdate: the send checks the time since
            // the previous update, and that check would always see a gap near zero once the update
            // time is reset.
            sendLocationToHTTPRequest(currentLocation, currentSpeed);
        }

        //valid values so store it for current update
        updateStatesOnLocationUpdate(currentLocation);
        // The trip path upload rides on the attendance sync schedule, and the sync time is stored
        // before the sync starts.
        if (preferenceHelper.isAttendanceSyncRequired()) {
            preferenceHelper.setAttendanceSyncTime();
            OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();
            TripPathSyncManager.getInstance().sendLocationsForTripPathV2();

        }

        if (preferenceHelper.isRequiredSpeedLimit())
            AlertsProcessor.getInstance().processForSpeedAlert(currentLocation, currentSpeed);
        if (preferenceHelper.iSRequiredBusDiversion())
            AlertsProcessor.getInstance().processForDiversionAlert(currentLocation);

        AppController.updateTotalDistanceTravelled(distanceFromLast);

        // Moves over 50 m are animated between the two points; anything shorter jumps straight to
        // the new point.
        if (distanceFromLast > 50) {
            MovementSmoother.getMovementSmoother().publishSmoothTransition(lastLocation, currentLocation, distanceFromLast, currentSpeed);
        }
        else
            MovementSmoother.getMovementSmoother().publishWithoutTransition(currentLocation);
    }

    public void processActivity(UserActivity detectedActivity) {

        // The two flags are worked out separately, so an activity can be neither still nor moving,
        // for example an "automotive" report at 80 % confidence or lower.
        boolean isVehicleStill = isVehicleStill(detectedActivity);
        boolean isVehicleWalking = isVehicleMoving(detectedActivity);

        // the stored last position goes with it: a moving vehicle ends a halt only with a location
        if (!isVehicleWaitingForEmployee())
            AlertsProcessor.getInstance().processForHaltCheck(getLastLocation(), 0, isVehicleStill, isVehicleWalking);
    }

    private boolean isVehicleWaitingForEmployee() {
        return AlertsPreferences.getInstance().isWaitingForEmployee();
    }

    /**
     * This has a side effect: every call changes accuracyAverage and increments totalLocation.
     * The average is the mean of the resetState base and every accuracy seen since: after
     * resetState (average 100, count 0), accuracy 20 gives (20 + 100) / 2 = 60 and the count
     * becomes 1. The next call, with accuracy 30, gives (30 + 60 * 2) / 3 = 50.
     */
    private double getAccuracyAverage(double accuracy) {
        //To calculate the average accuracy from the start of the trip
        accuracyAverage = (int) ((accuracy + (double) accuracyAverage * (totalLocation + 1)) / (totalLocation + 2));
        totalLocation++;

        // The fallback to the raw accuracy can only apply when the integer-truncated average drops
        // to 0.
        return (accuracyAverage != 0) ? accuracyAverage : accuracy;
    }

    /**
     * The type match ignores case here. "unknown" counts as still only above 80 % confidence,
     * while "stationary" counts at any confidence.
     */
    private boolean isVehicleStill(UserActivity detectedActivities) {

        return ("stationary".equalsIgnoreCase(detectedActivities.type) ||
                ("unknown".equalsIgnoreCase(detectedActivities.type) &&
                        detectedActivities.confidence > 80));
    }

    /**
     * Unlike isVehicleStill, this matches types with case, and a listed type counts as moving only
     * above 80 % confidence. Unlisted types are logged and count as not moving.
     */
    private boolean isVehicleMoving(UserActivity detectedActivities) {

        if ("automotive".equals(detectedActivities.type)
                || "cycling".equals(detectedActivities.type)
                || "running".equals(detectedActivities.type)
                || "bike".equals(detectedActivities.type)) {

            if (detectedActivities.confidence > 80)
                return true;
        } else {
            AlertsProcessor.getInstance().logvalue("Activity", "Other CurrentActivity :: " + detectedActivities.type);
        }
        return false;
    }

    public ArrayList<LatLng> getRoutePath() {
        return AppController.getInstance().getMarkerPoints();
    }

    @Override
    public void onTaskCompleted(String response, int service_code, Object contextObject) {
        // Only a reply to a current-location post that parses as JSON stamps the last-sent time;
        // invalid replies are ignored without a retry.
        if (service_code == Const.ServiceCode.CURRENTLOCATION) {
            if (Commonutils.isJSONValid(response)) {
                LogUtil.getLogUtil().infoLogvalue(TAG, "" + response);
                preferenceHelper.setLastCurrentSent();
            }
        }

    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

        // A failed current-location post is kept offline so that OfflineDataProcessor can upload
        // it later. The context object is the LocationLatLng built in sendLocationUpdates, so the
        // stored time is the moment the request was made, not the moment it failed.
        if (servicecode == Const.ServiceCode.CURRENTLOCATION) {
            if (contextObject instanceof LocationLatLng) {
                LocationLatLng current = (LocationLatLng) contextObject;
                logerror("servicecode :: " + servicecode + " error ::" + error.getMessage());
                String mTripId = "";
                String mTrip = "";
                String mRouteId = "";
                OffLineLocationData offlineLocationData = new OffLineLocationData();
                mRouteId = preferenceHelper.getCurrentRouteId();
                mTripId = preferenceHelper.getCurrentTripId();
                mTrip = preferenceHelper.getTripType();
                int intROuteId = Commonutils.parseInt(mRouteId);
                int intTripId = Commonutils.parseInt(mTripId);
                int intTrip = Commonutils.parseInt(mTrip);
                // The point is dropped unless the route id, trip id and trip type all parse to
                // positive integers, since an offline row needs all three.
                if (intTripId <= 0 || intTrip <= 0 || intROuteId <= 0) {
                    return;
                } else {


                    offlineLocationData.setLatitude(current.getLatitude());
                    offlineLocationData.setLongitude(current.getLongitude());
                    offlineLocationData.setTime(current.getLocationTime());
                    offlineLocationData.setTripId(intTripId);
                    offlineLocationData.setRouteId(intROuteId);
                    offlineLocationData.setTriptype(intTrip);
                    OfflineLocationDBHelper.getOfflineLocationDBHelper().saveOfflineLocation(offlineLocationData);
                }
            }

        }
    }


    public void sendLocationToHTTPRequest(Location currentLocation, double currentSpeed) {
        // Trip state is read again here, separately from the check in preProcessLocation.
        if (PreferenceHelper.getInstance().isTripRunning()) {
            sendLocationUpdates(currentLocation.getLatitude(), currentLocation.getLongitude(), getRunningRouteID(), getRunningBusType(), preferenceHelper.getTripType(), String.valueOf((int) currentSpeed));
        } else {
            LogUtil.getLogUtil().infoLogvalue(TAG, "TRip not running to send current location");
        }
    }


    public void publishToMQTTChannel(Location location) {
        // Conventional devices never publish over MQTT. Others publish only while online and with
        // a non-empty channel, and the message body is LocationUpdate.toString().
        if (preferenceHelper.getIsConventionalDevice()) {
            Log.i("isConventional", "true: sending location updates");
            return;
        }
        if (ConnectionDetector.isConnectingToInternet(AppController.getContext())) {
            Log.i("isConventional", "false: sending location updates");
            LocationUpdate locationUpdate = new LocationUpdate();

            String publishChannel = preferenceHelper.getPublishChannel();
            if (publishChannel == null || publishChannel.isEmpty()) {
                return;
            }
            locationUpdate.setTopic(publishChannel);
            locationUpdate.setLatitude(location.getLatitude());
            locationUpdate.setLongitude(location.getLongitude());
            locationUpdate.setAccuracy(location.getAccuracy());


            String message = locationUpdate.toString();
            AppController.getInstance().publishMqttMessage(publishChannel, message);
        }
    }


    private void validateMQTTConnection() {
        AppController.getInstance().connectMqttIfRequired();
    }

    private String getRunningRouteID() {
        return preferenceHelper.getCurrentRouteId();
    }

    private String getRunningBusType() {
        return preferenceHelper.getCurrentBusType();
    }


    /**
     * Builds a Location from the stored baseline coordinates only, with no time, accuracy or
     * speed, so only its latitude and longitude are meaningful for distanceTo.
     */
    private Location getLastLocation() {
        Location location = new Location("");
        location.setLatitude(AppController.getInstance().getLastLat());
        location.setLongitude(AppController.getInstance().getLastLng());
        return location;
    }

    private float getDistanceFromLastLocation(Location currentlocation, Location lastlocation) {
        // The -1 sentinel is returned only for null arguments, and neither caller here passes
        // null.
        if (currentlocation == null || lastlocation == null)
            return -1.0f;

        float distance = currentlocation.distanceTo(lastlocation);

        return distance;
    }


    /**
     * Moving the baseline and stamping the update time together keeps differenceTimeFromLast
     * measuring from this fix.
     */
    private void updateStatesOnLocationUpdate(Location locationToSave) {
        if (locationToSave == null)
            return;
        AppController.getInstance().setLastLat(locationToSave.getLatitude());
        AppController.getInstance().setLastLng(locationToSave.getLongitude());
        preferenceHelper.setUpdateTime();
    }

    private boolean isFirstLocation() {
        // An invalid stored coordinate pair, as before any fix has been accepted, marks the next
        // fix as the first.
        if (Commonutils.isValidLatLng(AppController.getInstance().getLastLat(), AppController.getInstance().getLastLng())) {

            return false;
        } else
            return true;
    }

    private long differenceTimeFromLast() {
        long timeInMillis = System.currentTimeMillis();
        long lastTimeInMills = getLastLocationUpdateTime();
        // Converts both millisecond times to seconds and rounds the gap, for example 1,010,500 ms
        // minus 1,000,000 ms gives 10.5 s, which rounds to 11.
        return (long) (double) Math.round(timeInMillis / 1000d - lastTimeInMills / 1000d);
    }

    private long getLastLocationUpdateTime() {
        return preferenceHelper.getLastUpdateTime();
    }

    private double getCurrentSpeed(Location currentLocation, double differenceFromLastTime, Location lastlocation) {

        // The time gap is in seconds, so this fallback applies once it exceeds 300 s.
        if (differenceFromLastTime * 1000 > FIVE_MINTUE)
            return TWENTYKPS;


        double distanceInMeters = getDistanceFromLastLocation(currentLocation, lastlocation);
        // Gives km/h from metres and seconds, for example 500 m in 30 s is 16.67 m/s × 3.6 = 60
        // km/h, and a gap of 0 gives 0.
        double speed = differenceFromLastTime > 0 ? (distanceInMeters / differenceFromLastTime) * 3600 / 1000 : 0;//kmps
        if (currentLocation.hasSpeed()) {
            // When the fix carries its own speed (m/s), that value replaces the computed one.
            speed = (currentLocation.getSpeed()) * 3600.0 / 1000;
        }

        return speed;
    }


    private void sendLocationUpdates(double latitude, double longitude, String runningRouteId, String runningBusType, String tripType, String currentSpeed) {

        // Runs before the request is built and uses the same time gap as the jump filter, so it
        // reports when 600 s or more have passed since the last accepted fix.
        checkForWaitingTimeToUpdate();
        HashMap<String, String> googleContacts = new HashMap<>();
        googleContacts.put("url", "AddCurrentLocation");
        googleContacts.put("CurrentLatitude", "" + latitude);
        googleContacts.put("CurrentLongitude", "" + longitude);
        googleContacts.put("ScheduleId", "" + runningRouteId);
        googleContacts.put("Direction", "" + runningBusType);
        // The speed arrives as a string already cut to whole km/h by sendLocationToHTTPRequest.
        googleContacts.put("currentSpeed", "" + currentSpeed);
        googleContacts.put("TripType", "" + tripType);

        LocationLatLng currentLocation = new LocationLatLng(latitude, longitude);
        currentLocation.setLocationTime(TimeUtils.getCurrentSyncedTime());


        // Passing this processor as the listener sends the reply to onTaskCompleted or onError,
        // with currentLocation as the context object.
        new HttpRequester(AppController.getContextInstance(), Const.POST, googleContacts, Const.ServiceCode.CURRENTLOCATION, this, currentLocation);

        int fencesCnt = GeofenceController.getInstance().loadGeoFencesFromStorage().length;
        logMessage("geofence_size", " : " + fencesCnt);
    }

    private void checkForWaitingTimeToUpdate() {
        if (differenceTimeFromLast() * 1000 >= (1000 * 60 * 10)) {
            EventManager.getEventManager().longTimeToUpdateLocation();
        }
    }


    private void logMessage(String title, String message) {
        Log.e(title, message);
    }

    private void logMessageWarning(String message) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, message);
    }

    private void logerror(String error_message) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, error_message);
    }


    /**
     * Seeds the running accuracy average at 100 with a count of 0; the formula in
     * getAccuracyAverage counts this base as one sample.
     */
    public void resetState() {

        totalLocation = 0;
        accuracyAverage = 100;
    }

    /**
     * Failures are caught and printed, so activity inference can never abort location processing,
     * and it runs last in preProcessLocation.
     */
    private void handleAcivityRecoFromLocation(Location location) {
        try {
            updateSpeedHistory(location.getSpeed());
            UserActivity userActivity = inferUserActivity();
            Log.d("Detected activity: ", userActivity.type + " with confidence: " + userActivity.confidence + "%");
            BroadcastControlerUtil.sendBroadcastForUserActivityChange(userActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int LOCATION_HISTORY_SIZE = 5;

    //Must be called after every new location update
    private void updateSpeedHistory(float speed) {
        // If queue is full, remove oldest
        if (speedHistory.size() == LOCATION_HISTORY_SIZE) {
            speedHistory.pollFirst();
        }
        speedHistory.addLast(speed); // Add new speed to the end
    }

    // Returns the most likely activity
    private UserActivity inferUserActivity() throws Exception {

        int stationaryCount = 0;
        int cyclingCount = 0;
        int automotiveCount = 0;

        for (float speed : speedHistory) {
            if (speed < 1) stationaryCount++;
            else if (speed < 15) cyclingCount++;
            else automotiveCount++;
        }

        int total = speedHistory.size();
        int stationaryConfidence = (stationaryCount * 100) / total;
        int cyclingConfidence = (cyclingCount * 100) / total;
        int automotiveConfidence = (automotiveCount * 100) / total;

        // Return the activity with highest count
        if (stationaryConfidence >= cyclingConfidence &&
                stationaryConfidence >= automotiveConfidence) {
            return new UserActivity("stationary", stationaryConfidence);
        } else if (cyclingConfidence >= stationaryConfidence &&
                cyclingConfidence >= automotiveConfidence) {
            return new UserActivity("cycling", cyclingConfidence);
        } else {
            return new UserActivity("automotive", automotiveConfidence);
        }
    }
}
