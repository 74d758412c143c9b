/*
 * Checks whether Google Play services can be used, manages one shared location-settings dialog,
 * and turns coordinates into a readable address. checkGPS, GPSBuilder, hideDialog and
 * disableGPSDialog all work on the single alertDialog field, so at most one prompt built here is
 * tracked at a time. convertDestinationLatLngToAddress first looks for a cached address keyed by
 * "lat,lng" in TripInfoPreferences. On a miss it calls Geocoder, stores any non-empty result back
 * in the cache, and passes the text or "N/A" to an ObjectResultListener. setLalLngLocationToView
 * is the wrapper that writes that result into a TextView.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.Driverastifleetmanagement.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import needle.Needle;

public class GoogleServicesUtility {
    String TAG = this.getClass().getSimpleName();
    private AlertDialog alertDialog;
    /**
     * Lazily created shared instance; all callers of getGoogleServicesUtility share the
     * alertDialog field below.
     */
    public static GoogleServicesUtility googleServicesUtility;

    public static GoogleServicesUtility getGoogleServicesUtility() {
        if (googleServicesUtility == null) googleServicesUtility = new GoogleServicesUtility();
        return googleServicesUtility;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status returns false, after
     * showing the platform's fix-it dialog when the error is user-resolvable.
     */
    public boolean checkPlayServices(Activity mActivity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(mActivity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                // 2404 is the request code the error dialog reports back to the activity's result
                // callback.
                Dialog dialog = googleApiAvailability.getErrorDialog(mActivity, status, 2404);
                if (dialog != null)
                    dialog.show();
            }
            return false;
        }
        return true;
    }


    public boolean isHavingPlayServices() {
        GoogleApiAvailability ga = GoogleApiAvailability.getInstance();
        int available = ga.isGooglePlayServicesAvailable(AppController.getContext());
        return available == ConnectionResult.SUCCESS;
    }


    /**
     * Hide alertDialog for not connecting  alertDialog
     */
    public void hideDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Clearing the field makes the next checkGPS or GPSBuilder call build a fresh dialog
            // rather than reuse a dismissed one.
            alertDialog = null;
        } catch (Exception ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), ex);
        }
    }

    public void checkGPS(Activity activity, boolean isSoundRequired) {
        if (AppController.applicationHandler != null) {
            // Runs 100 ms later on the application handler; if that handler is null, nothing is
            // checked or shown.
            AppController.applicationHandler.postDelayed(() -> {
                try {
                    // Skips null or finishing activities, because a dialog cannot be attached to a
                    // window that is going away.
                    if (activity != null && !ActivityLifeCycle.isFinishingActivity(activity)) {
                        // Uses LocationUtils.isGPSServiceEnabled, which counts only the
                        // high-accuracy location mode as enabled.
                        if (!LocationUtils.isGPSServiceEnabled()) {
                            // The isShowing check stops repeated calls from stacking dialogs and
                            // replaying the alert sound while a prompt is already visible.
                            if (alertDialog == null || !alertDialog.isShowing()) {
                                GPSBuilder(activity).show();
                                if (isSoundRequired) {
                                    MediaPlayerutils.getMediaPlayerutils().playAlertForOverSpeed();
                                }
                            }
                        } else hideDialog();
                    }
                } catch (Exception ex) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), ex);
                }
            }, 100);
        }

    }

    /**
     * This will return setting GPS  alert Dialog
     */
    AlertDialog GPSBuilder(Context context) {
        try {
            // An already showing dialog is returned as is; a new one is built only when none is
            // tracked or the tracked one is hidden.
            if (alertDialog == null || !alertDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.location_service));
                builder
                        .setMessage(context.getString(R.string.location_services_has_been_disabled));
                // The OK button opens the system location-source settings screen so the user can
                // switch location on.
                builder.setPositiveButton(context.getString(R.string.ok),
                        (dialog, id) -> context.startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                // Not cancelable, so back or outside taps cannot dismiss it; only OK or hideDialog
                // closes it.
                builder.setCancelable(false);
                alertDialog = builder.create();
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        // If building throws, the previous field value is returned, which may be null.
        return alertDialog;
    }

    /**
     * This will check whether the GPS is enable or not
     */
    public boolean isGPSServiceEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = false;
        boolean networkEnabled = false;
        if (service != null) {
            try {
                enabled = service
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = service
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }

        }
        // True only when both the GPS and the network providers are on; for example, GPS on with
        // network off gives false.
        return enabled && networkEnabled;
    }

    /**
     * Set visibility GPS error dialog to hide
     */
    public void disableGPSDialog() {
        // Hides the dialog and stops any alert sound started by checkGPS; runtime failures here
        // are swallowed.
        try {
            hideDialog();
            MediaPlayerutils.getMediaPlayerutils().stopAlertSound();
        } catch (RuntimeException ex) {

        }
    }

    public synchronized void convertDestinationLatLngToAddress(double latitude, double longitude, ObjectResultListener resultListener) {
        // The body runs later on the main thread, so synchronized only guards posting the work,
        // not the lookup itself.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Cache key is the two numbers joined by a comma, for example 12.5 and 77.25 give
            // "12.5,77.25".
            String address = TripInfoPreferences.getInstance().getAddressFromLocation(latitude + "," + longitude);
            // A cached "N/A" counts as a miss, so a failed lookup is retried on the next call.
            if (!Commonutils.isValidString(address) || "N/A".equalsIgnoreCase(address)) {
                if (Commonutils.isValidLatLng(latitude, longitude)) {
                    try {
                        Geocoder geocoder = new Geocoder(AppController.getContext(), Locale.getDefault());
                        // On API 33+ the asynchronous listener form of getFromLocation is used, so
                        // the UI thread is not blocked.
                        if (Build.VERSION.SDK_INT >= 33) {
                            geocoder.getFromLocation(latitude, longitude, 1, new Geocoder.GeocodeListener() {
                                @Override
                                public void onGeocode(List<Address> addresses) {
                                    String preparedAddress = "N/A";
                                    if (Commonutils.isValidObject(addresses)) {
                                        preparedAddress = addresses.get(0).getAddressLine(0);
                                        String localArea = addresses.get(0).getLocality();
                                        if (Commonutils.isValidString(localArea)) {
                                            // Joins the address line and the locality, for example
                                            // "12 Main St" and "Springfield" give "12 Main St,
                                            // Springfield"; if the address line is empty, the
                                            // locality alone is used.
                                            preparedAddress = Commonutils.isValidString(preparedAddress) ? preparedAddress + ", " + localArea : localArea;
                                        }
                                        if (Commonutils.isValidLatLng(latitude, longitude) && Commonutils.isValidString(preparedAddress)) {
                                            TripInfoPreferences.getInstance().setAddress(latitude + "," + longitude, preparedAddress);
                                        }
                                        LogUtil.getLogUtil().infoLogvalue(TAG, "preparedAddress: " + preparedAddress);
                                        // On this path a found address is sent prefixed with
                                        // "Address :".
                                        resultListener.sendObject(Commonutils.isValidString(preparedAddress) ? "Address :" + preparedAddress : "N/A");
                                    } else resultListener.sendObject("N/A");
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    LogUtil.getLogUtil().infoLogvalue(TAG, errorMessage + "");
                                    Geocoder.GeocodeListener.super.onError(errorMessage);
                                    resultListener.sendObject("N/A");
                                }
                            });
                        } else {
                            // Below API 33 the blocking getFromLocation call runs on a background
                            // thread, so the listener is called from that thread.
                            Needle.onBackgroundThread().execute(() -> {
                                try {
                                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                                    if (Commonutils.isValidObject(addressList)) {
                                        String preparedAddress = addressList.get(0).getAddressLine(0);
                                        String localArea = addressList.get(0).getLocality();
                                        if (Commonutils.isValidString(localArea)) {
                                            preparedAddress = Commonutils.isValidString(preparedAddress) ? preparedAddress + ", " + localArea : localArea;
                                        }
                                        if (Commonutils.isValidLatLng(latitude, longitude) && Commonutils.isValidString(preparedAddress)) {
                                            TripInfoPreferences.getInstance().setAddress(latitude + "," + longitude, preparedAddress);
                                        }
                                        // On this path the address is sent without a prefix.
                                        resultListener.sendObject(Commonutils.isValidString(preparedAddress) ? preparedAddress : "N/A");
                                    } else resultListener.sendObject("N/A");
                                } catch (IOException e) {
                                    resultListener.sendObject("N/A");
                                }
                            });
                        }
                    } catch (Exception ex) {
                        resultListener.sendObject("N/A");
                    }
                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, address + "");
                    resultListener.sendObject(!StringUtils.isValidString(address) ? "N/A" : address);
                }
            } else {
                LogUtil.getLogUtil().infoLogvalue(TAG, address + "");
                resultListener.sendObject(!StringUtils.isValidString(address) ? "N/A" : address);
            }
        });
    }

    public void setLalLngLocationToView(TextView tv, double lat, double lng) {
        // The result may arrive on a background thread, so setText is posted to the view's own
        // thread; the result is cast to String.
        convertDestinationLatLngToAddress(lat, lng, new ObjectResultListener() {
            @Override
            public void sendObject(Object responseObject) {
                if (tv != null) {
                    try {
                        tv.post(() -> tv.setText((String) responseObject));

                    } catch (Exception e) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                    }
                }

            }
        });
    }
}
