/*
 * Fills every section once from stored data and sends escort changes to the server. onCreate
 * builds each part of the screen from local sources: the route tag from the stored route JSON, the
 * stop list from the stop table and attendance records, and the escort from EscortManager. Escort
 * requests go out as POSTs through HttpRequester. Every reply returns to onTaskCompleted, which
 * tells the replies apart by service code. A successful escort-list fetch opens a picker whose
 * choice comes back through addEscortDetails, and a successful add or remove reply runs
 * onTripEscortChanged. One progressDialog field serves all requests, and each reply, error or
 * destroy hides it.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Adapter.EscortAdapter;
import com.bratador.DriverTraceSchoolBus.Adapter.TripRouteListAdapter;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEscortPojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Stops;
import com.bratador.DriverTraceSchoolBus.Container.TripRouteStop;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.PolylineProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.EscortManager;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AddEscortDialog;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.fragments.AddEscortDialogFragment;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Information on the running trip, opened from the running-trip screen for a result: trip date,
 * its start and end points, stop count, route tag, the stops in order, and the escort. The escort
 * can be marked present (EscortActivity; its ESCORT_SUCCESS is handed back to the caller),
 * changed from the trip's escort list (EscortDetailsByTripId 60, AddEscortDetailsToTrip 59) or
 * removed (RemoveEscortFromTrip 61). After a change the stored route carries the new escort (a
 * roster trip's details are fetched again).
 */
public class TripInfoV2Activity extends BaseActivity implements AddEscortInterface, AsyncTaskCompleteListener {
    private static final String TAG = "TripInfoV2Activity";
    /**
     * Preference singleton read for the trip id, date, coordinates and route JSON, and written
     * back only when an escort change is saved.
     */
    private final PreferenceHelper pref = PreferenceHelper.getInstance();
    /**
     * Holds the dialog of the latest request only. Each request overwrites the reference, and
     * whatever it holds is hidden on reply, error or destroy.
     */
    private ProgressDialog progressDialog;
    private TextView escortTv;
    private View removeEscortTv;
    /**
     * Starts empty and is replaced whole by each escort-list reply. It is handed to the picker by
     * getEscortData and searched by onTripEscortChanged to turn an id back into a name.
     */
    private ArrayList<EscortModel> escortList = new ArrayList<>();
    /**
     * A new instance is made for each non-empty escort-list reply. After a successful add or
     * remove it is dismissed if still showing.
     */
    private AddEscortDialogFragment addEscortDialogFragment;
    /**
     * Created on first use and reused, so repeated showEscort calls update one sheet.
     */
    private AddEscortDialog addEscortDialog;
    /**
     * Set just before the add request and read when the add reply succeeds. Remove replies pass
     * null instead, so a stale value never leaks into a removal.
     */
    private String selectedEscortId;

    /**
     * Registered as a field initializer, as the result API requires. A successful escort
     * attendance closes this screen with the same result.
     */
    ActivityResultLauncher<Intent> escortLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, such as a plain back press from EscortActivity, leaves
                // this screen open.
                if (result.getResultCode() == EscortActivity.ESCORT_SUCCESS) {
                    setResult(EscortActivity.ESCORT_SUCCESS);
                    finish();
                }
            });

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tripinfov2;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The escort list adapter is shared through a static instance bound to its first context,
        // so a fresh one is made for this screen.
        EscortAdapter.setAdepterNull();
        ((TextView) findViewById(R.id.toolbartitle)).setText(getString(R.string.trip_info));
        findViewById(R.id.homeIv).setOnClickListener(v -> backPressed());
        findViewById(R.id.btn_view_more).setVisibility(View.GONE);
        findViewById(R.id.liner_escort_list).setVisibility(View.GONE);
        escortTv = findViewById(R.id.escort_AppCompatTextView);
        removeEscortTv = findViewById(R.id.remove_escort);
        // The escort name view doubles as the attendance button, so a tap on the name may open
        // EscortActivity.
        escortTv.setOnClickListener(v -> takeEscortAttendance());
        findViewById(R.id.add_escort).setOnClickListener(v -> getEscortList());
        removeEscortTv.setOnClickListener(v -> confirmRemoveEscort());
        ((TextView) findViewById(R.id.Date_AppCompatTextView)).setText(Commonutils.isValidStringOrNA(pref.getTripStartDate()));
        showRouteTag();
        showStops();
        showEscort();
    }

    /**
     * Parses the stored JSON on every call instead of caching it, so a route saved by
     * onTripEscortChanged is seen by later calls. It returns null when nothing is stored or when
     * parsing throws (the exception is logged), so callers must check for null.
     */
    private Route getCurrentRoute() {
        try {
            String routeJson = pref.getCurrentRoute();
            if (routeJson != null) {
                return new Gson().fromJson(routeJson, Route.class);
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
        return null;
    }

    private void showRouteTag() {
        Route route = getCurrentRoute();
        // The tag row is shown only when the route, its roster and a valid tag all exist; a trip
        // without a roster always hides it.
        boolean hasTag = route != null && route.getRoaster() != null && Commonutils.isValidString(route.getRoaster().getRouteTag());
        findViewById(R.id.routeTagLinearLayout).setVisibility(hasTag ? View.VISIBLE : View.GONE);
        if (hasTag) {
            ((TextView) findViewById(R.id.route_tag_tv)).setText(route.getRoaster().getRouteTag());
        }
    }

    /**
     * The stops come from the local stop table in trip order; a stop's address is the stop name
     * of its first attendance record, as on the trip route list. The start and end points are the
     * addresses stored for the route's source and destination.
     */
    private void showStops() {
        // Left empty when there is no current trip id or no stops, so the stop count then shows 0.
        ArrayList<TripRouteStop> tripStops = new ArrayList<>();
        String currentTripId = pref.getCurrentTripId();
        if (Commonutils.isValidString(currentTripId)) {
            ArrayList<Stops> stops = StopDBHelper.getStopDBHelper().getTripStops(currentTripId);
            if (stops != null) {
                for (Stops stop : stops) {
                    TripRouteStop routeStop = new TripRouteStop();
                    routeStop.setStopID(stop.getStopID());
                    routeStop.setStopName(stop.getStopName());
                    routeStop.setReached(stop.isReached());
                    routeStop.setSkipped(stop.isSkipped());
                    // One attendance query per stop, keyed by both stop id and trip id, so the
                    // same stop on another trip is not matched.
                    List<Attendance> employees = AttendanceDatabase.getAttendanceDatabase().getEmployeeByStop(stop.getStopID(), stop.getTripId());
                    if (employees != null && employees.size() > 0)
                        routeStop.setAddress(employees.get(0).getStopName());
                    tripStops.add(routeStop);
                }
            }
        }
        TextView startValue = findViewById(R.id.StartPt_Value_AppCompatTextView);
        TextView endValue = findViewById(R.id.EndPt_Value_AppCompatTextView);
        TextView stoppageTv = findViewById(R.id.Stoppage_AppCompatTextView);
        // The lookup key is built by string concatenation, so a source of 12.9 and 77.5 looks up
        // "12.9,77.5". An unknown key shows N/A.
        startValue.setText(Commonutils.isValidStringOrNA(TripInfoPreferences.getInstance().getAddressFromLocation(pref.getSourceLat() + "," + pref.getSourceLng())));
        endValue.setText(Commonutils.isValidStringOrNA(TripInfoPreferences.getInstance().getAddressFromLocation(pref.getDestlat() + "," + pref.getDestlng())));
        stoppageTv.setText(String.valueOf(tripStops.size()));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // showStops runs once, from onCreate, so the list reflects the stop table only as it was
        // when the screen opened.
        recyclerView.setAdapter(new TripRouteListAdapter(this, tripStops, recyclerView));
    }

    private void showEscort() {
        Escort escort = EscortManager.getEscortManager().getEscortDataForTrip();
        // The escort is shown only when it has a name. A missing code still shows the name, as
        // "Name (N/A)", and the remove button appears only in this case.
        if (escort != null && Commonutils.isValidString(escort.getEscortName())) {
            escortTv.setText(escort.getEscortName() + " (" + Commonutils.isValidStringOrNA(escort.getEscortCode()) + ")");
            removeEscortTv.setVisibility(View.VISIBLE);
        } else {
            escortTv.setText("N/A");
            removeEscortTv.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the escort attendance only while the trip has an escort whose attendance is not yet
     * taken.
     */
    private void takeEscortAttendance() {
        // After attendance is taken, further taps on the name do nothing.
        if (EscortManager.getEscortManager().getEscortDataForTrip() != null && !pref.isEscortAttendanceTaken()) {
            escortLauncher.launch(new Intent(this, EscortActivity.class));
        }
    }

    private void getEscortList() {
        // The dialog appears before the request is sent; onTaskCompleted or onError hides it.
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.connecting));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", Const.ServiceType.FETCH_ESCORT_BY_TRIP_ID);
        // The trip id is sent as stored, even if it is not valid.
        params.put("TripId", pref.getCurrentTripId());
        new HttpRequester(this, Const.POST, params, Const.ServiceCode.ESCORT_DETAILS_SERVICE, this);
    }

    private void confirmRemoveEscort() {
        // The id is captured before the dialog opens, so the removal sends the escort that was
        // current when the button was tapped.
        final String escortId = EscortManager.getEscortManager().getEscortId();
        // With no escort id there is nothing to remove, so no dialog is shown.
        if (escortId == null) {
            return;
        }
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.removeescort),
                getString(R.string.do_you_want_to_continue), getString(R.string.yes), getString(R.string.no),
                new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        // The reply arrives in onTaskCompleted under REMOVE_ESCORT_SERVICE.
                        updateTripEscort(Const.ServiceType.REMOVE_ESCORT, escortId, Const.ServiceCode.REMOVE_ESCORT_SERVICE);
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    /**
     * Used by both add and remove, which differ only in url and service code. The url travels
     * inside the same params map as the body fields.
     */
    private void updateTripEscort(String url, String escortId, int serviceCode) {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.updating_details));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("TripId", pref.getCurrentTripId());
        params.put("EscortId", escortId);
        new HttpRequester(this, Const.POST, params, serviceCode, this);
    }

    @Override
    public void showEscort(EscortModel escortModel) {
        // This is the interface method taking an EscortModel, not the private no-argument
        // showEscort used by onCreate.
        if (addEscortDialog == null) {
            addEscortDialog = new AddEscortDialog(this);
        }
        addEscortDialog.showData(escortModel);
        // Shown only when not already added, so a second call refreshes the open sheet's data
        // instead of stacking a new sheet.
        if (!addEscortDialog.isAdded()) {
            addEscortDialog.show(getSupportFragmentManager(), AddEscortDialog.class.getSimpleName());
        }
    }

    /**
     * Called by the escort detail sheet with the chosen escort's id.
     */
    @Override
    public void addEscortDetails(String escortId) {
        selectedEscortId = escortId;
        updateTripEscort(Const.ServiceType.ADD_ESCORT, escortId, Const.ServiceCode.ADD_ESCORT_SERVICE);
    }

    @Override
    public ArrayList<EscortModel> getEscortData() {
        // Returns the field itself, so the picker sees the list from the most recent fetch.
        return escortList;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object obj) {
        // Hidden before parsing, so a malformed reply still clears the dialog.
        Commonutils.progressDialogHide(progressDialog);
        try {
            JSONObject result = new JSONObject(response);
            // optBoolean yields false when "Success" is missing, which is treated as a failure.
            boolean isSuccess = result.optBoolean("Success");
            switch (serviceCode) {
                case Const.ServiceCode.ESCORT_DETAILS_SERVICE:
                    // A failed reply or a missing or non-array res_Obj ends up as an empty list,
                    // which shows the not-found toast.
                    if (isSuccess && result.optJSONArray("res_Obj") != null) {
                        escortList = new Gson().fromJson(result.getJSONArray("res_Obj").toString(),
                                new TypeToken<ArrayList<EscortModel>>() {
                                }.getType());
                    } else {
                        escortList = new ArrayList<>();
                    }
                    if (escortList.isEmpty()) {
                        Commonutils.showToast(this, getString(R.string.escort_details_not_found));
                    } else {
                        addEscortDialogFragment = new AddEscortDialogFragment();
                        // The fragment gets this activity as its AddEscortInterface, through which
                        // it reads escortList and reports the chosen id.
                        addEscortDialogFragment.setEscortdata(this);
                        addEscortDialogFragment.show(getSupportFragmentManager(), AddEscortDialogFragment.class.getSimpleName());
                    }
                    break;
                case Const.ServiceCode.ADD_ESCORT_SERVICE:
                case Const.ServiceCode.REMOVE_ESCORT_SERVICE:
                    // The server message is shown on failure as well as on success; optString
                    // gives an empty string when the message is missing.
                    Commonutils.showToast(this, result.optString("Message"));
                    if (isSuccess) {
                        // After a remove the picker was never opened on this screen, or it is
                        // already closed, so the null and showing checks skip the dismiss.
                        if (addEscortDialogFragment != null && addEscortDialogFragment.isShowingDialog()) {
                            addEscortDialogFragment.dismiss();
                        }
                        // Only an add passes the chosen id; a remove passes null, which clears the
                        // shown escort.
                        onTripEscortChanged(serviceCode == Const.ServiceCode.ADD_ESCORT_SERVICE ? selectedEscortId : null);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any JSON or other error is logged and reported with a generic toast, and the screen
            // state is left as it was.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            Commonutils.showToast(this, getString(R.string.something_went_wrong_try_again));
        }
    }

    /**
     * Shows the new escort (null when removed) and stores it with the trip, where EscortManager
     * reads it: a roster trip fetches its details again, other trips keep it in the stored route
     * (an ad hoc trip in its request).
     */
    private void onTripEscortChanged(String escortId) {
        // The id is matched as text, so an escort with id 42 matches "42". If several entries
        // match, the last one wins. A null id matches nothing, which leads to the N/A branch.
        EscortModel added = null;
        for (EscortModel model : escortList) {
            if (String.valueOf(model.getEscortId()).equals(escortId)) {
                added = model;
            }
        }
        // If an add succeeded but the id is not in escortList, the screen shows N/A even though
        // the server accepted the escort.
        if (added != null) {
            escortTv.setText(added.getEscortName() + " (" + Commonutils.isValidStringOrNA(added.getEscortCode()) + ")");
            removeEscortTv.setVisibility(View.VISIBLE);
        } else {
            escortTv.setText("N/A");
            removeEscortTv.setVisibility(View.GONE);
        }
        Route route = getCurrentRoute();
        // For a roster trip the stored route is not rewritten here.
        if (route != null && route.getRoaster() != null) {
            PolylineProcessor.getPolylineProcessorInstance().getNewPolyline(this);
        } else if (route != null) {
            Escort escort = null;
            if (added != null) {
                escort = new Escort();
                escort.setEscortId(added.getEscortId());
                escort.setEscortName(added.getEscortName());
                escort.setEscortCode(added.getEscortCode());
            }
            // A removal stores a null escort on the route.
            route.setEscort(escort);
            AdHocRequestPojo request = route.getAdHocRequestPojo();
            if (request != null) {
                // A removed escort is stored as "0"; an added escort with id 42 is stored as "42".
                request.setEscortId(added == null ? "0" : String.valueOf(added.getEscortId()));
                request.setEscortAlloted(added == null ? null : new AdHocEscortPojo(String.valueOf(added.getEscortId()),
                        added.getEscortName(), added.getEscortPhone(), null, added.getEscortCode(), null, null, null, 0));
            }
            // The whole route is serialized again, replacing the stored JSON that later
            // getCurrentRoute calls read.
            pref.saveCurrentRoute(new Gson().toJson(route));
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object obj) {
        Commonutils.progressDialogHide(progressDialog);
        // An error only shows a toast. The screen and selectedEscortId are left as they were.
        ShowVolleyError.getInstance().showErrorToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any open dialog so it is not left attached to a destroyed window.
        Commonutils.progressDialogHide(progressDialog);
        // Resets the shared adapter again so the next screen that uses it builds its own.
        EscortAdapter.setAdepterNull();
    }
}
