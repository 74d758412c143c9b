package com.bratador.DriverTraceSchoolBus.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that hands the trip-data SyncAdapter to the sync framework (res/xml/syncadapter.xml,
 * authority "com.bratador.Driverastifleetmanagement.Database.STS"). One adapter serves the
 * process.
 */
public class SyncService extends Service {

    private static final Object sSyncAdapterLock = new Object();
    private static SyncAdapter sSyncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
