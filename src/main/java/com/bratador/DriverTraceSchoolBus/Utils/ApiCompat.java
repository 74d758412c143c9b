/*
 * Gathers thin static wrappers that each forward one call to a newer Android API: back-dispatcher
 * lookup, locale lists, the main executor, registering a receiver with flags, foreground service
 * start, notification channels and typed foreground promotion. @TargetApi only tells lint which
 * API level the body targets. It does not check the running version, so every caller must guard
 * these calls with its own Build.VERSION check.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.LocaleList;
import android.window.OnBackInvokedDispatcher;

import com.bratador.DriverTraceSchoolBus.Activity.BaseActivity;
import com.bratador.DriverTraceSchoolBus.Activity.TripBaseActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Services.EndRideNotificationService;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Services.SoundService;

import java.util.Locale;
import java.util.concurrent.Executor;

import org.eclipse.paho.android.service.AbstractBackendService;

public final class ApiCompat {

    /**
     * Two overloads exist because the two activity classes are separate types. Both return the
     * activity's own dispatcher, which is used to register back callbacks.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(BaseActivity baseActivity) {
        return baseActivity.getOnBackInvokedDispatcher();
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(TripBaseActivity baseActivity) {
        return baseActivity.getOnBackInvokedDispatcher();
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static Executor getMainExecutor(LocationService mView) {
        return mView.getMainExecutor();
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static void noOp(){

    }

    /**
     * Forwards to the flags overload of registerReceiver on the given service. It returns that
     * call's result: the sticky Intent matching the filter, or null.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static Intent registerReceiver(AbstractBackendService bs, BroadcastReceiver rec, IntentFilter flt, int flg) {
        return bs.registerReceiver(rec, flt, flg);
    }

    /**
     * Starts the service through the application object. The platform then expects the started
     * service to call startForeground within a short time.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static ComponentName startForegroundService(AppController appController, Intent startIntent) {
        return appController.startForegroundService(startIntent);
    }

    /**
     * Builds only the channel object. It takes effect once it is passed to
     * NotificationManager.createNotificationChannel, as LowMemoryManager does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(String channelId, CharSequence charSequence, int importance) {
        return new NotificationChannel(channelId, charSequence, importance);
    }

    public static void noOpAlt(){

    }

    /**
     * The three-argument startForeground takes a foreground service type, which must match a type
     * the service declares in its manifest. Two overloads cover the two service classes.
     */
    public static void startForeground(EndRideNotificationService foregroundService,
                                       int notificationId,
                                       Notification notification,
                                       int serviceType) {
        foregroundService.startForeground(notificationId,
                notification,
                serviceType);
    }

    public static void startForeground(SoundService playbackService,
                                       int notificationId,
                                       Notification notification,
                                       int serviceType) {
        playbackService.startForeground(notificationId,
                notification,
                serviceType);
    }
}
