/*
 * Delivers sync status pairs to one registered SyncStatusListener on the main thread, four seconds
 * after each push. Each call starts its own one-shot Timer. The listener is read at delivery time,
 * so unregistering within those four seconds drops the update.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.SyncStatusListener;

import java.util.Timer;
import java.util.TimerTask;

import needle.Needle;

public class SyncStatusManager {
    public static SyncStatusManager syncStatusManager;
    SyncStatusListener syncStatusListener;
    public static SyncStatusManager getSyncStatusManager() {
        if (syncStatusManager == null) {
            syncStatusManager = new SyncStatusManager();
        }
        return syncStatusManager;
    }

    /**
     * Holds only one listener; a new registration replaces the previous one.
     */
    public void registerListener(SyncStatusListener syncStatusListener) {
        this.syncStatusListener = syncStatusListener;
    }

    public void unRegisterListener() {
        this.syncStatusListener = null;
    }

    public void pushStatus(final int type, final int status) {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends this one-shot timer's thread once it has fired.
                timer.cancel();
                // Moves delivery from the timer thread to the main thread through Needle.
                Needle.onMainThread().execute(() -> {
                    if (syncStatusListener != null)
                        syncStatusListener.pushStatus(type, status);
                });
            }
        };
        timer.schedule(timerTask, 4000);
    }
}
