/*
 * Shows pending trips as one flat list of header and child rows, where each row holds only a trip
 * id and the trip's details are fetched from DataSyncManager on every bind. A header shows the
 * trip date and id, a sync button and an expand toggle, and a child shows the trip's time span and
 * distance. Collapsing moves the run of child rows after a header out of the list into that
 * header's invisibleChildren, and expanding puts them back in place, so a null invisibleChildren
 * means the header is expanded. Sync needs a network connection and a confirmation. It registers
 * this adapter as the trip's invoice listener and then starts the sync, and a valid invoice
 * response later opens the invoice screen and finishes the host activity.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.InvoiceViewActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.TripSheetPojo;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DataSyncListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.ShowInvoiceSlipListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

public class PendingDataExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ShowInvoiceSlipListener {
    /**
     * Values stored in Item.type and returned as view types; onCreateViewHolder and
     * onBindViewHolder handle only these two.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    ProgressDialog progressDialog;
    DataSyncListener dataSyncListener;
    FragmentActivity activity;
    /**
     * Flat row list that the expand toggle edits in place with remove and add, so it must be a
     * mutable list.
     */
    private List<Item> data;

    public PendingDataExpandableListAdapter(List<Item> data, DataSyncListener dataSyncListener, FragmentActivity activity) {
        this.data = data;
        this.dataSyncListener = dataSyncListener;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        View view;

        switch (viewType) {
            case HEADER:
                inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_pendingdata_header, parent, false);
                return new ListHeaderViewHolder(view);
            case CHILD:
                inflater = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_pendingdata_item, parent, false);
                return new ListChildViewHolder(view);
        }
        return null;
    }

    /**
     * Only swaps the backing list; no notify call is made here, so the view keeps its old rows
     * until the adapter is told of the change.
     */
    public void setItems(List<Item> items) {
        this.data = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Item item = data.get(position);
        final DataSyncManager dataSyncManager = DataSyncManager.getDataSyncManager();
        logMessage("trip_id", item.tripId + "");
        // Looked up again for every bind of both row kinds; when it returns null the row is
        // blanked further down.
        final TripSheetPojo tripSheetPojo = dataSyncManager.getTripDetails(item.tripId);
        switch (item.type) {
            case HEADER:
                final ListHeaderViewHolder itemController = (ListHeaderViewHolder) holder;
                // Kept so the click handlers can find the header's current index with indexOf,
                // since the bind position goes stale once rows are removed or inserted above it.
                itemController.refferalItem = item;
                if (tripSheetPojo != null) {
                    itemController.header_title.setText(tripSheetPojo.getTripDate());
                    itemController.header_trip_id.setText(tripSheetPojo.getTripId());
                    // The icon follows the collapse state: minus while the children are in the
                    // list, plus while they are stored away.
                    if (item.invisibleChildren == null) {
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                    } else {
                        itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                    }
                    itemController.btn_close.setOnClickListener(view -> {
                        if (Commonutils.isNetworkConnected()) {
                            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(view.getContext(), AppController.getContext().getString(R.string.start_sync),
                                    AppController.getContext().getString(R.string.do_you_really_want_to_sync), AppController.getContext().getString(R.string.yes), AppController.getContext().getString(R.string.no), new AlertInterfaceListener() {
                                        @Override
                                        public void onClickPositive() {
                                            // Uses the trip id from the fetched details, not
                                            // item.tripId.
                                            PendingDataExpandableListAdapter.this.startSync(tripSheetPojo.getTripId(), dataSyncListener);
                                        }

                                        @Override
                                        public void onClickNegative() {

                                        }
                                    });


                        } else {
                            // With no network, only a toast is shown and no dialog opens.
                            Commonutils.showToast(AppController.getContext(), AppController.getContext().getString(R.string.please_check_your_internet));
                        }
                    });
                    itemController.btn_expand_toggle.setOnClickListener(view -> {
                        // Collapse: with data [H1, C1, C2, H2] and H1 at 0, the loop removes index
                        // 1 twice, count is 2, invisibleChildren becomes [C1, C2], the range 1–2
                        // is reported removed and data becomes [H1, H2].
                        if (item.invisibleChildren == null) {
                            item.invisibleChildren = new ArrayList<>();
                            int count = 0;
                            // Item does not override equals, so indexOf matches this exact header
                            // object.
                            int pos = data.indexOf(itemController.refferalItem);
                            // Stops at the next header or at the end of the list, so only this
                            // header's own children are moved.
                            while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos + 1));
                                count++;
                            }
                            notifyItemRangeRemoved(pos + 1, count);
                            itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                        } else {
                            // Expand: the stored children go back right after the header in their
                            // saved order. With pos 0 and two children, index ends at 3 and 3 - 0
                            // - 1 = 2 rows are reported inserted.
                            int pos = data.indexOf(itemController.refferalItem);
                            int index = pos + 1;
                            for (Item i : item.invisibleChildren) {
                                data.add(index, i);
                                index++;
                            }
                            notifyItemRangeInserted(pos + 1, index - pos - 1);
                            itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                            // Reset to null so the next tap collapses again and the next bind
                            // shows the minus icon.
                            item.invisibleChildren = null;
                        }
                    });
                } else {
                    // With no trip details the header is cleared and its listeners removed, so a
                    // recycled holder keeps no text or handlers from another trip.
                    itemController.header_title.setText("");
                    itemController.header_trip_id.setText("");
                    itemController.btn_expand_toggle.setImageDrawable(null);
                    itemController.btn_close.setOnClickListener(null);
                    itemController.btn_expand_toggle.setOnClickListener(null);
                }
                break;
            case CHILD:
                final ListChildViewHolder childController = (ListChildViewHolder) holder;
                // Holds the formatted start time first and then the full "Trip time" label.
                String empName = "";
                TextView itemName = childController.empName;
                TextView empId = childController.empId;
                if (tripSheetPojo != null) {
                    try {
                        // Start and end are parsed as long numbers. A parse failure or any other
                        // exception here ends in "N/A", as does an invalid formatted result.
                        empName = DateTimeUtility.getFormattedTimeString(Long.parseLong(tripSheetPojo.getStartTime()));
                        String endTime = DateTimeUtility.getFormattedTimeString(Long.parseLong(tripSheetPojo.getEndTime()));

                        if (StringUtils.isValidString(empName) && StringUtils.isValidString(endTime)) {
                            empName = "Trip time: " + empName + " - " + endTime;
                            itemName.setText(empName);
                        } else {
                            itemName.setText("N/A");
                        }


                    } catch (Exception e) {
                        itemName.setText("N/A");
                    }
                    try {
                        String kms = tripSheetPojo.getDistanceTravelled();
                        // The stored distance is divided by 1000 and shown to two decimals, so
                        // "2500" becomes 2.5 and "2.50 KM". Formatting uses the default locale, so
                        // the decimal mark can vary.
                        double distance = Double.parseDouble(kms) / 1000;
                        String dist = String.format("%.2f KM", distance);
                        empId.setText("Distance Travelled:: " + dist);
                    } catch (Exception e) {
                        empId.setText("Distance Travlled:: NA");
                    }
                } else {
                    itemName.setText("");
                    empId.setText("");
                }

                break;
        }
    }

    /**
     * Logs at error level with the first argument as the tag.
     */
    private void logMessage(String trip_id, String s) {
        Log.e(trip_id, s);
    }

    /**
     * Registers this adapter for the trip id before the sync starts, so it is already listed when
     * the sync begins.
     */
    private void startSync(String tripId, DataSyncListener dataSyncListener) {
        InvoiceListenerManager.getInstance().registerShowInvoiceListener(this, tripId);
        DataSyncManager.getDataSyncManager().startSync(tripId, dataSyncListener);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Progress and failure callbacks do nothing here; only showInvoiceScreen acts on sync results.
     */
    @Override
    public void showProgress(String title) {

    }

    @Override
    public void hideProgress(String title) {
    }

    @Override
    public void failedToSyncTrip(String tripId) {

    }

    @Override
    public void showInvoiceScreen(String response, String tripId) {
        // Skips the launch when there is no activity or it is already finishing.
        if (activity != null && !activity.isFinishing()) {
            // The response must be valid JSON and the trip id a valid string, otherwise the event
            // is dropped with no message.
            if (Commonutils.isJSONValid(response) && Commonutils.isValidString(tripId)) {
                Intent intent = new Intent(activity, InvoiceViewActivity.class);
                intent.putExtra("tripId", tripId);
                intent.putExtra("response", response);
                activity.startActivity(intent);
                // Finishing the host means back navigation does not return to this list.
                activity.finish();
            }
        }
    }

    // Basic row container
    public static class Item {
        /**
         * HEADER or CHILD.
         */
        public int type;
        /**
         * Trip id used to look up the trip details at bind time.
         */
        public String tripId;
        /**
         * Non-null only on a collapsed header, where it holds the removed child rows in order.
         */
        public List<Item> invisibleChildren;

        /**
         * The text argument becomes the trip id.
         */
        public Item(int type, String text) {
            this.type = type;
            this.tripId = text;
        }
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header_title, header_trip_id;
        public ImageView btn_expand_toggle, btn_close;
        /**
         * The header Item this holder was last bound to.
         */
        public Item refferalItem;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);

            header_title = (TextView) itemView.findViewById(R.id.header_title);
            header_trip_id = itemView.findViewById(R.id.header_trip_id);
            btn_expand_toggle = (ImageView) itemView.findViewById(R.id.btn_expand_toggle);
            btn_close = (ImageView) itemView.findViewById(R.id.btn_close);
        }
    }

    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        public TextView empName;
        public TextView empId;
        public LinearLayout dataLayout;
        public Item refferalItem;
        public LinearLayout emptyLayout;
        public ImageView callBtn;

        public ListChildViewHolder(View itemView) {
            super(itemView);
            // Field names and view ids are crossed: the empName field holds the R.id.empId view
            // and empId holds R.id.empName. The bind code writes through the fields, so the time
            // goes to the empId view.
            empName = (TextView) itemView.findViewById(R.id.empId);
            empId = (TextView) itemView.findViewById(R.id.empName);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.dataLayout);
            emptyLayout = (LinearLayout) itemView.findViewById(R.id.emptyView);
            callBtn = (ImageView) itemView.findViewById(R.id.callBtn);
        }
    }
}
