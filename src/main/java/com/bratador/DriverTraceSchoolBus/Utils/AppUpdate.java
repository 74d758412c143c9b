package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.bratador.Driverastifleetmanagement.R;

public class AppUpdate {

    public static final int REQ_CODE_VERSION_UPDATE = 530;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    public static AppUpdate appUpdate = null;

    public Activity activity;
    public Dialog dialog;
    private int latestVersionCode;
    public int currentVersionCode;
    public String latestVersion, currentVersion;

    public static AppUpdate getAppUpdate() {
        if (appUpdate == null) {
            appUpdate = new AppUpdate();
        }
        return appUpdate;
    }

    /**
     * Function to check app update, whether new version available or not,
     * and start the update flow from the play store.
     **/
    public void checkForAppUpdate(Activity activity, View rootView) {
        // Creates instance of the manager.
        unregisterInstallStateUpdListener();
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Returns an intent object that you use to check for an update.
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        // Before starting an update, register a listener for updates.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification and request user confirmation to restart the app
                popupSnackbarForCompleteUpdateAndUnregister(activity, rootView);
            }
        };
        // Checks that the platform will allow the specified type of update.
        appUpdateInfo.addOnSuccessListener(appUpdateInfo1 -> {
            try {
                if (appUpdateInfo1.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Request the update.
                    if (appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.registerListener(installStateUpdatedListener);
                        startAppUpdateFlexible(appUpdateInfo1, activity);

                    } else if (appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the update.
                        startAppUpdateImmediate(appUpdateInfo1, activity);
                    }
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * Function to perform the IMMEDIATE update
     **/
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(
                    this.getClass().getSimpleName(),
                    e);
        }
    }

    /**
     * Function to perform the FLEXIBLE update
     **/
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(
                    this.getClass().getSimpleName(),
                    e);
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private void popupSnackbarForCompleteUpdateAndUnregister(Activity activity, View rootView) {
        if (rootView != null
                && rootView.getContext() != null
                && rootView.getContext().getPackageName() != null) {
            Snackbar snackbar =
                    Snackbar.make(rootView,
                            activity.getString(R.string.update_downloaded),
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.restart, view -> appUpdateManager.completeUpdate());
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.app_blue));
            snackbar.show();
        }
        unregisterInstallStateUpdListener();
    }


    /**
     * Checks that the update is not stalled during 'onResume()'.
     */
    public void checkNewAppVersionState(Activity activity, View rootView) {
        try {
            if (appUpdateManager != null) {
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(
                                appUpdateInfo -> {
                                    //FLEXIBLE:
                                    // If the update is downloaded but not installed,
                                    // notify the user to complete the update.
                                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                        popupSnackbarForCompleteUpdateAndUnregister(activity, rootView);
                                    }
                                    //IMMEDIATE:
                                    if (appUpdateInfo.updateAvailability()
                                            == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                        // If an in-app update is already running, resume the update.
                                        startAppUpdateImmediate(appUpdateInfo, activity);
                                    }
                                });
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(
                    this.getClass().getSimpleName(),
                    e);
        }
    }

    /**
     * Needed only for FLEXIBLE update
     */
    public void unregisterInstallStateUpdListener() {
        try {
            if (appUpdateManager != null && installStateUpdatedListener != null)
                appUpdateManager.unregisterListener(installStateUpdatedListener);
        } catch (Exception ignored) {
        }
    }

}
