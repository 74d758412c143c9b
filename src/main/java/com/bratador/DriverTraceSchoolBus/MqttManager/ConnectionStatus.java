package com.bratador.DriverTraceSchoolBus.MqttManager;

/**
 * State of the app's MQTT connection, as kept by MqttManager.
 */
public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR,
    NONE
}
