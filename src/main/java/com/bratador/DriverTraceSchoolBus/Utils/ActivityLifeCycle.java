/*
 * Returns true only when the activity is both finishing and already destroyed.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;

public class ActivityLifeCycle {
    public static boolean isFinishingActivity(final Activity activity) {
        return activity.isFinishing() && activity.isDestroyed();
    }
}
