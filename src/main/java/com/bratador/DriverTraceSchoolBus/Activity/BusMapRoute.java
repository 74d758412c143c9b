/*
 * Runs the driver's screen for a trip in progress: it draws the route, bus and stops on a Google
 * map, shows the next stop's card, and sends the driver to boarding, deboarding, escort, wait,
 * toll-slip and end-or-hold flows. Trip state lives in the PreferenceHelper and TripPreferences
 * singletons and in the stop and attendance databases; every handler reads that state fresh
 * instead of caching it here. On creation, checkEmpTripConfigStatus either runs initData(1) at
 * once or waits for RouteStartManager to answer through sendObject, which then runs initData(0);
 * onResume runs initData(2) only once the trip configuration is marked updated. The map arrives
 * asynchronously through loadMap, so marker and polyline methods check that map is set, and a
 * polyline that comes early is stored and replayed. Managers and AppController call back into the
 * listener methods registered in initializeManagers, and network replies for cab reporting and
 * plan changes come back through onTaskCompleted and onError.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.StopLocation;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.EventBusData.MessageEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.RoutePathProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.BusMapUIListeners;
import com.bratador.DriverTraceSchoolBus.Interfaces.EnableSosListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.GeofenceTranstiionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationOverspeedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanChangedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteDetailListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ShowInvoiceSlipListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SosListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.TripPlanChangeListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Managers.StartTrackingJob;
import com.bratador.DriverTraceSchoolBus.Managers.TripManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.ActivityLifeCycle;
import com.bratador.DriverTraceSchoolBus.Utils.AndroidUtilities;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.CheckOverlay;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.MediaPlayerutils;
import com.bratador.DriverTraceSchoolBus.Utils.MockLocationUtility;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.fragments.SOSDialogFragment;
import com.bratador.DriverTraceSchoolBus.views.AppBubbleManager;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BusMapRoute extends FragmentActivity implements
        View.OnClickListener, LocationOverspeedListener,
        GeofenceTranstiionListener, BusMapUIListeners,RouteDetailListener, AsyncTaskCompleteListener
        ,EnableSosListener, PlanChangedListener, EventModeInterface, ObjectResultListener, ShowInvoiceSlipListener, GoogleMap.OnMarkerClickListener, RequestPermissionListener {
    private static final String TAG = "AdhocBusMap";
    /**
     * Static, so it is shared by every instance of this screen; when true, showWarningDialog skips
     * the caution dialog and opens boarding directly.
     */
    public static boolean isManualAttendanceUnlocked = false;
    /**
     * One-shot flag set when the driver leaves for the wait or boarding screens from a
     * location-reached action; checkBubbleIsVisible reads it in onPause so no floating bubble
     * appears, and then resets it.
     */
    private boolean isLocationReachedClicked = false;
    AlertDialog endAlert;
    private AlertDialog alertDialog;
    PreferenceHelper pref;
    private FloatingActionButton sosBtn, addTollSlip;
    private FloatingActionButton medicalEmp;
    LinearLayout  lin_trip_detail, linProceedAttendance;
    private LinearLayout endRideLayout;
    LinearLayout linSkipNavigate;
    CircularImageView circularImageView;
    private FloatingActionButton  pendingTripBtn, attandaceBtnFab;
    private FloatingActionButton specialNote;
    CardView cardView;
    private AppCompatButton locationReachedBtn;
    private View navigationLayout;
    GoogleMap map;
    Marker marker;
    /**
     * Holds the latest route polyline even when the map was not ready; loadMap's callback replays
     * it if isAddedPoly is still false.
     */
    private PolylineOptions  createPolylineOpts;
    /**
     * Cached only by setStartPoint and setEndPoint while the map is ready; showMapNavigation falls
     * back to them when no stop remains.
     */
    LatLng destinationPoint,sourcePoint;
    private TextView  tvEmpName, tv_emp_address;
    private TextView tvLandmarkTitle, tvLandmarkPing;
    AppCompatButton endRide, proceedToNextBtn, skipBtn, attendanceBtn;
    private AppCompatButton navigateBtn;
    private TextView tripInfoTBtn, bt_hold, endRideActionBarTv;
    ProgressDialog progressDialog;
    EndTripProcessor endTripProcessorInstance;
    /**
     * Set by showAttendance so the next onPause does not show the bubble; cleared again in
     * checkBubbleIsVisible.
     */
    private boolean mIsAttendanceClicked = false;
    private boolean mIsClickedNavigation=false;
    /**
     * True from onCreate and onResume until onPause; setBusLocationChanged ignores location
     * updates while it is false.
     */
    private boolean isActive=false;
    /**
     * Guards against adding the same stored polyline twice when loadMap's callback replays
     * createPolylineOpts.
     */
    boolean isAddedPoly = false;
    private TextView routeNameTv;
    /**
     * Null until showOverSpeedAlert builds it, so onOverspeed and checkOverSpeedAlert show nothing
     * before that callback has run.
     */
    private AlertDialog overSpeedAlertDialog;
    /**
     * Shared by the drop and pickup location-reached prompts; both set it back to null right after
     * showing, so each call builds a new dialog.
     */
    private AlertDialog locationReachedDialog;
    /**
     * Stays true while a location permission request is open so checkLocationPermissions does not
     * ask again on every resume; onSuccess clears it.
     */
    private boolean isUnderAccessPersmission;
    ShimmerFrameLayout shimmerView;
    RelativeLayout tripMapRl;
    /**
     * Built on first use by notifyCabReported and reused after that, so repeated stop events show
     * one dialog instead of stacking several.
     */
    private AlertDialog cabReachedDialog;
    /**
     * True while the 20-second timer from startTrackingCamera runs; during that time
     * setBusLocationChanged does not move the camera.
     */
    private boolean tracking = false;
    /**
     * Shared launcher for the trip info and escort screens; only an ESCORT_SUCCESS result code
     * gives feedback, and any other result is ignored.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == EscortActivity.ESCORT_SUCCESS){
                    Commonutils.showToast(getApplicationContext(),getString(R.string.escort_attendance_submitted));
                }
            }
    );

    /**
     * Returns from a trip sub-screen to the running-trip screen: an instance already in the task is
     * brought back to the top, and the calling screen is finished.
     */
    public static void openRunningTripActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, BusMapRoute.class);
        // CLEAR_TOP removes the screens stacked above an existing instance and SINGLE_TOP hands
        // the intent to that instance's onNewIntent instead of creating a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_map_route2);
        isActive = true;
        pref = PreferenceHelper.getInstance();
        // The end-trip processor is a process-wide singleton, so it is given this screen as its
        // context before any end or hold action needs it; onResume does the same again.
        endTripProcessorInstance = EndTripProcessor.getEndTripProcessorInstance();
        endTripProcessorInstance.updateContext(this);
        initializeViews();
        // Runs before loadMap, so map is still null during any initData work this call starts; the
        // map is only set later in the getMapAsync callback.
        checkEmpTripConfigStatus();
        loadMap();
    }

    /**
     * When the trip configuration has not been refreshed, the map area stays hidden behind a
     * shimmer while RouteStartManager fetches it, and the answer arrives through sendObject. When
     * it is already refreshed, the map is shown and only the view half of initData (from = 1)
     * runs, because onResume will run the map half.
     */
    private void checkEmpTripConfigStatus() {
        if (!pref.isUpdatedTripConfigService()){
            showShimmering();
            RouteStartManager.getRouteStartManager(this,this).checkForUpdatedEmpAndTripConfig();
        }else {
            hideShimmering();
            if (tripMapRl!=null)
                tripMapRl.setVisibility(View.VISIBLE);
            initData(1);
        }
    }

    @Override
    public void sendObject(Object mObject) {
        if (mObject instanceof Pair) {
            // Unchecked cast; the code assumes the sender always pairs a Boolean with a String.
            Pair<Boolean, String> tripSheetDetailsStatus = (Pair<Boolean, String>) mObject;
            Boolean mIsSuccess = tripSheetDetailsStatus.getFirst();
            if (Boolean.TRUE.equals(mIsSuccess)) {
                hideShimmering();
                tripMapRl.setVisibility(View.VISIBLE);
                // Both halves run here (from = 0) because onResume skipped initData(2) while the
                // configuration was still not updated.
                initData(0);
            } else {
                // On failure the server message is shown, and dismissing it retries the whole
                // check, but only while the trip is still marked running.
                DialogUtils.getDialogUtils().showAppOkDialog(this, getString(R.string.trip_info), tripSheetDetailsStatus.getSecond(), dialog -> {
                    if (pref.isTripRunning()) {
                        checkEmpTripConfigStatus();
                    }
                }, true);
            }
        }
    }

    /**
     * Dims and disables the skip button when the trip has exactly one stop; for example one stop
     * sets alpha 0.45, while zero stops or two or more keep it enabled at full alpha.
     */
    private void showItemSize() {
        List<TripStops> tripStops = StopDBHelper.getStopDBHelper().getTripStopsFromDB(PreferenceHelper.getInstance().getCurrentTripId());
        if(skipBtn != null){
            if(tripStops.size()==1){
                skipBtn.setClickable(false);
                skipBtn.setEnabled(false);
                skipBtn.setAlpha(0.45f);
            }else{
                skipBtn.setClickable(true);
                skipBtn.setEnabled(true);
                skipBtn.setAlpha(1.0f);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reached when openRunningTripActivity brings an existing instance to the top, so a
        // verifiedStatus message passed in that intent is still shown.
        processIntent(intent);
        super.onNewIntent(intent);
    }

    private void setUpViews() {
        try{
            // A stop reached before this screen was rebuilt is replayed through onStopReached with
            // zero wait time and employee id 0; spot-rental trips skip the replay.
            if(TripPreferences.getInstance().isStopReached()){
                if (!pref.isTripSpotRental()) {
                    onStopReached(0, 0);
                }
            }
            // The toll-slip button is hidden entirely when the trip's miscellaneous bills are off;
            // onClick handles the separate case where bills are merely disabled.
            if(!pref.getTripMiscellaneousBillsStatus()){
                addTollSlip.setVisibility(View.GONE);
            }
            if(pref.iSEmployeeIsMedical()){
                medicalEmp.setVisibility(View.VISIBLE);
            }
            // A spot-rental trip with an ad hoc plan type swaps the pending-trips button for the
            // hold button; every other trip shows pending trips and hides hold.
            if(pref.getAdhocPlantype()!=null && pref.isTripSpotRental()){
                pendingTripBtn.setVisibility(View.GONE);
                bt_hold.setVisibility(View.VISIBLE);
            }else{
                bt_hold.setVisibility(View.GONE);
                pendingTripBtn.setVisibility(View.VISIBLE);
            }
            showItemSize();
        }catch (Exception e){
            // Any failure in this setup is only logged to the app's file log, so later steps in
            // initData still run.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }

    /**
     * Looks up every view from the activity layout and attaches the shared click handler; the skip
     * button gets its listener later in processForBtnStates, not here.
     */
    private void initializeViews() {
        addTollSlip = findViewById(R.id.addTollSlip);
        medicalEmp = findViewById(R.id.medicalEmp);
        navigationLayout = findViewById(R.id.empDetailsCardView);
        endRideActionBarTv = findViewById(R.id.endRideActionBarTv);
        shimmerView = findViewById(R.id.shimmerView);
        tripMapRl = findViewById(R.id.trip_map_rl);
        endRideLayout = findViewById(R.id.endRideLayout);
        linProceedAttendance = findViewById(R.id.lin_proceed_attendence);
        linSkipNavigate = findViewById(R.id.lin_skip_navigate);
        lin_trip_detail = findViewById(R.id.lin_trip_detail);
        endRide = findViewById(R.id.endRide);
        cardView = findViewById(R.id.att_cardView);
        navigateBtn = findViewById(R.id.navigateBtn);
        skipBtn = findViewById(R.id.skipBtn);
        proceedToNextBtn = findViewById(R.id.proceedToNextBtn);
        attendanceBtn = findViewById(R.id.attendenceBtn);
        attandaceBtnFab = findViewById(R.id.attendencefab);
        pendingTripBtn = findViewById(R.id.pending_trip);
        circularImageView = findViewById(R.id.fab);
        locationReachedBtn = findViewById(R.id.locationReachedBtn);
        routeNameTv = findViewById(R.id.RouteNameTv);
        tvEmpName = findViewById(R.id.tv_emp_name);
        tv_emp_address = findViewById(R.id.tv_emp_address);
        tripInfoTBtn = findViewById(R.id.TripinfoTv);
        bt_hold = findViewById(R.id.bt_hold);
        sosBtn = findViewById(R.id.sosBtn);
        specialNote = findViewById(R.id.special_note);
        tvLandmarkPing = findViewById(R.id.tv_landmark_ping);
        tvLandmarkTitle = findViewById(R.id.tv_landmark_title);
        setOnClickListeners();
    }


    private void startServices() {
        StartTrackingJob.startLiveTrackingIfRequired();
    }

    private void showShimmering(){
        if (shimmerView!=null) {
            // INVISIBLE rather than GONE keeps the map container's space in the layout while the
            // shimmer placeholder covers it.
            tripMapRl.setVisibility(View.INVISIBLE);
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.showShimmer(true);
        }
    }

    private void hideShimmering(){
        if (shimmerView!=null) {
            shimmerView.stopShimmer();
            shimmerView.hideShimmer();
            shimmerView.setVisibility(View.GONE);
        }
    }



    /**
     * Every call clears the trip's push notifications, even when the intent has no extras; a
     * non-empty verifiedStatus extra is shown once as a toast and removed from the bundle it was
     * read from.
     */
    private void processIntent(Intent intent) {

        if (intent != null) {
            Bundle extras = intent.getExtras();
            PushNotificationManager.getPushNotificationManager().clearTripNotifications();

            if (extras != null) {
                final String verifiedStatus = extras.getString("verifiedStatus", "");
                if (Commonutils.isValidString(verifiedStatus)) {
                    extras.remove("verifiedStatus");
                    Commonutils.showToast(getApplicationContext(), verifiedStatus);
                }
            }
        }
    }

    /**
     * The alert is not shown directly but routed through BusMapUIListenersManager, which calls
     * back showPlayServicesAlert on the registered screen.
     */
    private void checkGooglePlayServices() {
        if (!GoogleServicesUtility.getGoogleServicesUtility().checkPlayServices(this)) {
            BusMapUIListenersManager.getBusMapUIListenersManager().showPlayServicesAlert();
        }
    }

    /**
     * Initialize all managers
     */
    private void initializeManagers() {
        // Called on each resume while a trip runs; the SOS, permission and plan-change
        // registrations are undone in onPause, and the geofence, overspeed, UI and route-path ones
        // in onDestroy.
        BusMapUIListenersManager.getBusMapUIListenersManager().addBusMapUIListeners(this);

        AppController.getInstance().registerEventModeInterface(this);
        AppController.getInstance().registerRequestPermissionListener(this);

        SosListenerManager.getInstance().registerSosListener(this);
        TripPlanChangeListenerManager.getInstance().registerPlanChangeListener(this);
        BusMapUIListenersManager.getBusMapUIListenersManager().initializeOverSpeedAlert();
        AppController.getInstance().setGeoFenceTransitionListener(this);
        AppController.getInstance().setLocationOverspeedListener(this);
        BusRoutePathManager.getBusRoutePathManager().addBusRoutePathListener(this);
    }


    private void setOnClickListeners() {
        endRide.setOnClickListener(this);
        endRideActionBarTv.setOnClickListener(this);
        cardView.setOnClickListener(this);
        locationReachedBtn.setOnClickListener(this);
        navigateBtn.setOnClickListener(this);
        proceedToNextBtn.setOnClickListener(this);
        attendanceBtn.setOnClickListener(this);
        attandaceBtnFab.setOnClickListener(this);
        tripInfoTBtn.setOnClickListener(this);
        circularImageView.setOnClickListener(this);
        bt_hold.setOnClickListener(this);
        sosBtn.setOnClickListener(this);
        addTollSlip.setOnClickListener(this);
        pendingTripBtn.setOnClickListener(this);
    }


    /**
     * Adds a new SupportMapFragment to the trip_map container and waits for the map; the callback
     * stores it, hooks marker clicks, shows the route name and replays a polyline that
     * setPathPolyLine received earlier.
     */
    private void loadMap() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            SupportMapFragment fragment = SupportMapFragment.newInstance();
            fm.beginTransaction().add(R.id.trip_map, fragment).commit();

            fragment.getMapAsync(googleMap -> {
                map = googleMap;
                map.setOnMarkerClickListener(this);
                setMapData();
                if (createPolylineOpts != null && !isAddedPoly) {
                    setPathPolyLine(createPolylineOpts);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a stored current route; the route name is fetched through RoutePathProcessor, which is
     * told whether an ad hoc trip is running, and any exception from it is swallowed.
     */
    private void setMapData() {
        if (pref.getCurrentRoute() != null) {
            try {
                RoutePathProcessor.getRoutePathProcessor().showRouteName(RouteStartManager.isRunningAdhocTrip());
            } catch (Exception e) {
                e.toString();
            }

        }
    }

    @Override
    public void updatedMockStatus(boolean isMock) {
		MockLocationUtility.getMockLocationUtility().checkMockLocationEnabled(this, isMock);
    }


    /**
     * The escort button is shown only when the ad hoc request names both an allotted escort and an
     * escort id and escort attendance has not yet been taken; a missing request or either missing
     * field hides it. INVISIBLE keeps its place in the layout.
     */
    private void setEscortDetails() {

        AdHocRequestPojo adHocRequestPojo = getRequestData();
        if (adHocRequestPojo!=null) {
            if (adHocRequestPojo.getEscortAlloted() == null || adHocRequestPojo.getEscortId() == null) {
                circularImageView.setVisibility(View.INVISIBLE);
            } else {
                if (pref.isEscortAttendanceTaken())
                    circularImageView.setVisibility(View.INVISIBLE);
                else
                    circularImageView.setVisibility(View.VISIBLE);
            }
        }else {
            circularImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the stored current route JSON and maps its adHocRequestPojo object with Gson. It
     * returns null when no route is stored, and also when parsing fails or the key is missing,
     * because the JSONException is logged and swallowed.
     */
    private AdHocRequestPojo getRequestData() {
        AdHocRequestPojo adHocRequestPojo;
        try {
            String routeDetail = pref.getCurrentRoute();

            if (routeDetail != null) {
                JSONObject jsonObject = new JSONObject(routeDetail);
                Gson gson = new Gson();
                adHocRequestPojo = gson.fromJson(jsonObject.getJSONObject("adHocRequestPojo").toString(), AdHocRequestPojo.class);
                return adHocRequestPojo;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);

        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // While the trip is running, back presses do nothing, so the driver cannot leave the trip
        // screen this way.
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            super.onBackPressed();
        }
    }

    /**
     * For a spot-rental ad-hoc trip that is reported or held, and for a trip from the office or a
     * non-spot ad-hoc trip, an empty pending list opens deboarding and a non-empty one opens
     * boarding. All other trips go through the escort and warning check.
     */
    private void navigateBasedOnState(){
        // Pending attendance for the current trip; an empty or invalid list means nobody is left
        // to board, so deboarding is opened instead.
        List<AttendenceData> mEmpAttendence = AttendanceDatabase.getAttendanceDatabase().getAllEmployeeListPending(pref.getCurrentTripId());

        if (TripPreferences.getInstance().isAdHOC() && pref.isTripSpotRental()) {
            if (pref.getCabReported() || pref.isTripHolded()) {
                if (!Commonutils.isValidObject(mEmpAttendence))
                    startActivity(new Intent(BusMapRoute.this, DeboardEmployeeActivity.class));
                else
                    startActivity(new Intent(BusMapRoute.this, BoardEmployeeActivity.class));
            } else {
                // A spot-rental trip that is neither reported nor held must report the cab first;
                // isRequiredToCabReport also returns false while boarding is pending, so nothing
                // happens then.
                if (isRequiredToCabReport()) {
                    // Before using attendance, the cab has to be reported
                    if (pref.getIsCabReportNeeded() || pref.getCabReportDistance() == 0.0) {
                        notifyCabReported();
                    } else
                        Commonutils.showToast(getApplicationContext(), getString(R.string.you_need_to_report_cab_to_take_attendance));
                }
            }
        } else if (TripPreferences.getInstance().isFromOffice() || (TripPreferences.getInstance().isAdHOC() && !pref.isTripSpotRental())) {
            if (!Commonutils.isValidObject(mEmpAttendence)) {
                startActivity(new Intent(BusMapRoute.this, DeboardEmployeeActivity.class));
            } else {
                startActivity(new Intent(BusMapRoute.this, BoardEmployeeActivity.class));
            }
        } else {
            showAttendance();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.endRideActionBarTv || id == R.id.endRide) {
            showEndRideAlert();

        } else if (id == R.id.att_cardView) {
            navigateBasedOnState();

        } else if (id == R.id.fab) {
            /* call for escort */
            showEscort();

        } else if (id == R.id.navigateBtn) {
            mIsClickedNavigation = true;
            showMapNavigation();

        } else if (id == R.id.skipBtn) {
            skipAttendance();

        } else if (id == R.id.proceedToNextBtn) {
            proceedToNextStop();

        } else if (id == R.id.attendenceBtn) {
            navigateBasedOnState();

        }  else if (id == R.id.attendencefab) {
            navigateBasedOnState();

        } else if (id == R.id.locationReachedBtn) {
            // Flagged before leaving so onPause does not show the floating bubble for this trip to
            // the wait screen.
            isLocationReachedClicked = true;
            invokeWaitActivity();

        } else if (id == R.id.bt_hold) {
            // The hold button uses the same confirmation and end flow as ending, with isOnHold set
            // to true.
            activeEndAlert(true);

        } else if (id == R.id.TripinfoTv) {

            launcher.launch(new Intent(BusMapRoute.this, TripInfoV2Activity.class));

        } else if (id == R.id.sosBtn) {
            // The SOS sheet opens only until an SOS has been sent for the trip; after that the
            // persisted flag makes the button show a toast instead.
            if (!(pref.getSosStatus())) {
                showSosSheet();
            } else {
                Commonutils.showToast(getApplicationContext(), getString(R.string.emergency_sos_already_sent));
            }
        } else if (id == R.id.addTollSlip) {
            // When bill submission is disabled for the trip, the button is dimmed to 0.55 alpha on
            // the first tap and a toast explains why.
            if (pref.getTripBillEnabledStatus()) {
                startActivity(new Intent(BusMapRoute.this, SubmitTollSlipActivity.class));
            }else{
                addTollSlip.setAlpha(0.55f);
                Commonutils.showToast(getApplicationContext(),getString(R.string.submitting_bill_slip_is_disabled));
            }

        } else if (id == R.id.pending_trip) {
            startActivity(new Intent(BusMapRoute.this, PendingTripActivity.class));
        }

    }

    /**
     * Asks the driver to confirm that the cab has reached the pickup; only Yes sends the
     * notification, and No just closes the dialog.
     */
    private void notifyCabReported() {
        if(cabReachedDialog==null)
            cabReachedDialog=new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.cab_reported))
                    .setMessage(getString(R.string.do_you_want_to_notify_cab_reported)).setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();
                        sendCabReachedNotification();
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("CabReported", "Driver Clicked cab report button sending cab report details!!! TripID:" + pref.getCurrentTripId());
                    })
                    .setNeutralButton(getString(R.string.no), (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        else {
            // The cached dialog is shown again only if it is not already on screen.
            if(!cabReachedDialog.isShowing())
                cabReachedDialog.show();
        }

    }

    /**
     * Sends one LocationReachedNotification POST per attendance row of the current trip, using
     * each row's stop id as RequestId and the same current position and synced time. For example,
     * three employees produce three requests, and each reply goes to processLocationReached.
     */
    private void sendCabReachedNotification() {
        LatLng mCurrentLatLang = getLastLoc();
        if(mCurrentLatLang!=null){
           String mCurrentTripId = pref.getCurrentTripId();

            // get the employee list
            List<Attendance> employeeList= RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getEmployeeListByTrip(mCurrentTripId);
            // With no employees nothing is sent; with no known location nothing is sent either and
            // the driver is told the location is still being searched.
            if(Commonutils.isValidObject(employeeList) && employeeList.size()>0) {
                // One progress dialog covers all requests; the first reply to reach
                // onTaskCompleted hides it.
                showProgress(getString(R.string.connecting));
                for(Attendance attendenceData:employeeList){
                    HashMap<String,String> mHashMap=new HashMap<>();
                    mHashMap.put("url", "LocationReachedNotification");
                    mHashMap.put("TripId",pref.getCurrentTripId());
                    mHashMap.put("RequestId",String.valueOf(attendenceData.getStopId()));
                    mHashMap.put("TriggeredDatetime",TimeUtils.getCurrentSyncedTime());
                    mHashMap.put("Latitude",String.valueOf(mCurrentLatLang.latitude));
                    mHashMap.put("Longitude",String.valueOf(mCurrentLatLang.longitude));
                     new HttpRequester(this, Const.POST, mHashMap,
                            Const.ServiceCode.LOCATION_REACHED_NOTIFICATION, this);
                }
            }else {
                Commonutils.showToast(getApplicationContext(), getString(R.string.no_employee_for_attendance));
            }

        }else {
            Commonutils.showToast(getApplicationContext(), getString(R.string.searching_for_current_location));
        }

    }

    /**
     * Works only when the trip id parses as an integer; the next stop is looked up with the
     * negated pickup preference and the second argument true, unlike the false used by the other
     * lookups, and then skipped through TripManager.
     */
    private void skipAttendance() {
        String tripId = pref.getCurrentTripId();

        if (StringUtils.isInteger(tripId)) {
            boolean isPickUp = !pref.isPickup();
            TripStops employee = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isPickUp,true);
            if (employee != null) {
                TripManager.getTripManager().skipStop(String.valueOf(employee.getStopId()), PreferenceHelper.getInstance().getCurrentTripId());
            }
        }
        // The card is refreshed even when nothing was skipped, so it always matches the stop
        // database.
        setEmployeeDetail();
    }

    /**
     * Refreshes the next-stop card. Button rows are set first, then the next stop is looked up;
     * its address is reverse-geocoded asynchronously, and the name and landmark come from the
     * first attendance row at that stop.
     */
    private void setEmployeeDetail() {
        try {
            processForBtnStates();

            String tripId = pref.getCurrentTripId();

            if (StringUtils.isInteger(tripId)) {
                boolean isPickUp = !pref.isPickup();

                TripStops employee = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isPickUp, false);

                if (employee != null) {
                    List<Attendance> attendenceDataList = AttendanceDatabase.getAttendanceDatabase().getEmployeeByStop(String.valueOf(employee.getStopId()), tripId);
                    // The geocoding result may arrive on another thread, so the text is posted to
                    // the address view; a result that is not a String leaves the previous address
                    // in place.
                    new GoogleServicesUtility().convertDestinationLatLngToAddress(employee.getLatitude(), employee.getLongitude(), result -> {
                        if (result instanceof String){
                            if (tv_emp_address!=null){
                                tv_emp_address.post(()->{
                                    tv_emp_address.setText((String) result);
                                });
                            }
                        }
                    });

                    if (Commonutils.isValidObject(attendenceDataList)) {
                        Attendance attendenceData = attendenceDataList.get(0);
                        // Builds "label name" from the employee-name label and the name, using N/A
                        // when the name is missing.
                        tvEmpName.setText(String.format("%s %s", getString(R.string.employee_name), Commonutils.isValidStringOrDef(attendenceData.getEmployeeName(), "N/A")));

                        if (Commonutils.isValidString(attendenceData.getLandmark()) && Commonutils.isValidString(attendenceData.getLandmark())) {
                            // Shows landmark and pin code joined by a hyphen, with " N/A" for a
                            // missing landmark and an empty pin code when absent.
                            tvLandmarkPing.setText(String.format("%s-%s", Commonutils.isValidStringOrDef(attendenceData.getLandmark(), " N/A"), Commonutils.isValidStringOrDef(attendenceData.getPinCode(), "")));
                        }
                    }
                } else {

                    /*
                     * 1) Check next stop is present -- if true , show stop data error
                     * 2) If no next stop is present , notify office reach
                     */
                    tvLandmarkPing.setVisibility(View.GONE);
                    tvLandmarkTitle.setVisibility(View.GONE);
                    // No next stop but isNextStopPresent still true means a stop exists that the
                    // lookup could not return, so the driver is told to pick it from trip info;
                    // otherwise all stops are done and the office card is shown.
                    if (StopDBHelper.getStopDBHelper().isNextStopPresent()) {
                        showStopDataError();
                    } else {
                        goToOffice();
                    }
                }
            } else {
                // A trip id that is not an integer shows both the office card and the stop-data
                // toast.
                tvLandmarkTitle.setVisibility(View.GONE);
                tvLandmarkPing.setVisibility(View.GONE);
                goToOffice();
                showStopDataError();
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Marks the next stop done by calling the same TripManager.skipStop as the skip button and
     * then refreshes the card; when no stop is left it opens navigation instead.
     */
    private void proceedToNextStop() {
        String tripId = pref.getCurrentTripId();

        if (StringUtils.isInteger(tripId)) {

            boolean isPickUp = !pref.isPickup();

            TripStops tripStops = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isPickUp, false);
            if (tripStops != null) {
                TripManager.getTripManager().skipStop(String.valueOf(tripStops.getStopId()), PreferenceHelper.getInstance().getCurrentTripId());
                setEmployeeDetail();
            } else {
                showMapNavigation();
            }
        }
    }

    /**
     * Switches the card to the office leg: the skip and navigate row is hidden, the proceed and
     * attendance row is shown, and both texts say to head to the office.
     */
    private void goToOffice() {
        linSkipNavigate.setVisibility(View.GONE);
        linProceedAttendance.setVisibility(View.VISIBLE);
        tvEmpName.setText(getString(R.string.proceed_to_office));
        tv_emp_address.setText(getString(R.string.all_pick_up_drop_done_please_navigate_to_office));
    }


    /**
     * Chooses which button row the card shows: a reached next stop or no next stop shows proceed
     * and attendance, an unreached stop shows skip and navigate. An invalid trip id also shows
     * skip and navigate. The check here is isValidString while setEmployeeDetail uses isInteger,
     * so for example a trip id of "ABC" passes here but not there.
     */
    private void processForBtnStates() {
        String tripId = pref.getCurrentTripId();

        if (StringUtils.isValidString(tripId)) {

            boolean isPickUp = !pref.isPickup();

            TripStops nextStop = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isPickUp, false);

            if (nextStop != null) {
                if (nextStop.isStopReached()) {
                    linSkipNavigate.setVisibility(View.GONE);
                    linProceedAttendance.setVisibility(View.VISIBLE);
                } else {
                    linSkipNavigate.setVisibility(View.VISIBLE);
                    skipBtn.setOnClickListener(this);
                    linProceedAttendance.setVisibility(View.GONE);
                }
            } else {
                linSkipNavigate.setVisibility(View.GONE);
                linProceedAttendance.setVisibility(View.VISIBLE);
            }
        }else {
            linSkipNavigate.setVisibility(View.VISIBLE);
            skipBtn.setOnClickListener(this);
            linProceedAttendance.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the navigation target in this order: the next stop's coordinates; if no stop is
     * returned but one exists, an error; for ad hoc trips the cached destination point; otherwise
     * the cached source point; and an error whenever the chosen point is missing or invalid.
     */
    private void showMapNavigation() {
        try {
            if (StringUtils.isValidString(pref.getCurrentTripId())) {

                boolean isPickUp = !pref.isPickup();
                // Now get the Drop point after skipping all pickup points if any.
                TripStops employee = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isPickUp, false);

                if (employee != null) {
                    // Verify that the Latitude and longitude are valid values
                    if(Commonutils.isValidLatLng(employee.getLatitude(), employee.getLongitude())) {
                        DialogUtils.getDialogUtils().navigateLocationDialog(this, new LatLng(employee.getLatitude(), employee.getLongitude()));
                    }else{
                        showStopDataError();
                    }
                } else {

                    if (StopDBHelper.getStopDBHelper().isNextStopPresent()) {
                        showStopDataError();
                    } else if (pref.isAdhocTrip()) {
                        if (destinationPoint!=null && Commonutils.isValidLatLng(destinationPoint)) {
                            DialogUtils.getDialogUtils().navigateLocationDialog(this, destinationPoint);
                        } else {
                            showStopDataError();
                        }
                    }else if(sourcePoint!=null&&Commonutils.isValidLatLng(sourcePoint)){
                        DialogUtils.getDialogUtils().navigateLocationDialog(this, sourcePoint);
                    }else {
                        showStopDataError();
                    }
                }
            } else {
                showStopDataError();
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    private void showStopDataError(){
        Commonutils.showToast(this,getString(R.string.please_select_stop_from_trip_info));
    }


    /**
     * Opens the escort screen through the shared launcher, so an ESCORT_SUCCESS result produces
     * the submitted toast; nothing happens when the request has no escort.
     */
    private void showEscort() {
        try{
            AdHocRequestPojo adHocRequestPojo = getRequestData();
            if (adHocRequestPojo!=null) {
                if (adHocRequestPojo.getEscortAlloted() != null && adHocRequestPojo.getEscortId() != null) {
                    Intent escortIntent = new Intent(BusMapRoute.this, EscortActivity.class);
                    escortIntent.putExtra("escortid", adHocRequestPojo.getEscortId());
                    escortIntent.putExtra("escortname", adHocRequestPojo.getEscortId());
                    escortIntent.putExtra("tripid", pref.getCurrentTripId());
                    escortIntent.putExtra("routedirection", "downward");
                    launcher.launch(escortIntent);
                }
            }
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }

    /**
     * Sets the attendance flag first so leaving the screen does not show the bubble; if the trip
     * has an escort whose attendance is not yet taken, the driver is told to take that first,
     * otherwise the manager's warning leads to showWarningDialog.
     */
    private void showAttendance() {
        mIsAttendanceClicked = true;
        if (!pref.isEscortAttendanceTaken()&&pref.isTripHasEscort()){
            ViewUtility.getViewUtilityInstance().showToast(getString(R.string.please_select_escort_first),getApplicationContext());
        }else {
            BusMapUIListenersManager.getBusMapUIListenersManager().showBusMapWarningDialog();
        }
    }

    /**
     * Detaches the overspeed listener and clears trip notifications before handing the trip to the
     * end processor, so no overspeed alert fires while ending; failures are only logged.
     */
    private void endRide(String currentTripId, boolean isOnHold) {

        // clear the overspeed listener
        AppController.getInstance().setLocationOverspeedListener(null);

        /* Clear the trip notifications */
        PushNotificationManager.getPushNotificationManager().clearTripNotifications();

        try {
            endTripProcessorInstance.processRunningTripForEnd(currentTripId, false, isOnHold);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    private void showDialogForAddingBillSlips(boolean isOnHold) {
        if (!isOnHold) {
            new AlertDialog.Builder(BusMapRoute.this).setTitle(getString(R.string.add_bill_slips)).setMessage(getString(R.string.do_you_want_to_add_bill))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        startActivity(new Intent(BusMapRoute.this, SubmitTollSlipActivity.class));
                    }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
                endRide(pref.getCurrentTripId(), isOnHold);
                dialog.dismiss();
            }).show();
        } else {
            endRide(pref.getCurrentTripId(), isOnHold);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        invokeWaitActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events only reach the screen while it is
        // visible.
        EventBus.getDefault().register(this);
        AppBubbleManager.getAppBubbleManager().initializeBubbleManager(this);
        // Shows again an overspeed alert that was raised before the screen went to the background
        // and has not been acknowledged yet.
        checkOverSpeedAlert();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive=true;
        if (pref.isTripRunning() && Commonutils.isValidString(pref.getCurrentTripId())) {
            pref.setCurrentState(BusMapRoute.class.getName());
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            initializeManagers();
            InvoiceListenerManager.getInstance().registerShowInvoiceListener(this, pref.getCurrentTripId());
            // Before the configuration is refreshed, sendObject does the full initData(0) instead,
            // so this call is skipped.
            if(pref.isUpdatedTripConfigService()) {
                initData(2);
            }
        } else {
            /*
             * Trip is no longer running, finish the end operations
             */
            pref.setCurrentState(null);
            endTripProcessorInstance.updateContext(this);
            endTripProcessorInstance.onEndOperations(pref.getCurrentTripId(), true);
            Commonutils.showToast(getString(R.string.trip_already_ended), getApplicationContext());
        }

    }

    /**
     * The from code chooses which halves run: 1 sets up views, intent, stop card, services and ad
     * hoc stops; 2 sets up escort, map data, status checks and the bus location; 0 does both.
     */
    private void initData(int from) {
        try {

            // The board-first flag is one-shot: it is cleared before boarding opens and this
            // screen finishes, so the next time this screen is created it loads normally.
            if (PreferenceHelper.getInstance().isRequiredToBoardFirst()) {
                PreferenceHelper.getInstance().setIsRequiredToBoardFirst(false);

                Intent boardEmployeeActivityIntent = new Intent(getApplicationContext(), BoardEmployeeActivity.class);

                startActivity(boardEmployeeActivityIntent);

                finish();
            } else {
                if (from==0||from==1){
                    setUpViews();

                    processIntent(getIntent());

                    CheckOverlay.getInstance().checkDialogWindow(this);

                    setEmployeeDetail();
                    checkGooglePlayServices();

                    startServices();
                    pref.putCabType(3);
                    setStoppagesForAdhoc();
                }

                if (from==0||from==2) {
                    setEscortDetails();

                    setMapData();
                    checkAndUpdatedStatus();

                    // Sends the trip's location to the server with an empty completion callback;
                    // the bus marker is then placed from the last known fix so it appears without
                    // waiting for the next location update.
                    HaltManager.getHaltManager().sendTripLocationToServer(() -> {

                    });
                    Location location = HaltManager.getHaltManager().getLastKnowLocation();
                    if (Commonutils.isValidLocation(location)) {
                        setBusLocationChanged(location);
                    }

                }
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);

        }
    }

    /**
     * Runs on each refresh of the map half: it hides the bubble while this screen is visible,
     * reopens a pending plan-change prompt or a pending pickup prompt, checks location permission
     * and restores the SOS button's look.
     */
    private void checkAndUpdatedStatus() {
        if (pref.getIsBubbleVisible()) {
            AppBubbleManager.getAppBubbleManager().hideBubble();
        }
        if (pref.isPlanChanged()) {
            showDialogBeforePlanChange();
        }
        if (pref.getIsBoardEmployeeNeeded()) {
            showPickUpLocationReached();

        }
        checkLocationPermissions();
        enableSosButton();
    }

    /**
     * Only a spot-rental trip that is not reported, has no pending boarding and is not held needs
     * a cab report; for example a reported trip or a held trip returns false.
     */
    boolean isRequiredToCabReport() {
        if (pref.isTripSpotRental() && !pref.getCabReported() && !pref.getIsBoardEmployeeNeeded() && !pref.isTripHolded())
            return true;
        else
            return false;
    }

    /**
     * Without location permission, one request is started and the broadcast controller is told;
     * with permission, it is told the permission dialog status instead.
     */
    private void checkLocationPermissions(){
        if (!new RequestPermissionHandler().isLocNetPermGranted()){
            if (!isUnderAccessPersmission) {
                isUnderAccessPersmission = true;
                BroadcastControlerUtil.getBroadcastControlerService().checkLocationPermission();
                new RequestPermissionHandler().requestLocationPermissions(this);
            }
        }else {
            BroadcastControlerUtil.getBroadcastControlerService().permissionDialogStatus();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // The handler processes the result, and the framework's own handling still runs
        // afterwards.
        new RequestPermissionHandler().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(boolean isSuccess, String[] permissions, int requestCode) {
        isUnderAccessPersmission = false;
        BroadcastControlerUtil.getBroadcastControlerService().checkLocationPermission();

    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive=false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        checkBubbleIsVisible();
        SosListenerManager.getInstance().unRegisterSosListener();
        AppController.getInstance().unregisterRequestPermissionListener();
        TripPlanChangeListenerManager.getInstance().unRegisterPlanChangeListener();
    }

    /**
     * The bubble is shown when leaving the screen unless it is already visible or the driver left
     * for attendance or location-reached. The three one-shot flags are then cleared; if any was
     * set, a visible bubble is hidden.
     */
    private void checkBubbleIsVisible() {
        if (!pref.getIsBubbleVisible() && !mIsAttendanceClicked  && !isLocationReachedClicked) {
            AppBubbleManager.getAppBubbleManager().showBubble(this, this);
        }

        if (mIsAttendanceClicked || mIsClickedNavigation || isLocationReachedClicked) {
            if (pref.getIsBubbleVisible()) {
                AppBubbleManager.getAppBubbleManager().hideBubble();
            }
            mIsAttendanceClicked = false;
            mIsClickedNavigation = false;
            isLocationReachedClicked = false;
        }
    }

    @Override
    public void showOverSpeedAlert() {
        overSpeedAlertDialog = new AlertDialog.Builder(BusMapRoute.this)
                .setTitle(getString(R.string.over_speed_alert))
                .setMessage(getString(R.string.you_are_going_fast))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    pref.overSpeedAlert(false);
                    MediaPlayerutils.getMediaPlayerutils().stopAlertSound();
                }).setOnCancelListener(dialog -> {
                    pref.overSpeedAlert(false);
                    MediaPlayerutils.getMediaPlayerutils().stopAlertSound();
                }).create();
    }

    /**
     * The saved flag is set in onOverspeed, so a dialog the driver never dismissed comes back when
     * the screen starts again, unless the activity is finishing.
     */
    private void checkOverSpeedAlert() {
        if (pref.getOverSpeedAlert()) {
            if (!ActivityLifeCycle.isFinishingActivity(BusMapRoute.this)) {
                if (overSpeedAlertDialog != null && !overSpeedAlertDialog.isShowing()) {
                    overSpeedAlertDialog.show();
                }
            }
        }
    }

    @Override
    public void showCurrentActivity() {
        ViewUtility.getViewUtilityInstance().showToast(getString(R.string.app_is_being_restored), getApplicationContext());
        AppController.getContext().startActivity(getIntent()
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
    }

    @Override
    public void showPlayServicesAlert() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.google_play_service_error))
                .setMessage(getString(R.string.please_install_google_play_services))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {

                }).show();
    }


    @Override
    public void onStopReached(long waitTime, int empId) {

        runOnUiThread(() -> {
            // the reached stop is done: the card moves on to the next one
            setEmployeeDetail();
            if (TripPreferences.getInstance().isAdHOC() && !pref.getAdhocPlantype().equalsIgnoreCase("3")
                    && !pref.isTripSpotRental()) {
                    showLocationReachedDialog();
            }else if (TripPreferences.getInstance().isAdHOC() && pref.getAdhocPlantype().equalsIgnoreCase("3")){
                    showPickUpLocationReached();
            }else if(!AttendanceDatabase.getAttendanceDatabase().checkEmployeeIsPresentAlready(pref.getCurrentTripId(), empId)) {
                // Persisting the cab-report-needed flag lets navigateBasedOnState show the report
                // prompt again if this one is dismissed.
                pref.putIsCabReportNeeded(true);
                notifyCabReported();
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("CabReported", "Stop reached!!!, driver can click cab reported button!!");
            }

        });

    }

    @Override
    public void onGPSDisabled() {
        GoogleServicesUtility.getGoogleServicesUtility().checkGPS(this, MediaPlayerutils.getMediaPlayerutils().isSoundRequired());
    }

    @Override
    public void onGPSEnabled() {
        GoogleServicesUtility.getGoogleServicesUtility().disableGPSDialog();
    }

    @Override
    public void onAutoEnded() {
        // Informs the driver that the trip was ended automatically; both buttons only close the
        // dialog.
        DialogUtils.getDialogUtils().showAlertDialog(this, getString(R.string.auto_end_request_title), getString(R.string.auto_end_request_message), getString(R.string.ok), new AlertInterfaceListener() {
            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickPositive() {

            }
        });
    }

    @Override
    public void updateRunningTripView(int from) {
        initData(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        GoogleServicesUtility.getGoogleServicesUtility().hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppController.getInstance().setGeoFenceTransitionListener(null);
        AppController.getInstance().setLocationOverspeedListener(null);
        BusMapUIListenersManager.getBusMapUIListenersManager().removeBusMapUIListeners();
        BusRoutePathManager.getBusRoutePathManager().removeBusRoutePathListener(this);
        SosListenerManager.getInstance().unRegisterSosListener();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    /**
     * This method is used to add bus current location on google map
     *
     * @param bus current bus position
     */
    protected void addBusMarker(LatLng bus) {
        if (map != null && bus != null) {
            // The marker is created once at the first position; later positions only move it. On
            // the first call the animation runs from the point to itself, so nothing moves.
            if (marker == null) {
                    marker = map.addMarker(new MarkerOptions()
                            .position(bus)
                            .title("Bus Point")
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus1)));
            }
            if (marker != null) {
                moveBus(marker, bus);
            }
        }

    }

    /**
     * Animates the bus marker to the new position
     *
     * @param myMarker marker to move
     * @param finalPosition target position
     */
    public void moveBus(final Marker myMarker,
                        final LatLng finalPosition) {
        final LatLng startPosition = myMarker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                elapsed = SystemClock.uptimeMillis() - start;
                // t is the fraction of a 1200 ms animation that has passed, capped at 1; for
                // example 600 ms gives t = 0.5, which the interpolator turns into v for an
                // ease-in, ease-out path.
                t = Math.min(1f, elapsed / 1200f);
                v = interpolator.getInterpolation(t);

                // The position is a straight blend of start and target weighted by the
                // interpolated value v. At v = 0.5, a move from latitude 12.0 to 12.2 puts the
                // marker at 12.1.
                LatLng currentPosition = new LatLng(startPosition.latitude
                        * (1 - v) + finalPosition.latitude * v,
                        startPosition.longitude * (1 - v) + finalPosition.longitude
                                * v);

                myMarker.setPosition(currentPosition);

                // A new frame is posted every 16 ms until t reaches 1, so the final frame puts the
                // marker exactly on the target, after about 75 frames.
                if (t < 1) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    public void onOverspeed() {

        runOnUiThread(() -> {
            try {
                if (!ActivityLifeCycle.isFinishingActivity(BusMapRoute.this)) {
                    if (overSpeedAlertDialog != null && !overSpeedAlertDialog.isShowing()) {
                        overSpeedAlertDialog.show();
                        pref.overSpeedAlert(true);
                        MediaPlayerutils.getMediaPlayerutils().playAlertForOverSpeed();
                    }
                }
            } catch (Exception e) {
            }
        });
    }


    /**
     * Drop prompt for ad hoc trips: Deboard opens deboarding and flags the exit so no bubble
     * appears; Cancel closes it. The dialog is not shown on a finishing activity.
     */
    private void showLocationReachedDialog() {
        try {
                if (Commonutils.isNull(locationReachedDialog)) {
                    locationReachedDialog = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.location_reached)).setMessage(getString(R.string.you_have_reached_on_you_stop))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.deboard_employees), (dialogInterface, i) -> {
                                isLocationReachedClicked = true;
                                startActivity(new Intent(this, DeboardEmployeeActivity.class));
                            })
                            .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            })
                            .create();
            }
            if (locationReachedDialog != null && !this.isFinishing()) {
                locationReachedDialog.show();
                locationReachedDialog = null;
            }
        } catch (Exception e) {
        }
    }


    private void showPickUpLocationReached() {
        try {
            // Cleared before the prompt so checkAndUpdatedStatus does not show it again on the
            // next resume; processLocationReached sets the flag back to true after calling this
            // method.
            PreferenceHelper.getInstance().putIsBoardEmployeeNeeded(false);
            if (Commonutils.isNull(locationReachedDialog)) {
                locationReachedDialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.location_reached))
                        .setMessage(getString(R.string.you_have_reached_pickup))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.board_employees), (dialogInterface, i) -> {
                            isLocationReachedClicked = true;
                            startActivity(new Intent(this, BoardEmployeeActivity.class));
                        })
                        .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create();
            }
            if (locationReachedDialog != null && !this.isFinishing()) {
                locationReachedDialog.show();
                locationReachedDialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void updateUi(final String geofenceName) {
       if(endRideLayout != null){
           endRideLayout.post(() -> {
               if ("DestinationPoint".equalsIgnoreCase(geofenceName)) {
                   endRideLayout.setVisibility(View.VISIBLE);
                   locationReachedBtn.setVisibility(View.GONE);
               } else {
                   endRideLayout.setVisibility(View.GONE);
               }
           });
       }
    }

    @Override
    public void onGeoFenceExit() {
        hideLocationReachedBtn();
    }

    /**
     * This method is used to hide Location Reached Btn
     */
    public void hideLocationReachedBtn() {
        // Geofence exits can arrive off the main thread, so the view change is run on the UI
        // thread.
        runOnUiThread(() -> locationReachedBtn.setVisibility(View.GONE));
    }


    /**
     * Manual attendance needs confirmation unless the static unlock flag is set, which is shared
     * by all instances of this screen; then the boarding list opens.
     */
    @Override
    public void showWarningDialog() {
        // A finishing activity cannot show a dialog, so nothing happens then.
        if (!isFinishing()) {
            if (!isManualAttendanceUnlocked) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.caution))
                        .setMessage(getString(R.string.warning_manual_attendance))
                        .setPositiveButton(getString(R.string.proceed), (dialogInterface, i) -> startActivity(new Intent(BusMapRoute.this, BoardEmployeeActivity.class)))
                        .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            } else {
                startActivity(new Intent(BusMapRoute.this, BoardEmployeeActivity.class));
            }
        }

    }

    @Override
    public void showEndRideAlert() {
        activeEndAlert(false);
    }

    /**
     * The end (or hold) sheet confirms, takes a schedule or shuttle trip's end reason and reminds
     * of bill slips; once confirmed the trip is ended or held.
     */
    private void activeEndAlert(boolean isOnHold) {
        // Posted to the UI thread because callers such as listener managers may not be on it;
        // nothing happens unless the sheet reports Boolean.TRUE.
        runOnUiThread(()-> DialogUtils.getDialogUtils().showTripEndConformationDialog(this, isOnHold, false, confirmed -> {
            if (Boolean.TRUE.equals(confirmed)) {
                processEndRide(isOnHold);
            }
        }));

    }

    /**
     * For ad hoc trips, ending is blocked when boarding is pending and the trip may end only after
     * attendance, and when deboarding is pending; each case offers the matching screen. Deboarding
     * is not checked for a hold. Other trips go straight to ending.
     */
    private void processEndRide(boolean isOnHold) {
        if (TripPreferences.getInstance().isAdHOC()) {

            Log.d(TAG, "getEndOnlyIfAttendanceMarked" + pref.getEndOnlyIfAttendanceMarked());
            if (BoardEmployeeProcessor.getBoardEmployeeProcessor().isBoardingPending() && pref.getEndOnlyIfAttendanceMarked()) {
                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.board_pending), getString(R.string.board_before_ending), getString(R.string.board_employees), getString(R.string.cancel), new AlertInterfaceListener() {
                    @Override
                    public void onClickNegative() {

                    }

                    @Override
                    public void onClickPositive() {
                        showAttendance();
                    }
                });
                return;
            } else if (!isOnHold && DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().isDeboardingPending()) {

                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.deboard_pending), getString(R.string.deboard_before_ending), getString(R.string.deboard_employees), getString(R.string.cancel), new AlertInterfaceListener() {
                    @Override
                    public void onClickNegative() {

                    }

                    @Override
                    public void onClickPositive() {
                        startActivity(new Intent(BusMapRoute.this, DeboardEmployeeActivity.class));
                    }
                });
                return;
            }
        }

        // The end button is made unclickable at once and restored after 20 seconds by a background
        // thread, so repeated taps do not start several end requests.
        endRide.setClickable(false);
        // With no current trip id there is nothing to end, so the processor goes home directly.
        // The end sheet has already reminded the driver of bill slips.
        if (pref.getCurrentTripId() != null) {
            endRide(pref.getCurrentTripId(), isOnHold);
        } else {
            EndTripProcessor.getEndTripProcessorInstance().end(true, this);
        }

        // Also covers the path without a trip id, where endRide, which clears this listener, is
        // not called.
        AppController.getInstance().setLocationOverspeedListener(null);
        new Thread(() -> {
            try {
                Thread.sleep(20000);

                runOnUiThread(() -> {
                    if (endRide != null) {
                        endRide.setClickable(true);
                    }
                });

            } catch (InterruptedException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        }).start();

    }

    @Override
    public void setRouteName(final String routeName, String companyName) {
        if (routeName != null) {
            AndroidUtilities.runOnUIThread(() -> routeNameTv.setText(routeName));

        }

    }

    /**
     * This method is used to add  start point to the google map
     *
     * @param sourcePoint start point of the bus
     */
    @Override
    public void setStartPoint(LatLng sourcePoint, String address, String from) {
        // The point is cached and drawn only when the map is ready, and then the camera moves to
        // it at zoom 14; a call before that leaves sourcePoint unchanged.
        if (sourcePoint != null && map != null) {
            this.sourcePoint=sourcePoint;
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(sourcePoint)
                    .title("Source Point")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET));
            if (Commonutils.isValidString(address))
                markerOptions.snippet(address);

            map.addMarker(markerOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(sourcePoint, 14.0f));
        }
    }

    /**
     * This method is used to add End point to the google map
     *
     * @param destinationPoint End point of the bus
     */
    @Override
    public void setEndPoint(LatLng destinationPoint, String address, String from) {
        // As with the start point, the destination is cached only when the map is ready; no camera
        // move happens here.
        if (destinationPoint != null && map != null) {
            this.destinationPoint = destinationPoint;
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(this.destinationPoint)
                    .title("Destination Point")
                    .icon(Commonutils.getEndDropPointBitmapDesc());
            if (Commonutils.isValidString(address))
                markerOptions.snippet(address);

            map.addMarker(markerOptions);
        }
    }

    @Override
    public void setStoppages(LatLng[] mStoppagePointLatLngs) {
        for (LatLng mStoppages : mStoppagePointLatLngs) {
            if (mStoppages == null) continue;
            LatLng loc1 = new LatLng(mStoppages.latitude, mStoppages.longitude);
            setStoppage(loc1,"",AppController.getContext().getString(R.string.stop_point));
        }
    }

    /**
     * This method is used to set stoppage on google maps
     *
     * @param stoppagePointLatLngs stoppage position
     */
    @Override
    public void setStoppage(LatLng stoppagePointLatLngs,String address, String from) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(stoppagePointLatLngs.latitude, stoppagePointLatLngs.longitude))
                .title(from)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        if (Commonutils.isValidString(address))
            markerOptions.snippet(address);
        if (map != null)
            map.addMarker(markerOptions);
    }

    /**
     * set stoppages for AdHoc Trip
     *
     */
    private void setStoppagesForAdhoc() {
        String routeDetail = pref.getRouteDetail();
        if (routeDetail != null) {
            try {
                JSONObject routeObj = new JSONObject(routeDetail);
                if (routeObj.has("adHocRequestPojo")) {
                    String routeData = routeObj.getString("adHocRequestPojo");
                    JSONObject jsonObject = new JSONObject(routeData);
                    Gson gson = new Gson();
                    AdHocRequestPojo adHocRequestPojo = gson.fromJson(routeData, AdHocRequestPojo.class);
                    if ("1".equalsIgnoreCase(adHocRequestPojo.getAdhocPlanType())){
                        ArrayList<AdHocRequestDetails> requestDetails = adHocRequestPojo.getRequestDetails();
                        if (map!=null) {
                            if (requestDetails != null && requestDetails.size() > 0) {
                                for (int i = 0; i < requestDetails.size(); i++) {
                                    double lat = 0.0;
                                    double lng = 0.0;
                                    String address = "";
                                    if (requestDetails.get(i).getRequestDirection() == 1) {
                                        lat = Double.parseDouble(requestDetails.get(i).getDropLat());
                                        lng = Double.parseDouble(requestDetails.get(i).getDropLong());
                                        address = requestDetails.get(i).getDropAddress();
                                    } else if (requestDetails.get(i).getRequestDirection() == 2) {
                                        lat = Double.parseDouble(requestDetails.get(i).getPickLat());
                                        lng = Double.parseDouble(requestDetails.get(i).getPickLong());
                                        address = requestDetails.get(i).getPickAddress();
                                    }
                                    if (Commonutils.isValidLatLng((lat), (lng))) {

                                        MarkerOptions options = getStoppageMarkOptions();
                                        options.position(new LatLng(lat, lng));

                                        if (Commonutils.isValidString(address))
                                            options.snippet(address);
                                        if (map!=null)
                                        map.addMarker(options);
                                    }

                                }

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
     * Returns new options on each call with the stop-point title and a green marker; the caller
     * sets the position and snippet.
     */
    public MarkerOptions getStoppageMarkOptions() {
        return new MarkerOptions().title(AppController.getContext().getString(R.string.stop_point)).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
    }

    /**
     * This method is used to add new location of school vehicle when location changed
     *
     * @param location New Location of bus
     */
    @Override
    public void setBusLocationChanged(final Location location) {
        // Updates are dropped while the screen is paused; otherwise the marker moves on the UI
        // thread.
        if(isActive) {
            AndroidUtilities.runOnUIThread(() -> {
                addBusMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                // The camera follows the bus at zoom 15 unless the driver moved the map within the
                // last 20 seconds.
                if (!tracking) {
                    if (map != null) {
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
                        map.setOnCameraMoveStartedListener(reason -> {
                            // Reason 1 is a user gesture, so only the driver's own pan or zoom
                            // pauses auto-follow; the listener is set again on each update and
                            // replaces the previous one.
                            if (reason == 1) {
                                if(!tracking) {
                                    startTrackingCamera();
                                }
                            }
                        });
                    }
                }
                // The next-stop card becomes visible once the first location has been drawn.
                if (navigationLayout != null)
                    navigationLayout.setVisibility(View.VISIBLE);
            });
        }

    }

    /**
     * Ticks every second for 20 seconds; the first tick sets tracking at once and onFinish clears
     * it. A gesture during the countdown starts no second timer because setBusLocationChanged
     * checks tracking first.
     */
    private void startTrackingCamera(){
        new CountDownTimer(20000,1000){

            @Override
            public void onTick(long l) {
                tracking = true;
            }

            @Override
            public void onFinish() {
                tracking = false;
            }
        }.start();
    }

    /**
     * This method is used to draw Route path on google map
     *
     * @param polyLineOpts PolyLineOptions for drawing route path
     */
    @Override
    public void setPathPolyLine(final PolylineOptions polyLineOpts) {
        // The options are stored even when the map is null so loadMap can replay them; isAddedPoly
        // then stops that replay from drawing them a second time. Null options only show an error
        // toast.
        runOnUiThread(() -> {
            this.createPolylineOpts = polyLineOpts;
            if (map != null) {
                    if (polyLineOpts != null) {
                        isAddedPoly = true;
                        map.addPolyline(polyLineOpts);
                    } else {
                        Commonutils.showToast(AppController.getContext(), "Error while setting path");
                    }

            }
        });
    }


    @Override
    public void onSpecialNote(final String specialNote) {
        if (Commonutils.isValidString(specialNote)) {
            if (this.specialNote != null) {
                this.specialNote.setVisibility(View.VISIBLE);
                Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
                this.specialNote.setAnimation(startAnimation);
                this.specialNote.setOnClickListener(v -> {
                    showAlertForNote(specialNote);
                });
            }
        }
    }

    private void showAlertForNote(String specialNote) {
        DialogUtils.getDialogUtils().showSpecialDialog(specialNote, this, new AlertInterfaceListener() {
            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickPositive() {

            }
        });
    }


    /**
     * The SOS sheet takes a reason (or "Other" with a typed one) and sends the SOS; a sent SOS
     * dims the button for the rest of the trip.
     */
    private void showSosSheet() {
        SOSDialogFragment.newInstance(pref.getCurrentTripId(), isSent -> {
            if (Boolean.TRUE.equals(isSent)) {
                Commonutils.showToast(getApplicationContext(), getString(R.string.emergency_sos_triggered));
                // Persists the sent flag and dims the button, so onClick refuses a second SOS and
                // enableSosButton keeps it dim after a resume.
                disableSosBtn();
            }
        }).show(getSupportFragmentManager(), SOSDialogFragment.class.getSimpleName());
    }

    private void confirmSos() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.send_sos))
                .setMessage(getString(R.string.do_you_want_to_send_sos)).
                setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    sendSos();
                })
                .setNeutralButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();

                }).show();
    }

    /**
     * Position lookup in order: the current latitude and longitude preferences, parsed as doubles;
     * then the trip's last stored location; and only when that is null, the last known fix, which
     * is ignored if its latitude is exactly 0.0. It returns null when nothing is found.
     */
    private LatLng getLastLoc() {
        LatLng mCurrentLatLang = null;
        String mCurrentTripId = pref.getCurrentTripId();
        String mCurrentLatitude = pref.getCurrentLat();
        String mCurrentLongitude = pref.getCurrentLng();
        if (mCurrentLatitude != null && mCurrentLongitude != null) {
            mCurrentLatLang = new LatLng(Double.parseDouble(mCurrentLatitude), Double.parseDouble(mCurrentLongitude));
        } else {

            if (LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(mCurrentTripId) != null) {
                mCurrentLatLang = LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(mCurrentTripId);
                if (mCurrentLatLang != null) {
                    return mCurrentLatLang;
                }

            } else {
                Location location = HaltManager.getHaltManager().getLastKnowLocation();
                if (location != null && location.getLatitude() != 0.0) {
                    return new LatLng(location.getLatitude(), location.getLongitude());
                }
            }
        }
        return mCurrentLatLang;
    }

    private void sendSos() {

        LatLng loc = getLastLoc();
        if (loc != null) {

            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = Commonutils.getProgressDialog(this, getString(R.string.sending_sos));
            }
            HashMap<String, String> mSosMap = new HashMap<String, String>();
            mSosMap.put("url", "SOSTriggeredByDriverV2");
            mSosMap.put("TripId", pref.getCurrentTripId());
            mSosMap.put("DeviceId", pref.getDeviceId());
            mSosMap.put("CurrentLatitude", String.valueOf(loc.latitude));
            mSosMap.put("CurrentLongitude", String.valueOf(loc.longitude));
            new HttpRequester(this, Const.POST, mSosMap, Const.ServiceCode.SOS_BY_DRIVER,
                    this);
        } else {
            Commonutils.showToast(getApplicationContext(), getString(R.string.searching_for_current_location));
        }
    }

    @Override
    public void onTaskCompleted(String response, int requestCode, Object object) {
        switch (requestCode) {

            case Const.ServiceCode.SOS_BY_DRIVER:
                Commonutils.progressDialogHide(progressDialog);
                processSos(response);
                break;
            case Const.ServiceCode.LOCATION_REACHED_NOTIFICATION:
                Commonutils.progressDialogHide(progressDialog);
                processLocationReached(response);
                break;
            case Const.ServiceCode.GET_MODIFIED_PLAN:
                Commonutils.progressDialogHide(progressDialog);
                processModifiedPlan(response);
                break;
        }

    }

    /**
     * A successful reply opens the pickup prompt, marks the cab reported, clears the report-needed
     * flag and sets boarding as needed. With one request per employee, each successful reply
     * repeats these steps. An unsuccessful reply gives a retry toast; the progress dialog is
     * hidden in every case.
     */
    private void processLocationReached(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getBoolean("Success")){
                String message = jsonObject.getString("Message");
                showPickUpLocationReached();
                pref.setCabReported(true);
                pref.putIsCabReportNeeded(false);
                pref.putIsBoardEmployeeNeeded(true);
                Commonutils.showToast(getApplicationContext(), getString(R.string.cab_reported_sucess));
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("CabReported", "Cab reported ,successfully!! Can take attendance now");}
            else {
                Commonutils.showToast(getApplicationContext(), getString(R.string.something_went_wrong_try_again));
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        } finally {
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    /**
     * Only a reply whose Success value is true dims the SOS button; a missing key or false does
     * nothing, and parse errors are logged.
     */
    private void processSos(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("Success")) {
                if (jsonObject.getBoolean("Success")) {
                    Commonutils.showToast(getApplicationContext(), getString(R.string.emergency_sos_triggered));
                    disableSosBtn();
                }
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }

    /**
     * Applies a modified plan only when the stored plan-change details name the current trip
     * (compared ignoring case). The map is cleared and the bus marker dropped so the next location
     * update draws it again, the plan-changed flag is cleared, and res_Obj becomes the new ad hoc
     * route.
     */
    private void processModifiedPlan(String osResult) {
        String planChangedDetails = pref.getPlanChangedDetails();
        try {
            JSONObject changedDetails = new JSONObject(planChangedDetails);
            JSONObject jsonObject = new JSONObject(osResult);
            if(jsonObject.has("Success")){
                if(jsonObject.getBoolean("Success")){
                    String tripId = changedDetails.getString("TripId");
                    if(pref.getCurrentTripId().equalsIgnoreCase(tripId)) {
                        showDialogAfterPlanChange();
                        if (map != null) {
                            map.clear();
                            if (marker != null) {
                                marker.remove();
                                marker = null;
                            }
                        }
                        pref.putIsPlanChanged(false);
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile("PlanModified", "Plan changed successfully!! Got plan details");
                        if (jsonObject.has("res_Obj")){
                            JSONObject jsonArray = jsonObject.getJSONObject("res_Obj");

                            processForAdhoc(jsonArray);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }

    /**
     * The new plan is wrapped in a Route with trip type "3" and saved as the current route, so
     * getRequestData and setMapData read the new plan from then on; then it is drawn.
     */
    private void processForAdhoc(JSONObject jsonArray) {
        String jsonString = jsonArray.toString();
        Type responseType = new TypeToken<AdHocRequestPojo>() {
        }.getType();
        AdHocRequestPojo adHocRequestPojo = new Gson().fromJson(jsonString, responseType);
        Route route = new Route();
        route.setTripType("3");
        route.setAdHocRequestPojo(adHocRequestPojo);
        String routeData = new Gson().toJson(route);
        pref.saveCurrentRoute(routeData);
        showRouteOnMap(adHocRequestPojo);
    }

    /**
     * The first request detail supplies the pickup as start point, which also moves the camera,
     * and the drop as end point. Valid stop locations become green markers, and an encoded
     * polyline is decoded with PolyUtil and drawn in blue. Any exception, such as a null stop list
     * or unparsable coordinates, is logged and shown as a toast.
     */
    private void showRouteOnMap(AdHocRequestPojo adHocRequestPojo) {
        try{
            ArrayList<StopLocation> stopLocations = adHocRequestPojo.getStopLocations();
            ArrayList<AdHocRequestDetails> requestDetails = adHocRequestPojo.getRequestDetails();
            String polyline = adHocRequestPojo.getPolyline();
            if (Commonutils.isValidObject(requestDetails)){
                String DropLat = requestDetails.get(0).getDropLat();
                String DropLong = requestDetails.get(0).getDropLong();
                String DropAddress = requestDetails.get(0).getDropAddress();
                String PickLat = requestDetails.get(0).getPickLat();
                String PickLong = requestDetails.get(0).getPickLong();
                String PickAddress = requestDetails.get(0).getPickAddress();
                LatLng dropLatLng = new LatLng(Double.parseDouble(DropLat), Double.parseDouble(DropLong));
                LatLng pickLatLng = new LatLng(Double.parseDouble(PickLat), Double.parseDouble(PickLong));
                setEndPoint(dropLatLng,DropAddress,"");
                setStartPoint(pickLatLng,PickAddress,"");
            }

            for (StopLocation mEmpId:stopLocations){
                if (Commonutils.isValidLatLng(mEmpId.getLatitude(), mEmpId.getLongitude())) {
                    MarkerOptions markerOptions = getStoppageMarkOptions();
                    markerOptions.position(new LatLng(mEmpId.getLatitude(), mEmpId.getLongitude()));
                    if(Commonutils.isValidString(mEmpId.getAddress()))
                        markerOptions.snippet(mEmpId.getAddress());
                    if (map!=null)
                    map.addMarker(markerOptions);
                }
            }
            if(StringUtils.isValidString(polyline)) {
                List<LatLng> decodedPath = PolyUtil.decode(polyline);
                PolylineOptions polyOptions;
                polyOptions = new PolylineOptions();
                polyOptions.color(Color.BLUE);
                polyOptions.addAll(decodedPath);
                setPathPolyLine(polyOptions);
            }
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            Commonutils.showToast(getApplicationContext(), getString(R.string.something_went_wrong_try_again));
        }

    }

    /**
     * The saved flag outlives this screen, so the dim look is restored by enableSosButton after a
     * resume.
     */
    private void disableSosBtn() {
        pref.setSosSent(true);
        sosBtn.setAlpha(0.55f);
    }


    @Override
    public void onError(int serviceCode, VolleyError error, Object object) {
        Log.e("result_25 : ", "" + error);
        if (serviceCode == Const.ServiceCode.SOS_BY_DRIVER || serviceCode == Const.ServiceCode.LOCATION_REACHED_NOTIFICATION  || serviceCode == Const.ServiceCode.GET_MODIFIED_PLAN) {
            ShowVolleyError.getInstance().showErrorToast(error);
            Commonutils.progressDialogHide(progressDialog);
            Log.i("", error.toString());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // From API 26 on, the base context is wrapped with the stored language so resources load
        // in that language; with no stored language, or on older versions, the base context is
        // used unchanged.
        if (Build.VERSION.SDK_INT > 25) {
                String langType = LanguagePreferences.getInstance().getLangType();
                if (langType != null) {
                    super.attachBaseContext(Commonutils.wrap(base, langType));
                } else {
                    super.attachBaseContext(base);
                }
        }else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void enableSosButton(){
        boolean sosStatus = pref.getSosStatus();
        if(!sosStatus) {
            sosBtn.setAlpha(1.0f);
        }else{
            disableSosBtn();
        }
    }

    @Override
    public void notifyPlanChanged() {
        // Plan-change callbacks may come from another thread, so the dialog is shown on the UI
        // thread.
        runOnUiThread(() -> {
            showDialogBeforePlanChange();

        });
    }

    /**
     * show dialog before plan changed
     */
    private void showDialogBeforePlanChange() {
        alertDialog = DialogUtils.getDialogUtils().showAlertDialog2(this,getString(R.string.plan_changed),getString(R.string.plan_changed_click_ok),getString(R.string.ok),null,null, new AlertDialogClickListener() {
            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickPositive() {
                getAllPlans();
                alertDialog = null;
            }

            @Override
            public void onClickNeutral() {

            }

            @Override
            public void onCancel() {
                getAllPlans();
                alertDialog = null;
            }
        },false);

    }

    /**
     * show dialog after plan change
     */
    private void showDialogAfterPlanChange() {
        // Closes an earlier plan-change dialog still on screen before showing the success message,
        // so only one is visible.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = DialogUtils.getDialogUtils().showAlertDialog2(this, getString(R.string.plan_changed), getString(R.string.plan_changed_successfully), getString(R.string.ok), null, null, new AlertDialogClickListener() {
            @Override
            public void onClickNegative() {

            }

            @Override
            public void onClickPositive() {

                alertDialog = null;
            }

            @Override
            public void onClickNeutral() {

            }

            @Override
            public void onCancel() {

                alertDialog = null;
            }
        },true);
    }


    /**
     * get all plans from server
     */
    private void getAllPlans() {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("PlanModified", "getting plan change details");
        String currentTripId = pref.getCurrentTripId();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("url", "ModifiedPlan/" + currentTripId);
        new HttpRequester(AppController.getContextInstance(), Const.GET, requestParams, Const.ServiceCode.GET_MODIFIED_PLAN, this, null);
    }

    @Override
    public boolean updateEventDialog(boolean isShow, Object object) {
        if (object instanceof String) {
            if (object.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                DialogUtils.getDialogUtils().showNetworkDialog(this, isShow);
            } else if (object.equals("android.os.action.POWER_SAVE_MODE_CHANGED")) {
                DialogUtils.getDialogUtils().showPowerModeDialog(this, isShow);
            }
        }
        return false;
    }

    @Override
    public void showProgress(String message) {
	    ProgressDialog progressDialog = this.progressDialog;
	    if (progressDialog == null || !progressDialog.isShowing()) {
		    this.progressDialog = Commonutils.getNonCacelableProgressDialog(this, Commonutils.isValidStringOrDef(message, getString(R.string.syncing_data_please_wait)));
	    }
    }

    @Override
    public void hideProgress(String message) {
	    Commonutils.progressDialogHide(progressDialog);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (map!=null)
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17));
        return false;
    }
    /**
     * A stop reached (or the location-reached button) opens the stop's wait timer; "0" has it
     * time the first waiting employee. Ad hoc trips take attendance from the location-reached
     * prompts of onStopReached instead.
     */
    private void invokeWaitActivity() {
        // Only a running trip that is not ad hoc opens the wait screen.
        if (pref.isTripRunning() && !RouteStartManager.isRunningAdhocTrip()) {
            Intent intent = new Intent(this, WaitActivity.class);
            intent.putExtra("emp_id", "0");
            startActivity(intent);
        }
    }

    @Override
    public void failedToSyncTrip(String tripId) {

    }

    @Override
    public void onRouteChanged() {

    }

    @Override
    public void showInvoiceScreen(String response, String tripId) {

    }

    @Override
    public void updateNextStop() {

    }
}
