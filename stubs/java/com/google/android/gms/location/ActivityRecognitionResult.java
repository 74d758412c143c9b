// Stand-in for Google Play services activity recognition (com.google.android.gms:play-services-location, a device
// service not available here): only the members this app calls. The app only reads results from the intents it
// receives; nothing here requests activity updates, so an intent carries a result only if something put one there.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The activities detected at one moment, most probable first, as an activity-recognition intent carries them. */
public class ActivityRecognitionResult {

    static final String EXTRA_ACTIVITY_RESULT = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    private final List<DetectedActivity> probableActivities;

    private ActivityRecognitionResult(List<DetectedActivity> probableActivities) {
        this.probableActivities = new ArrayList<>(probableActivities);
    }

    public static boolean hasResult(@Nullable Intent intent) {
        return intent != null && intent.getBundleExtra(EXTRA_ACTIVITY_RESULT) != null;
    }

    /** The result the intent carries (activity types and confidences, in order), or null. */
    @Nullable
    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        Bundle b = intent.getBundleExtra(EXTRA_ACTIVITY_RESULT);
        int[] types = b.getIntArray("types");
        int[] confidences = b.getIntArray("confidences");
        if (types == null || confidences == null || types.length == 0 || types.length != confidences.length) {
            return null;
        }
        List<DetectedActivity> activities = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            activities.add(new DetectedActivity(types[i], confidences[i]));
        }
        return new ActivityRecognitionResult(activities);
    }

    /** The activity with the highest confidence (the first of equals). */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity best = probableActivities.get(0);
        for (DetectedActivity a : probableActivities) {
            if (a.getConfidence() > best.getConfidence()) {
                best = a;
            }
        }
        return best;
    }
}
