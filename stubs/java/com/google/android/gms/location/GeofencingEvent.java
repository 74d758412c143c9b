// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** A geofence transition (or error) read back from the intent the geofencing service sent. */
public class GeofencingEvent {

    static final String EXTRA_ERROR_CODE = "gms_error_code";
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_GEOFENCES = "com.google.android.location.intent.extra.geofence_list";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** The event an intent from the geofencing service carries, or null for an intent that carries none. */
    @Nullable
    public static GeofencingEvent fromIntent(@NonNull Intent intent) {
        if (intent == null || !(intent.hasExtra(EXTRA_ERROR_CODE) || intent.hasExtra(EXTRA_TRANSITION))) {
            return null;
        }
        List<Geofence> geofences = null;
        ArrayList<Bundle> bundles = intent.getParcelableArrayListExtra(EXTRA_GEOFENCES);
        if (bundles != null) {
            geofences = new ArrayList<>();
            for (Bundle b : bundles) {
                geofences.add(CircularGeofence.fromBundle(b));
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1), intent.getIntExtra(EXTRA_TRANSITION, -1),
                geofences, intent.getParcelableExtra(EXTRA_LOCATION));
    }

    /** The intent extras for a transition of these geofences at this fix. */
    static Intent transition(int transition, List<CircularGeofence> geofences, Location location) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (CircularGeofence g : geofences) {
            bundles.add(g.toBundle());
        }
        return new Intent().putExtra(EXTRA_TRANSITION, transition).putParcelableArrayListExtra(EXTRA_GEOFENCES, bundles)
                .putExtra(EXTRA_LOCATION, new Location(location));
    }

    static Intent error(int errorCode) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** One of Geofence.GEOFENCE_TRANSITION_*, or -1 for an error event. */
    public int getGeofenceTransition() {
        return transition;
    }

    @Nullable
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    @Nullable
    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
