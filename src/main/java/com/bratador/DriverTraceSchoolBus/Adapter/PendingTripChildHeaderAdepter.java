/*
 * Lists the plans under one category key, and the key decides which model class each element is
 * cast to and which fields are shown. Schedule and shuttle keys show a route name and a start–end
 * time with the expand button hidden. Shift and booking keys show a plan name and one time, attach
 * an AdepterEmployeeCall of the plan's employees to the nested list, and let the expand button
 * show or hide it. The list's elements must be of the class that matches the key, or the cast at
 * bind time throws ClassCastException.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.PendingTripActivity;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Model.AdhocEmp;
import com.bratador.DriverTraceSchoolBus.Model.DownwardShuttle;
import com.bratador.DriverTraceSchoolBus.Model.ResponseUpwaod;
import com.bratador.DriverTraceSchoolBus.Model.RosterEmployee;
import com.bratador.DriverTraceSchoolBus.Model.UpwardShuttle;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class PendingTripChildHeaderAdepter extends RecyclerView.Adapter<PendingTripChildHeaderAdepter.ViewHolder> {
    Context context;
    ArrayList<?> objectArrayList;
    /**
     * Compared against PendingTripActivity's constants; a key matching none of them leaves the
     * row's name and time as they were.
     */
    String key;
    public PendingTripChildHeaderAdepter(Context context, ArrayList<?> plans, String key, DirectionData direction) {
        this.context = context;
        this.objectArrayList = plans;
        this.key = key;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.adepter_pending_plan_child_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // equals is called on the key, so a null key throws NullPointerException here.
        if (key.equals(PendingTripActivity.SCHEDULE_TO_OFFICE)){
            holder.img_btn_expand.setVisibility(View.GONE);
            ResponseUpwaod upwaod = (ResponseUpwaod) objectArrayList.get(position);

            holder.tv_name.setText(upwaod.getRoute().getName());
            // Joins the two formatted times with a bare hyphen, giving "start-end" with no spaces.
            holder.tv_time.setText(String.format("%s" +"-"+"%s",TimeUtils.parseToDeviceTimeFormat(upwaod.getStartTime()),TimeUtils.parseToDeviceTimeFormat(upwaod.getEndTime())));

        } else if (key.equals(PendingTripActivity.SCHEDULE_FROM_OFFICE)){
            holder.img_btn_expand.setVisibility(View.GONE);
            // Both schedule directions hold ResponseUpwaod elements, so this branch matches the
            // to-office one.
            ResponseUpwaod upwaod = (ResponseUpwaod) objectArrayList.get(position);

            holder.tv_name.setText(upwaod.getRoute().getName());
            holder.tv_time.setText(String.format("%s" +"-"+"%s",TimeUtils.parseToDeviceTimeFormat(upwaod.getStartTime()),TimeUtils.parseToDeviceTimeFormat(upwaod.getEndTime())));

        } else if (key.equals(PendingTripActivity.SHUTTLE_TO_OFFICE)){
            holder.img_btn_expand.setVisibility(View.GONE);
            // Shuttles to the office are UpwardShuttle elements, and those from the office are
            // DownwardShuttle.
            UpwardShuttle shuttle = (UpwardShuttle) objectArrayList.get(position);
            holder.tv_name.setText(shuttle.getRoute().getName());
            holder.tv_time.setText(String.format("%s" +"-"+"%s",TimeUtils.parseToDeviceTimeFormat(shuttle.getStartTime()),TimeUtils.parseToDeviceTimeFormat(shuttle.getEndTime())));


        } else if (key.equals(PendingTripActivity.SHUTTLE_FROM_OFFICE)){
            holder.img_btn_expand.setVisibility(View.GONE);
            DownwardShuttle shuttle = (DownwardShuttle) objectArrayList.get(position);

            holder.tv_name.setText(shuttle.getRoute().getName());
            holder.tv_time.setText(String.format("%s" +"-"+"%s",TimeUtils.parseToDeviceTimeFormat(shuttle.getStartTime()),TimeUtils.parseToDeviceTimeFormat(shuttle.getEndTime())));


        } else if (key.equals(PendingTripActivity.SHIFT_TO_OFFICE)){
            // The expand button is shown only for keys whose rows carry an employee list.
            holder.img_btn_expand.setVisibility(View.VISIBLE);
            RosterEmployee employee = (RosterEmployee) objectArrayList.get(position);
            holder.tv_name.setText(employee.getPlanName());
            holder.tv_time.setText(TimeUtils.parseToDeviceTimeFormat(employee.getTripStartTime()));

            // A fresh adapter is attached on every bind, with the key and the owning roster entry
            // passed along with its requests.
            AdepterEmployeeCall employeeCall = new AdepterEmployeeCall(context, employee.getRequests(), key, employee);
            holder.recycle_child.setAdapter(employeeCall);

        } else if (key.equals(PendingTripActivity.SHIFT_FROM_OFFICE)){
            holder.img_btn_expand.setVisibility(View.VISIBLE);
            RosterEmployee employee = (RosterEmployee) objectArrayList.get(position);
            holder.tv_name.setText(employee.getPlanName());
            holder.tv_time.setText(TimeUtils.parseToDeviceTimeFormat(employee.getTripStartTime()));

            AdepterEmployeeCall employeeCall = new AdepterEmployeeCall(context, employee.getRequests(), key, employee);
            holder.recycle_child.setAdapter(employeeCall);

        } else if (key.equals(PendingTripActivity.BOOKINGS)){
            holder.img_btn_expand.setVisibility(View.VISIBLE);
            // Bookings are AdhocEmp elements, and their employees come from getEmployeeList rather
            // than getRequests.
            AdhocEmp emp =(AdhocEmp) objectArrayList.get(position);
            holder.tv_name.setText(emp.getAdhocPlanName());
            holder.tv_time.setText(TimeUtils.parseToDeviceTimeFormat(emp.getAssignedTime()));

            AdepterEmployeeCall employeeCall = new AdepterEmployeeCall(context, emp.getEmployeeList(), key, emp);
            holder.recycle_child.setAdapter(employeeCall);
        }

        // Bound for every key, though only the shift and booking rows show the button. Bind never
        // resets the nested list's visibility, so a recycled holder keeps the expanded or
        // collapsed state it last had.
        holder.img_btn_expand.setOnClickListener(view -> {

            if (holder.recycle_child.getVisibility() == View.VISIBLE){
                holder.recycle_child.setVisibility(View.GONE);
                holder.img_btn_expand.setImageResource(R.drawable.circle_plus);
            }else {
                holder.recycle_child.setVisibility(View.VISIBLE);
                holder.img_btn_expand.setImageResource(R.drawable.circle_minus);
            }

        });
    }

    @Override
    public int getItemCount() {
      // One row per plan in the key's list.
      return objectArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_time;
        private final RecyclerView recycle_child;
        private final ImageButton img_btn_expand;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            recycle_child = itemView.findViewById(R.id.recycle_child);
            img_btn_expand = itemView.findViewById(R.id.img_btn_expand);

            // Each holder's nested employee list gets its own vertical LinearLayoutManager.
            recycle_child.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
