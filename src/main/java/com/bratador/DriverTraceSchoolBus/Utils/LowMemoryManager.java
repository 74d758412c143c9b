/*
 * Checks memory on a timer and raises a high-importance notification when either the app heap or
 * the device's available memory runs low. The first getInstance call creates the singleton and
 * starts a Timer thread that calls checkAppMemory. cancelTimer stops that thread and clears the
 * singleton, so a later getInstance starts afresh. Both checks post under one notification id, so
 * the latest warning replaces any earlier one.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.Driverastifleetmanagement.R;

import java.util.Timer;
import java.util.TimerTask;


public class LowMemoryManager {

    private static final float CHECK_MEMORY_FREQ_SECONDS = 3.0f;
    private static final float LOW_MEMORY_THRESHOLD_PERCENT = 5.0f;
    private static final String TAG = "LowMemoryManager";
    private static final int JOB_ID = 23456;
    public static LowMemoryManager lowMemoryManager;
    public static Timer timer;

    /**
     * The timer is scheduled only in the call that creates the instance, so repeated calls never
     * add timers.
     */
    public static LowMemoryManager getInstance() {
        if (lowMemoryManager == null) {
            lowMemoryManager = new LowMemoryManager();
            timer = new Timer();
            TimerTask hourlyTask = new TimerTask() {
                @Override
                public void run() {
                    checkAppMemory(AppController.getContext());
                }
            };
            // schedule the task to run starting now and then every second
            timer.schedule(hourlyTask, 0L, 1000);

        }
        return lowMemoryManager;
    }

    public static void checkAppMemory(Context context) {
        long maxMem = Runtime.getRuntime().maxMemory();
        long freeMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // freeMem holds the heap in use (reserved minus free), so this is the percentage of the
        // maximum heap not in use. Example: max 256 MB and 244 MB in use give 100 − 95.3 = 4.7,
        // which is at or under the 5 percent threshold.
        float memPercent = 100 - (((float) freeMem / (float) maxMem) * 100.0f);
        if (memPercent <= LOW_MEMORY_THRESHOLD_PERCENT) {
            String messageBody = "Please delete some files!";
            handleLowMemory(context, messageBody);
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 0x100000 is 1,048,576 bytes, so this gives whole mebibytes. For example, 300 MiB
        // available is below 350 and raises a second warning, which replaces the first if both
        // checks fire in one run.
        long availableMegs = mi.availMem / 0x100000L;
        if (availableMegs < 350) {
            String messageBody = "Please clear background applications.";
            handleLowMemory(context, messageBody);
        }
        Log.i("Lowmeromr", "" + availableMegs);

    }

    /**
     * Creates the channel again on every call. Creating a channel whose id already exists updates
     * that channel rather than adding a second one.
     */
    public static void handleLowMemory(Context contex, String messageBody) {
        String ONGOING_CHANNEL_ID = "my_channel_01"; // The id of the channel.

        NotificationChannel notificationChannel = ApiCompat.createNotificationChannel(ONGOING_CHANNEL_ID,
                "Low memory",
                NotificationManager.IMPORTANCE_HIGH);

        String title = "Low Memory";
        Notification notification =
                new Notification.Builder(contex).
                        setContentTitle(title).
                        setContentText(messageBody).
                        setSmallIcon(R.mipmap.afm_logo).
                        setChannelId(ONGOING_CHANNEL_ID).
                        build();

        NotificationManager mNotificationManager = (NotificationManager)
                contex.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(notificationChannel);
        // The fixed id 1 makes each warning replace the one already shown instead of stacking.
        mNotificationManager.notify(1, notification);

    }

    /**
     * Clears the singleton before cancelling, so the next getInstance builds a new instance with a
     * new Timer.
     */
    public void cancelTimer() {
        lowMemoryManager = null;
        timer.cancel();
    }
}
