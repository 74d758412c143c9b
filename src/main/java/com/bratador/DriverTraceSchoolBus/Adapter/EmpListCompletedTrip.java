/*
 * Binds a list of EmpCompletedList records to RecyclerView rows built from the emp_list_completed
 * layout, one row per record in list order. Each row shows the employee name, the employee code
 * passed through Commonutils.isValidStringOrEmpty, and a present or absent label chosen by the
 * record's isPresent flag.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Model.EmpCompletedList;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class EmpListCompletedTrip extends RecyclerView.Adapter<EmpListCompletedTrip.ViewHilder>{
    ArrayList<EmpCompletedList> arrayList;
    Context context;
    /**
     * The adapter keeps the caller's list itself rather than a copy, and nothing here calls a
     * notify method, so whoever changes that list must notify the adapter.
     */
    public EmpListCompletedTrip(Context context, ArrayList<EmpCompletedList> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHilder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to RecyclerView.
        View view=LayoutInflater.from(context).inflate(R.layout.emp_list_completed,parent,false);
        return new ViewHilder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull EmpListCompletedTrip.ViewHilder holder, int position) {
        EmpCompletedList list=arrayList.get(position);
        holder.tv_name_val.setText(list.getEmployeeName());
        holder.tv_emp_id_val.setText(Commonutils.isValidStringOrEmpty(list.getEmployeeCode()));
        // Both branches set the label, so a recycled row never keeps the previous record's status.
        if (list.isPresent()){
            holder.tv_present_val.setText(context.getString(R.string.present));
        }else {
            holder.tv_present_val.setText(context.getString(R.string.absent));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHilder extends RecyclerView.ViewHolder {
        TextView tv_present_val,tv_emp_id_val,tv_name_val;
       public ViewHilder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_name_val= itemView.findViewById(R.id.tv_name_val);
            tv_emp_id_val= itemView.findViewById(R.id.tv_emp_id_val);
            tv_present_val= itemView.findViewById(R.id.tv_present_val);
        }
    }
}
