/*
 * Hosts the driver's main screen when no trip is being resumed. A right-side navigation drawer
 * switches between the duties, pending, completed and settings destinations of a NavController,
 * and also offers SOS, help desk, about and logout. After the views are built in onPostCreate, a
 * startup chain runs: a saved invoice response, then storage and location permissions, then the
 * device clock check, then the power-mode and app-update checks, and finally caching the last
 * known location. Logout and DND-details requests report back through onTaskCompleted and onError,
 * keyed by service code. The single progressDialog field is shown by showPro and hidden through
 * failedToSyncTrip or hideProgress.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips.CompletedTrips;
import com.bratador.DriverTraceSchoolBus.Activity.ui.Pending.PendingTripDataFragment;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.DutiesFragment;
import com.bratador.DriverTraceSchoolBus.Activity.ui.tools.SettingFragment;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.HeartBeatHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AppConfigChangedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.CheckDNDActivateListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionUIManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.ShowInvoiceSlipListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.TimeCorrectionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.TimeCorrectionManager;
import com.bratador.DriverTraceSchoolBus.Managers.AppConfigChangedManager;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppUpdate;
import com.bratador.DriverTraceSchoolBus.Utils.BatteryStatus;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.DozandPowerModeUtil;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomImageView;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so that AppController, TimeCorrectionManager,
 * AppConfigChangedManager and the permission handler can call back into this activity; onResume
 * and onPostCreate do the registration, and onPause removes the time-correction listener.
 */
public class DutiesTodoActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener, AppConfigChangedListener, ShowInvoiceSlipListener,
        TimeCorrectionListener, EventModeInterface, RequestPermissionListener,
        CheckDNDActivateListener {


    private MaterialToolbar toolbar;
    private DrawerLayout drawerLayout;
    private PreferenceHelper pref;
    private AlertDialog dialog;
    private ActionBarDrawerToggle drawerToggle;
    private ProgressDialog progressDialog;
    /**
     * Uses the runtime class name, so a subclass would log under its own name rather than this
     * one.
     */
    private final String TAG = getClass().getSimpleName();
    private RequestPermissionHandler requestPermissionHandler;
    /**
     * Kept so onSuccess can skip building a second "permissions required" dialog while one is
     * still on screen.
     */
    android.app.AlertDialog permissionDialog;
    /**
     * These tags let openFragment find and remove an earlier fragment of the same kind before it
     * adds a new one.
     */
    private static final String TAG_HOME = "Trips";
    private static final String TAG_COMPLETED_TRIPS = "Completed Trips";
    private static final String TAG_SETTINGS = "Settings";
    private static final String TAG_PENDING_TRIPS = "Pending Trips";

    NavigationView navigationView;
    private NavHostFragment navHostFragment;
    private AppBarConfiguration mAppBarConfiguration;
    AppCompatButton logout;
    NavController navController;
    AppCompatTextView driverVaccineStatusTv;

    /**
     * Passed to DozandPowerModeUtil.setPowerModePermission; whatever result code comes back, the
     * checkOtherPermissions chain runs again from the clock check.
     */
    ActivityResultLauncher<Intent> powerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                LogUtil.getLogUtil().infoLogvalue(TAG, "" + result.getResultCode());
                checkOtherPermissions();
            });

    /**
     * Shared by the vaccination-status screen and the app-settings screen opened from onSuccess;
     * RESULT_OK does nothing more, while any other code re-runs the permission and clock chain.
     */
    ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // 1020: vaccination status was updated
                if (result.getResultCode() == UpdateVaccinationStatusActivity.UPDATED_VACCHINE_STATUS_CODE){
                    // Refreshes the drawer header so the new status shows without rebuilding the
                    // activity.
                    setVaccinationStatus();
                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "" + result.getResultCode());
                    if(result.getResultCode() != RESULT_OK) {
                        checkOtherPermissions();
                    }
                }
            });

    @Override
    public void backPressed() {
        // Back handling depends on which fragment the nav host currently shows; see
        // performBackPressed.
        performBackPressed();
    }

    @Override
    protected int getLayoutResourceId() {
        // Supplied to the base class; the views in this layout are looked up later, in
        // onPostCreate, not in onCreate.
        return R.layout.driver_duties_main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceHelper.getInstance();
        pref.updateDeviceDataStatus();
        requestPermissionHandler = new RequestPermissionHandler();
        // Both conditions must hold: a running-trip flag with a blank current trip id leaves the
        // driver on this screen.
        if (pref.isTripRunning()) {
            if (Commonutils.isValidString(PreferenceHelper.getInstance().getCurrentTripId())) {
                Intent intent = new Intent(this, SplashScreen.class);
                startActivity(intent);
                // Hands over to SplashScreen and closes this screen so back does not return to it.
                finish();
            }
        }
    }

    /**
     * Fills the drawer header from saved driver data and wires navigation. It must run after
     * setToolbar, because configNavigation uses the toolbar and the support action bar.
     */
    @SuppressLint("InlinedApi")
    private void initViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigation_view);
        logout = findViewById(R.id.logoutb);
        View headerView = navigationView.getHeaderView(0);
        CustomImageView profilePhoto = headerView.findViewById(R.id.userp);
        TextView nameTextView = headerView.findViewById(R.id.user_name);
        TextView emailTextView = headerView.findViewById(R.id.user_email);
        driverVaccineStatusTv = headerView.findViewById(R.id.user_vaccine);
        // Kept so performBackPressed can inspect the child fragment the nav host currently shows.
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_duties_view);


        String name = pref.getDriverName();
        String phoneNum = pref.getDriverPhone();
        String proPic = pref.getDriverImage();
        // An empty or invalid saved name falls back to the app name.
        nameTextView.setText(Commonutils.isValidStringOrDef(name, getString(R.string.app_name)));

        if (Commonutils.isValidString(phoneNum)) {
            emailTextView.setText(phoneNum);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the header layout does not
            // shift when no phone number is saved.
            emailTextView.setVisibility(View.INVISIBLE);
        }
        // Needs drawerLayout and navigationView, which are looked up just above.
        configNavigation();

        // set profile pic
        profilePhoto.setCircleImage(true);
        profilePhoto.loadUrl(proPic);
        logout.setOnClickListener(view -> logout());
    }

    /**
     * The order matters: the toolbar must exist before initViews sets up navigation, and
     * checkUserPerUpdates comes last because the chain it starts uses drawerLayout for update
     * messages.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AppConfigChangedManager.getAppConfigChangedManager().addAppConfigChangeListener(this);
        setToolbar();
        initViews();
        initInstances();
        checkUserPerUpdates();
    }

    /**
     * Runs only when no trip is running. It clears the local waiting, boarding and heartbeat
     * records, records a notification launch, refreshes battery state and fetches DND details.
     */
    private void initInstances() {
        //noinspection ConstantConditions
        if (!pref.isTripRunning()) {
            DriverWaitingHelper.getInstance().deletWeating();
            AllBoardingHelper.getInstance().deleteAllBoardData();

            //from notification
            Boolean fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
            if (Boolean.TRUE.equals(fromNotification)) {
                // The extra is removed from the activity's own intent, so reload(), which reuses
                // getIntent(), does not apply it a second time.
                getIntent().removeExtra("FROM_NOTIFICATION");
                pref.setFromNotification(fromNotification);
            }
            BroadcastControlerUtil.sendBroadcastForBatterChanges(this);
            BatteryStatus.batteryLavel(this);
            HeartBeatHelper.getInstance().deleteHeartbeat();

            // The response is handled in the DND branch of onTaskCompleted.
            getDNDDetailsById(); //when trip not running
        }
    }

    /**
     * Links the drawer, toolbar and NavController. Any exception is printed and the remaining
     * setup steps are skipped.
     */
    void configNavigation() {
        try {
            // set navigation view
            // Set drawer layout toggle icon
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            // Listing every drawer destination as top level makes the toolbar treat each one as a
            // root, with no up arrow.
            mAppBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_duties_to_do, R.id.nav_completed, R.id.pending_data,
                    R.id.nav_tools, R.id.sosActivation, R.id.help_desk, R.id.about_us)
                    .setOpenableLayout(drawerLayout).build();

            navController = Navigation.findNavController(this, R.id.nav_host_fragment_duties_view);
            NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);

            NavigationUI.setupWithNavController(navigationView, navController);
            // Set after setupWithNavController, so onNavigationItemSelected in this class receives
            // every drawer click in place of the listener NavigationUI installed.
            navigationView.setNavigationItemSelectedListener(this);

            // The drawer opens from the END side; closeDrawer checks that same side.
            toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.END));
            drawerToggle.syncState();

            // Set after syncState, so this icon is the one left on the toolbar rather than the
            // toggle's indicator.
            toolbar.setNavigationIcon(ContextCompat.getDrawable(AppController.getContext(), R.drawable.ic_action_bar));
            toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_bar));
            toolbar.setTitle(R.string.trips);
            toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            setVaccinationStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
    }

    /**
     * Shows the vaccination state in the drawer header. A negative value hides the row; 0 shows
     * the not-vaccinated style with a one-time snackbar; any positive value takes its drawable,
     * text and colour from the Triple returned by Commonutils.getVaccineStatus. For example, -1
     * gives GONE and 0 gives the not-vaccinated text.
     */
    private void setVaccinationStatus() {
        Integer vaccineStatus = pref.getVaccineStatus();
        Log.d(TAG, "VaccineStatus: " + vaccineStatus);
        if (vaccineStatus >= 0) {
            driverVaccineStatusTv.setVisibility(View.VISIBLE);
            if (vaccineStatus > 0) {
                Triple<Drawable, String, Integer> vaccineInfo = Commonutils.getVaccineStatus(vaccineStatus);
                driverVaccineStatusTv.setText(vaccineInfo.component2());
                driverVaccineStatusTv.setBackgroundDrawable(vaccineInfo.component1());
                driverVaccineStatusTv.setTextColor(vaccineInfo.component3());
                Commonutils.setTextViewDrawableColor(driverVaccineStatusTv, vaccineInfo.component3());
            } else {
                driverVaccineStatusTv.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rounded_corner_white));
                int color = ContextCompat.getColor(getApplicationContext(), R.color.not_vaccinated_color);
                driverVaccineStatusTv.setText(AppController.getContext().getString(R.string.not_vaccinated));
                driverVaccineStatusTv.setTextColor(color);
                Commonutils.setTextViewDrawableColor(driverVaccineStatusTv, color);
                // The static flag is cleared before the snackbar is shown, so later calls to this
                // method skip it.
                if (AppController.isRequiredToShowVaccineAlert) {
                    AppController.isRequiredToShowVaccineAlert = false;
                    Commonutils.showVaccinationSnackBarMsg(drawerLayout, getString(R.string.please_update_your_vaccine_satus), getString(R.string.ok));
                }
            }

            // Opens the update screen through permissionLauncher, whose update result code
            // refreshes this header.
            driverVaccineStatusTv.setOnClickListener(view -> {
                closeDrawer();
                Intent intent = new Intent(getApplicationContext(), UpdateVaccinationStatusActivity.class);
                permissionLauncher.launch(intent);
            });
        } else driverVaccineStatusTv.setVisibility(View.GONE);
    }

    /**
     * Restarts this activity with its current intent. overridePendingTransition(0, 0) is called
     * both around finish and before start, so neither the exit nor the enter animation plays.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Undoes the time-correction and broadcast-service registrations made in onResume, and
     * dismisses any location disclosure so it does not outlive the paused screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TimeCorrectionManager.getInstance().unregisterTimeCorrectionListener();
        BroadcastControlerUtil.getBroadcastControlerService().onDestroy();
        requestPermissionHandler.disclosureLocationDismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on each resume and removed in onPause, so time corrections only reach this
        // screen while it is in the foreground.
        TimeCorrectionManager.getInstance().registerTimeCorrectionListener(this);
        BroadcastControlerUtil.getBroadcastControlerService().onCreate();
        AppController.getInstance().registerEventModeInterface(this);
        AppController.getInstance().registerCheckDNDActivateListener(this);

    }


    /**
     * Requests the driver's schedules, sending the saved username as PhoneNumber. A shared
     * progress indicator is shown only when a ride to resume exists locally without a trip id; the
     * response goes to this activity with a DirectionData processor.
     */
    public void getDriverSchedules() {
        Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getToResumeTripTripsDetails();
        if (Commonutils.isValidObject(ride) && ride.getTripId() == null) {
            SelectDirectionUIManager.getSelectDirectionUIManager().showProgress(AppController.getContext().getString(R.string.please_wait), false);
        }
        String deviceNum = PreferenceHelper.getInstance().getUsername();
        HashMap<String, String> param = new HashMap<>();
        param.put("url", "GetSchedulesForDriverV6");
        param.put("PhoneNumber", deviceNum);
        new HttpRequester(AppController.getContext(), Const.POST, param, Const.ServiceCode.GetSchedulesForDriverInHome, this, new DirectionData());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProgress(String trip_id) {
        // Runs on the UI thread because it may touch a dialog; the progress is shown only for
        // adhoc plan type "4" when the adhoc hold-resume flag is false.
        runOnUiThread(() -> {
            String planType = pref.getAdhocPlantype();
            if (planType != null) {
                if (planType.equalsIgnoreCase("4")) {
                    if (!pref.getAdhoc_hold_Resume()) {
                        showPro(getString(R.string.please_wait_sending_trip_details_for_invoice), true);
                    }
                }
            }
        });

    }

    /**
     * Reuses a dialog that is already showing by swapping its message; otherwise it creates a new
     * one. Errors are written through AFMFileWriter instead of being thrown.
     */
    private void showPro(String message, boolean isCancelable) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(message);
            } else
                progressDialog = Commonutils.getProgressDialog(DutiesTodoActivity.this, message, isCancelable);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }

    /**
     * Acts as the general "hide progress" step, and is also called from onDestroy, the response
     * handlers and hideFetchingTimeProgress.
     */
    @Override
    public void failedToSyncTrip(String tripId) {
        Commonutils.progressDialogHide(progressDialog);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void hideProgress(String trip_id) {
        Commonutils.progressDialogHide(progressDialog);
    }


    /**
     * Central gate of the startup chain. If the stored time difference is too large, it shows a
     * set-time dialog and stops there. For example, -2000000 has an absolute value above 1800000,
     * so the dialog appears, while 900000 passes. Otherwise it runs the power-mode and app-update
     * checks and then caches the last location.
     */
    private void checkOtherPermissions() {
        // device time off by more than 30 minutes
        if (Math.abs(pref.getTimeDifference()) > 1800000L) {
            // The dialog is built only once and reused on later calls.
            if (dialog == null) {
                dialog = DialogUtils.getDialogUtils().showAlertDialog2(this, getString(R.string.set_correct_time),
                        getString(R.string.your_device_time_is_incorrect), getString(R.string.set_time), null, null
                        , new AlertDialogClickListener() {
                            @Override
                            public void onClickPositive() {
                                // Request code 0 makes onActivityResult run this check again when
                                // the driver returns from date settings.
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
            // Once the clock is within range, any set-time dialog still on screen is closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog.cancel();
            }

            if (Commonutils.checkIsRequiredArogyaSetu(this)) {
                // When this returns true, the update checks are skipped for now; powerLauncher's
                // callback calls this method again.
                if (!DozandPowerModeUtil.setPowerModePermission(this, powerLauncher)) {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "checkForAppUpdate");
                    AppUpdate.getAppUpdate().checkForAppUpdate(this, drawerLayout);
                    AppUpdate.getAppUpdate().checkNewAppVersionState(this, drawerLayout);
                }
            }

            // Location is read only when the permission is granted and location services are on;
            // otherwise nothing is cached.
            if (requestPermissionHandler.isLocationPermissionGranted(this)) {
                if (LocationUtils.isLocationEnabled(this))
                    validateLastLocation();
            }
        }
    }

    /**
     * A saved invoice response sends the driver to InvoiceViewActivity and skips the permission
     * request. Otherwise the request starts, and its outcome reaches onSuccess through the
     * listener registered here.
     */
    private void checkUserPerUpdates() {
        String newJson = pref.getInvoiceResponse();
        if (Commonutils.isValidString(newJson)) {
            startActivity(new Intent(AppController.getContext(), InvoiceViewActivity.class));
        } else {
            AppController.getInstance().registerRequestPermissionListener(this);
            requestPermissionHandler.requestStorageAndLocationPermissions(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Hides any progress dialog still attached to this window and stops listening for in-app
        // update install state.
        super.onDestroy();
        failedToSyncTrip(null);
        AppUpdate.getAppUpdate().unregisterInstallStateUpdListener();
    }

    /**
     * Returns true for every item, so the tapped entry is shown as selected; SOS, help desk and
     * about open dialogs or activities instead of destinations.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        closeDrawer();
        int id = item.getItemId();

        if (id == R.id.nav_duties_to_do) {
            navigate(R.id.nav_duties_to_do, id);
        } else if (id == R.id.pending_data) {
            navigate(R.id.pending_data, id);

        } else if (id == R.id.nav_tools) {
            navigate(R.id.nav_tools, id);
        } else if (id == R.id.nav_completed) {
            navigate(R.id.nav_completed, id);
        } else if (id == R.id.sosActivation) {
            activateSOS();
        } else if (id == R.id.help_desk) {
            gotoHelpDesk();
        } else if (id == R.id.about_us) {
            gotoAboutUs();
        }

        return true;
    }

    /**
     * Callers pass the same id for both arguments. If that destination is already current, it is
     * popped inclusively before navigating, so re-selecting an item recreates it instead of
     * stacking a duplicate. For example, on nav_completed, tapping Completed pops it and then
     * opens a fresh nav_completed with a fade.
     */
    private void navigate(int nextFragmentId, int currentFragmentId) {
        if (navController.getCurrentDestination() != null) {
            if (navController.getCurrentDestination().getId() == currentFragmentId) {
                navController.popBackStack(currentFragmentId, true);
            }
        }
        navController.navigate(nextFragmentId, null,
                new NavOptions.Builder()
                        .setEnterAnim(android.R.animator.fade_in)
                        .setExitAnim(android.R.animator.fade_out)
                        .build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle must be told about configuration changes to keep its indicator in
        // step.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_duties_view);
        // At a top-level destination, navigateUp opens the drawer because of the openable layout;
        // when it does nothing, the superclass handles up.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    private void closeDrawer() {
        // Checks the END side only, matching the side the toolbar opens.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    private void gotoAboutUs() {
        startActivity(new Intent(AppController.getContext(), AboutUsActivity.class));
    }

    private void gotoHelpDesk() {
        startActivity(new Intent(AppController.getContext(), HelpDeskActivity.class));
    }

    /**
     * Asks for confirmation first; only "yes" goes on to place the SOS call.
     */
    private void activateSOS() {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.activate_sos)).setMessage(getResources().getString(R.string.sos_activation_message))
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> performSOSNumberActivate())
                .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {
                }).show();
    }

    /**
     * On API 23 and above, CALL_PHONE is a runtime permission. If it is missing, request code 9
     * routes the answer to onRequestPermissionsResult, which places the call once it is granted.
     * Below 23, the call is placed at once.
     */
    private void performSOSNumberActivate() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            } else {
                Commonutils.actionTripCall(this, "08012345678");
            }
        } else
            Commonutils.actionTripCall(this, "08012345678");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 9 is this class's own CALL_PHONE request. An empty grantResults array, as when a
        // request is interrupted, does nothing; every other code goes to RequestPermissionHandler.
        if (requestCode == 9) {
            if (grantResults.length > 0) {
                boolean callPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (callPermission) {
                    Commonutils.actionTripCall(this, "08012345678");
                } else {
                    Commonutils.showToast(this, "You don't assign permission.");
                }
            }
        } else requestPermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * RequestPermissionListener callback. On failure, it shows a non-cancelable dialog whose OK
     * opens app settings through permissionLauncher; a non-OK return then restarts the clock and
     * permission chain. On success, it unregisters the listener and continues with
     * checkOtherPermissions.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onSuccess(boolean isSuccess, String[] permissions, int requestCode) {
        if (!isSuccess) {
            // Skips building a new dialog while one is already showing, so repeated failures do
            // not stack dialogs.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                BroadcastControlerUtil.getBroadcastControlerService().checkLocationPermission();
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.all_permissions_are_required_for_app));
                builder.setTitle(getString(R.string.permissions_required));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    new RequestPermissionHandler().requestAppSettingsPermission(this, permissionLauncher);
                    dialog.dismiss();
                });


                permissionDialog = builder.show();
            }
        } else {
            AppController.getInstance().unregisterRequestPermissionListener();
            checkOtherPermissions();
        }

    }

    /**
     * Blocks logout while unsynced trip summaries exist, offering the pending-trips screen
     * instead. A null or empty list counts as nothing pending and leads to a plain confirmation
     * before sendDriverLogout.
     */
    public void logout() {
        closeDrawer();
        ArrayList<TripData> tripDataArray = DataSyncManager.getDataSyncManager().getPendingTripSummary();
        if (tripDataArray != null && tripDataArray.size() > 0) {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this,
                    getResources().getString(R.string.logout),
                    getResources().getString(R.string.pending_sync_message),
                    getResources().getString(R.string.sync_data),
                    getResources().getString(R.string.no),
                    new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            goToPendingTrips();
                        }

                        @Override
                        public void onClickNegative() {
                        }
                    }, false);
        } else {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this,
                    getResources().getString(R.string.logout),
                    getResources().getString(R.string.logout_massege),
                    getResources().getString(R.string.yes),
                    getResources().getString(R.string.no),
                    new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            sendDriverLogout();
                        }

                        @Override
                        public void onClickNegative() {

                        }
                    }, false);
        }
    }

    //Setting
    private void goToSetting() {
        // Unlike goToPendingTrips, this and the other openFragment helpers use a manual
        // FragmentManager transaction on the nav host container.
        openFragment(new SettingFragment(), TAG_SETTINGS);
    }

    // Pending Trips
    private void goToPendingTrips() {
        // Goes through the NavController; the same id on both sides recreates the pending screen
        // if it is already open.
        navigate(R.id.pending_data, R.id.pending_data);
    }

    //Home
    private void gotoHome() {
        openFragment(new DutiesFragment(), TAG_HOME);

    }

    // Completed trips
    private void goToCompletedTrips() {
        openFragment(new CompletedTrips(), TAG_COMPLETED_TRIPS);
    }


    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);

        // Sets the activity title to a fixed English text whenever a SettingFragment attaches.
        if (fragment instanceof SettingFragment) {
           setTitle("Setting");
        }
    }

    /**
     * Looks at the first child fragment of the nav host. Pending, completed and settings pop one
     * step back, while the duties screen or any other fragment exits the app.
     */
    private void performBackPressed() {
        Fragment navFragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
        if (navFragment instanceof DutiesFragment) {
            Commonutils.exitApp(DutiesTodoActivity.this);
        }
        else if (navFragment instanceof PendingTripDataFragment || navFragment instanceof CompletedTrips || navFragment instanceof SettingFragment) {
            navController.popBackStack();
        }
        else {
            Commonutils.exitApp(DutiesTodoActivity.this);
        }

    }

    /**
     * Removes an existing fragment with the same tag in its own commit, then replaces the
     * container's content and adds the change to the back stack, so back returns to what was there
     * before.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f != null) {
            fragmentManager.beginTransaction().remove(f).commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment_duties_view, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Sends nothing when no username is saved. The non-cancelable progress dialog stays up until
     * the LOGOUT branch of onTaskCompleted or onError hides it.
     */
    private void sendDriverLogout() {

        String deviceNum = pref.getUsername();
        String deviceId = Commonutils.getIMEI();
        if (deviceNum != null) {
            showPro(getString(R.string.logging_out_device), false);
            HashMap<String, String> param = new HashMap<>();
            param.put("url", "DriverLogOut");
            param.put("IMEI", deviceId);
            param.put("DeviceNumber", deviceNum);
            new HttpRequester(DutiesTodoActivity.this, Const.POST, param, Const.ServiceCode.LOGOUT, this);
        }
    }

    public void getDNDDetailsById() {
        HashMap<String, String> param = new HashMap<>();
        // The device id is appended to the URL path instead of being sent as a parameter.
        param.put("url", "DriverDNDDetailsById/" + pref.getDeviceId());
        new HttpRequester(this, Const.GET, param, Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID, this);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        // 48: driver logout, 64: DND details
        if (serviceCode == Const.ServiceCode.LOGOUT) {
            // Hides the logout progress before parsing, so it closes on both success and parse
            // failure.
            failedToSyncTrip(null);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // "Message" is read before "Success", so a response without it takes the JSON
                // error path and the driver stays logged in.
                String message = jsonObject.getString("Message");
                // Both outcomes clear preferences and return to login; only success also resets
                // the sync time and shows the server message.
                if (jsonObject.getBoolean("Success")) {
                    pref.clearAllPreferences();
                    DriverInfoPreferences.getInstance().resetSyncTime();
                    Commonutils.showToast(this, message);
                    login();
                } else {
                    pref.clearAllPreferences();
                    login();
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                Commonutils.showToast(this, "Failed to logout, please try again.");
            }
        } else if (serviceCode == Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID) {
            try {
                JSONObject jsonObject = new JSONObject(response).optJSONObject("res_Obj");
                // The SOS flag becomes true only when res_Obj exists, has the key, and
                // IsActionRequired is true; every other case stores false.
                if (jsonObject != null && Commonutils.isValidJsonObjectKey(jsonObject, "IsActionRequired")) {
                    if (jsonObject.optBoolean("IsActionRequired")) {
                        pref.setRequiredToAcivateSOS(true);
                        pref.setDNDMessage(jsonObject.optString("ActionMessage"));
                    } else
                        pref.setRequiredToAcivateSOS(false);
                } else pref.setRequiredToAcivateSOS(false);
                // Notifies listeners so that checkDNDActive can show the SOS dialog from the new
                // flag.
                AppController.getInstance().updateCheckDNDActivateListener();
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        }

    }
    private void login() {
        Intent intent = new Intent(this, DriverLogin.class);
        // Clearing the task means back from the login screen cannot return to this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(int code, VolleyError error, Object object) {
        // Only the logout and DND requests hide progress and show a toast here; errors for other
        // service codes are ignored by this method.
        if (code == Const.ServiceCode.LOGOUT || code == Const.ServiceCode.DRIVER_DND_DETAILS_BY_ID) {
            failedToSyncTrip(null);
            ShowVolleyError.getInstance().showErrorToast(error);
        }
    }

    @SuppressLint({"NewApi", "ApplySharedPref"})
    @Override
    protected void attachBaseContext(Context newBase) {
        Context con;
        // Above API 25, the context is wrapped with the saved language when one is set; the
        // override configuration is then taken from the unwrapped base.
        if (Build.VERSION.SDK_INT > 25) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null)
                con = Commonutils.wrap(newBase, langType);
            else
                con = newBase;
            super.attachBaseContext(con);
        } else
            super.attachBaseContext(newBase);
        applyOverrideConfiguration(newBase.getResources().getConfiguration());
    }

    @Override
    public void onLanguageChanged() {
        // Starts a fresh intent rather than getIntent(), so extras such as the notification flag
        // are not carried over.
        Intent intent = new Intent(this, DutiesTodoActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public void showInvoiceScreen(String scheduleId, String tripId) {

    }

    @Override
    public void onTimeDiffCalculation() {

    }

    /**
     * Cancelable, so the driver can dismiss it while the time is being fetched.
     */
    @Override
    public void showFetchingTimeProgress() {
        showPro(getString(R.string.please_wait), true);
    }

    @Override
    public void hideFetchingTimeProgress() {
        failedToSyncTrip(null);
    }

    /**
     * Reads the last known location, which can be null or invalid; only a valid one is stored.
     * Latitude and longitude are saved as strings and passed to HaltManager for halt-time
     * tracking.
     */
    private void validateLastLocation() {
        if (requestPermissionHandler.isLocationPermissionGranted(this)) {
            FusedLocationProviderClient mFusedLocationClient;
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                if (Commonutils.isValidLocation(location)) {
                    Double lat = location.getLatitude();
                    Double lng = location.getLongitude();
                    pref.putCurrentLat(String.valueOf(lat));
                    pref.putCurrentLng(String.valueOf(lng));

                    // for halt history manager(calculate halt time)
                    HaltManager.getHaltManager().savedLastLocation(location);
                    LogUtil.getLogUtil().infoLogvalue(TAG, "updated validateLastLocation");

                } else {

                    // No value is stored in this case, so previously saved coordinates stay as
                    // they were.
                    LogUtil.getLogUtil().infoLogvalue(TAG, "recall to update validateLastLocation");

                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 530: in-app update install request, 0: date settings
        if (requestCode == AppUpdate.REQ_CODE_VERSION_UPDATE && resultCode != RESULT_OK) {
            AppUpdate.getAppUpdate().unregisterInstallStateUpdListener();
        }
        // Re-runs the clock check after date settings, whatever the result code.
        if (requestCode == 0) {
            checkOtherPermissions();
        }
    }

    @Override
    public boolean updateEventDialog(boolean status, Object object) {
        if (object instanceof String) {

        }
        // Always returns false, whatever is passed in.
        return false;
    }

    @Override
    public void checkDNDActive() {
        //Sos activation dialog showing
        if (pref.isRequiredToAcivateSOS()) {
            DialogUtils.getDialogUtils().showSosActivateDialog(this, new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    // Calls directly, skipping the confirmation dialog used from the drawer's SOS
                    // item.
                    performSOSNumberActivate();
                }

                @Override
                public void onClickNegative() {

                }

            });
        }
    }
    public void updateTitle(String title){
        // toolbar is assigned only in setToolbar during onPostCreate, so earlier calls do nothing.
        if (toolbar!=null){
            toolbar.setTitle(title);
        }
    }
}
