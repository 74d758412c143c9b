/*
 * Uploads stored geofence trigger records to the server and marks them once the server confirms
 * them. sync reads the pending triggers from GeoFencyTriggerHelper and posts each one's saved
 * JSON. Each request carries the trigger itself as its tag object, so the asynchronous callback
 * knows which row to update. A response for the trigger service code whose Success flag is true
 * updates that trigger by id and then calls the helper's delete. An error only shows a toast and
 * logs.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeoFencyTriggerHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class GeofencyTriggerProcessor implements AsyncTaskCompleteListener {
    /**
     * Single shared instance, created on the first call to the accessor below and reused
     * afterwards.
     */
    public static GeofencyTriggerProcessor geofencyTriggerProcessor = null;

    public static GeofencyTriggerProcessor geofencyTriggerProcessor(){
        if(geofencyTriggerProcessor == null){
            geofencyTriggerProcessor = new GeofencyTriggerProcessor();
        }
        return geofencyTriggerProcessor;
    }

    public void sync(){
        List<GeoFencyTrigger> pendingTriggers = GeoFencyTriggerHelper.geoFencyTriggerHelper().fetch();
        for(GeoFencyTrigger geofencyTrigger :pendingTriggers){
            try {
                // The sleep is in try and the send is in finally, so an interruption is logged and
                // the trigger is still sent. With N pending triggers, sync blocks the calling
                // thread for at least N seconds.
                Thread.sleep(1000);
            } catch (InterruptedException e){
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            } finally {
                sendDataToserver(geofencyTrigger);
            }
        }
    }

    private void sendDataToserver(GeoFencyTrigger geofencyTrigger) {
        String requestData = geofencyTrigger.getRequestData();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(requestData);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
        // The trigger is passed through so that onTaskCompleted and onError get it back as their
        // object argument.
        new HttpRequester(Const.POST, jsonObject,"TriggerGeofence",Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE, this,geofencyTrigger);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        if (serviceCode == Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE) {
            processUpdate(response,object);
        }
    }

    private void processUpdate(String response,Object object) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws JSONException when Success is missing or not a boolean. That goes
            // to the catch below and leaves the trigger unmarked.
            Boolean result = Boolean.valueOf(jsonObject.getBoolean("Success"));
            if (result == true) {
                GeoFencyTrigger geofencyTrigger = (GeoFencyTrigger) object;
                GeoFencyTriggerHelper.geoFencyTriggerHelper().updateById(geofencyTrigger.getId());
                GeoFencyTriggerHelper.geoFencyTriggerHelper().delete();
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error,Object object) {
        // The trigger is not marked here, so its stored record stays as it was.
        if (servicecode == Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE) {
            ShowVolleyError.getInstance().showErrorToast(error);
            Log.i("responseGeo","geophancyerror");
        }
    }
}
