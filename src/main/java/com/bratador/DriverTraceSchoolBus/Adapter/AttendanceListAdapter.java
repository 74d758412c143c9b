/*
 * Attendance list built on the advancedrecyclerview RecyclerAdapter, drawing each row as a
 * SampleItemView. Binding reads the base adapter's items and toggled state, and reports every
 * bound position, with its toggled flag and the current trip id, to AttendanceProcessor. The row
 * count comes from the list passed to the constructor.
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
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.views.SampleItemView;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

public class AttendanceListAdapter extends RecyclerAdapter<AttendenceData> {
    List<AttendenceData> attendanceList;
    Context _context;

    public AttendanceListAdapter(Context context, List<AttendenceData> mDataList) {
        super(context);
        _context = context;
        this.attendanceList = mDataList;
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int i) {
        // Rows are built in code with the adapter's context, whatever the view type.
        return new SampleItemView(this.getContext());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemView(View view, int position) {
        ((SampleItemView) view).bind(getItems().get(position), isItemViewToggled(position));
        // Runs on every bind, including rebinds while scrolling, so the processor sees each
        // position each time it is shown.
        AttendanceProcessor.getAttendanceProcessorInstance().getStopId(position,isItemViewToggled(position), PreferenceHelper.getInstance().getCurrentTripId());
    }

    @Override
    public int getItemCount() {
        // Counts the constructor list while binding reads getItems(), so the two are expected to
        // hold the same number of entries.
        return attendanceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * True only for the position one past the last item.
     */
    private boolean isPositionFooter(int position) {
        return position == attendanceList.size();
    }

    /**
     * Holds the txtFooter text view of a footer row.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitleFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            txtTitleFooter = itemView.findViewById(R.id.txtFooter);
        }
    }

}
