/*
 * Keeps the driver's contact details and the last sync time in Android SharedPreferences, behind a
 * lazily created singleton. Every read and write goes through one static SharedPreferences handle,
 * so whichever getInstance variant set it last decides which preference file all callers see.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratador.DriverTraceSchoolBus.App.AppController;

public class DriverInfoPreferences {
    private static final String ContactName = "contactName";
    private static final String ContactEmail = "contactEmail";
    private static final String ContactPhone = "contactPhone";
    private static final String lastSyncTime = "lastSyncTime";

    private static DriverInfoPreferences driverInfoPreferences;
    private static SharedPreferences sharedPreferences;

    private DriverInfoPreferences() {
        if (sharedPreferences == null) {
            // Opens the default file only when no handle exists yet, so a handle set earlier by
            // getInstance(Context) is kept.
            sharedPreferences = AppController.getContext().getSharedPreferences("DriverInfoPreference", 0);
        }
    }

    public static DriverInfoPreferences getInstance() {
        if (driverInfoPreferences == null) {
            driverInfoPreferences = new DriverInfoPreferences();
        }
        return driverInfoPreferences;
    }

    public static DriverInfoPreferences getInstance(Context c) {
        // Runs on every call, before the null check, so it switches the file even for an instance
        // that already exists.
        sharedPreferences = c.getSharedPreferences(Const.LANG_PREF, 0);
        if (driverInfoPreferences == null) {
            driverInfoPreferences = new DriverInfoPreferences();
        }
        return driverInfoPreferences;
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, without reporting a
        // failure.
        editor.apply();
    }

    private String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private Long getLong(String key) {
        // Returns -1 when no sync time was ever stored.
        return sharedPreferences.getLong(key, -1);
    }

    private String getStringWithDefault(String key, String defaultvalue) {
        return sharedPreferences.getString(key, defaultvalue);
    }

    public void saveContactName(String contactName) {
        putString(ContactName, contactName);
    }

    public void saveContactEmail(String email) {
        putString(ContactEmail, email);
    }

    public void saveContactPhone(String phone) {
        putString(ContactPhone, phone);
    }

    public String getContactName() {
        // Missing values read back as "N/A", not null.
        return getStringWithDefault(ContactName, "N/A");
    }

    public String getContactEmail() {
        return getStringWithDefault(ContactEmail, "N/A");
    }

    public String getContactPhone() {
        return getStringWithDefault(ContactPhone, "N/A");
    }

    public void updateSyncTime() {
        putLong(lastSyncTime, System.currentTimeMillis());
    }

    public void resetSyncTime() {
        // Zero makes the next isSyncRequired check compare the whole current epoch time against
        // the threshold.
        putLong(lastSyncTime, 0L);
    }

    public boolean isSyncRequired(long differences) {
        // The comparison is strict. A last sync at 1,000,000 ms, now 1,600,000 and a threshold of
        // 300,000 give 600,000 > 300,000, so true. A store with no sync time (-1) also gives true
        // for any ordinary threshold.
        return (System.currentTimeMillis() - getLong(lastSyncTime)) > differences;
    }
}
