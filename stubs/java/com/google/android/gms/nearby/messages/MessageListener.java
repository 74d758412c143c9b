// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

/** Told about messages of a subscription (never called here: nothing is found). */
public abstract class MessageListener {

    public void onFound(@NonNull Message message) {
    }

    public void onLost(@NonNull Message message) {
    }

    public void onBleSignalChanged(@NonNull Message message, @NonNull BleSignal bleSignal) {
    }
}
