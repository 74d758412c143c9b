/*
 * Turns geofence request ids into custom-notification calls for employees, then clears local
 * geofence data once the server confirms. processForEmployeeNotification maps each id of the form
 * EMPLOYEE_CUSTOMN_ plus an employee id to stored employee geofences and skips ids already in the
 * entered list. It posts TRIGGER_CUSTOMNOTIFICATION with the employee id string as the context
 * object. HttpRequester hands that string back to onTaskCompleted, which on a successful reply
 * splits it on commas and removes the matching geofences and notifications. One shared instance,
 * created on first use, is the callback for all these requests.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.EmployeeGeofence;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Class to send custom notification requests for employee geofences
 */
public class EmployeeNotificationProcessor implements AsyncTaskCompleteListener {
    /**
     * Created lazily by the getter below and reused for every later call.
     */
    private static EmployeeNotificationProcessor employeeNotificationProcessor;

    public static EmployeeNotificationProcessor getEmployeeNotificationProcessor() {
        if (null == employeeNotificationProcessor)
            employeeNotificationProcessor = new EmployeeNotificationProcessor();
        return employeeNotificationProcessor;
    }

    /**
     * Send request with API for custom notification
     *
     * @param list: list of geofenc id for which custom notification is sent
     */
    public void processForEmployeeNotification(List<String> list) {
        // Loaded once per call and shared by all request ids in the list.
        EmployeeGeofence employeeGeofences[] = GeofenceController.getInstance().loadGeoFencesForEmployeeFromStorage();
        requestLoop: for (String requestId: list) {
            StringBuilder builder = new StringBuilder();
            String employeeId = "";
            boolean foundEmployeeData = false;
            // Re-read from preferences for each request id; a null result is replaced by an empty
            // list so the contains check below can run.
            ArrayList<String> enteredGeofenceList = PreferenceHelper.getInstance().getEnteredGeofency();
            if(null == enteredGeofenceList)
                enteredGeofenceList = new ArrayList<String>();
            for (EmployeeGeofence employeeGeofence : employeeGeofences) {
                try {
                    // Case-insensitive match of the prefix plus the employee id, e.g. employee 42
                    // matches request id EMPLOYEE_CUSTOMN_42 or employee_customn_42.
                    if (("EMPLOYEE_CUSTOMN_" + employeeGeofence.getEmpId()).equalsIgnoreCase(requestId)) {
                        employeeId = employeeGeofence.getEmpId();
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("Geofence", "Reached on marked custom notification :: " + employeeId);
                        foundEmployeeData = true;
                        builder.append(employeeGeofence.getEmpId());
                        builder.append(",");
                        if (enteredGeofenceList.contains(employeeGeofence.getEmpId())) {
                            // Skips this request id, so an id already entered is not sent again;
                            // later request ids are still processed.
                            continue requestLoop;
                        }

                        enteredGeofenceList.add(employeeGeofence.getEmpId());
                    }
                }catch (Exception e){
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
            if (foundEmployeeData == true) {
                String finalEmployeeId = builder.toString();
                // Strips the trailing comma left by the append above, e.g. 42, becomes 42.
                if (finalEmployeeId != null && finalEmployeeId.endsWith(",")) {
                    finalEmployeeId = finalEmployeeId.replaceAll(",$", "");
                }

                Log.d("EmpNotification", "Employee Notification :: " + employeeId);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("url", "TriggerCustomNotification");
                hashMap.put("EmployeeIds", finalEmployeeId);
                String travelTime = PreferenceHelper.getInstance().getCurrentBusType();
                if (Commonutils.isValidString(travelTime)) {
                    // Bus type 1 returns from the whole method, so no request is sent for this id
                    // or for any id after it in the list.
                    if (travelTime.equalsIgnoreCase("1"))
                        return;
                }
                // The comma-separated ids travel as the context object and come back in
                // onTaskCompleted, where they decide which geofences are removed.
                new HttpRequester(AppController.getContext(), Const.POST,
                        hashMap, Const.ServiceCode.TRIGGER_CUSTOMNOTIFICATION, EmployeeNotificationProcessor.this, finalEmployeeId);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("Geofence", "Sending request for custom notification :: " + hashMap.toString());

            }
        }

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        if (Const.ServiceCode.TRIGGER_CUSTOMNOTIFICATION == serviceCode) {
            // A null response is ignored without logging.
            if (null != response) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("Geofence", "response for CN :: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean "Success" throws, which is caught below and
                    // logged, so nothing is removed.
                    if (jsonObject.getBoolean("Success")) {
                        if (jsonObject.has("res_Obj")) {
                            if (contextObject instanceof String) {
                                String requestId = (String)contextObject;
                                if (StringUtils.isValidString(requestId)){
                                    String data=requestId;
                                    // Each comma-separated id is removed from both geofence
                                    // storage and the pending notifications, e.g. 42 gives the
                                    // one-item array [42].
                                    String dataArray[]=data.split(",");
                                    GeofenceController.getInstance().removeGepFenceById(dataArray);
                                    GeofenceController.getInstance().removeEmployeeNotification(dataArray);
                                }
                            }
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile("Geofence", "Custom notificaiton sent successfully");
                        }
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        // On a network error only a log line is written; the geofences stay stored, and nothing
        // here retries the request.
        if (servicecode == Const.ServiceCode.TRIGGER_CUSTOMNOTIFICATION) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("Geofence", "Error in custom notificaiton");
        }
    }
}
