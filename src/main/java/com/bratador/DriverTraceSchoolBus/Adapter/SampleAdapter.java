/*
 * Feeds AttendenceData items into a RecyclerAdapter from the advancedrecyclerview library.
 * onCreateItemView builds a SampleItemView for every row. onBindItemView hands that view the item
 * at its position, taken from the base class's getItems(), together with whether that position is
 * toggled. The view-holder, binding and view-type overrides only pass through to the base class.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.stephenvinouze.advancedrecyclerview.adapters.RecyclerAdapter;
import com.github.stephenvinouze.advancedrecyclerview.views.BaseViewHolder;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.views.SampleItemView;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class SampleAdapter extends RecyclerAdapter<AttendenceData> {
    Context _context;
    /**
     * Kept separately from the base class's item list, and only isPositionFooter reads it.
     */
    ArrayList<AttendenceData> attendanceList;

    public SampleAdapter(Context context, ArrayList<AttendenceData> dataList) {
        super(context);
        _context = context;
        attendanceList = dataList;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        return new SampleItemView(getContext());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemView(View view, int position) {
        ((SampleItemView) view).bind(getItems().get(position), isItemViewToggled(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private boolean isPositionFooter(int position) {
        // True for the slot just past the last item: with 3 entries, only position 3 matches.
        return position == attendanceList.size();
    }


    /**
     * Holds the footer title view, looked up by R.id.txtFooter in the given item view.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitleFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            txtTitleFooter = itemView.findViewById(R.id.txtFooter);
        }
    }

}
