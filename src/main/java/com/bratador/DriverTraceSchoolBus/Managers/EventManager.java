/*
 * Records device and trip events and uploads them to the server in batches. Each public helper
 * passes one EVENTCODE value to pulishEvent. pulishEvent fills an EventData with the device id,
 * IMEI, recent location, UTC time, trip id and a sequence id, and hands it to saveEventToDB.
 * saveEventToDB writes an EventHistory row on a Needle background thread and then calls
 * syncDeviceEvent. When Commonutils.isRequiredToSyncEventData allows it, syncDeviceEvent sets the
 * under-sync flag, reads pending rows through EventDbHelper and posts them. onTaskCompleted clears
 * the flag, deletes the ids the server confirms and syncs again, so batches keep going out until
 * none remain or a reply fails.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.EventData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.EventDbHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventManager implements AsyncTaskCompleteListener {
    public static final String INTERNET_TYPE = "1";
    public static final String INTERNET_CONNECT = "1";
    public static final String INTERNET_WIFI_CONNECT = "2";
    public static final String INTERNET_DISCONNECT = "0";
    public static final String INTERNET_MOBILEDATA_NOT_COME = "4";
    public static final String INTERNET_MOBILEDATA_CONNECT = "3";
    public static final String GPS_TYPE = "2";
    public static final String GPS_TRIP_RUNNING_OFF = "0";
    public static final String GPS_TRIP_RUNNING_ON = "1";
    public static final String TRIP_RUNNING_MOCK_ON = "2";

    private final String TAG = this.getClass().getSimpleName();
    private static EventManager eventManager;
    /**
     * Each helper like this one maps a single caller-facing call to a single event code.
     */
    public void deviceNotSupportedForAutoStartManger() {
        pulishEvent(EVENTCODE.DEVICE_NOT_SUPPORTED_AUTO_START_MANAGER);
    }

    public void userignoredAutoStartManager() {
        pulishEvent(EVENTCODE.USER_IGNORED_AUTO_START_MANAGER);
    }

    public void appHasOnlyForgroundLocationPermission() {
        pulishEvent(EVENTCODE.DEVICE_LOCATION_SETTING_APP_ONLY);
    }

    public void permissionsAllowedForLocation() {
        pulishEvent(EVENTCODE.DEVICE_LOCATION_GRANTED);
    }

    public void permissionsRejectedForLocation() {
        pulishEvent(EVENTCODE.DEVICE_LOCATION_NOT_GRANTED);
    }

    public void userDisableNotification() {
        pulishEvent(EVENTCODE.USER_DISABLE_APP_NOTIFICATION);
    }

    public void triggerGeofenceEnter() {
        pulishEvent(EVENTCODE.TRIGGER_GEOFENCE_ENTER);
    }

    public void triggerGeofenceEXIT() {
        pulishEvent(EVENTCODE.TRIGGER_GEOFENCE_EXIT);
    }

    public void faiToTriggerGeofence() {
        pulishEvent(EVENTCODE.FAIL_TO_TRIGGER_GEOFENCE);
    }

    public void cancelAutoEndDriver() {
        pulishEvent(EVENTCODE.CANCEL_AUTO_END_FROM_DRIVER);
    }

    public void adStationary() {
        pulishEvent(EVENTCODE.DRIVER_STATIONARY);
    }

    public void syncFailureCase() {
        pulishEvent(EVENTCODE.FAILURE_SYNC_CASE);
    }


    /**
     * Integer codes sent as each event's code, grouped by range: 1 to 31 for connectivity, GPS,
     * trip, permission, power and location-service states; the 300s for location permission; the
     * 400s for process and auto-start; and the 500s for notification, geofence, stationary and
     * sync failure.
     */
    public static class EVENTCODE {
        public static final int INTERNET_OFF = 1;
        public static final int INTERNET_WIFI_DISCONNECT = 2;
        public static final int INTERNET_DISCONNECT = 3;
        public static final int INTERNET_CONNECT = 4;
        public static final int INTERNET_WIFI_CONNECT = 5;
        public static final int INTERNET_MOBILEDATA_CONNECT = 6;
        public static final int INTERNET_MOBILEDATA_NOT_COME = 7;
        public static final int GPS_TRIP_RUNNING_OFF = 8;
        public static final int GPS_TRIP_RUNNING_ON = 9;
        public static final int TRIP_RUNNING_MOCK_ON = 10;
        public static final int TRIP_RUNNING_MOCK_OFF = 11;
        public static final int TRIP_START = 12;
        public static final int TRIP_END = 13;
        public static final int FIRST_LOGIN = 14;
        public static final int LONG_CALL_STARTED = 15;
        public static final int LONG_CALL_ENDED = 16;
        public static final int APP_PROCESSID_CHANGED = 17;
        public static final int EMP_LEAVE_NOTIFICATION = 18;
        public static final int ADMIN_TRIP_END = 19;
        public static final int NO_LOCATION_ALLOWED = 20;

        public static final int APP_PROCESS_KILLED=400;
        public static final int USER_OPENED_AUTO_START_MANAGER=401;
        public static final int USER_IGNORED_AUTO_START_MANAGER=402;
        public static final int DEVICE_NOT_SUPPORTED_AUTO_START_MANAGER=403;
        public static final int ALLOWED_ONLY_FORGROUND_LOCATION=21;
        public static final int ALLOWED_BACKGROUND_LOCATION=22;
        public static final int RUN_ON_POWER_SERVER=23;
        public static final int NOT_RUN_POWER_SERVER=24;
        public static final int LOCATION_SERVICE_RUNNING=25;
        public static final int lOCATION_SERVICE_NOT_RUNNING=26;
        public static final int LOCATION_SERVICE_START=27;
        public static final int lOCATION_SERVICE_END=28;
        public static final int POWER_MODE_ON=29;
        public static final int POWER_MODE_OFF=30;
        public static final int LONG_TIME_TO_UPDATE_LOCATION=31;
        public static final int DEVICE_LOCATION_GRANTED=300;
        public static final int DEVICE_LOCATION_NOT_GRANTED=304;
        public static final int DEVICE_LOCATION_SETTING_APP_ONLY=301;
        public static final int USER_DISABLE_APP_NOTIFICATION=500;
        public static final int TRIGGER_GEOFENCE_ENTER=501;
        public static final int TRIGGER_GEOFENCE_EXIT=502;
        public static final int FAIL_TO_TRIGGER_GEOFENCE=503;
        public static final int CANCEL_AUTO_END_FROM_DRIVER=504;
        public static final int DRIVER_STATIONARY=505;
        public static final int FAILURE_SYNC_CASE=506;

    }

    public static EventManager getEventManager() {
        if (eventManager == null) {
            eventManager = new EventManager();
        }
        return eventManager;
    }

    /**
     * Seeded once per process from the clock; the atomic increment gives concurrent callers
     * distinct ids, which are used as the event's dbId.
     */
    private static final AtomicInteger sequence = new AtomicInteger((int) System.currentTimeMillis() / 1000);

    public static Integer getNext() {
        return sequence.incrementAndGet();
    }

    /**
     * The saveInternetEvent helpers below do the same as pulishEvent with the given code; despite
     * the name, they are not limited to internet events.
     */
    public void appNotRuningOnPowerMode() {
        saveInternetEvent(EVENTCODE.NOT_RUN_POWER_SERVER);
    }

    public void appRunningOnPowerMode() {
        saveInternetEvent(EVENTCODE.RUN_ON_POWER_SERVER);
    }

    public void powerModeOn() {
        saveInternetEvent(EVENTCODE.POWER_MODE_ON);
    }

    public void powerModeOff() {
        saveInternetEvent(EVENTCODE.POWER_MODE_OFF);
    }

    public void locationServiceIsRunning() {
        saveInternetEvent(EVENTCODE.LOCATION_SERVICE_RUNNING);
    }

    public void locationServiceIsNotRunning() {
        saveInternetEvent(EVENTCODE.lOCATION_SERVICE_NOT_RUNNING);
    }

    public void longTimeToUpdateLocation() {
        saveInternetEvent(EVENTCODE.LONG_TIME_TO_UPDATE_LOCATION);
    }

    public void locationServiceStart() {
        saveInternetEvent(EVENTCODE.LOCATION_SERVICE_START);
    }

    public void locationServiceEnd() {
        saveInternetEvent(EVENTCODE.lOCATION_SERVICE_END);
    }


    public void onInternetDisconnected() {
        saveInternetEvent(EVENTCODE.INTERNET_DISCONNECT);
    }

    public void onInternetConnect() {
        saveInternetEvent(EVENTCODE.INTERNET_CONNECT);
    }

    public void onlyForgroundLocation() {
        saveInternetEvent(EVENTCODE.ALLOWED_ONLY_FORGROUND_LOCATION);
    }

    public void onAllowedBackgroundLocation() {
        saveInternetEvent(EVENTCODE.ALLOWED_BACKGROUND_LOCATION);
    }

    public void onInternetWIFI() {
        saveInternetEvent(EVENTCODE.INTERNET_WIFI_CONNECT);
    }

    public void onInternetMObile() {
        saveInternetEvent(EVENTCODE.INTERNET_MOBILEDATA_CONNECT);
    }

    public void saveFirstLoginEvent() {
        pulishEvent(EVENTCODE.FIRST_LOGIN);
    }

    public void onADHocEndRide() {
        pulishEvent(EVENTCODE.ADMIN_TRIP_END);
    }

    public void onEmployeeLeave() {
        pulishEvent(EVENTCODE.EMP_LEAVE_NOTIFICATION);
    }

    public void onInternetDataNotCome() {
        saveInternetEvent(EVENTCODE.INTERNET_MOBILEDATA_NOT_COME);
    }

    public void saveInternetEvent(int type) {
        pulishEvent(type);
    }

    /**
     * Returns "lat,lng", for example "10.5,20.25", only for a recorded location that HaltManager
     * does not judge too old under the 60000L limit; otherwise it returns "N/A".
     */
    private String getLastKnownLocation() {
        String locMsg = "N/A";
        LocationEvent locationEvent = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
        if (locationEvent != null && (!HaltManager.isLocationTooOld(locationEvent, 60000L)) && (locationEvent.getLatLng() != null)) {
            locMsg = locationEvent.getLatLng().latitude + "," + locationEvent.getLatLng().longitude;
        }
        return locMsg;
    }


    public void onGpsTripRunningOff() {
        pulishEvent(EVENTCODE.GPS_TRIP_RUNNING_OFF);
    }

    public void onGpsTripRunningOn() {
        pulishEvent(EVENTCODE.GPS_TRIP_RUNNING_ON);
    }

    public void onGpsTripMockLocationOn() {
        pulishEvent(EVENTCODE.TRIP_RUNNING_MOCK_ON);
    }

    public void onGpsTripMockLocationOff() {
        pulishEvent(EVENTCODE.TRIP_RUNNING_MOCK_OFF);
    }

    public void saveStartLongCallEventEnd() {
        pulishEvent(EVENTCODE.LONG_CALL_ENDED);
    }

    public void saveStartLongCallEvent() {
        pulishEvent(EVENTCODE.LONG_CALL_STARTED);
    }

    public void onTripStart() {
        pulishEvent(EVENTCODE.TRIP_START);
    }

    public void onTripEnd() {
        pulishEvent(EVENTCODE.TRIP_END);
    }

    public void onProcessIDChanged()
    {
        pulishEvent(EVENTCODE.APP_PROCESSID_CHANGED);
    }

    public void onAppKillDetected()
    {
        pulishEvent(EVENTCODE.APP_PROCESS_KILLED);
    }

    public void userOpenedAutoStartSettings()
    {
        pulishEvent(EVENTCODE.USER_OPENED_AUTO_START_MANAGER);
    }


    /**
     * A trip id of "-1" marks an event raised with no current trip; fromDB false marks the event
     * as created live rather than read back from the table.
     */
    public void pulishEvent(int eventType) {
        EventData eventData = new EventData();
        eventData.setDeviceId(PreferenceHelper.getInstance().getDeviceId());
        eventData.setEventCode(eventType);
        eventData.setIMEI(PreferenceHelper.getInstance().getIMEI());
        eventData.setLocation(getLastKnownLocation());
         eventData.setTimeStamp(TimeUtils.getCurrentUTCTime());
        eventData.setTripId(PreferenceHelper.getInstance().getCurrentTripId() != null ? PreferenceHelper.getInstance().getCurrentTripId() : "-1");
        eventData.setDbId(getNext());
        eventData.setFromDB(false);
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        eventDataArrayList.add(eventData);
        saveEventToDB(eventData);
    }
    public void saveEventToDB(final EventData eventData) {
        // Room does not allow database work on the main thread by default, so both the insert and
        // the sync it starts run on a Needle background thread.
        Needle.onBackgroundThread().execute(() -> {
            try {
                EventHistory eventHistory = new EventHistory();
                eventHistory.setEventLoc(eventData.getEventLoc());
                eventHistory.setTripId(eventData.getTripId());
                eventHistory.setDeviceId(eventData.getDeviceId());
                eventHistory.setIMEI(eventData.getIMEI());
                eventHistory.setEventId(eventData.getEventCode());
                eventHistory.setEventTime(eventData.getEventTime());
                LogUtil.getLogUtil().errorLogValue(TAG, "Local: " + eventHistory.toString());
                RDatabase.getDatabase(AppController.getContext()).eventHistoryDAO().saveEvent(eventHistory);
                // Syncing after the insert puts the new row into the batch read by
                // syncDeviceEvent, so each event can trigger an upload.
                EventManager.getEventManager().syncDeviceEvent();
            } catch (Exception e) {
                // A failed insert is only printed, so that event is not stored or sent.
                e.printStackTrace();
            }
        });
    }

    /**
     * Synchronized so that calls from background threads and from the network callback never read
     * and post a batch at the same time.
     */
    public synchronized void syncDeviceEvent() {
        if (!Commonutils.isRequiredToSyncEventData()) {
            return;
        }
        // The under-sync flag is set before the read; it is cleared below when nothing is pending,
        // and otherwise by onTaskCompleted or onError.
        PreferenceHelper.getInstance().saveUnderEventSyn(true);
        Commonutils.lastEventSyncedTime = System.currentTimeMillis();
        // Which pending rows form the batch is decided by EventDbHelper.getEvents.
        ArrayList<EventData> eventList = EventDbHelper.getEventDbHelper().getEvents();
        try {
            if (eventList != null && eventList.size() > 0) {
                PreferenceHelper.getInstance().saveUnderEventSyn(true);
                sendEventToServer(eventList, false, null);
            } else {
                PreferenceHelper.getInstance().saveUnderEventSyn(false);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Sends the body {"Events":[...]} with service code TRIPEVENT; the context object (the single
     * event when isLive, otherwise the list) is handed back to this listener with the reply.
     */
    private void sendEventToServer(ArrayList<EventData> eventList, boolean isLive, EventData eventData) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        String eventArrStr = gson.toJson(eventList);
        jsonObject.put("Events", new JSONArray(eventArrStr));
        new HttpRequester(Const.POST, jsonObject, "DeviceEventLog", Const.ServiceCode.TRIPEVENT, this, isLive ? eventData : eventList);
    }

    /**
     * On a successful reply, confirmed rows are deleted and the next batch is requested. On a
     * failed reply, only the flag is cleared, and the rows stay for a later sync.
     */
    @Override
    public void onTaskCompleted(String response, int service_code, Object contextObject) {

        Log.e("valley_status3", "Response -> " + response + " service_code : " + service_code + " contextObject : " + contextObject);

        switch (service_code) {
            case Const.ServiceCode.TRIPEVENT:
                PreferenceHelper.getInstance().saveUnderEventSyn(false);
                if (!isError(response)) {
                    processAndDeleteFromDb(contextObject, getProcessedIds(response));
                    syncDeviceEvent();//send the next pending batch
                }

                break;
        }
    }

    /**
     * For {"Success":true,"res_Obj":["101","102"]} this gives ["101","102"]; an unsuccessful or
     * malformed reply gives an empty or partly filled list.
     */
    private ArrayList<String> getProcessedIds(String response) {
        ArrayList<String> Ids = new ArrayList<>();
        if (isSuccess(response)) {
            try {
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.optJSONArray("res_Obj");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Ids.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception e) {
            }
        }
        return Ids;
    }

    private void processAndSaveToDB(Object contextObject, ArrayList<String> processedIds) {
        if (contextObject != null) {
            try {
                if (contextObject instanceof EventData) {
                    EventData eventData = (EventData) contextObject;
                    if (!eventData.isFromDB() && isNotProcessed(eventData, processedIds)) {
                        saveEventToDB(eventData);
                    }
                } else {
                    ArrayList<EventData> eventArray = (ArrayList<EventData>) contextObject;
                    for (EventData eventData : eventArray) {
                        if (!eventData.isFromDB() && isNotProcessed(eventData, processedIds)) {
                            saveEventToDB(eventData);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes only the ids the server returned; events it did not confirm stay in the table.
     */
    private void processAndDeleteFromDb(Object contextObject, ArrayList<String> processedIds) {
        if (processedIds != null) {
            for (String id : processedIds) {
                EventDbHelper.getEventDbHelper().deleteEvent(id);
            }
        }
    }

    private boolean isNotProcessed(EventData eventData, ArrayList<String> processedIds) {
        boolean isAddable = true;
        for (String id : processedIds) {
            if (eventData.getDbId() == Long.parseLong(id)) {
                isAddable = false;
            }
        }
        return isAddable;
    }


    /**
     * Clears the flag on a network error so a later syncDeviceEvent is not held back by it; no
     * rows are removed.
     */
    @Override
    public void onError(int service_code, VolleyError error, Object contextObject) {
        switch (service_code) {

            case Const.ServiceCode.TRIPEVENT:
                PreferenceHelper.getInstance().saveUnderEventSyn(false);
                break;
        }
    }

    /**
     * A null or empty reply counts as an error before any JSON parsing is tried.
     */
    private boolean isError(String response) {
        if (response == null || response.isEmpty()) {
            return true;
        }
        return !isSuccess(response);
    }

    /**
     * Reads "Success" with optBoolean, so a missing key gives false; text that is not valid JSON
     * is caught and also gives false.
     */
    public boolean isSuccess(String response) {
        boolean success = false;
        try {
            JSONObject obj = new JSONObject(response);
            success = obj.optBoolean("Success");
        } catch (JSONException e) {
            e.toString();
        }
        return success;
    }

}
