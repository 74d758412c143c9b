/*
 * Full-screen, frameless dialog that shows a location disclosure with a turn-on button. If a
 * DisclosureCommunicator was supplied, the button asks it to request background location. Without
 * one, it creates a RequestPermissionHandler and asks it to open the app-settings permission flow
 * for the host activity. The dialog is dismissed in both cases.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.bratador.DriverTraceSchoolBus.Interfaces.DisclosureCommunicator;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.Driverastifleetmanagement.R;

public class FragmentDisclosureLocation extends DialogFragment {
    private static final int REQUEST_PERMISSION_SETTING = 20;
    private AppCompatButton turn_onButton;
    private DisclosureCommunicator disclosureCommunicator;

    /**
     * Used when the framework recreates the fragment. The communicator is then null, so the button
     * takes the app-settings path.
     */
    public FragmentDisclosureLocation() {
    }

    public FragmentDisclosureLocation(DisclosureCommunicator disclosureCommunicator) {
        this.disclosureCommunicator = disclosureCommunicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the Holo light theme draws the layout without the standard dialog
        // frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    /**
     * Same as calling the one-argument constructor with the communicator.
     */
    public static FragmentDisclosureLocation getInstance(DisclosureCommunicator communicator) {
        return new FragmentDisclosureLocation(communicator);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disclosure_location, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        turn_onButton = view.findViewById(R.id.btn_turn_on);
        turn_onButton.setOnClickListener(view1 -> {
            if (disclosureCommunicator != null) {
                disclosureCommunicator.requestBackgroundLocation();
            } else {
                RequestPermissionHandler handler = new RequestPermissionHandler();
                handler.requestAppSettingsPermission(requireActivity());
            }
            // Runs after either branch, so the disclosure closes whether or not a communicator
            // handled the click.
            dismiss();
        });
    }
}
