/*
 * Builds and shows the app's alert dialogs and one trip-end bottom sheet from a single shared
 * instance, and keeps references to the dialogs it may later need to close or show again. Most
 * simple alerts go through showAlertDialogWithNegativeButton, which closes the dialog it made last
 * before making a new one, so the generic, network and power-mode alerts replace each other
 * instead of stacking. The stored references let cancelAllDialogs and cancelPermissionDialogs
 * close everything on the main thread. They also let the network, power and SOS show-methods reuse
 * a dialog that is still visible instead of opening a second copy.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.fragments.TripEndConformationBottomFragment;
import com.bratador.Driverastifleetmanagement.R;

public class DialogUtils {
    /**
     * Lazily created shared instance. All the dialog references below live on it, so callers must
     * go through getDialogUtils to reach the same state.
     */
    static DialogUtils dialogUtils;
    AlertDialog callerDialog;
    private AlertDialog alertDialog;
    private TripEndConformationBottomFragment tripEndConformationBottomFragment;
    /**
     * Dialog that showAlertDialogWithNegativeButton created last. The next call to that method
     * dismisses it first, so dialogs from that method replace one another.
     */
    AlertDialog mapAlertDialog = null;
    /**
     * Kept so each can be shown again while visible, or closed by cancelPermissionDialogs, which
     * also resets each of them to null.
     */
    AlertDialog powerSaveModeDialog, showAppOkDialog, networkModeDialog, activateSosAlert;

    public static DialogUtils getDialogUtils() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    public void showAlertDialog(Context context, String title, String message, String okBtText, final AlertInterfaceListener alertInterfaceListener) {
        showAlertDialog(context, title, message, okBtText, alertInterfaceListener, true);
    }

    /**
     * Closes the trip-end sheet, then queues the closing of the permission dialogs. A failure in
     * the first step is swallowed so the second step still runs.
     */
    public void cancelAllDialogs() {
        try {
            dismissEndConformationDialog();
        } catch (Exception ignore) {
        }
        cancelPermissionDialogs();
    }

    public void cancelPermissionDialogs() {
        // Posted to the main looper so this can be called from any thread. The dismissals
        // therefore happen later, after this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
                if (powerSaveModeDialog != null && powerSaveModeDialog.isShowing())
                    powerSaveModeDialog.dismiss();
                if (networkModeDialog != null && networkModeDialog.isShowing())
                    networkModeDialog.dismiss();
                if (showAppOkDialog != null && showAppOkDialog.isShowing())
                    showAppOkDialog.dismiss();
                if (activateSosAlert != null && activateSosAlert.isShowing())
                    activateSosAlert.dismiss();
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            } finally {
                // Cleared even when a dismiss throws, so the next show call builds a fresh dialog
                // instead of reusing a stale one.
                powerSaveModeDialog = null;
                showAppOkDialog = null;
                networkModeDialog = null;
                activateSosAlert = null;
            }
        });
    }

    public void showAlertDialog(Context context, String title, String message, String okBtText, final AlertInterfaceListener alertInterfaceListener, boolean isCancelable) {
        // Passes no negative text, so only a positive button appears. The result also becomes
        // mapAlertDialog, which is how cancelPermissionDialogs reaches it.
        alertDialog = showAlertDialogWithNegativeButton(context, title, message, okBtText, null, alertInterfaceListener, isCancelable);
    }

    public void showRouteChangedDialog(Activity activity, final AlertInterfaceListener alertInterfaceListener) {
        // Does nothing for a null or finishing activity. The dialog is built on the UI thread, so
        // this can be called from a background thread.
        if (activity != null && !activity.isFinishing())
            activity.runOnUiThread(() -> {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the user must choose OK, which only closes the dialog, or
                // details, which closes it and then calls onClickPositive.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.route_navigation_layout);

                AppCompatButton detailBtn = dialog.findViewById(R.id.details_button);
                AppCompatButton ok = dialog.findViewById(R.id.ok_btn);
                ok.setOnClickListener(view -> dialog.dismiss());
                detailBtn.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (alertInterfaceListener != null)
                        alertInterfaceListener.onClickPositive();
                });
                // A failure to show is swallowed, and in that case no callback ever fires.
                try {
                    dialog.show();
                } catch (Exception ignore) {
                }
            });
    }

    public void showSpecialDialog(String specialNote, Activity context, final AlertInterfaceListener alertInterfaceListener) {
        try {
            // Shown only while the activity has window focus. Otherwise the note is dropped
            // silently and the listener is never called.
            if (context != null && context.hasWindowFocus()) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.route_special_note_layout);

                AppCompatButton detailBtn = dialog.findViewById(R.id.btn_dialog);
                TextView noteTv = dialog.findViewById(R.id.note);
                noteTv.setText(specialNote);
                detailBtn.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (alertInterfaceListener != null)
                        alertInterfaceListener.onClickPositive();
                });

                dialog.show();
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    public AlertDialog showAlertDialogWithNegativeButton(Context context, String title, String message, String okBtText, String cancelBtText, final AlertInterfaceListener alertInterfaceListener) {
        return showAlertDialogWithNegativeButton(context, title, message, okBtText, cancelBtText, alertInterfaceListener, true);
    }

    public void showAlertDialogWithNeutralButton(Context context, String title, String message, String okBtText, String cancelBtText, String neutral, final AlertDialogClickListener alertDialogClickListener) {
        showAlertDialog2(context, title, message, okBtText, cancelBtText, neutral, alertDialogClickListener, true);
    }

    public void showAlertDialog(Context context, String title, String message, String okBtText, String cancelBtText, final AlertDialogClickListener alertDialogClickListener) {
        showAlertDialog2(context, title, message, okBtText, cancelBtText, null, alertDialogClickListener, true);
    }

    /**
     * Dismisses the dialog this method made last, then builds a new one. The same build code sits
     * in the Exception handler, in the Throwable handler and after the try, so however the dismiss
     * ends, exactly one copy runs and returns. Returns the shown dialog, or null when building or
     * showing throws.
     */
    public AlertDialog showAlertDialogWithNegativeButton(Context context, String title, String message, String okBtText, String cancelBtText, final AlertInterfaceListener alertInterfaceListener, boolean isCancelable) {
        try {
            if (mapAlertDialog != null && mapAlertDialog.isShowing())
                mapAlertDialog.dismiss();
        } catch (Exception ignore) {
            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton(okBtText, ((dialog, which) -> {
                    dialog.dismiss();
                    if (alertInterfaceListener != null)
                        alertInterfaceListener.onClickPositive();
                }));
                if (Commonutils.isValidString(cancelBtText))
                    builder.setNegativeButton(cancelBtText, (dialog, which) -> {
                        dialog.dismiss();
                        if (alertInterfaceListener != null)
                            alertInterfaceListener.onClickNegative();
                    });
                builder.setCancelable(isCancelable);
                mapAlertDialog = builder.create();
                mapAlertDialog.show();
                return mapAlertDialog;
            } catch (Exception e) {
                return null;
            }
        } catch (Throwable ignore) {
            try {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setPositiveButton(okBtText, ((dialog, which) -> {
                    dialog.dismiss();
                    if (alertInterfaceListener != null)
                        alertInterfaceListener.onClickPositive();
                }));
                if (Commonutils.isValidString(cancelBtText))
                    builder.setNegativeButton(cancelBtText, (dialog, which) -> {
                        dialog.dismiss();
                        if (alertInterfaceListener != null)
                            alertInterfaceListener.onClickNegative();
                    });
                builder.setCancelable(isCancelable);
                mapAlertDialog = builder.create();
                mapAlertDialog.show();
                return mapAlertDialog;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setMessage(message);
            builder.setTitle(title);
            builder.setPositiveButton(okBtText, ((dialog, which) -> {
                dialog.dismiss();
                if (alertInterfaceListener != null)
                    alertInterfaceListener.onClickPositive();
            }));
            // The negative button is added only when Commonutils.isValidString accepts its text.
            // Passing null gives a one-button dialog that can call only onClickPositive.
            if (Commonutils.isValidString(cancelBtText))
                builder.setNegativeButton(cancelBtText, (dialog, which) -> {
                    dialog.dismiss();
                    if (alertInterfaceListener != null)
                        alertInterfaceListener.onClickNegative();
                });
            // When cancelable, pressing back or tapping outside closes the dialog without calling
            // either listener method.
            builder.setCancelable(isCancelable);
            mapAlertDialog = builder.create();
            mapAlertDialog.show();
            return mapAlertDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works like showAlertDialogWithNegativeButton, with these differences: each of the three
     * buttons is added whenever its text is non-null (an empty string still adds a button), a
     * cancel callback is wired, and the result is not stored, so the caller must dismiss it.
     */
    public AlertDialog showAlertDialog2(Context context, String title, String message, String okBtText, String cancelBtText, String neutralText, final AlertDialogClickListener alertDialogClickListener, boolean isCancelable) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setMessage(message);
            builder.setTitle(title);
            if (okBtText != null) {
                builder.setPositiveButton(okBtText, ((dialog, which) -> {
                    dialog.dismiss();
                    if (alertDialogClickListener != null)
                        alertDialogClickListener.onClickPositive();
                }));
            }
            if (cancelBtText != null)
                builder.setNegativeButton(cancelBtText, (dialog, which) -> {
                    dialog.dismiss();
                    if (alertDialogClickListener != null)
                        alertDialogClickListener.onClickNegative();
                });

            if (neutralText != null)
                builder.setNeutralButton(neutralText, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (alertDialogClickListener != null)
                        alertDialogClickListener.onClickNeutral();
                });
            // Reached only when the dialog is cancelled by back or an outside tap, which needs
            // isCancelable. Button presses dismiss the dialog instead and never reach onCancel.
            builder.setOnCancelListener(dialogInterface -> {
                if (alertDialogClickListener != null)
                    alertDialogClickListener.onCancel();
            });
            builder.setCancelable(isCancelable);
            AlertDialog dialog = builder.create();
            dialog.show();

            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    public void showNetworkError(Context context) {
        // Passes a null listener, so OK only closes the dialog.
        showAlertDialog(context, "Network Problem", context.getString(R.string.no_network_connection_please_check_your_internet), "Ok", null);

    }

    public void showAlert(String message, FragmentActivity context) {
        // Skipped for a null or finishing activity. The title is the app name and there is a
        // single OK button.
        if (context != null && !context.isFinishing())
            showAlertDialogWithNegativeButton(context, context.getString(R.string.app_name), message,
                    context.getString(R.string.ok), null, null);
    }

    public void showNetworkDialog(Context context, boolean isShow) {
        // Acts only while AppController reports the app in the foreground. Otherwise the call is
        // ignored, including a request to hide.
        if (context != null && AppController.getInstance().isRunningForeGround())
            try {
                if (!isShow) {
                    if (networkModeDialog != null && networkModeDialog.isShowing())
                        networkModeDialog.dismiss();
                } else if (networkModeDialog != null && networkModeDialog.isShowing()) {
                    // Already visible, so show() is called again instead of creating a duplicate.
                    networkModeDialog.show();
                } else {
                    // Made through showAlertDialogWithNegativeButton, so showing it closes the
                    // dialog that method made last, and that method's next call will close this
                    // one.
                    networkModeDialog = showAlertDialogWithNegativeButton(context, context.getString(R.string.internet_of_1), context.getString(R.string.ensure_network), context.getString(R.string.ok), null, new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            // NEW_TASK lets the settings screen start even when context is not an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onClickNegative() {

                        }
                    });
                }
            } catch (Exception ignore) {
                // Exceptions are only logged, and no dialog state changes.
                Log.e("alert_dialoge", "exception context");
            }
    }

    public void showPowerModeDialog(final FragmentActivity activity, boolean isShow) {
        try {
            if (activity != null && AppController.getInstance().isRunningForeGround()) {
                if (!isShow) {
                    if (powerSaveModeDialog != null && powerSaveModeDialog.isShowing())
                        powerSaveModeDialog.dismiss();
                } else if (powerSaveModeDialog != null && powerSaveModeDialog.isShowing()) {
                    powerSaveModeDialog.show();
                } else {
                    powerSaveModeDialog = showAlertDialogWithNegativeButton(activity, activity.getString(R.string.power_mode_on_1), activity.getString(R.string.app_not_work_proper), activity.getString(R.string.ok), null, new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            // The battery saver settings screen exists from API 22 on. On older
                            // versions OK only closes the dialog.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onClickNegative() {
                        }
                    });
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    public void showAppOkDialog(final Activity activity, String title, String message, final ObjectResultListener objectResultListener, boolean isCancel) {
        try {
            // Any previous OK dialog is closed first, so only one is on screen.
            closeAlertOkDialog();
            Spanned spanned;
            // The message is parsed as HTML. FROM_HTML_MODE_LEGACY on API 24 and later matches the
            // older one-argument parse used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            else
                spanned = Html.fromHtml(message);
            showAppOkDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppCompatAlertDialogStyle)).setTitle(title).setMessage(spanned)
                    .setCancelable(isCancel).setPositiveButton("OK", (dialogInterface, i) -> {
                        // Runs at click time, outside this method's try, so objectResultListener
                        // must be non-null. It always receives true.
                        objectResultListener.sendObject(true);
                    })
                    .show();
        } catch (Exception ignored) {
        }
    }

    public void closeAlertOkDialog() {
        try {
            if (showAppOkDialog != null && showAppOkDialog.isShowing())
                showAppOkDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    public void showSosActivateDialog(final Context mContext, AlertInterfaceListener alertInterfaceListener) {
        try {
            // The flag is cleared before anything is shown, so it ends false whichever button is
            // pressed.
            PreferenceHelper.getInstance().setRequiredToAcivateSOS(false);
            if (activateSosAlert != null && activateSosAlert.isShowing()) {
                activateSosAlert.show();
            } else {
                // Adapts the caller's two-button listener, so alertInterfaceListener must be
                // non-null once a button is pressed. onCancel does nothing because the dialog is
                // built non-cancelable.
                AlertDialogClickListener interfaceListener = new AlertDialogClickListener() {
                    @Override
                    public void onClickPositive() {
                        PreferenceHelper.getInstance().setRequiredToAcivateSOS(false);
                        alertInterfaceListener.onClickPositive();
                    }

                    @Override
                    public void onClickNegative() {
                        alertInterfaceListener.onClickNegative();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onClickNeutral() {
                    }
                };
                // Uses the built-in text when the stored message is not a valid string. The dialog
                // has no neutral button and cannot be cancelled.
                activateSosAlert = getDialogUtils().showAlertDialog2(mContext, mContext.getString(R.string.dnd),
                        Commonutils.isValidStringOrDef(PreferenceHelper.getInstance().getDndActivateMsg(), " AFM ETS requests you to please allow us to activate a call from the application to receive/dial a call from/to the driver-partner during the planned trips."),
                        mContext.getString(R.string.active), mContext.getString(R.string.cancel), null, interfaceListener, false);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Asks whether to navigate. Choosing Navigate opens turn-by-turn navigation to latLng, and No
     * only closes the dialog.
     */
    public void navigateLocationDialog(final Context context, final LatLng latLng) {

        final AlertInterfaceListener alertInterfaceListener = new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {


                if (Commonutils.isValidLatLng(latLng)) {

                    // For latLng (12.97, 77.59) the URI is google.navigation:q=12.97,77.59.
                    // setPackage limits it to Google Maps, and the chooser wraps it.
                    Intent navigation = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude));
                    navigation.setPackage("com.google.android.apps.maps");
                    navigation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(navigation, ""));
                } else {
                    // Invalid coordinates show a short toast instead of starting anything.
                    Toast.makeText(context, "Location is not valid.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickNegative() {

            }
        };

        getDialogUtils().showAlertDialogWithNegativeButton(context, context.getString(R.string.navigate), context.getString(R.string.do_you_want_to_navigate), context.getString(R.string.navigate), context.getString(R.string.no), alertInterfaceListener);
    }

    /**
     * Lets the user pick a SIM. Picking one closes the dialog at once and reports 0 for SIM one or
     * 1 for SIM two.
     */
    public void showSimSelectionDialogToCall(Activity activity, String sim1Number, String sim2Number, ObjectResultListener objectViewClickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.continue_with);
        View view = LayoutInflater.from(activity).inflate(R.layout.sim_select_custom_layout, null);
        RadioGroup radioGroup = view.findViewById(R.id.simRadioGroup);
        RadioButton one = radioGroup.findViewById(R.id.sim_one_radio);
        RadioButton two = radioGroup.findViewById(R.id.sim_two_radio);
        // Numbers are shown only when both are valid and longer than 8 characters, so a 9-digit
        // number qualifies. Otherwise the layout's own labels stay.
        if (Commonutils.isValidString(sim1Number) && sim1Number.length() > 8 && Commonutils.isValidString(sim2Number) && sim2Number.length() > 8) {
            one.setText(String.format("Sim 1 (%s)", sim1Number));
            two.setText(String.format("Sim 2 (%s)", sim2Number));
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // callerDialog is assigned below, after this listener is set. It is read only when a
            // SIM is selected, by which time the dialog exists.
            if (callerDialog != null)
                callerDialog.dismiss();
            if (checkedId == R.id.sim_two_radio) {
                objectViewClickListener.sendObject(1);
            } else {
                objectViewClickListener.sendObject(0);
            }
        });

        builder.setView(view);
        // The positive slot carries the cancel label. It only closes the dialog and does not
        // notify the listener.
        builder.setPositiveButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        callerDialog = builder.create();

        callerDialog.show();
    }

    public void showTripEndConformationDialog(BusMapRoute roadMapRoute, boolean hasTollSlip, boolean isAutoEnd, ObjectResultListener listener) {
        // Any existing sheet is closed first, so two are never stacked.
        dismissEndConformationDialog();
        tripEndConformationBottomFragment = TripEndConformationBottomFragment.newInstance(hasTollSlip, isAutoEnd, listener);
        tripEndConformationBottomFragment.show(roadMapRoute.getSupportFragmentManager(), "SubmitTollSlipBottomFragment");
    }

    private void dismissEndConformationDialog() {
        try {
            // When no sheet is held, the field is null and this call throws; the exception is
            // swallowed, and the finally clears the field either way.
            if (tripEndConformationBottomFragment.isShowing())
                tripEndConformationBottomFragment.dismiss();
        } catch (Exception ignored) {
        } finally {
            tripEndConformationBottomFragment = null;
        }
    }
}
