/*
 * Lets the user enter a one-time code and confirm escort attendance for the current trip through
 * two requests in a row. A button click sends the trimmed code to a validation service. That
 * response goes to onTaskCompleted, then to processAttendanceResponse. On success, saveEscort
 * stores the escort locally and posts a second request, whose response goes back to
 * onTaskCompleted. There it updates the local escort record and closes the screen. The
 * progressDialog and escort fields are shared across these callbacks: the dialog shown before the
 * first request stays up until a final success, failure or error path hides it.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.EscortDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.EscortManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EscortOTPView extends Activity implements AsyncTaskCompleteListener {
    private EditText otptext;
    private Button validateBtn;
    private Escort escort;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escort_otp_layout);
        otptext = findViewById(R.id.otp);
        validateBtn = findViewById(R.id.validateotp);
        // Input that StringUtils rejects is ignored without feedback; an accepted code is trimmed
        // only after that check.
        validateBtn.setOnClickListener(view -> {
            String code = otptext.getText().toString();
            if (StringUtils.isValidString(code)) {
                validateOTPFromServer(code.trim());
            }
        });
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Only above API N_MR1 is the context wrapped with the stored language; without a stored
        // language, or on older versions, the context passes through unchanged.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String lang_type = LanguagePreferences.getInstance().getLangType();
            if (lang_type != null) {
                super.attachBaseContext(Commonutils.wrap(context, lang_type));
            }
            else {
                super.attachBaseContext(context);
            }
        }
        else {
            super.attachBaseContext(context);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any open dialog once the screen is no longer visible, since otherwise only the
        // response and error paths hide it.
        Commonutils.progressDialogHide(progressDialog);
    }

    private void validateOTPFromServer(String otp) {
        // The dialog is kept in the field so that later callbacks, including the second request,
        // can hide it.
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.validating_otp));
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("url", Const.ServiceType.ATTENDANCE_VALIDATE_V3);
        mParams.put("TripId", PreferenceHelper.getInstance().getCurrentTripId());
        mParams.put("CorrespondingId", EscortManager.getEscortManager().getEscortId());
        mParams.put("AttendanceType", String.valueOf(2));
        mParams.put("OTP", otp);
        // This activity is both the context and the listener, so the reply comes back to
        // onTaskCompleted tagged AttendanceValidate.
        new HttpRequester(this, Const.POST, mParams, Const.ServiceCode.AttendanceValidate, this, null);
    }

    @Override
    public void onTaskCompleted(final String response, int serviceCode, Object context) {
        switch (serviceCode) {
            case Const.ServiceCode.AttendanceValidate:
                processAttendanceResponse(response);
                break;
            // The dialog left open since validation is hidden here, before parsing, so a parse
            // failure leaves the screen open with no dialog.
            case Const.ServiceCode.ESCORT_ATTENDANCE:
                Commonutils.progressDialogHide(progressDialog);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Success is read as a string and compared case-insensitively, so "true" and
                    // "TRUE" both count; a missing key throws JSONException and is caught below.
                    boolean success = jsonObj.getString("Success").equalsIgnoreCase("true");
                    if (success) {
                        PreferenceHelper.getInstance().setAtttendanceTaken(true);
                        // res_Obj gives the escort id to mark; the local row is deleted only if
                        // the status update reports success, using the trip id of the escort
                        // loaded in saveEscort.
                        int escortId = jsonObj.getInt("res_Obj");
                        boolean statusSuccess = EscortDBHelper.getEscortDBHelper().updateEscortStatus(escortId, "yes");
                        if (statusSuccess) {
                            EscortDBHelper.getEscortDBHelper().deleteEscortData(escortId, escort.getTripId());
                        }
                        // finish is skipped when the activity is already finishing, so it is not
                        // requested twice.
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                    else {
                        Commonutils.showToast(getApplicationContext(), getString(R.string.something_went_wrong_try_again));
                    }
                }
                catch (JSONException jsonException) {
                    jsonException.toString();
                }
                break;

            default:
                break;
        }
    }

    private void processAttendanceResponse(String response) {
        // An empty response, or one that DataSyncManager does not judge successful, falls through
        // to hide the dialog and report an invalid code.
        if (StringUtils.isValidString(response)) {
            boolean isSuccess = DataSyncManager.getDataSyncManager().isSuccess(response);
            if (isSuccess) {
                PreferenceHelper.getInstance().setAtttendanceTaken(true);
                com.bratador.DriverTraceSchoolBus.Utils.Commonutils.showToast(EscortOTPView.this, getString(R.string.escort_attendance_submitted));
                saveEscort();
                // Returning here leaves the dialog visible while saveEscort runs the second
                // request.
                return;
            }
        }
        Commonutils.progressDialogHide(progressDialog);
        com.bratador.DriverTraceSchoolBus.Utils.Commonutils.showToast(EscortOTPView.this, getString(R.string.invalid_otp));
    }

    private void saveEscort() {
        try {
            // With no escort data for the trip, nothing is sent and the dialog is hidden, so the
            // flow ends after the success toast.
            escort = EscortManager.getEscortManager().getEscortDataForTrip();
            if (escort != null) {
                JSONObject json = new JSONObject();
                json.put("TripId", escort.getTripId());
                json.put("EscortId", escort.getEscortId());
                // Presence is always sent as 1; only the trip and escort ids vary.
                json.put("isPresent",1);
                String params = json.toString();
                // The escort is saved locally before the request goes out, so the local copy
                // exists whatever the post returns.
                EscortDBHelper.getEscortDBHelper().saveEscortDetails(escort);
                // This constructor takes the URL, method, service code and a JSON string body,
                // unlike the form-field map used for validation.
                new HttpRequester(com.bratador.DriverTraceSchoolBus.Utils.Const.ServiceType.ESCORT_ATTENDANCE, Const.POST, Const.ServiceCode.ESCORT_ATTENDANCE, params, this, null);
            }
            else {
                Commonutils.progressDialogHide(progressDialog);
            }
        }
        catch (JSONException jsonException) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), jsonException);
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object context) {
        // Only these three service codes are handled: each one hides the dialog, and only network
        // failures add an error dialog, so other failures end silently.
        if (serviceCode == Const.ServiceCode.ESCORT_ATTENDANCE || serviceCode == Const.ServiceCode.AttendanceValidate
                || serviceCode == Const.ServiceCode.ESignAttendance) {
            Commonutils.progressDialogHide(progressDialog);
            if (VolleyUtil.isNetworkError(error)) {
                DialogUtils.getDialogUtils().showNetworkError(this);
            }
        }
    }
}
