// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import androidx.annotation.NonNull;

/** The work of one run of a scheduled request; a new instance is made (by a JobCreator) for every run. */
public abstract class Job {

    public enum Result {
        /** Done; a one-off request is finished. */
        SUCCESS,
        /** Failed; a one-off request is finished and not retried. */
        FAILURE,
        /** Failed; run again after the request's back-off. */
        RESCHEDULE
    }

    /** What a run is told about its request. */
    public static final class Params {
        private final int id;
        private final String tag;

        Params(int id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        @NonNull
        public String getTag() {
            return tag;
        }

        int getId() {
            return id;
        }
    }

    @NonNull
    protected abstract Result onRunJob(@NonNull Params params);

    final Result runJob(Params params) {
        Result result = onRunJob(params);
        return result != null ? result : Result.FAILURE;
    }
}
