/*
 * Runs trip tracking as a foreground service with the location type. A start command posts the
 * notification, takes a timed wake lock and hands setup to a one-thread background task. That task
 * wires up receivers, a call-state listener, the floating view and high-accuracy fused location
 * requests. While a trip is running, each batch of fixes goes to HaltManager, the mock-location
 * check and LocationProcessor. The static instance and the call-listener flag are set during setup
 * and cleared at teardown, which runs through stopTripEvents for onStopService and through
 * closeService for onDestroy and disconnect.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.CallStateListener;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.OutgoingReceiver;
import com.bratador.DriverTraceSchoolBus.Container.LocationInfo;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationUpdateController;
import com.bratador.DriverTraceSchoolBus.Interfaces.ServiceLifeCycleListener;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationUpdateManager;
import com.bratador.DriverTraceSchoolBus.Managers.ServiceLifeCycleManager;
import com.bratador.DriverTraceSchoolBus.Model.UserActivity;
import com.bratador.DriverTraceSchoolBus.Managers.StartTrackingJob;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.MockLocationUtility;
import com.bratador.DriverTraceSchoolBus.views.AppBubbleManager;
import com.bratador.DriverTraceSchoolBus.views.FloatingViewService;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

import needle.Needle;

import org.eclipse.paho.android.service.AbstractBackendService;
import org.eclipse.paho.android.service.NotificationCreator;

@SuppressLint("ObsoleteSdkInt")
public class LocationService extends AbstractBackendService implements ServiceLifeCycleListener {

    /**
     * Set in onStartCommand and cleared by both teardown paths, so getInstance returns null before
     * the first start command and after a stop.
     */
    static LocationService instance;
    /**
     * Requested gap between fixes in milliseconds; it is also the maximum batching delay, so fixes
     * are never held longer than one interval.
     */
    private final static int UPDATE_INTERVAL = 5000; // 5 sec
    /**
     * Fastest rate, in milliseconds, at which fixes are accepted when the provider has them sooner
     * than UPDATE_INTERVAL.
     */
    private static final int FATEST_INTERVAL = 1000; // 1 sec
    /**
     * Minimum movement in metres between delivered fixes.
     */
    private static final float DISPLACEMENT = 5f;
    FusedLocationProviderClient mFusedLocationClient;
    GeofencingClient geofencingClient;
    LocationInfo locationInfo;
    LocationRequest mLocationRequest;
    public static int INTIAL_LOCATION = 0;
    Context context;

    /**
     * Gives getLatitude and getLongitude an object to read before onStartCommand replaces it.
     */
    public LocationService() {
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
    }

    private static final String TAG = LocationService.class.getSimpleName();
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            locationAvailability.isLocationAvailable();
        }

        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Fixes are ignored unless a trip is running.
            if (PreferenceHelper.getInstance().isTripRunning()) {
                List<Location> locationList = locationResult.getLocations();
                Location location = null;
                if (Commonutils.isValidObject(locationList)) {
                    // Only the newest fix, the last in the batch, drives the halt and mock checks,
                    // while the whole batch still goes to preProcessLocation even when that newest
                    // fix fails validation.
                    location = locationList.get(locationList.size() - 1);
                    if (Commonutils.isValidLocation(location)) {
                        LogUtil.getLogUtil().debugLogvalue(TAG, location.getLatitude() + "," + location.getLongitude());
                        HaltManager.getHaltManager().onLocationChanged(location, location.getProvider(), DateTimeUtility.getCurrentTime());
                        MockLocationUtility.getMockLocationUtility().checkMockLocationEvent(location);
                    }
                    LocationProcessor.getLocationProcessor().preProcessLocation(locationList);
                }

            }
        }
    };
    /**
     * Kept in one field because removeLocationsUpdateController must get the same object that was
     * added, and each evaluation of a method reference may yield a new object;
     * LocationUpdateManager calling it runs stopTripEvents.
     */
    private final LocationUpdateController locationUpdateController = this::stopTripEvents;

    public static LocationService getInstance() {
        return instance;
    }

    private FloatingViewService floatingViewService;

    /**
     * On API 26 and up the start must go through startForegroundService, which obliges
     * onStartCommand to call startForeground promptly. A failure is written to the file log and,
     * on API 26 and up only, the start is tried once more.
     */
    public static void startLiveTracking() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppController.getContext().startForegroundService(new Intent(AppController.getContext(), LocationService.class));
            } else {
                AppController.getContext().startService(new Intent(AppController.getContext(), LocationService.class));
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(StartTrackingJob.class.getSimpleName(), e);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppController.getContext().startForegroundService(new Intent(AppController.getContext(), LocationService.class));
                }
            } catch (Exception de) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(StartTrackingJob.class.getSimpleName(), de);
            }
        }
    }

    private PowerManager.WakeLock mWakelock;
    private TelephonyManager tm;
    private boolean callStateListenerRegistered;

    /**
     * Stops fix delivery, hides the bubble and runs onClose, and the finally block does the rest
     * of the teardown even if any of those throws. stopSelf leads to onDestroy and so to
     * closeService, which schedules the restart job if the trip flag is still set at that moment.
     */
    private void stopTripEvents() {
        try {
            if (mFusedLocationClient != null && locationCallback != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
            AppBubbleManager.getAppBubbleManager().hideBubble();
            onClose();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        } finally {
            BroadcastControlerUtil.getBroadcastControlerService().onDestroy();
            AppBubbleManager.getAppBubbleManager().recycleBubble();
            LocationUpdateManager.getInstance().removeLocationsUpdateController(locationUpdateController);
            // true removes the notification together with the foreground state.
            stopForeground(true);
            LocationService.this.stopSelf();
            instance = null;
        }
    }

    @Override
    public void disconnect() {
        closeService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressWarnings("PrivateResource")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Comes before any setup so the foreground promise made by startForegroundService is kept;
        // the location service type is passed from API 30 up and 0 below.
        ServiceCompat.startForeground(this, NotificationCreator.getNotificationId(), NotificationCreator.getTripLocationNotification(this, R.mipmap.afm_logo, SplashScreen.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION : 0);
        instance = this;
        Log.i("myLocUpdateTest", getClass().getName() + " onCreate");
        locationInfo = new LocationInfo();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock object is created once per service instance, and later start commands acquire
        // the same one again.
        if (mWakelock == null) {
            //noinspection deprecation
            mWakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "afmdriver:MyWakelockTag");
        }
        // The lock lapses by itself after 10 × 60 × 1000 = 600000 ms, ten minutes, if closeService
        // has not released it first.
        mWakelock.acquire(10 * 60 * 1000L /*10 minutes*/);
        // Must be set before initializeTracking, because the background task uses context for the
        // geofencing client, receiver registration, the call-state permission check and the
        // floating view.
        context = getApplicationContext();
        initializeTracking();
        // START_STICKY asks the system to recreate the service after killing it, which runs this
        // method and the whole setup again.
        return START_STICKY;
    }

    /**
     * Setup runs off the main thread on a one-thread pool, in order: LocationProcessor state and
     * geofence setup are reset before location requests start, and onOpen comes last, after
     * receivers and the floating view are in place.
     */
    public void initializeTracking() {
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
            LocationProcessor.getLocationProcessor().resetState();
            GeoFencySeparateControler.geoFencySeparateControler().setupNew();
            // Lets ServiceLifeCycleManager reach onStopService with a trip id.
            ServiceLifeCycleManager.getServiceLifeCycleManager().addServiceLifeCycleListener(this);
            BroadcastControlerUtil.getBroadcastControlerService().onCreate();
            startLocationTracking();
            JobSchedulerManager.getJobSchedulerManager().checkHeartBeatStatus();
            JobSchedulerManager.getJobSchedulerManager().checkForWaitTimeIntervalActivity();
            InvoiceListenerManager.getInstance().updateRunningTripId(PreferenceHelper.getInstance().getCurrentTripId());
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
            BroadcastControlerUtil.getBroadcastControlerService().registerNotExportingReceiver(context, outgoingReceiver, intentFilter);
            BroadcastControlerUtil.getBroadcastControlerService().registerNotExportingReceiver(context, activityReceiver, new IntentFilter(ACTION_USER_ACTIVITY));
            // Posted to the main looper so the telephony listener is built and registered on the
            // main thread, not on the background worker.
            new Handler(Looper.getMainLooper()).post(this::registerCallStateListener);
            floatingViewService = FloatingViewService.initFloatingView((context));
            onOpen();
        });
    }

    /**
     * Registers at most once, guarded by callStateListenerRegistered. From API 31 a
     * TelephonyCallback from CallStateListener is registered on the main executor, and only when
     * READ_PHONE_STATE is granted at run time; below that a new PhoneStateListener listens for
     * call state. The flag is set only after a successful registration and exceptions are
     * swallowed, so a failed attempt can be retried by a later call.
     */
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public void registerCallStateListener() {
        try {
            if (!callStateListenerRegistered) {
                tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && tm != null) {
                        CallStateListener.TeleCallStaterListener stateTelephonyCallback = CallStateListener.getTeleCallStaterListener();
                        if (stateTelephonyCallback != null) {
                            tm.registerTelephonyCallback(LocationService.this.getMainExecutor(), stateTelephonyCallback);
                            callStateListenerRegistered = true;
                        }
                    }

                } else {
                    if (tm != null) {
                        CallStateListener.PhoneCallStateListener phoneCallStateListener = new CallStateListener.PhoneCallStateListener();
                        tm.listen(phoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                        callStateListenerRegistered = true;
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The flag is cleared before unregistering, so a second call does nothing even if the first
     * threw. Each of the three removals has its own try block, so a failure in one still lets the
     * receivers be unregistered.
     */
    public void unregisterStateListener() {
        try {
            if (callStateListenerRegistered) {
                callStateListenerRegistered = false;
                if (tm != null) {
                    // Reached only when registration set tm; the manager is then fetched again
                    // from context.
                    tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            CallStateListener.TeleCallStaterListener stateTelephonyCallback = CallStateListener.getTeleCallStaterListener();
                            if (stateTelephonyCallback != null) {
                                tm.unregisterTelephonyCallback(stateTelephonyCallback);
                            }
                        }
                    } else {
                        CallStateListener.PhoneCallStateListener phoneCallStateListener = CallStateListener.getPhoneCallStateListener();
                        tm.listen(phoneCallStateListener, PhoneStateListener.LISTEN_NONE);
                    }
                }
            }
        } catch (Exception ignored) {

        }
        try {
            BroadcastControlerUtil.getBroadcastControlerService().unregisterReceiver(context, activityReceiver);
        } catch (Exception ignored) {
        }
        try {
            if (outgoingReceiver != null) {
                BroadcastControlerUtil.getBroadcastControlerService().unregisterReceiver(context, outgoingReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Registered in initializeTracking for outgoing-call broadcasts and removed in
     * unregisterStateListener.
     */
    OutgoingReceiver outgoingReceiver = new OutgoingReceiver();

    /** What BroadcastControlerUtil.sendBroadcastForUserActivityChange sends. */
    private static final String ACTION_USER_ACTIVITY = "android.os.action.ACTIVITY_RECOGNIZE";

    /**
     * The activity LocationProcessor works out from the speeds of the latest fixes (stationary,
     * cycling, automotive) drives the halt checks: the halt counter and alert, and the halt stops.
     */
    BroadcastReceiver activityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra leaves activity null, and the broadcast is then ignored.
            UserActivity activity = (UserActivity) intent.getSerializableExtra("activity_recon_from_location");
            if (activity != null) {
                LocationProcessor.getLocationProcessor().processActivity(activity);
                HaltManager.getHaltManager().onUserActivityChanged(activity.type, activity.confidence);
            }
        }
    };

    /**
     * createLocationRequest and buildGoogleApiClient must run before
     * togglePeriodicLocationUpdates, since startLocationUpdates requests nothing while the request
     * or the client is null. The callback given to sendTripLocationToServer does nothing.
     */
    public void startLocationTracking() {
        createLocationRequest();
        buildGoogleApiClient();
        togglePeriodicLocationUpdates();
        LocationUpdateManager.getInstance().addLocationsUpdateController(locationUpdateController);
        JobSchedulerManager.getJobSchedulerManager().startHeartBeatForTrip();
        GeoFencySeparateControler.geoFencySeparateControler().setupNewGeoFency();
        HaltManager.getHaltManager().sendTripLocationToServer(() -> {
        });
    }

    /**
     * The fused client is replaced on every call, while the geofencing client is made only once,
     * from context, which must already be set.
     */
    protected synchronized void buildGoogleApiClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(context);
        }
    }

    /**
     * The builder starts with FATEST_INTERVAL as its interval, and setIntervalMillis then replaces
     * that with UPDATE_INTERVAL. The result is a high-accuracy request for a fix about every 5000
     * ms, accepted as often as every 1000 ms, batched for no more than 5000 ms, sent only after at
     * least 5 m of movement, and letting the first fixes wait for accuracy.
     */
    protected void createLocationRequest() {
        LocationRequest.Builder locationRequestBuilder =
                new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, FATEST_INTERVAL);
        locationRequestBuilder.setIntervalMillis(UPDATE_INTERVAL);
        locationRequestBuilder.setMinUpdateIntervalMillis(FATEST_INTERVAL);
        locationRequestBuilder.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequestBuilder.setWaitForAccurateLocation(true);
        locationRequestBuilder.setMaxUpdateDelayMillis(UPDATE_INTERVAL);
        locationRequestBuilder.setMinUpdateDistanceMeters(DISPLACEMENT);
        mLocationRequest = locationRequestBuilder.build();
    }

    private void togglePeriodicLocationUpdates() {
        startLocationUpdates();
    }

    @Override
    protected IBinder getBackend() {
        return null;
    }

    /**
     * Updates are requested only when both fine and coarse location are granted, and they arrive
     * on locationCallback on the main looper. The location-start event and geofence controller
     * setup run either way, so they also happen without permission.
     */
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mFusedLocationClient != null && mLocationRequest != null) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());
            }
        }
        EventManager.getEventManager().locationServiceStart();
        GeofenceController.getInstance().initalizeGeoFenceController(geofencingClient);
    }

    /**
     * Get last location.
     *
     * @return Latitude
     */
    public double getLatitude() {
        // Reads locationInfo, which onStartCommand replaces with a new LocationInfo on each start
        // command.
        return locationInfo.getLatitude();
    }

    /**
     * Get last location.
     *
     * @return Longitude
     */

    public double getLongitude() {
        return locationInfo.getLongitude();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and disconnect both tear down through closeService.
        closeService();
    }

    /**
     * The work is posted to the main looper, so it runs after the caller returns. While a trip is
     * running it only schedules StartTrackingJob so tracking comes back. Otherwise it removes the
     * controller, unregisters the listeners, releases the wake lock and clears instance. Any
     * exception is written to the file log.
     */
    private void closeService() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                EventManager.getEventManager().locationServiceEnd();
                Log.e("location_service killed", "killed");
                if (PreferenceHelper.getInstance().isTripRunning()) {
                    StartTrackingJob.scheduleJobNow();
                } else {
                    LocationUpdateManager.getInstance().removeLocationsUpdateController(locationUpdateController);
                    unregisterStateListener();
                    Log.i("Location", "Destroying Service");
                    if (mWakelock != null) {
                        mWakelock.release();
                    }
                    instance = null;
                }

            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        });
    }

    @Override
    public void onStopService(int tripId) {
        // Stops when no trip is running, whatever the id, or when the id matches the stored
        // current trip: tripId 42 becomes "42" and matches a stored "42".
        if (!PreferenceHelper.getInstance().isTripRunning() || ("" + tripId).equalsIgnoreCase(PreferenceHelper.getInstance().getCurrentTripId())) {
            stopTripEvents();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is removed, StartTrackingJob is scheduled so tracking can be started
        // again.
        Commonutils.showToast(this, "Task Removed");
        Intent restartService = new Intent(getApplicationContext(), this.getClass());
        restartService.setPackage(getPackageName());
        StartTrackingJob.scheduleJobNow();
        super.onTaskRemoved(rootIntent);
    }
}
