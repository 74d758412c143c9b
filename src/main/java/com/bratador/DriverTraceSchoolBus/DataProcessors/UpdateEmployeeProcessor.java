/*
 * Keeps the running trip's employee data in step when an employee is marked absent, and then
 * refreshes it from the server. updateAbsentedEmployeeDetails acts only for the running trip's
 * plan. removeAbsentedEmp deletes the employee from the Room attendance and boarding tables and
 * from the stop database on background threads, then marks a refresh as needed and calls
 * updateTripEmpDataByTripId. That POST comes back through onTaskCompleted, which saves the list
 * through AttendanceProcessor and requests a new polyline when the save succeeds. The
 * isRequireUpdateEmpTripData preference flag gates the request: it is set before the request,
 * cleared after a reply is parsed, and set again on error. The authRetried field allows a single
 * immediate retry after an AuthFailureError.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AllBoardingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.HashMap;

import needle.Needle;

public class UpdateEmployeeProcessor implements AsyncTaskCompleteListener {

    public static final String UPDATE_EMPLOYEE_FILTER = "com.bratador.Driverastifleetmanagement.updateEmployee";
    public static UpdateEmployeeProcessor updateEmployeeProcessor;
    /**
     * Records whether the single retry after an AuthFailureError has already been used. It is
     * cleared on any successful reply and after the retried request fails again.
     */
    private boolean authRetried = false;

    /**
     * Despite its name, this creates and returns the shared UpdateEmployeeProcessor on the first
     * call.
     */
    public static UpdateEmployeeProcessor getPolylineProcessorInstance()
    {
        if(updateEmployeeProcessor == null)
        {
            updateEmployeeProcessor = new UpdateEmployeeProcessor();
        }
        return updateEmployeeProcessor;
    }


    public void updateAbsentedEmployeeDetails(String empId,String requestId,String planId)
    {
        String currentPlanId = PreferenceHelper.getInstance().getPlanId();
        // Acts only while a trip is running and the stored plan ID matches planId, ignoring case.
        // Otherwise the call does nothing and no refresh is requested.
        if(PreferenceHelper.getInstance().isTripRunning() && currentPlanId.equalsIgnoreCase(planId))
            removeAbsentedEmp(empId,requestId,planId);
    }

    public void updateTripEmpDataByTripId(){
        // Both conditions must hold: the trip must be a shift roster and the refresh flag must be
        // set. The trip ID is put into the endpoint path itself, and the reply returns under
        // GET_EMPLOYEES_BY_TRIP.
        if(RouteStartManager.isShiftRoaster() && PreferenceHelper.getInstance().isRequireUpdateEmpTripData()) {
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap.put("url","GetEmployeesByTripV2/"+ PreferenceHelper.getInstance().getCurrentTripId());
            new HttpRequester(AppController.getContext(),Const.POST,hashMap, Const.ServiceCode.GET_EMPLOYEES_BY_TRIP,UpdateEmployeeProcessor.this);
        }
    }

    private void removeAbsentedEmp(final String empId,final String requestId,String planId)
    {

        try{

            final String tripID=PreferenceHelper.getInstance().getCurrentTripId();
            // The deletions run only when the employee ID, the current trip ID and planId all pass
            // Commonutils.isValidString. The finally block still requests a refresh when they do
            // not.
            if(Commonutils.isValidString(empId)&&Commonutils.isValidString(tripID)&&Commonutils.isValidString(planId))
            {
                // Each of the three deletions is posted as its own background task. execute
                // returns at once, so the finally block below runs before these tasks have
                // necessarily finished.
                Needle.onBackgroundThread()
                        .execute(() -> RDatabase.getDatabase(AppController.getContext()).attendanceDAO().deleteEmployeeFromAttendanceAndTrip(Commonutils.tryAndParseInt(tripID),Commonutils.tryAndParseInt(empId)));
                Needle.onBackgroundThread()
                        .execute(() -> {
                            AllBoardingDAO allBoardingDAO = RDatabase.getDatabase(AppController.getContext()).allBoardingDAO();
                            // When no boarding row is found for this employee and trip,
                            // updateTripIdAndPlanId runs first. deleteEmpByIdAndTripId then runs
                            // in every case.
                            if(allBoardingDAO.getAllBoardingDataByEmpIdAndTripId(empId,tripID) == null) {
                                allBoardingDAO.updateTripIdAndPlanId(empId , tripID ,planId);
                            }
                            allBoardingDAO.deleteEmpByIdAndTripId(empId,tripID);
                        });
                Needle.onBackgroundThread()
                        .execute(() -> StopDatabase.getStopDatabase().deleteTripStop(Commonutils.tryAndParseInt(tripID),Commonutils.tryAndParseInt(requestId)));

            }
        }

        catch (Exception e){
        }
        finally {
            // Runs after validation failure and after any exception too, so the flag is always
            // raised and the server request is attempted whenever the shift roster check passes.
            PreferenceHelper.getInstance().setIsRequireUpdateEmpTripData(true);
            updateTripEmpDataByTripId();
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode,Object extraObj) {

        if(serviceCode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP){
            // Clearing the flag on success means a later AuthFailureError gets its own single
            // retry.
            authRetried = false;
            parseTripEmpDetails(response);

        }
    }
    private void sendBroadCast() {
        // The broadcast carries the UPDATE_EMPLOYEE_FILTER action, and setPackage limits delivery
        // to the package name given here.
        Intent intent = new Intent(UPDATE_EMPLOYEE_FILTER);
        intent.setPackage("com.bratador.DriverTraceSchoolBus.Activity");
        AppController.getContext().sendBroadcast(intent);

        //Sending Broadcast
    }

    private void parseTripEmpDetails(String response) {
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        String currentRouteId = PreferenceHelper.getInstance().getCurrentRouteId();
        // Attendance is saved, and a new polyline requested, only when both the current trip ID
        // and route ID are valid and isSaveAttendenceData reports success.
        if(Commonutils.isValidString(currentTripId) && Commonutils.isValidString(currentRouteId)) {
            if(AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData(response , currentTripId, currentRouteId))
            {
                PolylineProcessor.getPolylineProcessorInstance().getNewPolyline(AppController.getContext());
            }

        }
        // Cleared whether or not the data was saved, so no further request goes out until
        // something sets the flag again.
        PreferenceHelper.getInstance().setIsRequireUpdateEmpTripData(false);
    }

    @Override
    public void onError(int servicecode, VolleyError error,Object extraObj)
    {
        // The flag is set again so a later call can retry. An AuthFailureError retries once at once;
        // other errors, or a repeated AuthFailureError, just refresh the trip view.
        if(servicecode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP)
        {
            ShowVolleyError.getInstance().showErrorToast(error);
            PreferenceHelper.getInstance().setIsRequireUpdateEmpTripData(true);
            // First AuthFailureError: authRetried becomes true and the request is sent again
            // straight away, since the flag was just set. If that second attempt also fails,
            // authRetried returns to false and only the view is refreshed.
            if(error instanceof AuthFailureError && !authRetried) {
                authRetried = true;
                updateTripEmpDataByTripId();
            }else{
                authRetried = false;
                BusMapUIListenersManager.getBusMapUIListenersManager().updateRunningTripView();
            }

        }
    }
}
