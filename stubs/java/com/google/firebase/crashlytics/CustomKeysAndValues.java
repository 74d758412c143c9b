// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, a crash-report host not reachable here): only the members this app calls.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/** A set of custom keys to attach to the next reports. */
public class CustomKeysAndValues {

    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Builder builder) {
        keysAndValues = new LinkedHashMap<>(builder.keysAndValues);
    }

    public static class Builder {
        private final Map<String, String> keysAndValues = new LinkedHashMap<>();

        @NonNull
        public Builder putString(@NonNull String key, @NonNull String value) {
            keysAndValues.put(key, value);
            return this;
        }

        @NonNull
        public Builder putBoolean(@NonNull String key, boolean value) {
            keysAndValues.put(key, Boolean.toString(value));
            return this;
        }

        @NonNull
        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(this);
        }
    }
}
