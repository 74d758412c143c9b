package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

/**
 * Holds the call-state listeners LocationService registers while a trip runs: a TelephonyCallback
 * from Android S on, a PhoneStateListener below. A call going off-hook starts the long-call
 * tracker job; when the phone is idle again the job is removed and a detected long call is closed.
 */
public class CallStateListener {

    private static final String TAG = "CallStateListener";
    private static PhoneCallStateListener phoneCallStateListener;
    private static TeleCallStaterListener teleCallStaterListener;

    /**
     * Returns the listener created last (LocationService registers a new one and unregisters the
     * one returned here), or a new one when none was created yet.
     */
    public static synchronized PhoneCallStateListener getPhoneCallStateListener() {
        if (phoneCallStateListener == null) {
            phoneCallStateListener = new PhoneCallStateListener();
        }
        return phoneCallStateListener;
    }

    /**
     * Null below Android S, where TelephonyCallback does not exist.
     */
    public static synchronized TeleCallStaterListener getTeleCallStaterListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        if (teleCallStaterListener == null) {
            teleCallStaterListener = new TeleCallStaterListener();
        }
        return teleCallStaterListener;
    }

    static void handleCallState(int state) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (pref.isTripRunning()) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Call started during trip");
                    JobSchedulerManager.getJobSchedulerManager().startJobToTrackCall();
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                JobSchedulerManager.getJobSchedulerManager().removeCallJob();
                if (pref.isLongCallDetected()) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Long call ended");
                    JobSchedulerManager.getJobSchedulerManager().onLongCallTriggerEnd();
                }
                break;
            default:
                break;
        }
    }

    public static class PhoneCallStateListener extends PhoneStateListener {

        public PhoneCallStateListener() {
            super();
            synchronized (CallStateListener.class) {
                phoneCallStateListener = this;
            }
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            handleCallState(state);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static class TeleCallStaterListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            handleCallState(state);
        }
    }
}
