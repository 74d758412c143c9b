/*
 * Coordinates a running trip: it checks whether stored preferences still describe a valid trip,
 * records reached or skipped stops in the local database, and uploads stored stop events to the
 * server. updateOnStopReachedStatus drives the main path: it gathers the employees at the stop,
 * saves a reached-stop row, marks the stop, then calls sendReachedStopData, which posts every
 * stored row that has employees. The shared instance is its own HttpRequester callback, so the
 * ReachedStops row sent along as context decides later whether an uploaded row is marked synced or
 * deleted.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.ReachedStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TripManager implements AsyncTaskCompleteListener {

    static TripManager tripManager;

    private TripManager(){}

    public static TripManager getTripManager(){
        if(tripManager == null){
            tripManager = new TripManager();
        }
        return tripManager;
    }

    /**
     * Returns true with no further checks when the trip flag is set and both route and trip ids
     * are valid; a missing last state is first filled with the BusMapRoute class name. Any other
     * case falls back to checkForFail.
     */
    public boolean isRunningTripValid(){
        boolean isTripRunning = PreferenceHelper.getInstance().isTripRunning();
        String routeId = PreferenceHelper.getInstance().getCurrentRouteId();
        String currentTrip = PreferenceHelper.getInstance().getCurrentTripId();
        String lastState = PreferenceHelper.getInstance().getLastState();
        if(isTripRunning && Commonutils.isValidString(routeId) && Commonutils.isValidString(currentTrip)){
            if(Commonutils.isValidString(lastState)){
                return true;
            }else {
                PreferenceHelper.getInstance().setCurrentState(BusMapRoute.class.getName());
                return true;
            }
        }else {
            return checkForFail();
        }
    }

    /**
     * Builds a new RouteStartManager on each call, and its setUpRunningTrip(false) result becomes
     * the answer of isRunningTripValid.
     */
    private boolean checkForFail() {
        RouteStartManager manager = new RouteStartManager();
        return manager.setUpRunningTrip(false);
    }

    /**
     * Nothing is recorded for an invalid trip id, and exceptions are only printed, but the finally
     * block still restarts the employee ETA scheduler with zero delay and prunes old reached-stop
     * data in every case.
     */
    public void updateOnStopReachedStatus(double lat, double lon, boolean skipped, String currentTripId) {
        try {
            if(Commonutils.isValidString(currentTripId)){
                //Update Stop as Reached
                String localStopIdByLocation = StopDBHelper.getStopDBHelper().getStopIDFromLocation(lat, lon, currentTripId);
                ArrayList<String> empIdList = updateETAStatusAndGetEmployees(lat, lon, currentTripId);
                String empStopList[] = empIdList.toArray(new String[empIdList.size()]);

                //Saving Reached Stop data Locally for Time Upload to server.
                ReachedStopDatabase reachedStopDatabase = ReachedStopDatabase.getReachedStopDatabase();
                // The row is stored before any upload, with the synced clock time, so the reached
                // time sent later is the arrival time even if the request fails or is retried.
                reachedStopDatabase.saveReachedStop(empStopList, skipped, lat, lon, TimeUtils.getCurrentSyncedTime(), currentTripId);

                // Skipped stops are still saved and uploaded with isSkipped set, but they never
                // become the last reached stop and are not marked reached or arrived.
                if(!skipped) {
                    PreferenceHelper.getInstance().putLastReachedStopId(localStopIdByLocation);
                    StopDBHelper.getStopDBHelper().markStopAsReached(currentTripId, localStopIdByLocation);
                    StopDBHelper.getStopDBHelper().markStopAsArrived(currentTripId, localStopIdByLocation);
                }

                // Posts all pending stored rows, not only the one just saved.
                sendReachedStopData();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
                JobSchedulerManager.getJobSchedulerManager().activateEmpETAScheduler(0L);
                deleteOldDataForReachedStop();
            }
    }

    /**
     * Collects employee ids above zero for the stop at these coordinates and sets each one's ETA
     * status to 1 for the trip. The stop-reached time is rewritten for every matching employee, so
     * the last write wins. Example: ids 12, 0 and 7 give ["12", "7"] and two status updates. An
     * invalid list yields an empty list.
     */
    private ArrayList<String> updateETAStatusAndGetEmployees(double lat, double lon, String currentTripId) {
        ArrayList<String> employeeList = new ArrayList<>();
        AttendanceDAO dao = RDatabase.getDatabase(AppController.getContext()).attendanceDAO();
        List<Attendance> attendanceList = dao.getEmployeesForStop(currentTripId, lat, lon);
        if(Commonutils.isValidObject(attendanceList)){
            for(Attendance attendance : attendanceList){
                if(attendance.getEmployeeId() > 0){
                    employeeList.add(""+attendance.getEmployeeId());
                    PreferenceHelper.getInstance().putStopReachedTime(TimeUtils.getCurrentUTCTime());
                    dao.updateEtaStatusForWaitTime(attendance.getEmployeeId(), currentTripId, 1);
                }

            }
        }
        return employeeList;
    }

    public boolean deleteOldDataForReachedStop(){
        ReachedStopDatabase reachedStopDatabase = ReachedStopDatabase.getReachedStopDatabase();
        return reachedStopDatabase.deleteTripLocationUpdate();
    }

    /**
     * Rows carrying employee ids are posted with one request each; rows with none are deleted at
     * once by their trigger id. A null list sends nothing.
     */
    public void sendReachedStopData(){

        ReachedStopDatabase reachedStopDatabase = ReachedStopDatabase.getReachedStopDatabase();
        List<ReachedStops> reachedStopsList = reachedStopDatabase.getReachedStops();
        if(reachedStopsList != null){
            for(ReachedStops reachedStops : reachedStopsList){
                String empIdList = reachedStops.getStopEmployee();
                String triggerIdStr = String.valueOf(reachedStops.getTriggerId());
                if(empIdList != null && !empIdList.isEmpty()) {
                    sendReachedStopDataToServer(reachedStops);
                }else {
                    int triggerId = Commonutils.parseInt(triggerIdStr);
                    reachedStopDatabase.deleteReachedStopDetails(triggerId);
                }
            }
        }
    }

    /**
     * For an ad hoc trip on a spot rental, an arriving notification is sent first. The
     * ReachedStops row itself is passed as the request context, so processForReachedStop can check
     * its trip id when the answer arrives.
     */
    private void sendReachedStopDataToServer(ReachedStops reachedStops) {

            if(TripPreferences.getInstance().isAdHOC() && PreferenceHelper.getInstance().isTripSpotRental()){
                sendVehicleArrivingNotification(""+reachedStops.getTripId(), reachedStops.getStopEmployee());
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("EmployeeIds", reachedStops.getStopEmployee());
            params.put("TripId", "" + reachedStops.getTripId());
            params.put("Latitude", ""+reachedStops.getLatitude());
            params.put("Longitude", ""+reachedStops.getLongitude());
            params.put("triggerId", "" + reachedStops.getTriggerId());
            params.put("isSkipped", reachedStops.isSkiped() ? "1" : "0");
            params.put("ReachedTime", reachedStops.getTimeStamp());
            params.put("url", "VehicleReachedNotifcation");
            new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.REACHEDSTOP, TripManager.this, reachedStops);

    }

    /**
     * The trip id is passed as context only so the response handler can write it to the log file.
     */
    private void sendVehicleArrivingNotification(String tripId, String empIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("EmployeeIds", empIds);
        params.put("TripId", tripId);
        params.put("url", "VehicleArrivingNotification");
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.VEHICLE_ARRIVING_NOTIFICATION, TripManager.this, tripId);
    }

    @Override
    public void onTaskCompleted(String response, int service_code, Object contextObject) {
        Log.e("valley_status4", "Response -> " + response +" service_code : "+service_code +" contextObject : "+contextObject);
        switch (service_code){
            case Const.ServiceCode.REACHEDSTOP:
                processForReachedStop(response, contextObject);
                break;
            case Const.ServiceCode.VEHICLE_ARRIVING_NOTIFICATION:
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("CabReported", "TripId:"+contextObject);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("CabReported", "Vehicle arriving notification sent!!! " + response);
                break;
        }

    }

    /**
     * Errors are only logged, so a failed reached-stop upload leaves its row unmarked in the
     * database for a later sendReachedStopData pass.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        switch (servicecode){
            case Const.ServiceCode.REACHEDSTOP:
                Log.i("", error.toString());
                break;
            case Const.ServiceCode.VEHICLE_ARRIVING_NOTIFICATION:
                Log.i("tripmanager", error.toString());
                break;
        }
    }

    /**
     * Acts only when Success is true and res_Obj holds a trigger id. A row for the current trip
     * with the wait alert enabled is kept and marked synced; a row for any other trip, or with the
     * alert off, is deleted. Example: a row for trip 42 with current trip "42" and the alert on is
     * marked synced, while current trip "43" deletes it. A context that is not a ReachedStops only
     * marks the trigger synced.
     */
    private void processForReachedStop(String response, Object contextObject) {
        if(response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws when Success is missing, and the empty catch below swallows
                // that and any other parse failure.
                if(jsonObject.getBoolean("Success")){
                    String triggerId = jsonObject.optString("res_Obj");
                    if(!triggerId.isEmpty()) {
                        ReachedStopDatabase reachedStopDatabase = ReachedStopDatabase.getReachedStopDatabase();
                        if(contextObject instanceof ReachedStops){
                            ReachedStops data = (ReachedStops) contextObject;
                            if (data.getTripId() == Commonutils.parseInt(PreferenceHelper.getInstance().getCurrentTripId()) && PreferenceHelper.getInstance().isRequiredWaitAlert()) {
                                reachedStopDatabase.updateSyncStatusOfReachedStopByTriggerId(triggerId);
                            } else {
                                reachedStopDatabase.deleteReachedStopDetails(Commonutils.parseInt(triggerId));//delete reachedStop data for not active trip
                            }
                        }else {
                            reachedStopDatabase.updateSyncStatusOfReachedStopByTriggerId(triggerId);
                        }
                    }
                }
            }catch (Exception ex){
            }
        }
    }

    /**
     * Reads the next stop location for this trip from the reached-stop store.
     */
    public LatLng getNextStop(String currentTripId){
        ReachedStopDatabase reachedStopDatabase = ReachedStopDatabase.getReachedStopDatabase();
        return reachedStopDatabase.getNextStopLocation(currentTripId);
    }

    /**
     * Returns true only for a valid stop id that exists in StopDatabase; that stop is then marked
     * skipped and the stored last stop is cleared. Unlike updateOnStopReachedStatus, nothing is
     * saved for upload here.
     */
    public boolean skipStop(String skipStop, String currentTripId){
        if(Commonutils.isValidString(skipStop)){
            StopDatabase stopDatabase = StopDatabase.getStopDatabase();
            if(stopDatabase.getStopsById(skipStop) != null) {
                StopDBHelper.getStopDBHelper().markStopAsSkipped(currentTripId, skipStop);
                TripPreferences.getInstance().clearLastStop();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same lookup as updateETAStatusAndGetEmployees, but returns every id, zero or
     * negative included, and changes no ETA status or preference. A null list gives an empty
     * result.
     */
    public ArrayList<String> getEmployeesForLocation(double latitude, double longitude, String currentTripId) {
        ArrayList<String> empIds = new ArrayList<>();
        AttendanceDAO attendanceDAO = RDatabase.getDatabase(AppController.getContext()).attendanceDAO();
        List<Attendance> attendanceList = attendanceDAO.getEmployeesForStop(currentTripId, latitude, longitude);
        if(attendanceList != null){
            for(Attendance attendance : attendanceList)
                empIds.add(String.valueOf(attendance.getEmployeeId()));
        }
        return empIds;
    }
}
