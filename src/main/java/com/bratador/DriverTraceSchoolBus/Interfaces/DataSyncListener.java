/*
 * Declares sync callbacks for start, completion and failure, a VolleyError handler, and
 * showAutoSyncRunningMsg.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.android.volley.VolleyError;

public interface DataSyncListener {
    public void onSyncStarted();
    public void onSyncCompleted();
    public void onSyncFailed();
    public void processForError(VolleyError error);
    public void showAutoSyncRunningMsg();
}
