/*
 * Asks Android for runtime permissions (location, camera, notifications on API 33+) and reports
 * each outcome to AppController.getInstance().updateRequestPermissionListener(granted,
 * permissions, requestCode). The request methods feed requestPermission, which stores the
 * activity, the permission array and the static mRequestCode. When coarse location is asked for
 * and background location is missing, it shows a FragmentDisclosureLocation dialog first. That
 * dialog's callbacks, or requestPermission itself, call requestUnGrantedPermissions, and the
 * system answer must then be passed to onRequestPermissionsResult. On API 29+ a full grant also
 * needs background location, which may start a second request under code 101 before the listener
 * hears success.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Interfaces.DisclosureCommunicator;
import com.bratador.DriverTraceSchoolBus.fragments.FragmentDisclosureLocation;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestPermissionHandler {
    /**
     * Static, so every instance shares it and the latest requestPermission call overwrites it; the
     * disclosure callbacks and the second branch of onRequestPermissionsResult read it later.
     */
    private static int mRequestCode;
    /**
     * Checked first in onRequestPermissionsResult, so a caller-supplied code equal to 100 is
     * handled by the first branch.
     */
    public static int mRequestAllCode = 100;
    public static final int DIALER_REQUEST_CODE = 125;
    /**
     * Request code passed to startActivityForResult when the app settings screen is opened.
     */
    private static final int REQUEST_PERMISSION_SETTING = 156;
    /**
     * Kept so the disclosure dialog callbacks, which run later, can request the same set that was
     * passed to requestPermission.
     */
    public String[] permissionsList;
    /**
     * Activity used by requestUnGrantedPermissions and checkBackGroundLocationPermission; it must
     * be set by requestPermission, onRequestPermissionsResult or isLocationPermissionGranted
     * before those run.
     */
    private FragmentActivity mActivity;
    /**
     * Code for the follow-up background location request; its results take the third branch of
     * onRequestPermissionsResult, which reports success without further checks.
     */
    private int backgroundLocationRequestCode = 101;
    /**
     * Chosen once at class load by the static block below.
     */
    public static String[] cameraGalleryPerm;
    String simpleName = "";
    /**
     * Kept so a dialog that is already showing is not shown again and can be closed by
     * disclosureLocationDismiss.
     */
    FragmentDisclosureLocation fragmentDisclosureLocation;

    private final static String[] netWorkSyncPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_SYNC_SETTINGS};
    /**
     * Seven permissions used by requestLocationPermissions, requestStorageAndLocationPermissions
     * and isLocNetPermGranted.
     */
    private final String[] netWorklocationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET};
    static {

        // Above API 28 only CAMERA is listed; at API 28 and below the external storage read and
        // write permissions are added.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.P)
            cameraGalleryPerm = new String[]{Manifest.permission.CAMERA};
        else cameraGalleryPerm = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Checks against the application context, so no activity is needed.
     */
    public static boolean isCameraPermissionGranted() {
        return isPermissionGranted(AppController.getContext(), Manifest.permission.CAMERA);
    }

    public void requestLocationPermissions(FragmentActivity activity) {
        simpleName = activity.getClass().getSimpleName();
        // Arrays.asList(...).toArray makes a new array, so requestPermission keeps a copy rather
        // than the field itself.
        requestPermission(activity, Arrays.asList(netWorklocationPermissions).toArray(new String[0]), mRequestAllCode);
    }

    public void requestStorageAndLocationPermissions(FragmentActivity activity) {
        simpleName = activity.getClass().getSimpleName();
        List<String> netWorkPermissionList = Arrays.asList(netWorklocationPermissions);
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add would
        // throw.
        List<String> list = new ArrayList<>(netWorkPermissionList);
        list.add(Manifest.permission.CAMERA);
        // POST_NOTIFICATIONS exists from API 33, so on API 33+ nine permissions are requested and
        // eight on earlier levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        requestPermission(activity, list.toArray(new String[0]), mRequestAllCode);
    }

    public void requestCameraPermissions(FragmentActivity activity, int requestCode) {
        simpleName = activity.getClass().getSimpleName();
        requestPermission(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    /**
     * Entry point for every request; the result reaches the listener either right away (old API,
     * or nothing missing) or later through onRequestPermissionsResult.
     */
    public void requestPermission(FragmentActivity activity, String[] permissions, int requestCode) {
        this.mActivity = activity;
        mRequestCode = requestCode;
        // Below API 23 permissions are granted at install, so success is reported at once and
        // nothing is stored.
        if (!needRequestRuntimePermissions()) {
            AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            return;
        }
        permissionsList = permissions;
        // Background location is checked alone here, so a request without coarse location, such as
        // camera only, goes straight to the system dialog.
        if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION) && !isBackGroundLocationPermissionGranted()) {
            // If the dialog is already showing nothing new is shown, but permissionsList and
            // mRequestCode were already replaced, so its callbacks will request the newest set.
            if (fragmentDisclosureLocation == null || fragmentDisclosureLocation.getDialog() == null || !fragmentDisclosureLocation.getDialog().isShowing()) {
                // Both callbacks do the same thing: request whatever in the stored list is still
                // missing under the stored code.
                fragmentDisclosureLocation = FragmentDisclosureLocation.getInstance(new DisclosureCommunicator() {
                    @Override
                    public void requestBackgroundLocation() {
                    if (permissionsList != null && mRequestCode != 0)
                        requestUnGrantedPermissions(permissionsList, mRequestCode);
                    }

                    @Override
                    public void requestAllpermission() {
                        if (permissionsList != null && mRequestCode != 0)
                            requestUnGrantedPermissions(permissionsList, mRequestCode);
                    }


                });
                // Back press and outside touches will not close it, so the user must use one of
                // its own actions.
                fragmentDisclosureLocation.setCancelable(false);
                // If show throws, the trace is printed and no request or listener call follows.
                try {
                    fragmentDisclosureLocation.show(mActivity.getSupportFragmentManager(), "service_info");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            requestUnGrantedPermissions(permissions, requestCode);
        }

    }

    private boolean needRequestRuntimePermissions() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Requests only what is missing; if nothing is missing it reports success with the full list
     * passed in, not an empty one.
     */
    private void requestUnGrantedPermissions(String[] permissions, int requestCode) {
        // findUnGrantedPermissions keeps coarse location in the result while background location
        // is missing, so on API 29+ coarse can be requested again even when held.
        String[] unGrantedPermissions = findUnGrantedPermissions(permissions).second;
        if (unGrantedPermissions.length == 0) {
            AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
            return;
        }
        ActivityCompat.requestPermissions(mActivity, unGrantedPermissions, requestCode);

    }

    /**
     * Uses the application context, unlike the static overload, which takes any context.
     */
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppController.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Compares against PERMISSION_DENIED directly, so it is not just the negation of
     * isPermissionGranted for the same context.
     */
    public boolean isPermissionDenied(FragmentActivity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * True only when none of the seven location and network permissions is missing, with coarse
     * counted as missing while background location is not granted.
     */
    public boolean isLocNetPermGranted() {
        return findUnGrantedPermissions(netWorklocationPermissions).second.length == 0;
    }

    /**
     * The Boolean part of the pair is always false, so callers use only the second part. Example
     * on API 29 with fine and coarse held, camera and background not held: input {FINE, COARSE,
     * CAMERA} gives {COARSE, CAMERA}.
     */
    public Pair<Boolean, String[]> findUnGrantedPermissions(String[] permissions) {
        List<String> unGrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                unGrantedPermissions.add(permission);
            } else {
                // coarse location still counts as missing while background location is not granted
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_COARSE_LOCATION) && !isBackGroundLocationPermissionGranted().equals(true)) {
                    unGrantedPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }
        }
        return new Pair<>(false, unGrantedPermissions.toArray(new String[0]));
    }

    /**
     * Must be called from the activity's permission result callback. Codes are checked in the
     * order 100, mRequestCode, 101. Any single denial, or an empty result array as when the
     * request is interrupted, reports false with the returned permission names.
     */
    public void onRequestPermissionsResult(FragmentActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        mActivity = activity;
        if (requestCode == mRequestAllCode) {
            if (grantResults.length > 0) {
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
                        return;
                    }
                }
                // On API 29+ a full foreground grant is not yet success:
                // checkBackGroundLocationPermission either confirms background location or starts
                // the code 101 request and returns false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (checkBackGroundLocationPermission(mActivity)) {
                        AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
                    } else {
                        // No listener call on this path; the answer comes later through the code
                        // 101 branch.
                        Log.d("Permission", "Required to trace background location");
                    }

                } else {
                    AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
                }
            } else {
                AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
            }
        } else if (requestCode == mRequestCode) {
            if (grantResults.length > 0) {
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
                        return;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (checkBackGroundLocationPermission(mActivity)) {
                        AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
                    }else {
                        Log.d("Permission", "Required to trace background location");
                    }
                } else {
                    AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);
                }
            } else {
                AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
            }
        } else if (requestCode == backgroundLocationRequestCode) {
            if (grantResults.length > 0) {
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
                        return;
                    }
                }
                AppController.getInstance().updateRequestPermissionListener(true, permissions, requestCode);

            } else {
                AppController.getInstance().updateRequestPermissionListener(false, permissions, requestCode);
            }
        }
    }

    /**
     * Returns true only when coarse and background location are both granted; in every other case
     * it starts the code 101 request and returns false. ACCESS_BACKGROUND_LOCATION is checked with
     * no API level test, and the shown callers use it only on API 29+.
     */
    public boolean checkBackGroundLocationPermission(FragmentActivity activity) {

        boolean isCoarseLocationGranted = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (isCoarseLocationGranted) {

                boolean permissionGranted = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    return true;
                }

                requestForBackgroundLocation(activity);

            } else{
                requestForBackgroundLocation(activity);
            }

        return false;
    }

    /**
     * With coarse held, API 30+ asks only for background, while lower levels also send coarse.
     * Without coarse, both are asked together.
     */
    private void requestForBackgroundLocation(FragmentActivity activity) {
        if (this.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // R is API 30; below that, coarse is sent again with the background permission.
            ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION} :
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, this.backgroundLocationRequestCode);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, this.backgroundLocationRequestCode);
        }
    }

    /**
     * Also sets mActivity, so a later requestUnGrantedPermissions uses this activity. Both fine
     * and coarse must be held.
     */
    public boolean isLocationPermissionGranted(FragmentActivity activity) {
        this.mActivity = activity;
        if (!needRequestRuntimePermissions()) {
            return true;
        }
        return isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    /**
     * Returns a boxed Boolean that callers unbox. ACCESS_BACKGROUND_LOCATION exists only from API
     * 29, so lower levels report true.
     */
    public Boolean isBackGroundLocationPermissionGranted() {
        if (!needRequestRuntimePermissions()) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return true;
    }

    /**
     * && binds tighter than ?:, so this reads (isGranted && API 29+) ? background : isGranted.
     * Example: fine and coarse held on API 29 returns the background result; the same on API 28
     * returns true; fine missing returns false.
     */
    public boolean isCoarseBackgroundPermissionGranted(Context context) {
        if (!needRequestRuntimePermissions()) return true;

        boolean isGranted = isPermissionGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                isPermissionGranted(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) : isGranted;
    }

    public boolean isLocationPermissionGranted(Context context) {
        if (!needRequestRuntimePermissions()) return true;
        return isPermissionGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Below API 23 the camera permission is granted at install, so true is returned.
     */
    public boolean isMediaImageCameraPermGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isPermissionGranted(Manifest.permission.CAMERA);
        } else {
            return true;
        }


    }

    /**
     * A dialog that cannot be cancelled, whose only button opens this app's settings page.
     */
    public void allPermReqToGrant(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.all_permissions_are_required_for_app));
        builder.setTitle(activity.getString(R.string.permissions_required));
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> {
            // Settings are opened before the dialog is dismissed, using the activity captured by
            // the lambda.
            requestAppSettingsPermission(activity);
            dialog.dismiss();

        });

        builder.show();
    }

    /**
     * Closes the disclosure dialog only if it exists and is showing, so it is harmless to call at
     * any time.
     */
    public void disclosureLocationDismiss() {
        if (fragmentDisclosureLocation != null && fragmentDisclosureLocation.getDialog() != null && fragmentDisclosureLocation.getDialog().isShowing()) {
            fragmentDisclosureLocation.getDialog().dismiss();
        }
    }

    public void requestAppSettingsPermission(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The result returns to the activity's onActivityResult with code 156.
        activity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    /**
     * Same settings page, but the result goes to the given launcher's callback instead of a
     * request code.
     */
    public void requestAppSettingsPermission(FragmentActivity activity,ActivityResultLauncher<Intent> permissionLauncher) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        permissionLauncher.launch(intent);
    }

    public boolean isCallPermissionEnabled(FragmentActivity activity) {
        // Below API 23 call permission is granted at install, so the check is skipped.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
    }

}
