/*
 * Loads entry/exit geofences for the running trip, registers them with Play Services, and reports
 * geofence entries to the server. setupNewGeoFency checks that a trip is active and posts
 * GetEntryExitGeofence. On success, onTaskCompleted caches the JSON array and sets a status flag
 * in PreferenceHelper, and setupNew consumes that flag once. It then builds circular Geofence
 * objects and registers them with a PendingIntent aimed at GeofenceNewBroadcastReceiver.
 * onGeofenceEnter matches a triggering id against the cached list and posts TriggerGeofence. If
 * that post fails, the request body is saved as an unsynced GeoFencyTrigger row.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.GsonBuilder;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.GeofenceNewBroadcastReceiver;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeoFencyTriggerHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Model.NewGeoFencyModel;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoFencySeparateControler implements AsyncTaskCompleteListener {

    public static GeoFencySeparateControler geoFencySeparateControler;
    /**
     * Assigned in getGetGeoPhancySeparateList, but geoFencySetup gets its own client and does not
     * read this field.
     */
    GeofencingClient geofencingClient;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, so each registered fence expires half an hour after it is
     * added.
     */
    private static final long GEO_DURATION_2 = 30 * 60 * 1000;
    /**
     * Built once and reused, so every later registration uses the same PendingIntent.
     */
    PendingIntent geofencePendingIntent;
    /**
     * Replaced with a new list on each geoFencySetup call.
     */
    private List<Geofence> geofenceList;

    /**
     * Creates the shared instance lazily on first use. Later calls return that same object.
     */
    public static GeoFencySeparateControler geoFencySeparateControler(){
        if (geoFencySeparateControler == null){
            geoFencySeparateControler = new GeoFencySeparateControler();
        }
        return geoFencySeparateControler;
    }

    public void setupNewGeoFency() {
        // Nothing is fetched unless a trip is running and a valid trip id is stored.
        if (PreferenceHelper.getInstance().isTripRunning() && Commonutils.isValidString(PreferenceHelper.getInstance().getCurrentTripId())) {

            GeofencingClient geofencingClient = LocationServices.getGeofencingClient(AppController.getContext());
            getGetGeoPhancySeparateList(geofencingClient, AppController.getContext());
        }
    }

    public void getGetGeoPhancySeparateList(GeofencingClient geofencingClient, Context context) {
        this.geofencingClient = geofencingClient;


        HashMap<String, String> param = new HashMap<>();
        // The trip id goes in the URL query. The reply comes back through onTaskCompleted or
        // onError under GET_ENTRY_EXIT_GEOFANCY_SERVICE.
        param.put("url", "GetEntryExitGeofence?id=" + PreferenceHelper.getInstance().getCurrentTripId());
        new HttpRequester(AppController.getContextInstance(), Const.POST, param, Const.ServiceCode.GET_ENTRY_EXIT_GEOFANCY_SERVICE, this);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object data) {

        switch (serviceCode) {
            case Const.ServiceCode.GET_ENTRY_EXIT_GEOFANCY_SERVICE:
                Log.i("responseGeo", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean yields false when "Success" is missing, so such a reply changes
                    // nothing.
                    if (jsonObject.optBoolean("Success")) {
                        PreferenceHelper.getInstance().setGeoFenceStatus(true);
                        // If res_Obj is missing, getJSONArray throws after the status flag is
                        // already true, so setupNew is skipped but the flag stays set.
                        JSONArray jsonArray = jsonObject.getJSONArray("res_Obj");
                        PreferenceHelper.getInstance().setNewGeoFencyData(String.valueOf(jsonArray));
                        // the fetched fences are watched from now on, not only once tracking restarts
                        setupNew();
                    }

                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                }

                break;
            case Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE:
                // data is cast to the request JSON that triggerToServer passed in. The getInt call
                // only checks that GeofenceId reads as an int, and a failure is written to file.
                JSONObject jsonObject = (JSONObject)data;
                try {
                    jsonObject.getInt("GeofenceId");
                }
                catch (Exception e){
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                }
                Log.i("triggerresponseGeo", response);
                break;
        }
    }

    public void setupNew() {
        if (PreferenceHelper.getInstance().getGeofenceStatus()) {
            // The flag is cleared before the fences are built, so a second setupNew call without a
            // new successful fetch does nothing.
            PreferenceHelper.getInstance().setGeoFenceStatus(false);

            String lstData = PreferenceHelper.getInstance().getNewGeoFencyData();
            NewGeoFencyModel[] modelList = new GsonBuilder().create().fromJson(lstData,NewGeoFencyModel[].class);
            geoFencySetup(Arrays.asList(modelList));
        }
    }

    private void geoFencySetup(List<NewGeoFencyModel> data) {
        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(AppController.getContext());

        geofenceList = new ArrayList<>();
        for (NewGeoFencyModel mdl : data
        ) {

            // The request id is the geofence id as text, which is how onGeofenceEnter matches
            // events back to cached models. Latitude and longitude are stored as strings, and
            // parseDouble throws here if either one is not numeric.
            geofenceList.add(new Geofence.Builder()
                            .setRequestId(mdl.getGeofenceId()+"")
                            .setCircularRegion(Double.parseDouble(mdl.getLatitude()),Double.parseDouble(mdl.getLongitude()),mdl.getRadius())
                            .setExpirationDuration(GEO_DURATION_2)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                                    Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build());
        }

        geoFenceTrigger(geofencingClient, geofenceList);
    }

    private void geoFenceTrigger(GeofencingClient geofencingClient, List<Geofence> geofenceList) {
        // The outcome of registration is only logged. A failure is not retried.
        geofencingClient.addGeofences(getGeofencingRequest(geofenceList), getGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("GeoFencySeparate","success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("GeoFencySeparate","failure"+e);
                    }
                });
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object data) {

        switch (servicecode) {
            case Const.ServiceCode.GET_ENTRY_EXIT_GEOFANCY_SERVICE:


                // On a fetch failure the flag is cleared. If a network is connected, the whole
                // fetch is retried after 2000 ms on the main looper, so each failure while online
                // schedules another attempt.
                ShowVolleyError.getInstance().showErrorToast(error);
                PreferenceHelper.getInstance().setGeoFenceStatus(false);
                if (Commonutils.isNetworkConnected()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(this::setupNewGeoFency, 2000);
                }

                Log.i("responseGeo", "geophancyerror");
                break;
            case Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE:
                Log.i("triggerresponseGeo", "error");


                // A failed trigger is stored locally after 2000 ms when a network is
                // connected. Offline failures are stored right away.
                if (Commonutils.isNetworkConnected()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> insertInTolocal(data), 2000);
                } else {
                    insertInTolocal(data);
                }
                break;
        }
    }

    private void insertInTolocal(Object data) {

        // A null data argument stores nothing. syncStatus 0 marks the row as not yet synced, and
        // the full request JSON is kept as text.
        if (data != null) {
            JSONObject jsonObject = (JSONObject) data;
            GeoFencyTrigger geoFencyTrigger = new GeoFencyTrigger();
            geoFencyTrigger.setSyncStatus(0);
            geoFencyTrigger.setRequestData(jsonObject.toString());
            GeoFencyTriggerHelper.geoFencyTriggerHelper().insert(geoFencyTrigger);
        }
    }

    private GeofencingRequest getGeofencingRequest(List<Geofence> geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();


        // INITIAL_TRIGGER_ENTER fires an enter transition at once for any fence the device is
        // already inside when it is registered.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    private PendingIntent getGeofencePendingIntent() {

        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }

        Intent intent = new Intent(AppController.getContext(), GeofenceNewBroadcastReceiver.class);
        // Both the explicit receiver class and the package name restrict delivery to this app's
        // receiver.
        intent.setAction("com.astiinfo.tracking.geofency_newbroadcast");
        intent.setPackage(AppController.getContext().getPackageName());

        // Creation is delegated to HaltManager with 0 as the second argument.
        geofencePendingIntent = HaltManager.getHaltManager().getPendingBroadcastIntent(intent, 0);
        return geofencePendingIntent;
    }


    public void onGeofenceEnter(List<String> list, GeofencingEvent event) {

        if (PreferenceHelper.getInstance().isTripRunning() && Commonutils.isValidString(PreferenceHelper.getInstance().getCurrentTripId())){
            // If the list is invalid the id stays empty, so no model can match and the failure
            // event is raised.
            String getfencyId = "";
            if (Commonutils.isValidObject(list)) {
                // Only the last id in the list is used. For example, ["12","15"] gives "15".
                getfencyId = list.get(list.size() - 1);
            }
            String lstData = PreferenceHelper.getInstance().getNewGeoFencyData();
            // If there is no valid cached data, neither a trigger nor the failure event happens.
            if (Commonutils.isValidString(lstData)) {
                NewGeoFencyModel[] modelList = new GsonBuilder().create().fromJson(lstData, NewGeoFencyModel[].class);
                // faiToTriggerGeofence is called once when no model matches.
                boolean matched = false;
                for (NewGeoFencyModel geofency : modelList
                ) {
                    // The first model whose id text matches, ignoring case, is sent, and the loop
                    // stops. A matching id with an invalid triggering location counts as no match.
                    if (!getfencyId.isEmpty() && getfencyId.equalsIgnoreCase(geofency.getGeofenceId()+"")
                            && Commonutils.isValidLocation(event.getTriggeringLocation())) {
                        triggerToServer(geofency,event);
                        matched = true;
                        break;
                    }
                }
                if (!matched)
                    EventManager.getEventManager().faiToTriggerGeofence();
            }
        }
    }

    private void triggerToServer(NewGeoFencyModel geofency,GeofencingEvent event) {
        // The location is checked again here, so this method sends nothing for an invalid location
        // even when called directly.
        if (Commonutils.isValidLocation(event.getTriggeringLocation())) {
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("GeofenceId",geofency.getGeofenceId());
                requestObject.put("TripId",PreferenceHelper.getInstance().getCurrentTripId());
                requestObject.put("EntryLatitude",event.getTriggeringLocation().getLatitude());
                requestObject.put("EntryLongitude",event.getTriggeringLocation().getLongitude());
                requestObject.put("ReachedOn",TimeUtils.getCurrentSyncedTime());
            }
            catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            }
            Log.i("RequestJson",requestObject.toString());
            // The same object is passed as the trailing argument. Both callbacks cast their data
            // parameter to this request JSON, which is how onError can store it locally.
            new HttpRequester(Const.POST, requestObject, "TriggerGeofence", Const.ServiceCode.TRIGGER_GEO_FENCY_SERVICE, this, requestObject);
        }
    }

    public void onGeofenceExit(List<String> list, GeofencingEvent event) {
    }
}
