// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/** Told about payloads on a connection (never called here: nothing connects). */
public abstract class PayloadCallback {

    public abstract void onPayloadReceived(@NonNull String endpointId, @NonNull Payload payload);

    public abstract void onPayloadTransferUpdate(@NonNull String endpointId, @NonNull PayloadTransferUpdate update);
}
