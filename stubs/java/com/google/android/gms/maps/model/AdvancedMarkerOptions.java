// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
// (android-maps-utils' MarkerManager has an overload taking these; it needs the type to load.)
package com.google.android.gms.maps.model;

/** Options of an advanced marker. */
public class AdvancedMarkerOptions extends MarkerOptions {

    public AdvancedMarkerOptions() {
    }
}
