/*
 * Watches the GPS and network location providers while a trip is running and raises on or off
 * events once per change. checkSetting reads both providers. Two static flags work as edge
 * detectors: firstConnect allows one "on" event and firstConnect1 allows one "off" event, and each
 * branch re-arms the other. Outside a running trip nothing fires and the flags stay as they were.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.job.JobScheduler;
import android.content.Context;
import android.location.LocationManager;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;

import java.util.Timer;

public class AFMJobUtil {

    public static AFMJobUtil jobUtil;
    public static JobScheduler mJobScheduler;
    public static boolean timerState;
    static Timer timer;
    /**
     * Both flags start true. When providers are on, the on event fires once and firstConnect
     * becomes false, so later on-checks are silent. When both go off, the off event fires and
     * firstConnect is re-armed.
     */
    private static boolean firstConnect = true;
    private static Boolean firstConnect1 = true;

    public static AFMJobUtil getJobUtil() {
        if (jobUtil == null) {
            jobUtil = new AFMJobUtil();
            // The Timer is created only together with the first instance.
            timer = new Timer();
        }
        return jobUtil;
    }

    public void checkLocationSetting() {
        checkSetting();
    }

    private void checkSetting() {
        final LocationManager manager = (LocationManager) AppController.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        final Boolean gpsEnabled = manager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        final Boolean networkEnabled = manager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Location counts as off only when both providers are disabled; either one enabled takes
        // the "on" branch.
        if (!gpsEnabled && !networkEnabled) {
            if (PreferenceHelper.getInstance().isTripRunning()) {
                if (firstConnect1) {
                    firstConnect = true;
                    firstConnect1 = false;
                    EventManager.getEventManager().onGpsTripRunningOff();
                    BusMapUIListenersManager.getBusMapUIListenersManager().onGPSDisabled();
                    showNotification(true);
                }
            }

        } else {
            if (PreferenceHelper.getInstance().isTripRunning()) {
                if (firstConnect) {
                    firstConnect = false;
                    firstConnect1 = true;
                    EventManager.getEventManager().onGpsTripRunningOn();
                    BusMapUIListenersManager.getBusMapUIListenersManager().onGPSStarted();
                    showNotification(false);
                }
            }

        }
    }

    /**
     * Only off=false does anything: it stops the alert sound. off=true leaves it playing.
     */
    public static void showNotification(final Boolean off) {
        if (!off) {
            MediaPlayerutils.getMediaPlayerutils().stopAlertSound();
        }
    }
}
