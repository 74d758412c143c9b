package com.bratador.DriverTraceSchoolBus.Services;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker queued by FirebaseValidator ("DeviceDetailsSyncService") when the FCM token is new,
 * changed or due for its daily resync. It posts the device details and token to
 * DriverLoginDetails/{deviceId} (service code 14). A successful reply stores the sync time, and a
 * JobTime in its res_Obj (minutes, 15 or 360) re-plans the device-detail sync job.
 */
public class DeviceDtlsSyncService extends Worker implements AsyncTaskCompleteListener {

    public static final String TAG = "DeviceDtlsSyncService";

    public DeviceDtlsSyncService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Succeeds once the request is queued; the reply is handled in the callbacks, as in
     * HearBeatSyncService.
     */
    @NonNull
    @Override
    public Result doWork() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (!pref.isDriverLoggedIn() || !Commonutils.isValidString(pref.getGcmToken())) {
            LogUtil.getLogUtil().errorLogValue(TAG, "Nothing to sync: not logged in or no token");
            return Result.failure();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.PUSH_DEVICE_DETAILS + Commonutils.isValidStringOrDef(pref.getDeviceId(), ""));
        params.put("DeviceId", "" + pref.getDeviceId());
        params.put("DriverId", "" + pref.getDriverId());
        params.put("FcmToken", pref.getGcmToken());
        params.put("IMEI", Commonutils.getIMEI());
        params.put("DeviceModel", Commonutils.getDeviceName());
        params.put("DeviceManufacturer", Build.MANUFACTURER);
        params.put("AppVersion", Commonutils.getAppVersion());
        params.put("OSVersion", Build.VERSION.RELEASE);
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.PUSH_DEVICE_DETAILS, this);
        return Result.success();
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        if (serviceCode != Const.ServiceCode.PUSH_DEVICE_DETAILS) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("Success")) {
                PreferenceHelper.getInstance().setLastGcmIdSync();
                JSONObject resObj = jsonObject.optJSONObject("res_Obj");
                int jobTime = resObj != null ? resObj.optInt("JobTime", 0) : 0;
                if (jobTime > 0 && jobTime != PreferenceHelper.getInstance().getJobTime()) {
                    PreferenceHelper.getInstance().setJobTime(jobTime);
                    JobSchedulerManager.getJobSchedulerManager().refineJobScheduler();
                }
            } else {
                Log.e(TAG, "Device details not saved: " + jsonObject.optString("Message"));
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object contextObject) {
        // The token stays unsynced, so the next check of FirebaseValidator queues this work again.
        LogUtil.getLogUtil().errorLogValue(TAG, "Device details sync failed " + error);
    }
}
