/*
 * Keeps a process-wide list of LocationUpdateController listeners and tells each of them when
 * location updates are stopped. Each listener is added at most once, compared with equals, and
 * stays registered until removed.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.LocationUpdateController;

import java.util.ArrayList;

public class LocationUpdateManager {

    public static LocationUpdateManager locationUpdateManager;
    ArrayList<LocationUpdateController> locationUpdateControllers = new ArrayList<>();

    private LocationUpdateManager() {

    }

    public static LocationUpdateManager getInstance() {
        if (locationUpdateManager == null) {
            locationUpdateManager = new LocationUpdateManager();
        }
        return locationUpdateManager;
    }

    public void addLocationsUpdateController(LocationUpdateController locationUpdateController) {
        if (locationUpdateControllers != null) {
            if (!locationUpdateControllers.contains(locationUpdateController)) {
                locationUpdateControllers.add(locationUpdateController);
            }
        }
    }

    public void removeLocationsUpdateController(LocationUpdateController locationUpdateController) {
        if (locationUpdateControllers != null) {
            locationUpdateControllers.remove(locationUpdateController);
        }
    }

    /**
     * Calls listeners in registration order and skips null entries; if any call throws, the
     * remaining listeners are not called and the exception goes no further, so this never fails
     * toward the caller.
     */
    public void callonStopLocationUpdates() {
        try {
            if (locationUpdateControllers != null) {
                for (LocationUpdateController locationUpdateController : locationUpdateControllers) {
                    if (locationUpdateController != null) {
                        locationUpdateController.onStopLocationUpdatesCalled();
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
