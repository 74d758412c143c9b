/*
 * Runs an automatic trip-end countdown as a chain of one-second steps, where each step is a
 * separate intent that this IntentService queues back to itself. The start helpers queue a start
 * intent carrying the initial seconds. Each handled step sleeps one second, shows the remaining
 * time and queues an update intent with one second less. An update keeps the chain going only
 * while seconds remain, the shared static flag `cancelAutoEnd` is true and the stored preferences
 * say a trip is running. At zero it ends the trip, and otherwise it clears the related
 * notifications.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AdminEndRideNotificationService extends IntentService {

    /**
     * Default countdown length in seconds, used by `startActionTimer` and as the fallback when a
     * start intent has no seconds extra.
     */
    private static int WAIT_TIME = 30; //seconds

    /**
     * True while the countdown may proceed. `canCleAutoEnd` sets it to false, and the stop branch
     * of `onHandleIntent` sets it back to true.
     */
    public static Boolean cancelAutoEnd = true;


    private static final String ACTION_START_TIMER = "com.bratador.DriverTraceSchoolBus.Services.action.ADHOC_STARTTIMER";
    private static final String ACTION_UPDATE_TIMER = "com.bratador.DriverTraceSchoolBus.Services.action.ADHOC_UPDATETIMER";

    private static final String TRIP_ID = "com.bratador.DriverTraceSchoolBus.Services.extra.TRIPID";

    private static final String EXTRA_END = "com.bratador.DriverTraceSchoolBus.Services.extra.END_RIDE";

    /**
     * Extra holding the seconds still remaining, both for start and for update intents.
     */
    public static final String EXTRA_UPDATE = "com.bratador.DriverTraceSchoolBus.Services.extra.PARAM1";


    public AdminEndRideNotificationService() {
        super("EndRideNotificationService");
    }


    public static void startActionTimer(Context context, int tripId) {
        Intent intent = new Intent(context, AdminEndRideNotificationService.class);
        intent.setAction(ACTION_START_TIMER);
        intent.putExtra(EXTRA_UPDATE, WAIT_TIME);
        intent.putExtra(TRIP_ID,tripId);
        context.startService(intent);
    }

    /**
     * Same as `startActionTimer`, except that the caller picks the starting number of seconds
     * instead of `WAIT_TIME`.
     */
    public static void startActionTimerforAdhoc(Context context, int tripId,int time) {
        Intent intent = new Intent(context, AdminEndRideNotificationService.class);
        intent.setAction(ACTION_START_TIMER);
        intent.putExtra(EXTRA_UPDATE, time);
        intent.putExtra(TRIP_ID,tripId);
        context.startService(intent);
    }


    public static void startActionUpdate(Context context, int seconds, int tripId) {
        Intent intent = new Intent(context, AdminEndRideNotificationService.class);
        intent.setAction(ACTION_UPDATE_TIMER);
        intent.putExtra(EXTRA_UPDATE, seconds);
        intent.putExtra(TRIP_ID,tripId);
        context.startService(intent);
    }

    /**
     * Only flips the shared flag. The running chain notices it at its next update intent, then
     * clears the notifications and resets the flag to true, so a later countdown starts
     * uncancelled.
     */
    public static void canCleAutoEnd(Context context) {
        cancelAutoEnd = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START_TIMER.equals(action)) {
                // Becomes -1 when no trip id was supplied, and is passed along unchanged through
                // every step.
                int tripId = intent.getIntExtra(TRIP_ID,-1);
                // A start intent checks neither the trip state nor the flag, so the first step
                // always runs and queues an update.
                handleActionUpdate(intent.getIntExtra(EXTRA_UPDATE,WAIT_TIME),tripId);
            } else if(ACTION_UPDATE_TIMER.equals(action)){
               int tripId =  intent.getIntExtra(TRIP_ID,-1);
                int seconds = intent.getIntExtra(EXTRA_UPDATE, 0);
                // Trace with 30: start shows 29 and queues 29; each update sleeps and queues one
                // less; update 1 shows 0 and queues 0; update 0 falls to the else branch. That
                // takes about 30 seconds in all.
                if (seconds > 0&& cancelAutoEnd) {
                    if (PreferenceHelper.getInstance().isTripRunning()){
                        handleActionUpdate(seconds,tripId);
                    }else {
                        clearNotifications();
                    }
                } else {
                    // Reached when the seconds are zero or below, or when the flag was cleared
                    // even though seconds remain.
                    if (PreferenceHelper.getInstance().isTripRunning()&&cancelAutoEnd){
                        handleActionEndRide(tripId);
                    }else {
                        clearNotifications();
                        // Resets the flag so that a cancel affects only the countdown that saw it.
                        cancelAutoEnd=true;
                    }
                }
            }
        }
    }

    private void clearNotifications(){
        PushNotificationManager.getPushNotificationManager().clearAdminTripEndNotification();
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.NOTIFICATION_TRIP_RUNNING);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.REACHED_STOP);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.DEBOARD_EMPLOYEE);
    }


    /**
     * Waits one second, shows the remaining time and schedules the next countdown step.
     */
    private void handleActionUpdate(final int seconds, final int tripId) {
        int updateTime = seconds - 1;
        try {
            // The sleep blocks the IntentService worker thread, and that thread handles intents
            // one at a time, so the queued update runs only after this step returns. If the sleep
            // is interrupted, nothing is shown or queued and the chain stops.
            Thread.sleep(1000);
            showNotification(updateTime);
            Intent intent = new Intent(AppController.getContext(), AdminEndRideNotificationService.class);
            intent.setAction(ACTION_UPDATE_TIMER);
            intent.putExtra(EXTRA_UPDATE, updateTime);
            intent.putExtra(TRIP_ID,tripId);
            // Sent through the application context instead of this service instance.
            AppController.getContext().startService(intent);
        } catch (InterruptedException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(AdminEndRideNotificationService.class.getSimpleName(), e);
        }
    }

    private void showNotification(int seconds) {
        // The `" in "` prefix alone is four characters, so `"soon"` replaces it only when the
        // formatted time adds no characters.
        String expectedTime = " in " + TimeUtils.convertToHHMMString(seconds);
        expectedTime = expectedTime.length() < 5 ? "soon" : expectedTime;
        String message = this.getString(R.string.auto_end_request_message) + expectedTime;
        String title = this.getString(R.string.auto_end_request_title);
        PushNotificationManager.getPushNotificationManager().showAutoEndRide(title, message, PushNotificationManager.ADMIN_TRIP_END, AppController.getContext());

    }

    /**
     * The countdown notification is cleared before the trip is handed to the processor, with the
     * id passed as a String.
     */
    private void handleActionEndRide(final int tripID) {
        PushNotificationManager.getPushNotificationManager().clearAdminTripEndNotification();
        EndTripProcessor.getEndTripProcessorInstance().processRunningTripForEnd(tripID+"",true,false);
    }

}
