// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/** The outcome of a connection request. */
public final class ConnectionResolution {

    private final Status status;

    ConnectionResolution(@NonNull Status status) {
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }
}
