/*
 * Records a halt when it ends and syncs the trip's halts to the server. saveHaltEndedEvent reads
 * the halt start time and position kept in AlertsPreferences, stamps the end time, and turns the
 * position into an address asynchronously. The address callback computes the duration; only for
 * halts longer than the configured limit does it save a HaltEvent row in the Room database and
 * post the trip's halts as JSON. The server replies with the sequence ids it accepted, and
 * processHaltResponse marks each matching row through the DAO.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.HaltEventData;
import com.bratador.DriverTraceSchoolBus.Container.HaltEventPojo;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaltEventSyncManager implements AsyncTaskCompleteListener {
    private static HaltEventSyncManager haltEventSyncManager;
    public static HaltEventSyncManager getInstance(){
        if (haltEventSyncManager==null){
            haltEventSyncManager=new HaltEventSyncManager();
        }
        return  haltEventSyncManager;
    }

    /**
     * When no halt is open, this only clears the start time. A halt that fails the position,
     * end-time or trip-id checks is dropped the same way.
     */
    public void saveHaltEndedEvent() {

        String haltStartedAtTime = AlertsPreferences.getInstance().getHaltStartedAtTime();
        if (haltStartedAtTime!=null) {
            // The end time is written first so it can be read back with the other halt values
            // below.
            AlertsPreferences.getInstance().putHaltEndedatTime(TimeUtils.getCurrentSyncedTime());
            String haltLat = AlertsPreferences.getInstance().getHaltLat();
            String haltLng = AlertsPreferences.getInstance().getHaltLng();
            String haltEndedAtTime = AlertsPreferences.getInstance().getHaltEndedAtTime();
            String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
            if (Commonutils.isValidLatLng(haltLat,haltLng) && haltEndedAtTime!=null && Commonutils.isValidString(currentTripId)) {
                GoogleServicesUtility googleServicesUtility = new GoogleServicesUtility();
                // The callback runs later, after the start-time preference is cleared below, so it
                // relies on the captured local values rather than re-reading preferences.
                googleServicesUtility.convertDestinationLatLngToAddress(Commonutils.parseDouble(haltLat), Commonutils.parseDouble(haltLng), address -> {
                    //get address from lat lng
                    HaltEvent haltEvent = new HaltEvent();
                    int diffInSeconds = getDiffInSeconds(haltStartedAtTime, haltEndedAtTime);
                    haltEvent.setLatitude(Double.parseDouble(haltLat));
                    haltEvent.setLongitude(Double.parseDouble(haltLng));
                    haltEvent.setHaltEndTime(haltEndedAtTime);
                    haltEvent.setHaltStartTime(haltStartedAtTime);
                    haltEvent.setTripId(Integer.parseInt(currentTripId));
                    // String concatenation turns a null address into the text "null".
                    haltEvent.setAddress(address + "");
                    haltEvent.setDuration(diffInSeconds);
                    // Only halts strictly longer than the configured duration are stored and sent;
                    // shorter ones are discarded.
                    // the configured halt duration is in minutes
                    if (diffInSeconds > PreferenceHelper.getInstance().getHaltConfigDuration() * 60) {
                        RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().saveHaltEvent(haltEvent);
                        sendHaltEvents(currentTripId);
                    }else{
                        AlertsPreferences.getInstance().putHaltStartedAtTime(null);
                    }
                });
            }
        }
        // Runs on every call, so the next halt starts from a cleared value even while the address
        // lookup is still pending.
        AlertsPreferences.getInstance().putHaltStartedAtTime(null);
    }



    /**
     * Sends only while a trip is running. The reply arrives in onTaskCompleted with the TRIP_HALT
     * service code, which routes it to processHaltResponse.
     */
    private void sendHaltEvents(String currentTripId) {
        if (PreferenceHelper.getInstance().isTripRunning()) {
            List<HaltEvent> haltEvents = RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().getHaltEventByTripId(currentTripId);
            if (Commonutils.isValidObject(haltEvents)) {
                String jsonHaltEvents = getHaltEventString(haltEvents);
                new HttpRequester("TripHalt", Const.POST,
                        Const.ServiceCode.TRIP_HALT, jsonHaltEvents, this, null);
            }
        }
    }

    /**
     * Expects a non-empty list, since the trip id is taken from the first event. Each event's row
     * id becomes its sequence id, and that is the value the server returns to mark rows.
     */
    public String getHaltEventString(List<HaltEvent> haltEvents) {
        HaltEventPojo haltEventPojo = new HaltEventPojo();
        ArrayList<HaltEventData> arrayList = new ArrayList<>();
        haltEventPojo.setTripId(String.valueOf(haltEvents.get(0).getTripId()));
        for (HaltEvent haltEvent : haltEvents) {
            HaltEventData haltEventData = new HaltEventData();
            haltEventData.setSequenceId(haltEvent.getId());
            haltEventData.setAddress(haltEvent.getAddress());
            haltEventData.setLatitude(haltEvent.getLatitude());
            haltEventData.setLongitude(haltEvent.getLongitude());
            haltEventData.setHaltStartTime(haltEvent.getHaltStartTime());
            haltEventData.setHaltEndTime(haltEvent.getHaltEndTime());
            haltEventData.setHaltDuration(haltEvent.getDuration());
            arrayList.add(haltEventData);
        }
        haltEventPojo.setHaltData(arrayList);
        Gson gson = new Gson();
        Type type = new TypeToken<HaltEventPojo>() {
        }.getType();
        return gson.toJson(haltEventPojo, type);
    }

    /**
     * Produces the same JSON shape as getHaltEventString, but loads the trip's rows itself and
     * returns null when there are none.
     */
    String getHaltEventStringByTripId(int tripId) {
        List<HaltEvent> haltEvents = RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().getHaltEventByTripId(String.valueOf(tripId));
        if (haltEvents.size() > 0) {
            HaltEventPojo haltEventPojo = new HaltEventPojo();
            ArrayList<HaltEventData> arrayList = new ArrayList<>();
            haltEventPojo.setTripId(String.valueOf(haltEvents.get(0).getTripId()));
            for (HaltEvent haltEvent : haltEvents) {
                HaltEventData haltEventData = new HaltEventData();
                haltEventData.setSequenceId(haltEvent.getId());
                haltEventData.setAddress(haltEvent.getAddress());
                haltEventData.setLatitude(haltEvent.getLatitude());
                haltEventData.setLongitude(haltEvent.getLongitude());
                haltEventData.setHaltStartTime(haltEvent.getHaltStartTime());
                haltEventData.setHaltEndTime(haltEvent.getHaltEndTime());
                haltEventData.setHaltDuration(haltEvent.getDuration());
                arrayList.add(haltEventData);
            }
            haltEventPojo.setHaltData(arrayList);
            Gson gson = new Gson();
            Type type = new TypeToken<HaltEventPojo>() {
            }.getType();
            return gson.toJson(haltEventPojo, type);
        } else {
            return null;
        }
    }

    /**
     * Returns "street line, locality" for the first match, or an empty string on IOException.
     */
    private String getAddress(double latitude, double longitude) {
        Geocoder geoCoder = new Geocoder(AppController.getContext(), Locale.getDefault());
        try {
            List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
            return addresses.get(0).getAddressLine(0) + ", " + addresses.get(0).getLocality();
        } catch (IOException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
            return "";
        }

    }

    /**
     * Parses both times as "dd-MM-yyyy HH:mm:ss" and returns whole seconds, dropping leftover
     * milliseconds. For example, 10:00:00 to 10:06:30 on the same day gives 390000 ms, so 390.
     * Returns 0 if either value is null or fails to parse, and a negative value if the end is
     * before the start.
     */
    private int getDiffInSeconds(String HaltStartDate, String HaltEndDate) {
        if (HaltStartDate != null && HaltEndDate != null) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            java.util.Date d1 = null;
            java.util.Date d2 = null;
            long diff = 0;
            try {
                d1 = format.parse(HaltStartDate);
                d2 = format.parse(HaltEndDate);
                //in milliseconds
                 diff = d2.getTime() - d1.getTime();


            } catch (ParseException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                return 0;
            }
            return (int) (diff / 1000);
        } else {
            return 0;
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        // Responses with any other service code are ignored.
        if (serviceCode == Const.ServiceCode.TRIP_HALT) {
            processHaltResponse(response);
        }
    }

    /**
     * Request errors are not handled here, so no rows are marked.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

    }


    /**
     * Expects an object with "Success" true and a "res_Obj" array of sequence ids, each passed to
     * updateHaltEventBySeqId. A missing or false flag changes nothing. A JSON error is logged,
     * possibly after some ids were already applied.
     */
    private void processHaltResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has("Success")) {
                if (obj.getBoolean("Success")) {
                    Log.i("haltTrack",response);
                    JSONArray arry = obj.getJSONArray("res_Obj");
                    for (int i = 0; i < arry.length(); i++) {
                        int haltEventSeqId = arry.getInt(i);
                        RDatabase.getDatabase(AppController.getContext())
                                .getHaltEventDao().updateHaltEventBySeqId(haltEventSeqId);
                    }
                }
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }

    }


}
