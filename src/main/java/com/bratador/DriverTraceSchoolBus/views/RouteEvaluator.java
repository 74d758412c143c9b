/*
 * Interpolates latitude and longitude linearly between two LatLng values so the route animation
 * can place in-between points.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

public class RouteEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float t, LatLng startLatLng, LatLng endLatLng) {
        double lat = 0.0, lng = 0.0;
        try {
            // Example: t 0.25 between latitudes 10 and 14 gives 11. If this throws, the point
            // falls back to (0, 0).
            lat = startLatLng.latitude + (t * (endLatLng.latitude - startLatLng.latitude));
            lng = startLatLng.longitude + (t * (endLatLng.longitude - startLatLng.longitude));
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().
                    checkToWriteFile(this.getClass().getSimpleName(),e);
        }
        return new LatLng(lat, lng);
    }
}
