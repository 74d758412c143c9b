/*
 * Shows a frameless dialog that lists escorts in a two-column grid and narrows the list as the
 * user types. setEscortdata must be called before the view is created, because onViewCreated reads
 * that interface both to fill the adapter and to take the list that searches run over. Non-empty
 * text goes through searchFilter and the matches reach the adapter through addFilter. Clearing the
 * text reloads the full data through add. An exception during view setup is handed to
 * AFMFileWriter's checkToWriteFile instead of propagating, so the dialog can appear without a
 * working search.
 */
package com.bratador.DriverTraceSchoolBus.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.bratador.DriverTraceSchoolBus.Adapter.EscortAdepter;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class EscortSearchFragment extends DialogFragment {


    private TextInputEditText tv_search;
    private ImageButton btn_close;
    private RecyclerView recycle_escort;
    ArrayList<EscortModel> filterList = new ArrayList<EscortModel>();
    /**
     * The list that searchFilter scans. It is taken from the interface once in onViewCreated, so
     * later changes on the interface side reach searches only if they change this same list
     * object.
     */
    ArrayList<EscortModel> originalArrayList = new ArrayList<EscortModel>();
    /**
     * Supplies the escort data. It is set through setEscortdata and is read in onViewCreated,
     * viewRecycle and the text watcher.
     */
    AddEscortInterface addEscortInterface;
    EscortAdepter escortAdepter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a frame, the Holo Light theme fills the dialog window, so the search screen
        // takes the whole window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        filterList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_escort_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            tv_search = (TextInputEditText) view.findViewById(R.id.tv_search);
            btn_close = (ImageButton) view.findViewById(R.id.btn_close);
            recycle_escort = (RecyclerView) view.findViewById(R.id.recycle_escort);
            GridLayoutManager gridLayoutManager;
            gridLayoutManager = new GridLayoutManager(getContext(),2);
            recycle_escort.setLayoutManager(gridLayoutManager);
            // Runs after the layout manager is set and before the text listener is attached, so
            // escortAdepter exists by the time any typing calls searchFilter or add.
            viewRecycle();
            btn_close.setOnClickListener(v -> dismiss());
            // If setEscortdata was never called, this line throws. The catch below then ends
            // setup, so no search listener is attached.
            originalArrayList = addEscortInterface.getEscortData();
            tv_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An empty field restores the full list by asking the interface again rather
                    // than reusing originalArrayList. isValidObject guards against giving the
                    // adapter an invalid result.
                    if (editable.toString().isEmpty()) {
                        if (escortAdepter != null && addEscortInterface != null && Commonutils.isValidObject(addEscortInterface.getEscortData())) {
                            escortAdepter.add(addEscortInterface.getEscortData());
                        }

                    } else {
                        searchFilter(editable.toString());
                    }
                }
            });
        }
        catch (Exception exception){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),exception);
        }
    }
    /**
     * Builds a fresh list of matches on every keystroke, so earlier filters never narrow later
     * ones.
     */
    private void searchFilter(String data) {
        ArrayList<EscortModel> escortModels = new ArrayList<>();
        for(EscortModel busAttendanceModel : originalArrayList){
            // Concatenating with an empty string turns the numeric id into text so it can be
            // compared with the typed query.
            String phone = ""+busAttendanceModel.getEscortId();
            // Name and phone match on case-insensitive substrings, for example "ram" matches
            // "Ramesh". The id must match the whole query, so id 42 matches "42" but not "4".
            if(busAttendanceModel.getEscortName().toLowerCase().contains(data.toLowerCase())||
            busAttendanceModel.getEscortPhone().toLowerCase().contains(data.toLowerCase())||
            phone.equalsIgnoreCase(data)){
                escortModels.add(busAttendanceModel);
            }
        }
        // With no matches, an empty list is passed and the grid shows nothing.
        escortAdepter.addFilter(escortModels);
    }

    private void viewRecycle() {
        escortAdepter = EscortAdepter.getInstance(getContext());
        recycle_escort.setAdapter(escortAdepter);
        // Data loads here only if the interface was set before the view was created.
        if (addEscortInterface!=null&&addEscortInterface.getEscortData()!= null){
            escortAdepter.add(addEscortInterface.getEscortData());
        }
    }

    /**
     * Must be called before the dialog's view is created. A later call does not refill the grid or
     * the search list.
     */
    public void setEscortdata(AddEscortInterface addEscortInterface) {
        this.addEscortInterface=addEscortInterface;
    }
}
