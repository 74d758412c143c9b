// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

/** The scheduling back ends; this stand-in has the WorkManager one only. */
public enum JobApi {
    WORK_MANAGER
}
