/*
 * Shows escorts in a two-column grid inside a bottom sheet and narrows the list as the user types.
 * The escort list comes from the AddEscortInterface stored by setEscortdata, which onViewCreated
 * and viewRecycle read. A text watcher on the search field routes each change. An empty query puts
 * the interface's full list back into the adapter through update. Any other text goes to
 * searchFilter, which scans a snapshot of the list and hands the matches to the adapter's
 * addFilter. Exceptions thrown while the view is wired up are passed to AFMFileWriter.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.DriverTraceSchoolBus.Adapter.EscortAdapter;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class AddEscortDialogFragment extends BottomSheetDialogFragment {

    EscortAdapter escortAdepter;
    ArrayList<EscortModel> filterList = new ArrayList<>();
    ArrayList<EscortModel> originalArrayList = new ArrayList<>();
    AddEscortInterface addEscortInterface;
    private TextInputEditText tvSearch;
    private RecyclerView recycle_escort;


    /**
     * Returns true only when the dialog exists and is currently on screen. It returns false before
     * the dialog is created and after it has been dismissed.
     */
    public boolean isShowingDialog(){
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog; // must be in styles.xml
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_escort_search, container, false);
        Dialog dialog = getDialog();
        // Resizing the window for the soft keyboard keeps the search field and the grid visible
        // while typing. Both the dialog and its window are null-checked first.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            tvSearch = view.findViewById(R.id.tv_search);
            recycle_escort = view.findViewById(R.id.recycle_escort);
            TextInputLayout textInputLayout = view.findViewById(R.id.escortTextIL);
            // Escorts are laid out two per row.
            recycle_escort.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Must run after recycle_escort is looked up, because viewRecycle attaches the adapter
            // to it.
            viewRecycle();

            // Clearing the field fires afterTextChanged with empty text, which restores the full
            // list.
            textInputLayout.setEndIconOnClickListener(view1 -> {
                tvSearch.setText("");
            });

            // Snapshot that searchFilter always scans. Filtering starts from the full list rather
            // than from the adapter's current contents, so widening a query brings entries back.
            originalArrayList = addEscortInterface.getEscortData();
            tvSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().isEmpty()) {
                        // The empty-query branch re-reads getEscortData instead of using the
                        // snapshot. Nothing is updated if the adapter, the interface or its data
                        // is missing.
                        if (escortAdepter != null && addEscortInterface != null && Commonutils.isValidObject(addEscortInterface.getEscortData())) {
                            escortAdepter.update(addEscortInterface.getEscortData());
                        }
                    } else {
                        searchFilter(s.toString());
                    }
                }
            });
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Name, code and phone match as case-insensitive substrings, with a missing value passed
     * through isValidStringOrEmpty. The id must equal the whole query, ignoring case. For example,
     * "ra" matches the name "Ravi", but the id 12 matches only "12" and not "1".
     */
    private void searchFilter(String data) {
        ArrayList<EscortModel> arrayList = new ArrayList<>();
        for (EscortModel bm : originalArrayList) {
            String id = bm.getEscortId() + "";
            if (Commonutils.isValidStringOrEmpty(bm.getEscortName()).toLowerCase().contains(data.toLowerCase())
                    || Commonutils.isValidStringOrEmpty(bm.getEscortCode()).toLowerCase().contains(data.toLowerCase())
                    || Commonutils.isValidStringOrEmpty(bm.getEscortPhone()).toLowerCase().contains(data.toLowerCase())
                    || Commonutils.isValidStringOrEmpty(id).equalsIgnoreCase(data)) {
                arrayList.add(bm);
            }
        }
        // The adapter receives the matches in their original order. The list may be empty when
        // nothing matches.
        escortAdepter.addFilter(arrayList);
    }

    /**
     * Fills the adapter only when both the interface and its data are non-null; otherwise the grid
     * starts empty.
     */
    private void viewRecycle() {
        escortAdepter = EscortAdapter.getInstance(getContext());
        recycle_escort.setAdapter(escortAdepter);
        if (addEscortInterface != null) {
            if (addEscortInterface.getEscortData() != null) {
                escortAdepter.update(addEscortInterface.getEscortData());
            }
        }
    }

    /**
     * Stores the source of escort data. It should be set before the sheet's view is created, since
     * onViewCreated and viewRecycle read it.
     */
    public void setEscortdata(AddEscortInterface addEscortInterface) {
        this.addEscortInterface = addEscortInterface;
    }

}
