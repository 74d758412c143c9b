package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.Driverastifleetmanagement.R;

/**
 * Target of the daily duty start-time alarms set by DutiesAlarmManager and HomeFragment. When an
 * alarm fires for a logged-in driver with no trip running, a reminder notification is posted that
 * opens the duties screen.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmNotificationReceiver";
    /**
     * Action of the duty alarms built by DutiesAlarmManager. HomeFragment's alarms carry no
     * action; both are handled the same way.
     */
    public static final String ALARM_DUTIES_ACTION = "com.bratador.DriverTraceSchoolBus.action.ALARM_DUTIES";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null && !ALARM_DUTIES_ACTION.equals(action)) {
            return;
        }
        PreferenceHelper pref = PreferenceHelper.getInstance();
        // A running trip means the duty is already started, and a logged-out driver has no duties.
        if (!pref.isDriverLoggedIn() || pref.isTripRunning()) {
            Log.i(TAG, "Duty alarm ignored");
            return;
        }
        PushNotificationManager.getPushNotificationManager().showPushNotification(
                context.getString(R.string.your_duties),
                context.getString(R.string.please_start_the_assign_trip),
                PushNotificationManager.ASSIGNED_DUTIE_ID, context, "duties", "", "");
    }
}
