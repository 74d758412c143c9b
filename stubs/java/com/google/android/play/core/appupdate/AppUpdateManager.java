// Stand-in for Play in-app updates (com.google.android.play:app-update, an app store not reachable here): only the
// members this app calls. The store has no newer version of this app, so every check answers "no update available".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Checks the store for a newer version of the app and runs its update flow. */
public interface AppUpdateManager {

    @NonNull
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Starts the update flow; false when the info allows no update of this type. */
    boolean startUpdateFlowForResult(@NonNull AppUpdateInfo appUpdateInfo, int appUpdateType, @NonNull Activity activity,
                                     int requestCode) throws IntentSender.SendIntentException;

    /** Restarts the app into a downloaded flexible update. */
    @NonNull
    Task<Void> completeUpdate();

    void registerListener(@NonNull InstallStateUpdatedListener listener);

    void unregisterListener(@NonNull InstallStateUpdatedListener listener);
}
