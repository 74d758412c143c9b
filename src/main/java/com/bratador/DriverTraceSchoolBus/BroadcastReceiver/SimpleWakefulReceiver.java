/*
 * Wakes the device when this broadcast arrives and, two hours later, either brings the bus map
 * activity to the front or logs that it would have. onReceive disables the keyguard, takes a full
 * wake lock that turns the screen on, and schedules a delayed task on the main looper. That task
 * re-enables the keyguard and releases the lock it captured. The static wakeLock field carries the
 * newest lock across receiver instances, so each new broadcast can release the one before it.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

public class SimpleWakefulReceiver extends WakefulBroadcastReceiver {
    Handler handlerTimer ;
    static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(final Context context, Intent intent) {
        handlerTimer = new Handler(Looper.getMainLooper());

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        final KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock("MyKeyguardLock");
        lock.disableKeyguard();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int levelAndFlags =PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE;

        // The new lock is acquired before the old one is released so the screen does not drop
        // between broadcasts. The old lock is released only if still held, because releasing an
        // unheld wake lock throws; the delayed task checks isHeld for the same reason, since a
        // later broadcast may already have released it.
        PowerManager.WakeLock previousLock = wakeLock;
        wakeLock = pm.newWakeLock(levelAndFlags, "afmdriver:MyWakeLock");
        wakeLock.acquire();
        if (previousLock != null && previousLock.isHeld()) {
            previousLock.release();
        }
        final PowerManager.WakeLock heldLock = wakeLock;
        // after two hours, bring the map screen back if a trip is still running
        handlerTimer.postDelayed(() -> {
            boolean b = PreferenceHelper.getInstance().isTripRunning();
            if (b) {
                Intent intent1 =
                        new Intent(context, BusMapRoute.class);

                int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;

                intent1.setFlags(flags);
                context.startActivity(intent1);
            }else{
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("wakelock","Wake lock tried to start app");
            }
            lock.reenableKeyguard();
            if (heldLock.isHeld()) {
                heldLock.release();
            }
        },  (2*(60*60*1000)));
    }
}
