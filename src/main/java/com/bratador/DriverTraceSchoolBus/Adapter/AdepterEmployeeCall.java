/*
 * RecyclerView adapter that lists employees, each with a call button. The key string chooses how
 * the list items and the shared object are read. SHIFT_TO_OFFICE and SHIFT_FROM_OFFICE expect
 * RosterEmplist items with a RosterEmployee. BOOKINGS expects AdocEmpList items with an AdhocEmp.
 * Each bind packs the employee id, type and plan id into the button's tag, and a click unpacks the
 * tag and passes the values to Commonutils.actionUpcomingEmpCallNumber.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.PendingTripActivity;
import com.bratador.DriverTraceSchoolBus.Model.AdhocEmp;
import com.bratador.DriverTraceSchoolBus.Model.AdocEmpList;
import com.bratador.DriverTraceSchoolBus.Model.RosterEmplist;
import com.bratador.DriverTraceSchoolBus.Model.RosterEmployee;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class AdepterEmployeeCall extends RecyclerView.Adapter<AdepterEmployeeCall.ViewHolder> {

    /**
     * Element type depends on key; an item of the wrong class throws ClassCastException in
     * onBindViewHolder.
     */
    ArrayList<?> arrayList = new ArrayList<>();
    Context context;
    /**
     * Must not be null, since each bind and click calls key.equals.
     */
    String key;
    /**
     * Shared by every row: a RosterEmployee for the roster keys or an AdhocEmp for BOOKINGS,
     * supplying the plan id.
     */
    Object object;

    /**
     * context is cast to FragmentActivity when the call button is clicked, so it must be one.
     */
    public AdepterEmployeeCall(Context context, ArrayList<?> arrayList,String key,Object object) {
        this.context = context;
        this.arrayList = arrayList;
        this.key=key;
        this.object=object;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adepter_call_emp, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // These stay empty when key matches none of the three constants.
        String employeeId="";
        String planid="";
        String type="";
        // Both roster keys read the same fields and use type "2"; BOOKINGS uses type "3" and the
        // adhoc plan id.
        if(key.equals(PendingTripActivity.SHIFT_TO_OFFICE)) {
            RosterEmplist rosterEmplist = (RosterEmplist) arrayList.get(position);
            RosterEmployee rosterEmployee = (RosterEmployee) object;
            holder.tvName.setText(rosterEmplist.getEmployeeName());
            holder.tvZone.setText("Code : " + rosterEmplist.getEmpCode());
            employeeId = String.format("%s", rosterEmplist.getEmployeeId());
            planid = String.format("%s", rosterEmployee.getPlanId());
            type="2";
        }
        if(key.equals(PendingTripActivity.SHIFT_FROM_OFFICE)) {
            RosterEmplist rosterEmplist = (RosterEmplist) arrayList.get(position);
            RosterEmployee rosterEmployee = (RosterEmployee) object;
            holder.tvName.setText(rosterEmplist.getEmployeeName());
            holder.tvZone.setText("Code : " + rosterEmplist.getEmpCode());
            employeeId = String.format("%s", rosterEmplist.getEmployeeId());
            planid = String.format("%s", rosterEmployee.getPlanId());
            type="2";
        }
        if(key.equals(PendingTripActivity.BOOKINGS)) {
            AdocEmpList adocEmpList = (AdocEmpList) arrayList.get(position);
            AdhocEmp adhocEmployee = (AdhocEmp) object;
            holder.tvName.setText(adocEmpList.getEmployeeName());
            holder.tvZone.setText("Code : " + adocEmpList.getEmployeeCode());
            employeeId = String.format("%s", adocEmpList.getEmployeeId());
            planid = String.format("%s", adhocEmployee.getAdhocPlanId());
            type="3";
        }
        // Tag layout is "employeeId,type,planid". Example: employee 42 under BOOKINGS with adhoc
        // plan 7 gives "42,3,7".
        holder.imageButtonCall.setTag(employeeId+","+type+","+planid);
        holder.imageButtonCall.setOnClickListener(v->{
            // Clicks do nothing unless key is one of the three handled constants and the tag is a
            // String.
            if(key.equals(PendingTripActivity.SHIFT_TO_OFFICE)||key.equals(PendingTripActivity.SHIFT_FROM_OFFICE)||key.equals(PendingTripActivity.BOOKINGS))
                if(v.getTag() instanceof String){
                    String[] tagstring = ((String) v.getTag()).split(",");
                    // The split order is id, type, plan, but the call takes id, plan, type. For
                    // "42,3,7" it receives "42", "7", "3".
                    Commonutils.actionUpcomingEmpCallNumber((FragmentActivity) context,tagstring[0],tagstring[2],tagstring[1]);
                }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the name, code and call-button views of one row so binding does not look them up
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvZone;
        private ImageButton imageButtonCall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageButtonCall=itemView.findViewById(R.id.imageButton_call);
            tvName = itemView.findViewById(R.id.tv_name);
            tvZone = itemView.findViewById(R.id.tv_zone);

        }
    }
}
