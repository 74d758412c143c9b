package com.bratador.DriverTraceSchoolBus.Container;

import android.location.Location;

import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One location fix as the halt tracking keeps it: the point, the optional accuracy, speed,
 * bearing and altitude (null when the fix has none), the provider, the time it was recorded and
 * the user activity at that time. Stored as JSON in LocationDataPreferences ("lastLocation" and
 * inside the stored halt), so the keys below are the stored keys.
 */
public class LocationEvent implements Serializable {

    @SerializedName("geojson")
    private GeoJSONLocation geoJSONLocation;

    @SerializedName("accuracy")
    private Float accuracy;

    @SerializedName("speed")
    private Float speed;

    @SerializedName("bearing")
    private Float bearing;

    @SerializedName("altitude")
    private Double altitude;

    @SerializedName("provider")
    private String provider;

    /**
     * Text in DateTimeUtility's format, read back with DateTimeUtility.getFormattedDate.
     */
    @SerializedName("recorded_at")
    private String recordedAt;

    @SerializedName("activity")
    private String activity;

    @SerializedName("activity_confidence")
    private Integer activityConfidence;

    /**
     * A null location gives an event with no point: getLatLng and getGeoJSONLocation return null.
     */
    public LocationEvent(Location location) {
        if (location != null) {
            this.geoJSONLocation = new GeoJSONLocation(location.getLatitude(), location.getLongitude());
            if (location.hasAccuracy()) {
                this.accuracy = location.getAccuracy();
            }
            if (location.hasSpeed()) {
                this.speed = location.getSpeed();
            }
            if (location.hasBearing()) {
                this.bearing = location.getBearing();
            }
            if (location.hasAltitude()) {
                this.altitude = location.getAltitude();
            }
            this.provider = location.getProvider();
        }
        this.recordedAt = DateTimeUtility.getCurrentTime();
    }

    /**
     * As LocationEvent(Location), with the provider given by the caller instead of the fix's own.
     */
    public LocationEvent(Location location, String provider) {
        this(location);
        this.provider = provider;
    }

    public void setActivityDetails(String activity, int activityConfidence) {
        this.activity = activity;
        this.activityConfidence = activityConfidence;
    }

    public GeoJSONLocation getGeoJSONLocation() {
        return geoJSONLocation;
    }

    public LatLng getLatLng() {
        if (geoJSONLocation == null || geoJSONLocation.getCoordinates() == null) {
            return null;
        }
        return geoJSONLocation.getLatLng();
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public Float getSpeed() {
        return speed;
    }

    public Float getBearing() {
        return bearing;
    }

    public Double getAltitude() {
        return altitude;
    }

    public String getProvider() {
        return provider;
    }

    public String getRecordedAt() {
        return recordedAt;
    }

    /**
     * Two events are equal when they hold the same point, whatever their time or accuracy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationEvent other = (LocationEvent) o;
        return geoJSONLocation != null && geoJSONLocation.equals(other.geoJSONLocation);
    }

    @Override
    public int hashCode() {
        return geoJSONLocation != null ? geoJSONLocation.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LocationEvent{" +
                "geoJSONLocation=" + geoJSONLocation +
                ", accuracy=" + accuracy +
                ", provider='" + provider + '\'' +
                ", recordedAt='" + recordedAt + '\'' +
                ", activity='" + activity + '\'' +
                '}';
    }
}
