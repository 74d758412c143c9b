/*
 * Shows a route's entries in a RecyclerView and picks one of three row kinds from each model's
 * view type. Type 1 is a stop row with a name, an address or employee code, and a navigate button.
 * Type 2 is an escort row with a name, an escort code and a start time. Any other type gets a bare
 * Button. getItemViewType and onBindViewHolder both read the type from the same list entry, so the
 * holder built for a position always matches the cast made when binding it.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.NewRouteInfoAdapterModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class NewRouteInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by the models' getViewType(); any other value falls through to the
     * plain button row.
     */
    public static final int DATA_VIEW = 1;
    public static final int ESCORT_VIEW = 2;
    /**
     * Held by reference from the constructor, so changes made by the caller show up once the
     * adapter is notified.
     */
    private final ArrayList<NewRouteInfoAdapterModel> newTripInfoList;

    public NewRouteInfoAdapter(ArrayList<NewRouteInfoAdapterModel> newTripInfoList) {
        this.newTripInfoList = newTripInfoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For types other than 1 and 2 a Button is made in code with no layout, and it is never
        // bound, so it shows with no text.
        if (viewType == ESCORT_VIEW) {
            return new EscortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.escord_details, parent, false));
        } else if (viewType == DATA_VIEW) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false));
        } else
            return new ButtonViewHolder(new Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read from the model again rather than from the holder; it agrees with the
        // holder only because getItemViewType returns the same value for this position.
        int viewType = newTripInfoList.get(position).getViewType();
        if (viewType == ESCORT_VIEW) {
            ((EscortViewHolder) holder).setData(newTripInfoList.get(position));
        } else if (viewType == DATA_VIEW) {
            ((ViewHolder) holder).setData(newTripInfoList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return newTripInfoList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return newTripInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stopName, stopAdress;
        public ImageView callBtn;
        public ImageView navigateBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stopName = itemView.findViewById(R.id.stop_name);
            stopAdress = itemView.findViewById(R.id.stop_address);
            navigateBtn = itemView.findViewById(R.id.navigateBtn);
            callBtn = itemView.findViewById(R.id.callBtn);
            // Hidden for every stop row, so navigation is the only action shown.
            callBtn.setVisibility(View.GONE);

        }

        public void setData(final NewRouteInfoAdapterModel item) {
            stopName.setText(item.getEmpName());
            // Shows the employee code when Commonutils accepts it, otherwise the destination
            // address; String.format turns a null address into the text "null".
            if (!Commonutils.isValidString(item.getEmployeeCode())) {
                stopAdress.setText(String.format("%s", item.getDestinationAddress()));
            } else {
                stopAdress.setText(item.getEmployeeCode());
            }
            // Read once per bind so the click listener uses the location of the item bound at that
            // moment, not of a later one.
            final LatLng empDropLocation = item.getEmpDropLocation();
            navigateBtn.setOnClickListener(view -> {
                // A tap does nothing when the location fails the validity check, so no navigation
                // dialog opens for an empty or unset point.
                if (Commonutils.isValidLatLng(empDropLocation)) {
                    DialogUtils.getDialogUtils().navigateLocationDialog(view.getContext()
                            , new LatLng(empDropLocation.latitude, empDropLocation.longitude));
                }
            });
        }
    }

    public static class EscortViewHolder extends RecyclerView.ViewHolder {
        public RouteInfoAdapter.Item item;
        public TextView escort_info;
        public TextView escortId, escort_startTime;
        public LinearLayout startLinearLayout;

        public EscortViewHolder(View itemView) {
            super(itemView);
            escort_info = itemView.findViewById(R.id.escort_info);
            escortId = itemView.findViewById(R.id.escort_id);
            escort_startTime = itemView.findViewById(R.id.escort_startTime);
            startLinearLayout = itemView.findViewById(R.id.startLinearLayout);
        }

        public void setData(NewRouteInfoAdapterModel item) {
            String scheduledTime = item.getScheduledStartTime();
            escort_startTime.setText(TimeUtils.parseToDeviceTimeFormat(scheduledTime));
            // Shows "N/A" when the escort code fails the string check.
            escortId.setText(Commonutils.isValidStringOrDef(item.getEscortCode(), "N/A"));
            escort_info.setText(item.getEscortName());
        }
    }

    /**
     * Holds the unbound Button rows made for unknown view types.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        public ButtonViewHolder(View view) {
            super(view);
        }
    }
}
