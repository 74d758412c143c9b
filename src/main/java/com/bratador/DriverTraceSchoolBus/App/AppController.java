/*
 * Serves as the Android application object for the driver app. Its onCreate stores the singleton
 * and a static context, opens the database, hooks the process lifecycle and, for a logged-in
 * driver, starts the background managers. It then holds shared state: single-slot listeners that
 * screens register and other code fires, two Volley queues that refuse a request whose service
 * code is already queued, and the trip's distance and halt counters. A watchdog thread starts a
 * once-a-second halt timer after location updates stop. Order matters: attachBaseContext runs
 * before onCreate, and mContext is replaced in onCreate and again by each setLanguage call, so
 * later readers see the language-specific context.
 */
package com.bratador.DriverTraceSchoolBus.App;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.BackPressedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.CancelAutoEndTripListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.CheckDNDActivateListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.GeofenceTranstiionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationOverspeedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SyncTripEndReasonsLister;
import com.bratador.DriverTraceSchoolBus.Managers.HeartBitSyncmanager;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Managers.ServiceManger;
import com.bratador.DriverTraceSchoolBus.Managers.SyncInvokerManager;
import com.bratador.DriverTraceSchoolBus.MqttManager.MqttManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.ConfigureLoggerExceptionHandler;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocaleManager;
import com.bratador.DriverTraceSchoolBus.Utils.LruBitmapCache;
import com.bratador.DriverTraceSchoolBus.Utils.SyncUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppController extends MultiDexApplication implements LifecycleEventObserver {



    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static AppController mInstance;
    /**
     * Assigned the base context in attachBaseContext, then the application context in onCreate,
     * then a configuration context by setLanguage; getContext returns whichever was assigned last.
     */
    static Context mContext;
    public ArrayList<LatLng> markerPoints = new ArrayList<>();
    public List<LatLng> routePathLatLngList = new ArrayList<>();
    LruBitmapCache mLruBitmapCache;
    /**
     * Posts to the main thread; volatile so a handler created in onCreate is visible to other
     * threads.
     */
    public static volatile Handler applicationHandler ;
    private RequestQueue mRequestQueue;
    private RequestQueue mStackRequestQueue;
    private EventModeInterface eventModeInterface;
    public LocationOverspeedListener  locationOverspeedListener;
    public RequestPermissionListener requestPermissionListener;
    public CheckDNDActivateListener checkDNDActivateListener;
    /**
     * Only cleared here, by resetHaltTimer and resetCounters.
     */
    public static int HALT_START_COUNTER = 0;
    public static boolean isRequiredToShowVaccineAlert = true;
    private double lastLat, lastLng;
    /**
     * Counted up by the Timer thread and read and cleared by resetHaltTimer on another thread;
     * volatile makes the zeroing visible to the timer loop.
     */
    private volatile int HALT_SECONDS = 0;
    /**
     * Static running total fed by updateTotalDistanceTravelled and cleared by resetCounters.
     */
    public static double TOTAL_DISTANCE_TRAVELLED = 0;
    /**
     * Sum of halts longer than 120 seconds, added to by resetHaltTimer.
     */
    private int TOTAL_HALT_TIME_IN_SEC = 0;
    private long waitingSecs =0 ;
    private volatile boolean isHoldTimeRunning = false;
    private boolean isHoldTimeHandlerRunning = false;
    /**
     * Timer compares itself with this field each loop, so setting it to null ends that thread even
     * if a new timer later sets isHoldTimeRunning back to true.
     */
    private volatile Thread haltTimeThread;
    private Thread haltTimeHandlerThread;
    private GeofenceTranstiionListener geofenceTranstiionListener = null;
    /**
     * Tracks the whole process moving between foreground and background, set by onStateChanged.
     */
    private boolean isRunningForeGround;
    public static LocaleManager localeManager;



    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static Context getContextInstance() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }




    public LocationOverspeedListener getLocationOverspeedListener() {
        return locationOverspeedListener;
    }

    public void setLocationOverspeedListener(LocationOverspeedListener locationOverspeedListener) {
        this.locationOverspeedListener = locationOverspeedListener;
    }

    public void registerEventModeInterface(EventModeInterface eventModeInterface)
    {
        this.eventModeInterface = eventModeInterface;
    }

    public void unRegisterEventModeInterface()
    {
        eventModeInterface = null;
    }

    public void updateEventModeInterface(Boolean success,Object object)
    {
        // Dropped silently when no screen is registered.
        if(eventModeInterface != null) eventModeInterface.updateEventDialog(success,object);
    }

    public void registerRequestPermissionListener(RequestPermissionListener requestPermissionListener)
    {
        // A null argument is ignored, so this cannot clear the slot;
        // unregisterRequestPermissionListener does that.
        if(requestPermissionListener != null)
            this.requestPermissionListener = requestPermissionListener;
    }

    public void unregisterRequestPermissionListener()
    {
        if(requestPermissionListener != null)
            requestPermissionListener = null;
    }

    public void updateRequestPermissionListener(boolean success,String[] permissions,int requestId)
    {
        if(requestPermissionListener != null) requestPermissionListener.onSuccess(success, permissions, requestId);
    }



    public static void updateTotalDistanceTravelled(float distanceFromLastLocation) {
        // Each step under 1 is discarded, not carried over: calls with 0.8, 2.5 and 1.0 add 3.5,
        // leaving the 0.8 out.
        if (distanceFromLastLocation >= 1)
            AppController.TOTAL_DISTANCE_TRAVELLED += distanceFromLastLocation;
    }

    public void registerCheckDNDActivateListener(CheckDNDActivateListener checkDNDActivateListener) {
        if (checkDNDActivateListener != null)
            this.checkDNDActivateListener = checkDNDActivateListener;
    }



    public void updateCheckDNDActivateListener() {
        if (checkDNDActivateListener != null)
            checkDNDActivateListener.checkDNDActive();
    }

    public void unregisterCheckDNDActivateListener() {
        checkDNDActivateListener = null;
    }

    public void registerCancelAutoEndTripListener(CancelAutoEndTripListener cancelAutoEndTripListener) {
        // One slot; a second registration replaces the first.
        if (cancelAutoEndTripListener != null)
            this.cancelAutoEndTripListener = cancelAutoEndTripListener;
    }

    private CancelAutoEndTripListener cancelAutoEndTripListener;

    /**
     * Has the same name as the field; fires cancelAutoTripWithEvent on the registered listener, or
     * does nothing when none is set.
     */
    public void cancelAutoEndTripListener() {
        if (cancelAutoEndTripListener != null)
            cancelAutoEndTripListener.cancelAutoTripWithEvent();
    }

    public void forceAutoEndTripListener() {
        if (cancelAutoEndTripListener != null)
            cancelAutoEndTripListener.forceEndTrip();
    }

    public void unregisterCancelAutoEndTripListener() {
        if (cancelAutoEndTripListener != null)
            cancelAutoEndTripListener = null;
    }

    public static PackageManager getPackageManagerForApp()
    {
        // Reads the static context, so it fails before attachBaseContext has run.
        return AppController.getContext().getPackageManager();
    }
    /**
     * Single slot used by performBackPress; a back press with nothing registered does nothing.
     */
    BackPressedListener pressedListener;
    public void registerBackPressed(BackPressedListener pres)
    {
        pressedListener = pres;
    }

    public void unregisterBackPressed()
    {
        pressedListener = null;
    }

    public void performBackPress()
    {
        if(pressedListener != null)
        {
            pressedListener.backPressed();
        }
    }

    public static void deleteExternalCache(Context context){
        try{
            File cacheDirectory = context.getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is not available; any exception
            // while deleting is swallowed.
            if(cacheDirectory!=null && cacheDirectory.isDirectory()){
                deleteDir(cacheDirectory);
            }
        }
        catch(Exception e){}
    }

    /**
     * Deletes depth-first, because File.delete refuses a non-empty directory. The first child that
     * cannot be deleted stops the walk and returns false, leaving the remaining entries. A null or
     * non-existent path returns false.
     */
    public static boolean deleteDir(File dir){
        if(dir!= null && dir.isDirectory()){
            // list() can return null on an I/O error; the directory delete is then tried directly.
            String[] children = dir.list();
            if(children!=null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile()){
            return dir.delete();
        }
        else{
            return false;
        }
    }

    /**
     * Service codes of requests added through addToRequestQueue; a code stays here, blocking
     * repeats, until removeRequestIDToQueue is called with it.
     */
    private static ArrayList<Integer> requestIds = new ArrayList<>();

    /**
     * Static synchronized, so adds and removes from any thread lock the class. Example: adding 5
     * returns true, adding 5 again returns false, removing 5 returns true, and adding 5 then
     * returns true.
     */
    public static synchronized boolean addRequestIDToQueue(Integer serviceCode)
    {
        if (!requestIds.contains(serviceCode)){
            requestIds.add(serviceCode);
            return true;
        }else return false;
        
    }

    public static synchronized boolean removeRequestIDToQueue(Integer serviceCode)
    {
        if(requestIds.contains(serviceCode))
        {
            // The argument is an Integer, so remove(Object) is chosen and the value is removed,
            // not the element at that index.
            requestIds.remove(serviceCode);
            return true;
        }else return false;
    }

    /**
     * Builds the locale from a language code and swaps mContext for a context with that
     * configuration, so resources read through getContext use the language; failures are written
     * to the log file.
     */
    public void setLanguage(String language) {
        Configuration configuration;
        try {
            configuration = getContext().getResources().getConfiguration();
            Locale locale = new Locale(language);
            // From Android N the locale list is also set, and LocaleList.setDefault changes the
            // process-wide default list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                mContext = getBaseContext().createConfigurationContext(configuration);
            } else {
                configuration.setLocale(locale);
                mContext = getBaseContext().createConfigurationContext(configuration);
            }
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Set first because getContext is read a few lines below, in this same method.
            mInstance = this;
            mContext = getApplicationContext();


            applicationHandler = new Handler(Looper.getMainLooper());
            RDatabase.getDatabase(this);

            SyncUtils.CreateSyncAccount(AppController.this);

            // Lets onStateChanged receive ON_START and ON_STOP for the whole process.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            new ConfigureLoggerExceptionHandler(getContext());
            FirebaseValidator.checkFireBase(false);
            // Clears the cache only when preferences say it is due, then records the clear.
            if(PreferenceHelper.getInstance().isCacheClearRequired()){
                ConfigureLoggerExceptionHandler.deleteCache();
                PreferenceHelper.getInstance().setLastCacheClear();
            }
            initAppTask();
            // Falls back to English when no language has been stored.
            if(!Commonutils.isNullString(LanguagePreferences.getInstance().getLangType())){
                setLanguage(LanguagePreferences.getInstance().getLangType());
            }else {
                setLanguage("en");
            }
            // Runs after setLanguage, so it receives the language-specific context.
            MapsInitializer.initialize(mContext);

        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }
    }

    public void initAppTask()
    {
        // Nothing starts without a logged-in driver; the location service starts only for a trip
        // already marked running.
        if (PreferenceHelper.getInstance().isDriverLoggedIn()) {
            JobSchedulerManager.getJobSchedulerManager().init();
            if (PreferenceHelper.getInstance().isTripRunning())
                ServiceManger.getServiceManger().startLocationService();
            HeartBitSyncmanager.getInstance().startHearBeatSyncService();
            // The returned instance is not used; only the effect of obtaining it applies.
            SyncInvokerManager.getInstance();
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the locale is applied to the base context before the superclass
        // attaches it.
        mContext = base;
        localeManager = new LocaleManager();
        super.attachBaseContext(localeManager.setLocale(base));
        Log.d(TAG, "attachBaseContext");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale from localeManager to this application on every configuration
        // change.
        localeManager.setLocale(this);
        Log.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

    public RequestQueue getRequestQueue() {

        // Created lazily on first use.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());

        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, int serviceCode) {
        // A request whose service code is already queued is dropped without notice; the TAG tag
        // lets cancelPendingRequests(TAG) cancel it.
        if (AppController.addRequestIDToQueue(serviceCode))
        {
            req.setTag(TAG);
            getRequestQueue().add(req);
        }
    }

    /**
     * As above, but on a queue whose connections come from the given stack (the first stack
     * given builds the queue).
     */
    public <T> void addToRequestQueue(Request<T> req, HurlStack hurlStack, int serviceCode) {
        // Shares requestIds with the plain queue, so a code in flight on either queue blocks it on
        // both.
        if (AppController.addRequestIDToQueue(serviceCode)) {
            req.setTag(TAG);
            if (mStackRequestQueue == null)
                mStackRequestQueue = Volley.newRequestQueue(getApplicationContext(), hurlStack);
            mStackRequestQueue.add(req);
        }
    }

    public LruBitmapCache getLruBitmapCache() {
        // Created on first request and then reused.
        if (mLruBitmapCache == null) mLruBitmapCache = new LruBitmapCache();
        return this.mLruBitmapCache;
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            // Cancelling does not take service codes out of requestIds.
            mRequestQueue.cancelAll(tag);
        }
        if (mStackRequestQueue != null) mStackRequestQueue.cancelAll(tag);
    }

    public ArrayList<LatLng> getMarkerPoints() {
        return markerPoints;
    }

    public void setMarkerPoints(ArrayList<LatLng> markerPoints) {
        // Keeps the caller's list itself, so later changes the caller makes show here.
        this.markerPoints = markerPoints;
    }

    public List<LatLng> routePathLatLngList() {
        return routePathLatLngList;
    }

    public void setRoutePathLatLngList(List<LatLng> routePathLatLngList) {
        this.routePathLatLngList = routePathLatLngList;
    }


    public double getLastLat() {
        return lastLat;
    }

    public void setLastLat(double lastLat) {
        this.lastLat = lastLat;
    }

    public double getLastLng() {
        return lastLng;
    }

    public void setLastLng(double lastLng) {
        this.lastLng = lastLng;
    }

    public void startHaltTime() {
        Log.wtf(TAG, "Start Halt time");
        // Does nothing while a timer thread is held, so repeated calls do not start a second
        // counter.
        if (Commonutils.isNull(haltTimeThread)) {
            haltTimeThread = new Thread(new Timer());
            isHoldTimeRunning = true;
            haltTimeThread.start();
        }

    }

    public long getWaitingSeconds() {
        return waitingSecs;
    }

    public void setWaitingSeconds(long waitingSeconds) {
        this.waitingSecs = waitingSeconds;
    }

    public void initHaltTimeHandler()
    {
        // Starts the watchdog only when none is held.
        if(Commonutils.isNull(haltTimeHandlerThread))
        {
            haltTimeHandlerThread = new Thread(new HaltTimeHandler());
            isHoldTimeHandlerRunning = true;
            haltTimeHandlerThread.start();
        }
    }
    /**
     * Adds one to HALT_SECONDS about once a second. An interrupt only cuts a sleep short and is
     * logged; the loop ends when isHoldTimeRunning is false or this is no longer haltTimeThread.
     */
    private class Timer implements Runnable{

        @Override
        public void run() {
            // Ends once resetHaltTimer clears the flag or replaces the thread reference.
            while (isHoldTimeRunning && Thread.currentThread() == haltTimeThread) {
                HALT_SECONDS++;
                Log.wtf(TAG, "Class id - " + this.hashCode() + " Halt secs --->" + HALT_SECONDS);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                }
            }
        }
    }

    public GeofenceTranstiionListener getGeoFenceTransitionListener() {
        return geofenceTranstiionListener;
    }

    public void setGeoFenceTransitionListener(GeofenceTranstiionListener geofenceTranstiionListener) {
        this.geofenceTranstiionListener = geofenceTranstiionListener;
    }

    /**
     * Watchdog: every 10 seconds it checks the time since the last update stored in preferences.
     * Example: last update 10000 ms ago, and 10000 > 5000, so it starts the halt timer and then
     * stops itself; a 3000 ms gap only loops again.
     */
    private class HaltTimeHandler implements Runnable {

        @Override
        public void run() {

            while (isHoldTimeHandlerRunning)
            {
                try
                {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                }
                if ((System.currentTimeMillis() - PreferenceHelper.getInstance().getLastUpdateTime()) > 5000) {
                    startHaltTime();
                    // Called from this same thread: the interrupt only sets its flag, and clearing
                    // isHoldTimeHandlerRunning ends the loop at the next check.
                    interruptHaltTimeThread();
                }
            }
        }
    }

    /**
     * Stops the watchdog thread, not the halt timer, and clears its reference so
     * initHaltTimeHandler can start a new one.
     */
    private void interruptHaltTimeThread()
    {
        if(!Commonutils.isNull(haltTimeHandlerThread))
        {
            haltTimeHandlerThread.interrupt();
            isHoldTimeHandlerRunning = false;
            haltTimeHandlerThread = null;
        }
    }
    public void resetHaltTimer() {
        HALT_START_COUNTER = 0;
        // Example: a 150-second halt is added to the total; a 90-second stop is discarded.
        if (HALT_SECONDS > 120) //condition to create valid halt entry
            TOTAL_HALT_TIME_IN_SEC += HALT_SECONDS;
        Log.wtf(TAG, "Total  Halt Time --->" + TOTAL_HALT_TIME_IN_SEC);
        HALT_SECONDS = 0;
        if (!Commonutils.isNull(haltTimeThread)) {
            // The interrupt wakes the timer from its sleep; the cleared flag and null reference
            // then end its loop.
            haltTimeThread.interrupt();
            isHoldTimeRunning = false;
            haltTimeThread = null;
        }

    }

    public int getTOTAL_HALT_TIME_IN_SEC() {
        return this.TOTAL_HALT_TIME_IN_SEC;
    }

    /**
     * Clears all trip totals, the stored speed details and trip start time, and stops the
     * watchdog.
     */
    public void resetCounters() {
        HALT_START_COUNTER = 0;
        HALT_SECONDS = 0;
        TOTAL_HALT_TIME_IN_SEC = 0;
        TOTAL_DISTANCE_TRAVELLED = 0;
        lastLat = 0;
        lastLng = 0;
        PreferenceHelper.getInstance().setSpeedDtlsData(null);
        PreferenceHelper.getInstance().setTripStartTime(0);
        interruptHaltTimeThread();
    }

    @Override
    public void onTerminate() {
        Commonutils.showToast(AppController.this, AppController.getContext().getString(R.string.app_terminating));
        super.onTerminate();

    }


    public boolean isRunningForeGround() {
        return isRunningForeGround;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START and ON_STOP change the flag; other events are ignored.
        if(event == Lifecycle.Event.ON_STOP){
            isRunningForeGround = false;
            Log.d(TAG, "isRunningForeGround" + isRunningForeGround);
        }
        else if(event == Lifecycle.Event.ON_START){
            isRunningForeGround = true;
            Log.d(TAG, "isRunningForeGround" + isRunningForeGround
            );
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees cached files when the system reports low memory.
        ConfigureLoggerExceptionHandler.deleteCache();
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {super.registerActivityLifecycleCallbacks(callback);}

    /**
     * These MQTT calls pass straight to the MqttManager singleton for the current context.
     */
    public void disconnectMqtt() {MqttManager.getInstance(getContext()).Disconnect();}
    public void endedMqttRide(String payload){
        // Publishes the ride payload on the "runningStatus" topic.
        MqttManager.getInstance(AppController.getContextInstance()).publish("runningStatus", payload);
    }

    public void connectMqttIfRequired(){
        MqttManager.getInstance(AppController.getContextInstance()).connectIfRequired();
    }

    public  void publishMqttMessage(String device, String message) {
        MqttManager.getInstance(AppController.getContextInstance()).publish(device, message);
    }

    public String getWithBaseApiUrl(String controller){
        String api;
        // The check is true when controller is any substring of either name, such as
        // "DriverLoginV2" or "Refresh"; those calls use the default base URL and all others the
        // current one. The result has the form base/api/controller.
        if ("DriverLoginV2".contains(controller) || "RefreshAccessToken".contains(controller))
            api = String.format("%s/api/%s", AppStatePreferences.getInstance().getDefaultBaseServiceUrl(),controller);
        else
            api = String.format("%s/api/%s", AppStatePreferences.getInstance().getBaseServiceUrl(),controller);
        return api;
    }

    /**
     * Single slot; a new registration replaces the old one.
     */
    SyncTripEndReasonsLister syncTripEndReasonsLister;
    public void updateSyncTripEndReasonsLister()
    {
        if(syncTripEndReasonsLister != null)
        {
            syncTripEndReasonsLister.onSyncTripEndReasons();
        }
    }

    public void registerSyncTripEndReasonsLister(SyncTripEndReasonsLister syncTripEndReasonsListener) {
        this.syncTripEndReasonsLister = syncTripEndReasonsListener;
    }

    public void unregisterSyncTripEndReasonsLister(SyncTripEndReasonsLister syncTripEndReasonsListener) {
        // The argument is not checked; whatever listener is registered is cleared.
        this.syncTripEndReasonsLister = null;
    }


}
