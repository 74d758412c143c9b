// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, a push host not reachable here): only the members this app calls.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/** A push as it reaches FirebaseMessagingService: its data payload is the intent's string extras. */
public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every extra except the transport's own ("google.*", "gcm.*", from, message_type, collapse_key). */
    @NonNull
    public synchronized Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
