/*
 * Builds and caches one ongoing "Trip is running" notification in a static field that both getters
 * share, so the first successful build decides its channel, icon and tap action for every later
 * caller. setNotification can replace the cached value, and passing null forces the next getter
 * call to rebuild it. On API 26 and above, a low-importance channel is created before building.
 * getNotificationId supplies the fixed ID to post it under.
 */
package org.eclipse.paho.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationCreator {
    private static final int NOTIFICATION_ID = 31094;
    private static final String LOCATION_TRACKING_CHANNEL_ID = "location_tracking";
    private static final String ACTION_TRIP_RUNNING = "android.intent.action.TRIP_RUNNING";
    /**
     * Once this is set, both getters return it unchanged and ignore their context, icon and
     * activity arguments.
     */
    private static Notification notification = null;

    public static void setNotification(Notification notify) {
        notification = notify;
    }

    /**
     * For example, if getTripLocationNotification ran first, this returns that notification, with
     * channel location_tracking and its content intent, not one on trip_started2.
     */
    public static Notification getNotification(Context context, int smallIconDrawable) {
        if (notification == null) {
            String channel_location = "trip_started2";
            // Below API 26 no channel is created, but the ID is still handed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel_location = createChannel(context, "trip_started2");
            }
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, channel_location);
            notification = notificationBuilder.setContentTitle("AFM")
                    .setChannelId(channel_location)
                    .setContentText("Trip is running")
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setSmallIcon(smallIconDrawable)
                    .build();
            return notification;
        } else {
            return notification;
        }
    }

    public static Notification getTripLocationNotification(Context context, int smallIconDrawable, Class<?> mainActivity) {
        try {
            if (notification == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createChannel(context, LOCATION_TRACKING_CHANNEL_ID);
                }
                Intent notificationIntent = new Intent(context,
                    mainActivity);
                notificationIntent.setAction(ACTION_TRIP_RUNNING);
                // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent with request code 0
                // take this intent's extras. From API 31 a mutability flag must be given, and
                // FLAG_MUTABLE is added for that.
                int pIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                }
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, notificationIntent, pIntentFlag);
                NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, LOCATION_TRACKING_CHANNEL_ID);
                notification = notificationBuilder.setContentTitle("AFM")
                    .setChannelId(LOCATION_TRACKING_CHANNEL_ID)
                    .setContentText("Trip is running")
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                    .setSmallIcon(smallIconDrawable)
                    .setContentIntent(pendingIntent)
                    .build();
                return notification;
            } else {
                return notification;
            }
        } catch (Exception ex) {
            // After a failure, the method falls through and returns the cached field, which is
            // still null if the build never reached the assignment.
            ex.printStackTrace();
        }
        return notification;
    }


    /**
     * Synchronized on the class, so concurrent callers create channels one at a time.
     * NotificationChannel needs API 26, and both callers check the version first.
     */
    private synchronized static String createChannel(Context context, String channelIdString) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name = "Location Sender";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(channelIdString, name, importance);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Returns the same ID it was given, so getNotification can pass it to the builder and
        // setChannelId.
        return channelIdString;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
