/*
 * Ends a running trip on the device and on the server, then tears down all trip state and moves
 * the driver to the next screen. processRunningTripForEnd records the ride end and any open halt,
 * and builds a trip sheet from preferences and attendance rows, stored as JSON. It then clears
 * running-trip preferences and posts either an end-ride or a hold request. Replies come back
 * through onTaskCompleted and onError, which start data sync and call onEndOperations. That method
 * finishes cleanup only once the trip is no longer marked running, then posts navigation to the
 * main thread. A single shared instance holds the activity given to updateContext and is read by
 * these later asynchronous callbacks.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.InvoiceViewActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.CustomLocation;
import com.bratador.DriverTraceSchoolBus.Container.DataSyncStatus;
import com.bratador.DriverTraceSchoolBus.Container.EmployeeDtlsPojo;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.Container.SpeedDtlsPojo;
import com.bratador.DriverTraceSchoolBus.Container.TripSheetPojo;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ReachedStopDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.TripDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltEventSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.JobSchedulerManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Managers.LocationUpdateManager;
import com.bratador.DriverTraceSchoolBus.Managers.ServiceLifeCycleManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.MediaPlayerutils;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class EndTripProcessor implements AsyncTaskCompleteListener {
    /**
     * Shared preference helper captured when the singleton is built; onEndRide and end read
     * spot-rental, login and invoice state from it.
     */
    PreferenceHelper pref=PreferenceHelper.getInstance();
    /**
     * Whether the end in progress was automatic; written when processing starts and again from the
     * request's Pair context when the end-ride call fails.
     */
    private boolean IsAutomatic = false;
    /**
     * Lazily created single instance, so the activity and the automatic flag are shared by every
     * caller.
     */
    private static EndTripProcessor endTripProcessor;
    /**
     * Screen used for the failure dialog and finished after navigation; may be null, and every use
     * checks for that.
     */
    private FragmentActivity activity;
    public static String TAG="EndTripProcessor";
    /**
     * Replaces the held activity; callbacks that arrive later use whichever activity was set last.
     */
    public void updateContext(FragmentActivity activity){
        this.activity=activity;
    }

    /**
     * Synchronized so two threads asking at once cannot create two instances.
     */
    public static synchronized EndTripProcessor getEndTripProcessorInstance(){
        if(endTripProcessor==null){
            endTripProcessor=new EndTripProcessor();
        }
        return  endTripProcessor;
    }

    AlertDialog alert11;

    /**
     * Entry point for ending a trip; isOnHold chooses a hold request instead of an end-ride
     * request at the final step.
     */
    public void processRunningTripForEnd(String tripId, boolean isAutomatic,boolean isOnHold) {
        String currentRunningTripId = PreferenceHelper.getInstance().getCurrentTripId();

        AFMFileWriter.getAfmFileWriter().checkToWriteFile("message","end trip false"+"isAutomatic:"+isAutomatic);
        // Only the trip currently stored as running is ended; a request naming any other trip, or
        // arriving when no trip id is stored, does nothing.
        if (StringUtils.isValidString(currentRunningTripId) &&
                tripId.equalsIgnoreCase(currentRunningTripId)) {
            MediaPlayerutils.getMediaPlayerutils().stopAlertSound();

            //progress bar need to show
            InvoiceListenerManager.getInstance().showProgress(tripId);

            //clear(remove) reached notification
            GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.REACHED_STOP);
            GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.DEBOARD_EMPLOYEE);

            // The auto flag is written to preferences before generateTripSheet runs, because that
            // method reads isAutoExit to decide how absent employees are listed.
            IsAutomatic=isAutomatic;
            PreferenceHelper.getInstance().putAutoExit(isAutomatic);
            EventManager.getEventManager().onTripEnd();
            // Ride end time and halt state are saved before the sheet is built, so the halt
            // durations it sums from the database include a halt still open at this point.
            saveTripEndDetails(tripId,isAutomatic);
            saveHaltStatus();
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,"Saved locations ::"+
                    PreferenceHelper.getInstance().getTotalTripDistanceTravelled());
            try {
                // Must run before clearRunningTripData in the finally block, since it reads the
                // current trip id, start time, distance and speed data from preferences that
                // clearing resets.
                TripSheetPojo tripSheetPojo = generateTripSheet(isOnHold);
                if(tripSheetPojo!=null) {
                    // serializeNulls keeps unset fields in the JSON as explicit nulls instead of
                    // dropping them.
                    String json = new Gson().newBuilder().serializeNulls().create().toJson(tripSheetPojo, new TypeToken<TripSheetPojo>() {
                    }.getType());
                    logMessage("Tripsheet :" + json);
                    AppController.getInstance().resetCounters();
                    // The serialized sheet is stored keyed by its trip id; the boolean result is
                    // only logged.
                    boolean saveTripDetails =  TripDetailsDBHelper.getTripDetailsDBHelper().saveTripDetails(tripSheetPojo.getTripId(),json,"no");
                    logMessage("Trip Database status ::" + saveTripDetails);
                }else {
                    logMessage("Generated tripsheet is null");
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                //errorHas been occured

                logMessage("Error while saving trip details");
            }finally {
                //first none of location updates should run when trip ends

                LocationUpdateManager.getInstance().callonStopLocationUpdates();
                clearRunningTripData();
                PreferenceHelper.getInstance().removeNoOfAddedBill(tripId);
                //then perform ride end server operation
                callServerForEnd(tripId, isAutomatic,isOnHold);
            }
        }
    }

    /**
     * Posts a trip acknowledgement with the flag sent as a decimal string; the reply is routed
     * through onTaskCompleted to showAcknowledge. processEndRide calls this with flag 2.
     */
    public void processAcknowledgment(String acknowledgId,int flag){
        HashMap<String,String> params = new HashMap<>();
        params.put("url", "TripAcknowledgement");
        params.put("AcknowledgeId", acknowledgId);
        params.put("AcknowledgeFlag", "" + flag);


        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.TRIP_ACKNOWLEDGEMENT, EndTripProcessor.this);
    }

    /**
     * Hold path: sets the adhoc hold-resume preference and sends a hold request carrying a
     * non-manual DataSyncStatus, skipping the end-ride call. Otherwise posts TripEndRide with the
     * synced end time and isAutomatic as "1" or "0". The Pair of trip id and auto flag travels
     * back as the context object to processEndRide or processFailedEndRide.
     */
    public void callServerForEnd(String tripId, boolean isAutomatic,boolean isOnHold) {
        Log.e("message","end trip server  ..." +tripId);
        if(isOnHold){
            PreferenceHelper.getInstance().putAdhoc_Hold_Resume(true);
            DataSyncStatus dataSyncStatus=new DataSyncStatus ();
            dataSyncStatus.setManual(false);
            dataSyncStatus.setTripId(tripId);
            keepTripOnHold(tripId,dataSyncStatus);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "TripEndRide");
        params.put("tripId", tripId);
        params.put("endedon", TimeUtils.getCurrentSyncedTime());
        params.put("isAutomatic", isAutomatic?"1":"0");

        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.ENDRIDE,
                EndTripProcessor.this, new Pair<String, Boolean>(tripId, isAutomatic));

        AFMFileWriter.getAfmFileWriter().checkToWriteFile("message","end trip sending server 2  ..." + params);
    }

    /**
     * Sends a hold request of type "1" with the last location stored in preferences; the
     * DataSyncStatus passed as context supplies the trip id to processHoldResponse and to onError.
     */
    private void keepTripOnHold(String tripId, DataSyncStatus t) {
        HashMap<String, String> paramsToPost = new HashMap<>();
        paramsToPost.put("url", "HoldOrUnHoldTrip");
        paramsToPost.put("TripId", tripId);
        paramsToPost.put("HoldType", "1");
        paramsToPost.put("Latitude", String.valueOf(LocationUtils.getLocationUtils().getLastLocFromPref().latitude));
        paramsToPost.put("Longitude", String.valueOf(LocationUtils.getLocationUtils().getLastLocFromPref().longitude));

        new HttpRequester(AppController.getContext(), Const.POST, paramsToPost, Const.ServiceCode.HOLDTRIP,
                EndTripProcessor.this, t);
    }

    /**
     * Closes a halt that is still in progress when the trip ends. It updates the halt time, stops
     * the timer, stores the halt location and time, and queues a halt-ended event. Nothing happens
     * when no halt timer is running.
     */
    public void saveHaltStatus(){
        if(AlertsPreferences.getInstance().isHaltTimerRunning()){
            AlertsPreferences.getInstance().updateHaltTime();
            AlertsPreferences.getInstance().setHaltTimerRunning(false);
            AlertsPreferences.getInstance().setHaltLocationAndTime();
            //save halt ended event
            HaltEventSyncManager.getInstance().saveHaltEndedEvent();
        }
    }

    /**
     * Builds a Ride carrying only the trip id and synced end time and hands it to the ride
     * database update; returns that update's status.
     */
    public boolean saveTripEndDetails(String tripId, boolean isAutomatic) {
        Ride ride=new Ride();
        ride.setTripId(tripId);
        ride.setRideEndTime(TimeUtils.getCurrentSyncedTime());
        boolean isUpdated = RideDetailsDBHelper.getRideDetailsDBHelper().updateRideDetailsForEnd(ride, isAutomatic);
        logMessage("saved to database with status :: "+isUpdated);
        return isUpdated;
    }

    /**
     * Assembles the trip sheet from preferences, the Room halt-event table and attendance records.
     * Any exception is caught, so the sheet is returned even then; fields after the failing step
     * stay at their defaults.
     */
    public TripSheetPojo generateTripSheet(boolean isOnHold) {
        TripSheetPojo tripSheetPojo=new TripSheetPojo();
        try {
            String tripId = PreferenceHelper.getInstance().getCurrentTripId();
            // String.valueOf turns a null trip id into the text "null".
            tripSheetPojo.setTripId(String.valueOf(tripId));
            // Halt time is the total duration of this trip's halt events, summed by the DAO.
            tripSheetPojo.setHaltTimeInSec(String.valueOf(RDatabase.getDatabase(AppController.getContext()).getHaltEventDao().getTotalDurationByTripId(tripId)));
            tripSheetPojo.setStartTime(String.valueOf(PreferenceHelper.getInstance().getTripStartTime()));
            tripSheetPojo.setTripDate(PreferenceHelper.getInstance().getTripStartDate());
            // End time uses the current UTC time, while the ride record saved earlier uses the
            // synced time.
            tripSheetPojo.setEndTime(String.valueOf(TimeUtils.getCurrentUTCTime()));
            tripSheetPojo.setOverSpeeding(String.valueOf(AlertsPreferences.getInstance().getTotalOverSpeedCounter()));
            tripSheetPojo.setDistanceTravelled(String.valueOf(PreferenceHelper.getInstance().getTotalTripDistanceTravelled()));
            tripSheetPojo.setSpotRental(PreferenceHelper.getInstance().isTripSpotRental());
            tripSheetPojo.setTripOnHold(isOnHold);

            //get list of present employees
            List<EmployeeDtlsPojo> presentEmp = getTripAttendance(true, tripId);
            tripSheetPojo.setLstPresentEmployeeDtls(presentEmp);

            //get list of absent employees
            List<EmployeeDtlsPojo> absentEmps;
            // Auto exit, set by processRunningTripForEnd, lists every employee not marked present
            // as absent; a driver-ended trip lists only rows whose stored status is absent.
            if(PreferenceHelper.getInstance().isAutoExit()){
                //Auto Exit from trip: all not presented employees are absent
                absentEmps=getAllNotPresentedEmps(tripId);
            }else {
                //Trip is ended by Driver
                absentEmps = getTripAttendance(false, tripId);
            }
            tripSheetPojo.setLstAbsentEmployeeDtls(absentEmps);

            Type dataType = new TypeToken<List<SpeedDtlsPojo>>() {
            }.getType();
            List<SpeedDtlsPojo> speedDtlsPojoList = null;
            // Speed details are parsed from stored JSON only when Commonutils.isNullString rejects
            // the stored string; otherwise the sheet carries a null list.
            if (!Commonutils.isNullString(PreferenceHelper.getInstance().getSpeedDtlsData())) {
                speedDtlsPojoList = new Gson().
                        fromJson(PreferenceHelper.getInstance().getSpeedDtlsData(), dataType);
            }
            tripSheetPojo.setSpeedDtls(speedDtlsPojoList);
        }catch (Exception e){
            e.toString();
            logMessage("Error while generating tripsheet");
        }
        return tripSheetPojo;
    }

    /**
     * Maps attendance rows with the given present or absent status into trip-sheet entries. A null
     * query result gives an empty list. Pickup coordinates come from the pickup fields when
     * Commonutils.isValidLatLng accepts them, else from the row's general latitude and longitude.
     */
    public List<EmployeeDtlsPojo> getTripAttendance(boolean isPresent, String tripId) {
        List<Attendance> employeeDtlsPojoArrayList = AttendanceDatabase.getAttendanceDatabase().getTripAttendanceByStatus(isPresent, tripId);
        List<EmployeeDtlsPojo> tripSheetPojoList = new ArrayList<>();
        if (employeeDtlsPojoArrayList != null) {
            for (Attendance attendance : employeeDtlsPojoArrayList) {
                EmployeeDtlsPojo employeeDtlsPojo = new EmployeeDtlsPojo();
                employeeDtlsPojo.setEmployeeId(String.valueOf(attendance.getEmployeeId()));
                if (Commonutils.isValidLatLng(attendance.getPickUpLatitude(), attendance.getPickUpLongitude())) {
                    employeeDtlsPojo.setPickupLatitude(String.valueOf(attendance.getPickUpLatitude()));
                    employeeDtlsPojo.setPickupLongitude(String.valueOf(attendance.getPickUpLongitude()));
                } else {
                    employeeDtlsPojo.setPickupLatitude(String.valueOf(attendance.getLatitude()));
                    employeeDtlsPojo.setPickupLongitude(String.valueOf(attendance.getLongitude()));
                }
                // Attendance time and coordinate values are copied as their String.valueOf text
                // without conversion.
                employeeDtlsPojo.setWaitingTimeInSecs(String.valueOf(attendance.getWaitingTimeInMillis()));
                employeeDtlsPojo.setPickupTime(String.valueOf(attendance.getPickupTimeInMills()));
                employeeDtlsPojo.setDropTime(String.valueOf(attendance.getDropTimeInMillis()));
                employeeDtlsPojo.setDropLatitude(String.valueOf(attendance.getDropLatitude()));
                employeeDtlsPojo.setDropLongitude(String.valueOf(attendance.getDropLongitude()));
                tripSheetPojoList.add(employeeDtlsPojo);
            }
        }
        return tripSheetPojoList;
    }

    /**
     * Same mapping as getTripAttendance, but over every employee the attendance database reports
     * as not presented for the trip; used when the trip ended by auto exit.
     */
    public List<EmployeeDtlsPojo> getAllNotPresentedEmps(String tripId) {
        List<Attendance> employeeDtlsPojoArrayList = AttendanceDatabase.getAttendanceDatabase().getAllNotPresentedEmps(tripId);
        List<EmployeeDtlsPojo> tripSheetPojoList = new ArrayList<>();
        if (employeeDtlsPojoArrayList != null) {
            for (Attendance attendance : employeeDtlsPojoArrayList) {
                EmployeeDtlsPojo employeeDtlsPojo = new EmployeeDtlsPojo();
                employeeDtlsPojo.setEmployeeId(String.valueOf(attendance.getEmployeeId()));
                if (Commonutils.isValidLatLng(attendance.getPickUpLatitude(), attendance.getPickUpLongitude())) {
                    employeeDtlsPojo.setPickupLatitude(String.valueOf(attendance.getPickUpLatitude()));
                    employeeDtlsPojo.setPickupLongitude(String.valueOf(attendance.getPickUpLongitude()));
                } else {
                    employeeDtlsPojo.setPickupLatitude(String.valueOf(attendance.getLatitude()));
                    employeeDtlsPojo.setPickupLongitude(String.valueOf(attendance.getLongitude()));
                }
                employeeDtlsPojo.setWaitingTimeInSecs(String.valueOf(attendance.getWaitingTimeInMillis()));
                employeeDtlsPojo.setPickupTime(String.valueOf(attendance.getPickupTimeInMills()));
                employeeDtlsPojo.setDropTime(String.valueOf(attendance.getDropTimeInMillis()));
                employeeDtlsPojo.setDropLatitude(String.valueOf(attendance.getDropLatitude()));
                employeeDtlsPojo.setDropLongitude(String.valueOf(attendance.getDropLongitude()));
                tripSheetPojoList.add(employeeDtlsPojo);
            }
        }
        return tripSheetPojoList;
    }

    /**
     * Falls back to the current trip id when the given one fails StringUtils.isValidString, then
     * sums the stored location path for that trip.
     */
    public float findTotalTripDistance(String tripId){
        logMessage("Fetching data for trip::"+tripId);
        tripId=(!StringUtils.isValidString(tripId))?PreferenceHelper.getInstance().getCurrentTripId():tripId;
        ArrayList<CustomLocation> tripLocationPath = LocationDBHelper.getLocationDBHelper().getTripLocationPath(tripId);
        return getDistanceFromLocationList(tripLocationPath);
    }

    //to find distance travelled
    public synchronized float getDistanceFromLocationList(ArrayList<CustomLocation> locationList){
        float totalDistance=0;
        if(locationList!=null) {
            logMessage("Saved locations ::" + locationList.size());
            Location pointA = new Location("point a");
            Location pointB = new Location("point b");

            CustomLocation tempLocation = null;
            for (CustomLocation customLocation : locationList) {
                // tempLocation is set only on the first point, so this branch just seeds pointA
                // and later iterations skip it.
                if (tempLocation == null) {
                    pointA.setLatitude(customLocation.getLatitude());
                    pointA.setLongitude(customLocation.getLongitude());
                    tempLocation = customLocation;
                    continue;
                }
                pointB.setLatitude(customLocation.getLatitude());
                pointB.setLongitude(customLocation.getLongitude());
                // Location.distanceTo returns metres, so the total is in metres.
                totalDistance = totalDistance + pointA.distanceTo(pointB);

                // The current point becomes the start of the next segment.
                pointA.setLatitude(customLocation.getLatitude());
                pointA.setLongitude(customLocation.getLongitude());
            }
            logMessage("Total distance :: "+totalDistance);
        }
        return getFormattedFloat(totalDistance);
    }

    /**
     * new BigDecimal(float) keeps the float's exact binary value before rounding half-up to two
     * places. 1.125f is exact and becomes 1.13, while 1.124f becomes 1.12. The result is converted
     * back to float, so it is the nearest float to that decimal.
     */
    public float getFormattedFloat(float distance){
        BigDecimal bigDecimal = new BigDecimal(distance);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        distance = bigDecimal.floatValue();
        return distance;
    }
    @Override
    public void onTaskCompleted(final String response, final int serviceCode, final Object contextObject) {
        Log.e("valley_status1","Response -> " + response + " service_code : " + serviceCode + " contextObject : " + contextObject);
        switch(serviceCode) {
            case Const.ServiceCode.ENDRIDE:
                processEndRide(response, contextObject);

                break;
            case Const.ServiceCode.TRIP_ACKNOWLEDGEMENT:
                showAcknowledge(response);
                break;
            case Const.ServiceCode.HOLDTRIP:
                processHoldResponse(response, contextObject);
                break;
        }
    }

    /**
     * Expects the DataSyncStatus built in callServerForEnd. An empty or invalid response, a
     * Success that is not true, or bad JSON only hides the progress indicator.
     */
    private void processHoldResponse(String response, Object contextObject) {
        String tripId=((DataSyncStatus)contextObject).getTripId();
        try {
            if (!StringUtils.isValidString(response)) {
                InvoiceListenerManager.getInstance().hideProgress(tripId);
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            // On success the ride data status is updated and onEndOperations runs with isAutomatic
            // true. That sends onEndRide straight to end(true, ...): the invoice screen when an
            // invoice response is stored, the duties screen otherwise.
            if(jsonObject.optBoolean("Success")){
                RideDetailsDBHelper.getRideDetailsDBHelper().updatedRideDataStatus(String.valueOf(tripId));
                InvoiceListenerManager.getInstance().hideProgress(tripId);
                onEndOperations(tripId,true);
            }else {
                InvoiceListenerManager.getInstance().hideProgress(tripId);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            InvoiceListenerManager.getInstance().hideProgress(tripId);
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error,Object contextObject) {
        if(servicecode== Const.ServiceCode.ENDRIDE){
            processFailedEndRide(error,contextObject);
        }else if(servicecode== Const.ServiceCode.HOLDTRIP){
            ShowVolleyError.getInstance().showErrorToast(error);
            String tripIdString=null;
            if(contextObject instanceof DataSyncStatus) {
                tripIdString =((DataSyncStatus) contextObject).getTripId();
            }
            InvoiceListenerManager.getInstance().hideProgress(tripIdString);
        }
    }

    /**
     * Runs after the trip was already cleared locally, so the failed end is left to data sync.
     * With a live activity it shows a dialog, and dismissing it re-shows progress, syncs and runs
     * onEndOperations. Without one it reports the failure, syncs and runs onEndOperations at once.
     * The final startSync after the try block runs on every path.
     */
    public void processFailedEndRide(VolleyError error, Object contextObject) {
        try {
            // An AtomicReference lets the dismiss lambda below change the trip id, since captured
            // locals must be effectively final.
            AtomicReference<String> tripId = new AtomicReference<>("");
            // Stays true when no activity is held; the dialog branch still requires a non-null
            // activity.
            boolean canOpenDialog=true;
            if(this.activity!=null){
                canOpenDialog = !activity.isDestroyed();
            }

            if(contextObject instanceof Pair) {
                tripId.set((String) ((Pair) contextObject).first);
                InvoiceListenerManager.getInstance().hideEndedTripProgress(tripId.get());
            }
            if (canOpenDialog&&activity!=null) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,contextObject+" "+AppController.getContext().getString(R.string.not_able_to_connect_server));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The title chosen depends on whether VolleyUtil.getErrorType returns 1.
                builder.setTitle(VolleyUtil.getErrorType(error)==1?
                        activity.getString(R.string.not_able_to_connect_server)
                        :""+activity.getString(R.string.connectivity_issue));
                builder.setMessage(activity.getString(R.string.data_will_be_saved_and_synced));
                builder.setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                // The listener fires however the dialog closes, whether through OK or another
                // dismissal, so cleanup never depends on the button.
                builder.setOnDismissListener(dialog -> {
                    InvoiceListenerManager.getInstance().showProgress(tripId.get());
                    IsAutomatic=false;
                    // Reset to "-1" and then replaced from the Pair when the context carries one.
                    tripId.set("-1");
                    if(contextObject instanceof Pair) {
                        Pair<String,Boolean> pairData= (Pair<String, Boolean>) contextObject;
                        tripId.set(pairData.first);
                        IsAutomatic=pairData.second;
                    }
                    DataSyncManager.getDataSyncManager().startSync(tripId.get(),null);
                    onEndOperations(tripId.get(), true);
                });
                builder.show();
            }else{
                //activity is unavailable
                InvoiceListenerManager.getInstance().failedToSyncTrip(tripId.get());
                DataSyncManager.getDataSyncManager().startSync(tripId.get(),null);
                onEndOperations(tripId.get(), true);
            }
        }catch(Exception e){
            // If building the dialog or cleanup throws, the driver still gets a toast saying data
            // will be saved and synced.
            e.toString();
            Commonutils.showToast(AppController.getContext(), AppController.getContext().getString(R.string.data_will_be_saved_and_synced));
        }
        // "-1" is the trip id sent to sync when the context is not the Pair from callServerForEnd.
        String paramString="-1";

        if(contextObject instanceof Pair) {
            Pair<String,Boolean> pairData= (Pair<String, Boolean>) contextObject;
            paramString=pairData.first;
            IsAutomatic=pairData.second;
        }
        DataSyncManager.getDataSyncManager().startSync(paramString,null);
    }

    /**
     * True only when the JSON has Success set true and, for an end-trip check, a Message equal to
     * "Ended SuccessFully" ignoring case. A missing Message gives false. Null or unparseable input
     * gives false.
     */
    private boolean isSuccess(String response, boolean forEndTrip){
        boolean success = false;
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                    if(forEndTrip){
                        if(jsonObject.has("Message")){
                            String message = jsonObject.getString("Message");
                            success = message.equalsIgnoreCase("Ended SuccessFully");
                        }
                    }else {
                        success = true;
                    }
                }
            } catch (JSONException ex) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),ex);
            }
        }
        return success;
    }

    /**
     * On a confirmed end it clears the medical flags and sends any pending acknowledgement with
     * flag 2. It then deletes ride data and triggers a service stop for the res_Obj id. The sync
     * id comes from the Pair's trip id when present. For example, a Pair holding "57" syncs "57";
     * without a Pair it syncs res_Obj, or 0 if the end was not confirmed.
     */
    public void processEndRide(String response, Object contextObject) {
        int id=0;
        if(Commonutils.isJSONValid(response)&&isSuccess(response,true)) {
            PreferenceHelper.getInstance().clearEmployeeIsMedicalRoaster();
            PreferenceHelper.getInstance().clearEmployeeIsMedical();
            //check if we have an acknowledgement id
            if (PreferenceHelper.getInstance().getAcknowledId() != null) {
                //process the acknowledgement here
                processAcknowledgment(PreferenceHelper.getInstance().getAcknowledId(), 2);
            }

            // Success was already confirmed by isSuccess, so this returns the parsed object rather
            // than null.
            JSONObject jsonObject = getResponseObjectString(response);
            // optInt yields 0 when res_Obj is missing or not numeric.
            id = getResponseResObjInteger(jsonObject, "res_Obj");
            RideDetailsDBHelper.getRideDetailsDBHelper().deleteRideData(String.valueOf(id));
            ServiceLifeCycleManager.getServiceLifeCycleManager().triggerServiceStop(id);
        }

        if(contextObject instanceof Pair){
            id=Commonutils.parseInt((String)((Pair<?, ?>) contextObject).first);
        }
        DataSyncManager.getDataSyncManager().startSync(""+id,null);
    }

    /**
     * Shows the server Message as a toast when Success is true. A missing Success throws
     * JSONException, which is only logged.
     */
    public void showAcknowledge(String  response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.e("message",response);
            if (jsonObject.getBoolean("Success")) {
                Commonutils.showToast(AppController.getContext(),jsonObject.getString("Message"));

            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    /**
     * Returns the parsed object only when Success, read as a string, equals "true" ignoring case;
     * otherwise, or on a parse error, returns null.
     */
    private JSONObject getResponseObjectString(String getResponseObjectString) {
        try {
            JSONObject jsonObject = new JSONObject(getResponseObjectString);

            if (jsonObject.getString("Success").equalsIgnoreCase("true")) {
                return jsonObject;
            }
        } catch (JSONException ex) {
            ex.toString();
        }
        return null;
    }
    /**
     * The object must not be null; optInt returns 0 for a missing or non-numeric key.
     */
    public int getResponseResObjInteger(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key);
    }
    /**
     * optString returns an empty string when the key is missing.
     */
    public String getResponseResObj(JSONObject jsonObject, String key) {

        return jsonObject.optString(key);

    }

    /***
     * Function used to stop app intraction with user,stop location tracking till next trip start.
     */
    public void onEndOperations(String tripId, boolean isAutomatic) {
        // Cleanup proceeds only when preferences say no trip is running and the ride database does
        // not report this trip in running mode; otherwise it just logs that the ride has not
        // ended.
        if(!PreferenceHelper.getInstance().isTripRunning() &&
                !RideDetailsDBHelper.getRideDetailsDBHelper().isRideRunningMode(tripId)){
            logMessage( "performed end operation");
            logMessage("cleared trip info");
            clearRunningTripData();

            //set it as false for next manual trip
            PreferenceHelper.getInstance().putAutoExit(false);

            Commonutils.progressDialogHide(null);

            //delete stops
            StopDBHelper.getStopDBHelper().deleteStopsForTrip(tripId);

            //remove scheduler jobs
            JobSchedulerManager.getJobSchedulerManager().removeTripSchedulersJob();

            //clear all geofence info from preferences
            GeofenceController.getInstance().clearPrefernceData();

            //clear geofence processor
            GeoFenceProcessor.getGeoFenceProcessor().releaseReferences();

            //unRegister listeners
            InvoiceListenerManager.getInstance().unRegisterShowInvoiceListener();

            //remove location setting job
            JobSchedulerManager.getJobSchedulerManager().removeLocationSettingJob();

            // The last known coordinates are reset to zero for the next trip.
            AppController.getInstance().setLastLat(0d);
            AppController.getInstance().setLastLng(0d);
            //remove halt notification job
            HaltManager.getHaltManager().stopHaltAlertJob();
            // Clears the location-reached notification through a manager built on the app context
            // instance.
            new PushNotificationManager(AppController.getContextInstance()).removeLocationReachedNotification();
            //send end ride status on mqtt
            publishEndRideStatusOnMqtt();
            //disconnect mqtt
            AppController.getInstance().disconnectMqtt();
            //clear alerts  data
            AlertsProcessor.getInstance().clearTripAlertInformation();
            //Clear attendance notification
            PushNotificationManager.getPushNotificationManager().clearAttendanceNotification();

            // Location updates are stopped again here, and a full data sync starts before
            // navigation.
            LocationUpdateManager.getInstance().callonStopLocationUpdates();
            //start datasync here
            DataSyncManager.getDataSyncManager().startSync();
            onEndRide(isAutomatic);
        }else{
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("",TAG+"Ride is not yet ended "+tripId);
        }
    }

    /**
     * Resets preference and in-memory trip state: distance to 0, trip not running, ids, route and
     * plan cleared, and trip listeners detached. Called when ending starts and again from
     * onEndOperations.
     */
    private void clearRunningTripData() {
        PreferenceHelper.getInstance().putTotalTripDistanceTravelled(0f);
        PreferenceHelper.getInstance().setTripRunning(false);
        PreferenceHelper.getInstance().putCurrentTripId(null);
        PreferenceHelper.getInstance().putCurrentRouteId(null);
        PreferenceHelper.getInstance().putPlanId(null);
        PreferenceHelper.getInstance().clearTripEndTime();
        PreferenceHelper.getInstance().setCurrentState(null);
        PreferenceHelper.getInstance().saveCurrentRoute(null);
        PreferenceHelper.getInstance().clearEmployeeIsMedicalRoaster();
        TripInfoPreferences.getInstance().clearTripInfoPrefences();

        //clear trip parameter for next ride
        AppController.getInstance().setLocationOverspeedListener(null);
        PushNotificationManager.getPushNotificationManager().clearTripNotifications();
        AppController.getInstance().setGeoFenceTransitionListener(null);
        // Clears the stored queue of geofence triggers left from the ended trip.
        PreferenceHelper.getInstance().setGeoFenceTriggerQueue(null);

        PreferenceHelper.getInstance().setMOckRunning(false);

        PreferenceHelper.getInstance().removeStopCount();

        //Refresh Escort attendance lock
        PreferenceHelper.getInstance().setEscortAtttendanceTaken(false);
        PreferenceHelper.getInstance().setIsEscortRequired(false);


        LocationDataPreferences.getLocationDataPreferences().clearData();
        // Only reached stops already synced are deleted; unsynced ones remain for a later sync.
        ReachedStopDatabase.getReachedStopDatabase().deleteAlreadySyncedReachedStops();
    }


    /**
     * A manual end of a non-spot-rental trip navigates only when an activity is held and not
     * finishing, using end(false). Automatic or spot-rental ends always call end, even with a null
     * activity. Exceptions are written to the log file.
     */
    public void onEndRide(boolean isAutomatic){
        try{
            if(!pref.isTripSpotRental() && !isAutomatic) {
                boolean isActive=true;
                if(activity!=null){
                    isActive=!activity.isFinishing();
                }

                if(isActive && (activity!=null)) {
                    end(false, activity);
                }
                return;
            }
            end(isAutomatic, activity);
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG,e);
        }
    }

    /**
     * Posted to the main looper, so it can be called from network or background threads. NEW_TASK
     * with CLEAR_TASK replaces the whole task, leaving no trip screen to return to. A logged-out
     * driver goes to login. An automatic or spot-rental end goes to the invoice screen when an
     * invoice response is stored, else duties. A manual end goes to the sync stepper.
     */
    public void end(boolean isAutomatic,FragmentActivity activity){
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent;
            PreferenceHelper.getInstance().setCurrentState(null);
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            if (pref.isDriverLoggedIn()) {
                if(isAutomatic||pref.isTripSpotRental()) {
                    if (Commonutils.isValidString(pref.getInvoiceResponse())) {
                        intent = new Intent(AppController.getContext(), InvoiceViewActivity.class);
                    } else {
                        intent = new Intent(AppController.getContext(), DutiesTodoActivity.class);
                    }
                }else {
                    intent = new Intent(AppController.getContext(), SyncStepperActivity.class);
                }
            } else {
                intent = new Intent(AppController.getContext(), DriverLogin.class);
            }

            intent.setFlags(flags);
            AppController.getContext().startActivity(intent);
            // The passed activity is finished after the new screen starts.
            if (activity != null) {
                activity.finish();
            }
        });
    }


    /**
     * Writes a message to the app's file log under the tag "EndTrip".
     */
    private void logMessage(String message){
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("EndTrip",message);
    }

    /**
     * Writes to the same file log under the same "EndTrip" tag as logMessage.
     */
    private void logerror(String message){
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("EndTrip",message);
    }
    public void publishEndRideStatusOnMqtt(){
        // Produces text like "runningStatus|endRide|" followed by the stored publish channel.
        String message = "runningStatus|" + "endRide" + "|" + PreferenceHelper.getInstance().getPublishChannel();
        AppController.getInstance().endedMqttRide(message);
    }
}
