package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;

/**
 * Registered by BroadcastControlerUtil for "android.location.PROVIDERS_CHANGED" and run every few
 * seconds by the location-setting job. While a trip runs it records GPS on/off events and tells
 * the running-trip screen.
 */
public class LocationSettingsChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationSettingsChanged";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && BroadcastControlerUtil.PROVIDER_CHANGE.equals(intent.getAction())) {
            checkGPSStatusForTrip(true);
        }
    }

    /**
     * The stored GPS state makes the on/off events fire only on a change (BroadcastControlerUtil
     * inverts it on a fresh start so the current state is reported once). With
     * isRequiredToUpdateView the running-trip screen is told the current state every time, so its
     * GPS dialog shows or hides.
     */
    public void checkGPSStatusForTrip(boolean isRequiredToUpdateView) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (!pref.isTripRunning()) {
            return;
        }
        boolean isGpsOn = isLocationProviderEnabled();
        if (isGpsOn != pref.IsAlreadyConnectedGPSAtTrip()) {
            pref.putIsAlreadyConnectedGPSAtTrip(isGpsOn);
            if (isGpsOn) {
                EventManager.getEventManager().onGpsTripRunningOn();
            } else {
                EventManager.getEventManager().onGpsTripRunningOff();
            }
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "GPS during trip: " + (isGpsOn ? "on" : "off"));
        }
        if (isRequiredToUpdateView) {
            if (isGpsOn) {
                BusMapUIListenersManager.getBusMapUIListenersManager().onGPSStarted();
            } else {
                BusMapUIListenersManager.getBusMapUIListenersManager().onGPSDisabled();
            }
        }
    }

    private boolean isLocationProviderEnabled() {
        try {
            LocationManager manager = (LocationManager) AppController.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return false;
            }
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            return false;
        }
    }
}
