package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.bratador.Driverastifleetmanagement.R;

/**
 * Blocks the app while the ArogyaSetu module is on and the Aarogya Setu app is not installed. The
 * only way on is the install button, which opens the app's store page; Commonutils.
 * checkIsRequiredArogyaSetu dismisses the alert once the app is there.
 */
public class ArogyasetuAlert extends Dialog {
    public static final String AROGYA_SETU_PACKAGE = "nic.goi.aarogyasetu";
    private final Activity activity;

    public ArogyasetuAlert(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_arogya_setu_alert);
        TextView tvMessage = findViewById(R.id.tv_message);
        AppCompatButton btnInstall = findViewById(R.id.btn_install);
        tvMessage.setText(activity.getString(R.string.please_install_aarogya_setu_app_to_help_the_govt_to_be_well_informed_during_this_pandemic));
        btnInstall.setText(activity.getString(R.string.install));
        btnInstall.setOnClickListener(view -> Commonutils.openArogyasetuApp(activity, AROGYA_SETU_PACKAGE));
    }
}
