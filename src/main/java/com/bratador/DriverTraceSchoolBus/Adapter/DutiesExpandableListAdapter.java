/*
 * Renders duty cards and turns taps on the start and details buttons into Pair messages for the
 * ObjectResultListener. Each card's open or closed state is kept on its Item rather than on its
 * view holder, so it survives recycling. The arrow flips that flag and asks for the row to be
 * bound again. isHold relabels the start button as resume and skips the start-time check, and
 * isUpComing hides the start button. confirmStart checks the CanStartBefore time and asks the
 * driver to confirm before anything is sent.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.Date;
import java.util.List;

/**
 * One card per duty. The arrow opens or closes the card's start and details buttons. Both buttons
 * hand a Pair of (action, duty) to the listener: "CanStartTrip" once the driver has confirmed a
 * start the active time allows, "Details" for the plan detail screen. The upcoming list (shown
 * while a trip runs) offers details only.
 */
public class DutiesExpandableListAdapter extends RecyclerView.Adapter<DutiesExpandableListAdapter.ViewHolder> {
    /**
     * The listener tells the two actions apart by these first values of the Pair.
     */
    public static final String CAN_START_TRIP = "CanStartTrip";
    public static final String DETAILS = "Details";
    /**
     * Kept by reference, so removeAll clears the caller's list as well.
     */
    private final List<Item> data;
    private final ObjectResultListener objectResultListener;
    private final FragmentActivity activity;
    /**
     * Fixed for the adapter's life, so every card shows the same start label and the same start
     * rules.
     */
    private final boolean isHold;
    private final boolean isUpComing;

    public DutiesExpandableListAdapter(List<Item> data, ObjectResultListener objectResultListener,
                                       FragmentActivity activity, boolean isHold, boolean isUpComing) {
        this.data = data;
        this.objectResultListener = objectResultListener;
        this.activity = activity;
        this.isHold = isHold;
        this.isUpComing = isUpComing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.duties_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = data.get(position);
        final DutiesAssingedHoldModel duty = item.duty;
        holder.planNameTv.setText(Commonutils.isValidStringOrEmpty(duty.getPlanName()));
        holder.companyTv.setText(Commonutils.isValidStringOrEmpty(duty.getCompanyName()));
        holder.tripTypeTv.setText(Commonutils.isValidStringOrEmpty(duty.getPlanTypeDescription()));
        holder.tripTypeDirection.setText(Commonutils.isValidStringOrEmpty(duty.getPlanDirectionDescription()));
        holder.address.setText(Commonutils.isValidStringOrNA(duty.getPlanSource()) + " - "
                + Commonutils.isValidStringOrNA(duty.getPlanDestination()));
        // A plan time that fails to parse shows as N/A.
        holder.timeTv.setText(Commonutils.isValidStringOrNA(TimeUtils.parseToDeviceTimeFormat(duty.getPlanDateTime())));
        // Shift timings exist only for roster duties (trip type 2).
        if ("2".equalsIgnoreCase(duty.getTripType())) {
            // Start and end are parsed separately, so either one can show N/A on its own.
            String shiftStart = TimeUtils.parseToDeviceTimeFormat(duty.getPlanStartTime());
            String shiftEnd = TimeUtils.parseToDeviceTimeFormat(duty.getPlanEndTime());
            holder.headerShiftTimings.setVisibility(View.VISIBLE);
            holder.shiftTimeTv.setVisibility(View.VISIBLE);
            holder.shiftTimeTv.setText(Commonutils.isValidStringOrNA(shiftStart) + " - " + Commonutils.isValidStringOrNA(shiftEnd));
        } else {
            holder.headerShiftTimings.setVisibility(View.GONE);
            holder.shiftTimeTv.setVisibility(View.GONE);
        }
        // Boolean.TRUE.equals treats a null unlocked value as false, so the completed-trip note
        // stays hidden.
        holder.completeTripInfoTv.setVisibility(Boolean.TRUE.equals(duty.isUnlocked()) ? View.VISIBLE : View.GONE);

        // Visibility is rebuilt from the Item flag on every bind, which keeps each card correct
        // when its holder is reused.
        holder.startAndDetailsLayout.setVisibility(item.isExpanded ? View.VISIBLE : View.GONE);
        holder.expand.setRotation(item.isExpanded ? 180 : 0);
        holder.expand.setOnClickListener(v -> {
            item.isExpanded = !item.isExpanded;
            // The position is read at click time rather than captured at bind, since rows may have
            // moved. NO_POSITION, seen while a row is being removed, skips the refresh while the
            // flag still flips.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                notifyItemChanged(pos);
            }
        });

        // In upcoming mode only the details button stays visible.
        holder.buttonStart.setVisibility(isUpComing ? View.GONE : View.VISIBLE);
        holder.buttonStart.setText(isHold ? R.string.resume_trip : R.string.start_trip);
        holder.buttonStart.setOnClickListener(v -> confirmStart(duty));
        // Details are sent straight away, with no time check or confirmation.
        holder.buttonDetails.setOnClickListener(v -> objectResultListener.sendObject(new Pair<>(DETAILS, duty)));
    }

    /**
     * A held duty resumes at any time. Roster and ad hoc duties (types 2 and 3) start only once
     * their CanStartBefore time has passed; an unparsable time does not block the start.
     */
    private void confirmStart(DutiesAssingedHoldModel duty) {
        // Any other trip type, and any held duty, goes straight to the confirmation dialog.
        if (!isHold && ("2".equalsIgnoreCase(duty.getTripType()) || "3".equalsIgnoreCase(duty.getTripType()))) {
            Date date = DateTimeUtility.getFormattedDate(duty.getCanStartBefore(), "yyyy-MM-dd'T'HH:mm:ss");
            // With a parsed time of 10:00, a current time of 10:05 gives a positive gap and the
            // start goes ahead. At exactly 10:00 the gap is zero and the start is still blocked.
            long canStartBefore = date != null ? date.getTime() : 0;
            if (TimeUtils.getCurrentUTCTime() - canStartBefore <= 0) {
                // The active time is put into the string's placeholder, and the method returns
                // without a dialog.
                Commonutils.showToast(activity, String.format(activity.getString(R.string.Your_trip_will_active),
                        TimeUtils.parseToDeviceTimeFormat(DateTimeUtility.getFormattedDateTimeString(canStartBefore))));
                return;
            }
        }
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(activity,
                activity.getString(isHold ? R.string.resume_trip : R.string.start_trip),
                activity.getString(isHold ? R.string.do_you_want_to_resume_trip : R.string.do_you_want_to_start_trip),
                activity.getString(R.string.yes), activity.getString(R.string.no), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        // Only the positive button sends the start; the negative button does
                        // nothing.
                        objectResultListener.sendObject(new Pair<>(CAN_START_TRIP, duty));
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void removeAll() {
        // Clears the shared backing list itself, then redraws the whole list.
        data.clear();
        notifyDataSetChanged();
    }

    public static class Item {
        public final DutiesAssingedHoldModel duty;
        /**
         * Whether the start and details buttons are open; every card starts closed.
         */
        boolean isExpanded;

        /**
         * Cards start closed because isExpanded defaults to false; only the arrow click changes
         * it.
         */
        public Item(DutiesAssingedHoldModel duty) {
            this.duty = duty;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView planNameTv, companyTv, tripTypeTv, tripTypeDirection, address, timeTv,
                headerShiftTimings, shiftTimeTv, completeTripInfoTv;
        ImageButton expand;
        LinearLayout startAndDetailsLayout;
        AppCompatButton buttonStart, buttonDetails;

        ViewHolder(View itemView) {
            super(itemView);
            planNameTv = itemView.findViewById(R.id.plan_name_tv);
            companyTv = itemView.findViewById(R.id.company_tv);
            tripTypeTv = itemView.findViewById(R.id.trip_type_tv);
            tripTypeDirection = itemView.findViewById(R.id.trip_type_direction);
            address = itemView.findViewById(R.id.address);
            timeTv = itemView.findViewById(R.id.timeTv);
            headerShiftTimings = itemView.findViewById(R.id.header_shift_timings);
            shiftTimeTv = itemView.findViewById(R.id.shift_time_tv);
            completeTripInfoTv = itemView.findViewById(R.id.completeTripInfoTv);
            expand = itemView.findViewById(R.id.expand);
            startAndDetailsLayout = itemView.findViewById(R.id.start_and_deatils_layout);
            buttonStart = itemView.findViewById(R.id.buttonstart);
            buttonDetails = itemView.findViewById(R.id.buttondetails);
        }
    }
}
