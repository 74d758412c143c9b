/*
 * Shows the employees on the current trip who have not boarded yet, and lets the driver mark each
 * one present, with a temperature reading when the trip type's settings ask for one. The driver
 * can also add a new employee to the running trip in three server steps: validate the employee,
 * validate an OTP, then add them to the trip. On create, the activity loads the boardings already
 * stored locally, registers for attendance callbacks and asks AttendanceProcessor for the pending
 * list. Results come back through updateAttendanceUi, which drops already-boarded employees before
 * building or updating the adapter. Listener registration is paired across the lifecycle:
 * attendance in onCreate/onRestart and onStop, map UI and location in onResume and onPause.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratador.DriverTraceSchoolBus.Adapter.BoardEmployeeListForOTPAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.PolylineProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.RoutePathProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AttendanceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.BusMapUIListeners;
import com.bratador.DriverTraceSchoolBus.Interfaces.EmployeeAddInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.GenericOperationListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.MannualSettinglistener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteDetailListener;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AddEmpDialog;
import com.bratador.DriverTraceSchoolBus.Utils.AddNewEmpUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.MediaPlayerutils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many listener interfaces, but only the attendance, refresh, employee-add,
 * network-result, event-mode and GPS callbacks do work. The remaining map and route callbacks are
 * empty.
 */
public class BoardEmployeeActivity extends BaseActivity implements AttendanceListener, GenericOperationListener,
        RouteDetailListener, EmployeeAddInterface,
        AsyncTaskCompleteListener, MannualSettinglistener, EventModeInterface, BusMapUIListeners {
    /**
     * Filled from preferences in addnewEmpInList, together with routeId, and later passed to
     * AttendanceProcessor when getEmployeeSchedule saves the refreshed employee list.
     */
    public String tripId;
    public String routeId;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at the same instance. It is
     * also passed to the adapter as its owner.
     */
    public static BoardEmployeeActivity instance;
    FragmentActivity activity;
    protected RecyclerView mRecyclerView;
    BoardEmployeeListForOTPAdapter adapter;
    PreferenceHelper pref;
    /**
     * True when the screen was opened from the waiting flow. It changes where back navigation goes
     * and is passed to the adapter and to checkEmp.
     */
    boolean isFromWaiting;
    private LinearLayout noDataLayout;
    private RelativeLayout dataLayout;
    private FloatingActionButton floatingActionButton;
    /**
     * Waiting time in seconds as a string from the launching intent. It is read only for a
     * non-adhoc trip that came from waiting, so otherwise it stays null.
     */
    private String seconds;
    /**
     * Shared by the refresh and all add-employee requests. Responses, errors and
     * updateAttendanceUi hide it.
     */
    private ProgressDialog progressDialog;
    Intent serviceIntent;
    AddEmpDialog addEmpDialog;
    AddNewEmpUtil addNewEmpUtil;
    BottomSheetBehavior<LinearLayout> tempBottomSheet;
    private EditText etTemperature;
    private AppCompatButton btnSaveTemp;
    /**
     * Employees already recorded as boarded for the current trip and plan. It is reloaded in
     * onCreate and refreshView and used by setFilterData to remove them from the pending list.
     */
    private List<AllBoardingEmp> allBoardingEmps = new ArrayList<>();

    @Override
    public void backPressed() {
        // Toolbar home and system back both go through onback, so the waiting-flow return is
        // handled in one place.
        onback();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_board_de_board_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        instance = BoardEmployeeActivity.this;
        activity = BoardEmployeeActivity.this;
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        pref = PreferenceHelper.getInstance();
        allBoardingEmps = new ArrayList<>();
        initializeViews();
        addNewEmpUtil = new AddNewEmpUtil();
        addEmpDialog = new AddEmpDialog(this);
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        // The waiting database and the waiting seconds are only used when the screen came from
        // waiting and the trip is not adhoc.
        if (!RouteStartManager.isRunningAdhocTrip() && isFromWaiting) {
            WaitActivity.startWeatingDb();
            seconds = getIntent().getStringExtra("waitingTimeSeconds");
        }
        // Stored boardings are loaded before the list is requested, so the first
        // updateAttendanceUi can already filter them out.
        allBoardingEmps = AllBoardingHelper.getInstance().getAllBoardingData(PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getPlanId());
        // Registered before the list request so the result delivered through updateAttendanceUi
        // can reach this screen.
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
        // The intent and stoppage data are processed first, then the pending list for the current
        // trip id is requested.
        AttendanceProcessor.getAttendanceProcessorInstance().processIntent(getIntent());
        AttendanceProcessor.getAttendanceProcessorInstance().processStoppageData();
        AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(pref.getCurrentTripId());
        // The add button always starts the add-employee flow at the verify-employee step.
        floatingActionButton.setOnClickListener(view -> addNewEpm(Const.VERIFY_EMP));
    }

    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTV = findViewById(R.id.toolbartitle);
        titleTV.setText(getString(R.string.board_employee));
        setSupportActionBar(toolbar);
        // The home icon behaves exactly like back.
        findViewById(R.id.homeIv).setOnClickListener(view -> backPressed());
        AppCompatImageView boardingDeBoardIv = findViewById(R.id.boardingDeBoardIv);
        boardingDeBoardIv.setImageResource(R.drawable.ic_invoice_user);
        // The toolbar icon switches to the deboarding screen.
        boardingDeBoardIv.setOnClickListener(view -> goForDeboarding());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API levels above N_MR1 the base context is wrapped with the saved language. When no
        // language is stored, the context is used as given.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String string = LanguagePreferences.getInstance().getLangType();
            if (string != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, string));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void initializeViews() {
        // All view lookups share one try block, so an exception here leaves every later field
        // null.
        try {
            configureRecyclerView(findViewById(R.id.recycler_view));
            noDataLayout = findViewById(R.id.noDataLayout);
            dataLayout = findViewById(R.id.dataLayout);
            floatingActionButton = findViewById(R.id.btn_add_emp);
            // The add-employee button is shown only when the route is a shift roster.
            if (RouteStartManager.isShiftRoaster()) {
                floatingActionButton.show();
            } else {
                floatingActionButton.hide();
            }
            tempBottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottomSheet_temp));
            etTemperature = findViewById(R.id.et_temperature);
            btnSaveTemp = findViewById(R.id.btn_save);
        } catch (Exception ignored) {
        }

    }

    private void configureRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        // Called from initializeViews after activity is assigned in onCreate, because the divider
        // decoration needs it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    private void goForDeboarding() {
        startActivity(new Intent(BoardEmployeeActivity.this, DeboardEmployeeActivity.class));
        // Finishing means going back from deboarding does not return to this screen.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the attendance listener that onStop removed.
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registered again in onRestart when the instance comes back without being recreated.
        AttendanceListenerManager.getAttendanceListenerManager().removeAttendanceListeners(this);
    }

    private void onback() {
        // From waiting on a non-adhoc trip, result 1 with a waiting time of "0" is set and
        // WaitActivity is started without finishing this screen. Every other case just finishes.
        if (isFromWaiting && !RouteStartManager.isRunningAdhocTrip()) {
            setResult(1, new Intent().putExtra("waitingTimeSeconds", "0"));
            startActivity(new Intent(this, WaitActivity.class));
        } else {
            Log.d("onback", "onback: ");
            finish();
        }
    }

    @Override
    public void updateAttendanceUi(List<AttendenceData> mList) {
        try {
            // Hides the dialog shown by onRefreshListViewCalled, if one is open.
            Commonutils.progressDialogHide(progressDialog);
            // Filtering changes mList in place, so the emptiness checks below see only employees
            // who have not boarded.
            setFilterData(mList);
            // The first delivery creates the adapter. Later deliveries replace the items of the
            // stored adapter field instead of setting a new adapter.
            if (mRecyclerView.getAdapter() == null) {
                if (!Commonutils.isNull(mList) && !mList.isEmpty()) {
                    BoardEmployeeListForOTPAdapter adapter = setAttendanceAdapter(mList);
                    mRecyclerView.setAdapter(adapter);
                    dataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    dataLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    // An empty pending list also resets the saved state to the bus map route and
                    // clears the board-employee-needed flag.
                    showToast();
                }
            } else {
                if (!Commonutils.isNull(mList) && !mList.isEmpty()) {
                    if (adapter != null) {
                        List<BoardEmployeeListForOTPAdapter.Item> finalList = convertDataToListItem(mList);
                        adapter.setItems(finalList);
                    }
                    dataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    dataLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    showToast();
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // Removes employees that are already stored as boarded from the pending list
    private void setFilterData(List<AttendenceData> mList) {
        // For each stored boarding, the whole list is scanned and matches are removed through the
        // iterator, which avoids a concurrent-modification error. Example: stored ids {12, 15} and
        // list ids {12, 13, 15} leave {13}. Any exception stops the filtering and is ignored,
        // leaving the list partly filtered.
        try {

            if (Commonutils.isValidObject(allBoardingEmps)) {
                if (Commonutils.isValidObject(mList)) {
                    for (int i = 0; i < allBoardingEmps.size(); i++) {
                        Iterator<AttendenceData> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            AttendenceData aData = iterator.next();
                            if (aData.getEmployeeId().equals(allBoardingEmps.get(i).getEmplyeeId())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void showToast() {
        // Records the bus map route as the current state for whatever screen reads it next.
        pref.setCurrentState(BusMapRoute.class.getName());
        pref.putIsBoardEmployeeNeeded(false);
        Commonutils.showToast(getApplicationContext(), getString(R.string.no_employee_attendance_pending));
    }

    public BoardEmployeeListForOTPAdapter setAttendanceAdapter(List<AttendenceData> mDataList) {

        List<BoardEmployeeListForOTPAdapter.Item> finalList = convertDataToListItem(mDataList);

        // The new adapter is stored in the field so later updateAttendanceUi and
        // checkForSettingStatus calls can reach it.
        adapter = new BoardEmployeeListForOTPAdapter(instance, finalList, isFromWaiting, Commonutils.parseInt(seconds), BoardEmployeeActivity.this);
        return adapter;

    }

    /**
     * A null list gives an empty result. Employee id and stop id are converted with
     * tryAndParseInt, and the stop name fills two item fields.
     */
    private List<BoardEmployeeListForOTPAdapter.Item> convertDataToListItem(List<AttendenceData> mDataList) {
        List<BoardEmployeeListForOTPAdapter.Item> itemList = new ArrayList<>();
        BoardEmployeeListForOTPAdapter.Item item;

        if (mDataList != null) {
            for (AttendenceData aItem : mDataList) {
                String strType = aItem.getEmployeeId();
                String empName = aItem.getEmployeeName();
                String strStopId = aItem.getStopID();
                String empStopName = aItem.getStopName();
                // The stop position comes straight from the attendance record's latitude and
                // longitude.
                LatLng stop1 = new LatLng(aItem.getLatitude(), aItem.getLongitude());
                item = new BoardEmployeeListForOTPAdapter.Item(1, empStopName, Commonutils.tryAndParseInt(strType),
                        Commonutils.tryAndParseInt(strStopId), empName, stop1, false, false, null, empStopName,
                        aItem.getEmpCode());
                itemList.add(item);
            }

        }
        return itemList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning after onback keeps the registrations below from running when leaving.
        if (!pref.isTripRunning()) {
            onback();
            return;
        }
        // Runs only while a trip is running. It marks this screen as the current state and then
        // registers the route, event, location and map UI hooks that onPause partly undoes.
        pref.setCurrentState(BoardEmployeeActivity.class.getName());
        BusRoutePathManager.getBusRoutePathManager().addBusRoutePathListener(this);
        GeoFencySeparateControler.geoFencySeparateControler().setupNew();
        AppController.getInstance().registerEventModeInterface(BoardEmployeeActivity.this);
        LocationUtils.getLocationUtils().connect();
        BusMapUIListenersManager.getBusMapUIListenersManager().addBusMapUIListeners(this);
        // Runs the GPS check on every resume, so a disabled GPS is reported as soon as the screen
        // is visible.
        onGPSDisabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Both calls are in a try block and any exception goes to the file logger, so a
            // failure here does not break pausing.
            BusMapUIListenersManager.getBusMapUIListenersManager().removeBusMapUIListeners();
            LocationUtils.getLocationUtils().disconnect();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    @Override
    public void finishActivity() {
        onback();
    }

    @Override
    public void onRefreshListViewCalled() {
        // updateAttendanceUi hides this dialog when the requested list arrives.
        progressDialog = Commonutils.getProgressDialog(activity, getString(R.string.updating_details));

        AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(pref.getCurrentTripId());
    }

    @Override
    public void refreshView() {
        // Boardings are reloaded before the list request so employees boarded since the last load
        // are filtered out.
        allBoardingEmps = AllBoardingHelper.getInstance().getAllBoardingData(PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getPlanId());
        AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(pref.getCurrentTripId());
    }

    @Override
    public void onRouteChanged() {
        // Both dialog buttons reload the attendance list; the choice only closes the dialog.
        AlertInterfaceListener listener = new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(pref.getCurrentTripId());
            }

            @Override
            public void onClickNegative() {
                AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(pref.getCurrentTripId());
            }
        };
        DialogUtils.getDialogUtils().showRouteChangedDialog(activity, listener);
    }

    private void addNewEpm(int step) {
        // step selects the dialog page, either employee details or OTP entry. addNewEmpUtil holds
        // what the driver types, across steps.
        addEmpDialog.showDialogWithType(step, addNewEmpUtil);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object objectFromAddressTextView) {
        // A successful employee validation dismisses the dialog and reopens it at the OTP step.
        // getBoolean throws when "Success" is missing, and that is logged.
        if (serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP) {
            Commonutils.progressDialogHide(progressDialog);
            Log.i("ValidateEmpResponse", response);
            if (Commonutils.isJSONValid(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Success")) {
                        Commonutils.showToast(activity, jsonObject.getString("Message"));
                        if (!isFinishing()) {
                            if (addEmpDialog != null) {
                                addEmpDialog.dismiss();
                            }
                            addNewEpm(Const.VERIFY_OTP);
                        }

                    } else {
                        DialogUtils.getDialogUtils().showAlert(jsonObject.getString("Message"), this);
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }

        } else if (serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP_OTP) {
            Log.i("ValidateOTPResponse", response);
            if (Commonutils.isJSONValid(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("Message");
                    // A successful OTP check chains straight into the add-to-trip request with the
                    // same input. The return keeps the progress dialog open for that request.
                    if (jsonObject.optBoolean("Success")) {
                        Commonutils.showToast(getApplicationContext(), jsonObject.getString("Message"));
                        if (!isFinishing()) {
                            if (addEmpDialog != null) {
                                addEmpDialog.dismiss();
                            }
                        }
                        addnewEmpInList(addNewEmpUtil, Const.ADD_NEW_EMP);
                    } else {
                        Commonutils.progressDialogHide(progressDialog);
                        DialogUtils.getDialogUtils().showAlert(message, activity);
                    }
                    return;
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
            // Reached only for invalid JSON or a parse failure, so the dialog is hidden here.
            Commonutils.progressDialogHide(progressDialog);
        } else if (serviceCode == Const.ServiceCode.ADD_NEW_EMP_TO_TRIP) {
            Log.i("AddNewEpmResponse", response);
            if (Commonutils.isJSONValid(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Success")) {
                        Commonutils.showToast(activity, jsonObject.getString("Message"));
                        // The refreshed employee list is requested. showPro keeps the already-open
                        // dialog, and the return below skips hiding it.
                        GetEmployeeList();
                        if (addEmpDialog != null) {
                            addEmpDialog.dismiss();
                        }
                    } else {
                        Commonutils.progressDialogHide(progressDialog);
                        DialogUtils.getDialogUtils().showAlert(jsonObject.getString("Message"), this);
                    }
                    return;
                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
            Commonutils.progressDialogHide(progressDialog);
        } else if (serviceCode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP) {
            try {
                getEmployeeSchedule(response);
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            } finally {
                Commonutils.progressDialogHide(progressDialog);
            }
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError, Object objectFromAddressTextView) {
        // Only the four add-employee and employee-list requests are handled. Errors for other
        // service codes are ignored here.
        if (serviceCode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP || serviceCode == Const.ServiceCode.ADD_NEW_EMP_TO_TRIP || serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP_OTP || serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP) {
            Commonutils.progressDialogHide(progressDialog);
            ShowVolleyError.getInstance().showErrorToast(volleyError);
        }
    }

    /**
     * Posts for the current trip's employees. The response returns to onTaskCompleted as
     * GET_EMPLOYEES_BY_TRIP.
     */
    private void GetEmployeeList() {
        showPro();
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "GetEmployeesByTripV2/" + pref.getCurrentTripId());

        new HttpRequester(getApplicationContext(), Const.POST, params, Const.ServiceCode.GET_EMPLOYEES_BY_TRIP, BoardEmployeeActivity.this);
    }

    /**
     * The response is saved with the tripId and routeId set in addnewEmpInList, and the view is
     * refreshed only when the processor reports a change. The running route is cleared and a new
     * polyline requested in every case.
     */
    private void getEmployeeSchedule(String result) {
        if (getApplicationContext() != null) {
            boolean isDataUpdated = AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData(result, tripId, routeId);
            if (isDataUpdated) {
                refreshView();
            }
        }
        RoutePathProcessor.getRoutePathProcessor().setRunningTripRouteNull();
        PolylineProcessor.getPolylineProcessorInstance().getNewPolyline(BoardEmployeeActivity.this);
    }

    @Override
    public void addnewEmpInList(AddNewEmpUtil addNewEmpUtil, int type) {
        tripId = pref.getCurrentTripId();
        routeId = pref.getCurrentRouteId();
        Commonutils.hideKeyboard(this);
        if (addNewEmpUtil.getEmployeeCode().isEmpty() && addNewEmpUtil.getMobileNumber().isEmpty()) {
            Commonutils.showToast(getApplicationContext(), getString(R.string.Enter_Employee_Code));
        } else if (type == Const.VERIFY_OTP && addNewEmpUtil.getOtp().isEmpty()) {
            Commonutils.showToast(BoardEmployeeActivity.this, getString(R.string.enter_new_emp_otp));
        } else {
            showPro();
            Map<String, String> params = new HashMap<>();
            params.put("EmployeeCode", addNewEmpUtil.getEmployeeCode());
            params.put("TripId", tripId);
            params.put("EmployeePhone", addNewEmpUtil.getMobileNumber());
            if (type == Const.VERIFY_EMP) {
                params.put("url", "ValidateEmployeeForAdding");
                new HttpRequester(this, Const.POST, params, Const.ServiceCode.VALIDATE_NEW_EMP, BoardEmployeeActivity.this);

            } else if (type == Const.VERIFY_OTP) {

                params.put("OTP", addNewEmpUtil.getOtp());
                params.put("url", "ValidateEmployeeToTripOTP");
                new HttpRequester(this, Const.POST, params, Const.ServiceCode.VALIDATE_NEW_EMP_OTP, BoardEmployeeActivity.this);
            } else if (type == Const.ADD_NEW_EMP) {
                params.put("url", "AddEmployeeToRunningTripV2");
                new HttpRequester(this, Const.POST, params, Const.ServiceCode.ADD_NEW_EMP_TO_TRIP, BoardEmployeeActivity.this);
            }


        }
    }

    private void showPro() {
        // Reuses a dialog that is already showing, so chained requests share one non-cancelable
        // dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Commonutils.getNonCacelableProgressDialog(activity, getString(R.string.sending_request_to_server));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when this is still the stored instance, so a newer instance's reference
        // stays in place.
        if (instance == this) {
            instance = null;
        }
        if (floatingActionButton != null) {
            floatingActionButton.hide();
        }
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    @Override
    public void checkForSettingStatus(int employeeId, String employeeName) {
        Location mLocation = LocationUtils.getLocationUtils().getLastKnowLocation();
        String settings = pref.getEmployeeAttendanceTypeJsonArray();
        try {
            Log.i("Config", settings);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        try {
            int tripType = Commonutils.tryAndParseInt(pref.getTripType());
            JSONArray typesArray = new JSONArray(settings);
            boolean isTempRequired = false;
            for (int i = 0; i < typesArray.length(); i++) {
                JSONObject tripTypesObjects = typesArray.getJSONObject(i);
                int typeInt = tripTypesObjects.getInt("TripType");
                if (tripType == typeInt) {
                    isTempRequired = tripTypesObjects.optBoolean("ReadEmployeeTemperature");
                    break;
                }
            }

            // With temperature required, sending is deferred until the bottom sheet's save button
            // is pressed.
            if (isTempRequired) {
                tempBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                processWithTemp(employeeId, employeeName, mLocation);
            } else {
                BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(employeeId + "", employeeName, "", activity, mLocation);
                // More than one item means others are still pending after this one. Otherwise the
                // employee just marked was the last shown, and checkEmp takes over.
                if (adapter != null && adapter.getItemCount() > 1) {
                    refreshView();
                } else {
                    AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(BoardEmployeeActivity.this, false, false, true, isFromWaiting, false, false, employeeId + "", Commonutils.parseInt(seconds));
                }
            }


        } catch (Exception e) {
            // A missing or malformed settings string falls back to sending attendance without a
            // temperature.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(employeeId + "", employeeName, "", activity, mLocation);
            if (adapter != null && adapter.getItemCount() > 1) {
                refreshView();
            } else {
                AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(BoardEmployeeActivity.this, false, false, true, isFromWaiting, false, false, employeeId + "", Commonutils.parseInt(seconds));
            }
        }
    }

    private void processWithTemp(int employeeId, String employeeName, Location mLocation) {
        // Each call replaces the save listener, so only the most recently selected employee is
        // sent. The trimmed text is sent as typed, even when empty.
        btnSaveTemp.setOnClickListener(view -> {
            String etTemp = etTemperature.getText().toString().trim();
            etTemperature.setText("");
            tempBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(String.valueOf(employeeId), employeeName, etTemp, activity, mLocation);
            if (adapter != null && adapter.getItemCount() > 1) {
                refreshView();
            } else {
                // Unlike the no-temperature path, the employee id is passed to checkEmp as null
                // here.
                AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(BoardEmployeeActivity.this, false, false, true, isFromWaiting, false, false, null, Commonutils.parseInt(seconds));
            }
        });
    }


    @Override
    public boolean updateEventDialog(boolean isStartMoniter, Object mObject) {
        if (mObject instanceof String) {
            if (mObject.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                DialogUtils.getDialogUtils().showNetworkDialog(this, isStartMoniter);
            } else if (mObject.equals("android.os.action.POWER_SAVE_MODE_CHANGED")) {
                DialogUtils.getDialogUtils().showPowerModeDialog(this, isStartMoniter);
            }
            if (isStartMoniter) {
                sendLocationLocation();
            }
            return isStartMoniter;
        } else {
            return false;
        }
    }

    private void sendLocationLocation() {
        // The completion callback is empty, so nothing follows the upload on this screen.
        HaltManager.getHaltManager().sendTripLocationToServer(() -> {

        });
    }

    @Override
    public void onGPSDisabled() {
        // Whether the GPS prompt plays a sound follows the media-player setting.
        GoogleServicesUtility.getGoogleServicesUtility().checkGPS(this, MediaPlayerutils.getMediaPlayerutils().isSoundRequired());
    }

    @Override
    public void onGPSEnabled() {
        GoogleServicesUtility.getGoogleServicesUtility().disableGPSDialog();
    }


    /**
     * These route and map callbacks are left empty, so those events have no effect on this screen.
     */
    @Override
    public void setRouteName(String routeName, String registrationNumber) {

    }

    @Override
    public void updateRunningTripView(int empCount) {
        // The count is ignored; any running-trip change reloads boardings and the pending list.
        refreshView();
    }

    @Override
    public void setStartPoint(LatLng startLocation, String startPlace, String date) {

    }

    @Override
    public void setEndPoint(LatLng endLocation, String endPlace, String date) {

    }

    @Override
    public void setPathPolyLine(PolylineOptions polyOptions) {

    }

    @Override
    public void setBusLocationChanged(Location location) {

    }

    @Override
    public void setStoppage(LatLng stopPoint, String name, String stopId) {

    }

    @Override
    public void setStoppages(LatLng[] location) {

    }

    @Override
    public void showEndRideAlert() {

    }

    @Override
    public void showOverSpeedAlert() {

    }

    @Override
    public void showWarningDialog() {

    }

    @Override
    public void showPlayServicesAlert() {

    }

    @Override
    public void showCurrentActivity() {

    }

    @Override
    public void onStopReached(long mills, int stoppageId) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onAutoEnded() {

    }

    @Override
    public void onSpecialNote(String message) {

    }

    /**
     * Left empty; submitting attendance does nothing directly on this screen.
     */
    @Override
    public void submitAttendance() {

    }
}
