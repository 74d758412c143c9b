package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;

public class ActivityLifeCycle {
    public static boolean isFinishingActivity(final Activity activity) {
        boolean result=false;
        if (activity.isFinishing()) {
            if (activity.isDestroyed()){
                return true;
            }

        }
        return result;
    }
}
