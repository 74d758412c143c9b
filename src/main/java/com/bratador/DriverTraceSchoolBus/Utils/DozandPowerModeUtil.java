/*
 * Helpers for running under Android power restrictions. One schedules a wake-up broadcast 30
 * seconds ahead that still fires in Doze, one shows a system-overlay warning that leads to battery
 * saver settings, and one asks the user to exempt the app from battery optimization and reports
 * the outcome to EventManager.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.DozeModeWakeReceiver;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;

public class DozandPowerModeUtil {

    public static void prepareAppForDozeMode(final Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, DozeModeWakeReceiver.class);
        PendingIntent pendingIntent = HaltManager.getHaltManager().getPendingBroadcastIntent(intent, ALARM_REQUEST_CODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, setExactAndAllowWhileIdle lets the alarm fire even during Doze
            // idle, while older versions use setExact. The wall-clock RTC_WAKEUP time is now plus
            // 30000 ms.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, pendingIntent);
        }
    }

    public static void showAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("This can cause your application to not work properly!")
                .setCancelable(false)
                .setPositiveButton("OK",
                        (dialog, id) -> {
                            dialog.cancel();
                            Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        });

        AlertDialog alert = builder.create();
        alert.setTitle("Power Mode is On!");
        int type;
        // An overlay window type lets the dialog appear from a non-activity context, and it needs
        // the draw-over-other-apps permission. API 26 and later require TYPE_APPLICATION_OVERLAY
        // in place of TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            //noinspection deprecation
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        alert.getWindow().setType(type);
        alert.show();
    }

    /**
     * Request code for the Doze wake-up PendingIntent, passed to HaltManager above.
     */
    public static int ALARM_REQUEST_CODE = 11122121;


    /**
     * Returns true only when it launched the system request to ignore battery optimizations, and
     * then reports appRunningOnPowerMode. If the app is already exempt, it reports
     * appNotRuningOnPowerMode and returns false. Below API 23 it reports nothing and returns
     * false.
     */
    public static boolean setPowerModePermission(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                activityResultLauncher.launch(intent);
                EventManager.getEventManager().appRunningOnPowerMode();
                return true;
            }

            EventManager.getEventManager().appNotRuningOnPowerMode();
        }
        return  false;
    }
}
