/*
 * Shows the employees due to be de-boarded on the current trip and moves the driver on once the
 * list is handled. onCreate stops early when no trip is running. Otherwise it registers this
 * activity for attendance and de-board callbacks, passes the launching intent to
 * AttendanceProcessor, clears two reached-stop notifications and sends the trip location. Each
 * onResume requests the de-boarding list for the current trip id, and updateAttendanceUi turns the
 * delivered rows into a fresh adapter. isFromWaiting and seconds carry the waiting state through
 * the adapter, checkEmp and the return to WaitActivity.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratador.DriverTraceSchoolBus.Adapter.DeBoardEmployeeListForOTPAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AttendanceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DeboardStatusListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.EventModeInterface;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Managers.ServiceManger;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GeoFencySeparateControler;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class DeboardEmployeeActivity extends BaseActivity implements AttendanceListener, DeboardStatusListener, View.OnClickListener, EventModeInterface {

    protected RecyclerView mRecyclerView;

    private LinearLayout noDataLayout, billLL;
    private RelativeLayout dataLayout;
    private AppCompatButton billAddNoBtn, billAddYesBtn;
    /**
     * Read from the Const.IsWaiting extra. When true on a trip that is not ad hoc, back navigation
     * returns to WaitActivity instead of simply finishing.
     */
    boolean isFromWaiting;
    DeBoardEmployeeListForOTPAdapter adapter;
    /**
     * Waiting time in seconds, as text, from the "waitingTimeSeconds" extra. It is only assigned
     * when the activity comes from waiting on a non-ad-hoc trip, and it is parsed with
     * Commonutils.parseInt wherever a number is needed.
     */
    String seconds;
    /**
     * Static handle to the live activity, used as the adapter's context. onDestroy clears it only
     * if it still points to this object, so a newer instance keeps its reference.
     */
    public static DeboardEmployeeActivity instance;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_board_de_board_layout;
    }

    @Override
    public void backPressed() {
        this.onback();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        instance = this;
        boolean isAdhocTrip = RouteStartManager.isRunningAdhocTrip();
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);

        // When no trip is running, finishActivity runs the same back logic, which can still open
        // WaitActivity. The early return skips view setup and every listener registration.
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            finishActivity();
            finish();
            return;
        }

        initializeViews();

        // Each onStart after the first is preceded by onRestart, which re-adds this listener after
        // onStop removed it. This call covers the first start only.
        AttendanceListenerManager.getAttendanceListenerManager().
                addAttendanceListeners(this);
        AttendanceProcessor.getAttendanceProcessorInstance()
                .processIntent(getIntent());
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().registerForDeboardStatus(this);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.REACHED_STOP);
        GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.DEBOARD_EMPLOYEE);
        sendLocationLocation();
        // Reads the same extra again, so the value matches the one set before the trip check.
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        // The waiting record is started only for a non-ad-hoc trip reached from the waiting
        // screen, the same condition onback uses to return there.
        if (!isAdhocTrip && isFromWaiting) {
            seconds = getIntent().getStringExtra("waitingTimeSeconds");
            WaitActivity.startWeatingDb();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. It also runs when onCreate returned early, before
        // registering.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().unregisterForDeboardStatus();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
        if (instance == this) {
            instance = null;
        }
    }

    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbartitle)).setText(getString(R.string.deboard_employees));
        setSupportActionBar(toolbar);
        // The toolbar home icon follows the same back path as the system back button.
        findViewById(R.id.homeIv).setOnClickListener(v -> backPressed());
        AppCompatImageView boardingIcon = findViewById(R.id.boardingDeBoardIv);
        FloatingActionButton floatingActionButton = findViewById(R.id.btn_add_emp);
        floatingActionButton.hide();
        boardingIcon.setImageResource(R.drawable.plus);
        // Switches to the boarding screen and finishes this one, so back from boarding does not
        // return here.
        boardingIcon.setOnClickListener(v -> goForBoarding());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is applied only above API 25 and only when one is saved. Otherwise
        // the context is attached unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String languageToLoad;
            languageToLoad = LanguagePreferences.getInstance().getLangType();
            if (languageToLoad != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, languageToLoad));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume, so rows de-boarded while the screen was hidden
        // drop out. Location service and geofence setup are restarted each time.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor()
                .getDeBoardingList(PreferenceHelper.getInstance().getCurrentTripId());
        startServices();
        // Event-mode callbacks such as connectivity or power-save changes reach updateEventDialog
        // from here.
        AppController.getInstance().registerEventModeInterface(this);

    }

    private void initializeViews() {
        configureRecyclerView(findViewById(R.id.recycler_view));
        noDataLayout = findViewById(R.id.noDataLayout);
        dataLayout = findViewById(R.id.dataLayout);
        billLL = findViewById(R.id.billLL);
        billAddNoBtn = findViewById(R.id.billAddNoBtn);
        billAddYesBtn = findViewById(R.id.billAddYesBtn);
        billAddNoBtn.setOnClickListener(this);
        billAddYesBtn.setOnClickListener(this);
    }

    private void configureRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    private void goForBoarding() {
        startActivity(new Intent(this, BoardEmployeeActivity.class));
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed while the activity is not visible, so attendance updates do not touch hidden
        // views.
        AttendanceListenerManager.getAttendanceListenerManager().
                removeAttendanceListeners(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AttendanceListenerManager.getAttendanceListenerManager().
                addAttendanceListeners(this);
    }

    private void onback() {
        // Example: isFromWaiting true on a normal trip sets result code 1 with the waiting seconds
        // and opens WaitActivity without finishing this screen. In every other case the activity
        // just finishes.
        if (isFromWaiting && !RouteStartManager.isRunningAdhocTrip()) {
            setResult(1, new Intent().putExtra("waitingTimeSeconds", "" + seconds));
            startActivity(new Intent(this, WaitActivity.class));
            return;
        }
        finish();
    }

    @Override
    public void updateAttendanceUi(List<AttendenceData> mDataList) {
        // A null or empty list hides the data area and shows the no-data layout. Otherwise a new
        // adapter replaces the old one on each update.
        if (Commonutils.isNull(mDataList) || mDataList.isEmpty()) {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            adapter = setAttendanceAdapter(mDataList);
            mRecyclerView.setAdapter(adapter);
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    private void showBillLayout() {
        // The bill prompt shows only when both the miscellaneous-bills flag and the bill-enabled
        // flag are true. If either is false it is hidden.
        if (PreferenceHelper.getInstance().getTripMiscellaneousBillsStatus()) {
            if (PreferenceHelper.getInstance().getTripBillEnabledStatus()) {
                billLL.setVisibility(View.VISIBLE);
            } else {
                billLL.setVisibility(View.GONE);
            }
        } else {
            billLL.setVisibility(View.GONE);
        }
    }

    public DeBoardEmployeeListForOTPAdapter setAttendanceAdapter(List<AttendenceData> mDataList) {
        List<DeBoardEmployeeListForOTPAdapter.Item> mList = convertDataToListItem(mDataList);
        // The static instance is passed as the context, together with the waiting flag and the
        // parsed waiting seconds.
        adapter = new DeBoardEmployeeListForOTPAdapter(instance, mList,
                isFromWaiting, Commonutils.parseInt(seconds));
        return adapter;
    }

    private List<DeBoardEmployeeListForOTPAdapter.Item> convertDataToListItem(List<AttendenceData> mDataList) {
        List<DeBoardEmployeeListForOTPAdapter.Item> itemList = new ArrayList<>();
        if (mDataList != null) {
            DeBoardEmployeeListForOTPAdapter.Item item;
            for (AttendenceData inputData : mDataList) {
                String employeeId = inputData.getEmployeeId();
                String employeeName = inputData.getEmployeeName();
                inputData.getCurrentRouteId();
                String stopId = inputData.getStopID();
                String name = inputData.getStopName();
                // The row position is built from the attendance record's own latitude and
                // longitude.
                LatLng dummyLatLng = new LatLng(inputData.getLatitude(), inputData.getLongitude());
                // Each row gets type 1 and the stop name in two fields. The employee and stop ids
                // are parsed to ints, and the employee code comes last.
                item = new DeBoardEmployeeListForOTPAdapter.Item(1,
                        name, Commonutils.parseInt(employeeId), Commonutils.parseInt(stopId)
                        , employeeName, dummyLatLng, false, false,
                        null, name, inputData.getEmpCode());
                itemList.add(item);
            }
        }
        return itemList;
    }

    @Override
    public void submitAttendance() {
        // Shows a toast with fixed text and submits nothing.
        Commonutils.showToast(this, "Text");
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void finishActivity() {
        onback();
    }

    @Override
    public void onDeboardEmployee(BoardEmployeeInfo info) {
        // The de-board event is not assumed to arrive on the main thread, so the list reload is
        // posted there through Needle.
        Needle.onMainThread().execute(() -> DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().getDeBoardingList(PreferenceHelper.getInstance().getCurrentTripId()));
    }

    @Override
    public void onVerifyDeboardEmployee() {
        // With one row or none left, the last employee was being de-boarded, so control passes to
        // checkEmp with the waiting flag and seconds. Example: three rows reload the list, one row
        // calls checkEmp. A null adapter, meaning no list was ever shown, also reloads.
        if (this.adapter != null && adapter.getItemCount() <= 1) {
            AttendanceProcessor.getAttendanceProcessorInstance()
                    .checkEmp(this,
                            false,
                            false,
                            true,
                            isFromWaiting,
                            false,
                            false, null, Commonutils.parseInt(seconds));
        } else {
            Needle.onMainThread().execute(() -> DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().getDeBoardingList(PreferenceHelper.getInstance().getCurrentTripId()));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Yes opens the toll slip screen and keeps this one underneath. No follows the normal back
        // path.
        if (i == R.id.billAddYesBtn) {
            startActivity(new Intent(this, SubmitTollSlipActivity.class));

        } else if (i == R.id.billAddNoBtn) {
            onback();
        }
    }

    private void startServices() {
        ServiceManger.getServiceManger().startLocationService();
        GeoFencySeparateControler.geoFencySeparateControler().setupNew();
    }

    @Override
    public boolean updateEventDialog(boolean isShow, Object dialogObj) {
        // Only String payloads are handled, and each one first resends the trip location. Two
        // broadcast action names then toggle the network or power-mode dialog. Any String returns
        // isShow, and anything else returns false.
        if (dialogObj instanceof String) {
            sendLocationLocation();
            if (dialogObj.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                DialogUtils.getDialogUtils().showNetworkDialog(this, isShow);
            } else if (dialogObj.equals("android.os.action.POWER_SAVE_MODE_CHANGED")) {
                DialogUtils.getDialogUtils().showPowerModeDialog(this, isShow);
            }
            return isShow;
        }
        return false;
    }

    private void sendLocationLocation() {
        // The completion callback is empty, so the outcome of the upload is not used here.
        HaltManager.getHaltManager()
                .sendTripLocationToServer(() -> {
                });
    }
}
