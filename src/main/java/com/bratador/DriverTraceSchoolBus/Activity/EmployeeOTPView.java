/*
 * Runs the screen where a driver checks an employee's one-time password (OTP) to board or de-board
 * them on the current trip, or marks the employee absent. Intent extras set the mode, the employee
 * id and any waiting time. validateOtp sends the OTP to the server through HttpRequester.
 * onTaskCompleted passes the reply to the boarding or de-boarding handler. On roster-based trips,
 * onError instead compares the OTP with the one stored locally and saves attendance offline. The
 * fields seconds, isFromWaiting and isMarkedAbsent build up as the screen is used, and backPressed
 * passes them with the mode flags to AttendanceProcessor.checkEmp on every way out of the screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.DriverWaitingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DeboardStatusListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.DriverTraceSchoolBus.presenters.AttendancePresenter;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;

import kotlin.Pair;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives HTTP results through AsyncTaskCompleteListener, and de-board results from
 * DeboardEmployeeProcessor through DeboardStatusListener, which registers it in onCreate and
 * unregisters it in onDestroy.
 */
public class EmployeeOTPView extends BaseActivity implements AsyncTaskCompleteListener,
        DeboardStatusListener {

    /**
     * Set only in boarding or de-boarding mode. When null, the name label shows "NA" and the
     * verified text is left unchanged.
     */
    private String empName = null;

    private EditText otptext;
    private EditText tempEt;
    private AppCompatButton validateBtn;

    PreferenceHelper pref;
    String empId;

    TextView empNameView, empCodeView;

    private ProgressDialog progressDialog;

    /**
     * Both flags come from intent extras. Boarding is checked first when the title is set and when
     * the server reply is handled.
     */
    boolean isForBoarding, isForDeBoarding;
    private boolean isMarkedAbsent;
    boolean isFromWaiting;
    /**
     * Waiting time in seconds. It comes from the "waitingTimeSeconds" extra, is replaced by
     * DriverWaitingHelper's value after a local OTP match, and is set back to 0 by
     * resetWaitStatus.
     */
    private long seconds;
    private AppCompatButton markAbsentBtn;
    private ConstraintLayout verificationLayout, otpVerifiedLayout;
    private AppCompatTextView otpVerifiedTextView;
    private AppCompatButton verifiedBackButton;

    /**
     * temperature is read only in boarding mode. boardingType is "1" for boarding and "2" for
     * de-boarding, and stays null in the generic mode, where validateOtp then sends nothing.
     */
    private String temperature = null, boardingType;
    private boolean isManualAttendanceUnlocked;
    /**
     * Last known location, taken just before a validation or absent request so the handlers that
     * run later can record it.
     */
    private Location location;
    private boolean isRequiredToGoBoardOrDeBoard;

    private AppCompatTextView boardingDeBoardingTitle;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.employee_otp_layout;
    }

    /**
     * Every exit from the screen comes here: the toolbar up button, the verified back button, the
     * sync dialog, and the end of an absent or de-board flow. AttendanceProcessor.checkEmp
     * receives the current mode flags, the waiting state and the absent state.
     */
    @Override
    public void backPressed() {
        AttendanceProcessor.getAttendanceProcessorInstance().checkEmp(this, isForBoarding, isForDeBoarding,
                isManualAttendanceUnlocked, isFromWaiting, isMarkedAbsent, isRequiredToGoBoardOrDeBoard,
                empId, seconds);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read before setActionbarTitle because the title depends on them.
        isFromWaiting = getIntent().getBooleanExtra(Const.IsWaiting, false);
        isForBoarding = getIntent().getBooleanExtra(Const.isBoarding, false);
        isForDeBoarding = getIntent().getBooleanExtra("isForDeboarding", false);
        setActionbarTitle();

        pref = PreferenceHelper.getInstance();
        otptext = (EditText) findViewById(R.id.otp);
        tempEt = findViewById(R.id.et_temperature);
        validateBtn = findViewById(R.id.validateotp);
        empNameView = (TextView) findViewById(R.id.EmployeeName);
        empCodeView = findViewById(R.id.EmployeeId);
        markAbsentBtn = findViewById(R.id.markAbsent);

        otpVerifiedTextView = findViewById(R.id.otpVerifiedTxt);
        verificationLayout = findViewById(R.id.otpRootLayout);
        otpVerifiedLayout = findViewById(R.id.otpVerifiedRootLayout);
        verifiedBackButton = findViewById(R.id.buttonBack);
        boardingDeBoardingTitle = findViewById(R.id.appCompatTextView6);

        verificationLayout.setVisibility(View.VISIBLE);
        otpVerifiedLayout.setVisibility(View.GONE);

        boardingDeBoardingTitle.setVisibility(View.GONE);

        empId = getIntent().getStringExtra("emp_id");
        isManualAttendanceUnlocked = getIntent().getBooleanExtra("isManualAttendanceUnlocked", false);
        isRequiredToGoBoardOrDeBoard = getIntent().getBooleanExtra("isRequiredToGoBoardOrDeBoard", false);
        String actualSecond = getIntent().getStringExtra("waitingTimeSeconds");
        // After a de-board succeeds, DeboardEmployeeProcessor reports back through
        // onDeboardEmployee or onVerifyDeboardEmployee.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().registerForDeboardStatus(this);


        // Integer.parseInt throws NumberFormatException for a value such as "12.5". A value of
        // "90" gives seconds = 90 and marks waiting time as required in preferences.
        if (StringUtils.isValidString(actualSecond)) {
            seconds = Integer.parseInt(actualSecond);
            pref.setWaitingTimeRequired(true);
        }

        // OTP based de-boarding needs the de-boarding OTP locally; offer a sync when it is missing.
        if (isForDeBoarding) {
            if (DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().isOTPBasedDeBoardingAttendance()) {
                if (!Commonutils.isValidString(AttendanceProcessor.getAttendanceProcessorInstance().getEmployeeDetails(empId).getDeboardingOTP())) {
                    DialogUtils.getDialogUtils().showAlertDialog(this, getString(R.string.sync_pending), getString(R.string.sync_message),
                            getString(R.string.sync_now), new AlertInterfaceListener() {
                                @Override
                                public void onClickPositive() {
                                    // Sync runs only when the device is online. It starts the
                                    // general offline sync, fetches de-boarding OTPs for the
                                    // current trip, then leaves the screen. When offline, the
                                    // dialog closes with a toast and the screen stays open.
                                    if (Commonutils.isNetworkConnected()) {
                                        OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();

                                        OfflineAttendanceHelper.getOfflineAttendanceHelper().getDeBoardingOtp(PreferenceHelper.getInstance().getCurrentTripId());

                                        Commonutils.showToast(EmployeeOTPView.this, "Sync started");
                                        backPressed();
                                    } else {
                                        Commonutils.showToast(EmployeeOTPView.this, getString(R.string.notable_to_connect_internet));
                                    }
                                }

                                @Override
                                public void onClickNegative() {

                                }
                            }, false);
                }
            }
        }

        // The name, code and title labels appear only in boarding or de-boarding mode.
        if (isForBoarding || isForDeBoarding) {
            boardingDeBoardingTitle.setVisibility(View.VISIBLE);
            empName = getIntent().getStringExtra(Const.EmpName);
            empNameView.setVisibility(View.VISIBLE);
            empNameView.setText(empName == null ? "NA" : empName);

            empCodeView.setVisibility(View.VISIBLE);
            // Integer.parseInt throws if empId is null or not numeric, so these modes need a
            // numeric employee id.
            EmployeeAttendance attendance = AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(Integer.parseInt(empId));
            // Prefers the employee code stored in the local attendance table and falls back to the
            // raw id.
            if(attendance != null && attendance.getEmpCode() != null && !attendance.getEmpCode().isEmpty())
                empCodeView.setText(attendance.getEmpCode());
            else
                empCodeView.setText(empId != null ? empId : "NA");
            // Hiding the button means an employee can be marked absent only outside de-boarding
            // mode.
            if (isForDeBoarding) {
                boardingType = "2";
                markAbsentBtn.setVisibility(View.GONE);
                boardingDeBoardingTitle.setText(getString(R.string.deboard_employees));
            } else if (isForBoarding) {
                boardingType = "1";
                boardingDeBoardingTitle.setText(getString(R.string.board_employee));
            } else {
                boardingDeBoardingTitle.setVisibility(View.GONE);
            }

        }


        validateBtn.setOnClickListener(view -> validateOtp());

        // Marking absent always goes through a confirmation dialog. Choosing No does nothing.
        markAbsentBtn.setOnClickListener(view -> {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(view.getContext(), getString(R.string.mark_absent), getString(R.string.do_you_really_want_to_mark_absent), getString(R.string.mark_absent), getString(R.string.no), new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {

                    processForAbsentMark();
                }

                @Override
                public void onClickNegative() {

                }
            });
        });

        verifiedBackButton.setOnClickListener(view -> backPressed());

        // Decides whether the temperature field is shown, based on the trip type.
        checkForBoarding();
    }


    /**
     * Uses the activity's manifest label in the generic mode and an OTP-specific title otherwise.
     * The title is set only when the label resource id is positive. A NameNotFoundException is
     * logged, and the toolbar is still installed below.
     */
    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
            if (ai.labelRes > 0) {
                if (!isForBoarding && !isForDeBoarding) {
                    toolbar.setTitle(ai.labelRes);
                } else {
                    if (isForBoarding) {
                        toolbar.setTitle(getString(R.string.Verify_boarding_OTP));
                    } else {
                        toolbar.setTitle(getString(R.string.Verify_de_boarding_OTP));
                    }

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);

        }
        // Installing the toolbar as the action bar with up enabled makes its home button send
        // android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item calls backPressed and returns false. Other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            switch (item.getItemId()) {
                case android.R.id.home:

                    backPressed();

                    return false;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The config is a JSON array of objects, each keyed by TripType. The first object matching the
     * current trip type decides the result. For example, with trip type 2 and
     * [{"TripType":1},{"TripType":2,"ReadEmployeeTemperature":true}], the field is shown in
     * boarding mode. Only JSONException is caught, and it leaves the visibility as it was.
     */
    private void checkForBoarding() {
        String jsonConfig = pref.getEmployeeAttendanceTypeJsonArray();
        Log.i("Config", jsonConfig);
        try {
            int tripType = Integer.parseInt(pref.getTripType());

            boolean isTemperatureRequired = false;
            JSONArray array = new JSONArray(jsonConfig);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                int tripId = jsonObject.getInt("TripType");
                if (tripType == tripId) {
                    // optBoolean returns false when the key is absent, so a matching entry without
                    // the key means no temperature reading.
                    isTemperatureRequired = jsonObject.optBoolean("ReadEmployeeTemperature");
                    break;
                }
            }
            // Temperature is never asked for at de-boarding, even when the trip type requires it.
            if (isTemperatureRequired) {
                if (isForDeBoarding) {
                    tempEt.setVisibility(View.GONE);
                } else {
                    tempEt.setVisibility(View.VISIBLE);
                }
            } else {
                tempEt.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);

        }

    }

    /**
     * An empty field only shows a toast. If empId is invalid or boardingType is null, nothing is
     * sent and no message is shown. The location is captured before the request so the reply
     * handlers can use it.
     */
    private void validateOtp() {
        String _otp = otptext.getText().toString();
        if (_otp.isEmpty()) {
            Commonutils.showToast(this, getString(R.string.please_enter_otp));
            return;
        }
        if (isForBoarding) {
            // The trimmed text can be empty when the field is hidden or left blank, and it is
            // passed on as it is.
            temperature = tempEt.getText().toString().trim();
        }
        if (StringUtils.isValidString(_otp)) {
            String _OTP = _otp.trim();
            if (StringUtils.isValidString(empId) && boardingType != null) {
                location = LocationUtils.getLocationUtils().getLastKnowLocation();
                validateOTPFromServer(_OTP);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connects location updates here and disconnects them in onDestroy, so a last known
        // location exists while the screen is in use.
        LocationUtils.getLocationUtils().connect();

    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and onResume acquired: the progress dialog, the location
        // connection, the de-board listener and any permission dialogs.
        super.onDestroy();
        Commonutils.progressDialogHide(progressDialog);
        LocationUtils.getLocationUtils().disconnect();
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().unregisterForDeboardStatus();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API levels above 25, the base context is wrapped with the saved language. On lower
        // levels, or when no language is saved, the base context is used unchanged.
        if (Build.VERSION.SDK_INT > 25) {
            String languageToLoad = LanguagePreferences.getInstance().getLangType();
            if (languageToLoad != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, languageToLoad));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }


    /**
     * A missing employee id or trip id shows a toast and stops. The employee-id message takes
     * priority when both are missing. Shift-roster routes mark the absence on the server, and all
     * other routes write it to the local database.
     */
    private void processForAbsentMark() {
        String tripID = pref.getCurrentTripId();
        if (empId == null || tripID == null) {
            String text;
            if (empId == null)
                text = getString(R.string.employee_details_are_not_valid_try_again);
            else
                text = getString(R.string.trip_details_are_not_valid);
            Commonutils.showToast(AppController.getContext(), text);
            return;
        }
        location = LocationUtils.getLocationUtils().getLastKnowLocation();

        if(RouteStartManager.isShiftRoaster()){
            proceAbsentOnline();
        }else{
            saveAbsentOffline();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog so a pending request does not leave it showing after the screen goes to
        // the background.
        Commonutils.progressDialogHide(progressDialog);
    }

    private void validateOTPFromServer(String _otp) {
        showPro();

        HashMap<String, String> hashMap = new HashMap<>();
        // The "url" entry carries the endpoint name. AttendanceType is always "1", and the
        // boarding direction travels in BoardingType.
        hashMap.put("url", "AttendanceValidateV3");
        hashMap.put("TripId", pref.getCurrentTripId());
        hashMap.put("CorrespondingId", empId);
        hashMap.put("ValidationDateTime", TimeUtils.getCurrentSyncedTime());
        hashMap.put("AttendanceType", String.valueOf(1));
        hashMap.put("OTP", _otp);
        hashMap.put("BoardingType", boardingType);

        // the entered OTP is passed along so it can be checked offline on error
        new HttpRequester(this, Const.POST, hashMap, Const.ServiceCode.AttendanceValidate, this, _otp);
    }


    /**
     * Creates a new dialog only when none is showing, so repeated taps do not stack dialogs.
     */
    private void showPro() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Commonutils.getNonCacelableProgressDialog(this, getString(R.string.validating_otp));
        }
    }


    @Override
    public void onTaskCompleted(final String response, int serviceCode, final Object context) {
        Log.e("valley_status1", "service code" + serviceCode + " " + response);
        if (serviceCode == Const.ServiceCode.AttendanceValidate) {
            if (isForBoarding) {
                processAttendanceResponse(response);
            } else if (isForDeBoarding) {
                processForDeboarding(response);
            }
        }

    }

    /**
     * Repeats the null checks from processForAbsentMark before writing the absence to the local
     * database.
     */
    private void saveAbsentOffline() {
        String empId = this.empId;
        String tripID = pref.getCurrentTripId();
        if (empId != null && tripID != null) {
            updateDatabaseForAbsent(empId, tripID);
        }
    }

    /**
     * Success needs a non-null empId and a successful reply. The de-board is then handed to
     * DeboardEmployeeProcessor with this activity as the listener, whose callbacks close the
     * screen. The finally block hides the dialog on every path, including exceptions.
     */
    private void processForDeboarding(String response) {
        try {
            boolean success = empId != null && DataSyncManager.getDataSyncManager().isSuccess(response);
            if (success) {
                DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().processForEmployeeDeBoard(Commonutils.tryAndParseInt(empId),this,location);
                setOtpVerifiedLayoutView();
            } else {
                Commonutils.progressDialogHide(progressDialog);
                Commonutils.showToast(this, getString(R.string.invalid_otp));
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);

        } finally {
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    @Override
    public void onError(int servicecode, final VolleyError error, final Object context) {
        Log.e("valley_status1", "service code" + servicecode + " " + error.toString());
        if (servicecode == Const.ServiceCode.AttendanceValidate) {
            Commonutils.progressDialogHide(progressDialog);
            if (pref.isRosterBasedTrip()) {
                if(isForBoarding)
                    processForOfflineBoardingOTP(context);
                else processForOfflineBoardingDEOTP(context);
            } else {
                if (VolleyUtil.isNetworkError(error)) {
                    DialogUtils.getDialogUtils().showNetworkError(this);
                }
            }
        }

    }

    /**
     * Compares the entered OTP with the stored de-boarding OTP, ignoring case, so "ab12" matches
     * "AB12". On a match it shows the verified view, takes a fresh waiting time when one is
     * available, saves the attendance offline and clears the waiting state.
     */
    private void processForOfflineBoardingDEOTP(Object context) {
        EmployeeAttendance attendance = AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(Integer.parseInt(empId));
        String deboardingOTP = attendance != null ? attendance.getDeboardingOTP() : null;
        if (deboardingOTP != null && !deboardingOTP.isEmpty()) {
            String otpEntered = (String) context;
            if (otpEntered != null && otpEntered.equalsIgnoreCase(deboardingOTP)) {
                setOtpVerifiedLayoutView();
                Commonutils.showToast(AppController.getContext(), "Verified Locally");
                Long newsec = DriverWaitingHelper.getInstance().calculateWeatingTime(empId);
                if (newsec != null){
                    seconds = newsec.intValue();
                }


                // This must run before resetWaitStatus, because that call sets seconds to 0 and
                // the saved record would lose the waiting time.
                OfflineAttendanceHelper.getOfflineAttendanceHelper().saveOfflineAttendance(empId, otpEntered, isForBoarding, seconds, temperature, location, PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getCurrentRouteId(), PreferenceHelper.getInstance().getPlanId());

                resetWaitStatus();
            } else {
                Commonutils.showToast(this, getString(R.string.invalid_otp));
            }
        } else {
            // With no stored de-boarding OTP, nothing can be checked, so the driver sees an
            // informational dialog whose buttons do nothing.
            String title = getString(R.string.no_information);
            String msg = getString(R.string.it_seems_de_board_information_is_not_available_please_check_your_internet_connection);
            String posString = getString(R.string.got_it);
            DialogUtils.getDialogUtils().showAlertDialog(this, title, msg, posString, new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {

                }

                @Override
                public void onClickNegative() {

                }
            });
        }
    }

    /**
     * Mirrors the de-boarding check using the stored boarding OTP. When no boarding OTP is stored,
     * nothing is shown. The invalid-OTP toast is posted to the main thread through Needle.
     */
    private void processForOfflineBoardingOTP(Object context) {
        EmployeeAttendance attendance = AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(Integer.parseInt(empId));
        String boardingOTP = attendance != null ? attendance.getBoardingOTP() : null;
        if (boardingOTP != null && !boardingOTP.isEmpty()) {
            String otpEntered = (String) context;
            if (otpEntered != null && otpEntered.equalsIgnoreCase(boardingOTP)) {
                setOtpVerifiedLayoutView();
                Commonutils.showToast(AppController.getContext(), "Verified Locally");

                Long newsec = DriverWaitingHelper.getInstance().calculateWeatingTime(empId);
                if (newsec != null){
                    seconds = newsec.intValue();
                }


                OfflineAttendanceHelper.getOfflineAttendanceHelper().saveOfflineAttendance(empId, otpEntered, isForBoarding, seconds, temperature, location, PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getCurrentRouteId(), PreferenceHelper.getInstance().getPlanId());

                resetWaitStatus();
            } else {
                Needle.onMainThread().execute(() -> Commonutils.showToast(this, getString(R.string.invalid_otp)));
            }
        }
    }


    /**
     * Clears the waiting state first, so checkEmp sees seconds = 0 and isFromWaiting = false.
     */
    private void updateWaitStatusAndGoToTrackingScreen() {
        resetWaitStatus();
        backPressed();
    }

    /**
     * Clears both the preference flag and the local copies. The waiting time then no longer counts
     * toward later saves or the exit call.
     */
    private void resetWaitStatus() {
        pref.setWaitingTimeRequired(false);
        isFromWaiting = false;
        seconds = 0;
    }

    /**
     * Runs on the main thread through Needle because it changes views and shows toasts. A blank
     * response only hides the dialog. On success, a waiting time that may be null goes to
     * processForBoarding, which takes the plan id before the route id, the reverse of
     * saveOfflineAttendance.
     */
    private void processAttendanceResponse(final String response) {
        Needle.onMainThread().execute(() -> {
            try {

                if (StringUtils.isValidString(response)) {

                    boolean success = DataSyncManager.getDataSyncManager().isSuccess(response);
                    if (success) {
                        Long newsec = DriverWaitingHelper.getInstance().calculateWeatingTime(empId);
                        Log.i("newSecCalculation", "" + newsec);
                        OfflineAttendanceHelper.getOfflineAttendanceHelper().processForBoarding(empId, newsec, temperature, location, PreferenceHelper.getInstance().getCurrentTripId(), PreferenceHelper.getInstance().getPlanId(), PreferenceHelper.getInstance().getCurrentRouteId());
                        setOtpVerifiedLayoutView();

                        Commonutils.showToast(this, getString(R.string.valid_otp));
                        Commonutils.progressDialogHide(progressDialog);
                        resetWaitStatus();
                    } else {
                        Commonutils.progressDialogHide(progressDialog);
                        Commonutils.showToast(this, getString(R.string.invalid_otp));
                    }
                } else {
                    Commonutils.progressDialogHide(progressDialog);
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            } finally {
                Commonutils.progressDialogHide(progressDialog);
            }
        });
    }


    /**
     * The processor returns a pair: true means the absence was stored, and false carries the
     * message to show in a toast.
     */
    public void updateDatabaseForAbsent(final String empId, String tripId) {
        Pair<Boolean, String> booleanStringPair = AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent(empId, tripId);
        if (booleanStringPair.component1()) {
            showMarkedAbsentDialog();
        } else {
            Commonutils.showToast(this, booleanStringPair.component2());
        }
    }

    /**
     * isMarkedAbsent is set before the dialog, so leaving the screen by any path reports the
     * absence. The dialog is skipped when the activity is finishing, since it cannot be shown
     * then.
     */
    private void showMarkedAbsentDialog() {
        isMarkedAbsent = true;
        PreferenceHelper.getInstance().putIsBoardEmployeeNeeded(false);
        resetWaitStatus();
        if(!isFinishing()){
            DialogUtils.getDialogUtils().showAlertDialog(this, getString(R.string.status), getString(R.string.employee_marked_absent_successfully), getString(R.string.got_it), new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    isMarkedAbsent = true;
                    updateWaitStatusAndGoToTrackingScreen();
                }

                @Override
                public void onClickNegative() {

                }
            },false);
        }
    }

    /**
     * The presenter's callback gets a Kotlin Pair of a Boolean success flag and a String message.
     * It hides the progress dialog before handling either outcome.
     */
    private void proceAbsentOnline(){
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.marking_absent_please_wait));
        LocationUtils.getLocationUtils().getLastKnowLocation();

        AttendancePresenter presenter = new AttendancePresenter(getApplicationContext(), result -> {
            Commonutils.progressDialogHide(progressDialog);
            Pair pair = (Pair) result;
            if ((Boolean) pair.component1()) {
                showMarkedAbsentDialog();
            } else {
                Commonutils.showToast(getApplicationContext(), (String) pair.component2());
            }
        });
        presenter.processAbsentOnline(empId, pref.getCurrentTripId());
    }


    @Override
    public void onDeboardEmployee(BoardEmployeeInfo boardEmployeeInfo) {
        updateWaitStatusAndGoToTrackingScreen();
    }

    @Override
    public void onVerifyDeboardEmployee() {
        updateWaitStatusAndGoToTrackingScreen();
    }

    /**
     * Swaps the entry form for the verified panel. The panel text is the employee name followed by
     * the verified string, and it is set only when a name exists.
     */
    private void setOtpVerifiedLayoutView() {
        if (verificationLayout != null) {
            verificationLayout.setVisibility(View.GONE);
            otpVerifiedLayout.setVisibility(View.VISIBLE);
        }
        if (empName != null && !empName.isEmpty()) {
            otpVerifiedTextView.setText(String.format("%s %s", empName, getString(R.string.str_verified)));
        }
    }

}
