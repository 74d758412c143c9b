/*
 * Bottom sheet that shows one escort's code, phone and name. When add is pressed, it passes the
 * escort id as a string to the hosting context's AddEscortInterface and dismisses. showData stores
 * the model and fills the views only once they exist. onViewCreated dismisses if no model was
 * stored, and otherwise fills the views from it, so showData may be called before or after the
 * view is created.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bratador.DriverTraceSchoolBus.Interfaces.AddEscortInterface;
import com.bratador.DriverTraceSchoolBus.Model.EscortModel;
import com.bratador.Driverastifleetmanagement.R;

public class AddEscortDialog  extends BottomSheetDialogFragment {

    private TextView etAddId;
    private TextView tvEscortNameNew, tvEscortPhone;
    private AppCompatButton button_add_escort;
    EscortModel escortModel;
    AddEscortInterface addEscortInterface;


    public AddEscortDialog(Context context) {
        addEscortInterface = (AddEscortInterface) context;
    }

    /**
     * The framework uses a no-arg constructor when it recreates fragments; an instance made this
     * way has no AddEscortInterface set.
     */
    public AddEscortDialog() {
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_add_escort_dialog, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (escortModel == null) {
            dismiss();
            return;
        }
        etAddId = view.findViewById(R.id.tv_escort_id);
        tvEscortNameNew = view.findViewById(R.id.tv_escort_name_new);
        tvEscortPhone = view.findViewById(R.id.tv_escort_phone);
        button_add_escort = view.findViewById(R.id.button_add_escort);
        button_add_escort.setOnClickListener(view1 -> {
            // The id is turned into a string by concatenation, so a null id arrives as "null".
            addEscortInterface.addEscortDetails(""+escortModel.getEscortId());
            dismiss();
        });
        showData(escortModel);
    }

    public void showData(EscortModel escortModel) {
        this.escortModel=escortModel;
        // Before the view exists, only the model is stored, and onViewCreated fills the views
        // later from it.
        if (etAddId!=null) {

            Commonutils.htmlView(etAddId, "<b>Escort Code: </b>" + escortModel.getEscortCode());
            // A missing phone or name is shown as "-", while the escort code is shown as it is.
            Commonutils.htmlView(tvEscortPhone, "<b>Phone: </b>" + Commonutils.isValidStringOrDef(escortModel.getEscortPhone(), "-"));
            Commonutils.htmlView(tvEscortNameNew, "<b>Name: </b>" + Commonutils.isValidStringOrDef(escortModel.getEscortName(), "-"));
        }
    }


}
