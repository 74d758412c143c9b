/*
 * Captures an employee's handwritten signature, tags it with a location and posts it as a base64
 * JPEG to the eSignAttendance service, then records boarding or deboarding based on intent flags.
 * The save button opens a confirmation, then a location fix is requested (falling back to the last
 * known location), and the encoded signature is sent through HttpRequester. onTaskCompleted routes
 * the reply to the boarding path, which updates local attendance data and uploads boarding data,
 * or to the deboarding path, whose DeboardEmployeeProcessor reports back through
 * DeboardStatusListener. The fields location, seconds, temperature and isFromWaiting carry state
 * between these asynchronous steps, and each exit goes through AttendanceProcessor.checkEmp.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.VolleyError;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DeboardStatusListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeSignView extends BaseActivity implements AsyncTaskCompleteListener, DeboardStatusListener {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both come from intent extras; if neither is set, a successful server reply only resets
     * seconds and the screen stays open.
     */
    boolean isForBoarding, isForDeboarding;
    PreferenceHelper pref;
    private SignaturePad mSignaturePad;
    private AppCompatButton mClearButton, mSaveButton;
    private ProgressDialog progressDialog;
    private EditText et_temperature;
    /**
     * Filled from the input only in boarding mode, so it stays empty for deboarding and is passed
     * as-is to the boarding processor.
     */
    private String temperature = "";
    /**
     * Set by the location step before upload and reused by the attendance database update and the
     * deboarding processor.
     */
    private Location location;
    /**
     * Waiting time from the intent, kept at 0 when the extra is missing or invalid, and reset to 0
     * once the server replies.
     */
    private long seconds;
    String empID;
    boolean isFromWaiting;
    /**
     * Not used here beyond being passed to AttendanceProcessor.checkEmp on exit.
     */
    private boolean isManualAttendanceUnlocked;
    private boolean isRequiredToGoBoardOrDeBoard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.escortsignlib;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceHelper.getInstance();
        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        mClearButton = (AppCompatButton) findViewById(R.id.clear_button);
        mSaveButton = (AppCompatButton) findViewById(R.id.save_button);
        et_temperature = (EditText) findViewById(R.id.et_temperature);
        // Sent as CorrespondingId and later parsed to an int, so it has to be numeric for the
        // boarding path.
        empID = getIntent().getStringExtra("emp_id");
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);

        /**
         * setting whether the request is for boarding or deboarding
         */
        isForBoarding = getIntent().getBooleanExtra(Const.isBoarding, false);
        isForDeboarding = getIntent().getBooleanExtra("isForDeboarding", false);
        isManualAttendanceUnlocked = getIntent().getBooleanExtra("isManualAttendanceUnlocked", false);
        isRequiredToGoBoardOrDeBoard = getIntent().getBooleanExtra("isRequiredToGoBoardOrDeBoard", false);
        String wSeconds = getIntent().getStringExtra("waitingTimeSeconds");
        if (StringUtils.isValidString(wSeconds)) {
            // Example: an extra of "45" gives seconds = 45, which becomes the waiting value stored
            // for this employee on boarding.
            seconds = Commonutils.parseLong(wSeconds);
        }

        // Save and clear are enabled only while the pad holds a stroke, so a blank signature
        // cannot be submitted.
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
        // Runs after the temperature field is bound, since it toggles its visibility.
        checkForBoarding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Commonutils.progressDialogHide(progressDialog);
        // Pairs with the registration in sendSignToServer so the processor stops calling back into
        // a destroyed activity.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().unregisterForDeboardStatus();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Looks up the current trip type in the stored config array and uses the first matching
     * entry's ReadEmployeeTemperature flag. Example: trip type 2 with entries for types 1 (false)
     * and 2 (true) shows the field when boarding.
     */
    private void checkForBoarding() {
        String emTJ = pref.getEmployeeAttendanceTypeJsonArray();
        Log.i("Config", emTJ);
        try {
            int tt = Integer.parseInt(pref.getTripType());
            JSONArray att = new JSONArray(emTJ);
            // Stays null when no entry matches the trip type, which hides the field.
            Boolean isNeededForTemp = null;

            for (int i = 0; i < att.length(); i++) {
                JSONObject obj = att.getJSONObject(i);
                int typeId = obj.getInt("TripType");
                if (tt == typeId) {
                    isNeededForTemp = obj.getBoolean("ReadEmployeeTemperature");
                    break;
                }
            }

            if (isNeededForTemp != null && isNeededForTemp) {

                // Temperature is asked for only at boarding, never at deboarding.
                if (isForDeboarding) {
                    et_temperature.setVisibility(View.GONE);
                } else {
                    et_temperature.setVisibility(View.VISIBLE);
                }
            } else {
                et_temperature.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // On malformed config the field keeps its layout default visibility.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        int ap = Build.VERSION.SDK_INT;
        // The saved language is applied only above API 25; a null language keeps the unwrapped
        // context.
        if (ap > Build.VERSION_CODES.N_MR1) {
            LanguagePreferences languagePreferences = LanguagePreferences.getInstance();
            String lan = languagePreferences.getLangType();
            if (lan != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, lan));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void showConfirmation() {

        if (isForBoarding) {
            // Read before the dialog opens, so the value in the field at the moment of tapping
            // save is what gets sent.
            temperature = et_temperature.getText().toString().trim();
        }
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(EmployeeSignView.this, getString(R.string.save_signature), getString(R.string.are_you_sure_save_signature), getString(R.string.yes),
                getString(R.string.no), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        captureLocToSaveSignatureData();


                    }

                    @Override
                    public void onClickNegative() {


                    }
                });


    }

    /**
     * Shows progress, then resolves a location before encoding and uploading; every failure path
     * hides the dialog and shows a toast.
     */
    private void captureLocToSaveSignatureData() {
        if (mSignaturePad != null) {
            showPro();
            HaltManager.getHaltManager().getCurrentLocation(10, new HaltManagerCallback() {
                @Override
                public void onSuccess(SuccessData successData) {
                    LocationEvent location = (LocationEvent) successData.getResponseObject();
                    if (location != null) {
                        // Converts the event's coordinates into an android Location so the save
                        // and database steps work with one type.
                        EmployeeSignView.this.location = new Location(LocationManager.GPS_PROVIDER);
                        EmployeeSignView.this.location.setLatitude(location.getLatLng().latitude);
                        EmployeeSignView.this.location.setLongitude(location.getLatLng().longitude);
                        saveSignature(EmployeeSignView.this.location);
                    } else {
                        // A success without a location is treated as a data error and nothing is
                        // sent.
                        Commonutils.progressDialogHide(progressDialog);
                        Commonutils.showToast(getString(R.string.data_error), getApplicationContext());
                    }

                }

                @Override
                public void onError(ErrorData errorData) {

                    // The dialog is hidden before the fallback, so an upload from the last known
                    // location proceeds without the progress dialog.
                    Commonutils.progressDialogHide(progressDialog);
                    Location loc = HaltManager.getHaltManager().getLastKnowLocation();
                    if (Commonutils.isValidLocation(loc)) {
                        location = loc;
                        saveSignature(location);
                    } else {
                        Commonutils.showToast(getApplicationContext(), errorData.getErrorMessage());
                    }
                }
            });
        }
    }

    /**
     * Stores the location, encodes the pad's bitmap and uploads it; a null bitmap or an empty
     * encoding ends with the same data error toast.
     */
    private void saveSignature(Location location) {
        this.location = location;
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        String data;
        if (signatureBitmap != null) {
            data = getBase64String(signatureBitmap);
            if (StringUtils.isValidString(data)) {
                sendSignToServer(data);
            } else {
                Commonutils.progressDialogHide(progressDialog);
                Commonutils.showToast(getString(R.string.data_error), getApplicationContext());
            }
        } else {
            Commonutils.progressDialogHide(progressDialog);
            Commonutils.showToast(getString(R.string.data_error), getApplicationContext());
        }
    }

    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps the signature strokes sharp at the cost of a larger payload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // NO_WRAP keeps the string on one line, since it is posted as a single request value.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    private void sendSignToServer(final String
                                          imageBase64) {

        // Registered before the request so the callbacks from processForEmployeeDeBoard reach this
        // activity.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().registerForDeboardStatus(this);

        HashMap<String, String> object = new HashMap<>();
        object.put("url", "eSignAttendance");
        object.put("TripId", pref.getCurrentTripId());
        object.put("CorrespondingId", empID);
        // The same attendance type is sent for boarding and for deboarding; the branch is chosen
        // only after the reply.
        object.put("AttendanceType", String.valueOf(1));
        object.put("Esign", imageBase64);

        // Passing this as the listener routes the result to onTaskCompleted or onError with the
        // ESignAttendance service code.
        new HttpRequester(this, Const.POST, object, Const.ServiceCode.ESignAttendance, this, null);

    }


    /**
     * Reuses a dialog that is already showing so a second save does not stack dialogs.
     */
    private void showPro() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Commonutils.getProgressDialog(EmployeeSignView.this, getString(R.string.sending_sign_to_server));
        }
    }

    @Override
    public void onTaskCompleted(final String response, int serviceCode, final Object contextObject) {
        if (serviceCode == Const.ServiceCode.ESignAttendance) {
            try {
                // Cleared before either branch so later checkEmp calls do not treat this employee
                // as still waiting.
                isFromWaiting = false;
                if (isForDeboarding) {
                    // Zeroed before deboarding, so onDeboardEmployee passes 0 to checkEmp; the
                    // boarding path still reads the original value before the finally block clears
                    // it.
                    seconds = 0;
                    Commonutils.progressDialogHide(progressDialog);
                    processForDeboarding(response, contextObject);
                } else if (isForBoarding) {
                    processAttendanceResponse(response);
                }

            } catch (Exception e) {
                // Also catches a non-numeric empID from the boarding path and hides the dialog so
                // the screen is not left blocked.
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                Commonutils.progressDialogHide(progressDialog);

            } finally {
                seconds = 0;
            }
        }

    }

    /**
     * Only a success reply starts the local deboard, which later calls onDeboardEmployee or
     * onVerifyDeboardEmployee; a failure shows a toast and keeps the screen open.
     */
    private void processForDeboarding(String response, Object contextObject) {
        if (DataSyncManager.getDataSyncManager().isSuccess(response)) {
            DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().processForEmployeeDeBoard(Commonutils.tryAndParseInt(empID), EmployeeSignView.this, location);
        } else {
            Commonutils.showToast(getApplicationContext(), getString(R.string.failed_to_deboard_emp));
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        if (servicecode == Const.ServiceCode.ESignAttendance) {
            Commonutils.progressDialogHide(progressDialog);
            String errorStr = ShowVolleyError.getInstance().getVolleyError(error);
            Commonutils.showToast(getApplicationContext(), errorStr);
        }

    }

    /**
     * Requires valid JSON and a success flag; either failure hides progress and shows a generic
     * error, leaving the user free to retry.
     */
    private void processAttendanceResponse(String response) {
        if (Commonutils.isJSONValid(response)) {
            if (DataSyncManager.getDataSyncManager().isSuccess(response)) {
                // Builds a one-employee list and a waiting map keyed by the same id, e.g. {"17":
                // "45"} for empID 17 waiting 45 seconds.
                ArrayList<String> empId = new ArrayList<>();
                empId.add(empID);
                HashMap<String, String> waitingMap = new HashMap<>();
                waitingMap.put(empID, String.valueOf(seconds));
                AttendanceDatabase.getAttendanceDatabase().updateAttendance(empId, waitingMap, pref.getCurrentTripId(), this.location);
                String empIdStr = String.valueOf(empID);
                // Integer.parseInt throws on a non-numeric id, unlike tryAndParseInt used for the
                // trip and route ids below.
                int empId0 = Integer.parseInt(empIdStr);

                // Boarding info is saved with the temperature read at confirmation, and deboarding
                // info is saved for the same employee right after.
                BoardEmployeeProcessor.getBoardEmployeeProcessor().saveBoardInfoToDatabase(empId0, temperature);
                DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().saveDeBoardInfoToDatabase(empId0);

                String tripId = pref.getCurrentTripId();
                String routeId = pref.getCurrentRouteId();

                BoardEmployeeProcessor.getBoardEmployeeProcessor().sendBoardingDataToServer(empId0, Commonutils.tryAndParseInt(tripId),
                        Commonutils.tryAndParseInt(routeId), false, temperature);
                Commonutils.progressDialogHide(progressDialog);
                // Progress is hidden first, then the wait state is cleared before leaving.
                updateWaitStatusAndGoToTrackingScreen();
            } else {
                Commonutils.progressDialogHide(progressDialog);
                Commonutils.showToast(EmployeeSignView.this, getString(R.string.something_went_wrong));
            }
        } else {
            Commonutils.progressDialogHide(progressDialog);
            Commonutils.showToast(EmployeeSignView.this, getString(R.string.something_went_wrong));
        }

    }

    @Override
    public void onDeboardEmployee(BoardEmployeeInfo boardEmployeeInfo) {

        // Hands the flags and empID to checkEmp, with seconds already reset to 0 by
        // onTaskCompleted.
        Commonutils.progressDialogHide(progressDialog);
        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(EmployeeSignView.this, isForBoarding, isForDeboarding, isManualAttendanceUnlocked, isFromWaiting, false, isRequiredToGoBoardOrDeBoard, empID, seconds);

    }

    @Override
    public void onVerifyDeboardEmployee() {
        updateWaitStatusAndGoToTrackingScreen();
    }

    /**
     * Clears the waiting state first so backPressed passes seconds 0 and isFromWaiting false to
     * checkEmp.
     */
    private void updateWaitStatusAndGoToTrackingScreen() {
        resetWaitStatus();
        backPressed();
    }

    private void resetWaitStatus() {
        // Clears the stored waiting requirement together with the in-memory copies.
        pref.setWaitingTimeRequired(false);
        seconds = 0;
        isFromWaiting = false;
    }

    @Override
    public void backPressed() {
        // The screen exits only through checkEmp, which receives the current boarding mode, wait
        // state and employee id.
        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(EmployeeSignView.this, isForBoarding, isForDeboarding, isManualAttendanceUnlocked, isFromWaiting, false, isRequiredToGoBoardOrDeBoard, empID, seconds);

    }
}
