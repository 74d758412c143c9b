// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newCameraPosition(@NonNull CameraPosition cameraPosition) {
        return new CameraUpdate((current, w, h, density) -> cameraPosition);
    }

    @NonNull
    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    @NonNull
    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(current.target, current.zoom + 1, current.tilt, current.bearing));
    }

    @NonNull
    public static CameraUpdate zoomOut() {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(current.target, current.zoom - 1, current.tilt, current.bearing));
    }

    /** Fits the bounds in the map view less the padding; the map must have been laid out. */
    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely,"
                        + " layout has not yet occured for the map view. Either wait until layout has occurred or use"
                        + " newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            }
            return fit(bounds, w, h, padding, density);
        });
    }

    /** Fits the bounds in a width x height px area less the padding. */
    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, density) -> fit(bounds, width, height, padding, density));
    }

    private static CameraPosition fit(LatLngBounds bounds, int widthPx, int heightPx, int paddingPx, float density) {
        double widthDp = (widthPx - 2.0 * paddingPx) / density;
        double heightDp = (heightPx - 2.0 * paddingPx) / density;
        if (widthDp <= 0 || heightDp <= 0) {
            throw new IllegalStateException("View size is too small after padding is applied.");
        }
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        double spanX = east >= west ? east - west : east + 1 - west;
        double top = Projection.worldY(bounds.northeast.latitude);
        double bottom = Projection.worldY(bounds.southwest.latitude);
        double spanY = bottom - top;
        double zoomX = spanX > 0 ? log2(widthDp / 256.0 / spanX) : Double.MAX_VALUE;
        double zoomY = spanY > 0 ? log2(heightDp / 256.0 / spanY) : Double.MAX_VALUE;
        float zoom = (float) Math.min(zoomX, zoomY);
        LatLng center = new LatLng(Projection.latitude((top + bottom) / 2), Projection.longitude(west + spanX / 2));
        return new CameraPosition(center, zoom, 0, 0);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
