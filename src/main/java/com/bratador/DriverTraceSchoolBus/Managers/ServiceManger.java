/*
 * Restarts location tracking while a trip is marked running in PreferenceHelper. If
 * LocationService is not running, it posts a delayed start and enqueues a StartTrackingJob. If it
 * is running but the last stored update is more than five minutes old, it stops location updates
 * and, after five seconds, re-initializes tracking on the live service or starts it again through
 * StartTrackingJob. Callers use the single instance from getServiceManger.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Utils.ServiceTools;

public class ServiceManger {
    private static ServiceManger serviceManger;
    private ServiceManger() {
        // private constructor to avoid outside object initialization
    }
    /**
     * Creates the instance on first call with no locking.
     */
    public static ServiceManger getServiceManger(){
        if(serviceManger == null)
            serviceManger = new ServiceManger();
        return serviceManger;
    }
    public void startLocationService() {
        if (PreferenceHelper.getInstance().isTripRunning()) {
            if (!(ServiceTools.isMyServiceRunning(LocationService.class))) {
                StartTrackingJob.startLiveTrackingIfRequired();
                StartTrackingJob.scheduleJobNow();
            } else {
                // 1000 * 60 * 5 = 300000 ms, so updates older than five minutes count as stale.
                if ((System.currentTimeMillis() - PreferenceHelper.getInstance().getLastUpdateTime()) > (1000 * 60 * 5)) {
                    LocationUpdateManager.getInstance().callonStopLocationUpdates();
                    Handler handlerStart = new Handler(Looper.getMainLooper());
                    // Runs on the main thread five seconds after updates are stopped;
                    // LocationService.getInstance() is read then, not when the stop was issued.
                    handlerStart.postDelayed(() -> {
                        PreferenceHelper.getInstance().setUpdateTime();
                        if (LocationService.getInstance() != null) {
                            LocationService.getInstance().initializeTracking();
                        } else {
                            StartTrackingJob.startLiveTrackingIfRequired();
                            StartTrackingJob.scheduleJobNow();
                            Log.d("LocationService", "restarting location service to reconnect fused locations");
                        }
                    }, 5000);

                }
            }
        }
    }
}
