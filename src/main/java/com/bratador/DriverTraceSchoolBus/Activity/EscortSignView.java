/*
 * Standalone signature screen that captures an escort's drawn signature, uploads it as Base64 JPEG
 * to the eSignAttendance endpoint, and on a successful reply posts the escort's attendance record.
 * Both requests report through onTaskCompleted, which switches on the service code. An
 * ESignAttendance success leads to saveEscort; an ESCORT_ATTENDANCE success marks attendance
 * taken, tidies the local escort row and closes the screen. The single progressDialog field is
 * reused by both requests and hidden when any reply or error arrives.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.EscortDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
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
import com.bratador.Driverastifleetmanagement.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class EscortSignView extends Activity implements AsyncTaskCompleteListener {

    private SignaturePad mSignaturePad;
    private Button mSaveButton;
    private Button mClearButton;

    private ProgressDialog progressDialog;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escortsignlib);
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        mClearButton = (Button) findViewById(R.id.clear_button);
        mSaveButton = (Button) findViewById(R.id.save_button);
        // Save and clear follow the pad's content: drawing enables both, clearing disables both.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });
        mClearButton.setOnClickListener(v -> mSignaturePad.clear());
        mSaveButton.setOnClickListener(view -> showConfirmation());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is applied only on API 26 and up, and only when one is set.
        if (Build.VERSION.SDK_INT > 25) {
            String languageType = LanguagePreferences.getInstance().getLangType();
            if (languageType != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, languageType));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void showConfirmation() {
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.save_signature), getString(R.string.are_you_sure_save_signature), getString(R.string.yes), getString(R.string.no), new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                saveSignatureData();
            }

            @Override
            public void onClickNegative() {

            }
        });
    }

    /**
     * Encodes on a Needle background thread. A null bitmap, or an encoded string that fails the
     * validity check, means nothing is sent and no message is shown.
     */
    private void saveSignatureData() {
        if (mSignaturePad != null) {
            Needle.onBackgroundThread().execute(() -> {
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                if (signatureBitmap != null) {
                    String  base64Str = getBase64String(signatureBitmap);
                    if (StringUtils.isValidString(base64Str)) {
                        sendSignToServer(base64Str);
                    }
                }
            });
        }
    }

    /**
     * JPEG at quality 100, then Base64 with NO_WRAP, so the whole image is one line for a single
     * request parameter.
     */
    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    private void sendSignToServer(final String base64Str) {
        // Runs on the background thread, so the dialog is created on the main thread while the
        // request is built here. progressDialog is set only when that posted task runs.
        Needle.onMainThread().execute(() -> progressDialog = Commonutils.getProgressDialog(EscortSignView.this, getString(R.string.sending_sign_to_server)));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "eSignAttendance");
        params.put("TripId", PreferenceHelper.getInstance().getCurrentTripId());
        params.put("CorrespondingId", EscortManager.getEscortManager().getEscortId());
        params.put("AttendanceType", String.valueOf(2));
        params.put("Esign", base64Str);
        new HttpRequester(this, Const.POST, params, Const.ServiceCode.ESignAttendance, this, null);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object tag_object) {
        // Hides the dialog before routing, for every code. saveEscort then opens a new one for the
        // follow-up request.
        Commonutils.progressDialogHide(progressDialog);
        switch (serviceCode) {
            case Const.ServiceCode.ESCORT_ATTENDANCE:
                try {
                    JSONObject result = new JSONObject(response);
                    String jsonStatus = result.getString("Success");
                    // The escort comes back as the request tag that saveEscort attached, so this
                    // trip id matches the one sent.
                    Escort escort = (Escort) tag_object;
                    // A Success value other than "true" leaves the screen open with no message.
                    if (jsonStatus.equalsIgnoreCase("true")) {
                        PreferenceHelper.getInstance().setEscortAtttendanceTaken(true);
                        Commonutils.showToast(EscortSignView.this, getString(R.string.escort_attendance_submitted));
                        // The local row is deleted only when marking it "yes" returns true.
                        // res_Obj is the id for both calls.
                        if (EscortDBHelper.getEscortDBHelper().updateEscortStatus(result.getInt("res_Obj"), "yes")) {
                            EscortDBHelper.getEscortDBHelper().deleteEscortData(result.getInt("res_Obj"), escort.getTripId());
                        }
                        if (!isFinishing())
                            finish();
                    }
                } catch (JSONException e) {
                    // A parse failure produces no message or log, and the screen stays open.
                    e.toString();
                }
                break;
            case Const.ServiceCode.ESignAttendance:
                processAttendanceResponse(response);
                break;
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object tag_object) {
        // Every error, whatever its code, only hides the dialog; nothing is shown to the user.
        Commonutils.progressDialogHide(progressDialog);
    }

    /**
     * Opens a connecting dialog, stores the escort locally, then posts TripId, EscortId and
     * isPresent=1 with the escort as the tag. If the manager has no escort for the trip, nothing
     * happens and no dialog opens.
     */
    private void saveEscort() {
        try {
            Escort escort = (EscortManager.getEscortManager().getEscortDataForTrip());
            if (escort != null) {
                progressDialog = Commonutils.getProgressDialog(EscortSignView.this, getString(R.string.connecting));
                JSONObject object = new JSONObject();
                object.put("TripId", escort.getTripId());
                object.put("EscortId", escort.getEscortId());
                object.put("isPresent", 1);
                String data = object.toString();
                EscortDBHelper.getEscortDBHelper().saveEscortDetails(escort);
                new HttpRequester("EscortAttendance", Const.POST, Const.ServiceCode.ESCORT_ATTENDANCE, data, this, escort);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * An empty reply is ignored, and a non-empty failure shows a generic error toast on the main
     * thread. An accepted signature does not set the attendance-taken flag here; only the
     * attendance reply does.
     */
    private void processAttendanceResponse(String response) {
        if (StringUtils.isValidString(response)) {
            if (DataSyncManager.getDataSyncManager().isSuccess(response)) {
                /**
                 * Response from server the value of attendance saved successfully to local storage and
                 * then send data to server
                 * */
                saveEscort();
            } else {
                Needle.onMainThread().execute(() -> {
                    Commonutils.showToast(this, getString(R.string.something_went_wrong));
                });
            }
        }
    }
}
