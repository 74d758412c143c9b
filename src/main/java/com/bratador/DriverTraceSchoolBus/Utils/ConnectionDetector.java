package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratador.DriverTraceSchoolBus.App.AppController;

/**
 * Tells whether the device has a connected network. The context given to the constructor is
 * kept for the static no-argument check; before any instance exists that check uses the
 * application context.
 */
public class ConnectionDetector {

    private static Context context;

    public ConnectionDetector(Context context) {
        ConnectionDetector.context = context != null ? context.getApplicationContext() : null;
    }

    public Boolean checkIsConnectedInternet() {
        return isConnectingToInternet();
    }

    public static boolean isConnectingToInternet() {
        return isConnectingToInternet(context != null ? context : AppController.getContext());
    }

    /**
     * True when the active network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
