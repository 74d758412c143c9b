// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/** Told about connections to an advertised endpoint (never called here: nothing connects). */
public abstract class ConnectionLifecycleCallback {

    public abstract void onConnectionInitiated(@NonNull String endpointId, @NonNull ConnectionInfo connectionInfo);

    public abstract void onConnectionResult(@NonNull String endpointId, @NonNull ConnectionResolution resolution);

    public abstract void onDisconnected(@NonNull String endpointId);
}
