/*
 * Shows employees as a RecyclerView list, each row with name, optional employee code, location and
 * stop name, and lets the user board an employee or mark them absent by tapping. Tapping a row's
 * body goes through BoardEmployeeProcessor, either to a confirm dialog that hands off to the
 * hosting activity or straight to boarding with a freshly calculated waiting time. Tapping the
 * close icon asks for confirmation, then marks the employee absent through AttendancePresenter for
 * shift rosters or through the local database otherwise. After a successful absence the waiting
 * state is cleared and, once the dialog is acknowledged, the list is refreshed or, if it held only
 * that employee, AttendanceProcessor.checkEmp is called.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.GenericOperationListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.MannualSettinglistener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.presenters.AttendancePresenter;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * The adapter is its own click listener for every row, so onClick tells row taps from close taps
 * by view id and reads the employee from view tags set during binding.
 */
public class BoardEmployeeListForOTPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Not null-checked when passed to the constructor; only setItems swaps a null list for an
     * empty one.
     */
    private List<Item> data;
    Route routeInfo;
    /**
     * Employee id of the last close-button tap, kept so the success dialog's callback, which runs
     * later, knows which employee to refresh for.
     */
    String tempId;
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    FragmentActivity activity;
    ProgressDialog progressDialog;
    GenericOperationListener genericOperationListener;
    MannualSettinglistener mannualSettinglistener;
    /**
     * Both values are passed on to automatic boarding; waitedTime is recomputed on each row tap,
     * and both are reset after a successful absence.
     */
    boolean isFromWaiting;
    int waitedTime;


    public BoardEmployeeListForOTPAdapter(FragmentActivity context,
                                          List<Item> data,
                                          boolean isFromWaiting,
                                          int waitedTime
            , GenericOperationListener genericOperationListener) {
        this.data = data;
        this.activity = context;
        this.genericOperationListener = genericOperationListener;
        // The hosting activity must implement MannualSettinglistener, otherwise this cast throws
        // ClassCastException as the adapter is created.
        this.mannualSettinglistener = (MannualSettinglistener) context;
        this.isFromWaiting = isFromWaiting;
        this.waitedTime = waitedTime;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent
                .getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every row uses the same layout whatever the view type, so HEADER and CHILD items look
        // alike.
        View view = inflater.inflate(R.layout.board_list_item_view, parent, false);
        ListViewHolder vh;
        vh = new ListViewHolder(view);
        return vh;

    }

    public void setItems(List<Item> data) {
        // Swapping null for an empty list keeps getItemCount and getItemViewType from throwing
        // when a caller clears the list this way.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    private static class ListViewHolder extends RecyclerView.ViewHolder {

        public TextView empName, empAddress, stopNameTv;
        public LinearLayout dataLayout;
        public LinearLayout emptyLayout;
        public ImageView btn_close;
        public Item refferalItem;


        public ListViewHolder(View view) {
            super(view);
            stopNameTv = view.findViewById(R.id.empId);
            empName = view.findViewById(R.id.empName);
            empAddress = view.findViewById(R.id.empAddress);
            dataLayout = view.findViewById(R.id.dataLayout);
            emptyLayout = view.findViewById(R.id.emptyView);
            btn_close = view.findViewById(R.id.btn_close);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Item refferalItem = data.get(position);
        final ListViewHolder viewHolder = (ListViewHolder) holder;
        // Rows are recycled, so the data layout is shown and the empty view hidden on every bind
        // rather than relying on the inflated defaults.
        viewHolder.dataLayout.setVisibility(View.VISIBLE);
        viewHolder.emptyLayout.setVisibility(View.GONE);
        TextView empNameTV = viewHolder.empName;
        TextView empAddressTV = viewHolder.empAddress;
        TextView stopNameTv = viewHolder.stopNameTv;
        // Builds the name line, using isValidStringOrNA so a missing name still yields text after
        // the label.
        String empDetails = String.format("%s%s", activity.getString(R.string.name
        ), Commonutils.isValidStringOrNA(this.data.get(position).empName));
        String empCode = this.data.get(position).empCode;
        String employeeRc = "";
        // With a valid code the HTML reads as label plus name, a line break, then the employee id
        // label plus code; without one only the name line is shown.
        if (Commonutils.isValidString(empCode)) {
            employeeRc = empDetails + "<br/>" + activity.getString(R.string.employee_id) + empCode;
        } else {
            employeeRc = empDetails;
        }
            Commonutils.htmlView(empNameTV,employeeRc);
        // Hands the row's coordinates to GoogleServicesUtility to fill the address view; latLng
        // must be non-null or this line throws.
        new GoogleServicesUtility().setLalLngLocationToView(empAddressTV
                ,data.get(position).latLng.latitude,data.get(position).latLng.longitude);
        // The stop name is shown only outside shift-roster mode and when the stop name passes
        // isValidStringToDef; otherwise the view is hidden so a recycled row keeps no old text.
        if (!RouteStartManager.isShiftRoaster()&&
                Commonutils.isValidStringToDef(refferalItem.stopName)) {
            stopNameTv.setVisibility(View.VISIBLE);
            stopNameTv.setText(String.format(Locale.getDefault(),"%s%s",
                    activity.getString(R.string.stop_name_tv),refferalItem.stopName));
        } else {
            stopNameTv.setVisibility(View.GONE);
        }
        // Tags carry the employee id (as an Integer) and name to onClick; the close button gets
        // only the id, which is all the absent flow needs.
        viewHolder.dataLayout.setTag(R.id.empId, refferalItem.empId);
        viewHolder.dataLayout.setTag(R.id.empName, refferalItem.empName);
        viewHolder.btn_close.setTag(R.id.empId,refferalItem.empId);
        viewHolder.dataLayout.setOnClickListener(this);
        viewHolder.btn_close.setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dataLayout:
                // Unboxes the Integer tag stored in onBindViewHolder; a row bound without that tag
                // would throw here.
                int id = (int) view.getTag(R.id.empId);
                String employeeName = (String) view.getTag(R.id.empName);
                BoardEmployeeProcessor boardingProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
                // The waiting time is recalculated from DriverWaitingHelper for this employee at
                // tap time, replacing the constructor value.
                waitedTime = DriverWaitingHelper.getInstance().calculateWeatingTime(id+"").intValue();

                if (boardingProcessor.isManualBoardingAttendance()) {
                    processForManual(id, employeeName);
                } else {
                    // getItemCount() > 1 tells the processor whether other employees are still
                    // listed besides the one being boarded.
                    boardingProcessor.processForEmployeeBoard(id + "", employeeName,
                            BoardEmployeeActivity.instance, false,
                            getItemCount() > 1, isFromWaiting, waitedTime);
                }
                break;
            case R.id.btn_close:
                int btnId=(int)view.getTag(R.id.empId);
                // Stored in a field because the success dialog opened later needs this id for
                // refreshView.
                tempId = String.valueOf(btnId);
                processForMarkAbsent(btnId,view.getContext());
        }
    }

    /**
     * Only confirms; the actual manual marking is done by the hosting activity through
     * checkForSettingStatus once the user accepts.
     */
    private void processForManual(final int btnId, final String btnName) {
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(activity,
                activity.getString(R.string.mark_present)
                , activity.getString(R.string.do_you_really_want_to_mark) + btnName + " " + activity.getString(R.string.present) + " "+"?"
                , activity.getString(R.string.mark_present)
                , activity.getString(R.string.cancel), new AlertInterfaceListener() {

                    @Override
                    public void onClickPositive() {
                        mannualSettinglistener.checkForSettingStatus(btnId, btnName);
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    private void processForMarkAbsent(int btnEmpId, Context context) {
        // An id of 0 is treated as invalid and only produces a toast, with no dialog shown.
        if (btnEmpId != 0) {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(context,
                    context.getString(R.string.mark_absent)
                    , context.getString(R.string.do_you_really_want_to_mark_absent)
                    , context.getString(R.string.mark_absent),context.getResources().getString(R.string.no), new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            processForAbsentMark(String.valueOf(btnEmpId), context);
                        }
                        @Override
                        public void onClickNegative() {

                        }
                    });
        } else {
            Commonutils.showToast(activity.getString(R.string.employee_details_are_not_valid_try_again), activity);
        }
    }
    /**
     * Reads the current trip id from PreferenceHelper; a null trip or employee id ends in a toast
     * naming whichever is missing, the employee check winning when both are null.
     */
    private void processForAbsentMark(String empId, Context context) {
        String tripId = PreferenceHelper.getInstance().getCurrentTripId();
        if (empId != null && tripId != null) {
            // Shift rosters are marked absent online; every other route type is updated in the
            // local database.
            if (RouteStartManager.isShiftRoaster()) {
                processAbsentOnline(empId, tripId);
            } else {
                updateDatabaseForAbsent( empId, tripId,context);
            }
        } else {
            String toastMessage = context.getString((empId == null) ?
                    R.string.employee_details_are_not_valid_try_again : R.string.trip_details_are_not_valid);
            Commonutils.showToast(AppController.getContext(), toastMessage);
        }
    }
    private void processAbsentOnline(String empId, String tripId) {
        // The progress dialog is kept in a field so the asynchronous callback can hide it whatever
        // the outcome.
        progressDialog = Commonutils.getProgressDialog(activity,
                activity.getString(R.string.marking_absent_please_wait));
        LocationUtils.getLocationUtils().getLastKnowLocation();
        new AttendancePresenter(activity, result -> {
            Commonutils.progressDialogHide(progressDialog);
            // The presenter result is a Pair whose first value is the Boolean success flag and
            // whose second is the message shown on failure.
            Pair pair = (Pair) result;
            if ((Boolean) pair.component1()) {
                showMarkedAbsentDialog();
            } else {
                String toastMessage = (String) pair.component2();
                Commonutils.showToast(activity, toastMessage);
            }
        }).processAbsentOnline(empId, tripId);
    }
    private void showMarkedAbsentDialog() {
        // Clears the boarding-needed flag and the waiting state before the dialog appears, so both
        // online and database success paths leave the same state.
        PreferenceHelper.getInstance().putIsBoardEmployeeNeeded(false);
        resetWaitStatus();
        DialogUtils.getDialogUtils().showAlertDialog(activity,
                activity.getString(R.string.status),
                activity.getString(R.string.employee_marked_absent_successfully),
                activity.getString(R.string.got_it),
                new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        // Uses the id stored by the last close tap, since this callback runs after
                        // the tap handler has returned.
                        refreshView(tempId);
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }, false);
    }
    /**
     * Resets both the adapter's copies and the stored waiting-time preference, so later boarding
     * taps do not report the earlier wait.
     */
    private void resetWaitStatus(){
        waitedTime = 0;
        isFromWaiting = false;
        PreferenceHelper.getInstance().setWaitingTimeRequired(false);
    }

    /**
     * Public, and also the offline branch of processForAbsentMark; success shows the same dialog
     * as the online path, failure toasts the processor's message.
     */
    public void updateDatabaseForAbsent(String empID, String tripID,Context context) {
        AttendanceProcessor processor = AttendanceProcessor.getAttendanceProcessorInstance();
        Pair<Boolean, String> pair = processor.updateDatabaseForAbsent(empID, tripID);
        if (pair.component1()) {
            showMarkedAbsentDialog();
        } else {
            String toastMessage = pair.component2();
            Commonutils.showToast(context, toastMessage);
        }
    }

    private void refreshView(String empId) {
        // The list has not been refreshed yet, so a count above one means others remain after this
        // absence; a count of one means the absent employee was the last, and checkEmp is called
        // with that id instead.
        if(getItemCount() > 1) {
            if (genericOperationListener != null) {
                genericOperationListener.onRefreshListViewCalled();
            }
        }else {
            AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(activity,false,
                    false,true,false,
                    false,false,
                    ""+empId,0L);
        }
    }
    /**
     * Picks the start time by route kind, in order: schedule route time, then roster start time
     * parsed as yyyy-MM-dd'T'HH:mm:ss and reformatted, then the first ad hoc request's start
     * date-time; if nothing applies or parsing fails it stays N/A.
     */
    private String getTripStartTime() {
        String tripStartTime = "N/A";
        if (routeInfo.getSchedule() != null) {
            Schedule schedule = routeInfo.getSchedule();
            if (StringUtils.isValidString(schedule.getRouteTime())) {
                tripStartTime = schedule.getRouteTime();
            }
        } else if (routeInfo.getRoaster() != null) {
            Roaster roaster = routeInfo.getRoaster();
            if (StringUtils.isValidString(roaster.getTripStartTime())) {
                String formatedString = roaster.getTripStartTime();
                Date date = DateTimeUtility.getFormattedDate(formatedString, "yyyy-MM-dd'T'HH:mm:ss");
                if (date != null) {
                    tripStartTime = DateTimeUtility.getFormattedDateTimeString(date.getTime());

                }
            }
        } else if (routeInfo.getAdHocRequestPojo() != null) {
            // Takes the first request detail only, so an empty detail list would throw here.
            AdHocRequestDetails adHocRequestDetails = routeInfo.getAdHocRequestPojo().getRequestDetails().get(0);
            tripStartTime = adHocRequestDetails.getStartDateTime();
        }
        return tripStartTime;
    }
    /**
     * One list entry; type drives getItemViewType and must be HEADER or CHILD, while the
     * package-private fields are read by the adapter when binding and on click.
     */
    public static class Item {
        public int type;
        public String text;
        public List<Item> invisibleChildren;
        int empId;
        int stopId;
        String empName;
        boolean isAdhoc;
        LatLng latLng;
        String stopName;
        String empCode;
        Object contextObject;

        public Item(int type, String text, int empId, int stopId,
                    String empName, LatLng latLng, boolean isAdhoc,Object contextObject,String haltTime,
                    String stopName, String empCode) {
            this.type = type;
            this.text = text;
            this.empId = empId;
            this.stopId = stopId;
            this.empName = empName;
            this.latLng = latLng;
            this.isAdhoc = isAdhoc;
            this.stopName = stopName;
            this.contextObject = contextObject;
            this.empCode = empCode;
        }

    }

}
