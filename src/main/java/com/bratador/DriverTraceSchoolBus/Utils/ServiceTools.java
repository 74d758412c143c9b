/*
 * Reports on running services by scanning ActivityManager.getRunningServices for a matching class
 * name, stopping at the first match. From Android 8 that call lists only the calling app's own
 * services, so these checks see only this app.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.ActivityManager;
import android.content.Context;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;

import java.util.List;

public class ServiceTools {
    private static String LOG_TAG = "com.bratador.DriverTraceSchoolBus.Utils.ServiceTools";

    /**
     * Matches the fully qualified class name string exactly; a simple name never matches.
     */
    public static boolean isServiceRunning(String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) AppController.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (runningServiceInfo.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) AppController.getContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the service became active more than 120000 ms after serverStartedAt.
     * activeSince uses the elapsedRealtime clock, so serverStartedAt must use the same clock.
     * Example: 1,000,000 and 1,150,000 give 150,000, so true; a service not found gives false.
     */
    public static boolean isServiceGettingKilled(Class<?> serviceClass, long serverStartedAt) {
        ActivityManager manager = (ActivityManager) AppController.getContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                long activeSince = service.activeSince;
                long difference = activeSince - serverStartedAt;
                AlertsProcessor.getInstance().logvalue("data","Service has difference :: " + (difference));
                return (difference > (120000));
            }
        }
        return false;
    }
}
