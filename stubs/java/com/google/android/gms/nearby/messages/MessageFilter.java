// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Which messages a subscription reports: a list of namespace/type pairs. */
public final class MessageFilter {

    private final List<String[]> namespacedTypes;

    private MessageFilter(List<String[]> namespacedTypes) {
        this.namespacedTypes = Collections.unmodifiableList(new ArrayList<>(namespacedTypes));
    }

    public static final class Builder {
        private final List<String[]> namespacedTypes = new ArrayList<>();

        public Builder() {
        }

        @NonNull
        public Builder includeNamespacedType(@NonNull String namespace, @NonNull String type) {
            namespacedTypes.add(new String[]{namespace, type});
            return this;
        }

        @NonNull
        public MessageFilter build() {
            return new MessageFilter(namespacedTypes);
        }
    }
}
