/*
 * Displays one trip as a list item: a FrameLayout that inflates its row layout into itself and
 * fills the text fields from a Trips record. Both constructors call initViews, so every TextView
 * is found before bind is called. bind formats the start, end and shift times through TimeUtils
 * and places the start and end times side by side.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.TripHistory.Trips;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

public class TripItemView extends FrameLayout
{
    private TextView vehicle, driver, plan_name, date, tv_shift_time, tv_direction,clientNameTv;

    public TripItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initViews(context);
    }

    public TripItemView(Context context)
    {
        super(context);

        initViews(context);
    }

    /**
     * A null trips leaves the text from any earlier bind in place.
     */
    public void bind(Trips trips, boolean isToggled){
        if(trips != null){
            vehicle.setText(trips.getVehicleName());
            driver.setText(trips.getDriverName());
            plan_name.setText(trips.getPlanName());
            // An invalid client name shows as "N/A". The other fields are shown as returned by
            // Trips.
            clientNameTv.setText(Commonutils.isValidStringOrDef(trips.getClientName(),"N/A"));
            String tsd = TimeUtils.parseToDeviceTimeFormat(trips.getTripStartDate());
            String ted = TimeUtils.parseToDeviceTimeFormat(trips.getTripEndDate());
            String shiftTime = TimeUtils.parseToDeviceTimeFormat(trips.getShiftTime());
            // The start and end times are joined by a spaced dash, each formatted for the device's
            // time setting.
            date.setText(String.format("%s  -  %s",tsd,ted));
            tv_shift_time.setText(String.format("Shift Time : %s",shiftTime));
            tv_direction.setText(String.format("Direction : %s",trips.getDirection()));
        }
    }

    private void initViews(Context context)
    {
        // The layout is inflated with this view as its parent, so the lookups below find views
        // inside this item.
        View view = inflate(getContext(), R.layout.trip_itme_view_new,this);

        vehicle = (TextView) view.findViewById(R.id.vehicle);
        driver = (TextView) view.findViewById(R.id.driver1);
        plan_name = (TextView) view.findViewById(R.id.plan_name);
        clientNameTv = view.findViewById(R.id.clientNameTv);
        date = (TextView) view.findViewById(R.id.date1);
        tv_shift_time = view.findViewById(R.id.tv_shift_time);
        tv_direction = view.findViewById(R.id.tv_direction);
    }
}
