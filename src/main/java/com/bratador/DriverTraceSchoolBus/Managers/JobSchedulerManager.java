/*
 * Schedules and runs the app's background jobs through a job-scheduling library. A single shared
 * instance holds the JobManager and registers itself as the JobCreator, while create() hands out
 * fresh instances whose onRunJob branches on the job tag. Most trip jobs are one-off windows that
 * the handler reschedules from inside its own run: heartbeat, keep-alive, location-setting check
 * and the attendance wait timer. Each such chain ends when the trip stops, its tag is cancelled or
 * the user is logged out. Handlers share state through the PreferenceHelper singleton, and most
 * cancel methods do nothing until initJobScheduler has set jobManager.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import static android.text.format.DateUtils.SECOND_IN_MILLIS;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.LocationSettingsChangedReceiver;
import com.bratador.DriverTraceSchoolBus.Container.HeartBeatData;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.HeartBeatHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AlertsProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.BatteryStatus;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.ServiceTools;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.volgup.jobschedulerlib.Job;
import com.volgup.jobschedulerlib.JobApi;
import com.volgup.jobschedulerlib.JobConfig;
import com.volgup.jobschedulerlib.JobCreator;
import com.volgup.jobschedulerlib.JobManager;
import com.volgup.jobschedulerlib.JobRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the factory and as the job that runs: the static shared instance owns jobManager,
 * while instances built by create() start with only the preference handle and a null jobManager.
 */
public class JobSchedulerManager extends Job implements JobCreator {

    private static final String DEVICE_DETAIL_SYNC_JOB_TAG = "JobSchedulerManager";
    /**
     * String concatenation with the int gives "JobSchedulerManager1", a separate tag for the
     * six-hour one-off sync so it can be cancelled apart from the periodic one.
     */
    private static final String ANOTHER_DEVICE_DETAIL_SYNC_JOB_TAG = "JobSchedulerManager" + 1;
    private static final String WAIT_TIME_JOB_TAG = "WaitTimeTask";
    private static final String SYNC_LOC_TRIP_PATHV2_JOB_TAG = "SYNC_LOC_TRIP_PATHv2";
    private static final String TRIGGER_LONG_CALL_TAG = "TriggerLongCallTag";
    private static final String KEEP_ALIVE_TAG = "KEEP_ALIVETask";
    public static final String DOZE_POWER_MODE_TAG = "doze_power_mode";
    private static final String LOCATION_SETTING_JOB_TAG = "JOB_LOCATION_SETTING";
    private static final String JOB_SERVICE_HEALTH_JOB_TAG = "JobSchedulerManagerForServiceHealth";
    private static final String HEARTBEAT_JOB_TAG = "HeartBeatTask";
    /**
     * Three minutes, or 180000 ms; also the upper bound for the delay before the next wait-time
     * check.
     */
    private static final long WAIT_TIME_INTERVAL = DateUtils.MINUTE_IN_MILLIS * 3;
    private static final long CALL_TRACKER_INTERVAL = DateUtils.MINUTE_IN_MILLIS * 2;
    private static final long KEEP_ALIVE_INTERVAL = DateUtils.MINUTE_IN_MILLIS * 1;
    /**
     * Half a minute, or 30000 ms.
     */
    private static final long DOZE_SCHEDULE_TIME = DateUtils.MINUTE_IN_MILLIS / 2;
    private static final long HEART_INTERVAL = DateUtils.MINUTE_IN_MILLIS * 3;
    /**
     * Three seconds, so the location-setting job reruns roughly every 3 to 5 seconds while its
     * chain is alive.
     */
    private static final long LOCATION_SETTING_INTERVAL = DateUtils.SECOND_IN_MILLIS * 3;
    private static final long MINUTES = DateUtils.MINUTE_IN_MILLIS;

    /**
     * Six hours, or 21600000 ms, the delay of the one-off device-detail sync that
     * refineJobScheduler can swap in for the periodic job.
     */
    private static final long ANOTHER_SYNC_INTERVAL = DateUtils.HOUR_IN_MILLIS * 6;

    private String TAG = JobSchedulerManager.this.getClass().getSimpleName();


    private JobManager jobManager;

    /**
     * PreferenceHelper singleton captured at construction; every login, trip and timing check in
     * this class reads it.
     */
    private final PreferenceHelper instance;
    /**
     * Last location-setting request built here; checkLocationSetting treats null as "never started
     * on this instance".
     */
    private JobRequest locationRequestJobRequest;

    JobSchedulerManager() {
        instance = PreferenceHelper.getInstance();
    }


    static JobSchedulerManager jobSchedulerManager;
    static final JobSchedulerManager lock = new JobSchedulerManager();

    /**
     * Builds the shared instance on the first call and returns that same object on later calls;
     * the static lock is a separate instance created when the class loads.
     */
    public synchronized static JobSchedulerManager getJobSchedulerManager() {
        if (jobSchedulerManager == null) {
            synchronized (lock) {
                jobSchedulerManager = new JobSchedulerManager();
            }
        }

        return jobSchedulerManager;
    }

    /**
     * Creates the manager, then schedules the periodic device-detail sync, so it must run before
     * any other scheduling that relies on jobManager.
     */
    public void init() {
        initJobScheduler(AppController.getContext());
        addJob(getDeviceDetailsWakeUpJob());

    }

    public void initJobScheduler(Context context) {
        JobConfig.setForceAllowApi14(true);
        JobConfig.setApiEnabled(JobApi.WORK_MANAGER, true);
        jobManager = JobManager.create(context);
        // and add the creator to the manager
        jobManager.addJobCreator(JobSchedulerManager.getJobSchedulerManager());

    }


    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {

        // Runs before tag dispatch, so any job that fires after logout cancels every scheduled job
        // through the shared instance's manager and reports success without doing its work.
        if (!instance.isLoggedIn()) {
            getJobSchedulerManager().cancelAllJobRequests(true);
            return Result.SUCCESS;
        }
        String tag = params.getTag();
        switch (tag) {
            // Both the periodic tag and the six-hour tag run the same device-detail sync.
            case DEVICE_DETAIL_SYNC_JOB_TAG:
            case ANOTHER_DEVICE_DETAIL_SYNC_JOB_TAG:
                syncDEviceDetailServer();
                return Result.SUCCESS;
            case WAIT_TIME_JOB_TAG:
                checkForWaitTimeIntervalActivity();

                return Result.SUCCESS;
            case SYNC_LOC_TRIP_PATHV2_JOB_TAG:
                onSyncTripPathJobScheduled();
                return Result.SUCCESS;
            case TRIGGER_LONG_CALL_TAG:
                onLongCallTrigger();
                return Result.SUCCESS;
            case KEEP_ALIVE_TAG:
                onKeepAliveInterval();
                return Result.SUCCESS;
            case JOB_SERVICE_HEALTH_JOB_TAG:
                onLocationServiceHealthMonitor();
                return Result.SUCCESS;
            case HEARTBEAT_JOB_TAG:
                sendDeviceHeartBeat();
                return Result.SUCCESS;
            // Checks permission and GPS state for the trip, then schedules a fresh 3-second job,
            // so this tag keeps looping until removeLocationSettingJob or logout stops it; no trip
            // check is made here.
            case LOCATION_SETTING_JOB_TAG:
                BroadcastControlerUtil.getBroadcastControlerService().checkLocationPermission();
                LocationSettingsChangedReceiver locationSettingsChangedReceiver = new LocationSettingsChangedReceiver();
                locationSettingsChangedReceiver.checkGPSStatusForTrip(true);
                addJob(scheduleNewLocationSettingJob());
                return Result.SUCCESS;

        }


        // Reached by any tag without a case, including DOZE_POWER_MODE_TAG.
        return Result.FAILURE;
    }


    /**
     * Picks the first waiting passenger whose wait has started or whose wait alert is due, reports
     * it to the UI or the server, and then schedules the next check.
     */
    public void checkForWaitTimeIntervalActivity() {
        boolean isUserTraveling = instance.isTripRunning();
        if (!isUserTraveling) {
            return;
        }
        AttendanceDAO dao = RDatabase.getDatabase(AppController.getContext()).attendanceDAO();
        // When the list fails isValidObject the method returns without scheduling another check,
        // which ends the wait-timer chain for now.
        List<Attendance> employeesList = dao.getEmployeesForAttendanceWait(instance.getCurrentTripId(), 1);
        if (!Commonutils.isValidObject(employeesList)) {
            return;
        }

        DriverWaitingHelper waitingHelper = DriverWaitingHelper.getInstance();
        // timeInMillis and alertTimeInMillis hold elapsed waits, and timeToScheduleJob and
        // alertJobTIme hold delays until the next check. Zero means unset, and each loop iteration
        // may overwrite the value from an earlier passenger.
        long timeInMillis = 0;
        int employeeId = -1;
        long alertTimeInMillis = 0;

        long timeToScheduleJob = 0;
        long alertJobTIme = 0;
        // Reached-stop records for this trip, keyed by employee id and looked up once per
        // passenger below.
        Map<Integer, ReachedStops> empReachedStopTimeMap = ReachedStopDatabase.getReachedStopDatabase().getStopReachedTime(instance.getCurrentTripId());

        ReachedStops reachedStop = null;

        long stopReachedTime = 0;

        for (Attendance attendance : employeesList) {

            // Passengers already marked as waiting are skipped for the ETA-based wait start but
            // can still trigger an alert.
            boolean isWaitTimeStart = waitingHelper.isAlreadyUnderWaiting(attendance.getEmployeeId() + "");

            Date etaDate = null;
            if (Commonutils.isValidString(attendance.getEta())) {
                etaDate = DateTimeUtility.getFormattedDate(attendance.getEta(), "dd-MM-yyyy HH:mm:ss");
            }
            reachedStop = empReachedStopTimeMap.get(attendance.getEmployeeId());


            //Stop Reached for alert Date
            Date alertDate = null;
            // Alert time is the ETA plus the configured minutes, or the stop-reached time plus
            // those minutes when there is no ETA. For example, an ETA of 08:00:00 with a 5-minute
            // setting gives an alert at 08:05:00.
            if (instance.isRequiredWaitAlert() && reachedStop != null && Commonutils.isValidString(reachedStop.getTimeStamp())) {
                stopReachedTime = TimeUtils.parseDateFromTrip(reachedStop.getTimeStamp()).getTime();
                long alertValue = instance.getAlertValueForEmployeeWaitTimeInMins();

                alertDate = DateTimeUtility.getDate(stopReachedTime);

                long alertAfterTimeInMillis = TimeUnit.MILLISECONDS.convert(alertValue, TimeUnit.MINUTES);
                if (etaDate != null) {
                    alertDate.setTime(etaDate.getTime() + alertAfterTimeInMillis);
                } else {
                    alertDate.setTime(alertDate.getTime() + alertAfterTimeInMillis);
                }

            }


            long currentTime = DateTimeUtility.getCurrentTimeInMillis();
            // Only passengers with attendance still undecided (-1) are considered; rows with any
            // other value are passed over.
            if (attendance.getIsPresent() == -1) {
                if (!isWaitTimeStart) {
                    employeeId = attendance.getEmployeeId();
                    if (etaDate != null) {
                        // Once the ETA has passed, the overrun becomes the wait time and the
                        // passenger's wait start is recorded, so the next run sees them as already
                        // waiting.
                        if (currentTime >= etaDate.getTime()) {
                            timeInMillis = currentTime - etaDate.getTime();
                            instance.insertEmpStartWaitTime("" + attendance.getEmployeeId());
                        } else {
                            long jobTime = etaDate.getTime() - currentTime;
                            // A gap of a minute or less is replaced by 5 seconds, and longer gaps
                            // are capped at three minutes. For example, an ETA 40 s away gives
                            // 5000 ms, and one 10 min away gives 180000 ms.
                            jobTime = (jobTime <= MINUTES ? 5000 : jobTime);
                            timeToScheduleJob = Math.min(jobTime, WAIT_TIME_INTERVAL);
                        }
                    }
                }


                if (alertDate != null) {
                    employeeId = attendance.getEmployeeId();
                    if (currentTime >= alertDate.getTime()) {
                        stopReachedTime = DateTimeUtility.getDate(stopReachedTime).getTime();
                        // The reported alert duration is measured from the stop-reached time, not
                        // from the alert time. The status update stores 0 for this passenger's ETA
                        // on the trip.
                        alertTimeInMillis = currentTime - stopReachedTime;
                        dao.updateEtaStatusForWaitTime(attendance.getEmployeeId(), attendance.getTripId() + "", 0);
                    } else {
                        // Same delay rule as the ETA branch: at most one minute becomes 5000 ms,
                        // and anything longer is capped at WAIT_TIME_INTERVAL.
                        long jobTime = alertDate.getTime() - currentTime;
                        jobTime = (jobTime <= MINUTES ? 5000 : jobTime);
                        alertJobTIme = Math.min(jobTime, WAIT_TIME_INTERVAL);
                    }
                }


                // Stops at the first passenger with an elapsed wait or a due alert, so a single
                // run handles at most one passenger.
                if (timeInMillis > 0 || alertTimeInMillis > 0) {
                    break;
                }
            }

        }
        // No undecided passenger qualified, so the pending wait job is cancelled and the last
        // reached-stop record looked up is removed. The chain stops here.
        if (employeeId < 0) {
            cancelWaitTimerTask();
            ReachedStopDatabase.getReachedStopDatabase().deleteAlreadySyncedReachedStopByTriggerId(reachedStop);

            return;
        }
        // The UI is told only on to-office trips that are not ad hoc. The preference stores
        // "millis_employeeId", for example "90000_42".
        if (timeInMillis > 0 && employeeId > 0 && TripPreferences.getInstance().isToOffice()) {
            if (!RouteStartManager.isRunningAdhocTrip()) {
                TripPreferences.getInstance().setIsRequiredToShowWaitingTime(timeInMillis + "_" + employeeId);
                BusMapUIListenersManager.getBusMapUIListenersManager().onStopReached(timeInMillis, employeeId);
            }
        }

        if (alertTimeInMillis > 0 && employeeId > 0) {
            AlertsProcessor.getInstance().sendAttendanceAwaitedTimeAlertToServer(alertTimeInMillis, employeeId, reachedStop);
            // After an alert is sent, the next check is pushed back by up to the full three
            // minutes.
            alertJobTIme = WAIT_TIME_INTERVAL;
        }

        // The smaller delay wins, and an unset delay counts as zero. For example, with no future
        // ETA (0) and a 180000 ms alert delay, the next check gets a 0 window, about 2 to 5
        // seconds away.
        alertJobTIme = Math.min(timeToScheduleJob, alertJobTIme);

        activateEmpETAScheduler(alertJobTIme);


    }


    /**
     * Cancels everything when the user is logged out, or unconditionally when force is true; it
     * does nothing while jobManager is null.
     */
    public void cancelAllJobRequests(boolean force) {
        if (!instance.isLoggedIn() || force) {
            if (jobManager != null) {
                jobManager.cancelAll();
            }
        }

    }

    /**
     * A null request is ignored; only a positive id returned by schedule() is logged.
     */
    private void addJob(JobRequest jobRequest) {
        if (jobRequest == null) {
            return;
        }

        int jobScheduled = jobRequest.schedule();
        if (jobScheduled > 0) {
            Log.d(TAG, "Job Scheduled");
        }
    }

    /**
     * Cancels any existing periodic sync first, then builds a replacement that runs at the
     * library's minimum periodic interval and flex on any network.
     */
    private JobRequest getDeviceDetailsWakeUpJob() {
        if (jobManager != null) {
            if (!jobManager.getAllJobsForTag(DEVICE_DETAIL_SYNC_JOB_TAG).isEmpty()) {
                jobManager.cancelAllForTag(DEVICE_DETAIL_SYNC_JOB_TAG);
            }

        }

        return new JobRequest.Builder(DEVICE_DETAIL_SYNC_JOB_TAG)
                .setPeriodic(JobRequest.MIN_INTERVAL, JobRequest.MIN_FLEX)
                .setUpdateCurrent(true).setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY).build();
    }

    /**
     * Schedules the request itself and also returns it, so callers must not pass the result to
     * addJob again.
     */
    private JobRequest heartBeatJob() {

        JobRequest jobRequest = new JobRequest.Builder(HEARTBEAT_JOB_TAG)
                .setExecutionWindow(HEART_INTERVAL, HEART_INTERVAL + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(HEART_INTERVAL + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true).setRequirementsEnforced(true).setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .build();

        jobRequest.schedule();
        return jobRequest;

    }

    /**
     * The window opens 2 s and closes 5 s after the given delay. For example, 180000 ms gives a
     * window of 182000 to 185000 ms, and 0 gives 2000 to 5000 ms.
     */
    public void activateEmpETAScheduler(long executionWIndow) {
        if (executionWIndow >= TimeUnit.MINUTES.toMillis(WAIT_TIME_INTERVAL)) {
            executionWIndow = WAIT_TIME_INTERVAL;
        }

        JobRequest jobRequest = new JobRequest.Builder(WAIT_TIME_JOB_TAG)
                .setExecutionWindow(executionWIndow + SECOND_IN_MILLIS * 2, executionWIndow + SECOND_IN_MILLIS * 5)
                .setBackoffCriteria(executionWIndow + SECOND_IN_MILLIS * 10, JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true).setRequirementsEnforced(true).setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .build();
        jobRequest.schedule();


    }

    /**
     * A one-minute one-off with no update-current flag; onKeepAliveInterval schedules the next one
     * on each run.
     */
    private JobRequest getKeepAlive() {
        return new JobRequest.Builder(KEEP_ALIVE_TAG)
                .setExecutionWindow(KEEP_ALIVE_INTERVAL, KEEP_ALIVE_INTERVAL + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(KEEP_ALIVE_INTERVAL + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false).setRequiredNetworkType(JobRequest.NetworkType.ANY).setRequirementsEnforced(true)
                .build();
    }

    /**
     * Built and returned but not scheduled here; the caller has to schedule it.
     */
    public JobRequest schedulerDozePowerMode() {
        return new JobRequest.Builder(DOZE_POWER_MODE_TAG)
                .setExecutionWindow(DOZE_SCHEDULE_TIME, DOZE_SCHEDULE_TIME + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(DOZE_SCHEDULE_TIME + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false).setUpdateCurrent(true).setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .setRequirementsEnforced(true)
                .build();

    }

    /**
     * Also stores the request in locationRequestJobRequest, which checkLocationSetting then reads.
     */
    private JobRequest scheduleNewLocationSettingJob() {
        locationRequestJobRequest = new JobRequest.Builder(LOCATION_SETTING_JOB_TAG)
                .setExecutionWindow(LOCATION_SETTING_INTERVAL, LOCATION_SETTING_INTERVAL + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(LOCATION_SETTING_INTERVAL + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false).setUpdateCurrent(true).setRequiredNetworkType(JobRequest.NetworkType.ANY)
                .setRequirementsEnforced(true)
                .build();

        return locationRequestJobRequest;
    }


    /**
     * While a trip runs, queues the next keep-alive and restarts the location service. Otherwise
     * it cancels the keep-alive tag through the shared instance, which ends the chain.
     */
    public void onKeepAliveInterval() {
        if (instance.isTripRunning()) {

            addJob(JobSchedulerManager.this.getKeepAlive());
            ServiceManger.getServiceManger().startLocationService();
        } else {
            getJobSchedulerManager().removeAppStatusJob();
        }

    }

    private void onLocationServiceHealthMonitor() {

    }

    /**
     * Runs the Firebase check only when a username is stored.
     */
    private void syncDEviceDetailServer() {
        if (instance.getUsername() != null) {
            FirebaseValidator.checkFireBase(true);
        }
    }

    private void onSyncTripPathJobScheduled() {


    }

    /**
     * Starts the keep-alive chain only during a trip; onKeepAliveInterval keeps it going from
     * there.
     */
    public void addAppStatusJob() {
        if (instance.isTripRunning()) {
            addJob(getKeepAlive());
        }
    }

    /**
     * Only during a trip; sendDeviceHeartBeat calls this again after each response, so this one
     * call keeps the heartbeat repeating.
     */
    public void startHeartBeatForTrip() {
        if (instance.isTripRunning()) {
            heartBeatJob();
        }
    }

    /**
     * Starts the 3-second location-setting loop only during a trip, but the loop keeps going after
     * the trip until it is cancelled.
     */
    public void StratLocationSettingCheck() {
        if (instance.isTripRunning()) {
            addJob(scheduleNewLocationSettingJob());
        }
    }


    /**
     * A job time of 360 replaces the periodic sync with the 6-hour one-off. A job time of 15
     * cancels any pending 6-hour job and restores the periodic sync. Any other value changes
     * nothing.
     */
    public void refineJobScheduler() {
        if (instance.getJobTime() == 360) {
            resetJobAndTIme();
        } else if (instance.getJobTime() == 15) {
            resetOldJobAndTime();
        } else {
            Log.e("JobSchedulerManager", "No Need to start Logotservice from JobscheduleManager");
        }
    }

    /**
     * Drops the pending six-hour job; getDeviceDetailsWakeUpJob then clears any old periodic job
     * before the new one is scheduled.
     */
    public void resetOldJobAndTime() {
        if (jobManager != null) {
            if (!jobManager.getAllJobsForTag(ANOTHER_DEVICE_DETAIL_SYNC_JOB_TAG).isEmpty()) {
                jobManager.cancelAllForTag(ANOTHER_DEVICE_DETAIL_SYNC_JOB_TAG);
            }
        }
        addJob(getDeviceDetailsWakeUpJob());
    }

    /**
     * Swaps the periodic sync for a single six-hour run; that run does not reschedule itself, so a
     * later call is needed to start another sync.
     */
    public void resetJobAndTIme() {
        if (jobManager != null) {
            if (!jobManager.getAllJobsForTag(DEVICE_DETAIL_SYNC_JOB_TAG).isEmpty()) {
                jobManager.cancelAllForTag(DEVICE_DETAIL_SYNC_JOB_TAG);
            }
        }
        addJob(getAnotherDeviceDetailsJob());
    }


    /**
     * Cancels the heartbeat and wait-timer jobs. It does nothing on an instance whose jobManager
     * is null, and any exception is printed and swallowed.
     */
    public void removeTripSchedulersJob() {
        try {
            if (jobManager != null) {
                if (Commonutils.isValidObject(jobManager.getAllJobsForTag(HEARTBEAT_JOB_TAG))) {
                    jobManager.cancelAllForTag(HEARTBEAT_JOB_TAG);
                }

                cancelWaitTimerTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most cancel methods, this one builds the manager when it is missing, so it also works
     * on instances created by create().
     */
    private void cancelWaitTimerTask() {
        try {
            if (jobManager == null) {
                initJobScheduler(AppController.getContext());
            }
            if (Commonutils.isValidObject(jobManager.getAllJobsForTag(WAIT_TIME_JOB_TAG))) {
                jobManager.cancelAllForTag(WAIT_TIME_JOB_TAG);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The only way shown to stop the self-rescheduling location-setting loop, apart from logout.
     */
    public void removeLocationSettingJob() {
        if (jobManager != null) {
            if (!jobManager.getAllJobsForTag(LOCATION_SETTING_JOB_TAG).isEmpty()) {
                jobManager.cancelAllForTag(LOCATION_SETTING_JOB_TAG);
            }
        }

    }


    private JobRequest getAnotherDeviceDetailsJob() {
        return new JobRequest.Builder(ANOTHER_DEVICE_DETAIL_SYNC_JOB_TAG)
                .setExecutionWindow(ANOTHER_SYNC_INTERVAL, ANOTHER_SYNC_INTERVAL + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(ANOTHER_SYNC_INTERVAL + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false).setRequiredNetworkType(JobRequest.NetworkType.ANY).setRequirementsEnforced(true)
                .build();
    }


    /**
     * Two-minute one-off; if a call is still being tracked when it fires, the call is marked as
     * long.
     */
    private JobRequest getCallTrackerJob() {
        return new JobRequest.Builder(TRIGGER_LONG_CALL_TAG)
                .setExecutionWindow(CALL_TRACKER_INTERVAL, CALL_TRACKER_INTERVAL + SECOND_IN_MILLIS * 2)
                .setBackoffCriteria(CALL_TRACKER_INTERVAL + SECOND_IN_MILLIS * 5, JobRequest.BackoffPolicy.LINEAR)
                .setRequiresDeviceIdle(false).setRequiredNetworkType(JobRequest.NetworkType.ANY).setRequirementsEnforced(true)
                .build();
    }


    /**
     * Refreshes battery, power-save and notification state, then clears any pending heartbeat and
     * wait jobs. During a trip it posts one heartbeat and schedules the next; otherwise the chain
     * ends here.
     */
    private void sendDeviceHeartBeat() {
        Log.i("hearBeat_service", "isRunning!");
        BatteryStatus.batteryLavel(AppController.getContext());
        BroadcastControlerUtil.getBroadcastControlerService().checkPowerSaveModeFromReceiver();
        Commonutils.checkUserDisableNotification();
        removeTripSchedulersJob();
        boolean isUserTraveling = instance.isTripRunning();
        if (!isUserTraveling) {
            LogUtil.getLogUtil().infoLogvalue(TAG, "stop to send heart beat");
            return;
        }
        HeartBeatData heartBeatData = new HeartBeatData();
        heartBeatData.setDeviceId(instance.getDeviceId());
        heartBeatData.setIMEI(instance.getIMEI());
        heartBeatData.setTripId(instance.getCurrentTripId());
        heartBeatData.setBatteryLevel(instance.getBatteryLevel());
        // The flag is inverted: 0 means the location service is running, and 1 means it is not.
        if (ServiceTools.isMyServiceRunning(LocationService.class)) {
            heartBeatData.setLocationServiceONOFF(0);
        } else {
            heartBeatData.setLocationServiceONOFF(1);
        }
        // Holds the raw millis first, then is overwritten with a "dd-MM-yy HH:mm:ss" string; if
        // formatting throws, the raw value remains.
        heartBeatData.setLastLocationUpdate(String.valueOf(instance.getLastUpdateTime()));
        try {
            Date date = new Date(instance.getLastUpdateTime());
            String dateAsString = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.ENGLISH).format(date);
            heartBeatData.setLastLocationUpdate(dateAsString);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(JobSchedulerManager.this.getClass().getSimpleName(), e);
        }

        ServiceManger.getServiceManger().startLocationService();


        // The payload goes through Gson to a JSON string and then into a JSONObject for the POST;
        // a JSONException is written to the log file and skips the request and the rescheduling.
        Gson gson = new Gson();
        String jsonString = gson.toJson(heartBeatData);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            new HttpRequester(Const.POST, jsonObject, "HeartBeat", Const.ServiceCode.HEARTBEAT, new AsyncTaskCompleteListener() {
                @Override
                public void onTaskCompleted(String result, int serviceCode, Object contextObject) {
                    Log.e("heart_beat", "sucess");
                    JobSchedulerManager.this.startHeartBeatForTrip();
                }

                @Override
                public void onError(int servicecode, VolleyError error, Object contextObject) {
                    Log.e("heart_beat", "failure");
                    HeartBeatHelper.getInstance().insertHeartBeat(contextObject);
                    startHeartBeatForTrip();
                }
            }, heartBeatData);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(JobSchedulerManager.this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Sends a heartbeat immediately, outside any schedule, which also clears pending heartbeat and
     * wait jobs first.
     */
    public void checkHeartBeatStatus() {
        sendDeviceHeartBeat();
    }

    /**
     * Starts the location-setting loop when no job exists for the tag or this instance has never
     * built one; it does nothing while jobManager is null.
     */
    public void checkLocationSetting() {
        try {
            if (jobManager != null) {
                Set<JobRequest> jobRequest = jobManager.getAllJobsForTag(LOCATION_SETTING_JOB_TAG);
                Log.d(TAG, "locationRequestJobRequest: " + locationRequestJobRequest + " allJobsForTag:" + jobRequest.size());
                if (jobRequest.isEmpty() || locationRequestJobRequest == null) {
                    StratLocationSettingCheck();
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }


    /**
     * Cancelling first restarts the two-minute timer each time tracking starts, so only an
     * unbroken two minutes triggers onLongCallTrigger.
     */
    public void startJobToTrackCall() {
        removeCallJob();
        addJob(getCallTrackerJob());
    }

    public void removeCallJob() {
        if (jobManager != null) {
            jobManager.cancelAllForTag(TRIGGER_LONG_CALL_TAG);
        }
    }

    public void removeAppStatusJob() {
        if (jobManager != null) {
            jobManager.cancelAllForTag(KEEP_ALIVE_TAG);
        }
    }


    /**
     * Saves the long-call start event and sets the flag that onLongCallTriggerEnd clears.
     */
    public void onLongCallTrigger() {
        EventManager.getEventManager().saveStartLongCallEvent();
        instance.setLongCallDetected(true);
    }

    public void onLongCallTriggerEnd() {
        EventManager.getEventManager().saveStartLongCallEventEnd();
        instance.setLongCallDetected(false);
    }


    @Override
    public Job create(@NonNull String tag) {
        return new JobSchedulerManager();
    }

    /**
     * Writes the number of jobs cancelled to the log file; it does nothing while jobManager is
     * null.
     */
    public void cancelAllForTag(String tag) {
        if (jobManager != null) {
            int cancelledTag = jobManager.cancelAllForTag(tag);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "cancelled jobTag" + cancelledTag);
        }

    }
}
