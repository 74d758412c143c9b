/*
 * Stores GPS fixes per trip in Room and reads them back as trip paths, pending trip ids and the
 * last known position. Writes validate the trip id and parse the values before insert. Reads turn
 * entities into CustomLocation or LatLng objects. Which trip is pending depends on
 * PreferenceHelper's current trip id. Every query runs on the caller's thread through one lazily
 * created shared instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.CustomLocation;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

public class LocationDBHelper {
    static LocationDBHelper locationDBHelper;

    public static LocationDBHelper getLocationDBHelper() {
        if (locationDBHelper == null) {
            locationDBHelper = new LocationDBHelper();
        }
        return locationDBHelper;
    }

    /**
     * A row whose time fails StringUtils.isValidString is dropped from the path entirely, not
     * added without a time. Kept rows get their time reformatted through
     * TimeUtils.convetDDMMYYToMMDDYY. An invalid trip id or a null DAO result gives an empty list.
     */
    public ArrayList<CustomLocation> getTripLocationPath(String tripid) {
        if (!StringUtils.isValidString(tripid)) {
            return new ArrayList<>();
        }
        List<LocationUpdate> locationUpdates = RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLocationEntriesForTrip(tripid);
        ArrayList<CustomLocation> tripPathList = new ArrayList<>();
        if (locationUpdates != null) {
            for (LocationUpdate data : locationUpdates) {
                CustomLocation customLocation = new CustomLocation();
                customLocation.setLatitude(data.getLatitude());
                customLocation.setLongitude(data.getLongitude());
                if (StringUtils.isValidString(data.getTime())) {
                    customLocation.setLogTime(TimeUtils.convetDDMMYYToMMDDYY(data.getTime()));
                    tripPathList.add(customLocation);
                }
            }
        }
        return tripPathList;
    }

    /**
     * Any trip id that Commonutils.parseLong reads as below 1 is rejected with false. Latitude and
     * longitude must be numeric strings, because Double.parseDouble throws NumberFormatException
     * otherwise. The timestamp is stored as given.
     */
    public boolean saveLocationUpdate(String latitute, String longitude, String timeStamp, String tripId) {
        if (Commonutils.parseLong(tripId) < 1) {
            return false;
        }
        LocationUpdate locationUpdate = new LocationUpdate();
        locationUpdate.setLatitude(Double.parseDouble(latitute));
        locationUpdate.setLongitude(Double.parseDouble(longitude));
        locationUpdate.setTime(timeStamp);
        locationUpdate.setTripId(Integer.parseInt(tripId));
        RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().saveLocation(locationUpdate);
        return true;
    }

    /**
     * Same validation and insert as saveLocationUpdate, but takes coordinates already parsed as
     * Double.
     */
    public boolean saveLocationUpdateForTrip(Double latitute, Double longitude, String timeStamp, String tripId) {
        if (Commonutils.parseLong(tripId) < 1) {
            return false;
        }
        LocationUpdate locationUpdate = new LocationUpdate();
        locationUpdate.setLatitude(latitute);
        locationUpdate.setLongitude(longitude);
        locationUpdate.setTime(timeStamp);
        locationUpdate.setTripId(Integer.parseInt(tripId));
        RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().saveLocation(locationUpdate);
        return true;

    }

    /**
     * With a current trip set, only that trip's saved locations are read. Otherwise every location
     * the DAO reports as not synced is read. One id is added per location row with no
     * de-duplication, so three stored points for trip 42 give ["42","42","42"].
     */
    public ArrayList<String> getPendingTripIdsForTripDetails() {
        ArrayList<String> tripIdList = new ArrayList<>();
        List<LocationUpdate> locationUpdates;
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        if (StringUtils.isValidString(currentTripId)) {
            locationUpdates = getSavedLocation(currentTripId);
        } else {
            locationUpdates = RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getAllNotSyncedLocation();
        }

        if (locationUpdates != null) {
            for (LocationUpdate data : locationUpdates) {
                tripIdList.add(String.valueOf(data.getTripId()));
            }
        }

        return tripIdList;
    }

    /**
     * Repeats the validity check that getTripLocationPath already makes, then delegates to it.
     */
    public ArrayList<CustomLocation> getTripPath(String tripId) {
        if (!StringUtils.isValidString(tripId)) {
            return new ArrayList<>();
        }
        return getTripLocationPath(tripId);
    }

    /**
     * True only when the DAO deleted at least one location for the trip. An invalid id returns
     * false without querying.
     */
    public boolean deleteTripPath(String tridId) {
        if (!StringUtils.isValidString(tridId)) {
            return false;
        }
        return RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().deleteTripLocationUpdates(tridId) > 0;
    }

    public boolean deleteTripPathData() {
        return RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().deleteAllTripLocationUpdates() > 0;
    }

    /**
     * A null or empty trip id returns an empty list without querying. Otherwise it uses the DAO's
     * getLocationsForTripPathV2 query.
     */
    public List<LocationUpdate> getSavedLocation(String tripId) {
        List<LocationUpdate> locationUpdateList = new ArrayList<>();
        if (tripId != null &&
                !tripId.isEmpty()) {
            locationUpdateList = RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLocationsForTripPathV2(tripId);
        }
        return locationUpdateList;
    }

    /**
     * Passes the synced flag straight to the DAO for every location of the trip, with no check on
     * tripId.
     */
    public void updateSyncedStatus(String tripId, int synced) {
        RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().updateSyncedStatus(tripId, synced);
    }

    /**
     * Takes the first element of the DAO's last-location result as the latest fix. A null trip id
     * or no stored rows returns null, so callers must handle a missing position.
     */
    public LatLng getLastLocationByTripId(String tripId) {
        if (tripId != null) {
            List<LocationUpdate> locationList = RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLastLocationForTrip(tripId);

            if (locationList != null && locationList.size() > 0) {
                return new LatLng(locationList.get(0).getLatitude(), locationList.get(0).getLongitude());
            }
        }
        return null;
    }
}
