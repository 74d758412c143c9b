// Stand-in for Google Play services activity recognition (com.google.android.gms:play-services-location, a device
// service not available here): only the members this app calls.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

/** An activity the device is detected doing, with the detector's confidence (0-100). */
public class DetectedActivity {

    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int TILTING = 5;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;

    private final int type;
    private final int confidence;

    public DetectedActivity(int activityType, int confidence) {
        this.type = activityType;
        this.confidence = confidence;
    }

    /** The activity type; a type this version does not know reads as UNKNOWN. */
    public int getType() {
        return type == 6 || type < 0 || type > RUNNING ? UNKNOWN : type;
    }

    public int getConfidence() {
        return confidence;
    }

    @NonNull
    @Override
    public String toString() {
        return "DetectedActivity [type=" + getType() + ", confidence=" + confidence + "]";
    }
}
