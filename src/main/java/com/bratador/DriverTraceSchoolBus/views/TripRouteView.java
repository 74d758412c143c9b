/*
 * Custom FrameLayout that inflates trip_route_view into itself and shows one TripRouteStop's name,
 * time and address.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.TripRouteStop;
import com.bratador.Driverastifleetmanagement.R;

public class TripRouteView extends FrameLayout {
    private TextView stop_name, stop_time,plan_name;
    public TripRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TripRouteView(Context context) {
        super(context);
        initViews(context);
    }
     /**
      * A null stop leaves the current texts unchanged, so a reused view keeps showing its previous
      * stop.
      */
     public void bind(TripRouteStop pickupDropStopsOutputs, boolean status){
         if (pickupDropStopsOutputs!=null){
             stop_name.setText(pickupDropStopsOutputs.getStopName());
             stop_time.setText(pickupDropStopsOutputs.getStopTime());
             plan_name.setText(pickupDropStopsOutputs.getAddress());
         }

     }
    /**
     * Both constructors call this, so the three fields are set before bind can run; inflating with
     * this as parent attaches the layout, making root this view itself.
     */
    private void initViews(Context context) {
        View root = inflate(getContext(), R.layout.trip_route_view, this);
        stop_name=root.findViewById(R.id.pick_name);
        stop_time=root.findViewById(R.id.pickup_time);
        plan_name=root.findViewById(R.id.stop_address);
    }
}
