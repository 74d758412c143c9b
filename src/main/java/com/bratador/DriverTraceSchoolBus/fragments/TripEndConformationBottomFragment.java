/*
 * Shows a bottom sheet that asks the driver to confirm ending or holding the current trip. It can
 * also require bills and, for schedule or shuttle trips, an end reason. After the view is created,
 * loadReasonAndSetTripEndView either builds the screen at once or first asks RouteStartManager for
 * reasons, which come back through sendObject. onResume refreshes the bill count and rebuilds the
 * reason spinner from listTriple. Confirming writes any chosen reason to the Room database as
 * unsynced, starts a sync, and reports true to the caller's listener before dismissing.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.DriverTraceSchoolBus.Activity.SubmitTollSlipActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.TripEndReasonModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripEndReason;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * Implements ObjectResultListener so that RouteStartManager can report the reason fetch back to
 * this sheet.
 */
public class TripEndConformationBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener, ObjectResultListener {
    AppCompatTextView addBillTv, markedallemptv;
    /**
     * This is null when the sheet is built through the no-arg constructor, as the framework does
     * on recreation, so endRide then reports to no one.
     */
    private final ObjectResultListener listener;
    AppCompatTextView bottomToolbarTitleTv;
    AppCompatTextView conformationMsgTv;
    MaterialButton btnEndRide;
    MaterialButton btnCancelRide;
    AppCompatImageView dialogCloseIv;
    SmartMaterialSpinner<String> endReasonSpinner;
    TextInputLayout hideOtherReasonTILayout;
    TextInputEditText otherReasonTet;
    LinearLayout conformationViewLl;
    private ProgressBar progressBar3;
    /**
     * This is the label of the free-text choice that is always appended last to the spinner; its
     * model carries reason id 0.
     */
    private static final String OTHER_REASON = "Other Reason";
    private String currentTripId;
    /**
     * isRequiredToAddBills is computed in setUpView and read by onResume and the end button. The
     * other two flags come only from the arguments bundle.
     */
    private boolean isRequiredToAddBills, isOnHold, isFromAutoEndAfterDeBoard;

    private RouteStartManager routeStartManager;
    /**
     * Index-aligned with the spinner's names: slot 0 is the placeholder with id -1, then the
     * cached reasons, then the id-0 other-reason entry.
     */
    private List<TripEndReasonModel> reasonList = new ArrayList<>();
    private TripEndReasonModel selectedReason;
    /**
     * Holds the cached reasons: component1 true means they must be fetched again, component2
     * enables reasons, and component3 is the reason list.
     */
    private Triple<Boolean, Boolean, List<TripEndReasonModel>> listTriple;

    public TripEndConformationBottomFragment(ObjectResultListener listener) {
        this.listener = listener;
    }

    public TripEndConformationBottomFragment() {
        this(null);
    }


    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog_Rounded;
    }

    /**
     * The flags travel in the arguments bundle so they survive recreation, while the listener is
     * kept only in a field.
     */
    public static TripEndConformationBottomFragment newInstance(boolean isOnHold, boolean autoEnd, ObjectResultListener listener) {
        TripEndConformationBottomFragment fragment = new TripEndConformationBottomFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnHold", isOnHold);
        bundle.putBoolean("isFromAutoEndAfterDeBoard", autoEnd);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet created without newInstance has no bundle, so both flags stay false and it
        // behaves as a plain end-trip confirmation.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isOnHold = bundle.getBoolean("isOnHold");
            isFromAutoEndAfterDeBoard = bundle.getBoolean("isFromAutoEndAfterDeBoard");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the toll-slip screen, and the views looked up in onViewCreated
        // must exist in it.
        return inflater.inflate(R.layout.submit_toll_slip_bottom_fragment, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBillTv = view.findViewById(R.id.add_bill_tv);
        markedallemptv = view.findViewById(R.id.marked_all_emp_tv);
        dialogCloseIv = view.findViewById(R.id.dialog_close_iv);
        endReasonSpinner = view.findViewById(R.id.end_reason_spinner);
        btnEndRide = view.findViewById(R.id.btn_end_ride);
        btnCancelRide = view.findViewById(R.id.btn_cancel_ride);
        bottomToolbarTitleTv = view.findViewById(R.id.bottom_toolbar_title);
        conformationMsgTv = view.findViewById(R.id.conformation_msg_tv);
        progressBar3 = view.findViewById(R.id.progressBar3);
        conformationViewLl = view.findViewById(R.id.conformation_view_ll);
        otherReasonTet = view.findViewById(R.id.delay_reason_tet);
        hideOtherReasonTILayout = view.findViewById(R.id.delay_reason_til);
        // The trip id is read once here. It is used for bill counts, the reason fetch and the
        // saved reason record.
        currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        loadReasonAndSetTripEndView();
    }

    /**
     * When a fetch is needed, the content stays hidden behind the progress bar until sendObject
     * calls setUpView. Otherwise the screen is set up straight away.
     */
    private void loadReasonAndSetTripEndView() {
        if (RouteStartManager.isScheduleShuttle()) {
            listTriple = PreferenceHelper.getInstance().getTripEndReasons();
            if (Boolean.TRUE.equals(listTriple.component1())) {
                // This registers this sheet as the result listener. onDestroy unregisters it,
                // which happens only if this branch ran.
                routeStartManager = RouteStartManager.getRouteStartManager(this, requireActivity());
                routeStartManager.getTripEndReasons(currentTripId);
                progressBar3.setVisibility(View.VISIBLE);
                conformationViewLl.setVisibility(View.GONE);
            } else {
                setUpView();
            }
        } else setUpView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (routeStartManager != null) routeStartManager.unRegisterObjectResultListener();
    }

    /**
     * Sets the message and button labels from three cases. If bills are required, the bill prompt
     * is shown. If the trip is on hold, a hold question with Yes/No is shown. Otherwise an
     * end-trip prompt is shown, and it uses Yes/No only for non-schedule trips.
     */
    private void setUpView() {
        conformationViewLl.setVisibility(View.VISIBLE);
        progressBar3.setVisibility(View.GONE);
        hideOtherReasonLayout();
        addBillTv.setOnClickListener(this);
        dialogCloseIv.setOnClickListener(this);
        btnEndRide.setOnClickListener(this);
        btnCancelRide.setOnClickListener(this);
        // The all-employees-marked notice is shown only when the sheet was opened by the automatic
        // end after deboarding.
        if (!isFromAutoEndAfterDeBoard) markedallemptv.setVisibility(View.GONE);

        // Bills are required only when the trip is not on hold and both the miscellaneous-bill and
        // bill-enabled preferences are true. For example, on hold with both true gives false and
        // hides the add-bill link.
        if (!isOnHold && PreferenceHelper.getInstance().getTripMiscellaneousBillsStatus() && PreferenceHelper.getInstance().getTripBillEnabledStatus()) {
            isRequiredToAddBills = true;
            if (RouteStartManager.isScheduleShuttle()) {
                conformationMsgTv.setText(getString(R.string.please_add_reason_trip_bills_or_miscellaneous_bill));
            } else {
                conformationMsgTv.setText(getString(R.string.please_add_bills_or_miscellaneous_bills));
            }
        } else {

            addBillTv.setVisibility(View.GONE);
            isRequiredToAddBills = false;
            if (isOnHold) {
                conformationMsgTv.setText(getString(R.string.do_you_want_to_hold));
                bottomToolbarTitleTv.setText(getString(R.string.hold_ride));
                btnEndRide.setText(getString(R.string.yes));
                btnCancelRide.setText(getString(R.string.no));
            } else {
                if (RouteStartManager.isScheduleShuttle()) {
                    conformationMsgTv.setText(getString(R.string.please_add_reason_before_end_trip));

                } else {
                    conformationMsgTv.setText(getString(R.string.end_ride_massege));
                    btnEndRide.setText(getString(R.string.yes));
                    btnCancelRide.setText(getString(R.string.no));
                }
            }
        }
    }

    /**
     * reasonList is reset to empty on every call and filled only when reasons are shown. The end
     * button's reason checks therefore depend on this having run with the enabling conditions met.
     */
    private void updateReasonStatus() {
        if (!RouteStartManager.isScheduleShuttle()) {
            hideToProvideEndReason();
            return;
        }

        reasonList = new ArrayList<>();
        // Reasons are shown only when no fetch is pending, reasons are enabled, the list is valid,
        // and its first item's config flag is true.
        if ((listTriple != null && !listTriple.component1()) && listTriple.component2() && Commonutils.isValidObject(listTriple.component3()) && Boolean.TRUE.equals(listTriple.component3().get(0).getConfigEnable())) {
            updateRequiredReasonState();
            showToProvideEndReason();
            List<String> reasonNameList = new ArrayList<>();
            // The placeholder takes position 0, so a selection index greater than 0 always maps to
            // a real entry in reasonList.
            TripEndReasonModel tripEndReasonModel = new TripEndReasonModel(-1, requireActivity().getString(R.string.select_reason));
            reasonList.add(tripEndReasonModel);
            reasonList.addAll(listTriple.component3());
            for (int i = 0; i < reasonList.size(); i++) {
                reasonNameList.add(reasonList.get(i).getReasonName());
            }

            // Adding Other Reason when config enable
            TripEndReasonModel otherReasonModel = new TripEndReasonModel(0, Commonutils.parseLong(currentTripId), listTriple.component3().get(0).getReasonType(), null, true, OTHER_REASON);
            reasonList.add(otherReasonModel);
            reasonNameList.add(otherReasonModel.getReasonName());


            ArrayAdapter<String> reasonListAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, reasonNameList);
            reasonListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            endReasonSpinner.setAdapter(reasonListAdapter);
            // Position 0 is selected only if nothing is selected yet, so a selection that survives
            // a rebuild on resume is kept.
            if (endReasonSpinner.getSelectedItem() == null) endReasonSpinner.setSelection(0);
            endReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // For example, with three cached reasons the list has five entries. Index 4 is
                    // Other Reason with id 0 and shows the text field, indexes 1 to 3 hide it, and
                    // index 0 clears selectedReason.
                    if (i > 0) {
                        selectedReason = reasonList.get(i);
                        if (selectedReason.getReasonId() == 0) {
                            hideOtherReasonTILayout.setVisibility(View.VISIBLE);
                        } else
                            hideOtherReasonLayout();
                    } else {
                        selectedReason = null;
                        updateRequiredReasonState();
                        hideOtherReasonLayout();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            hideToProvideEndReason();
        }
    }

    /**
     * The typed text is cleared only when the field was visible, so switching away from Other
     * Reason discards what was entered.
     */
    private void hideOtherReasonLayout() {
        if (hideOtherReasonTILayout.getVisibility() == View.VISIBLE) {
            hideOtherReasonTILayout.setVisibility(View.GONE);
            otherReasonTet.setText("");
        }
    }

    public void updateRequiredReasonState() {
        // The hint is set only for schedule trips, not for shuttle trips.
        if (RouteStartManager.isSchedule()) endReasonSpinner.setHint(getString(R.string.select_reason));
    }

    private void showToProvideEndReason() {
        endReasonSpinner.setVisibility(View.VISIBLE);
    }

    private void hideToProvideEndReason() {
        endReasonSpinner.setVisibility(View.GONE);
        hideOtherReasonTILayout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // For example, with 2 bills added the link reads its prompt, then a line break, then
        // "(2)", and switches to the bill-added icon. With 0 bills only the prompt is shown.
        if (isRequiredToAddBills) {
            int billsCount = PreferenceHelper.getInstance().getNoOfAddedBill(currentTripId);
            String htmlText = getString(R.string.click_here_to_add_bills);
            if (billsCount > 0) {
                htmlText += " <br/> " + "(" + billsCount + ")";
                addBillTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bill_added, 0, 0);
            }
            Commonutils.htmlView(addBillTv, htmlText);
        }
        // The spinner is rebuilt on every resume, including the return from
        // SubmitTollSlipActivity, so it reflects the current listTriple.
        updateReasonStatus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_bill_tv) {
            startActivity(new Intent(getActivity(), SubmitTollSlipActivity.class));
        } else if (view.getId() == R.id.btn_end_ride) {
            Commonutils.hideKeyboard(TripEndConformationBottomFragment.this);
            // Shuttle trips must pick a reason; schedule trips may end without one. When Other
            // Reason is picked, non-empty text is required.
            if (RouteStartManager.isScheduleShuttle() && Commonutils.isValidObject(reasonList)) {
                if (RouteStartManager.isShuttle() && selectedReason == null) {
                    Commonutils.showToast(requireContext(), "Please select reason before ending trip");
                    return;
                }
                if (selectedReason != null && selectedReason.getReasonId() == 0) {
                    if (TextUtils.isEmpty(otherReasonTet.getEditableText().toString())) {
                        Commonutils.showToast(requireContext(), "Please enter reason before ending trip");
                        return;
                    } else {
                        // The typed text replaces the Other Reason label on the model, so endRide
                        // saves what the driver wrote under reason id 0.
                        selectedReason.setReasonName(otherReasonTet.getEditableText().toString());
                    }
                }
            }

            // The extra confirmation appears only when bills are required and none have been
            // recorded for this trip. Otherwise the trip ends at once.
            if (isRequiredToAddBills && !PreferenceHelper.getInstance().isAddedBills(currentTripId)) {
                showConfirmationDialog();
            } else {
                endRide();
            }

        } else if (view.getId() == R.id.btn_cancel_ride) {
            dismiss();
        } else if (view.getId() == R.id.dialog_close_iv) {
            dismiss();
        }
    }

    /**
     * A reason record is written only for schedule or shuttle trips that have a selection. Either
     * way the listener receives true and the sheet closes.
     */
    private void endRide() {
        if (RouteStartManager.isScheduleShuttle() && selectedReason != null) {
            TripEndReason tripEndReason = new TripEndReason();
            tripEndReason.setReasonId("" + selectedReason.getReasonId());
            tripEndReason.setReason(selectedReason.getReasonName());
            tripEndReason.setReasonType("" + selectedReason.getReasonType());
            tripEndReason.setTripId(Commonutils.parseInt(currentTripId));
            tripEndReason.setRoutePlanId(PreferenceHelper.getInstance().getPlanId());
            tripEndReason.setLongitude(Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLng()));
            tripEndReason.setLatitude(Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLat()));
            tripEndReason.setTimestamp("" + DateTimeUtility.getCurrentTimeInMillis());
            // The record is saved as unsynced, and the sync listener is then asked to send it.
            tripEndReason.setSynced(false);
            RDatabase.getDatabase(requireActivity()).getTripEndReasonDao().saveTripEndReason(tripEndReason);
            AppController.getInstance().updateSyncTripEndReasonsLister();
        }

        if (listener != null) listener.sendObject(true);
        dismiss();
    }


    private void showConfirmationDialog() {
        // The message joins the missing-bills text with the end-ride prompt. Only Yes continues,
        // to endRide, while No leaves the sheet open.
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(requireActivity(), getString(R.string.endRide),
                getString(R.string.bill_slips_are_not_added) + getString(R.string.end_ride_massege),
                getString(R.string.yes),
                getString(R.string.no), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        endRide();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                });
    }

    public boolean isShowing() {
        // Returns false before a dialog exists as well as when it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void sendObject(Object object) {
        // A String result is an error: it is shown as a toast, and after 100 ms the load runs
        // again if the sheet is still attached. That load fetches again while the cache still
        // requests it. Any other result means the cache was refreshed, so it is re-read and the
        // screen and spinner are built.
        if (object instanceof String) {
            Commonutils.showToast(getContext(), (String) object);
            new Handler().postDelayed(() -> {
                if (isAdded()) loadReasonAndSetTripEndView();
            }, 100);
        } else {
            listTriple = PreferenceHelper.getInstance().getTripEndReasons();
            setUpView();
            updateReasonStatus();
        }
    }
}
