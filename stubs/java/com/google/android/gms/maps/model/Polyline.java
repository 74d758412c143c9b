// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A polyline on a map (made by GoogleMap.addPolyline); it keeps its points and colour until removed. */
public final class Polyline {

    private List<LatLng> points;
    private int color;
    private final float width;
    private boolean removed;

    public Polyline(@NonNull PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    /** A copy of the points. */
    @NonNull
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(@NonNull List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The ARGB colour the line is drawn in. */
    public int getColor() {
        return color;
    }

    public void remove() {
        removed = true;
    }

    /** Stand-in readout (what a renderer would draw): false once removed from its map. */
    public boolean isOnMap() {
        return !removed;
    }
}
