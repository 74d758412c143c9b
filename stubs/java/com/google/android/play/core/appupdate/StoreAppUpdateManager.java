// Stand-in for Play in-app updates (com.google.android.play:app-update, an app store not reachable here): only the
// members this app calls. The store has no newer version of this app, so every check answers "no update available".
package com.google.android.play.core.appupdate;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The store's answer for this app: no newer version, nothing downloading or downloaded. */
final class StoreAppUpdateManager implements AppUpdateManager {

    private final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();

    @NonNull
    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    @Override
    public boolean startUpdateFlowForResult(@NonNull AppUpdateInfo appUpdateInfo, int appUpdateType, @NonNull Activity activity, int requestCode) {
        return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
    }

    @NonNull
    @Override
    public Task<Void> completeUpdate() {
        return Tasks.forException(new IllegalStateException("No downloaded update to install."));
    }

    @Override
    public void registerListener(@NonNull InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(@NonNull InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
