package com.bratador.DriverTraceSchoolBus.Container;

/**
 * A stop geofence of the running trip. Saved as JSON in the geofence preferences under its id, so
 * the field names are the stored keys. processed marks a stop already handled as entered; saved
 * marks one registered with the geofencing client.
 */
public class CustomGeofence {

    private String id;
    private String name;
    private double latitude;
    private double longitude;
    private float radius;
    private boolean processed;
    private boolean saved;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
