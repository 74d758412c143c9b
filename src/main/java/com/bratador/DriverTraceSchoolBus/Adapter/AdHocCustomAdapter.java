/*
 * Backs a list view with one row per ad hoc request, using the single_choice_items layout. Each
 * row's name field gets the plan name and its time field gets the start time of the request's
 * first detail entry. Views are reused whenever the list passes back a convertView.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

public class AdHocCustomAdapter extends BaseAdapter {

    Context ctx;
    private final List<AdHocRequestPojo> lstAdHocRequestPojo;

    LayoutInflater lInflater;

    public AdHocCustomAdapter(Context ctx, List<AdHocRequestPojo> lstAdHocRequestPojo) {
        this.ctx = ctx;
        this.lstAdHocRequestPojo = lstAdHocRequestPojo;
        this.lInflater = (LayoutInflater) this.ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view asks for none.
        return lstAdHocRequestPojo == null ? 0 : lstAdHocRequestPojo.size();
    }

    @Override
    public Object getItem(int position) {
        return lstAdHocRequestPojo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = lInflater.inflate(R.layout.single_choice_items, parent, false);
        }
        if (lstAdHocRequestPojo != null) {
            AdHocRequestPojo adHocRequestDetails = lstAdHocRequestPojo.get(position);
            if(adHocRequestDetails != null){
                ((TextView) convertView.findViewById(R.id.singleitemId)).setText(adHocRequestDetails.getAdhocPlanName());
                ((TextView) convertView.findViewById(R.id.scheduletime))
                    .setText(adHocRequestDetails.getRequestDetails().get(0).getStartDateTime());

            }


        }

        return convertView;


    }

}
