/*
 * Shows one planned trip on a map with a bottom-sheet list of its stops or passengers, and lets
 * the driver call passengers or start the trip. onCreate reads a Route from the intent, starts an
 * exit countdown and requests the map asynchronously. When the map is ready,
 * processAndShowRouteData runs after a 500 ms delay: it sets the title, animates the path, draws
 * the start, end and stop markers, and fills the RecyclerView. The Route holds a schedule, a
 * roaster or an ad-hoc request, and each step checks them in that order. The screen also receives
 * path and bus-location callbacks, plan-change refreshes and the results of employee-call
 * requests.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.Adapter.RouteInfoAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEmployeePojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.StopLocation;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.LocationLatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.Container.Stoppagges;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.CountDownCallBack;
import com.bratador.DriverTraceSchoolBus.Interfaces.FinishListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.GeofenceTranstiionListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationOverspeedListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteDetailListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;
import com.bratador.DriverTraceSchoolBus.Managers.CustomCountDownTimeManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AndroidUtilities;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.DriverTraceSchoolBus.views.AppBubbleManager;
import com.bratador.DriverTraceSchoolBus.views.MapAnimator;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that acts as the listener for route drawing, route start, view refresh and network task
 * completion, so the managers it registers with call back into the marker and dialog methods
 * below.
 */
public class AdhocRouteInfo extends BaseActivity implements View.OnClickListener,
        LocationOverspeedListener, GeofenceTranstiionListener, FinishListener,
        RouteDetailListener, RouteStartListener, ViewRefreshListener, AsyncTaskCompleteListener {

    private static final String TAG="BusMapRoute";
    /**
     * Set only inside setStartPoint and setEndPoint, and only once the map exists, so both stay
     * null when a route has no usable source or destination.
     */
    LatLng Source_Point,Destination_Point;
    AppCompatImageView zoom_in_iv, zoom_out_iv;
    /**
     * Null until the getMapAsync callback in loadMap runs. Drawing methods such as setStartPoint,
     * setStoppages and setPathPolyLine check it first, because route data can reach them before
     * the map is ready.
     */
    GoogleMap mMap;
    private LinearLayout headerView;
    /**
     * Countdown whose onFinish closes the screen through backPressed, unless the activity is
     * already finishing.
     */
    private CustomCountDownTimeManager exitCountDownTimer;
    BottomSheetBehavior<View> sheetBehavior;
    RecyclerView recyclerView;
    /**
     * Trip shown on this screen, read from the "Data" extra in onCreate. Whichever of its
     * schedule, roaster or ad-hoc parts is non-null decides which branch every processing method
     * takes.
     */
    Route routeInfo;
    /**
     * Created by showProgressBar and hidden in both network callbacks and in hideProgressBar.
     */
    ProgressDialog progressDialog;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_route_info;
    }

    @Override
    public void backPressed() {
        // Closes only this screen; the exit timer and the toolbar home button both route through
        // here.
        finish();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 26 and above the base context is wrapped with the stored app language, so
        // resources resolve in the driver's chosen locale. A null language, or an older API, keeps
        // the context unchanged.
        if (Build.VERSION.SDK_INT > 25) {
            LanguagePreferences lanConfig= LanguagePreferences.getInstance();
            String appLang =lanConfig.getLangType();
            if(appLang!=null){
                Context context = Commonutils.wrap(newBase,appLang);
                super.attachBaseContext(context);
            }else {
                super.attachBaseContext(newBase);
            }
        }else {
            super.attachBaseContext(newBase);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exit timer starts before any view or map work, so the countdown covers the whole
        // time the screen is open.
        initCountDownTimer();
        final LinearLayout layoutBottomSheet = findViewById(R.id.bottom_sheet);
        headerView = findViewById(R.id.header_view);
        recyclerView = findViewById(R.id.recycler_view);
        zoom_out_iv = findViewById(R.id.zoom_out_iv);
        zoom_in_iv = findViewById(R.id.zoom_in_iv);
        setActionbarTitle();
        // sheetBehavior must be set before setOnClickListeners, which registers a callback on it
        // and toggles it from the header.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        // API 33 adds a typed getSerializableExtra overload; older versions need a cast, which
        // throws ClassCastException if the extra holds another type. A missing extra leaves
        // routeInfo null, and processAndShowRouteData then does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            routeInfo=getIntent().getSerializableExtra("Data",Route.class);
        } else {
            routeInfo=(Route)getIntent().getSerializableExtra("Data");
        }
        // Connects the shared location helper before the map is requested.
        LocationUtils.getLocationUtils().connect();
        // routeInfo must already be read here, because the map-ready callback posted from loadMap
        // passes it to processAndShowRouteData.
        loadMap();
        initializeManagers();
        setOnClickListeners();
        checkGooglePlayServices();
    }

    /**
     * On a new instance the field is null, so a fresh timer is created and started. The else
     * branch, which closes the screen at once, only runs when a timer already exists and has
     * finished.
     */
    private void initCountDownTimer() {
        if (exitCountDownTimer == null || !exitCountDownTimer.isFinished()) {
            exitCountDownTimer=CustomCountDownTimeManager.CountDownTimeManager(new CountDownCallBack() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Guards against a second finish when the user has already left the screen
                    // before the countdown ends.
                    if(!AdhocRouteInfo.this.isFinishing()) {
                        backPressed();
                    }
                }
            });
            exitCountDownTimer.startTimer();
        } else {
            backPressed();
        }
    }

    /**
     * Uses the activity's manifest label as the toolbar title until processForRouteName replaces
     * it with the route name. A labelRes of 0 means no string resource is set, so the title is
     * left alone.
     */
    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (ai.labelRes > 0) {
                toolbar.setTitle(ai.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged; the toolbar is still installed below, so the back
            // arrow keeps working.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Steps run in a fixed order: title, animated path, markers, then the list. Markers and the
     * path need mMap, which is why this runs only from the map-ready callback. loadData reads the
     * field routeInfo, which is the same object as the parameter here.
     */
    private void processAndShowRouteData(final Route routeInfoItem) {
        if(routeInfoItem!=null){
            processForRouteName(routeInfoItem);
            processForRoutePath();
            processForRouteStoppages(routeInfoItem);
            ArrayList<RouteInfoAdapter.Item> groups = loadData();
            String tripStartTime = getTripStartTime();

            // getTripStartTime can still return null or an empty value straight from the model
            // getters, so it is normalised to "N/A" here as well.
            if(!StringUtils.isValidString(tripStartTime)){
                tripStartTime="N/A";
            }
            String direction="N/A";
            if(routeInfoItem.getDirection()!=null) {
                direction = routeInfoItem.getDirection().toString();
            }

            // Clicking a row with a valid employee id requests a call using the route's trip type
            // and plan id from getPlanId. Rows without one, such as schedule stops, only show a
            // toast. The activity itself is also passed in twice as a listener.
            RouteInfoAdapter adapter = new RouteInfoAdapter(groups, item -> {
                if(Commonutils.isValidString(item.empId)){
                    String tripType=routeInfoItem.getTripType();
                    String planId=getPlanId(routeInfoItem);
                    Commonutils.actionUpcomingEmpCallNumber(AdhocRouteInfo.this,item.empId,planId,tripType);
                }else{
                    Commonutils.showToast("Call option not available to this route", getApplicationContext());
                }

            }, routeInfoItem, this,tripStartTime,this);
            adapter.setItems(groups);
            // The list size does not change with its contents, so the RecyclerView can skip
            // re-measuring on adapter updates.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Start time comes from the schedule's route time, else from the roaster's trip start, else
     * from the start date of the first ad-hoc request detail. Any exception, including one from a
     * null routeInfo, falls through to "N/A", as does a route with none of the three parts.
     */
    private String getTripStartTime() {
        try{
            if(routeInfo.getSchedule()!=null){
                return routeInfo.getSchedule().getRouteTime();
            }else if(routeInfo.getRoaster()!=null){
                return routeInfo.getRoaster().getTripStartTime();
            }else if(routeInfo.getAdHocRequestPojo()!=null){
                // The isValidObject check comes before get(0), so the first request detail is only
                // read when that check passes.
                if(Commonutils.isValidObject(routeInfo.getAdHocRequestPojo().getRequestDetails())){
                    return routeInfo.getAdHocRequestPojo()
                            .getRequestDetails().get(0).getStartDateTime();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "N/A";
    }

    /**
     * Builds the flat row list for the adapter. A null routeInfo, or one with no schedule, roaster
     * or ad-hoc part, yields an empty list.
     */
    private ArrayList<RouteInfoAdapter.Item> loadData() {
        ArrayList<RouteInfoAdapter.Item> groups = new ArrayList<>();
        if(routeInfo!=null) {
            if(routeInfo.getSchedule()!=null){
                processDataForSchedule(groups, routeInfo);
            }else if(routeInfo.getRoaster()!=null){
                processDataForRoute(groups, routeInfo);
            }else if(routeInfo.getAdHocRequestPojo()!=null){
                processDataForAdhoc(groups, routeInfo);
            }
        }
        return groups;
    }

    /**
     * Rows are built in this order: an escort row (or an "N/A" pair), then one row per employee
     * for each request detail, then a trailing summary row built from the whole route. Unlike the
     * roaster and schedule builders, the summary row is added even when requestDetails is null.
     */
    private void processDataForAdhoc(ArrayList<RouteInfoAdapter.Item> groups,
                                     Route routeInfoItem) {
        AdHocRequestPojo adhocRouteInfo = routeInfoItem.getAdHocRequestPojo();
        if(adhocRouteInfo==null)return;
        ArrayList<AdHocRequestDetails> requestDetails = adhocRouteInfo.getRequestDetails();
        if(requestDetails!=null){
            // The escort row needs both the route's escort and the ad-hoc escort allotment to be
            // present; its name and code come from the allotment.
            if (routeInfoItem.getEscort() != null && adhocRouteInfo.getEscortAlloted() != null) {
                String escortName=adhocRouteInfo
                        .getEscortAlloted().getEscortName();
                String escortCode=adhocRouteInfo
                        .getEscortAlloted().getEscortCode();
                groups.add(new RouteInfoAdapter.Item(escortName, escortCode));
            } else {
                groups.add(new RouteInfoAdapter.Item("N/A","N/A"));
            }
            int stopPointIndex =0 ;
            for(AdHocRequestDetails item : requestDetails) {
                LatLng point=null;
                try{
                    // The point is chosen as follows. Direction 1 uses the drop coordinates and
                    // direction 2 the pickup coordinates. Any other direction falls to duty type:
                    // type 7 takes the stop location at stopPointIndex (or the pickup when there
                    // are no stop locations), type 3 takes the pickup, and anything else leaves
                    // the point null.
                    if(item.getRequestDirection()==1) {
                        double dropLat=Commonutils.parseDouble(item.getDropLat());
                        double dropLong=Commonutils.parseDouble(item.getDropLong());
                        point = new LatLng(dropLat, dropLong);
                    }else if(item.getRequestDirection()==2) {
                        double pickLat=Commonutils.parseDouble(item.getPickLat());
                        double pickLong=Commonutils.parseDouble(item.getPickLong());
                        point = new LatLng(pickLat, pickLong);
                    }else if(7 == item.getDutyTypeId()){
                        if(Commonutils.isValidObject(adhocRouteInfo.getStopLocations())){
                            if(adhocRouteInfo.getStopLocations().size()>0) {
                                // stopPointIndex advances once per request detail. For example,
                                // with three type-7 details and two stop locations, the third
                                // get(2) throws; the catch below then leaves that detail's point
                                // null.
                                point= new LatLng(adhocRouteInfo.getStopLocations()
                                        .get(stopPointIndex).getLatitude(),
                                        adhocRouteInfo.getStopLocations()
                                                .get(stopPointIndex).getLongitude());
                            }
                        }else{
                            double pickLat=Commonutils.parseDouble(item.getPickLat());
                            double pickLong=Commonutils.parseDouble(item.getPickLong());
                            point = new LatLng(pickLat, pickLong);
                        }
                    }else if(3 == item.getDutyTypeId()){
                        double pickLat=Commonutils.parseDouble(item.getPickLat());
                        double pickLong=Commonutils.parseDouble(item.getPickLong());
                        point = new LatLng(pickLat, pickLong);
                    }
                }catch (Exception e){
                    point=null;
                }
                ArrayList<AdHocEmployeePojo> employee = adhocRouteInfo.getEmployee();
                // Every employee of the plan is repeated for each request detail, so two details
                // and three employees give six rows, all with the same start time and the row kind
                // 3.
                for(AdHocEmployeePojo emp : employee){
                    RouteInfoAdapter.Item item1 = new RouteInfoAdapter.Item(1,
                            emp.getEmployeeName(),emp.getEmployeeId(), point,3,
                            adhocRouteInfo.getTripStarttime(),null,
                            emp.getEmployeeCode());
                    groups.add(item1);
                }
                // Incremented after the employee rows, so detail n pairs with stop location n.
                stopPointIndex++;
            }
        }
        groups.add(new RouteInfoAdapter.Item(true, routeInfoItem));
    }


    /**
     * Roaster rows: an escort row, one row per request with its ETA and row kind 2, then the
     * summary row. All three are skipped when the request list is null.
     */
    private void processDataForRoute(ArrayList<RouteInfoAdapter.Item> groups,
                                     Route routeInfoItem) {
        Roaster roaster = routeInfoItem.getRoaster();
        if(roaster==null)return;
        List<Request> requests = roaster.getRequests();
        if(requests!=null){
            if (routeInfoItem.getEscort() != null) {
                String escortName=routeInfoItem
                        .getEscort().getEscortName();
                String escortCode=routeInfoItem
                        .getEscort().getEscortCode();
                groups.add(new RouteInfoAdapter.Item(escortName, escortCode));
            } else {
                groups.add(new RouteInfoAdapter.Item("N/A","N/A"));
            }
            for(Request req : requests){
                LatLng point=null;
                // Each request's own direction picks the drop or pickup point here, whereas
                // processForRouteStoppages uses the route's direction for the markers.
                if(req.getDirection()==Direction.DOWNWARD){
                    point=new LatLng(req.getDropLat(),req.getDropLng());
                }else{
                    point=new LatLng(req.getPickupLat(),req.getPickupLng());
                }
                groups.add(new RouteInfoAdapter.Item(1,req.getEmployeeName(),
                        String.valueOf(req.getEmployeeId()),"", point,2,req.getETA(),null));
            }
            groups.add(new RouteInfoAdapter.Item(true, routeInfoItem));
        }
    }

    /**
     * Schedule rows: an escort row, one row per stoppage with its name, address, point and row
     * kind 1, then the summary row. Nothing is added when the schedule or its stoppages are null.
     */
    private void processDataForSchedule(ArrayList<RouteInfoAdapter.Item> groups,
                                        Route routeInfoItem) {
        Schedule schedule=routeInfoItem.getSchedule();
        if(schedule==null || schedule.getStoppagges()==null)return;
        List<Stoppagges> stopps = schedule.getStoppagges();
        if(stopps!=null){
            if (routeInfoItem.getEscort() != null) {
                String escortName=routeInfoItem.getEscort().getEscortName();
                String escortCode=routeInfoItem.getEscort().getEscortCode();
                groups.add(new RouteInfoAdapter.Item(escortName, escortCode));
            } else {
                groups.add(new RouteInfoAdapter.Item("N/A","N/A"));
            }
            for(Stoppagges stop : stopps){
                LatLng point = new LatLng(stop.getLattitude(),stop.getLongitude());
                groups.add(new RouteInfoAdapter.Item(1, stop.getName(),
                        "", stop.getAddress(),point,1,null,null));
            }
            groups.add(new RouteInfoAdapter.Item(true, routeInfoItem));
        }
    }

    /**
     * The title comes from RouteStartManager, not the local getRouteName below, so the ad-hoc
     * naming rules there apply.
     */
    private void processForRouteName(Route route) {
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle(RouteStartManager.getRouteName(route));
        }
    }
    /**
     * Draws the start, end and stop markers for the route's kind. For a roaster, an array slot
     * stays null when the route direction is neither UPWARD nor DOWNWARD, and setStoppages skips
     * such slots.
     */
    private void processForRouteStoppages(Route route) {
        if(route.getRoaster()!=null){
            Roaster roaster = route.getRoaster();
            List<Request> requests = roaster.getRequests();
            if(requests!=null) {
                LatLng[] stoppage_points= new LatLng[(requests.size())];
                int index=0;
                for(Request req: requests){
                    if(route.getDirection() == Direction.UPWARD){
                        stoppage_points[index]=new LatLng(req.getPickupLat(),
                                req.getPickupLng());
                    }else if (route.getDirection() == Direction.DOWNWARD){
                        stoppage_points[index]=new LatLng(req.getDropLat(),
                                req.getDropLng());
                    }
                    index++;
                }
                // setStartPoint also moves the camera to zoom 14 on the source, so the view opens
                // centred on the route start.
                LatLng sourcePoint=new LatLng(roaster.getSourceLat(),roaster.getSourceLng());
                setStartPoint(sourcePoint,"","");
                LatLng destPoint=new LatLng(roaster.getDestLat(),roaster.getDestLng());
                setEndPoint(destPoint,"","");
                setStoppages(stoppage_points);
            }
        }else if(route.getSchedule()!=null){
            Schedule schedule = route.getSchedule();
            List<Stoppagges> stoppagges = schedule.getStoppagges();
            if(stoppagges!=null) {
                LatLng[] stoppage_points=new LatLng[schedule.getStoppagges().size()];
                int index=0;
                for(Stoppagges req: stoppagges){
                    stoppage_points[index]=new LatLng(req.getLattitude(),req.getLongitude());
                    index++;
                }
                LatLng sourcePoint=new LatLng(schedule.getSOURCELAT(),schedule.getSOURCELONG());
                setStartPoint(sourcePoint,"","");
                LatLng destPoint=new LatLng(schedule.getDESTLAT(),schedule.getDESTLONG());
                setEndPoint(destPoint,"","");
                setStoppages(stoppage_points);
            }
        }else if(route.getAdHocRequestPojo()!=null){
            AdHocRequestPojo adhocRouteInfo = route.getAdHocRequestPojo();
            ArrayList<AdHocRequestDetails> requests=adhocRouteInfo.getRequestDetails();
            if(Commonutils.isValidObject(requests)){
                // The ad-hoc start is the first request detail's pickup and the end is the last
                // detail's drop. With a single detail, both come from the same detail. Each marker
                // is drawn only when isValidLatLng accepts its strings.
                AdHocRequestDetails adHocRequestDetails=requests.get(0);
                if(adHocRequestDetails!=null) {
                    if(Commonutils.isValidLatLng(adHocRequestDetails.getPickLat(),
                            adHocRequestDetails.getPickLong())) {
                        LatLng sourceLatLng = new LatLng(Commonutils.parseDouble(adHocRequestDetails.getPickLat()),
                                Commonutils.parseDouble(adHocRequestDetails.getPickLong()));
                        setStartPoint(sourceLatLng, adHocRequestDetails.getPickAddress(), "");
                    }
                }
                AdHocRequestDetails adHocDestRequestDetails = requests.get(requests.size() - 1);
                if(adHocDestRequestDetails!=null) {
                    if(Commonutils.isValidLatLng(adHocDestRequestDetails.getDropLat(),
                            adHocDestRequestDetails.getDropLong())) {
                        LatLng destLatLng = new LatLng(Commonutils.parseDouble(adHocDestRequestDetails.getDropLat()),
                                Commonutils.parseDouble(adHocDestRequestDetails.getDropLong()));
                        setEndPoint(destLatLng, adHocDestRequestDetails.getDropAddress(), "");
                    }
                }
            }
            // Runs even when the request details are missing, because the stop markers come from
            // stop locations or from each detail's own coordinates.
            processForSpotRentalStop(adhocRouteInfo);
        }
    }
    /**
     * Putting the literal plan-type ids first in equalsIgnoreCase means a null plan type simply
     * matches neither branch. The spot-rental type marks each valid stop location; the
     * local-rental type marks each request detail through setStoppagesForAdhoc.
     */
    private void processForSpotRentalStop(AdHocRequestPojo adhocRouteInfo) {
        String spotRentalPlanId="4";
        if(spotRentalPlanId.equalsIgnoreCase(adhocRouteInfo.getAdhocPlanType())
                && adhocRouteInfo.getStopLocations()!=null){
            for(StopLocation stopLocation: adhocRouteInfo.getStopLocations()){
                if(Commonutils.isValidLatLng(stopLocation.getLatitude(),
                        stopLocation.getLongitude())) {
                    MarkerOptions stoppageMarkOptions = getStoppageMarkOptions();
                    stoppageMarkOptions.position(new LatLng(stopLocation.getLatitude(),
                            stopLocation.getLongitude()));
                    if (Commonutils.isValidString(stopLocation.getAddress())) {
                        stoppageMarkOptions.snippet(stopLocation.getAddress());
                    }
                    // Markers are added only once the map exists; without it the loop still runs
                    // but draws nothing.
                    if (mMap != null) {
                        mMap.addMarker(stoppageMarkOptions);
                    }
                }
            }
        }
        String localRentalPlanId="1";
        if(localRentalPlanId.equalsIgnoreCase(adhocRouteInfo.getAdhocPlanType())){
            setStoppagesForAdhoc(adhocRouteInfo);
        }
    }

    /**
     * Returns a fresh green marker titled with the stop-point string on each call. Callers set the
     * position and optional snippet, so one builder is never shared between markers.
     */
    public MarkerOptions getStoppageMarkOptions() {
        return new MarkerOptions()
                .title(AppController.getContext().getString(R.string.stop_point))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
    }

    /**
     * Adds one green marker per request detail. Direction 1 uses the drop coordinates and address,
     * and direction 2 the pickup ones. Any other direction keeps 0.0, 0.0 and an empty address,
     * and reaches the map only if isValidLatLng accepts that pair.
     */
    private void setStoppagesForAdhoc(AdHocRequestPojo adhocRouteInfo) {
        ArrayList<AdHocRequestDetails> requests = adhocRouteInfo.getRequestDetails();
        if(mMap!=null && requests!=null && requests.size()>0) {
            for(int i = 0; i<requests.size(); i++) {
                int direction = requests.get(i).getRequestDirection();
                double lat = 0.0;
                double lon = 0.0;
                String address="";

                try {
                    if (direction == 1) {
                        lat = Commonutils.parseDouble(requests.get(i).getDropLat());
                        lon = Commonutils.parseDouble(requests.get(i).getDropLong());
                        address=requests.get(i).getDropAddress();
                    } else if (direction == 2) {
                        lat = Commonutils.parseDouble(requests.get(i).getPickLat());
                        lon = Commonutils.parseDouble(requests.get(i).getPickLong());
                        address=requests.get(i).getPickAddress();
                    }
                    if(Commonutils.isValidLatLng(lat,lon)) {
                        MarkerOptions stoppageMarkOptions = getStoppageMarkOptions();
                        stoppageMarkOptions.position(new LatLng(lat, lon));
                        if (Commonutils.isValidString(address)) {
                            stoppageMarkOptions.snippet(address);
                        }
                        if (mMap != null) {
                            mMap.addMarker(stoppageMarkOptions);
                        }
                    }
                }catch (Exception e){
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                }
            }
        }
    }

    private void processForRoutePath() {
        startAnim();
    }

    /**
     * Converts the schedule's path model into map coordinates in the same order; a null path gives
     * an empty list.
     */
    private ArrayList<LatLng> getPolylineForSchedule(ArrayList<LocationLatLng> pathCoordinates) {
        ArrayList<LatLng> list=new ArrayList<>();
        if(pathCoordinates!=null){
            for(LocationLatLng locationLatLng : pathCoordinates){
                list.add(new LatLng(locationLatLng.getLatitude(),locationLatLng.getLongitude()));
            }
        }
        return list;
    }

    /**
     * Fits the camera to the given points: it limits the camera target to their bounds and centres
     * at zoom 15 on the main thread. LatLngBounds.Builder.build throws IllegalStateException when
     * no point was included, so an empty list fails before anything is posted.
     */
    private void processForLatLngBounds(final List<LatLng> list) {
        if(list!=null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : list) {
                builder.include(latLng);
            }
            final LatLngBounds bounds = builder.build();
            Needle.onMainThread().execute(() -> {
                if (bounds != null) {
                    mMap.setLatLngBoundsForCameraTarget(bounds);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 15));
                }
            });
        }
    }
    private void checkGooglePlayServices() {
        // When Play services are unavailable, a shared manager shows the alert instead of this
        // screen.
        if (!GoogleServicesUtility.getGoogleServicesUtility().checkPlayServices(this)) {
            BusMapUIListenersManager.getBusMapUIListenersManager().showPlayServicesAlert();
        }
    }

    private void initializeManagers() {
        // Registers this activity with the shared path manager, which can then call
        // setPathPolyLine, setBusLocationChanged and the marker setters on it.
        BusRoutePathManager.getBusRoutePathManager().addBusRoutePathListener(this);
    }

    private void setOnClickListeners() {
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // The zoom buttons do nothing until the map has loaded.
        zoom_in_iv.setOnClickListener(view -> {
            if(mMap!=null)
                mMap.animateCamera(CameraUpdateFactory.zoomIn());
        });
        zoom_out_iv.setOnClickListener(view -> {
            if(mMap!=null)
                mMap.animateCamera(CameraUpdateFactory.zoomOut());
        });
        headerView.setOnClickListener(view -> toggleBottomSheet());
    }

    /**
     * Any state other than fully expanded, including collapsed, half-expanded or dragging, expands
     * the sheet; only the expanded state collapses it.
     */
    public void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void loadMap() {
        try{
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null) {
                // The callback receives the map on the main thread. The marker click listener
                // returns false, so the map's default behaviour (info window and centring) still
                // runs after the zoom-17 animation.
                mapFragment.getMapAsync(googleMap -> {
                    mMap= googleMap;
                    googleMap.setOnMarkerClickListener(marker -> {
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17));
                        return false;
                    });
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Route data is drawn 500 ms after the map is ready and not directly inside
                    // the callback. A null routeInfo at that point just skips processing.
                    handler.postDelayed(() -> processAndShowRouteData(routeInfo),500);
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume. If a plan was cancelled or modified while the screen was
        // hidden, the stored flag makes it leave at once through refreshView.
        PlanCancelOrModifyListenerManager.getInstance().registerViewRefreshListener(this);
        if (PreferenceHelper.getInstance().isViewRefreshRequiredForPlanCancel()) {
            refreshView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared route animation started in startAnim, hides the floating bubble if the
        // stored flag says it is showing, and clears the app-wide geofence listener.
        MapAnimator.getInstance().stopAnimators();
        if(PreferenceHelper.getInstance().getIsBubbleVisible()){
            AppBubbleManager.getAppBubbleManager().hideBubble();
        }
        AppController.getInstance().setGeoFenceTransitionListener(null);
    }

    /**
     * The route-detail and overspeed callbacks below come from the implemented interfaces; this
     * screen leaves them empty.
     */
    @Override
    public void updateUi(final String routeName) {

    }

    @Override
    public void onRouteChanged() {

    }

    @Override
    public void onSpecialNote(String specialNote) {

    }

    @Override
    public void updateNextStop() {

    }

    @Override
    public void setRouteName(final String routePathName,String companyName) {
    }

    @Override
    public void onOverspeed() {

    }

    /**
     * This function is used to add the marker on the given latlng
     * @param point This latlng decide where marker should be added
     */

    protected void addBusMarker(LatLng point) {
        // Keeps a single bus marker in the field marker: an existing one is removed and re-added
        // at the new point. On the first call, the second check adds it. Nothing happens without a
        // map or a point.
        if (mMap != null && point != null) {
            if (marker != null) {
                marker.remove();
                marker = mMap.addMarker(new MarkerOptions().position(point)
                        .title("Bus Point").icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.bus1)));
            }
            if (marker == null) {
                marker = mMap.addMarker(new MarkerOptions()
                        .position(point).title("Bus Point").
                                icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.bus1)));
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opening attendance also finishes this screen, so going back from attendance does not
        // return here.
        if (id == R.id.action_attendance) {
            startActivity(new Intent(this, Attendence.class));
            finish();
            return true;
        }
        if (id == android.R.id.home) {
            if (item.getItemId() == android.R.id.home) {
                backPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGeoFenceExit() {
    }

    @Override
    public void onFinishCallback() {
        finish();
    }

    /**
     * LatLng decides the point where source point,which is actual source point of route,
     * has to be added
     *
     * @param point This latlng decide where marker should be added
     */
    @Override
    public void setStartPoint(LatLng point, String address, String title) {
        // The pickup icon is decoded and scaled to 52 by 52 pixels without filtering on each call.
        // The address becomes the snippet only when it is a valid string, and the title parameter
        // is not applied.
        if (point != null && mMap != null) {
            Source_Point = point ;
            Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pickup);
            Bitmap scaled = Bitmap.createScaledBitmap(original, 52, 52, false);
            MarkerOptions options = new MarkerOptions().position(point)
                    .title("Source Point").icon(BitmapDescriptorFactory.fromBitmap(scaled));
            if (Commonutils.isValidString(address)) {
                options.snippet(address);
            }
            mMap.addMarker(options);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
        }
    }
    /**
     * LatLng decides the point where destination point,which is actual destination point of route,
     * has to be added
     *
     * @param point This latlng decide where marker should be added
     */

    @Override
    public void setEndPoint(LatLng point, String address, String title) {
        // Same marker building as setStartPoint but with the drop icon, and without moving the
        // camera, so the start point stays in view.
        if (point != null && mMap != null) {
            Destination_Point = point;
            Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drop);
            Bitmap scaled = Bitmap.createScaledBitmap(original, 52, 52, false);
            MarkerOptions options = new MarkerOptions().position(Destination_Point)
                    .title("Destination Point").icon(BitmapDescriptorFactory.fromBitmap(scaled));
            if (Commonutils.isValidString(address)) {
                options.snippet(address);
            }
            mMap.addMarker(options);
        }
    }

    /**
     * Array of latlng decides the points where stoppages points in the route,
     * has to be added
     *
     * @param points This arrays of will be added as the markers in the map
     */

    @Override
    public void setStoppages(LatLng[] points) {
        // Null entries are skipped; they come from roaster routes whose direction is neither
        // UPWARD nor DOWNWARD.
        if (mMap != null && Commonutils.isValidObject(points)) {
            for (LatLng stoppage_point : points) {
                if (stoppage_point == null) continue;
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(stoppage_point.latitude, stoppage_point.longitude))
                        .title(AppController.getContext().getString(R.string.stop_point))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            }
        }
    }

    @Override
    public void setStoppage(LatLng stoppage, String address, String title) {
        // Unlike setStoppages, this uses the caller's title and optional address for the single
        // stop marker.
        MarkerOptions options = new MarkerOptions().position(new LatLng(stoppage.latitude, stoppage.longitude))
                .title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        if (Commonutils.isValidString(address)) {
            options.snippet(address);
        }
        mMap.addMarker(options);
    }

    /**
     * Location decides the current location of the Bus,
     * along with marker has to be updated
     * @param location This will be added as the markers in the map
     */

    @Override
    public void setBusLocationChanged(final Location location) {
        // Runs on the UI thread because location updates may arrive from another thread. It
        // replaces the bus marker and recentres at zoom 15, and any exception there, such as a map
        // that is not yet ready, is swallowed.
        AndroidUtilities.runOnUIThread(() -> {
            try{
                addBusMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            }catch (Exception e){

            }
        });
    }

    /**
     * Working values for playAnimation. The field marker is the same bus marker that addBusMarker
     * manages; startPosition and endPosition are the ends of each interpolation.
     */
    double lat, lng;
    Marker marker;
    float animationFraction;
    LatLng startPosition, endPosition;

    /**
     * After a 3000 ms delay, and then every 3000 ms, starts a 3-second linear animator that moves
     * the bus marker from startPosition to endPosition. It needs marker, startPosition,
     * endPosition and mMap to be set beforehand.
     */
    void playAnimation() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(((float) 0), 1);
                valueAnimator.setDuration(3000);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    animationFraction = valueAnimator1.getAnimatedFraction();
                    // Linear interpolation per frame. At fraction 0.25 from (10, 20) to (14, 28),
                    // lat = 0.25*14 + 0.75*10 = 11 and lng = 0.25*28 + 0.75*20 = 22.
                    lng = animationFraction * endPosition.longitude + (1 - animationFraction) * startPosition.longitude;
                    lat = animationFraction * endPosition.latitude + (1 - animationFraction) * startPosition.latitude;
                    LatLng latLng = new LatLng(lat, lng);
                    marker.setPosition(latLng);
                    marker.setAnchor(0.5f, 0.5f);
                    // The marker is rotated to face from the fixed start toward the current point,
                    // and the camera follows at zoom 15.5.
                    marker.setRotation(getBearing(startPosition, latLng));

                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition
                            (new CameraPosition.Builder()
                                    .target(latLng)
                                    .zoom(15.5f).build()));

                });
                valueAnimator.start();
                // Re-posts the same runnable, so a new 3-second animation starts each time the
                // previous one ends.
                handler.postDelayed(this, 3000);
            }
        }, 3000);

    }

    /**
     * Returns a bearing in degrees, clockwise from north, by choosing the quadrant from the
     * coordinate signs. From (0,0) to (1,1) gives atan(1) = 45. From (1,0) to (0,1) gives (90 -
     * 45) + 90 = 135. From (0,0) due north to (1,0) gives (90 - 0) + 270 = 360.
     */
    private float getBearing(LatLng begin, LatLng end) {
        double lat = Math.abs(begin.latitude - end.latitude);
        double lng = Math.abs(begin.longitude - end.longitude);
        if (begin.latitude < end.latitude && begin.longitude < end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)));
        } else if (begin.latitude >= end.latitude && begin.longitude < end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 90);
        } else if (begin.latitude >= end.latitude && begin.longitude >= end.longitude) {
            return (float) (Math.toDegrees(Math.atan(lng / lat)) + 180);
        } else if (begin.latitude < end.latitude && begin.longitude >= end.longitude) {
            return (float) ((90 - Math.toDegrees(Math.atan(lng / lat))) + 270);
        }
        return -1;
    }

    @Override
    public void setPathPolyLine(final PolylineOptions pathPolyLine) {
        // Path lines can come from the path manager on any thread, so they are added on the main
        // thread, and only once the map exists.
        Needle.onMainThread().execute(() -> {
            if(mMap!=null) {
                mMap.addPolyline(pathPolyLine);
            }
        });
    }
    /**
     * Picks the path source by route kind: schedule path coordinates, the roaster's encoded
     * polyline, or the ad-hoc encoded polyline. Both polylines are decoded by PolyUtil. An invalid
     * polyline string, a missing map or a null route draws no path.
     */
    private void startAnim() {
        if (mMap != null && routeInfo!=null && routeInfo.getSchedule()!=null){
            ArrayList<LatLng> list = getPolylineForSchedule(routeInfo
                    .getSchedule().getPathCoordinates());
            MapAnimator.getInstance().animateRoute(mMap, list);
        }
        else
            if(mMap != null && routeInfo!=null && routeInfo.getRoaster()!=null) {
                String polyline = routeInfo.getRoaster().getPolyLine();
                if(StringUtils.isValidString(polyline)) {
                    List<com.google.android.gms.maps.model.LatLng> list = PolyUtil.decode(polyline);
                    MapAnimator.getInstance().animateRoute(mMap, list);
                }
            }else if(mMap != null && routeInfo!=null && routeInfo.getAdHocRequestPojo()!=null) {
                String polyline = routeInfo.getAdHocRequestPojo().getPolyline();
                if(StringUtils.isValidString(polyline)) {
                    List<com.google.android.gms.maps.model.LatLng> list = PolyUtil.decode(polyline);
                    MapAnimator.getInstance().animateRoute(mMap, list);
                }
            }
    }

    /**
     * Asks for confirmation before starting the trip. On yes, it starts only when the route's plan
     * id and name from RouteStartManager are both valid, passing this activity as both context and
     * listener; otherwise it shows an incorrect-data toast. No does nothing.
     */
    public void startRide() {
        String title=getString(R.string.start_trip);
        String message=getString(R.string.do_you_want_to_start_trip);
        String positiveButton=getString(R.string.yes);
        String negativeButton=getString(R.string.no);
        DialogUtils dialogUtils = DialogUtils.getDialogUtils();
        dialogUtils.showAlertDialogWithNegativeButton(this,title, message, positiveButton, negativeButton,
                new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        if(routeInfo!=null) {
                            String routepalnId = RouteStartManager.getRoutePlanId(routeInfo);
                            String routeName = RouteStartManager.getRouteName(routeInfo);
                            if (StringUtils.isValidString(routepalnId) && StringUtils.isValidString(routeName)) {
                                RouteStartManager rideStartManager = RouteStartManager
                                        .getRouteStartManager(AdhocRouteInfo.this,
                                                AdhocRouteInfo.this);
                                rideStartManager.startRide(routeInfo);
                            } else {
                                ViewUtility.getViewUtilityInstance()
                                        .showToast(getString(R.string.incorrect_data),AdhocRouteInfo.this);
                            }
                        }
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    /**
     * A schedule gives its route name and a roaster gives "Plan-" plus its plan id, for example
     * "Plan-42". Ad-hoc or empty routes return null.
     */
    private String getRouteName(Route routeInfoItem) {
        if(routeInfoItem.getSchedule()!=null){
            return routeInfoItem.getSchedule().getRouteName();
        }else if(routeInfoItem.getRoaster()!=null){
            return "Plan-"+routeInfoItem.getRoaster().getPlanId();
        }
        return null;
    }
    /**
     * The id sent with employee calls: the schedule's route id, the roaster's plan id as text, or
     * the ad-hoc plan id. It is null when the route has none of these.
     */
    private String getPlanId(Route routeInfoItem) {
        if(routeInfoItem.getSchedule()!=null){
            return routeInfoItem.getSchedule().getRouteId();
        }else if(routeInfoItem.getRoaster()!=null){
            return String.valueOf(routeInfoItem.getRoaster().getPlanId());
        }else if(routeInfoItem.getAdHocRequestPojo()!=null){
            return routeInfoItem.getAdHocRequestPojo().getAdhocPlanId();
        }
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showProgressBar(String message) {
        // A new non-cancelable dialog is created only when none is showing, so repeated calls do
        // not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog= Commonutils.getNonCacelableProgressDialog(this,message);
        }
    }

    @Override
    public void hideProgressBar() {
        Commonutils.progressDialogHide(progressDialog);
    }

    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public void refreshView() {
        // The flag is cleared first so the next onResume does not trigger the refresh again.
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
        runOnUiThread(() -> {
            // The toast is posted to the UI thread because refreshView can be called from the
            // plan-change manager as well as from onResume.
            Commonutils.showToast(AdhocRouteInfo.this, "An Ad-hoc plan has been modified, Navigating you to home screen ");
        });
        Intent intent = new Intent(AdhocRouteInfo.this, DutiesTodoActivity.class);
        startActivity(intent);
        // finishAffinity closes this activity and the ones below it in the task, leaving only the
        // duties screen just started.
        finishAffinity();
        finish();
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object requestData) {
        // The dialog is hidden for every service code, not only the employee call.
        Commonutils.progressDialogHide(progressDialog);
        if(serviceCode==Const.ServiceCode.REQUEST_EMPLOYEE_CALL
                && response!=null && response.length()>1){
            try {
                JSONObject jsonObject=new JSONObject(response);
                String msg = jsonObject.getString("Message");
                Commonutils.showToast(getApplicationContext(), msg);
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            }
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object requestData) {
        Commonutils.progressDialogHide(progressDialog);
        ShowVolleyError.getInstance().showErrorToast(error);
        // For a failed employee call, the call action runs again with requestData turned into text
        // as the employee id; an Integer 15, for example, becomes "15".
        if(servicecode==Const.ServiceCode.REQUEST_EMPLOYEE_CALL) {
            String tripType=routeInfo.getTripType();
            String planId=getPlanId(routeInfo);
            Commonutils.actionUpcomingEmpCallNumber(this,""+requestData,planId,tripType);
        }
    }

    /**
     * Settings.canDrawOverlays exists from API 23. On older platforms the NoSuchMethodError is
     * caught and the reflection helper's answer is used instead.
     */
    public static boolean canDrawOverlayViews(Context con) {
        try {
            return android.provider.Settings.canDrawOverlays(con);
        } catch (NoSuchMethodError e) {
            return canDrawOverlaysUsingReflection();
        }
    }

    /**
     * Always reports that overlays cannot be drawn.
     */
    public static boolean canDrawOverlaysUsingReflection() {
       return false;
    }
}
