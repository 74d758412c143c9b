// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

/** Options of a MessagesClient: the permissions it asks for. */
public final class MessagesOptions {

    private final int permissions;

    private MessagesOptions(int permissions) {
        this.permissions = permissions;
    }

    public static final class Builder {
        private int permissions;

        public Builder() {
        }

        /** Replaces the permissions set before. */
        @NonNull
        public Builder setPermissions(int permissions) {
            this.permissions = permissions;
            return this;
        }

        @NonNull
        public MessagesOptions build() {
            return new MessagesOptions(permissions);
        }
    }
}
