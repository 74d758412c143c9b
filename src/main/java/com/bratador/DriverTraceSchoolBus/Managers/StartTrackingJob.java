/*
 * Starts LocationService when a trip is running and the service is not already up. scheduleJobNow
 * enqueues a one-time WorkManager request with a five second delay, and on API 23+ the device must
 * also be idle. When it runs, doWork calls startLiveTrackingIfRequired, which waits five more
 * seconds on the main thread and then checks the trip flag and running services before starting
 * tracking. ServiceManger calls both static methods directly.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;

import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public class StartTrackingJob extends Worker {
    ListIterator<HeartBeat> it;
    public static final String TAG = "StartTrackingJob";
    private static final int JOB_ID = 2;

    public StartTrackingJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Always returns success, because the real start happens later in the posted callback.
        Log.i("myLocUpdateTest", "run job");
        startLiveTrackingIfRequired();
        return Result.success();
    }

    /**
     * setRequiresDeviceIdle is only available from API 23, so older levels enqueue the request
     * with no constraints.
     */
    public static void scheduleJobNow() {
        Constraints constraints = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            constraints = new Constraints.Builder()
                .setRequiresDeviceIdle(true)
                .build();
        OneTimeWorkRequest.Builder webWorkRequestBuilder = new OneTimeWorkRequest
                .Builder(StartTrackingJob.class)
                .setInitialDelay(5000, TimeUnit.MILLISECONDS);
        if(constraints != null){
            webWorkRequestBuilder.setConstraints(constraints);
        }
        WorkManager workManager = WorkManager.getInstance(AppController.getContext());
        // The future is checked right after enqueueing, so pruneWork, which removes finished work
        // records, runs only if the enqueue has already finished.
        ListenableFuture<Operation.State.SUCCESS> result = workManager.enqueue(webWorkRequestBuilder.build()).getResult();
        if(result.isDone() || result.isCancelled()){
            workManager.pruneWork();
        }

    }

    /**
     * The try covers only creating the handler and posting; the delayed body runs later outside
     * it, and the trip flag is read when it runs, not when it was posted.
     */
    public static void startLiveTrackingIfRequired() {
        try {
            Handler handlerStart = new Handler(Looper.getMainLooper());
            handlerStart.postDelayed(() -> {
                if (PreferenceHelper.getInstance().isTripRunning()) {
                    if (!isServiceRunning(LocationService.class, AppController.getContext())) {
                        LocationService.startLiveTracking();
                    }
                }
            }, 5000);


        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("StartTrackingJob", e);
        }
    }
    /**
     * Matches running services by class name; from API 26 getRunningServices returns only this
     * app's own services, which is enough for this check.
     */
    private static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(manager!=null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
