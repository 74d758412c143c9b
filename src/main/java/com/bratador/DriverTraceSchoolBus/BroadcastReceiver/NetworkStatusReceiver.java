/*
 * Checks the device's network state on each connectivity or Wi-Fi broadcast. The active network's
 * transports and internet capability are read, or NetworkInfo before API 23. Each of the three
 * flags is compared with the copy kept in PreferenceHelper, which carries state from one broadcast
 * to the next. On a change the new value is stored and the matching EventManager event is raised.
 * The offline state then goes to AppController.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;

/**
 * Registered by BroadcastControlerUtil for connectivity and Wi-Fi state changes. It records
 * connect, disconnect, Wi-Fi and mobile-data events on each change of state and lets the open
 * screen show or hide its network dialog.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    /**
     * Tag under which a caught failure is written through AFMFileWriter.
     */
    private static final String TAG = "NetworkStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Both actions run the same full check, because either one can change which network is
        // active; any other action is ignored.
        if (BroadcastControlerUtil.CONNECTIVITY_CHANGE.equals(action) || BroadcastControlerUtil.WIFI_STATE_CHANGE.equals(action)) {
            checkNetworkConnectionStatus(context);
        }
    }

    /**
     * The stored states make each event fire once per change. The event-mode listener always gets
     * the current state: true (show the dialog) while offline.
     */
    public void checkNetworkConnectionStatus(Context context) {
        try {
            // With a null context the application context is used, so the method also works when
            // called outside onReceive.
            Context ctx = context != null ? context : AppController.getContext();
            // All three flags start false, so a missing ConnectivityManager, no active network or
            // no capabilities all count as offline, neither Wi-Fi nor mobile.
            boolean isWifi = false;
            boolean isMobile = false;
            boolean isConnected = false;
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // NetworkCapabilities needs API 23 (M); older devices take the legacy path below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network network = cm.getActiveNetwork();
                    NetworkCapabilities capabilities = network != null ? cm.getNetworkCapabilities(network) : null;
                    if (capabilities != null) {
                        isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                        isMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        // Connected follows the INTERNET capability, not the transport, so Wi-Fi
                        // and mobile can both be false while connected, e.g. over Ethernet.
                        isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                } else {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    // A null or not-connected NetworkInfo leaves all three flags false.
                    if (info != null && info.isConnected()) {
                        isConnected = true;
                        isWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
                        isMobile = info.getType() == ConnectivityManager.TYPE_MOBILE;
                    }
                }
            }
            PreferenceHelper pref = PreferenceHelper.getInstance();
            // Example: stored true, now false, so false is stored and onInternetDisconnected
            // fires. A later broadcast that is still false matches the stored value and raises
            // nothing.
            if (isConnected != pref.isAlreadyInternetConnected()) {
                pref.putIsInternetConnected(isConnected);
                if (isConnected) {
                    EventManager.getEventManager().onInternetConnect();
                } else {
                    EventManager.getEventManager().onInternetDisconnected();
                }
            }
            // Only gaining Wi-Fi raises an event. Losing it still updates the stored flag, so the
            // next gain is seen as a change.
            if (isWifi != pref.isAlreadyConnectedWifi()) {
                pref.putIsAlreadyConnectedWifi(isWifi);
                if (isWifi) {
                    EventManager.getEventManager().onInternetWIFI();
                }
            }
            if (isMobile != pref.isAlreadyConnectedMobileNet()) {
                pref.putIsAlreadyConnectedMobileNet(isMobile);
                if (isMobile) {
                    EventManager.getEventManager().onInternetMObile();
                }
            }
            // Runs on every check, whether or not a flag changed. The second argument names the
            // broadcast that the update comes from.
            AppController.getInstance().updateEventModeInterface(!isConnected, BroadcastControlerUtil.CONNECTIVITY_CHANGE);
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the receiver returns normally and the
            // stored flags keep whatever was written before the failure.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }
}
