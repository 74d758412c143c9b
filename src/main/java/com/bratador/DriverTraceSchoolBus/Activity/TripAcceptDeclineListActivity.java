/*
 * Fetches the spot-rental duties waiting for this driver's approval and lists them, scrolling to
 * the duty that matches the acceptance or plan id from the launch intent. onCreate reads those
 * ids, sets up the toolbar and posts an AssignedDutyForDriverApproval request with this activity
 * as listener. onTaskCompleted parses the JSON with Gson, builds the rows in setRv and stores the
 * raw response in preferences. An error, an unsuccessful result or an empty list shows a toast and
 * closes the screen. While resumed, the activity listens to PlanCancelOrModifyListenerManager, and
 * refreshView restarts the flow when a plan is cancelled or changed.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Adapter.TripAcceptDeclineAdapter;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AdhocSpotRentalDutyAssigned;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AllRequestDetail;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.ResObj;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.TripAcceptDeclineAdapterModel;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TripAcceptDeclineListActivity extends BaseActivity implements AsyncTaskCompleteListener, ViewRefreshListener {
    private ProgressDialog progressDialog;
    private RecyclerView tripAcceptDeclineRv;
    /**
     * Both start at -1 and stay there when the extras are absent or not numbers; setRv compares
     * each duty's ids against these.
     */
    private long acceptanceId = -1,planId = -1;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_trip_accept_decline;
    }

    @Override
    public void backPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Both ids arrive as strings. If acceptanceId fails to parse, the planId line is
                // skipped and planId keeps -1; the exception is logged rather than thrown.
                acceptanceId = Long.parseLong(bundle.getString("acceptanceId"));
                planId = Long.parseLong(bundle.getString("planId"));
            } catch (NumberFormatException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
        }
        getViewIds();
        getTripAcceptData();
    }

    private void setActionbarTitle() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        try {
            // The title comes from the label this activity declares in the manifest; a labelRes of
            // 0 means no label was set, so the title is left unchanged.
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (info.labelRes > 0)
                toolbar.setTitle(info.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        setSupportActionBar(toolbar);
        // Enabling the Up button routes android.R.id.home to onOptionsItemSelected, which finishes
        // the screen through backPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From API 26 on, the base context is wrapped by Commonutils.wrap with the saved language
        // type; a null language or an older API uses the context unchanged.
        if (Build.VERSION.SDK_INT > 25) {
            String langArb = LanguagePreferences.getInstance().getLangType();
            if (langArb != null)
                super.attachBaseContext(Commonutils.wrap(newBase, langArb));
            else
                super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered on resume and removed on pause, so refreshView is driven by
        // the manager only while this screen is in front. The preference flag checked next still
        // triggers a refresh on return if it is set.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the progress dialog so it is not left showing when the activity is destroyed while
        // a request is pending.
        dismissProgressDialog();

    }

    private void getTripAcceptData() {
        // The dialog is kept in a field so that onTaskCompleted, onError and onDestroy can all
        // hide it.
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.connecting));
        HashMap<String, String> params = new HashMap<>();
        // The endpoint name travels in the params map under "url" next to the phone number. The
        // reply returns to onTaskCompleted or onError tagged with ASSIGNED_DUTY_FOR_APPROVAL.
        params.put("url", "AssignedDutyForDriverApproval");
        params.put("PhoneNumber", PreferenceHelper.getInstance().getPhoneNumber());
        new HttpRequester(this, Const.POST, params, Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL, this);

    }

    private void setRv(AdhocSpotRentalDutyAssigned adhocSpotRentalDutyAssigned) {
        if (adhocSpotRentalDutyAssigned.isSuccess()) {
            List<ResObj> resObjs = adhocSpotRentalDutyAssigned.getResObj();
            if (resObjs != null && resObjs.size() > 0) {
                ArrayList<TripAcceptDeclineAdapterModel> tripAcceptDeclineAdapterModels=new ArrayList<>();
                // position stays -1 when no duty matches. A later match overwrites an earlier one,
                // so the last matching duty wins.
                int position = -1;
                for (int i = 0; i < resObjs.size(); i++) {
                    TripAcceptDeclineAdapterModel tripAcceptDeclineAdapterModel=new TripAcceptDeclineAdapterModel();
                    long acceptanceId=resObjs.get(i).getAcceptanceId();
                    long adhocPlanId=resObjs.get(i).getPlan().getAdhocPlanId();
                    // A duty matches when either its acceptance id or its plan id equals the
                    // intent value. For example, intent acceptanceId 42 with duty acceptance ids
                    // 10, 42 and 57 gives position 1.
                    if (this.acceptanceId==acceptanceId || this.planId == adhocPlanId)
                        position = i;
                    tripAcceptDeclineAdapterModel.setAcceptanceId(acceptanceId);
                    tripAcceptDeclineAdapterModel.setPlanId(adhocPlanId);
                    tripAcceptDeclineAdapterModel.setPlanName(resObjs.get(i).getPlan().getAdhocPlanName());
                    List<AllRequestDetail> allRequestDetails=resObjs.get(i).getPlan().getAllRequestDetails();
                    // Date and pickup come from the first request detail and the drop address from
                    // the last, so a plan with several legs shows its overall start and end. When
                    // the list fails Commonutils.isValidObject, these fields stay unset.
                    if (Commonutils.isValidObject(allRequestDetails)) {
                        tripAcceptDeclineAdapterModel.setDateTime(allRequestDetails.get(0).getStartDateTime());
                        tripAcceptDeclineAdapterModel.setDestination(allRequestDetails.get(allRequestDetails.size() - 1).getDropAddress());
                        tripAcceptDeclineAdapterModel.setSource(allRequestDetails.get(0).getPickAddress());
                    }
                    // Every row from this response is labelled as a spot rental.
                    tripAcceptDeclineAdapterModel.setTripType("Spot rental");
                    tripAcceptDeclineAdapterModels.add(tripAcceptDeclineAdapterModel);
                }
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                tripAcceptDeclineRv.setLayoutManager(layoutManager);
                layoutManager.scrollToPosition(position);
                // The matched position is passed to the adapter as well as used for the scroll
                // above.
                TripAcceptDeclineAdapter tripAcceptDeclineAdapter = new TripAcceptDeclineAdapter(this, tripAcceptDeclineRv, tripAcceptDeclineAdapterModels, layoutManager, position);
                tripAcceptDeclineRv.setAdapter(tripAcceptDeclineAdapter);
                tripAcceptDeclineAdapter.notifyDataSetChanged();
            } else {
                Commonutils.showToast(this, getString(R.string.no_duties_available_for_approval));
                finish();
            }
        } else {
            Commonutils.showToast(this, getString(R.string.no_duties_available_for_approval));
            this.finish();
        }
    }

    private void getViewIds() {
        tripAcceptDeclineRv = findViewById(R.id.tripAcceptDeclineRv);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        // Only the approval service code is handled; responses tagged with any other code are
        // ignored.
        if (serviceCode == Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL) {
            dismissProgressDialog();
            Gson gson = new Gson();
            AdhocSpotRentalDutyAssigned adhocSpotRentalDutyAssigned = gson.fromJson(response, AdhocSpotRentalDutyAssigned.class);
            if (adhocSpotRentalDutyAssigned.isSuccess()) {
                setRv(adhocSpotRentalDutyAssigned);
                // The raw response is stored only after setRv has built the list from a successful
                // result.
                PreferenceHelper.getInstance().putAssignedTripForApproval(response);
            } else {
                Commonutils.showToast(this, getString(R.string.no_duties_available_for_approval));
                finish();
            }
        }
    }

    private void dismissProgressDialog() {
        Commonutils.progressDialogHide(progressDialog);
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        // On a network error the message is shown, the dialog is hidden and the screen closes,
        // since there is nothing to list.
        if (servicecode == Const.ServiceCode.ASSIGNED_DUTY_FOR_APPROVAL) {
            ShowVolleyError.getInstance().showErrorToast(error);
            dismissProgressDialog();
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                backPressed();
                break;
            default:
                // Any other item is handled by the superclass.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void refreshView() {
        // The flag is cleared first so that the next onResume does not refresh again. The toast
        // goes through runOnUiThread, so refreshView can be called from any thread. A running trip
        // then restarts at SplashScreen, and otherwise the driver goes to SelectBusDirection.
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
        runOnUiThread(()->Commonutils.showToast(this, getString(R.string.plan_changed_or_modified)));
        if(PreferenceHelper.getInstance().isTripRunning()){
            startActivity(new Intent(this, SplashScreen.class));
        }else {
            startActivity(new Intent(this, SelectBusDirection.class));
        }
        finish();
    }
}
