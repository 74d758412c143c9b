package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

/**
 * Facts about the running trip. The trip kind and direction are the values RouteStartManager
 * stores in PreferenceHelper when the trip starts ("TripType", Const.TripTypeConstants trip
 * types; "BusUpDown", FROM_OFFICE "1" / TO_OFFICE "2"); the last reached stop and the pending
 * waiting time are kept here, in the Const.TRIP_SUB_TYPE file.
 */
public class TripPreferences {

    private static final String LAST_STOP_LAT = "lastStopLatitude";
    private static final String LAST_STOP_LNG = "lastStopLongitude";
    private static final String LAST_STOP_TRIP_ID = "lastStopTripId";
    private static final String WAITING_TIME_TO_SHOW = "isRequiredToShowWaitingTime";

    private static TripPreferences tripPreferences;
    private final SharedPreferences sharedPreferences;

    private TripPreferences() {
        sharedPreferences = AppController.getContext().getSharedPreferences(Const.TRIP_SUB_TYPE, Context.MODE_PRIVATE);
    }

    public static synchronized TripPreferences getInstance() {
        if (tripPreferences == null) {
            tripPreferences = new TripPreferences();
        }
        return tripPreferences;
    }

    /**
     * Trip type "3" (ad hoc, including spot rental).
     */
    public boolean isAdHOC() {
        return Const.TripTypeConstants.TRIP_TYPE_ADHOC.equals(PreferenceHelper.getInstance().getTripType());
    }

    /**
     * Direction "1": the trip takes employees from the office (drop).
     */
    public boolean isFromOffice() {
        return Const.TripTypeConstants.FROM_OFFICE.equals(PreferenceHelper.getInstance().getCurrentBusType());
    }

    /**
     * Direction "2": the trip takes employees to the office (pick-up).
     */
    public boolean isToOffice() {
        return Const.TripTypeConstants.TO_OFFICE.equals(PreferenceHelper.getInstance().getCurrentBusType());
    }

    /**
     * Remembers the stop just reached, for the running trip.
     */
    public void saveLastReachedStop(double latitude, double longitude) {
        sharedPreferences.edit()
                .putString(LAST_STOP_LAT, String.valueOf(latitude))
                .putString(LAST_STOP_LNG, String.valueOf(longitude))
                .putString(LAST_STOP_TRIP_ID, PreferenceHelper.getInstance().getCurrentTripId())
                .apply();
    }

    /**
     * True when a stop of the running trip was reached and not yet left (cleared).
     */
    public boolean isStopReached() {
        String tripId = sharedPreferences.getString(LAST_STOP_TRIP_ID, null);
        return StringUtils.isValidString(tripId) && tripId.equals(PreferenceHelper.getInstance().getCurrentTripId());
    }

    public void clearLastStop() {
        sharedPreferences.edit()
                .remove(LAST_STOP_LAT)
                .remove(LAST_STOP_LNG)
                .remove(LAST_STOP_TRIP_ID)
                .remove(WAITING_TIME_TO_SHOW)
                .apply();
    }

    /**
     * The waiting time to show for the stop, as "millis_employeeId" (e.g. "120000_42").
     */
    public void setIsRequiredToShowWaitingTime(String waitingTime) {
        sharedPreferences.edit().putString(WAITING_TIME_TO_SHOW, waitingTime).apply();
    }
}
