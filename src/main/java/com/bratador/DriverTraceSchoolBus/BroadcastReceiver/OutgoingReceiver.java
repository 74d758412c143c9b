package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

/**
 * Registered by LocationService for outgoing calls. A call placed while a trip runs is logged and
 * the long-call tracker is started; CallStateListener stops it when the phone goes idle.
 */
public class OutgoingReceiver extends BroadcastReceiver {

    private static final String TAG = "OutgoingReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            return;
        }
        if (PreferenceHelper.getInstance().isTripRunning()) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Outgoing call during trip " + PreferenceHelper.getInstance().getCurrentTripId());
            JobSchedulerManager.getJobSchedulerManager().startJobToTrackCall();
        }
    }
}
