/*
 * Static helpers used across the driver app: validation of strings, numbers, JSON and coordinates;
 * toasts, snackbars and one shared progress dialog; device, notification and location checks; and
 * placing trip calls. Toast and progress-dialog helpers post their work to the main looper, so
 * worker threads can call them. Many helpers log failures through AFMFileWriter and return a
 * fallback value instead of throwing. Static fields hold shared state: the progress dialog reused
 * by every getProgressDialog variant and dismissed by progressDialogHide, the alert bound to the
 * last activity that asked for it, and sync timestamps that throttle uploads. Calls flow from
 * actionRunningEmpCallNumber or actionUpcomingEmpCallNumber through actionEmpCallNumber to
 * actionTripCall, which may ask for a SIM before performCall starts the dial intent.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.bratador.DriverTraceSchoolBus.Activity.UpdateVaccinationStatusActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.Driverastifleetmanagement.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Commonutils {

    static String TAG = "Commonutils";
    /**
     * Shared by every getProgressDialog variant and by progressDialogHide. It is only assigned
     * inside runnables posted to the main looper, and it is reset to null when showing or
     * dismissing throws.
     */
    static ProgressDialog progressDialog = null;
    /**
     * The alert and the activity it was built with. checkIsRequiredArogyaSetu compares the stored
     * activity by reference to decide whether the alert can be reused.
     */
    static ArogyasetuAlert arogyasetuAlert = null;
    static Activity arogyasetuAlertActivity = null;
    /**
     * Created on first use by getEndDropPointBitmapDesc and reused afterwards.
     */
    static BitmapDescriptor endPointBitmapDesc;

    /**
     * Wall-clock times in milliseconds. A value of 0 means nothing has been recorded yet, and it
     * turns off the throttling windows in isRequiredToSyncEventData and isRequiredToAddStationary.
     */
    public static long lastStationarySyncedTime = 0, lastEventSyncedTime = 0;

    /**
     * Intent extra keys. performCall sets each one to the selected SIM index, alongside the
     * phone-account handle.
     */
    public final static String[] simSlotName = {"extra_asus_dial_use_dualsim",
            "com.android.phone.extra.slot",
            "slot",
            "simslot",
            "sim_slot",
            "subscription",
            "Subscription",
            "phone",
            "com.android.phone.DialingMode",
            "simSlot",
            "slot_id",
            "simId",
            "simnum",
            "phone_type",
            "slotId",
            "slotIdx"
    };


    /**
     * Posts to the main looper so callers on worker threads can show a long toast. Messages that
     * fail isValidString, such as whitespace or "null", are dropped without any notice.
     */
    public static void showToast(final String msg, final Context context) {

        try {
            if (isValidString(msg) && context != null && context.getPackageName() != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    /**
     * Same as the other overload with the arguments swapped; actionTripCall uses this order.
     */
    public static void showToast(final Context context, final String msg) {
        try {
            if (isValidString(msg) && context != null && context.getPackageName() != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }


    /**
     * The posted runnable reuses progressDialog only while it is still showing with a usable
     * context. Otherwise it builds a new dialog on the given context, then sets the message and
     * shows it as cancelable.
     */
    public static ProgressDialog getProgressDialog(Context context, String msg) {

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (context != null && context.getPackageName() != null) {
                    // Reusing a dialog that is already showing only swaps its message, so repeated
                    // calls do not stack dialogs on screen.
                    if (progressDialog == null || !progressDialog.isShowing()
                            || progressDialog.getContext() == null
                            || progressDialog.getContext().getPackageName() == null) {
                        progressDialog = new ProgressDialog(context);
                    }

                    if (progressDialog != null) {
                        progressDialog.setMessage(msg);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                    }
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                // Cleared so that the next call builds a fresh dialog instead of touching a broken
                // one.
                progressDialog = null;
            }
        });
        return progressDialog;

    }


    /**
     * Same flow as the two-argument variant, except that the caller decides whether the user can
     * cancel the dialog.
     */
    public static ProgressDialog getProgressDialog(Context context, String msg, boolean isCancellable) {

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (context != null && context.getPackageName() != null) {
                    if (progressDialog == null
                            || progressDialog.getContext().getPackageName() == null
                            || !progressDialog.isShowing()) {
                        progressDialog = new ProgressDialog(context);
                    }

                    if (progressDialog != null) {
                        progressDialog.setMessage(msg);
                        progressDialog.setCancelable(isCancellable);
                        progressDialog.show();
                    }
                }

            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                progressDialog = null;
            }
        });
        return progressDialog;
    }

    /**
     * Non-cancelable variant for a FragmentActivity. The user cannot dismiss it, so each flow that
     * opens it has to end in progressDialogHide.
     */
    public static ProgressDialog getNonCacelableProgressDialog(FragmentActivity context, String msg) {

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (context != null && context.getPackageName() != null) {

                    if (progressDialog == null || progressDialog.getContext().getPackageName() == null
                            || !progressDialog.isShowing()) {
                        progressDialog = new ProgressDialog(context);
                    }

                    if (progressDialog != null) {
                        progressDialog.setMessage(msg);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                progressDialog = null;
            }
        });
        return progressDialog;
    }


    /**
     * Dismisses both the dialog passed in and the shared one. A caller holding null from
     * getProgressDialog can still hide whatever dialog is on screen.
     */
    public static void progressDialogHide(final ProgressDialog proDialog) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (proDialog != null && proDialog.isShowing()) {
                    proDialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                try {
                    // Runs in finally so the shared dialog is dismissed even when dismissing the
                    // passed one throws.
                    if (Commonutils.progressDialog != null && Commonutils.progressDialog.isShowing()) {
                        Commonutils.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    progressDialog = null;
                }
            }

        });
    }

    /**
     * True for null or for anything equal to the empty string. Unlike isNullString, whitespace and
     * "null" count as present here, and if equals throws, the object also counts as present.
     */
    public static boolean isNull(Object object) {
        boolean value = true;
        try {
            if (object != null && !object.equals("")) {
                value = false;
            }
        } catch (Exception e) {
            System.err.println("Error in LibWeb.isNull:" + e.getMessage());
            value = false;
        }
        return value;
    }

    /**
     * Accepts text that parses as either a JSON object or a JSON array. "[null]" is rejected
     * before parsing even though it is a well-formed array. Example: "{}" and "[1]" pass, while
     * "abc" and "  " fail.
     */
    public static boolean isJSONValid(String test) {
        if (!isValidString(test)) {
            return false;
        }
        if (test.equals("[null]")) {
            return false;
        }
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * A key holding JSON null reads back as "null" through getString and so fails isValidString.
     * Numbers and booleans are converted to strings and pass.
     */
    public static boolean isValidJsonObjectKey(JSONObject jsonObject, String key) {
        boolean flag = false;
        try {
            if (jsonObject.has(key)) {
                String value = jsonObject.getString(key);
                if (isValidString(value)) {
                    flag = true;
                }
            }
        } catch (JSONException ex1) {

        }
        return flag;
    }

    /**
     * Trims before both tests, so "  NULL " counts as null here even though isValidString accepts
     * it. If anything throws, the result stays true.
     */
    public static boolean isNullString(String object) {
        boolean value = true;
        try {
            if (object != null && !object.trim().isEmpty() && !object.trim().equalsIgnoreCase("null")) {
                value = false;
            }
        } catch (Exception e) {
            System.err.println("Error in LibWeb.isNullString:" + e.getMessage());
        }
        return value;
    }

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm:ss with 24-hour hours, in the device's
     * default time zone and locale.
     */
    public static String timestamp() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }


    /**
     * Builds a context whose resources use the given language code. On N and later it also
     * replaces the process-wide default LocaleList, so locale lookups outside the returned context
     * see the language too.
     */
    public static ContextWrapper wrap(Context context, String language) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;
        sysLocale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = new Locale(language);
            config.setLocale(sysLocale);
            LocaleList localeList = new LocaleList(sysLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        } else {
            config.setLocale(sysLocale);
            context = context.createConfigurationContext(config);
        }
        return new ContextWrapper(context);
    }


    /**
     * Rejects null, empty, whitespace-only, and "null" in any casing. The "null" test runs before
     * trimming, so " null " is accepted. Many helpers in this class use this check as their gate.
     */
    public static boolean isValidString(String response) {
        if (response != null && !response.isEmpty() && !response.equalsIgnoreCase("null") && response.trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds "NA" and "N/A" in any case to the values isValidString rejects, which includes the
     * placeholder produced by isValidStringOrNA.
     */
    public static boolean isValidStringToDef(String response) {
        if (response != null && !response.isEmpty() && !response.equalsIgnoreCase("null") && !response.equalsIgnoreCase("NA") && !response.equalsIgnoreCase("N/A") && response.trim().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No trimming here: "   " is returned as it is, while "", null, and "null" in any case give
     * def.
     */
    public static String isValidStringOrDef(String response, String def) {
        if (response != null && !response.equalsIgnoreCase("null") && response.length() > 0) {
            return response;
        } else {
            return def;
        }
    }

    /**
     * Same rule as isValidStringOrDef, with an empty string as the default.
     */
    public static String isValidStringOrEmpty(String response) {
        if (response != null && !response.equalsIgnoreCase("null") && response.length() > 0) {
            return response;
        } else {
            return "";
        }
    }

    /**
     * Uses the stricter isValidString, so whitespace-only input becomes "NA" here even though
     * isValidStringOrEmpty returns it unchanged.
     */
    public static String isValidStringOrNA(String response) {

        if (!isValidString(response)) {
            return "NA";
        } else {
            return response;

        }

    }

    /**
     * Returns -1 for null or unparsable text, where parseInt returns 0. An input of "-1" therefore
     * looks the same as a failure.
     */
    public static int tryAndParseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * True only when the body is a JSON object whose "Success" value reads as true; getBoolean
     * also accepts the string "true". A missing key gives false, and malformed JSON is logged and
     * gives false.
     */
    public static boolean isResponseSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("Success") && object.getBoolean("Success")) {
                return true;
            }
        } catch (JSONException ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
        }
        return false;
    }

    /**
     * Returns null for null input or malformed JSON, so callers must check the result before
     * reading fields.
     */
    public static JSONObject getResponseObject(String response) {
        try {
            if (response != null) {
                return new JSONObject(response);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return null;
    }

    /**
     * Opens the store page for the package through the market scheme. When no app handles that
     * scheme, it opens the web store page instead.
     */
    public static void openArogyasetuApp(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Returns false only while the preference flag is on and the package checked below is not
     * installed; in that case it shows the install alert. When the flag is off, the package is
     * installed, or any exception occurs, it returns true so callers continue.
     */
    public static boolean checkIsRequiredArogyaSetu(Activity context) {
        if (PreferenceHelper.getInstance().getArogyaSetu()) {
            try {
                // Any alert already showing is dismissed first. An installed package therefore
                // closes it, and a missing one reopens it fresh.
                if (arogyasetuAlert != null && arogyasetuAlert.getContext().getPackageName() != null && arogyasetuAlert.isShowing()) {
                    arogyasetuAlert.dismiss();
                }

                if (!isAppInstalled(context, "nic.goi.aarogyasetu")) {
                    if (arogyasetuAlert == null || arogyasetuAlertActivity != context) {
                        // The alert is created with the activity passed here and reused for
                        // later calls from that same activity.
                        arogyasetuAlert = new ArogyasetuAlert(context);
                        arogyasetuAlertActivity = context;
                    }
                    // The white background is applied again on every show.
                    arogyasetuAlert.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.WHITE));
                    arogyasetuAlert.show();

                    // Sizes the window after show() at 80% of the screen width; for example, 1080
                    // px gives 864 px. The height wraps the content.
                    int dialogWindowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(arogyasetuAlert.getWindow().getAttributes());
                    layoutParams.width = dialogWindowWidth;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    arogyasetuAlert.getWindow().setAttributes(layoutParams);
                    return false;

                }
                return true;
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Looks the package up with flags 0; only NameNotFoundException is treated as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reports to EventManager only when notifications are disabled; nothing is sent when they are
     * on.
     */
    public static void checkUserDisableNotification() {
        if (!areNotificationsEnabled()) {
            EventManager.getEventManager().userDisableNotification();
        }
    }

    /**
     * On O and later, notifications count as enabled only if the app-level switch is on and no
     * channel is set to IMPORTANCE_NONE. A single blocked channel is enough to return false.
     * Earlier versions have no channels, so only the app-level setting is read.
     */
    public static boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) AppController.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        } else {
            return NotificationManagerCompat.from(AppController.getContext()).areNotificationsEnabled();
        }
    }

    /**
     * method to check location enabled or not
     */
    public static Boolean checkLocation(Context context) {
        // Either provider being on counts as enabled. EventManager is told the on or off state on
        // every call, not only when it changes. An exception skips both events and returns false.
        boolean locationFlag = false;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gps_enabled && !network_enabled) {
                EventManager.getEventManager().onGpsTripRunningOff();
            } else {
                EventManager.getEventManager().onGpsTripRunningOn();
                locationFlag = true;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return locationFlag;
    }

    /**
     * Compares two dd-MM-yyyy dates and returns the result of Calendar.compareTo: negative when
     * fromTime is earlier, 0 when equal, positive when later. Both inputs are expected to parse in
     * that form.
     */
    public static int checkFutureDate(String fromTime, String toTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date dt1 = null, dt2 = null;
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        try {
            dt1 = sdf.parse(fromTime);
            dt2 = sdf.parse(toTime);
        } catch (ParseException ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
        }

        date1.setTime(dt1);
        date2.setTime(dt2);
        System.out.println("Compare Result : " + date1.compareTo(date2));
        return date1.compareTo(date2);
    }

    /**
     * To get IMEI of the device
     */
    public static String getIMEI() {
        // The cached value wins. The telephony lookup runs only when nothing is stored and
        // READ_PHONE_STATE is granted.
        String imei = PreferenceHelper.getInstance().getIMEI();
        try {
            if (imei == null || imei.isEmpty()) {
                TelephonyManager telephonyManager = (TelephonyManager) AppController.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                RequestPermissionHandler permissionHandler = new RequestPermissionHandler();
                if (permissionHandler.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE)) {
                    imei = telephonyManager.getDeviceId();
                }
                if (isValidString(imei)) {
                    PreferenceHelper.getInstance().setIMEI(imei);
                }
            }
            // Falls back to ANDROID_ID and caches it, so later calls return that ID without asking
            // telephony again.
            if (!isValidString(imei)) {
                imei = Settings.Secure.getString(AppController.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                PreferenceHelper.getInstance().setIMEI(imei);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        } finally {
            // Repeats the fallback in finally so that an exception from the telephony path still
            // yields ANDROID_ID.
            if (!isValidString(imei)) {
                imei = Settings.Secure.getString(AppController.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                PreferenceHelper.getInstance().setIMEI(imei);
            }
        }
        return imei;
    }

    /**
     * Example: manufacturer "acme" with model "acme x1" gives "Acme X1", and with model "Z9" it
     * gives "Acme Z9". The prefix test is case-sensitive, so model "Acme Z9" gives "Acme Acme Z9".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        try {
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Uppercases the first letter at the start and after each run of whitespace, leaving every
     * other character unchanged. For example, "acme x1" becomes "Acme X1", and "2go" becomes "2Go"
     * because a digit does not use up the capital.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }


    /**
     * Returns the app's version name from the manifest.
     *
     * @return string
     */
    public static String getAppVersion() {
        PackageManager manager = AppController.getContextInstance().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(AppController.getContextInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return info.versionName;
    }


    /**
     * Delegates to isValidLatLng, so a location exactly on the equator or the prime meridian
     * counts as invalid.
     */
    public static boolean isValidLocation(Location deviceLocation) {
        if (deviceLocation != null && isValidLatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude())) {
            return true;
        }
        return false;
    }

    /**
     * Treats 0 in either coordinate as missing; for example, (12.97, 0.0) is invalid. There is no
     * range check, so (200, 500) passes.
     */
    public static boolean isValidLatLng(Double lat, Double lng) {
        try {
            if (lat == null || lng == null || lat == 0 || lng == 0 || lat.doubleValue() == 0.0 || lng.doubleValue() == 0.0) {
                return false;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Null-safe wrapper over the Double overload.
     */
    public static boolean isValidLatLng(LatLng latLng) {
        try {
            if (latLng != null && Commonutils.isValidLatLng(latLng.latitude, latLng.longitude)) {
                return true;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return false;
    }

    /**
     * Parses both strings, then routes them through a Location into isValidLocation so the same
     * zero rule applies. "12.9" paired with "abc" fails at isValidDouble.
     */
    public static boolean isValidLatLng(String sLat, String sLng) {
        try {
            if (isValidString(sLat) && isValidString(sLng) && isValidDouble(sLat) && isValidDouble(sLng)) {
                double lat = Double.parseDouble(sLat);
                double lng = Double.parseDouble(sLng);
                Location currLoc = new Location("gps");
                currLoc.setLatitude(lat);
                currLoc.setLongitude(lng);
                return isValidLocation(currLoc);
            }
        } catch (NumberFormatException e) {
        }
        return false;
    }

    /**
     * Only checks that Double.parseDouble accepts the text; the parsed value is discarded.
     */
    private static boolean isValidDouble(String number) {
        try {
            double val = Double.parseDouble(number);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Strips all whitespace before parsing, so "1 2.5" reads as 12.5. Null, blank or unparsable
     * input returns 0, the same as a real zero.
     */
    public static double parseDouble(String value) {
        try {
            if (isValidString(value)) {
                double a = Double.parseDouble(value.replaceAll("\\s+",""));
                if (a == Math.floor(a) && !Double.isInfinite(a)) {
                    a = (int) a;
                }
                return a;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return 0;
    }


    /**
     * Returns 0 for blank or unparsable text. There is no trimming, so " 5" passes isValidString
     * but fails parsing and gives 0.
     */
    public static int parseInt(String intValue) {
        try {
            if (isValidString(intValue)) {
                return Integer.parseInt(intValue);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return 0;
    }

    /**
     * Same rules as parseInt, for long values.
     */
    public static long parseLong(String longValue) {
        try {
            if (isValidString(longValue)) {
                return Long.parseLong(longValue);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return 0;
    }


    /**
     * Applies the same zero rule as isValidLatLng to the event's LatLng fields.
     */
    public static boolean isValidLocationEvent(LocationEvent location) {
        if (location != null && location.getLatLng() != null
                && location.getLatLng().latitude != 0
                && location.getLatLng().longitude != 0) {
            return true;
        }
        return false;
    }

    /**
     * Fills a fresh MemoryInfo snapshot from ActivityManager; the values are not refreshed after
     * the method returns.
     */
    public static ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager =
                (ActivityManager) AppController.getContextInstance()
                        .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        return mi;
    }

    /**
     * Valid only if no character falls outside A-Z, a-z, digits, '-', '_' and '.'. For example,
     * "trip_01.log" passes and "trip 01.log" fails on the space. An empty name passes because
     * nothing is found.
     */
    public static boolean isValidFileName(String sFileName) {
        String illegalCharactersPattern = "[^-_.A-Za-z0-9]";
        return !Pattern.compile(illegalCharactersPattern).matcher(sFileName).find();
    }

    /**
     * The answer comes from the static ConnectionDetector check.
     */
    public static boolean isNetworkConnected() {
        ConnectionDetector connDet = new ConnectionDetector(AppController.getContext());
        return ConnectionDetector.isConnectingToInternet();
    }

    /**
     * Skips a sync only when one was recorded within the last 30 seconds and the preference says a
     * sync is still in progress; if either condition fails, it returns true. This method reads
     * lastEventSyncedTime but never updates it.
     */
    public static boolean isRequiredToSyncEventData() {
        boolean isRequired = true;
        if ((Commonutils.lastEventSyncedTime != 0 && System.currentTimeMillis() - Commonutils.lastEventSyncedTime <= (30 * 1000)) && PreferenceHelper.getInstance().isUnderEventSync()) {
            isRequired = false;
        }
        return isRequired;
    }

    /**
     * Allows at most one stationary entry per two-minute window and records the time whenever it
     * allows one. Example: with the last entry at 0 s, a call at 90 s returns false and keeps the
     * old time, while a call at 130 s returns true and restarts the window.
     */
    public static boolean isRequiredToAddStationary() {
        boolean isRequired = true;
        if ((Commonutils.lastStationarySyncedTime != 0 && System.currentTimeMillis() - Commonutils.lastStationarySyncedTime <= (2 * 60 * 1000))) {
            isRequired = false;
        }
        if (isRequired) {
            Commonutils.lastStationarySyncedTime = System.currentTimeMillis();
        }
        return isRequired;
    }


    /**
     * A finishing activity is skipped. When nothing has focus, a new, unattached View supplies the
     * window token.
     */
    public static void hideKeyboard(FragmentActivity context) {
        try {
            if (context != null && !context.isFinishing()) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusedView = context.getCurrentFocus();
                if (currentFocusedView == null) {
                    currentFocusedView = new View(context);
                }
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    /**
     * Uses the focused view inside the fragment's view. When the fragment has no view, or nothing
     * inside it has focus, a new View stands in.
     */
    public static void hideKeyboard(Fragment fragment) {
        try {
            FragmentActivity context = fragment.getActivity();
            if (context != null && !context.isFinishing()) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusedView = fragment.getView();
                if (currentFocusedView != null && currentFocusedView.findFocus() != null) {
                    currentFocusedView = currentFocusedView.findFocus();
                } else {
                    currentFocusedView = new View(context);
                }
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }



    /**
     * Non-null collections and maps count only when they are non-empty. Any other non-null object,
     * including an empty string, counts as valid.
     */
    public static boolean isValidObject(Object object) {
        if (object != null) {

            if (object instanceof ArrayList) {
                ArrayList list = (ArrayList) object;
                if (!list.isEmpty() && list.size() != 0) {
                    return true;
                }
            } else if (object instanceof Collection) {
                Collection list = (Collection) object;
                if (!list.isEmpty() && list.size() != 0) {
                    return true;
                }
            } else if (object instanceof Map) {
                Map map = (Map) object;
                if (!map.isEmpty() && map.values().size() != 0) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the code to a background, a label and a text color: 0 or below is not vaccinated, 1 is
     * partial, 2 is full, and anything above 2 is booster. Every branch uses the same drawable.
     */
    public static Triple<Drawable, String, Integer> getVaccineStatus(int statusCode) {
        Triple<Drawable, String, Integer> vaccineDetails;
        if (statusCode <= 0) {
            vaccineDetails = new Triple<>(ContextCompat.getDrawable(AppController.getContext(), R.drawable.rounded_corner_white), AppController.getContext().getString(R.string.not_vaccinated), ContextCompat.getColor(AppController.getContext(), R.color.not_vaccinated_color));
        } else if (statusCode == 1) {
            vaccineDetails = new Triple<>(ContextCompat.getDrawable(AppController.getContext(), R.drawable.rounded_corner_white), AppController.getContext().getString(R.string.partial_nvaccinated), ContextCompat.getColor(AppController.getContext(), R.color.partial_vaccinated_color));
        } else if (statusCode == 2) {
            vaccineDetails = new Triple<>(ContextCompat.getDrawable(AppController.getContext(), R.drawable.rounded_corner_white), AppController.getContext().getString(R.string.full_nvaccinated), ContextCompat.getColor(AppController.getContext(), R.color.full_vaccinated_color));
        } else {
            vaccineDetails = new Triple<>(ContextCompat.getDrawable(AppController.getContext(), R.drawable.rounded_corner_white), AppController.getContext().getString(R.string.booster_nvaccinated), ContextCompat.getColor(AppController.getContext(), R.color.booster_vaccinated_color));
        }
        return vaccineDetails;
    }


    /**
     * The bar is created as LENGTH_INDEFINITE and then overridden to 5 seconds. The action opens
     * UpdateVaccinationStatusActivity only when its text equals the R.string.ok text, ignoring
     * case; any other action text just closes the bar.
     */
    public static void showVaccinationSnackBarMsg(View view, String message, String actionBtnText) {
        Snackbar snackbar = null;
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        if (isValidString(actionBtnText)) {
            snackbar.setAction(actionBtnText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionBtnText.equalsIgnoreCase(v.getContext().getString(R.string.ok))) {
                        v.getContext().startActivity(new Intent(v.getContext(), UpdateVaccinationStatusActivity.class));
                    }
                }
            });
        }
        snackbar.setDuration(5000);
        snackbar.show();
    }


    /**
     * Shows only for an Activity context, anchored to its android.R.id.content view, for 10
     * seconds; other contexts show nothing. If building the bar throws, the message falls back to
     * a toast.
     */
    public static void showContentSnackBarView(Context context, String msg, String actionBtnText) {

        if (context != null && context.getPackageName() != null) {
            try {
                if (context instanceof Activity) {
                    Snackbar snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE);
                    if (isValidString(actionBtnText)) {
                        snackbar.setAction(actionBtnText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();

                            }
                        });
                    }
                    snackbar.setDuration(10000);
                    snackbar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast(msg, context);
            }
        }
    }


    /**
     * Shown for 4 seconds. The explicit dismiss in the action runs only for the R.string.ok text,
     * although clicking any Snackbar action also closes the bar by default.
     */
    public static void showSnackBarMsg(View view, String message, String actionBtnText) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        if (isValidString(actionBtnText)) {
            snackbar.setAction(actionBtnText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionBtnText.equalsIgnoreCase(v.getContext().getString(R.string.ok))) {
                        snackbar.dismiss();
                    }
                }
            });
        }
        snackbar.setDuration(4000);
        snackbar.show();
    }


    /**
     * Tints the left, top, right and bottom drawables. The start and end set is tinted only when
     * none of those four is set.
     */
    public static void setTextViewDrawableColor(AppCompatTextView textView, int color) {
        boolean flag = false;
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                flag = true;
            }
        }
        if (!flag) {
            for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }



    public static BitmapDescriptor getEndDropPointBitmapDesc(){
        if(endPointBitmapDesc==null){
            endPointBitmapDesc = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        }
        return endPointBitmapDesc;
    }


    /**
     * Asks for confirmation. Only the positive choice calls finishAffinity, which finishes this
     * activity and those below it in the task; cancel and the other buttons leave the app as it
     * is.
     */
    public static void exitApp(FragmentActivity callback) {
        DialogUtils.getDialogUtils().showAlertDialog(callback,callback.getString(R.string.app_name), callback.getString(R.string.exit_from_afm_driver), callback.getString(R.string.yes),callback.getString(R.string.no), new AlertDialogClickListener() {
            @Override
            public void onClickPositive() {
                callback.finishAffinity();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickNeutral() {

            }
        });
    }

    /**
     * Appends each argument in order with StringBuilder.append, so null arguments appear as
     * "null". No separators are added.
     */
    public static String stringBuilder(Object... objects) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object object : objects) {
            stringBuilder.append(object);
        }
        return stringBuilder.toString();
    }

    /**
     * Single digits that actionEmpCallNumber writes into the dial string.
     */
    public static int UPCOMING = 1, RUNNING=2;
    public static int DRIVER_TO_EMP_TYPE = 1;

    public static void actionRunningEmpCallNumber(FragmentActivity context,String employeeId){
        actionEmpCallNumber(context,employeeId,Commonutils.RUNNING,PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getTripType());
    }
    public static void actionUpcomingEmpCallNumber(FragmentActivity context,String employeeId,String planId,String tripType){
        actionEmpCallNumber(context,employeeId,Commonutils.UPCOMING,planId, tripType);
    }
    /**
     * Builds the dial string from a fixed prefix, the driver-to-employee digit, the
     * upcoming-or-running digit, tripType, and the zero-padded planId and employeeId, ending in
     * '#'.
     */
    public static void actionEmpCallNumber(FragmentActivity context,String employeeId,int isUpcomingOrRunning,String planId, String tripType){

        // Left-pads to ten characters. For "123", the pattern becomes %07d%s, which formats 0 as
        // "0000000" and gives "0000000123".
        employeeId = String.format("%0" + (10 - employeeId.length()) + "d%s", 0,employeeId);

        planId = String.format("%0" + (10 - planId.length()) + "d%s", 0, planId);

        String callNumber = "+910000000000,3,"+DRIVER_TO_EMP_TYPE + isUpcomingOrRunning + tripType +planId+ employeeId + "#";

        actionTripCall(context,callNumber);
    }

    /**
     * On M and later, reads the active subscriptions; the first ICC ID goes to the first slot and
     * any later one to the second. With two SIMs, the user picks one in a dialog whose callback
     * passes the slot index; otherwise slot 0 is used.
     */
    public static void actionTripCall(Activity context,String callNumber) {
        try {
            Log.d(TAG, "callNumber" + callNumber);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                int index = -1;
                String simCardIccId = null, sim2CardIccId = null;
                for (SubscriptionInfo subscriptionInfo : subInfoList){
                    index++;
                    if(index == 0){
                        simCardIccId = subscriptionInfo.getIccId();
                    }else{
                        sim2CardIccId = subscriptionInfo.getIccId();
                    }
                }

                if(simCardIccId!=null&&sim2CardIccId!=null){
                    DialogUtils.getDialogUtils().showSimSelectionDialogToCall(context, null, null, o -> {
                        int simSelect = (Integer) o;
                        performCall(context,simSelect,callNumber);
                    });
                }else{
                    performCall(context,0,callNumber);
                }

            }else{
                performCall(context,0,callNumber);
            }
        }catch (SecurityException ex){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
            showToast(context, "Please allow phone call permissions");
            performCall(context,0,callNumber);
        }catch (Exception ex){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
            showToast(context, "Couldn't make a call, no phone number");
            performCall(context,0,callNumber);
        }
    }

    /**
     * Builds an ACTION_CALL intent. The number is URI-encoded so that characters such as ',' and
     * '#' stay in the number instead of being read as URI syntax. NEW_TASK lets a non-activity
     * context start it.
     */
    private static void performCall(Context context,int simSelect,String callNumber){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String sTelPhone = Uri.encode(callNumber);
        Log.d(TAG, "callNumber"+sTelPhone);
        intent.setData(Uri.parse("tel:" + sTelPhone));
        try {
            // Below M no extras are added, but the finally block still starts the call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return;

            TelecomManager telecommanager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // SIM selection extras are added only when READ_PHONE_STATE is granted. simSelect also
            // indexes the list of call-capable accounts.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> phoneAccountHandleList = telecommanager
                        .getCallCapablePhoneAccounts();

                intent.putExtra("com.android.phone.force.slot", true);
                intent.putExtra("Cdma_Supp", true);
                for (String s : simSlotName)
                    intent.putExtra(s, simSelect); // index of the selected sim
                if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 0)
                    intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(simSelect));
            }
        } catch (SecurityException ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
        } catch (Exception ex) {
            Log.d(TAG, "Failed to to connect call");
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, ex);
        }finally {
            // Runs after the early return and after both caught exceptions, so the call is
            // attempted with whatever extras were set by then.
            context.startActivity(intent);
        }
    }

    /**
     * Uses FROM_HTML_MODE_LEGACY on N and later, and the one-argument form on older versions. A
     * null view is ignored, and parse errors are only printed.
     */
    public static void htmlView(TextView dTxt, String desc) {
        if(dTxt!=null){
            try {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                    dTxt.setText(Html.fromHtml(desc,Html.FROM_HTML_MODE_LEGACY));
                else
                    dTxt.setText(Html.fromHtml(desc));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the TextView overload; it is chosen when the argument's static type is
     * AppCompatTextView.
     */
    public static void htmlView(AppCompatTextView dTxt, String desc) {
        if(dTxt!=null){
            try {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                    dTxt.setText(Html.fromHtml(desc,Html.FROM_HTML_MODE_LEGACY));
                else
                    dTxt.setText(Html.fromHtml(desc));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
