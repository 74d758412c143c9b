package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;

public class ActivityLifeCycle {
    public static boolean isFinishingActivity(final Class<? extends Activity> classname) {
        boolean result=false;
        try {
            if (classname.newInstance().isFinishing()) {
                if (classname.newInstance().isDestroyed()){
                    return true;
                }

            }
        } catch (InstantiationException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("ActivityLifeCycle",e);
        } catch (IllegalAccessException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("ActivityLifeCycle",e);
        }
        return result;
    }
}
