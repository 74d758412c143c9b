package com.bratador.DriverTraceSchoolBus.MqttManager;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

/**
 * Connection checks for the keep-alive service: a running trip needs a live MQTT connection.
 */
public class MqttManagerUtils {

    private static MqttManagerUtils mqttManagerUtils;

    private MqttManagerUtils() {
    }

    public static synchronized MqttManagerUtils getInstance() {
        if (mqttManagerUtils == null) {
            mqttManagerUtils = new MqttManagerUtils();
        }
        return mqttManagerUtils;
    }

    /**
     * True while a trip runs on a device that publishes over MQTT (not a conventional device) and
     * the connection is neither up nor being made.
     */
    public static boolean isReconnectionRequired() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (!pref.isTripRunning() || pref.getIsConventionalDevice()) {
            return false;
        }
        ConnectionStatus status = MqttManager.getInstance(AppController.getContextInstance()).getConnectionStatus();
        return status != ConnectionStatus.CONNECTED && status != ConnectionStatus.CONNECTING;
    }

    /**
     * Returns the current status; when a reconnection is required it also starts one, so the
     * status returned is then CONNECTING.
     */
    public ConnectionStatus getConnectionStatus() {
        MqttManager mqttManager = MqttManager.getInstance(AppController.getContextInstance());
        if (isReconnectionRequired()) {
            mqttManager.connectIfRequired();
        }
        return mqttManager.getConnectionStatus();
    }
}
