// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/** Priority, intervals and minimum distance of a request for location updates. */
public final class LocationRequest {

    /** @deprecated use {@link Priority#PRIORITY_HIGH_ACCURACY} */
    @Deprecated
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private final int priority;
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;
    private final long maxUpdateDelayMillis;
    private final float minUpdateDistanceMeters;
    private final boolean waitForAccurateLocation;

    private LocationRequest(Builder b) {
        priority = b.priority;
        intervalMillis = b.intervalMillis;
        // unset, the fastest interval is the interval itself
        minUpdateIntervalMillis = b.minUpdateIntervalMillis < 0 ? b.intervalMillis : Math.min(b.minUpdateIntervalMillis, b.intervalMillis);
        maxUpdateDelayMillis = Math.max(b.maxUpdateDelayMillis, b.intervalMillis);
        minUpdateDistanceMeters = b.minUpdateDistanceMeters;
        waitForAccurateLocation = b.waitForAccurateLocation;
    }

    public int getPriority() {
        return priority;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public float getMinUpdateDistanceMeters() {
        return minUpdateDistanceMeters;
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationRequest[priority " + priority + ", interval " + intervalMillis + " ms, fastest " + minUpdateIntervalMillis
                + " ms, max delay " + maxUpdateDelayMillis + " ms, min distance " + minUpdateDistanceMeters + " m"
                + (waitForAccurateLocation ? ", wait for accurate" : "") + "]";
    }

    public static final class Builder {
        private int priority;
        private long intervalMillis;
        private long minUpdateIntervalMillis = -1;
        private long maxUpdateDelayMillis;
        private float minUpdateDistanceMeters;
        private boolean waitForAccurateLocation;

        public Builder(int priority, long intervalMillis) {
            setPriority(priority);
            setIntervalMillis(intervalMillis);
        }

        @NonNull
        public Builder setPriority(int priority) {
            // Only the high-accuracy and balanced-power priorities pass this check; Play services
            // also accepts PRIORITY_LOW_POWER and PRIORITY_PASSIVE, which this stub rejects with
            // IllegalArgumentException.
            if (!Priority.isValid(priority)) {
                throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
            }
            this.priority = priority;
            return this;
        }

        @NonNull
        public Builder setIntervalMillis(long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.intervalMillis = intervalMillis;
            return this;
        }

        @NonNull
        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            // Play services also accepts IMPLICIT_MIN_UPDATE_INTERVAL (-1) here, to fall back to
            // the interval. This stub throws on -1 and gives that fallback only when the setter is
            // never called.
            if (minUpdateIntervalMillis < 0) {
                throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
            }
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        @NonNull
        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            if (maxUpdateDelayMillis < 0) {
                throw new IllegalArgumentException("maxUpdateDelayMillis must be greater than or equal to 0");
            }
            this.maxUpdateDelayMillis = maxUpdateDelayMillis;
            return this;
        }

        @NonNull
        public Builder setMinUpdateDistanceMeters(float minUpdateDistanceMeters) {
            if (minUpdateDistanceMeters < 0) {
                throw new IllegalArgumentException("minUpdateDistanceMeters must be greater than or equal to 0");
            }
            this.minUpdateDistanceMeters = minUpdateDistanceMeters;
            return this;
        }

        @NonNull
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            this.waitForAccurateLocation = waitForAccurateLocation;
            return this;
        }

        @NonNull
        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
