package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.App.AppController;

import java.io.File;

/**
 * Installed once when the application starts: an uncaught exception on any thread is written to
 * the app's log (logcat and the trip log file through AFMFileWriter) and then handed to the
 * handler that was installed before (the platform's or Crashlytics'), which ends the process.
 * Also holds the cache cleaning the application runs on low memory and on its clean-up schedule.
 */
public class ConfigureLoggerExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UncaughtException";
    private final Thread.UncaughtExceptionHandler previousHandler;

    /**
     * The handler only logs through the application's own writers, so the context is not kept.
     */
    public ConfigureLoggerExceptionHandler(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Installing twice would make the second handler call the first, logging twice.
        if (current instanceof ConfigureLoggerExceptionHandler) {
            previousHandler = ((ConfigureLoggerExceptionHandler) current).previousHandler;
        } else {
            previousHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,
                    "Crash in thread " + thread.getName() + ": " + Log.getStackTraceString(throwable));
        } catch (Throwable ignore) {
            // Logging must never hide the original crash.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Deletes the contents of the app's internal cache directory. Failures are logged only.
     */
    public static void deleteCache() {
        try {
            Context appContext = AppController.getContext();
            if (appContext == null) {
                return;
            }
            File cacheDir = appContext.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                String[] children = cacheDir.list();
                if (children != null) {
                    for (String child : children) {
                        AppController.deleteDir(new File(cacheDir, child));
                    }
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }
}
