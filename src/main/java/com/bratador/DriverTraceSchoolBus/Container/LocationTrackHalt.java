package com.bratador.DriverTraceSchoolBus.Container;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * A halt of the vehicle: the point where it stopped and the exit geofence registered around it.
 * Leaving the circle ends the halt. A new halt is not started until its 3 min start timeout has
 * expired (updateStartTimeoutExpired). Stored as JSON in LocationDataPreferences and sent in the
 * stop-started broadcast.
 */
public class LocationTrackHalt implements Serializable {

    /**
     * Radius of the halt geofence in metres.
     */
    public static final float HALT_GEOFENCE_RADIUS = 100f;

    /**
     * The geofence request id; every halt gets its own.
     */
    @SerializedName("id")
    private String id = UUID.randomUUID().toString();

    @SerializedName("location")
    private LocationEvent location;

    @SerializedName("radius")
    private float radius = HALT_GEOFENCE_RADIUS;

    @SerializedName("transition_type")
    private int transitionType = Geofence.GEOFENCE_TRANSITION_EXIT;

    @SerializedName("notification_responsiveness")
    private int notificationResponsiveness = 0;

    @SerializedName("expiration_duration")
    private long expirationDuration = Geofence.NEVER_EXPIRE;

    @SerializedName("initial_trigger")
    private int initialTrigger = GeofencingRequest.INITIAL_TRIGGER_EXIT;

    /**
     * True once the geofence was registered.
     */
    @SerializedName("is_added")
    private boolean isAdded;

    @SerializedName("is_stop_started")
    private boolean isStopStarted;

    /**
     * A halt with no point; HaltManager stores it when stop detection passed without a location.
     */
    public LocationTrackHalt() {
    }

    public LocationTrackHalt(LocationEvent location) {
        this.location = location;
    }

    /**
     * Marks the halt as started (its start timeout expired) and returns this halt.
     */
    public LocationTrackHalt updateStartTimeoutExpired() {
        this.isStopStarted = true;
        return this;
    }

    public String getId() {
        return id;
    }

    public LocationEvent getLocation() {
        return location;
    }

    public float getRadius() {
        return radius;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public int getNotificationResponsiveness() {
        return notificationResponsiveness;
    }

    public long getExpirationDuration() {
        return expirationDuration;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean isStopStarted() {
        return isStopStarted;
    }
}
