/*
 * Shows the spot-rental trips waiting for the driver's acceptance. The list comes from a JSON copy
 * stored in PreferenceHelper or is fetched through DriverSchedulesManager. getTripAcceptData picks
 * the source: it uses the stored copy only when it is valid JSON and the last successful load is
 * under five hours old, and otherwise calls refresh. setRv parses the JSON with Gson, maps each
 * entry to a TripAcceptDeclineAdapterModel and passes the list to setTripData. setTripData
 * rebuilds the adapter, updates badge 0 on a parent DutiesFragment and scrolls to the entry
 * matching the ids from the arguments. lastUpdateTime is the shared freshness stamp: setRv sets it
 * on success and zeroes it on failure.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Adapter.TripAcceptDeclineAdapter;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AdhocSpotRentalDutyAssigned;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.AllRequestDetail;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.ResObj;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.TripAcceptDeclineAdapterModel;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

public class TripAcceptDeclineFragment extends Fragment implements ViewRefreshListener {
    static TripAcceptDeclineFragment tripAcceptDeclineFragment;
    private ProgressDialog progressDialog;
    private ShimmerRecyclerView tripAcceptDeclineRv;
    /**
     * Ids of the entry to bring into view, read from the arguments; -1 stays when an argument is
     * absent or not a number.
     */
    private long acceptanceId = -1, planId = -1;
    /**
     * Milliseconds of the last successful parse in setRv, or 0 before any success or after a
     * failed one; isRequiredToCall measures staleness from it.
     */
    private long lastUpdateTime;
    private static final String TAG = "TripAcceptDeclineFragment";
    TextView emptyView;
    /**
     * True only between onResume and onPause; setRv clears it after one toast, so an empty list is
     * announced once per resume.
     */
    boolean isRequiredToShowToast = false;

    public static TripAcceptDeclineFragment getInstance() {
        tripAcceptDeclineFragment = new TripAcceptDeclineFragment();
        return tripAcceptDeclineFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_accept_decline_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tripAcceptDeclineRv = view.findViewById(R.id.tripAcceptDeclineRv);
        emptyView = view.findViewById(R.id.emptyView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // If acceptanceId parses but planId throws, acceptanceId keeps its parsed value
                // and planId stays -1.
                acceptanceId = Long.parseLong(bundle.getString("acceptanceId", "-1"));
                planId = Long.parseLong(bundle.getString("planId", "-1"));
            } catch (NumberFormatException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        }
        getTripAcceptData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRequiredToShowToast = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRequiredToShowToast = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }


    private void getTripAcceptData() {
        if (isAdded()) {
            String str = PreferenceHelper.getInstance().getAssignedTripForApproval();
            // A new fragment starts with lastUpdateTime 0, so isRequiredToCall is true and the
            // first load always goes to the network. The stored copy is reused only within five
            // hours of a successful load in this instance.
            if (Commonutils.isJSONValid(str) && !isRequiredToCall()) {
                // Rendering the stored copy would stamp lastUpdateTime with the current time.
                // Saving and restoring it keeps the five-hour window counting from the last
                // network load. If setRv failed, it left 0, which is kept so the next call
                // fetches.
                long cachedUpdateTime = lastUpdateTime;
                setRv(str);
                if (lastUpdateTime != 0) {
                    lastUpdateTime = cachedUpdateTime;
                }
            } else {
                refresh();
            }
        }
    }

    public void refresh() {
        // Waits 200 ms on the main thread before showing the shimmer and requesting; an exception
        // thrown while starting the request is logged.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                showPro();
                DriverSchedulesManager.getDriverSchedulesManager().getTripAcceptData(response -> {
                    dismissProgressDialog();
                    // Concatenation turns the response into a String, with null becoming "null",
                    // before setRv validates it.
                    setRv(response + "");
                    PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
                });
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            }
        }, 200);
    }

    boolean isRequiredToCall() {
        // 5 * 60 * 60 * 1000 = 18,000,000 ms, which fits in an int before it is added to the long.
        // Example: a load at time T is stale from T + 18,000,000 on; with lastUpdateTime 0 the
        // result is always true.
        return System.currentTimeMillis() >= (lastUpdateTime + 5 * 60 * 60 * 1000); // Added this for 5 hours to call
    }

    private void showPro() {
        // The shimmer appears only while the fragment is visible; otherwise the request runs with
        // no placeholder.
        if (isVisible()) {
            if (tripAcceptDeclineRv != null)
                tripAcceptDeclineRv.showShimmerAdapter();
        }
    }

    private void setRv(String json) {
        dismissProgressDialog();
        Gson gson = new Gson();
        ArrayList<TripAcceptDeclineAdapterModel> tripAcceptDeclineAdapterModelArrayList = new ArrayList<>();
        int position = -1;
        if (Commonutils.isJSONValid(json)) {
            AdhocSpotRentalDutyAssigned spotRentalTripToAssign = gson.fromJson(json, AdhocSpotRentalDutyAssigned.class);
            if (spotRentalTripToAssign.isSuccess()) {
                // Only a successful response restarts the five-hour window; anything else falls
                // through to the reset below.
                lastUpdateTime = System.currentTimeMillis();
                List<ResObj> resObjs = spotRentalTripToAssign.getResObj();
                if (Commonutils.isValidObject(resObjs)) {
                    for (int i = 0; i < resObjs.size(); i++) {
                        TripAcceptDeclineAdapterModel tripAcceptDeclineAdapterModel = new TripAcceptDeclineAdapterModel();
                        long acceptID = resObjs.get(i).getAcceptanceId();
                        long planId = resObjs.get(i).getPlan().getAdhocPlanId();
                        // && binds tighter than ||. So an acceptance-id match takes the index
                        // every time, even over an earlier match, while a plan-id match takes it
                        // only when none is set yet. The local planId shadows the field, hence
                        // this.planId.
                        if (this.acceptanceId == acceptID || this.planId == planId && position < 0) {
                            position = i;
                        }

                        tripAcceptDeclineAdapterModel.setAcceptanceId(acceptID);
                        tripAcceptDeclineAdapterModel.setPlanId(planId);
                        tripAcceptDeclineAdapterModel.setPlanName(resObjs.get(i).getPlan().getAdhocPlanName());
                        // Start time, client and pickup come from the first request detail and the
                        // drop address from the last; with no details these fields stay unset.
                        List<AllRequestDetail> allRequestDetails = resObjs.get(i).getPlan().getAllRequestDetails();
                        if (Commonutils.isValidObject(allRequestDetails)) {
                            tripAcceptDeclineAdapterModel.setDateTime(allRequestDetails.get(0).getStartDateTime());
                            tripAcceptDeclineAdapterModel.setClientName(allRequestDetails.get(0).getClientName());
                            tripAcceptDeclineAdapterModel.setDestination(allRequestDetails.get(allRequestDetails.size() - 1).getDropAddress());
                            tripAcceptDeclineAdapterModel.setSource(allRequestDetails.get(0).getPickAddress());
                        }
                        tripAcceptDeclineAdapterModel.setPlanDetails(resObjs.get(i).getPlan());
                        tripAcceptDeclineAdapterModel.setTripType("Spot rental");
                        tripAcceptDeclineAdapterModelArrayList.add(tripAcceptDeclineAdapterModel);
                    }
                    setTripData(tripAcceptDeclineAdapterModelArrayList, position);
                    // Returning here skips the empty-state path. The toast below is reached only
                    // for invalid JSON, an unsuccessful response or a resObj list that
                    // isValidObject rejects.
                    return;
                }
            }
        }

        // Zeroing the stamp makes the next getTripAcceptData fetch from the network rather than
        // reuse the stored copy.
        lastUpdateTime = 0;
        setTripData(tripAcceptDeclineAdapterModelArrayList, -1);

        if (isRequiredToShowToast) {
            isRequiredToShowToast = false;
            Commonutils.showToast(getContext(), getString(R.string.no_duties_available_for_approval));
        }

        updateEmptyStatus(tripAcceptDeclineAdapterModelArrayList);
    }

    private void updateEmptyStatus(ArrayList<TripAcceptDeclineAdapterModel> tripAcceptDeclineAdapterModelArrayList) {
        if (emptyView != null) {
            if (Commonutils.isValidObject(tripAcceptDeclineAdapterModelArrayList)) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTripData(ArrayList<TripAcceptDeclineAdapterModel> tripAcceptDeclineAdapterModelArrayList, int position) {
        updateEmptyStatus(tripAcceptDeclineAdapterModelArrayList);

        if (tripAcceptDeclineRv != null) {
            // Badge slot 0 gets the count, zero included.
            updateBadge(tripAcceptDeclineAdapterModelArrayList.size());

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            tripAcceptDeclineRv.setLayoutManager(mLayoutManager);
            TripAcceptDeclineAdapter tripAcceptDeclineAdapter = new TripAcceptDeclineAdapter(getActivity(), tripAcceptDeclineRv, tripAcceptDeclineAdapterModelArrayList, mLayoutManager, position);
            tripAcceptDeclineRv.setAdapter(tripAcceptDeclineAdapter);
            // Index 0 is already the top row, so only later matches need a scroll; -1 means no
            // match.
            if (position > 0) {
                mLayoutManager.scrollToPosition(position);
            }
        }
    }

    /**
     * Only a parent DutiesFragment is told; when hosted elsewhere, no badge changes.
     */
    private void updateBadge(int size) {
        if (getParentFragment() instanceof DutiesFragment) {
            ((DutiesFragment) getParentFragment()).updateBadgeValue(0, size);
        }
    }

    /**
     * Also hides the shimmer, so setRv and onDestroy remove the placeholder as well.
     */
    private void dismissProgressDialog() {
        Commonutils.progressDialogHide(progressDialog);

        if (tripAcceptDeclineRv != null) {
            tripAcceptDeclineRv.hideShimmerAdapter();
        }
    }

    @Override
    public void refreshView() {
        // Clears the plan-cancel flag and the stored list before reloading through
        // getTripAcceptData. The toast is shown whether or not the fragment is resumed.
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
        PreferenceHelper.getInstance().putAssignedTripForApproval("");
        Commonutils.showToast(getContext(), getString(R.string.plan_changed_or_modified));
        getTripAcceptData();
    }
}
