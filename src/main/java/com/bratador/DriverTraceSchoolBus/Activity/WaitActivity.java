/*
 * Shows how long the driver has waited at a stop and offers four actions: call an employee, mark
 * attendance, go on to the next stop or return to the map. The timer lives in the shared seconds
 * and running fields. realtime() loads seconds from the waiting records stored by
 * DriverWaitingHelper. runTimer() keeps one chain of one-second ticks on the main-looper handler,
 * which shows seconds and increments them while running is true. onResume restarts the count and
 * the chain, onPause and onStop clear running so the chain ends, and EventBus is registered
 * between onStart and onStop so a GeofenceEndEvent returns to the running trip screen. Going on to
 * the next stop hands the elapsed seconds to AppController and signals a geofence exit.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Adapter.EmployeeDtlsAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.EventBusData.GeofenceEndEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.MediaPlayerutils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitActivity extends BaseActivity implements AsyncTaskCompleteListener {

    private static final String TAG = WaitActivity.class.getSimpleName();
    private TextView timerTv;
    /**
     * Elapsed waiting time shown by the timer; realtime() sets it from stored waiting records, and
     * each tick adds one while running.
     */
    private int seconds = 0;
    /**
     * The tick chain posts its next tick only while this is true; clearing it ends the chain at
     * its next tick.
     */
    private boolean running = false;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private AppCompatButton callBtn, markAttendanceBtn, proceedToNextStopBtn;
    private AppCompatButton exit;
    private Dialog employeeListDialog;
    private ProgressDialog progressDialog;
    /**
     * Employee id from the launching intent; "0" makes realtime() use the employee of the first
     * stored waiting record.
     */
    private String empId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.wait_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before startTimer, whose realtime() call depends on it.
        empId = getIntent().getStringExtra("emp_id");
        // Views must be bound before registerEvents and the timer use them.
        generateId();
        registerEvents();
        startTimer();
        runTimer();
        checkForNextStop();
        startWeatingDb();
        // When no trip is running the saved state is cleared and the ride is closed. Otherwise
        // this screen's class name is stored as the current state.
        if (!PreferenceHelper.getInstance().isTripRunning()) {
            PreferenceHelper.getInstance().setCurrentState(null);
            onEndRide();
        } else {
            PreferenceHelper.getInstance().setCurrentState(WaitActivity.class.getName());
        }
    }

    public void onEndRide() {
        // Stops any alert sound, opens the duties screen and finishes this one.
        MediaPlayerutils.getMediaPlayerutils().stopAlertSound();
        startActivity(new Intent(this, DutiesTodoActivity.class));
        finish();
    }

    /**
     * Empty body: the base back hook takes no action on this screen.
     */
    @Override
    public void backPressed() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null)
                super.attachBaseContext(Commonutils.wrap(newBase, langType));
            else
                super.attachBaseContext(newBase);
        } else
            super.attachBaseContext(newBase);
    }

    //Start timer function
    public void startTimer() {
        // Also reloads seconds from the stored waiting records, so the display continues from the
        // recorded wait rather than from the last count in memory.
        running = true;
        realtime();
    }

    //Stop timer function
    public void stopTimer() {
        // Only clears the flag; a tick already posted still runs once, shows the time and does not
        // post another.
        running = false;
    }

    //Reset timer function
    public void resetTimer() {
        // Posts no tick; counting goes on only if a chain is already running or runTimer is
        // called.
        running = true;
        seconds = 0;
    }

    //Main timer logic
    @SuppressLint("DefaultLocale")
    public void runTimer() {
        final Handler handler = timerHandler;
        // Drops any tick already queued, so the calls from onCreate and onResume leave a single
        // chain; two chains would add two seconds per second.
        handler.removeCallbacksAndMessages(null);

        handler.post(new Runnable() {

            @Override
            public void run() {
                // E.g. 3725 seconds gives 1 hour, then 125 / 60 = 2 minutes and 5 seconds, shown
                // as "1:02:05".
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;

                int secs = seconds % 60;

                String time = String.format("%d:%02d:%02d", hours,
                        minutes, secs);

                timerTv.setText(time);
                // The current value is always shown; only while running is it incremented and the
                // next tick scheduled one second later.
                if (running) {

                    seconds++;
                    handler.postDelayed(this, 1000);
                }

            }
        });
    }

    //Register click listeners on the buttons
    private void registerEvents() {
        callBtn.setOnClickListener(view -> callBtnOnClick());
        proceedToNextStopBtn.setOnClickListener(view -> proceedToNextStopBtnOnClick());
        // Confirmation dialog whose OK button opens the running trip screen.
        exit.setOnClickListener(view ->
                new AlertDialog.Builder(WaitActivity.this).setTitle("Start SOS")
                        .setTitle(getString(R.string.title_activity_waiting))
                        .setMessage(getString(R.string.timer_message)).
                                setPositiveButton(getText(R.string.ok),
                                (dialog, which) -> BusMapRoute.openRunningTripActivity(WaitActivity.this)).create().show());
        // Stops the count and passes the seconds waited, as a string, with the waiting flag. They
        // go to the boarding screen when a boarding attendance type is stored, and to the
        // deboarding screen otherwise; this screen then finishes.
        markAttendanceBtn.setOnClickListener(v -> {
            stopTimer();
            if (StringUtils.isValidString(PreferenceHelper.getInstance().getEmpBoardingAttendanceType())) {
                Intent intent = new Intent(WaitActivity.this, BoardEmployeeActivity.class);
                intent.putExtra("waitingTimeSeconds", "" + seconds);
                intent.putExtra(Const.IsWaiting, true);
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(WaitActivity.this, DeboardEmployeeActivity.class);
                intent.putExtra("waitingTimeSeconds", "" + seconds);
                intent.putExtra(Const.IsWaiting, true);
                startActivityForResult(intent, 1);
            }
            finish();
        });
    }

    //Hide the proceed button when there is no next stop
    private void checkForNextStop() {
        // With no next stop stored, the proceed button is hidden.
        if (!StopDBHelper.getStopDBHelper().isNextStopPresent()) {
            proceedToNextStopBtn.setVisibility(View.GONE);
        }
    }

    //Call button on click
    private void callBtnOnClick() {
        generateEmployeeContactDialog();
    }

    //Generate employee contact dialog
    private void generateEmployeeContactDialog() {
        // Uses the attendance rows of the current trip; no dialog is shown when the list is null
        // or empty.
        final List<AttendenceData> employeeDetailsList = AttendanceDatabase.getAttendanceDatabase().getAllEmpAttendanceList(PreferenceHelper.getInstance().getCurrentTripId());
        if (!Commonutils.isNull(employeeDetailsList) && !employeeDetailsList.isEmpty()) {
            employeeListDialog = new Dialog(WaitActivity.this);
            employeeListDialog.setContentView(R.layout.employee_call_dialog);
            employeeListDialog.setTitle("Select employee to call");

            ListView employeeListView = employeeListDialog.findViewById(R.id.employeeListView);

            EmployeeDtlsAdapter employeeDtlsAdapter = new EmployeeDtlsAdapter(WaitActivity.this, employeeDetailsList);
            employeeListView.setAdapter(employeeDtlsAdapter);
            employeeListView.setOnItemClickListener((adapterView, view, i, l) -> {
                AttendenceData attData = employeeDetailsList.get(i);
                // Rows whose no-communication flag is 1 ignore taps.
                if (attData.getIsNoCommunication() != 1)
                    employeeListViewOnItemClick(attData);
            });
            employeeListDialog.show();
        }
    }

    //Employee List view on Item Click actions are done here
    private void employeeListViewOnItemClick(final AttendenceData attendenceData) {
        // Asks for confirmation; on yes the list dialog is closed and a call is placed by employee
        // id.
        new AlertDialog.Builder(WaitActivity.this)
                .setTitle(WaitActivity.this.getString(R.string.confirm_call))
                .setMessage(WaitActivity.this.getString(R.string.are_you_sure_to_call_employee))
                .setPositiveButton(WaitActivity.this.getString(R.string.yes), (dialogInterface, i) -> {
                    if (employeeListDialog.isShowing()) {
                        employeeListDialog.dismiss();
                    }
                    Commonutils.actionRunningEmpCallNumber(WaitActivity.this, attendenceData.getEmployeeId());
                })
                .setNegativeButton(WaitActivity.this.getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    //proceed to next stop btn on click functionality done here
    private void proceedToNextStopBtnOnClick() {
        // Clears the waiting flag that onResume sets.
        AlertsPreferences.getInstance().setIsWaitingForEmployee(false);
        // Elapsed seconds are stored before being zeroed; swapping these two lines would store 0.
        AppController.getInstance().setWaitingSeconds(seconds);
        seconds = 0;
        stopTimer();
        Log.e(TAG, "Listener - > " + AppController.getInstance().getGeoFenceTransitionListener());
        // The geofence exit is signalled only when a listener is registered.
        if (!Commonutils.isNull(AppController.getInstance().getGeoFenceTransitionListener())) {
            AppController.getInstance().getGeoFenceTransitionListener().onGeoFenceExit();
        }
        onback();
    }

    //Navigate to running trip activity
    private void onback() {
        BusMapRoute.openRunningTripActivity(this);
    }

    //generate id to local variables
    private void generateId() {
        timerTv = findViewById(R.id.timerTv);
        callBtn = findViewById(R.id.callBtn);
        markAttendanceBtn = findViewById(R.id.markAttendanceBtn);
        proceedToNextStopBtn = findViewById(R.id.proceedToNextStopBtn);
        exit = (AppCompatButton) findViewById(R.id.gotomap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the attendance screens with a non-empty waiting time reloads seconds from
        // the stored records.
        if (requestCode == 1 && data!=null && StringUtils.isValidString(data.getStringExtra("waitingTimeSeconds"))){
            realtime();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the driver as waiting, then reloads seconds and starts a fresh tick chain.
        AlertsPreferences.getInstance().setIsWaitingForEmployee(true);
        startTimer();
        runTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the tick chain while the screen is not in front; onResume starts it again.
        stopTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps each EventBus registration paired, so
        // geofence events arrive only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread in posting order; the end of a geofence sends the driver to the
     * running trip screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(GeofenceEndEvent geofenceEndEvent) {
        onback();
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        Commonutils.progressDialogHide(progressDialog);
        Log.e(TAG, "Response--->" + response);
        switch (serviceCode) {
            case Const.ServiceCode.REQUEST_EMPLOYEE_CALL: {
                if (null != response && response.length() > 1) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        Commonutils.showToast(this, jo.getString("Message"));
                    } catch (JSONException e) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        Commonutils.progressDialogHide(progressDialog);
        ShowVolleyError.getInstance().showErrorToast(error);
    }

    /**
     * Queues on the main thread, through Needle, the loading of the current trip's attendance rows
     * and their hand-off to DriverWaitingHelper.startInsertProcess.
     */
    public static void startWeatingDb() {
        Needle.onMainThread().execute(() -> {
            ArrayList<AttendenceData> employeeDetailsList = AttendanceDatabase.getAttendanceDatabase().getAllEmpAttendanceList(PreferenceHelper.getInstance().getCurrentTripId());
            DriverWaitingHelper.getInstance().startInsertProcess(employeeDetailsList);
        });
    }

    /**
     * Sets seconds from the stored waiting records: 0 when there are none. Otherwise it uses the
     * waiting time of empId, or of the first record's employee when empId is "0", cast to int. A
     * null empId takes the empId branch, since "0".equalsIgnoreCase(null) is false.
     */
    public void realtime() {
        List<DriverWaiting> driverWaiting = DriverWaitingHelper.getInstance().getWeatingData();
        if (driverWaiting.isEmpty()) {
            seconds=0;
        } else if (!"0".equalsIgnoreCase(empId)) {
            seconds = DriverWaitingHelper.getInstance().calculateWeatingTime(empId).intValue();
        } else {
            seconds = DriverWaitingHelper.getInstance().calculateWeatingTime(driverWaiting.get(0).getEmpId()).intValue();
        }

    }
}
