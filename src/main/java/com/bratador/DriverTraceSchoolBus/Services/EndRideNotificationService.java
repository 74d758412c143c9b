/*
 * Runs a foreground service that counts down to the automatic end of the current trip. While it
 * counts it shows a timer notification and loops an alert sound, and it ends the trip at zero
 * unless the trip stops running or the auto-end is cancelled. startActionTimerForTimeEnd stores
 * the countdown length in a static field so that onCreate's first notification can show it.
 * onStartCommand then starts the CountDownTimer and asks for a location fix. When the count
 * finishes, checkTimeStatusToEnd routes to handleActionEndRide, which picks a coordinate, writes
 * deboarding data and ends the trip; cancelling clears notifications, sound, dialogs and the
 * service.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.CancelAutoEndTripListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ServiceTools;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import needle.Needle;

/**
 * Registers with the application as the cancel listener on each start command, so a user cancel or
 * a forced end from elsewhere reaches this instance.
 */
public class EndRideNotificationService extends Service implements CancelAutoEndTripListener {
    private static final String TAG = "EndRideNotificationService";

    /**
     * Wait times are in seconds. This one is the starting value of SCHEDULED_TIME, so 30 gives a
     * 30 000 ms countdown.
     */
    public static final long AUTO_END_WAIT_TIME=30;
    /**
     * Default countdown in seconds when a start intent has no EXTRA_UPDATE extra.
     */
    public static final long SHIFT_SCHDULE_WAIT_TIME_END =180;
    public static final long ADHOC_WAIT_TIME_END=1800;
    /**
     * Stays true until stopAutoEndTripData sets it false, and nothing in this class sets it back
     * to true. Once it is false, the countdown, the update path and the sound loop all stop
     * instead of restarting.
     */
    public Boolean isNotCancelledAutoEndRide=true;
    private MediaPlayer mMediaPlayer;

    private static final String ACTION_START_TIMER = "com.bratador.DriverTraceSchoolBus.Services.action.STARTTIMER";
    private static final String ACTION_UPDATE_TIMER = "com.bratador.DriverTraceSchoolBus.Services.action.BAZ";

    public static final String EXTRA_UPDATE = "com.bratador.DriverTraceSchoolBus.Services.extra.PARAM1";
    private static final String TRIP_ID = "com.bratador.DriverTraceSchoolBus.Services.extra.TRIPID";

    private static final String EXTRA_END = "com.bratador.DriverTraceSchoolBus.Services.extra.END_RIDE";

    /**
     * Static so that the value set in startActionTimerForTimeEnd before the start is visible to
     * onCreate, which builds the first notification before onStartCommand reads the intent.
     */
    static long SCHEDULED_TIME = AUTO_END_WAIT_TIME;
    CountDownTimer countDownTimer;
    /**
     * Latest location fix, filled asynchronously by searchForLocation and read when the ride is
     * ended.
     */
    LocationEvent event;
    /**
     * Trip id from the last start intent, or -1 when the intent had none. The ride is ended only
     * when this matches the stored current trip id.
     */
    private long tripId;

    @Override
    public void onCreate() {
        try{
            // On Q and later the foreground service type must be given, and data sync is declared
            // here. Calling startForeground in onCreate meets the deadline that
            // startForegroundService sets.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(PushNotificationManager.ADMIN_TRIP_END,
                        PushNotificationManager.getPushNotificationManager().showEndRideNotificationWithTimer(SCHEDULED_TIME), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(PushNotificationManager.ADMIN_TRIP_END,
                        PushNotificationManager.getPushNotificationManager().showEndRideNotificationWithTimer(SCHEDULED_TIME));
            }

        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }
        super.onCreate();

    }

    private static void start(Intent intent) {
        try{
            // Android O and later only allow a background start as a foreground service. Failures
            // are written to the log file.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppController.getInstance().startForegroundService(intent);
            } else {
                AppController.getInstance().startService(intent);
            }
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }
    }

    /**
     * Starts this service with the end ride timer for the current trip. Does nothing
     * if the service is already running or there is no current trip.
     */
    public static void startActionTimerForTimeEnd(Context context, long timeInSecond) {
        long tripid=Commonutils.parseLong(PreferenceHelper.getInstance().getCurrentTripId());
        // Allows only one countdown at a time: a call while the service runs is ignored, and its
        // time value is dropped. A parsed trip id of 0 or less also skips the start.
        if (!ServiceTools.isMyServiceRunning(EndRideNotificationService.class)&& tripid>0) {
            // Set before starting so onCreate shows this time in the first notification.
            SCHEDULED_TIME = timeInSecond;
            Intent intent = new Intent(context, EndRideNotificationService.class);
            intent.setAction(ACTION_START_TIMER);
            intent.putExtra(EXTRA_UPDATE, timeInSecond);
            intent.putExtra(TRIP_ID, tripid);
            start(intent);
        }
    }


    /**
     * Entry point to Service for consumers.
     *
     * @param intent The value passed to {@link EndRideNotificationService#startActionTimerForTimeEnd
     *               (Context, long)}
     *               This may be null if the service is being restarted after
     *               its process has gone away; see
     *               {@link Service#onStartCommand}
     *               for details.
     */
    @Override
    public int onStartCommand(Intent intent,int flags,int startId) {
        // Registered on every start command, so this instance receives cancelAutoTripWithEvent and
        // forceEndTrip.
        AppController.getInstance().registerCancelAutoEndTripListener(this);
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START_TIMER.equals(action)) {
                tripId = intent.getLongExtra(TRIP_ID,-1);
                // Falls back to SHIFT_SCHDULE_WAIT_TIME_END (180 s) if the extra is missing.
                final long timeInSeconds = intent.getLongExtra(EXTRA_UPDATE, SHIFT_SCHDULE_WAIT_TIME_END);
                handleActionUpdate(timeInSeconds, tripId);
                // Runs the location lookup alongside the countdown, so a fresh fix may be in event
                // by the time the countdown ends.
                searchForLocation();
            } else if (ACTION_UPDATE_TIMER.equals(action)) {
                tripId = intent.getLongExtra(TRIP_ID, -1);
                // A missing extra defaults to 0 here, which sends the call straight to the
                // end-ride branch of checkTimeStatusToEnd.
                long timeInSeconds = intent.getLongExtra(EXTRA_UPDATE, 0);
                checkTimeStatusToEnd(tripId, timeInSeconds);
                searchForLocation();
            } else {
                // An unknown action, or a null intent from a system restart, stops the service
                // instead of running a countdown without a trip id.
                stop();
            }
        } else {
            stop();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Routes on the remaining time. A positive value restarts the countdown if the trip runs and
     * auto-end isn't cancelled, and otherwise cleans up. Zero or less (onFinish passes -1) ends
     * the ride if a trip is still running, and otherwise runs full cleanup and unregisters. For
     * example, 0 with a running trip leads to handleActionEndRide.
     */
    private void checkTimeStatusToEnd(long endNotifyTripId,long timeInSeconds) {
        if(timeInSeconds>0){
            if (PreferenceHelper.getInstance().isTripRunning()) {
                if(isNotCancelledAutoEndRide){
                    handleActionUpdate(timeInSeconds,endNotifyTripId);
                }else {
                    // Unlike stopAutoEndTripData, this path leaves the cancel flag and the
                    // listener registration unchanged.
                    clearNotifications();
                }
            }else {
                clearNotifications();
            }
        }else {
            if (PreferenceHelper.getInstance().isTripRunning()) {
                handleActionEndRide();
            } else {
                stopAutoEndTripData();
            }
        }
    }

    /**
     * Removes the end-ride, trip-running, reached-stop and deboard notifications, cancels the
     * timer, releases the sound player, dismisses all dialogs and stops the service.
     */
    private void clearNotifications(){
        PushNotificationManager.getPushNotificationManager().clearAdminTripEndNotification();
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.NOTIFICATION_TRIP_RUNNING);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.REACHED_STOP);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.DEBOARD_EMPLOYEE);
        cancelCounterTime();
        stopSound();
        DialogUtils.getDialogUtils().cancelAllDialogs();
        stop();
    }

    /**
     * Plays the alert sound and counts down to the automatic end of the ride,
     * updating the notification every second.
     */
    private void handleActionUpdate(long timeInSeconds,final long endRideTripId) {
        // In the cancelled state the countdown is skipped and full cleanup runs instead.
        if(isNotCancelledAutoEndRide){
            startSound();
            // Cancels any previous timer first, so a repeated start or update never leaves two
            // countdowns ticking.
            cancelCounterTime();
            // Ticks every 1000 ms. For example, 30 s gives a 30 000 ms timer, and a tick with 12
            // 500 ms left shows 12, because of integer division.
            countDownTimer =new CountDownTimer(timeInSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Checks the trip again on each tick. If the trip has stopped, cleanup cancels
                    // this timer and the mismatch is logged.
                    if (PreferenceHelper.getInstance().isTripRunning()) {
                        PushNotificationManager.getPushNotificationManager().updateEndRideNotificationWithTimer(millisUntilFinished / 1000);
                    } else {
                        stopAutoEndTripData();
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,"Trip not valid to auto-End currentTripId "+PreferenceHelper.getInstance().getCurrentTripId() +" EndNotifyTripId:"+endRideTripId);
                    }
                }

                @Override
                public void onFinish() {
                    // Passing -1 forces the end-ride branch of checkTimeStatusToEnd.
                    checkTimeStatusToEnd(endRideTripId, -1);
                }
            }.start();
        }else {
            stopAutoEndTripData();
        }

    }

    private void stop() {
        stopSelf();
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    /**
     * Cancels the countdown, then ends the ride only if the intent's trip id still equals the
     * stored current trip. In both cases it finishes with stopAutoEndTripData, which sets the
     * cancel flag false, clears everything and unregisters the listener.
     */
    private void handleActionEndRide() {
        cancelCounterTime();
        if(tripId==Commonutils.tryAndParseInt(PreferenceHelper.getInstance().getCurrentTripId())){
            if(event==null){
                event=LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
            }
            double lat;
            double lng;
            // Uses the fix from searchForLocation, else the last recorded fix, then the stored coordinate strings.
            if(event!=null && event.getLatLng()!=null){
                lat=event.getLatLng().latitude;
                lng=event.getLatLng().longitude;
            }else {
                lat=Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLat());
                lng=Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLng());
            }
            // deBoardForEndTrip reads the current trip id again and checks it against tripId
            // before writing anything.
            deBoardForEndTrip(lat,lng);
        }else {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,"Trip not valid to auto-End currentTripId "+PreferenceHelper.getInstance().getCurrentTripId() +" EndNotifyTripId:"+tripId);
        }
        stopAutoEndTripData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void searchForLocation() {
        // Passes 10 to the halt manager. Both callbacks only assign event, and on error they fall
        // back to the last recorded location, the same fallback handleActionEndRide uses.
        HaltManager.getHaltManager().getCurrentLocation(10, new HaltManagerCallback() {
            @Override
            public void onSuccess(SuccessData eventObj) {
                event = (LocationEvent) eventObj.getResponseObject();
            }

            @Override
            public void onError(ErrorData err) {
                event = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
            }
        });

    }

    /**
     * Sets the field to null after cancelling, so later calls and the next handleActionUpdate see
     * no active timer.
     */
    private void cancelCounterTime() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),ex);
        }
    }

    /**
     * Acts only when the stored current trip id is positive and equals the id this service was
     * started with. Otherwise nothing is written and the trip is not ended here.
     */
    private void deBoardForEndTrip(final double lat,final double lng) {
        final long tripId = Commonutils.parseLong(PreferenceHelper.getInstance().getCurrentTripId());
        LogUtil.getLogUtil().infoLogvalue(TAG, "De-board For End Trip");
        if(tripId>0 && tripId==this.tripId){
            // The database update, the end-trip processing and the stop all run together in one
            // task on the main thread.
            Needle.onMainThread().execute(() -> {

                // Uses one UTC timestamp for both time arguments, so the two recorded times match.
                final long timeInUTC=TimeUtils.getCurrentUTCTime();
                RDatabase
                        .getDatabase(AppController.getContext()).deboardingAttendanceDAO().updateBoardingEmployeeDeboardingAttendanceStatusForEnd(tripId, 1, timeInUTC, timeInUTC,lat,lng);
                // Runs only after the deboarding attendance for this trip has been written with
                // the chosen coordinates.
                EndTripProcessor.getEndTripProcessorInstance().processRunningTripForEnd(tripId + "", true,false);
                stop();
            });
        }
    }

    @Override
    public void cancelAutoTripWithEvent() {
        // Called through the listener when the user cancels. The event manager is told first, then
        // cleanup sets the flag false so neither the timer nor the sound restarts.
        EventManager.getEventManager().cancelAutoEndDriver();
        stopAutoEndTripData();
    }

    private void stopAutoEndTripData(){
        LogUtil.getLogUtil().infoLogvalue(TAG,"stopAutoEndTripData:"+"clearNotifications");
        // Set before the cleanup calls, so the sound's completion listener and any later update
        // see the cancel.
        isNotCancelledAutoEndRide=false;
        clearNotifications();
        // Unregisters last, so a later start command registers again.
        AppController.getInstance().unregisterCancelAutoEndTripListener();
    }

    @Override
    public void forceEndTrip() {
        // Ends the ride at once through the same path as a finished countdown, but skips the
        // running-trip check that checkTimeStatusToEnd makes.
        handleActionEndRide();
    }

    private void startSound() {
        String packagename = AppController.getContext().getPackageName();
        // The sound is the car_lock raw resource, addressed by an android.resource URI built from
        // this package name.
        Uri path = Uri.parse("android.resource://" + packagename + "/" + R.raw.car_lock);
        // Builds the player and its listeners once, then reuses them until stopSound releases the
        // player and sets it to null.
        if(mMediaPlayer==null){
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mp -> {
                // Starts playing only when prepareAsync completes and nothing is already playing.
                if(!mMediaPlayer.isPlaying() && !mp.isPlaying()){
                    LogUtil.getLogUtil().debugLogvalue("mediaPlayer", "sound service started Playing");
                    mp.start();
                }
            });
            // Loop the sound while the auto-end is still pending and the trip is running
            mMediaPlayer.setOnCompletionListener(mp -> {
                if(mMediaPlayer!=null && isNotCancelledAutoEndRide && PreferenceHelper.getInstance().isTripRunning()){
                    mMediaPlayer.start();
                }else {
                    stopSound();
                }
            });
        }

        try {
            mMediaPlayer.setDataSource(this,path);
            mMediaPlayer.prepareAsync();

        } catch(Exception ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),ex);
        }

    }
    /**
     * Ignores the IllegalStateException that stop throws in some player states. Release and the
     * reset to null always run in finally, so the next startSound builds a new player.
     */
    private void stopSound(){
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        } catch(IllegalStateException ignored) { }
        finally {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer=null;
        }
    }

}
