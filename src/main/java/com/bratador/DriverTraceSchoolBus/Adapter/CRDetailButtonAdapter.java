/*
 * Binds a list of Item rows to R.layout.adapter views. Each row shows its name, then either a
 * roster zone and ETA or an address and optional employee code. The call button appears only for
 * rows with an employee id that are not flagged no-communication, and a tap hands the row to the
 * ItemListener. The navigate button appears only with a valid location and opens the navigation
 * dialog for that point. The list is kept as passed in, so callers who change it must notify the
 * adapter.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteStartListener;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

/**
 * The stop or passenger rows of a plan's detail screen, each with a navigate and a call button.
 * The plan itself is started from the screen's own start button, not from this list.
 */
public class CRDetailButtonAdapter extends RecyclerView.Adapter<CRDetailButtonAdapter.ViewHolder> {
    /**
     * Item.isNoCommunication value of an employee who must not be called.
     */
    public static final int NO_COMMUNICATION = 1;
    /**
     * Kept by reference, not copied, so changes made by the caller appear after a notify call.
     */
    private final List<Item> mItems;
    /**
     * May be null, in which case call taps do nothing.
     */
    private final ItemListener mListener;

    public CRDetailButtonAdapter(List<Item> items, ItemListener listener, Route routeInfo,
                                 RouteStartListener routeStartListener, String planStartTime,
                                 FragmentActivity activity) {
        mItems = items;
        mListener = listener;
    }

    public static class Item {
        public int type;
        /**
         * Only empCode has an initializer, so rows built with the shorter constructor keep an
         * empty code and show no code line.
         */
        public String stopName, stopAddress, empId, zoneName, ETA, empCode = "";
        public LatLng location;
        /**
         * 1 schedule stop, 2 roster passenger, 3 ad hoc passenger.
         */
        public int routeType;
        /**
         * Only the value NO_COMMUNICATION hides the call button; any other value allows calling.
         */
        public int isNoCommunication;

        public Item(int type, String stopName, String empId, String address, LatLng location,
                    int routeType, String ETA, String zoneName, int isNoCommunication) {
            this.type = type;
            this.stopName = stopName;
            this.empId = empId;
            this.stopAddress = address;
            this.location = location;
            this.routeType = routeType;
            this.ETA = ETA;
            this.zoneName = zoneName;
            this.isNoCommunication = isNoCommunication;
        }

        public Item(int type, String stopName, String empId, String address, LatLng location,
                    int routeType, String ETA, String zoneName, String empCode, int isNoCommunication) {
            // Delegates to the shorter constructor and then overrides empCode. A null or empty
            // code behaves like no code.
            this(type, stopName, empId, address, location, routeType, ETA, zoneName, isNoCommunication);
            this.empCode = empCode;
        }
    }

    public interface ItemListener {
        void onItemClick(Item item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = mItems.get(position);
        holder.stopName.setText(item.stopName);
        // Stops carry no employee, and employees marked no-communication are never called.
        if (!Commonutils.isValidString(item.empId) || item.isNoCommunication == NO_COMMUNICATION) {
            holder.callBtn.setVisibility(View.GONE);
            // The listener is cleared because holders are recycled; without this, a stop row could
            // keep a call handler from an earlier employee row.
            holder.callBtn.setOnClickListener(null);
        } else {
            holder.callBtn.setVisibility(View.VISIBLE);
            // The tap hands the row bound at this moment to the listener.
            holder.callBtn.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onItemClick(item);
            });
        }
        // Roster rows show the zone and the ETA; the others show the address, then the employee
        // code below it when there is one.
        if (item.routeType == 2) {
            // Forced visible because a recycled holder may have hidden it for a non-roster row.
            holder.zoneName.setVisibility(View.VISIBLE);
            holder.zoneName.setText(Commonutils.isValidStringOrEmpty(item.zoneName));
            String time = TimeUtils.parseToDeviceTimeFormat(item.ETA);
            // An ETA that does not parse to a valid string shows as "ETA: N/A".
            holder.stopAddress.setText("ETA: " + Commonutils.isValidStringOrDef(time, "N/A"));
        } else {
            holder.stopAddress.setText(Commonutils.isValidStringOrEmpty(item.stopAddress));
            if (Commonutils.isValidString(item.empCode)) {
                holder.zoneName.setVisibility(View.VISIBLE);
                holder.zoneName.setText(item.empCode);
            } else {
                holder.zoneName.setVisibility(View.GONE);
            }
        }
        // Null is checked first, so isValidLatLng is never given a null location.
        boolean validLocation = item.location != null && Commonutils.isValidLatLng(item.location);
        // The click handler is still set below even when the button is hidden.
        holder.navigateBtn.setVisibility(validLocation ? View.VISIBLE : View.GONE);
        holder.navigateBtn.setOnClickListener(view ->
                DialogUtils.getDialogUtils().navigateLocationDialog(view.getContext(), item.location));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView stopName, stopAddress, zoneName;
        ImageView navigateBtn, callBtn;

        ViewHolder(View v) {
            super(v);
            stopName = v.findViewById(R.id.stop_name);
            stopAddress = v.findViewById(R.id.stop_address);
            zoneName = v.findViewById(R.id.zone_address);
            navigateBtn = v.findViewById(R.id.navigateBtn);
            callBtn = v.findViewById(R.id.callBtn);
        }
    }
}
