/*
 * Shows one row per map key, with the key as the heading and a nested vertical list of that key's
 * plans. PendingTripChildHeaderAdepter draws the nested list and uses the key to decide how to
 * read each plan. Row order follows the map's key iteration order.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Map;

public class PendingTripAdepter extends RecyclerView.Adapter<PendingTripAdepter.ViewHolder> {
    /**
     * Category key to its list of plan objects; the element class depends on the key.
     */
    Map<String, ArrayList<?>> mapPlan;
    Context context;

    private final DirectionData directionData;
    public PendingTripAdepter(Context context, Map<String, ArrayList<?>> mapPlan, DirectionData directionData) {
        this.context = context;
        this.mapPlan = mapPlan;
        this.directionData = directionData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pending_plan_adepter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // get map key
        String key = String.valueOf(mapPlan.keySet().toArray()[position]);
        // The key for this row was picked by its index in the key set's array form, so a map with
        // a stable iteration order (for example a LinkedHashMap) keeps rows in a stable order.
        holder.tv_header_name.setText(key);

        ArrayList<?> plans = mapPlan.get(key);
        // A new child adapter is built on every bind, with the key passed so it casts the plans to
        // the right class.
        PendingTripChildHeaderAdepter adepterChild = new PendingTripChildHeaderAdepter(context, plans, key, directionData);
        holder.recycle_child.setAdapter(adepterChild);
    }

    @Override
    public int getItemCount() {
        return mapPlan.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_header_name;
        private RecyclerView recycle_child;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_header_name = itemView.findViewById(R.id.tv_header_name);
            recycle_child = itemView.findViewById(R.id.recycle_child);

            // Each holder's nested list gets its own vertical LinearLayoutManager built from the
            // adapter's context.
            recycle_child.setLayoutManager(new LinearLayoutManager(context));

        }
    }
}
