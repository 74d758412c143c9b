/*
 * Feeds vehicle positions to one background consumer, which publishes each position to MQTT and to
 * the route path manager. A caller can queue a position as it is, or start a three-second linear
 * animation that queues points between the last fix and the current one. The consumer runs while
 * PreferenceHelper reports a trip running. initQueue runs before every publish and restarts the
 * consumer after it stops.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.animation.ValueAnimator;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import needle.Needle;

public class MovementSmoother {
    // locations waiting to be published by the background thread
    private BlockingQueue<Location> locations;
    /**
     * Guarded by the instance lock, so only one consumer task is started at a time.
     */
    private boolean isThreadRunning = false;
    static MovementSmoother movmentSmoother;
    private BlockingQueue<Location> actualLocations;
    private boolean isActualThreadRunning = false;

    private MovementSmoother() {
        locations = new ArrayBlockingQueue<Location>(50);
        actualLocations = new ArrayBlockingQueue<Location>(50);
        initQueue();
    }

    public static MovementSmoother getMovementSmoother() {
        if (movmentSmoother == null) {
            movmentSmoother = new MovementSmoother();
        }
        return movmentSmoother;
    }

    private synchronized void initQueue() {
        if (isThreadRunning) {
            return;
        }
        isThreadRunning = true;
        needle.BackgroundThreadExecutor taskHelper = Needle.onBackgroundThread();
        // The trip check comes before each blocking take. After a trip ends, the loop still waits
        // for one more position and publishes it, and only then exits.
        taskHelper.execute(() -> {
            while (true) {
                synchronized (MovementSmoother.this) {
                    if (isDone()) {
                        isThreadRunning = false;
                        break;
                    }
                }
                Location location = null;
                try {
                    location = locations.take();
                } catch (InterruptedException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
                Location finalLocation = location;
                if (finalLocation != null) {
                        LocationProcessor.getLocationProcessor().publishToMQTTChannel(finalLocation);
                        BusRoutePathManager.getBusRoutePathManager().onVehicleLocationChanged(finalLocation);
                }
            }
        });
    }

    private boolean isDone() {
        return !PreferenceHelper.getInstance().isTripRunning();
    }
    public void publishWithoutTransition(Location currentLocation) {
        initQueue();
        Location newPos = currentLocation;
        if (newPos != null) {
            addToQueue(newPos);
        }
    }


    public void publishSmoothTransition(Location vehicleLastLocation, final Location vehicleCurrentLocation, double distanceFromLast, double speedKPH) {
        initQueue();
        // With no previous fix, the current one is sent straight to MQTT on the caller's thread,
        // skipping the queue and the route path manager.
        if (vehicleLastLocation == null && vehicleCurrentLocation != null) {
            publishLocationUpdate(vehicleCurrentLocation);
        } else if (vehicleCurrentLocation != null) {
            processForTransition(vehicleLastLocation, vehicleCurrentLocation, distanceFromLast, speedKPH);
        }
    }

    private void processForTransition(Location vehicleLastLocation, final Location vehicleCurrentLocation, double distanceFromLast, double speedKPH) {
        try {
            // ValueAnimator needs a Looper thread. A RuntimeException from setup or start is
            // caught, and the transition is dropped.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000L);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                // interpolate linearly between the last and the current position
                float v = valueAnimator.getAnimatedFraction();
                // Example: halfway through (v = 0.5), moving from latitude 10.0 to 10.2 gives
                // 10.1.
                double lng = v * vehicleCurrentLocation.getLongitude() + (1 - v)
                        * vehicleLastLocation.getLongitude();
                double lat = v * vehicleCurrentLocation.getLatitude() + (1 - v)
                        * vehicleLastLocation.getLatitude();
                // The new Location carries only latitude and longitude, with no time, speed or
                // bearing.
                Location vehicleLocation = new Location("");
                vehicleLocation.setLatitude(lat);
                vehicleLocation.setLongitude(lng);
                addToQueue(vehicleLocation);
            });
            valueAnimator.start();
        } catch (RuntimeException e) {
        }
    }

    /**
     * Below 45 queued positions the new one is appended. Otherwise the backlog is discarded and
     * only the newest position stays, so a slow consumer skips ahead rather than falling further
     * behind. The queue therefore never holds more than 45, below its capacity of 50, so add never
     * meets a full queue.
     */
    private synchronized void addToQueue(Location newPos) {
        if (locations != null && isQueueNotFull()) {
            locations.add(newPos);
        } else {
            if (locations != null) {
                locations.clear();
                locations.add(newPos);
            }
        }
    }

    private boolean isQueueNotFull() {
        return locations != null && locations.size() < 45;
    }

    private void publishLocationUpdate(Location vehicleCurrentLocation) {
         LocationProcessor.getLocationProcessor().publishToMQTTChannel(vehicleCurrentLocation);
    }
}
