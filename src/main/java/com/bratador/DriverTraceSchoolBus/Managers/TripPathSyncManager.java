/*
 * Uploads the current trip's saved GPS points as one TripPathV2 JSON body and marks the points the
 * server acknowledges as synced. Two static fields throttle uploads: a new one starts only when
 * more than 60 seconds have passed since the last one began and no request is in flight. A
 * successful reply marks the returned sequence ids, clears the in-flight flag and at once sends
 * another batch for the trip named in the reply, without the 60-second wait.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Container.PathList;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.TripPathV2;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripPathSyncManager implements AsyncTaskCompleteListener {


    private static TripPathSyncManager tripPathSyncManager;
    /**
     * Start time of the last upload; its starting value of 0 lets the first check pass.
     */
    private static long lastTime = 0l;
    /**
     * True from the moment a request is built until its reply or error is handled.
     */
    private static boolean isSyncing = false;

    //region TRIP PATH V2
    public static  TripPathSyncManager getInstance(){
        if(tripPathSyncManager == null)
        tripPathSyncManager = new TripPathSyncManager();
        return tripPathSyncManager;
    }

    //endregion

    //region New Trip Path
    public void sendLocationsForTripPathV2(){
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        // Only a null trip id is rejected here, after the time and in-flight checks.
        if (isSyncRequired() && currentTripId != null) {
            TripPathV2 tripPathV2 = getTripPath(currentTripId);
            if(tripPathV2 != null) {
                Gson gson = new Gson();
                String json = gson.toJson(tripPathV2, new TypeToken<TripPathV2>() {
                }.getType());
                syncTripPathV2Data(json);
            }
        }
    }


    /**
     * Turns each stored location row into a path entry whose sequence id is the row id, the value
     * the server returns in res_Obj. Returns null when nothing valid is stored, which stops both
     * the first upload and the follow-up chain.
     */
    private TripPathV2 getTripPath(String currentTripId) {
        List<LocationUpdate> localStoredData = LocationDBHelper.getLocationDBHelper().getSavedLocation(currentTripId);
        if(Commonutils.isValidObject(localStoredData)){
            TripPathV2 tripPathV2 = new TripPathV2();
            tripPathV2.setTripId(currentTripId);
            ArrayList<PathList> pathList = new ArrayList<>();
            for (LocationUpdate locationUpdate : localStoredData){
                PathList data = new PathList();
                data.setSeqId(locationUpdate.getId());
                data.setLatitude(locationUpdate.getLatitude());
                data.setLongitude(locationUpdate.getLongitude());
                data.setLogTime(TimeUtils.convetDDMMYYToMMDDYY(locationUpdate.getTime()));

                pathList.add(data);
            }
            tripPathV2.setPath(pathList);
            return tripPathV2;
        }
        return null;
    }

    /**
     * Example: lastTime 1,000,000 and now 1,060,000 differ by exactly 60000, which fails;
     * 1,060,001 passes if no request is in flight.
     */
    private boolean isSyncRequired() {
        long timeDiff = System.currentTimeMillis() - lastTime;
        return timeDiff > 60000 && !isSyncing;
    }

    /**
     * Raising the flag before the request refuses overlapping calls; the null context means
     * replies carry no row data.
     */
    private void syncTripPathV2Data(String json) {
        isSyncing = true;
        new HttpRequester("TripPathV2", Const.POST, Const.ServiceCode.TRIP_PATHV2, json, this, null);
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onTaskCompleted(String response, int service_code, Object contextObject) {
        switch (service_code){
            case Const.ServiceCode.TRIP_PATHV2:
                processTripPathV2Response(response);
                break;
            default:break;
        }
    }

    @Override
    public void onError(int service_code, VolleyError error, Object contextObject) {
        switch (service_code) {
            case Const.ServiceCode.TRIP_PATHV2:
                isSyncing = false;
                break;
            default:
                break;

        }
    }

    /**
     * The Message field is read as the trip id, both for updateSyncedStatus of each acknowledged
     * sequence id and for the follow-up batch. A missing key or malformed body goes to the
     * JSONException branch, which also clears the flag and logs the error to file.
     */
    private void processTripPathV2Response(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getBoolean("Success")){
                JSONArray triggerIds = jsonObject.getJSONArray("res_Obj");
                String triggerId = jsonObject.getString("Message");
                for (int i = 0; i < triggerIds.length(); i++){
                    int seqId = triggerIds.getInt(i);
                    LocationDBHelper locationDBHelper = LocationDBHelper.getLocationDBHelper();
                    locationDBHelper.updateSyncedStatus(triggerId, seqId);
                }
                isSyncing = false;
                // Clearing the flag before this call keeps the follow-up request, which raises it
                // again, marked as in flight.
                checkForNotSyncedLocAndSend(triggerId);
            } else {
                isSyncing = false;
            }

        } catch (JSONException jerr) {
            isSyncing = false;
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), jerr);
        }
    }

    private void checkForNotSyncedLocAndSend(String triggerId) {
        TripPathV2 obj = getTripPath(triggerId);
        if(obj != null){
            Gson gson = new Gson();
            String json = gson.toJson(obj, new TypeToken<TripPathV2>() {
            }.getType());
            syncTripPathV2Data(json);
        }
    }

    //endregion
}
