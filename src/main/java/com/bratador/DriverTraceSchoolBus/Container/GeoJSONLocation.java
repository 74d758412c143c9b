/*
 * Stores a point in GeoJSON form, as a type string plus a coordinates array ordered longitude then
 * latitude. It converts to and from Android Location and Maps LatLng. Equality and hashing look
 * only at the first two coordinates, so points at the same position are equal whatever their type
 * string.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GeoJSONLocation implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("coordinates")
    private double[] coordinates;

    public GeoJSONLocation(double latitude, double longitude) {
        type = "Point";
        this.coordinates = new double[]{longitude, latitude}; //coordinates have order: longitude, latitude
    }

    /**
     * A null LatLng leaves type and coordinates null; getDisplayString then returns null, while
     * the accessors that index the array need coordinates to be set.
     */
    public GeoJSONLocation(LatLng latLng) {
        if (latLng != null) {
            type = "Point";
            this.coordinates = new double[]{latLng.longitude, latLng.latitude}; //coordinates have order: longitude, latitude
        }
    }

    public GeoJSONLocation(Location location) {
        if (location != null) {
            type = "Point";
            this.coordinates = new double[]{location.getLongitude(), location.getLatitude()}; //coordinates have order: longitude, latitude
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    /**
     * The array is kept as given, so later changes by the caller show through; index 0 is read as
     * longitude and index 1 as latitude.
     */
    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }


    @Override
    public String toString() {
        return "GeoJSONLocation{" +
                "type='" + type + '\'' +
                ", coordinates=" + Arrays.toString(coordinates) +
                '}';
    }

    public double getLatitude() {
        return coordinates[1]; //coordinates have order: longitude, latitude
    }

    public double getLongitude() {
        return coordinates[0]; //coordinates have order: longitude, latitude
    }

    public LatLng getLatLng() {
        return new LatLng(coordinates[1], coordinates[0]); //coordinates have order: longitude, latitude
    }

    public String getDisplayString() {
        if (this.getCoordinates() == null) {
            return null;
        }

        // Prints one decimal place with fixed N and E suffixes: latitude 12.97 and longitude 77.59
        // give "13.0° N, 77.6° E". Negative values print with a minus sign rather than S or W, and
        // the decimal separator follows the default locale.
        return String.format("%.1f\u00B0 N, %.1f\u00B0 E", coordinates[1], coordinates[0]); //coordinates have order: longitude, latitude
    }

    @Override
    public int hashCode() {
        // A null or shorter array falls back to Arrays.hashCode, which gives 0 for null.
        if (this.coordinates == null || this.coordinates.length < 2) {
            return Arrays.hashCode(this.coordinates);
        }
        // Only the two compared coordinates; adding 0.0 turns -0.0 into 0.0, as == treats them equal
        return Arrays.hashCode(new double[]{this.coordinates[0] + 0.0, this.coordinates[1] + 0.0});
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        // An instance with null coordinates equals only itself, through the identity check above.
        if (this.coordinates == null) {
            return false;
        }

        GeoJSONLocation other = (GeoJSONLocation) obj;
        // Compares doubles with ==, so a NaN coordinate never matches, not even another NaN.
        if ((other.coordinates == null) ||
                (this.coordinates[0] != other.coordinates[0]) ||
                (this.coordinates[1] != other.coordinates[1])) {
            return false;
        }

        return true;
    }
}
