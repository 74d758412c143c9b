package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;

/**
 * Fires 3 min after HaltManager stored a halt that is not yet started (the alarm it sets in
 * setStopStartedTimeout). A halt still stored then was not dropped by a newer fix, so the vehicle
 * stood still: the halt becomes a started halt, as the first halt of a trip does.
 */
public class TrackingAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "HaltLog";
    public static final String ACTION_HALT_TRACKER_STOP = "com.shiksha.afm.halttrackerstop";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_HALT_TRACKER_STOP.equals(intent.getAction())) {
            return;
        }
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            return;
        }
        try {
            LocationTrackHalt halt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
            if (halt != null && !halt.isStopStarted() && halt.getLocation() != null && halt.getLocation().getLatLng() != null) {
                halt = halt.updateStartTimeoutExpired();
                LocationDataPreferences.getLocationDataPreferences().setLocationHalt(halt);
                AlertsPreferences.getInstance().putHaltLat(String.valueOf(halt.getLocation().getLatLng().latitude));
                AlertsPreferences.getInstance().putHaltLng(String.valueOf(halt.getLocation().getLatLng().longitude));
                AlertsPreferences.getInstance().putHaltStartedAtTime(TimeUtils.getCurrentSyncedTime());
                HaltManager.getHaltManager().logStartedHalt(halt);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Halt started after stop timeout");
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }
}
