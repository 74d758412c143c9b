/*
 * Backs a RecyclerView with one list of Items, and each Item's type picks the header or child
 * layout. onBindViewHolder fills the rows and wires their clicks. toggle edits that same list in
 * place, moving child Items between it and the header's invisibleChildren, then sends range
 * notifications so only the changed rows update. The expand state lives on the header Item rather
 * than the holder, so it survives recycling. The list passed in is kept by reference, so changes
 * made outside the adapter also need a notify call.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectedRouteListener;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat list of route headers, each followed by its CHILD row. A header arrives collapsed, with
 * its child in invisibleChildren; expanding puts the child back after the header and collapsing
 * takes it out again. The child row shows the route's start time and direction, and its button
 * hands the route to the SelectedRouteListener.
 */
public class RouteExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEADER and CHILD serve both as Item.type values and as view types, so onCreateViewHolder
     * branches on them directly.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    /**
     * toggle changes this list in place, so every position used in binding and notifications
     * refers to its current order.
     */
    private final List<Item> data;
    private final SelectedRouteListener selectedRouteListener;

    public RouteExpandableListAdapter(List<Item> data, SelectedRouteListener selectedRouteListener,
                                      FragmentActivity activity) {
        this.data = data;
        this.selectedRouteListener = selectedRouteListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            return new ListHeaderViewHolder(inflater.inflate(R.layout.list_route_header, parent, false));
        }
        // Any view type other than HEADER gets the child layout.
        return new ListChildViewHolder(inflater.inflate(R.layout.list_route_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Item item = data.get(position);
        if (item.type == HEADER) {
            final ListHeaderViewHolder header = (ListHeaderViewHolder) holder;
            // The holder keeps the bound Item, so a later toggle acts on whichever header this
            // recycled holder shows now.
            header.refferalItem = item;
            header.headerTitle.setText(Commonutils.isValidStringOrNA(item.text));
            // A plan already started today is marked on its header.
            header.status.setVisibility(item.isStarted ? View.VISIBLE : View.GONE);
            // The icon follows the stored state on each bind: minus while expanded and plus while
            // collapsed.
            header.btnExpandToggle.setImageResource(item.invisibleChildren == null ? R.drawable.circle_minus : R.drawable.circle_plus);
            // Clicking the whole row or just the icon runs the same toggle.
            header.itemView.setOnClickListener(view -> toggle(header));
            header.btnExpandToggle.setOnClickListener(view -> toggle(header));
        } else {
            ListChildViewHolder child = (ListChildViewHolder) holder;
            child.tvTime.setText(Commonutils.isValidStringOrNA(TimeUtils.parseToDeviceTimeFormat(getStartTime(item.route))));
            child.tvDirection.setText(item.route != null && item.route.getDirection() != null
                    ? item.route.getDirection().toString() : "N/A");
            // The lambda captures this bind's item, so the click reports that route; with no
            // listener or no route the click does nothing.
            child.detailsButton.setOnClickListener(view -> {
                if (selectedRouteListener != null && item.route != null) {
                    selectedRouteListener.showDetails(item.route);
                }
            });
        }
    }

    /**
     * invisibleChildren null means expanded (children in data); non-null means collapsed. The
     * header's position is looked up at click time, since earlier toggles shift the rows.
     */
    private void toggle(ListHeaderViewHolder header) {
        Item item = header.refferalItem;
        // Item does not override equals, so indexOf matches this exact instance; a header no
        // longer in data gives -1 and the click is ignored.
        int pos = data.indexOf(item);
        if (pos < 0) {
            return;
        }
        if (item.invisibleChildren == null) {
            item.invisibleChildren = new ArrayList<>();
            int count = 0;
            // Each remove shifts the next row into pos + 1, so the loop takes every consecutive
            // CHILD and stops at the next HEADER or the list end. For example, a header at 3 with
            // two children removes index 4 twice, giving count 2 and notifyItemRangeRemoved(4, 2).
            while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                item.invisibleChildren.add(data.remove(pos + 1));
                count++;
            }
            // A header with no children gives count 0 and stores an empty list, which still marks
            // it collapsed.
            notifyItemRangeRemoved(pos + 1, count);
            header.btnExpandToggle.setImageResource(R.drawable.circle_plus);
        } else {
            // The stored children go back in their saved order, starting right after the header.
            int index = pos + 1;
            for (Item i : item.invisibleChildren) {
                data.add(index, i);
                index++;
            }
            // index - pos - 1 is the number inserted: with pos 3 and two children, index ends at
            // 6, giving notifyItemRangeInserted(4, 2).
            notifyItemRangeInserted(pos + 1, index - pos - 1);
            header.btnExpandToggle.setImageResource(R.drawable.circle_minus);
            // This is cleared only after reinsertion, so null again marks the header expanded.
            item.invisibleChildren = null;
        }
    }

    /**
     * Schedule, then roster, then ad hoc, as the route info screen reads it; null when the route
     * carries none.
     */
    private static String getStartTime(Route route) {
        if (route == null) {
            return null;
        }
        if (route.getSchedule() != null) {
            return route.getSchedule().getRouteTime();
        } else if (route.getRoaster() != null) {
            return route.getRoaster().getTripStartTime();
        } else if (route.getAdHocRequestPojo() != null
                && Commonutils.isValidObject(route.getAdHocRequestPojo().getRequestDetails())) {
            // Only the first request detail's start time is used.
            return route.getAdHocRequestPojo().getRequestDetails().get(0).getStartDateTime();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned as is, so it must be HEADER or CHILD for the holder casts in
        // onBindViewHolder to hold.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Item {
        /**
         * HEADER or CHILD; the child carries the same route as its header.
         */
        public int type;
        public String text;
        public Route route;
        public boolean isStarted;
        /**
         * toggle sets this only on header Items: a list while collapsed and null while expanded.
         */
        public List<Item> invisibleChildren;

        public Item(int type, String text, Route route, boolean isStarted) {
            this.type = type;
            this.text = text;
            this.route = route;
            this.isStarted = isStarted;
        }
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;
        ImageView btnExpandToggle, status;
        Item refferalItem;

        ListHeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title);
            btnExpandToggle = itemView.findViewById(R.id.btn_expand_toggle);
            status = itemView.findViewById(R.id.status);
        }
    }

    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvDirection;
        Button detailsButton;

        ListChildViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDirection = itemView.findViewById(R.id.tv_direction);
            detailsButton = itemView.findViewById(R.id.details_button);
        }
    }
}
