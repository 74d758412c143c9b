// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, worked out against the map it is applied to (its current camera and view size). */
public final class CameraUpdate {

    interface Move {
        CameraPosition from(CameraPosition current, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
