/*
 * Shows one assigned driver duty as a route map over a bottom sheet of details, and lets the
 * driver start or resume it. onCreate binds the views, starts loading the map, reads the duty from
 * the intent and requests the route details, so the map callback and the response callback can
 * arrive in either order. Both callbacks call processAndShowRouteData, which does nothing until
 * routeInfo is set, and startAnim draws only once map is set, so the later of the two completes
 * the map. Starting goes from tripDetailsToStart through a confirmation dialog to
 * checkCameraAndStartRide, an optional face photo check in matchFace, and then RouteStartManager.
 * routeStartListener carries the progress dialog and the finish request between these steps.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.YourDutiesFragment;
import com.bratador.DriverTraceSchoolBus.Adapter.CRDetailButtonAdapter;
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
import com.bratador.DriverTraceSchoolBus.Interfaces.FinishListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.ClusterMarkerManager;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.Utility;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomSupportMapFragment;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.DriverTraceSchoolBus.fragments.LocationInfoBottomSheetFragment;
import com.bratador.DriverTraceSchoolBus.views.AppBubbleManager;
import com.bratador.DriverTraceSchoolBus.views.MapAnimator;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FinishListener so outside code can close the screen through onFinishCallback, and
 * AsyncTaskCompleteListener so results of the employee call request come back to onTaskCompleted
 * and onError.
 */
public class PlanDetailActivity extends BaseActivity implements View.OnClickListener,
        FinishListener, AsyncTaskCompleteListener {
    /**
     * Log tag used by startAnim when it is called before the map or the route is ready.
     */
    private static final String TAG = "BusMApRoute";
    TextView toolbarTitleText,tripTimeTitleTv,escortId,routeTag;
    RecyclerView choseRoteDetailsPlansRv;
    CustomTextView  activeStartTimeTv,shiftTimingTv,shiftTimeTv;
    GoogleMap map;
    TextView startBtn, escortTv,routeTagTv;
    /**
     * Markers gathered by setStartPoint, setEndPoint, both setStoppages overloads and the ad hoc
     * helpers, then handed to mapFragment at the end of startAnim. No shown code clears it, so
     * each run of startAnim with a ready map appends to the earlier items.
     */
    List<ClusterMarkerManager.CustomClusterItem> clusterItems = new ArrayList<>();
    BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Records the sheet state only as toggled by taps on the sheet itself; nothing else in this
     * class writes it, so it can differ from the state BottomSheetBehavior actually holds.
     */
    boolean isStateExpanded;
    ImageView locInfoIv,escortProfileIv,zoomInIv,zoomOutIv;
    TextView acceptBtn,declineTv,scheduledShiftTime;
    /**
     * Created lazily in takePic and reused on later attempts; onDestroy dismisses it if it is
     * still showing.
     */
    CameraBottomDialog cameraBottomDialog;
    /**
     * Written only by setStartPoint and setEndPoint, and only when the map is ready.
     */
    LatLng sourcePoint, destinationPoint;
    LinearLayout shiftLayout,layout_2,acceptDeclineLayout;
    /**
     * Taken from the IS_HOLD intent extra, defaulting to false; it only decides whether
     * tripDetailsToStart asks to resume or to start. The photo rule in checkCameraAndStartRide
     * reads getIsOnHold() from the model instead.
     */
    private boolean isHold;
    ShimmerFrameLayout dutieInfoShimmerLayout;
    LinearLayout routeDetailsView;
    private CustomSupportMapFragment mapFragment;
    /**
     * Duty passed in under the "Data" extra; its trip type chooses the branch in
     * processAndShowRouteData, tripDetailsToStart and startAnim, and its plan id and trip type
     * feed callRequest.
     */
    DutiesAssingedHoldModel assingedHoldModel;
    /**
     * Stays null until fetchDuiteDetails parses a valid response; every renderer checks it before
     * drawing.
     */
    private Route routeInfo;
    ProgressDialog progressDialog;
    /**
     * Unregistered and cleared in onDestroy when it is set.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Shared with CRDetailButtonAdapter and RouteStartManager so they can show progress and close
     * this screen.
     */
    RouteStartListener routeStartListener = new RouteStartListener() {
        @Override
        public void showProgressBar(String msg) {
            // A new dialog is made only when none is on screen, so repeated calls while one is
            // showing leave the single dialog in place instead of stacking them.
            if(progressDialog==null || !progressDialog.isShowing()){
                progressDialog = Commonutils.getNonCacelableProgressDialog(PlanDetailActivity.this,msg);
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
    };
    /**
     * @return layout to set
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.afmd_activity_cr_plan_detail;
    }

    @Override
    public void backPressed() {
        finish();
    }

    /**
     * The order matters: initBottomSheetView binds toolbarTitleText before getIntentData writes
     * the plan name to it, and getIntentData fills assingedHoldModel before fetchDuiteDetails
     * sends it in the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBottomSheetView();
        findViewById(R.id.homeIv).setOnClickListener((v)->onBackPressed());
        loadMap();
        getIntentData();
        checkGooglePlayServices();
        fetchDuiteDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connected here and disconnected in onPause, so the location client runs only while this
        // screen is in the foreground.
        LocationUtils.getLocationUtils().connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationUtils.getLocationUtils().disconnect();

    }

    /**
     * Shows the shimmer placeholder, asks DriverSchedulesManager for the duty's details and parses
     * the reply into routeInfo. A reply that fails the object or JSON check is ignored apart from
     * hiding the shimmer.
     */
    private void fetchDuiteDetails() {
        showShimmering();
        DriverSchedulesManager driverSchedulesManager = DriverSchedulesManager.getDriverSchedulesManager();
        driverSchedulesManager.getDutiesDetails(assingedHoldModel, response -> {
            if(Commonutils.isValidObject(response) && Commonutils.isJSONValid(response.toString())){
                    routeInfo = driverSchedulesManager.getRouteDate(assingedHoldModel,response.toString());
                    // Called before the null check; with a null routeInfo it returns without work,
                    // so the error dialog below is the only effect of an unparseable route.
                    processAndShowRouteData();
                if(routeInfo==null){
                    showErrorDialog();

                }
            }
            // Runs for every reply, valid or not, so the placeholder never stays on screen after
            // the request answers.
            hideShimmering();
        });
    }

    /**
     * post queues the change on the UI thread; it reveals routeDetailsView and removes the
     * placeholder in one step so both are never visible together.
     */
    private void hideShimmering() {
        if(dutieInfoShimmerLayout!=null){
            dutieInfoShimmerLayout.post(() -> {
                routeDetailsView.setVisibility(View.VISIBLE);
                dutieInfoShimmerLayout.hideShimmer();
                dutieInfoShimmerLayout.setVisibility(View.GONE);
            });
        }

    }

    /**
     * Mirror of hideShimmering: hides the real details and runs the placeholder animation while
     * the request is in flight.
     */
    private void showShimmering() {
        if(dutieInfoShimmerLayout!=null) {
            dutieInfoShimmerLayout.post(() -> {
               routeDetailsView.setVisibility(View.GONE);
                dutieInfoShimmerLayout.setVisibility(View.VISIBLE);
                dutieInfoShimmerLayout.showShimmer(true);
            });
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only on API levels above 25 is the base context passed through Commonutils.wrap with the
        // stored language; a null language or an older device keeps the context as given.
        if (Build.VERSION.SDK_INT > 25) {
            String lang = LanguagePreferences.getInstance().getLangType();
            super.attachBaseContext(lang != null ? Commonutils.wrap(newBase, lang) : newBase);
        } else
            super.attachBaseContext(newBase);
    }

    /**
     * Precondition: the intent must carry a DutiesAssingedHoldModel under "Data", because the
     * title line and every later branch read it without a null check.
     */
    private void getIntentData() {
        assingedHoldModel=(DutiesAssingedHoldModel) Utility.getSerializedIntent(getIntent(),DutiesAssingedHoldModel.class,"Data");
        isHold=getIntent().getBooleanExtra(YourDutiesFragment.IS_HOLD,false);
        toolbarTitleText.setText(assingedHoldModel.getPlanName());
    }

    /**
     * Attached only after route data is processed, so these controls stay inert while the
     * placeholder is shown.
     */
    private void clicklisteners() {
        declineTv.setOnClickListener(this);
        zoomInIv.setOnClickListener(view->{
            if (map != null) {
                // Each tap moves the camera one zoom level; the null check covers taps made before
                // the map callback has run.
                map.animateCamera(CameraUpdateFactory.zoomIn());

            }
        });
        zoomOutIv.setOnClickListener(view->{
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.zoomOut());

            }

        });
        acceptBtn.setOnClickListener(this);
        locInfoIv.setOnClickListener(this);
    }

    /**
     * Binds every view field; it must run before any other method that touches those fields. The
     * accept and decline row starts hidden here.
     */
    private void initBottomSheetView() {
        dutieInfoShimmerLayout = findViewById(R.id.dutie_info_shimmer_layout);
        routeDetailsView = findViewById(R.id.routeDetailsView);
        toolbarTitleText=findViewById(R.id.toolbartitle);
        choseRoteDetailsPlansRv= findViewById(R.id.chose_rote_deatils_plans_rv);
        shiftTimingTv=findViewById(R.id.scheduled_shift_time_tv);
        activeStartTimeTv = findViewById(R.id.active_start_time_tv);
        shiftTimeTv=findViewById(R.id.shift_time_tv);
        scheduledShiftTime = findViewById(R.id.scheduled_shift_time);
        escortTv = findViewById(R.id.escort_tv);
        escortId=findViewById(R.id.escortId);
        routeTagTv=findViewById(R.id.route_tag_tv);
        routeTag = findViewById(R.id.route_tag);
        escortProfileIv = findViewById(R.id.escort_profile_iv);
        tripTimeTitleTv = findViewById(R.id.trip_time_title_tv);
        startBtn = findViewById(R.id.start_btn);
        declineTv = findViewById(R.id.decline_tv);
        acceptBtn = findViewById(R.id.accept_btn);
        choseRoteDetailsPlansRv.setLayoutManager(new LinearLayoutManager(AppController.getContext()));
        zoomInIv = findViewById(R.id.zoom_in_iv);
        zoomOutIv = findViewById(R.id.zoom_out_iv);
        locInfoIv=findViewById(R.id.locinfoIv);
        acceptDeclineLayout = findViewById(R.id.accept_decline_layout);
        acceptDeclineLayout.setVisibility(View.GONE);
        shiftLayout = findViewById(R.id.shift_layout);
        layout_2 = findViewById(R.id.layout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        LinearLayout rlBottomSheet = findViewById(R.id.bottom_sheet_name);
        mBottomSheetBehavior = BottomSheetBehavior.from(rlBottomSheet);
        // Each tap flips between fully expanded and collapsed, using isStateExpanded to know which
        // way to go.
        rlBottomSheet.setOnClickListener(view -> {
            if (!isStateExpanded) {
                isStateExpanded = true;
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            } else {
                isStateExpanded = false;

                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });
        // An upcoming duty hides the start button, so tripDetailsToStart cannot be reached from
        // this screen for it.
        if (getIntent().getBooleanExtra(YourDutiesFragment.IS_UPCOMMING, false)) {
            startBtn.setVisibility(View.GONE);
            acceptDeclineLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the location info icon is acted on; it opens LocationInfoBottomSheetFragment.
        switch (view.getId()) {
            case R.id.locinfoIv:
                LocationInfoBottomSheetFragment.newInstance(AppController.getContext()).show(getSupportFragmentManager(), LocationInfoBottomSheetFragment.TAG);
                break;
        }
    }

    /**
     * Creates the map fragment, registers the ready callback and commits it into
     * map_trip_fragment. The commit returns before the map exists, so nothing here may read map;
     * exceptions are only printed and the screen stays without a map.
     */
    private void loadMap() {
        try {
             mapFragment = CustomSupportMapFragment.newInstance();
            mapFragment.getMapAsyncCallback(googleMap -> {
                PlanDetailActivity.this.map = googleMap;
                // Covers the case where the route reply came first: startAnim skipped drawing then
                // because map was null, and this second pass draws the route and its markers.
                if(routeInfo!=null){
                    processAndShowRouteData();
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.map_trip_fragment, mapFragment);
            ft.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the bottom sheet and the map from routeInfo, and may run twice, once per callback. Any
     * exception raised anywhere in it ends in the data error dialog, whose OK button closes the
     * screen.
     */
    private void processAndShowRouteData() {
        try {
            if(routeInfo!=null){
                routeDetailsView.setVisibility(View.VISIBLE);
                clicklisteners();
                startAnim(routeInfo);
                List<CRDetailButtonAdapter.Item> itemList=loadData(routeInfo);
                // With an escort, blank name or code fields show "N/A"; with no escort the whole
                // escort row is hidden.
                if(routeInfo.getEscort()!=null) {
                    String escortName=routeInfo.getEscort().getEscortName();
                    String escortEmpId=routeInfo.getEscort().getEscortCode();

                    if (StringUtils.isValidString(escortName))
                        escortTv.setText(escortName);
                    else escortTv.setText("N/A");
                    escortId.setText(StringUtils.isValidString(escortEmpId) ? escortEmpId : "N/A");

                }else {
                    findViewById(R.id.escort_view).setVisibility(View.GONE);
                }
                // The scheduled time row always shows the plan start time, whatever the trip type.
                String startTime= TimeUtils.parseToDeviceTimeFormat(assingedHoldModel.getPlanStartTime());
                scheduledShiftTime.setVisibility(View.VISIBLE);
                scheduledShiftTime.setText(startTime);
                String startDate;
                // Trip type "2" reads its shift times from the roster. If both parse to valid
                // text, for example 09:00 and 17:00, the row reads "09:00 - 17:00" under the shift
                // timings title; otherwise it falls back to the plan date time.
                if("2".equalsIgnoreCase(assingedHoldModel.getTripType())){
                    String shiftStartTime=TimeUtils.parseToDeviceTimeFormat(routeInfo.getRoaster().getShiftStartTime());
                    String shiftendTime=TimeUtils.parseToDeviceTimeFormat(routeInfo.getRoaster().getShiftEndTime());
                    String tripStartTime = TimeUtils.parseToDeviceTimeFormat(assingedHoldModel.getPlanDateTime());

                    if (StringUtils.isValidString(shiftStartTime) && StringUtils.isValidString(shiftendTime)) {
                        shiftLayout.setVisibility(View.VISIBLE);
                        startDate = shiftStartTime + " - " + shiftendTime;
                        startDate = Commonutils.isValidStringOrNA(startDate);
                        tripTimeTitleTv.setText(getResources().getString(R.string.shift_timings));
                    } else {
                        startDate = tripStartTime;
                    }

                    String activeStartTime = TimeUtils.parseToDeviceTimeFormat(assingedHoldModel.getCanStartBefore());
                    // The earliest start time and the trip start time are shown together only when
                    // both parsed to valid text.
                    if (Commonutils.isValidString(activeStartTime) && Commonutils.isValidString(tripStartTime)) {
                        shiftLayout.setVisibility(View.VISIBLE);
                        activeStartTimeTv.setHtmlText(activeStartTime);
                        shiftTimeTv.setHtmlText(tripStartTime);
                    }
                }else if ("3".equalsIgnoreCase(assingedHoldModel.getTripType()) && Commonutils.isValidString(assingedHoldModel.getCanStartBefore()) && Boolean.TRUE.equals(!assingedHoldModel.getIsOnHold())) {
                    startDate = TimeUtils.parseToDeviceTimeFormat(assingedHoldModel.getCanStartBefore());
                    // replaceAll removes every colon from the label, since this title view is not
                    // given one.
                    tripTimeTitleTv.setText(getResources().getString(R.string.active_start_from).replaceAll(":", ""));

                } else {
                    startDate = TimeUtils.parseToDeviceTimeFormat(assingedHoldModel.getPlanDateTime());
                    tripTimeTitleTv.setText(getResources().getString(R.string.schedule_start_time).replaceAll(":", ""));

                }
                shiftTimingTv.setHtmlText(Commonutils.isValidStringOrNA(startDate));
                // The route tag and its label are shown or hidden together, and only roster routes
                // with a non-blank tag show them.
                if(routeInfo.getRoaster()!=null &&  Commonutils.isValidString(routeInfo.getRoaster().getRouteTag())) {
                    routeTag.setVisibility(View.VISIBLE);
                    routeTagTv.setVisibility(View.VISIBLE);
                    routeTagTv.setText(routeInfo.getRoaster().getRouteTag());
                }else {
                    routeTag.setVisibility(View.GONE);
                    routeTagTv.setVisibility(View.GONE);
                }
                // Tapping call on an item places the call with its employee id. Schedule stops
                // carry an empty id from loadData, so they get the toast; an id that is not
                // numeric makes parseInt throw inside this listener.
                CRDetailButtonAdapter mAdapter = new CRDetailButtonAdapter(itemList, item -> {
                    if(Commonutils.isValidString(item.empId)) {
                        callRequest(Integer.parseInt(item.empId));
                    }else{
                        Commonutils.showToast("Call option not available to this route", getApplicationContext());
                    }
                }, this.routeInfo,routeStartListener,assingedHoldModel.getPlanStartTime(),PlanDetailActivity.this);
                choseRoteDetailsPlansRv.setLayoutManager(new LinearLayoutManager(this));
                choseRoteDetailsPlansRv.setAdapter(mAdapter);
                // The start button gets its listener only here, so it does nothing until a route
                // has been rendered.
                startBtn.setOnClickListener(view -> tripDetailsToStart());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog();
        }

    }
    private void tripDetailsToStart() {
        // A held duty skips the time check below and only asks to resume.
        if (isHold) {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.resume_trip),
                    getString(R.string.do_you_want_to_resume_trip),
                    getString(R.string.yes), getString(R.string.no),
                    new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                          checkCameraAndStartRide();
                        }

                        @Override
                        public void onClickNegative() {

                        }
                    });

        } else {
            // Stays 0 for trip types other than "2" and "3", and also when the date fails to
            // parse, so the difference below is then positive and the trip may start at once.
            long canStartBefore = 0;
            if ("2".equalsIgnoreCase(assingedHoldModel.getTripType()) || "3".equalsIgnoreCase(assingedHoldModel.getTripType())) {
                Date date = DateTimeUtility.getFormattedDate(assingedHoldModel.getCanStartBefore(), "yyyy-MM-dd'T'HH:mm:ss");
                canStartBefore = date != null ? date.getTime() : 0;
            }

            // Example: with canStartBefore at 10:00 and a current time of 09:45, timeDiff is minus
            // 15 minutes, so the snackbar shows 10:00 and the method returns without the dialog;
            // from just after 10:00 the start dialog appears.
            long timeDiff = TimeUtils.getCurrentUTCTime() - canStartBefore;
            if (timeDiff <= 0) {
                Commonutils.showSnackBarMsg(routeDetailsView,
                        String.format(getString(R.string.Your_trip_will_active), TimeUtils.parseToDeviceTimeFormat(DateTimeUtility.getFormattedDateTimeString(canStartBefore))),
                        getString(R.string.ok));
                return;
            }
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.start_trip),
                    getString(R.string.do_you_want_to_start_trip),
                    getString(R.string.yes), getString(R.string.no),
                    new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            checkCameraAndStartRide();
                        }

                        @Override
                        public void onClickNegative() {

                        }
                    });
        }
    }
    /**
     * Builds the list items shown for the route's stops or passengers.
     *
     * @param routeInfo route to read the items from
     * @return list of adapter items
     */
    private List<CRDetailButtonAdapter.Item> loadData(Route routeInfo) {
        List<CRDetailButtonAdapter.Item> itemList = new ArrayList<>();
        // Only one source is read, in the order schedule, roster, ad hoc; a route with both a
        // schedule and a roster lists only the schedule stops.
        if (routeInfo != null) {
            if (routeInfo.getSchedule() != null) {
                Schedule schedule = routeInfo.getSchedule();
                if (schedule != null && schedule.getStoppagges() != null) {
                    List<Stoppagges> stoppageggesList = schedule.getStoppagges();
                    for (Stoppagges stoppagges : stoppageggesList) {
                        LatLng latLng = new LatLng(stoppagges.getLattitude(), stoppagges.getLongitude());

                        // Schedule stops have no employee id, so their call action falls to the
                        // toast; the sixth argument is 1 here, 2 for roster requests and 3 for ad
                        // hoc employees.
                        CRDetailButtonAdapter.Item item = new CRDetailButtonAdapter.Item(1,
                                stoppagges.getName(),
                                "", stoppagges.getAddress(), latLng,
                                1, null, null,1
                        );
                        itemList.add(item);
                    }
                }
            }
            else if(routeInfo.getRoaster()!=null){
                Roaster roaster=routeInfo.getRoaster();
                if(roaster.getRequests()!=null){
                    List<Request> list = roaster.getRequests();
                    for (Request request:list) {
                        LatLng latLng;
                        String address;

                        // A DOWNWARD request is listed at its drop point; any other direction uses
                        // the pickup point.
                        if (request.getDirection() == Direction.DOWNWARD) {
                            latLng = new LatLng(request.getDropLat(), request.getDropLng());
                            address = request.getDropAddress();
                        } else {
                            latLng = new LatLng(request.getPickupLat(), request.getPickupLng());
                            address = request.getPickupAddress();
                        }

                        CRDetailButtonAdapter.Item item = new CRDetailButtonAdapter.Item(1, request.getEmployeeName(),
                                String.valueOf(request.getEmployeeId()), address, latLng,
                                2,request.getETA(),request.getZoneName(),request.getIsNoCommunication());
                        itemList.add(item);
                    }
                }

            }else if(routeInfo.getAdHocRequestPojo()!=null){

                processDataForAdhoc(itemList, routeInfo);

            }
        }
        return itemList;
    }

    /**
     * Resolves one location per request detail and adds one item per employee of the plan for each
     * detail. With 2 details and 3 employees the list gains 6 items, each employee appearing once
     * per location.
     */
    private void processDataForAdhoc(List<CRDetailButtonAdapter.Item> itemList, Route routeInfo) {
        AdHocRequestPojo adHocRequestPojo = routeInfo.getAdHocRequestPojo();
        ArrayList<AdHocRequestDetails> alList;
        if (adHocRequestPojo != null) {
            alList = adHocRequestPojo.getRequestDetails();

            if (alList != null) {
                // Index into getStopLocations() kept in step with the request details; only the
                // duty type 7 branch reads it.
                int y = 0;


                for (AdHocRequestDetails requestDetails : alList) {
                    String stoppageLoc = "";
                    LatLng latLang = null;
                    try {
                        // Direction 1 uses the drop point and direction 2 the pickup point; the
                        // duty type checks below apply only when the direction is neither.
                        if (requestDetails.getRequestDirection() == 1) {
                            double dropLat = Commonutils.parseDouble(requestDetails.getDropLat());
                            double drLong = Commonutils.parseDouble(requestDetails.getDropLong());
                            latLang = new LatLng(dropLat, drLong);
                            stoppageLoc = requestDetails.getDropAddress();
                        } else if (requestDetails.getRequestDirection() == 2) {
                            double dropLat = Commonutils.parseDouble(requestDetails.getPickLat());
                            double drLong = Commonutils.parseDouble(requestDetails.getPickLong());
                            latLang = new LatLng(dropLat, drLong);
                            stoppageLoc = requestDetails.getPickAddress();


                        } else if (7 == requestDetails.getDutyTypeId()) {
                            if (Commonutils.isValidObject(adHocRequestPojo.getStopLocations())) {
                                if (!adHocRequestPojo.getStopLocations().isEmpty()) {
                                    // Takes the stop location at the same position as this detail.
                                    // With fewer stop locations than details, get throws, the
                                    // catch below keeps the empty address and null point, and the
                                    // employees are still added.
                                    latLang = new LatLng(adHocRequestPojo.getStopLocations().get(y).getLatitude(), adHocRequestPojo.getStopLocations().get(y).getLongitude());
                                    stoppageLoc = adHocRequestPojo.getStopLocations().get(y).getAddress();
                                }
                            } else {
                                double dropLat = Commonutils.parseDouble(requestDetails.getPickLat());
                                double drLong = Commonutils.parseDouble(requestDetails.getPickLong());
                                latLang = new LatLng(dropLat, drLong);
                                stoppageLoc = requestDetails.getPickAddress();
                            }

                        } else if (3 == requestDetails.getDutyTypeId()) {
                            AdHocRequestDetails requestDetailsForSpotRental = requestDetails;
                            double dropLat = Commonutils.parseDouble(requestDetailsForSpotRental.getPickLat());
                            double drLong = Commonutils.parseDouble(requestDetailsForSpotRental.getPickLong());
                            latLang = new LatLng(dropLat, drLong);
                            stoppageLoc = requestDetailsForSpotRental.getPickAddress();

                        } else {
                            // Unlike the branches above, this fallback sets a point only when the
                            // pickup coordinates pass isValidLatLng.
                            if (Commonutils.isValidLatLng(requestDetails.getPickLat(), requestDetails.getPickLong())) {
                                double dropLat = Commonutils.parseDouble(requestDetails.getPickLat());
                                double drLong = Commonutils.parseDouble(requestDetails.getPickLong());
                                latLang = new LatLng(dropLat, drLong);
                                stoppageLoc = requestDetails.getPickAddress();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (AdHocEmployeePojo adhocemp : adHocRequestPojo.getEmployee()) {
                        CRDetailButtonAdapter.Item item = new CRDetailButtonAdapter.Item(1, adhocemp.getEmployeeName(),
                                adhocemp.getEmployeeId(), stoppageLoc, latLang,
                                3, adHocRequestPojo.getTripStarttime(), null, adhocemp.getEmployeeCode(),adhocemp.getNoCommunication());
                        itemList.add(item);
                    }
                    y++;


                }


            }
        }
    }


    /**
     * Adds markers for an ad hoc plan: plan type "4" gets one stop marker per stop location with
     * valid coordinates, plan type "1" gets markers from its request details, and any other type
     * adds none.
     */
    private void processForSpotRentalStop(AdHocRequestPojo adhocRouteInfo) {
        if ("4".equalsIgnoreCase(adhocRouteInfo.getAdhocPlanType()) && adhocRouteInfo.getStopLocations() != null) {
            for (StopLocation stopLocation : adhocRouteInfo.getStopLocations()) {
                if (Commonutils.isValidLatLng(Double.valueOf(stopLocation.getLatitude()), Double.valueOf(stopLocation.getLongitude()))) {
                    ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(
                            getString(R.string.stop_point), stopLocation.getAddress(), R.drawable.afmd_stoppages,
                            new LatLng(stopLocation.getLatitude(), stopLocation.getLongitude()));
                    clusterItems.add(offsetItem);
                }

            }
        }

        if ("1".equalsIgnoreCase(adhocRouteInfo.getAdhocPlanType())) {
            setStoppagesForAdhoc(adhocRouteInfo);
        }
    }

    /**
     * Adds one stop marker per request detail and requires a ready map and a non-empty list.
     * Direction 1 takes the drop point, direction 2 the pickup point, and any other direction gets
     * 0,0, which is then passed through isValidLatLng before any marker is added.
     */
    private void setStoppagesForAdhoc(AdHocRequestPojo adhocRouteInfo) {
        ArrayList<AdHocRequestDetails> alList = adhocRouteInfo.getRequestDetails();
        if (map != null && Commonutils.isValidObject(alList)) {

            for (int i = 0; i < alList.size(); i++) {
                double latitude, longitude;

                int requestDir = alList.get(i).getRequestDirection();
                String address = "";
                try {
                    if (requestDir == 1) {
                        latitude = Commonutils.parseDouble(alList.get(i).getDropLat());
                        longitude = Commonutils.parseDouble(alList.get(i).getDropLong());
                        address = alList.get(i).getDropAddress();
                    } else if (requestDir == 2) {
                        latitude = Commonutils.parseDouble(alList.get(i).getPickLat());
                        longitude = Commonutils.parseDouble(alList.get(i).getPickLong());
                        address = alList.get(i).getPickAddress();
                    } else {
                        latitude = 0;
                        longitude = 0;

                    }
                    if (Commonutils.isValidLatLng(Double.valueOf(latitude), Double.valueOf(longitude))) {
                        ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(
                                getString(R.string.stop_point), address, R.drawable.afmd_stoppages,
                                new LatLng(latitude, longitude));
                        clusterItems.add(offsetItem);
                    }

                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                }
            }
        }
    }



    /**
     * Builds marker options with the stop icon and the stop point title; position is left for the
     * caller to set.
     */
    public MarkerOptions getStoppageMarkOptions() {
        BitmapDescriptor stoppageIcon =
                BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(AppController.getContext(),
                        R.drawable.afmd_stoppages));
        return new MarkerOptions().title(AppController.getContext().getString(R.string.stop_point))
                .icon(stoppageIcon);
    }

    /**
     * getting polyline from path coordinates
     *
     * @param coordinates path c-ordinates in the form of array list
     * @return converted ArrayList of latlong to List of LatLong
     */
    private ArrayList<LatLng> getPolylineForSchedule(ArrayList<LocationLatLng> coordinates) {
        ArrayList<LatLng> polylineLatLongList = new ArrayList<>();
        // A null list gives an empty list, which the caller still passes to the animator.
        if (coordinates != null) {
            for (LocationLatLng latLong : coordinates) {
                polylineLatLongList.add(new LatLng(latLong.getLatitude(), latLong.getLongitude()));
            }
        }
        return polylineLatLongList;
    }
    /**
     * Method to convert vector drawable into bitmap
     *
     * @param context    to get drawable
     * @param drawableId of vector
     * @return converted bitMap
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }


    /**
     * Method to set StartPoint
     *
     * @param startPoint lat long object of start latlong
     */
    public void setStartPoint(LatLng startPoint, String address) {
        // The marker is only queued here; it reaches the map when startAnim passes clusterItems to
        // the fragment. Without a ready map the call does nothing.
        if (startPoint != null && map != null) {
            sourcePoint = startPoint;
            Log.d("TAG", "setStartPoint: "+startPoint);
            ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(
                    getString(R.string.source_point), address, R.drawable.afmd_source, startPoint);
            clusterItems.add(offsetItem);
        }
    }

    /**
     * Method to set EndPoints
     *
     * @param endPoint lat long object of end point
     */
    public void setEndPoint(LatLng endPoint, String address) {
        // Same rule as setStartPoint: queued only when the map is ready, drawn later by startAnim.
        if (endPoint != null && map != null) {
            destinationPoint = endPoint;
            Log.d("TAG", "endPoint: "+endPoint);
            ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(
                    getString(R.string.destination_point), address, R.drawable.afmd_destination, endPoint);
            clusterItems.add(offsetItem);
        }
    }

    /**
     * method to set StoppPoints
     *
     * @param stoppages array of latlongs of stoppages
     */
    public void setStoppages(LatLng[] stoppages) {
        // Array form, with each stop given an empty address.
        if (map != null && stoppages != null) {
            for (LatLng latLong : stoppages) {
                ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(getString(R.string.stop_point),
                        "", R.drawable.afmd_stoppages, latLong);
                clusterItems.add(offsetItem);
            }
        }
    }

    /**
     * @param stoppages array of stoppages
     */
    public void setStoppages(List<Stoppagges> stoppages) {
        // List form; a stop whose coordinates fail is printed and skipped while the rest are still
        // added.
        if (map != null && stoppages != null) {

            for (Stoppagges stoppagges : stoppages) {
                try {
                    ClusterMarkerManager.CustomClusterItem offsetItem = new ClusterMarkerManager.CustomClusterItem(
                            getString(R.string.stop_point), stoppagges.getAddress(),
                            R.drawable.afmd_stoppages, new LatLng(stoppagges.getLattitude(), stoppagges.getLongitude()));
                    clusterItems.add(offsetItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /*Method to draw the route and add its markers to the map*/
    private synchronized void startAnim(Route routeInfo) {
        if (map != null && routeInfo != null) {
            // Trip types "5" and "1" read the schedule, which must be present here, since its path
            // and stops are read without a null check.
            if ("5".equalsIgnoreCase(assingedHoldModel.getTripType()) || "1".equalsIgnoreCase(assingedHoldModel.getTripType())) {
                ArrayList<LatLng> polyLine = getPolylineForSchedule(routeInfo.getSchedule().getPathCoordinates());
                MapAnimator.getInstance().animateRoute(map, polyLine);
                Schedule schedule = routeInfo.getSchedule();
                List<Stoppagges> stoppageggesList = schedule.getStoppagges();
                if (stoppageggesList != null) {
                    List<Stoppagges> stoppagesList=new ArrayList<>();
                    if(!stoppageggesList.isEmpty()) {
                        for (int i = 0; i < stoppageggesList.size(); i++) {
                            Stoppagges stoppagges=stoppageggesList.get(i);
                            // Example with four stops: the first becomes the source marker, the
                            // last the destination marker and the middle two plain stops. A single
                            // stop matches the first branch only, so it gets a source marker and
                            // no destination.
                            if(i==0){
                                setStartPoint(new LatLng(stoppagges.getLattitude(), stoppagges.getLongitude()), stoppagges.getAddress());

                            }else if(i==stoppageggesList.size()-1){
                                setEndPoint(new LatLng(stoppagges.getLattitude(), stoppagges.getLongitude()), stoppagges.getAddress());
                            }else {
                                stoppagesList.add(stoppagges);
                            }

                        }
                    }else {
                        // With an empty stop list the schedule's own source and destination
                        // coordinates are used and no stop markers follow.
                        setStartPoint(new LatLng(schedule.getSOURCELAT(), schedule.getSOURCELONG()), "");
                        setEndPoint(new LatLng(schedule.getDESTLAT(), schedule.getDESTLONG()), "");
                    }
                    setStoppages(stoppagesList);
                }
            }else if("2".equalsIgnoreCase(assingedHoldModel.getTripType())){
                // Trip type "2" decodes the roster's encoded polyline with PolyUtil and takes the
                // source and destination from the roster itself.
                String polyLine=routeInfo.getRoaster().getPolyLine();
                List<LatLng> decodePath= PolyUtil.decode(polyLine);
                MapAnimator.getInstance().animateRoute(map, decodePath);
                Roaster roaster = routeInfo.getRoaster();
                List<Request> routeStoppageggesList = roaster.getRequests();
                if (routeStoppageggesList != null) {
                    List<Stoppagges> stoppageggesList=new ArrayList<>();
                    for (Request request:routeStoppageggesList){
                        // Upward routes mark each request's pickup point, other routes its drop
                        // point.
                        if (routeInfo.isUpward()) {
                            stoppageggesList.add(new Stoppagges(request.getPickupLat(), request.getPickupLng(), request.getPickupAddress()));
                        } else {
                            if (!routeInfo.isUpward()) {
                                stoppageggesList.add(new Stoppagges(request.getDropLat(), request.getDropLng(), request.getDropAddress()));
                            }
                        }
                    }
                    setStartPoint(new LatLng(roaster.getSourceLat(),roaster.getSourceLng()), roaster.getSourceAddress());
                    setEndPoint(new LatLng(roaster.getDestLat(),roaster.getDestLng()), roaster.getDestinationAddress());
                    setStoppages(stoppageggesList);
                }
            }else if("3".equalsIgnoreCase(assingedHoldModel.getTripType())){
                // Trip type "3" draws a line only when the polyline text is valid; markers are
                // still queued without one.
                String polyLine=routeInfo.getAdHocRequestPojo().getPolyline();
                if(StringUtils.isValidString(polyLine)) {
                    List<LatLng> decodePath = PolyUtil.decode(polyLine);
                    MapAnimator.getInstance().animateRoute(map, decodePath);
                }
                AdHocRequestPojo adHocRequestPojo = routeInfo.getAdHocRequestPojo();
                ArrayList<AdHocRequestDetails> requestDetails=adHocRequestPojo.getRequestDetails();
                if(Commonutils.isValidObject(requestDetails)){
                    // The source marker comes from the first detail's pickup and the destination
                    // from the last detail's drop, each only when those coordinates pass
                    // isValidLatLng. With one detail both markers come from it.
                    AdHocRequestDetails requestDetails1=requestDetails.get(0);
                    if(requestDetails1!=null && Commonutils.isValidLatLng(requestDetails1.getPickLat(),requestDetails1.getPickLong())){
                        setStartPoint(new LatLng(Commonutils.parseDouble(requestDetails1.getPickLat()),Commonutils.parseDouble(requestDetails1.getPickLong())), requestDetails1.getPickAddress());

                    }
                    AdHocRequestDetails requestDetails2=requestDetails.get(requestDetails.size()-1);
                    if(requestDetails2!=null && Commonutils.isValidLatLng(requestDetails2.getDropLat(),requestDetails2.getDropLong())){
                        setEndPoint(new LatLng(Commonutils.parseDouble(requestDetails2.getDropLat()),Commonutils.parseDouble(requestDetails2.getDropLong())), requestDetails2.getDropAddress());
                    }

                }
                // update the stoppage if plan is spot rental
                processForSpotRentalStop(adHocRequestPojo);
            }
            if (map != null) {
                // Hands every queued marker to the fragment and then sets its cluster renderer, so
                // markers appear only after this step.
                mapFragment.addClusterItems(clusterItems);
                mapFragment.setClusterRenderer();
            }
        } else
            Log.d(TAG, getString(R.string.map_not_ready));
    }
    /**
     * Method to show error dialog if api returns null
     */
    private void showErrorDialog() {
        // Its only button closes the screen, so data errors never leave a half-filled screen open.
        DialogUtils.getDialogUtils().showAlertDialog(PlanDetailActivity.this, getString(R.string.data_error),
                getString(R.string.some_error_with_data_please_retry),
                getString(R.string.ok), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        PlanDetailActivity.this.finish();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    @Override
    public void onFinishCallback() {
        finish();
    }

    /**
     * method to chekc google play system state
     */
    private void checkGooglePlayServices() {
        // When Play Services are not usable the alert comes from BusMapUIListenersManager; loading
        // continues either way.
        if (!GoogleServicesUtility.getGoogleServicesUtility().checkPlayServices(this)) {
            BusMapUIListenersManager.getBusMapUIListenersManager().showPlayServicesAlert();
        }
    }
    @Override
    protected void onDestroy() {
        // Cleanup: closes the camera dialog, stops the shared MapAnimator's animators, hides the
        // bubble when the stored flag says it is shown, clears the geofence listener and
        // unregisters the receiver.
        super.onDestroy();
        if (cameraBottomDialog != null && cameraBottomDialog.isShowingDialog())
            cameraBottomDialog.dismiss();

        MapAnimator.getInstance().stopAnimators();
        if (PreferenceHelper.getInstance().getIsBubbleVisible())
            AppBubbleManager.getAppBubbleManager().hideBubble();
        AppController.getInstance().setGeoFenceTransitionListener(null);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Needs a non-blank trip type and plan id on the duty; the employee id is sent as text. The
     * reply arrives in onTaskCompleted or onError.
     */
    public void callRequest( int userId) {
        String bookingType = assingedHoldModel.getTripType();
        String planId = assingedHoldModel.getPlanId();
        if (Commonutils.isValidString(bookingType) && Commonutils.isValidString(planId)) {
            Commonutils.actionUpcomingEmpCallNumber(this, "" + userId, planId, bookingType);
        }else{
            Commonutils.showToast("Call option not available to this route", getApplicationContext());
        }
    }

    @Override
    public void onTaskCompleted(String dataArrayVal, int serviceCode, Object contextObject) {
        switch (serviceCode) {
            case Const.ServiceCode.REQUEST_EMPLOYEE_CALL:
                if (routeStartListener != null) {
                    routeStartListener.hideProgressBar();
                }
                // Replies of one character or less are ignored; otherwise the "Message" field is
                // shown, and a missing field or bad JSON is only printed.
                if (dataArrayVal != null && dataArrayVal.length() > 1) {
                    try {
                        JSONObject response = new JSONObject(dataArrayVal);
                        Toast.makeText(getApplicationContext(), response.getString("Message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int servicecode, VolleyError e, Object contextObject) {
        switch (servicecode) {
            case Const.ServiceCode.REQUEST_EMPLOYEE_CALL:
                if (routeStartListener != null) {
                    routeStartListener.hideProgressBar();
                }
                ShowVolleyError.getInstance().showErrorToast(e);
                // When the request carried the employee id as an Integer, a failure shows the
                // error and then calls callRequest again with that id.
                if (contextObject instanceof Integer) {
                    int empId = (Integer) contextObject;
                    callRequest(empId);
                }
                break;
        }
    }
    private void checkCameraAndStartRide(){
        // A photo is taken only when the duty is not on hold and the driver alert preference is
        // on; otherwise the ride starts at once. getIsOnHold() is unboxed here, so it must not be
        // null.
        if(!assingedHoldModel.getIsOnHold() && PreferenceHelper.getInstance().getDriverAlertStatus()) {
            takePic();
        }else{
            startRide();
        }
    }
    private void startRide() {
        // RouteStartManager receives routeStartListener, which lets it show or hide progress and
        // close this screen.
        RouteStartManager.getRouteStartManager(routeStartListener,this).startRide(routeInfo,assingedHoldModel);
    }

    /**
     * cameramanager part object state check and open camera
     */
    private void takePic() {
        // Created once and reused, so the callback stays bound to this activity. Only a successful
        // capture that returns a File moves on to face matching.
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog((isSuccess, data) -> {
                if (isSuccess) {
                    if (data instanceof File)
                        matchFace((File) data, PlanDetailActivity.this);
                }
            });
        }
        // Skips the show when the dialog is already up, so repeated taps do not open it twice.
        if (!cameraBottomDialog.isShowingDialog()) {
            cameraBottomDialog.show(PlanDetailActivity.this.getSupportFragmentManager(),
                    cameraBottomDialog.getClass().getSimpleName());
        }
    }

    /**
     * method to match face of captured img and backend data
     */
    public void matchFace(File fileToUpload, final Context con) {
        if(routeStartListener!=null){
            routeStartListener.showProgressBar(getString(R.string.uploading_picture));
        }
        FileUploader fileUploader = new FileUploader();
        fileUploader.verifyFace(fileToUpload, (Object result) -> {
            if (result instanceof Boolean) {
                if ((boolean) result)
                    startRide();
                else {
                    if(routeStartListener!=null){
                        routeStartListener.hideProgressBar();
                    }
                    Commonutils.showToast(con, con.getString(R.string.something_went_wrong_try_again));
                }
            }

        });

    }
}
