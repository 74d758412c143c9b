package org.eclipse.paho.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

/**
 * <p>
 * Handle the interface(start up, bind) to the backend service, this
 * stub (to simplify code) must be extended by a concrete class.
 * </p>
 */
public abstract class AbstractBackendService extends Service implements MqttTraceHandler {
    public static final String TAG = "AbstractBackendService";
    /**
     * Set only in onOpen, so getInstance returns null until a subclass opens the service; the most
     * recent caller of onOpen wins.
     */
    static AbstractBackendService instance;
    MessageStore messageStore;
    /**
     * Keyed by client handle. A ConcurrentHashMap takes no null keys, so a null handle throws
     * NullPointerException on get or remove. It also lets the disconnect loops iterate while
     * entries are removed.
     */
    Map<String, MqttConnection> connections;

    private String traceCallbackId;

    // Indicate whether trace messages must be sent to the plugin or not.
    private boolean traceEnabled = false;
    /**
     * Created in the constructor; unregisterBroadcastReceivers sets it to null and
     * registerBroadcastReceivers creates it again.
     */
    private NetworkConnectionIntentReceiver networkConnectionMonitor;
    /**
     * Keeps registerBroadcastReceivers from registering the receiver twice until
     * unregisterBroadcastReceivers clears it.
     */
    private boolean isNetworkRegistered;


    public static AbstractBackendService getInstance() {
        return instance;
    }

    public AbstractBackendService() {
        networkConnectionMonitor = new NetworkConnectionIntentReceiver();
        connections = new ConcurrentHashMap<>();
    }

    /**
     * <p>
     * The activity is getting bound to the MQTT Service
     * </p>
     *
     * @param intent - Intent the intent that is binding
     * @return IBinder - the interface that is bound to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return getBackend();
    }

    /**
     * Disconnects any connections already started and registers the
     * network receiver again after a short delay.
     */
    protected void onOpen() {
        // Published before the teardown below, so getInstance works even if that teardown throws.
        instance = AbstractBackendService.this;
        try {
            // Teardown runs first and clears isNetworkRegistered, so the delayed registration
            // below is not skipped as a duplicate.
            disconnectMqttService();
            // Posted 500 ms later on the main looper, so registration always happens on the main
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(this::registerBroadcastReceivers, 500);
        } catch (Exception e) {
        }
    }

    protected void onClose() {
        disconnectMqttService();
    }


    /**
     * Connections are disconnected and the store closed here, then again inside
     * unregisterMqttConnections. An exception stops every remaining step without a trace,
     * including unregistering the receiver. Entries stay in connections.
     */
    private void disconnectMqttService() {
        try {
            for (MqttConnection mC : connections.values()) {
                mC.disconnect(null, null);
            }
            if (messageStore != null) {
                messageStore.close();
            }
            unregisterMqttConnections();
        } catch (Exception e) {
        }
    }

    protected abstract IBinder getBackend();

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // disconnect is caught and logged so super.onUnbind always runs.
            disconnect();
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return super.onUnbind(intent);
    }


    /**
     * Disconnects all connections, unregisters the network receiver and
     * closes the message store.
     */
    void unregisterMqttConnections() {
        // Connections are disconnected but not removed from the map. An exception from any step
        // skips the steps after it.
        try {
            for (MqttConnection mC : connections.values()) {
                mC.disconnect(null, null);
            }
            unregisterBroadcastReceivers();
            if (messageStore != null)
                messageStore.close();
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends a Bundle containing details of what happened back to the plugin.
     * <p>
     * The Handler method of the Activity will process this event.
     *
     * @param connectionId identifies which connection the callback will be dealt with.
     * @param status       this is the result of the operation the data only contains the identifier of
     *                     the operation and its success/failure.
     * @param dataBundle   the data for the callback
     */
    protected void callbackToActivity(String connectionId,
                                      Status status, Bundle dataBundle) {
        // Receivers must filter on exactly this action string to get callbacks.
        Intent intent = new Intent("MqttService.callbackToActivity.v0");
        if (connectionId != null) {
            // The handle extra is left out when connectionId is null.
            intent.putExtra("MqttService.clientHandle", connectionId);
        }
        intent.putExtra("MqttService.callbackStatus", status);
        if (dataBundle != null) {
            // Added after the fixed extras, so a bundle key with the same name overrides the
            // handle or status.
            intent.putExtras(dataBundle);
        }

        // Restricts delivery to this app's package; receivers in any other package never see the
        // broadcast.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Builds the client key in the format "serverURI:id:clientId".
     *
     * @param serverURI - the server URI
     * @param id        - the id of the client
     * @param clientId  - the client identifier
     * @return String - the joined key.
     */
    public String getClient(String serverURI, String id,
                            String clientId, MqttClientPersistence persistence) {
        return serverURI + ":" + id + ":" + clientId;
    }

    /**
     * <p>
     * For use by the MQTT activity, this actually performs connect.
     * </p>
     * <p>
     * <p>
     * After this the user is "in" the Android callback realm; they are expected to update the
     * status of the client when changed but otherwise can do little else.
     * </p>
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param options      - mqtt options such as reliability etc
     * @param invocationContext required for callback identification
     * @param activityToken   required for callback identification
     */

    public void connect(String clientHandle, MqttConnectOptions options,
                        String invocationContext, String activityToken) throws MqttSecurityException, MqttException {
        // An unknown handle does nothing: no connect and no callback to the activity.
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.connect(options, null, activityToken);
        }
    }

    void reconnect() {
        try {
            traceDebug(TAG, "Reconnect to server, client size=" + connections.size());
            // One client throwing stops the loop, so later clients are not reconnected. Online
            // state is checked again for each client.
            for (MqttConnection client : connections.values()) {
                traceDebug("Reconnect Client:",
                        client.getClientId() + "/"
                                + client.getServerURI());
                if (isOnline()) {
                    client.reconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close this connection, cannot be reused after this
     *
     * @param clientHandle The handle to the MqttConnection in connections
     */
    public void close(String clientHandle) {
        // Closes the connection but leaves its entry in connections.
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.close();
        }
    }

    /**
     * Used by the MQTTv3 Activity to disconnect from the Server
     *
     * @param clientHandle       The handle to the MqttConnection in connections
     * @param invocationContext  required for calling back on the main thread
     * @param activityToken required for calling back on the main thread
     */
    public void disconnect(String clientHandle, String invocationContext, String activityToken) {
        try {


            // The entry is removed even when the handle was unknown. The service then stops no
            // matter how many connections remain. Any exception, including one from a null handle,
            // is swallowed.
            if (isContainConnection(clientHandle)) {
                MqttConnection mqttConnection = getConnection(clientHandle);
                if (mqttConnection != null) {
                    mqttConnection.disconnect(invocationContext, activityToken);

                }
            }
            connections.remove(clientHandle);
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 26, stopForeground(true) also removes the ongoing notification before
            // stopping. Older levels only stop the service.
            if (sdkInt >= Build.VERSION_CODES.O) {
                stopForeground(true);
                stopSelf();
            } else {
                stopSelf();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Used by the MQTTv3 Activity to disconnect from the Server
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param quiesceTimeout - the amount of time to wait for the disconnect to be completed.
     * @param invocationContext required for calling back on the main thread
     * @param activityToken   required for calling back on the main thread
     */
    public void disconnect(String clientHandle, long quiesceTimeout,
                           String invocationContext, String activityToken) {
        // Unlike the overload above, this has no try block, so a null handle's
        // NullPointerException reaches the caller.
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.disconnect(quiesceTimeout, invocationContext, activityToken);
        }
        connections.remove(clientHandle);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            stopForeground(true);
            stopSelf();
        } else {
            stopSelf();
        }
    }

    /**
     * Disconnects the client from the server; called when the service is unbound.
     */
    public abstract void disconnect();


    /**
     * Indicates whether the client is still connected
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @return boolean true if the client is connected
     */
    public boolean isConnected(String clientHandle) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            // An unknown handle reports false, the same as a known but disconnected client.
            return mqttConnection.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Get a token to track an in-progress delivery
     *
     * @param clientHandle    The handle to the MqttConnection in connections
     * @param topic         to deliver the message to
     * @param message       to deliver to the server
     * @param invocationContext required for calling back on the main thread
     * @param activityToken   required for calling back on the main thread
     * @return IMqttDeliveryToken token to track and await the delivery of the message
     * @throws MqttPersistenceException when a problem occurs storing the message
     * @throws MqttException            if there was an error registering the delivery
     */
    public IMqttDeliveryToken publish(String clientHandle, String topic,
                                      byte[] message, int qos, boolean retained, String invocationContext, String activityToken) throws MqttPersistenceException, MqttException {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            // Returns null for an unknown handle, so callers must check before waiting on the
            // token.
            return mqttConnection.publish(
                    topic, message, qos, retained, invocationContext,
                    activityToken);
        } else {
            return null;
        }
    }

    /**
     * Get a token to track an in-progress delivery
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param topic      to deliver the message to
     * @param message    to deliver to the server
     * @param invocationContext  required for calling back on the main thread
     * @param activityToken  required for calling back on the main thread
     * @return IMqttDeliveryToken token to track and await the delivery of the message
     * @throws MqttPersistenceException when a problem occurs storing the message
     * @throws MqttException            if there was an error registering the delivery
     */
    public IMqttDeliveryToken publish(String clientHandle, String topic,
                                      MqttMessage message, String invocationContext, String activityToken) throws MqttPersistenceException, MqttException {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            return mqttConnection.publish(topic, message, invocationContext,
                    activityToken);
        } else {
            return null;
        }
    }

    /**
     * Subscribe to a topic
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param topic     a possibly wildcarded topic name
     * @param qos       requested quality of service for the topic
     * @param invocationContext required for calling back on the main thread
     * @param activityToken  required for calling back on the main thread
     */
    public void subscribe(String clientHandle, String topic, int qos,
                          String invocationContext, String activityToken) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.subscribe(topic, qos, invocationContext,
                    activityToken);
        }
    }


    /**
     * Subscribe to a topic
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param topicFilters    an array of string containing possibly wildcarded topic strings
     * @param qos           an array of qos values
     * @param invocationContext  required for calling back on the main thread
     * @param activityToken  required for calling back on the main thread
     */
    public void subscribe(String clientHandle, String[] topicFilters, int[] qos,
                          String invocationContext, String activityToken) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.subscribe(topicFilters, qos, invocationContext, activityToken);
        }
    }

    /**
     * Subscribe to a topic
     *
     * @param connectionId     The handle to the MqttConnection in connections
     * @param topicFilters        an array of string containing possibly wildcarded topic strings
     * @param qos               an array of qos values
     * @param invocationContext required for calling back on the main thread
     * @param activityToken     required for calling back on the main thread
     */
    public void subscribe(String connectionId, String[] topicFilters,
                          int[] qos, String invocationContext, String activityToken, IMqttMessageListener[] messageListeners) {
        MqttConnection mqttConnection = getConnection(connectionId);
        if (mqttConnection != null) {
            mqttConnection.subscribe(topicFilters, qos, invocationContext,
                    activityToken, messageListeners);
        }
    }

    /**
     * Unsubscribe a topic
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param topic     a topic to unsubscribe from
     * @param invocationContext required for calling back on the main thread
     * @param activityToken  required for calling back on the main thread
     */
    public void unsubscribe(String clientHandle, String topic, String invocationContext, String activityToken) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.unsubscribe(topic, invocationContext, activityToken);
        }
    }

    /**
     * Unsubscribe from the given topics
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param topic     the topics to unsubscribe from
     * @param invocationContext required for calling back on the main thread
     * @param activityToken  required for calling back on the main thread
     */
    public void unsubscribe(String clientHandle, String[] topic, String invocationContext, String activityToken) {
        // Only this unsubscribe overload swallows exceptions; the single-topic form lets them
        // propagate.
        try {
            MqttConnection mqttConnection = getConnection(clientHandle);
            if (mqttConnection != null) {
                mqttConnection.unsubscribe(topic, invocationContext,
                        activityToken);
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Client identifier to IMqttToken to deliver message
     * with a <code>pending</code> status.
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @return an array of delivery tokens describing in-progress deliveries, or null if the handle is unknown.
     */
    public IMqttDeliveryToken[] getPendingDeliveryTokens(String clientHandle) {
        IMqttDeliveryToken[] tokens;
        MqttConnection mqttConnection = getConnection(clientHandle);
        // Null, not an empty array, means the handle is unknown.
        tokens = null;
        if (mqttConnection != null) {
            tokens = mqttConnection.getPendingDeliveryTokens();
        }

        return tokens;
    }

    /**
     * Checks a connection id is valid and returns an instance of the
     * MqttConnection associated with it
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @return MqttConnection instance associated with the id
     */
    private MqttConnection getConnection(String clientHandle) {
        // Logs but does not throw on an unknown handle; each public caller decides what a null
        // result means.
        MqttConnection mqttConnection = connections.get(clientHandle);
        if (mqttConnection == null) {
            Log.d(TAG, "Invalid ClientHandle");
        }
        return mqttConnection;
    }

    private boolean isContainConnection(String clientHandle) {
        try {
            // connections is never null after construction. The catch turns the
            // NullPointerException from a null key into false.
            return connections != null && connections.get(clientHandle) != null;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Removes an arrived message from the message store.
     *
     * @param connectionId The handle to the MqttConnection in connections
     * @param messageId    the identifier of the arrived message
     * @return Status.OK if the message was discarded, Status.ERROR otherwise.
     */
    public Status acknowledgeMessageArrival(String connectionId, String messageId) {
        // messageStore is only ever set by a subclass; if it is still null, this throws
        // NullPointerException.
        if (messageStore.discardArrived(connectionId, messageId)) {
            return Status.OK;
        } else {
            return Status.ERROR;
        }

    }

    public void setTraceCallbackId(String traceCallbackId) {
        this.traceCallbackId = traceCallbackId;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    @Override
    public void traceDebug(String tag, String message) {
        this.traceCallback("debug", tag, message);

    }

    @Override
    public void traceError(String tag, String message) {
        this.traceCallback("error", tag, message);
    }

    private void traceCallback(String severity, String tag, String message) {
        // Debug and error traces need both a callback id and tracing on. They are always sent with
        // Status.ERROR whatever their severity.
        if (traceCallbackId != null && traceEnabled) {
            Bundle dataBundle = new Bundle();
            dataBundle.putString("MqttService.callbackAction", "trace");
            dataBundle.putString("MqttService.traceSeverity", severity);
            dataBundle.putString("MqttService.traceTag", tag);
            dataBundle.putString("MqttService.errorMessage", message);
            callbackToActivity(traceCallbackId, Status.ERROR, dataBundle);
        }
    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        // Exception traces need only a callback id; traceEnabled is not consulted.
        if (traceCallbackId != null) {
            Bundle dataBundle = new Bundle();
            dataBundle.putString("MqttService.callbackAction", "trace");
            dataBundle.putString("MqttService.traceSeverity", "exception");
            dataBundle.putString("MqttService.errorMessage", message);
            dataBundle.putSerializable("MqttService.exception", e);
            dataBundle.putString("MqttService.traceTag", tag);
            callbackToActivity(traceCallbackId, Status.ERROR, dataBundle);
        }
    }

    /**
     * this is to register the broad cast receiver
     * which will help us to connect to the server once network is available
     */
    private void registerBroadcastReceivers() {
        try {
            if (!isNetworkRegistered) {
                isNetworkRegistered = true;
                if (networkConnectionMonitor == null) {
                    networkConnectionMonitor = new NetworkConnectionIntentReceiver();
                }
                // The registerReceiver overload with flags exists only from API 33. Older levels
                // use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(networkConnectionMonitor,
                            new IntentFilter(
                                    ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(networkConnectionMonitor,
                            new IntentFilter(
                                    ConnectivityManager.CONNECTIVITY_ACTION));
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * this is to unregister the broad cast receiver
     */
    private void unregisterBroadcastReceivers() {
        try {
            // The flag is cleared before unregistering, so it reads false even if
            // unregisterReceiver throws.
            isNetworkRegistered = false;
            if (networkConnectionMonitor != null) {
                unregisterReceiver(networkConnectionMonitor);
                networkConnectionMonitor = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Internal network status receive.
     * Special broadcast receiver that will reconnect the service to the server
     * when the network changes state.
     */
    private class NetworkConnectionIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread for each CONNECTIVITY_ACTION broadcast.
            traceDebug(TAG, "Internal network status receive.");
            // we protect against the phone switching off
            // by requesting a wake lock - we request the minimum possible wake
            // lock - just enough to keep the CPU running until we've finished
            PowerManager pm = (PowerManager) getSystemService(
                    Context.POWER_SERVICE);
            PowerManager.WakeLock wl =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "afm:MQTT");
            // 15 * 60 * 1000 = 900000 ms. The timeout releases the lock even if the release below
            // is never reached.
            wl.acquire(15 * 60 * 1000L /*15 minutes*/);
            traceDebug(TAG, "Reconnect for Network recovery.");
            if (isOnline()) {
                traceDebug(TAG, "Online,reconnect.");
                // we have an internet connection - have another try at
                // connecting
                reconnect();
            } else {
                notifyClientsOffline();
            }
            // Matches the acquire above; reconnect and offline handling finish synchronously
            // first.
            wl.release();
        }
    }

    /**
     * Get the status for connected or not
     *
     * @return boolean            true if we are connected
     */
    public boolean isOnline() {
        boolean status;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetwork exists from API 23. Earlier levels fall back to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // Only the transport type is checked. A Wi‑Fi, cellular, ethernet or Bluetooth network
            // counts as online even without validated internet access.
            status = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();

            status = info != null && info.isConnected();
        }
        return status;
    }

    /*
     * To make send messages as offline message.
     * */
    private void notifyClientsOffline() {
        // Each connection is told to treat sends as offline. An exception from one connection
        // stops the rest and reaches onReceive.
        for (MqttConnection connection : connections.values()) {
            connection.offline();
        }
    }

    /**
     * Use this API in handling the buffered message while receiving on
     * messageArrived()
     * or messageArrived(String clientHandle, String messageId, String
     * destinationName, ParcelableMqttMessage message).
     *
     * @param clientHandle  The handle to the MqttConnection in connections
     * @param bufferOpts    for the buffered messages like fetch
     *                      buffered messages
     */
    public void setBufferOpts(String clientHandle, DisconnectedBufferOptions bufferOpts) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.setBufferOpts(bufferOpts);
        }
    }

    /**
     * Get the count of the buffered message. Useful to fetch the buffered
     * message.
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @return int the count of the messages.
     */
    public int getBufferedMessageCount(String clientHandle) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        // An unknown handle yields 0, which looks the same as an empty buffer.
        int count = 0;
        if (mqttConnection != null) {
            count = mqttConnection.getBufferedMessageCount();
        }
        return count;
    }


    public MqttMessage getBufferedMessage(String clientHandle, int bufferIndex) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        // Null for an unknown handle.
        MqttMessage message = null;
        if (mqttConnection != null) {
            message = mqttConnection.getBufferedMessage(bufferIndex);
        }
        return message;
    }

    /**
     * Delete the buffered message from the disconnectedBuffer
     *
     * @param clientHandle The handle to the MqttConnection in connections
     * @param bufferIndex  - the index of the message in the buffer
     */
    public void deleteBufferedMessage(String clientHandle, int bufferIndex) {
        MqttConnection mqttConnection = getConnection(clientHandle);
        if (mqttConnection != null) {
            mqttConnection.deleteBufferedMessage(bufferIndex);
        }
    }


    protected Intent getSettingsIntent() {
        // Subclasses override this to supply an intent; null means none.
        return null; // Override this
    }

    protected Intent getAboutIntent() {
        return null; // Override this
    }

    protected Intent getInitIntent() {
        return null; // Override this
    }
}
