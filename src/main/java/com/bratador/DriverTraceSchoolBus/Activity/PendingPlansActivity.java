/*
 * Shows the driver's upcoming duties. When PreferenceHelper reports a running trip, it requests
 * the driver's duties from the server and puts a YourDutiesFragment in the pending_fragment
 * container; otherwise it goes straight to the running-trip screen through BusMapRoute. The
 * activity is the HttpRequester listener, so the reply comes back through onTaskCompleted or
 * onError, and both close the progress dialog that getDriverSchedules opened. A good reply is
 * parsed into a DutiesModel and stored in SessionManager under driver_duties, and then the
 * attached fragment is told to refresh its route details. Both the toolbar home button and
 * backPressed lead to the running-trip screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.YourDutiesFragment;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesModel;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PendingPlansActivity extends BaseActivity implements AsyncTaskCompleteListener {

    private YourDutiesFragment yourDutiesFragment;
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pending_plans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();

        if (PreferenceHelper.getInstance().isTripRunning()){
            // The request goes out before the fragment is created, but its reply is handled in
            // processDutyTripDetails, which refreshes the fragment only if it is set and attached
            // by then.
            getDriverSchedules();
            yourDutiesFragment = YourDutiesFragment.getUpcomingDutiesInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.pending_fragment, yourDutiesFragment, yourDutiesFragment.getClass().getSimpleName());
            // The entry goes on the back stack with no name; the toolbar home button does not pop
            // it but calls backPressed instead.
            transaction.addToBackStack(null);
            transaction.commit();
        }else {
            BusMapRoute.openRunningTripActivity(this);
        }


    }


    private void setActionbarTitle(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void getDriverSchedules() {
        onShowProgress("Please wait!",true);
        String driverId = PreferenceHelper.getInstance().getDriverId();
        HashMap<String, String> map = new HashMap<>();
        // The endpoint name travels in the map under url next to the stored driver id, and the
        // service code tags the reply so that onTaskCompleted and onError can recognise it.
        map.put("url", "DriverDuties");
        map.put("DriverId", driverId);
        new HttpRequester(AppController.getContext(), Const.POST, map, Const.ServiceCode.GET_DRIVER_DUTIES, this);
    }

    public void onShowProgress(String msg,boolean isCancelAble){
        if (msg != null && !msg.isEmpty()){
            // A new dialog is built only when none exists or the previous one is no longer
            // showing, so repeated calls do not stack dialogs; a null or empty message shows
            // nothing and leaves progressDialog unchanged.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = Commonutils.getProgressDialog(this, msg,isCancelAble);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                if (item.getItemId() == android.R.id.home){
                    backPressed();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object context) {
        if (serviceCode == Const.ServiceCode.GET_DRIVER_DUTIES){
            processDutyTripDetails(response);
        }
    }

    private void processDutyTripDetails(String response) {
        try {
            // The dialog is hidden first so that it closes even if the parsing below throws; a
            // parse or save failure is only printed, and the fragment is then not refreshed.
            Commonutils.progressDialogHide(progressDialog);
            Type listType = new TypeToken<DutiesModel>() {
            }.getType();
            DutiesModel driverDuties = new Gson().fromJson(response, listType);
            SessionManager.SaveData("driver_duties", driverDuties);
            // yourDutiesFragment is null when onCreate took the running-trip branch, and it may
            // not be attached yet or any more, so the refresh is skipped in those cases.
            if (null != yourDutiesFragment && yourDutiesFragment.isAdded())
                yourDutiesFragment.setRouteDetails();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void onError(int servicecode, VolleyError error, Object context) {
        // Errors for other service codes are ignored and leave any dialog as it is.
        if (servicecode == Const.ServiceCode.GET_DRIVER_DUTIES){
            Commonutils.progressDialogHide(progressDialog);
            ShowVolleyError.getInstance().showErrorToast(error);
        }
    }
    @Override
    public void backPressed() {
        // Leaving this screen opens the running-trip activity instead of popping the fragment.
        BusMapRoute.openRunningTripActivity(this);
    }

}
