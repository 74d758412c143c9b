// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

/** Options of a subscription: strategy and which messages to report. */
public final class SubscribeOptions {

    private final Strategy strategy;
    private final MessageFilter filter;

    private SubscribeOptions(Strategy strategy, MessageFilter filter) {
        this.strategy = strategy;
        this.filter = filter;
    }

    public static final class Builder {
        private Strategy strategy;
        private MessageFilter filter;

        public Builder() {
        }

        @NonNull
        public Builder setStrategy(@NonNull Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        @NonNull
        public Builder setFilter(@NonNull MessageFilter filter) {
            this.filter = filter;
            return this;
        }

        @NonNull
        public SubscribeOptions build() {
            return new SubscribeOptions(strategy, filter);
        }
    }
}
