/*
 * Lets the driver record a trip escort's attendance in one of three ways, chosen by a stored
 * preference: a plain confirmation, a drawn signature, or an OTP checked by the server. The
 * signature and OTP paths first post to their own endpoint, and only a success reply there leads
 * to saveEscort, which stores the escort locally and posts the attendance record. Every request
 * reports back through onTaskCompleted or onError, which switch on the service code to route the
 * reply. A final attendance success sets ESCORT_SUCCESS as the result and closes the screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.Driverastifleetmanagement.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class EscortActivity extends BaseActivity implements AsyncTaskCompleteListener {
    /**
     * Set by saveEscort just before the attendance request is sent. The ESCORT_ATTENDANCE reply
     * reads its trip id, so it must be a field and not a local.
     */
    private Escort escort;
    /**
     * Shared by the OTP and signature flows and hidden by whichever reply or error arrives. The
     * plain-confirmation path never creates one before its request.
     */
    private ProgressDialog progressDialog;
    private EditText otpEtv;
    private SignaturePad mSignaturePad;
    private AppCompatButton mSaveButton;
    private AppCompatButton mClearButton;
    /**
     * Result code handed to setResult once the server confirms attendance. The launching screen
     * can use it to tell a recorded escort from a plain back-out.
     */
    public static int ESCORT_SUCCESS = 2334;
    ImageView homeIv;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_escort;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before homeIv gets its finish listener below, so that later listener replaces the
        // no-op one set inside.
        setActionbarTitle();
        TextView txtEscortId, txtEscortName;
        txtEscortId = findViewById(R.id.sample_item_index_text_view);
        txtEscortName = findViewById(R.id.sample_item_name_text_view);
        AppCompatButton txtAttendenceMark = findViewById(R.id.attendenceMark);
        AppCompatButton txtAttendenceMarkWithSign = findViewById(R.id.attendenceMarkWithSign);
        AppCompatButton txtAttendenceMarkWithOTP = findViewById(R.id.attendenceMarkWithOTP);

        homeIv = findViewById(R.id.homeIv);
        // If the manager has no escort for the trip, the id and name views keep their layout text.
        // A present escort with no name shows "NA".
        Escort escortData = EscortManager.getEscortManager().getEscortDataForTrip();
        if (escortData != null) {
            txtEscortId.setText(String.valueOf(escortData.getEscortId()));
            txtEscortName.setText(escortData.getEscortName() == null ? "NA" : escortData.getEscortName());
        }

        homeIv.setOnClickListener(view -> finish());

        // Plain path: after a yes/no confirmation the escort is saved and posted at once, with no
        // server-side check first.
        txtAttendenceMark.setOnClickListener(view -> {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(view.getContext(), getString(R.string.mark_escort_attendance), getString(R.string.mark_this_escort_as_present), getString(R.string.present), getString(R.string.no), new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    onSuccess();
                }

                @Override
                public void onClickNegative() {

                }
            });
        });


        // Makes exactly one attendance button visible. "2" shows only the signature button, "3"
        // only the OTP button, and anything else, including a missing value defaulted to "1",
        // shows only the plain mark button. For example, a stored "3" hides both the plain and
        // signature buttons.
        String attendanceType = PreferenceHelper.getInstance().getEscortBoardingAttendanceType();
        attendanceType = attendanceType == null ? "1" : attendanceType;
        if (attendanceType.equalsIgnoreCase("2")){
            txtAttendenceMarkWithOTP.setVisibility(View.GONE);
            txtAttendenceMarkWithSign.setVisibility(View.VISIBLE);
            txtAttendenceMark.setVisibility(View.GONE);
        } else if (attendanceType.equalsIgnoreCase("3")){
            txtAttendenceMarkWithOTP.setVisibility(View.VISIBLE);
            txtAttendenceMarkWithSign.setVisibility(View.GONE);
            txtAttendenceMark.setVisibility(View.GONE);
        } else {
            txtAttendenceMarkWithOTP.setVisibility(View.GONE);
            txtAttendenceMarkWithSign.setVisibility(View.GONE);
            txtAttendenceMark.setVisibility(View.VISIBLE);
        }

        // Signature path: a confirmation first, then the pad replaces the main layout inside this
        // same activity.
        txtAttendenceMarkWithSign.setOnClickListener(view -> {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(view.getContext(), getString(R.string.take_escort_sign), getString(R.string.is_escort_really_present), getString(R.string.present), getString(R.string.no), new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    startSignActivity();
                }

                @Override
                public void onClickNegative() {

                }
            });
        });

        // OTP path: swaps straight to the OTP entry layout with no confirmation dialog.
        txtAttendenceMarkWithOTP.setOnClickListener(view -> {
            processForOTP();
        });
    }

    private void setActionbarTitle() {
        ImageView toolbarImage;
        TextView title;
        toolbarImage = (ImageView) findViewById(R.id.homeIv);
        title = (TextView) findViewById(R.id.toolbartitle);
        title.setText(getString(R.string.title_activity_escort));
        toolbarImage.setOnClickListener(view -> {});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen and reports the event as consumed. Other items
        // go to the base class.
        if (item.getItemId() == android.R.id.home) {
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is applied only on API 26 and up. Older releases, or no stored
        // language, keep the unwrapped context.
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


    private void processForOTP() {
        showEsCortOTPView();
    }

    private void startSignActivity() {
       showSignaturePad();
    }

    private void onSuccess() {
        saveEscort();
    }

    /**
     * Common final step of all three paths. It writes the escort to the local database, then posts
     * TripId, EscortId and isPresent=1 as JSON under ESCORT_ATTENDANCE, with the escort as the
     * request tag. With no escort for the trip, it hides any open dialog and shows a not-found
     * toast instead of sending.
     */
    private void saveEscort() {
        try {
            escort = (EscortManager.getEscortManager().getEscortDataForTrip());
            if (escort != null) {
                JSONObject object = new JSONObject();
                object.put("TripId", escort.getTripId());
                object.put("EscortId", escort.getEscortId());
                object.put("isPresent", 1);
                String data = object.toString();
                EscortDBHelper.getEscortDBHelper().saveEscortDetails(escort);
                new HttpRequester("EscortAttendance", Const.POST, Const.ServiceCode.ESCORT_ATTENDANCE, data, this, escort);
            }else {
                Commonutils.progressDialogHide(progressDialog);
                Commonutils.showToast(getApplicationContext(), getString(R.string.escort_details_not_found));
            }
        } catch (JSONException e) {
            // A JSON build failure is only passed to AFMFileWriter: no request goes out and no
            // message is shown.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * Replaces the main layout with the OTP entry layout and wires its validate button. The
     * entered text must pass StringUtils.isValidString and is trimmed before sending, so " 123 "
     * goes out as "123".
     */
    void showEsCortOTPView() {
        View mainLayout = findViewById(R.id.escortView);
        View otpView = findViewById(R.id.escortOtpView);
        otpView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        otpEtv = (EditText) findViewById(R.id.otp);
        AppCompatButton validateBtn = (AppCompatButton) findViewById(R.id.validateotp);

        validateBtn.setOnClickListener(view -> {
            Commonutils.hideKeyboard(this);
            String otp = otpEtv.getText().toString();
            if (StringUtils.isValidString(otp)) {
                validateOTPFromServer(otp.trim());
            } else {
                Commonutils.showToast(getApplicationContext(), getString(R.string.please_enter_otp));
            }
        });
    }

    /**
     * Swaps the main layout for the signature layout and looks up the pad and its buttons each
     * time it is shown. Drawing enables both save and clear; clearing disables both.
     */
    void showSignaturePad() {

        View mainLayout = findViewById(R.id.escortView);
        mainLayout.setVisibility(View.GONE);
        View eSignLayout = findViewById(R.id.esignRL);
        eSignLayout.setVisibility(View.VISIBLE);

        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        mClearButton = (AppCompatButton) findViewById(R.id.clear_button);
        mSaveButton = (AppCompatButton) findViewById(R.id.save_button);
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
     * Reads the drawn bitmap and encodes it on a Needle background thread. A null bitmap, or an
     * encoded string that fails the validity check, means nothing is sent and no message appears.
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
     * Compresses at JPEG quality 100 and encodes as a single Base64 line (NO_WRAP), so the image
     * fits in one request parameter.
     */
    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    private void sendSignToServer(final String base64Str) {
        // Called from the background thread, so dialog creation is posted to the main thread while
        // the request is built here. progressDialog is set only when that posted task runs.
        Needle.onMainThread().execute(() -> progressDialog = Commonutils.getProgressDialog(EscortActivity.this, getString(R.string.sending_sign_to_server)));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "eSignAttendance");
        // The trip id comes from preferences and the escort id from EscortManager, not from the
        // escort field, which saveEscort has not set yet on this path.
        params.put("TripId", PreferenceHelper.getInstance().getCurrentTripId());
        params.put("CorrespondingId", EscortManager.getEscortManager().getEscortId());
        params.put("AttendanceType", String.valueOf(2));
        params.put("Esign", base64Str);
        new HttpRequester(this, Const.POST, params, Const.ServiceCode.ESignAttendance, this, null);
    }

    /**
     * Posts the OTP with the trip and escort ids under AttendanceValidate. The reply is handled by
     * processAttendanceResponse.
     */
    private void validateOTPFromServer(String otp) {

        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.validating_otp));
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "AttendanceValidateV3");
        params.put("TripId", PreferenceHelper.getInstance().getCurrentTripId());
        params.put("CorrespondingId", EscortManager.getEscortManager().getEscortId());
        params.put("AttendanceType", String.valueOf(2));
        params.put("OTP", otp);
        new HttpRequester(this, Const.POST, params, Const.ServiceCode.AttendanceValidate, this, null);
    }

    /**
     * An accepted OTP marks attendance as taken in preferences before saveEscort posts the
     * attendance record, and the dialog stays up until that second reply. An empty or unsuccessful
     * reply hides the dialog and reports an invalid OTP.
     */
    private void processAttendanceResponse(String response) {
        if (StringUtils.isValidString(response) && DataSyncManager.getDataSyncManager().isSuccess(response)) {
            /**
             * Response from server the value of attendance saved successfully to local storage and
             * then send data to server
             * */
            PreferenceHelper.getInstance().setEscortAtttendanceTaken(true);
            saveEscort();

        } else {
            Commonutils.progressDialogHide(progressDialog);
            Commonutils.showToast(getApplicationContext(), getString(R.string.invalid_otp));
        }
    }

    /**
     * Unlike the OTP path, an accepted signature does not set the attendance flag here; only a
     * successful attendance reply does. Failures are handled on the main thread: an empty reply
     * just hides the dialog, while a non-empty failure also shows a generic error toast.
     */
    void processEsignAttendanceResponse(String response) {
        if (StringUtils.isValidString(response)) {
            if (DataSyncManager.getDataSyncManager().isSuccess(response)) {
                /**
                 * Response from server the value of attendance saved successfully to local storage and
                 * then send data to server
                 * */
                saveEscort();
            } else {
                Needle.onMainThread().execute(() -> {
                    Commonutils.progressDialogHide(progressDialog);
                    Commonutils.showToast(this, getString(R.string.something_went_wrong));
                });
            }
        } else {
            Needle.onMainThread().execute(() -> Commonutils.progressDialogHide(progressDialog));
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object tag_object) {
        switch (serviceCode) {
            case Const.ServiceCode.ESCORT_ATTENDANCE:
                Commonutils.progressDialogHide(progressDialog);
                // Records that the success branch was reached. An exception thrown after that
                // point, such as a missing or non-integer res_Obj, still finishes with
                // ESCORT_SUCCESS.
                boolean attendanceRecorded = false;

                try {
                    JSONObject result = new JSONObject(response);
                    String jsonStatus = result.getString("Success");
                    // A Success value other than "true" (in any case) leaves the screen open with
                    // no message, since only exceptions reach the toast below.
                    if (jsonStatus.equalsIgnoreCase("true")) {
                        attendanceRecorded = true;
                        PreferenceHelper.getInstance().setEscortAtttendanceTaken(true);
                        // The local row is deleted only if marking it "yes" returns true. The
                        // reply's res_Obj serves as the id for both calls.
                        if (EscortDBHelper.getEscortDBHelper().updateEscortStatus(result.getInt("res_Obj"), "yes")) {
                            EscortDBHelper.getEscortDBHelper().deleteEscortData(result.getInt("res_Obj"), escort.getTripId());
                        }
                        setResult(ESCORT_SUCCESS);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (attendanceRecorded) {
                        setResult(ESCORT_SUCCESS);
                        finish();
                    } else {
                        Commonutils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
                    }
                }
                break;
            case Const.ServiceCode.AttendanceValidate:
                processAttendanceResponse(response);
                break;

            case Const.ServiceCode.ESignAttendance:
                processEsignAttendanceResponse(response);
                break;
        }
    }

    /**
     * ESignAttendance has no break, so it falls into the shared branch and also gets the
     * network-error dialog when Volley reports a network failure. Other kinds of error only close
     * the dialog.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object tag_object) {
        switch (servicecode) {
            case Const.ServiceCode.ESignAttendance:
                Commonutils.progressDialogHide(progressDialog);
            case Const.ServiceCode.ESCORT_ATTENDANCE:
            case Const.ServiceCode.AttendanceValidate:
                Commonutils.progressDialogHide(progressDialog);
                if (VolleyUtil.isNetworkError(error)) {
                    DialogUtils.getDialogUtils().showNetworkError(this);
                }
                break;
        }
    }

    /**
     * Hides any dialog still showing once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Commonutils.progressDialogHide(progressDialog);
    }


}
