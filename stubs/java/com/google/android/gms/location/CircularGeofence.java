// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): the geofence Geofence.Builder makes.
package com.google.android.gms.location;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** The geofence Builder makes; carried in a GeofencingEvent's intent as a Bundle. */
final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    /** From when it is added; NEVER_EXPIRE for none. */
    final long expirationDuration;
    final int loiteringDelayMs;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, int transitionTypes,
                     long expirationDuration, int loiteringDelayMs) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
        this.loiteringDelayMs = loiteringDelayMs;
    }

    @NonNull
    @Override
    public String getRequestId() {
        return requestId;
    }

    Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("requestId", requestId);
        b.putDouble("latitude", latitude);
        b.putDouble("longitude", longitude);
        b.putFloat("radius", radius);
        b.putInt("transitionTypes", transitionTypes);
        b.putLong("expirationDuration", expirationDuration);
        b.putInt("loiteringDelayMs", loiteringDelayMs);
        return b;
    }

    static CircularGeofence fromBundle(Bundle b) {
        return new CircularGeofence(b.getString("requestId"), b.getDouble("latitude"), b.getDouble("longitude"),
                b.getFloat("radius"), b.getInt("transitionTypes"), b.getLong("expirationDuration"), b.getInt("loiteringDelayMs"));
    }

    @NonNull
    @Override
    public String toString() {
        return "Geofence[" + requestId + " CIRCLE lat/lng=" + latitude + "," + longitude + " radius=" + radius + "m types=" + transitionTypes + "]";
    }
}
