/*
 * Sends stored heartbeat records to the server from a WorkManager one-time job. scheduleNow
 * enqueues that job on a background thread, gated by the static isUnderScheduling flag and
 * lastTriggeredAt timestamp; doWork clears the flag when the job starts. doWork reads all
 * heartbeat rows and posts the first one if it is unsynced. Each response callback marks the
 * posted row as synced on success and then posts the next row through the shared iterator, so rows
 * go out one at a time.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.HeartBeatData;
import com.bratador.DriverTraceSchoolBus.DBHelpers.HeartBeatHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;

import java.util.ListIterator;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class HearBeatSyncService extends Worker {

    public static String TAG = "HearBeatSyncService";
    /**
     * Static and shared between scheduleNow and doWork; it stays set until a job runs or a later
     * call finds it older than the interval.
     */
    static boolean isUnderScheduling = false;
    private static long lastTriggeredAt;
    ListIterator<HeartBeat> it;
    /**
     * Sixty-second window, compared against elapsedRealtime, which is unaffected by wall-clock
     * changes.
     */
    private static final long MIN_CLICK_INTERVAL = 60000;//1 min
    private static final int JOB_ID = 2;

    public HearBeatSyncService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleNow() {
        Needle.onBackgroundThread().execute(() -> {
            // Trace: a call at t=0 enqueues a job; a call at 30 s only logs; a call at 70 s only
            // clears the flag and enqueues nothing; the next call after that enqueues again.
            if (!isUnderScheduling) {
                isUnderScheduling = true;
                lastTriggeredAt = SystemClock.elapsedRealtime();
                OneTimeWorkRequest workRequest =
                        new OneTimeWorkRequest.Builder(HearBeatSyncService.class)
                                .build();
                WorkManager
                        .getInstance(AppController.getContext())
                        .enqueue(workRequest);
            } else {
                if (SystemClock.elapsedRealtime() - lastTriggeredAt > MIN_CLICK_INTERVAL) {
                    isUnderScheduling = false;
                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "is Under Scheduling");
                }
            }
        });
    }

    @NonNull
    @Override
    public Result doWork() {
        isUnderScheduling = false;
        // Kept in a field so the response callbacks can continue through the same rows after
        // doWork has returned.
        it = HeartBeatHelper.getInstance().getAllHearbeat().listIterator();
        if (it.hasNext()) {
            HeartBeat heartBeat = it.next();
            // If the first row is already synced, the job returns failure without sending any row.
            if (heartBeat.getSynStatus() == 0) {
                sendHeartBeat(heartBeat);
                // Success is reported as soon as the first request is issued, before its response
                // arrives.
                return Result.success();
            }
        }
        // Also reached when there are no stored heartbeats.
        return Result.failure();
    }

    private void sendHeartBeat(HeartBeat heartBeat) {
        Log.e("Coountintin", "ccac");
        HeartBeatData requestPojo = new HeartBeatData();
        requestPojo.setDeviceId(heartBeat.getDeviceId());
        requestPojo.setIMEI(heartBeat.getIMEI());
        requestPojo.setTripId(heartBeat.getTripId());
        requestPojo.setBatteryLevel(heartBeat.getBatteryLevel());

        Gson gson = new Gson();
        // The data object is serialised with Gson and re-parsed as a JSONObject for the request
        // body.
        String jsonHeartBeat = gson.toJson(requestPojo);
        try {
            JSONObject jsonObject = new JSONObject(jsonHeartBeat);
            new HttpRequester(Const.POST, jsonObject,
                    "HeartBeat", Const.ServiceCode.HEARTBEAT,
                    new AsyncTaskCompleteListener() {
                        @Override
                        public void onTaskCompleted(String response, int serviceCode, Object object) {
                            Log.e("heart_beat", response);
                            try {
                                JSONObject object1 = new JSONObject(response);
                                // getBoolean throws when Success is missing, and the catch then
                                // ends the chain.
                                Boolean success = object1.getBoolean("Success");
                                if (success) {
                                    HeartBeatHelper.getInstance().updateHeartBeat(heartBeat.getId());
                                }
                                // The next row is posted whether or not this one succeeded, and
                                // whatever that row's sync status is.
                                if (it.hasNext()) {
                                    sendHeartBeat(it.next());
                                }
                            } catch (JSONException e) {
                                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                            }
                        }

                        @Override
                        public void onError(int servicecode, VolleyError volleyError, Object object) {
                            // An error ends the chain; the row stays unsynced for a later run.
                            Log.e("heart_beat", "failure");
                        }
                    }, requestPojo);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }
}
