/*
 * Reads and writes queued offline location rows in the Room database. The pending trip is taken
 * from the first row in the DAO's order. Route and trip type come from the first row of that trip,
 * and a stored 0 is turned into null. The class also saves single rows and clears the whole table.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

public class OfflineLocationDBHelper {
    static OfflineLocationDBHelper offlineLocationDBHelper = null;

    /**
     * Lazily creates the one shared instance.
     */
    public static OfflineLocationDBHelper getOfflineLocationDBHelper() {
        if (offlineLocationDBHelper == null) {
            offlineLocationDBHelper = new OfflineLocationDBHelper();
        }
        return offlineLocationDBHelper;
    }

    /**
     * Only the first row of getOfflineLocationDataByOrder counts; trip id 123 gives "123", and 0
     * gives null.
     */
    public String getPendingTripID() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        List<OffLineLocationData> offlineLocationData = database.offlineLocationDataDAO().getOfflineLocationDataByOrder();
        String tripid = null;
        if (offlineLocationData != null && offlineLocationData.size() > 0) {
            tripid = offlineLocationData.get(0).getTripId() != 0 ? offlineLocationData.get(0).getTripId() + "" : null;
            return tripid;
        } else {
            return null;
        }
    }

    /**
     * Unlike the other lookups, the trip id is passed to the DAO without a validity check. A route
     * id of 0 on the first row gives null.
     */
    public String getPendingRouteID(String tripid) {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        List<OffLineLocationData> offlineLocationData = database.offlineLocationDataDAO().getOrderedOfflineLocationDataByTrip(tripid);
        String routeID = null;
        if (offlineLocationData != null && offlineLocationData.size() > 0) {
            routeID = offlineLocationData.get(0).getRouteId() != 0 ? offlineLocationData.get(0).getRouteId() + "" : null;
            return routeID;
        } else {
            return null;
        }
    }

    /**
     * An invalid trip returns null before any database access; a stored trip type of 0 also gives
     * null.
     */
    public String getPendingTripType(String pendingtrip) {
        if (!StringUtils.isValidString(pendingtrip)) {
            return null;
        }
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        String triptpe = null;
        List<OffLineLocationData> locationData = database.offlineLocationDataDAO().getOrderedOfflineLocationDataByTrip(pendingtrip);
        if (locationData != null && locationData.size() > 0) {
            triptpe = locationData.get(0).getTriptype() != 0 ? locationData.get(0).getTriptype() + "" : null;
            return triptpe;
        } else {
            return null;
        }
    }


    /**
     * An invalid id gives an empty list rather than null, so callers can loop over the result
     * without a check.
     */
    public List<OffLineLocationData> getDataByTrip(String tripId) {
        if (!StringUtils.isValidString(tripId)) {
            return new ArrayList<>();
        }
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        return database.offlineLocationDataDAO().getOrderedOfflineLocationDataByTrip(tripId);
    }

    /**
     * Returns false only for null input; otherwise it returns true after the DAO call, without
     * checking what the DAO did.
     */
    public boolean saveOfflineLocation(OffLineLocationData offLineLocationData) {
        boolean flag = false;
        if (offLineLocationData == null) {
            return false;
        }
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        database.offlineLocationDataDAO().saveOfflineLocation(offLineLocationData);
        flag = true;
        return flag;
    }

    /**
     * Returns true in every case once clearData returns.
     */
    public boolean clearOfflineLocation() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        database.offlineLocationDataDAO().clearData();
        return true;
    }
}
