// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Geofences to add together, and which transitions to report at once for a device already inside or outside. */
public class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;
    public static final int INITIAL_TRIGGER_DWELL = 4;

    private final List<Geofence> geofences;
    private final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = Collections.unmodifiableList(new ArrayList<>(geofences));
        this.initialTrigger = initialTrigger;
    }

    @NonNull
    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_DWELL;

        public Builder() {
        }

        @NonNull
        public Builder addGeofence(@NonNull Geofence geofence) {
            if (!(geofence instanceof CircularGeofence)) {
                throw new IllegalArgumentException("Geofence must be created using Geofence.Builder.");
            }
            geofences.add(geofence);
            return this;
        }

        @NonNull
        public Builder addGeofences(@NonNull List<Geofence> geofences) {
            for (Geofence geofence : geofences) {
                if (geofence != null) {
                    addGeofence(geofence);
                }
            }
            return this;
        }

        @NonNull
        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger & (INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_EXIT | INITIAL_TRIGGER_DWELL);
            return this;
        }

        @NonNull
        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(geofences, initialTrigger);
        }
    }
}
