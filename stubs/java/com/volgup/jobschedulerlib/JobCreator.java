// Stand-in for jobschedulerlib (com.volgup.jobschedulerlib, an Evernote android-job fork; not served by any registry here): only the members this app calls. Jobs run through androidx WorkManager.
package com.volgup.jobschedulerlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Makes the Job that runs a scheduled request, by the request's tag; null if it does not know the tag. */
public interface JobCreator {

    @Nullable
    Job create(@NonNull String tag);
}
