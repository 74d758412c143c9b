/*
 * Uploads a bus driver's locally stored trip data to a backend and then asks for a trip invoice,
 * one HTTP request at a time, with each server reply starting the next step. For a trip the chain
 * is: ended ride (END_RIDE_OFFLINEV3), then batches of GPS points (TRIP_PATHV2) until none are
 * left, then the trip sheet (TRIPSHEET_V3), then the invoice (GET_TRIP_INVOICE). Halt events and
 * trip-end reasons each run their own one-record-at-a-time loop through the same two callbacks. A
 * single instance shares its busy flags, sync start time and failed-trip map across every request.
 * That instance is passed as the listener, so onTaskCompleted and onError pick the next step by
 * service code.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.DataSyncStatus;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PathList;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.Container.TripPathV2;
import com.bratador.DriverTraceSchoolBus.Container.TripSheetPojo;
import com.bratador.DriverTraceSchoolBus.Container.invoice.Invoice;
import com.bratador.DriverTraceSchoolBus.DBHelpers.EscortDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ShuttleAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.TripDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeofencyTriggerProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.OfflineDataProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DataSyncListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.SyncTripEndReasonsLister;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DateUtil;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.Database;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HaltEvent;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripDetails;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance is its own HTTP callback, so each request in this class passes `this` plus a
 * context object, and the reply handlers read trip IDs and flags back from that object.
 */
public class DataSyncManager implements AsyncTaskCompleteListener, SyncTripEndReasonsLister {

    public static final String TAG = "DataSyncManager";

    /**
     * Lazily created by getDataSyncManager; the constructor registers this one instance with
     * AppController, so there must never be a second one.
     */
    private static DataSyncManager dataSyncManager;

    /**
     * Shared busy flag. The sync entry points set it, and response and error handlers clear it.
     * Once 40 seconds pass after syncStartTime, it is ignored and a new sync may begin.
     */
    public boolean isSyncRunning = false;
    /**
     * Time the last sync pass began, in epoch milliseconds. isSyncRunningFromLongTime uses it to
     * override a stuck isSyncRunning.
     */
    long syncStartTime = 0l;

    /**
     * Maps a trip ID to the moment its last background upload got a server error reply. For five
     * minutes after that moment the background selectors skip the trip.
     * processForServerErrorResponse is the only writer, and only for statuses whose manual flag is
     * false.
     */
    HashMap<String, Date> failedTrips = null;
    /**
     * Lets only one trip-sheet upload run at a time. It is set in syncTripSheetData and cleared in
     * both the success and error handlers for TRIPSHEET_V3.
     */
    public boolean isRunningTripSheetSync = false;
    private final PreferenceHelper pref;
    /**
     * The listener from the last startSync(tripId, listener) call. It stays set afterwards, so
     * later error callbacks from background syncs also reach it.
     */
    private DataSyncListener dataSyncListener;
    /**
     * 1000 * 60 * 5 = 300000 ms, which is five minutes.
     */
    private static final long FAILED_TIME_ALLOWED = 1000 * 60 * 5;
    /**
     * Keeps trip-end-reason uploads to one request at a time. It is cleared on a reply, an error,
     * or when nothing is left to send.
     */
    boolean isEndTripReasonSyncRunning = false;

    /**
     * Registering here means AppController can trigger onSyncTripEndReasons as soon as the
     * singleton exists.
     */
    private DataSyncManager() {
        failedTrips = new HashMap<>();
        pref = PreferenceHelper.getInstance();
        AppController.getInstance().registerSyncTripEndReasonsLister(this);
    }

    public boolean isEndTripReasonSyncRunning() {
        return isEndTripReasonSyncRunning;
    }

    public void setEndTripReasonSyncRunning(boolean endTripReasonSyncRunning) {
        isEndTripReasonSyncRunning = endTripReasonSyncRunning;
    }

    /**
     * Synchronized so that two threads calling it at the same time can't both construct an
     * instance and register it twice.
     */
    public static synchronized DataSyncManager getDataSyncManager() {
        if (dataSyncManager == null) {
            dataSyncManager = new DataSyncManager();
        }

        return dataSyncManager;
    }

    /**
     * Returns the trips whose saved flag is "no", meaning their trip sheet has not yet been
     * confirmed by the server.
     */
    public ArrayList<TripData> getPendingTripSummary() {
        TripDetailsDBHelper tripDetailsDBHelper = TripDetailsDBHelper.getTripDetailsDBHelper();
        return tripDetailsDBHelper.getAllNotSavedTrips("no");
    }

    Database database;

    /**
     * Sends every stored GPS point of the trip in one TRIP_PATHV2 request. The TRIP_PATHV2 reply
     * handler calls this again for the same trip, so the loop repeats until no points are
     * returned. At that point it falls through to that trip's sheet upload. A null or empty tripId
     * falls back to the first pending trip sheet of any trip.
     */
    private void sendLocationsForTripPathV2(String tripId, boolean isAutoSync) {
        List<LocationUpdate> pathLocations = null;
        if (tripId != null) {
            pathLocations = LocationDBHelper.getLocationDBHelper().getSavedLocation(tripId);
            if (Commonutils.isValidObject(pathLocations)) {
                TripPathV2 tripPath = new TripPathV2();

                tripPath.setTripId(tripId);

                ArrayList<PathList> pathList = new ArrayList<>();

                for (LocationUpdate pathData : pathLocations) {
                    PathList list = new PathList();
                    // The row ID becomes seqId. The server echoes these IDs back in res_Obj, and
                    // each echoed ID is marked synced in the location table.
                    list.setSeqId(pathData.getId());
                    list.setLatitude(pathData.getLatitude());
                    list.setLongitude(pathData.getLongitude());
                    list.setLogTime(TimeUtils.convetDDMMYYToMMDDYY(pathData.getTime()));
                    pathList.add(list);
                }

                tripPath.setPath(pathList);

                Gson gson = new Gson();
                Type type = new TypeToken<TripPathV2>() {
                }.getType();
                String jsonString = gson.toJson(tripPath, type);

                syncTripPathV2Data(jsonString, tripId, isAutoSync);
            } else {
                // An empty, non-null ID has no points of its own to match, so it falls back to the
                // general trip-sheet sender, as a null ID does.
                if (Commonutils.isValidString(tripId)) {
                    sendNotSavedRidesToServer(tripId, isAutoSync);
                } else {
                    sendNotSavedTripsToServer(isAutoSync);
                }
            }
        } else {
            sendNotSavedTripsToServer(isAutoSync);
        }
    }

    /**
     * The isAutoSync argument is stored as the status's manual flag, and the reply handler reads
     * it back with isManual() to pass along the chain.
     */
    private void syncTripPathV2Data(String jsonString, String tripId, boolean isAutoSync) {
        DataSyncStatus status = new DataSyncStatus();
        status.setManual(isAutoSync);
        status.setTripId(tripId);
        new HttpRequester("TripPathV2", Const.POST, Const.ServiceCode.TRIP_PATHV2, jsonString, this, status);
    }

    /**
     * Starts the chain for at most one ended ride per pass. A ride is skipped if its data is
     * incomplete, it failed in the last five minutes, or its trip sheet is on hold. The first ride
     * that passes starts an END_RIDE_OFFLINEV3 request marked non-manual, so server error replies
     * for it are recorded in failedTrips.
     */
    private synchronized void sendNotSavedRidesToServer() {
        try {

            RideDetailsDBHelper rideDetailsDBHelper = RideDetailsDBHelper.getRideDetailsDBHelper();
            ArrayList<Ride> rideList = rideDetailsDBHelper.getAllNotSavedRides("no");
            boolean initSync = false;
            if (Commonutils.isValidObject(rideList)) {
                for (Ride ride : rideList) {
                    if (isRideDataValid(ride)) {
                        // Example: a failure stored at 10:00 skips the ride at 10:03 (180000 ms <
                        // 300000 ms), but at 10:06 the ride is tried again.
                        if (failedTrips.containsKey(ride.getTripId()) && isRecentFailed(failedTrips.get(ride.getTripId())))
                            continue;
                        // initSync limits each pass to a single request. The rest of the chain
                        // starts from the reply, so further rides wait for a later pass.
                        if (!initSync && !checkHoldStatus(ride.getTripId())) {
                            DataSyncStatus status = new DataSyncStatus();
                            status.setManual(false);
                            status.setTripId(ride.getTripId());
                            status.setEndedOn(ride.getRideEndTime());
                            status.setIsAutomatic(ride.isAutomatic() ? "1" : "0");
                            sendTripOfflineData(status);
                            initSync = true;
                        }
                    }
                }
            }
            // With no eligible ride, the pass moves on to trips that still have unsent GPS points
            // and to escort attendance.
            if(!initSync || !Commonutils.isValidObject(rideList)){
                sendFailedtripDetails();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The form's "url" entry is passed to HttpRequester with the form data. The status object
     * comes back in the reply or error handler, which reads the trip ID and manual flag from it.
     */
    private void sendTripOfflineData(DataSyncStatus status) {
        HashMap<String, String> formData = new HashMap<>();
        formData.put("url", "EndRideOfflineV3");
        formData.put("tripId", status.getTripId());
        formData.put("endedOn", status.getEndedOn());
        formData.put("isAutomatic", status.getIsAutomatic());

        new HttpRequester(AppController.getContext(), Const.POST,
                formData, Const.ServiceCode.END_RIDE_OFFLINEV3, this,
                status);
    }

    /**
     * Asks the server to put the trip on hold (HoldType "1") and reports the last location stored
     * in preferences. The reply goes to processHoldResponse.
     */
    private void keepTripOnHold(String tripId, DataSyncStatus status) {
        HashMap<String, String> formData = new HashMap<>();
        formData.put("url", "HoldOrUnHoldTrip");
        formData.put("TripId", tripId);
        formData.put("HoldType", "1");
        formData.put("Latitude", String.valueOf(LocationUtils.getLocationUtils().getLastLocFromPref().latitude));
        formData.put("Longitude", String.valueOf(LocationUtils.getLocationUtils().getLastLocFromPref().longitude));

        new HttpRequester(AppController.getContext(), Const.POST, formData, Const.ServiceCode.HOLDTRIP, this, status);
    }

    /**
     * Reads the hold flag from the JSON trip sheet in the first Room row for the trip. It returns
     * false when there are no rows.
     */
    private boolean checkHoldStatus(String tripId){
        List<TripDetails> tripDetailsList =
                RDatabase.getDatabase(AppController.getContext()).tripDetailsDAO().getTripDetailsByTripId(tripId);
        if (tripDetailsList.size() > 0) {
            String tripDetailsString = tripDetailsList.get(0).getTripData();
            Gson gson = new Gson();
            TripSheetPojo tripDetails = gson.fromJson(tripDetailsString, TripSheetPojo.class);
            return tripDetails.isTripOnHold();
        }
        return false;
    }

    /**
     * A ride is uploadable only if its trip ID, start time and end time are all non-null. As a
     * side effect, an incomplete ride that started over a day ago is deleted with its trip data,
     * unless it belongs to the trip currently stored as active in preferences.
     */
    private boolean isRideDataValid(Ride ride) {
        if (ride != null) {
            if (ride.getTripId() != null && ride.getRideStartTime() != null
                    && ride.getRideEndTime() != null) {
                return true;
            } else if (isSufficentOld(ride.getRideStartTime())) {
                if (ride.getTripId() != null
                        && !ride.getTripId().equalsIgnoreCase(PreferenceHelper.getInstance().getCurrentTripId())) {
                    deleteRideAndTripData(ride.getTripId());
                }
            }
        }
        return false;
    }

    /**
     * Despite the name, this returns the current time moved back by one calendar day, with no
     * rounding to midnight.
     */
    private Date sixDaysAgoUptoMidnight() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);

        return cal.getTime();
    }

    /**
     * True when the start time parses and falls before that cutoff. A parse failure is logged to
     * file and counts as not old, so the ride is kept.
     */
    private boolean isSufficentOld(String startedTime) {
        Date d1;
        try {
            d1 = DateUtil.parse(startedTime);
            if (d1.before(sixDaysAgoUptoMidnight())) {
                return true;
            }
        } catch (ParseException e) {
            AFMFileWriter afmFileWriter = AFMFileWriter.getAfmFileWriter();
            afmFileWriter.checkToWriteFile(getClass().getSimpleName(), e);
        }
        return false;
    }


    /**
     * A null date counts as not recent, so a trip with no recorded failure is never skipped.
     */
    private boolean isRecentFailed(Date date) {
        if (date != null) {
            return (System.currentTimeMillis() - date.getTime()) < FAILED_TIME_ALLOWED;
        }
        return false;
    }

    /**
     * Picks the first trip with pending GPS points that did not fail in the last five minutes. It
     * runs that trip's path chain, which ends with its trip sheet, and also sends one escort
     * record. If no trip has pending points, it goes straight to the general trip-sheet sender and
     * escorts.
     */
    private synchronized void sendFailedtripDetails() {
        ArrayList<String> failedTrip = LocationDBHelper.getLocationDBHelper().getPendingTripIdsForTripDetails();
        if (Commonutils.isValidObject(failedTrip)) {
            boolean isCallTrip = false;
            for (String tempTrip : failedTrip) {
                if (failedTrips.containsKey(tempTrip)) {
                    if (isRecentFailed(failedTrips.get(tempTrip))) {
                        continue;
                    }
                }
                if (!isCallTrip) {
                    sendLocationsForTripPathV2(tempTrip, false);
                    // Escort attendance is a separate request from the path upload, and its reply
                    // clears isSyncRunning on its own.
                    sendNotSavedEscortsToServer();
                    isCallTrip = true;
                }
            }
        } else {
            sendNotSavedTripsToServer(false);
            sendNotSavedEscortsToServer();
        }
    }

    /**
     * Uploads the first unsaved trip sheet that did not fail in the last five minutes. If no
     * unsaved trips remain, it records that state in preferences.
     */
    private synchronized void sendNotSavedTripsToServer(boolean isAutoSync) {
        TripDetailsDBHelper tripDetailsDBHelper = TripDetailsDBHelper.getTripDetailsDBHelper();
        ArrayList<TripData> tripDetailsList = tripDetailsDBHelper.getAllNotSavedTrips("no");

        if (Commonutils.isValidObject(tripDetailsList)) {
            boolean isCallTrip = false;
            for (TripData tripDetails : tripDetailsList) {
                if (failedTrips.containsKey(tripDetails.getTripId())) {
                    if (isRecentFailed(failedTrips.get(tripDetails.getTripId()))) {
                        continue;
                    }
                }

                if (!isCallTrip) {
                    // If a trip-sheet request is already in flight, this pass sends nothing.
                    // isCallTrip is still set, so no other trip is tried.
                    if (!isRunningTripSheetSync) {
                        syncTripSheetData(tripDetails, isAutoSync);
                    }
                    isCallTrip = true;
                }
            }
        } else {
            PreferenceHelper.getInstance().setNoSavedTripStatus(true);
        }
    }

    /**
     * Sets isRunningTripSheetSync before the request so no second sheet starts until the
     * TRIPSHEET_V3 reply or error clears it. The stored trip JSON is sent as the body unchanged.
     */
    private void syncTripSheetData(TripData tripDetails, boolean isAutoSync) {
        isRunningTripSheetSync = true;
        DataSyncStatus dataSyncStatus = new DataSyncStatus();
        dataSyncStatus.setManual(isAutoSync);
        dataSyncStatus.setTripId(tripDetails.getTripId());

        new HttpRequester("TripSheetV3", Const.POST, Const.ServiceCode.TRIPSHEET_V3,
                tripDetails.getTripData(), this, dataSyncStatus);
    }

    /**
     * The manual, single-trip version of the ride sender. It ends at most one valid, not-on-hold
     * ride for the given trip. If none is sent, it goes straight to that trip's GPS path upload so
     * the rest of the chain still runs.
     */
    private void sendNotSavedRidesToServer2(String tripId, boolean isManualSync) {
        RideDetailsDBHelper rideDetailsDBHelper = RideDetailsDBHelper.getRideDetailsDBHelper();
        ArrayList<Ride> rideList = rideDetailsDBHelper.getAllNotSavedRides("no");

        boolean isDone = false;
        if (Commonutils.isValidObject(rideList)) {
            for (Ride ride : rideList) {
                if (isRideDataValid(ride)) {
                    if (ride.getTripId().equalsIgnoreCase(tripId)) {
                        if (!isDone && !checkHoldStatus(ride.getTripId())) {
                            Log.e("valley_status1", "ending v2");
                            DataSyncStatus status = new DataSyncStatus();
                            status.setManual(isManualSync);
                            status.setTripId(ride.getTripId());
                            status.setEndedOn(ride.getRideEndTime());
                            status.setIsAutomatic(ride.isAutomatic() ? "1" : "0");
                            sendTripOfflineData(status);
                            isDone = true;
                        }
                    }
                }
            }
        } else {
            // When no unsaved rides exist at all, the listener is told to show its "auto sync
            // running" message before the path upload continues.
            if (dataSyncListener != null) {
                dataSyncListener.showAutoSyncRunningMsg();
            }
        }
        if (!isDone)
            sendLocationsForTripPathV2(tripId, isManualSync);
    }

    /**
     * Sends only the first unsaved escort record per call. A later pass picks up the rest.
     * isSyncRunning is cleared here only when nothing was sent. Otherwise the ESCORT_ATTENDANCE
     * reply clears it.
     */
    private synchronized void sendNotSavedEscortsToServer() {
        EscortDBHelper escortDBHelper = EscortDBHelper.getEscortDBHelper();
        ArrayList<Escort> escortList = escortDBHelper.getAllNotSavedEscort("no");

        if (Commonutils.isValidObject(escortList)) {
            try {
                Escort escort = escortList.get(0);

                JSONObject escortObj = new JSONObject();
                // The trip ID is converted from a string to a number with tryAndParseInt, and
                // attendance is always reported as present (1).
                escortObj.put("TripId", (Commonutils.tryAndParseInt(escort.getTripId())));
                escortObj.put("EscortId", escort.getEscortId());
                escortObj.put("isPresent", 1);
                String stringObj = escortObj.toString();

                new HttpRequester("EscortAttendance", Const.POST, Const.ServiceCode.ESCORT_ATTENDANCE,
                        stringObj, this, escort);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        isSyncRunning = false;
    }

    /**
     * Parses the reply and compares its "Success" value to "true", ignoring case. Malformed JSON
     * or a missing key gives false instead of throwing.
     */
    public boolean isSuccess(String response) {
        try {
            JSONObject successObj = new JSONObject(response);
            return successObj.getString("Success").equalsIgnoreCase("true");
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Returns the whole reply object only when Success is "true". Otherwise, or on a parse
     * failure, it returns an empty object, so the opt* readers below return their defaults.
     */
    private JSONObject getResponseObjectString(String result) {
        try {
            JSONObject responseObj = new JSONObject(result);
            String status = responseObj.getString("Success");
            if (status.equalsIgnoreCase("true")) {
                return responseObj;
            }
        } catch (JSONException e) {
            e.toString();
        }
        return new JSONObject();
    }

    /**
     * Returns an empty object when the key is missing. If the key holds something that isn't an
     * object, optJSONObject gives null.
     */
    private JSONObject getResponseObjectJsonObject(JSONObject respObject, String key) {
        if (respObject.has(key)) {
            return respObject.optJSONObject(key);
        }
        return new JSONObject();
    }

    /**
     * These opt* wrappers return "", false or 0 for a missing key, so callers must treat those
     * values as "not present".
     */
    public String getResponseResObj(JSONObject respObject, String key) {
        return respObject.optString(key);
    }

    public boolean getResponseResBoolean(JSONObject respObject, String key) {
        return respObject.optBoolean(key);
    }

    public int getResponseResObjInteger(JSONObject respObject, String key) {
        return respObject.optInt(key);
    }

    /**
     * Handles every request sent from this class, using the service code. Most branches clear
     * isSyncRunning and several start the next request, so this method drives the whole upload
     * chain.
     */
    @Override
    public void onTaskCompleted(String result, int service_code, Object contextObject) {
        Log.e("valley_status1-dataSync", "Response -> " + result + " service_code : " + service_code + " contextObject : " + contextObject);

        switch (service_code) {
            case Const.ServiceCode.TRIPSHEET_V3:
                String tripId = "-1";
                if (contextObject instanceof DataSyncStatus) {
                    DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
                    tripId = dataSyncStatus.getTripId();
                }
                try {
                    if (isSuccess(result)) {
                        SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.TREAP_SHEET_TYPE, 1);
                        // A pending acknowledgment ID is processed with code 3 and then cleared,
                        // so it is sent only once after a successful sheet.
                        if(PreferenceHelper.getInstance().getAcknowledId() != null) {
                            EndTripProcessor.getEndTripProcessorInstance().processAcknowledgment(PreferenceHelper.getInstance().getAcknowledId(), 3);
                            PreferenceHelper.getInstance().clearAcknowledId(PreferenceHelper.getInstance().getAcknowledId());
                        }
                        // res_Obj arrives as a JSON string, so it is parsed a second time. The
                        // TripId in it replaces the one from the request status.
                        JSONObject respObj = getResponseObjectString(result);
                        String status = getResponseResObj(respObj, "res_Obj");
                        JSONObject object = new JSONObject(status);
                        tripId = object.optString("TripId");
                        boolean invoiceSignature = object.optBoolean("IsSignatureRequired");
                        PreferenceHelper.getInstance().setTripInvoiceSignatureRequired(invoiceSignature);
                        TripDetailsDBHelper tripDetailsDBHelper = TripDetailsDBHelper.getTripDetailsDBHelper();
                        // Path points and halt events are deleted only when the trip row really
                        // changed to "yes". This keeps the data for a retry if the local update
                        // fails.
                        if (tripDetailsDBHelper.updateTripStatus(tripId, "yes")) {
                            LocationDBHelper.getLocationDBHelper().deleteTripPath(tripId);
                            RDatabase.getDatabase(AppController.getContext()).getHaltEventDao()
                                    .deleteHaltEventByTripId(tripId);
                        }
                    } else {
                        processForServerErrorResponse(contextObject);
                    }
                } catch (JSONException e) {
                    AFMFileWriter afmFileWriter = AFMFileWriter.getAfmFileWriter();
                    afmFileWriter.checkToWriteFile(getClass().getSimpleName(), e);
                } finally {
                    // This finally block runs even if parsing fails, so the sheet lock and busy
                    // flag are always released and the invoice step is always decided.
                    isRunningTripSheetSync = false;
                    isSyncRunning = false;
                    // Clears any stored invoice reply for the trip before deciding whether to
                    // fetch a new one.
                    pref.setInvoiceResponse(null, tripId);
                    if (isSuccess(result)) {
                        // If the reply parsed as a success but res_Obj did not, tripId keeps the
                        // value from the request status, and the invoice lookup uses that.
                        checkAndGetTripInvoice(tripId);
                    } else {
                        InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
                    }
                }
                break;
            case Const.ServiceCode.ESCORT_ATTENDANCE:
                if (isSuccess(result)) {
                    // The request's context object is the Escort row, but the ID to update comes
                    // from the server's res_Obj integer. The local row is deleted only after its
                    // status changes to "yes".
                    Escort escortData = (Escort) contextObject;
                    JSONObject responseObj = getResponseObjectString(result);
                    int escortid = getResponseResObjInteger(responseObj, "res_Obj");
                    EscortDBHelper escortDBHelper = EscortDBHelper.getEscortDBHelper();
                    if (escortDBHelper.updateEscortStatus(escortid, "yes")) {
                        escortDBHelper.deleteEscortData(escortid, escortData.getTripId());
                    }
                }
                isSyncRunning = false;
                break;
            case Const.ServiceCode.TRIP_PATHV2:
                // Cleared first so that the recursive path send below can run while the chain
                // continues.
                isSyncRunning = false;
                JSONArray array;
                String responsestatus = "none";
                tripId = null;
                boolean isAuto = false;
                try {
                    JSONObject statusRespObj = new JSONObject(result);
                    boolean status = statusRespObj.getBoolean("Success");
                    if (status) {
                        array = statusRespObj.getJSONArray("res_Obj");
                        responsestatus = statusRespObj.getString("Message");
                        int seqId;
                        // Each number in res_Obj is the seqId of a location row the server
                        // accepted. That row is updated with the reply's Message text.
                        for (int i = 0; i < array.length(); i++) {
                            seqId = array.getInt(i);
                            LocationDBHelper.getLocationDBHelper()
                                    .updateSyncedStatus(responsestatus, seqId);
                        }
                    }
                    if (contextObject instanceof DataSyncStatus) {
                        DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
                        tripId = dataSyncStatus.getTripId();
                        isAuto = dataSyncStatus.isManual();
                    }
                    // On success, re-enters the path sender for the same trip. It keeps sending remaining
                    // location rows and, once none are left, moves on to that trip's sheet.
                    if (status) {
                        sendLocationsForTripPathV2(tripId, isAuto);
                    } else {
                        processForServerErrorResponse(contextObject);
                    }
                } catch (JSONException e) {
                    AFMFileWriter afmFileWriter = AFMFileWriter.getAfmFileWriter();
                    afmFileWriter.checkToWriteFile(getClass().getSimpleName(), e);
                }
                break;
            case Const.ServiceCode.HOLDTRIP:
                processHoldResponse(result, contextObject);
                break;
            case Const.ServiceCode.GET_TRIP_INVOICE:
                isSyncRunning = false;
                Gson gson = new Gson();
                Invoice tripInvoice = gson.fromJson(result, Invoice.class);
                // Only a TripSheetPojo context can tie the invoice to a trip. Without one, failure
                // is reported with a null trip ID.
                if (tripInvoice.isSuccess()) {
                    //Invoice available for this trip.
                    if (contextObject instanceof TripSheetPojo) {
                        TripSheetPojo tripSheetPojo = (TripSheetPojo) contextObject;
                        tripId = tripSheetPojo.getTripId();
                        boolean isInvoiceSignatureRequired = tripInvoice.getResObj().isSignatureEnabled();
                        PreferenceHelper.getInstance().setTripInvoiceSignatureRequired(isInvoiceSignatureRequired);
                        // An invoice is shown only for a spot-rental trip that isn't on hold, the
                        // same rule checkAndGetTripInvoice used before sending the request.
                        if (tripSheetPojo.isSpotRental() && !tripSheetPojo.isTripOnHold()) {
                            InvoiceListenerManager.getInstance().updateShowInvoiceListener(result, tripId);
                        } else {
                            pref.setInvoiceResponse(null, tripId);
                            InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
                        }
                    } else {
                        InvoiceListenerManager.getInstance().failedToSyncTrip(null);

                    }
                } else {
                    InvoiceListenerManager.getInstance().failedToSyncTrip(null);
                    // A failed invoice lookup is shown to the user as a toast as well as sent to
                    // the invoice listener.
                    Commonutils.showToast(AppController.getContext(), "Invoice data not available!!");
                }
                break;
            case Const.ServiceCode.END_RIDE_OFFLINEV3:
                processForEndRidOffline(result, contextObject);
                break;
            case Const.ServiceCode.TRIP_HALT:
                processHaltResponse(result, contextObject);
                break;

            case Const.ServiceCode.ADD_SCHEDULED_TRIP_END_REASONS:
                processToUpdateTripReasonDao(result, contextObject);
                break;

        }
    }

    /**
     * On success, every stored end reason for that trip is deleted, not just the one sent. The
     * running flag is cleared either way, so the next call can send the next reason.
     */
    private void processToUpdateTripReasonDao(String result, Object contextObject) {
        try {
            if (isSuccess(result)) {
                TripEndReason tripEndReason = (TripEndReason) contextObject;
                RDatabase.getDatabase(AppController.getContext()).getTripEndReasonDao().deleteAllTripEndReasonsByTripId(tripEndReason.getTripId());
            }
        } finally {
            setEndTripReasonSyncRunning(false);
        }


    }

    /**
     * On success the ride is marked synced and the chain moves to the trip's GPS path upload,
     * carrying on the status's manual flag. A reply that isn't a success only clears the busy
     * flag.
     */
    private void processForEndRidOffline(String result, Object contextObject) {
        isSyncRunning = false;
        DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
        if (isSuccess(result)) {
            JSONObject responseObj = getResponseObjectString(result);
            int rideDetailsId = getResponseResObjInteger(responseObj, "res_Obj");
            // The null branch would report the ride ID from res_Obj as a failed trip and then
            // start a full sync pass.
            if (contextObject != null) {
                String tripSheetIdStr = dataSyncStatus.getTripId();
                RideDetailsDBHelper rideDetailsDBHelper = RideDetailsDBHelper.getRideDetailsDBHelper();
                rideDetailsDBHelper.updatedRideDataStatus(tripSheetIdStr);
                sendLocationsForTripPathV2(tripSheetIdStr, dataSyncStatus.isManual());
            } else {
                InvoiceListenerManager.getInstance().failedToSyncTrip("" + rideDetailsId);
                startSync();
            }

        }
    }

    /**
     * When the hold request succeeds, the trip's rides are marked synced. Whatever the outcome,
     * the busy flag is cleared and the trip's ended-trip progress is hidden.
     */
    private void processHoldResponse(String result, Object contextObject) {
        DataSyncStatus status = (DataSyncStatus) contextObject;
        String tripId = status.getTripId();
        try {
            if (StringUtils.isValidString(result)) {
                JSONObject object = new JSONObject(result);
                boolean isSuccess = object.getBoolean("Success");
                if (isSuccess) {
                    RideDetailsDBHelper rideDetailsDBHelper = RideDetailsDBHelper.getRideDetailsDBHelper();
                    rideDetailsDBHelper.updatedRideDataStatus(String.valueOf(tripId));
                    isSyncRunning = false;
                }
            }
        } catch (JSONException e) {
        } finally {
            isSyncRunning = false;
            InvoiceListenerManager.getInstance().hideEndedTripProgress(tripId);
        }
    }

    /**
     * Runs after a trip sheet succeeds, or when no unsaved sheet exists. It refreshes listening
     * views, then fetches an invoice only for a spot-rental trip that isn't on hold. In every
     * other case the local trip and ride data are deleted and the trip is reported as not needing
     * an invoice.
     */
    private void checkAndGetTripInvoice(String tripId) {
        PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
        if (Commonutils.isValidString(tripId)) {
            List<TripDetails> tripDetailsList =
                    RDatabase.getDatabase(AppController.getContext()).tripDetailsDAO().getTripDetailsByTripId(tripId);
            if (Commonutils.isValidObject(tripDetailsList)) {
                // Reads the last Room row for the trip, while checkHoldStatus reads the first.
                String tripDetailsString = tripDetailsList.get(tripDetailsList.size() - 1).getTripData();
                Gson gson = new Gson();
                TripSheetPojo tripDetails = gson.fromJson(tripDetailsString, TripSheetPojo.class);
                if (tripDetails.isSpotRental() && !tripDetails.isTripOnHold()) {
                    getTripInvoice(tripId, tripDetails);
                } else {
                    deleteRideAndTripData(tripId);
                    InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
                }
            } else {
                deleteRideAndTripData(tripId);
                InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
            }
        } else {
            deleteRideAndTripData(tripId);
            InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
        }
    }

    /**
     * Removes the trip's sheet and its rides from local storage. GPS points and halt events are
     * removed elsewhere.
     */
    private void deleteRideAndTripData(String tripId) {
        TripDetailsDBHelper.getTripDetailsDBHelper().deleteTripData(tripId);
        RideDetailsDBHelper.getRideDetailsDBHelper().deleteRideData(tripId);
    }

    /**
     * Marks each halt event whose seqId is in res_Obj as synced. If the trip no longer has a Room
     * trip-details row, all of its halt events are deleted. It then sends the next pending batch,
     * so halt events loop until none are left or a reply isn't a success.
     */
    private void processHaltResponse(String result, Object contextObject) {
        try {
            JSONObject object = new JSONObject(result);
            DataSyncStatus status = (DataSyncStatus) contextObject;
            if (object.has("Success") && object.getBoolean("Success")) {
                Log.i("haltTrack", result);
                JSONArray array = object.getJSONArray("res_Obj");
                for (int i = 0; i < array.length(); i++) {
                    int seqId = array.getInt(i);
                    RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().updateHaltEventBySeqId(seqId);
                }
                if (status != null) {
                    String tripId = status.getTripId();
                    List<TripDetails> tripDetailsList =
                            RDatabase.getDatabase(AppController.getInstance()).tripDetailsDAO().getTripDetailsByTripId(tripId);
                    if (!Commonutils.isValidObject(tripDetailsList)) {
                        RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().deleteHaltEventByTripId(tripId);
                    }
                }
                sendPendingHaltData();
            }
        } catch (JSONException e) {
            AFMFileWriter afmFileWriter = AFMFileWriter.getAfmFileWriter();
            afmFileWriter.checkToWriteFile(getClass().getSimpleName(), e);
        } finally {
            isSyncRunning = false;
        }
    }

    /**
     * Sets the busy flag again because the invoice request is one more step in the chain. The
     * GET_TRIP_INVOICE handlers clear it. The trip sheet goes along as context so the reply can
     * decide whether to show the invoice.
     */
    private void getTripInvoice(String tripId, TripSheetPojo tripSheetPojo) {
        isSyncRunning = true;
        HashMap<String, String> params = new HashMap<>();
        String url = "TripInvoice/" + tripId;
        params.put("url", url);
        new HttpRequester(AppController.getContextInstance(), Const.GET, params, Const.ServiceCode.GET_TRIP_INVOICE, this, tripSheetPojo);
    }

    /**
     * Records the time of a server error reply only for statuses with the manual flag false. A
     * trip started from startSync(tripId, listener) is therefore never blocked for five minutes.
     */
    private void processForServerErrorResponse(Object contextObject) {
        if (contextObject != null && (contextObject instanceof DataSyncStatus)) {
            DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
            if (dataSyncStatus != null && !dataSyncStatus.isManual()) {
                failedTrips.put(dataSyncStatus.getTripId(), new Date());
            }
        }
    }

    /**
     * Uploads the trip sheet for one trip if it is still unsaved. If it is already saved, it marks
     * the sheet step done and goes on to the invoice check.
     */
    private void sendNotSavedRidesToServer(String tripId, boolean isAutoSync) {
        TripDetailsDBHelper tripDetailsDBHelper = TripDetailsDBHelper.getTripDetailsDBHelper();
        TripData tripDetails = tripDetailsDBHelper.getTripDetailsByStatus("no", tripId);

        if (Commonutils.isValidObject(tripDetails)) {
            if (!isRunningTripSheetSync) {
                syncTripSheetData(tripDetails, isAutoSync);
            }
        } else {
            // A missing unsaved sheet is treated as already uploaded, so the sync stepper still
            // advances.
            SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.TREAP_SHEET_TYPE, 1);
            checkAndGetTripInvoice(tripId);
        }
    }

    /**
     * Creates the Database on first use and keeps it in the database field.
     */
    private Database getDatabase() {
        if (database == null) {
            database = new Database(AppController.getContext());
        }
        return database;
    }

    /**
     * Handles network or HTTP failures for requests sent from this class. Every failure except
     * END_RIDE_OFFLINEV3 is passed to the last stored listener before the per-service handling
     * below.
     */
    @Override
    public void onError(int service_code, VolleyError error, Object contextObject) {
        Log.e("valley_status1", "service code" + service_code + " " + error.toString());

        if (service_code != Const.ServiceCode.END_RIDE_OFFLINEV3) {
            if (dataSyncListener != null) {
                dataSyncListener.processForError(error);
            }
        }

        switch (service_code) {
            case Const.ServiceCode.TRIPSHEET_V3:
                isRunningTripSheetSync = false;
                isSyncRunning = false;
                // The sheet step is still pushed as done, so the stepper advances even though the
                // trip is reported as failed.
                SyncStatusManager.getSyncStatusManager().pushStatus(SyncStepperActivity.TREAP_SHEET_TYPE, 1);
                if (contextObject instanceof DataSyncStatus) {
                    DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
                    InvoiceListenerManager.getInstance().failedToSyncTrip(dataSyncStatus.getTripId());
                }
                break;
            // A failed path upload doesn't stop the chain. The trip's sheet is sent anyway, and
            // unsent points stay in the table for a later pass.
            case Const.ServiceCode.TRIP_PATHV2:
                isSyncRunning = false;
                String tripId = null;
                if (contextObject instanceof DataSyncStatus) {
                    DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
                    tripId = dataSyncStatus.getTripId();
                    boolean isAuto = dataSyncStatus.isManual();
                    sendNotSavedRidesToServer(tripId, isAuto);
                }
                break;
            case Const.ServiceCode.HOLDTRIP:
                tripId = null;
                if (contextObject instanceof DataSyncStatus) {
                    DataSyncStatus dataSyncStatus = (DataSyncStatus) contextObject;
                    tripId = dataSyncStatus.getTripId();
                }
                InvoiceListenerManager.getInstance().failedToSyncTrip(tripId);
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted to the main looper one second later. startSync then hands the work to a
                // background thread.
                handler.postDelayed(this::startSync, 1000);
                break;
            case Const.ServiceCode.GET_TRIP_INVOICE:
                isSyncRunning = false;
                if (contextObject instanceof TripSheetPojo) {
                    TripSheetPojo tripSheetPojo = (TripSheetPojo) contextObject;
                    //Invoice not available for this trip.
                    InvoiceListenerManager.getInstance().failedToSyncTrip(tripSheetPojo.getTripId());
                }
                break;
            case Const.ServiceCode.END_RIDE_OFFLINEV3:
                // Only an HTTP 404 resends the ended-ride request, and it is resent at once with
                // the same status. Other failures just release the busy flag.
                if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
                    DataSyncStatus status = (DataSyncStatus) contextObject;
                    sendTripOfflineData(status);
                }
                isSyncRunning = false;
                break;
            case Const.ServiceCode.ADD_SCHEDULED_TRIP_END_REASONS:
                Log.d(TAG, "Failed to sync trip end reasons");
                setEndTripReasonSyncRunning(false);
                Handler handler1 = new Handler(Looper.getMainLooper());
                // Retries the same unsynced reason after one second, since it stays in the table
                // until the server accepts it.
                handler1.postDelayed(this::onSyncTripEndReasons, 1000);
                break;

        }
    }


    /**
     * Background sync entry point. It runs on a single-thread Needle pool and does nothing when
     * offline or while another pass is fresh (under 40 s old). It starts the trip-data chain and
     * other independent uploads, and none of them wait for one another.
     */
    public synchronized void startSync() {
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
                    if (!isSyncRunning || isSyncRunningFromLongTime()) {
                        if (Commonutils.isNetworkConnected()) {
                            isSyncRunning = true;

                            syncStartTime = System.currentTimeMillis();

                            OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();
                            sendPendingHaltData();
                            sendPendingTollSlipData();
                            // Starts the ride, path, sheet and invoice chain. The other calls in
                            // this pass have their own managers and callbacks.
                            sendNotSavedRidesToServer();

                            OfflineDataProcessor.getOfflineDataProcessorInstance().syncOfflineLocation();
                            TripManager.getTripManager().sendReachedStopData();

                            EventManager.getEventManager().syncDeviceEvent();
                            ShuttleAttendanceHelper.getShuttleAttendanceHelper().sync();

                            GeofencyTriggerProcessor.geofencyTriggerProcessor().sync();
                            onSyncTripEndReasons();
                            AFMFileWriter.getAfmFileWriter().uploadTripFiles();
                        }
                    }
                }
        );
    }

    /**
     * Starts the ride chain directly, without the busy-flag, network or background-thread checks
     * of startSync.
     */
    public synchronized void sendTreepsheet() {
        sendNotSavedRidesToServer();
    }

    /**
     * Sends halt events one trip at a time, choosing the trip of the first pending event. The
     * status is marked manual, so halt failures never reach failedTrips. Exceptions are caught and
     * printed so that a halt failure can't stop the rest of the sync pass.
     */
    private void sendPendingHaltData() {
        try {
            List<HaltEvent> haltEventList =
                    RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().getPendingHaltEvent();
            if (haltEventList != null && haltEventList.size() > 0) {
                int tripId = haltEventList.get(0).getTripId();
                String haltData = HaltEventSyncManager.getInstance().getHaltEventStringByTripId(tripId);
                // A null payload from HaltEventSyncManager means no request is sent, so the halt
                // loop stops until the next pass.
                if (haltData != null) {
                    DataSyncStatus dataSyncStatus = new DataSyncStatus();
                    dataSyncStatus.setManual(true);
                    dataSyncStatus.setTripId(String.valueOf(tripId));
                    new HttpRequester("TripHalt", Const.POST, Const.ServiceCode.TRIP_HALT, haltData,
                            this, dataSyncStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the image and details of every pending bill slip, each with its own FileUploader.
     * The slip's amount field holds JSON with billAmount and billSubType. A row whose JSON fails
     * to parse is skipped and the rest continue.
     */
    private void sendPendingTollSlipData() {
        List<MiscBillSlips> billSlips = RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().getPendingSlips();

        String bills;
        String amount;
        String subType;
        for (MiscBillSlips billSlip : billSlips) {
            bills = billSlip.getBillAmount();
            try {
                JSONObject jsonObject = new JSONObject(bills);
                amount = jsonObject.getString("billAmount");
                subType = jsonObject.getString("billSubType");
                FileUploader fileUploader = new FileUploader();
                fileUploader.sendImage(billSlip.getId(),
                        billSlip.getBillType(),
                        billSlip.getImagePath(),
                        billSlip.getLocationName(),
                        amount,
                        billSlip.getTripId(),
                        subType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the pending-slip upload, but limited to slips of the trip stored as current in
     * preferences. It does nothing when no trip is current, and parse errors are written to the
     * log file.
     */
    public void sendBillSlips() {
        String tripId = PreferenceHelper.getInstance().getCurrentTripId();
        if (tripId != null) {
            List<MiscBillSlips> billSlips = RDatabase.getDatabase(AppController.getContext())
                    .getTollSlipDao().getPendingTollSlipData(tripId);

            String bills;
            String amount;
            String subType;
            for (MiscBillSlips billSlip : billSlips) {
                bills = billSlip.getBillAmount();
                try {
                    JSONObject jsonObject = new JSONObject(bills);
                    amount = jsonObject.getString("billAmount");
                    subType = jsonObject.getString("billSubType");
                    FileUploader fileUploader = new FileUploader();
                    fileUploader.sendImage(billSlip.getId(),
                            billSlip.getBillType(),
                            billSlip.getImagePath(),
                            billSlip.getLocationName(),
                            amount,
                            billSlip.getTripId(),
                            subType);
                } catch (JSONException e) {
                    AFMFileWriter afmFileWriter = AFMFileWriter.getAfmFileWriter();
                    afmFileWriter.checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
        }
    }

    /**
     * True when more than 40000 ms have passed since the last pass started. Before any pass,
     * syncStartTime is 0, so this is also true.
     */
    private boolean isSyncRunningFromLongTime() {
        if ((System.currentTimeMillis() - syncStartTime) > (1000 * 40)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when there is no stored row for the trip or its data isn't valid JSON.
     */
    public TripSheetPojo getTripDetails(String tripId) {
        TripSheetPojo tripDetails = null;
        TripDetailsDBHelper tripDetailsDBHelper = TripDetailsDBHelper.getTripDetailsDBHelper();
        TripData details = tripDetailsDBHelper.getTripData(tripId);
        String tripDetailString;
        Gson gson = new Gson();
        Type type = new TypeToken<TripSheetPojo>() {
        }.getType();

        if (details != null && Commonutils.isJSONValid(details.getTripData())) {
            tripDetailString = details.getTripData();
            tripDetails = gson.fromJson(tripDetailString, type);
        }
        return tripDetails;
    }

    /**
     * Manual sync for one trip, started from the UI. The listener is stored for later progress and
     * error callbacks. When a fresh sync is already running, the listener is only told so, and an
     * invalid trip ID is reported as a failed sync.
     */
    public synchronized void startSync(String tripId, DataSyncListener listener) {
        if (StringUtils.isValidString(tripId)) {
            if (!isSyncRunning || isSyncRunningFromLongTime()) {
                isSyncRunning = true;
                if (listener != null) {
                    this.dataSyncListener = listener;
                    listener.onSyncStarted();
                }
                syncStartTime = System.currentTimeMillis();
                // Passing true marks this chain manual, so its server errors don't put the trip
                // into failedTrips.
                sendNotSavedRidesToServer2(tripId, true);
            } else {
                if (listener != null) {
                    listener.showAutoSyncRunningMsg();
                }
            }
        } else {
            if (listener != null) {
                listener.onSyncFailed();
            }
        }
    }

    /**
     * Sends a single unsynced trip-end reason per call, guarded by the running flag. Exceptions
     * are only printed, so a failure partway can leave the flag set.
     */
    @Override
    public void onSyncTripEndReasons() {
        try {
            if(!isEndTripReasonSyncRunning()) {
                setEndTripReasonSyncRunning(true);
                TripEndReason endReason = RDatabase.getDatabase(AppController.getContext()).getTripEndReasonDao().getOneUnSyncedTripEndReason();
                if (endReason != null) {

                    if (endReason.getTripId() > 0) {
                        //sync to server only if tripId is non-zero
                        HashMap<String, String> formData = new HashMap<>();
                        formData.put("url", "AddScheduleTripEarlyDelayReason");
                        formData.put("TripId", "" + endReason.getTripId());
                        formData.put("ReasonId", endReason.getReasonId());
                        formData.put("ReasonType", endReason.getReasonType());
                        formData.put("Reason", "" + endReason.getReason());
                        new HttpRequester(AppController.getContext(), Const.POST, formData, Const.ServiceCode.ADD_SCHEDULED_TRIP_END_REASONS, this, endReason);
                    } else {
                        //drop trip end reasons that have no valid tripId
                        RDatabase.getDatabase(AppController.getContext()).getTripEndReasonDao().deleteAllTripEndReasonsByTripId(endReason.getTripId());
                        // The loop doesn't go on to the next reason here. It waits for the next
                        // call.
                        setEndTripReasonSyncRunning(false);
                    }

                } else {
                    setEndTripReasonSyncRunning(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
