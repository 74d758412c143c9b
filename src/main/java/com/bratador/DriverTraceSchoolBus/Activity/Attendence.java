/*
 * Shows the attendance list for the current trip and lets the driver submit it. onCreate registers
 * the screen as an AttendanceListener, then has AttendanceProcessor process the intent and
 * stoppage data and load the list for the current trip id. The UI then changes only through
 * listener callbacks: updateAttendanceUi shows the list or the empty state, submitAttendance wires
 * the submit button, and finishActivity leaves the screen. Back and home return to WaitActivity
 * when the screen was opened from waiting, and otherwise to the running-trip screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Adapter.AttendanceListAdapter;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AttendanceListener;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

public class Attendence extends AppCompatActivity implements AttendanceListener {
    protected RecyclerView mRecyclerView;
    private RelativeLayout dataLayout;
    private LinearLayout noDataLayout;
    private AppCompatButton submitAttendence;
    ProgressDialog progressDialog;
    /**
     * Set in onCreate and passed to AttendanceProcessor as the activity for the adapter and for
     * submission. onDestroy clears it only if it still points at this instance, so a newer
     * instance is not cleared by an older one.
     */
    public static Attendence instance;
    boolean isFromWaiting;
    /**
     * Sent as a string in the "waitingTimeSeconds" result extra by onback.
     */
    private int seconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_attendence);
        instance = this;
        initializeViews();
        // True only when the launching intent set Const.IsWaiting; this decides where onback goes.
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        // The listener is registered before the processor calls below, so callbacks they trigger
        // can reach this screen.
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
        AttendanceProcessor.getAttendanceProcessorInstance().processIntent(getIntent());
        AttendanceProcessor.getAttendanceProcessorInstance().processStoppageData();
        AttendanceProcessor.getAttendanceProcessorInstance().getAttendanceList(PreferenceHelper.getInstance().getCurrentTripId());
        AttendanceListenerManager.getAttendanceListenerManager().initializeSubmitAttendance();
        WaitActivity.startWeatingDb();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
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

    private void initializeViews() {
        configureRecyclerView((RecyclerView) findViewById(R.id.recycler_view));
        noDataLayout = (LinearLayout) findViewById(R.id.noDataLayout);
        dataLayout = (RelativeLayout) findViewById(R.id.dataLayout);
        submitAttendence = (AppCompatButton) findViewById(R.id.submitAttendence);


    }

    private void configureRecyclerView(RecyclerView recyclerview) {
        mRecyclerView = recyclerview;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so back does not finish this activity itself; it only navigates through
     * onback.
     */
    @Override
    public void onBackPressed() {
        onback();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is added in onCreate and added again in onRestart after a stop.
        AttendanceListenerManager.getAttendanceListenerManager().removeAttendanceListeners(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Matches the removal in onStop, so the screen receives callbacks again after it comes
        // back into view.
        AttendanceListenerManager.getAttendanceListenerManager().addAttendanceListeners(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * With isFromWaiting, sets result code 1 with the waiting time and starts WaitActivity;
     * otherwise opens the running-trip screen through BusMapRoute. Neither path finishes this
     * activity here.
     */
    private void onback() {

        if (isFromWaiting) {
            setResult(1, new Intent().putExtra("waitingTimeSeconds", "" + seconds));
            startActivity(new Intent(Attendence.this, WaitActivity.class));
        } else {
            BusMapRoute.openRunningTripActivity(this);
        }
    }

    @Override
    public void updateAttendanceUi(List<AttendenceData> attendenceDataList) {

        // A null or empty list shows the no-data layout and also hides the submit button. A
        // non-empty list gets its adapter from AttendanceProcessor.
        if (!Commonutils.isNull(attendenceDataList) && !attendenceDataList.isEmpty()) {
            AttendanceListAdapter adapter = AttendanceProcessor.getAttendanceProcessorInstance().setAttendanceAdapter(instance, attendenceDataList);
            mRecyclerView.setAdapter(adapter);
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            submitAttendence.setVisibility(View.GONE);


        }
    }

    @Override
    public void submitAttendance() {
        // Only attaches the click handler; nothing is sent until the button is tapped. Submission
        // needs PreferenceHelper to report that an item was toggled; otherwise a toast asks the
        // driver to select an employee.
        submitAttendence.setOnClickListener(v -> {
            if (PreferenceHelper.getInstance().getIsItemToggled()) {
                progressDialog = Commonutils.getNonCacelableProgressDialog(this, getString(R.string.please_wait));
                AttendanceProcessor.getAttendanceProcessorInstance().submitAttendance(
                        instance, (b, o) -> {

                            // The callback always hides the dialog. On failure, a String payload
                            // is shown as a toast; other failure payloads are dropped silently.
                            Commonutils.progressDialogHide(progressDialog);
                            if (!b) {
                                if (o instanceof String) {
                                    Commonutils.showToast((String) o, getApplicationContext());
                                }
                            }
                        }, PreferenceHelper.getInstance().getCurrentTripId());

            } else {
                Commonutils.showToast(getApplicationContext(), getString(R.string.select_any_employee));
            }

        });
    }


    @Override
    public void refreshView() {
    }

    @Override
    public void finishActivity() {
        // The progress dialog from a submit is hidden before leaving, and the exit then follows
        // the same route as back.
        Commonutils.progressDialogHide(progressDialog);
        onback();
    }
}
