// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import java.util.EnumMap;
import java.util.Map;

/** Process-wide switches read when jobs are scheduled. */
public final class JobConfig {

    private static final Map<JobApi, Boolean> ENABLED_APIS = new EnumMap<>(JobApi.class);
    private static volatile boolean forceAllowApi14;

    static {
        for (JobApi api : JobApi.values()) {
            ENABLED_APIS.put(api, Boolean.TRUE);
        }
    }

    private JobConfig() {
    }

    public static synchronized void setApiEnabled(JobApi api, boolean enabled) {
        ENABLED_APIS.put(api, enabled);
    }

    static synchronized boolean isApiEnabled(JobApi api) {
        return Boolean.TRUE.equals(ENABLED_APIS.get(api));
    }

    /** Kept for the caller; the WorkManager back end runs on every API level WorkManager supports. */
    public static void setForceAllowApi14(boolean allow) {
        forceAllowApi14 = allow;
    }
}
