package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

/**
 * Receives the "Cancel" and "End ride" actions of the auto-end countdown notification posted by
 * PushNotificationManager. Cancel stops the automatic end, End ride ends the trip at once. Both go
 * through the listener the running EndRideNotificationService registered with AppController, and
 * the notification named by the extra is removed.
 */
public class CancelTripEndBroadCastRecever extends BroadcastReceiver {

    private static final String TAG = "CancelTripEndReceiver";
    public static final String ACTION_CANCEL_AUTO_END = "cancel_auto_end";
    public static final String ACTION_END_TRIP_AUTO_END = "end_trip_auto_end";
    private static final String EXTRA_NOTIFICATION_ID = "android.intent.extra.NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_CANCEL_AUTO_END.equals(action)) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Auto end cancelled by driver");
            AppController.getInstance().cancelAutoEndTripListener();
        } else if (ACTION_END_TRIP_AUTO_END.equals(action)) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Trip end requested from notification");
            AppController.getInstance().forceAutoEndTripListener();
        } else {
            return;
        }
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        if (notificationId != -1) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
    }
}
