/*
 * Keeps the driver app's session, trip, alert-configuration, connectivity and logging state in one
 * private SharedPreferences file (Const.PREF_NAME), reached through a lazily created singleton.
 * Most methods are get/put pairs over one fixed key, and the getter returns a default such as
 * null, false, 0, -1 or "" when the key was never written. Some values go to other stores instead:
 * roster and trip lists to SessionManager, route and plan JSON to CustomSharedPreferenceHelper,
 * device data status to AppStatePreferences and employee wait records to DriverWaitingHelper. A
 * few methods derive answers from stored values, such as interval checks on saved timestamps, the
 * per-plan log file name, per-trip bill counters and the trip-end and SOS reason lists parsed from
 * stored JSON.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.SOSReasonModel;
import com.bratador.DriverTraceSchoolBus.Model.TripEndReasonModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.Utility;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.CustomSharedPreference.CustomSharedPreferenceHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every instance method depends on app_prefs, which the private constructor opens, so instances
 * come only from getInstance and all callers share one set of values.
 */
public class PreferenceHelper {


    /**
     * These key strings are the identifiers written to disk; renaming one makes values already
     * saved under the old name unreachable on installed devices, and the getter falls back to its
     * default.
     */
    private static final String TRIP_SOS_REASONS = "trip_sos_reasons";
    private static final String DND_ACTIVATE_MSG = "dn_activate_msg";
    private static final String IS_REQUIRED_ACTIVATE_SOS = "is_action_required_activate_sos";
    private static final String IS_REQUIRED_VACCINE_UPDATE = "is_required_vaccine_update";
    private static final String VACCINE_STATUS = "vaccine_status";
    private String speedDtlsData;
    /**
     * Handle to the Const.PREF_NAME file. It is opened in the constructor and reopened in
     * clearAllPreferences, and every direct key read or write in this class, including the private
     * putString/getString/putLong/getLong helpers, goes through it.
     */
    private SharedPreferences app_prefs;
    private static final String ATTENDANCE_SYNC_TIME = "AttendanceSyncTime";
    private static final String DRIVER_NAME = "Driver_Name";
    private static final String DRIVER_PH = "Driver_ph";
    private static final String DRIVER_IMG = "Driver_IMG";
    private static final String COMPANY_IMG = "Company_Logo";
    private String IS_SIGNATURE_REQUIRED = "is_signature_required";
    private String TRIP_INVOICE = "trip_invoice";
    /**
     * Context passed in by getInstance from AppController.getContext(); it is kept for reopening
     * the preference file in clearAllPreferences and for reading the device id in getIMEI.
     */
    private Context context;
    /**
     * The shared instance. It is assigned only inside getInstance, on the first call that finds it
     * null, and is never reset afterwards.
     */
    private static PreferenceHelper preferenceHelper;
    private static final String UPDATED_TRIP_CONFIG_SERVICE = "updated_trip_config_service";

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * state written through one caller is visible to all others through the same SharedPreferences
     * handle.
     */
    public static PreferenceHelper getInstance() {
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceHelper(AppController.getContext());
        }
        return preferenceHelper;
    }

    private PreferenceHelper(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; the same name and mode are used
        // again in clearAllPreferences so both refer to the same file.
        app_prefs = context.getSharedPreferences(Const.PREF_NAME,
                Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Wipes every key in the Const.PREF_NAME file, so every getter in this class that reads
     * app_prefs falls back to its default afterwards, e.g. isFirstLogin becomes true again and
     * getJobTime returns 15. Values kept through SessionManager, CustomSharedPreferenceHelper,
     * AppStatePreferences or DriverWaitingHelper are not touched by this method.
     */
    public void clearAllPreferences() {
        app_prefs = context.getSharedPreferences(
                Const.PREF_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the clear is on disk before the method returns, unlike
        // the apply-based setters that queue the disk write in the background.
        app_prefs.edit().clear().commit();
    }

    /**
     * The flag is stored under the key "realLocation", which getMockRunning reads with a default
     * of false; both methods must keep that key name in step.
     */
    public void setMOckRunning(boolean mOck) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("realLocation", mOck);
        editor.apply();
    }

    public boolean getMockRunning() {
        return app_prefs.getBoolean("realLocation", false);
    }

    /**
     * Parses the string saved by setRecentTime with the pattern yyyy-MM-dd HH:mm:ss in the
     * device's default time zone, e.g. "2020-01-31 08:15:00" becomes that local date and time. It
     * returns null when nothing was saved, and also when parsing fails, because the exception is
     * only passed to AFMFileWriter and date stays null.
     */
    public Date getRecentTime() {
        Date date = null;
        try {
            String recentTime = app_prefs.getString("date", null);
            if (recentTime != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date = simpleDateFormat.parse(recentTime);
                System.out.println(date);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return date;
    }

    /**
     * The string is stored as given; getRecentTime can only read it back if it matches yyyy-MM-dd
     * HH:mm:ss. A null argument throws at date.toString() before the editor is changed.
     */
    public void setRecentTime(String date) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("date", date.toString());
        editor.apply();
    }

    public void putEscortStartTime(String tripStartTime) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("startTime", tripStartTime);
        editor.apply();
    }

    public String getEscortStartTime() {
        return app_prefs.getString("startTime", null);
    }

    public void putIsBubbleVisible(boolean isBubbleVisible) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("iSBubbleVisible", isBubbleVisible);
        // Uses commit, so the flag is on disk before the method returns, whereas most neighbouring
        // setters use apply, which updates memory at once and writes to disk later.
        editor.commit();
    }

    public boolean getIsBubbleVisible() {
        return app_prefs.getBoolean("iSBubbleVisible", false);
    }

    /**
     * Stored as a float, so the value keeps float precision only; getTotalTripDistanceTravelled
     * returns 0 until the first write.
     */
    public void putTotalTripDistanceTravelled(float tripDistance) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat("tripDistanceTravelled", tripDistance);
        editor.apply();
    }

    public float getTotalTripDistanceTravelled() {
        return app_prefs.getFloat("tripDistanceTravelled", 0);
    }

    public void putDestLat(String destLat) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("destlat", destLat);
        editor.apply();
    }

    public String getDestlat() {
        return app_prefs.getString("destlat", null);
    }

    public void putDestLng(String destLng) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("destlng", destLng);
        editor.apply();
    }


    public String getDestlng() {
        return app_prefs.getString("destlng", null);
    }

    public void putSourceLat(String srcLatitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("sourcelat", srcLatitude);
        editor.apply();
    }

    public String getSourceLat() {
        return app_prefs.getString("sourcelat", null);
    }

    public void putAcknowledId(String acknId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("acknId", acknId);
        editor.apply();
    }

    /**
     * Removes the stored acknowledgement id through commit, after which getAcknowledId returns
     * null; the argument is not used to choose what is removed.
     */
    public void clearAcknowledId(String acknId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.remove("acknId").commit();
        editor.apply();
    }

    public String getAcknowledId() {
        return app_prefs.getString("acknId", null);
    }


    public void putSourceLng(String srcLongitude) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("sourcelng", srcLongitude);
        editor.apply();
    }

    public String getSourceLng() {
        return app_prefs.getString("sourcelng", null);
    }

    public void putUsername(String userName) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("username", userName);
        editor.apply();
        editor.commit();
    }

    public String getUsername() {
        return app_prefs.getString("username", null);
    }

    public void putPassword(String password) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("password", password);
        editor.apply();
    }


    public String getPassword() {
        return app_prefs.getString("password", null);
    }


    /**
     * Logged in here means both username and password pass Commonutils.isValidString and the
     * password is not "NA" in any letter case; a stored password of "na" therefore counts as
     * logged out, unlike isLoggedIn.
     */
    public boolean isDriverLoggedIn() {
        return Commonutils.isValidString(getUsername()) && Commonutils.isValidString(getPassword()) && !getPassword().equalsIgnoreCase("NA");
    }

    public long getLastGcmIdSync() {
        return app_prefs.getLong("lastGcmIdSync", 0);
    }

    /**
     * Stores the wall-clock time of the call in milliseconds; getLastGcmIdSync returns 0 until
     * this runs, so callers comparing against the current time see a very large age on first use.
     */
    public void setLastGcmIdSync() {
        long lastTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("lastGcmIdSync", lastTime);
        editor.apply();
        Log.e("MyPrefs", "GCM sync time===" + lastTime);
    }

    /**
     * Roster and trip lists are not kept in app_prefs but handed to SessionManager under a fixed
     * key, so clearAllPreferences does not remove them.
     */
    public void putUpwardRoaster(String details) {
        SessionManager.SaveData("upwardRosterDetails", details);
    }

    public String getUpwardRoaster() {
        // SessionManager returns an Object; the getter turns it into a String with toString and
        // maps a missing entry to null.
        Object object = SessionManager.RetrieveData("upwardRosterDetails");
        return object == null ? null : object.toString();
    }

    public void putDownwardRoaster(String details) {
        SessionManager.SaveData("downwardRosterDetails", details);
    }

    public String getDownwardRoaster() {
        Object object = SessionManager.RetrieveData("downwardRosterDetails");
        return object == null ? null : object.toString();
    }

    public void putUpwardTrips(String details) {
        SessionManager.SaveData("upwardTrips", details);
    }

    public String getUpwardTrips() {
        Object object = SessionManager.RetrieveData("upwardTrips");
        return object == null ? null : object.toString();
    }

    public void putDownwardTrips(String details) {
        SessionManager.SaveData("downwardTrips", details);
    }

    public String getDownwardTrips() {
        Object object = SessionManager.RetrieveData("downwardTrips");
        return object == null ? null : object.toString();
    }

    public void putUpwardShuttleTrips(String details) {
        SessionManager.SaveData("upwardShuttleTrips", details);
    }

    public String getUpwardShuttleTrips() {
        Object object = SessionManager.RetrieveData("upwardShuttleTrips");
        return object == null ? null : object.toString();
    }

    public void putDownwardShuttleTrips(String details) {
        SessionManager.SaveData("downwardShuttleTrips", details);
    }

    public String getDownwardShuttleTrips() {
        Object object = SessionManager.RetrieveData("downwardShuttleTrips");
        return object == null ? null : object.toString();
    }

    /**
     * Route, bus direction, trip and company identifiers are each held as plain strings under
     * their own key, with null as the value when never set.
     */
    public void putCurrentRouteId(String routid) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("routeId", routid);
        editor.apply();
    }


    public String getCurrentRouteId() {
        return app_prefs.getString("routeId", null);
    }


    public void putCurrentBusType(String busUpDown) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("BusUpDown", busUpDown);
        editor.apply();
    }


    public String getCurrentBusType() {
        return app_prefs.getString("BusUpDown", null);
    }

    public void putCurrentTripId(String tripId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("TripId", tripId);
        editor.apply();
    }


    public String getCurrentTripId() {
        return app_prefs.getString("TripId", null);
    }

    public void putCompanyID(String companyID) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("companyId", companyID);
        editor.apply();
    }


    public String getCompanyID() {
        return app_prefs.getString("companyId", null);
    }


    /**
     * The hold-time, bus-diversion and speed-limit alerts each store three strings (alert key,
     * alert value, interval) plus a boolean that says whether the alert applies; the three string
     * getters return null when unset, except getAlertValueSpeedLimit.
     */
    public void putAlertKeyForHoldTime(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertKeyHoldTime", configuration);
        editor.apply();
    }

    public String getAlertKeyHoldTime() {
        return app_prefs.getString("AlertKeyHoldTime", null);
    }

    public void putAlertValueForHoldTime(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertValueHoldTime", configuration);
        editor.apply();
    }

    public String getAlertValueHoldTime() {
        return app_prefs.getString("AlertValueHoldTime", null);
    }

    public void putIntervalForHoldTime(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("IntervalHoldTime", configuration);
        editor.apply();
    }

    public String getIntervalHoldTime() {
        return app_prefs.getString("IntervalHoldTime", null);
    }

    /**
     * The medical flag and its roster string use commit and have dedicated clear methods that
     * remove the key, after which the getters return false and null.
     */
    public void setEmployeeIsMedical(boolean isMedical) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("EmployeeIsMedical", isMedical);
        editor.commit();
    }

    public void setEmployeeIsMedicalRoaster(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EmployeeIsMedicalRoaster", value);
        editor.commit();
    }

    public void clearEmployeeIsMedical() {
        app_prefs.edit().remove("EmployeeIsMedical").commit();
    }

    public void clearEmployeeIsMedicalRoaster() {
        app_prefs.edit().remove("EmployeeIsMedicalRoaster").commit();
    }

    public String iSEmployeeIsMedicalRoaster() {
        return app_prefs.getString("EmployeeIsMedicalRoaster", null);
    }

    public boolean iSEmployeeIsMedical() {
        return app_prefs.getBoolean("EmployeeIsMedical", false);
    }

    public void putiSRequiredHoldTime(boolean iSRequiredHoldTime) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("iSRequiredHoldTime", iSRequiredHoldTime);
        editor.commit();
    }

    public boolean iSRequiredHoldTime() {
        return app_prefs.getBoolean("iSRequiredHoldTime", false);
    }

    public boolean isWaitingTimeRequired() {
        return app_prefs.getBoolean("isWaitingTime", false);
    }


    public void setWaitingTimeRequired(boolean isWaitingRequired) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isWaitingTime", isWaitingRequired);
        editor.commit();
    }

    public void putAlertKeyForBusDiversion(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertKeyBusDiversion", configuration);
        editor.apply();
    }

    public String getAlertKeyBusDiversion() {
        return app_prefs.getString("AlertKeyBusDiversion", null);
    }

    public void putAlertValueForBusDiversion(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertValueBusDiversion", configuration);
        editor.apply();
    }

    public String getAlertValueBusDiversion() {
        return app_prefs.getString("AlertValueBusDiversion", null);
    }

    public void putIntervalForBusDiversion(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("IntervalBusDiversion", configuration);
        editor.apply();
    }

    public String getIntervalBusDiversion() {
        return app_prefs.getString("IntervalBusDiversion", null);
    }

    public void putiSRequiredBusDiversion(boolean iSRequiredBusDiversion) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("iSRequiredBusDiversion", iSRequiredBusDiversion);
        editor.commit();
    }

    public boolean iSRequiredBusDiversion() {
        return app_prefs.getBoolean("iSRequiredBusDiversion", false);
    }


    public void putAlertKeyForSpeedLimit(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertKeySpeedLimit", configuration);
        editor.apply();
    }

    public String getAlertKeySpeedLimit() {
        return app_prefs.getString("AlertKeySpeedLimit", null);
    }

    public void putAlertValueForSpeedLimit(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("AlertValueSpeedLimit", configuration);
        editor.apply();
    }

    public String getAlertValueSpeedLimit() {
        // Unlike the other alert values, the speed-limit value defaults to "-1" rather than null,
        // so callers that parse it get a number even before any configuration is saved.
        return app_prefs.getString("AlertValueSpeedLimit", "-1");
    }

    public void putIntervalForSpeedLimit(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("IntervalSpeedLimit", configuration);
        editor.apply();
    }

    public String getIntervalSpeedLimit() {
        return app_prefs.getString("IntervalSpeedLimit", null);
    }

    public void putiSRequiredSpeedLimit(boolean iSRequiredSpeedLimit) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("iSRequiredSpeedLimit", iSRequiredSpeedLimit);
        editor.commit();
    }

    public boolean isRequiredSpeedLimit() {
        return app_prefs.getBoolean("iSRequiredSpeedLimit", false);
    }


    public void putConfigurationValues(String configuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("Configuration", configuration);
        editor.apply();
    }

    public String getConfigurationValues() {
        return app_prefs.getString("Configuration", null);
    }


    /**
     * The current route, ad-hoc plan, held plan, route detail, trip approval and trip
     * configuration strings are kept in CustomSharedPreferenceHelper rather than app_prefs, so
     * they survive clearAllPreferences.
     */
    public void saveCurrentRoute(String currentRoute) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("currentRoute", currentRoute);
    }


    public String getCurrentRoute() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("currentRoute");
    }

    public String getSearchNearLat() {
        return app_prefs.getString("searchNearLat", null);
    }

    public String getSearchNearLng() {
        return app_prefs.getString("searchNearLng", null);
    }


    /**
     * Coordinates are saved as text produced by String.valueOf, e.g. 12.5 becomes "12.5", and the
     * getters return that text unchanged (null if never set), so callers parse it back into a
     * double.
     */
    public void setSearchNearLng(double searchNearLng) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("searchNearLng", String.valueOf(searchNearLng));
        editor.commit();
    }

    public void setSearchNearLat(double searchNearLat) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("searchNearLat", String.valueOf(searchNearLat));
        editor.commit();
    }


    public void putTripType(String busUpDown) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("TripType", busUpDown);
        editor.apply();
    }

    public String getVehicleId() {
        return app_prefs.getString("VehicleId", null);
    }

    public void setVehicleId(String id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("VehicleId", id);
        editor.apply();
    }


    public String getTripType() {
        return app_prefs.getString("TripType", null);
    }

    public String getPublishChannel() {
        return app_prefs.getString("channelName", null);
    }

    public void setPublishChannel(String channelName) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("channelName", channelName);
        editor.apply();
    }

    public boolean getIsConventionalDevice() {
        return app_prefs.getBoolean("IsConventionalDevice", false);
    }


    public void setIsConventionalDevice(boolean IsConventionalDevice) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("IsConventionalDevice", IsConventionalDevice);
        editor.apply();
    }

    public String getConventionalDeviceChannel() {
        return app_prefs.getString("ConventionalDeviceChannel", null);
    }

    public void setConventionalDeviceChannel(String ConventionalDeviceChannel) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("ConventionalDeviceChannel", ConventionalDeviceChannel);
        editor.apply();
    }

    /**
     * Both setUpdateTime overloads and getLastUpdateTime are synchronized on the instance, so a
     * read never interleaves with one of these writes; this overload stores a caller-supplied time
     * instead of the current one.
     */
    public synchronized void setUpdateTime(long value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("LastLocation", value);
        editor.apply();
    }

    public synchronized void setUpdateTime() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("LastLocation", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Returns a boxed Long, which is 0 when no location time was ever stored.
     */
    public synchronized Long getLastUpdateTime() {
        return app_prefs.getLong("LastLocation", 0);
    }

    public boolean isTripRunning() {
        return app_prefs.getBoolean("isRoueRuning", false);
    }


    /**
     * Example: with no trip running, setTripRunning(true) first sets FirstTimeFromTripCheckStatus
     * to true and then marks the trip running; a later setTripRunning(false) leaves that flag as
     * it is, because isTripRunning() is true at that moment.
     */
    public void setTripRunning(boolean isTripRunning) {
        // the first-time flag is only updated while no trip is running yet
        if (!isTripRunning()) {
            putIsFirstTimeFromTrip(isTripRunning);
        }

        SharedPreferences.Editor editor = app_prefs.edit();
        // The key is spelled "isRoueRuning" and isTripRunning reads the same spelling; both must
        // change together or the running state is lost.
        editor.putBoolean("isRoueRuning", isTripRunning);
        editor.apply();
    }

    public void setCurrentState(String stateName) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("State", stateName);
        editor.apply();
    }


    public String getLastState() {
        return app_prefs.getString("State", null);
    }

    public boolean isRosterBasedTrip() {
        return app_prefs.getBoolean("isRosterbasedTrip", false);
    }


    public void setIsRosterBasedTrip(boolean isRosterbasedTrip) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isRosterbasedTrip", isRosterbasedTrip);
        editor.apply();
    }

    public String getGeoFenceTriggerQueue() {
        return app_prefs.getString("geoFenceTriggerMap", null);
    }


    public void setGeoFenceTriggerQueue(String geoFenceTriggerMap) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("geoFenceTriggerMap", geoFenceTriggerMap);
        editor.apply();
    }

    public Long getTripStartTime() {
        return app_prefs.getLong("tripStartTime", 0);
    }


    /**
     * Logs the new start time before storing it, so the log shows every update, including repeated
     * ones; getTripStartTime returns 0 until the first call.
     */
    public void setTripStartTime(long tripStartTime) {

        LogUtil.getLogUtil().infoLogvalue("TRIP_STARTS_AT", "tripStartTimeUpdated" + tripStartTime);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("tripStartTime", tripStartTime);
        editor.apply();
    }

    /**
     * Stores today's date as formatted by TimeUtils.getTodayDate; the overload below stores a
     * caller-supplied date under the same key, and getTripStartDate returns "" when neither has
     * run.
     */
    public void setTripDate() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("tripStartDate", TimeUtils.getTodayDate());
        editor.apply();
    }

    public void setTripDate(String tripDate) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("tripStartDate", tripDate);
        editor.apply();
    }

    public String getTripStartDate() {
        return app_prefs.getString("tripStartDate", "");
    }

    /**
     * Stores the current UTC time from TimeUtils; clearTripEndTime writes 0, which is the same
     * value getTripEndTime returns when the key is absent, so callers cannot tell cleared from
     * never set.
     */
    public void setTripEndTime() {

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("tripEndTime", TimeUtils.getCurrentUTCTime());
        editor.apply();
    }

    public void clearTripEndTime() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("tripEndTime", 0);
        editor.apply();
    }


    public Long getTripEndTime() {
        return app_prefs.getLong("tripEndTime", 0);
    }

    /**
     * Speed details are kept as one string with "" as the default; the speedDtlsData field is not
     * read or written by these methods.
     */
    public String getSpeedDtlsData() {
        return app_prefs.getString("speedDtls", "");
    }

    public void setSpeedDtlsData(String data) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("speedDtls", data);
        editor.apply();
    }


    public void putDeviceId(String deviceId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("deviceId", deviceId);
        editor.apply();
    }

    public String getDeviceId() {
        return app_prefs.getString("deviceId", "");
    }


    public long getTimeDifference() {
        return app_prefs.getLong("timeDifference", 0);
    }

    public void setTimeDifference(long timeDifference) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("timeDifference", timeDifference);
        editor.apply();
    }

    public void putAdHocPlan(String adhocJson) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("adHocPlan", adhocJson);
    }

    public String getAdHocPlan() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("adHocPlan");
    }

    public void putHoldedPlan(String adhocJson) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("holded_plan", adhocJson);
    }

    public String getHoledPlan() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("holded_plan");
    }


    /**
     * Token, log, pickup and location-sent values follow below; isFileLogRequired defaults to
     * true, so file logging is on until setIsLogRequired(false) is called.
     */
    public String getGcmToken() {
        return app_prefs.getString("gcmToken", null);
    }

    public void setGcmToken(String gcmToken) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("gcmToken", gcmToken);
        editor.apply();
    }

    public boolean isFileLogRequired() {
        return app_prefs.getBoolean("isFileLogRequired", true);
    }

    public void setIsLogRequired(boolean isLogRequired) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isFileLogRequired", isLogRequired);
        editor.apply();
    }

    public String getRunningLogFile() {
        return app_prefs.getString("RunningLogFile", null);
    }

    public void setRunningLogFile(String logFileName) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("RunningLogFile", logFileName);
        editor.apply();
    }


    public boolean isPickup() {
        return app_prefs.getBoolean("isPickup", false);
    }


    public void setIsPickup(boolean isPickup) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isPickup", isPickup);
        editor.apply();
    }


    /**
     * Returns -1 until setLastCurrentSent has stored a time, which isCurrentLocationRequired
     * treats as never sent.
     */
    public Long getLastCurrentSent() {
        return app_prefs.getLong("lastCurrentLocation", -1);
    }

    /**
     * Decides whether a current-location send is due from the time saved by setLastCurrentSent.
     * Example: if the last send was at 100000 ms and now is 116000 ms, the difference is 16000,
     * above 15000, so it returns true; at 110000 ms the difference is 10000 and it returns false.
     * A missing value (-1) always returns true.
     */
    public boolean isCurrentLocationRequired() {
        long lastSent = getLastCurrentSent();

        if (lastSent < 0)
            return true;
        else {
            long diff = System.currentTimeMillis() - lastSent;
            if (diff > 15000)
                return true;
        }
        return false;
    }

    public void setLastCurrentSent() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("lastCurrentLocation", System.currentTimeMillis());
        editor.apply();
    }

    public String getAccessToken() {
        return app_prefs.getString("accessToken", null);
    }


    /**
     * Access and refresh tokens are stored as plain strings with apply and read back as null when
     * absent.
     */
    public void setAccessToken(String AccessToken) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("accessToken", AccessToken);
        editor.apply();
    }


    public String getRefreshToken() {
        return app_prefs.getString("refreshToken", null);
    }


    public void setRefreshToken(String RefreshToken) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("refreshToken", RefreshToken);
        editor.apply();
    }


    /**
     * Returns the fixed default string shown here until setAppVersion has stored a value.
     */
    public String getAppVersion() {
        return app_prefs.getString("app_version_new", "1.2.717");
    }

    public void setAppVersion(String appVersion) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("app_version_new", appVersion);
        editor.apply();
    }


    public boolean isEscortAttendanceTaken() {
        return app_prefs.getBoolean("EscortattendanceTaken", false);
    }


    public void setEscortAtttendanceTaken(boolean isAttendanceTaken) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("EscortattendanceTaken", isAttendanceTaken);
        editor.apply();
    }

    /**
     * Escort attendance taken on the OTP screen. It is the same flag as setEscortAtttendanceTaken,
     * so isEscortAttendanceTaken reads it.
     */
    public void setAtttendanceTaken(boolean isAttendanceTaken) {
        setEscortAtttendanceTaken(isAttendanceTaken);
    }

    /**
     * Opens the waiting record of the employee from now on (DriverWaitingHelper), which
     * DriverWaitingHelper.isAlreadyUnderWaiting then finds.
     */
    public void insertEmpStartWaitTime(String empId) {
        DriverWaitingHelper.getInstance().insertEmpStartWaitTime(empId);
    }


    public boolean isTripHasEscort() {
        return app_prefs.getBoolean("isEscortRequired", false);
    }

    public void setIsEscortRequired(boolean EscortRequired) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isEscortRequired", EscortRequired);
        editor.apply();
    }

    public void putEscortAttendanceType(String escortAttendanceType) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EscortAttendanceType", escortAttendanceType);
        editor.apply();
    }


    public String getEscortAttendanceType() {
        return app_prefs.getString("EscortAttendanceType", null);
    }


    /**
     * The route detail JSON string is stored and read through CustomSharedPreferenceHelper under
     * "route_detail", like the assigned trip for approval below.
     */
    public void putRouteDetail(String routeDetailStr) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("route_detail", routeDetailStr);
    }

    public void putAssignedTripForApproval(String assignedTripForApproval) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("assigned_trip_for_approval", assignedTripForApproval);
    }

    public String getAssignedTripForApproval() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("assigned_trip_for_approval");
    }

    public String getRouteDetail() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("route_detail");
    }

    /**
     * The auto-exit flag defaults to false; removeAutoExitt deletes the key so the getter falls
     * back to that default.
     */
    public void putAutoExit(boolean isAutoExit) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_auto_exit", isAutoExit);
        editor.apply();
    }


    public boolean isAutoExit() {
        return app_prefs.getBoolean("is_auto_exit", false);
    }


    public void removeAutoExitt() {
        app_prefs.edit().remove("is_auto_exit").apply();
    }


    /**
     * Stop count, cab type and cab sub type are ints that read 0 when unset; the remove methods
     * delete the key so the getters fall back to 0.
     */
    public void putStopCount(int stopCount) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("stop_count", stopCount);
        editor.apply();
    }


    public int getStopCount() {
        return app_prefs.getInt("stop_count", 0);
    }

    public void removeStopCount() {
        app_prefs.edit().remove("stop_count").apply();
    }

    /**
     * Writes only "is_auto_end"; saveAutoEnd calls this and also writes "TRIP_AUTO_END", which
     * getIsAutoEnd uses as its fallback.
     */
    public void putAutoEnd(boolean isAutoEnd) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_auto_end", isAutoEnd);
        editor.apply();
    }


    /**
     * When "is_auto_end" was never written, the result falls back to isRequiredAutoEnd(), i.e. the
     * "TRIP_AUTO_END" value, which itself defaults to false.
     */
    public boolean getIsAutoEnd() {
        return app_prefs.getBoolean("is_auto_end", isRequiredAutoEnd());
    }

    public void putCabType(int cabType) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("trip_cab_type", cabType);
        editor.apply();
    }


    public int getCabType() {
        return app_prefs.getInt("trip_cab_type", 0);
    }

    public void removeCabType() {
        app_prefs.edit().remove("trip_cab_type").apply();
    }


    public void putCabSubType(int subType) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("trip_sub_type", subType);
        editor.apply();
    }


    public int getCabSubType() {
        return app_prefs.getInt("trip_sub_type", 0);
    }


    public void putIsItemToggled(boolean isItemToggled) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_item_toggled", isItemToggled);
        editor.apply();
    }


    public Boolean getIsItemToggled() {
        return app_prefs.getBoolean("is_item_toggled", false);
    }


    /**
     * Lets callers tell an explicitly stored auto-end flag from the fallback used by getIsAutoEnd,
     * since contains checks only whether the key exists, not its value.
     */
    public Boolean getIsAutoEndKeyAvailable() {
        if (app_prefs.contains("is_auto_end")) {
            return true;
        }
        return false;
    }


    public void putRouteStoppages(Route routeInfo) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putStringSet("trip_sub_type", (Set) routeInfo);
        editor.apply();
    }


    public void putEmployeeAttendanceType(String employeeAttendanceType) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EmployeeAttendanceType", employeeAttendanceType);
        editor.apply();
    }


    /**
     * Returns 15 until setJobTime stores another value.
     */
    public int getJobTime() {
        return app_prefs.getInt("jobValue", 15);
    }


    public void setJobTime(int time) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("jobValue", time);
        editor.apply();
    }

    public void setLastCacheClear() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("lastClearCache", System.currentTimeMillis());
        editor.apply();
    }


    public long getLastCacheClear() {
        return app_prefs.getLong("lastClearCache", 0);
    }


    /**
     * Compares the time since setLastCacheClear with 24 * 60 * 1000 = 1,440,000 ms. Example:
     * cleared at 0 ms, a check at 1,500,000 ms returns true and one at 1,000,000 ms returns false;
     * with no stored time the last value is 0, so it returns true.
     */
    public boolean isCacheClearRequired() {
        long last = getLastCacheClear();
        if ((System.currentTimeMillis() - last) > 24 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void setSupportedVersion(String response) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("SupportedAppVersion", response);
        editor.apply();
    }


    public String getSupportedAppVersion() {
        return app_prefs.getString("SupportedAppVersion", null);
    }

    /**
     * Runs a single ping as a child process and blocks the calling thread until it exits. Exit
     * code 0 gives true; any other code, or any exception while starting or waiting, leaves the
     * result false.
     */
    public boolean isInternetDataAvailable() {
        int exitValue = 1;
        boolean isAvailable = false;
        try {
            exitValue = Runtime.getRuntime().exec("ping -c 1 google.com").waitFor();
            if (exitValue == 0)
                isAvailable = true;
        } catch (Exception e) {
        }
        return isAvailable;
    }

    /**
     * Returns the cached device id if it passes Commonutils.isValidString; otherwise it reads it
     * through Utility.getIMEIDeviceId and stores it, so later calls read the cached copy. An
     * invalid result from Utility is still stored and is looked up again on the next call.
     */
    public String getIMEI() {
        String IMEI = app_prefs.getString("DEVICEIMEI", null);
        if (!Commonutils.isValidString(IMEI)) {
            IMEI = Utility.getIMEIDeviceId(context);
            setIMEI(IMEI);
        }
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("DEVICEIMEI", IMEI);
        editor.apply();
    }

    public void setFirstLoginFalse() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isFirstLogin", false);
        editor.commit();
    }


    public boolean isFirstLogin() {
        return app_prefs.getBoolean("isFirstLogin", true);
    }


    /**
     * Stored as an int and widened to double on read; -1 means no level has been saved.
     */
    public double getBatteryLevel() {
        return app_prefs.getInt("batteryLevel", -1);
    }

    public void setBatteryLevel(double batteryLevel) {
        SharedPreferences.Editor editor = app_prefs.edit();
        // The cast drops the fraction, e.g. 57.9 is stored as 57.
        editor.putInt("batteryLevel", (int) batteryLevel);
        editor.commit();
    }

    public boolean isLongCallDetected() {
        return app_prefs.getBoolean("longCallDetected", false);
    }

    public void setLongCallDetected(boolean longCallDetected) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("longCallDetected", longCallDetected);
        editor.commit();
    }

    /**
     * Checks only that username and password are valid strings; unlike isDriverLoggedIn it does
     * not reject the password "NA".
     */
    public boolean isLoggedIn() {
        return Commonutils.isValidString(getUsername()) && Commonutils.isValidString(getPassword());
    }

    public void putAd_hoc_enabled(boolean isenabled) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isenabled", isenabled);
        editor.commit();
    }

    /**
     * Defaults to true, so ad-hoc is treated as enabled until putAd_hoc_enabled(false) is
     * committed; isMOdule below also defaults to true.
     */
    public boolean isAd_hoc_enabled() {
        return app_prefs.getBoolean("isenabled", true);
    }

    public void putPhoneNumber(String phone_number) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("phone_number", phone_number);
        editor.commit();
    }

    public String getPhoneNumber() {
        return app_prefs.getString("phone_number", null);
    }

    public void putIsModule(boolean ismodule) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isModule", ismodule);
        editor.commit();
    }

    public boolean isMOdule() {
        return app_prefs.getBoolean("isModule", true);
    }

    /**
     * Not stored here; the answer comes from RouteStartManager each time it is called.
     */
    public boolean isAdhocTrip() {
        return RouteStartManager.isRunningAdhocTrip();
    }

    public void putAdhocPlanType(String planType) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("adhocPlanType", planType);
        editor.commit();
    }

    public String getAdhocPlantype() {
        return app_prefs.getString("adhocPlanType", null);
    }
    /**
     * Stores the flag under "hold_resume" with commit; getAdhoc_hold_Resume returns false when it
     * was never written.
     */
    public void putAdhoc_Hold_Resume(boolean appkilled){
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("hold_resume", appkilled);
        editor.commit();
    }
    public boolean getAdhoc_hold_Resume(){
        return app_prefs.getBoolean("hold_resume",false);
    }


    public void putHoldedTrip(boolean isHolded) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("holded", isHolded);
        editor.commit();
    }

    public boolean isTripHolded() {
        return app_prefs.getBoolean("holded", false);
    }


    /**
     * The SOS status is written with commit, so it is on disk before setSosSent returns.
     */
    public boolean getSosStatus() {
        return app_prefs.getBoolean("sos_status", false);
    }

    public void setSosSent(boolean sosSent) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("sos_status", sosSent);
        editor.commit();

    }


    public void putLastReachedStopId(String stopId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("stop_reached", stopId);
        editor.apply();
    }


    public String getReachedStop() {
        return app_prefs.getString("stop_reached", "");
    }

    public void putTripBillEnabledStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_trip_bill_enabled", status);
        editor.apply();
    }


    public boolean getTripBillEnabledStatus() {
        return app_prefs.getBoolean("is_trip_bill_enabled", false);
    }


    public void putSpotRentalEnabledStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("is_spot_rental_enabled", status);
        editor.apply();
    }


    public boolean getSpotRentalEnabledStatus() {
        return app_prefs.getBoolean("is_spot_rental_enabled", false);
    }


    public boolean getDriverAlertStatus() {
        return app_prefs.getBoolean("driver_alert_status", false);
    }

    public void setDriverAlertStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("driver_alert_status", status);
        editor.apply();
    }

    public boolean getTripMiscellaneousBillsStatus() {
        return app_prefs.getBoolean("TripMiscellaneousBillsStatus", false);
    }

    public void setTripMiscellaneousBillsStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("TripMiscellaneousBillsStatus", status);
        editor.apply();
    }

    public boolean isViewRefreshRequiredForPlanCancel() {
        return app_prefs.getBoolean("setViewRefreshRequiredForPlanCancel", false);
    }

    public void setViewRefreshRequiredForPlanCancel(boolean isScheduleCancelled) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("setViewRefreshRequiredForPlanCancel", isScheduleCancelled);
        editor.apply();
    }

    public boolean getCabReported() {
        return app_prefs.getBoolean("cabReported", false);
    }

    public void setCabReported(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("cabReported", status);
        editor.apply();
    }

    /**
     * True only when the stored ad-hoc plan type equals "4" ignoring case; with no plan type
     * stored the literal is compared with null and the result is false.
     */
    public boolean isTripSpotRental() {
        return "4".equalsIgnoreCase(getAdhocPlantype());
    }

    public void putIsPlanChanged(boolean isChanged) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isPlanChanged", isChanged);
        editor.apply();
    }

    public boolean isPlanChanged() {
        return app_prefs.getBoolean("isPlanChanged", false);
    }

    public void putPlanChangedDetails(String details) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("PlanChangedDetails", details);
        editor.apply();
    }

    public String getPlanChangedDetails() {
        return app_prefs.getString("PlanChangedDetails", null);
    }

    public void putIsCabReportNeeded(boolean isCabReportNeeded) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isCabReportNeeded", isCabReportNeeded);
        editor.apply();
    }

    public boolean getIsCabReportNeeded() {
        return app_prefs.getBoolean("isCabReportNeeded", false);
    }

    public void putIsBoardEmployeeNeeded(boolean isBoardEmployeeNeeded) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("IsBoardEmployeeNeeded", isBoardEmployeeNeeded);
        editor.apply();
    }

    public boolean getIsBoardEmployeeNeeded() {
        return app_prefs.getBoolean("IsBoardEmployeeNeeded", false);
    }

    public void putCurrentLat(String lat) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("CurrentLat", lat);
        editor.apply();
    }

    public String getCurrentLat() {
        return app_prefs.getString("CurrentLat", null);
    }

    public void putCurrentLng(String lng) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("CurrentLng", lng);
        editor.apply();
    }

    public String getCurrentLng() {
        return app_prefs.getString("CurrentLng", null);
    }


    /**
     * Trip configurations go through CustomSharedPreferenceHelper under "TripConfigs", not
     * app_prefs.
     */
    public void putTripConfigs(String tripConfigs) {
        CustomSharedPreferenceHelper.getInstanceOfPrefHelper().setValue("TripConfigs", tripConfigs);
    }

    public String getTripConfigs() {
        return CustomSharedPreferenceHelper.getInstanceOfPrefHelper().getValue("TripConfigs");
    }

    public void putEmployeeAttendanceTypeJsonArray(String json) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EmployeeAttendanceTypeJsonArray", json);
        editor.apply();
    }


    public String getEmployeeAttendanceTypeJsonArray() {
        return app_prefs.getString("EmployeeAttendanceTypeJsonArray", null);
    }

    public void putEscortAttendanceTypeJsonArray(String json) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EscortAttendanceTypeJsonArray", json);
        editor.apply();
    }


    public String getEscortAttendanceTypeJsonArray() {
        return app_prefs.getString("EscortAttendanceTypeJsonArray", null);
    }

    public void putEscortBoardingAttendanceType(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EscortBoardingAttendanceType", value);
        editor.apply();
    }

    /**
     * The four boarding and deboarding attendance types for escort and employee each default to
     * "1" when never stored.
     */
    public String getEscortBoardingAttendanceType() {
        return app_prefs.getString("EscortBoardingAttendanceType", "1");
    }

    public void putEscortDeboardingAttendanceType(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EscortDeboardingAttendanceType", value);
        editor.apply();
    }

    public String getEscortDeboardingAttendanceType() {
        return app_prefs.getString("EscortDeboardingAttendanceType", "1");
    }

    public void putEmpBoardingAttendanceType(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EmpBoardingAttendanceType", value);
        editor.apply();
    }

    public String getEmpBoardingAttendanceType() {
        return app_prefs.getString("EmpBoardingAttendanceType", "1");
    }

    public void putEmpDeboardingAttendanceType(String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("EmpDeboardingAttendanceType", value);
        editor.apply();
    }

    public String getEmpDeboardingAttendanceType() {
        return app_prefs.getString("EmpDeboardingAttendanceType", "1");
    }


    public void putCabReportDistance(float distance) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putFloat("CabReportDistance", distance);
        editor.apply();
    }

    public float getCabReportDistance() {
        return app_prefs.getFloat("CabReportDistance", 0f);
    }

    public void putHaltConfigDuration(int haltConfigDurationInMin) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("HaltConfigDuration", haltConfigDurationInMin);
        editor.apply();
    }

    /**
     * The value is stored as an int number of minutes and returned widened to float; 180 is
     * returned until putHaltConfigDuration runs.
     */
    public float getHaltConfigDuration() {
        return app_prefs.getInt("HaltConfigDuration", 180);
    }

    public void setStartedPlanIds(String planIds) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("setStartedPlanId", planIds);
        editor.apply();
    }

    public String getStartedPlanIds() {
        return app_prefs.getString("setStartedPlanId", null);
    }

    public void saveProcessId(int processId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("processId", processId);
        editor.apply();
    }


    /**
     * Returns -1 until saveProcessId has stored an id.
     */
    public int getProcessId() {
        return app_prefs.getInt("processId", -1);
    }

    public void putDutyAutoApproval(boolean value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isDutyAutoApproval", value);
        editor.apply();

    }

    public boolean isDutyAutoApproval() {
        return app_prefs.getBoolean("isDutyAutoApproval", false);
    }

    /**
     * Private helpers for the driver profile, company logo and attendance sync keys: strings
     * default to null and longs to 0.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private String getString(String key) {
        return app_prefs.getString(key, null);
    }

    private void putLong(String key, Long value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private Long getLong(String key) {
        return app_prefs.getLong(key, 0L);
    }

    public void saveDriverName(String name) {
        putString(DRIVER_NAME, name);
    }

    public void saveDriverPhone(String phone) {
        putString(DRIVER_PH, phone);
    }

    /**
     * The image is kept as one base64 string in the preference file, so its whole size is held in
     * the file and in memory with the other values.
     */
    public void saveDriverImage(String base64) {
        putString(DRIVER_IMG, base64);
    }

    public String getDriverName() {
        return getString(DRIVER_NAME);
    }

    public String getDriverPhone() {
        return getString(DRIVER_PH);
    }

    public String getDriverImage() {
        return getString(DRIVER_IMG);
    }

    public void saveCompanyLogo(String base64) {
        putString(COMPANY_IMG, base64);
    }

    public String getCompanyLogo() {
        return getString(COMPANY_IMG);
    }

    /**
     * With no stored sync time getLong returns 0, so the difference is the full current epoch time
     * and the check returns true; after setAttendanceSyncTime it stays false for 300,000 ms.
     */
    public boolean isAttendanceSyncRequired() {
        // check interval is 5 minutes
        return (System.currentTimeMillis() - getLong(ATTENDANCE_SYNC_TIME)) > (1000 * 60 * 5);
    }

    public void setAttendanceSyncTime() {
        putLong(ATTENDANCE_SYNC_TIME, System.currentTimeMillis());
    }

    public void saveNotificationType(String type) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("NOTIFICATION_TYPE", type);
        editor.apply();
    }

    public String getNotificationtType() {
        return app_prefs.getString("NOTIFICATION_TYPE", null);
    }

    public void saveDirectionFromFCM(String terminal) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("NOTIFICATION_DIRECTION", terminal);
        editor.apply();
    }

    /**
     * Returns "0" when no direction was saved from a notification.
     */
    public String getDirectionFromFCM() {
        return app_prefs.getString("NOTIFICATION_DIRECTION", "0");
    }

    public void setFromNotification(Boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("INTENT_FROM_NOTIFICATION", status);
        editor.apply();
    }

    public boolean getFromNotificationIntent() {
        return app_prefs.getBoolean("INTENT_FROM_NOTIFICATION", false);
    }

    /**
     * Writes both the "is_auto_end" key (through putAutoEnd) and "TRIP_AUTO_END", so getIsAutoEnd
     * and isRequiredAutoEnd agree after this call.
     */
    public void saveAutoEnd(Boolean autoEnd) {
        putAutoEnd(autoEnd);
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("TRIP_AUTO_END", autoEnd);
        editor.apply();
    }

    public boolean isRequiredAutoEnd() {
        return app_prefs.getBoolean("TRIP_AUTO_END", false);
    }

    public void putPlanId(String currentTripId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("CommonPlanId", currentTripId);
        editor.apply();
    }

    public String getPlanId() {
        // Defaults to "", which createTripLogName and generatedTripLogName pass to
        // Commonutils.isValidString to choose between a plan-based and a default log name.
        return app_prefs.getString("CommonPlanId", "");
    }

    public void setNoSavedTripStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("no_saved_trip_status", status);
        editor.apply();
    }


    public boolean getNoSavedTripStatus() {
        return app_prefs.getBoolean("no_saved_trip_status", false);
    }

    /**
     * Stores SystemClock.uptimeMillis, which counts from boot and excludes deep sleep, so the
     * value is not comparable with the System.currentTimeMillis times stored by other methods and
     * loses meaning after a reboot.
     */
    public void saveLocationServiceTime() {
        AlertsProcessor.getInstance().logvalue("", "Location Service Time value is setting");
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("LocationServiceStartTime", SystemClock.uptimeMillis());
        editor.apply();

    }

    /**
     * Returns -1 until saveLocationServiceTime has run.
     */
    public Long getLocationServiceTime() {
        return app_prefs.getLong("LocationServiceStartTime", -1);
    }

    public void setAutoStartChangesRequired(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isServiceKilled", status);
        editor.apply();
    }

    public boolean isAutoStartChangesRequired() {
        return app_prefs.getBoolean("isServiceKilled", false);
    }

    public void setAutoStartChangesDetectedAt() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("AutoStartDetectionTime", System.currentTimeMillis());
        editor.apply();
    }

    public Long getAutoStartDetectionTime() {
        return app_prefs.getLong("AutoStartDetectionTime", -1);
    }

    /**
     * Returns true once more than 30 minutes (1,800,000 ms) have passed since
     * setAutoStartChangesDetectedAt. When nothing was stored the time reads -1, so the difference
     * exceeds the limit and the result is true.
     */
    public boolean isAutoStartProcessRequired() {
        Long autoStartDetectionTime = getAutoStartDetectionTime();
        long mins = 1000 * 60 * 30;
        long diff = System.currentTimeMillis() - autoStartDetectionTime;
        if (diff > mins)
            return true;
        return false;
    }

    public void setNewGeoFencyData(String geoFencyArray) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("geofency_new_Array", geoFencyArray);
        editor.apply();
    }


    public String getNewGeoFencyData() {
        return app_prefs.getString("geofency_new_Array", "");
    }

    /**
     * The list is stored as a JSON array string built by Gson, e.g. ["a","b"], and read back by
     * getEnteredGeofency.
     */
    public void saveEnteredGeofency(ArrayList<String> list) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("geofencyIds", new Gson().toJson(list));
        editor.apply();
    }

    /**
     * Returns null when nothing was saved, since the stored string is then null and Gson returns
     * null for null input; otherwise it is a new list parsed from the JSON.
     */
    public ArrayList<String> getEnteredGeofency() {
        return new Gson().fromJson(app_prefs.getString("geofencyIds", null), new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setArogyaSetu(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("ArogyaSetu", status);
        editor.apply();
    }


    public Boolean getArogyaSetu() {
        return app_prefs.getBoolean("ArogyaSetu", false);
    }

    public void setPowerMode(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("powermode", status);
        editor.apply();
    }


    public boolean getPwoerMode() {
        return app_prefs.getBoolean("powermode", false);
    }


    public void setGeoFenceStatus(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("geo_fence_status", status);
        editor.apply();
    }

    public Boolean getGeofenceStatus() {
        return app_prefs.getBoolean("geo_fence_status", false);
    }

    public void overSpeedAlert(boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("show_over_speed_alert", status);
        editor.apply();
    }

    public boolean getOverSpeedAlert() {
        return app_prefs.getBoolean("show_over_speed_alert", false);
    }

    public void putEndOnlyIfAttendanceMarked(Boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("EndOnlyIfAttendanceMarked", status);
        editor.apply();
    }


    public boolean getEndOnlyIfAttendanceMarked() {
        return app_prefs.getBoolean("EndOnlyIfAttendanceMarked", false);
    }

    public void putAutoEndAfterDeBoard(Boolean status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("autoEndAfterDeBoard", status);
        editor.apply();
    }


    public boolean getAutoEndAfterDeBoard() {
        return app_prefs.getBoolean("autoEndAfterDeBoard", false);
    }

    public void putAutoEndAfterDeBoardInMin(int min) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("AutoEndAfterDeBoardInMin", min);
        editor.apply();
    }


    public int getAutoEndAfterDeBoardInMin() {
        return app_prefs.getInt("AutoEndAfterDeBoardInMin", 0);
    }

    public void putIsFirstTimeFromTrip(Boolean isFirstTimeFromTrip) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("FirstTimeFromTripCheckStatus", isFirstTimeFromTrip);
        editor.apply();
    }

    public Boolean isFirstTimeFromTrip() {
        return app_prefs.getBoolean("FirstTimeFromTripCheckStatus", false);
    }


    /**
     * Reads through the shared instance rather than this, so it answers from the singleton's
     * preferences; true when either the first-time-from-trip flag or the first-login flag is set.
     */
    public boolean isRequiredToCheckStatus() {
        return getInstance().isFirstTimeFromTrip() || getInstance().isFirstLogin();
    }

    public void putIsInternetConnected(Boolean isInternetConnected) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isInternetConnected", isInternetConnected);
        editor.apply();
    }

    public Boolean isAlreadyInternetConnected() {
        return app_prefs.getBoolean("isInternetConnected", false);
    }

    public void putIsAlreadyConnectedWifi(Boolean isInternetConnected) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isWiFiConnected", isInternetConnected);
        editor.apply();
    }

    public Boolean isAlreadyConnectedWifi() {
        return app_prefs.getBoolean("isWiFiConnected", false);
    }

    public void putIsAlreadyConnectedMobileNet(Boolean netConnected) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isMobileNetConnected", netConnected);
        editor.apply();
    }

    public Boolean isAlreadyConnectedMobileNet() {
        return app_prefs.getBoolean("isMobileNetConnected", false);
    }

    public void putIsAlreadyConnectedGPSAtTrip(boolean isAlreadyGPSConnectedAtTrip) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("IsAlreadyGPSConnectedAtTrip", isAlreadyGPSConnectedAtTrip);
        editor.apply();
    }

    public boolean IsAlreadyConnectedGPSAtTrip() {
        return app_prefs.getBoolean("IsAlreadyGPSConnectedAtTrip", false);
    }

    /**
     * The key is chosen by the caller and shares the same file with every fixed key in this class,
     * so a caller key equal to one of them reads or overwrites that value.
     */
    public boolean isAlreadyPerSaved(String key) {
        return app_prefs.getBoolean(key, false);
    }

    public void saveAlreadyPerSaved(String key, boolean val) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }


    public boolean isUnderEventSync() {
        return app_prefs.getBoolean("isUnderEventSyn", false);
    }

    public void saveUnderEventSyn(boolean val) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isUnderEventSyn", val);
        editor.apply();
    }

    public void setRequiredToAcivateSOS(boolean isRequired) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IS_REQUIRED_ACTIVATE_SOS, isRequired);
        editor.apply();
    }

    public boolean isRequiredToAcivateSOS() {
        return app_prefs.getBoolean(IS_REQUIRED_ACTIVATE_SOS, false);
    }

    public void setDNDMessage(String msg) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DND_ACTIVATE_MSG, msg);
        editor.apply();
    }

    public String getDndActivateMsg() {
        return app_prefs.getString(DND_ACTIVATE_MSG, "");
    }

    public void setVaccineStatus(String status) {
        SharedPreferences.Editor editor = app_prefs.edit();
        // Any value that fails Commonutils.isValidString is stored as "-1", so getVaccineStatus
        // always finds a string it can try to parse.
        editor.putString(VACCINE_STATUS, !Commonutils.isValidString(status) ? "-1" : status);
        editor.apply();
    }

    public Integer getVaccineStatus() {
        String vaccineStatus = app_prefs.getString(VACCINE_STATUS, "-1");
        // Integer.parseInt throws NumberFormatException if the stored text is a valid string but
        // not an integer; unset or invalid values become -1.
        return Integer.parseInt(Commonutils.isValidString(vaccineStatus) ? vaccineStatus : "-1");
    }

    private static final String DRIVER_ID = "driver_id";

    public void saveDriverID(String driver_id) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(DRIVER_ID, driver_id);
        editor.apply();
    }

    public String getDriverId() {
        return app_prefs.getString(DRIVER_ID, "");
    }

    public void setUpdatedTripConfigEmpService(boolean isRequired) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(UPDATED_TRIP_CONFIG_SERVICE, isRequired);
        editor.apply();
    }

    public boolean isUpdatedTripConfigService() {
        // Defaults to true, so the updated trip config service is treated as required until it is
        // explicitly set to false; isTripInvoiceSignRequired below also defaults to true.
        return app_prefs.getBoolean(UPDATED_TRIP_CONFIG_SERVICE, true);
    }

    public void setTripInvoiceSignatureRequired(boolean value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IS_SIGNATURE_REQUIRED, value);
        editor.apply();
    }

    public boolean isTripInvoiceSignRequired() {
        return app_prefs.getBoolean(IS_SIGNATURE_REQUIRED, true);
    }

    /**
     * Stores the JSON with the trip id appended, e.g. value {"a":1} and trip T7 give
     * {"a":1}_trip_invoice_T7, which is no longer JSON by itself; callers reading
     * getInvoiceResponse must split off that suffix.
     */
    public void setInvoiceResponse(String value, String tripId) {
        SharedPreferences.Editor editor = app_prefs.edit();
        if (Commonutils.isJSONValid(value) && Commonutils.isValidString(tripId)) {
            editor.putString(TRIP_INVOICE, value + "_trip_invoice_" + tripId);
        } else {
            // Putting null through the editor removes the key, so getInvoiceResponse returns null
            // afterwards.
            editor.putString(TRIP_INVOICE, null);
        }
        editor.apply();
    }

    public String getInvoiceResponse() {
        return app_prefs.getString(TRIP_INVOICE, null);
    }

    private static final String AFM_TRIP_LOG = "AFMTripLogName";

    /**
     * Builds the log name from plan id, driver id, device id and driver phone joined by "_", e.g.
     * plan P1, driver D9, id X, phone Y give "P1_D9_X_Y"; without a valid plan id it uses
     * FileUtils.defaultUserLoggerName(). getIMEI may store the device id as a side effect.
     */
    public void createTripLogName() {
        String logName;
        if (Commonutils.isValidString(getPlanId())) {
            logName = getPlanId() + "_" + getDriverId() + "_" + getIMEI() + "_" + getDriverPhone();
        } else {
            logName = FileUtils.defaultUserLoggerName();
        }

        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(AFM_TRIP_LOG, logName);
        editor.apply();
    }

    /**
     * Returns the stored log name, rebuilding it first when it no longer fits the current plan;
     * the stored key is read again after createTripLogName so the returned name matches what was
     * saved.
     */
    public String generatedTripLogName() {
        String afmTripLogName = app_prefs.getString(AFM_TRIP_LOG, null);
        String planId = getPlanId();
        // Rebuild happens when no name is stored, when a plan id exists but the name does not
        // start with that id plus "_", or when there is no plan id and the name differs from the
        // default logger name. Example: name "P1_D9_X_Y" with plan P2 is rebuilt; with plan P1 it
        // is kept.
        if (!Commonutils.isValidString(afmTripLogName) ||
                (Commonutils.isValidString(planId) ? !afmTripLogName.startsWith(planId + "_")
                        : !afmTripLogName.equals(FileUtils.defaultUserLoggerName()))) {
            createTripLogName();
            afmTripLogName = app_prefs.getString(AFM_TRIP_LOG, null);
        }
        return afmTripLogName;
    }

    /**
     * Removes the stored log name, since putting null deletes the key, so the next
     * generatedTripLogName call builds a new one.
     */
    public void removeAFMFileLogger() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(AFM_TRIP_LOG, null);
        editor.apply();
    }

    private static final String IS_REQUIRED_TO_BOARD_FIRST = "requiredToBoardFirst";

    public void setIsRequiredToBoardFirst(boolean requiredToBoardFirst) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IS_REQUIRED_TO_BOARD_FIRST, requiredToBoardFirst);
        editor.apply();
    }

    public boolean isRequiredToBoardFirst() {
        return app_prefs.getBoolean(IS_REQUIRED_TO_BOARD_FIRST, false);
    }

    /**
     * Device data status is delegated to AppStatePreferences and is not kept in app_prefs.
     */
    public void updateDeviceDataStatus() {
        AppStatePreferences.getInstance().updateDeviceDataStatus();
    }

    public int getDeviceDataStatus() {
        return AppStatePreferences.getInstance().getDeviceDataStatus();
    }

    private static final String IS_REQ_TO_UPDATE_TRIP_EMP = "is_req_to_update_trip_emp";

    public void setIsRequireUpdateEmpTripData(boolean flag) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IS_REQ_TO_UPDATE_TRIP_EMP, flag);
        editor.apply();
    }

    public boolean isRequireUpdateEmpTripData() {
        return app_prefs.getBoolean(IS_REQ_TO_UPDATE_TRIP_EMP, false);
    }

    private static final String IS_REQ_FORCE_SYNC = "IsRequiredToForceSync";

    public void seIsRequiredToForceSyncJson(boolean flag) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean(IS_REQ_FORCE_SYNC, flag);
        editor.apply();
    }

    public boolean IsRequiredToForceSyncJson() {
        return app_prefs.getBoolean(IS_REQ_FORCE_SYNC, false);
    }

    /**
     * True when at least one bill has been counted for that trip id; an id with no counter reads
     * 0.
     */
    public boolean isAddedBills(String currentTripId) {
        int count = getNoOfAddedBill(currentTripId);
        return count > 0;
    }

    /**
     * Each trip has its own counter key "TRIP_BILL_" plus the trip id, so counts for different
     * trips never mix.
     */
    public int getNoOfAddedBill(String currentTripId) {
        return app_prefs.getInt("TRIP_BILL_" + currentTripId, 0);
    }

    /**
     * Adds one to the trip's counter, e.g. 0 becomes 1 and then 2; apply updates memory at once,
     * so back-to-back calls read the new count. An invalid trip id is ignored.
     */
    public void setNoOfAddedBill(String currentTripId) {
        if (!Commonutils.isValidString(currentTripId))
            return;
        int count = getNoOfAddedBill(currentTripId) + 1;
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putInt("TRIP_BILL_" + currentTripId, count);
        editor.apply();
    }

    /**
     * Deletes the trip's counter key, so getNoOfAddedBill returns 0 again; an invalid trip id is
     * ignored.
     */
    public void removeNoOfAddedBill(String currentTripId) {

        if (!Commonutils.isValidString(currentTripId))
            return;
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.remove("TRIP_BILL_" + currentTripId);
        editor.apply();

    }

    /**
     * The Triple means (no valid JSON stored, reasons found, list). Only on a schedule shuttle can
     * the first or second be true; any other trip, or any exception while parsing, gives (false,
     * false, list).
     */
    public Triple<Boolean, Boolean, List<TripEndReasonModel>> getTripEndReasons() {
        Triple<Boolean, Boolean, List<TripEndReasonModel>> statusTriple;
        List<TripEndReasonModel> list = new ArrayList<>();
        try {
            // For non-shuttle trips the try block falls through without building a list, so the
            // method ends with an empty list and both flags false.
            if (RouteStartManager.isScheduleShuttle()) {
                /*
                 * checking if the json has valid value
                 * */
                if (Commonutils.isJSONValid(PreferenceHelper.getInstance().getTripEndReasonJson())) {
                    String tripEndReasonJson = PreferenceHelper.getInstance().getTripEndReasonJson();
                    JSONObject jsonObject = new JSONObject(tripEndReasonJson);
                    if (Commonutils.isValidJsonObjectKey(jsonObject, "res_Obj")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("res_Obj");
                        Type listType = new TypeToken<List<TripEndReasonModel>>() {
                        }.getType();
                        // Gson maps each element of the res_Obj array to a TripEndReasonModel;
                        // only that array is parsed and the rest of the stored object is ignored.
                        list = new Gson().fromJson(jsonArray.toString(), listType);
                        if (Commonutils.isValidObject(list)) {
                            statusTriple = new Triple<>(false, true, list);
                            return statusTriple;
                        }
                    }
                    // Valid JSON that lacks a usable res_Obj array, or whose parsed list fails
                    // Commonutils.isValidObject, ends here with both flags false.
                    statusTriple = new Triple<>(false, false, list);
                    return statusTriple;
                }
                // Reached when the stored text fails Commonutils.isJSONValid, including when
                // nothing was stored; the first flag tells callers the reason data itself is
                // missing.
                statusTriple = new Triple<>(true, false, list);
                return statusTriple;
            }
        } catch (Exception e) {
        }
        return new Triple<>(false, false, list);
    }

    private static final String TRIP_END_REASONS = "TRIP_END_REASONS";

    public void setTripEndReason(String json) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TRIP_END_REASONS, json);
        editor.apply();
    }

    /**
     * Private: callers get the parsed reasons through getTripEndReasons; the raw string is null
     * when setTripEndReason was never called.
     */
    private String getTripEndReasonJson() {
        return app_prefs.getString(TRIP_END_REASONS, null);
    }

    /*
     * Get SOS Reasons List from Shared Preference
     * */
    public Triple<Boolean, Boolean, List<SOSReasonModel>> getSOSReasonsList() {

        // Builds the same (no valid JSON stored, reasons found, list) Triple as getTripEndReasons,
        // but for every trip type, and any exception returns (false, false, list) from the catch
        // block.
        Triple<Boolean, Boolean, List<SOSReasonModel>> statusTriple;
        List<SOSReasonModel> sosReasonModelList = new ArrayList<>();
        try {

            // Read through the shared instance; the string defaults to "" when setSOSReasonsJson
            // was never called.
            String sosReasonJson = PreferenceHelper.getInstance().getTripSOSReasonJson();
            if (Commonutils.isJSONValid(sosReasonJson)) {
                JSONObject jsonObject = new JSONObject(sosReasonJson);
                if (Commonutils.isValidJsonObjectKey(jsonObject, "res_Obj")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("res_Obj");
                    Type reasonType = new TypeToken<List<SOSReasonModel>>() {
                    }.getType();
                    sosReasonModelList = new Gson().fromJson(jsonArray.toString(), reasonType);
                    if (Commonutils.isValidObject(sosReasonModelList)) {
                        statusTriple = new Triple<>(false, true, sosReasonModelList);
                        return statusTriple;
                    }
                }
                // Valid JSON without a usable res_Obj array, or with a list that fails
                // Commonutils.isValidObject, leaves both flags false.
                statusTriple = new Triple<>(false, false, sosReasonModelList);
                return statusTriple;
            }
            // Reached when the stored text fails Commonutils.isJSONValid, so callers can tell
            // missing SOS reason data from an empty list.
            statusTriple = new Triple<>(true, false, sosReasonModelList);
            return statusTriple;

        } catch (Exception e) {

            statusTriple = new Triple<>(false, false, sosReasonModelList);
            return statusTriple;
        }
    }

    private String getTripSOSReasonJson() {
        return app_prefs.getString(TRIP_SOS_REASONS, "");
    }

    public void setSOSReasonsJson(String sosReasonsJSON) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(TRIP_SOS_REASONS, sosReasonsJSON);
        editor.apply();
    }

    public void putAlertKeyForEmployeeWaitTime(String alertKey) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("alertKeyForEmployeeWaitTime", alertKey);
        editor.apply();
    }


    public String getAlertKeyForEmployeeWaitTime() {
        return app_prefs.getString("alertKeyForEmployeeWaitTime", "");
    }

    public void putAlertValueForEmployeeWaitTime(String alertValue) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("alertValueForEmployeeWaitTime", alertValue);
        editor.apply();
    }

    /**
     * Requires a numeric value saved by putAlertValueForEmployeeWaitTime: the default "" or any
     * other non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public long getAlertValueForEmployeeWaitTimeInMins() {

        return Long.parseLong(app_prefs.getString("alertValueForEmployeeWaitTime", ""));
    }

    public void putIntervalForEmployeeWaitTime(String customDuration) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString("intervalForEmployeeWaitTime", customDuration);
        editor.apply();
    }


    public String getIntervalForEmployeeWaitTime() {
        return app_prefs.getString("intervalForEmployeeWaitTime", "");
    }

    public void putIsRequiredAlertForEmployeeWaitTime(boolean isAlertNeeded) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putBoolean("isRequiredEmployeeWaitTime", isAlertNeeded);
        editor.apply();
    }


    public boolean isRequiredAlertForEmployeeWaitTime() {
        return app_prefs.getBoolean("isRequiredEmployeeWaitTime", false);
    }

    /**
     * Returns 0 until putStopReachedTime stores a time.
     */
    public long getStopReachedTime() {
        return app_prefs.getLong("stopReachedTime", 0);
    }

    public void putStopReachedTime(long stopReachedTime) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putLong("stopReachedTime", stopReachedTime);
        editor.apply();
    }

    /**
     * The && short-circuits, so the wait-time value is parsed only when the alert flag is true; a
     * flag of true with a missing or non-numeric value throws from
     * getAlertValueForEmployeeWaitTimeInMins instead of returning false.
     */
    public boolean isRequiredWaitAlert() {
        return isRequiredAlertForEmployeeWaitTime() && getAlertValueForEmployeeWaitTimeInMins() > 0;
    }
}
