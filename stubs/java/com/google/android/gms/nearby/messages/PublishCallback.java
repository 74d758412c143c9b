// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

/** Told when a publication ends (never called here: nothing gets published). */
public abstract class PublishCallback {

    public void onExpired() {
    }
}
