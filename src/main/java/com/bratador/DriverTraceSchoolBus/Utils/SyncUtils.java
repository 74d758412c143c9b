package com.bratador.DriverTraceSchoolBus.Utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.bratador.DriverTraceSchoolBus.Services.GenericAccountService;

/**
 * Sets up the account the trip-data sync adapter (SyncService) runs under and asks the framework
 * to run it. Account type com.bratador.Driverastifleetmanagement (GenericAccountService),
 * authority com.bratador.Driverastifleetmanagement.Database.STS (res/xml/syncadapter.xml).
 */
public class SyncUtils {

    private static final String TAG = "SyncUtils";
    public static final String CONTENT_AUTHORITY = "com.bratador.Driverastifleetmanagement.Database.STS";
    /**
     * Periodic sync interval in seconds (one hour); the 5-minute SyncInvokerManager timer covers
     * the app while it runs.
     */
    private static final long SYNC_FREQUENCY = 60 * 60;
    private static final String PREF_SETUP_COMPLETE = "sync_setup_complete";

    private SyncUtils() {
    }

    /**
     * Adds the sync account once, makes it syncable with automatic and periodic sync, and asks
     * for a first sync the first time the setup completes.
     */
    public static void CreateSyncAccount(Context context) {
        try {
            boolean newAccount = false;
            boolean setupComplete = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE)
                    .getBoolean(PREF_SETUP_COMPLETE, false);
            Account account = GenericAccountService.GetAccount();
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            if (accountManager != null && accountManager.addAccountExplicitly(account, null, null)) {
                ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
                ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
                ContentResolver.addPeriodicSync(account, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
                newAccount = true;
            }
            if (newAccount || !setupComplete) {
                TriggerRefresh();
                context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE).edit()
                        .putBoolean(PREF_SETUP_COMPLETE, true).apply();
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    /**
     * Asks for an immediate sync of the trip data, ignoring the sync settings and back-off.
     */
    public static void TriggerRefresh() {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(), CONTENT_AUTHORITY, extras);
    }
}
