package com.bratador.DriverTraceSchoolBus.Services;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

/**
 * Sync adapter run by the framework for the trip-data authority (requested by
 * SyncUtils.TriggerRefresh from the pending-data screen, or periodically). It starts the pending
 * trip data upload of DataSyncManager: halts, bills, ended rides and trip sheets, offline
 * locations and attendance, reached stops, events and end reasons.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "SyncAdapter";

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        if (!PreferenceHelper.getInstance().isDriverLoggedIn()) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Sync skipped, driver not logged in");
            return;
        }
        if (!Commonutils.isNetworkConnected()) {
            // Counted as an IO error so the framework retries the sync later.
            syncResult.stats.numIoExceptions++;
            return;
        }
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Sync requested for " + authority);
        DataSyncManager.getDataSyncManager().startSync();
    }
}
