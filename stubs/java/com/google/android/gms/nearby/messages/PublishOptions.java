// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Options of a publication: strategy and the callback told when it expires. */
public final class PublishOptions {

    private final Strategy strategy;
    private final PublishCallback callback;

    private PublishOptions(Strategy strategy, PublishCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    public static final class Builder {
        private Strategy strategy;
        private PublishCallback callback;

        public Builder() {
        }

        @NonNull
        public Builder setStrategy(@NonNull Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        @NonNull
        public Builder setCallback(@Nullable PublishCallback callback) {
            this.callback = callback;
            return this;
        }

        @NonNull
        public PublishOptions build() {
            return new PublishOptions(strategy, callback);
        }
    }
}
