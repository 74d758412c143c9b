/*
 * Lists the driver's duties in one of three modes set by its arguments: currently assigned, on
 * hold or upcoming. setRouteDetails reads the DutiesModel stored under "driver_duties" in
 * SessionManager and updates the assigned and held badges on a parent DutiesFragment. It then
 * marks each duty unlocked or not and shows the list through a DutiesExpandableListAdapter. The
 * adapter reports taps through objectResultListener as a Pair of action and duty. "CanStartTrip"
 * goes through startTrip, an optional photo and face check, then startRide, which fetches the
 * duty's details, builds a Route and hands it to RouteStartManager; any other action opens
 * PlanDetailActivity. The fragment implements RouteStartListener so that manager can use its
 * progress dialog and finish the activity.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.bratador.DriverTraceSchoolBus.Activity.CameraBottomDialog;
import com.bratador.DriverTraceSchoolBus.Activity.PlanDetailActivity;
import com.bratador.DriverTraceSchoolBus.Adapter.DutiesExpandableListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesModel;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YourDutiesFragment extends Fragment implements RouteStartListener {

    private ProgressDialog progressDialog;
    private ShimmerRecyclerView dutiesRv;
    TextView emptyView;
    public static YourDutiesFragment currentDutiesFragment;
    public static YourDutiesFragment holdDutiesFragment;
    public static String IS_HOLD = "is_hold";
    public static String IS_UPCOMMING = "is_up_coming";
    /**
     * Mode flags are read once in onCreate; with no arguments both stay false and the fragment
     * acts as the current-duties list.
     */
    boolean isHold;
    boolean isUpComing;
    DutiesExpandableListAdapter expandableListAdapter;
    /**
     * Set true at the end of onResume and false in onPause; notAvailableDuties clears it after one
     * toast.
     */
    private boolean isRequiredToShowToast;

    public boolean isRequiredToShowToast() {
        return isRequiredToShowToast;
    }

    public void setIsRequiredToShowToast(boolean isRequiredToShowToast) {
        this.isRequiredToShowToast = isRequiredToShowToast;
    }

    //----------------------Take pic
    CameraBottomDialog cameraBottomDialog;
    DutiesAssingedHoldModel dutyForPic;

    /**
     * A Pair's first element is the action string and its second the duty; results of any other
     * type are ignored. Other actions open PlanDetailActivity with this fragment's hold and
     * upcoming flags.
     */
    ObjectResultListener objectResultListener = result -> {
        if (result instanceof Pair) {
            Pair pair = (Pair) result;
            String action = (String) pair.first;
            if ("CanStartTrip".equalsIgnoreCase(action)) {
                startTrip((DutiesAssingedHoldModel) pair.second);
            } else {
                Intent go = new Intent(requireActivity(), PlanDetailActivity.class);
                go.putExtra("Data", (Serializable) pair.second);
                go.putExtra(IS_UPCOMMING, isUpComing);
                go.putExtra(IS_HOLD, isHold);
                startActivity(go);
            }
        }
    };

    private void startTrip(DutiesAssingedHoldModel obj) {


        // Tells a parent DutiesFragment not to refresh before the start flow begins, whichever
        // branch follows.
        Fragment fragment = getParentFragment();
        if (fragment instanceof DutiesFragment) {
            ((DutiesFragment) fragment).setIsRequiredRefresh(false);
        }
        if (obj != null) {
            // A duty not on hold needs a photo check first when the driver alert setting is on.
            // Held duties, and duties when the setting is off, go straight to startRide.
            if (Boolean.TRUE.equals(!obj.getIsOnHold())) {
                if (PreferenceHelper.getInstance().getDriverAlertStatus()) {
                    takePic(obj);
                } else {
                    startRide(obj);
                }
            } else {
                startRide(obj);
            }
        } else {
            // A null duty only shows a toast asking to restart the app; nothing is started.
            ViewUtility.getViewUtilityInstance().showToast(getString(R.string.restart_app_and_try_again), AppController.getContext());
        }
    }

    @Override
    public void showProgressBar(String msg) {
        try {
            // A new non-cancelable dialog is made only when none is showing; a dialog already up
            // just gets its message replaced. So the photo upload and the ride-details fetch share
            // one dialog. Exceptions are only printed.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = Commonutils.getNonCacelableProgressDialog(getActivity(), msg);
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setMessage(msg);   /// its already showing
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressBar() {
        Commonutils.progressDialogHide(progressDialog);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

    private void startRide(DutiesAssingedHoldModel dutiesAssingedHoldModel) {

        showProgressBar(getString(R.string.getting_ride_details));
        DriverSchedulesManager driverSchedulesManager = DriverSchedulesManager.getDriverSchedulesManager();
        driverSchedulesManager.getDutiesDetails(dutiesAssingedHoldModel, response -> {
            // The response must be present and valid JSON before getRouteDate turns it into a
            // Route.
            if (Commonutils.isValidObject(response) && Commonutils.isJSONValid(response.toString())) {
                Route r = driverSchedulesManager.getRouteDate(dutiesAssingedHoldModel, response.toString());
                // On success the dialog is left showing and this fragment is handed to
                // RouteStartManager. A null route, a hidden fragment or a bad response falls
                // through and hides the dialog with no message.
                if (r != null && isVisible()) {
                    RouteStartManager.getRouteStartManager(this, getActivity()).startRide(r, dutiesAssingedHoldModel);
                    return;
                }
            }

            hideProgressBar();
        });

    }

    private void takePic(DutiesAssingedHoldModel assingedHoldModel) {
        // The dialog and its callback are built once and reused on later calls; the photo starts the
        // duty of the latest call. The dialog is shown only if it isn't already showing.
        dutyForPic = assingedHoldModel;
        if (cameraBottomDialog == null) {
            cameraBottomDialog = new CameraBottomDialog((isSuccess, responseData) -> {
                if (isSuccess && responseData instanceof File) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the photo comes back.
                    matchFace((File) responseData, requireActivity(), dutyForPic);
                }
            });
        }
        if (!cameraBottomDialog.isShowingDialog())
            cameraBottomDialog.show(getChildFragmentManager(), cameraBottomDialog.getClass().getSimpleName());
    }

    public void matchFace(final File fileToUpload, final Context con, final DutiesAssingedHoldModel routeInfo) {
        showProgressBar(getString(R.string.uploading_picture));

        FileUploader uploader = new FileUploader();
        // On true the upload dialog stays up and startRide replaces its message. On false it is
        // hidden with a retry toast. A result that is not a Boolean leaves the dialog showing.
        uploader.verifyFace(fileToUpload, object -> {
            if (object instanceof Boolean) {
                boolean isSuccess = (Boolean) object;
                if (isSuccess) {
                    startRide(routeInfo);
                } else {
                    Commonutils.progressDialogHide(progressDialog);
                    Commonutils.showToast(con, con.getString(R.string.something_went_wrong_try_again));
                }
            }
        });
    }

    //----------------------Take pic

    public static YourDutiesFragment getHoldDutiesInstance() {
        // Hold list: IS_HOLD is true, and IS_UPCOMMING is absent, so it reads as false.
        holdDutiesFragment = new YourDutiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_HOLD, true);
        holdDutiesFragment.setArguments(args);
        return holdDutiesFragment;
    }

    public static YourDutiesFragment geCurrentDutiesInstance() {
        // The current and upcoming factories both store into currentDutiesFragment, so it holds
        // whichever was created last.
        currentDutiesFragment = new YourDutiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_HOLD, false);
        currentDutiesFragment.setArguments(args);
        return currentDutiesFragment;
    }

    public static YourDutiesFragment getUpcomingDutiesInstance() {
        currentDutiesFragment = new YourDutiesFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_HOLD, false);
        // Upcoming mode skips badge updates, the onResume render and the running-trip redirect,
        // and shows no empty-list toast.
        args.putBoolean(IS_UPCOMMING, true);
        currentDutiesFragment.setArguments(args);
        return currentDutiesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isHold = bundle.getBoolean(IS_HOLD, false);
            isUpComing = bundle.getBoolean(IS_UPCOMMING, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.your_duties_layout, container, false);
    }

    private String startedPlanId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The started-plan record is read once per view creation. isCompletedPlanId compares
        // against this copy, so later changes to the preference show only after the view is
        // recreated.
        startedPlanId = PreferenceHelper.getInstance().getStartedPlanIds();
        dutiesRv = view.findViewById(R.id.duties_rv);
        emptyView = view.findViewById(R.id.emptyView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        dutiesRv.setLayoutManager(mLayoutManager);
    }

    public void setRouteDetails() {
        if (dutiesRv != null) {
            // Returns before hiding the shimmer when there is no stored model or resObj; the
            // placeholder stays until hideShimmering shows the empty state.
            DutiesModel dutiesModel = (DutiesModel) SessionManager.RetrieveData("driver_duties");
            if (dutiesModel == null || dutiesModel.getResObj() == null) {
                return;
            }

            if (dutiesRv != null) {
                dutiesRv.hideShimmerAdapter();
            }

            DutiesModel.ResObj resObj = dutiesModel.getResObj();
            List<DutiesExpandableListAdapter.Item> items;
            ArrayList<DutiesAssingedHoldModel> allDutiesAssignedList = new ArrayList<>();
            // Both badges are set from the stored model, whichever list this instance shows. So
            // any non-upcoming instance keeps slot 1 (assigned) and slot 2 (held) current.
            updateBadge(resObj.getDutiesAssinged().size(), false);
            updateBadge(resObj.getHoldedTrips().size(), true);
            if (!isHold) {
                allDutiesAssignedList.addAll(resObj.getDutiesAssinged());
            } else {
                allDutiesAssignedList.addAll(resObj.getHoldedTrips());
            }
            items = loadData(allDutiesAssignedList);
            // Rendering is skipped when the fragment is detached. When isValidObject rejects the
            // items, the adapter is cleared and the empty view shown.
            if (getActivity() != null)
                if (Commonutils.isValidObject(items) && dutiesRv != null) {
                    emptyView.setVisibility(View.GONE);
                    dutiesRv.setVisibility(View.VISIBLE);
                    expandableListAdapter = new DutiesExpandableListAdapter(items, objectResultListener, getActivity(), isHold, isUpComing);
                    dutiesRv.setAdapter(expandableListAdapter);
                } else {
                    notAvailableDuties();
                }
        }
    }

    private void updateBadge(int size, boolean isHold) {
        if (!isUpComing) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof DutiesFragment) {
                if (isHold) {
                    ((DutiesFragment) fragment).updateBadgeValue(2, size);
                } else {
                    ((DutiesFragment) fragment).updateBadgeValue(1, size);
                }
            }
        }
    }

    private void notAvailableDuties() {
        if (expandableListAdapter != null) {
            expandableListAdapter.removeAll();
        }

        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);

        // The toast shows at most once per resume; upcoming mode has no message.
        if (isRequiredToShowToast()) {
            setIsRequiredToShowToast(false);
            if (isHold) {
                Commonutils.showToast(getContext(), getString(R.string.no_duties_available_for_resume));
            } else if (!isUpComing) {
                Commonutils.showToast(getContext(), getString(R.string.no_duties_available_for_start));
            }
        }
    }

    private List<DutiesExpandableListAdapter.Item> loadData(ArrayList<DutiesAssingedHoldModel> routes) {
        List<DutiesExpandableListAdapter.Item> items = new ArrayList<>();
        if (routes != null && routes.size() > 0) {
            // Iterate through all the routes and add to list
            for (DutiesAssingedHoldModel route : routes) {
                // A duty is unlocked only for trip type "2" that already has a trip id or whose
                // plan is in today's started list. Example: type "2", tripId 0, planId "15",
                // stored planIds ["12","15"] dated today gives true; the same record dated
                // yesterday gives false.
                route.setIsUnlocked(("2".equalsIgnoreCase(route.getTripType()) && (route.getTripId() != 0 || isCompletedPlanId(route.getPlanId()))));
                items.add(new DutiesExpandableListAdapter.Item(route));
            }
        } else {
            // An empty input returns an empty list and swaps the RecyclerView for the empty view;
            // setRouteDetails makes the RecyclerView visible again when a later load has items.
            emptyView.setVisibility(View.VISIBLE);
            dutiesRv.setVisibility(View.GONE);
        }
        return items;
    }

    private boolean isCompletedPlanId(String planId) {
        // The stored record is JSON with a "date" and a "planIds" array. Ids count only when that
        // date is today, and they match ignoring case. A malformed record is logged and treated as
        // no match.
        if (Commonutils.isJSONValid(startedPlanId)) {
            try {
                JSONObject jsonObject = new JSONObject(startedPlanId);
                if (TimeUtils.checkDateIsDateIsEqual(TimeUtils.parseDateFromTrip(jsonObject.getString("date")), new Date())) {
                    JSONArray planIds = jsonObject.getJSONArray("planIds");
                    for (int i = 0; i < planIds.length(); i++) {
                        if (planIds.getString(i).equalsIgnoreCase(planId)) {
                            return true;
                        }
                    }
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }

        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isUpComing) {
            // While a trip is running, the fragment sends the user to the running-trip screen
            // instead of rendering; the listener passed there does nothing.
            if (PreferenceHelper.getInstance().isTripRunning()) {
                RouteStartManager.getRouteStartManager(result -> {

                }, getActivity()).navigationToRunningTripScreen();
            } else {
                setRouteDetails();
            }
        }
        // Set after the render above, so that render shows no empty-list toast because onPause
        // cleared the flag; later renders, such as from hideShimmering, can show it.
        isRequiredToShowToast = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the camera dialog if it is still up when the fragment is destroyed.
        if (cameraBottomDialog != null && cameraBottomDialog.isShowingDialog()) {
            cameraBottomDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setIsRequiredToShowToast(false);
    }

    public void showShimmering() {
        // Both shimmer methods post to the RecyclerView's queue and do nothing while the fragment
        // is not visible.
        if (dutiesRv != null && isVisible()) {
            dutiesRv.post(() -> dutiesRv.showShimmerAdapter());
        }
    }

    public void hideShimmering() {
        if (dutiesRv != null && isVisible()) {
            dutiesRv.post(() -> {
                dutiesRv.hideShimmerAdapter();
                // After the placeholder is hidden, a missing stored model or resObj shows the
                // empty state, because setRouteDetails returns early in that case.
                DutiesModel dutiesModel = (DutiesModel) SessionManager.RetrieveData("driver_duties");
                if (dutiesModel == null || !Commonutils.isValidObject(dutiesModel.getResObj())) {
                    notAvailableDuties();
                }
            });
        }
    }
}
