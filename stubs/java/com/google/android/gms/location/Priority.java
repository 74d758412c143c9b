// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): only the members this app calls.
package com.google.android.gms.location;

/** Accuracy and power priorities of a location request. */
public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }

    static boolean isValid(int priority) {
        return priority == PRIORITY_HIGH_ACCURACY || priority == PRIORITY_BALANCED_POWER_ACCURACY;
    }
}
