/*
 * Lists ad hoc trip assignments waiting for the driver's answer and sends that answer to the
 * server. Each row shows the plan, client, source, trip type and schedule time. Details opens
 * AdhocTripInfoAcceptDeclineActivity. Accept and Decline first ask for confirmation, then post
 * DriverActionOnDutyAssign through HttpRequester with this adapter as its listener. A successful
 * reply clears notification 101, removes the answered row and fires the plan refresh listener. The
 * progress dialog and chosen acceptance id are fields shared between a request and its callback,
 * so only the latest request's state is held.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.AdhocTripInfoAcceptDeclineActivity;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.TripAcceptDeclineAdapterModel;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TripAcceptDeclineAdapter extends RecyclerView.Adapter<TripAcceptDeclineAdapter.ViewHolder> implements
        AsyncTaskCompleteListener {
    /**
     * This is the caller's list itself; removeItem deletes from it directly, so the caller's list
     * loses the row too.
     */
    private ArrayList<TripAcceptDeclineAdapterModel> allTripArraylist;
    private RecyclerView tripAcceptDeclineRv;
    private FragmentActivity activity;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Values sent as the Status parameter: DECLINED for a decline and ACCEPTED for an accept.
     */
    private static final String DECLINED = "-1";
    private static final String ACCEPTED = "1";
    /**
     * Dialog of the latest request; it is hidden in both onTaskCompleted and onError.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by updateAcceptDeclineTrip before sending and read by onTaskCompleted to find the row to
     * remove. A second request made before the first reply overwrites it.
     */
    private long selectedAcceptanceId;

    public TripAcceptDeclineAdapter(FragmentActivity activity, RecyclerView rv, ArrayList<TripAcceptDeclineAdapterModel>
            allTripArraylist, RecyclerView.LayoutManager layoutManager, int whichQuery) {
        this.activity = activity;
        tripAcceptDeclineRv = rv;
        this.allTripArraylist = allTripArraylist;
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trip_accept_decline, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {
        final TripAcceptDeclineAdapterModel data = allTripArraylist.get(position);
        holder.planNameTv.setText(data.getPlanName());
        holder.companyTv.setText(Commonutils.isValidStringOrEmpty(data.getClientName()));
        holder.sourceAddTv.setText(Commonutils.isValidStringOrDef(data.getSource(), ""));
        holder.tripTypeTv.setText(data.getTripType());
        // TimeUtils converts the raw schedule string into the device's time format before it is
        // displayed.
        String tripScheduleTime = data.getDateTime();
        String deviceTimeFormat = TimeUtils.parseToDeviceTimeFormat(tripScheduleTime);
        holder.dateTimeTv.setText(deviceTimeFormat);
        // Plan details travel through SessionManager under the PLAN_DETAILS key. The ids and plan
        // name go as extras under acceptanceId, planId and planName, so the detail screen must
        // read these keys.
        holder.detailsButton.setOnClickListener(v -> {
            long acceptanceId = data.getAcceptanceId();
            long planId = data.getPlanId();
            SessionManager.SaveData(AdhocTripInfoAcceptDeclineActivity.PLAN_DETAILS, data.getPlanDetails());
            Intent tripDetailsIntent = new Intent(activity, AdhocTripInfoAcceptDeclineActivity.class);
            tripDetailsIntent.putExtra("acceptanceId", acceptanceId);
            tripDetailsIntent.putExtra("planId", planId);
            tripDetailsIntent.putExtra("planName", data.getPlanName());
            activity.startActivity(tripDetailsIntent);
        });
        // Both answer buttons go through a confirmation dialog, and nothing is sent until its
        // positive button is pressed.
        holder.acceptTripBtn.setOnClickListener(v -> showAcceptDialog(data.getAcceptanceId()));
        holder.declineTripBtn.setOnClickListener(v -> {
            long acceptanceId = data.getAcceptanceId();
            data.getPlanId();
            showDeclineDialog(acceptanceId);
        });
    }

    /**
     * SNAP_TO_ANY makes the scroller move only as far as needed to bring the target position into
     * view, using the layout manager passed to the constructor.
     */
    private void smoothScroll(int mExpandedPosition) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_ANY;
            }
        };
        smoothScroller.setTargetPosition(mExpandedPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }


    @Override
    public int getItemCount() {
        return allTripArraylist.size();
    }

    /**
     * Not cancelable, so the dialog closes only through Accept, which sends ACCEPTED, or Cancel,
     * which just dismisses it.
     */
    private void showAcceptDialog(final long acceptanceId) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.accept_trip))
                .setMessage(activity.getString(R.string.do_you_want_to_accept_trip))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.accept), (di, i) -> updateAcceptDeclineTrip(acceptanceId, ACCEPTED))
                .setNegativeButton(activity.getString(R.string.cancel), (di, i) -> di.dismiss())
                .create()
                .show();
    }

    /**
     * Same flow as the accept dialog, but the positive button sends DECLINED.
     */
    private void showDeclineDialog(final long acceptanceId) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.decline_trip))
                .setMessage(activity.getString(R.string.do_you_want_to_decline_trip))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.decline), (di, i) -> updateAcceptDeclineTrip(acceptanceId, DECLINED))
                .setNegativeButton(activity.getString(R.string.cancel), (di, i) -> di.dismiss())
                .create()
                .show();
    }


    /**
     * The map carries the action name under url, plus AcceptanceId as a decimal string (42 becomes
     * "42"). The reply comes back to onTaskCompleted or onError under
     * DRIVER_ACTION_ON_DUTY_ASSIGN.
     */
    private void updateAcceptDeclineTrip(long acceptanceId, String status) {
        selectedAcceptanceId = acceptanceId;
        progressDialog = Commonutils.getProgressDialog(activity, activity.getString(R.string.connecting));
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("url", "DriverActionOnDutyAssign");
        requestParams.put("AcceptanceId", String.valueOf(acceptanceId));
        requestParams.put("Status", status);
        new HttpRequester(activity, Const.POST, requestParams, Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN, TripAcceptDeclineAdapter.this);
    }

    /**
     * Sends a fixed ACCEPTED status but does not set selectedAcceptanceId, unlike
     * updateAcceptDeclineTrip. A success reply after it therefore removes whichever id was stored
     * last.
     */
    private void acceptTrip(long acceptanceId) {

        progressDialog = Commonutils.getProgressDialog(activity, activity.getString(R.string.connecting));
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("url", "DriverActionOnDutyAssign");
        requestParams.put("AcceptanceId", String.valueOf(acceptanceId));
        requestParams.put("Status", ACCEPTED);
        new HttpRequester(activity, Const.POST, requestParams, Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN, TripAcceptDeclineAdapter.this);
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode, Object obj) {
        // Only DRIVER_ACTION_ON_DUTY_ASSIGN is handled, and other service codes are ignored.
        switch (serviceCode) {
            case Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN:
                try {
                    // Hidden before parsing, so the dialog closes even when the reply is not valid
                    // JSON.
                    Commonutils.progressDialogHide(progressDialog);
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when Success is missing or not a boolean,
                    // which lands in the catch with the generic toast. A false Success shows the
                    // server's Message if present, else the default text.
                    boolean isSuccess = jsonObject.getBoolean("Success");
                    if (isSuccess) {
                        String message = jsonObject.getString("Message");
                        Commonutils.showToast(activity,message);
                        PushNotificationManager.getPushNotificationManager().clearNotificationById(101);
                        // Removal uses the stored id rather than a row position, so it still finds
                        // the row if the list shifted while the request was pending.
                        removeItem(selectedAcceptanceId);
                    } else {
                        Commonutils.showToast(activity, jsonObject.optString("Message", "Unable to update trip, please try again"));
                    }
                } catch (JSONException e) {
                    // The exception goes to AFMFileWriter under this class's simple name before
                    // the user sees the generic message.
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                    Commonutils.showToast(activity, "Unable to update trip, please try again");
                }
                break;
        }
    }

    /**
     * Removes only the first row with that id and animates just that slot with notifyItemRemoved.
     * The finally block fires the refresh listener even when no row matched or an exception was
     * thrown.
     */
    private void removeItem(long acceptanceId) {
        try {
            for (int i = 0; i < allTripArraylist.size(); i++) {
                if (allTripArraylist.get(i).getAcceptanceId() == acceptanceId) {
                    allTripArraylist.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError, Object obj) {
        // On a network error the list is left as is, so the row stays and the driver can answer
        // again.
        switch (serviceCode) {
            case Const.ServiceCode.DRIVER_ACTION_ON_DUTY_ASSIGN:
                Commonutils.progressDialogHide(progressDialog);
                ShowVolleyError.getInstance().showErrorToast(volleyError);
                break;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView planNameTv, companyTv, sourceAddTv, tripTypeTv, dateTimeTv;
        ImageView expandToggleIv;
        AppCompatButton detailsButton, acceptTripBtn;
        AppCompatImageView declineTripBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            planNameTv = itemView.findViewById(R.id.planNameTv);
            companyTv = itemView.findViewById(R.id.company_tv);
            sourceAddTv = itemView.findViewById(R.id.sourceAddTV);
            tripTypeTv = itemView.findViewById(R.id.tripTypeTv);
            dateTimeTv = itemView.findViewById(R.id.dateTimeTv);
            detailsButton = itemView.findViewById(R.id.details_button);
            acceptTripBtn = itemView.findViewById(R.id.acceptTripBtn);
            declineTripBtn = itemView.findViewById(R.id.declineTripBtn);
            expandToggleIv = itemView.findViewById(R.id.expandToggleIv);
        }
    }
}
