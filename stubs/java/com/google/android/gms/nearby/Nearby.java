// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.nearby.messages.MessagesOptions;

/** Entry point to the Nearby clients; every call on them fails as "not available". */
public final class Nearby {

    private Nearby() {
    }

    @NonNull
    public static ConnectionsClient getConnectionsClient(@NonNull Context context) {
        return new ConnectionsClient(context);
    }

    @NonNull
    public static MessagesClient getMessagesClient(@NonNull Context context) {
        return new MessagesClient(context, null);
    }

    @NonNull
    public static MessagesClient getMessagesClient(@NonNull Context context, @NonNull MessagesOptions options) {
        return new MessagesClient(context, options);
    }
}
