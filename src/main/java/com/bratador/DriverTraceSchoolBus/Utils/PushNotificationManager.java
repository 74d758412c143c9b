/*
 * Builds and posts the driver app's notifications and cancels them by ID. Most paths pick a
 * tap-target activity from the trip state in PreferenceHelper and wrap it through HaltManager into
 * a PendingIntent. They then make sure an Android 8+ channel exists via createNotificationChannel
 * and post under a fixed ID. The auto-end trip notification is the stateful one:
 * showOfficeReachedNotification posts it under ADMIN_TRIP_END and keeps its builder and a
 * NotificationManager in fields, which updateEndRideNotificationWithTimer and showAutoEndRide
 * reuse to change only the text. A shared instance is created lazily by
 * getPushNotificationManager.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.PendingPlansActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.CancelTripEndBroadCastRecever;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.ViewMapBroadCastReceiver;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Services.FcmNotificationService;
import com.bratador.Driverastifleetmanagement.R;

public class PushNotificationManager {

    /**
     * Shared instance, created on the first getPushNotificationManager call with the
     * application-wide context from AppController.
     */
    static PushNotificationManager pushNotificationManager;
    private static final String TRIP_END_CHANEL = "Trip End";
    private static final CharSequence TRIP_CHANEL_DE_BOARD = "De Board Trip";
    private static String TAG = "com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager";
    /**
     * Notification IDs: posting again with an ID replaces what is shown under it, and cancel takes
     * the same ID. NOTIFICATION_TRIP_RUNNING also serves as the request code of action buttons in
     * addButtonIntent.
     */
    public static final int NOTIFICATION_TRIP_RUNNING = 1;
    Context context;
    public static final int REACHED_OFFICE_NI = 2;
    public static final int DEBOARD_EMPLOYEE = 3;
    public static final int ASSIGNED_DUTIE_ID = 105;
    public static final int REACHED_STOP = 100;
    public static final int DUTY_ACCEPTANCE = 101;
    public static final int ADMIN_TRIP_END = 102;
    public static final int ADMIN_TRIP_END_2 = 103;
    public static final int EMPLOYEE_LEAVE = 104;

    /**
     * Set only in setBuilderParameter; until then notifyNotification posts nothing and the
     * in-place updates fall back to posting a new notification.
     */
    private NotificationManager mNotificationManager1;

    /**
     * Last trip-end notification built by showOfficeReachedNotification or
     * updateEndRideNotificationWithTimer; showOfficeReachedNotification returns it.
     */
    Notification notification;
    /**
     * Builder of the current trip-end notification, stored only after it was posted without an
     * exception. While it and mNotificationManager1 are set, timer updates edit its text instead
     * of building a new notification.
     */
    public NotificationCompat.Builder tripEndNotifBuilder;


    /**
     * The stored context supplies resources, the package name and the notification service for
     * getBuilder, setBuilderParameter, the PendingIntent helpers and createNotificationChannel.
     */
    public PushNotificationManager(Context context) {
        this.context = context;

    }

    public static PushNotificationManager getPushNotificationManager() {
        if (pushNotificationManager == null)
            pushNotificationManager = new PushNotificationManager(AppController.getContext());
        return pushNotificationManager;
    }

    /**
     * Cancels ID NOTIFICATION_TRIP_RUNNING; cancelling an ID with nothing shown has no effect.
     */
    public void removeLocationReachedNotification() {
        Context applicationContext = AppController.getContextInstance();
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_TRIP_RUNNING);
    }


    /**
     * Cancels through the app-wide context, so it does not depend on the context stored in this
     * instance.
     */
    private void clearNotificaiton(int notificationId) {
        Context applicationContext = AppController.getContextInstance();
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public void clearAttendanceNotification() {
        clearNotificaiton(EMPLOYEE_LEAVE);
    }


    /**
     * Removes the auto-end countdown that showOfficeReachedNotification posts under
     * ADMIN_TRIP_END.
     */
    public void clearAdminTripEndNotification() {
        clearNotificaiton(ADMIN_TRIP_END);
    }


    //    Common Notification to show push notification
    public void showPushNotification(String title, String notificationMessage, int NOTIFICATION_ID,
                                     Context context, String channelid, String notifyTripType,
                                     String direction) {
        // Any exception, including one from a null notifyTripType or channelid, is caught and
        // written through AFMFileWriter, and then nothing is posted.
        try {
            Intent intent;
            // Leave notices open the splash screen. Otherwise a running trip opens the pending
            // plans screen, and with no trip the duties screen gets the trip type, the direction
            // and a from-notification flag as extras.
            if (notifyTripType.equalsIgnoreCase(FcmNotificationService.EMP_LEAVE_NOTI_TYPE)) {
                intent = new Intent(context, SplashScreen.class);
            } else if (PreferenceHelper.getInstance().isTripRunning()) {
                intent = new Intent(context, PendingPlansActivity.class);
            } else {
                intent = new Intent(context, DutiesTodoActivity.class);
                intent.putExtra("NOTIFICATION_TRIP_TYPE", notifyTripType);
                intent.putExtra("NOTIFICATION_TRIP_DIRECTION", direction);
                intent.putExtra("FROM_NOTIFICATION", true);
            }

            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // finishes the app's existing task so the chosen screen becomes its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The request code is the channel id's hash, so notifications on one channel share it.
            // The platform matches PendingIntents by request code and intent, not by extras.
            PendingIntent resultPendingIntent = HaltManager.getHaltManager().getActivityPendingIntent(context, intent, (channelid.hashCode()));

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelid)
                    .setContentTitle(title)
                    .setSmallIcon(R.mipmap.afm_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.afm_logo))
                    .setContentText(notificationMessage)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                    .setColor(context.getResources().getColor(R.color.app_blue))
                    .setAutoCancel(true).setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(resultPendingIntent);

            // Builder lights, sound and defaults take effect only below Android 8. From Android 8
            // the channel's settings apply, and createNotificationChannel sets those to lights,
            // vibration and the car_lock sound.
            builder.setLights(Color.RED, 400, 400);

            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setChannelId(channelid);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created, or recreated when its importance differs, before notify().
                createNotificationChannel(channelid, TRIP_CHANEL + " " + channelid, mNotificationManager);
            }

            // With only-alert-once, re-posting under the same NOTIFICATION_ID updates the shown
            // notification without sounding again.
            builder.setOnlyAlertOnce(true);
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile((getClass().getSimpleName()), e);
        }

    }

    /**
     * Shared base of the trip-end notification: icon, color, big text and tap target. Unlike
     * showPushNotification it sets only DEFAULT_LIGHTS, leaving sound to setBuilderParameter and
     * the channel.
     */
    private NotificationCompat.Builder getBuilder(String channelId, String title, String notificationMessage, PendingIntent resultPendingIntent) {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.afm_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.afm_logo))
                .setContentText(notificationMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setColor(context.getResources().getColor(R.color.app_blue))
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentIntent(resultPendingIntent);
    }

    /**
     * Adds lights, the car_lock sound when asked and the ongoing flag, and fetches the
     * NotificationManager into mNotificationManager1 on first use. On Android 8+ it ensures the
     * channel with id TRIP_CHANEL exists. Ongoing keeps the user from swiping the notification
     * away, while tapping it still clears it through auto-cancel.
     */
    private synchronized void setBuilderParameter(NotificationCompat.Builder builder, String channelID, String channelName, boolean isSoundRequired, boolean onlyOnce) {
        builder.setLights(Color.RED, 400, 400);
        if (isSoundRequired)
            builder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.car_lock));
        builder.setOnlyAlertOnce(onlyOnce);
        builder.setOngoing(true);
        builder.setChannelId(channelID);
        if (mNotificationManager1 == null)
            mNotificationManager1 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager1 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel(TRIP_CHANEL, TRIP_CHANEL, mNotificationManager1);
    }

    /**
     * Every button added this way uses request code NOTIFICATION_TRIP_RUNNING, so two buttons
     * whose intents differ only in extras resolve to one PendingIntent.
     */
    private void addButtonIntent(NotificationCompat.Builder builder, Intent intent, int icon, String title) {
        builder.addAction(icon, title, HaltManager.getHaltManager().getActivityPendingIntent(context, intent, NOTIFICATION_TRIP_RUNNING));
    }

    /**
     * Tapping opens the splash screen as the root of a fresh task; the request code is the hash of
     * the channel id passed in.
     */
    private PendingIntent getOfficeReachIntent(String channelid) {
        Intent resultIntent = new Intent(context, SplashScreen.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return HaltManager.getHaltManager().getActivityPendingIntent(context, resultIntent, channelid.hashCode());
    }

    private PendingIntent getMainScreenIntent(String channelid) {
        Intent resultIntent = new Intent(context, SplashScreen.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return HaltManager.getHaltManager().getActivityPendingIntent(context, resultIntent, channelid.hashCode());
    }

    /**
     * Posts nothing until setBuilderParameter has stored the manager.
     */
    private void notifyNotification(NotificationCompat.Builder builder, int notificationID) {
        if (mNotificationManager1 != null)
            mNotificationManager1.notify(notificationID, builder.build());
    }

    /**
     * The message is the localized prefix plus the remaining time formatted by TimeUtils. With a
     * cached builder only the text changes, and the notification is re-posted under ADMIN_TRIP_END
     * silently because of only-alert-once. Without one, a new notification is posted only when
     * seconds is above zero, so a countdown that reaches 0 before any notification exists shows
     * nothing.
     */
    public void updateEndRideNotificationWithTimer(long seconds) {
        try {
            String message = " " + AppController.getContext().getString(R.string.ride_will_be_end_on) + " " + TimeUtils.convertToHHMMString(seconds);
            if (tripEndNotifBuilder != null && mNotificationManager1 != null) {
                tripEndNotifBuilder.setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                notification = tripEndNotifBuilder.build();
                mNotificationManager1.notify(ADMIN_TRIP_END, notification);
            } else {
                if (seconds > 0)
                    showEndRideNotificationWithTimer(seconds);
            }
        } catch (Exception e) {
            // Any failure while updating also cancels the auto-end listener in AppController.
            e.printStackTrace();
            AppController.getInstance().cancelAutoEndTripListener();
        }
    }

    /**
     * Posts the full trip-end notification, titled with the reached-office string, and returns the
     * Notification built for it.
     */
    public Notification showEndRideNotificationWithTimer(long seconds) {
        String message = " " + AppController.getContext().getString(R.string.ride_will_be_end_on) + " " + TimeUtils.convertToHHMMString(seconds);
        return showOfficeReachedNotification(AppController.getContext().getString(R.string.you_reached_office), message, AppController.getContext());
    }

    /**
     * Shows the auto-end countdown under notificationId with the view-map, end and cancel actions
     * of showOfficeReachedNotification; while that notification exists only its text changes.
     */
    public void showAutoEndRide(String title, String notificationMessage, int notificationId, Context context) {
        // showOfficeReachedNotification always posts under ADMIN_TRIP_END, so this branch replaces
        // that notification only when notificationId is ADMIN_TRIP_END.
        if (tripEndNotifBuilder != null && mNotificationManager1 != null) {
            tripEndNotifBuilder.setContentTitle(title).setContentText(notificationMessage)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage));
            mNotificationManager1.notify(notificationId, tripEndNotifBuilder.build());
        } else {
            showOfficeReachedNotification(title, notificationMessage, context);
        }
    }

    //    Notification when ni reached office
    public Notification showOfficeReachedNotification(String title,
                                                      String notificationMessage, Context context) {
        // Uses the "Trip End" channel and a splash-screen tap target whose request code is the
        // hash of TRIP_CHANEL.
        NotificationCompat.Builder builder = getBuilder(TRIP_END_CHANEL, title, notificationMessage, getOfficeReachIntent(TRIP_CHANEL));
        try {
            // All three actions are broadcasts with request code 0. Their intents differ in
            // action, which the platform compares, so each button gets its own PendingIntent. Each
            // one carries ADMIN_TRIP_END as the notification ID extra.
            PendingIntent cancelRideIntent = crateCancelAutoPendingIntent(context, ADMIN_TRIP_END);
            PendingIntent viewMapIntent = crateIntentToViewMap(context, ADMIN_TRIP_END);
            PendingIntent endActionIntent = endTripPendingIntent(context, ADMIN_TRIP_END);

            // isSoundRequired and onlyOnce are both true. setBuilderParameter creates the "Trip"
            // channel, while the post below uses "Trip End", which is created next.
            setBuilderParameter(builder, TRIP_END_CHANEL, TRIP_CHANEL, true, true);
            builder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.car_lock));
            builder.addAction(R.drawable.checkmark, context.getString(R.string.view_map), viewMapIntent);
            builder.addAction(R.drawable.checkmark, context.getString(R.string.endRide), endActionIntent);
            builder.addAction(R.drawable.ic_close, context.getString(R.string.cancel), cancelRideIntent);

            // Posted through the passed-in context's manager rather than mNotificationManager1.
            // The builder is cached only after notify returns, and that enables the in-place
            // updates.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                createNotificationChannel(TRIP_END_CHANEL, TRIP_CHANEL, mNotificationManager);

            builder.setOnlyAlertOnce(true);
            mNotificationManager.notify(ADMIN_TRIP_END, builder.build());
            tripEndNotifBuilder = builder;
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile((getClass().getSimpleName()), e);
        } finally {
            // Runs even after an exception, so a Notification is returned even when posting
            // failed.
            notification = builder.build();
        }
        return notification;
    }

    /**
     * Broadcast to CancelTripEndBroadCastRecever with action cancel_auto_end and the notification
     * ID as an extra; the end-trip and view-map intents share request code 0.
     */
    private PendingIntent crateCancelAutoPendingIntent(Context context, int NOTIFICATION_ID) {
        Intent cancelTripPlan = new Intent(context, CancelTripEndBroadCastRecever.class);
        cancelTripPlan.setAction("cancel_auto_end");
        cancelTripPlan.putExtra("android.intent.extra.NOTIFICATION_ID", NOTIFICATION_ID);
        return HaltManager.getHaltManager().getPendingBroadcastIntent(cancelTripPlan, 0);
    }

    /**
     * Same receiver as the cancel button, told apart by the end_trip_auto_end action.
     */
    private PendingIntent endTripPendingIntent(Context context, int NOTIFICATION_ID) {
        Intent cancelTripPlan = new Intent(context, CancelTripEndBroadCastRecever.class);
        cancelTripPlan.setAction("end_trip_auto_end");
        cancelTripPlan.putExtra("android.intent.extra.NOTIFICATION_ID", NOTIFICATION_ID);
        return HaltManager.getHaltManager().getPendingBroadcastIntent(cancelTripPlan, 0);
    }

    /**
     * Broadcast to ViewMapBroadCastReceiver with the VIEW_MAP action and the notification ID
     * extra.
     */
    private PendingIntent crateIntentToViewMap(Context context, int NOTIFICATION_ID) {
        Intent cancelTripPlan = new Intent(context, ViewMapBroadCastReceiver.class);
        cancelTripPlan.setAction("android.intent.action.VIEW_MAP");
        cancelTripPlan.putExtra("android.intent.extra.NOTIFICATION_ID", NOTIFICATION_ID);
        return HaltManager.getHaltManager().getPendingBroadcastIntent(cancelTripPlan, 0);
    }

    /**
     * Android keeps a channel's sound and importance once it exists. The channel is deleted first
     * only when its importance differs, since deleting also cancels the notifications posted on it.
     */
    public void createNotificationChannel(String id, CharSequence channel,
                                          @NonNull NotificationManager notifyMsg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel with HIGH importance is left in place. Creating it again only
            // updates its name, so it keeps the sound it was created with.
            NotificationChannel existingChannel = notifyMsg.getNotificationChannel(id);
            if (existingChannel != null && existingChannel.getImportance() != NotificationManager.IMPORTANCE_HIGH)
                notifyMsg.deleteNotificationChannel(id);
            // HIGH importance lets notifications show as heads-up. Each channel made here plays
            // the raw car_lock sound with notification-usage audio attributes, whatever the
            // builder asks for.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, channel, importance);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                            setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // The URI points at the app's raw car_lock resource by package name and resource ID,
            // the same sound setBuilderParameter puts on the builder.
            Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.car_lock);

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(notificationSound, audioAttributes);
            notifyMsg.createNotificationChannel(mChannel);
        }
    }

    /**
     * Same pattern as showPushNotification, but the tap always opens the duties screen with the
     * acceptance and plan IDs as extras. Exceptions are logged and nothing is posted.
     */
    public void notificationForTripAcceptance(String title, String notificationMessage, int notifyId,
                                              Context context, String channelid, String acceptanceId, String planId) {
        try {
            Intent intent = new Intent(context, DutiesTodoActivity.class);
            intent.putExtra("acceptanceId", acceptanceId);
            intent.putExtra("planId", planId);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent resultPendingIntent = HaltManager.getHaltManager().getActivityPendingIntent(context, intent, (channelid.hashCode()));

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelid)
                    .setContentTitle(title)
                    .setSmallIcon(R.mipmap.afm_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.afm_logo))
                    .setContentText(notificationMessage)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                    .setColor(context.getResources().getColor(R.color.app_blue))
                    .setAutoCancel(true).setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(resultPendingIntent);

            builder.setLights(Color.RED, 400, 400);

            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setChannelId(channelid);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(channelid, TRIP_CHANEL + " " + channelid, mNotificationManager);
            }

            builder.setOnlyAlertOnce(true);
            mNotificationManager.notify(notifyId, builder.build());
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile((getClass().getSimpleName()), e);
        }

    }

    public void sendNotification(String msg, int GEOFENCE_NOTIFICATION_ID, String title,
                                 boolean isForEndRide) {
        Log.i(TAG, "sendNotification: " + msg);
        Intent notificationIntent;
        // Tap target is the bus map route while a trip runs, else the splash screen.
        if (PreferenceHelper.getInstance().isTripRunning())
            notificationIntent = new Intent(AppController.getContextInstance(), BusMapRoute.class);
        else
            notificationIntent = new Intent(AppController.getContextInstance(), SplashScreen.class);
        // addParentStack puts the parent activities declared for SplashScreen in the manifest
        // under the target, so Back from the opened screen walks up that stack. The PendingIntent
        // uses request code 0.
        android.app.TaskStackBuilder stackBuilder = android.app.TaskStackBuilder.create(AppController.getContextInstance());
        stackBuilder.addParentStack(SplashScreen.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent notificationPendingIntent = HaltManager
                .getHaltManager().getTaskStackBuilderPendingIntent(stackBuilder, 0);

        NotificationManager mNotificationManager = (NotificationManager) AppController.getContextInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The "end_trip" channel is given TRIP_CHANEL as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("end_trip", TRIP_CHANEL, mNotificationManager);
        }
        mNotificationManager
                .notify(GEOFENCE_NOTIFICATION_ID, createNotification(title, msg, notificationPendingIntent, "end_trip"));
    }

    //    Driver Notification
    private Notification createNotification(String Status, String msg,
                                            PendingIntent notificationPendingIntent, String chanelId) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                AppController.getContextInstance(), chanelId);

        notificationBuilder.setSmallIcon(R.mipmap.afm_logo)
                .setColor(Color.RED)
                .setContentTitle(msg)
                .setContentText(Status).setContentIntent(notificationPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setChannelId(chanelId);
        return notificationBuilder.build();
    }

    /**
     * TRIP_CHANEL serves as a channel id in setBuilderParameter and as a channel name or name
     * prefix elsewhere.
     */
    public static String TRIP_CHANEL = "Trip";
    public static String TRIP_CHANEL_IID = "trip";
    public static String visibleName;

    /**
     * Same flow as sendNotification, with a fixed splash-screen target and the "Deboard_trip"
     * channel.
     */
    public void sendNotificationForDeboarding(String msg, int GEOFENCE_NOTIFICATION_ID, String title) {
        Log.i(TAG, "sendNotification: " + msg);
        Intent notificationIntent = new Intent(AppController.getContextInstance(), SplashScreen.class);
        android.app.TaskStackBuilder stackBuilder = android.app.TaskStackBuilder.create(AppController.getContextInstance());
        stackBuilder.addParentStack(SplashScreen.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent notificationPendingIntent = HaltManager
                .getHaltManager().getTaskStackBuilderPendingIntent(stackBuilder, 0);

        NotificationManager mNotificationManager = (NotificationManager) AppController.getContextInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("Deboard_trip", TRIP_CHANEL_DE_BOARD, mNotificationManager);
        }
        mNotificationManager
                .notify(GEOFENCE_NOTIFICATION_ID, createNotification(title, msg, notificationPendingIntent, "Deboard_trip"));
    }

    public void clearNotificationById(int notificationId) {
        NotificationManager notificationManager = (NotificationManager) AppController.getContextInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Skips cancelling when the system returns no NotificationManager.
        if (notificationManager != null) {
//            Clear the notification
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Asks GeoFenceProcessor to clear the reached-stop, deboard, assigned-duty and trip-running
     * IDs. The ADMIN_TRIP_END countdown is removed only when no trip is running, so it stays while
     * the trip continues.
     */
    public void clearTripNotifications() {
        GeoFenceProcessor geoFenceProcessor = GeoFenceProcessor.getGeoFenceProcessor();
//        Clear  reached stop notification
        geoFenceProcessor.clearReachedNotification(REACHED_STOP);
//        Clear deboard employee notification
        geoFenceProcessor.clearReachedNotification(DEBOARD_EMPLOYEE);
        geoFenceProcessor.clearReachedNotification(ASSIGNED_DUTIE_ID);
        geoFenceProcessor.clearReachedNotification(NOTIFICATION_TRIP_RUNNING);

        if (!PreferenceHelper.getInstance().isTripRunning())
            clearAdminTripEndNotification();

    }
}
