/*
 * Supplies ListView rows for AttendenceData entries, each showing the employee code and name in
 * the employee_dtls_adpter layout. A new row is inflated only when no view is handed back for
 * recycling. Its two TextViews are looked up once and kept in a ViewHolder stored as the view's
 * tag, which later calls read back instead of searching the view again.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

public class EmployeeDtlsAdapter extends ArrayAdapter<AttendenceData> {
    private Context context;
    private List<AttendenceData> lstAttendenceData;

    public EmployeeDtlsAdapter(Context context, List<AttendenceData> lstAttendenceData) {
        // The simple_list_item_1 layout given to the superclass is not used for these rows,
        // because getView below inflates its own layout.
        super(context, android.R.layout.simple_list_item_1, lstAttendenceData);
        this.context = context;
        this.lstAttendenceData = lstAttendenceData;
    }
    /**
     * These two fields are overwritten on every getView call, so they only hold the last row built
     * and carry no per-row state.
     */
    private View view;
    private ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.employee_dtls_adpter, null);
            holder = new ViewHolder();
            holder.employeeIdTv = view.findViewById(R.id.employeeIdTv);
            holder.employeeNameTv = view.findViewById(R.id.employeeNameTv);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        // Reading the tag on both paths means fresh and recycled rows go through the same binding
        // code.
        holder = (ViewHolder) view.getTag();
        // When the code or name fails isNullString, that TextView is cleared, so a recycled
        // row does not show its previous value.
        if (!Commonutils.isNullString(lstAttendenceData.get(position).getEmpCode()))
            holder.employeeIdTv.setText(lstAttendenceData.get(position).getEmpCode());
        else
            holder.employeeIdTv.setText("");
        if (!Commonutils.isNullString(lstAttendenceData.get(position).getEmployeeName()))
            holder.employeeNameTv.setText(lstAttendenceData.get(position).getEmployeeName());
        else
            holder.employeeNameTv.setText("");
        return view;
    }


    private class ViewHolder {
        TextView employeeIdTv;
        TextView employeeNameTv;
    }


}
