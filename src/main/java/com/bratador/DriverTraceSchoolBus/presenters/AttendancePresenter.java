/*
 * Sends two attendance requests over HTTP and turns each answer into a Pair of a success flag and
 * a message for a single ObjectResultListener. processQROrmPINPresentOnline posts a JSON body
 * built by the caller, while processAbsentOnline builds form parameters that include the current
 * location from PreferenceHelper. Each request passes this presenter as its callback along with a
 * service code, and onTaskCompleted and onError branch on that code. A successful absence reply
 * also updates the local database through AttendanceProcessor before the listener is told.
 */
package com.bratador.DriverTraceSchoolBus.presenters;

import android.content.Context;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendancePresenter implements AsyncTaskCompleteListener {
    Context context;
    /**
     * May be null. Every send is guarded, so results are silently dropped when no listener was
     * given.
     */
    ObjectResultListener objectResultListener;

    public AttendancePresenter(Context ctx, ObjectResultListener objectResultListener){
        context = ctx;
        this.objectResultListener = objectResultListener;
    }

    public void processQROrmPINPresentOnline(JSONObject jsonObjectRequest){
        // The caller's JSON is sent unchanged with no trailing object, so the reply branch below
        // does not read the object argument.
        new HttpRequester(Const.POST,jsonObjectRequest,"ValidateTripPIN",
                Const.ServiceCode.ATTENDANCE_VALIDATE_QR_OR_PIN,AttendancePresenter.this,null);
    }

    public void processAbsentOnline(String empID, String tripID){
        Map<String,String> params = new HashMap<>();
        params.put("EmployeeId",empID);
        params.put("TripId",tripID);
        params.put("EmpLat",PreferenceHelper.getInstance().getCurrentLat());
        params.put("EmpLong",PreferenceHelper.getInstance().getCurrentLng());
        params.put("url","MarkEmployeeAbsentV2");
        // empID is passed as the trailing object, and onTaskCompleted casts it back to a String
        // and uses it as the employee id for the database update.
        new HttpRequester(context,Const.POST,params,
                 Const.ServiceCode.EMPLOYEE_ABSENT,AttendancePresenter.this,empID);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        if(serviceCode == Const.ServiceCode.EMPLOYEE_ABSENT){
            parseEmployeeAbsentResponse(response,(String) object, objectResultListener);
        }else if(serviceCode == Const.ServiceCode.ATTENDANCE_VALIDATE_QR_OR_PIN){
            // These defaults mean a reply that is not valid JSON yields (false, ""), and the
            // finally block still delivers that pair.
            String message = "";
            boolean isSuccess = false;
            try{
                if(Commonutils.isJSONValid(response)){
                    JSONObject jsonObject = new JSONObject(response);
                    isSuccess = jsonObject.optBoolean("Success");
                    message = jsonObject.optString("Message");
                }

            }catch (JSONException e){
                e.printStackTrace();
            }finally {
                // Because this runs in finally, the listener gets a result even when parsing
                // throws a JSONException.
                if(objectResultListener != null){
                    objectResultListener.sendObject(new Pair(isSuccess,message));
                }
            }
        }
    }

    /**
     * There are three outcomes. Valid JSON with Success true forwards the Pair returned by
     * updateDatabaseForAbsent unchanged. Success false or missing gives (false, server Message).
     * Unparseable text gives (false, the fixed fallback).
     */
    private void parseEmployeeAbsentResponse(String response, String employeeId, ObjectResultListener objectResultListener){
        String message = "Failed to absent Employee, Please try again";
        try{
            JSONObject jsonObject = new JSONObject(response);
            // A reply without Message keeps the same fallback text, so the failure pair always
            // carries a readable message.
            message = jsonObject.optString("Message","Failed to absent Employee, Please try again");
            if(Commonutils.isValidJsonObjectKey(jsonObject,"Success")){
                boolean isSuccess = jsonObject.optBoolean("Success");
                if(isSuccess){
                    Pair<Boolean,String> booleanStringPair = AttendanceProcessor.getAttendanceProcessorInstance()
                            .updateDatabaseForAbsent(employeeId,
                                    PreferenceHelper.getInstance().getCurrentTripId());
                    if(objectResultListener != null){
                        objectResultListener.sendObject(booleanStringPair);
                    }
                    // Returning here stops the failure pair below from also being sent, so the
                    // listener receives exactly one result per reply.
                    return;
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        if(objectResultListener != null){
            objectResultListener.sendObject(new Pair(false,message));
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError, Object object) {
        // The readable error text is built before dispatch. Service codes other than these two
        // produce no callback.
        String error = ShowVolleyError.getInstance().getVolleyError(volleyError);
        if(serviceCode == Const.ServiceCode.EMPLOYEE_ABSENT){
            if(objectResultListener != null){
                objectResultListener.sendObject(new Pair(false,error));
            }
        }else if(serviceCode == Const.ServiceCode.ATTENDANCE_VALIDATE_QR_OR_PIN){
            if(objectResultListener != null){
                objectResultListener.sendObject(new Pair(false,error));
            }
        }
    }
}
