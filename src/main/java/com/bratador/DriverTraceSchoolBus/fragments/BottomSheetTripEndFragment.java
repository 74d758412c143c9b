/*
 * Bottom sheet with a single button that ends the current trip. A click dismisses the sheet first,
 * then calls TripEndManager's invokeTripEnd. The static accessor creates the fragment lazily and
 * returns the same object on later calls, so all callers share one instance.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bratador.DriverTraceSchoolBus.Managers.TripEndManager;
import com.bratador.Driverastifleetmanagement.R;

public class BottomSheetTripEndFragment extends BottomSheetDialogFragment {
    /**
     * Holds the shared instance. Nothing in this class resets it.
     */
    public static BottomSheetTripEndFragment bottomSheetTripEndFragment;

    private AppCompatButton appCompatButton;


    public static BottomSheetTripEndFragment getBottomSheetTripEndFragment() {
        if (bottomSheetTripEndFragment == null) {
            bottomSheetTripEndFragment = new BottomSheetTripEndFragment();
        }
        return bottomSheetTripEndFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_trip_end, container, false);
        appCompatButton = view.findViewById(R.id.btn_end_ride);
        appCompatButton.setOnClickListener(view1 -> endRide());


        return view;
    }

    /**
     * The sheet is dismissed before the trip-end call, so it is already closing when that work
     * starts.
     */
    private void endRide() {
        dismiss();
        TripEndManager.getTripEndManager().invokeTripEnd();
    }
}
