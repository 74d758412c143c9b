package com.bratador.DriverTraceSchoolBus.Utils;

import android.os.Handler;
import android.os.Looper;

import com.bratador.DriverTraceSchoolBus.App.AppController;

/**
 * Main-thread helpers.
 */
public class AndroidUtilities {

    private static Handler mainHandler;

    private AndroidUtilities() {
    }

    /**
     * Posts the runnable to the main thread through AppController.applicationHandler (a handler
     * on the main looper when the application has not set one yet). Always posted, even from the
     * main thread, so it runs after the current work.
     */
    public static void runOnUIThread(Runnable runnable) {
        Handler handler = AppController.applicationHandler;
        if (handler == null) {
            synchronized (AndroidUtilities.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                handler = mainHandler;
            }
        }
        handler.post(runnable);
    }
}
