// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What to run (a tag, resolved to a Job by the JobCreators) and when: once within an execution
 * window, or periodically. {@link #schedule()} hands it to WorkManager and returns the job id.
 */
public final class JobRequest {

    /** Shortest period WorkManager accepts (15 min). */
    public static final long MIN_INTERVAL = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;
    /** Shortest flex WorkManager accepts (5 min). */
    public static final long MIN_FLEX = PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS;

    public enum BackoffPolicy {
        /** The n-th retry waits n times the back-off. */
        LINEAR
    }

    public enum NetworkType {
        /** No network needed. */
        ANY
    }

    /** Told the outcome of {@link #scheduleAsync}: the job id, or -1 and the exception. */
    public interface JobScheduledCallback {
        void onJobScheduled(int jobId, @NonNull String tag, @Nullable Exception exception);
    }

    private static final ExecutorService ASYNC_SCHEDULER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "jobschedulerlib-async");
        thread.setDaemon(true);
        return thread;
    });

    final String tag;
    final boolean periodic;
    final long intervalMs;
    final long flexMs;
    final long startMs;
    final long endMs;
    final long backoffMs;
    final BackoffPolicy backoffPolicy;
    final NetworkType networkType;
    final boolean requiresDeviceIdle;
    final boolean requirementsEnforced;
    final boolean updateCurrent;
    /** Id given by the latest schedule(), -1 before. */
    volatile int jobId = -1;

    private JobRequest(Builder builder) {
        tag = builder.tag;
        periodic = builder.periodic;
        intervalMs = builder.intervalMs;
        flexMs = builder.flexMs;
        startMs = builder.startMs;
        endMs = builder.endMs;
        backoffMs = builder.backoffMs;
        backoffPolicy = builder.backoffPolicy;
        networkType = builder.networkType;
        requiresDeviceIdle = builder.requiresDeviceIdle;
        requirementsEnforced = builder.requirementsEnforced;
        updateCurrent = builder.updateCurrent;
    }

    /** A pending request found in WorkManager that was scheduled before this process started. */
    static JobRequest restored(String tag, int id, boolean periodic) {
        Builder builder = new Builder(tag);
        builder.periodic = periodic;
        JobRequest request = new JobRequest(builder);
        request.jobId = id;
        return request;
    }

    /** Schedules through WorkManager; returns the new job id. */
    public int schedule() {
        return JobManager.instance().schedule(this);
    }

    /** Schedules on a background thread and then tells the callback (on that thread). */
    public void scheduleAsync(@NonNull JobScheduledCallback callback) {
        ASYNC_SCHEDULER.execute(() -> {
            int id;
            try {
                id = schedule();
            } catch (Exception e) {
                callback.onJobScheduled(-1, tag, e);
                return;
            }
            callback.onJobScheduled(id, tag, null);
        });
    }

    @NonNull
    @Override
    public String toString() {
        return "JobRequest{id=" + jobId + ", tag=" + tag + (periodic
                ? ", interval=" + intervalMs + ", flex=" + flexMs
                : ", start=" + startMs + ", end=" + endMs) + "}";
    }

    public static final class Builder {
        private final String tag;
        private boolean periodic;
        private boolean windowSet;
        private long intervalMs;
        private long flexMs;
        private long startMs;
        private long endMs;
        private long backoffMs = -1;
        private BackoffPolicy backoffPolicy;
        private NetworkType networkType = NetworkType.ANY;
        private boolean requiresDeviceIdle;
        private boolean requirementsEnforced;
        private boolean updateCurrent;

        public Builder(@NonNull String tag) {
            if (tag == null || tag.isEmpty()) {
                throw new IllegalArgumentException("tag must not be empty");
            }
            this.tag = tag;
        }

        /** Runs once, at the earliest startMs and (as far as the device allows) by endMs from now. */
        public Builder setExecutionWindow(long startMs, long endMs) {
            if (startMs < 0 || endMs < startMs) {
                throw new IllegalArgumentException("invalid window " + startMs + ".." + endMs);
            }
            this.startMs = startMs;
            this.endMs = endMs;
            this.windowSet = true;
            return this;
        }

        /**
         * Runs every intervalMs, somewhere in the last flexMs of each period (raised to the minimums
         * WorkManager accepts, flex at most the interval).
         */
        public Builder setPeriodic(long intervalMs, long flexMs) {
            this.intervalMs = Math.max(intervalMs, MIN_INTERVAL);
            this.flexMs = Math.min(Math.max(flexMs, MIN_FLEX), this.intervalMs);
            this.periodic = true;
            return this;
        }

        public Builder setBackoffCriteria(long backoffMs, @NonNull BackoffPolicy policy) {
            if (backoffMs <= 0) {
                throw new IllegalArgumentException("backoff must be positive");
            }
            this.backoffMs = backoffMs;
            this.backoffPolicy = policy;
            return this;
        }

        public Builder setRequiredNetworkType(@NonNull NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
            this.requiresDeviceIdle = requiresDeviceIdle;
            return this;
        }

        /** WorkManager always holds a job until its requirements are met, so this is recorded only. */
        public Builder setRequirementsEnforced(boolean enforced) {
            this.requirementsEnforced = enforced;
            return this;
        }

        /** When set, scheduling first cancels the pending (not yet running) requests with the same tag. */
        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public JobRequest build() {
            if (periodic == windowSet) {
                throw new IllegalArgumentException("a request needs either an execution window or a period: " + tag);
            }
            return new JobRequest(this);
        }
    }
}
