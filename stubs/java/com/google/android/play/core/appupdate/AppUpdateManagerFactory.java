// Stand-in for Play in-app updates (com.google.android.play:app-update, an app store not reachable here): only the
// members this app calls. The store has no newer version of this app, so every check answers "no update available".
package com.google.android.play.core.appupdate;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    @NonNull
    public static AppUpdateManager create(@NonNull Context context) {
        return new StoreAppUpdateManager();
    }
}
