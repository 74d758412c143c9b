/*
 * Checks each location fix against speed, route-deviation and halt rules, keeping the counters,
 * flags and timestamps for each rule in AlertsPreferences between calls. Overspeed stretches are
 * stored as a JSON list of segments through PreferenceHelper, where a segment with no end time is
 * still open. When a rule trips, sendAlertToServer posts to the AlertAdminV3 endpoint through
 * HttpRequester with this object as listener. onTaskCompleted and onError then update the matching
 * timestamp or flag for the request's service code. Callers reach the shared instance through
 * getInstance, and processForSpeedAlert must run once per fix so its counters advance.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.location.Location;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.SpeedDtlsPojo;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationOverspeedListener;
import com.bratador.DriverTraceSchoolBus.Managers.HaltEventSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.ProcessManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AlertsProcessor implements AsyncTaskCompleteListener {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    static AlertsProcessor alertsProcessor;
    PreferenceHelper preferenceHelper;
    String TAG = "SpeedAlert";

    AlertsProcessor() {
        preferenceHelper = PreferenceHelper.getInstance();
    }

    public static AlertsProcessor getInstance() {
        if (alertsProcessor == null) {
            alertsProcessor = new AlertsProcessor();
        }
        return alertsProcessor;
    }

    public void processForSpeedAlert(Location currentLocation, double locationSpeedInKPH) {
        // Only infinite speeds are rejected here; either this or an invalid location stops
        // processing before any counter or stored segment changes.
        boolean isValidSpeed = !Double.isInfinite( locationSpeedInKPH);

        if (!(Commonutils.isValidLocation(currentLocation) && isValidSpeed)) {
            logMessage("Returning due to location");
            return;
        }
        boolean isAlertRaised = false;
        // A fix over the limit only counts toward the threshold until isOverSpeedingCounterCrossed
        // holds; after that, every further overspeed fix records, counts and may alert.
        if (AlertsPreferences.getInstance().isOverSpeeding((locationSpeedInKPH))) {
            logMessage("Driver is overspeeding");
                if (AlertsPreferences.getInstance().isOverSpeedingCounterCrossed()) {
                    logMessage("Driver is overspeeding crossed");
                    // Must be evaluated before putLastAlertSavedTime below; otherwise the
                    // difference would be near zero and the popup would never show.
                    isAlertRaised = isSpeedAlertRequired();
                    // Opens a new open segment, or raises the max speed of the one already open.
                    saveLocationSpeedDtls(currentLocation, locationSpeedInKPH);
                    AlertsPreferences.getInstance().incrementTotalOverSpeedCounter();
                    AlertsPreferences.getInstance().putLastAlertSavedTime();

                    if ( AlertsPreferences.getInstance().isServerAlertRequired()) {
                        logvalue(TAG, "Send alert to server");
                        // The processing flag is set before the request and cleared in both
                        // onTaskCompleted and onError for SENDSPEEDALERTTOADMIN; the speed is sent
                        // through %s, so 72.5 becomes "72.5".
                        AlertsPreferences.getInstance().setServerAlertProcessing(true);
                        sendAlertToServer(preferenceHelper.getCurrentTripId(),
                                preferenceHelper.getAlertKeySpeedLimit(),
                                String.format(Locale.getDefault(), "%s", locationSpeedInKPH),
                                Const.ServiceCode.SENDSPEEDALERTTOADMIN);
                    }
                }else{
                    logvalue(TAG,"Count increase for overspend");
                    AlertsPreferences.getInstance().incrementOverSpeedCounter();
                }
                if (isAlertRaised) {
                    popupOverspeedAlert();
                }
        } else {
            // Below the limit, the open segment is closed only after enough slow fixes; a single
            // slow reading just advances the slowdown counter.
            if (AlertsPreferences.getInstance().isSlowDownCounterCrossed()) {
                logvalue(TAG,"Driver has slow down, reset all false");
                saveLocationSpeedDtls(currentLocation, locationSpeedInKPH);
                AlertsPreferences.getInstance().putLastAlertSavedTime();
                // Both counters are reset, so a later overspeed stretch has to cross the threshold
                // again before it is recorded.
                AlertsPreferences.getInstance().resetOverSpeedCounter();
                AlertsPreferences.getInstance().resetSlowdownCounter();
            }else{
                logvalue(TAG,"Driver is slowing down ");
                AlertsPreferences.getInstance().incrementSlowdownCounter();
            }
        }


    }

    // The overspeed popup is shown only if the last saved alert is older than 30 seconds
    private boolean isSpeedAlertRequired() {
        long lastTimeSetInMillis = AlertsPreferences.getInstance().getLastAlertSavedTime();
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastTimeSetInMillis;
        return timeDifference > 30000L;
    }

    /**
     * TAG is ignored; only the value is forwarded to logMessage.
     */
    public void logvalue(String TAG,String value){
        logMessage(value);
    }

    /**
     * Returns false only when a non-empty path exists and the fix lies farther than the tolerance
     * from every segment. Missing paths and exceptions both count as on route.
     */
    public synchronized boolean isOnRouteLocation(Location location, double allowedDistanceFromPath) {
        try {
            List<LatLng> routeLatLngs = AppController.getInstance().routePathLatLngList();
            boolean isOnRouteBasedOnStartEndLocation = true;
              // With no stored route polyline, a two-point path from source to destination is
              // used, and each end is added only if its coordinates are valid.
              if (!Commonutils.isValidObject(routeLatLngs)) {
                routeLatLngs = new ArrayList<>();
                double sLat = Commonutils.parseDouble(preferenceHelper.getSourceLat());
                double sLng = Commonutils.parseDouble(preferenceHelper.getSourceLng());
                if (Commonutils.isValidLatLng(sLat, sLng)) {
                    LatLng srcLatLng = new LatLng(sLat, sLng);
                    routeLatLngs.add(srcLatLng);
                }
                double dLat = Commonutils.parseDouble(preferenceHelper.getDestlat());
                double dLng = Commonutils.parseDouble(preferenceHelper.getDestlng());
                if (Commonutils.isValidLatLng(dLat, dLng)) {
                    LatLng desLatLng = new LatLng(dLat, dLng);
                    routeLatLngs.add(desLatLng);
                }
            }
            if (Commonutils.isValidObject(routeLatLngs)) {
                // Fall back to a 200 metre tolerance when no positive value is configured
                double tolerance = allowedDistanceFromPath > 0.0 ? allowedDistanceFromPath : 200.0;
                LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The path is treated as open and non-geodesic, and a result of -1 means no
                // segment lies within tolerance. For example, with a configured value of 0 the
                // tolerance becomes 200, and a fix 150 m from the nearest segment counts as on
                // route.
                if (PolyUtil.locationIndexOnEdgeOrPath(currentLatLng, routeLatLngs, false, false, tolerance) < 0) {
                    isOnRouteBasedOnStartEndLocation = false;
                }
            }
            return isOnRouteBasedOnStartEndLocation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public synchronized void processForDiversionAlert(Location currentLocation) {
        // The configured diversion distance is parsed here; a missing or non-positive value leads
        // isOnRouteLocation to use its 200 m default.
        double customDerouteValue = Commonutils.parseDouble(preferenceHelper.getAlertValueBusDiversion());
        boolean isOnRoute = isOnRouteLocation(currentLocation, customDerouteValue);
        if (isOnRoute) {
            return;
        }
        boolean isAlertRequired = AlertsPreferences.getInstance().isServerDerouteAlertRequired();
        if (isAlertRequired) {
            // The deroute alert time is recorded before sending and again on success; on failure,
            // onError records the failure time instead.
            AlertsPreferences.getInstance().setDerouteServerAlertTime();
            sendAlertToServer(preferenceHelper.getCurrentTripId(), preferenceHelper.getAlertKeyBusDiversion(),
                    "", Const.ServiceCode.SENDDEROUTEALERTTOADMIN);
        }
    }

    public void processForHaltCheck(Location currentLocation, double locationSpeedInKPH, boolean isDeviceStationary, boolean isInVehicle) {
        logvalue("Activity","isHalted :: "+isDeviceStationary+" inVehicle :: "+isInVehicle+
                " processRunningFrom::"+ProcessManager.getProcessManager().getProcessStartTime());
        // A null location is accepted only when the device is stationary, because the halt branch
        // never reads the location.
        if(currentLocation == null && !isDeviceStationary){
            logvalue("HaltAlert","invalid location");
            return;
        }
        AlertsPreferences.getInstance().validateHaltStartTime();
        // Only a moving fix inside a vehicle ends a halt; a moving fix outside a vehicle falls
        // into the else branch, where an already-crossed counter keeps the halt going.
        if (!isDeviceStationary && isInVehicle) {
            if (AlertsPreferences.getInstance().isHaltCounterRunning()) {
                // The halt is closed only after the counter has crossed: the timer stops, the end
                // event is saved and the halt time is updated. A shorter stop just resets the
                // counter.
                if (AlertsPreferences.getInstance().isHaltCounterCrossed()) {
                    logvalue("HaltAlert","vehicle moving, change Halt Counter status and calculateHaltTime");
                    AlertsPreferences.getInstance().setHaltTimerRunning(false);
                    HaltEventSyncManager.getInstance().saveHaltEndedEvent();
                    AlertsPreferences.getInstance().updateHaltTime();
                }
                logvalue("HaltAlert","vehicle moving, reset counter");
                AlertsPreferences.getInstance().resetHaltCounter();
            }
            logvalue("HaltAlert","vehicle moving, reset halt timer");
        } else {
            if (AlertsPreferences.getInstance().isHaltCounterCrossed()) {
                logvalue("HaltAlert","counter crossed start halt listener");
                // The start time is set only when the timer is not already running, so repeated
                // stationary fixes keep the original halt start.
                if (!AlertsPreferences.getInstance().isHaltTimerRunning()) {
                    AlertsPreferences.getInstance().setHaltStartTime();
                }
                Pair<Boolean, Long> haltAlertRequired = AlertsPreferences.getInstance().isServerHaltAlertRequired();
                // Both the local rule and the server throttle must agree, and the Long in the pair
                // is sent as the halt duration in milliseconds.
                if (AlertsPreferences.getInstance().isHaltAlertRequired() && haltAlertRequired.first) {
                    AlertsPreferences.getInstance().setHaltServerAlertTime();
                    logMessage("sending halt alert to server");
                    sendHaltAlertToServer(haltAlertRequired.second);
                }

            } else {
                // Below the threshold, only stationary fixes advance the counter; a non-stationary
                // fix outside a vehicle leaves it unchanged.
                if (isDeviceStationary) {
                    logvalue("HaltAlert","increment halt counter");
                    AlertsPreferences.getInstance().incrementHaltCounter();
                }
            }
        }
    }

    /**
     * Without a valid trip id, no request is made and no callback follows. The "url" entry names
     * the endpoint and the other keys are the posted fields.
     */
    private void sendAlertToServer(String tripId, String alertKey, String alertValue,
                                   int serviceCode) {
        if (Commonutils.isValidString(tripId)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("url", "AlertAdminV3");
            hashMap.put("TripId", tripId);
            hashMap.put("AlertType", alertKey);
            hashMap.put("AlertValue", alertValue);
            new HttpRequester(AppController.getContextInstance(), Const.POST, hashMap, serviceCode, this, alertValue);
        }
    }

    /**
     * CorrespondingId is the empId argument as a string; sendAttendanceAwaitedTimeAlertToServer
     * passes a trip stop id there. reachedStops goes in as the request's extra object, and
     * onTaskCompleted reads it back.
     */
    private void sendAlertToServer(String tripId,int empId, String alertKey, String alertValue,
                                   ReachedStops reachedStops,int serviceCode) {
        if (Commonutils.isValidString(tripId)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("url", "AlertAdminV3");
            hashMap.put("TripId", tripId);
            hashMap.put("AlertType", alertKey);
            hashMap.put("AlertValue", alertValue);
            hashMap.put("CorrespondingId", ""+empId);
            new HttpRequester(AppController.getContextInstance(), Const.POST, hashMap, serviceCode, this, reachedStops);
        }
    }

    /**
     * The halt duration is formatted as whole milliseconds, for example 125000 becomes "125000".
     */
    public void sendHaltAlertToServer(Long haltTimeMillis) {
        sendAlertToServer(preferenceHelper.getCurrentTripId(), preferenceHelper.getAlertKeyHoldTime(),
                String.format(Locale.getDefault(), "%d", haltTimeMillis), Const.ServiceCode.SENDHOLDALERTTOADMIN);
    }

    public void sendAttendanceAwaitedTimeAlertToServer(Long waitedTimeInMillis, int tripStopId, ReachedStops reachedStops) {
        String alertKeyForEmployeeWaitTime = preferenceHelper.getAlertKeyForEmployeeWaitTime();
        // Minutes are truncated, so 150000 ms is sent as "2".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(waitedTimeInMillis);
        sendAlertToServer(preferenceHelper.getCurrentTripId(),tripStopId,alertKeyForEmployeeWaitTime, minutes+"", reachedStops, Const.ServiceCode.SEND_WAIT_ALERT_TO_ADMIN);
    }


    /**
     * Clears all alert counters and timestamps that AlertsPreferences keeps for the trip.
     */
    public void clearTripAlertInformation() {
            AlertsPreferences.getInstance().clearAlertPreference();
    }


    /**
     * Keeps at most one open segment, the last one. An open segment is extended while overspeeding
     * and closed by the first non-overspeed call. A new one is appended only when overspeeding and
     * no segment is open, and a non-overspeed call with nothing open saves nothing.
     */
    public void saveLocationSpeedDtls(Location currentLocation, double speedInKph) {
        boolean isOverSpeeding = AlertsPreferences.getInstance().isOverSpeeding(speedInKph);
        String speedDtlsData = preferenceHelper.getSpeedDtlsData();
        SpeedDtlsPojo speedDtlsPojo = new SpeedDtlsPojo(currentLocation.getLatitude() + "", currentLocation.getLongitude() + "", speedInKph + "", System.currentTimeMillis() +"");
        Type type = new TypeToken<List<SpeedDtlsPojo>>() {
        }.getType();
        List<SpeedDtlsPojo> speedDtlsPojoList = null;
        Gson gson = new Gson();
        // Invalid or empty stored JSON falls through to start a fresh list, and the old text is
        // overwritten only if a new segment is appended.
        if (Commonutils.isJSONValid(speedDtlsData)) {
            speedDtlsPojoList = gson.fromJson(speedDtlsData, type);
            if (Commonutils.isValidObject(speedDtlsPojoList) && speedDtlsPojoList.size() > 0) {
                int lastPosition = speedDtlsPojoList.size() - 1;
                SpeedDtlsPojo speedDtlsPojoLast = speedDtlsPojoList.get(lastPosition);
                if (!Commonutils.isValidString(speedDtlsPojoLast.getEndTimeInMillis()) && isOverSpeeding) {
                    // Only the maximum moves: with a stored max of "80", a fix at 85 writes "85"
                    // and a fix at 78 changes nothing.
                    if (Commonutils.parseDouble(speedDtlsPojoLast.getMaxSpeed()) < speedInKph) {
                        speedDtlsPojoLast.setMaxSpeed(speedInKph+"");
                        speedDtlsPojoList.set(lastPosition, speedDtlsPojoLast);
                        String json = gson.toJson(speedDtlsPojoList, type);
                        preferenceHelper.setSpeedDtlsData(json);
                    }
                    return;
                } else if (! Commonutils.isValidString(speedDtlsPojoLast.getEndTimeInMillis()) ) {
                    // The segment is closed with this fix's position, speed and time; after that,
                    // the next overspeed call appends a new segment.
                    speedDtlsPojoLast.setEndLatitude(currentLocation.getLatitude() + "");
                    speedDtlsPojoLast.setEndLongitude(currentLocation.getLongitude() + "");
                    speedDtlsPojoLast.setEndSpeedInKph(speedInKph+"");
                    speedDtlsPojoLast.setEndTimeInMillis(System.currentTimeMillis() + "");
                    speedDtlsPojoList.set(lastPosition, speedDtlsPojoLast);
                    String json = gson.toJson(speedDtlsPojoList, type);
                    preferenceHelper.setSpeedDtlsData(json);
                    return;
                }
            }
        }

        if (speedDtlsPojoList == null) {
            speedDtlsPojoList = new ArrayList<>();
        }
        if (isOverSpeeding) {
            if(!Commonutils.isValidString(speedDtlsPojo.getEndTimeInMillis())){
                speedDtlsPojoList.add(speedDtlsPojo);
                String json = gson.toJson(speedDtlsPojoList, type);
                preferenceHelper.setSpeedDtlsData(json);
            }
        }
    }

    private void popupOverspeedAlert() {
        // With no listener registered, the popup is skipped without error.
        LocationOverspeedListener locationOverspeedListener = AppController.getInstance().getLocationOverspeedListener();
        if (locationOverspeedListener != null) {
            locationOverspeedListener.onOverspeed();
        }
    }

    public void logMessage(String message) {
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        // Each case matches the service code that a send method passed to HttpRequester.
        switch (serviceCode) {
            case Const.ServiceCode.SENDSPEEDALERTTOADMIN:
                AlertsPreferences.getInstance().setServerAlertProcessing(false);
                // The speed alert time is recorded only on success, while the processing flag is
                // cleared on both outcomes.
                AlertsPreferences.getInstance().setSpeedAlertTime();
                break;
            case Const.ServiceCode.SENDHOLDALERTTOADMIN:
                AlertsPreferences.getInstance().setHaltServerAlertTime();
                break;
            case Const.ServiceCode.SENDDEROUTEALERTTOADMIN:
                AlertsPreferences.getInstance().setDerouteServerAlertTime();
                break;
            case Const.ServiceCode.SEND_WAIT_ALERT_TO_ADMIN :
                // The reached-stop row is deleted by its trigger id only after a successful wait
                // alert; onError has no case for this code, so the row stays stored.
                if(object instanceof ReachedStops) {
                    int triggerId = ((ReachedStops) object).getTriggerId();
                    ReachedStopDatabase.getReachedStopDatabase().deleteReachedStopDetails(triggerId);
                }
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object object) {
        // Failures for halt and deroute alerts record separate failure times in place of the
        // success times.
        switch (servicecode) {
            case Const.ServiceCode.SENDSPEEDALERTTOADMIN:
                AlertsPreferences.getInstance().setServerAlertProcessing(false);
                break;
            case Const.ServiceCode.SENDHOLDALERTTOADMIN:
                AlertsPreferences.getInstance().setHaltServerAlertTimeForFailure();
                break;
            case Const.ServiceCode.SENDDEROUTEALERTTOADMIN:
                AlertsPreferences.getInstance().setDerouteServerAlertTimeForFailure();
                break;
        }
    }

    private void logMessageWarning(String message) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("AlertProcessor", message);
    }

    private void logerror(String message) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("AlertProcessor", message);
    }


    /**
     * Closes a running halt with the same three steps as processForHaltCheck, but is gated on the
     * timer flag rather than the counter, so it does nothing when no halt is running.
     */
    public void logEndedHalt() {
        boolean haltTimerRunning = AlertsPreferences.getInstance().isHaltTimerRunning();
        if (haltTimerRunning) {
            AlertsPreferences.getInstance().setHaltTimerRunning(false);
            HaltEventSyncManager.getInstance().saveHaltEndedEvent();
            AlertsPreferences.getInstance().updateHaltTime();
        }
    }

    /**
     * Like the halt branch of processForHaltCheck, it keeps an existing start time and sets one
     * only when the timer is idle.
     */
    public void logStartedHalt() {
        AlertsPreferences.getInstance().validateHaltStartTime();
        if (!AlertsPreferences.getInstance().isHaltTimerRunning()) {
            AlertsPreferences.getInstance().setHaltStartTime();
        }
    }

}
