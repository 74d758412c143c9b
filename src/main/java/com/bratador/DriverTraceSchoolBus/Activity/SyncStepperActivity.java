/*
 * Shows three sync rows (pending trip, offline location, trip sheet) and starts syncing through
 * DataSyncManager as soon as the screen is created. SyncStatusManager reports progress back
 * through pushStatus, and the adapter updates the row whose type code matches. A one-shot
 * 20-second timer reveals the back button if it is still hidden. The button and a back press both
 * go to backto, which clears the task and opens either the invoice screen or the duties screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Adapter.SyncStatusAdepter;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.Interfaces.SyncStatusListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.SyncStatusManager;
import com.bratador.DriverTraceSchoolBus.Model.SyncModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import needle.Needle;

public class SyncStepperActivity extends BaseActivity implements SyncStatusListener {
    private AppCompatButton btn_back_home;
    private RecyclerView recycle_sync;
   SyncStatusAdepter syncStatusAdepter;
    private Timer backTimer;
    /**
     * Type codes link each SyncModel row to the status updates pushed for it; ATTENDANCE_TYPE,
     * BOARD_DATA_TYPE and DEBOARD_DATA_TYPE get no row on this screen.
     */
    public static int PENDING_TRIP_TYPE = 1;

    public static int OFFLINE_LOCATION_TYPE = 5;
    public static int TREAP_SHEET_TYPE = 6;

    public static int ATTENDANCE_TYPE = 2;
    public static int BOARD_DATA_TYPE = 3;
    public static int DEBOARD_DATA_TYPE = 4;



    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sync_stepper;
    }

    @Override
    public void backPressed() {
        backto();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the adapter setup and setUpdata below use the views it
        // looks up.
        initView();
        SyncStatusManager.getSyncStatusManager().registerListener(this);
      syncStatusAdepter=new SyncStatusAdepter(this);
        recycle_sync.setLayoutManager(new LinearLayoutManager(this));
        recycle_sync.setAdapter(syncStatusAdepter);
        setUpdata();
        showWithDelay();
        // The saved current state is cleared only when no trip is running; a running trip keeps
        // it.
        if (!PreferenceHelper.getInstance().isTripRunning())
            PreferenceHelper.getInstance().setCurrentState(null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the pending 20-second task from posting showbackButton after
        // the activity is gone.
        if (backTimer != null)
            backTimer.cancel();
        super.onDestroy();
    }

    // Lets the driver skip back home if syncing has not finished after 20 seconds
    private void showWithDelay() {

        backTimer = new Timer();
        backTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own background thread, so the view change
                        // is posted to the main thread through Needle.
                        Needle.onMainThread().execute(()->showbackButton());

                    }


                },
                20000
        );
    }

    private void showbackButton() {
        // The toast is skipped when the button is already visible, for example after showBack has
        // already been called.
        if (btn_back_home.getVisibility() != View.VISIBLE) {
            showMessage("Syncing is taking time skip and back to home");
            showBack();
        }
    }
    public void showBack() {
        btn_back_home.setVisibility(View.VISIBLE);
    }

    private void setUpdata() {
        // Every row starts at status 0; pushStatus later changes it by matching the row's type
        // code.
        SyncModel syncModel = new SyncModel("Pending Trip", 0, PENDING_TRIP_TYPE);
        SyncModel syncModel1 = new SyncModel("Offline Location", 0, OFFLINE_LOCATION_TYPE);
        SyncModel syncModel2 = new SyncModel("Trip Sheet", 0, TREAP_SHEET_TYPE);
        ArrayList<SyncModel> syncModelArrayList = new ArrayList<>();
        syncModelArrayList.add(syncModel);
        syncModelArrayList.add(syncModel1);
        syncModelArrayList.add(syncModel2);
        syncStatusAdepter.add(syncModelArrayList);
        // Syncing starts only after the rows are in the adapter, so each pushed status has a row
        // to land on.
        checkPendingTrip();
        btn_back_home.setOnClickListener(v->{
            backto();
        });


    }

    private void initView() {
        recycle_sync = findViewById(R.id.recycle_sync);
        btn_back_home = findViewById(R.id.btn_back_home);
    }

    @Override
    public void pushStatus(int type, int status) {
        syncStatusAdepter.pushStatus(type,status);
    }

    /**
     * With pending trips, only the first trip's id gets a trip-specific sync; with none, the Trip
     * Sheet row is set to status 1 directly. In both cases the no-argument startSync runs
     * afterwards.
     */
    public void checkPendingTrip(){
        ArrayList<TripData> tripData =DataSyncManager.getDataSyncManager().getPendingTripSummary();

        if (tripData != null && tripData.size() > 0) {
            DataSyncManager.getDataSyncManager().startSync(tripData.get(0).getTripId(),null);
        }else {
            syncStatusAdepter.pushStatus(TREAP_SHEET_TYPE,1);


        }
        DataSyncManager.getDataSyncManager().startSync();

    }
    /**
     * A valid stored invoice response sends the driver to InvoiceViewActivity and anything else to
     * DutiesTodoActivity. NEW_TASK with CLEAR_TASK drops the existing back stack, and finish
     * closes this screen.
     */
    void backto(){
        String invoiceResponse = PreferenceHelper.getInstance().getInvoiceResponse();
        Intent toDashboard = new Intent(this, DutiesTodoActivity.class);
        if (Commonutils.isValidString(invoiceResponse))
            toDashboard = new Intent(this, InvoiceViewActivity.class);
        toDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(toDashboard);

        finish();
    }

    public void showMessage(String Message) {
        Commonutils.showToast(this,
                Message);
    }
}
