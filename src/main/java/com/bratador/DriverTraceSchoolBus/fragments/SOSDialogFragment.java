/*
 * Bottom sheet that sends an SOS for a trip, optionally with a reason. onCreate reads tripId from
 * the arguments and gets PreferenceHelper. onViewCreated binds the views and reads a cached Triple
 * from the helper. When its first flag is true, the sheet shows a progress bar and asks
 * RouteStartManager to fetch reasons; otherwise it builds the form at once. RouteStartManager
 * reports back through resultListener with a (request type, success, message) Triple. Type 72
 * rebuilds the form, and type 35 passes the success flag to the caller's listener and dismisses.
 * sendSOS checks the chosen reason, locks the sheet and sends the reason name and id.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Model.SOSReasonModel;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class SOSDialogFragment extends BottomSheetDialogFragment {

    /**
     * Backs the spinner one-to-one: a placeholder at index 0, the fetched reasons, then "Other"
     * last. Spinner positions therefore index straight into this list.
     */
    List<SOSReasonModel> sosReasonModelList = new ArrayList<>();
    private SmartMaterialSpinner<String> reasonSpinner;
    TextInputLayout sosOtherReasonTILayout;
    TextInputEditText delayReasonTet;
    CustomTextView reasonCaptionTv;
    MaterialButton btnCancelDilog;
    private MaterialButton btnSendSos, okBtn;
    private SOSReasonModel selectedReason;
    private View conformationViewLl, sosSentAlertView;
    private String tripId;
    private PreferenceHelper helper;
    private ProgressBar progressBar3;
    CustomTextView sosSentAlertTv;
    RouteStartManager cabPresenter;
    /**
     * The first flag triggers a fetch, and the second flag together with the third list decides
     * whether the reason spinner is shown.
     */
    private Triple<Boolean, Boolean, List<SOSReasonModel>> sosReasonsComponents;
    private BottomSheetBehavior<FrameLayout> behavior;
    private ObjectResultListener listener;

    /**
     * With this constructor the listener is null, so the SOS result is not forwarded to anyone.
     */
    public SOSDialogFragment() {
    }

    public SOSDialogFragment(ObjectResultListener listener) {
        this.listener = listener;
    }


    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog_Rounded; // must be in styles.xml
    }

    /**
     * tripId travels in the arguments Bundle and is read back in onCreate. The listener is kept in
     * a field through the constructor.
     */
    public static SOSDialogFragment newInstance(String tripId, ObjectResultListener listener) {
        SOSDialogFragment fragment = new SOSDialogFragment(listener);
        Bundle args = new Bundle();
        args.putString("tripId", tripId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tripId = getArguments().getString("tripId");
        }
        helper = PreferenceHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sos_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reasonSpinner = view.findViewById(R.id.sos_reason_spinner);
        sosOtherReasonTILayout = view.findViewById(R.id.delay_reason_til);
        delayReasonTet = view.findViewById(R.id.delay_reason_tet);
        reasonCaptionTv = view.findViewById(R.id.reason_caption_tv);
        btnCancelDilog = view.findViewById(R.id.btn_cancel_dilog);
        okBtn = view.findViewById(R.id.oka_btn);
        sosSentAlertTv = view.findViewById(R.id.sos_sent_alert_tv);
        conformationViewLl = view.findViewById(R.id.conformation_view_ll);
        sosSentAlertView = view.findViewById(R.id.sos_sent_alert_view);
        btnSendSos = view.findViewById(R.id.btn_send_sos);
        progressBar3 = view.findViewById(R.id.progressBar3);
        sosReasonsComponents = helper.getSOSReasonsList();
        // Passing resultListener routes the manager's fetch and send results back to this sheet.
        cabPresenter = RouteStartManager.getRouteStartManager(resultListener, requireActivity());

        view.findViewById(R.id.dialog_close_iv).setOnClickListener(v -> dismiss());

        btnCancelDilog.setOnClickListener(view1 -> dismiss());

        // Hides the form and shows the progress bar while reasons load. setupView then runs later
        // from resultListener for request type 72.
        if (Boolean.TRUE.equals(sosReasonsComponents.getFirst())) {
            conformationViewLl.setVisibility(View.GONE);
            progressBar3.setVisibility(View.VISIBLE);
            cabPresenter.getTripSOSReasons(tripId);
        } else {
            setupView();
        }

        // Pans rather than resizes the window when the keyboard opens for the free-text reason.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private void setupView() {
        try {
            conformationViewLl.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);


            btnSendSos.setOnClickListener(view -> {
                sendSOS();
            });
            // The spinner appears only when the second flag is true and the third list is valid.
            // Otherwise the reason views are hidden and sosReasonModelList stays empty.
            if (Boolean.TRUE.equals(sosReasonsComponents.getSecond()) && Commonutils.isValidObject(sosReasonsComponents.getThird())) {
                reasonSpinner.setVisibility(View.VISIBLE);
                hideOtherReasonViews();
                // The placeholder uses id -1 and "Other" uses id 0. For example, fetched reasons
                // A(5) and B(7) give [Select Reason, A, B, Other], and position 3 selects Other.
                sosReasonModelList.add(new SOSReasonModel(-1, "Select Reason"));
                sosReasonModelList.addAll(sosReasonsComponents.getThird());
                sosReasonModelList.add(new SOSReasonModel(0, "Other"));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, convertSOSReasonListToStringList(sosReasonModelList));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                reasonSpinner.setAdapter(adapter);
                reasonSpinner.setSelection(0);

                reasonSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // Position 0 clears selectedReason, so sendSOS rejects the send while the
                        // placeholder is chosen.
                        if (position > 0) {
                            selectedReason = sosReasonModelList.get(position);
                            // Id 0 marks "Other", which reveals the free-text field and its
                            // caption.
                            if (selectedReason.getId() == 0) {
                                sosOtherReasonTILayout.setVisibility(View.VISIBLE);
                                reasonCaptionTv.setVisibility(View.VISIBLE);
                            } else {
                                hideOtherReasonViews();
                            }
                        } else {
                            selectedReason = null;
                            hideOtherReasonViews();
                        }
                    }

                    @Override
                    public void onNothingSelected(android.widget.AdapterView<?> parentView) {
                    }
                });

            } else {
                hideReasonViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For "Other", the typed text must be non-empty and replaces the reason name, so typing "Flat
     * tyre" sends ("Flat tyre", "0"). For a listed reason, the name is blanked and only its id
     * matters, so choosing B(7) sends ("", "7"). With no selection at all, both values are empty
     * strings.
     */
    private void sendSOS() {
        Commonutils.hideKeyboard(this);
        // A selection is required only when the reason list is valid.
        if (Commonutils.isValidObject(sosReasonModelList) && selectedReason == null) {
            Commonutils.showToast(getContext(), "Please select reason or enter reason");
            return;
        }
        if (selectedReason != null && selectedReason.getId() == 0) {
            if (!Commonutils.isValidString(delayReasonTet.getEditableText().toString())) {
                Commonutils.showToast(getContext(), "Please select reason or enter reason");
                return;
            } else {
                selectedReason.setSosReasonName(delayReasonTet.getEditableText().toString());
            }
        } else if (selectedReason != null && selectedReason.getId() != 0) {
            selectedReason.setSosReasonName("");
        }

        // The sheet cannot be dismissed by the user while the send is in flight. resultListener
        // dismisses it when request type 35 reports back.
        setCancelable(false);
        conformationViewLl.setVisibility(View.GONE);
        progressBar3.setVisibility(View.VISIBLE);
        sosSentAlertView.setVisibility(View.VISIBLE);
        okBtn.setVisibility(View.GONE);
        cabPresenter.sendSos((selectedReason != null ? selectedReason.getSosReasonName() : ""), (selectedReason != null ? ("" + selectedReason.getId()) : ""));
    }

    void hideReasonViews() {
        reasonSpinner.setVisibility(View.GONE);
        hideOtherReasonViews();
    }

    /**
     * The typed text is cleared only when the free-text field was visible, so a hidden "Other"
     * reason never carries over to another choice.
     */
    void hideOtherReasonViews() {
        if (sosOtherReasonTILayout.getVisibility() == View.VISIBLE) {
            sosOtherReasonTILayout.setVisibility(View.GONE);
            delayReasonTet.setText("");
        }
        reasonCaptionTv.setVisibility(View.GONE);
    }


    // Result carries (request type, success flag, message); 72 = SOS reasons fetched, 35 = SOS sent
    ObjectResultListener resultListener = object -> {
        // Results that are not a Triple are ignored.
        if (object instanceof Triple) {
            Triple<Integer, Boolean, String> resultData = (Triple<Integer, Boolean, String>) object;
            int requestType = resultData.component1();
            boolean isSuccess = resultData.component2();
            String message = resultData.component3();

            // On failure the toast shows the message, and the form is still built from the cached
            // Triple, which is left unchanged.
            if (requestType == 72) {
                if (isSuccess) {
                    sosReasonsComponents = helper.getSOSReasonsList();
                    setupView();
                } else {
                    Commonutils.showToast(getContext(), message);
                    setupView();
                }
            } else if (requestType == 35) {
                // Only failures show a toast, but the listener gets the success flag in either
                // case before the sheet closes.
                if (!isSuccess) {
                    Commonutils.showToast(getContext(), message);
                }
                if (listener != null) {
                    listener.sendObject(isSuccess);
                }
                dismiss();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the caller from being held after the fragment is destroyed.
        listener = null;
    }

    /**
     * Keeps names in list order, so each spinner position lines up with the same index in
     * sosReasonModelList.
     */
    public static List<String> convertSOSReasonListToStringList(List<SOSReasonModel> sosReasonModelList) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < sosReasonModelList.size(); i++) {
            stringList.add(sosReasonModelList.get(i).getSosReasonName());
        }
        return stringList;
    }

}
