/*
 * Re-posts the trip notification whenever this broadcast arrives while PreferenceHelper reports a
 * trip running. The notification comes from NotificationCreator and is posted under
 * NotificationCreator's own id, so it replaces any notification already shown with that id instead
 * of adding a second one; with no trip running nothing happens.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.Driverastifleetmanagement.R;

import org.eclipse.paho.android.service.NotificationCreator;

public class NotificationClearedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isTripRunning = PreferenceHelper.getInstance().isTripRunning();
        if (isTripRunning) {
            Notification notification = NotificationCreator.getNotification(context, R.mipmap.afm_logo);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NotificationCreator.getNotificationId(), notification);
        }
    }
}
