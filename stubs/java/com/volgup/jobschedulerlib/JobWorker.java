// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** The WorkManager worker that runs one scheduled JobRequest: it makes the Job by tag and maps its result. */
public class JobWorker extends Worker {

    private static final String TAG = "JobWorker";

    public JobWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        int jobId = getInputData().getInt(JobManager.KEY_JOB_ID, -1);
        String tag = getInputData().getString(JobManager.KEY_JOB_TAG);
        boolean periodic = getTags().contains(JobManager.WORK_TAG_ALL + "-periodic");
        if (tag == null) {
            return Result.failure();
        }
        JobManager manager = JobManager.create(getApplicationContext());
        Job job = manager.createJob(tag);
        if (job == null) {
            Log.w(TAG, "no JobCreator knows the tag " + tag + ", job " + jobId + " dropped");
            if (!periodic) {
                manager.onFinished(jobId);
            }
            return Result.failure();
        }
        Job.Result result;
        try {
            result = job.runJob(new Job.Params(jobId, tag));
        } catch (RuntimeException e) {
            Log.e(TAG, "job " + jobId + " (" + tag + ") threw", e);
            result = Job.Result.FAILURE;
        }
        if (result == Job.Result.RESCHEDULE) {
            return Result.retry();
        }
        if (!periodic) {
            manager.onFinished(jobId);
        }
        return result == Job.Result.SUCCESS ? Result.success() : Result.failure();
    }
}
