/*
 * Fetches a driver's schedules, duties, duty details, trips awaiting approval and alert settings
 * from the server, and turns the replies into stored preferences or Route objects. Each request
 * method builds a parameter map whose "url" entry names the endpoint, then hands it to
 * HttpRequester with this shared instance as the callback. onTaskCompleted and onError then pick
 * the handler by service code. Listeners and the activity live in fields set by the request
 * methods, so each call replaces what an earlier call of the same kind registered. getRouteDate
 * works apart from the network: it takes a duty-details reply already fetched and picks a parser
 * by trip type.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.LocationLatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.Container.Stoppagges;
import com.bratador.DriverTraceSchoolBus.Container.Vehicle;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionUIManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.RunningTrip;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance serves every caller, so the listener fields below hold whichever callers
 * registered last. Every network reply for the service codes used here comes back through the two
 * callback methods.
 */
public class DriverSchedulesManager implements AsyncTaskCompleteListener {


    /**
     * Cached by getHelper on first use. The parsing code reads preferences through getHelper, or
     * directly through PreferenceHelper.getInstance().
     */
    private PreferenceHelper prefernceHelper;
    /**
     * Created lazily by getDriverSchedulesManager and kept for the life of the process.
     */
    private static DriverSchedulesManager driverSchedulesManager;
    /**
     * Each listener is set by its own request method and read when that service code completes or
     * fails. driverScheduleListener is also told false when the schedules or alert-configuration
     * requests fail, even though neither of those request methods sets it.
     */
    private ObjectResultListener driverScheduleListener,dutiesDetailsListener,tripAcceptanceListener;
    private DutiesAssingedHoldModel dutiesAssingedHoldModel;
    /**
     * Set only by the duties overload of getDriverSchedules. It is finished when a restarted
     * running trip reports true, and is guarded for null because the other request paths never set
     * it.
     */
    private FragmentActivity activity;

    private DriverSchedulesManager() {
    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static DriverSchedulesManager getDriverSchedulesManager() {
        if (driverSchedulesManager == null) {
            driverSchedulesManager = new DriverSchedulesManager();
        }
        return driverSchedulesManager;
    }

    /**
     * Maps 1 to TOOFFICE, 2 to FROMOFFICE and 3 to ADHOC. Any other value returns null, so
     * HOLDED_TRIP is never produced here.
     */
    public static jobType fromIntValue(int value) {
        switch (value) {
            case 1:
                return jobType.TOOFFICE;
            case 2:
                return jobType.FROMOFFICE;
            case 3:
                return jobType.ADHOC;
        }
        return null;
    }

    /**
     * Opens a progress dialog before sending. processTripDetails closes it in its finally block,
     * and onError closes it for this service code. The stored username is sent as the PhoneNumber
     * parameter, and directionData rides along as the request's extra object.
     */
    public void getDriverSchedules(DirectionData directionData) {
        SelectDirectionUIManager.getSelectDirectionUIManager().showProgress(AppController.getContext().getString(R.string.connecting), false);

        String deviceId = PreferenceHelper.getInstance().getUsername();

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "GetSchedulesForDriverV6");
        params.put("PhoneNumber", deviceId);

        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.GetSchedulesForDriver, this, directionData);
    }
    /**
     * Stores the listener and activity before sending, because processDutyTripDetails reads both
     * when the reply arrives. Unlike the other overload, this one opens no progress dialog.
     */
    public void getDriverSchedules(FragmentActivity activity, ObjectResultListener driverScheduleListener) {
       this.driverScheduleListener = driverScheduleListener;
       this.activity = activity;

        String deviceId = PreferenceHelper.getInstance().getDriverId();

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "DriverDuties");
        params.put("DriverId", deviceId);

        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.GET_DRIVER_DUTIES, this);
    }

    /**
     * The reply is cached in preferences by onTaskCompleted before this listener hears it.
     */
    public void getTripAcceptData( ObjectResultListener obj) {
        this.tripAcceptanceListener = obj;

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "AssignedDutyForDriverApproval");
        params.put("PhoneNumber", PreferenceHelper.getInstance().getPhoneNumber());
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL, this);
    }
    /**
     * The plan id and trip type come from the given duty. The raw reply goes back to the listener
     * unparsed, to be passed on to getRouteDate.
     */
    public void getDutiesDetails(DutiesAssingedHoldModel dutiesAssingedHoldModel,ObjectResultListener obj) {
        this.dutiesAssingedHoldModel = dutiesAssingedHoldModel;
        this.dutiesDetailsListener = obj;

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "DutyDetailsV2");
        params.put("PlanId", dutiesAssingedHoldModel.getPlanId());
        params.put("TripType",dutiesAssingedHoldModel.getTripType());
        params.put("DriverId",PreferenceHelper.getInstance().getDriverId());
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.GET_DUTIES_DETAILS, this);
    }


    /**
     * Does nothing unless a driver is logged in. The company id becomes a path segment, so the url
     * is "AlertConfigurations/" followed by the id, sent as a GET.
     */
    public void getAlertConfiguration(String compyId,DirectionData directionData) {

        if (!PreferenceHelper.getInstance().isDriverLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb= new StringBuilder();
        sb.append("AlertConfigurations");
        sb.append("/");
        sb.append(compyId);
        params.put("url", sb.toString());
        new HttpRequester(AppController.getContext(), Const.GET, params, Const.ServiceCode.GETALERTCONFIGURATIONS, this,directionData);
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode, Object obj) {
        switch (serviceCode) {
            case Const.ServiceCode.GetSchedulesForDriver:
                processTripDetails(response);
                break;
            case Const.ServiceCode.GET_DRIVER_DUTIES:
                processDutyTripDetails(response);
                break;

            case Const.ServiceCode.GETALERTCONFIGURATIONS:
                logMessage("response_driver"," to office"+response+" service code : "+ serviceCode);
                processGetAlertConfigurationResponse(response);
                break;
            case Const.ServiceCode.GET_DUTIES_DETAILS:
                // Hands over the unparsed string. On failure onError sends "" instead, so this
                // listener always gets a String.
                if(dutiesDetailsListener != null){
                    dutiesDetailsListener.sendObject(response);
                }
                break;
            case Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL:
                // Stored first, so the approval data is in preferences even when no listener is
                // registered.
                PreferenceHelper.getInstance().putAssignedTripForApproval(response);
                if(tripAcceptanceListener != null){
                    tripAcceptanceListener.sendObject(response);
                }
                break;
        }
    }

    private void logMessage(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object obj) {
        logMessage("response_error", " servicecode " + servicecode + " error " + error);
        switch (servicecode) {
            case Const.ServiceCode.GetSchedulesForDriver:
                ShowVolleyError.getInstance().showErrorToast(error);
                if(driverScheduleListener != null){
                    driverScheduleListener.sendObject(false);
                }
                hideProgress();
                break;
            case Const.ServiceCode.GET_DRIVER_DUTIES:
                ShowVolleyError.getInstance().showErrorToast(error);
                if(driverScheduleListener != null){
                    driverScheduleListener.sendObject(false);
                }
                break;
            case Const.ServiceCode.GETALERTCONFIGURATIONS:
                ShowVolleyError.getInstance().showErrorToast(error);
                if(driverScheduleListener != null){
                    driverScheduleListener.sendObject(false);
                }
                break;
            case Const.ServiceCode.GET_DUTIES_DETAILS:
                ShowVolleyError.getInstance().showErrorToast(error);
                if(dutiesDetailsListener != null){
                    dutiesDetailsListener.sendObject("");
                }
                break;
            case Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL:
                ShowVolleyError.getInstance().showErrorToast(error);
                if(tripAcceptanceListener != null){
                    tripAcceptanceListener.sendObject("");
                }
                break;

        }

    }

    /**
     * Returns the extra request object when it is a DirectionData, otherwise null.
     */
    DirectionData getDirectionData(Object obj) {
        if (obj instanceof DirectionData) return (DirectionData) obj;
        else return null;
    }


    void hideProgress() {
        SelectDirectionUIManager.getSelectDirectionUIManager().cancelProgress();
    }

    public enum jobType{TOOFFICE,FROMOFFICE,ADHOC,HOLDED_TRIP}

    /**
     * Fetches PreferenceHelper's instance once and then returns the cached reference.
     */
    public PreferenceHelper getHelper(){

        if(prefernceHelper ==null){
            prefernceHelper = PreferenceHelper.getInstance();
        }
        return prefernceHelper;
    }

    /**
     * Parses the duties reply with Gson. A parse failure is logged to file, the listener gets
     * false and the dialog closes, and nothing is saved. On success the listener always gets true,
     * whether or not any running trip was found.
     */
    public void processDutyTripDetails(String response) {
        Type type = new TypeToken<DutiesModel>(){}.getType();
        Gson gson = new Gson();
        DutiesModel duties;
        try {
            duties = gson.fromJson(response, type);
        } catch (JsonParseException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            if (driverScheduleListener != null) {
                driverScheduleListener.sendObject(false);
            }
            hideProgress();
            return;
        }

        // Saved before the null check, so a null parse result is saved as well.
        SessionManager.SaveData("driver_duties",duties);

        if(duties!=null && duties.getResObj() !=null) {
            if (Commonutils.isValidObject(duties.getResObj().getRunningTrips())) {
                // Only the last element is restarted. With three running trips, index 2 is passed
                // on.
                List<RunningTrip> runningTrips = duties.getResObj().getRunningTrips();
                // restart the latest running trip; close the screen once it has started
                RouteStartManager.getRouteStartManager(result -> {
                    if (result instanceof Boolean && ((Boolean) result)) {
                        if(activity!=null) {
                            activity.finish();
                        }
                    }
                }, activity).parseRestartResponseToTripId(runningTrips.get(runningTrips.size() - 1));
            }
        }
        // Route-time alarms are set up after every successful parse, including when res_Obj is
        // absent.
        DutiesAlarmManager.getDutiesAlarmManager().setUpRouteTimeAlarms();

        if (driverScheduleListener != null) {
            driverScheduleListener.sendObject(true);
        }

        hideProgress();
    }

    /**
     * Stores the schedule arrays and attendance settings from the reply into preferences. parsed
     * stays true unless an exception is caught, so a reply with Success false or no res_Obj stores
     * nothing yet still reports true.
     */
    private void processTripDetails(String response) {
        boolean parsed = true;
        try {
            if (response == null || response.length() <= 1) {
                return;
            }
            JSONObject jsonObjectParent = new JSONObject(response);

            if (jsonObjectParent.has("Success") && jsonObjectParent.getBoolean("Success")) {
                if (jsonObjectParent.has("res_Obj")) {
                    JSONObject jsonObject = jsonObjectParent.getJSONObject("res_Obj");
                    JSONArray upwardShuttlePlans, downwardShuttlePlans, upwardPlans, downwardPlans, roasterUpward, roasterDownward, adhocPlans, holdedPlans;

                    // All eight arrays are read before any of them is stored. If one key is
                    // missing, getJSONArray throws, the catch runs, and none of the arrays are
                    // stored.
                    upwardShuttlePlans = jsonObject.getJSONArray("upward_shuttle");
                    downwardShuttlePlans = jsonObject.getJSONArray("downward_shuttle");
                    upwardPlans = jsonObject.getJSONArray("upward");
                    downwardPlans = jsonObject.getJSONArray("downward");
                    roasterUpward = jsonObject.getJSONArray("roasterUpward");
                    roasterDownward = jsonObject.getJSONArray("roasterDownward");
                    adhocPlans = jsonObject.getJSONArray("adhocPlans");
                    holdedPlans =  jsonObject.getJSONArray("holdedPlans");

                    // Each array is kept as its JSON text, for readers of PreferenceHelper to
                    // parse later.
                    getHelper().putUpwardShuttleTrips(upwardShuttlePlans.toString());
                    getHelper().putDownwardShuttleTrips(downwardShuttlePlans.toString());
                    getHelper().putUpwardTrips(upwardPlans.toString());
                    getHelper().putDownwardTrips(downwardPlans.toString());
                    getHelper().putUpwardRoaster(roasterUpward.toString());
                    getHelper().putDownwardRoaster(roasterDownward.toString());
                    getHelper().putAdHocPlan(adhocPlans.toString());
                    getHelper().putHoldedPlan(holdedPlans.toString());
                    // optString yields "" when the key is absent, and yields the JSON text when
                    // the value is an array.
                    getHelper().putEscortAttendanceType(jsonObject.optString("EscortAttendanceType"));
                    String employeeAttendanceType = jsonObject.optString("EmployeeAttendanceType");
                     // A server value of "4" is stored as "3". Any other value, including "", is
                     // stored as it arrives.
                     if(employeeAttendanceType.equalsIgnoreCase("4")){
                         employeeAttendanceType = "3";
                     }
                    getHelper().putEmployeeAttendanceType(employeeAttendanceType);
                    // The same keys are read again as arrays. optJSONArray returns null unless the
                    // value really is an array, so these preferences are written only when the
                    // server sends arrays.
                    JSONArray employeeAttendanceType3 = jsonObject.optJSONArray("EmployeeAttendanceType");
                    JSONArray escortAttendanceType = jsonObject.optJSONArray("EscortAttendanceType");

                  if (employeeAttendanceType3 != null){
                      getHelper().putEmployeeAttendanceTypeJsonArray(employeeAttendanceType3.toString());
                  }
                    if (escortAttendanceType != null){
                        getHelper().putEscortAttendanceTypeJsonArray(escortAttendanceType.toString());
                    }
                    // Hands the whole res_Obj to RouteStartManager to restart the running trip. A
                    // true result closes the activity when one is set.
                    if (Commonutils.isValidJsonObjectKey(jsonObject,"RunningTrip")) {
                        RouteStartManager.getRouteStartManager(result -> {
                            if (result instanceof Boolean && ((Boolean) result)) {
                                if(activity!=null) {
                                    activity.finish();
                                }
                            }
                        }, activity).parseRestartResponseToTripId(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            parsed = false;
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        } finally {
            // This runs after every path through the try, including the early return for a short
            // response and any parse exception. The listener hears false only when an exception
            // was caught, and the progress dialog always closes.
            if (driverScheduleListener != null) {
                driverScheduleListener.sendObject(parsed);
            }
            hideProgress();
        }
    }

    /**
     * Walks the alert list and stores key, value, interval and enabled flag for the HoldTime,
     * BusDiversion and SpeedLimit entries, matched without regard to case. Other keys are skipped.
     * A null response is ignored. A missing Success or field throws JSONException, which stops the
     * loop, but entries already stored stay stored.
     */
    private void processGetAlertConfigurationResponse(String response) {
       if(response != null){
           try {
               JSONObject mainObject = new JSONObject(response);
               if(mainObject.getBoolean("Success")){
                   if(Commonutils.isValidJsonObjectKey(mainObject,"res_Obj")){
                       JSONArray jsonArray = mainObject.getJSONArray("res_Obj");
                       for(int pos =0; pos<jsonArray.length();pos++){
                           JSONObject jsonObject = jsonArray.getJSONObject(pos);
                           // The key is stored as the server spelled it, so "holdtime" is saved in
                           // that case rather than as "HoldTime".
                           if(jsonObject.getString("AlertKey").equalsIgnoreCase("HoldTime")){
                               getHelper().putAlertKeyForHoldTime(jsonObject.getString("AlertKey"));
                               getHelper().putAlertValueForHoldTime(jsonObject.getString("AlertValue"));
                               getHelper().putIntervalForHoldTime(jsonObject.getString("Interval"));
                               getHelper().putiSRequiredHoldTime(jsonObject.getBoolean("IsEnabled"));
                           }
                           if(jsonObject.getString("AlertKey").equalsIgnoreCase("BusDiversion")){
                               getHelper().putAlertKeyForBusDiversion(jsonObject.getString("AlertKey"));
                               getHelper().putAlertValueForBusDiversion(jsonObject.getString("AlertValue"));
                               getHelper().putIntervalForBusDiversion(jsonObject.getString("Interval"));
                               getHelper().putiSRequiredBusDiversion(jsonObject.getBoolean("IsEnabled"));
                           }
                           if(jsonObject.getString("AlertKey").equalsIgnoreCase("SpeedLimit")){
                               getHelper().putAlertKeyForSpeedLimit(jsonObject.getString("AlertKey"));
                               getHelper().putAlertValueForSpeedLimit(jsonObject.getString("AlertValue"));
                               getHelper().putIntervalForSpeedLimit(jsonObject.getString("Interval"));
                               getHelper().putiSRequiredSpeedLimit(jsonObject.getBoolean("IsEnabled"));
                           }
                       }
                   }
               }


           } catch (JSONException e) {
               AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
           }

       }
    }
    /**
     * Builds a Route from a duty-details reply. PlanDirection "1" means DOWNWARD and anything else
     * UPWARD. TripType "1" goes to schedules, "5" to shuttles, "2" to roster and "3" to ad hoc.
     * Any other trip type, or any exception (a null PlanDirection, a missing res_Obj, a missing
     * required key), is logged and null is returned.
     */
    public Route getRouteDate(DutiesAssingedHoldModel duty,String response) {
        Route route = null;
        try {
            Direction direction;
            if(duty.getPlanDirection().equals("1")){
                direction = Direction.DOWNWARD;
            }else {
                direction = Direction.UPWARD;
            }
            JSONObject mainObject = new JSONObject(response);
            JSONObject jsonObject = mainObject.getJSONObject("res_Obj");



            if(Objects.equals(duty.getTripType(), "1")){
                    route = parseSchedules(duty,jsonObject, direction);
                }

            else if(Objects.equals(duty.getTripType(), "5")){
                    route = parseShuttles(jsonObject, direction);
                }
            else if(Objects.equals(duty.getTripType(), "2")){
                    route  = parseRoaster(jsonObject, direction);
                }
            else if(Objects.equals(duty.getTripType(), "3")){
                    route = parseAdhoc(jsonObject, direction);
                }
            // The duty and its hold flag are attached only when a parser produced a route.
            if (route !=null){
                route.setDutiesAssignedHoldModel(duty);
                route.setHolded(duty.getIsOnHold());
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("TAG", e);
        }
        return route;
    }

    /**
     * Maps the whole res_Obj onto AdHocRequestPojo with Gson. An escort is attached only when the
     * top-level EscortId is non-empty, not "0", and EscortAlloted is present. Its numeric id then
     * comes from EscortAlloted's own id through tryAndParseInt.
     */
    private Route parseAdhoc( JSONObject jsonObject, Direction direction){
        Route route = new Route();
        Type type = new TypeToken<AdHocRequestPojo>() {
        }.getType();
        Gson gson = new Gson();
        AdHocRequestPojo roasters =  gson.fromJson(jsonObject.toString(),type);
        route.setAdHocRequestPojo(roasters);
        route.setDirection(direction);
        route.setTripType("3");

        if (StringUtils.isValidString(roasters.getEscortId()) && !roasters.getEscortId().equalsIgnoreCase("0") && roasters.getEscortAlloted()!=null) {
            Escort escort = new Escort();
            escort.setEscortId(Commonutils.tryAndParseInt(roasters.getEscortAlloted().getEscortId()));
            escort.setEscortCode(roasters.getEscortAlloted().getEscortCode());
            escort.setEscortName(roasters.getEscortAlloted().getEscortName());
            escort.setAttendancetype(""+roasters.getEscortAlloted().getAttendanceType());
            route.setEscort(escort);
        }

        return route;
    }

    /**
     * IsEscortNeeded, Polyline, VehicleChannel, VechileAlloted and Requests are required, and a
     * missing one throws to getRouteDate, which returns null. PlanId, RouteTag, the start
     * permissions, Shift and DeviceInfo are optional.
     */
    private Route parseRoaster(JSONObject jsonObject, Direction direction) throws Exception {
        Route route;
        Roaster roaster = new Roaster();
        Escort escort=null;
            roaster.setEscortNeeded(jsonObject.getBoolean("IsEscortNeeded"));
            JSONObject jsonEscort = jsonObject.optJSONObject("Escort");
            // Escort parsing runs against the plan object, so the result depends on whether that
            // object carries an "Id" key.
            escort = processForEscort(jsonObject,jsonEscort);
            // Parse Roster
            roaster.setPlanId(jsonObject.optInt("PlanId"));
            roaster.setPolyLine(jsonObject.getString("Polyline"));
            roaster.setVehicleChannel(jsonObject.getString("VehicleChannel"));
            if(Commonutils.isValidJsonObjectKey(jsonObject,"RouteTag")){
                roaster.setRouteTag(jsonObject.getString("RouteTag"));
            }

        if(Commonutils.isValidJsonObjectKey(jsonObject,"CanStartTrip")){
            roaster.setCanStartTrip(jsonObject.optBoolean("CanStartTrip",false));
        }

        if(Commonutils.isValidJsonObjectKey(jsonObject,"CanStartTripBy")){
            roaster.setCanStartTripBy(jsonObject.optString("CanStartTripBy"));
        }


            //parse Vehicle

        Vehicle vehicle = getRosterVehicle(jsonObject.getJSONObject("VechileAlloted"));
        roaster.setVehicle(vehicle);

           //parse Shift Time
        JSONObject jsonObject2 = jsonObject.optJSONObject("Shift");

        if(jsonObject2 !=null){
            String start_tIme = jsonObject2.optString("ShiftStartTime");
            String end_tIme = jsonObject2.optString("ShiftEndTime");
            // Both shift times must be valid before either is stored, so a lone start time is
            // dropped.
            if(Commonutils.isValidString(start_tIme) && Commonutils.isValidString(end_tIme)){
                roaster.setShiftStartTime(start_tIme);
                roaster.setShiftEndTime(end_tIme);
            }
        }

        //parse Request
        ArrayList<Request> requests = getRosterRequests(jsonObject.getJSONArray("Requests"),direction);
        // The source is always the first request's pickup. With no requests, source and
        // destination stay unset and no addresses are cached.
        if (!requests.isEmpty()) {
            double lat = requests.get(0).getPickupLat();
            double lng = requests.get(0).getPickupLng();
            String address = requests.get(0).getPickupAddress();
            roaster.setSourceLat(lat);
            roaster.setSourceLng(lng);
            roaster.setSourceAddress(address);
            if(Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(address)){
                TripInfoPreferences.getInstance().setAddress(lat+","+lng,address);
            }

            // A downward roster ends at the last request's drop point. With requests A, B and C,
            // the destination is C's drop. Any other direction uses the first request's drop.
            // Every valid point is cached under the key "lat,lng".
            if (Direction.DOWNWARD == direction) {
               lat = requests.get(requests.size()-1).getDropLat();
               lng = requests.get(requests.size()-1).getDropLng();
               address = requests.get(requests.size()-1).getDropAddress();
                roaster.setDestLat(lat);
                roaster.setDestLng(lng);
                roaster.setDestinationAddress(address);
                if(Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(address)){
                    TripInfoPreferences.getInstance().setAddress(lat+","+lng,address);
                }
            } else {
                lat = requests.get(0).getDropLat();
                lng = requests.get(0).getDropLng();
                address = requests.get(0).getDropAddress();
                roaster.setDestLat(lat);
                roaster.setDestLng(lng);
                roaster.setDestinationAddress(address);
                if(Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(address)){
                    TripInfoPreferences.getInstance().setAddress(lat+","+lng,address);
                }
            }
        }
        roaster.setRequests(requests);
        roaster.setTripStartTime(jsonObject.optString("AssignedTime"));

        if(jsonObject.has("DeviceInfo")){
            JSONObject jsonObjDevice = jsonObject.getJSONObject("DeviceInfo");
            boolean isConventional = jsonObjDevice.getBoolean("IsConventional");
            String channel = jsonObjDevice.getString("ConventionalChannel");
            roaster.setConventionalDevice(isConventional);
            roaster.setConventionalChannel(channel);
        }

            route = new Route();
            route.setRoaster(roaster);
            // The boolean overload marks the route as a roster, separate from storing the Roaster
            // object above.
            route.setRoaster(true);

        route.setDirection(direction);
        route.setTripType("2");
        route.setEscort(escort);

        return route;
    }

    /**
     * IsDelete, RegNo and Name are required. The id goes through optInt, so a missing or
     * non-numeric Id becomes "0".
     */
    private Vehicle getRosterVehicle(JSONObject jsonObject) throws JSONException {
        Vehicle vehicle = new Vehicle();
        vehicle.setCapacity(jsonObject.optInt("Capacity"));
        vehicle.setDeleted(jsonObject.getBoolean("IsDelete"));
        vehicle.setId(""+jsonObject.optInt("Id"));
        vehicle.setRegNumber(jsonObject.getString("RegNo"));
        vehicle.setName(jsonObject.getString("Name"));
        return vehicle;
    }
    /**
     * Builds requests in array order, without sorting by RequestOrder. Numeric ids, coordinates,
     * names, zone, order and IsFemale are required, so one bad entry throws for the whole list.
     * The office address is the pickup address on downward trips and the drop address otherwise,
     * or null if that key is absent.
     */
    private ArrayList<Request> getRosterRequests(JSONArray jsonArray,Direction direction) throws JSONException {
        ArrayList<Request> lastRes = new ArrayList<>();
        for(int pos = 0; pos < jsonArray.length(); pos++){
            JSONObject jsonObject = jsonArray.getJSONObject(pos);
            Request request = new Request();
            request.setRequestId(jsonObject.getInt("RequestId"));
            request.setDirection(direction);
            request.setDropLat(jsonObject.getDouble("DropLat"));
            request.setDropLng(jsonObject.getDouble("DropLong"));
            request.setPickupLat(jsonObject.getDouble("PickupLat"));
            request.setPickupLng(jsonObject.getDouble("PickupLong"));
            request.setEmployeeId(jsonObject.getInt("EmployeeId"));
            request.setEmployeeName(jsonObject.getString("EmployeeName"));
            request.setZoneName(jsonObject.getString("ZoneName"));
            request.setOrder(jsonObject.getInt("RequestOrder"));
            request.setFemale(jsonObject.getBoolean("IsFemale"));
            request.setETA(jsonObject.optString("ETA",null));
            request.setOfficeAddress(jsonObject.optString(direction == Direction.DOWNWARD ? "PickupAddress" : "DropAddress", null));
            if(jsonObject.has("PickupAddress")){
                String pickupAddress = jsonObject.getString("PickupAddress");
                request.setPickupAddress(pickupAddress);
            }
            if(jsonObject.has("DropAddress")){
                String dropAddress = jsonObject.getString("DropAddress");
                request.setDropAddress(dropAddress);
            }
            if(Commonutils.isValidJsonObjectKey(jsonObject,"IsNoCommunication")){
                request.setIsNoCommunication(jsonObject.optInt("IsNoCommunication"));
            }
            lastRes.add(request);
        }
        return lastRes;
    }
    /**
     * Same steps as parseSchedules. The route's trip type comes from the reply's TripType,
     * defaulting to "1", not from the duty's "5".
     */
    private Route parseShuttles(JSONObject jsonObject, Direction direction) throws Exception {

          JSONObject jsonObjectRoute = jsonObject.getJSONObject("Route");
          JSONObject jsonEscort = jsonObject.optJSONObject("Escort");
          String triType = jsonObject.optString("TripType", "1");
          String routeID = jsonObject.optString("Id");

          Schedule schedule = processForSchedule(jsonObject, jsonObjectRoute);
          schedule.setRouteId(routeID);
          if(jsonObject.has("DeviceInfo")){
              JSONObject jsonObjDevice = jsonObject.getJSONObject("DeviceInfo");
              boolean isConventional = jsonObjDevice.getBoolean("IsConventional");
              String channel = jsonObjDevice.getString("ConventionalChannel");
              schedule.setConventionalDevice(isConventional);
              schedule.setConventionalChannel(channel);
          }



          Escort escort = processForEscort(jsonObject, jsonEscort);

          Route route = new Route();
          route.setSchedule(schedule);
          route.setRoaster(false);

          route.setDirection(direction);
          route.setTripType(triType);

          route.setEscort(escort);

        return route;
    }
    /**
     * Reads Route, Escort, Id, TripType and DeviceInfo from res_Obj. The schedule takes the
     * reply's Id as its route id, and the route is marked as not a roster.
     */
    private Route parseSchedules(DutiesAssingedHoldModel assingedHoldModel,JSONObject jsonObject, Direction direction) throws JSONException {
        JSONObject jsonObjectRoute = jsonObject.getJSONObject("Route");
        JSONObject jsonEscort = jsonObject.optJSONObject("Escort");
        String triType = jsonObject.optString("TripType", "1");
        String routeID = jsonObject.optString("Id");

        Schedule schedule = processForSchedule(jsonObject, jsonObjectRoute);
        schedule.setRouteId(routeID);
        // DeviceInfo is optional, but when present both IsConventional and ConventionalChannel are
        // required.
        if(jsonObject.has("DeviceInfo")){
            JSONObject jsonObjDevice = jsonObject.getJSONObject("DeviceInfo");
            boolean isConventional = jsonObjDevice.getBoolean("IsConventional");
            String channel = jsonObjDevice.getString("ConventionalChannel");
            schedule.setConventionalDevice(isConventional);
            schedule.setConventionalChannel(channel);
        }

        Escort escort = processForEscort(jsonObject, jsonEscort);
        Route route = new Route();
        route.setSchedule(schedule);
        route.setRoaster(false);

        route.setDirection(direction);
        route.setTripType(triType);

        route.setEscort(escort);



        return route;
    }

    /**
     * Returns null when the escort object is null or the parent has neither key. When the parent
     * has "Id", that id becomes the schedule id. Otherwise the parent's "Escort" object is read
     * again, and its EscortId fills both the schedule id and the escort id.
     */
    private Escort processForEscort(JSONObject jsonObjectParent, JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            if (jsonObjectParent.has("Id")) {
                Escort escort = new Escort();
                escort.setScheduleId(jsonObjectParent.optInt("Id"));
                escort.setEscortId(jsonObject.optInt("EscortId"));
                escort.setEscortName(jsonObject.optString("EscortName"));
                escort.setEscortCode(jsonObject.optString("EscortCode"));
                escort.setAttendancetype(jsonObject.optString("AttendanceType"));
                escort.setTripId(null);
              return  escort;
            } else if (jsonObjectParent.has("Escort")) {
                JSONObject jsonObject1 = jsonObjectParent.getJSONObject("Escort");
                if (jsonObject1 == null) {
                    return null;
                }
                Escort escort = new Escort();
                escort.setScheduleId(jsonObject1.optInt("EscortId"));

                escort.setEscortId(jsonObject1.optInt("EscortId"));
                escort.setEscortName(jsonObject1.optString("EscortName"));
                escort.setEscortCode(jsonObject1.optString("EscortCode"));
                escort.setAttendancetype(jsonObject1.optString("AttendanceType"));
                escort.setTripId(null);
                return escort;

            }
        }
        return null;
    }

    /**
     * When the route has no "Name", an empty Schedule comes back with no coordinates, stops or
     * vehicle set. Otherwise the direction is always set to DOWNWARD here. As side effects, the
     * source becomes the search-near point, the destination strings and the vehicle id are written
     * to preferences, and every valid stop is cached.
     */
    private Schedule processForSchedule(JSONObject jsonObjectParent, JSONObject jsonObjectRoute) throws JSONException {
        Schedule schedule = new Schedule();
        if (jsonObjectRoute.has("Name")) {

            schedule.setRouteName(jsonObjectRoute.getString("Name"));
            if (jsonObjectParent.has("StartTime")) {
                schedule.setRouteTime(jsonObjectParent.getString("StartTime"));
            }
            if (jsonObjectParent.has("VehicleChannel")) {
                schedule.setVehicleChannel(jsonObjectParent.getString("VehicleChannel"));
            }

            schedule.setDirection(Direction.DOWNWARD);

            //Source
            double sourcelat = Double.parseDouble(jsonObjectRoute.getJSONObject("Source").getString("Latitude"));
            double sourceLong = Double.parseDouble(jsonObjectRoute.getJSONObject("Source").getString("Longitude"));
            schedule.setSOURCELAT(sourcelat);
            schedule.setSOURCELONG(sourceLong);
            PreferenceHelper.getInstance().setSearchNearLat(sourcelat);
            PreferenceHelper.getInstance().setSearchNearLng(sourceLong);

            //Dest
            double destLat = Double.parseDouble(jsonObjectRoute.getJSONObject("Destination").getString("Latitude"));
            double destLong = Double.parseDouble(jsonObjectRoute.getJSONObject("Destination").getString("Longitude"));

            schedule.setDESTLAT(destLat);
            schedule.setDESTLONG(destLong);

            PreferenceHelper.getInstance().putDestLat(jsonObjectRoute.getJSONObject("Destination").getString("Latitude"));
            PreferenceHelper.getInstance().putDestLng(jsonObjectRoute.getJSONObject("Destination").getString("Longitude"));
            schedule.setStoppagges(processForStoppage(jsonObjectRoute));

            ArrayList<LocationLatLng> coordinates = processForRoutePath(jsonObjectRoute);
            schedule.setPathCoordinates(coordinates);

            Vehicle vehicle = getScheduleVehilce(jsonObjectParent);
            schedule.setVehicle(vehicle);

        }
        return schedule;
    }

    /**
     * Keeps points in array order. A missing coordinate becomes NaN through optDouble instead of
     * throwing.
     */
    private ArrayList<LocationLatLng> processForRoutePath(JSONObject jsonObjectRoute) throws JSONException {
        ArrayList<LocationLatLng> pathCoord = new ArrayList<>();
        JSONArray jsonArray = jsonObjectRoute.getJSONArray("PathCoordinates");
        for (int pos = 0; pos < jsonArray.length(); pos++) {
            JSONObject jsonObject = jsonArray.getJSONObject(pos);
            pathCoord.add(new LocationLatLng(jsonObject.optDouble("Latitude"), jsonObject.optDouble("Longitude")));
        }
        return pathCoord;
    }

    /**
     * The vehicle id is kept twice: the Vehicle gets the optInt form, while preferences get the
     * raw string, which getString requires to be present.
     */
    private Vehicle getScheduleVehilce(JSONObject jsonObjectParent) throws JSONException {
        JSONObject jsonObject = jsonObjectParent.getJSONObject("Vehicle");
        Vehicle vehicle = new Vehicle();
        vehicle.setCapacity(jsonObject.optInt("Capacity"));
        vehicle.setDeleted(jsonObject.getBoolean("IsDelete"));
        vehicle.setId(""+jsonObject.optInt("Id"));
        PreferenceHelper.getInstance().setVehicleId(jsonObject.getString("Id"));
        vehicle.setRegNumber(jsonObject.getString("RegNo"));
        vehicle.setName(jsonObject.getString("Name"));
        return vehicle;
    }

    /**
     * Builds the ordered stop list with the source first, then each stop in array order, then the
     * destination, so two stoppages give four entries. Source and destination get fixed names, and
     * each stop name gets a "Stop Name:" prefix. Every point with a valid position and address is
     * cached under "lat,lng".
     */
    private ArrayList<Stoppagges> processForStoppage(JSONObject jsonObjectRoute) throws JSONException {
        JSONObject jsonObjectSource = jsonObjectRoute.getJSONObject("Source");
        JSONObject jsonObjectDest = jsonObjectRoute.getJSONObject("Destination");
        JSONArray jsonArrayStops = jsonObjectRoute.getJSONArray("Stoppages");

        ArrayList<Stoppagges> slist = new ArrayList<>();
        Stoppagges stopSource = new Stoppagges();
        stopSource.setId(jsonObjectSource.optString("Id"));
        stopSource.setName("Source address");
        String addressStr = jsonObjectSource.optString("Address");
        double lat= jsonObjectSource.optDouble("Latitude");
        double lng= jsonObjectSource.optDouble("Longitude");
        stopSource.setAddress(addressStr);
        stopSource.setLattitude(lat);
        stopSource.setLongitude(lng);

        slist.add(stopSource);
        if(Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(addressStr)){
            TripInfoPreferences.getInstance().setAddress(lat+","+lng,addressStr);}


        for (int pos = 0; pos < jsonArrayStops.length(); pos++) {
            JSONObject jsonObject = jsonArrayStops.getJSONObject(pos);

            Stoppagges stoppagges = new Stoppagges();
            stoppagges.setId(jsonObject.optString("Id"));
            stoppagges.setName("Stop Name:" + jsonObject.getString("Name"));
            addressStr = jsonObject.optString("Address");
            stoppagges.setAddress(addressStr);
            lat = jsonObject.optDouble("Latitude");
            lng = jsonObject.optDouble("Longitude");
            stoppagges.setLattitude(lat);
            stoppagges.setLongitude(lng);
            slist.add(stoppagges);
            if(Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(addressStr))
            {
                TripInfoPreferences.getInstance().setAddress(lat+","+lng,addressStr);
            }
        }

        Stoppagges stopDest = new Stoppagges();
        stopDest.setId(jsonObjectDest.optString("Id"));
        stopDest.setName("Destination address");
        addressStr = jsonObjectDest.optString("Address");
        lat = jsonObjectDest.optDouble("Latitude");
        lng = jsonObjectDest.optDouble("Longitude");
        stopDest.setAddress(addressStr);
        stopDest.setLattitude(lat);
        stopDest.setLongitude(lng);
        slist.add(stopDest);
        if (Commonutils.isValidLatLng(lat,lng) && Commonutils.isValidString(addressStr))
        {
        TripInfoPreferences.getInstance().setAddress(lat+","+lng,addressStr);
        }
        return slist;
    }



}
