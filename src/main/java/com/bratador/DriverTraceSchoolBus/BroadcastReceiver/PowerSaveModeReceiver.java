package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;

/**
 * Registered by BroadcastControlerUtil for "android.os.action.POWER_SAVE_MODE_CHANGED". The
 * power-save check there records the on/off event and updates the open screen's dialog.
 */
public class PowerSaveModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && BroadcastControlerUtil.POWER_SAVE_MODE_CHANGED.equals(intent.getAction())) {
            BroadcastControlerUtil.getBroadcastControlerService().checkPowerSaveModeFromReceiver();
        }
    }
}
