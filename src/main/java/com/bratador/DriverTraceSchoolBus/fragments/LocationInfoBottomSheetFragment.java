/*
 * Bottom sheet with the rounded theme that inflates the location-info layout and adds no behaviour
 * of its own. A context may be passed in through the constructor or newInstance and is kept in a
 * field.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bratador.Driverastifleetmanagement.R;

public class LocationInfoBottomSheetFragment extends BottomSheetDialogFragment {
    public static String TAG = "assign escort sheet";
    Context mContext;

    /**
     * Used when the framework recreates the fragment, in which case mContext stays null.
     */
    public LocationInfoBottomSheetFragment() {
    }


    public LocationInfoBottomSheetFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Same as the one-argument constructor.
     */
    public static LocationInfoBottomSheetFragment newInstance(Context context) {
        return new LocationInfoBottomSheetFragment(context);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialog_Rounded;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.afmd_bottom_sheet_location_info, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



}
