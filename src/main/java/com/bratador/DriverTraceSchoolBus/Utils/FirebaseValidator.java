/*
 * Fetches the device's Firebase Cloud Messaging registration token asynchronously, stores it in
 * PreferenceHelper and, when a sync is needed, schedules DeviceDtlsSyncService through
 * WorkManager. A sync is needed when the flag is set, no token is stored, the last-sync value is
 * 0, the token differs from the stored one, or more than a day has passed since the last sync.
 * sendRegistrationToServer schedules work only when both login checks pass. Exceptions thrown
 * while requesting the token go to AFMFileWriter.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.DeviceDtlsSyncService;

public class FirebaseValidator {
    private static final String TAG = "FirebaseValidator";
    static long lastTriggeredAt , MIN_CLICK_INTERVAL = 2*60*1000;

    public static void checkFireBase(boolean flag){

        try {
            // The listener runs later, after the token task completes, so checkFireBase returns
            // before any preference is written or any work is scheduled.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed" + task.getException());
                    return;
                }

                if (task.isSuccessful() && task.getResult() != null) {
                    // Get new FCM registration token
                    String token = task.getResult();
                    // Passing flag as true forces the token to be stored and synced even when it
                    // is unchanged and was synced recently.
                    if (preferenceHelper.getGcmToken() == null || flag || preferenceHelper.getLastGcmIdSync() == 0) {/*if empty new device id should insert*/
                        preferenceHelper.setGcmToken(token);
                        sendRegistrationToServer();
                    } else if (preferenceHelper.getGcmToken() != null && !preferenceHelper.getGcmToken().equalsIgnoreCase(token)) {
                        preferenceHelper.setGcmToken(token);
                        sendRegistrationToServer();
                    } else if (System.currentTimeMillis() >= (preferenceHelper.getLastGcmIdSync() + 86400000L)) {
                        // resync once a day even if the token is unchanged
                        preferenceHelper.setGcmToken(token);
                        sendRegistrationToServer();
                    }
                    // The token is logged after every successful fetch, including when none of the
                    // branches scheduled a sync.
                    logMessage("fcm_id", " : " + token);
                    return;
                }

                // Reached only when the task succeeded but returned a null token.
                Log.w(TAG, "getInstanceId failed", task.getException());
            });
        }
        catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }
    }
    private static void logMessage(String key, String value) {
        LogUtil.getLogUtil().errorLogValue(TAG,key+" "+value);
    }

    /**
     * Both the driver-login and general-login checks must pass. If only the driver check passes,
     * nothing is scheduled and nothing is logged.
     */
    private static void sendRegistrationToServer() {
        if (PreferenceHelper.getInstance().isDriverLoggedIn()) {
            if (PreferenceHelper.getInstance().isLoggedIn()) {

                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(DeviceDtlsSyncService.class).addTag("DeviceDetailsSyncService").build();
                WorkManager workManager = WorkManager.getInstance(AppController.getContext());
                // Unique work with REPLACE cancels any pending DeviceDetailsSyncService request,
                // so rapid calls leave only the newest one queued.
                workManager.enqueueUniqueWork("DeviceDetailsSyncService",ExistingWorkPolicy.REPLACE,oneTimeWorkRequest);
            }
        }
        else
            LogUtil.getLogUtil().errorLogValue(TAG,"user not logIn mode to send registration details");
    }
}
