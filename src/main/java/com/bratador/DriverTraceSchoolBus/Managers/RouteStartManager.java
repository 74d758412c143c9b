package com.bratador.DriverTraceSchoolBus.Managers;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Model.TripAndAlertConfigModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.RunningTrip;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts, resumes, restarts and restores the running trip, and answers which kind of trip runs.
 *
 * <p>A start posts TripStart (code 2: PlanId, TripType, PlanDirection, DriverId, DeviceId, IMEI,
 * StartedOn, Latitude, Longitude); a held trip is resumed with ResumeTrip (code 34: TripId,
 * ResumedOn, Latitude, Longitude). Both answer Success, Message and the trip id in res_Obj (a
 * number, or an object with TripId). The trip is then stored as the local running ride (its Route
 * as Gson JSON in RideDetails) and in the preferences, and the running-trip screen opens. That
 * screen then calls checkForUpdatedEmpAndTripConfig, which loads TripConfigV6 (code 41) and the
 * trip's employees and stops (GetEmployeesByTripV2/{tripId}, code 67; ad hoc trips carry theirs in
 * the route).</p>
 *
 * <p>A trip the server reports as running (RunningTrip of the duty lists) but that is not running
 * here is restarted from its duty details without a new TripStart. The trip-end reasons
 * (ScheduleTripEarlyDelayReason, code 70), the SOS reasons (GetAllSOSReasonType, code 72) and the
 * SOS itself (SOSTriggeredByDriverV3, code 35) are requested here for the bottom sheets.</p>
 *
 * <p>Each getRouteStartManager(listener, activity) call gives its own instance, so the answers of
 * a request go to the listener of the screen that made it.</p>
 */
public class RouteStartManager implements AsyncTaskCompleteListener {

    private static final String TAG = "RouteStartManager";
    private static RouteStartManager routeStartManager;

    private FragmentActivity activity;
    private ObjectResultListener objectResultListener;
    private RouteStartListener routeStartListener;

    public RouteStartManager() {
    }

    private RouteStartManager(FragmentActivity activity, ObjectResultListener objectResultListener, RouteStartListener routeStartListener) {
        this.activity = activity;
        this.objectResultListener = objectResultListener;
        this.routeStartListener = routeStartListener;
    }

    /**
     * A shared instance without listener, for lookups of the running trip.
     */
    public static synchronized RouteStartManager getRouteStartManager() {
        if (routeStartManager == null) {
            routeStartManager = new RouteStartManager();
        }
        return routeStartManager;
    }

    public static RouteStartManager getRouteStartManager(ObjectResultListener listener, FragmentActivity activity) {
        return new RouteStartManager(activity, listener, null);
    }

    public static RouteStartManager getRouteStartManager(RouteStartListener listener, FragmentActivity activity) {
        return new RouteStartManager(activity, null, listener);
    }

    /**
     * Stops further answers reaching the listener, e.g. once its bottom sheet is destroyed.
     */
    public void unRegisterObjectResultListener() {
        objectResultListener = null;
    }

    // ------------------------------------------------------------------ trip type checks

    private static String getRunningTripType() {
        return PreferenceHelper.getInstance().getTripType();
    }

    /**
     * Trip type "3" (ad hoc, including spot rental).
     */
    public static boolean isRunningAdhocTrip() {
        return Const.TripTypeConstants.TRIP_TYPE_ADHOC.equals(getRunningTripType());
    }

    /**
     * Trip type "2" (shift roster).
     */
    public static boolean isShiftRoaster() {
        return Const.TripTypeConstants.TRIP_TYPE_ROASTER.equals(getRunningTripType());
    }

    /**
     * Trip type "1" (schedule).
     */
    public static boolean isSchedule() {
        return Const.TripTypeConstants.TRIP_TYPE_SCHEDULE.equals(getRunningTripType());
    }

    /**
     * Trip type "5" (shuttle).
     */
    public static boolean isShuttle() {
        return Const.TripTypeConstants.TRIP_TYPE_SHUTTLE.equals(getRunningTripType());
    }

    /**
     * Schedule or shuttle: the trips that ask for an end reason.
     */
    public static boolean isScheduleShuttle() {
        return isSchedule() || isShuttle();
    }

    // ------------------------------------------------------------------ route naming

    /**
     * Schedules use their route name, rosters "Plan-" and the plan id (plan 42 gives "Plan-42"),
     * ad hoc trips their plan name. Null when the route has none of these.
     */
    public static String getRouteName(Route route) {
        if (route == null) {
            return null;
        }
        if (route.getSchedule() != null) {
            return route.getSchedule().getRouteName();
        } else if (route.getRoaster() != null) {
            return "Plan-" + route.getRoaster().getPlanId();
        } else if (route.getAdHocRequestPojo() != null) {
            return route.getAdHocRequestPojo().getAdhocPlanName();
        }
        return null;
    }

    /**
     * Schedules use their route id, rosters their plan id, ad hoc trips their ad hoc plan id.
     */
    public static String getRoutePlanId(Route route) {
        if (route == null) {
            return null;
        }
        if (route.getSchedule() != null) {
            return route.getSchedule().getRouteId();
        } else if (route.getRoaster() != null) {
            return String.valueOf(route.getRoaster().getPlanId());
        } else if (route.getAdHocRequestPojo() != null) {
            return route.getAdHocRequestPojo().getAdhocPlanId();
        }
        return null;
    }

    // ------------------------------------------------------------------ start and resume

    public void startRide(Route route) {
        startRide(route, route != null ? route.getDutiesAssignedHoldModel() : null);
    }

    /**
     * Starts the route's trip, or resumes it when the duty is a held trip with a trip id. While
     * another trip runs, the running-trip screen opens instead.
     */
    public void startRide(Route route, DutiesAssingedHoldModel duty) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (pref.isTripRunning() && StringUtils.isValidString(pref.getCurrentTripId())) {
            hideProgress();
            navigationToRunningTripScreen();
            return;
        }
        String planId = duty != null && StringUtils.isValidString(duty.getPlanId()) ? duty.getPlanId() : getRoutePlanId(route);
        if (route == null || !StringUtils.isValidString(planId)) {
            hideProgress();
            showToast(getString(R.string.incorrect_data));
            return;
        }
        if (!Commonutils.isNetworkConnected()) {
            hideProgress();
            showToast(getString(R.string.please_check_your_internet));
            return;
        }
        String heldTripId = getHeldTripId(route, duty);
        boolean isResume = heldTripId != null;
        StartRequest startRequest = new StartRequest(route, planId, isResume);
        startRequest.tripType = getTripType(route, duty);
        LatLng location = getLastLocation();
        HashMap<String, String> params = new HashMap<>();
        if (isResume) {
            params.put("url", Const.ServiceType.RESUMETRIP);
            params.put("TripId", heldTripId);
            params.put("ResumedOn", TimeUtils.getCurrentSyncedTime());
        } else {
            params.put("url", Const.ServiceType.TRIPSTART);
            params.put("PlanId", planId);
            params.put("TripType", getTripType(route, duty));
            params.put("PlanDirection", getDirectionCode(route));
            params.put("DriverId", pref.getDriverId());
            params.put("DeviceId", "" + pref.getDeviceId());
            params.put("IMEI", Commonutils.getIMEI());
            params.put("StartedOn", TimeUtils.getCurrentSyncedTime());
        }
        params.put("Latitude", String.valueOf(location.latitude));
        params.put("Longitude", String.valueOf(location.longitude));
        showProgress(getString(isResume ? R.string.resume_trip : R.string.start_trip));
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, (isResume ? "Resuming" : "Starting") + " plan " + planId);
        new HttpRequester(AppController.getContext(), Const.POST, params,
                isResume ? Const.ServiceCode.RESUMETRIP : Const.ServiceCode.TRIPSTART, this, startRequest);
    }

    /**
     * The trip id of a held trip to resume: the duty's when it is on hold, or, for routes picked
     * from the held plans (no duty), the route's trip. Null for a new start.
     */
    private static String getHeldTripId(Route route, DutiesAssingedHoldModel duty) {
        if (duty != null) {
            return Boolean.TRUE.equals(duty.getIsOnHold()) && duty.getTripId() != null && duty.getTripId() > 0
                    ? String.valueOf(duty.getTripId()) : null;
        }
        if ((route.isHolded() || PreferenceHelper.getInstance().isTripHolded()) && route.getTrip() != null
                && Commonutils.tryAndParseInt(route.getTrip().getTripId()) > 0) {
            return route.getTrip().getTripId();
        }
        return null;
    }

    private static String getTripType(Route route, DutiesAssingedHoldModel duty) {
        if (StringUtils.isValidString(route.getTripType())) {
            return route.getTripType();
        }
        return duty != null ? duty.getTripType() : "";
    }

    /**
     * "1" from the office (DOWNWARD), "2" to the office (UPWARD).
     */
    private static String getDirectionCode(Route route) {
        return route.getDirection() == Direction.DOWNWARD ? Const.TripTypeConstants.FROM_OFFICE : Const.TripTypeConstants.TO_OFFICE;
    }

    private void onStartResponse(String response, StartRequest request) {
        String message = getString(R.string.something_went_wrong_try_again);
        try {
            JSONObject jsonObject = new JSONObject(response);
            message = Commonutils.isValidStringOrDef(jsonObject.optString("Message"), message);
            if (jsonObject.optBoolean("Success")) {
                String tripId = getTripIdFromResponse(jsonObject);
                if (Commonutils.tryAndParseInt(tripId) > 0) {
                    PreferenceHelper.getInstance().putTripType(request.tripType);
                    saveAndStartRunningTrip(request.route, tripId, request.planId, request.isResume);
                    hideProgress();
                    openRunningTripScreen();
                    notifyStarted();
                    return;
                }
                message = getString(R.string.trip_details_are_not_valid);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        hideProgress();
        showToast(message);
    }

    /**
     * The trip id is read from res_Obj, either as the value itself or as its TripId.
     */
    private static String getTripIdFromResponse(JSONObject jsonObject) {
        Object resObj = jsonObject.opt(Const.Constants.RES_OBJ);
        if (resObj instanceof JSONObject) {
            return ((JSONObject) resObj).optString("TripId");
        }
        if (resObj != null && resObj != JSONObject.NULL) {
            return String.valueOf(resObj);
        }
        return jsonObject.optString("TripId");
    }

    /**
     * Stores a newly started (or restarted) trip: the local running ride, then the trip state in
     * the preferences with fresh per-trip values, then the background tracking.
     */
    private void saveAndStartRunningTrip(Route route, String tripId, String planId, boolean isResumed) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        String routeJson = new Gson().toJson(route);
        boolean saved = RideDetailsDBHelper.getRideDetailsDBHelper().saveStartedRideDetails(tripId, planId, routeJson);
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Trip " + tripId + " started, saved locally: " + saved);

        // counters of the previous trip are reset before the new start time is stored
        AppController.getInstance().resetCounters();
        pref.putTotalTripDistanceTravelled(0f);
        pref.setTripStartTime(TimeUtils.getCurrentUTCTime());
        pref.setTripDate();
        pref.clearTripEndTime();
        pref.putHoldedTrip(isResumed);
        pref.putAutoExit(false);
        pref.setSosSent(false);
        pref.setCabReported(false);
        pref.putIsCabReportNeeded(false);
        pref.putIsBoardEmployeeNeeded(false);
        pref.putIsPlanChanged(false);
        pref.setEscortAtttendanceTaken(false);
        pref.setIsEscortRequired(route.getEscort() != null);
        // end and SOS reasons are fetched again for this trip
        pref.setTripEndReason(null);
        pref.setSOSReasonsJson(null);
        // the running-trip screen loads the trip config and employees first
        pref.setUpdatedTripConfigEmpService(false);
        addStartedPlanId(planId);

        applyRunningTripState(route, tripId, planId, routeJson);
        EventManager.getEventManager().onTripStart();
        startTripTracking();
    }

    /**
     * The state every reader of the running trip relies on. The running flag is set last.
     */
    private void applyRunningTripState(Route route, String tripId, String planId, String routeJson) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        pref.putCurrentTripId(tripId);
        pref.putCurrentRouteId(planId);
        pref.putPlanId(planId);
        if (StringUtils.isValidString(route.getTripType())) {
            pref.putTripType(route.getTripType());
        }
        pref.putCurrentBusType(getDirectionCode(route));
        // trips to the office pick employees up; the running-trip screen asks for the next stop by it
        pref.setIsPickup(Const.TripTypeConstants.TO_OFFICE.equals(getDirectionCode(route)));
        pref.setIsRosterBasedTrip(route.isRoaster() || route.getRoaster() != null);
        AdHocRequestPojo adHocRequestPojo = route.getAdHocRequestPojo();
        pref.putAdhocPlanType(adHocRequestPojo != null && adHocRequestPojo.getAdhocPlanType() != null ? adHocRequestPojo.getAdhocPlanType() : "0");
        pref.saveCurrentRoute(routeJson);
        pref.putRouteDetail(routeJson);
        applyVehicleChannel(route, routeJson);
        pref.setCurrentState(BusMapRoute.class.getName());
        pref.setTripRunning(true);
    }

    /**
     * The MQTT channel and conventional-device flags come from the schedule, the ad hoc plan, or
     * the roster as stored in the route JSON.
     */
    private static void applyVehicleChannel(Route route, String routeJson) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        String channel = null;
        boolean isConventional = false;
        String conventionalChannel = null;
        Schedule schedule = route.getSchedule();
        AdHocRequestPojo adHocRequestPojo = route.getAdHocRequestPojo();
        if (schedule != null) {
            channel = schedule.getVehicleChannel();
            isConventional = schedule.isConventionalDevice();
            conventionalChannel = schedule.getConventionalChannel();
        } else if (adHocRequestPojo != null) {
            channel = adHocRequestPojo.getVehicleChannel();
            if (adHocRequestPojo.getDeviceInfo() != null) {
                isConventional = adHocRequestPojo.getDeviceInfo().isIsConventional();
                conventionalChannel = adHocRequestPojo.getDeviceInfo().getConventionalChannel();
            }
        } else if (route.getRoaster() != null) {
            try {
                JsonObject roaster = new Gson().fromJson(routeJson, JsonObject.class).getAsJsonObject("roaster");
                channel = getJsonString(roaster, "vehicleChannel");
                JsonElement conventional = roaster.get("isConventionalDevice");
                isConventional = conventional != null && !conventional.isJsonNull() && conventional.getAsBoolean();
                conventionalChannel = getJsonString(roaster, "conventionalChannel");
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            }
        }
        pref.setPublishChannel(channel);
        pref.setIsConventionalDevice(isConventional);
        pref.setConventionalDeviceChannel(conventionalChannel);
    }

    private static String getJsonString(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        JsonElement element = jsonObject.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Keeps today's started plan ids as {"date": ..., "planIds": [...]}; a new day starts a new
     * list.
     */
    private static void addStartedPlanId(String planId) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        JSONArray planIds = new JSONArray();
        try {
            String stored = pref.getStartedPlanIds();
            if (Commonutils.isJSONValid(stored)) {
                JSONObject storedObject = new JSONObject(stored);
                Date storedDate = TimeUtils.parseDateFromTrip(storedObject.optString("date"));
                if (storedDate != null && TimeUtils.checkDateIsDateIsEqual(storedDate, new Date())) {
                    JSONArray storedIds = storedObject.optJSONArray("planIds");
                    if (storedIds != null) {
                        planIds = storedIds;
                    }
                }
            }
            for (int i = 0; i < planIds.length(); i++) {
                if (planIds.optString(i).equalsIgnoreCase(planId)) {
                    return;
                }
            }
            planIds.put(planId);
            JSONObject startedPlans = new JSONObject();
            startedPlans.put("date", TimeUtils.getCurrentSyncedTime());
            startedPlans.put("planIds", planIds);
            pref.setStartedPlanIds(startedPlans.toString());
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    /**
     * Location service (which sets up geofences, heartbeats and halts), keep-alive and
     * location-setting jobs, and the MQTT connection. Each of them checks that a trip runs.
     */
    private static void startTripTracking() {
        ServiceManger.getServiceManger().startLocationService();
        JobSchedulerManager.getJobSchedulerManager().addAppStatusJob();
        JobSchedulerManager.getJobSchedulerManager().StratLocationSettingCheck();
        AppController.getInstance().connectMqttIfRequired();
    }

    // ------------------------------------------------------------------ restore and restart

    /**
     * Rebuilds the running-trip preferences from the local running ride, e.g. when the running
     * flag is set but the trip id was lost. Without a running ride the running flag is cleared
     * and false returned.
     *
     * @param isRequiredToNavigate open the running-trip screen once restored
     */
    public boolean setUpRunningTrip(boolean isRequiredToNavigate) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        try {
            Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocally();
            if (ride != null && StringUtils.isValidString(ride.getTripId()) && Commonutils.isJSONValid(ride.getRideData())
                    && !RideDetailsDBHelper.getRideDetailsDBHelper().isRideDetailsPresent(ride.getTripId())) {
                Route route = new Gson().fromJson(ride.getRideData(), Route.class);
                if (route != null) {
                    applyRunningTripState(route, ride.getTripId(), getRoutePlanId(route), ride.getRideData());
                    if (pref.getTripStartTime() == 0) {
                        Date startDate = StringUtils.isValidString(ride.getRideStartTime()) ? TimeUtils.parseDateFromTrip(ride.getRideStartTime()) : null;
                        pref.setTripStartTime(startDate != null ? startDate.getTime() : TimeUtils.getCurrentUTCTime());
                    }
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Running trip restored " + ride.getTripId());
                    startTripTracking();
                    if (isRequiredToNavigate) {
                        openRunningTripScreen();
                        notifyStarted();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        pref.setTripRunning(false);
        pref.setCurrentState(null);
        return false;
    }

    /**
     * True when a trip runs here, so the duty lists must give way to it: the preferences say so
     * with a trip id, or a running ride stored locally could be restored.
     */
    public boolean validateLocalDb() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (pref.isTripRunning()) {
            return StringUtils.isValidString(pref.getCurrentTripId()) || setUpRunningTrip(false);
        }
        Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocally();
        if (ride != null && StringUtils.isValidString(ride.getTripId())) {
            return setUpRunningTrip(false);
        }
        return false;
    }

    /**
     * Opens the running-trip screen when a valid trip runs; the listener then hears true.
     */
    public void navigationToRunningTripScreen() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (pref.isTripRunning() && TripManager.getTripManager().isRunningTripValid()) {
            openRunningTripScreen();
            if (objectResultListener != null) {
                objectResultListener.sendObject(true);
            }
        }
    }

    /**
     * Takes a trip the server reports as running: a RunningTrip, or the schedule response's
     * res_Obj holding "RunningTrip" (an object or a list, the last entry counts). A trip already
     * running here, a held trip, a trip ended here but not yet synced, or a trip other than the
     * one running here is left alone. Otherwise the trip is restored from the local ride, or
     * rebuilt from its duty details, and the running-trip screen opens; the listener hears true.
     */
    public void parseRestartResponseToTripId(Object restartResponse) {
        RunningTrip runningTrip = null;
        try {
            if (restartResponse instanceof RunningTrip) {
                runningTrip = (RunningTrip) restartResponse;
            } else if (restartResponse instanceof JSONObject) {
                runningTrip = getRunningTrip((JSONObject) restartResponse);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        if (runningTrip == null || runningTrip.getTripId() == null || runningTrip.getTripId() <= 0
                || Boolean.TRUE.equals(runningTrip.getIsOnHold())) {
            return;
        }
        String tripId = String.valueOf(runningTrip.getTripId());
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (pref.isTripRunning() && StringUtils.isValidString(pref.getCurrentTripId())) {
            if (tripId.equalsIgnoreCase(pref.getCurrentTripId())) {
                navigationToRunningTripScreen();
            } else {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Server trip " + tripId + " ignored, trip " + pref.getCurrentTripId() + " runs here");
            }
            return;
        }
        if (RideDetailsDBHelper.getRideDetailsDBHelper().isRideDetailsPresent(tripId)) {
            // ended on this device, the end is still waiting to be synced
            return;
        }
        Ride localRide = RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocally();
        if (localRide != null && tripId.equalsIgnoreCase(localRide.getTripId())) {
            setUpRunningTrip(true);
            return;
        }
        restartFromDutyDetails(runningTrip, tripId);
    }

    private static RunningTrip getRunningTrip(JSONObject response) {
        Object running = response.opt("RunningTrip");
        if (running instanceof JSONArray) {
            JSONArray runningTrips = (JSONArray) running;
            running = runningTrips.length() > 0 ? runningTrips.opt(runningTrips.length() - 1) : null;
        }
        if (running instanceof JSONObject) {
            return new Gson().fromJson(running.toString(), RunningTrip.class);
        }
        return null;
    }

    private void restartFromDutyDetails(RunningTrip runningTrip, String tripId) {
        Gson gson = new Gson();
        // RunningTrip has the keys of DutiesAssingedHoldModel
        final DutiesAssingedHoldModel duty = gson.fromJson(gson.toJson(runningTrip), DutiesAssingedHoldModel.class);
        if (duty == null || !StringUtils.isValidString(duty.getPlanId()) || duty.getPlanDirection() == null) {
            return;
        }
        showProgress(getString(R.string.getting_ride_details));
        final DriverSchedulesManager driverSchedulesManager = DriverSchedulesManager.getDriverSchedulesManager();
        driverSchedulesManager.getDutiesDetails(duty, response -> {
            Route route = null;
            if (Commonutils.isValidObject(response) && Commonutils.isJSONValid(response.toString())) {
                route = driverSchedulesManager.getRouteDate(duty, response.toString());
            }
            hideProgress();
            if (route == null || PreferenceHelper.getInstance().isTripRunning()) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "Trip " + tripId + " not restarted");
                return;
            }
            PreferenceHelper.getInstance().putTripType(duty.getTripType());
            saveAndStartRunningTrip(route, tripId, duty.getPlanId(), false);
            openRunningTripScreen();
            notifyStarted();
        });
    }

    /**
     * The Route of the running trip: the current route (kept up to date during the trip), or else
     * the route stored with the trip's local ride. Null when neither holds a route.
     */
    public Route getRunningTripRoutByTripId() {
        try {
            String routeJson = PreferenceHelper.getInstance().getCurrentRoute();
            if (!Commonutils.isJSONValid(routeJson)) {
                Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getTripRunningLocallyByTripId();
                routeJson = ride != null ? ride.getRideData() : null;
            }
            if (Commonutils.isJSONValid(routeJson)) {
                return new Gson().fromJson(routeJson, Route.class);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return null;
    }

    // ------------------------------------------------------------------ trip config and employees

    /**
     * Loads the running trip's configuration, then its employees and stops. The listener gets
     * Pair(true, message) once both are stored (and the config counts as updated), or
     * Pair(false, message) when a step failed.
     */
    public void checkForUpdatedEmpAndTripConfig() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        String tripId = pref.getCurrentTripId();
        if (!pref.isTripRunning() || !StringUtils.isValidString(tripId)) {
            sendConfigResult(false, getString(R.string.trip_details_are_not_valid));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.TRIP_CONFIGV4);
        params.put("TripId", tripId);
        params.put("TripType", "" + pref.getTripType());
        params.put("PlanId", "" + pref.getPlanId());
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.TRIP_CONFIGV4, this, tripId);
    }

    private void onTripConfigResponse(String response, String tripId) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.optBoolean("Success")) {
                sendConfigResult(false, Commonutils.isValidStringOrDef(jsonObject.optString("Message"), getString(R.string.trip_details_are_not_valid)));
                return;
            }
            TripAndAlertConfigModel config = new Gson().fromJson(response, TripAndAlertConfigModel.class);
            saveTripConfig(response, config != null ? config.resObj : null);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            sendConfigResult(false, getString(R.string.trip_details_are_not_valid));
            return;
        }
        loadTripEmployees(tripId);
    }

    private void saveTripConfig(String response, TripAndAlertConfigModel.ResObj config) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        pref.putTripConfigs(response);
        // bill slips can be added on this trip when its configuration enables a bill type
        boolean billsEnabled = false;
        if (config != null && config.tripConfig != null) {
            for (TripAndAlertConfigModel.ResObj.TripConfig bill : config.tripConfig) billsEnabled |= bill.isEnabled;
        }
        pref.putTripBillEnabledStatus(billsEnabled);
        if (config == null) {
            return;
        }
        if (config.cabReportDistanceInMtr != null) {
            pref.putCabReportDistance(config.cabReportDistanceInMtr);
        }
        if (config.haltDurationInMin != null) {
            pref.putHaltConfigDuration(config.haltDurationInMin);
        }
        pref.putEndOnlyIfAttendanceMarked(config.endOnlyIfAttendanceMarked);
        pref.putAutoEndAfterDeBoard(config.autoEndAfterDeBoard);
        if (config.autoEndAfterDeBoardInMin != null) {
            pref.putAutoEndAfterDeBoardInMin(config.autoEndAfterDeBoardInMin);
        }
        if (config.alertConfigList != null) {
            for (TripAndAlertConfigModel.ResObj.AlertConfig alert : config.alertConfigList) {
                saveAlertConfig(alert);
            }
        }
        if (config.tripAttendanceConfiguration != null) {
            saveAttendanceConfig(config.tripAttendanceConfiguration);
        }
    }

    /**
     * HoldTime, BusDiversion and SpeedLimit as the company alert configuration stores them, plus
     * the employee wait-time alert; other keys are skipped.
     */
    private static void saveAlertConfig(TripAndAlertConfigModel.ResObj.AlertConfig alert) {
        if (alert == null || alert.alertKey == null) {
            return;
        }
        PreferenceHelper pref = PreferenceHelper.getInstance();
        if (alert.alertKey.equalsIgnoreCase("HoldTime")) {
            pref.putAlertKeyForHoldTime(alert.alertKey);
            pref.putAlertValueForHoldTime(alert.alertValue);
            pref.putIntervalForHoldTime(alert.interval);
            pref.putiSRequiredHoldTime(alert.isEnabled);
        } else if (alert.alertKey.equalsIgnoreCase("BusDiversion")) {
            pref.putAlertKeyForBusDiversion(alert.alertKey);
            pref.putAlertValueForBusDiversion(alert.alertValue);
            pref.putIntervalForBusDiversion(alert.interval);
            pref.putiSRequiredBusDiversion(alert.isEnabled);
        } else if (alert.alertKey.equalsIgnoreCase("SpeedLimit")) {
            pref.putAlertKeyForSpeedLimit(alert.alertKey);
            pref.putAlertValueForSpeedLimit(alert.alertValue);
            pref.putIntervalForSpeedLimit(alert.interval);
            pref.putiSRequiredSpeedLimit(alert.isEnabled);
        } else if (alert.alertKey.equalsIgnoreCase("EmployeeWaitTime")) {
            // the wait-time value must be whole minutes (getAlertValueForEmployeeWaitTimeInMins)
            boolean isNumber = Commonutils.tryAndParseInt(alert.alertValue) >= 0 && StringUtils.isValidString(alert.alertValue);
            pref.putAlertKeyForEmployeeWaitTime(alert.alertKey);
            pref.putAlertValueForEmployeeWaitTime(isNumber ? alert.alertValue.trim() : "0");
            pref.putIntervalForEmployeeWaitTime(alert.interval);
            pref.putIsRequiredAlertForEmployeeWaitTime(alert.isEnabled && isNumber);
        }
    }

    /**
     * BoardType 1 entries give the boarding attendance type, BoardType 2 the de-boarding one. An
     * entry for the running trip type wins over one for another type.
     */
    private static void saveAttendanceConfig(TripAndAlertConfigModel.ResObj.TripAttendanceConfiguration configuration) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        int tripType = Commonutils.tryAndParseInt(pref.getTripType());
        Integer empBoarding = null, empDeboarding = null, escortBoarding = null, escortDeboarding = null;
        boolean empBoardingForTrip = false, empDeboardingForTrip = false, escortBoardingForTrip = false, escortDeboardingForTrip = false;
        if (configuration.employeeAttendance != null) {
            for (TripAndAlertConfigModel.ResObj.TripAttendanceConfiguration.EmployeeAttendance attendance : configuration.employeeAttendance) {
                if (attendance == null || attendance.attendanceType == null || attendance.boardType == null) {
                    continue;
                }
                boolean forTrip = attendance.tripType != null && attendance.tripType == tripType;
                if (attendance.boardType == 1 && (empBoarding == null || (forTrip && !empBoardingForTrip))) {
                    empBoarding = attendance.attendanceType;
                    empBoardingForTrip = forTrip;
                } else if (attendance.boardType == 2 && (empDeboarding == null || (forTrip && !empDeboardingForTrip))) {
                    empDeboarding = attendance.attendanceType;
                    empDeboardingForTrip = forTrip;
                }
            }
        }
        if (configuration.escortAttendance != null) {
            for (TripAndAlertConfigModel.ResObj.TripAttendanceConfiguration.EscortAttendance attendance : configuration.escortAttendance) {
                if (attendance == null || attendance.attendanceType == null || attendance.boardType == null) {
                    continue;
                }
                boolean forTrip = attendance.tripType != null && attendance.tripType == tripType;
                if (attendance.boardType == 1 && (escortBoarding == null || (forTrip && !escortBoardingForTrip))) {
                    escortBoarding = attendance.attendanceType;
                    escortBoardingForTrip = forTrip;
                } else if (attendance.boardType == 2 && (escortDeboarding == null || (forTrip && !escortDeboardingForTrip))) {
                    escortDeboarding = attendance.attendanceType;
                    escortDeboardingForTrip = forTrip;
                }
            }
        }
        if (empBoarding != null) {
            pref.putEmpBoardingAttendanceType(String.valueOf(empBoarding));
        }
        if (empDeboarding != null) {
            pref.putEmpDeboardingAttendanceType(String.valueOf(empDeboarding));
        }
        if (escortBoarding != null) {
            pref.putEscortBoardingAttendanceType(String.valueOf(escortBoarding));
        }
        if (escortDeboarding != null) {
            pref.putEscortDeboardingAttendanceType(String.valueOf(escortDeboarding));
        }
        if (configuration.employeeAttendance != null) {
            // the boarding entries tell the attendance screens which trip types read temperatures
            List<TripAndAlertConfigModel.ResObj.TripAttendanceConfiguration.EmployeeAttendance> boarding = new ArrayList<>();
            for (TripAndAlertConfigModel.ResObj.TripAttendanceConfiguration.EmployeeAttendance attendance : configuration.employeeAttendance) {
                if (attendance != null && attendance.boardType != null && attendance.boardType == 1) {
                    boarding.add(attendance);
                }
            }
            pref.putEmployeeAttendanceTypeJsonArray(new Gson().toJson(boarding));
        }
    }

    /**
     * Ad hoc trips take their employees and stops from the stored route; the others fetch them.
     */
    private void loadTripEmployees(String tripId) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        String routeId = pref.getCurrentRouteId();
        if (isRunningAdhocTrip()) {
            Route route = getRunningTripRoutByTripId();
            if (route != null && route.getAdHocRequestPojo() != null) {
                AttendanceProcessor.getAttendanceProcessorInstance().saveAcHocAttendance(route.getAdHocRequestPojo(), tripId, routeId);
            }
            onTripDataLoaded(tripId);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.GET_EMPLOYEES_BY_TRIP + tripId);
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.GET_EMPLOYEES_BY_TRIP, this, tripId);
    }

    private void onTripEmployeesResponse(String response, String tripId) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.optBoolean("Success")) {
                sendConfigResult(false, Commonutils.isValidStringOrDef(jsonObject.optString("Message"), getString(R.string.employee_details_are_not_valid_try_again)));
                return;
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            sendConfigResult(false, getString(R.string.employee_details_are_not_valid_try_again));
            return;
        }
        AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData(response, tripId, PreferenceHelper.getInstance().getCurrentRouteId());
        onTripDataLoaded(tripId);
    }

    private void onTripDataLoaded(String tripId) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        // a trip ended or replaced meanwhile keeps its own state
        if (!tripId.equalsIgnoreCase(pref.getCurrentTripId())) {
            sendConfigResult(false, getString(R.string.trip_details_are_not_valid));
            return;
        }
        pref.setUpdatedTripConfigEmpService(true);
        sendConfigResult(true, getString(R.string.fetching_employee_details));
    }

    private void sendConfigResult(boolean isSuccess, String message) {
        if (objectResultListener != null) {
            objectResultListener.sendObject(new Pair<>(isSuccess, message));
        }
    }

    // ------------------------------------------------------------------ end reasons and SOS

    /**
     * Fetches the early/late end reasons of a schedule or shuttle trip and stores the reply. The
     * listener gets true when reasons arrived, or the message as a String; an unreachable server
     * stores a reply without reasons, so the trip can still be ended.
     */
    public void getTripEndReasons(String tripId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.SCHEDULE_TRIP_EARLY_DELAY_REASONS);
        params.put("TripId", "" + tripId);
        params.put("TripType", "" + PreferenceHelper.getInstance().getTripType());
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.SCHEDULE_TRIP_EARLY_DELAY_REASONS, this, tripId);
    }

    private void onTripEndReasonsResponse(String response) {
        String message = getString(R.string.something_went_wrong_try_again);
        if (Commonutils.isJSONValid(response)) {
            PreferenceHelper.getInstance().setTripEndReason(response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optBoolean("Success")) {
                    sendToObjectListener(Boolean.TRUE);
                    return;
                }
                message = Commonutils.isValidStringOrDef(jsonObject.optString("Message"), message);
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            }
        } else {
            storeNoReasons(message);
        }
        sendToObjectListener(message);
    }

    /**
     * Fetches the SOS reasons; the listener gets Triple(72, success, message).
     */
    public void getTripSOSReasons(String tripId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.GET_ALL_SOS_REASON_TYPES);
        params.put("TripId", "" + tripId);
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.SOS_REASON_CODE, this, tripId);
    }

    private void onSOSReasonsResponse(String response) {
        String message = getString(R.string.something_went_wrong_try_again);
        if (Commonutils.isJSONValid(response)) {
            // a reply without reasons shows the form without the reason list
            PreferenceHelper.getInstance().setSOSReasonsJson(response);
            try {
                message = Commonutils.isValidStringOrDef(new JSONObject(response).optString("Message"), "");
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            }
            sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_REASON_CODE, true, message));
        } else {
            sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_REASON_CODE, false, message));
        }
    }

    /**
     * Sends the driver's SOS for the running trip at the last known position, with the chosen
     * reason (name, id) or empty strings. The listener gets Triple(35, success, message).
     */
    public void sendSos(Object reasonName, Object reasonId) {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        LatLng location = getLastLocation();
        if (location.latitude == 0 && location.longitude == 0) {
            sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_BY_DRIVER, false, getString(R.string.searching_for_current_location)));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.SOS_BY_DRIVER_V3);
        params.put("TripId", "" + pref.getCurrentTripId());
        params.put("DeviceId", "" + pref.getDeviceId());
        params.put("CurrentLatitude", String.valueOf(location.latitude));
        params.put("CurrentLongitude", String.valueOf(location.longitude));
        params.put("SOSReasonId", reasonId != null ? reasonId.toString() : "");
        params.put("SOSReason", reasonName != null ? reasonName.toString() : "");
        new HttpRequester(AppController.getContext(), Const.POST, params, Const.ServiceCode.SOS_BY_DRIVER, this, pref.getCurrentTripId());
    }

    private void onSosResponse(String response) {
        String message = getString(R.string.something_went_wrong_try_again);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optBoolean("Success")) {
                PreferenceHelper.getInstance().setSosSent(true);
                sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_BY_DRIVER, true,
                        Commonutils.isValidStringOrDef(jsonObject.optString("Message"), getString(R.string.emergency_sos_triggered))));
                return;
            }
            message = Commonutils.isValidStringOrDef(jsonObject.optString("Message"), message);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_BY_DRIVER, false, message));
    }

    /**
     * Stores an end-reason reply without reasons, so the end sheet shows its form without them.
     */
    private static void storeNoReasons(String message) {
        try {
            JSONObject noReasons = new JSONObject();
            noReasons.put("Success", false);
            noReasons.put("Message", message);
            PreferenceHelper.getInstance().setTripEndReason(noReasons.toString());
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }

    // ------------------------------------------------------------------ server replies

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        switch (serviceCode) {
            case Const.ServiceCode.TRIPSTART:
            case Const.ServiceCode.RESUMETRIP:
                if (contextObject instanceof StartRequest) {
                    onStartResponse(response, (StartRequest) contextObject);
                }
                break;
            case Const.ServiceCode.TRIP_CONFIGV4:
                onTripConfigResponse(response, String.valueOf(contextObject));
                break;
            case Const.ServiceCode.GET_EMPLOYEES_BY_TRIP:
                onTripEmployeesResponse(response, String.valueOf(contextObject));
                break;
            case Const.ServiceCode.SCHEDULE_TRIP_EARLY_DELAY_REASONS:
                onTripEndReasonsResponse(response);
                break;
            case Const.ServiceCode.SOS_REASON_CODE:
                onSOSReasonsResponse(response);
                break;
            case Const.ServiceCode.SOS_BY_DRIVER:
                onSosResponse(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object contextObject) {
        String message = VolleyUtil.getErrorType(error) == 1 ? getString(R.string.not_able_to_connect_server)
                : getString(R.string.connectivity_issue);
        switch (serviceCode) {
            case Const.ServiceCode.TRIPSTART:
            case Const.ServiceCode.RESUMETRIP:
                hideProgress();
                ShowVolleyError.getInstance().showErrorToast(error);
                break;
            case Const.ServiceCode.TRIP_CONFIGV4:
            case Const.ServiceCode.GET_EMPLOYEES_BY_TRIP:
                sendConfigResult(false, message);
                break;
            case Const.ServiceCode.SCHEDULE_TRIP_EARLY_DELAY_REASONS:
                storeNoReasons(message);
                sendToObjectListener(message);
                break;
            case Const.ServiceCode.SOS_REASON_CODE:
                sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_REASON_CODE, false, message));
                break;
            case Const.ServiceCode.SOS_BY_DRIVER:
                sendToObjectListener(new Triple<>(Const.ServiceCode.SOS_BY_DRIVER, false, message));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The stored current position, else the last position of the trip or of the device; (0, 0)
     * when none is known.
     */
    private static LatLng getLastLocation() {
        try {
            LatLng latLng = LocationUtils.getLocationUtils().getLastLocFromPref();
            if (latLng != null) {
                return latLng;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return new LatLng(0, 0);
    }

    private void openRunningTripScreen() {
        Context context = activity != null && !activity.isFinishing() ? activity : AppController.getContext();
        Intent intent = new Intent(context, BusMapRoute.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof FragmentActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The screen that started the trip closes: a RouteStartListener through finishActivity, an
     * ObjectResultListener hears true.
     */
    private void notifyStarted() {
        if (routeStartListener != null) {
            routeStartListener.finishActivity();
        }
        if (objectResultListener != null) {
            objectResultListener.sendObject(true);
        }
    }

    private void sendToObjectListener(Object result) {
        if (objectResultListener != null) {
            objectResultListener.sendObject(result);
        }
    }

    private void showProgress(String message) {
        if (routeStartListener != null) {
            routeStartListener.showProgressBar(message);
        }
    }

    private void hideProgress() {
        if (routeStartListener != null) {
            routeStartListener.hideProgressBar();
        }
    }

    private void showToast(String message) {
        Commonutils.showToast(activity != null ? activity : AppController.getContext(), message);
    }

    private static String getString(int resId) {
        return AppController.getContext().getString(resId);
    }

    /**
     * What a start or resume request needs back when the server answers.
     */
    private static class StartRequest {
        final Route route;
        final String planId;
        final boolean isResume;
        String tripType;

        StartRequest(Route route, String planId, boolean isResume) {
            this.route = route;
            this.planId = planId;
            this.isResume = isResume;
        }
    }
}
