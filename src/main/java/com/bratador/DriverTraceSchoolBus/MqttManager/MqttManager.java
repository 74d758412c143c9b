/*
 * Outgoing messages take one of two paths: publish sends at once when the client is connected, and
 * otherwise appends {topic, payload} to a bounded queue and calls connect. When the connection
 * comes up, connectComplete drains that queue in order, and deliveryComplete tries draining it
 * again after each delivery. The client, its status, the queue and the deferred-disconnect flag
 * are shared state, read and changed only while holding the instance lock, including from paho's
 * callback thread. Disconnect acts at once when the client is connected or idle; while a connect
 * is in progress it only sets the flag, and connectComplete or the connect failure handler then
 * finishes the job.
 */
package com.bratador.DriverTraceSchoolBus.MqttManager;

import android.content.Context;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's MQTT publisher (paho client). While a trip runs the vehicle position is published on
 * the vehicle channel and, at the end, "runningStatus|endRide|<channel>" on "runningStatus". The
 * broker is the MqttTCPUrl setting of AppStatePreferences (sent by the login response). Messages
 * published while not connected wait in a small queue and go out once the connection is up.
 */
public class MqttManager implements MqttCallbackExtended {

    private static final String TAG = "MqttManager";
    private static final int QOS = 1;
    /**
     * Once the queue is full, each new message evicts the oldest: the 101st queued message pushes
     * out the first.
     */
    private static final int MAX_PENDING_MESSAGES = 100;
    /**
     * Passed to paho's disconnect as the quiesce time, so in-flight work gets up to 2000 ms before
     * the connection closes.
     */
    private static final long DISCONNECT_QUIESCE_MILLIS = 2000;
    private static MqttManager mqttManager;

    private MqttAsyncClient client;
    private String clientServerUri;
    private ConnectionStatus connectionStatus = ConnectionStatus.NONE;
    /**
     * Entries are {topic, payload} in publish order; the head is removed only after it has been
     * sent.
     */
    private final Deque<String[]> pendingMessages = new ArrayDeque<>();
    /**
     * Set by Disconnect while a connect is in progress; connectComplete and the connect failure
     * handler act on it, and any new connect or publish clears it.
     */
    private boolean disconnectRequested;

    private MqttManager() {
    }

    /**
     * One manager serves the process; the context is not kept.
     */
    public static synchronized MqttManager getInstance(Context context) {
        if (mqttManager == null) {
            mqttManager = new MqttManager();
        }
        return mqttManager;
    }

    public synchronized ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Connects when a trip is running, this device publishes over MQTT, and no connection is up or
     * being made.
     */
    public synchronized void connectIfRequired() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        // Publishing only happens during a trip on a non-conventional device, so no connection is
        // opened otherwise.
        if (!pref.isTripRunning() || pref.getIsConventionalDevice()) {
            return;
        }
        connect();
    }

    /**
     * Sends the payload on the topic, or queues it and starts a connection when none is up. Blank
     * topics are ignored.
     */
    public synchronized void publish(String topic, String payload) {
        if (!Commonutils.isValidString(topic) || payload == null) {
            return;
        }
        // If the send throws, the message falls through to the queue below instead of being lost.
        if (client != null && client.isConnected()) {
            try {
                sendMessage(topic, payload);
                return;
            } catch (MqttException e) {
                Log.e(TAG, "publish failed: " + e.getMessage());
            }
        }
        if (pendingMessages.size() >= MAX_PENDING_MESSAGES) {
            pendingMessages.pollFirst();
        }
        pendingMessages.addLast(new String[]{topic, payload});
        // connect returns early while already connecting or connected, so repeated publishes never
        // start a second connection attempt.
        connect();
    }

    /**
     * Ends the connection after in-flight messages had up to 2 s to go out; no reconnection
     * follows. While a connection is still being made, the queued messages are sent once it is
     * up and the connection is ended right after; otherwise queued messages are dropped.
     */
    public synchronized void Disconnect() {
        if (client == null) {
            pendingMessages.clear();
            connectionStatus = ConnectionStatus.DISCONNECTED;
            return;
        }
        if (client.isConnected()) {
            pendingMessages.clear();
            disconnectClient();
        } else if (connectionStatus == ConnectionStatus.CONNECTING) {
            // Queued messages are kept so connectComplete can send them before it disconnects.
            disconnectRequested = true;
        } else {
            pendingMessages.clear();
            closeClient();
        }
    }

    private void disconnectClient() {
        disconnectRequested = false;
        connectionStatus = ConnectionStatus.DISCONNECTING;
        // The client is captured so the callbacks close this exact client, even if connect has
        // replaced the field by the time they run.
        final MqttAsyncClient disconnecting = client;
        try {
            disconnecting.disconnect(DISCONNECT_QUIESCE_MILLIS, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    onDisconnected(disconnecting);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    onDisconnected(disconnecting);
                }
            });
        } catch (MqttException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            // If disconnect throws at once, no callback will follow, so cleanup runs here
            // directly.
            onDisconnected(disconnecting);
        }
    }

    private void closeClient() {
        disconnectRequested = false;
        try {
            client.close(true);
        } catch (MqttException e) {
            Log.e(TAG, "close failed: " + e.getMessage());
        }
        client = null;
        connectionStatus = ConnectionStatus.DISCONNECTED;
    }

    /**
     * Locked because paho calls this from its own thread. The field is reset only if it still
     * holds this client; a newer client created by connect keeps its state.
     */
    private synchronized void onDisconnected(MqttAsyncClient disconnected) {
        try {
            disconnected.close(true);
        } catch (MqttException e) {
            Log.e(TAG, "close failed: " + e.getMessage());
        }
        if (client == disconnected) {
            client = null;
            connectionStatus = ConnectionStatus.DISCONNECTED;
        }
    }

    private void connect() {
        // An ERROR or DISCONNECTED status passes this check, so a new connect attempt is made,
        // reusing the existing client when the URL has not changed.
        if (connectionStatus == ConnectionStatus.CONNECTING || (client != null && client.isConnected())) {
            // a new need for the connection cancels a pending disconnect
            disconnectRequested = false;
            return;
        }
        // The URL is read on every connect; if it differs from the one the client was built with,
        // the old client is closed and a new one is created for the new broker.
        String serverUri = AppStatePreferences.getInstance().getMqttTcptUrl();
        try {
            if (client == null || !serverUri.equals(clientServerUri)) {
                if (client != null) {
                    client.close(true);
                }
                client = new MqttAsyncClient(serverUri, getClientId(), new MemoryPersistence());
                client.setCallback(this);
                clientServerUri = serverUri;
            }
            MqttConnectOptions options = new MqttConnectOptions();
            // With automatic reconnect on, paho retries after a lost connection by itself, and
            // connectComplete runs again on success.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(30);
            options.setKeepAliveInterval(60);
            // The status is set before the async connect so that calls made in the meantime see
            // CONNECTING and return early.
            connectionStatus = ConnectionStatus.CONNECTING;
            disconnectRequested = false;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Only logs; the status change and queue flush happen in connectComplete.
                    Log.i(TAG, "connected to " + clientServerUri);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // This runs on paho's thread, so it takes the same lock as the public methods.
                    synchronized (MqttManager.this) {
                        connectionStatus = ConnectionStatus.ERROR;
                        // Without a pending disconnect, the client and the queue are kept for the
                        // next connect.
                        if (disconnectRequested) {
                            pendingMessages.clear();
                            closeClient();
                        }
                    }
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "MQTT connect failed " + exception);
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            connectionStatus = ConnectionStatus.ERROR;
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    private String getClientId() {
        // The id falls back from IMEI to device id to a random paho id, so it is never blank.
        String id = PreferenceHelper.getInstance().getIMEI();
        if (!Commonutils.isValidString(id)) {
            id = PreferenceHelper.getInstance().getDeviceId();
        }
        if (!Commonutils.isValidString(id)) {
            id = MqttAsyncClient.generateClientId();
        }
        return "AFMDriver-" + id;
    }

    private void sendMessage(String topic, String payload) throws MqttException {
        // QoS 1 means at-least-once delivery, so the broker may receive a position more than once;
        // messages are not retained.
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        message.setQos(QOS);
        message.setRetained(false);
        client.publish(topic, message);
    }

    private void flushPendingMessages() {
        while (!pendingMessages.isEmpty() && client != null && client.isConnected()) {
            // The message is peeked and polled only after a successful send, so a failed send
            // leaves it at the head and preserves order for the next flush.
            String[] message = pendingMessages.peekFirst();
            try {
                sendMessage(message[0], message[1]);
                pendingMessages.pollFirst();
            } catch (MqttException e) {
                Log.e(TAG, "queued publish failed: " + e.getMessage());
                return;
            }
        }
    }

    @Override
    public synchronized void connectComplete(boolean reconnect, String serverURI) {
        // Runs on the first connect and after each automatic reconnect. The queue is flushed
        // before a deferred disconnect, so messages queued while connecting still go out.
        connectionStatus = ConnectionStatus.CONNECTED;
        flushPendingMessages();
        if (disconnectRequested) {
            pendingMessages.clear();
            disconnectClient();
        }
    }

    @Override
    public synchronized void connectionLost(Throwable cause) {
        // Automatic reconnect is on; connectComplete runs again once it succeeds.
        connectionStatus = ConnectionStatus.CONNECTING;
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "MQTT connection lost " + cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // The app subscribes to nothing.
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        synchronized (this) {
            // Each completed delivery triggers another flush, so messages left queued after a
            // failed send are retried without waiting for a new publish.
            flushPendingMessages();
        }
    }
}
