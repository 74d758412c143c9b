/*
 * Lists trips whose data is still waiting to sync and lets the driver start a sync from a popup
 * menu. The list is built from DataSyncManager's pending summary, and each trip becomes a parent
 * item holding one child item with the same trip id. A sync is triggered through SyncUtils only
 * when ContentResolver reports no current sync for the app account and authority. As a
 * DataSyncListener, the fragment receives sync start, completion and failure, and posts to the
 * main thread with Needle to show or hide the shared progress dialog, rebuild the list and show a
 * toast. On pause it may show the app bubble, and it always unregisters the invoice listener.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.Pending;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.SyncInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Adapter.PendingDataExpandableListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.TripData;
import com.bratador.DriverTraceSchoolBus.Interfaces.DataSyncListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.InvoiceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Services.GenericAccountService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.SyncUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.DriverTraceSchoolBus.views.AppBubbleManager;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class PendingTripDataFragment extends Fragment implements DataSyncListener, PopupMenu.OnMenuItemClickListener {
    TextView emptyView;
    PendingDataExpandableListAdapter expandableListAdapter;
    ProgressDialog progressDialog;
    /**
     * Cleared on every resume; while it is false, pausing runs the bubble check.
     */
    private boolean isBackPressed;
    private RecyclerView recyclerview;
    private SlideshowViewModel slideshowViewModel;


    /**
     * initializeViews must run before loadData, which changes the visibility of the list and the
     * empty view. The adapter is created only when the loaded list passes isValidObject. Otherwise
     * the adapter field stays null and later sync callbacks cannot refresh the list. Exceptions
     * are logged through AFMFileWriter and the inflated view is still returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel = new ViewModelProvider(this).get(SlideshowViewModel.class);
        View view = inflater.inflate(R.layout.pending_trip_layout, container, false);
        try {
            initializeViews(view);
            ((DutiesTodoActivity) requireActivity()).updateTitle(getString(R.string.view_pending_trips));
            this.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            List<PendingDataExpandableListAdapter.Item> dataList = loadData();
            if (Commonutils.isValidObject(dataList)) {
                this.expandableListAdapter = new PendingDataExpandableListAdapter(dataList, this, getActivity());
                this.recyclerview.setAdapter(this.expandableListAdapter);
                this.emptyView.setVisibility(View.GONE);
                this.recyclerview.setVisibility(View.VISIBLE);
            }
            // The connectivity check only warns; the pending list above has already been loaded
            // and shown.
            if (!Commonutils.isNetworkConnected()) {
                Commonutils.showToast(AppController.getContext(), "Please check your internet connection");
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return view;
    }

    private static boolean isSyncActive(Account account, String authority) {

        return isSyncActiveHoneycomb(account, authority);
    }

    /**
     * Scans every sync ContentResolver reports as currently running and needs a match on both
     * account and authority, so a sync for the same account under another authority does not
     * count. getCurrentSyncs requires the READ_SYNC_STATS permission.
     */
    private static boolean isSyncActiveHoneycomb(Account account, String authority) {
        List<SyncInfo> syncs = ContentResolver.getCurrentSyncs();
        for (SyncInfo sync : syncs) {
            if (sync.account.equals(account) && sync.authority.equals(authority)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates the pending data menu each time it is opened and sends clicks to onMenuItemClick on
     * this fragment.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.setting_menu_pendingdata,
                popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Only the start sync item is handled here; false tells the menu the click was not
        // consumed.
        if (item.getItemId() != R.id.start_sync) {
            return false;
        }
        startDataSync();
        return true;
    }

    private void startDataSync() {
        String message;
        // This authority must match the one the sync adapter is registered under, or a running
        // sync goes undetected.
        if (isSyncActive(GenericAccountService.GetAccount(), "com.bratador.Driverastifleetmanagement.Database.STS")) {
            message = "Sync already running";
        } else {
            SyncUtils.TriggerRefresh();
            message = "Sync process started";
        }
        Commonutils.showToast(getActivity(), message);
    }

    /**
     * Builds one parent item of type 0 per pending trip, each with a single child of type 1 for
     * the same trip id in invisibleChildren. For a null or empty summary it shows the empty view,
     * hides the list and returns an empty list. In the non-empty case it leaves visibility
     * unchanged.
     */
    private List<PendingDataExpandableListAdapter.Item> loadData() {
        List<PendingDataExpandableListAdapter.Item> items = new ArrayList<>();
        ArrayList<TripData> list = DataSyncManager.getDataSyncManager().getPendingTripSummary();
        if (list == null || list.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerview.setVisibility(View.GONE);
        } else {
            for (TripData t : list) {
                PendingDataExpandableListAdapter.Item parentItem = new PendingDataExpandableListAdapter.Item(0, t.getTripId());
                parentItem.invisibleChildren = new ArrayList<>();
                parentItem.invisibleChildren.add(new PendingDataExpandableListAdapter.Item(1, t.getTripId()));
                items.add(parentItem);
            }
        }
        return items;
    }

    private void initializeViews(View view) {
        this.recyclerview = (RecyclerView) view.findViewById(R.id.pending_data);
        this.emptyView = (TextView) view.findViewById(R.id.emptyView);
    }

    public void onResume() {
        super.onResume();
        this.isBackPressed = false;
    }

    /**
     * The bubble check runs only while isBackPressed is false, and the bubble is shown only if the
     * stored preference says it is not already visible.
     */
    public void onPause() {
        super.onPause();
        if (!this.isBackPressed) {
            checkBubbleIsVisible();
        }
        InvoiceListenerManager.getInstance().unRegisterShowInvoiceListener();
    }

    private void checkBubbleIsVisible() {
        if (!PreferenceHelper.getInstance().getIsBubbleVisible()) {
            AppBubbleManager.getAppBubbleManager().showBubble(getActivity(), null);
        }
    }

    /**
     * Each sync callback posts its UI work to the main thread with Needle, because dialogs,
     * adapters and toasts must be touched there. The dialog is stored so the completion or failure
     * callback can hide it.
     */
    public void onSyncStarted() {
        Needle.onMainThread().execute(() -> {
            this.progressDialog = Commonutils.getProgressDialog(getActivity(), getString(R.string.syncing_data_please_wait));
        });
    }

    /**
     * Completion and failure both hide the dialog and rebuild the list; only the toast differs.
     */
    public void onSyncCompleted() {
        Needle.onMainThread().execute(() -> {
            hideProgressDialog();
            notifyAdapater();
            ViewUtility.getViewUtilityInstance().showToast(getString(R.string.sync_completed), getActivity());
        });
    }

    /**
     * Replaces the adapter's items with a fresh loadData result and redraws the whole list. Does
     * nothing when no adapter was created in onCreateView.
     */
    private void notifyAdapater() {
        if (this.expandableListAdapter != null) {
            this.expandableListAdapter.setItems(loadData());
            this.expandableListAdapter.notifyDataSetChanged();
        }
    }

    private void hideProgressDialog() {
        Commonutils.progressDialogHide(this.progressDialog);
    }

    public void onSyncFailed() {
        Needle.onMainThread().execute(() -> {
            hideProgressDialog();
            notifyAdapater();
            ViewUtility.getViewUtilityInstance().showToast(getString(R.string.sync_failed), getActivity());
        });
    }

    /**
     * Hides the sync dialog and turns the Volley error into a toast; an exception from either step
     * is caught and dropped.
     */
    public void processForError(VolleyError error) {
        try {
            hideProgressDialog();
            ShowVolleyError.getInstance().showErrorToast(error);
        } catch (Exception e) {
        }
    }

    /**
     * Closes any open sync dialog and tells the driver that an automatic sync is already running.
     */
    public void showAutoSyncRunningMsg() {
        Needle.onMainThread().execute(() -> {
            try {
                hideProgressDialog();
                Commonutils.showToast(getContext(), "Auto sync is running.");
            } catch (Exception e) {
            }
        });
    }
}
