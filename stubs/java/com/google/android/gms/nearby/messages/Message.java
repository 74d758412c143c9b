// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

import java.util.Arrays;

/** A small payload with a namespace and a type, as published to and found from nearby devices. */
public final class Message {

    private final byte[] content;
    private final String namespace;
    private final String type;

    public Message(@NonNull byte[] content, @NonNull String namespace, @NonNull String type) {
        this.content = Arrays.copyOf(content, content.length);
        this.namespace = namespace;
        this.type = type;
    }

    @NonNull
    public byte[] getContent() {
        return Arrays.copyOf(content, content.length);
    }

    @NonNull
    public String getNamespace() {
        return namespace;
    }

    @NonNull
    @Override
    public String toString() {
        return "Message{namespace=" + namespace + ", type=" + type + ", content=" + content.length + " bytes}";
    }
}
