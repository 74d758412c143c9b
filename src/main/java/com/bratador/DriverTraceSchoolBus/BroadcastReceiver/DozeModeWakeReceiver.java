package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Managers.ServiceManger;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;

/**
 * Target of the idle-allowed alarm set by DozandPowerModeUtil.prepareAppForDozeMode. The alarm
 * wakes the app while the device dozes; a running trip then gets its location service and its
 * keep-alive job back.
 */
public class DozeModeWakeReceiver extends BroadcastReceiver {

    private static final String TAG = "DozeModeWakeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.getLogUtil().infoLogvalue(TAG, "Woken from doze");
        if (PreferenceHelper.getInstance().isTripRunning()) {
            ServiceManger.getServiceManger().startLocationService();
            JobSchedulerManager.getJobSchedulerManager().addAppStatusJob();
        }
    }
}
