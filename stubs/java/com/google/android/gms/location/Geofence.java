// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/** A circular region and the transitions to report for it. */
public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    @NonNull
    String getRequestId();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private boolean regionSet;
        private long expirationDuration = Long.MIN_VALUE;
        private int transitionTypes;
        private int loiteringDelayMs = -1;
        private int notificationResponsivenessMs;

        public Builder() {
        }

        @NonNull
        public Builder setRequestId(@NonNull String requestId) {
            this.requestId = requestId;
            return this;
        }

        @NonNull
        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            if (latitude < -90 || latitude > 90) {
                throw new IllegalArgumentException("invalid latitude: " + latitude);
            }
            if (longitude < -180 || longitude > 180) {
                throw new IllegalArgumentException("invalid longitude: " + longitude);
            }
            if (!(radius > 0)) {
                throw new IllegalArgumentException("invalid radius: " + radius);
            }
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            regionSet = true;
            return this;
        }

        /** Milliseconds from now until the geofence is removed, or NEVER_EXPIRE. */
        @NonNull
        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis < 0 ? NEVER_EXPIRE : durationMillis;
            return this;
        }

        @NonNull
        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        @NonNull
        public Builder setLoiteringDelay(int loiteringDelayMs) {
            this.loiteringDelayMs = loiteringDelayMs;
            return this;
        }

        @NonNull
        public Builder setNotificationResponsiveness(int notificationResponsivenessMs) {
            this.notificationResponsivenessMs = notificationResponsivenessMs;
            return this;
        }

        @NonNull
        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if ((transitionTypes & GEOFENCE_TRANSITION_DWELL) != 0 && loiteringDelayMs < 0) {
                throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELL.");
            }
            if (expirationDuration == Long.MIN_VALUE) {
                throw new IllegalArgumentException("Expiration not set.");
            }
            if (!regionSet) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            if (notificationResponsivenessMs < 0) {
                throw new IllegalArgumentException("Notification responsiveness should be nonnegative.");
            }
            // Geofence.Builder.setNotificationResponsiveness checks the responsiveness but does
            // not pass it on, so it has no effect on when this stub reports transitions, unlike
            // Play services, which may hold an alert back by up to that many milliseconds.
            return new CircularGeofence(requestId, latitude, longitude, radius, transitionTypes, expirationDuration,
                    Math.max(loiteringDelayMs, 0));
        }
    }
}
