// Stand-in for Firebase (com.google.firebase:firebase-common, a Google-hosted service not reachable here): only the members this app calls.
// The default app is made for the application the first time it is asked for, as FirebaseInitProvider does at process start.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The Firebase app of this process: the default one, bound to the application context. */
public class FirebaseApp {

    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The apps of this process: the default app, made for {@code context}'s application if it is not yet. */
    @NonNull
    public static List<FirebaseApp> getApps(@NonNull Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        apps.add(getDefault(context));
        return apps;
    }

    /** The default app (the one FirebaseInitProvider makes at process start). */
    @NonNull
    public static FirebaseApp getInstance() {
        return getDefault(null);
    }

    /** The context the Firebase services of this process use. */
    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The default app; made for this process's application when no caller has handed a context yet. */
    private static FirebaseApp getDefault(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = context != null ? context : ActivityThread.currentApplication();
                defaultApp = new FirebaseApp(app.getApplicationContext());
            }
            return defaultApp;
        }
    }
}
