// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/** The topology of a Nearby Connections session. */
public final class Strategy {

    /** Many devices to one hub. */
    public static final Strategy P2P_STAR = new Strategy("P2P_STAR");
    /** Exactly two devices. */
    public static final Strategy P2P_POINT_TO_POINT = new Strategy("P2P_POINT_TO_POINT");

    private final String name;

    private Strategy(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
