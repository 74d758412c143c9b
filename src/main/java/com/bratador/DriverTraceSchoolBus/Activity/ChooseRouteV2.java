/*
 * Builds the driver's list of trips for one direction from JSON responses already stored in
 * preferences, and shows them in an expandable RecyclerView. onCreate reads the stored
 * started-plan record and binds the views. setupData then picks UPWARD or DOWNWARD from the
 * intent, and getRouteDetails gathers scheduled trips, shuttle trips and roster trips in that
 * order, each parsed into Route objects by its own reader. While parsing, the readers also write
 * side data into shared preferences: pickup, drop and stop addresses keyed by "lat,lng", plus the
 * search-near point, destination and vehicle id of the last named schedule or shuttle. loadData
 * turns each Route into a parent row with one hidden child row, and tapping a route opens
 * AdhocRouteInfo with it, unless onResume finds a running trip and redirects there.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Adapter.RouteExpandableListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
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
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectedRouteListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the pending-data popup menu opened by showPopup.
 */
public class ChooseRouteV2 extends BaseActivity implements  PopupMenu.OnMenuItemClickListener
{
    /**
     * Shown in place of recyclerview when no routes are loaded; wherever the code changes their
     * visibility, one is made visible and the other gone.
     */
    TextView emptyView;
    private RecyclerView recyclerview;
    RouteExpandableListAdapter expandableListAdapter ;
    /**
     * Raw JSON of the started plans, read once in onCreate; isCompletedPlanId expects an object
     * with a "date" string and a "planIds" array of numbers.
     */
    private String startedPlanId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.select_route_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        // Must be read before setupData, because loadData consults it through isCompletedPlanId
        // while building rows; it is not reread in onResume.
        startedPlanId = PreferenceHelper.getInstance().getStartedPlanIds();
        // Views are bound before setupData since getRouteDetails and loadData set the adapter and
        // toggle visibility on them.
        initializeViews();
        setupData(getIntent());
    }


    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        PackageManager pm;
        try {
            pm = getPackageManager();
            // Reads this activity's manifest label so the toolbar can show it; a labelRes of 0
            // means there is no label resource, and the toolbar title is then left as it is.
            ActivityInfo info = pm.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            int labelRes = info.labelRes;
            if (labelRes > 0) {
                toolbar.setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged; the toolbar is still installed as the action bar
            // below.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped with the stored language only above API 25. When no language
        // is stored, or on older versions, the context is attached unchanged.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            LanguagePreferences pref = LanguagePreferences.getInstance();
            String langtype=pref.getLangType();
            if(langtype != null) {
                Context context1 = Commonutils.wrap(context, langtype);
                super.attachBaseContext(context1);
            } else {
                super.attachBaseContext(context);
            }

        } else {
            super.attachBaseContext(context);
        }
        // Applies the configuration of the incoming, unwrapped context as an override after
        // attaching.
        applyOverrideConfiguration(context.getResources().getConfiguration());
    }

    /*
   Loads the routes for the direction given in the intent
   */
    private void setupData(Intent intent)
    {
        // Only the extra "2", in any case, selects UPWARD; a missing or any other value falls back
        // to DOWNWARD. Example: ToOffice "1" loads downward trips.
        if(intent.getStringExtra("ToOffice") != null && intent.getStringExtra("ToOffice").
                equalsIgnoreCase("2")) {
            getRouteDetails(Direction.UPWARD);
        } else {
            getRouteDetails(Direction.DOWNWARD);
        }
        // Vertical, non-reversed list of route rows.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    //Loads the route details and show in adapter
    private void getRouteDetails(Direction direction) {
        // Concatenation order decides display order: schedules first, then shuttles, then roster
        // trips. Each reader returns an empty or partial list when its stored JSON cannot be
        // parsed, so one bad source does not hide the others.
        ArrayList<Route> routes = new ArrayList<>();
        ArrayList<Route> schedules = getSchedules(direction);
        ArrayList<Route> shuttles = getShuttles(direction);
        ArrayList<Route> roaster = getRoaster(direction);
        routes.addAll(schedules);
        routes.addAll(shuttles);
        routes.addAll(roaster);
        List<RouteExpandableListAdapter.Item> items = loadData(routes);

        // When there are no routes, loadData has already switched to emptyView, so this branch
        // only handles showing the list.
        if (Commonutils.isValidObject(items)) {
            expandableListAdapter = new RouteExpandableListAdapter(items,selectedRouteListener,this);
            recyclerview.setAdapter(expandableListAdapter);
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    //processing for roster trip data from the stored response
    private ArrayList<Route> getRoaster(Direction direction) {
        // Any parse error ends the loop; trips parsed before it are still returned, and later ones
        // are dropped.
        ArrayList<Route> routes = new ArrayList<>();
        try {
            String roasterResponse = (direction)==Direction.DOWNWARD?
                    PreferenceHelper.getInstance().getDownwardRoaster():
                    PreferenceHelper.getInstance().getUpwardRoaster();
            // The stored string must parse as a JSON array of roster trips; a failure is logged
            // below and yields an empty list.
            JSONArray trips = new JSONArray(roasterResponse);
            for (int i = 0; i < trips.length(); i++) {
                JSONObject roasterObject = trips.getJSONObject(i);
                JSONArray requests = roasterObject.getJSONArray("Requests");
                // Roster trips without requests are skipped entirely and produce no row.
                if (requests.length() > 0) {
                    Roaster roaster = new Roaster();

                    // IsEscortNeeded, Polyline, VehicleChannel and VechileAlloted are required;
                    // getBoolean, getString or getJSONObject throw when they are absent, which
                    // aborts the remaining trips.
                    roaster.setEscortNeeded(roasterObject.getBoolean("IsEscortNeeded"));
                    // The escort is read now but attached to the Route at the end; see
                    // processForEscort for which object supplies its fields.
                    Escort escort = processForEscort(roasterObject,roasterObject.optJSONObject("Escort"));
                    // PlanId defaults to 0 when absent; it is also the row key in loadData and the
                    // value matched in isCompletedPlanId.
                    roaster.setPlanId(roasterObject.optInt("PlanId"));
                    roaster.setPolyLine(roasterObject.getString("Polyline"));
                    roaster.setVehicleChannel(roasterObject.getString("VehicleChannel"));
                    // Optional keys are copied only when Commonutils.isValidJsonObjectKey accepts
                    // them; otherwise the Roaster keeps its own defaults.
                    if (Commonutils.isValidJsonObjectKey(roasterObject, "RouteTag")) {
                        roaster.setRouteTag(roasterObject.getString("RouteTag"));
                    }
                    if (Commonutils.isValidJsonObjectKey(roasterObject, "CanStartTrip")) {
                        roaster.setCanStartTrip(roasterObject.optBoolean("CanStartTrip",false));
                    }
                    if (Commonutils.isValidJsonObjectKey(roasterObject, "CanStartTripBy")) {
                        roaster.setCanStartTripBy(roasterObject.optString("CanStartTripBy"));
                    }
                    roaster.setVehicle(getRosterVehicle(roasterObject.getJSONObject("VechileAlloted")));
                    // Shift times are stored as a pair: if either is missing or fails validation,
                    // neither is set.
                    JSONObject shiftArray = roasterObject.optJSONObject("Shift");
                    if (shiftArray != null) {
                        String shiftStartTime = shiftArray.optString("ShiftStartTime");
                        String shiftEndTime = shiftArray.optString("ShiftEndTime");
                        if (Commonutils.isValidString(shiftStartTime) && Commonutils.isValidString(shiftEndTime)) {
                            roaster.setShiftStartTime(shiftStartTime);
                            roaster.setShiftEndTime(shiftEndTime);
                        }
                    }
                    // Requests keep the array's order, and the source and destination chosen below
                    // depend on that order.
                    ArrayList<Request> rosterRequests = getRosterRequests(requests, direction);

                    if (!rosterRequests.isEmpty()) {
                        // The trip source is the first request's pickup in both directions.
                        double sourceLat = rosterRequests.get(0).getPickupLat();
                        double sourceLong = rosterRequests.get(0).getPickupLng();
                        String sourceAddress = rosterRequests.get(0).getPickupAddress();
                        roaster.setSourceLat(sourceLat);
                        roaster.setSourceLng(sourceLong);
                        roaster.setSourceAddress(sourceAddress);

                        if(Commonutils.isValidLatLng(sourceLat,sourceLong) && Commonutils.isValidString(sourceAddress)) {
                            // Caches the address under a "lat,lng" key, e.g. 12.5 and 77.25 give
                            // "12.5,77.25", but only when both the coordinates and the address
                            // pass validation.
                            TripInfoPreferences.getInstance().setAddress(sourceLat + "," + sourceLong,sourceAddress);
                        }

                        // DOWNWARD trips end at the last request's drop point, so with requests A,
                        // B, C the destination is C's drop; UPWARD uses the first request's drop,
                        // which is A's.
                        if (Direction.DOWNWARD == direction) {
                            double destLat = rosterRequests.get(rosterRequests.size() - 1).getDropLat();
                            double destLong = rosterRequests.get(rosterRequests.size() - 1).getDropLng();
                            String destAddress = rosterRequests.get(rosterRequests.size() - 1).getDropAddress();
                            roaster.setDestLat(destLat);
                            roaster.setDestLng(destLong);
                            roaster.setDestinationAddress(destAddress);

                            if(Commonutils.isValidLatLng(destLat,destLong)  && Commonutils.isValidString(destAddress)) {
                                TripInfoPreferences.getInstance().setAddress(destLat + "," + destLong,destAddress);
                            }
                        } else {
                            double destLat = rosterRequests.get(0).getDropLat();
                            double destLong = rosterRequests.get(0).getDropLng();
                            String destAddress = rosterRequests.get(0).getDropAddress();
                            roaster.setDestLat(destLat);
                            roaster.setDestLng(destLong);
                            roaster.setDestinationAddress(destAddress);

                            if(Commonutils.isValidLatLng(destLat,destLong)  && Commonutils.isValidString(destAddress)) {
                                TripInfoPreferences.getInstance().setAddress(destLat + "," + destLong,destAddress);
                            }
                        }
                    }
                    roaster.setRequests(rosterRequests);
                    // AssignedTime becomes the trip start time.
                    roaster.setTripStartTime(roasterObject.optString("AssignedTime"));

                    // When DeviceInfo is present, both IsConventional and ConventionalChannel are
                    // required inside it.
                    if (roasterObject.has("DeviceInfo")) {
                        JSONObject deviceObject = roasterObject.getJSONObject("DeviceInfo");
                        boolean isConv = deviceObject.getBoolean("IsConventional");
                        String channel = deviceObject.getString("ConventionalChannel");
                        roaster.setConventionalDevice(isConv);
                        roaster.setConventionalChannel(channel);
                    }

                    Route route = new Route();
                    route.setRoaster(roaster);
                    // Roster routes carry no Schedule, so loadData takes their row key from the
                    // Roaster's PlanId.
                    route.setRoaster(true);
                    route.setDirection(direction);
                    // Roster trips get trip type "2", while schedules and shuttles take theirs
                    // from the JSON.
                    route.setTripType("2");
                    route.setEscort(escort);

                    routes.add(route);
                }
            }
        } catch (JSONException e) {
            // Both handlers only log; the method still returns the routes gathered so far.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
        return routes;
    }

    //gets the roaster request
    private ArrayList<Request> getRosterRequests(JSONArray array, Direction direction) throws JSONException {
        // Builds one Request per array element, in array order, each tagged with the trip's
        // direction. Every field except ETA, PickupAddress and DropAddress is required, and a
        // missing one throws JSONException to getRoaster.
        ArrayList<Request> requests = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Request request = new Request();
            JSONObject requestObject = array.getJSONObject(i);

            request.setRequestId(requestObject.getInt("RequestId"));
            request.setDirection(direction);
            request.setDropLat(requestObject.getDouble("DropLat"));
            request.setDropLng(requestObject.getDouble("DropLong"));
            request.setPickupLat(requestObject.getDouble("PickupLat"));
            request.setPickupLng(requestObject.getDouble("PickupLong"));
            request.setEmployeeId(requestObject.getInt("EmployeeId"));
            request.setEmployeeName(requestObject.getString("EmployeeName"));
            request.setZoneName(requestObject.getString("ZoneName"));
            request.setOrder(requestObject.getInt("RequestOrder"));
            request.setFemale(requestObject.getBoolean("IsFemale"));
            // ETA stays null when absent.
            request.setETA(requestObject.optString("ETA",null));
            // The office address is the drop address on UPWARD trips and the pickup address on
            // DOWNWARD trips, and it is null when that key is missing.
            request.setOfficeAddress(requestObject.optString(direction == Direction.UPWARD ? "DropAddress" : "PickupAddress", null));
            // Pickup and drop addresses are optional and left unset when absent.
            if(requestObject.has("PickupAddress")){
                request.setPickupAddress(requestObject.getString("PickupAddress"));
            }
            if(requestObject.has("DropAddress")){
                request.setDropAddress(requestObject.getString("DropAddress"));
            }
            requests.add(request);
        }
        return requests;
    }


    /**
     * Capacity and Id are optional and default to 0, so a missing Id becomes the string "0";
     * IsDelete, RegNo and Name are required.
     */
    private Vehicle getRosterVehicle(JSONObject vehicleObject) throws JSONException {
        Vehicle vehicle = new Vehicle();
        vehicle.setCapacity(vehicleObject.optInt("Capacity"));
        vehicle.setDeleted(vehicleObject.getBoolean("IsDelete"));
        vehicle.setId(vehicleObject.optInt("Id") + "");
        vehicle.setRegNumber(vehicleObject.getString("RegNo"));
        vehicle.setName(vehicleObject.getString("Name"));

        return vehicle;
    }

    /**
     * Reads the Vehicle object nested in the schedule. Unlike the roster reader, it also saves the
     * Id to preferences, where each parsed schedule overwrites the value left by the previous one.
     */
    private Vehicle getScheduleVehilce(JSONObject node) throws JSONException {
        JSONObject roasterObject = node.getJSONObject("Vehicle");
        Vehicle vehicle = new Vehicle();
        vehicle.setCapacity(roasterObject.optInt("Capacity"));
        vehicle.setDeleted(roasterObject.getBoolean("IsDelete"));
        vehicle.setId(roasterObject.optInt("Id") + "");
        // Id is required here, since getString throws when it is absent.
        PreferenceHelper.getInstance().setVehicleId(roasterObject.getString("Id"));
        vehicle.setRegNumber(roasterObject.getString("RegNo"));
        vehicle.setName(roasterObject.getString("Name"));
        return vehicle;
    }

    //reads the path coordinates of the route
    private ArrayList<LocationLatLng> processForRoutePath(JSONObject node) throws JSONException {
        ArrayList<LocationLatLng> pathCoordinates = new ArrayList<>();

        JSONArray jsonArr = node.getJSONArray("PathCoordinates");

        for (int j = 0; j < jsonArr.length(); j++) {
            JSONObject object = jsonArr.getJSONObject(j);
            double latitude = object.optDouble("Latitude");
            double longitude = object.optDouble("Longitude");
            LocationLatLng locationLatLng = new LocationLatLng(latitude, longitude);
            pathCoordinates.add(locationLatLng);
        }
        return pathCoordinates;
    }

    //reads the escort of the trip, if any
    private Escort processForEscort(JSONObject node,JSONObject doc) throws JSONException {
        if(doc == null) {
            return null;
        }
        if (node.has("Id")){
            Escort escort = new Escort();
            escort.setScheduleId(node.optInt("Id"));
            escort.setEscortId(doc.optInt("EscortId"));
            escort.setEscortName(doc.optString("EscortName"));
            escort.setEscortCode(doc.optString("EscortCode"));
            escort.setAttendancetype(doc.optString("AttendanceType"));
            // The trip id is left null at parse time.
            escort.setTripId(null);
            return escort;
        } else if(node.has("Escort")) {
            JSONObject jsonObject = node.getJSONObject("Escort");
            if(jsonObject == null){
                return null;
            }

            Escort escort = new Escort();
            escort.setScheduleId(jsonObject.optInt("EscortId"));
            escort.setEscortId(jsonObject.optInt("EscortId"));
            escort.setEscortName(jsonObject.optString("EscortName"));
            escort.setEscortCode(jsonObject.optString("EscortCode"));
            escort.setAttendancetype(jsonObject.optString("AttendanceType"));
            escort.setTripId(null);
            return escort;
        } else {
            return null;
        }
    }


    // builds the schedule from the trip and its route object
    private Schedule processForSchedule(JSONObject jsonObject, JSONObject node) throws JSONException {
        // The schedule is filled only when the route object has a Name; otherwise an empty
        // Schedule is returned and the caller sets just its route id.
        Schedule schedule = new Schedule();

        if (node.has("Name")) {
            schedule.setRouteName(node.getString("Name"));
            // StartTime and VehicleChannel are optional on the trip object.
            if (jsonObject.has("StartTime")) {
                schedule.setRouteTime(jsonObject.getString("StartTime"));
            }
            if (jsonObject.has("VehicleChannel")) {
                schedule.setVehicleChannel(jsonObject.getString("VehicleChannel"));
            }
            // The Schedule itself is always marked DOWNWARD; the Route built by the caller carries
            // the requested direction.
            schedule.setDirection(Direction.DOWNWARD);
            // Source and Destination coordinates are read as strings and parsed, so a non-numeric
            // value throws NumberFormatException, which the caller's generic catch logs.
            double sourceLat = Double.parseDouble(node.getJSONObject("Source").getString("Latitude"));
            double sourceLng = Double.parseDouble(node.getJSONObject("Source").getString("Longitude"));
            schedule.setSOURCELAT(sourceLat);
            schedule.setSOURCELONG(sourceLng);
            // Preferences hold one search-near point and one destination, and each named schedule
            // overwrites them. After loading, they belong to the last named shuttle, or to the
            // last named schedule if no shuttle set them.
            PreferenceHelper.getInstance().setSearchNearLat(sourceLat);
            PreferenceHelper.getInstance().setSearchNearLng(sourceLng);

            double destLat = Double.parseDouble(node.getJSONObject("Destination").getString("Latitude"));
            double destLng = Double.parseDouble(node.getJSONObject("Destination").getString("Longitude"));
            schedule.setDESTLAT(destLat);
            schedule.setDESTLONG(destLng);
            PreferenceHelper.getInstance().putDestLat(node.getJSONObject("Destination").getString("Latitude"));
            PreferenceHelper.getInstance().putDestLng(node.getJSONObject("Destination").getString("Longitude"));


            // Stoppages, path and vehicle are all required; any missing one aborts the caller's
            // loop.
            schedule.setStoppagges(processForStoppage(node));
            schedule.setPathCoordinates(processForRoutePath(node));
            schedule.setVehicle(getScheduleVehilce(jsonObject));
        }
        return schedule;
    }


    //processing for scheduled trip data from the stored response
    private ArrayList<Route> getSchedules(Direction direction)
    {
        // Reads the stored scheduled trips for the direction; the first malformed trip stops
        // parsing, and the trips before it are kept.
        ArrayList<Route> routes = new ArrayList<>();

        try {

            String scheduleResponse = (direction) == Direction.DOWNWARD?
                    PreferenceHelper.getInstance().getDownwardTrips():
                    PreferenceHelper.getInstance().getUpwardTrips();

            JSONArray schedules = new JSONArray(scheduleResponse);
            for (int i = 0; i < schedules.length(); i++) {
                JSONObject scheduleObject = schedules.getJSONObject(i);
                JSONObject routeObject = scheduleObject.getJSONObject("Route");
                JSONObject escortObject = scheduleObject.optJSONObject("Escort");
                // TripType defaults to "1" when absent.
                String tripType = scheduleObject.optString("TripType","1");
                String scheduleId = scheduleObject.optString("Id");
                Schedule schedule = processForSchedule(scheduleObject, routeObject);
                // The trip's Id, not the route's, becomes the schedule's route id, and later the
                // row key in loadData.
                schedule.setRouteId(scheduleId);

                if (scheduleObject.has("DeviceInfo")) {
                    JSONObject deviceObject = scheduleObject.getJSONObject("DeviceInfo");
                    boolean isConv = deviceObject.getBoolean("IsConventional");
                    String channel = deviceObject.getString("ConventionalChannel");
                    schedule.setConventionalDevice(isConv);
                    schedule.setConventionalChannel(channel);
                }
                Escort escort = processForEscort(scheduleObject,escortObject);
                Route route = new Route();
                route.setSchedule(schedule);
                // Marks this as a non-roster route, so isCompletedPlanId reports it as not
                // started.
                route.setRoaster(false);
                route.setDirection(direction);
                route.setTripType(tripType);
                route.setEscort(escort);
                routes.add(route);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
        return routes;
    }


    //processing for shuttle trip import data from the response
    private ArrayList<Route> getShuttles(Direction direction)
    {
        // Parses the stored shuttle trips with the same shape and rules as getSchedules; only the
        // preference source differs.
        ArrayList<Route> routes = new ArrayList<>();

        try {

            String shuttleResonse = (direction) == Direction.DOWNWARD?
                    PreferenceHelper.getInstance().getDownwardShuttleTrips():
                    PreferenceHelper.getInstance().getUpwardShuttleTrips();

            JSONArray schedules = new JSONArray(shuttleResonse);
            for (int i = 0; i < schedules.length(); i++) {
                JSONObject scheduleObject = schedules.getJSONObject(i);
                JSONObject routeObject = scheduleObject.getJSONObject("Route");
                JSONObject escortObject = scheduleObject.optJSONObject("Escort");
                String tripType = scheduleObject.optString("TripType","1");
                String scheduleId = scheduleObject.optString("Id");
                Schedule schedule = processForSchedule(scheduleObject, routeObject);
                schedule.setRouteId(scheduleId);

                if (scheduleObject.has("DeviceInfo")) {
                    JSONObject deviceObject = scheduleObject.getJSONObject("DeviceInfo");
                    boolean isConv = deviceObject.getBoolean("IsConventional");
                    String channel = deviceObject.getString("ConventionalChannel");
                    schedule.setConventionalDevice(isConv);
                    schedule.setConventionalChannel(channel);
                }
                Escort escort = processForEscort(scheduleObject,escortObject);
                Route route = new Route();
                route.setSchedule(schedule);
                route.setRoaster(false);
                route.setDirection(direction);
                route.setTripType(tripType);
                route.setEscort(escort);
                routes.add(route);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
        return routes;
    }


    //Processing for adding stopages to the trip
    private ArrayList<Stoppagges> processForStoppage(JSONObject object) throws JSONException {
        // Source, Destination and Stoppages are required, and each stop also needs a Name.
        JSONObject source = object.getJSONObject("Source");
        JSONObject destination = object.getJSONObject("Destination");

        JSONArray stopages = object.getJSONArray("Stoppages");

        // The list is ordered source, then each stop in array order, then destination, so two
        // stoppages yield four entries.
        ArrayList<Stoppagges> stoppaggesList = new ArrayList<>();
        Stoppagges src = new Stoppagges();
        src.setId(source.optString("Id"));
        src.setName("Source address");
        String sourceAddress = source.optString("Address");
        double sourceLatitude = source.optDouble("Latitude");
        double sourceLongitude = source.optDouble("Longitude");
        src.setAddress(sourceAddress);
        src.setLattitude(sourceLatitude);
        src.setLongitude(sourceLongitude);
        stoppaggesList.add(src);

        if(Commonutils.isValidLatLng(sourceLatitude,sourceLongitude) && Commonutils.isValidString(sourceAddress)) {
            // Each point with valid coordinates and a valid address is cached under its "lat,lng"
            // key, the same key format used for roster requests.
            TripInfoPreferences.getInstance().setAddress(sourceLatitude + "," + sourceLongitude,sourceAddress);
        }

        for (int i = 0; i < stopages.length(); i++) {
            JSONObject stopage = stopages.getJSONObject(i);
            Stoppagges stoppagges = new Stoppagges();
            stoppagges.setId(stopage.optString("Id"));
            // Stop names get a "Stop Name:" prefix, while the two ends get fixed labels.
            stoppagges.setName("Stop Name:" + stopage.getString("Name"));
            String routeAddress = stopage.optString("Address");
            stoppagges.setAddress(routeAddress);
            double stoppageLatitude = stopage.optDouble("Latitude");
            double stoppageLongitude = stopage.optDouble("Longitude");
            stoppagges.setLattitude(stoppageLatitude);
            stoppagges.setLongitude(stoppageLongitude);
            stoppaggesList.add(stoppagges);

            if(Commonutils.isValidLatLng(stoppageLatitude,stoppageLongitude) && Commonutils.isValidString(routeAddress)) {
                TripInfoPreferences.getInstance().setAddress(stoppageLatitude + "," + stoppageLongitude,routeAddress);
            }
        }

        Stoppagges dest = new Stoppagges();
        dest.setId(destination.optString("Id"));
        dest.setName("Destination address");
        String routeDestAddress = destination.optString("Address");
        double routePointLatitude = destination.optDouble("Latitude");
        double routePointlongitude = destination.optDouble("Longitude");
        dest.setAddress(routeDestAddress);
        dest.setLattitude(routePointLatitude);
        dest.setLongitude(routePointlongitude);
        stoppaggesList.add(dest);

        if(Commonutils.isValidLatLng(routePointLatitude,routePointlongitude) && Commonutils.isValidString(routeDestAddress)) {
            TripInfoPreferences.getInstance().setAddress(routePointLatitude + "," + routePointlongitude,routeDestAddress);
        }

        return stoppaggesList;
    }

    //shows the pending data settings menu
    public void showPopup(View v) {
        // Inflates the pending-data settings menu anchored to v, with this activity handling item
        // clicks.
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.setting_menu_pendingdata, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Reports the click as handled only for start_sync; no further action is taken here.
        return item.getItemId() == R.id.start_sync;
    }

    //creates the list for adapter
    private List<RouteExpandableListAdapter.Item> loadData(ArrayList<Route> routeObjects) {

        // Each route gives a type-0 parent row and a type-1 child row that share the same key,
        // route and started flag; the child is kept in the parent's invisibleChildren rather than
        // in items.
        List<RouteExpandableListAdapter.Item> items = new ArrayList<>();

        if (routeObjects != null && routeObjects.size() > 0) {
            for (Route routeObject : routeObjects) {
                boolean isStarted = false;
                // Only roster routes can be flagged; schedules and shuttles get false.
                isStarted = isCompletedPlanId(routeObject);
                String planId = null;
                // The row key is the schedule's route id for schedules and shuttles, or the roster
                // PlanId as text, so 1042 becomes "1042".
                if (routeObject.getSchedule() != null) {
                    planId = routeObject.getSchedule().getRouteId();
                } else {
                    planId = routeObject.getRoaster().getPlanId()+"";
                }
                RouteExpandableListAdapter.Item item = new RouteExpandableListAdapter.Item(0, planId,routeObject,isStarted);
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new RouteExpandableListAdapter.Item(1,planId,routeObject,isStarted));
                items.add(item);
            }
        } else {
            // With no routes, the empty view replaces the list here.
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

        return items;
    }

    //checks whether the roster plan id is in the stored started plan ids
    private boolean isCompletedPlanId(Route data) {
        // Compares the roster PlanId with each entry of the stored planIds array. Example: a
        // stored record whose planIds is [7,12] and a PlanId of 12 return true. A record that is
        // not valid JSON, or that lacks "date" or "planIds", throws; the error is logged and the
        // result is false.
        boolean isComplete = false;
        if (data.getRoaster() != null) {
            long planId = data.getRoaster().getPlanId();
            if (startedPlanId != null) {
                try {
                    JSONObject object = new JSONObject(startedPlanId);
                    // Requires a date entry; its value is not compared.
                    object.getString("date");
                    JSONArray array = object.getJSONArray("planIds");
                    for (int i = 0; i < array.length(); i++) {
                        long _item = array.getLong(i);
                        if (planId == _item)
                            return true;
                    }
                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                }
            }
        }
        return isComplete;
    }

    private void initializeViews() {
        recyclerview = findViewById(R.id.pending_data);
        emptyView = findViewById(R.id.emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a trip is already running when this screen comes back to the foreground, navigation
        // jumps to that trip; the callback passed to the manager does nothing.
        if (PreferenceHelper.getInstance().isTripRunning()) {
            RouteStartManager.getRouteStartManager(o -> {}, this).navigationToRunningTripScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Commonutils.progressDialogHide(progressDialog);
    }
    ProgressDialog progressDialog;

    /**
     * Opens AdhocRouteInfo for the tapped route, passing it as the "Data" extra; the adapter
     * receives this listener when getRouteDetails creates it.
     */
    SelectedRouteListener selectedRouteListener = route -> {
        Intent intent = new Intent(AppController.getContext(),AdhocRouteInfo.class);
        intent.putExtra("Data",route);
        startActivity(intent);
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in setActionbarTitle, closes this screen and consumes
        // the event.
        if (item.getItemId() == android.R.id.home) {
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void backPressed() {
        finish();
    }
}
