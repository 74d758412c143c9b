/*
 * Keeps one shared instance that registers app-private receivers for power-save, connectivity and
 * Wi-Fi, and location-provider changes, and also sends in-package broadcasts for stops, battery
 * and user activity. onCreate first runs onDestroy, then after a 100 ms main-thread delay builds
 * fresh receivers and filters and registers them. It then optionally inverts stored status flags,
 * records a first-login event, and runs permissionDialogStatus to compare live power, network, GPS
 * and permission state with stored flags. onDestroy cancels any pending registration and
 * unregisters the receivers that exist. Stored preference flags mark what was last reported, so
 * events fire when live state differs from them.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.LocationSettingsChangedReceiver;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.NetworkStatusReceiver;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.PowerSaveModeReceiver;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Model.UserActivity;

public class BroadcastControlerUtil {

    public static final String PROVIDER_CHANGE = "android.location.PROVIDERS_CHANGED";
    private static final String DEFAULT = "android.intent.category.DEFAULT";
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String WIFI_STATE_CHANGE = "android.net.wifi.WIFI_STATE_CHANGED";
    public static final String POWER_SAVE_MODE_CHANGED = "android.os.action.POWER_SAVE_MODE_CHANGED";
    private final String TAG = "BroadcastControlerUtil";
    PowerSaveModeReceiver powerSaveModeReceiver;
    LocationSettingsChangedReceiver locationSettingsChangedReceiver;
    NetworkStatusReceiver networkStatusReceiver;
    IntentFilter powerIntentFilter;
    IntentFilter gpsIntentFilter;
    IntentFilter networkIntentFilter;
    /**
     * Set to true only after the three registrations in the delayed task succeed.
     */
    boolean isRegistered;
    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
    Context mContext;
    /**
     * Shared instance, created lazily by getBroadcastControlerService.
     */
    public static BroadcastControlerUtil broadcastControlerService;
    /**
     * Bound to the main looper; delayed registrations are posted here so onDestroy can cancel them
     * before they run.
     */
    private final Handler registrationHandler = new Handler(Looper.getMainLooper());

    BroadcastControlerUtil(){
    }

    /*
    Create Object of this Controller class
     */
    public static BroadcastControlerUtil getBroadcastControlerService(){
        if(broadcastControlerService==null){
            broadcastControlerService=new BroadcastControlerUtil();
            // The context is taken from AppController only when the instance is first created.
            broadcastControlerService.mContext= AppController.getContext();
        }
        return broadcastControlerService;
    }

    /**
     * Claas use to send broadcast when the user reach on stop for trip with in and out geofences
     * @param mContext Context of application
     * @param stop    Object of halt object
     */
    public static void sendBroadcastUserStopStarted(Context mContext, LocationTrackHalt stop){
        try {
            Intent intent=new Intent("com.hypertrack:onUserStopStartedIntent");
            intent.putExtra("com.hypertrack:UserGoefence",stop);
            // Setting the package limits delivery to receivers inside this app; any failure is
            // swallowed and nothing is sent.
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }catch (Exception e){
            //ignored
        }

    }

    /**
     * Class use to send Broadcast to Trackers Receiver
     * for Battery Low and Battery Okay
     * @param mContext Applicatipon Context
     */
    public static void sendBroadcastForBatterChanges(Context mContext){
        try {
            // Uses the battery-changed action name but adds no extras, so receivers see only the
            // action.
            Intent intent=new Intent("android.intent.action.BATTERY_CHANGED");
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }catch (Exception e){
            //ignored
        }
    }


    /**
     * Class use to send Broadcast to Trackers Receiver
     * for User Activity Events
     * @param userActivity
     */
    public static void sendBroadcastForUserActivityChange(UserActivity userActivity){
        try {
            // Uses the AppController context rather than a parameter, so it can be called without
            // one.
            Intent intent=new Intent("android.os.action.ACTIVITY_RECOGNIZE");
            intent.putExtra("activity_recon_from_location",userActivity);
            intent.setPackage(AppController.getContext().getPackageName());
            AppController.getContext().sendBroadcast(intent);
        }catch (Exception e){
            //ignored
        }
    }

    /*
    Initialise receiver objects and set action for receiver
     */
    private void init(){
        // Each call replaces the receivers and filters with new objects; the previous ones must
        // already be unregistered, which onCreate ensures by calling onDestroy first.
        mContext=AppController.getContext();
        preferenceHelper = PreferenceHelper.getInstance();
        powerSaveModeReceiver = new PowerSaveModeReceiver();
        locationSettingsChangedReceiver = new LocationSettingsChangedReceiver();
        networkStatusReceiver=new NetworkStatusReceiver();
        powerIntentFilter = new IntentFilter();
        powerIntentFilter.addAction(POWER_SAVE_MODE_CHANGED);
        gpsIntentFilter = new IntentFilter();
        gpsIntentFilter.addAction(PROVIDER_CHANGE);
        // Adding a category to the filter does not exclude intents that carry none, because only
        // the intent's own categories must appear in the filter.
        gpsIntentFilter.addCategory(DEFAULT);
        networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(CONNECTIVITY_CHANGE);
        networkIntentFilter.addAction(WIFI_STATE_CHANGE);
    }

    /*
    register receivers for given Filter
     */
    public void onCreate() {
        // Unregisters receivers from an earlier call and cancels a not-yet-run registration, so
        // repeated onCreate calls do not register twice.
        onDestroy();
        // Runs 100 ms later on the main thread; any exception inside is swallowed, so a failure
        // part-way leaves the remaining steps undone.
        registrationHandler.postDelayed(() -> {
            try {
                init();
                mContext=AppController.getContext();
                registerNotExportingReceiver(mContext, powerSaveModeReceiver, powerIntentFilter);
                registerNotExportingReceiver(mContext,networkStatusReceiver, networkIntentFilter);
                registerNotExportingReceiver(mContext, locationSettingsChangedReceiver, gpsIntentFilter);
                isRegistered = true;
                // Each stored flag is inverted so it no longer matches the live state. Example:
                // power save is on and the stored flag is true; it becomes false, and
                // checkPowerSaveModeFromReceiver then sees a change, reports powerModeOn and
                // stores true again.
                if (preferenceHelper.isRequiredToCheckStatus()) {
                    preferenceHelper.setPowerMode(!preferenceHelper.getPwoerMode());
                    preferenceHelper.putIsInternetConnected(!preferenceHelper.isAlreadyInternetConnected());
                    preferenceHelper.putIsAlreadyConnectedWifi(!preferenceHelper.isAlreadyConnectedWifi());
                    preferenceHelper.putIsAlreadyConnectedMobileNet(!preferenceHelper.isAlreadyConnectedMobileNet());
                    // The ternary is a plain negation, like the lines above.
                    preferenceHelper.putIsAlreadyConnectedGPSAtTrip(preferenceHelper.IsAlreadyConnectedGPSAtTrip() ? false : true);
                    preferenceHelper.putIsFirstTimeFromTrip(false);
                }
                // The first-login event is saved once; clearing the flag stops it on later calls.
                if (preferenceHelper.isFirstLogin() && PreferenceHelper.getInstance().isDriverLoggedIn()) {
                    EventManager.getEventManager().saveFirstLoginEvent();
                    preferenceHelper.setFirstLoginFalse();
                }

                // Checks live state right after registration instead of waiting for the first
                // broadcast.
                permissionDialogStatus();
                LogUtil.getLogUtil().infoLogvalue(TAG,"registered");
            }catch (Exception e){
                //ignored
            }
        },100);

    }

    /**
     * Method to check alert dialogs status
     */
    public void permissionDialogStatus() {
        // A null network receiver means init has not run; the else branch calls onCreate, whose
        // delayed task calls this method again once the receivers exist.
        if (networkStatusReceiver != null) {
            networkStatusReceiver.checkNetworkConnectionStatus(mContext);
            if (locationSettingsChangedReceiver != null) {
                locationSettingsChangedReceiver.checkGPSStatusForTrip(true);
            }
            checkLocationPermission();
            checkPowerSaveModeFromReceiver();
            // The location-settings check through the job scheduler runs only while a trip is
            // active.
            if (preferenceHelper.isTripRunning())
                JobSchedulerManager.getJobSchedulerManager().checkLocationSetting();
        } else {
            onCreate();
        }

    }

    /*
    unregister reciever for power,network ,location changes
     */
    public void onDestroy() {

        // A null token removes every pending callback on this handler, including a scheduled
        // registration.
        registrationHandler.removeCallbacksAndMessages(null);
        try {
            mContext=AppController.getContext();
            // Done before the receivers are unregistered; an exception here or in any unregister
            // call skips the remaining steps.
            AppController.getInstance().unRegisterEventModeInterface();
            if (powerSaveModeReceiver != null) {
                mContext.unregisterReceiver(powerSaveModeReceiver);
            }
            if (locationSettingsChangedReceiver != null) {
                mContext.unregisterReceiver(locationSettingsChangedReceiver);
            }
            if (networkStatusReceiver != null)
                mContext.unregisterReceiver(networkStatusReceiver);
            LogUtil.getLogUtil().infoLogvalue(TAG,"unRegistered");
        }catch (Exception e){
            //ignored
        }
    }

    /*
        Method give status of powersave mode
         */
    @SuppressLint("NewApi")
    public void checkPowerSaveModeFromReceiver() {
        // The live power-save state is compared with the stored flag to detect a transition.
        PowerManager powerManager = (PowerManager) AppController.getContext().getSystemService(Context.POWER_SERVICE);
        // Events fire only on a change: with the stored flag false and the device in power save,
        // powerModeOn is reported and true stored; the next call only logs "Continuing on mode".
        // The event-mode interface is updated with the current state every time.
        if (powerManager.isPowerSaveMode()) {
            if (!PreferenceHelper.getInstance().getPwoerMode()) {
                EventManager.getEventManager().powerModeOn();
                Log.i("PowerSaveModeReceiver", "on");
                PreferenceHelper.getInstance().setPowerMode(true);
            } else {
                Log.i("PowerSaveModeReceiver", "Continuing on mode");
            }
            AppController.getInstance().updateEventModeInterface(true, POWER_SAVE_MODE_CHANGED);
        } else {
            if (PreferenceHelper.getInstance().getPwoerMode()) {
                PreferenceHelper.getInstance().setPowerMode(false);
                EventManager.getEventManager().powerModeOff();
                Log.i("PowerSaveModeReceiver", "off");
            } else {
                Log.i("PowerSaveModeReceiver", "Continuing off mode");
            }
            AppController.getInstance().updateEventModeInterface(false, POWER_SAVE_MODE_CHANGED);
        }

    }

    /**
     * Method to check Location Permission allowed or not
     * if Location Permission Rejected then save event in Analytics.
     */
    public void checkLocationPermission() {
        // Each branch logs its events only if its stored flag is unset, then clears the other
        // branches' flags so a later change to another state is logged again.
        preferenceHelper = PreferenceHelper.getInstance();
        // This check wins over the plain location check below when both pass.
        if ( //only foreground permission is enabled
                new RequestPermissionHandler().
                        isCoarseBackgroundPermissionGranted(AppController.getContext())) {
            if (!preferenceHelper.isAlreadyPerSaved("isAllowedLoc")) {
                EventManager.getEventManager().appHasOnlyForgroundLocationPermission();
                preferenceHelper.saveAlreadyPerSaved("isAllowedLoc", true);
                preferenceHelper.saveAlreadyPerSaved("isRejectedLoc", false);
                EventManager.getEventManager().permissionsAllowedForLocation();
            }
        } else if (new RequestPermissionHandler().isLocationPermissionGranted(AppController.getContext())) {
            // On Android 10 (Q) and later this state is recorded under its own flag with the
            // rejected and foreground-only events; older versions record it as allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!preferenceHelper.isAlreadyPerSaved("isAllowedForeGround")) {
                    EventManager.getEventManager().permissionsRejectedForLocation();
                    preferenceHelper.saveAlreadyPerSaved("isAllowedForeGround", true);
                    preferenceHelper.saveAlreadyPerSaved("isRejectedLoc", false);
                    preferenceHelper.saveAlreadyPerSaved("isAllowedLoc", false);
                    EventManager.getEventManager().appHasOnlyForgroundLocationPermission();
                }
            } else {
                if (!preferenceHelper.isAlreadyPerSaved("isAllowedLoc")) {
                    EventManager.getEventManager().permissionsAllowedForLocation();
                    preferenceHelper.saveAlreadyPerSaved("isAllowedLoc", true);
                    preferenceHelper.saveAlreadyPerSaved("isRejectedLoc", false);
                }
            }
        } else {
            // Reached when neither permission check passes.
            if (!preferenceHelper.isAlreadyPerSaved("isRejectedLoc")) {
                EventManager.getEventManager().permissionsRejectedForLocation();
                preferenceHelper.saveAlreadyPerSaved("isRejectedLoc", true);
                preferenceHelper.saveAlreadyPerSaved("isAllowedForeGround", false);
                preferenceHelper.saveAlreadyPerSaved("isAllowedLoc", false);
            }

        }

    }

    /**
     * BrodcastReceiver Registration Method in least 33 android version
     *
     * @param mContext  Activity Context
     * @param mReceiver  name of the BrodcastReceiver
     * @param a_filter   name of IntentFilter
     */

    public void registerNotExportingReceiver(Context mContext, BroadcastReceiver mReceiver, IntentFilter a_filter) {
        try {
            // From API 33 the receiver is registered not exported, so other apps cannot send to it
            // while system broadcasts still arrive; older versions use plain registration. Errors
            // are printed, not rethrown.
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.registerReceiver(mContext, mReceiver, a_filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, a_filter);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * BrodcastReceiver Registration Method for registering inter app broadcasts
     * @param mContext  Activity Context
     * @param mReceiver  name of the BrodcastReceiver
     * @param a_filter   name of IntentFilter
     */

    public void registerExportingReceiver(Context mContext, BroadcastReceiver mReceiver, IntentFilter a_filter) {
        try {
            // Exported registration lets broadcasts from other apps reach the receiver on API 33
            // and later.
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.registerReceiver(mContext, mReceiver, a_filter,
                        ContextCompat.RECEIVER_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, a_filter);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * BrodcastReceiver UnRegistration Method
     * @param mContext  Activity Context
     * @param mReceiver    name of the BrodcastReceiver
     */
    public void unregisterReceiver(Context mContext, BroadcastReceiver mReceiver) {
        try {
            // A null receiver is ignored; IllegalStateException is swallowed, while other
            // exceptions reach the caller.
            if(mReceiver!=null) {
                mContext.unregisterReceiver(mReceiver);
            }
        }
        catch (IllegalStateException illegalStateException){

        }
    }


}
