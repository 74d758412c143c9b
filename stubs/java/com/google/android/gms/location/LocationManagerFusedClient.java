// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): the fused provider, handing each request on to android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a request to the platform providers its priority stands for (high accuracy: gps and network; balanced and
 * low power: network; passive: passive), with the request's fastest interval and minimum distance, and delivers each
 * fix as a LocationResult. As in Play services, a request is keyed by its callback for the whole app, whichever
 * client made it.
 */
final class LocationManagerFusedClient implements FusedLocationProviderClient {

    /** The requests of the current application (one per process). */
    private static Context registrationsApp;
    private static Map<LocationCallback, Registration> registrations;

    private final Context appContext;

    LocationManagerFusedClient(Context context) {
        appContext = context.getApplicationContext();
    }

    private LocationManager manager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private Map<LocationCallback, Registration> registrations() {
        synchronized (LocationManagerFusedClient.class) {
            if (registrationsApp != appContext) {
                registrationsApp = appContext;
                registrations = new HashMap<>();
            }
            return registrations;
        }
    }

    @NonNull
    @Override
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestKnownLocation(manager()));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** The newest last-known fix of the enabled providers, or null. */
    @Nullable
    static Location newestKnownLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos()
                    || (fix.getElapsedRealtimeNanos() == newest.getElapsedRealtimeNanos() && fix.getTime() > newest.getTime()))) {
                newest = fix;
            }
        }
        return newest;
    }

    @NonNull
    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback, @Nullable Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("requestLocationUpdates needs a looper: this thread has none");
            }
        }
        Map<LocationCallback, Registration> registrations = registrations();
        synchronized (registrations) {
            Registration previous = registrations.remove(callback);
            if (previous != null) {
                previous.stop();
            }
            Registration registration = new Registration(manager(), request, callback);
            try {
                registration.start(looper);
            } catch (RuntimeException e) { // SecurityException without a location permission
                registration.stop();
                return Tasks.forException(e);
            }
            registrations.put(callback, registration);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        Map<LocationCallback, Registration> registrations = registrations();
        synchronized (registrations) {
            Registration registration = registrations.remove(callback);
            if (registration != null) {
                registration.stop();
            }
        }
        return Tasks.forResult(null);
    }

    /** One request: a platform listener per provider, all feeding the one callback. */
    private static final class Registration {
        private final LocationManager manager;
        private final LocationRequest request;
        private final LocationCallback callback;
        private final List<LocationListener> listeners = new ArrayList<>();
        private Boolean available;

        Registration(LocationManager manager, LocationRequest request, LocationCallback callback) {
            this.manager = manager;
            this.request = request;
            this.callback = callback;
        }

        private List<String> providers() {
            List<String> wanted = new ArrayList<>();
            switch (request.getPriority()) {
                case Priority.PRIORITY_HIGH_ACCURACY:
                    wanted.add(LocationManager.GPS_PROVIDER);
                    wanted.add(LocationManager.NETWORK_PROVIDER);
                    break;
                default:
                    // Every priority other than high accuracy, passive included, gets the network
                    // provider, so a passive request here starts network fixes of its own. With
                    // Play services, a passive request only receives fixes that other requests
                    // cause.
                    wanted.add(LocationManager.NETWORK_PROVIDER);
            }
            wanted.retainAll(manager.getAllProviders());
            return wanted;
        }

        void start(Looper looper) {
            for (String provider : providers()) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(@NonNull Location location) {
                        callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                    }

                    @Override
                    public void onProviderEnabled(@NonNull String p) {
                        availabilityChanged();
                    }

                    @Override
                    public void onProviderDisabled(@NonNull String p) {
                        availabilityChanged();
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }
                };
                listeners.add(listener);
                // The request's fastest interval becomes the platform's minimum time, and the
                // request's own interval is not used, so fixes can come as often as the fastest
                // interval allows. Play services instead aims at the interval and only passes on
                // faster fixes, down to the fastest interval, when other requests cause them.
                manager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
            }
        }

        private void availabilityChanged() {
            boolean now = false;
            for (String provider : providers()) {
                now |= manager.isProviderEnabled(provider);
            }
            if (available == null || available != now) {
                available = now;
                callback.onLocationAvailability(new LocationAvailability(now));
            }
        }

        void stop() {
            for (LocationListener listener : listeners) {
                manager.removeUpdates(listener);
            }
            listeners.clear();
        }
    }
}
