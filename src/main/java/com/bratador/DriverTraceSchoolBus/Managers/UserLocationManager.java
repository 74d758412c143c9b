package com.bratador.DriverTraceSchoolBus.Managers;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One-off current-location requests for the halt logic. A request asks the fused provider for
 * fresh fixes, keeps the most accurate of them, records it as the last location (HaltManager) and
 * reports it as a LocationEvent in SuccessData. Without permission, or when no fix comes within
 * the timeout, the callback gets an ErrorData instead.
 */
public class UserLocationManager {

    private static final String TAG = "UserLocationManager";
    private static UserLocationManager userLocationManager;

    private UserLocationManager() {
    }

    public static synchronized UserLocationManager getUserLocationManager() {
        if (userLocationManager == null) {
            userLocationManager = new UserLocationManager();
        }
        return userLocationManager;
    }

    /**
     * True when the event has a position and was recorded no more than diff milliseconds ago. A
     * missing position or time, or a time that cannot be parsed, gives false.
     */
    public static boolean isLocationSignificantlyNew(final LocationEvent location, long diff) {
        if (location == null || location.getLatLng() == null || !StringUtils.isValidString(location.getRecordedAt())) {
            return false;
        }
        Date locTime = DateTimeUtility.getFormattedDate(location.getRecordedAt());
        if (locTime == null) {
            return false;
        }
        long age = Calendar.getInstance().getTimeInMillis() - locTime.getTime();
        return age <= diff;
    }

    /**
     * @param timeout         seconds to wait for the fixes
     * @param callback        gets SuccessData(LocationEvent) or ErrorData, on the main thread
     * @param requiredFixes   fixes to collect before answering (at least 1); the most accurate
     *                        one is returned
     * @param isHighAccuracy  GPS accuracy when true, balanced power otherwise
     */
    public void getUserCurrentLocation(int timeout, final HaltManagerCallback callback, int requiredFixes, boolean isHighAccuracy) {
        if (callback == null) {
            return;
        }
        if (!LocationUtils.isLocationPermissionAvailable(AppController.getContext())) {
            callback.onError(new ErrorData(104, "Location Permissions not granted. Grant Location Permission to the app to proceed further."));
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        LocationRequestTask task = new LocationRequestTask(handler, callback, Math.max(1, requiredFixes));
        handler.post(() -> task.start(Math.max(1, timeout) * 1000L,
                isHighAccuracy ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY));
    }

    private static class LocationRequestTask extends LocationCallback implements Runnable {

        private final Handler handler;
        private final HaltManagerCallback callback;
        private final int requiredFixes;
        private FusedLocationProviderClient client;
        private Location bestLocation;
        private int fixCount;
        private boolean finished;

        LocationRequestTask(Handler handler, HaltManagerCallback callback, int requiredFixes) {
            this.handler = handler;
            this.callback = callback;
            this.requiredFixes = requiredFixes;
        }

        void start(long timeoutMillis, int priority) {
            try {
                client = LocationServices.getFusedLocationProviderClient(AppController.getContext());
                LocationRequest request = new LocationRequest.Builder(priority, 1000)
                        .setMinUpdateIntervalMillis(500)
                        .build();
                handler.postDelayed(this, timeoutMillis);
                client.requestLocationUpdates(request, this, Looper.getMainLooper());
            } catch (SecurityException e) {
                finish(new ErrorData(104, "Location Permissions not granted. Grant Location Permission to the app to proceed further."));
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                finish(new ErrorData(110, "Location request failed. Please try again in some time."));
            }
        }

        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            List<Location> locations = locationResult.getLocations();
            if (locations == null) {
                return;
            }
            for (Location location : locations) {
                if (Commonutils.isValidLocation(location)) {
                    fixCount++;
                    if (bestLocation == null || (location.hasAccuracy() && location.getAccuracy() < bestLocation.getAccuracy())) {
                        bestLocation = location;
                    }
                }
            }
            if (fixCount >= requiredFixes) {
                finish(null);
            }
        }

        /**
         * Timeout: answers with the best fix collected so far, or with a timeout error.
         */
        @Override
        public void run() {
            finish(new ErrorData(122, "Fetching current location timed out. Please try again in some time."));
        }

        private void finish(ErrorData errorIfNoFix) {
            if (finished) {
                return;
            }
            finished = true;
            handler.removeCallbacks(this);
            try {
                if (client != null) {
                    client.removeLocationUpdates(this);
                }
            } catch (Exception e) {
                Log.e(TAG, "removeLocationUpdates failed " + e.getMessage());
            }
            if (bestLocation != null) {
                LocationEvent event = HaltManager.getHaltManager().savedLastLocation(bestLocation);
                callback.onSuccess(new SuccessData(event));
            } else {
                callback.onError(errorIfNoFix != null ? errorIfNoFix
                        : new ErrorData("Invalid Location received because of no GPS fix. Please try again in some time."));
            }
        }
    }
}
