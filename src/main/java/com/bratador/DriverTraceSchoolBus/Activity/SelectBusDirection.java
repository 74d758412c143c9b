/*
 * Main driver screen after login: a navigation drawer whose items swap fragments into the nav host
 * container, plus a chain of startup checks. onCreate fills the drawer header from
 * PreferenceHelper and, when no trip is running, clears waiting, boarding and heartbeat tables and
 * asks the server for DND details; the reply sets a preference that checkDNDActive reads to offer
 * the SOS call. Each onResume starts the permission flow: checkUserPerUpdates, then
 * RequestPermissionHandler, then onSuccess, then checkOtherPermissions, which checks clock drift,
 * power mode and app updates and finally caches the last location. The result launchers and
 * onActivityResult loop back into checkOtherPermissions, so these checks repeat until their
 * conditions hold. The logout and DND requests go through HttpRequester and come back to
 * onTaskCompleted or onError, keyed by service code.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;
import com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips.CompletedTrips;
import com.bratador.DriverTraceSchoolBus.Activity.ui.Pending.PendingTripDataFragment;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.HomeFragment;
import com.bratador.DriverTraceSchoolBus.Activity.ui.tools.SettingFragment;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.HeartBeatHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AppConfigChangedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.CheckDNDActivateListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ShowInvoiceSlipListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.TimeCorrectionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.TimeCorrectionManager;
import com.bratador.DriverTraceSchoolBus.Managers.AppConfigChangedManager;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Networking.CustomVolleyRequestQueue;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppUpdate;
import com.bratador.DriverTraceSchoolBus.Utils.BatteryStatus;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.CircularNetworkImageView;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.DozandPowerModeUtil;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectBusDirection extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener, AppConfigChangedListener, ShowInvoiceSlipListener, TimeCorrectionListener,
        EventModeInterface, RequestPermissionListener, CheckDNDActivateListener, View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set in onCreate; openFragment and performBackPressed rely on it, so neither may run before
     * onCreate.
     */
    FragmentManager fragmentManager;
    NavController navController;
    private AppBarConfiguration mAppBarConfiguration;
    private DrawerLayout drawer;
    /**
     * One progress dialog shared by every flow here; showPro reuses it while it is showing, and
     * failedToSyncTrip hides it.
     */
    private ProgressDialog progressDialog;
    private PreferenceHelper pref;
    AppCompatTextView driverVaccineStatusTv;
    NavigationView navigationView;
    /**
     * Tags given to fragments by openFragment; performBackPressed looks a fragment up by TAG_HOME
     * to decide whether back exits the app.
     */
    private static final String TAG_HOME = "Home";
    private static final String TAG_SETTINGS = "Settings";
    private static final String TAG_PENDING_TRIPS = "PendingTrips";
    private static final String TAG_COMPLETED_TRIPS = "TripRoute";
    /**
     * Clock-correction dialog, built once in checkOtherPermissions and shown again on later calls
     * instead of being rebuilt.
     */
    private AlertDialog dialog;
    /**
     * Passed to DozandPowerModeUtil.setPowerModePermission; whatever the result code,
     * checkOtherPermissions runs again so the remaining checks continue after the user returns. It
     * is registered at field initialisation because the Activity Result API requires registration
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> powerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                LogUtil.getLogUtil().infoLogvalue(TAG, result.getResultCode() + "");
                checkOtherPermissions();
            });
    /**
     * Used by onSuccess to open app settings; only a non-OK result shows the toast and reruns the
     * checks, while an OK result does nothing further here.
     */
    ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                LogUtil.getLogUtil().infoLogvalue(TAG, result.getResultCode() + "");
                if (result.getResultCode() != Activity.RESULT_OK) {
                    Commonutils.showToast("Failed to allow all permission", getApplicationContext());
                    checkOtherPermissions();
                }
            }
    );

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutResourceId() {
        // BaseActivity asks for this layout id; the toolbar, drawer, navigation view and nav host
        // looked up in onCreate must all exist in it.
        return R.layout.activity_main_operation_selection;
    }

    @Override
    public void backPressed() {
        performBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No setContentView appears here, so the findViewById calls below depend on the layout
        // having been set by the superclass call.
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Registration makes onLanguageChanged reach this activity, which then restarts itself.
        AppConfigChangedManager.getAppConfigChangedManager().addAppConfigChangeListener(SelectBusDirection.this);
        fragmentManager = getSupportFragmentManager();
        pref = PreferenceHelper.getInstance();
        pref.updateDeviceDataStatus();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // Header view 0 holds the name, phone, vaccine badge and photo; the version label is
        // looked up on the navigation view itself.
        View headerView = navigationView.getHeaderView(0);
        TextView driver_name = headerView.findViewById(R.id.driver_name);
        TextView driver_phone = headerView.findViewById(R.id.driver_phone);
        driverVaccineStatusTv = headerView.findViewById(R.id.driver_vaccine_status);
        CircularNetworkImageView driver_image = headerView.findViewById(R.id.driver_image);
        TextView app_version = navigationView.findViewById(R.id.app_version);
        String driverName = pref.getDriverName();
        String driverPhone = pref.getDriverPhone();
        String driverImage = pref.getDriverImage();
        app_version.setText(String.format("Version: %s", "1.2.717"));
        // Invalid or missing preference values leave the layout's default text in place.
        if (Commonutils.isValidString(driverName))
            driver_name.setText(driverName);

        if (Commonutils.isValidString(driverPhone))
            driver_phone.setText(driverPhone);

        // The photo comes through the shared Volley ImageLoader, with ic_driver as both
        // placeholder and error image; setImageUrl binds the view to that URL.
        if (Commonutils.isValidString(driverImage)) {
            CustomVolleyRequestQueue customVolleyRequestQueue = CustomVolleyRequestQueue.getInstance(getApplicationContext());
            ImageLoader imageLoader = customVolleyRequestQueue.getImageLoader();
            imageLoader.get(driverImage, ImageLoader.getImageListener(driver_image,
                    R.drawable.ic_driver, R.drawable.ic_driver));
            driver_image.setImageUrl(driverImage, imageLoader);
        } else {
            driver_image.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_driver));
        }
        // These destinations are top-level, so the toolbar shows the drawer icon rather than an up
        // arrow on them.
        mAppBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_duties_to_do,
                R.id.pending_data, R.id.nav_tools, R.id.nav_completed, R.id.logout, R.id.plan_info)
                .setOpenableLayout(drawer)
                .build();
        // If the nav host cannot be found or cast, the exception is written to the log file and
        // the activity restarts through reload.
        try {

            NavHostFragment navHostFragment = (NavHostFragment) fragmentManager
                    .findFragmentById(R.id.nav_host_fragment_view);
            navController = navHostFragment.getNavController();
            NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
            NavigationUI.setupWithNavController(navigationView, navController);
            // Setting this listener after setupWithNavController replaces NavigationUI's own, so
            // menu taps go through onNavigationItemSelected and manual fragment transactions, not
            // the NavController.
            navigationView.setNavigationItemSelectedListener(this);
            // Overrides the toolbar's navigation click so onClick runs, refreshing the vaccine
            // badge before opening the drawer.
            toolbar.setNavigationOnClickListener(this);
            setVaccinationStatus();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            reload();
        }

        // Local trip tables are wiped only when no trip is running, so a restart during a trip
        // keeps its data.
        if (!pref.isTripRunning()) {
            DriverWaitingHelper.getInstance().deletWeating();
            AllBoardingHelper.getInstance().deleteAllBoardData();
            // The extra is copied into preferences once and then removed, because reload restarts
            // with this same intent and would otherwise apply it again.
            Boolean notification = getIntent().getBooleanExtra("FROM_NOTIFICATION",false);
            if (Boolean.TRUE.equals(notification)){
                getIntent().removeExtra("FROM_NOTIFICATION");
                pref.setFromNotification(notification);
            }
            BatteryStatus.batteryLavel(this);
            HeartBeatHelper.getInstance().deleteHeartbeat();
            // Asynchronous; the reply is handled in onTaskCompleted under
            // DRIVER_DND_DETAILS_BY_ID.
            getDNDDetailsById();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar navigation button uses this listener, so each tap re-reads the vaccine
        // status from preferences.
        setVaccinationStatus();
        drawer.openDrawer(Gravity.START);

    }

    /**
     * Rules: a negative status hides the badge; 0 shows the not-vaccinated style; a positive value
     * takes its drawable, text and colour from the triple returned by
     * Commonutils.getVaccineStatus. For example, 0 gives the white rounded background with
     * not_vaccinated_color, and 2 uses whatever that triple holds for 2.
     */
    private void setVaccinationStatus() {
        Integer vaccineStatus = pref.getVaccineStatus();
        Log.d(TAG, "VaccineStatus: "+vaccineStatus);

        if (vaccineStatus >= 0) {
            driverVaccineStatusTv.setVisibility(View.VISIBLE);

            if (vaccineStatus > 0) {
                Triple<Drawable, String, Integer> vaccineStatusInfo = Commonutils.getVaccineStatus(vaccineStatus);
                driverVaccineStatusTv.setText(vaccineStatusInfo.component2());
                driverVaccineStatusTv.setBackgroundDrawable(vaccineStatusInfo.component1());
                driverVaccineStatusTv.setTextColor(vaccineStatusInfo.component3());
                Commonutils.setTextViewDrawableColor(driverVaccineStatusTv, vaccineStatusInfo.component3());
            } else {
                driverVaccineStatusTv.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_white));
                int not_vaccinated_color = getResources().getColor(R.color.not_vaccinated_color);
                driverVaccineStatusTv.setText(AppController.getContext().getString(R.string.not_vaccinated));
                driverVaccineStatusTv.setTextColor(not_vaccinated_color);
                Commonutils.setTextViewDrawableColor(driverVaccineStatusTv, not_vaccinated_color);
                // The static flag is cleared before the snackbar shows, so later calls, such as
                // each toolbar tap, do not show it again.
                if (AppController.isRequiredToShowVaccineAlert) {
                    AppController.isRequiredToShowVaccineAlert = false;
                    Commonutils.showSnackBarMsg(drawer,
                            getString(R.string.please_update_your_vaccine_satus), getString(R.string.ok));
                }
            }
            // Both visible states share this click, which closes the drawer and opens the status
            // update screen.
            driverVaccineStatusTv.setOnClickListener(view -> {
                closeDrawer();
                startActivity(new Intent(getApplicationContext(), UpdateVaccinationStatusActivity.class));
            });
        } else {
            driverVaccineStatusTv.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the activity with its own intent; overridePendingTransition around finish and
     * startActivity, plus the no-animation flag, suppress the transition.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp opens the drawer on top-level destinations, otherwise pops the nav graph;
        // super handles the case where neither applies.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: the time-correction listener and the broadcast service run only while
        // this screen is in the foreground.
        TimeCorrectionManager.getInstance().unregisterTimeCorrectionListener();
        BroadcastControlerUtil.getBroadcastControlerService().onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered before checkUserPerUpdates, so DND and time-correction
        // callbacks can already reach this activity while the permission flow runs.
        TimeCorrectionManager.getInstance().registerTimeCorrectionListener(this);
        LocationUtils.getLocationUtils().setCurrentLocation();
        BroadcastControlerUtil.getBroadcastControlerService().onCreate();
        AppController.getInstance().registerEventModeInterface(this);
        AppController.getInstance().registerCheckDNDActivateListener(SelectBusDirection.this);
        // Runs on every resume, so returning from settings or another screen repeats the
        // permission, clock and update checks.
        checkUserPerUpdates();
    }

    @Override
    public void showProgress(String tripId) {
        // The callback may arrive off the UI thread, so the dialog work is posted to it. The
        // dialog appears only for adhoc plan type "4" while not on hold/resume; for example, type
        // "4" with hold false shows it, while any other type shows nothing.
        runOnUiThread(() -> {
            String adhoc_plan_type = pref.getAdhocPlantype();
            Boolean adhoc_hold_resume = pref.getAdhoc_hold_Resume();
            if (adhoc_plan_type != null && adhoc_plan_type.equalsIgnoreCase("4") && !adhoc_hold_resume) {
                showPro(getString(R.string.please_wait_sending_trip_details_for_invoice), true);
            }
        });
    }

    /**
     * If a dialog is already showing, only its message changes, so consecutive callers share one
     * dialog; otherwise a new dialog from Commonutils replaces the field. Exceptions are written
     * to the log file rather than thrown.
     */
    private void showPro(String message, boolean isCancelable) {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.setMessage(message);
            else
                progressDialog = Commonutils.getProgressDialog(SelectBusDirection.this, message, isCancelable);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    @Override
    public void failedToSyncTrip(String tripId) {
        // Also used as the general hide-progress helper by onDestroy, the logout reply, request
        // errors and hideFetchingTimeProgress.
        runOnUiThread(() -> Commonutils.progressDialogHide(progressDialog));
    }

    @Override
    public void hideProgress(String tripId) {
        runOnUiThread(() -> Commonutils.progressDialogHide(progressDialog));
    }

    /**
     * Order matters: with the clock out of range, only the time dialog is shown and every later
     * check waits. Once the clock is within range, the dialog is dismissed, then the power mode
     * and update checks run, then the location is cached. Example: a difference of -2,000,000 ms
     * has an absolute value above 1,800,000, so the dialog shows; 600,000 ms passes through.
     */
    private void checkOtherPermissions() {
        // device clock is off by more than 30 minutes
        if (Math.abs(pref.getTimeDifference()) > 1800000L) {
            if (dialog == null) {
                dialog = DialogUtils.getDialogUtils().showAlertDialog2(SelectBusDirection.this,
                        getString(R.string.set_correct_time),
                        getString(R.string.your_device_time_is_incorrect),
                        getString(R.string.set_time), null, null,
                        new AlertDialogClickListener() {
                            @Override
                            public void onClickPositive() {
                                // Request code 0 is matched in onActivityResult, which reruns this
                                // method after the user returns from the date settings screen.
                                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                                dialog.dismiss();
                                dialog.cancel();
                            }

                            @Override
                            public void onClickNegative() {
                            }

                            @Override
                            public void onClickNeutral() {
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, false);
            }

            if (dialog != null) {
                dialog.show();
            }
        } else {
            // Closes a dialog left open from an earlier call once the clock has been corrected.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog.cancel();
            }
            // The update checks run only when the first Commonutils check passes and
            // setPowerModePermission returns false; any result delivered to powerLauncher reruns
            // this method.
            if (Commonutils.checkIsRequiredArogyaSetu(SelectBusDirection.this)
                    && !DozandPowerModeUtil.setPowerModePermission(SelectBusDirection.this, powerLauncher)) {
                LogUtil.getLogUtil().infoLogvalue(TAG, "checkForAppUpdate");
                AppUpdate.getAppUpdate().checkForAppUpdate(SelectBusDirection.this, drawer);
                AppUpdate.getAppUpdate().checkNewAppVersionState(SelectBusDirection.this, drawer);
            }
            // The last location is cached only with location permission granted and location
            // services on; otherwise this step is skipped silently.
            if (new RequestPermissionHandler().isLocationPermissionGranted(this))
                if (LocationUtils.isLocationEnabled(SelectBusDirection.this)) {
                    validateLastLocation();
                }
        }
    }

    /**
     * A stored invoice response takes priority: the invoice screen opens and the permission
     * request is skipped for this resume. Otherwise the activity registers for onSuccess before
     * asking for storage and location permissions.
     */
    private void checkUserPerUpdates() {
        if (Commonutils.isValidString(pref.getInvoiceResponse())) {
            startActivity(new Intent(AppController.getContext(), InvoiceViewActivity.class));
        } else {
            AppController.getInstance().registerRequestPermissionListener(SelectBusDirection.this);
            new RequestPermissionHandler().requestStorageAndLocationPermissions(SelectBusDirection.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides any progress dialog still showing and stops the AppUpdate install-state listener.
        super.onDestroy();
        failedToSyncTrip(null);
        AppUpdate.getAppUpdate().unregisterInstallStateUpdListener();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        closeDrawer();
        switch (item.getItemId()) {
            case R.id.nav_duties_to_do:
                gotoHome();
                break;
            case R.id.pending_data:
                goToPendingTrips();
                break;
            case R.id.nav_tools:
                goToSetting();
                break;
            case R.id.nav_completed:
                goToCompletedTrips();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.sosActivation:
                activateSOS();
                break;
            case R.id.help_desk:
                gotoHelpDesk();
                break;
            case R.id.about_us:
                gotoAboutUs();
                break;
        }
        closeDrawer();
        return false;
    }

    /**
     * The open check makes the repeated calls in onNavigationItemSelected harmless.
     */
    private void closeDrawer() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    private void gotoAboutUs() {
        startActivity(new Intent(SelectBusDirection.this, AboutUsActivity.class));
    }

    private void gotoHelpDesk() {
        startActivity(new Intent(SelectBusDirection.this, HelpDeskActivity.class));
    }

    /**
     * Confirmation step: Yes continues to performSOSNumberActivate; No only dismisses the dialog.
     */
    private void activateSOS() {
        new AlertDialog.Builder(SelectBusDirection.this)
                .setTitle(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.activate_sos)))
                .setMessage(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.sos_activation_message)))
                .setPositiveButton(SelectBusDirection.this.getResources().getString(R.string.yes),
                        (dialog, which) -> performSOSNumberActivate())
                .setNegativeButton(SelectBusDirection.this.getResources().getString(R.string.no),
                        (dialog, which) -> {
                        })
                .show();
    }

    /**
     * On API 23 and above CALL_PHONE is a runtime permission: when it is missing, request code 9
     * is used and onRequestPermissionsResult places the call after a grant. Below 23 the
     * permission comes with install, so the call goes straight through. The lint suppression
     * covers this branch-based check.
     */
    @SuppressLint("MissingPermission")
    private void performSOSNumberActivate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(SelectBusDirection.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Commonutils.actionTripCall(SelectBusDirection.this, "01234567890");
            } else {
                ActivityCompat.requestPermissions(SelectBusDirection.this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            Commonutils.actionTripCall(SelectBusDirection.this, "01234567890");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions1, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions1, grantResults);
        if (requestCode == 9) {
            if (grantResults.length > 0) {
                boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    Commonutils.actionTripCall(SelectBusDirection.this, "01234567890");
                } else {
                    Commonutils.showToast(SelectBusDirection.this, "You don't assign permission.");
                }

            }
        } else {
            new RequestPermissionHandler().onRequestPermissionsResult(SelectBusDirection.this, requestCode, permissions1, grantResults);
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String[] permissions, int requestCode) {
        BroadcastControlerUtil.getBroadcastControlerService().checkLocationPermission();
        if (!isSuccess) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SelectBusDirection.this);
            builder.setMessage(getString(R.string.all_permissions_are_required_for_app));
            builder.setTitle(getString(R.string.permissions_required));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.ok),
                    (dialog, which) -> {
                        new RequestPermissionHandler().requestAppSettingsPermission(SelectBusDirection.this, permissionLauncher);
                        dialog.dismiss();
                    });
            builder.show();
        } else {
            AppController.getInstance().unregisterRequestPermissionListener();
            checkOtherPermissions();
        }
    }

    /**
     * Trips still waiting to sync block logout: the dialog offers Sync, which opens the pending
     * trips screen, instead of logging out. A null or empty list counts as nothing pending and
     * leads to a plain confirmation that calls sendDriverLogout.
     */
    public void logout() {
        ArrayList<TripData> tripData = DataSyncManager.getDataSyncManager().getPendingTripSummary();
        if (tripData != null && tripData.size() > 0) {
            new AlertDialog.Builder(SelectBusDirection.this)
                    .setTitle(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.logout)))
                    .setMessage(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.pending_sync_message)))
                    .setPositiveButton(SelectBusDirection.this.getResources().getString(R.string.sync_data), (dialog, which) -> goToPendingTrips())
                    .setNegativeButton(SelectBusDirection.this.getResources().getString(R.string.no), (dialog, which) -> {
                    })
                    .show();
        } else {
            new AlertDialog.Builder(SelectBusDirection.this)
                    .setTitle(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.logout)))
                    .setMessage(Objects.requireNonNull(SelectBusDirection.this.getResources().getString(R.string.logout_massege)))
                    .setPositiveButton(SelectBusDirection.this.getResources().getString(R.string.yes), (dialog, which) -> sendDriverLogout())
                    .setNegativeButton(SelectBusDirection.this.getResources().getString(R.string.no), (dialog, which) -> {
                    })
                    .show();
        }
    }

    private void goToSetting() {
        openFragment(new SettingFragment(), TAG_SETTINGS);
    }

    private void goToPendingTrips() {
        openFragment(new PendingTripDataFragment(), TAG_PENDING_TRIPS);
    }

    private void gotoHome() {
        openFragment(new HomeFragment(), TAG_HOME);
    }

    private void goToCompletedTrips() {
        openFragment(new CompletedTrips(), TAG_COMPLETED_TRIPS);
    }

    /**
     * Does nothing when there is no action bar.
     */
    public void updateTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment) {
            setTitle("Setting");

        }
    }

    /**
     * A fragment found under TAG_HOME makes back exit the app. Otherwise one back stack entry is
     * popped if any exist, and with an empty stack the app exits.
     */
    private void performBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        if (fragment != null && (TAG_HOME.equalsIgnoreCase(fragment.getTag()) || fragment.getClass().getName().equalsIgnoreCase(HomeFragment.class.getName()))) {
            Commonutils.exitApp(this);
        } else if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            Commonutils.exitApp(this);
        }
    }

    /**
     * Replaces the nav host's content directly, bypassing the NavController. Each call adds one
     * unnamed back stack entry, which performBackPressed pops; commit is asynchronous.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.nav_host_fragment_view, fragment, tag);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * With a null username nothing happens and no dialog appears. Otherwise a non-cancelable
     * progress dialog stays up until onTaskCompleted or onError handles LOGOUT. The username is
     * sent as DeviceNumber alongside the IMEI.
     */
    private void sendDriverLogout() {
        String driver = pref.getUsername();
        String imei = Commonutils.getIMEI();
        if (driver != null) {
            showPro(getString(R.string.logging_out_device), false);
            HashMap<String, String> params = new HashMap<>();
            params.put("url", "DriverLogOut");
            params.put("IMEI", imei);
            params.put("DeviceNumber", driver);
            // 48: logout request
            new HttpRequester(SelectBusDirection.this, Const.POST, params, Const.ServiceCode.LOGOUT, SelectBusDirection.this);
        }
    }

    /**
     * The device id from preferences is appended to the request path; the JSON reply sets the SOS
     * flag in onTaskCompleted.
     */
    public void getDNDDetailsById() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "DriverDNDDetailsById/" + pref.getDeviceId());
        // 64: DND details request
        new HttpRequester(SelectBusDirection.this, Const.GET, params, Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID, SelectBusDirection.this);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        switch (serviceCode) {
            case Const.ServiceCode.LOGOUT:
                failedToSyncTrip(null);
                try {
                    // Success true and false both clear preferences and go to login; only true
                    // also resets the sync time and shows the server message. A malformed body or
                    // a missing Message or Success key throws JSONException, so the driver stays
                    // logged in and sees a retry toast.
                    JSONObject jsonObject = new JSONObject(response);
                    final String message = jsonObject.getString("Message");
                    final boolean status = jsonObject.getBoolean("Success");
                    if (status) {
                        pref.clearAllPreferences();
                        DriverInfoPreferences.getInstance().resetSyncTime();
                        Commonutils.showToast(SelectBusDirection.this, message);
                        login();
                    } else {
                        pref.clearAllPreferences();
                        login();
                    }
                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                    Commonutils.showToast(SelectBusDirection.this, "Failed to logout, please try again.");
                }
                break;
            case Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID:
                try {
                    // optJSONObject gives null when res_Obj is absent, which falls into the else
                    // branch. Example: {"res_Obj":{"IsActionRequired":true,"ActionMessage":"m"}}
                    // sets the flag true and stores "m"; any other shape sets it false.
                    JSONObject resObj = new JSONObject(response).optJSONObject("res_Obj");
                    if (resObj != null && Commonutils.isValidJsonObjectKey(resObj, "IsActionRequired")
                            && resObj.optBoolean("IsActionRequired")) {
                        pref.setRequiredToAcivateSOS(true);
                        pref.setDNDMessage(resObj.optString("ActionMessage"));
                    } else {
                        pref.setRequiredToAcivateSOS(false);
                    }
                    // Notifies the registered CheckDNDActivateListener, which is this activity
                    // after onResume, so checkDNDActive can act on the new flag.
                    AppController.getInstance().updateCheckDNDActivateListener();
                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
                break;
        }
    }

    private void login() {
        // The clear-task flags remove this screen from the task, so back from the login screen
        // cannot return to it.
        Intent loginIntent = new Intent(SelectBusDirection.this, DriverLogin.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        switch (servicecode) {
            case Const.ServiceCode.LOGOUT:
            case Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID:
                failedToSyncTrip(null);
                ShowVolleyError.getInstance().showErrorToast(error);
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        String lang;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            LanguagePreferences manger = LanguagePreferences.getInstance();
            lang = manger.getLangType();
            if (lang != null) {
                super.attachBaseContext(Commonutils.wrap(base, lang));
            } else {
                super.attachBaseContext(base);
            }
        } else {
            super.attachBaseContext(base);
        }
        Configuration config = base.getResources().getConfiguration();
        applyOverrideConfiguration(config);
    }

    @Override
    public void onLanguageChanged() {
        startActivity(new Intent(this, SelectBusDirection.class));
        finish();
    }

    @Override
    public void showInvoiceScreen(String invoiceInfo, String userEventMapId) {
    }

    @Override
    public void onTimeDiffCalculation() {

    }

    @Override
    public void showFetchingTimeProgress() {
        showPro(getString(R.string.please_wait), true);
    }

    @Override
    public void hideFetchingTimeProgress() {
        failedToSyncTrip(null);
    }

    @SuppressLint("MissingPermission")
    private void validateLastLocation() {
        if (new RequestPermissionHandler().isLocationPermissionGranted(this)) {
            FusedLocationProviderClient mFusedLocationPC = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationPC.getLastLocation().addOnSuccessListener(this, location -> {
                if (Commonutils.isValidLocation(location)) {
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    pref.putCurrentLat(String.valueOf(latitude));
                    pref.putCurrentLng(String.valueOf(longitude));
                    HaltManager.getHaltManager().savedLastLocation(location);
                    LogUtil.getLogUtil().infoLogvalue(TAG, "updated validateLastLocation");
                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "recall to update validateLastLocation");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == AppUpdate.REQ_CODE_VERSION_UPDATE) {
            if (resultCode != RESULT_OK) {
                AppUpdate.getAppUpdate().unregisterInstallStateUpdListener();
            }
        }
        if (requestCode == 0) {
            checkOtherPermissions();
        }
    }

    @Override
    public boolean updateEventDialog(boolean is_event_mode, Object eventDialogInfo) {
        if (is_event_mode && eventDialogInfo instanceof String) {

        }
        return false;
    }

    @Override
    public void checkDNDActive() {
        if (pref.isRequiredToAcivateSOS()) {
            DialogUtils.getDialogUtils().showSosActivateDialog(this, new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    performSOSNumberActivate();
                }

                @Override
                public void onClickNegative() {

                }
            });
        }
    }

}
