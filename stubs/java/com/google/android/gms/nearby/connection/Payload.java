// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.connection;

/** Data sent over a connection (never made here: nothing connects). */
public final class Payload {

    private Payload() {
    }
}
