package com.bratador.DriverTraceSchoolBus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

/**
 * One row of the attendance lists: employee code, employee name and a tick shown while the row is
 * toggled (selected).
 */
public class SampleItemView extends FrameLayout {

    private TextView indexTextView, nameTextView, tickView;

    public SampleItemView(Context context) {
        super(context);
        initViews();
    }

    public SampleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.sample_item_view, this);
        indexTextView = view.findViewById(R.id.sample_item_index_text_view);
        nameTextView = view.findViewById(R.id.sample_item_name_text_view);
        tickView = view.findViewById(R.id.sample_item_name_tick_view);
    }

    /**
     * A null item leaves the previous texts in place; the tick always follows isToggled.
     */
    public void bind(AttendenceData data, boolean isToggled) {
        if (data != null) {
            indexTextView.setText(Commonutils.isValidStringOrDef(data.getEmpCode(), data.getEmployeeId()));
            nameTextView.setText(data.getEmployeeName());
        }
        tickView.setVisibility(isToggled ? View.VISIBLE : View.INVISIBLE);
        setSelected(isToggled);
    }
}
