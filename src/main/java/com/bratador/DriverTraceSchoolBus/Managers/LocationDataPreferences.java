/*
 * Persists location-tracking state in one private SharedPreferences file through a lazily created
 * singleton bound to the application context. Simple values go straight through typed getters and
 * setters. The halt record and the last location are turned into JSON with Gson on write and
 * parsed back into their types on read. Every write is committed synchronously before the setter
 * returns, so a later read in the same process sees it.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

import java.lang.reflect.Type;

public class LocationDataPreferences {

    static LocationDataPreferences locationDataPreferences;
    private SharedPreferences app_prefs;
    public static String Location_PREFERNCES = "Location_PREFERNCES";

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
     */
    private LocationDataPreferences(Context context) {
        app_prefs = context.getSharedPreferences(Location_PREFERNCES, 0);
    }

    public static LocationDataPreferences getLocationDataPreferences() {
        if (locationDataPreferences == null) {
            locationDataPreferences = new LocationDataPreferences(AppController.getContextInstance());
        }
        return locationDataPreferences;
    }

    /**
     * Rebuilds the handle from the application context if the field is ever null, which is why the
     * private accessors below go through here rather than the field.
     */
    private SharedPreferences getPreference() {
        if (app_prefs == null) {
            app_prefs = AppController.getContextInstance().getSharedPreferences(Location_PREFERNCES,
                    0);
        }
        return app_prefs;
    }

    /**
     * Confidence is written as a long, so it is read as a long and narrowed to int; a missing key
     * yields 0.
     */
    private int getIntValuesFromPreference(String key) {
        return (int) getLongValuesFromPreference(key);
    }

    private boolean getBooleanValueFromPreferences(String key, boolean defVal) {
        return getPreference().getBoolean(key, defVal);
    }

    private long getLongValuesFromPreference(String key) {
        return getPreference().getLong(key, 0);
    }

    private void putLongValuesFromPreference(String key, Long value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * The key is fixed, so this only ever stores the activity confidence, widened to long to match
     * the reader above.
     */
    private void putIntValuesFromPreference(int confidence) {
        putLongValuesFromPreference("updatedActivityConfidence", (long) confidence);
    }

    private void putBooleanValuesInPreference(boolean isFirstLocation) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putBoolean("isFirstLocation", isFirstLocation);
        editor.commit();
    }

    /**
     * Passing null removes the key, which is how clearLocationHalt erases the stored halt.
     */
    private void putStringValueToPreference(String key, String value) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putString(key, value);
        editor.commit();
    }

    private String getStringValuesFromPreference(String key) {
        return getPreference().getString(key, null);
    }

    /**
     * A Gson or write failure is logged to the app's file writer and leaves the previously stored
     * value in place.
     */
    private void putSerializableObject(String locationKey, Object object, Type type) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(object, type);
            putStringValueToPreference(locationKey, json);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Returns null for a missing or empty entry; malformed JSON makes Gson throw, and that
     * exception is not caught here, so it reaches the caller.
     */
    private Object getSerializableObject(String locationKey, final Type type) {
        String json = getStringValuesFromPreference(locationKey);
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    public void setIsFirstLocation(boolean b) {
        putBooleanValuesInPreference(b);
    }

    /**
     * Defaults to true, so a fresh install or a file emptied by clearData reports the first
     * location as still pending.
     */
    public boolean isFirstLocation() {
        return getBooleanValueFromPreferences("isFirstLocation", true);
    }

    /**
     * Gson builds the object from the type token, so a stored halt comes back as a new
     * LocationTrackHalt on each call, or null when nothing is stored.
     */
    public LocationTrackHalt getLocationHalt() {
        Object obj = getSerializableObject("locationTrackHalt", new TypeToken<LocationTrackHalt>() {
        }.getType());
        if (obj != null) {
            if (obj instanceof LocationTrackHalt) {
                return (LocationTrackHalt) obj;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void setLocationHalt(LocationTrackHalt locationTrackHalt) {
        putSerializableObject("locationTrackHalt", locationTrackHalt,
                new TypeToken<LocationTrackHalt>() {
                }.getType());
    }

    public void clearLocationHalt() {
        putStringValueToPreference("locationTrackHalt", null);
    }

    public String getLastRecordedActivityName() {
        return getStringValuesFromPreference("lastRecordedActivity");
    }

    public void setLastRecordedActivityName(String updatedActivityName) {
        putStringValueToPreference("lastRecordedActivity", updatedActivityName);
    }

    public int getActivityConfidence() {
        return getIntValuesFromPreference("updatedActivityConfidence");
    }

    public void setActivityConfidence(int updatedActivityConfidence) {
        putIntValuesFromPreference(updatedActivityConfidence);
    }

    /**
     * Two separate commits, name first and then confidence, so a read between them can see the new
     * name with the old confidence.
     */
    public void setLastRecordedActivity(String updatedActivityName, int updatedActivityConfidence) {
        setLastRecordedActivityName(updatedActivityName);
        setActivityConfidence(updatedActivityConfidence);
    }

    public void setLastLocation(LocationEvent locationEvent) {
        putSerializableObject("lastLocation", locationEvent,
                new TypeToken<LocationEvent>() {
                }.getType());
    }

    public LocationEvent getLastRecordedLocation() {
        Object obj = getSerializableObject("lastLocation",
                new TypeToken<LocationEvent>() {
                }.getType());
        if (obj != null) {
            if (obj instanceof LocationEvent) {
                return (LocationEvent) obj;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Uses the field directly rather than getPreference, and removes every key, including the
     * first-location flag, the halt and the last location.
     */
    public void clearData() {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Always reports false whatever is stored.
     */
    public boolean isMockLocationEnabled() {
        return false;
    }
}
