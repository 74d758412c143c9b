/*
 * Shows the details of one completed trip: it reads a trip id from the launching intent, requests
 * that trip over HTTP and fills a details tab and a route-map tab from the JSON reply. onCreate
 * binds views, tabs, the map and the location permission before sending the request, and the reply
 * returns through onTaskCompleted to processTripDetails. Its helpers write text views and the
 * shared fields mPickLat, mPickLng, mDropLat, mDropLng, mPolyline, wayPoints and subTripType.
 * setupMap runs both when the map becomes ready and after parsing, so the later of the two calls
 * is the one that can draw. Route points are gathered in an AsyncTask and added to the map on the
 * main thread.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.Adapter.EmpListCompletedTrip;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Model.EmpCompletedList;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.ConnectionDetector;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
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
 * Acts as its own HTTP completion listener, map-ready callback and click listener, so replies and
 * map readiness both arrive as calls on this activity.
 */
public class CompletedTripDetails extends AppCompatActivity implements View.OnClickListener,
        AsyncTaskCompleteListener,
        OnMapReadyCallback {

    /**
     * Intent extra key for the trip id; only a value above 0 lets onCreate set up the screen and
     * send the request.
     */
    public final static String TRIP_ID = "TRIP_ID";
    /**
     * Request code sent with the fine-location permission request.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Null until onMapReady runs; setupMap and DrawPolyLine check it before touching the map.
     */
    GoogleMap mGoogleMap;
    /**
     * Optional intent extra; when present it becomes the toolbar subtitle.
     */
    public static final String CLIENT_NAME = "clientName";
    private AppCompatTextView map_view_source;
    private AppCompatTextView
            mSource_Address_AppCompatTextView_1, mDestination_Address_AppCompatTextView_1,
            map_view_destination;
    private AppCompatTextView mDriverName_Value_AppCompatTextView, mDriverVehicle_Value_AppCompatTextView, mVehicleRegdNo_Value_AppCompatTextView;
    private LinearLayout mMapView_Layout;
    /**
     * Pickup and drop coordinates filled by processForSourceAndDestination and
     * processForPathFollowed; they stay 0 when unset, and setupMap draws only when all four are
     * nonzero.
     */
    private double mPickLat, mPickLng, mDropLat, mDropLng;
    private TabLayout completeTabs;
    private ConstraintLayout header;

    private ScrollView mTripDetails_ScrollView;
    private
    AppCompatTextView mTrip_time, mTripStartTime, mTripEndTime, mTripHalt, mDistance;

    private AppCompatTextView mtripeType_TextView, mestimatedTimeTextView;
    private RecyclerView recycleEmpList;
    /**
     * Trip type read from TripType in the reply; 1 to 5 map to labels in processTripDetails and
     * also choose which JSON keys the driver, vehicle, plan id and assignment helpers read.
     */
    private int mTriptype;
    /**
     * Encoded route string from TripDetails.Polyline; when setupMap finds it valid, its decoded
     * points replace wayPoints.
     */
    private String mPolyline;
    /**
     * Route points from the followed path, replaced wholesale rather than appended to, so a
     * DrawPolyLine already holding the old list is not affected.
     */
    private List<LatLng> wayPoints = new ArrayList<>();
    private ProgressDialog progressDialog;
    private TextView tv_plan_id, tv_direction, tv_trip_date, tvShiftTime;
    /**
     * Sub-type label set only for trip type 3 and appended after the trip-type label; it stays
     * empty otherwise, leaving a trailing space in the label.
     */
    private String subTripType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.completed_trip);

        // Missing extra yields -1, so any id of 0 or below skips all setup and the request,
        // leaving the bare layout.
        int TripId = getIntent().getIntExtra(TRIP_ID, -1);
        if (TripId > 0) {
            setUpToolBar();
            // Views must be bound before registerEvents, which toggles header and the two content
            // layouts and attaches the tab listener; those fields would still be null otherwise.
            initializeViews();
            registerEvents();
            initMap();
            requestRuntimePermission();
            // Sent last; the reply may arrive before or after onMapReady, which is why both paths
            // call setupMap.
            getTripDetails(TripId);
        }
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // Asynchronous; the map arrives later through onMapReady. Without the fragment no map
            // is ever set and setupMap does nothing.
            mapFragment.getMapAsync(this);
        }
    }

    private void requestRuntimePermission() {
        // Runtime permission prompts exist only from Android 6.0 (API 23); on earlier versions the
        // permission is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestLocationPermission();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatImageView homeIV = findViewById(R.id.homeIv);
        AppCompatTextView toolbartitle = findViewById(R.id.toolbartitle);
        AppCompatTextView toolbarsubtitle = findViewById(R.id.toolbar_sub_title);
        // The custom home icon closes the screen, the same as the Up action handled in
        // onOptionsItemSelected.
        homeIV.setOnClickListener((v) -> finish());
        String clientName = getIntent().getStringExtra(CLIENT_NAME);
        if (clientName != null) {
            toolbarsubtitle.setVisibility(View.VISIBLE);
            toolbarsubtitle.setText(clientName);
        }
        Commonutils.htmlView(toolbartitle, getString(R.string.trip_details));
    }

    private void registerEvents() {
        // Puts the screen in details mode before the listener is attached, so the first visible
        // state matches tab 0.
        showTripDetails();
        completeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows details; any other tab position shows the map.
                if (tab.getPosition() == 0) {
                    showTripDetails();
                } else {
                    showRouteMapDetails();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showRouteMapDetails() {
        // Header is hidden in map mode and shown again in details mode; the two methods are exact
        // opposites.
        header.setVisibility(View.GONE);
        mMapView_Layout.setVisibility(View.VISIBLE);
        mTripDetails_ScrollView.setVisibility(View.GONE);
    }

    private void showTripDetails() {
        header.setVisibility(View.VISIBLE);
        mMapView_Layout.setVisibility(View.GONE);
        mTripDetails_ScrollView.setVisibility(View.VISIBLE);
    }

    private void initializeViews() {
        mDriverName_Value_AppCompatTextView = (AppCompatTextView) findViewById(R.id.DriverName_Value_AppCompatTextView);
        mDriverVehicle_Value_AppCompatTextView = (AppCompatTextView) findViewById(R.id.DriverVehicle_Value_AppCompatTextView);
        mVehicleRegdNo_Value_AppCompatTextView = (AppCompatTextView) findViewById(R.id.VehicleRegdNo_Value_AppCompatTextView);
        completeTabs = findViewById(R.id.complete_tabs);


        mSource_Address_AppCompatTextView_1 = (AppCompatTextView) findViewById(R.id.info_view_source);
        mDestination_Address_AppCompatTextView_1 = (AppCompatTextView) findViewById(R.id.info_view_destination);
        map_view_source = (AppCompatTextView) findViewById(R.id.map_view_source);
        map_view_destination = (AppCompatTextView) findViewById(R.id.map_view_destination);
        mtripeType_TextView = (AppCompatTextView) findViewById(R.id.tripeType_TextView);
        mestimatedTimeTextView = (AppCompatTextView) findViewById(R.id.estimatedTime_TextView);
        mMapView_Layout = (LinearLayout) findViewById(R.id.MapView_Layout);
        mTripDetails_ScrollView = (ScrollView) findViewById(R.id.TripDetails_ScrollView);
        mDistance = (AppCompatTextView) findViewById(R.id.distance);

        mTrip_time = (AppCompatTextView) findViewById(R.id.trip_time);
        mTripStartTime = (AppCompatTextView) findViewById(R.id.trip_start_time);
        mTripEndTime = findViewById(R.id.trip_end_time);
        mTripHalt = findViewById(R.id.trip_halt_time);
        tv_plan_id = findViewById(R.id.tv_plan_id);
        tv_direction = findViewById(R.id.tv_direction);
        tv_trip_date = findViewById(R.id.tv_trip_date);
        tvShiftTime = findViewById(R.id.tv_shift_time);
        header = findViewById(R.id.header);

        recycleEmpList = findViewById(R.id.recycle_emp_list);

    }

    private void requestLocationPermission() {
        // Prompts only when the permission is not yet granted; enableMyLocation checks the grant
        // again when the map is drawn.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action-bar Up button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }

    private void getTripDetails(int tripId) {
        // Kept in a field so onTaskCompleted and onError can hide it.
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.loading_trip_history));
        HashMap<String, String> params = new HashMap<>();
        // Relative service path carrying the id under the key "url"; trip 42 gives
        // "GetTripDetailsById/42".
        params.put("url", "GetTripDetailsById/" + tripId);
        // The reply comes back to this activity's onTaskCompleted or onError tagged with
        // TRIP_DETAILS.
        new HttpRequester(AppController.getContextInstance(), Const.GET, params, Const.ServiceCode.TRIP_DETAILS, this, null);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object context) {
        switch (serviceCode) {
            case Const.ServiceCode.TRIP_DETAILS:
                // Dialog is hidden first; the isFinishing guard keeps parsing from writing views
                // of an activity that is closing.
                Commonutils.progressDialogHide(progressDialog);
                if (!isFinishing()) {
                    processTripDetails(response);
                }
                break;

        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object context) {
        switch (serviceCode) {
            case Const.ServiceCode.TRIP_DETAILS:
                // On failure only the dialog is hidden; every field keeps its layout default and
                // the map is not set up from this path.
                Commonutils.progressDialogHide(progressDialog);
                break;

        }
    }

    /**
     * Parses only when the body is valid JSON, Success is true and res_Obj is present; any other
     * reply leaves the screen unchanged.
     */
    private void processTripDetails(String response) {
        try {

            if (Commonutils.isJSONValid(response)) {
                JSONObject jObject = new JSONObject(response);
                boolean success = jObject.optBoolean("Success");
                if (success) {
                    JSONObject res_ObjrJOb = jObject.optJSONObject("res_Obj");
                    if (res_ObjrJOb != null) {
                        //getting trip detail object
                        JSONObject mTripDetails = res_ObjrJOb.optJSONObject("TripDetails");
                        // Read before processForSourceAndDestination because the sub-type branch
                        // there checks mTriptype == 3.
                        mTriptype = res_ObjrJOb.optInt("TripType");
                        if (mTripDetails != null) {
                            JSONArray requestDetails = mTripDetails.optJSONArray("AllRequestDetails");
                            //get end to end lat lng
                            JSONObject route = mTripDetails.optJSONObject("Route");
                            // for multi drop
                            JSONArray requests = mTripDetails.optJSONArray("Requests");
                            mPolyline = mTripDetails.optString("Polyline");

                            // Sets addresses and possibly pickup and drop coordinates;
                            // processForPathFollowed runs later and may overwrite those
                            // coordinates.
                            processForSourceAndDestination(requestDetails,route,requests);
                        }

                        // Trip type is passed as text, so 3 becomes "3" for the Objects.equals
                        // checks in the two getters.
                        JSONObject driverDetails = getDriverDetails(res_ObjrJOb, mTriptype + "");
                        JSONObject vehicleDetails = getVehicleDetails(res_ObjrJOb, mTriptype + "");
                        JSONObject mTripSheet = res_ObjrJOb.optJSONObject("TripSheet");
                        JSONObject mPathFollowed = res_ObjrJOb.optJSONObject("TripPathFollowed");
                        //getting driver details
                        processForDriverDetails(driverDetails);
                        //get vehicle details
                        processForVehicleDetails(vehicleDetails);
                        //get trip sheet data
                        processForTripSheet(mTripSheet,mTripDetails,res_ObjrJOb);
                        // A non-empty followed path replaces the pickup point; the drop point and
                        // waypoints are replaced only when it has more than two points.
                        processForPathFollowed(mPathFollowed);

                        processForEmployeeList(mTripSheet);

                        processForAssignment(mTripDetails, mTriptype);

                        // Positive types outside 1 to 5 keep the label "Trip"; 0 or a missing
                        // TripType leaves the text view untouched. Type 3 with IsMedical set shows
                        // "ADHoc Medical".
                        if(mTriptype > 0){
                            String tripType = "Trip";
                            switch (mTriptype){
                                case 1:
                                    tripType = "Schedule";
                                    break;
                                case 2:
                                    tripType = "Roster";
                                    break;
                                case 3:
                                    tripType = "ADHoc";
                                    break;
                                case 4:
                                    tripType = "Spot Rental";
                                    break;
                                case 5:
                                    tripType = "Shuttle";
                                    break;
                            }

                            mtripeType_TextView.setText(String.format("%s %s", tripType, subTripType));
                        }

                        // Runs after every coordinate source is parsed so the markers use the
                        // final values.
                        setupMap();
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception ends the remaining steps at once and is logged under "TripDetails";
            // views already filled keep their text.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("TripDetails", ex);
        }
    }

    /**
     * Builds one list with present employees first, then absent ones, and shows it in the recycler
     * view.
     */
    private void processForEmployeeList(JSONObject mTripSheet) {
        if(mTripSheet != null && Commonutils.isValidString(mTripSheet.toString())){

            ArrayList<EmpCompletedList> details = new ArrayList<>();
            try{
                JSONArray lstPresentEmployeeDtls = mTripSheet.optJSONArray("lstPresentEmployeeDtls");
                JSONArray lstAbsentEmployeeDtls = mTripSheet.optJSONArray("lstAbsentEmployeeDtls");

                // Both arrays must exist; if either is missing neither is parsed and the list
                // stays empty.
                if(lstPresentEmployeeDtls != null && lstAbsentEmployeeDtls != null){
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type so Gson
                    // builds EmpCompletedList objects rather than maps.
                    Type type = new TypeToken<ArrayList<EmpCompletedList>>(){}.getType();

                    ArrayList<EmpCompletedList> lstPresentEmps =gson.fromJson(lstPresentEmployeeDtls.toString(),type);
                    ArrayList<EmpCompletedList> lstAbsentEmps =gson.fromJson(lstAbsentEmployeeDtls.toString(),type);

                    if(lstPresentEmps != null){
                        details.addAll(lstPresentEmps);
                    }

                    if(lstAbsentEmps != null){
                        details.addAll(lstAbsentEmps);
                    }

                }

            }finally {
                // In finally so the check also runs when Gson throws; details is only filled after
                // both parses succeed, so a throw leaves it empty, and the exception then reaches
                // processTripDetails' catch.
                if(Commonutils.isValidObject(details)){
                    findViewById(R.id.emp_details_layout).setVisibility(View.VISIBLE);
                    EmpListCompletedTrip empListCompletedTrip = new EmpListCompletedTrip(this,details);

                    recycleEmpList.setLayoutManager(new LinearLayoutManager(this));
                    recycleEmpList.setAdapter(empListCompletedTrip);
                }
            }

        }
    }

    /**
     * Types "1" and "5" read TripDetails.Vehicle; "2" and "3" read VehicleAlloted, falling back to
     * VechileAlloted; any other type, such as "4", returns null and leaves the vehicle fields
     * untouched.
     */
    private JSONObject getVehicleDetails(JSONObject res_ObjrJOb, String tripType) {
        JSONObject vehicleAlloted = null;
        JSONObject mTripDetails;
        if (Objects.equals(tripType, "1") || Objects.equals(tripType, "5")) {
            mTripDetails = res_ObjrJOb.optJSONObject("TripDetails");
            if (mTripDetails != null) {
                vehicleAlloted = mTripDetails.optJSONObject("Vehicle");
            }
        } else if (Objects.equals(tripType, "2") || Objects.equals(tripType, "3")) {
            mTripDetails = res_ObjrJOb.optJSONObject("TripDetails");
            if (mTripDetails != null) {
                vehicleAlloted = mTripDetails.optJSONObject("VehicleAlloted");
                if(vehicleAlloted == null){
                    vehicleAlloted = mTripDetails.optJSONObject("VechileAlloted");
                }
            }
        }
        return vehicleAlloted;
    }

    /**
     * Types "1", "2" and "5" read TripDetails.Driver and type "3" reads DriverDetails; any other
     * type returns null so the driver name is left unset.
     */
    private JSONObject getDriverDetails(JSONObject res_ObjrJOb, String tripType) {
        JSONObject mTripDetails;
        JSONObject driverDetails = null;
        if (Objects.equals(tripType, "1") || Objects.equals(tripType, "2") || Objects.equals(tripType, "5")) {
            mTripDetails = res_ObjrJOb.optJSONObject("TripDetails");
            if (mTripDetails != null) {
                driverDetails = mTripDetails.optJSONObject("Driver");
            }
        } else if (Objects.equals(tripType, "3")) {
            mTripDetails = res_ObjrJOb.optJSONObject("TripDetails");
            if (mTripDetails != null) {
                driverDetails = mTripDetails.optJSONObject("DriverDetails");
            }
        }
        return driverDetails;
    }





    /**
     * optDouble gives NaN when a key is missing or not numeric; a null object throws
     * NullPointerException, which ends parsing in processTripDetails' catch.
     */
    private LatLng parseAsLatLng(JSONObject jsonObject){
        double lat = jsonObject.optDouble("Latitude");
        double lng = jsonObject.optDouble("Longitude");
        return new LatLng(lat,lng);
    }

    /**
     * The first point is always the pickup. A path of 2 points sets only the pickup, keeping the
     * drop from the route data; a path of 5 sets the drop from index 4 and makes all 5 points
     * waypoints, endpoints included.
     */
    private void processForPathFollowed(JSONObject pathFollowed) {
        if(pathFollowed != null){
            JSONArray path = pathFollowed.optJSONArray("path");
            if(path != null && path.length() > 0){


                LatLng pickUpPoint = parseAsLatLng(path.optJSONObject(0));
                mPickLat = pickUpPoint.latitude;
                mPickLng = pickUpPoint.longitude;

                if(path.length() > 2){
                    LatLng dropPoint = parseAsLatLng(path.optJSONObject(path.length() - 1));
                    mDropLat = dropPoint.latitude;
                    mDropLng = dropPoint.longitude;

                    //for waypoints
                    wayPoints = new ArrayList<>();
                    for (int i = 0; i < path.length(); i++) {
                        LatLng point = parseAsLatLng(path.optJSONObject(i));
                        wayPoints.add(point);
                    }
                }

            }
        }
    }

    /**
     * Passes text through Commonutils.isValidStringOrNA before display.
     */
    private void validateAndSetText(AppCompatTextView textView, String text) {
        textView.setText(Commonutils.isValidStringOrNA(text));
    }

    /**
     * Three independent blocks fill trip-sheet timings, the plan id with shift time, and direction
     * with date; a missing object skips only its own block.
     */
    private void processForTripSheet(JSONObject mTripSheet, JSONObject mTripDetails, JSONObject res_ObjrJOb) {
        if (mTripSheet != null && Commonutils.isValidString(mTripSheet.toString())) {
            String startTime = mTripSheet.optString("startTime");
            String endTime = mTripSheet.optString("endTime");
            String halt_time = mTripSheet.optString("haltTimeInSec");
            String distanceTravelled = mTripSheet.optString("distanceTravelled");
            String overSpeedingValue = mTripSheet.optString("overSpeeding");

            mTripStartTime.setText(TimeUtils.parseToDeviceTimeFormat(startTime));
            mTripEndTime.setText(TimeUtils.parseToDeviceTimeFormat(endTime));

            // Elapsed time is derived from the raw start and end strings, not the formatted ones
            // shown above.
            String timeDifference = TimeUtils.getTimeDifference(startTime, endTime);

            validateAndSetText(mTrip_time, timeDifference);
            // haltTimeInSec is turned into a readable breakdown of its seconds before display.
            halt_time = TimeUtils.getSecondsStringBreakDown(halt_time);
            validateAndSetText(mTripHalt, halt_time);

            if (Commonutils.isValidString(distanceTravelled)) {
                try {
                    // Distance arrives in metres: "1500" becomes 1.5 and shows as "1.50 KM". The
                    // format uses the default locale, so the decimal separator can be a comma. A
                    // value that fails to parse is ignored and the view keeps its previous text.
                    String distanceKm = String.format("%.2f", Double.parseDouble(distanceTravelled) / 1000);
                    mDistance.setText(distanceKm + " KM");
                } catch (Exception ignore) {}
            }
        }

        if(mTripDetails != null){
            //showing plan and shift id
            String id = mTriptype == 3 ? mTripDetails.optString("AdhocPlanId") : mTripDetails.optString("PlanId");

            try {
                // getJSONObject, getString and getInt throw when a key is missing; the catch logs
                // it and the shift time stays unset, but the plan id below is still shown because
                // it lies outside the try.
                if (mTripDetails.has("Shift")) {
                    JSONObject object = mTripDetails.getJSONObject("Shift");
                    String startShiftTime = object.getString("ShiftStartTime");
                    String endShiftTime = object.getString("ShiftEndTime");
                    int direction = res_ObjrJOb.getInt("Direction");

                    // Direction 1 shows the shift end time and direction 2 the shift start time;
                    // other values, or an invalid time, leave the view unchanged.
                    if(direction == 1 && Commonutils.isValidString(endShiftTime)){
                        tvShiftTime.setText(TimeUtils.parseToDeviceTimeFormat(endShiftTime));
                    }else if( direction == 2 && Commonutils.isValidString(startShiftTime)){
                        tvShiftTime.setText(TimeUtils.parseToDeviceTimeFormat(startShiftTime));
                    }
                }

            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }

            tv_plan_id.setText(Commonutils.isValidStringOrDef(id, "N/A"));
        }

        if(res_ObjrJOb != null){
            try {

                // A missing Direction throws and also skips the trip date below.
                int direction = res_ObjrJOb.getInt("Direction");
                if (direction == 1) {
                    tv_direction.setText("Drop/From Office");
                } else if (direction == 2) {
                    tv_direction.setText("Pick up/To Office");
                }

                String tripStartTime = res_ObjrJOb.getString("TripStartTime");
                // Keeps the text before the first space as the date; a value with no space is
                // shown whole.
                String[] split = tripStartTime.split(" ");

                tripStartTime = split[0];
                tv_trip_date.setText(tripStartTime);
            }catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        }
    }

    private void processForAssignment(JSONObject mTripDetails, int mTriptype) {
        // Only roster (2) and adhoc (3) trips show AssignedTime; every other type, or missing
        // details, shows "N/A".
        if (mTripDetails != null && (mTriptype == 2 || mTriptype == 3)) {
            //for roster and adhoc
            String AssignedTime = mTripDetails.optString("AssignedTime");

            mestimatedTimeTextView.setText(String.format("%s", TimeUtils.parseToDeviceTimeFormat(AssignedTime)));

        } else {
            mestimatedTimeTextView.setText("N/A");
        }
    }

    private void processForVehicleDetails(JSONObject vehicleDetails) {
        if (vehicleDetails != null) {
            String name = vehicleDetails.optString("Name");
            String RegNo = vehicleDetails.optString("RegNo");
            // optString gives "" for a missing key, so the view then shows only the ":  " prefix.
            mVehicleRegdNo_Value_AppCompatTextView.setText(String.format(":  %s", RegNo));
            mDriverVehicle_Value_AppCompatTextView.setText(String.format(":  %s", name));
        }
    }

    /**
     * Only the first non-null source is used, in this order: AllRequestDetails, then Route, then
     * Requests. An AllRequestDetails array that yields nothing still blocks the other two.
     */
    void processForSourceAndDestination(JSONArray requestDetails, JSONObject route, JSONArray requests) {

        if (requestDetails != null) {
            try {
                // getJSONObject(0) throws JSONException on an empty array or non-object entry;
                // that is caught and logged, leaving the addresses unset.
                JSONObject object = requestDetails.getJSONObject(0);
                if(object == null){
                    return;
                }

                // For adhoc trips the first nonzero flag in this order wins, so a request with
                // both IsMedical and IsSpecial set is labelled "Medical".
                if(mTriptype == 3){
                    if(object.optInt("IsMedical") != 0){
                        subTripType = "Medical";
                    }else if(object.optInt("IsSpotRental") != 0){
                        subTripType = "SpotRental";
                    }else if(object.optInt("IsNormal") != 0){
                        subTripType = "Normal";
                    }else if(object.optInt("IsLateStay") != 0){
                        subTripType = "LateStay";
                    }else if(object.optInt("IsSpecial") != 0){
                        subTripType = "Special";
                    }else{
                        subTripType = "";
                    }
                }

                // This branch sets addresses only; coordinates for such trips come from
                // processForPathFollowed.
                String sourceText = object.optString("PickAddress");
                String destinationText = object.optString("DropAddress");

                mSource_Address_AppCompatTextView_1.setText(String.format("%s", sourceText));
                mDestination_Address_AppCompatTextView_1.setText(String.format("%s", destinationText));
                map_view_source.setText(String.format("%s", sourceText));
                map_view_destination.setText(String.format("%s", destinationText));
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        } else if (route != null) {
            JSONObject source = route.optJSONObject("Source");
            JSONObject destination = route.optJSONObject("Destination");

            // Both ends must be present; with one missing no address or coordinate is set.
            if (source != null && destination != null) {
                String sourceText = source.optString("Address");
                String destinationText = destination.optString("Address");
                String sourceLat = source.optString("Latitude");
                String sourceLng = source.optString("Longitude");
                String destLat = destination.optString("Latitude");
                String destLng = destination.optString("Longitude");
                if (Commonutils.isValidString(sourceLat) && Commonutils.isValidString(sourceLng)) {
                    // Coordinates arrive as strings; parseDouble throws NumberFormatException on
                    // non-numeric text, which ends parsing in processTripDetails' catch.
                    mPickLat = Double.parseDouble(sourceLat);
                    mPickLng = Double.parseDouble(sourceLng);
                }

                if (Commonutils.isValidString(destLat) && Commonutils.isValidString(destLng)) {
                    mDropLat = Double.parseDouble(destLat);
                    mDropLng = Double.parseDouble(destLng);
                }

                mSource_Address_AppCompatTextView_1.setText(sourceText);
                mDestination_Address_AppCompatTextView_1.setText(destinationText);
                map_view_source.setText(sourceText);
                map_view_destination.setText(destinationText);
            }
        } else if(requests != null && requests.length() > 0){
            JSONObject objectOfFirstIndex = requests.optJSONObject(0);
            if(objectOfFirstIndex != null){
                String sourceText = objectOfFirstIndex.optString("PickupAddress");
                String destinationText = objectOfFirstIndex.optString("DropAddress");
                String sourceLat = objectOfFirstIndex.optString("PickupLat");
                String sourceLng = objectOfFirstIndex.optString("PickupLong");
                String destLat = objectOfFirstIndex.optString("DropLat");
                String destLng = objectOfFirstIndex.optString("DropLong");

                int direction = objectOfFirstIndex.optInt("Direction");
                // For direction 1 the drop comes from the last request. With 3 requests, pickup is
                // read from requests[0] and drop from requests[2]; other directions keep
                // requests[0]'s drop.
                if(direction == 1){
                    JSONObject lastDropIndexObj = requests.optJSONObject(requests.length() - 1);
                    if(lastDropIndexObj != null){
                        destinationText = lastDropIndexObj.optString("DropAddress");
                        destLat = lastDropIndexObj.optString("DropLat");
                        destLng = lastDropIndexObj.optString("DropLong");
                    }
                }

                if (Commonutils.isValidString(sourceLat) && Commonutils.isValidString(sourceLng)) {
                    mPickLat = Double.parseDouble(sourceLat);
                    mPickLng = Double.parseDouble(sourceLng);
                }

                if (Commonutils.isValidString(destLat) && Commonutils.isValidString(destLng)) {
                    mDropLat = Double.parseDouble(destLat);
                    mDropLng = Double.parseDouble(destLng);
                }

                mSource_Address_AppCompatTextView_1.setText(sourceText);
                mDestination_Address_AppCompatTextView_1.setText(destinationText);
                map_view_source.setText(sourceText);
                map_view_destination.setText(destinationText);
            }

        }
    }

    private void processForDriverDetails(JSONObject driverDetails) {
        if (driverDetails != null) {
            String driverName = driverDetails.optString("DriverName");
            // optString returns JSON null as the text "null", so that case shows N/A; any name
            // containing that substring is shown as N/A too.
            if(driverName == null || driverName.contains("null")){
                mDriverName_Value_AppCompatTextView.setText(String.format(":  N/A"));
            }
            else{
                mDriverName_Value_AppCompatTextView.setText(String.format(":  %s",driverName));
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels permission dialogs held by the shared DialogUtils so they do not outlive this
        // activity.
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    /**
     * Alert with one OK button; the listener does nothing on either button.
     */
    public void showAlertDialog(Context mcontext) {
        DialogUtils.getDialogUtils().showAlertDialog(mcontext,
                "No Internet Connection",
                "You don't have internet connection.", "OK",
                new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    /**
     * Returns false and shows the alert when there is no connection; each setupMap call made while
     * offline shows it again.
     */
    private boolean checkInternet() {
        boolean connectionStatus = true;
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent = Boolean.valueOf(ConnectionDetector.isConnectingToInternet());
        if (!isInternetPresent) {
            showAlertDialog(CompletedTripDetails.this);
            connectionStatus = false;
        }
        return connectionStatus;
    }
    private void setupMap() {
        if (checkInternet()) {
            try {
                if (mGoogleMap != null) {
                    // Draws only when every coordinate is nonzero, so the onMapReady call before
                    // parsing, or a trip with no coordinates, draws nothing.
                    if (mPickLat != 0 && mPickLng != 0 && mDropLat != 0 && mDropLng != 0) {
                        enableMyLocation();
                        // Clearing first keeps a second setupMap call from stacking duplicate
                        // markers and polylines.
                        mGoogleMap.clear();

                        // The camera target is the pickup point, the same position as the green
                        // marker.
                        LatLng cabPosition = new LatLng(mPickLat, mPickLng);
                        mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mPickLat, mPickLng)).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                        mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mDropLat, mDropLng)).icon(Commonutils.getEndDropPointBitmapDesc()));

                        if(Commonutils.isValidString(mPolyline)){
                            // A valid encoded polyline takes precedence over the followed path
                            // points.
                            wayPoints = PolyUtil.decode(mPolyline);
                        }

                        //draw polyline
                        if (Commonutils.isValidObject(wayPoints)) {
                            // The thread pool lets this task run alongside other AsyncTasks
                            // instead of queueing behind them on the serial executor.
                            new DrawPolyLine(wayPoints).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                        float zoomlevel = 15.0f;
                        // Centres on the pickup at street-level zoom 15 with a 1-degree tilt.
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(cabPosition).zoom(zoomlevel).tilt(1).build();
                        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }
            } catch (Exception e) {
                // Map errors are only printed; the screen keeps whatever was already drawn.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns on the blue my-location layer only when fine location is granted; otherwise it shows a
     * toast and draws without it.
     */
    private void enableMyLocation() {
        if (mGoogleMap != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mGoogleMap.setMyLocationEnabled(true);
            } else {
                Commonutils.showToast(this, "You have to accept to enjoy all app's services!");
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true);
                }
            }
        }
    }

    /**
     * Decodes mPolyline in the background into a blue PolylineOptions and adds it to the map in
     * onPostExecute.
     */
    class DrawPolyLineAdhocPlan extends AsyncTask<String, Void, Void> {
        PolylineOptions lineOptions = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            lineOptions = new PolylineOptions();
            lineOptions.color(Color.BLUE);
            if (StringUtils.isValidString(mPolyline)) {
                List<LatLng> points = PolyUtil.decode(mPolyline);
                lineOptions.addAll(points);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (lineOptions != null) {
                // Runs on the main thread, where map objects may be changed.
                mGoogleMap.addPolyline(lineOptions);
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Copies the given points into a blue PolylineOptions off the main thread and adds it to the
     * map on the main thread.
     */
    private class DrawPolyLine extends AsyncTask<LatLng, Void, Void> {
        /**
         * Holds the list passed in; callers assign fresh lists to wayPoints rather than changing
         * this one.
         */
        private final List<LatLng> wayPointsLatLng;
        private PolylineOptions lineOptions = null;

        public DrawPolyLine(List<LatLng> wayPointsLatLng) {
            this.wayPointsLatLng = wayPointsLatLng;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(LatLng... params) {
            LatLng point;
            try {
                // A null or empty list leaves lineOptions null, so onPostExecute adds nothing.
                if (!Commonutils.isNull(wayPointsLatLng) && !wayPointsLatLng.isEmpty()) {
                    lineOptions = new PolylineOptions();
                    // Adding all the points in the route to LineOptions
                    int listSize = wayPointsLatLng.size();
                    for (int i = 0; i < listSize; i++) {
                        point = wayPointsLatLng.get(i);
                        try {
                            lineOptions.add(point);
                            // Same colour set on each pass; the line ends up blue whenever at
                            // least one point was added.
                            lineOptions.color(Color.BLUE);
                        } catch (Exception ex) {
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), ex);
                        }
                    }
                }

            } catch (Exception ne) {
                // Exceptions are swallowed; lineOptions keeps the points added before the failure.
                ne.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Checks the map again because the task only runs once points are known and may finish
            // on a screen whose map never arrived.
            if (lineOptions != null && mGoogleMap != null) {
                mGoogleMap.addPolyline(lineOptions);
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before drawing; if the reply is not parsed yet the coordinates are
        // still 0 and processTripDetails' later setupMap call draws the route.
        mGoogleMap = googleMap;
        setupMap();
    }
}
