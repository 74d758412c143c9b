/*
 * Detects mock locations in two ways. One is the developer setting that allows them, which is
 * answered with a warning dialog and an alarm sound. The other is the mock flag on each received
 * Location, which counters smooth before a mock-on or mock-off trip event fires. The mock state
 * saved in PreferenceHelper makes each event fire only when the state changes, and the time of the
 * change is recorded.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.Driverastifleetmanagement.R;

public class MockLocationUtility {
    private AlertDialog mMockDialog;
    public static MockLocationUtility mockLocationUtility;
    /**
     * These count mock and real fixes since the last reset. The mock counter is static and the
     * real one belongs to the instance, but both are reset together.
     */
    private static int MOCKLOCATION;
    private int REALLOCATION;

    public static MockLocationUtility getMockLocationUtility() {
        if (mockLocationUtility == null) {
            mockLocationUtility = new MockLocationUtility();
        }
        return mockLocationUtility;
    }

    /**
     * MOCK LOCATION
     *
     * @param mcontext Context
     * @return boolean true if mock is enabled
     */
    public static boolean isMockSettingsON(Context mcontext) {
        // Any stored value other than "0" counts as enabled.
        return !Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    /**
     * The alarm starts only when a new dialog is shown. It is released when that dialog is
     * dismissed, or at once when no dialog is shown.
     */
    public void checkMockLocationEnabled(Context mcontext, boolean mockEnabled) {
        final MediaPlayer mp = MediaPlayer.create(mcontext, R.raw.warning_alarm);
        AlertDialog.Builder mockDialogBuilder = new AlertDialog.Builder(mcontext);
        mockDialogBuilder.setTitle(mcontext.getString(R.string.mock_location));
        mockDialogBuilder.setMessage(mcontext.getString(R.string.mock_location_is_enabled_please_disable));
        // Yes releases the alarm and opens the developer options screen. No closes the dialog, and
        // the dismiss listener then releases the alarm.
        mockDialogBuilder.setPositiveButton(mcontext.getString(R.string.yes), (dialogInterface, i) -> {
            mp.release();
            mcontext.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        });
        mockDialogBuilder.setNegativeButton(mcontext.getString(R.string.no),
                (dialogInterface, i) -> {
                });
        mockDialogBuilder.setOnDismissListener(dialogInterface -> mp.release());
        mockDialogBuilder.create();
        if (mockEnabled) {
            // Only one dialog stays on screen. If the earlier one is still showing, the new alarm
            // player is released without being used.
            if (mMockDialog == null || !mMockDialog.isShowing()) {
                mp.start();
                mMockDialog = mockDialogBuilder.show();
            } else {
                mp.release();
            }
        } else {
            mp.release();
            if (mMockDialog != null && mMockDialog.isShowing()) {
                mMockDialog.dismiss();
            }
        }
    }

    public static boolean isMockLocation(Location location) {
        // isMock exists from Android 12; older versions use isFromMockProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        } else {
            return location.isFromMockProvider();
        }
    }

    /**
     * checks the Mock location enabled
     */
    public void checkMockLocationEvent(Location location) {
        if (MockLocationUtility.isMockLocation(location)) {
            // A fix of the other kind does not reset this counter, so the fourth mock fix since
            // the last reset triggers, whether or not they came in a row. Example: mock, mock,
            // real, mock, mock brings the mock count to 4, which fires and clears both counts.
            if (++MOCKLOCATION > 3) {
                MOCKLOCATION = 0;
                REALLOCATION = 0;
                if (!PreferenceHelper.getInstance().getMockRunning()) {
                    PreferenceHelper.getInstance().setMOckRunning(true);
                    EventManager.getEventManager().onGpsTripMockLocationOn();
                    PreferenceHelper.getInstance().setRecentTime(Commonutils.timestamp());
                }
            }
        } else {
            if (++REALLOCATION > 3) {
                REALLOCATION = 0;
                MOCKLOCATION = 0;
                if (PreferenceHelper.getInstance().getMockRunning()) {
                    PreferenceHelper.getInstance().setMOckRunning(false);
                    EventManager.getEventManager().onGpsTripMockLocationOff();
                    PreferenceHelper.getInstance().setRecentTime(Commonutils.timestamp());
                }
            }
        }
    }
}
