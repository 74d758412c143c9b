/*
 * Sends log messages to logcat and sends error and service-request messages on to Firebase
 * Crashlytics as breadcrumbs prefixed with the IMEI from PreferenceHelper. A lazily created
 * singleton holds the application context. initFirebaseLog turns on Crashlytics collection and
 * attaches identifying custom keys. Every Crashlytics call is posted to the main looper, so it
 * runs after current main-thread work rather than on the caller's thread.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.anrwatchdog.ANRError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

public class LogUtil {
    private static final String TAG = "LogUtil";
    private static LogUtil logUtil;
     /**
      * This flag is set only inside the task that initFirebaseLog posts, so isRequireFirebaseLog
      * reads false until that task has run.
      */
     private boolean requireFirebaseLog = false;

    Context context;

    public LogUtil(Context context) {
        super();
        this.context = context;
    }

    public boolean isRequireFirebaseLog() {
        return requireFirebaseLog;
    }

    /**
     * The body runs later on the main thread, not at call time. When enabled, it touches
     * FirebaseApp, initialises Maps with the legacy renderer, enables Crashlytics and sets the
     * IMEI as user id. It also adds three keys: imei, Play Services availability and install
     * source. An exception is printed and skips the rest of the setup. Passing false only stores
     * the flag.
     */
    void initFirebaseLog(boolean requiredFirebaseLog) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                this.requireFirebaseLog = requiredFirebaseLog;
                if (this.requireFirebaseLog) {
                    FirebaseApp.getApps(context);
                    MapsInitializer.initialize(context, MapsInitializer.Renderer.LEGACY, null);
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                    FirebaseCrashlytics.getInstance().setUserId(PreferenceHelper.getInstance().getIMEI());
                    CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
                    builder.putString("imei", PreferenceHelper.getInstance().getIMEI());
                    builder.putBoolean("isGooglePlayServicesAvailable", isGooglePlayServicesAvailable());
                    builder.putString("installSource", getInstallSource(context));
                    FirebaseCrashlytics.getInstance().setCustomKeys(builder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    void initANRWatcher() {
    }

    private void logAnrError(ANRError e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        String stack = writer.toString();
        firebaseLogError("ERROR", stack);
    }


    @SuppressWarnings("ConstantConditions")
    private Locale getLocale(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return context.getResources().getConfiguration().getLocales().get(0);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Returns true only when Play Services reports SUCCESS; any other status gives false.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * The installer name is read only on Android 11 and later, where getInstallSourceInfo exists.
     * On older versions, or when the lookup throws, the fixed string below is returned; a throw is
     * also logged through AFMFileWriter.
     */
    private String getInstallSource(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return "com.bratador.Driverastifleetmanagement";
    }

    /**
     * Creates the shared instance with AppController's context on first use; later calls return
     * the same object.
     */
    public static LogUtil getLogUtil() {
        if (logUtil == null) {
            logUtil = new LogUtil(AppController.getContext());
        }
        return logUtil;
    }

    public void infoLogvalue(String tag, String logMessage) {
        Log.d(tag, "" + logMessage);
    }

    public void debugLogvalue(String tag, String logMessage) {
    }

    public void errorLogValue(String tag, String message) {
        Log.e(tag, "" + message);
    }

    /**
     * Logs to logcat under the caller's tag, then passes the message to serviceReqLog. There it is
     * logged again under this class's tag and recorded in Crashlytics.
     */
    public void firebaseLogError(String tag, String message) {
        Log.e(tag, "" + message);
        serviceReqLog(message);
    }

    public void serviceReqFailedLogError(String message) {
        serviceReqLog(message);
    }

    public void serviceReqFailedLogError(String tag, String message) {
        serviceReqLog(tag, message);
    }

    /**
     * Logcat output is written at once. The Crashlytics breadcrumb is posted to the main looper,
     * so it is recorded later and in posting order.
     */
    public void serviceReqLog(String message) {
        Log.e(TAG, "" + message);
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseCrashlytics.getInstance().log(PreferenceHelper.getInstance().getIMEI() + ": " + message);
        });
    }

    /**
     * Works like the one-argument form, but logs under the given tag and places that tag between
     * the IMEI and the message.
     */
    public void serviceReqLog(String tag, String message) {
        Log.e(tag, "" + message);
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseCrashlytics.getInstance().log(PreferenceHelper.getInstance().getIMEI() + ": " + tag + " " + message);
        });
    }


    /**
     * Each constant's toString returns a label equal to its own name.
     */
    public enum LogTypes {
        APP_ERROR("APP_ERROR"),
        SERVICE_REQUEST("SERVICE_REQUEST"),
        SERVICE_REQUEST_FAILED("SERVICE_REQUEST_FAILED");

        private final String text;

        LogTypes(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
