// Stand-in for Google Play services location (com.google.android.gms:play-services-location, a device service not
// available here): the geofencing service, watching the fixes android.location.LocationManager reports.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's registered geofences (by request id: adding one with an id already registered replaces it) and their
 * state. While any is registered it listens to the gps and network providers; on each fix it works out which
 * geofences were entered or left (and, after the loitering delay inside, dwelt in) and sends each PendingIntent one
 * intent per transition with the triggering geofences and fix, read back with GeofencingEvent.fromIntent. A geofence
 * added while the device is already inside (or outside) reports at once as its request's initial trigger says. When
 * location is turned off, every PendingIntent gets GEOFENCE_NOT_AVAILABLE and all geofences are removed.
 */
final class GeofenceMonitor {

    private static final String TAG = "GeofenceMonitor";
    private static final int MAX_GEOFENCES = 100;
    private static final int MAX_PENDING_INTENTS = 5;

    /** One service per process: the monitor of the current application. */
    private static GeofenceMonitor current;

    private final Context appContext;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Registrations live only in this process's memory, so every geofence is lost when the app
     * process ends, unlike Play services, whose geofences outlive the app process.
     */
    private final Map<String, Watched> fences = new LinkedHashMap<>();
    private final List<LocationListener> listeners = new ArrayList<>();

    private static final class Watched {
        final CircularGeofence geofence;
        final PendingIntent intent;
        final int initialTrigger;
        final long expiresAt;
        /** Null until the first fix after it was added. */
        Boolean inside;
        Location lastFix;
        Runnable dwell;

        Watched(CircularGeofence geofence, PendingIntent intent, int initialTrigger, long now) {
            this.geofence = geofence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration == Geofence.NEVER_EXPIRE ? Long.MAX_VALUE : now + geofence.expirationDuration;
        }

        boolean reports(int transition) {
            return (geofence.transitionTypes & transition) != 0;
        }
    }

    private GeofenceMonitor(Context appContext) {
        this.appContext = appContext;
        this.manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized GeofenceMonitor of(Context context) {
        Context app = context.getApplicationContext();
        if (current == null || current.appContext != app) {
            current = new GeofenceMonitor(app);
        }
        return current;
    }

    private static <T> Task<T> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode, GeofenceStatusCodes.getStatusCodeString(statusCode))));
    }

    private boolean granted(String permission) {
        return appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    synchronized Task<Void> add(GeofencingRequest request, PendingIntent intent) {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))) {
            return failure(GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION);
        }
        if (!manager.isLocationEnabled()) {
            return failure(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE);
        }
        Set<String> ids = new HashSet<>(fences.keySet());
        Set<PendingIntent> intents = new HashSet<>();
        for (Watched w : fences.values()) {
            intents.add(w.intent);
        }
        intents.add(intent);
        for (Geofence g : request.getGeofences()) {
            ids.add(g.getRequestId());
        }
        if (ids.size() > MAX_GEOFENCES) {
            return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES);
        }
        if (intents.size() > MAX_PENDING_INTENTS) {
            return failure(GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS);
        }
        long now = SystemClock.elapsedRealtime();
        for (Geofence g : request.getGeofences()) {
            Watched replaced = fences.remove(g.getRequestId());
            if (replaced != null) {
                cancelDwell(replaced);
            }
            fences.put(g.getRequestId(), new Watched((CircularGeofence) g, intent, request.getInitialTrigger(), now));
        }
        try {
            listen();
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        // the initial trigger: where the device is now, as far as it knows
        main.post(() -> {
            Location known = LocationManagerFusedClient.newestKnownLocation(manager);
            if (known != null) {
                onFix(known, true);
            }
        });
        return Tasks.forResult(null);
    }

    synchronized Task<Void> remove(PendingIntent intent) {
        removeWhere(fences.values(), w -> w.intent.equals(intent));
        return Tasks.forResult(null);
    }

    synchronized Task<Void> remove(List<String> requestIds) {
        removeWhere(fences.values(), w -> requestIds.contains(w.geofence.requestId));
        return Tasks.forResult(null);
    }

    private interface Condition {
        boolean holds(Watched w);
    }

    private void removeWhere(Collection<Watched> watched, Condition condition) {
        for (Iterator<Watched> it = watched.iterator(); it.hasNext(); ) {
            Watched w = it.next();
            if (condition.holds(w)) {
                cancelDwell(w);
                it.remove();
            }
        }
        if (fences.isEmpty()) {
            stopListening();
        }
    }

    private void listen() {
        if (!listeners.isEmpty()) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.getAllProviders().contains(provider)) {
                continue;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    onFix(location, false);
                }

                @Override
                public void onProviderDisabled(@NonNull String p) {
                    if (!manager.isLocationEnabled()) {
                        locationTurnedOff();
                    }
                }

                @Override
                public void onProviderEnabled(@NonNull String p) {
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }
            };
            listeners.add(listener);
            // Takes every fix from each provider with no time or distance floor and checks
            // transitions on each one, so the geofences' notification responsiveness plays no part
            // here. Play services instead may delay an alert by up to that responsiveness.
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        }
    }

    private void stopListening() {
        for (LocationListener listener : listeners) {
            manager.removeUpdates(listener);
        }
        listeners.clear();
    }

    /** Works out the transitions this fix makes (only for geofences with no state yet when initialOnly) and sends them. */
    private void onFix(Location fix, boolean initialOnly) {
        Map<PendingIntent, Map<Integer, List<CircularGeofence>>> events = new LinkedHashMap<>();
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            // An expired geofence is dropped only when a fix arrives. With no fixes it lingers
            // past its expiry and still counts toward the limits checked in add, unlike Play
            // services, which removes it once its duration runs out.
            removeWhere(fences.values(), w -> w.expiresAt <= now);
            for (Watched w : fences.values()) {
                if (initialOnly && w.inside != null) {
                    continue;
                }
                float[] distance = new float[1];
                Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), w.geofence.latitude, w.geofence.longitude, distance);
                boolean inside = distance[0] <= w.geofence.radius;
                Boolean before = w.inside;
                w.inside = inside;
                w.lastFix = fix;
                if (before == null) {
                    if (inside && (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 && w.reports(Geofence.GEOFENCE_TRANSITION_ENTER)) {
                        collect(events, w, Geofence.GEOFENCE_TRANSITION_ENTER);
                    }
                    if (inside && (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0) {
                        scheduleDwell(w);
                    }
                    if (!inside && (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0 && w.reports(Geofence.GEOFENCE_TRANSITION_EXIT)) {
                        collect(events, w, Geofence.GEOFENCE_TRANSITION_EXIT);
                    }
                } else if (inside && !before) {
                    if (w.reports(Geofence.GEOFENCE_TRANSITION_ENTER)) {
                        collect(events, w, Geofence.GEOFENCE_TRANSITION_ENTER);
                    }
                    scheduleDwell(w);
                } else if (!inside && before) {
                    cancelDwell(w);
                    if (w.reports(Geofence.GEOFENCE_TRANSITION_EXIT)) {
                        collect(events, w, Geofence.GEOFENCE_TRANSITION_EXIT);
                    }
                }
            }
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<CircularGeofence>>> e : events.entrySet()) {
            for (Map.Entry<Integer, List<CircularGeofence>> t : e.getValue().entrySet()) {
                send(e.getKey(), GeofencingEvent.transition(t.getKey(), t.getValue(), fix));
            }
        }
    }

    private static void collect(Map<PendingIntent, Map<Integer, List<CircularGeofence>>> events, Watched w, int transition) {
        Map<Integer, List<CircularGeofence>> byTransition = events.get(w.intent);
        if (byTransition == null) {
            byTransition = new LinkedHashMap<>();
            events.put(w.intent, byTransition);
        }
        List<CircularGeofence> list = byTransition.get(transition);
        if (list == null) {
            list = new ArrayList<>();
            byTransition.put(transition, list);
        }
        list.add(w.geofence);
    }

    private void scheduleDwell(Watched w) {
        if (!w.reports(Geofence.GEOFENCE_TRANSITION_DWELL)) {
            return;
        }
        cancelDwell(w);
        w.dwell = () -> {
            Location fix;
            synchronized (GeofenceMonitor.this) {
                if (fences.get(w.geofence.requestId) != w || !Boolean.TRUE.equals(w.inside)) {
                    return;
                }
                w.dwell = null;
                fix = w.lastFix;
            }
            List<CircularGeofence> one = new ArrayList<>();
            one.add(w.geofence);
            send(w.intent, GeofencingEvent.transition(Geofence.GEOFENCE_TRANSITION_DWELL, one, fix));
        };
        main.postDelayed(w.dwell, w.geofence.loiteringDelayMs);
    }

    private void cancelDwell(Watched w) {
        if (w.dwell != null) {
            main.removeCallbacks(w.dwell);
            w.dwell = null;
        }
    }

    private void locationTurnedOff() {
        Set<PendingIntent> intents = new HashSet<>();
        synchronized (this) {
            for (Watched w : fences.values()) {
                intents.add(w.intent);
            }
            removeWhere(fences.values(), w -> true);
        }
        for (PendingIntent intent : intents) {
            send(intent, GeofencingEvent.error(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        }
    }

    private void send(PendingIntent intent, Intent event) {
        try {
            intent.send(appContext, 0, event);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "PendingIntent cancelled; removing its geofences");
            synchronized (this) {
                removeWhere(fences.values(), w -> w.intent.equals(intent));
            }
        }
    }
}
