/*
 * Runs a Callable on a background thread and hands its result to a callback. It also supplies
 * LongRunningTask, which reverse-geocodes a latitude and longitude into a display string prefixed
 * "Address :". Tasks given to one runner execute one at a time in order, because the executor has
 * a single thread. A successful result is posted to the main thread; a thrown exception is written
 * through AFMFileWriter and the callback receives null.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GeoCoderTaskRunner {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public <R> void executeAsync(Callable<R> callable, GeoCoderTaskRunner.Callback<R> callback) {
        executor.execute(() -> {
            try {
                R result = callable.call();
                // Posting through the main-looper Handler makes onComplete run on the UI thread.
                handler.post(() -> callback.onComplete(result));
            } catch (Exception exception) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),exception);
                // This path calls onComplete directly on the worker thread, not through the
                // handler.
                callback.onComplete(null);
            }
        });
    }

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static class LongRunningTask implements Callable<String> {
        private final double latitude,longitude;
        public LongRunningTask(double latitude, double longitude){
            this.latitude=latitude;
            this.longitude=longitude;
        }
        /**
         * Falls back to the coordinates, e.g. "Address :12.5,77.25", when no address part is
         * usable or the lookup throws. That includes an empty result list failing at get(0).
         */
        @Override
        public String call() {
            String completeAddress="Address : N/A";
            String sourceLatLng = latitude+","+longitude;

            Geocoder geoCoder = new Geocoder(AppController.getContextInstance(), Locale.getDefault());
            try {
                List<Address> addresses = null;
                addresses = geoCoder.getFromLocation(latitude, longitude, 1);
                String addressFinal = addresses.get(0).getAddressLine(0);
                String locality =  addresses.get(0).getLocality();
                 // Both parts are joined when both are valid, e.g. "12 Main St" and "Springfield"
                 // give "12 Main St, Springfield". Otherwise whichever single part is valid is
                 // used.
                 completeAddress = StringUtils.isValidString(addressFinal) && StringUtils.isValidString(locality)
                         ? addressFinal + ", " + locality
                         : (StringUtils.isValidString(addressFinal) ? addressFinal : locality);
                if (StringUtils.isValidString(addressFinal) || StringUtils.isValidString(locality) ) {
                    // The combined address is cached in TripInfoPreferences under the "lat,lng"
                    // key built above.
                    TripInfoPreferences.getInstance().setAddress(sourceLatLng,completeAddress);
                    if (StringUtils.isValidString(completeAddress)) {
                        completeAddress = "Address :" + completeAddress;
                    } else {
                        completeAddress = "Address : N/A";
                    }
                } else {
                    if (StringUtils.isValidString(sourceLatLng)) {
                     completeAddress = "Address :" + sourceLatLng;
                    } else {
                         completeAddress = "Address : N/A";
                    }

                }

            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                if (StringUtils.isValidString(sourceLatLng)) {
                     completeAddress = "Address :" + sourceLatLng;
                } else {
                     completeAddress = "Address : N/A";
                }

            }
            return completeAddress;

        }
    }
}
