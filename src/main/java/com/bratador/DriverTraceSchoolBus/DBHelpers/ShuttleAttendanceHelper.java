/*
 * Records how many passengers boarded and left the bus at the current location for a trip, stores
 * each count as a Room row, and uploads the rows to the server. Saving reads the last known
 * latitude and longitude from PreferenceHelper and the synced clock. The totals and the present
 * count are summed from the stored rows of a trip. Calling sync sends one pending row through
 * HttpRequester, and onTaskCompleted then deletes that row or marks it synced according to the
 * server's reply and the trip currently running.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.ShuttleAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ShuttleAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShuttleAttendanceHelper implements AsyncTaskCompleteListener {

    /**
     * Shared instance, created on the first getShuttleAttendanceHelper call and reused afterwards.
     */
    private static ShuttleAttendanceHelper shuttleAttendanceHelper;

    public static ShuttleAttendanceHelper getShuttleAttendanceHelper() {

        if (shuttleAttendanceHelper == null) {
            shuttleAttendanceHelper = new ShuttleAttendanceHelper();
        }
        return shuttleAttendanceHelper;
    }

    public void saveShuttleAttendance(int boarding, int deBoarding, boolean isBoarding, String tripId) throws NumberFormatException {
        String currentTripId = tripId;
        String lat = PreferenceHelper.getInstance().getCurrentLat();
        String lng = PreferenceHelper.getInstance().getCurrentLng();

        // A stored coordinate that is not a number throws NumberFormatException here, before any
        // row is built or saved.
        double currentLat = Double.parseDouble(lat);
        double currentLng = Double.parseDouble(lng);

        ShuttleAttendance shuttleAttendance = new ShuttleAttendance();
        shuttleAttendance.setBoarding(isBoarding);
        shuttleAttendance.setBoardingcount(boarding);
        shuttleAttendance.setDeboardingCount(deBoarding);
        shuttleAttendance.setLatitude(currentLat);
        shuttleAttendance.setLongitude(currentLng);
        shuttleAttendance.setLogTime(TimeUtils.getCurrentSyncedTime());
        shuttleAttendance.setTripId(Commonutils.tryAndParseInt(currentTripId));

        RDatabase.getDatabase(AppController.getContext()).shuttleAttendanceDAO().saveShuttleAttendance(shuttleAttendance);
    }

    private ShuttleAttendanceDAO getShuttleAttendanceDAO() {
        return RDatabase.getDatabase(AppController.getContext()).shuttleAttendanceDAO();
    }


    /**
     * Always saves the row as a boarding event and turns a NumberFormatException from an
     * unreadable location into a generic Exception with the message "Invalid location".
     */
    public void saveBoardAttendance(int bordingInfo, int deboardingInfo, String tripId) throws Exception{
        try {
            saveShuttleAttendance(bordingInfo,deboardingInfo, true, tripId);
        } catch (NumberFormatException e){
            throw new Exception("Invalid location");
        }
    }

    /**
     * Sums the boarding counts of every row returned for the trip; no rows or a null list give 0.
     */
    public int getTotalBoard(int tripId) {
        List<ShuttleAttendance> suttleAttendances = getShuttleAttendanceDAO().getShuttleBoardingDetails(String.valueOf(tripId), true);
        int count = 0;
        if (suttleAttendances != null && suttleAttendances.size() > 0) {
            for (ShuttleAttendance shuttleAttendance : suttleAttendances) {
                count += shuttleAttendance.getBoardingcount();
            }
        }
        return count;
    }

    /**
     * Uses the same query with the same flag as getTotalBoard but sums the deboarding counts of
     * those rows.
     */
    public int getTotalDeBoard(int tripId) {
        List<ShuttleAttendance> suttleAttendances = getShuttleAttendanceDAO().getShuttleBoardingDetails(String.valueOf(tripId), true);
        int count = 0;
        if (suttleAttendances != null && suttleAttendances.size() > 0) {
            for (ShuttleAttendance shuttleAttendance : suttleAttendances) {
                count += shuttleAttendance.getDeboardingCount();
            }
        }
        return count;
    }

    /**
     * Passengers still on board are boarded minus deboarded; for example rows with boarding 3 and
     * 2 and deboarding 0 and 1 give 5 - 1 = 4.
     */
    public int getPresentCount(int tripId) {
        int boardingDetailLocations = getTotalBoard(tripId);
        int deBoardingDetailLocations = getTotalDeBoard(tripId);
        return boardingDetailLocations - deBoardingDetailLocations;
    }

    /**
     * Sends only the first pending row on each call, so uploading several rows takes that many
     * calls.
     */
    public void sync() {

        List<ShuttleAttendance> attendanceList = getShuttleAttendanceDAO().getPendingSync();
        if (attendanceList != null && attendanceList.size() > 0) {
            sendDataToServer(attendanceList.get(0));
        }
    }

    /**
     * API call to upload one boarding/deboarding count record
     */
    private void sendDataToServer(ShuttleAttendance shuttleAttendance) {
        HashMap<String, String> mapData = new HashMap<>();
        // The url entry carries the endpoint path in the same map as the form fields.
        mapData.put("url", "TripBoardingCount/");
        mapData.put("TripId", String.valueOf(shuttleAttendance.getTripId()));
        mapData.put("BoardingCount", String.valueOf(shuttleAttendance.getBoardingcount()));
        mapData.put("DeBoardingCount", String.valueOf(shuttleAttendance.getDeboardingCount()));
        mapData.put("Latitude", String.valueOf(shuttleAttendance.getLatitude()));
        mapData.put("Longitude", String.valueOf(shuttleAttendance.getLongitude()));
        mapData.put("LogDateTime", String.valueOf(shuttleAttendance.getLogTime()));

        // The record itself is passed as the context object, so it comes back in onTaskCompleted
        // and can be updated by id.
        new HttpRequester(AppController.getContext(), Const.POST, mapData, Const.ServiceCode.BOARDING_SYNC, this, shuttleAttendance);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {

        // Responses for any other service code are ignored.
        if (serviceCode == Const.ServiceCode.BOARDING_SYNC) {
            updateStatus(response, contextObject);
        }
    }

    private void updateStatus(String response, Object contextObject) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            // A reply without a Success field, or with Success false, leaves the row unchanged.
            if (jsonObject.has("Success")) {

                boolean isSuccess = jsonObject.getBoolean("Success");

                if (isSuccess) {
                    ShuttleAttendance shuttleAttendance = (ShuttleAttendance) contextObject;
                    String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
                    if (shuttleAttendance != null) {

                        // records of the ongoing trip are kept as synced, others are removed
                        if (currentTripId == null || !currentTripId.equalsIgnoreCase(String.valueOf(shuttleAttendance.getTripId()))) {
                            getShuttleAttendanceDAO().deleteValue(shuttleAttendance.getId());
                        } else {
                            getShuttleAttendanceDAO().updateStatusAsSync(shuttleAttendance.getId());
                        }
                    }
                }
            }
        } catch (JSONException e) {

            // A reply that is not valid JSON is written to the log file and the row stays as it
            // was.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }

    }

    /**
     * A failed request does nothing, so the record keeps its current status.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

    }
}
