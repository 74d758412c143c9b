package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratador.DriverTraceSchoolBus.App.AppController;

/**
 * Addresses of the trip's points, keyed by the joined coordinate text "lat,lng" (e.g.
 * "12.9,77.6"), so a point is geocoded once. Kept in the Const.ROUTE_INFO file and cleared when
 * the trip ends.
 */
public class TripInfoPreferences {

    private static TripInfoPreferences tripInfoPreferences;
    private final SharedPreferences sharedPreferences;

    private TripInfoPreferences() {
        sharedPreferences = AppController.getContext().getSharedPreferences(Const.ROUTE_INFO, Context.MODE_PRIVATE);
    }

    public static synchronized TripInfoPreferences getInstance() {
        if (tripInfoPreferences == null) {
            tripInfoPreferences = new TripInfoPreferences();
        }
        return tripInfoPreferences;
    }

    public void setAddress(String latLngKey, String address) {
        sharedPreferences.edit().putString(latLngKey, address).apply();
    }

    /**
     * The stored address for the key, or null.
     */
    public String getAddressFromLocation(String latLngKey) {
        return sharedPreferences.getString(latLngKey, null);
    }

    public void clearTripInfoPrefences() {
        sharedPreferences.edit().clear().apply();
    }
}
