/*
 * Shows an ad-hoc trip offered to the driver and lets them accept or decline it. onCreate reads
 * the acceptance id, plan id and plan name from the intent extras, then attaches a map fragment.
 * Once the map has loaded, setPolyline parses the stored duty JSON, and setRv picks the plan whose
 * id matches, fills the bottom-sheet list with escort and employee rows, and places pickup, drop
 * and stop markers before startAnim draws the route. Accept and decline both post to
 * DriverActionOnDutyAssign after a confirm dialog, and onTaskCompleted leaves for the home screen
 * on success. While the screen is resumed it is registered as a ViewRefreshListener, so a
 * cancelled or modified plan sends the driver home.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.Adapter.NewRouteInfoAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.StopLocation;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AdhocSpotRentalDutyAssigned;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AllRequestDetail;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.EmployeeList;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.NewRouteInfoAdapterModel;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.Plan;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.ResObj;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomSupportMapFragment;
import com.bratador.DriverTraceSchoolBus.views.MapAnimator;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdhocTripInfoAcceptDeclineActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener,
        ViewRefreshListener, GoogleMap.OnMarkerClickListener {
    /**
     * Sent as AcceptanceId by acceptTrip and declineTrip. It stays -1 only when there are no
     * extras; Bundle.getLong gives 0 if extras exist but the key is missing.
     */
    private long acceptanceId = -1;
    /**
     * Matched against each plan's adhoc plan id in setRv; only the matching plan produces rows,
     * markers and a route.
     */
    private long planId = -1;
    private String planName;
    public static String PLAN_DETAILS = "PLAN_DETAILS";
    private GoogleMap map;
    BottomSheetBehavior<View> sheetBehavior;
    private LinearLayout layoutBottomSheet;
    RecyclerView recyclerView;
    private LinearLayout headerView;
    AppCompatImageView zoomInIv;
    AppCompatImageView zoomOutIv;
    TextView toolbarTitleTv;
    /**
     * Shared between the request methods and the response callbacks: set when a request starts,
     * and hidden in onTaskCompleted or onError.
     */
    private ProgressDialog progressDialog;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_trip_info_view;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewIds();
        // getViewIds must run first because it assigns layoutBottomSheet, and setOnClickListeners
        // below relies on sheetBehavior being set here.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        // With no extras, both ids keep -1 and planName stays null, so setRv matches no plan
        // unless a plan id is also -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            acceptanceId = bundle.getLong("acceptanceId");
            planId = bundle.getLong("planId");
            planName = bundle.getString("planName");
        }
        // The extras are read before this call because loadMap puts planName in the toolbar title.
        loadMap();
        setOnClickListeners();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only on API 26 and above is the context wrapped with the saved language code; older
        // versions and an unset language use the base context unchanged.
        if (Build.VERSION.SDK_INT > 25) {
            String langCode = LanguagePreferences.getInstance().getLangType();
            if (null != langCode) {
                super.attachBaseContext(Commonutils.wrap(newBase, langCode));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void getViewIds() {
        layoutBottomSheet = findViewById(R.id.bottom_sheet2);
        headerView = findViewById(R.id.header_view);
        recyclerView = findViewById(R.id.recycler_view);
        AppCompatButton acceptBtn = findViewById(R.id.acceptBtn);
        AppCompatButton declineBtn = findViewById(R.id.declineBtn);
        zoomInIv = findViewById(R.id.zoom_in_iv);
        zoomOutIv = findViewById(R.id.zoom_out_iv);
        toolbarTitleTv = findViewById(R.id.toolbartitle);

        findViewById(R.id.homeIv).setOnClickListener((v) -> backPressed());
        acceptBtn.setOnClickListener(this);
        declineBtn.setOnClickListener(this);
        // map is assigned asynchronously in loadMap's callback, so the zoom buttons do nothing
        // until it arrives.
        zoomInIv.setOnClickListener(view -> {
            if (map != null)
                map.animateCamera(CameraUpdateFactory.zoomIn());
        });

        zoomOutIv.setOnClickListener(view -> {
            if (map != null)
                map.animateCamera(CameraUpdateFactory.zoomOut());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is only registered while resumed. A cancel that arrived while paused leaves
        // the preference flag set, so it is handled here on return.
        PlanCancelOrModifyListenerManager.getInstance().registerViewRefreshListener(this);
        if (PreferenceHelper.getInstance().isViewRefreshRequiredForPlanCancel()) {
            refreshView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlanCancelOrModifyListenerManager.getInstance().unRegisterViewRefreshListener();
    }

    private void loadMap() {
        try {
            // The result of isValidStringOrEmpty is shown as the title, so a null planName extra
            // is passed through it rather than straight to setText.
            toolbarTitleTv.setText((Commonutils.isValidStringOrEmpty(planName)));
            CustomSupportMapFragment mapFragment = CustomSupportMapFragment.newInstance();
            // setPolyline waits for the map-loaded callback rather than running when the map
            // object arrives. CameraUpdateFactory.newLatLngBounds without a size needs the map
            // view to have been laid out.
            mapFragment.getMapAsyncCallback(googleMap -> {
                map = googleMap;
                map.setOnMapLoadedCallback(this::setPolyline);
                map.setOnMarkerClickListener(this);
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.map, mapFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the duty list saved in preferences as JSON. Gson returns null for a null string, and
     * nothing is drawn unless the parsed object reports success and has a valid result list.
     */
    private void setPolyline() {
        String assignedTrip = PreferenceHelper.getInstance().getAssignedTripForApproval();
        Gson gson = new Gson();
        AdhocSpotRentalDutyAssigned adhocSpotRentalDutyAssigned = gson.fromJson(assignedTrip, AdhocSpotRentalDutyAssigned.class);
        if (adhocSpotRentalDutyAssigned != null) {
            if (adhocSpotRentalDutyAssigned.isSuccess() && Commonutils.isValidObject(adhocSpotRentalDutyAssigned.getResObj())) {
                setRv(adhocSpotRentalDutyAssigned);
            }
        }
    }

    /**
     * Builds the rows for the bottom sheet and the map overlays for the plan matching planId. Rows
     * go into one shared list. An adapter is made and set for every ResObj, matching or not, so
     * the last one set holds every row collected. Any exception is logged through AFMFileWriter
     * and stops the rest of the loop.
     */
    private void setRv(AdhocSpotRentalDutyAssigned adhocSpotRentalDutyAssigned) {
        try {
            List<ResObj> resObjList = adhocSpotRentalDutyAssigned.getResObj();
            ArrayList<NewRouteInfoAdapterModel> arrayList = new ArrayList<>();
            for (ResObj resObj : resObjList) {
                Plan plan = resObj.getPlan();

                if (plan.getAdhocPlanId() == planId) {
                    NewRouteInfoAdapterModel model = new NewRouteInfoAdapterModel();
                    List<AllRequestDetail> allRequestDetailsList = plan.getAllRequestDetails();

                    if (Commonutils.isValidObject(allRequestDetailsList)) {
                        // The start time goes on the model that becomes the escort row. Employee
                        // rows below are fresh models and do not get it.
                        model.setScheduledStartTime(allRequestDetailsList.get(0).getStartDateTime());
                    }

                    // The escort row, with view type 2, is added only when an escort is allotted,
                    // and always comes before the employee rows.
                    if (plan.getEscortAlloted() != null) {
                        model.setViewType(2);
                        model.setEscortId(plan.getEscortId() + "");
                        model.setEscortCode(plan.getEscortAlloted().getEscortCode());
                        model.setEscortName(plan.getEscortAlloted().getEscortName());
                        arrayList.add(model);
                    }

                    Double sourceDouble;
                    Double destDouble;
                    if (Commonutils.isValidObject(allRequestDetailsList)) {
                        // sourceDouble holds the pickup latitude and destDouble the pickup
                        // longitude. Pickup is taken from the first request and drop from the
                        // last; with 3 requests the drop comes from index 2.
                        sourceDouble = Commonutils.parseDouble(allRequestDetailsList.get(0).getPickLat());
                        destDouble = Commonutils.parseDouble(allRequestDetailsList.get(0).getPickLong());
                        LatLng pickUpLocation = new LatLng(sourceDouble, destDouble);
                        String sourceAddress = allRequestDetailsList.get(0).getPickAddress();

                        // setStartPoint also animates the camera to zoom 12 on the pickup.
                        // startAnim then moves the camera to the whole route's bounds.
                        setStartPoint(pickUpLocation);
                        int index = allRequestDetailsList.size() - 1;
                        sourceDouble = Commonutils.parseDouble(allRequestDetailsList.get(index).getDropLat());
                        destDouble = Commonutils.parseDouble(allRequestDetailsList.get(index).getDropLong());
                        LatLng dropLatLng = new LatLng(sourceDouble, destDouble);
                        String dropAddress = allRequestDetailsList.get(index).getDropAddress();

                        setEndPoint(dropLatLng);

                        // Each employee becomes a view type 1 row that carries the plan's overall
                        // pickup, drop and addresses, not per-employee points.
                        List<EmployeeList> employeesList = plan.getEmployeeList();
                        if (employeesList != null)
                        for (EmployeeList employee : employeesList) {
                            model = new NewRouteInfoAdapterModel();
                            model.setViewType(1);
                            model.setEmpId(employee.getEmployeeId() + "");
                            model.setEmployeeCode(employee.getEmployeeCode());
                            model.setEmpName(employee.getEmployeeName());
                            model.setEmpPickUpLocation(pickUpLocation);
                            model.setEmpDropLocation(dropLatLng);
                            model.setSourceAddress(sourceAddress);
                            model.setDestinationAddress(dropAddress);
                            arrayList.add(model);
                        }
                    }
                    // Runs for the matching plan even when it has no request details, so the route
                    // and stops can still appear without pickup or drop markers.
                    startAnim(plan);
                }
                NewRouteInfoAdapter adapter = new NewRouteInfoAdapter(arrayList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Decodes the plan's polyline, fits the camera to it, adds the stop markers, then hands the
     * path to the shared MapAnimator. A null map or polyline skips all of it.
     */
    private void startAnim(Plan plan) {
        String polyline = plan.getPolyline();
        if (map != null && polyline != null) {
            // PolyUtil.decode turns a string in the Encoded Polyline Algorithm Format into an
            // ordered list of LatLng points.
            List<LatLng> decodePath = PolyUtil.decode(polyline);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : decodePath)
                builder.include(latLngPoint);
            // builder.build() throws when the decoded path is empty, so the camera then stays put.
            // 70 is the edge padding in pixels.
            if (!decodePath.isEmpty()) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 70);
                map.moveCamera(cameraUpdate);
            }
            setStoppages(plan);
            MapAnimator.getInstance().animateRoute(map, decodePath);
        }
    }

    /**
     * Adds one green default marker titled with the stop_point string for each stop location. A
     * null list adds nothing. It is only called from startAnim after map has been checked for
     * null.
     */
    private void setStoppages(Plan plan) {
        ArrayList<StopLocation> stopLocations = plan.getStopLocations();
        LatLng[] stopLatLng;
        if (stopLocations != null) {
            stopLatLng = new LatLng[stopLocations.size()];
            int count = 0;
            for (StopLocation stopLocation : stopLocations) {
                stopLatLng[count] = new LatLng(stopLocation.getLatitude(), stopLocation.getLongitude());
                count++;
            }
            if (stopLatLng.length > 0) {
                for (LatLng aStopLatLng : stopLatLng) {
                    LatLng latLng = new LatLng(aStopLatLng.latitude, aStopLatLng.longitude);
                    map.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude))
                            .title(AppController.getContext().getString(R.string.stop_point))
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                }
            }
        }
    }

    private void setOnClickListeners() {
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });
        // Tapping the header opens or closes the sheet; the callback above reacts to no state
        // changes.
        headerView.setOnClickListener(view -> toggleBottomSheet());

    }

    public void toggleBottomSheet() {
        // Any state other than expanded, such as collapsed, hidden or dragging, expands the sheet;
        // only an expanded sheet collapses.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.acceptBtn) {
            showAcceptDialog();
        } else if (id == R.id.declineBtn) {
            showDeclineDialog();
        }
    }

    private void showAcceptDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside it. Only the positive button sends a
        // request, using the acceptanceId field.
        builder.setTitle(getString(R.string.accept_trip))
                .setMessage(getString(R.string.do_you_want_to_accept_trip))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.accept), (dialogInterface, i) -> acceptTrip(acceptanceId))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    private void showDeclineDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.decline_trip))
                .setMessage(getString(R.string.do_you_want_to_decline_trip))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.decline), (dialogInterface, i) -> declineTrip(acceptanceId))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    /**
     * Status "-1" marks a decline and "1" in acceptTrip an accept; the parameters are otherwise
     * the same. This activity is passed as the listener, so the reply arrives in onTaskCompleted
     * or onError under DRIVER_ACTION_ON_DUTY_ASSIGN.
     */
    private void declineTrip(long acceptanceId) {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.connecting));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "DriverActionOnDutyAssign");
        params.put("AcceptanceId", String.valueOf(acceptanceId));
        params.put("Status", "-1");
        new HttpRequester(this, Const.POST, params,
                Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN, this);

    }

    /**
     * Same request as declineTrip except that Status is "1". A fresh progress dialog replaces the
     * field each time.
     */
    private void acceptTrip(long acceptanceId) {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.connecting));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "DriverActionOnDutyAssign");
        params.put("AcceptanceId", String.valueOf(acceptanceId));
        params.put("Status", "1");
        new HttpRequester(this, Const.POST, params,
                Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN, this);


    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        // Responses for other service codes are ignored. The progress dialog is hidden before
        // parsing so that it closes in every outcome.
        if (serviceCode == Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN) {
            try {
                Commonutils.progressDialogHide(progressDialog);
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws when "Success" is missing, which ends in the catch below. A
                // false value hides the dialog, shows the server message and keeps the screen open.
                if (jsonObject.getBoolean("Success")) {
                    Commonutils.showToast(this, jsonObject.getString("Message"));
                    // Home is DutiesTodoActivity, or SplashScreen while a trip is running.
                    // NEW_TASK with CLEAR_TASK empties the task, so this screen and everything
                    // under it are gone.
                    Intent intent = new Intent(this, DutiesTodoActivity.class);
                    if (PreferenceHelper.getInstance().isTripRunning()) {
                        intent = new Intent(this, SplashScreen.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Commonutils.showToast(this, jsonObject.optString("Message", "Unable to update trip, please try again"));
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                Commonutils.showToast(this, "Unable to update trip, please try again");
            }
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object object) {
        // Any network failure for this request only hides the dialog and shows a generic toast;
        // the driver can try again.
        if (servicecode == Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN) {
            Commonutils.progressDialogHide(progressDialog);
            Commonutils.showToast(this, "Something went wrong");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Items other than the toolbar home go to the superclass; home goes through onBackPressed.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Adds the pickup marker with its icon scaled to 52x52 pixels and centres the camera on it at
     * zoom 12. A null point or a map that is not ready yet adds nothing.
     */
    public void setStartPoint(LatLng latLng) {
        if (latLng == null || map == null) {
            return;
        }
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pickup);
        Bitmap newResizedSourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, 52, 52, false);
        map.addMarker(new MarkerOptions().position(latLng).title("Source Point")
                .icon(BitmapDescriptorFactory.fromBitmap(newResizedSourceBitmap)));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
    }

    /**
     * Uses Commonutils.isValidLatLng instead of a plain null check. Unlike setStartPoint, it does
     * not move the camera.
     */
    public void setEndPoint(LatLng latLng) {
        if (!Commonutils.isValidLatLng(latLng) || map == null) {
            return;
        }
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_drop);
        Bitmap newResizedSourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, 52, 52, false);
        map.addMarker(new MarkerOptions().position(latLng).title("Destination Point")
                .icon(BitmapDescriptorFactory.fromBitmap(newResizedSourceBitmap)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void refreshView() {
        // The flag is cleared first so that onResume does not trigger a second refresh for the
        // same cancel.
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
        // The toast is posted to the UI thread because refreshView can be called from the listener
        // manager as well as from onResume.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Commonutils.showToast(AdhocTripInfoAcceptDeclineActivity.this, "An Ad-hoc plan has been cancelled/modified  , Navigating you to home screen");
            }
        });
        startActivity(new Intent(this, DutiesTodoActivity.class));
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, leaving the new DutiesTodoActivity as the screen in front.
        finishAffinity();
        finish();
    }

    /**
     * Zooms to level 17 on the tapped marker. Returning false lets the map's default marker
     * handling, such as showing the info window, run as well.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17));
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapAnimator is a shared singleton, so its animators are stopped here; otherwise they
        // would keep running after the map is gone.
        MapAnimator.getInstance().stopAnimators();
    }
}
