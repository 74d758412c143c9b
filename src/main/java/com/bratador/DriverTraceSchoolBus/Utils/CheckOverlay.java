package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.bratador.Driverastifleetmanagement.R;

/**
 * Checks, on the running-trip screen, that the app may draw over other apps (the trip bubble
 * shown while the driver is in another app needs it) and otherwise asks the driver to allow it
 * in the system settings.
 */
public class CheckOverlay {

    private static final String TAG = "CheckOverlay";
    private static CheckOverlay checkOverlay;
    private AlertDialog overlayDialog;

    private CheckOverlay() {
    }

    public static CheckOverlay getInstance() {
        if (checkOverlay == null) {
            checkOverlay = new CheckOverlay();
        }
        return checkOverlay;
    }

    /**
     * Does nothing when the permission is granted (always so below API 23), the activity is
     * finishing, or the request is already on screen.
     */
    public void checkDialogWindow(final Activity activity) {
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(activity)) {
            return;
        }
        if (overlayDialog != null && overlayDialog.isShowing()) {
            return;
        }
        try {
            overlayDialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.permissions_required))
                    .setMessage("Allow this app to display over other apps, so the running trip stays one tap away while another app is open.")
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.setting), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .create();
            // Not kept after it closes, so the singleton does not hold the activity.
            overlayDialog.setOnDismissListener(dialog -> overlayDialog = null);
            overlayDialog.show();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }
}
