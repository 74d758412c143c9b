/*
 * Keeps app-level state in a private SharedPreferences file: whether the device killed the app,
 * when the app status was last checked, a one-way device data flag, and the service and MQTT
 * endpoints with built-in defaults. The file handle is a static field shared by every instance,
 * and getInstance rebuilds the singleton whenever either the instance or that handle is null.
 * Endpoints are written together by updateUrls from a JSON object and read back through
 * Commonutils.isValidStringOrDef with a fallback default.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratador.DriverTraceSchoolBus.App.AppController;

import org.json.JSONObject;

/**
 * The preference class to maintain app state
 */

public class AppStatePreferences {
    static AppStatePreferences appStatePreferences;
    private final String APP_STATE_PREF = "AppStatePref";

    /**
     * Static, so every instance shares one file handle; the constructor sets it only when it is
     * null, so later instances reuse the handle opened first.
     */
    private static SharedPreferences app_prefs;
    private static final long MINIUTE = 1000 * 60;
    private static final long HOUR = 1000 * 60 * 60;
    private static final long DAY = 1000 * 60 * 60 * 24;
    private final static String ISAPPKILLED = "ISAPPKILLED";
    private final static String LASTAPPSTATUS_CHECK = "LastStatusCheck";

    /**
     * synchronized so that concurrent calls here do not each build an instance; a null handle also
     * forces a rebuild.
     */
    public static synchronized AppStatePreferences getInstance() {
        if (appStatePreferences == null || app_prefs == null) {
            appStatePreferences = new AppStatePreferences(AppController.getContext());
        }
        return appStatePreferences;
    }

    public AppStatePreferences(Context context) {
        if (app_prefs == null) {
            app_prefs = context.getSharedPreferences(APP_STATE_PREF, Context.MODE_PRIVATE);
        }
    }

    /**
     * Ints are stored as longs, so reads go through getLong and narrow; a missing key gives 0.
     */
    private int getIntValuesFromPreference(String propertyName) {
        return (int) getLongValuesFromPreference(propertyName);
    }

    private boolean getBooleanValueFromPreferences(String propertyName) {
        return app_prefs.getBoolean(propertyName, false);
    }

    private long getLongValuesFromPreference(String propertyName) {
        return app_prefs.getLong(propertyName, 0);
    }

    private Float getDoubleValuesFromPreference(String propertyName) {
        return app_prefs.getFloat(propertyName, 0);
    }

    private void putFloatValuesFromPreference(String propertyName, Float value) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putFloat(propertyName, value);
        prefsPrivateEditor.commit();
    }

    private void putLongValuesFromPreference(String propertyName, Long value) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putLong(propertyName, value);
        prefsPrivateEditor.commit();
    }

    private void putIntValuesFromPreference(String propertyName, int value) {
        putLongValuesFromPreference(propertyName, (long) value);
    }

    /**
     * commit writes synchronously before returning.
     */
    private void putBooleanValuesInPreference(String propertyName, boolean state) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putBoolean(propertyName, state);
        prefsPrivateEditor.commit();
    }

    private void putStringValuesInPreference(String propertyName, String state) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putString(propertyName, state);
        prefsPrivateEditor.commit();
    }

    private String getStringValuesFromPreference(String propertyName) {
        return app_prefs.getString(propertyName, null);
    }


    /**
     * Mark the boolean if device kills the app
     */
    public void setDeviceKilledApp() {
        putBooleanValuesInPreference(ISAPPKILLED, true);
    }

    public boolean isDeviceKilledApp() {
        return getBooleanValueFromPreferences(ISAPPKILLED);
    }

    public void setLastAppStatusCheck() {
        putLongValuesFromPreference(LASTAPPSTATUS_CHECK, System.currentTimeMillis());
    }

    public Long getLastAppStatusCheck() {
        return getLongValuesFromPreference(LASTAPPSTATUS_CHECK);
    }

    public boolean isLastCheckRecent() {
        // The stored time is not refreshed here when present, e.g. 59 s after it the result is
        // true and 61 s after it false.
        long time = getLastAppStatusCheck();
        if (time > 0) {
            long diff = System.currentTimeMillis() - time;
           return diff < MINIUTE;
        } else {
            // With no time stored, the check records now and counts as recent.
            setLastAppStatusCheck();
            return true;
        }
    }

    public void updateDeviceDataStatus() {
        // Only moves 0 to 1; any other stored value is left as it is.
        if (getDeviceDataStatus() == 0)
            putIntValuesFromPreference("DeviceDataStatus", 1);
    }

    public int getDeviceDataStatus() {
        return getIntValuesFromPreference("DeviceDataStatus");
    }

    public void setBaseServiceUrl(String baseUrl) {
        putStringValuesInPreference("BaseServiceUrl", baseUrl);
    }

    public String getBaseServiceUrl() {
        String value = getStringValuesFromPreference("BaseServiceUrl");
        value = Commonutils.isValidStringOrDef(value, getDefaultBaseServiceUrl());
        // Strips one trailing slash, e.g. "host/api/" becomes "host/api", while "host/api//" keeps
        // one slash.
        if (value.endsWith("/")) {
            return value.substring(0, value.length() - 1);
        }
        return value;
    }


    public void setMqttServiceUrl(String baseUrl) {
        putStringValuesInPreference("MqttServiceUrl", baseUrl);
    }

    public String getMQTTServiceUrl() {
        String url = getStringValuesFromPreference("MqttServiceUrl");
        return Commonutils.isValidStringOrDef(url, "https://mqtt.busfleet.example");
    }

    public void setMqttTcpUrl(String baseUrl) {
        putStringValuesInPreference("MqttTCPUrl", baseUrl);
    }

    public String getMqttTcptUrl() {
        String url = getStringValuesFromPreference("MqttTCPUrl");
        return Commonutils.isValidStringOrDef(url, "tcp://mqtt.busfleet.example:1884");
    }

    public void updateUrls(JSONObject jsonObject) {
        // Writes happen only when BaseServiceUrl is present; optString returns "" for a missing
        // key, so absent MQTT keys overwrite the stored values with empty strings, which the
        // getters then pass to isValidStringOrDef.
        if (jsonObject.has("BaseServiceUrl")) {
            setBaseServiceUrl(jsonObject.optString("BaseServiceUrl"));
            setMqttTcpUrl(jsonObject.optString("MqttTCPUrl"));
            setMqttServiceUrl(jsonObject.optString("MqttServiceUrl"));
        }
    }

    public String getDefaultBaseServiceUrl() {
        // The default base URL itself can come from a stored DefaultBaseServiceUrl key, which no
        // method in this class writes.
        return Commonutils.isValidStringOrDef(getStringValuesFromPreference("DefaultBaseServiceUrl"), "https://api.busfleet.example");
    }

    public String getNtpHost() {
        return Commonutils.isValidStringOrDef(getStringValuesFromPreference("NtpHost"), "in.pool.ntp.org");
    }
}
