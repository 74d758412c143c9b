// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Schedules JobRequests as WorkManager work (each tagged with the library tag, its request tag and
 * its job id, so the pending requests are whatever WorkManager still holds) and makes the Job for a
 * run through the registered JobCreators.
 */
public final class JobManager {

    private static final String TAG = "JobManager";
    static final String WORK_TAG_ALL = "jobschedulerlib";
    private static final String WORK_TAG_PREFIX = "jobschedulerlib-tag:";
    private static final String WORK_ID_PREFIX = "jobschedulerlib-id:";
    static final String KEY_JOB_ID = "jobschedulerlib.id";
    static final String KEY_JOB_TAG = "jobschedulerlib.tag";
    private static final String PREFS = "jobschedulerlib";
    private static final String PREF_LAST_ID = "last_job_id";
    private static final long WAIT_SECONDS = 30;

    @SuppressLint("StaticFieldLeak")
    private static volatile JobManager instance;

    private final Context context;
    private final List<JobCreator> jobCreators = new CopyOnWriteArrayList<>();
    /** The request objects scheduled by this process, by job id, so lookups return them. */
    private final Map<Integer, JobRequest> scheduledRequests = new ConcurrentHashMap<>();

    private JobManager(Context context) {
        this.context = context;
    }

    /** Makes the manager on the first call; later calls return the same one. */
    public static JobManager create(@NonNull Context context) {
        if (instance == null) {
            synchronized (JobManager.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new JobManager(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    /** The manager made by create(); throws IllegalStateException before that. */
    public static JobManager instance() {
        JobManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("JobManager.create(Context) was not called");
        }
        return manager;
    }

    public void addJobCreator(@NonNull JobCreator creator) {
        if (!jobCreators.contains(creator)) {
            jobCreators.add(creator);
        }
    }

    /** The Job of the first creator that knows the tag, or null. */
    Job createJob(String tag) {
        for (JobCreator creator : jobCreators) {
            Job job = creator.create(tag);
            if (job != null) {
                return job;
            }
        }
        return null;
    }

    /** Requests with this tag that WorkManager has not finished (waiting or running). */
    @NonNull
    public Set<JobRequest> getAllJobsForTag(@NonNull String tag) {
        Set<JobRequest> result = new LinkedHashSet<>();
        for (WorkInfo info : unfinishedWork(tag)) {
            int id = jobIdOf(info);
            JobRequest request = scheduledRequests.get(id);
            if (request == null) {
                // In this stub, a request this process did not schedule comes back with only its
                // tag, id and periodic flag, and every other setting stays at the builder default.
                // The library keeps each request's full settings in its own storage and rebuilds
                // requests from that.
                request = JobRequest.restored(tag, id, info.getTags().contains(periodicMarker()));
            }
            result.add(request);
        }
        return result;
    }

    /** Cancels the unfinished requests with this tag; returns how many there were. */
    public int cancelAllForTag(@NonNull String tag) {
        List<WorkInfo> unfinished = unfinishedWork(tag);
        await(workManager().cancelAllWorkByTag(WORK_TAG_PREFIX + tag).getResult());
        for (WorkInfo info : unfinished) {
            scheduledRequests.remove(jobIdOf(info));
        }
        return unfinished.size();
    }

    public void cancelAll() {
        await(workManager().cancelAllWorkByTag(WORK_TAG_ALL).getResult());
        scheduledRequests.clear();
    }

    synchronized int schedule(JobRequest request) {
        // This stub has only the WorkManager back end, so turning it off makes every schedule call
        // throw; the library itself chooses among several job APIs (JobScheduler, AlarmManager and
        // others) by the device's API level.
        if (!JobConfig.isApiEnabled(JobApi.WORK_MANAGER)) {
            throw new IllegalStateException("no job API is enabled (JobApi.WORK_MANAGER is off)");
        }
        WorkManager workManager = workManager();
        if (request.updateCurrent) {
            for (WorkInfo info : unfinishedWork(request.tag)) {
                if (info.getState() != WorkInfo.State.RUNNING) {
                    await(workManager.cancelWorkById(info.getId()).getResult());
                    scheduledRequests.remove(jobIdOf(info));
                }
            }
        }
        int id = nextJobId();
        Data input = new Data.Builder().putInt(KEY_JOB_ID, id).putString(KEY_JOB_TAG, request.tag).build();
        WorkRequest work = request.periodic ? periodicWork(request, input) : oneOffWork(request, input);
        await(workManager.enqueue(work).getResult());
        request.jobId = id;
        scheduledRequests.put(id, request);
        Log.d(TAG, "scheduled " + request);
        return id;
    }

    /** Called by JobWorker when a one-off request has finished for good. */
    void onFinished(int jobId) {
        scheduledRequests.remove(jobId);
    }

    private WorkRequest oneOffWork(JobRequest request, Data input) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(JobWorker.class)
                .setInitialDelay(request.startMs, TimeUnit.MILLISECONDS)
                .setConstraints(constraints(request))
                .setInputData(input);
        if (request.backoffPolicy != null) {
            builder.setBackoffCriteria(toWorkPolicy(request.backoffPolicy), request.backoffMs, TimeUnit.MILLISECONDS);
        }
        tag(builder, request, input);
        return builder.build();
    }

    private WorkRequest periodicWork(JobRequest request, Data input) {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(JobWorker.class,
                request.intervalMs, TimeUnit.MILLISECONDS, request.flexMs, TimeUnit.MILLISECONDS)
                .setConstraints(constraints(request))
                .setInputData(input);
        if (request.backoffPolicy != null) {
            builder.setBackoffCriteria(toWorkPolicy(request.backoffPolicy), request.backoffMs, TimeUnit.MILLISECONDS);
        }
        tag(builder, request, input);
        builder.addTag(periodicMarker());
        return builder.build();
    }

    private static void tag(WorkRequest.Builder<?, ?> builder, JobRequest request, Data input) {
        builder.addTag(WORK_TAG_ALL);
        builder.addTag(WORK_TAG_PREFIX + request.tag);
        builder.addTag(WORK_ID_PREFIX + input.getInt(KEY_JOB_ID, -1));
    }

    private static String periodicMarker() {
        return WORK_TAG_ALL + "-periodic";
    }

    private static Constraints constraints(JobRequest request) {
        Constraints.Builder builder = new Constraints.Builder()
                .setRequiredNetworkType(toWorkNetworkType(request.networkType));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setRequiresDeviceIdle(request.requiresDeviceIdle);
        }
        return builder.build();
    }

    private static NetworkType toWorkNetworkType(JobRequest.NetworkType type) {
        switch (type) {
            case ANY:
            default:
                return NetworkType.NOT_REQUIRED;
        }
    }

    private static BackoffPolicy toWorkPolicy(JobRequest.BackoffPolicy policy) {
        switch (policy) {
            case LINEAR:
            default:
                return BackoffPolicy.LINEAR;
        }
    }

    private List<WorkInfo> unfinishedWork(String tag) {
        List<WorkInfo> infos = await(workManager().getWorkInfosByTag(WORK_TAG_PREFIX + tag));
        List<WorkInfo> unfinished = new java.util.ArrayList<>();
        if (infos != null) {
            for (WorkInfo info : infos) {
                if (!info.getState().isFinished()) {
                    unfinished.add(info);
                }
            }
        }
        return unfinished;
    }

    private static int jobIdOf(WorkInfo info) {
        for (String workTag : info.getTags()) {
            if (workTag.startsWith(WORK_ID_PREFIX)) {
                try {
                    return Integer.parseInt(workTag.substring(WORK_ID_PREFIX.length()));
                } catch (NumberFormatException ignored) {
                    // not one of ours
                }
            }
        }
        return -1;
    }

    private int nextJobId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int next = prefs.getInt(PREF_LAST_ID, 0) + 1;
        if (next <= 0) {
            next = 1;
        }
        prefs.edit().putInt(PREF_LAST_ID, next).commit();
        return next;
    }

    /**
     * WorkManager of the app. If nothing initialised it yet (no start-up provider in the manifest),
     * it is initialised here, naming the app's package as its default process (the process name an
     * app has unless its manifest sets another), so work runs in this process.
     */
    private WorkManager workManager() {
        synchronized (JobManager.class) {
            try {
                return WorkManager.getInstance(context);
            } catch (IllegalStateException notInitialised) {
                WorkManager.initialize(context, new Configuration.Builder()
                        .setDefaultProcessName(context.getPackageName()).build());
                return WorkManager.getInstance(context);
            }
        }
    }

    private static <V> V await(Future<V> future) {
        try {
            return future.get(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while waiting for WorkManager", e);
        } catch (ExecutionException | java.util.concurrent.TimeoutException e) {
            throw new IllegalStateException("WorkManager did not answer", e);
        }
    }
}
