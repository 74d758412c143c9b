/*
 * RecyclerView adapter that lists employees for de-boarding and turns a tap on a row into a
 * de-board request. Each row shows the employee's name, an employee code line when one is present,
 * a stop name when one is present, and an address looked up from the stored coordinates.
 * onBindViewHolder stores the employee id and name as tags on the row, and the adapter itself, as
 * the shared click listener, reads them back in onClick. Depending on the processor's mode, a
 * valid tap either asks for confirmation before de-boarding or passes the waiting details straight
 * to the processor.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GoogleServicesUtility;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeBoardEmployeeListForOTPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    /**
     * View-type values for Item.type, which getItemViewType returns; onCreateViewHolder inflates
     * the same layout for both.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    private List<Item> data;
    FragmentActivity activity;
    ProgressDialog progressDialog;
    Route routeInfo;
    boolean isFromWaiting;
    /**
     * Passed on as text to processForDeBoarding together with isFromWaiting.
     */
    int waitedTime;

    public DeBoardEmployeeListForOTPAdapter(FragmentActivity activity, List<Item> data, boolean isFromWaiting, int waitedTime) {
        this.data = data;
        this.activity = activity;
        this.isFromWaiting = isFromWaiting;
        this.waitedTime = waitedTime;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every view type gets this one row layout, so header and child items look the same.
        View view = inflater.inflate(R.layout.board_list_item_view, parent, false);
        return new ListViewHolder(view);

    }

    /**
     * Replaces the list that getItemCount, getItemViewType and onBindViewHolder read from.
     */
    public void setItems(List<Item> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Item item = data.get(position);
        ListViewHolder h = (ListViewHolder) holder;
        // Holders are recycled, so every bind sets the data row visible and the empty view gone
        // again.
        h.dataLayout.setVisibility(View.VISIBLE);
        h.emptyLayout.setVisibility(View.GONE);

        TextView stopName = h.empNameTv;
        TextView address = h.empAddressTv;
        TextView stopNameTV = h.stopNameTv;
        // The address text comes from the item's latitude and longitude, so latLng must be
        // non-null for every item.
        new GoogleServicesUtility().setLalLngLocationToView(address,
                data.get(position).latLng.latitude, data.get(position).latLng.longitude);

        String name = Commonutils.isValidStringOrNA(data.get(position).empName);
        String text = String.format("%s%s",activity.getString(R.string.name),name);
        String empCode=data.get(position).empCode;
        // The text is rendered as HTML; with empCode "E12" it becomes the name line, a line break,
        // then the employee-id label followed by "E12", and without a valid code only the name
        // line shows.
        Commonutils.htmlView(stopName, Commonutils.isValidString(empCode)? text + "<br/>" + activity.getString(R.string.employee_id) + empCode : text);

        // Visibility is set in both branches so a recycled row does not keep an earlier item's
        // stop name.
        if (Commonutils.isValidString(item.stopName)){
            stopNameTV.setVisibility(View.VISIBLE);
            stopNameTV.setText(String.format(Locale.getDefault(),"%s%s",activity.getString(R.string.stop_name_tv),item.stopName));
        }else
            stopNameTV.setVisibility(View.GONE);


        // The tags carry this row's identity to onClick, because one listener serves every row.
        h.dataLayout.setTag(R.id.empId,item.empId);
        h.dataLayout.setTag(R.id.empName,item.empName);
        h.dataLayout.setOnClickListener(this);
        h.btn_close.setVisibility(View.GONE);



    }

    @Override
    public int getItemViewType(int position)
    {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v)
    {
        // Only taps on the data layout are handled; any other view id is ignored.
        if(v.getId()==R.id.dataLayout)
        {
            // The tag holds a boxed int from item.empId, unboxed here by the cast.
            int empId = (int) v.getTag(R.id.empId);
            String empName = (String) v.getTag(R.id.empName);

            // The id must be positive and the name valid, otherwise the user only gets a toast and
            // nothing is de-boarded.
            if (empId > 0 && Commonutils.isValidString(empName))
            {
                DeboardEmployeeProcessor deBoardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
                // In manual attendance mode the driver must confirm first, and choosing no leaves
                // everything unchanged.
                if (deBoardEmployeeProcessor.isManualDeBoardingAttendance())
                {
                    DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(v.getContext(),activity.getString(R.string.deboard_employees), activity.getString(R.string.do_you_really_want_to_deboard) + empName + "?",
                            activity.getString(R.string.yes_deboard), activity.getString(R.string.no), new AlertInterfaceListener() {
                                @Override
                                public void onClickPositive() {
                                    DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().processForEmployeeDeBoard(empId,activity);
                                }

                                @Override
                                public void onClickNegative() {
                                }
                            });
                } else
                {
                    // The id and waited time go in as strings, and the last argument tells whether
                    // other rows exist: with three rows it is true, with a single row false.
                    deBoardEmployeeProcessor.processForDeBoarding(activity,empId+"",empName,waitedTime+"",isFromWaiting,(getItemCount() > 1));
                }
            }else {
                Commonutils.showToast(activity.getString(R.string.employee_details_are_not_valid_try_again), activity);
            }


        }

    }
    /**
     * Picks the trip start from the schedule's route time first, then the roster's trip start,
     * then an ad-hoc request, returning "N/A" whenever the chosen source gives no usable value.
     */
    private String getTripStartTime()
    {
        if(routeInfo.getSchedule()!=null)
        {
            Schedule schedule =routeInfo.getSchedule();
            return StringUtils.isValidString(schedule.getRouteTime()) ? schedule.getRouteTime() : "N/A";
        }
        else if(routeInfo.getRoaster()!=null)
        {
            Roaster roaster = routeInfo.getRoaster();
            if(StringUtils.isValidString(roaster.getTripStartTime()))
            {
                // The roster time is parsed with this pattern and reformatted for display, and
                // "N/A" is returned if parsing yields null.
                Date date = DateTimeUtility.getFormattedDate(roaster.getTripStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
                return date!= null ? DateTimeUtility.getFormattedDateTimeString(date.getTime()) : "N/A";

            }else{
                return "N/A";
            }
        }else {
            if(routeInfo.getAdHocRequestPojo()!=null)
            {
                // Returns the first request detail's start time as the raw string, without
                // reformatting.
                return  routeInfo.getAdHocRequestPojo().getRequestDetails().get(0).getStartDateTime();
            }
            return "N/A";
        }

    }


    /**
     * Caches the row's views, looked up once per inflated layout, so binding does not search the
     * view tree again.
     */
    private static class ListViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout shareView;
        public LinearLayout callToDriverView;
        public LinearLayout lin_call_navigate;
        public ImageView btnVerified;
        public Item refferalItem;
        public TextView stopNameTv;
        public TextView empNameTv;
        public TextView empAddressTv;
        public LinearLayout dataLayout;
        public LinearLayout emptyLayout;
        public ImageView btn_close;

        public ListViewHolder(View itemView)
        {
            super(itemView);
            stopNameTv=(TextView) itemView.findViewById(R.id.empId);
            empNameTv=(TextView) itemView.findViewById(R.id.empName);
            empAddressTv=(TextView) itemView.findViewById(R.id.empAddress);
            dataLayout=(LinearLayout) itemView.findViewById(R.id.dataLayout);
            emptyLayout=(LinearLayout) itemView.findViewById(R.id.emptyView);
            btn_close = (ImageView) itemView.findViewById(R.id.btn_close);

        }
    }

    /**
     * One row of the list; type feeds getItemViewType, while empId, empName, latLng, stopName and
     * empCode drive binding and clicks.
     */
    public static class Item
    {
        int empId;
        String empName;
        LatLng latLng;
        public String text;
        public int type;
        public List<Item> invisibleChildren;
        boolean isAdhoc;
        Object contextObject;
        int stopId;
        public String pickup_time;
        String stopName,empCode;

        /**
         * Note the argument order: stopId comes before empName, and stopName and empCode come
         * last, after pickup_time.
         */
        public Item(int type, String text, int empId, int stopId, String empName, LatLng latLng,
                    boolean isAdhoc, Object contextObject, String pickup_time, String stopName,String empCode)
        {
            this.type = type;
            this.text = text;
            this.empId = empId;
            this.stopId = stopId;
            this.empName = empName;
            this.latLng = latLng;
            this.isAdhoc=isAdhoc;
            this.stopName=stopName;
            this.contextObject=contextObject;
            this.pickup_time = pickup_time;
            this.empCode=empCode;
        }
    }
}
