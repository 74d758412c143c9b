/*
 * Runs a sync on a repeating Timer created on the first getInstance call. Each tick calls
 * DataSyncManager to send data, then cancels the timer when PreferenceHelper reports no saved
 * trips. The instance is kept after the timer is cancelled, so a later getInstance does not
 * restart it.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

import java.util.Timer;
import java.util.TimerTask;

public class SyncInvokerManager {
    public static SyncInvokerManager syncInvokerManager;
    public static Timer timer;

    public static SyncInvokerManager getInstance() {
        if (syncInvokerManager == null) {
            syncInvokerManager = new SyncInvokerManager();
            try {
                 timer = new Timer();
                // Runs on the Timer's own background thread, not the main thread.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("SyncInvokerManager", "sync_invoking");
                        DataSyncManager.getDataSyncManager().sendTreepsheet();
                        wiatToCheckData();


                    }


                };
                // First run after 50 ms, then every 60 * 5 * 1000 = 300000 ms (five minutes).
                timer.schedule(timerTask, 50, 60 * 5 * 1000);

            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("SyncInvokerManager", e);
            }
        }
        return syncInvokerManager;
    }

    private static void wiatToCheckData() {
        if(PreferenceHelper.getInstance().getNoSavedTripStatus()) {
            cancelTimer();
        }
    }

    /**
     * Exceptions are swallowed, including the case where getInstance has not yet created the
     * timer.
     */
    public static void cancelTimer() {
        try{
        Log.e("SyncInvokerManager", "cancel timer");
        timer.cancel();
        }catch (Exception e){
        }
    }
}
