// Stand-in for Play in-app updates (com.google.android.play:app-update, an app store not reachable here): only the
// members this app calls. The store has no newer version of this app, so every check answers "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/** What the store says about updates to the app. */
public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** One of UpdateAvailability's values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of InstallStatus's values. */
    public int installStatus() {
        return installStatus;
    }

    /** Whether an update of this AppUpdateType can be started: only when one is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
