// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

/** How messages are published or looked for: medium and time to live. */
public final class Strategy {

    /** Bluetooth Low Energy only, default time to live. */
    public static final Strategy BLE_ONLY = new Strategy(true, 300);

    private final boolean bleOnly;
    private final int ttlSeconds;

    private Strategy(boolean bleOnly, int ttlSeconds) {
        this.bleOnly = bleOnly;
        this.ttlSeconds = ttlSeconds;
    }

    @NonNull
    @Override
    public String toString() {
        return "Strategy{bleOnly=" + bleOnly + ", ttlSeconds=" + ttlSeconds + "}";
    }

    public static final class Builder {
        private int ttlSeconds = 300;

        public Builder() {
        }

        @NonNull
        public Builder setTtlSeconds(int ttlSeconds) {
            if (ttlSeconds <= 0) {
                throw new IllegalArgumentException("ttlSeconds must be positive");
            }
            this.ttlSeconds = ttlSeconds;
            return this;
        }

        @NonNull
        public Strategy build() {
            return new Strategy(false, ttlSeconds);
        }
    }
}
