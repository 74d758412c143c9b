/*
 * Uploads stored offline locations for one pending trip at a time as a single JSON batch, and
 * reports the outcome to the offline-location sync step. syncOfflineLocation collects the trip's
 * rows and sendLocationUpdates posts them. When the reply arrives, onTaskCompleted pushes a status
 * and processSyncOffline deletes the stored rows for the trip id named in the reply, on a
 * background thread. A network error pushes status 2, and having no pending trip or no rows counts
 * as done with status 1.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AllLatLong;
import com.bratador.DriverTraceSchoolBus.Container.FormattedJsonRequest;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineLocationDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.SyncStatusManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OffLineLocationData;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineDataProcessor implements AsyncTaskCompleteListener {

    public static OfflineDataProcessor offlineDataProcessor;

    /**
     * Lazily creates the shared instance that is also passed as the HTTP listener.
     */
    public static OfflineDataProcessor getOfflineDataProcessorInstance() {

        if (offlineDataProcessor == null)
            offlineDataProcessor = new OfflineDataProcessor();
        return offlineDataProcessor;
    }


    public synchronized void syncOfflineLocation() {

        ArrayList<AllLatLong> listLatLng = new ArrayList<>();

        // Handles only the trip id reported as pending; rows from other trips wait for later
        // calls.
        String currentTripId = OfflineLocationDBHelper.getOfflineLocationDBHelper().getPendingTripID();

        if (Commonutils.isValidString(currentTripId)) {


            String currentRouteId = OfflineLocationDBHelper.getOfflineLocationDBHelper().getPendingRouteID(currentTripId);
            String currentTripType = OfflineLocationDBHelper.getOfflineLocationDBHelper().getPendingTripType(currentTripId);


            // Each row becomes an AllLatLong with its stored time, keeping the order the helper
            // returns.
            List<OffLineLocationData> offlineLocationDataList = OfflineLocationDBHelper.getOfflineLocationDBHelper().getDataByTrip(currentTripId);

            if (offlineLocationDataList != null) {
                for (OffLineLocationData offlineLocationData : offlineLocationDataList) {


                    AllLatLong allLatLong = new AllLatLong();
                    allLatLong.setLatitude(offlineLocationData.getLatitude());
                    allLatLong.setLongitude(offlineLocationData.getLongitude());
                    allLatLong.setLogTime(offlineLocationData.getTime());
                    listLatLng.add(allLatLong);
                }
            }
            if (!listLatLng.isEmpty()) {

                FormattedJsonRequest formattedJsonRequest = new FormattedJsonRequest();
                // The route id, trip id and trip type are sent as integers parsed from the stored
                // strings.
                formattedJsonRequest.setRouteId(Integer.parseInt(currentRouteId));
                formattedJsonRequest.setTripId(Integer.parseInt(currentTripId));
                formattedJsonRequest.setTripType(Integer.parseInt(currentTripType));
                formattedJsonRequest.setAllLatLong(listLatLng);
                Type type = new TypeToken<FormattedJsonRequest>() {
                }.getType();


                // serializeNulls writes null fields as JSON null instead of leaving them out of
                // the payload.
                Gson gson = new Gson().newBuilder().serializeNulls().create();
                String locations = gson.toJson(formattedJsonRequest, type);

                sendLocationUpdates(locations);


            } else {
                // When there is nothing to send, the step is reported with status 1, the same
                // value pushed after an accepted server reply.
                SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.OFFLINE_LOCATION_TYPE, 1);
            }
        } else {
            SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.OFFLINE_LOCATION_TYPE, 1);

        }


    }


    /**
     * Deletes rows only when the reply has Success true and a Message, and uses the Message text
     * as the trip id to delete. Replies that are null or lack either field leave the rows in place
     * for the next sync.
     */
    private synchronized void processSyncOffline(String json) {
        if (json != null) {
            try {
                JSONObject jsonResponse = new JSONObject(json);


                if (jsonResponse.has("Success")) {
                    boolean isSuccess = jsonResponse.getBoolean("Success");

                    if (isSuccess) {

                        if (jsonResponse.has("Message")) {
                            String tripID = jsonResponse.getString("Message");

                            // The delete runs off the calling thread on a background pool of size
                            // 1.
                            Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
                                RDatabase.getDatabase(AppController.getContext())
                                        .offlineLocationDataDAO().deleteDataByTripId(tripID);
                            });
                        }
                    }
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }

        }


    }


    /**
     * http channel for sending location
     */
    private synchronized void sendLocationUpdates(String locationUpdates) {
        // The request carries no context object; replies return to this instance.
        new HttpRequester("AddMultiLocations", Const.POST, Const.ServiceCode.ADDMULTILOCATIONS, locationUpdates, this, null);
    }


    @Override
    public void onTaskCompleted(String response, int service_code, Object contextObject) {
        Log.e("valley_status2", "Response -> " + response + " service_code : " + service_code + " contextObject : " + contextObject);
        // Code 10 is the one sendLocationUpdates passes to HttpRequester. Status 1 is pushed only
        // when the reply reports Success true, otherwise status 2.
        if (service_code == Const.ServiceCode.ADDMULTILOCATIONS) {
            boolean accepted = false;
            try {
                // A null reply, one that fails to parse, or one without Success all count as not
                // accepted.
                accepted = response != null && new JSONObject(response).optBoolean("Success", false);
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
            SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.OFFLINE_LOCATION_TYPE, accepted ? 1 : 2);
            // The status is pushed before the row deletion starts, so the step can be marked done
            // while the rows are still being removed.
            processSyncOffline(response);
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

        // The rows stay stored on error, so a later syncOfflineLocation call sends the same trip
        // again.
        if (servicecode == Const.ServiceCode.ADDMULTILOCATIONS)
            SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.OFFLINE_LOCATION_TYPE, 2);
    }


}
