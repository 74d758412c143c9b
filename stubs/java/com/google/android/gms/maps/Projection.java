// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen/earth mapping of a map view: Web Mercator, 256 dp per world width at zoom 0, north up (tilt and bearing
 * are not drawn).
 */
public final class Projection {

    private final CameraPosition camera;
    private final float widthDp;
    private final float heightDp;

    Projection(CameraPosition camera, float widthDp, float heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** x in [0, 1) from the west edge at -180 degrees. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** y in (0, 1) from the north edge. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    static double worldSizeDp(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        double size = worldSizeDp(camera.zoom);
        double cx = worldX(camera.target.longitude);
        double cy = worldY(camera.target.latitude);
        double halfW = widthDp / 2.0 / size;
        double halfH = heightDp / 2.0 / size;
        double north = latitude(Math.max(0, cy - halfH));
        double south = latitude(Math.min(1, cy + halfH));
        double west;
        double east;
        if (halfW >= 0.5) {
            west = -180.0;
            east = 179.999999;
        } else {
            west = new LatLng(0, longitude(cx - halfW)).longitude;
            east = new LatLng(0, longitude(cx + halfW)).longitude;
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }
}
