/*
 * Shows completed trips in a RecyclerAdapter from the advancedrecyclerview library, backed by the
 * trips list passed in. getItemCount and getItems are overridden to read that list, so
 * onBindItemView binds each TripItemView from it. The adapter is also every row's click listener.
 * A click resolves the row's position through the RecyclerView and opens CompletedTripDetails with
 * the trip id and client name.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.stephenvinouze.advancedrecyclerview.adapters.RecyclerAdapter;
import com.github.stephenvinouze.advancedrecyclerview.views.BaseViewHolder;
import com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips.CompletedTripDetails;
import com.bratador.DriverTraceSchoolBus.Container.TripHistory.Trips;
import com.bratador.DriverTraceSchoolBus.views.TripItemView;

import java.util.ArrayList;
import java.util.List;

public class TripHistoryAdapter extends RecyclerAdapter<Trips> implements View.OnClickListener {
    Context _context;
    ArrayList<Trips> trips;
    RecyclerView recyclerView;

    public TripHistoryAdapter(Context context, ArrayList<Trips> dataList, RecyclerView recyclerView) {
        super(context);
        _context = context;
        trips = dataList;
        this.recyclerView = recyclerView;
    }


    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Returns the caller's list itself, so changes to it show up in the rows once the adapter is
     * notified.
     */
    @Override
    public List<Trips> getItems() {
        return trips;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        return new TripItemView(getContext());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemView(View view, int position) {
        ((TripItemView) view).bind(getItems().get(position), isItemViewToggled(position));
        // One listener serves all rows. The position is looked up at click time instead of being
        // captured, so it follows rows that have moved.
        view.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        // Without a RecyclerView a click does nothing. The detail screen receives TRIP_ID as an
        // int and clientName as a string.
        if (recyclerView != null) {
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            Trips clickedDataItem = trips.get(itemPosition);
            int tripId=clickedDataItem.getTripId();
            String clientName=clickedDataItem.getClientName();
            Intent intent = new Intent(v.getContext(), CompletedTripDetails.class);
            intent.putExtra("TRIP_ID", tripId);
            intent.putExtra("clientName",clientName);
            v.getContext().startActivity(intent);
        }
    }
}
