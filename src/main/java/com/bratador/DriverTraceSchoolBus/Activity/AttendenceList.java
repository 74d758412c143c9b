/*
 * Shows the employees of the current trip who have not yet boarded and lets the driver board them,
 * mark them present (optionally with a temperature) or absent, or add a new employee through a
 * server flow. processAttendance reloads the boarded employees from AllBoardingHelper and asks
 * AttendanceProcessor for the trip's attendance list. The list comes back through
 * updateAttendanceUi, the AttendanceListener callback this activity registers with
 * AttendanceListenerManager. There it loses every already boarded employee before being bound to
 * the adapter. Adding an employee is a chain of HttpRequester calls whose replies return to
 * onTaskCompleted by service code. Leaving the screen goes either to WaitActivity or to the
 * running trip, depending on isFromWaiting and the saved waiting seconds.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.github.stephenvinouze.advancedrecyclerview.callbacks.ClickCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratador.DriverTraceSchoolBus.Adapter.AttendanceListForOTPAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.PolylineProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertDialogClickListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AttendanceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EmployeeAddInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteDetailListener;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AddEmpDialog;
import com.bratador.DriverTraceSchoolBus.Utils.AddNewEmpUtil;
import com.bratador.DriverTraceSchoolBus.Utils.BroadcastControlerUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.presenters.AttendancePresenter;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces so the managers, dialogs and HttpRequester can call back into
 * this screen; the route-detail and event-mode callbacks are empty here.
 */
public class AttendenceList extends BaseActivity implements AttendanceListener, EmployeeAddInterface, AsyncTaskCompleteListener, RouteDetailListener, EventModeInterface {

    /**
     * Holds the employee code, phone and OTP the add dialog collects; the same object is passed to
     * the dialog for every step so the values carry from one step to the next.
     */
    AddNewEmpUtil addNewEmpUtil;
    AddEmpDialog addEmpDialog;
    /**
     * Read from the Const.IsWaiting extra; when true, back navigation returns to WaitActivity.
     * resetWaitStatus clears it after an absent mark.
     */
    boolean isFromWaiting;
    /**
     * Expanded only when the trip type's config asks for a temperature reading, and collapsed
     * again when the value is saved.
     */
    BottomSheetBehavior temp_bottom_sheet;
    protected RecyclerView mRecyclerView;
    /**
     * Rebuilt on every updateAttendanceUi; its item count decides whether a marked employee ends
     * in refreshView or in AttendanceProcessor.checkEmp.
     */
    AttendanceListForOTPAdapter adapter;
    /**
     * Set in onCreate and cleared in onDestroy while it still points at this instance.
     */
    public static AttendenceList instance;
    /**
     * Filled in addnewEmpInList so they are available when the GET_EMPLOYEES_BY_TRIP reply is
     * saved in getEmployeeSchedule.
     */
    public String tripId;
    public String routeId;
    private final Boolean deboardFilter = false;
    private RelativeLayout dataLayout;
    private ProgressDialog progressDialog;
    /**
     * Waiting time passed in as a string extra and parsed in onCreate; it stays 0 when the extra
     * is not a valid string. It is handed back on leaving and reset to 0 after an absent mark.
     */
    private int seconds;
    private LinearLayout noDataLayout, linearLayout_temp_bottom;
    private FloatingActionButton floatingActionButton;
    private AppCompatButton btnSaveTemp;
    private EditText et_temperature;
    /**
     * Employees already boarded for the current trip and plan; getFilterData drops these from each
     * incoming attendance list.
     */
    private List<AllBoardingEmp> allBoardingEmps;
    /**
     * Registered in onResume and unregistered in onPause, so the employee-update broadcast reloads
     * the list only while the screen is in the foreground.
     */
    private final BroadcastReceiver broadcastReceiverRefrash = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            processAttendance();
        }
    };


    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_otpattendence;
    }

    @Override
    public void backPressed() {
        onback();
    }

    /**
     * The order matters: views must exist before processAttendance, because the list callback
     * binds to mRecyclerView. The listener must be registered before the list is requested so the
     * result reaches this instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instance = this;
        initializeViews();
        Intent i = getIntent();
        isFromWaiting = i.getBooleanExtra(Const.IsWaiting, false);
        String passedSeconds = i.getStringExtra("waitingTimeSeconds");
        // When no trip is running, the saved screen state is cleared and the end-trip operations
        // run for the stored trip id. Otherwise this class name is recorded as the current state.
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            PreferenceHelper.getInstance().setCurrentState(null);
            EndTripProcessor.getEndTripProcessorInstance().onEndOperations(PreferenceHelper.getInstance().getCurrentTripId(), true);
        } else {
            PreferenceHelper.getInstance().setCurrentState(AttendenceList.class.getName());
        }
        if (StringUtils.isValidString(passedSeconds)) {
            seconds = Commonutils.tryAndParseInt(passedSeconds);
        }
        allBoardingEmps = new ArrayList<>();
        // Registration and intent processing happen once here; later reloads go only through
        // processAttendance.
        startAttendanceListener();
        processAttendance();
        WaitActivity.startWeatingDb();
        addNewEmpUtil = new AddNewEmpUtil();
        addEmpDialog = new AddEmpDialog(this);
        // The add button always opens the dialog at the verify-employee step.
        floatingActionButton.setOnClickListener(v -> addNewEpm(Const.VERIFY_EMP));
    }

    /**
     * Reloads the boarded employees before requesting the list, because getFilterData reads
     * allBoardingEmps when that list arrives. The broadcast receiver and the absent flow also call
     * this.
     */
    private void processAttendance() {
        allBoardingEmps = AllBoardingHelper.getInstance().getAllBoardingData(PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getPlanId());
        invokeAttendaceListener();
    }

    /**
     * Registers this screen as a listener, then hands the launch intent and the stoppage data to
     * the shared AttendanceProcessor.
     */
    private void startAttendanceListener() {
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
        AttendanceProcessor.getAttendanceProcessorInstance().processIntent(getIntent());
        AttendanceProcessor.getAttendanceProcessorInstance().processStoppageData();
    }

    private void invokeAttendaceListener() {
        AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(PreferenceHelper.getInstance().getCurrentTripId());
    }

    /**
     * Above API 25 the base context is wrapped with the saved language type; with no saved type,
     * or on older versions, the context is used unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String type = LanguagePreferences.getInstance().getLangType();
            if (type != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, type));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * The add-employee button is shown only for shift-roster trips; otherwise it keeps the
     * visibility set in the layout.
     */
    private void initializeViews() {
        // This local shadows the field; configureRecyclerView assigns the field, and
        // updateAttendanceUi relies on that field being non-null.
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        configureRecyclerView(mRecyclerView);
        noDataLayout = findViewById(R.id.noDataLayout);
        dataLayout = findViewById(R.id.dataLayout);
        floatingActionButton = findViewById(R.id.btn_add_emp);
        if (RouteStartManager.isShiftRoaster()) {
            floatingActionButton.show();
        }

        linearLayout_temp_bottom = findViewById(R.id.bottomSheet_temp);
        temp_bottom_sheet = BottomSheetBehavior.from(linearLayout_temp_bottom);
        et_temperature = findViewById(R.id.et_temperature);
        btnSaveTemp = findViewById(R.id.btn_save);
    }

    /**
     * Uses a vertical LinearLayoutManager and a fixed size, so item changes do not trigger a
     * re-layout of the RecyclerView itself.
     */
    private void configureRecyclerView(RecyclerView inputRecyclerView) {
        mRecyclerView = inputRecyclerView;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The toolbar home arrow follows the same navigation as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens in onCreate and again in onRestart, so this screen gets no
        // attendance updates only while it is stopped.
        AttendanceListenerManager.getAttendanceListenerManager().removeAttendanceListeners(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
    }


    /**
     * From the waiting screen, result code 1 is set with the seconds as a string (45 becomes
     * "45"), WaitActivity is started and this screen finishes. Otherwise the running-trip screen
     * is opened.
     */
    private void onback() {
        if (isFromWaiting) {
            setResult(1,
                    new Intent().putExtra("waitingTimeSeconds", seconds + ""));
            startActivity(new Intent(this, WaitActivity.class));
            finish();
        } else {
            BusMapRoute.openRunningTripActivity(this);
        }
    }


    /**
     * Ignores updates until the RecyclerView has been configured. A null or empty list hides the
     * data layout and shows the no-data layout.
     */
    @Override
    public void updateAttendanceUi(List<AttendenceData> dataList) {
        if(mRecyclerView!=null){
            if (!Commonutils.isNull(dataList) && !dataList.isEmpty()) {
                // Filtering removes entries from dataList itself, so the adapter built on the next
                // line receives the filtered list.
                getFilterData(dataList);
                adapter = setAttendanceAdapter(this, dataList);
                mRecyclerView.setAdapter(adapter);
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * For each boarded employee, every attendance entry with an equal employee id is removed
     * through the iterator, which is what allows removal while looping. For example, boarded [E1]
     * and list [E1, E2, E1] leave [E2]. If an entry has a null id, the exception ends filtering
     * with the entries removed so far.
     */
    private List<AttendenceData> getFilterData(List<AttendenceData> dataList) {
        try {
            if (allBoardingEmps != null && !allBoardingEmps.isEmpty()) {
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        for (int i = 0; i < allBoardingEmps.size(); i++) {
                            for (Iterator<AttendenceData> iterator = dataList.iterator(); iterator.hasNext(); ) {
                                AttendenceData item = iterator.next();
                                if (item.getEmployeeId().equals(allBoardingEmps.get(i).getEmplyeeId())) {
                                    // Remove the current element from the iterator and the list.
                                    iterator.remove();
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return dataList;
    }

    /**
     * A row click boards the employee. In manual mode it goes through the present/absent dialog;
     * otherwise it goes to BoardEmployeeProcessor, which is told whether more than one row was in
     * the list and whether the screen came from waiting.
     */
    public AttendanceListForOTPAdapter setAttendanceAdapter(Context context, List<AttendenceData> attendenceData) {
        adapter = new AttendanceListForOTPAdapter(context, attendenceData);

        adapter.setItems(attendenceData);
        adapter.setClickCallback(new ClickCallback() {
            @Override
            public void onItemClick(View view, int i) {
                // The row is read from the adapter's items at the clicked position, so it matches
                // what is displayed.
                AttendenceData item = adapter.getItems().get(i);
                String employeeName = item.getEmployeeName();
                String employeeId = item.getEmployeeId();
                BoardEmployeeProcessor boardEmployeeProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
                if (boardEmployeeProcessor.isManualBoardingAttendance()) {
                    processForManual(Commonutils.parseInt(employeeId), employeeName);
                } else {
                    boardEmployeeProcessor.processForEmployeeBoard("" + employeeId, employeeName, BoardEmployeeActivity.instance, false, attendenceData.size() > 1, isFromWaiting, seconds);
                }
            }
        });
        return adapter;
    }

    /**
     * The positive button marks the employee present through checkForSettingStatus, and the
     * neutral button marks them absent. The negative button and cancelling leave attendance
     * unchanged.
     */
    private void processForManual(final int empId, final String empName) {
        DialogUtils.getDialogUtils().showAlertDialogWithNeutralButton(this, getString(R.string.mark_present),
                getString(R.string.do_you_really_want_to_mark) + empName + " " + getString(R.string.present) + " ?",
                getString(R.string.mark_present), getString(R.string.cancel), getString(R.string.mark_absent),
                new AlertDialogClickListener() {
                    @Override
                    public void onClickPositive() {
                        checkForSettingStatus(empId, empName);
                    }

                    @Override
                    public void onClickNegative() {

                    }

                    @Override
                    public void onClickNeutral() {
                        processForAbsentMark(String.valueOf(empId));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The config is a JSON array of objects carrying TripType and ReadEmployeeTemperature, and the
     * first object whose TripType matches the current trip type decides. For example, with trip
     * type 2 and [{"TripType":2,"ReadEmployeeTemperature":true}], the temperature sheet opens and
     * sending waits for Save. With no match the flag stays null and attendance is sent at once
     * with an empty temperature.
     */
    private void checkForSettingStatus(int empId, String empName) {
        Location lastLocationFromEvent = LocationUtils.getLocationUtils().getLastLocationFromEvent();
        String configJson = PreferenceHelper.getInstance().getEmployeeAttendanceTypeJsonArray();
        if (configJson != null) {
            Log.i("Config", configJson);
            try {
                int tripType = Integer.parseInt(PreferenceHelper.getInstance().getTripType());
                JSONArray jsonArray = new JSONArray(configJson);
                Boolean tempReadStatus = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (tripType == jsonObject.getInt("TripType")) {
                        tempReadStatus = jsonObject.getBoolean("ReadEmployeeTemperature");
                        break;
                    }
                }
                if (tempReadStatus != null && tempReadStatus) {
                    temp_bottom_sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    processWithTemp(empId, empName, lastLocationFromEvent);
                } else {
                    BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(String.valueOf(empId), empName, "", this, lastLocationFromEvent);
                    // With more than one row listed, refreshView leaves this screen. With one or
                    // none, AttendanceProcessor.checkEmp handles the employee with the fixed flags
                    // shown.
                    if (adapter != null && adapter.getItemCount() > 1) {
                        refreshView();
                    } else {
                        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(this, false, false, true, false, false, false, "" + empId, 0);
                    }
                }
            } catch (JSONException e) {

                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }

        } else {
            // Without any config the employee is marked present at once, with no temperature,
            // through the same follow-up as above.
            BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(String.valueOf(empId), empName, "", this, lastLocationFromEvent);
            if (adapter != null && adapter.getItemCount() > 1) {
                refreshView();
            } else {
                AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(this, false, false, true, false, false, false, "" + empId, 0);
            }
        }

    }

    /**
     * Each call replaces the Save button's listener, so Save always sends for the employee most
     * recently chosen. The entered text is sent as typed, even when empty, after the field is
     * cleared and the sheet is collapsed.
     */
    private void processWithTemp(int empId, String empName, Location lastLocationFromEvent) {
        btnSaveTemp.setOnClickListener(v -> {
            String temratureText = et_temperature.getText().toString().trim();
            et_temperature.setText("");

            temp_bottom_sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            BoardEmployeeProcessor.getBoardEmployeeProcessor().sendManualAttendance(String.valueOf(empId), empName, temratureText, this, lastLocationFromEvent);
            if (adapter != null && adapter.getItemCount() > 1) {
                refreshView();
            } else {
                AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(this, false, false, true, false, false, false, "" + empId, 0);
            }
        });
    }

    @Override
    public void submitAttendance() {
        Commonutils.showToast(this,"Text");
    }

    /**
     * Called through the listener interface; it leaves the screen the same way as the back button.
     */
    @Override
    public void finishActivity() {
        onback();
    }

    /**
     * Unlike onback, returning to WaitActivity also needs the waiting-time-required preference.
     * Here the seconds go through AppController instead of a result intent.
     */
    @Override
    public void refreshView() {
        if (isFromWaiting && PreferenceHelper.getInstance().isWaitingTimeRequired()) {
            AppController.getInstance().setWaitingSeconds(seconds);
            startActivity(new Intent(this, WaitActivity.class));
            finish();
        } else {
            BusMapRoute.openRunningTripActivity(this);
        }
    }

    /**
     * Shows the add dialog at the given step with the shared input holder.
     */
    private void addNewEpm(int step) {
        addEmpDialog.showDialogWithType(step, addNewEmpUtil);
    }

    /**
     * The verify step needs either an employee code or a phone number, and the OTP step needs an
     * OTP. The add step is sent without input checks. Each request carries the code, trip id and
     * phone, plus the endpoint under "url", and its reply is matched in onTaskCompleted by service
     * code.
     */
    @Override
    public void addnewEmpInList(AddNewEmpUtil addNewEmpUtil, int step) {
        tripId = PreferenceHelper.getInstance().getCurrentTripId();
        routeId = PreferenceHelper.getInstance().getCurrentRouteId();

        // 1 = validate employee, 2 = validate OTP, 3 = add employee to running trip
        if (step == Const.VERIFY_EMP && addNewEmpUtil.getEmployeeCode().isEmpty()
                && addNewEmpUtil.getMobileNumber().isEmpty()) {
            Commonutils.showToast(this, getString(R.string.Enter_Employee_Code));
        } else if (step == Const.VERIFY_OTP && addNewEmpUtil.getOtp().isEmpty()) {
            Commonutils.showToast(this, getString(R.string.enter_new_emp_otp));
        } else {
            showPro(getString(R.string.sending_request_to_server));
            Map<String, String> hmap = new HashMap<>();
            hmap.put("EmployeeCode", addNewEmpUtil.getEmployeeCode());
            hmap.put("TripId", tripId);
            hmap.put("EmployeePhone", addNewEmpUtil.getMobileNumber());
            int code;
            if (step == Const.VERIFY_EMP) {
                code = Const.ServiceCode.VALIDATE_NEW_EMP;
                hmap.put("url", "ValidateEmployeeForAdding");
                Log.i("validateEmp", hmap.toString());
                new HttpRequester(this, Const.POST, hmap, code, this);
            } else if (step == Const.VERIFY_OTP) {
                code = Const.ServiceCode.VALIDATE_NEW_EMP_OTP;
                hmap.put("OTP", addNewEmpUtil.getOtp());
                hmap.put("url", "ValidateEmployeeToTripOTP");
                // The OTP is removed from a copy used only for logging, so the request map still
                // carries it.
                Map<String, String> logMap = new HashMap<>(hmap);
                logMap.remove("OTP");
                Log.i("validateOTP", logMap.toString());
                new HttpRequester(this, Const.POST, hmap, code, this);
            } else if (step == Const.ADD_NEW_EMP) {
                hmap.put("url", "AddEmployeeToRunningTripV2");
                code = Const.ServiceCode.ADD_NEW_EMP_TO_TRIP;
                Log.i("AddNewEmp", hmap.toString());
                new HttpRequester(this, Const.POST, hmap, code, this);
            } else {
                // An unknown step sends nothing, so the progress dialog shown above is hidden
                // again.
                hidePro();
            }
        }

    }

    /**
     * Hides the dialog last created by showPro or processAbsentOnline.
     */
    private void hidePro() {
        Commonutils.progressDialogHide(progressDialog);
    }

    /**
     * Dispatches replies by service code. A body of one character or less is ignored after the
     * progress dialog is hidden. A reply with Success false shows its Message in an alert.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        if (serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP) {
            Commonutils.progressDialogHide(progressDialog);
            Log.i("ValidateEmpResponse", response);
            if (response != null && response.length() > 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Success")) {
                        String msg = jsonObject.getString("Message");
                        Commonutils.showToast(this, msg);
                        if (addEmpDialog != null) {
                            addEmpDialog.dismiss();
                        }
                        // After a valid employee, the dialog is dismissed and reopened at the OTP
                        // step, carrying the same input holder.
                        addNewEpm(Const.VERIFY_OTP);
                    } else {
                        String msg = jsonObject.getString("Message");
                        DialogUtils.getDialogUtils().showAlert(msg, this);
                    }
                } catch (JSONException e) {

                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
        } else if (serviceCode == Const.ServiceCode.VALIDATE_NEW_EMP_OTP) {
            Commonutils.progressDialogHide(progressDialog);
            Log.i("ValidateOTPResponse", response);
            if (response != null && response.length() > 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Success")) {
                        String msg = jsonObject.getString("Message");
                        Commonutils.showToast(this, msg);
                        // A valid OTP only closes the dialog; this branch sends no further
                        // request.
                        if (addEmpDialog != null) {
                            addEmpDialog.dismiss();
                        }
                    } else {
                        String msg = jsonObject.getString("Message");
                        DialogUtils.getDialogUtils().showAlert(msg, this);
                    }
                } catch (JSONException e) {

                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
        } else if (serviceCode == Const.ServiceCode.ADD_NEW_EMP_TO_TRIP) {
            try {
                Log.i("AddNewEpmResponse", response);
                Commonutils.progressDialogHide(progressDialog);
                if (response != null && response.length() > 1) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("Success")) {
                        String message = jsonObject.getString("Message");
                        Commonutils.showToast(this, message);
                        // After the employee is added, the trip's employee list is fetched again;
                        // its reply is handled under GET_EMPLOYEES_BY_TRIP below.
                        GetEmployeeList(PreferenceHelper.getInstance().getCurrentRouteId(), true);
                        if (addEmpDialog != null) {
                            addEmpDialog.dismiss();
                        }
                    } else {
                        String message = jsonObject.getString("Message");
                        DialogUtils.getDialogUtils().showAlert(message, this);
                    }

                }
            } catch (JSONException e) {

                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        } else if (serviceCode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP) {
            // The list is saved and reloaded before the progress dialog is hidden.
            getEmployeeSchedule(response);
            Commonutils.progressDialogHide(progressDialog);
        }


    }

    /**
     * Only the four request codes sent from this screen are handled; errors for any other code are
     * ignored here.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object object) {
        if (servicecode == Const.ServiceCode.GET_EMPLOYEES_BY_TRIP || servicecode == Const.ServiceCode.VALIDATE_NEW_EMP || servicecode == Const.ServiceCode.VALIDATE_NEW_EMP_OTP || servicecode == Const.ServiceCode.ADD_NEW_EMP_TO_TRIP) {
            Commonutils.progressDialogHide(progressDialog);
            ShowVolleyError.getInstance().showErrorToast(error);
        }
    }

    /**
     * A dialog that is still showing is reused with the new message; otherwise a new one is
     * created and kept in progressDialog.
     */
    void showPro(String msg) {
        try {
            if (progressDialog == null || !(progressDialog.isShowing())) {
                progressDialog = Commonutils.getProgressDialog(this, msg);
            } else {
                progressDialog.setMessage(msg);
            }
        } catch (Exception e) {

            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Builds the endpoint from the current trip id, so trip 123 gives "GetEmployeesByTripV2/123".
     * The request uses the application context and reports back to this activity.
     */
    private void GetEmployeeList(String id, boolean roster) {
        showPro(getString(R.string.fetching_employee_details));
        Map<String, String> hmap = new HashMap<>();
        StringBuilder url = new StringBuilder();
        url.append("GetEmployeesByTripV2");
        url.append("/");
        url.append(PreferenceHelper.getInstance().getCurrentTripId());
        hmap.put("url", url.toString());
        int code = Const.ServiceCode.GET_EMPLOYEES_BY_TRIP;
        new HttpRequester(getApplicationContext(), Const.POST, hmap, code, this);
    }

    /**
     * The list and the route polyline are refreshed only when AttendanceProcessor reports that the
     * reply was saved for this trip and route.
     */
    private void getEmployeeSchedule(String response) {
        if (getApplicationContext() != null &&
                AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData(response, tripId, routeId)) {
            processAttendance();
            PolylineProcessor.getPolylineProcessorInstance().getNewPolyline(this);
        }

    }

    /**
     * Registers with BusRoutePathManager so route-path callbacks reach the route methods below,
     * which are empty on this screen.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        BusRoutePathManager.getBusRoutePathManager().addBusRoutePathListener(this);

    }

    /**
     * The refresh receiver is registered as not exported, so only broadcasts from inside the app
     * reach it. The location connection is also opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BroadcastControlerUtil.getBroadcastControlerService().registerNotExportingReceiver(this, broadcastReceiverRefrash, new IntentFilter("com.bratador.Driverastifleetmanagement.updateEmployee"));
        AppController.getInstance().registerEventModeInterface(this);
        LocationUtils.getLocationUtils().connect();
    }


    /**
     * Undoes the receiver registration and location connection made in onResume; the event-mode
     * registration is left as is.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BroadcastControlerUtil.getBroadcastControlerService().unregisterReceiver(this, broadcastReceiverRefrash);
        LocationUtils.getLocationUtils().disconnect();
    }


    /**
     * The identity check stops an older instance that is destroyed late from clearing the
     * reference held by a newer one.
     */
    @Override
    protected void onDestroy() {
       super.onDestroy();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A missing employee id or trip id shows a toast naming which one is invalid. Shift-roster
     * trips mark the absence on the server; other trips update the local database.
     */
    private void processForAbsentMark(String employeeId) {
        String tripId = PreferenceHelper.getInstance().getCurrentTripId();
        if (employeeId == null || tripId == null) {
            String message = getString((employeeId == null) ? R.string.employee_details_are_not_valid_try_again : R.string.trip_details_are_not_valid);
            Commonutils.showToast(AppController.getContext(), message);
            return;
        }
        if (RouteStartManager.isShiftRoaster()) {
            processAbsentOnline(employeeId, tripId);
        } else {
            updateDatabaseForAbsent(employeeId, tripId);
        }
    }

    /**
     * The progress dialog is stored in the shared field so the presenter callback can hide it. The
     * callback result is a Pair whose first value is success and whose second value is the message
     * shown on failure.
     */
    private void processAbsentOnline(String employeeId, String tripId) {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.marking_absent_please_wait));
        LocationUtils.getLocationUtils().getLastKnowLocation();
        new AttendancePresenter(getApplicationContext(), result -> {
            Commonutils.progressDialogHide(progressDialog);
            Pair<Boolean, String> pair = (Pair<Boolean, String>) result;
            if (pair.component1()) {
                showMarkedAbsentDialog();
            } else {
                Commonutils.showToast(getApplicationContext(), pair.component2());
            }

        }).processAbsentOnline(employeeId, tripId);
    }

    /**
     * Same contract as the online path, but synchronous: the processor returns the success flag
     * and failure message directly.
     */
    public void updateDatabaseForAbsent(String employeeId, String tripId) {
        LocationUtils.getLocationUtils().getLastKnowLocation();
        Pair<Boolean, String> result = AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent(employeeId, tripId);
        if (result.component1().booleanValue()) {
            showMarkedAbsentDialog();
        } else {
            Commonutils.showToast(this, result.component2());
        }
    }

    /**
     * Reloads the list and clears the waiting state before the dialog, so "Got it" leads to the
     * running trip. No dialog is shown once the activity is finishing.
     */
    private void showMarkedAbsentDialog() {
        processAttendance();
        resetWaitStatus();
        if (isFinishing()) return;
        DialogUtils.getDialogUtils().showAlertDialog(this, getString(R.string.status), getString(R.string.employee_marked_absent_successfully),
                getString(R.string.got_it), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        refreshView();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    /**
     * With isFromWaiting false, both onback and refreshView take the running-trip branch, whatever
     * the preference.
     */
    private void resetWaitStatus() {
        seconds = 0;
        isFromWaiting = false;
        PreferenceHelper.getInstance().setWaitingTimeRequired(false);
    }


    /**
     * The route-detail callbacks from here down carry nothing this screen displays, so they are
     * left empty.
     */
    @Override
    public void onRouteChanged() {

    }

    @Override
    public void setStartPoint(LatLng start, String starttime, String routename) {

    }

    @Override
    public void setEndPoint(LatLng end, String endtime, String busroutename) {

    }

    @Override
    public void setStoppage(LatLng stopage, String id, String name) {

    }

    @Override
    public void setStoppages(LatLng[] array) {

    }

    @Override
    public void setRouteName(String route, String companyName) {

    }

    @Override
    public void setPathPolyLine(PolylineOptions pathPolyLine) {

    }

    @Override
    public void setBusLocationChanged(Location busLocationChanged) {

    }

    @Override
    public void onSpecialNote(String textSpecialNote) {

    }

    /**
     * Returning false reports that this screen did not handle the event dialog.
     */
    @Override
    public boolean updateEventDialog(boolean refresh, Object object) {
        return false;
    }
}
