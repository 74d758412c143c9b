/*
 * Shows the driver's trip history for the stored device id. It requests the history once on
 * creation without dates, and again with a from/to date range when the filter button is pressed.
 * Both requests go through HttpRequester with this fragment as listener and the TRIP_HISTORY
 * service code, and only that code is acted on in the callbacks. A successful response is parsed
 * with Gson, the completed and incomplete totals go into two text views, and the trips are sorted
 * newest end date first and bound to the RecyclerView. The progressDialog field is shared between
 * the request and the callbacks so a callback can hide the dialog the request opened.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Adapter.TripHistoryAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.TripHistory.TripHistoryResponse;
import com.bratador.DriverTraceSchoolBus.Container.TripHistory.Trips;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.fragments.SelectDateFragment;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class CompletedTrips extends Fragment implements AsyncTaskCompleteListener {

    private EditText et_from_date;
    private EditText et_to_date;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private TextView tvCompletedTrips;
    private TextView tvIncompleteTrips;
    /**
     * Trips from the latest response that carried a trip list; sorted in place and handed to the
     * adapter.
     */
    ArrayList<Trips> tripsLsit;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ShareViewModel shareViewModel =
                new ViewModelProvider(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        // The cast assumes the host is DutiesTodoActivity; any other host activity throws
        // ClassCastException.
        if (getActivity() != null) {
            ((DutiesTodoActivity) getActivity()).updateTitle(getString(R.string.completed_trips));
        }
        this.recyclerView = (RecyclerView) root.findViewById(R.id.trip_recyle_view);
        this.et_from_date = (EditText) root.findViewById(R.id.et_from_date);
        this.et_to_date = (EditText) root.findViewById(R.id.et_to_date);
        AppCompatButton btnFilterdate = (AppCompatButton) root.findViewById(R.id.btn_filer);
        this.tvCompletedTrips = (TextView) root.findViewById(R.id.tv_completed_trips);
        this.tvIncompleteTrips = (TextView) root.findViewById(R.id.tv_incomplete_trips);
        // The date fields open a picker instead of taking typed input, and the picker is given the
        // field that was tapped.
        this.et_from_date.setOnClickListener(view -> openDatePicker(this.et_from_date));
        this.et_to_date.setOnClickListener(view -> openDatePicker(this.et_to_date));
        btnFilterdate.setOnClickListener(view -> filter());
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load is unfiltered. onCreate runs before onCreateView, so the date fields are
        // still null here, and passing false keeps getDriverTrips from reading them.
        getDriverTrips(false);
    }

    /**
     * Builds and sends the trip history request. Nothing is sent when no device id is stored. With
     * dateFilter true, both trimmed dates must be non-empty, or a toast is shown and the method
     * returns before any request.
     */
    private void getDriverTrips(Boolean dateFilter) {
        String deviceId = PreferenceHelper.getInstance().getDeviceId();
        if (deviceId != null) {
            try {
                String fromDate = "", toDate = "";
                if(dateFilter){
                    if(this.et_from_date.getText()!=null){
                        fromDate =  this.et_from_date.getText().toString().trim();
                        if(fromDate.isEmpty()){
                            Commonutils.showToast("Please enter From date",getActivity());
                            return;
                        }
                    }
                    if(this.et_to_date.getText()!=null){
                        toDate = this.et_to_date.getText().toString().trim();
                        if(toDate.isEmpty()){
                            Commonutils.showToast("Please enter To date",getActivity());
                            return;
                        }
                    }
                }
                // A dated POST is sent only when both dates pass isValidString. Otherwise the
                // device id goes into the path of a GET that carries no date range.
                if(Commonutils.isValidString(fromDate) && Commonutils.isValidString(toDate)){
                    // A result of 1 from checkFutureDate stops the request with a toast about the
                    // order of the dates; any other value lets it go ahead.
                    int res = Commonutils.checkFutureDate(fromDate,toDate);
                    if(res==1){
                        Commonutils.showToast("To Date should be greater then From Date",getActivity());
                        return;
                    }
                    // The dialog is kept in the field so onTaskCompleted or onError can hide it;
                    // each request replaces the reference.
                    this.progressDialog = Commonutils.getProgressDialog(getActivity(), getString(R.string.loading_trip_history));
                    HashMap<String, String> urlParams = new HashMap<>();
                    // For the POST, the device id and the dates are separate map entries next to
                    // the url entry, while the GET below appends the id directly to the same path.
                    urlParams.put("url", "TripHistoryByDeviceIdV2/");
                    urlParams.put("DeviceId", deviceId);
                    urlParams.put("FromDate", fromDate);
                    urlParams.put("ToDate", toDate);
                    new HttpRequester(AppController.getContextInstance(), Const.POST, urlParams, Const.ServiceCode.TRIP_HISTORY, this, null);
                }else{
                    this.progressDialog = Commonutils.getProgressDialog(getActivity(), getString(R.string.loading_trip_history));
                    HashMap<String, String> urlParams = new HashMap<>();
                    urlParams.put("url", "TripHistoryByDeviceIdV2/" + deviceId);
                    new HttpRequester(AppController.getContextInstance(), Const.GET, urlParams, Const.ServiceCode.TRIP_HISTORY, this, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskCompleted(String apiResponse, int serviceCode, Object entity) {
        // Results are handled only for TRIP_HISTORY and only while the host activity is alive. If
        // the activity is gone or finishing, the dialog is not hidden and the response is dropped.
        if (serviceCode == Const.ServiceCode.TRIP_HISTORY && getActivity() != null && !getActivity().isFinishing()) {
            Commonutils.progressDialogHide(this.progressDialog);
            processForResponse(apiResponse);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object entity) {
        // A failed request only hides the dialog: no message is shown and the list keeps its
        // current contents.
        if (serviceCode == Const.ServiceCode.TRIP_HISTORY) {
            Commonutils.progressDialogHide(this.progressDialog);
        }
    }

    /**
     * Parses the raw JSON into TripHistoryResponse. A success flag that is false or absent counts
     * as failure, and the server's message is toasted. Any exception shows a generic error toast
     * and is written through AFMFileWriter under the tag CompletedTrips.
     */
    private void processForResponse(String apiResponse) {
        try {
            if (getActivity() != null && !getActivity().isFinishing() && Commonutils.isValidString(apiResponse)) {
                TripHistoryResponse tripHistoryResponse = new Gson().fromJson(apiResponse, TripHistoryResponse.class);
                if (tripHistoryResponse != null) {
                    if (Boolean.TRUE.equals(tripHistoryResponse.getSuccess())) {
                        processForListView(tripHistoryResponse);
                    } else {
                        showToast(tripHistoryResponse.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            showToast(getString(R.string.error_while_processing));
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("CompletedTrips", e);
        }
    }

    private void processForListView(TripHistoryResponse tripHistoryResponse) {
        try {
            // A response can arrive after the fragment is detached or before its views exist, so
            // binding is skipped then.
            if (getActivity() == null || this.recyclerView == null) {
                return;
            }
            // If the response has no trip list, tripsLsit keeps the list from an earlier load, and
            // that list is sorted and bound again below.
            if(tripHistoryResponse.getResContarner()!=null && tripHistoryResponse.getResContarner().getTrips()!=null){
                this.tripsLsit= tripHistoryResponse.getResContarner().getTrips();
            }
            if(tripHistoryResponse.getResContarner()!=null){
                // The totals come from the response's own counters, not from the size of the list,
                // and are formatted as plain integers with the default locale.
                int totalCompTrips = tripHistoryResponse.getResContarner().getTotalCompletedTrips();
                int totalIncompTrips = tripHistoryResponse.getResContarner().getTotalIncompleteTrips();
                this.tvCompletedTrips.setText(String.format(Locale.getDefault(), "%d", totalCompTrips));
                this.tvIncompleteTrips.setText(String.format(Locale.getDefault(), "%d", totalIncompTrips));
            }
            if(this.tripsLsit!=null){
                // Sorts newest end date first. Trips with a null end date are placed last and
                // stay in their existing relative order (Collections.sort is stable).
                Collections.sort(this.tripsLsit,(t1,t2)->{
                    if(t1.getTripEndDate()!=null && t2.getTripEndDate()!=null){
                        // Arguments are swapped for descending order. If t1 ends before t2,
                        // t1.compareTo(t2) is negative, so t2.compareTo(t1) is positive and t2 is
                        // placed first.
                        return t2.getTripEndDate().compareTo(t1.getTripEndDate());
                    }
                    if(t1.getTripEndDate()==null){
                        // t1 has no end date: it ties with t2 if t2 has none either, and otherwise
                        // sorts after t2.
                        return t2.getTripEndDate()==null ? 0 : 1;
                    }
                    // Only t2 lacks an end date here, so t1 goes first.
                    return -1;
                });
                // A new adapter and layout manager are attached on every successful load,
                // including each filter run; the divider is added only once.
                TripHistoryAdapter tripHistoryAdapter = new TripHistoryAdapter(getActivity(), this.tripsLsit, recyclerView);
                if(this.recyclerView.getItemDecorationCount()==0){
                    DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                    this.recyclerView.addItemDecoration(itemDecorator);
                }
                this.recyclerView.setAdapter(tripHistoryAdapter);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String errorFromServer) {
        Commonutils.showToast(errorFromServer, getContext());
    }

    /**
     * Does nothing when detached, because the picker is shown through the activity's fragment
     * manager.
     */
    private void openDatePicker(EditText et){
        if(getActivity()!=null){
            SelectDateFragment picker = new SelectDateFragment(et);
            picker.show(getActivity().getSupportFragmentManager(), "DatePicker");
        }
    }

    /**
     * Runs the dated request; the two fields are validated inside getDriverTrips.
     */
    private void filter(){
        this.getDriverTrips(true);
    }
}
