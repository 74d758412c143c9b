/*
 * Shows a trip's stops as one flat RecyclerView list in which each HEADER row (a stop) is followed
 * by its CHILD rows (employees, or an empty placeholder). Collapsing a header moves the CHILD rows
 * right after it out of the shared list into that header item's invisibleChildren, and expanding
 * puts them back right after it. Header binding reads preferences and the attendance database to
 * style the stop, and offers a skip action through TripManager that tells the
 * TripInfoDataChangeListener to reload on success. Child rows show address, landmark, absence and
 * attendance state, with navigate and call actions. The call action checks CALL_PHONE first, and
 * as an AsyncTaskCompleteListener the adapter reports REQUEST_EMPLOYEE_CALL results or offers an
 * offline call when that request fails.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.TripInfoDataChangeListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Managers.TripManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row order in data is the layout: a CHILD belongs to the nearest HEADER before it, so anything
 * that reorders data must keep each stop's children directly after their header.
 */
public class ExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AsyncTaskCompleteListener {

    /**
     * These values are both Item.type and the RecyclerView view type, because getItemViewType
     * returns item.type unchanged; onCreateViewHolder builds a header for any type other than
     * CHILD.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    private static final int IS_REQUIRED_COMMUNICATION = 0;
    /**
     * Compared with Item.isNoCommunication; on a match the child row hides its call button.
     */
    public static final int NO_COMMUNICATION = 1;
    ProgressDialog progressDialog;
    /**
     * Held by reference, not copied, and edited in place by the expand and collapse handlers, so
     * the list given to the constructor or setItems changes as rows are toggled.
     */
    private List<Item> data;
    TripInfoDataChangeListener tripInfoDataChangeListener;

    /**
     * One row of the list: header items carry the stop's id, skip, reach and adhoc flags and a
     * TripStops as contextObject, while child items carry employee fields and, when set, an
     * Attendance as contextObject.
     */
    public static class Item {
        public int type;
        public String text;
        /**
         * Null means the header is expanded; a non-null list, even an empty one, means it is
         * collapsed and holds the removed child rows in their original order.
         */
        public List<Item> invisibleChildren;
        /**
         * Raw time text that the header passes through TimeUtils.parseToDeviceTimeFormat before
         * display.
         */
        public String pickup_time;
        int empId;
        int stopId;
        public boolean isSkipped;
        boolean isReached;
        String empName;
        LatLng latLng;
        boolean isAdhoc;
        /**
         * Its type depends on the row: onBindViewHolder casts it to TripStops for headers and to
         * Attendance for non-shuttle children.
         */
        Object contextObject;
        String address;
        boolean isAbsent;
        String empCode;
        /**
         * Compared against NO_COMMUNICATION to decide whether the call action is offered.
         */
        int isNoCommunication;
        /**
         * When false on a non-shuttle route, the child row shows the empty layout in place of
         * employee details.
         */
        boolean hasEmployee;

        public Item(int type, String text, int empId, boolean hasEmployee, int stopId, boolean isSkipped,
                    boolean isReached, String empName, LatLng latLng, boolean isAdhoc, Object contextObject,
                    String pickUpTime, boolean isAbsent, String empCode, int isNoCommunication) {
            // A new item starts with a null list, so a header counts as expanded, matching child
            // rows that are already in the list. Its first toggle collapses them.
            this.invisibleChildren = null;
            this.type = type;
            this.text = text;
            this.hasEmployee = hasEmployee;
            this.empId = empId;
            this.stopId = stopId;
            this.isSkipped = isSkipped;
            this.isReached = isReached;
            this.empName = empName;
            this.latLng = latLng;
            this.isAdhoc = isAdhoc;
            this.contextObject = contextObject;
            this.pickup_time = pickUpTime;
            this.isAbsent = isAbsent;
            this.empCode = empCode;
            this.isNoCommunication = isNoCommunication;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSkipped() {
            return isSkipped;
        }

        public void setSkipped(boolean skipped) {
            isSkipped = skipped;
        }


    }

    /**
     * The field named empId is bound to R.id.empName and the field named empName to R.id.empId;
     * onBindViewHolder reassigns them to locals named after the view ids, so each view gets the
     * text its id names.
     */
    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView callBtn;
        public ImageView statusIcon;
        public ImageView absent_watermark;
        public TextView empId;
        public TextView empName;
        public LinearLayout navigateView;
        public TextView empAddress;
        public TextView empLandmark;
        public LinearLayout callToDriverView;
        public LinearLayout linCallNavigate;
        public LinearLayout dataLayout;
        public LinearLayout emptyLayout;
        FrameLayout empFrameLl;

        public ListChildViewHolder(@NonNull View itemView) {
            super(itemView);
            empId = itemView.findViewById(R.id.empName);
            empName = itemView.findViewById(R.id.empId);
            empAddress = itemView.findViewById(R.id.empAddress);
            empLandmark = itemView.findViewById(R.id.empLandMarkPin);
            dataLayout = itemView.findViewById(R.id.dataLayout);
            empFrameLl = itemView.findViewById(R.id.empFrameLl);
            callToDriverView = itemView.findViewById(R.id.callToDriverView);
            navigateView = itemView.findViewById(R.id.navigateView);
            linCallNavigate = itemView.findViewById(R.id.lin_call_navigate);
            emptyLayout = itemView.findViewById(R.id.emptyView);
            callBtn = itemView.findViewById(R.id.callBtn);
            statusIcon = itemView.findViewById(R.id.status);
            absent_watermark = itemView.findViewById(R.id.absent_watermark);
        }
    }

    /**
     * refferalItem records the item last bound, which the toggle listeners use to find the
     * header's current position in data.
     */
    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView header_title;
        public LinearLayout lin_header;
        public TextView header_time_stamp;
        public Item refferalItem;
        public ImageView btn_close;
        public ImageView btn_expand_toggle;
        public ImageView status;
        public ImageView medical_check;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            header_title = itemView.findViewById(R.id.header_title);
            medical_check = itemView.findViewById(R.id.medicalcheck);
            header_time_stamp = itemView.findViewById(R.id.header_time_stamp);
            btn_expand_toggle = itemView.findViewById(R.id.btn_expand_toggle);
            btn_close = itemView.findViewById(R.id.btn_close);
            lin_header = itemView.findViewById(R.id.lin_header);
            status = itemView.findViewById(R.id.status);
        }

    }

    FragmentActivity context;

    /**
     * The activity is kept for strings, dialogs and the permission request, and the listener is
     * told to reload after a stop is skipped.
     */
    public ExpandableListAdapter(FragmentActivity tripInfoV2Activity, List<Item> data,
                                 TripInfoDataChangeListener tripInfoDataChangeListener) {
        List<Item> values = new ArrayList<>();
        this.data = data;
        this.tripInfoDataChangeListener = tripInfoDataChangeListener;
        this.context = tripInfoV2Activity;
    }

    /**
     * The layout depends only on viewType: CHILD inflates the employee row and every other value
     * inflates the stop header.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == CHILD) {
            View view = inflater.inflate(R.layout.stop_employee_layout, viewGroup, false);

            return new ListChildViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_header, viewGroup, false);
            return new ListHeaderViewHolder(view);
        }
    }

    /**
     * Swaps the list reference and rebinds every row; collapse state travels with the items, so a
     * header whose invisibleChildren is non-null still shows as collapsed.
     */
    public void setItems(List<Item> items) {
        try {
            this.data = items;
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the position from the holder, not from the argument, so the item matches the holder's
     * current place after rows were inserted or removed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        int itemPosition = viewHolder.getBindingAdapterPosition();

        final Item item = data.get(itemPosition);

        switch (item.type) {
            case HEADER:
                final ListHeaderViewHolder itemController = (ListHeaderViewHolder) viewHolder;
                itemController.refferalItem = item;
                itemController.header_title.setText(item.text);
                // An invalid or empty parse result shows "Time : N/A".
                String parsedTime = TimeUtils.parseToDeviceTimeFormat(item.pickup_time);
                itemController.header_time_stamp.setText(StringUtils.isValidString(parsedTime) ?
                        "Time :" + parsedTime :"Time : " + "N/A");
                itemController.status.setVisibility(View.GONE);

                try {
                    // The medical roster is a JSON array of employees from preferences. The check
                    // icon is shown only when an employee of this stop, in the rows that follow
                    // its header or in its collapsed rows, has "isMedical" equal to "1".
                    itemController.medical_check.setVisibility(View.GONE);
                    if (!Commonutils.isNull(PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster())) {
                        JSONArray IsMedicalArray = new JSONArray(PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster());
                        List<Item> stopRows = new ArrayList<>();
                        if (item.invisibleChildren != null) stopRows.addAll(item.invisibleChildren);
                        // Example: for data [H0, C1, C2, H1] and a header at 0, this gathers rows
                        // 1 and 2 and stops at H1, so employees of other stops are never checked.
                        for (int j = itemPosition + 1; j < data.size() && data.get(j).type == CHILD; j++) stopRows.add(data.get(j));
                        for (int j = 0; j < IsMedicalArray.length(); j++) {
                            JSONObject jsonObject = IsMedicalArray.getJSONObject(j);
                            String isMedical = jsonObject.optString("isMedical");
                            for (Item stopRow : stopRows) {
                                // The roster id is compared as text, so an Item with empId 42
                                // matches an entry whose "empId" is "42"; a missing "isMedical"
                                // reads as empty and never matches.
                                if (isMedical.equalsIgnoreCase("1") && jsonObject.optString("empId").equals(String.valueOf(stopRow.empId))) {
                                    itemController.medical_check.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    AFMFileWriter.getAfmFileWriter()
                            .checkToWriteFile(getClass().getSimpleName(), e);
                }

                // Views are recycled, so the strike-through, colour and skip button are reset here
                // first; otherwise a holder last bound to a skipped stop would keep that look on
                // any stop.
                itemController.header_title.setPaintFlags(itemController.header_title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                itemController.header_title.setTextColor(itemController.header_title.getContext().getResources().getColor(R.color.app_blue));
                itemController.btn_close.setVisibility(View.VISIBLE);
                // The checks run in order: skipped wins over reached, and reached over adhoc; all
                // three hide the skip button.
                if (itemController.refferalItem.isSkipped) {
                    // strike through text for skipped stops
                    itemController.header_title.setPaintFlags(itemController.header_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    itemController.header_title.setTextColor(itemController.header_title.getContext().getResources().getColor(R.color.gray400));
                    itemController.btn_close.setVisibility(View.GONE);
                } else {
                    if (itemController.refferalItem.isReached) {
                        itemController.header_title.setTextColor(itemController.header_title.getContext().getResources().getColor(R.color.colorPrimary));
                        itemController.btn_close.setVisibility(View.GONE);
                        itemController.status.setVisibility(View.VISIBLE);
                    }else if (itemController.refferalItem.isAdhoc) {
                        itemController.btn_close.setVisibility(View.GONE);
                    }
                }
                // The icon follows the collapse state: minus while the children are in the list,
                // plus while they sit in invisibleChildren.
                if (item.invisibleChildren == null) {
                    itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                } else {
                    itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                }

                // When no employee of this stop is still pending attendance for the current trip,
                // the header is shown as reached even if isReached is false; the drop flag is the
                // inverse of isPickup.
                Object object = data.get(itemPosition).contextObject;

                if (null != object) {
                    TripStops stop = (TripStops) object;
                    boolean isDropStops = !PreferenceHelper.getInstance().isPickup();
                    boolean contatinsPending = AttendanceDatabase.getAttendanceDatabase()
                            .isEmployeePendingForAttendance(String.valueOf(stop.getStopId()),
                                    PreferenceHelper.getInstance().getCurrentTripId(), isDropStops);
                    if (!contatinsPending) {
                        itemController.header_title.setTextColor(itemController.header_title.getContext().getResources().getColor(R.color.colorPrimary));
                        itemController.btn_close.setVisibility(View.GONE);
                        itemController.status.setVisibility(View.VISIBLE);
                    }
                }

                // The tag holds the bound item, so a click always acts on the stop this holder
                // shows at click time.
                itemController.btn_close.setTag(item);

                itemController.btn_close.setOnClickListener(v -> {
                    final Item referralItem = (Item) v.getTag();
                    DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(v.getContext(), context.getString(R.string.skip_stop)
                            , context.getString(R.string.do_you_really_want_to_skip_stop), context.getString(R.string.yes),
                            context.getString(R.string.no), new AlertInterfaceListener() {
                                @Override
                                public void onClickPositive() {
                                    // The stop id goes in as a string; on success the list itself
                                    // is not edited here, and the listener is expected to rebuild
                                    // it.
                                    boolean success = TripManager.getTripManager().skipStop(referralItem.stopId + "", PreferenceHelper.getInstance().getCurrentTripId());
                                    if (success) {
                                        Commonutils.showToast(v.getContext(), context.getString(R.string.information_saved_successfully));
                                        if (tripInfoDataChangeListener != null) {
                                            tripInfoDataChangeListener.onDataSetChanged();
                                        }
                                    } else {
                                        Commonutils.showToast(v.getContext(), context.getString(R.string.error_while_skipping_stop));
                                    }
                                }

                                @Override
                                public void onClickNegative() {

                                }
                            });

                });

                // Collapse looks up the header with indexOf because earlier toggles shift
                // positions, then removes CHILD rows until the next header or the end. Example:
                // [H0, C1, C2, H1] with pos 0 removes C1 and C2, count 2,
                // notifyItemRangeRemoved(1, 2), leaving [H0, H1]. A header with no children ends
                // up with an empty non-null list and the plus icon.
                itemController.btn_expand_toggle.setOnClickListener(view -> {
                    if (item.invisibleChildren == null) {
                        item.invisibleChildren = new ArrayList<Item>();
                        int count = 0;
                        int pos = data.indexOf(itemController.refferalItem);
                        while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                            item.invisibleChildren.add(data.remove(pos + 1));
                            count++;
                        }
                        notifyItemRangeRemoved(pos + 1, count);
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                    } else {
                        // Expand reinserts the stored rows in order just after the header.
                        // Example: invisibleChildren [C1, C2] and pos 0 puts them at 1 and 2,
                        // index ends at 3, and the inserted count is 3 - 0 - 1 = 2; the list is
                        // then set back to null so the header counts as expanded.
                        int pos = data.indexOf(itemController.refferalItem);
                        int index = pos + 1;
                        for (Item child : item.invisibleChildren) {
                            data.add(index, child);
                            index++;
                        }
                        notifyItemRangeInserted(pos + 1, index - pos - 1);
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                        item.invisibleChildren = null;
                    }

                });

                // Tapping the header area toggles exactly as the expand button does, with the same
                // position lookup and icon change.
                itemController.lin_header.setOnClickListener(view -> {
                    if (item.invisibleChildren == null) {
                        item.invisibleChildren = new ArrayList<Item>();
                        int count = 0;
                        int pos = data.indexOf(itemController.refferalItem);
                        while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                            item.invisibleChildren.add(data.remove(pos + 1));
                            count++;
                        }
                        notifyItemRangeRemoved(pos + 1, count);
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                    } else {
                        int pos = data.indexOf(itemController.refferalItem);
                        int index = pos + 1;
                        for (Item child : item.invisibleChildren) {
                            data.add(index, child);
                            index++;
                        }
                        notifyItemRangeInserted(pos + 1, index - pos - 1);
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                        item.invisibleChildren = null;
                    }

                });


                break;
            case CHILD:
                final ListChildViewHolder childViewHolder = (ListChildViewHolder) viewHolder;
                // A stop row with no employee shows the empty layout, except on shuttle routes,
                // where the address is shown instead.
                if (!data.get(itemPosition).hasEmployee && !RouteStartManager.isShuttle()) {
                    childViewHolder.dataLayout.setVisibility(View.GONE);
                    childViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    childViewHolder.linCallNavigate.setVisibility(View.GONE);
                } else {
                    childViewHolder.dataLayout.setVisibility(View.VISIBLE);
                    childViewHolder.emptyLayout.setVisibility(View.GONE);
                    // The holder fields are swapped back here, so these locals refer to the views
                    // whose ids they name.
                    TextView empName = childViewHolder.empId;
                    TextView empId = childViewHolder.empName;
                    TextView empAddress = childViewHolder.empAddress;
                    LinearLayout callBtn = childViewHolder.callToDriverView;
                    TextView empLandmark = childViewHolder.empLandmark;
                    LinearLayout navigate = childViewHolder.navigateView;
                    childViewHolder.linCallNavigate.setVisibility(View.VISIBLE);
                    Object contextObject = data.get(itemPosition).contextObject;

                    // The landmark line needs an Attendance: a null landmark or pin code each
                    // become "N/A", giving "LandMark-N/A-N/A" when both are missing.
                    if (contextObject instanceof Attendance) {
                        Attendance attendance = (Attendance) contextObject;
                        empLandmark.setVisibility(View.VISIBLE);
                        String Pincode = "N/A";
                        if (null != attendance.getPinCode()) {
                            Pincode = attendance.getPinCode();
                        }
                        empLandmark.setText(String.format("LandMark-%s-%s", attendance.getLandmark() == null ? "N/A" : attendance.getLandmark(), Pincode));
                    } else {
                        empLandmark.setVisibility(View.GONE);
                    }

                    // Without a stored address, the text is filled from latLng through
                    // GoogleServicesUtility, so latLng must be non-null on such rows.
                    String address = data.get(itemPosition).address;
                    if (Commonutils.isValidString(address)) {
                        empAddress.setText(address);
                    } else {
                        new GoogleServicesUtility().setLalLngLocationToView(empAddress,
                                data.get(itemPosition).latLng.latitude, (data.get(itemPosition).latLng.longitude));
                    }

                    // The item goes in the tag so the click reads the location bound at click
                    // time; an invalid LatLng gives a toast instead of the navigation dialog.
                    navigate.setTag(data.get(itemPosition));
                    navigate.setOnClickListener(view -> {
                        Item item1 = (Item) view.getTag();
                        LatLng latLng = item1.latLng;
                        if (Commonutils.isValidLatLng(latLng)) {
                            DialogUtils.getDialogUtils().navigateLocationDialog(view.getContext(), latLng);
                        } else {
                            Commonutils.showToast(view.getContext(), view.getContext().getString(R.string.invalid_location_to_navigate_app));
                        }
                    });

                    // Shuttle rows show only a larger address and the navigate action; name, code,
                    // the image frame and the call button are hidden.
                    if (RouteStartManager.isShuttle()) {
                        empAddress.setTextSize(20);
                        empName.setVisibility(View.GONE);
                        empId.setVisibility(View.GONE);
                        childViewHolder.empFrameLl.setVisibility(View.GONE);
                        callBtn.setVisibility(View.GONE);
                        navigate.setVisibility(View.VISIBLE);
                    } else {
                        ImageView absent_watermark = childViewHolder.absent_watermark;
                        // Absent employees get strike-through text, the absent watermark and no
                        // navigate action; the else branch clears all of that because holders are
                        // recycled.
                        if (data.get(itemPosition).isAbsent) {
                            empId.setPaintFlags(empId.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            empName.setPaintFlags(empName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            empAddress.setPaintFlags(empAddress.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            empLandmark.setPaintFlags(empAddress.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            absent_watermark.setVisibility(View.VISIBLE);
                            navigate.setVisibility(View.GONE);
                        } else {
                            empId.setPaintFlags(empId.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            empName.setPaintFlags(empName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            empAddress.setPaintFlags(empAddress.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            empLandmark.setPaintFlags(empAddress.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                            absent_watermark.setVisibility(View.GONE);
                            navigate.setVisibility(View.VISIBLE);
                        }

                        // For non-shuttle rows any non-null contextObject is cast to Attendance,
                        // so it must be one; the status icon shows only when getIsPresent() is 1.
                        if (contextObject != null) {
                            Attendance attendance = (Attendance) contextObject;
                            if (attendance.getIsPresent() == 1) {
                                if (childViewHolder.statusIcon != null)
                                    childViewHolder.statusIcon.setVisibility(View.VISIBLE);
                            } else {
                                if (childViewHolder.statusIcon != null)
                                    childViewHolder.statusIcon.setVisibility(View.GONE);
                            }
                        }

                        // The label is rendered as HTML so "Name" appears bold before the
                        // employee's name.
                        Commonutils.htmlView(empName,
                                "<b>" + context.getString(R.string.name) + "</b>: " + data.get(itemPosition).empName);
                        
                        // An invalid code shows as empty text rather than a placeholder.
                        String empCode = Commonutils.isValidStringOrDef(data.get(itemPosition).empCode, "");
                        
                        empId.setText(empCode);

                        // No call is offered for employees marked NO_COMMUNICATION or absent.
                        if (data.get(itemPosition).isNoCommunication == NO_COMMUNICATION ||
                                data.get(itemPosition).isAbsent) {
                            callBtn.setVisibility(View.GONE);
                        } else {
                            callBtn.setVisibility(View.VISIBLE);
                            // The tag stores the boxed empId, which is read back when the user
                            // confirms and formatted with %d in the default locale before the call
                            // is placed.
                            callBtn.setTag(data.get(itemPosition).empId);
                            callBtn.setOnClickListener(v -> DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(v.getContext(),
                                    context.getString(R.string.call_employee),
                                    context.getString(R.string.are_you_sure_to_call_employee),
                                    context.getString(R.string.yes),
                                    context.getString(R.string.no),
                                    new AlertInterfaceListener() {
                                        @Override
                                        public void onClickPositive() {
                                            int employeeId = (Integer) v.getTag();
                                            checkCallPermissionAndPerformActionCall(String.format(Locale.getDefault(), "%d", employeeId));
                                        }

                                        @Override
                                        public void onClickNegative() {

                                        }
                                    }));

                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns HEADER or CHILD straight from the item, which onCreateViewHolder uses to pick
        // the layout.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The parameters named data and context hide the fields of the same names, so the activity is
     * reached through this.context. Only REQUEST_EMPLOYEE_CALL is handled; a null response or one
     * of length 0 or 1 shows the generic error. Any longer response must be JSON with a "Message"
     * key, and a missing key or bad JSON is logged and also shows the generic error.
     */
    @Override
    public void onTaskCompleted(String data, int serviceCode, Object context) {
        Commonutils.progressDialogHide(progressDialog);
        if (serviceCode == Const.ServiceCode.REQUEST_EMPLOYEE_CALL) {
            if (data != null) {
                if (data.length() > 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        Commonutils.showToast(AppController.getContext(),
                                jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        AFMFileWriter.getAfmFileWriter()
                                .checkToWriteFile(getClass().getSimpleName(), e);
                        Commonutils.showToast(AppController.getContext(),
                                this.context.getString(R.string.something_went_wrong_try_again));
                    }
                } else {
                    Commonutils.showToast(AppController.getContext(),
                            this.context.getString(R.string.something_went_wrong_try_again));
                }
            } else {
                Commonutils.showToast(AppController.getContext(),
                        this.context.getString(R.string.something_went_wrong_try_again));
            }
        }
    }

    /**
     * Only REQUEST_EMPLOYEE_CALL failures are handled: the progress dialog is hidden, the Volley
     * error shown, and the context object is passed on as the employee id for an offline call.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object context) {
        if (servicecode == Const.ServiceCode.REQUEST_EMPLOYEE_CALL) {
            Commonutils.progressDialogHide(progressDialog);
            ShowVolleyError.getInstance().showErrorToast(error);
            processForOfflineCall(context);
        }
    }

    /**
     * The context object must be a String employee id or the cast throws. The dialog is built on
     * the activity, and a BadTokenException, raised when that window can no longer show dialogs,
     * is logged rather than thrown.
     */
    private void processForOfflineCall(Object context) {
        String employeeId = (String) context;
        try {
            new AlertDialog.Builder(this.context)
                    .setTitle(
                            this.context.getResources().getString(R.string.offline_call_title))
                    .setMessage(
                            (this.context.getResources().getString(R.string.offline_call_message)))
                    .setPositiveButton(this.context.getResources().getString(R.string.yes),
                            (di, i) -> checkCallPermissionAndPerformActionCall(employeeId))
                    .setNegativeButton(this.context.getResources().getString(R.string.no),
                            (dialog, which) -> {

                            })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * From API 23 the CALL_PHONE runtime permission is checked. When it is missing, only the
     * request is made, with request code 9, and no call is placed by this method; older versions
     * call directly.
     */
    private void checkCallPermissionAndPerformActionCall(String employeeId) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this.context,
                    Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Commonutils.actionRunningEmpCallNumber(this.context, employeeId);
            } else {
                String[] permissionString = {Manifest.permission.CALL_PHONE};
                ActivityCompat.requestPermissions(this.context, permissionString, 9);
            }

        } else {
            Commonutils.actionRunningEmpCallNumber(this.context, employeeId);
        }
    }
}
