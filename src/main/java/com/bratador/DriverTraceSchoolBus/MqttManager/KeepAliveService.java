/*
 * Runs a repeating check, about once a minute, on whether the MQTT connection needs reconnecting.
 * Each onStart begins a chain in which startKeepAliveChecker posts a check to the main-thread
 * handler. When MqttManagerUtils reports that a reconnection is needed, the check asks for the
 * connection status and schedules the next check from a background sleep. Otherwise it reschedules
 * itself on the handler.
 */
package com.bratador.DriverTraceSchoolBus.MqttManager;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

public class KeepAliveService extends Service {
    /**
     * Static, so every chain shares one handler bound to the main looper and each check runs on
     * the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        startKeepAliveChecker();
    }

    private void startKeepAliveChecker() {
        Log.e("KEEPALIVE", "Checking status");
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler != null) {
            handler.post(() -> {
                boolean reconnectionRequired = MqttManagerUtils.isReconnectionRequired();
                if (reconnectionRequired) {
                    Log.e("KEEPALIVE", "Trying to reconnect");
                    MqttManagerUtils.getInstance().getConnectionStatus();
                    ConnectionStatus status = ConnectionStatus.DISCONNECTED;

                    // check again after one minute
                    AsyncTask<Void, Void, Void> timerTask = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The one-minute sleep runs off the main thread, and the recursive
                            // call then posts the next check back onto the handler, so the
                            // reconnect branch also waits a minute between checks. An interruption
                            // logs the exception and ends that chain.
                            try {
                                Thread.sleep(60000);
                                startKeepAliveChecker();
                            } catch (InterruptedException e) {
                                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                            }
                            return null;
                        }
                    };
                    timerTask.execute();
                } else {
                    // connection is fine, check again after one minute
                    handler.postDelayed(() -> startKeepAliveChecker(), 60000);
                }
            });
        }
    }
}
