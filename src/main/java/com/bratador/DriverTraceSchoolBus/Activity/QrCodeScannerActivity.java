/*
 * Handles one employee's boarding or deboarding check on a trip. The intent supplies the employee
 * id and mode flags, and onCreate sets the screen to QR scanning, PIN entry or both. Static QR
 * codes are decrypted, matched to the employee and sent through HttpRequester, with the reply
 * arriving in onTaskCompleted or onError. Dynamic QR codes and typed PINs go to
 * AttendancePresenter with a callback instead. Both paths end in updateBoardingDeBoardingStatus,
 * which records the result. The fields isMarkedPresent, isMarkedAbsent and seconds carry the
 * outcome into AttendanceProcessor.checkEmp when the screen is left or deboarding completes.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DeboardStatusListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.CryptLib;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.DriverTraceSchoolBus.presenters.AttendancePresenter;
import com.bratador.Driverastifleetmanagement.R;

import kotlin.Pair;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for HttpRequester replies through AsyncTaskCompleteListener and for deboard processor
 * callbacks through DeboardStatusListener; the deboard registration is made in onCreate and
 * removed in onDestroy.
 */
public class QrCodeScannerActivity extends BaseActivity
        implements AsyncTaskCompleteListener, DeboardStatusListener {

    private EditText tempEt, mPinEt;
    private IntentIntegrator qrScan;
    private ImageView img_scanner;
    private AppCompatButton validateMPinBtn;
    private LinearLayout qrCodeLayout;
    private LinearLayout mPinLayout;
    ProgressDialog progressDialog;
    private AppCompatTextView otpVerifiedTxt;
    private TextView tvNameEmp, tvTvCodeEmp;
    /**
     * The mode flags are boxed Booleans read from intent extras in onCreate, each defaulting to
     * false when the extra is absent.
     */
    private Boolean isForBoarding;
    private Boolean isForDeboarding;
    private Boolean isFromWaiting;
    private Boolean isManualAttendanceUnlocked;
    private ConstraintLayout verifyedConstraintLayout;
    private LinearLayout linearAttendanceView;
    /**
     * isMarkedAbsent is set only by showMarkedAbsentDialog and isMarkedPresent only by
     * setOtpVerifiedLayoutView; backPressed reads both to decide whether the employee still needs
     * handling.
     */
    boolean isMarkedAbsent;
    boolean isMarkedPresent;
    /**
     * Starts from the intent extra, and backPressed forces it to true when the employee was
     * neither marked present nor absent.
     */
    boolean isRequiredToGoBoardOrDeBoard;
    private TextView qrCodeBoardingDeBoardingTitle;
    private TextView mPinBoardingDeBoardingTitle;
    String empName;
    String temperature;
    private String empId;
    AppCompatButton markAbsent;
    AppCompatButton mPinBtn;
    private BoardEmployeeProcessor boardEmployeeProcessor;
    /**
     * Waiting time parsed from the "waitingTimeSeconds" extra; it stays 0 when the extra is
     * missing or invalid, and resetWaitStatus sets it back to 0 after an absence.
     */
    long seconds;
    /**
     * Holds QrCodeAttendance (6) or mPINAttendanceType (7), or stays 0 when the screen is in
     * neither mode. It is sent as ValidateType and also picks the toggle action and the success
     * and failure messages.
     */
    int attendanceType;
    int QrCodeAttendance = 6;
    int mPINAttendanceType = 7;
    private DeboardEmployeeProcessor deboardEmployeeProcessor;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_qr_code_scanner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pref is declared further down but must be assigned here, before any of the reads below.
        pref = PreferenceHelper.getInstance();
        boardEmployeeProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
        deboardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
        // empId arrives as a string and is parsed with Integer.parseInt in several places, so the
        // boarding and deboarding flows expect a numeric id.
        empId = getIntent().getStringExtra("emp_id");
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        isForBoarding = getIntent().getBooleanExtra(Const.isBoarding, false);
        // initViews must run before the mode setup below, which writes to the view fields it
        // fills.
        initViews();

        qrScan = new IntentIntegrator(this);

        isForDeboarding = getIntent().getBooleanExtra("isForDeboarding", false);
        isManualAttendanceUnlocked = getIntent().getBooleanExtra("isManualAttendanceUnlocked", false);
        isRequiredToGoBoardOrDeBoard = getIntent().getBooleanExtra("isRequiredToGoBoardOrDeBoard", false);

        String timeValue = getIntent().getStringExtra("waitingTimeSeconds");

        // Without a valid value, seconds keeps its default of 0.
        if (StringUtils.isValidString(timeValue)) {
            seconds = Commonutils.parseLong(timeValue);
        }

        // Lets the deboard processor call onDeboardEmployee and onVerifyDeboardEmployee on this
        // screen.
        deboardEmployeeProcessor.registerForDeboardStatus(this);

        // Marks waiting time as required; resetWaitStatus clears this again when the employee is
        // marked absent.
        pref.setWaitingTimeRequired(true);

        /*If Deboarding we have to check deboarding otp avaliable in database or not*/
        if (isForDeboarding &&
                pref.isRosterBasedTrip()
                && !boardEmployeeProcessor.isManualBoardingAttendance()
                && !boardEmployeeProcessor.isESignBasedBoardingAttendance()
                && !boardEmployeeProcessor.isQRcodeBoardingAttendance()
                && !boardEmployeeProcessor.isDynamicQRWithPinBoardingAttendance()
                && !boardEmployeeProcessor.isPinBoardingAttendance()) {
            EmployeeAttendance employeeAttendance = AttendanceProcessor.getAttendanceProcessorInstance().getEmployeeDetails(empId);
            if (pref.isRosterBasedTrip()) {
                // A null or empty deboarding OTP means the boarding record has not yet reached the
                // server.
                if (employeeAttendance.getDeboardingOTP() == null || employeeAttendance.getDeboardingOTP().isEmpty()) {
                    DialogUtils.getDialogUtils().showAlertDialog(this,
                            "Sync Pending",
                            "Boarding details are not synced with server, please wait for sync ..",
                            "Sync Now",
                            new AlertInterfaceListener() {
                                @Override
                                public void onClickPositive() {
                                    // When online, the positive button starts the offline sync,
                                    // requests the deboarding OTP for the current trip and leaves
                                    // through backPressed. When offline, it only shows a toast and
                                    // the screen stays open.
                                    if (Commonutils.isNetworkConnected()) {
                                        OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();
                                        OfflineAttendanceHelper.getOfflineAttendanceHelper().getDeBoardingOtp(PreferenceHelper.getInstance().getCurrentTripId());
                                        Commonutils.showToast(QrCodeScannerActivity.this, "Sync started");
                                        backPressed();
                                    } else {
                                        Commonutils.showToast(QrCodeScannerActivity.this, "Not able to connect to internet, please check internet");
                                    }
                                }

                                @Override
                                public void onClickNegative() {

                                }
                            },
                            false
                    );
                }
            }
        }

        // Setup shared by both modes: the name falls back to "NA", and the code shown comes from
        // the database record's EmpCode, falling back to the raw id.
        if (isForBoarding || isForDeboarding) {
            empName = getIntent().getStringExtra(Const.EmpName);
            tvNameEmp.setVisibility(View.VISIBLE);
            tvNameEmp.setText(empName != null ? empName : "NA");

            EmployeeAttendance employeeAttendance = AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(Integer.parseInt(empId));

            if (employeeAttendance != null && employeeAttendance.getEmpCode() != null && !employeeAttendance.getEmpCode().isEmpty())
                tvTvCodeEmp.setText(employeeAttendance.getEmpCode());
            else tvTvCodeEmp.setText(empId != null ? empId : "NA");

            // Deboarding sets BoardType "2" and hides mark-absent, while boarding sets "1".
            // boardingType stays null when neither flag is set.
            if (isForDeboarding) {
                boardingType = "2";
                markAbsent.setVisibility(View.GONE);

                qrCodeBoardingDeBoardingTitle.setText(String.format("%s %s", getString(R.string.deboard_employees), getString(R.string.please_scane)));
                mPinBoardingDeBoardingTitle.setText(String.format("%s %s", getString(R.string.deboard_employees), getString(R.string.provide_m_pin_to_take_attendance)));

                // PIN-only deboarding switches straight to PIN entry. Otherwise the screen starts
                // in QR mode, and static QR mode also hides the toggle button so the driver cannot
                // switch to PIN. Dynamic QR keeps the toggle.
                if (deboardEmployeeProcessor.isPinDeBoardingAttendance()) {
                    showOnlyPinAttendance();
                } else {
                    attendanceType = QrCodeAttendance;
                    if (deboardEmployeeProcessor.isQRcodeDeBoardingAttendance())
                        mPinBtn.setVisibility(View.GONE);
                }
            } else if (isForBoarding) {
                boardingType = "1";

                qrCodeBoardingDeBoardingTitle.setText(String.format("%s %s", getString(R.string.board_employee), getString(R.string.please_scane)));
                mPinBoardingDeBoardingTitle.setText(String.format("%s %s", getString(R.string.board_employee), getString(R.string.provide_m_pin_to_take_attendance)));

                // Same choice as for deboarding, but driven by the boarding processor's settings.
                if (boardEmployeeProcessor.isPinBoardingAttendance()) {
                    showOnlyPinAttendance();
                } else {
                    attendanceType = QrCodeAttendance;
                    if (boardEmployeeProcessor.isQRcodeBoardingAttendance())
                        mPinBtn.setVisibility(View.GONE);
                }
            }
        }

        img_scanner.setOnClickListener(view -> initScan());

        // Asks for confirmation first. On shift-roster trips the absence is sent to the server
        // through markAbsent; otherwise it is written locally through updateDatabaseForAbsent.
        // Both paths end in showMarkedAbsentDialog on success.
        markAbsent.setOnClickListener(view -> {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(view.getContext(),
                    getString(R.string.mark_absent),
                    getString(R.string.do_you_really_want_to_mark_absent),
                    getString(R.string.mark_absent),
                    getString(R.string.no),
                    new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            if (RouteStartManager.isShiftRoaster())
                                markAbsent();
                            else
                                updateDatabaseForAbsent(empId, pref.getCurrentTripId());
                        }

                        @Override
                        public void onClickNegative() {

                        }
                    }
            );
        });
        // Decides from the stored configuration whether the temperature field is shown.
        checkForBoarding();
    }

    /**
     * When the employee was neither marked present nor absent, the requirement flag is forced to
     * true. The screen's full state, including the waiting seconds, is then handed to
     * AttendanceProcessor.checkEmp.
     */
    @Override
    public void backPressed() {
        if (!isMarkedPresent && !isMarkedAbsent)
            isRequiredToGoBoardOrDeBoard = true;
        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(
                this,
                isForBoarding,
                isForDeboarding,
                isManualAttendanceUnlocked,
                isFromWaiting,
                isMarkedAbsent,
                isRequiredToGoBoardOrDeBoard,
                empId, seconds);
    }

    /**
     * Launches the ZXing scanner; its result comes back through onActivityResult.
     */
    private void initScan() {
        qrScan.initiateScan();
    }

    /**
     * Shared preference singleton, assigned in onCreate.
     */
    PreferenceHelper pref;

    private void initViews() {
        tempEt = findViewById(R.id.et_temp);
        mPinEt = findViewById(R.id.mPinEt);
        img_scanner = findViewById(R.id.img_scanner);
        markAbsent = findViewById(R.id.markAbsent);

        tvNameEmp = findViewById(R.id.tv_name_emp);
        tvTvCodeEmp = findViewById(R.id.tv_code_emp);
        verifyedConstraintLayout = findViewById(R.id.constraintLayout);
        linearAttendanceView = findViewById(R.id.linearAttendanceView);
        mPinLayout = findViewById(R.id.mPinLayout);
        qrCodeLayout = findViewById(R.id.qrCodeLayout);
        otpVerifiedTxt = findViewById(R.id.otpVerifiedTxt);

        TextView activityTitleTv = findViewById(R.id.toolbartitle);

        qrCodeBoardingDeBoardingTitle = findViewById(R.id.textView6);
        mPinBoardingDeBoardingTitle = findViewById(R.id.textView7);
        mPinBtn = findViewById(R.id.mPinBtn);
        validateMPinBtn = findViewById(R.id.validateMPinBtn);
        // The toolbar title is fixed here, and the mode-specific titles are set later in onCreate.
        activityTitleTv.setText(getString(R.string.take_attendance));

        validateMPinBtn.setOnClickListener(view -> validateWithMpin());

        findViewById(R.id.homeIv).setOnClickListener(view -> backPressed());

        // The validate button starts hidden and is shown only when PIN entry becomes active.
        validateMPinBtn.setVisibility(View.GONE);

        // The toggle switches between the two inputs. In QR mode (6) it opens PIN entry; in any
        // other mode, including 0, it switches back to QR.
        mPinBtn.setOnClickListener(view -> {
            if (attendanceType == QrCodeAttendance)
                takeAttendanceFromPincode();
            else
                takeAttendanceFromDynamicQRCode();
        });
    }

    /**
     * Unlike takeAttendanceFromPincode, this also hides the toggle, so the QR option is no longer
     * offered.
     */
    void showOnlyPinAttendance() {
        attendanceType = mPINAttendanceType;

        qrCodeLayout.setVisibility(View.GONE);
        mPinLayout.setVisibility(View.VISIBLE);
        mPinBtn.setVisibility(View.GONE);
        validateMPinBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to PIN entry but keeps the toggle visible and relabels it to offer the QR code
     * again.
     */
    private void takeAttendanceFromPincode() {
        attendanceType = mPINAttendanceType;

        qrCodeLayout.setVisibility(View.GONE);
        mPinBtn.setText(getString(R.string.use_qr_code));
        mPinLayout.setVisibility(View.VISIBLE);
        validateMPinBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses takeAttendanceFromPincode: the PIN input and validate button are hidden, and the
     * toggle now offers the PIN.
     */
    private void takeAttendanceFromDynamicQRCode() {
        attendanceType = QrCodeAttendance;

        mPinLayout.setVisibility(View.GONE);
        validateMPinBtn.setVisibility(View.GONE);
        mPinBtn.setText(getString(R.string.use_pin));
        qrCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts input only in PIN mode. A non-empty PIN goes through the same server path as a
     * scanned dynamic code, sent with ValidateType 7.
     */
    private void validateWithMpin() {
        Commonutils.hideKeyboard(this);
        if (attendanceType == mPINAttendanceType) {
            if (mPinEt.getText().toString().isEmpty())
                Commonutils.showToast(getApplicationContext(), getString(R.string.please_enter_m_pin));
            else
                processDynamicQRPINEmpAttendance(mPinEt.getText().toString(), empId);
        } else {
            Commonutils.showToast(getApplicationContext(), getString(R.string.invalid_attendance_type_selected));
        }
    }

    /**
     * Scans the stored JSON array for the first entry whose TripType equals the current trip type
     * and reads its ReadEmployeeTemperature value, where optBoolean turns a missing value into
     * false. For example, with trip type 2 and entries for types 1 and 2, where type 2 has true,
     * the field is shown when boarding and hidden when deboarding. When no entry matches, the
     * field is hidden.
     */
    private void checkForBoarding() {
        String configResponse = pref.getEmployeeAttendanceTypeJsonArray();
        Log.i("Config", configResponse);
        try {
            int tripType = Integer.parseInt(pref.getTripType());
            JSONArray jsonArray = new JSONArray(configResponse);
            boolean readEmployeeTemperature = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (tripType == jsonObject.getInt("TripType")) {
                    readEmployeeTemperature =
                            jsonObject.optBoolean("ReadEmployeeTemperature");
                    break;
                }
            }

            if (readEmployeeTemperature) {
                tempEt.setVisibility(isForDeboarding ? View.GONE : View.VISIBLE);
            } else {
                tempEt.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates run only while the screen is visible; later steps read the last known
        // location.
        LocationUtils.getLocationUtils().connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationUtils.getLocationUtils().disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtils.getLocationUtils().disconnect();
        // Undoes the deboard status registration made in onCreate.
        deboardEmployeeProcessor.unregisterForDeboardStatus();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents mean the scan produced nothing, for example when it was cancelled.
            if (result.getContents() == null) {
                Commonutils.showToast(this, getString(R.string.result_not_found));
            } else {
                try {
                    // Static QR codes are decrypted with CryptLib and parsed as JSON, and their
                    // EmployeeId must equal this screen's employee. For example, a code carrying
                    // 42 on the screen for "42" proceeds, while 43 shows the wrong-employee toast.
                    // Dynamic codes are forwarded raw.
                    if (isRequiredToDecrypt()) {
                        CryptLib _crypt = new CryptLib();
                        String key = CryptLib.SHA256("hello", 32); //32 bytes = 256 bit
                        String decrypted = _crypt.decrypt(result.getContents(), key, "!QAZ2WSX#EDC4RFV"); //decrypt data
                        JSONObject jsonObject = new JSONObject(decrypted);
                        Log.i("SCANE_RESULT", jsonObject.toString());

                        if (jsonObject.getInt("EmployeeId") == (Integer.parseInt(empId))) {
                            precessAttendance(result.getContents());
                        } else {
                            Commonutils.showToast(this, getString(R.string.wrong_employee));
                        }

                    } else {
                        precessAttendance(result.getContents());
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                    Commonutils.showToast(this, result.getContents());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }


    }

    /**
     * Only static QR mode needs decryption; the boarding flag picks which processor's setting
     * applies.
     */
    boolean isRequiredToDecrypt() {
        return isForBoarding ? boardEmployeeProcessor.isQRcodeBoardingAttendance() :
                deboardEmployeeProcessor.isQRcodeDeBoardingAttendance();
    }


    /**
     * Static QR mode sends the attendance through processForEmpAttendance, where the code itself
     * is not sent because identity was already checked. Other modes pass the raw code to the
     * presenter for server-side validation.
     */
    private void precessAttendance(String qrData) {
        if (isForBoarding) {
            if (boardEmployeeProcessor.isQRcodeBoardingAttendance())
                processForEmpAttendance(Commonutils.parseInt(empId));
            else
                processDynamicQRPINEmpAttendance(qrData, empId);
        } else {
            if (deboardEmployeeProcessor.isQRcodeDeBoardingAttendance())
                processForEmpAttendance(Commonutils.parseInt(empId));
            else
                processDynamicQRPINEmpAttendance(qrData, empId);
        }
    }

    /**
     * Set in onCreate to "1" for boarding or "2" for deboarding, and sent as BoardType.
     */
    String boardingType;

    /**
     * Builds the validation body from the employee, trip, code, board type, validate type and scan
     * position. For boarding, the temperature is captured here for later use by
     * updateBoardingDeBoardingStatus. The presenter callback receives a Pair of success flag and
     * message.
     */
    void processDynamicQRPINEmpAttendance(String QRCodeOrmPin, String empId) {
        try {
            if (isForBoarding) {
                temperature = tempEt.getText().toString().trim();
            }

            // The scan coordinates come from the last known location kept by LocationUtils.
            Location curLocation = LocationUtils.getLocationUtils().getLastKnowLocation();

            JSONObject bodyJson = new JSONObject();
            bodyJson.put("EmployeeId", Commonutils.parseInt(empId));
            bodyJson.put("TripId", Commonutils.parseLong(pref.getCurrentTripId()));

            bodyJson.put("ValidateCode", QRCodeOrmPin);
            bodyJson.put("BoardType", boardingType);
            bodyJson.put("ValidateType", attendanceType);

            bodyJson.put("ScanLat", curLocation.getLatitude());
            bodyJson.put("ScanLong", curLocation.getLongitude());
            bodyJson.put("ScanAddress", "");

            // The progress dialog is shown before the request and hidden either in the failure
            // branch or by updateBoardingDeBoardingStatus.
            progressDialog = Commonutils.getProgressDialog(this, getString(R.string.sending_request_to_server));

            new AttendancePresenter(getApplicationContext(), onResponse -> {
                Pair pair = (Pair) onResponse;
                if ((Boolean) pair.component1()) {
                    // On success, the server's message is passed on as the toast text.
                    updateBoardingDeBoardingStatus((String) pair.component2());
                } else {
                    Commonutils.showToast(getApplicationContext(), (String) pair.component2());
                    Commonutils.progressDialogHide(progressDialog);
                }
            }).processQROrmPINPresentOnline(bodyJson);

        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    /**
     * Server-side absence for shift-roster trips. The callback hides the progress dialog before
     * acting on the Pair, and only a true flag leads to the absent dialog.
     */
    private void markAbsent() {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.marking_absent_please_wait));
        LocationUtils.getLocationUtils().getLastKnowLocation();

        new AttendancePresenter(getApplicationContext(), onResponse -> {
            Commonutils.progressDialogHide(progressDialog);
            Pair pair = (Pair) onResponse;
            if ((Boolean) pair.component1()) {
                showMarkedAbsentDialog();
            } else {
                Commonutils.showToast(getApplicationContext(), (String) pair.component2());
            }
        }).processAbsentOnline(empId, pref.getCurrentTripId());
    }

    /**
     * Records the absence, clears the need to board this employee and stops the wait timer. The
     * "Got it" button then runs backPressed, which passes isMarkedAbsent as true and no longer
     * forces the requirement flag.
     */
    private void showMarkedAbsentDialog() {
        isMarkedAbsent = true;
        pref.putIsBoardEmployeeNeeded(false);
        resetWaitStatus();
        DialogUtils.getDialogUtils().showAlertDialog(this, getString(R.string.status),
                getString(R.string.employee_marked_absent_successfully),
                getString(R.string.got_it), new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        backPressed();
                    }

                    @Override
                    public void onClickNegative() {

                    }
                }, false);

    }

    /**
     * An absent employee no longer accrues waiting time, so seconds, the waiting flag and the
     * stored preference are all cleared.
     */
    private void resetWaitStatus() {
        seconds = 0L;
        isFromWaiting = false;
        PreferenceHelper.getInstance().setWaitingTimeRequired(false);
    }

    /**
     * Static QR path: posts a present record with AttendanceType 5, IsPresent 1, the synced time
     * and the driver's name as verifier. The request is tagged with the AttendanceValidate service
     * code so that onTaskCompleted and onError route its reply.
     */
    private void processForEmpAttendance(int empId) {
        if (isForBoarding) {
            temperature = tempEt.getText().toString().trim();
        }

        LocationUtils.getLocationUtils().getLastKnowLocation();
        String driverName = pref.getDriverName();
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.sending_request_to_server));
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("TripId", Integer.parseInt(pref.getCurrentTripId()));
            bodyJson.put("EmployeeId", empId);
            bodyJson.put("LogDatetime", TimeUtils.getCurrentSyncedTime());
            bodyJson.put("AttendanceType", 5);
            bodyJson.put("VerifiedBy", driverName);
            bodyJson.put("IsPresent", 1);
            String jsonValue = bodyJson.toString();

            new HttpRequester("ValidateTripAttendance", Const.POST, Const.ServiceCode.AttendanceValidate, jsonValue,
                    this, null);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }


    /**
     * Only AttendanceValidate replies are handled; other service codes are ignored.
     */
    @Override
    public void onTaskCompleted(final String onResult, final int onServiceCode, final Object contextObject) {
        Log.e("valley_status1", "service code" + onServiceCode + " " + onResult);
        if (onServiceCode == Const.ServiceCode.AttendanceValidate)
            processQRAttendanceFromResponse(onResult);


    }

    /**
     * A reply whose Success is true writes the absence locally when both ids are present. False or
     * unparsable JSON leaves status false and shows a toast. An empty or null result does nothing.
     */
    private void saveAbsentOffline(String result) {
        String tripId;
        if (StringUtils.isValidString(result)) {
            boolean status = false;
            try {
                status = new JSONObject(result).getBoolean("Success");
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
            if (status) {
                tripId = pref.getCurrentTripId();
                if (empId != null && tripId != null) {
                    updateDatabaseForAbsent(empId, tripId);
                    pref.putIsBoardEmployeeNeeded(false);
                }
            } else {
                Commonutils.showToast(this, getString(R.string.not_able_to_update_attendance_status));
            }
        }
    }

    /**
     * AttendanceProcessor returns a Pair of success flag and message; on failure, the message is
     * shown as it is.
     */
    public void updateDatabaseForAbsent(final String empID, String tripId) {
        Pair<Boolean, String> resultPair = AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent(empID, tripId);
        if (resultPair.component1()) {
            showMarkedAbsentDialog();
        } else {
            Commonutils.showToast(getApplicationContext(), resultPair.component2());
        }
    }


    /**
     * Only AttendanceValidate errors are handled: the progress dialog is hidden and the Volley
     * error is shown, plus a network dialog when the error is a network one.
     */
    @Override
    public void onError(int onErrorCode, VolleyError onErrorResult, Object contextObject) {

        if (onErrorCode == Const.ServiceCode.AttendanceValidate) {
            Log.e("valley_status1", "service code" + onErrorCode + " " + onErrorResult.toString());
            Commonutils.progressDialogHide(progressDialog);
            ShowVolleyError.getInstance().showErrorToast(onErrorResult);
            if (VolleyUtil.isNetworkError(onErrorResult))
                DialogUtils.getDialogUtils().showNetworkError(this);
        }

    }

    /**
     * If Success is true, the status is updated with a locally chosen message. If it is false or
     * the JSON is malformed, the progress dialog is hidden and the failure message is shown. An
     * empty or null result does nothing.
     */
    private void processQRAttendanceFromResponse(String result) {
        boolean status;
        try {
            if (StringUtils.isValidString(result)) {
                status = new JSONObject(result).getBoolean("Success");
                if (status) {
                    updateBoardingDeBoardingStatus(getSuccessMessage());
                } else {
                    Commonutils.progressDialogHide(progressDialog);
                    Commonutils.showToast(this, getFailedMessage());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Commonutils.progressDialogHide(progressDialog);
            Commonutils.showToast(this, getFailedMessage());
        }
    }

    /**
     * Type 6 gives the QR wording, and every other value, including 7 and 0, gives the PIN
     * wording.
     */
    String getFailedMessage() {
        if (attendanceType == QrCodeAttendance)
            return getString(R.string.in_valid_qr);
        else
            return getString(R.string.invalid_pin_please_try_again);
    }

    String getSuccessMessage() {
        if (attendanceType == QrCodeAttendance)
            return getString(R.string.successfully_valided_qr);
        else
            return getString(R.string.valid_pin);
    }


    /**
     * Runs on the main thread through Needle, so the view changes and toasts below happen there
     * whichever thread delivered the result.
     */
    void updateBoardingDeBoardingStatus(String successMessage) {
        Needle.onMainThread().execute(() -> {
            try {
                Location location = LocationUtils.getLocationUtils().getLastKnowLocation();

                if (isForBoarding) {
                    // Boarding computes the waiting time for this employee from
                    // DriverWaitingHelper. It then records the boarding through
                    // OfflineAttendanceHelper along with the temperature, location, trip, plan and
                    // route ids.
                    Long newSec = DriverWaitingHelper.getInstance().calculateWeatingTime(empId);

                    Log.i("newSecCalculation", "" + newSec);

                    OfflineAttendanceHelper.getOfflineAttendanceHelper().processForBoarding
                            (empId, newSec, temperature, location,
                                    PreferenceHelper.getInstance().getCurrentTripId(),
                                    PreferenceHelper.getInstance().getPlanId(),
                                    PreferenceHelper.getInstance().getCurrentRouteId());

                } else if (isForDeboarding) {
                    // Deboarding is handed to the deboard processor, with this screen passed in.
                    deboardEmployeeProcessor.processForEmployeeDeBoard(Integer.parseInt(empId), this, location);

                }
                // The verified view and the success toast follow either branch. Any exception
                // instead gives the failure toast, and finally always hides the progress dialog.
                setOtpVerifiedLayoutView();
                Commonutils.showToast(getApplicationContext(), successMessage);
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                Commonutils.showToast(getApplicationContext(), getString(R.string.not_able_to_update_attendance_status));
            } finally {
                Commonutils.progressDialogHide(progressDialog);
            }
        });
    }

    /**
     * Marks the employee present so that backPressed does not force the requirement flag, then
     * swaps the attendance inputs for the verified panel. The name line is set only when a name is
     * known.
     */
    private void setOtpVerifiedLayoutView() {
        isMarkedPresent = true;
        linearAttendanceView.setVisibility(View.GONE);
        verifyedConstraintLayout.setVisibility(View.VISIBLE);
        if (empName != null && !empName.isEmpty())
            otpVerifiedTxt.setText(String.format("%s %s", empName, getString(R.string.str_verified)));
    }

    /**
     * Makes the same checkEmp call as backPressed, but with the absent flag fixed to false and
     * without forcing the requirement flag.
     */
    @Override
    public void onDeboardEmployee(BoardEmployeeInfo boardObj) {
        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(this,
                isForBoarding,
                isForDeboarding,
                isManualAttendanceUnlocked,
                isFromWaiting, false,
                isRequiredToGoBoardOrDeBoard, empId, seconds);
    }

    /**
     * Opens the deboard list and finishes this screen.
     */
    @Override
    public void onVerifyDeboardEmployee() {
        startActivity(new Intent(this, DeboardEmployeeActivity.class));
        finish();
    }

    /**
     * Above API 25, the context is wrapped with the saved language when one is stored; otherwise
     * the base context is used as it is.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, langType));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }
}
