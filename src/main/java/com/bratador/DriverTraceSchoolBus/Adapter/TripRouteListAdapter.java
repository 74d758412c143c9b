/*
 * Supplies a RecyclerView with one TripRouteView row per stop. Each row view is built in code,
 * held in a ViewHolder, and filled by binding the stop at the row's position with a false second
 * argument.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Container.TripRouteStop;
import com.bratador.DriverTraceSchoolBus.views.TripRouteView;

import java.util.ArrayList;

/**
 * The running trip's stops, one TripRouteView row each, in the order given.
 */
public class TripRouteListAdapter extends RecyclerView.Adapter<TripRouteListAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so the row count and rows follow that list.
     * After changing the list, the caller must notify the adapter.
     */
    private final ArrayList<TripRouteStop> stops;

    public TripRouteListAdapter(Activity activity, ArrayList<TripRouteStop> stops, RecyclerView recyclerView) {
        this.stops = stops;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TripRouteView view = new TripRouteView(parent.getContext());
        // These params are set explicitly because the view is built in code rather than inflated.
        // The width spans the list and the height fits the row's content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tripRouteView.bind(stops.get(position), false);
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TripRouteView tripRouteView;

        ViewHolder(TripRouteView itemView) {
            super(itemView);
            tripRouteView = itemView;
        }
    }
}
