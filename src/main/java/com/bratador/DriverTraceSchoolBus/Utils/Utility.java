/*
 * Static helpers: reflective reads of hidden framework fields, Android version checks, a device
 * identifier lookup and version-aware reading of Serializable intent extras. hexString and
 * getTitleCache both go through getPrivateField, so a failed reflection reaches them as null
 * rather than an exception. The class keeps no state and cannot be instantiated.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class Utility {
    private static final String TAG="Utility";
    private Utility() {
    }

    public static String hexString(Resources res) {
        // Prefer the hidden ResourcesImpl when it is reachable
        Object ref = getPrivateField("android.content.res.Resources", "mResourcesImpl", res);
        if (ref == null) {
            ref = res;
        }
        return '@' + Integer.toHexString(ref.hashCode());
    }
    /**
     * Pass a null receiver to read a static field. Any Throwable, such as a missing class or
     * field, is logged through AFMFileWriter and becomes null, so null can mean either unreadable
     * or a field that really holds null.
     */
    public static Object getPrivateField(String className, String fieldName, Object receiver) {
        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
                    Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(receiver);
        } catch (Throwable t) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,t);
            return null;
        }
    }
    /**
     * Reads the package manager's cached title strings.
     *
     * <p>Note: no reflection is used on API 28+.
     *
     * @return cached titles, one per line
     */
    public static String getTitleCache() {
        if (isAtLeastVersion(Build.VERSION_CODES.P)) {
            return "Can't access title cache\nstarting from API 28";
        }
        //noinspection unchecked
        Map<String, WeakReference<CharSequence>> titlesCache =
                (Map<String, WeakReference<CharSequence>>)
                        getPrivateField(
                                "android.app.ApplicationPackageManager", "sStringCache", null);

        // Null means the field could not be read, giving an empty string; an empty cache instead
        // still yields the "Cache:" header.
        if (titlesCache == null) {
            return "";
        }
        StringBuilder result = new StringBuilder("Cache:\n");

        for (Map.Entry<String, WeakReference<CharSequence>> entry : titlesCache.entrySet()) {
            CharSequence label = entry.getValue().get();
            // Titles whose weak reference was already cleared are skipped, so there can be fewer
            // lines than map entries.
            if (label != null) {
                result.append(label).append("\n");
            }
        }
        return result.toString();
    }
    public static Resources getTopLevelResources(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getResourcesForApplication(activity.getApplicationInfo());
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    public static boolean isAtLeastVersion(int apiVersion) {
        return Build.VERSION.SDK_INT >= apiVersion;
    }
    public static String getAppVersion(Context context){
        return "1.2.717";

    }
    public static String getIMEIDeviceId(Context context) {
        String deviceId = "";
        String android_id = "";
        try {
            // A hardware identifier is tried only on API 23 to 28 and only with READ_PHONE_STATE
            // granted; elsewhere deviceId stays empty.
            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    deviceId = "";
                }else {
                    TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                    // getImei exists from API 26 (O); API 23 to 25 use getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceId = telephonyManager.getImei();
                    } else {
                        deviceId = telephonyManager.getDeviceId();
                    }
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }finally {
            // Because this sits in finally, the ANDROID_ID fallback also applies after an
            // exception or when the value read fails Commonutils.isValidString.
            if (!Commonutils.isValidString(deviceId))
                android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            else
                android_id = deviceId;
        }
        Log.d("deviceId_new", android_id);

        return android_id;

    }

    public static <T extends Serializable>Serializable getSerializedIntent(Intent intent, Class<T> str, String key){
        Serializable sourceMsgs;
        // API 33 adds the class-checked overload; older releases return the untyped extra without
        // a class check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            sourceMsgs =  intent.getSerializableExtra(key,str);
        }else {
            sourceMsgs = intent.getSerializableExtra(key);
        }
        return  sourceMsgs;
    }
}
