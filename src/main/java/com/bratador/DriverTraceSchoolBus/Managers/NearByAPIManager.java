/*
 * Sets up Nearby Connections advertising for this device under the name "Driver" with a
 * point-to-point strategy, using the application context captured when the singleton is created.
 * Every incoming connection request is accepted at once and bound to a payload callback. The
 * payload methods and the result and disconnect handlers take no further action.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.content.Context;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.bratador.DriverTraceSchoolBus.App.AppController;

public class NearByAPIManager {
    static NearByAPIManager nearByAPIManager;
    String USERNAME="Driver";
    String ChannelID="";
    Context context;

    public static NearByAPIManager getNearByAPIManager() {
        if (nearByAPIManager == null) {
            nearByAPIManager = new NearByAPIManager();
        }
       return nearByAPIManager;
    }

    private NearByAPIManager() {
        // Captured once here and used later by the lifecycle callback to reach the connections
        // client when accepting a connection.
        this.context = AppController.getContext();
    }


    /**
     * Advertising uses the context passed in, while accepting connections uses the stored field,
     * so the two may differ.
     */
    private void startAdvertising(Context context) {
        // Nearby Connections operations require a Strategy, which must match
        // between devices. The Strategy represents how devices connect (ie. Bluetooth, WiFi)
        // and the amount of bandwidth available between them.
        AdvertisingOptions advertisingOptions =
                new AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build();

        // Advertising results are ignored.
        Nearby.getConnectionsClient(context)
                .startAdvertising(
                        USERNAME, ChannelID, connectionLifecycleCallback, advertisingOptions)
                .addOnSuccessListener(
                        (Void unused) -> {
                        })
                .addOnFailureListener(
                        (Exception e) -> {
                        });
    }

    /**
     * Bound to each accepted connection; both methods are empty, so received payloads and transfer
     * progress are discarded.
     */
    PayloadCallback payloadCallback =new PayloadCallback() {
        @Override
        public void onPayloadReceived(String s, Payload payload) {

        }

        @Override
        public void onPayloadTransferUpdate(String s, PayloadTransferUpdate payloadTransferUpdate) {

        }
    };

    /**
     * Final and set once per instance, so the same callback serves every advertising call made by
     * this singleton.
     */
    private final ConnectionLifecycleCallback connectionLifecycleCallback =
            new ConnectionLifecycleCallback() {
                @Override
                public void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo) {
                    // Automatically accept the incoming connection.
                    Nearby.getConnectionsClient(context).acceptConnection(endpointId, payloadCallback);
                }

                @Override
                public void onConnectionResult(String endpointId, ConnectionResolution result) {
                    result.getStatus().getStatusCode();
                }

                @Override
                public void onDisconnected(String endpointId) {
                }
            };
}
