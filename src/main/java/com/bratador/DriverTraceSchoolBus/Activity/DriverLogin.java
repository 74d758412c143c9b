/*
 * Runs the driver sign-in screen. It validates the two text fields, posts a login request through
 * HttpRequester with this activity as the callback, and on a successful JSON reply stores the
 * driver's details, tokens, module switches and settings in PreferenceHelper before opening
 * DutiesTodoActivity. Replies arrive in onTaskCompleted, which hides the progress dialog and hands
 * parsing to a Needle background thread; the screen switch is posted back to the main thread.
 * mUsername and mPassword are filled by validateFields and read again when the reply is stored, so
 * performLogin validates before it calls LoginTask. A network listener is registered in onStart
 * and removed in onStop.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.bratador.DriverTraceSchoolBus.Activity.ui.PrivacyPolicyActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AuthData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.NetworkStateListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RightDrawableOnTouchListener;
import com.bratador.DriverTraceSchoolBus.Managers.NetworkConnectionManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverLogin extends AppCompatActivity implements AsyncTaskCompleteListener, NetworkStateListener, TextView.OnEditorActionListener {

    Context context ;
    TextInputEditText username,password;
    AppCompatButton loginButton;
    /**
     * Result of the last validateFields call; if that call throws before assigning, the previous
     * value is returned.
     */
    private boolean checkValidate;
    /**
     * Trimmed field values captured by validateFields; mUsername is later saved as the phone
     * number after a successful login.
     */
    private String mUsername;
    private String mPassword;
    /**
     * 0 means the password is masked and 1 means it is shown; tapping the right-hand icon flips
     * it.
     */
    private int flag_show_password = 0;
    /**
     * Rebuilt on each successful login from the Modules array, mapping each module name to whether
     * its IsEnabled value was "1".
     */
    HashMap<String,Boolean> moduleAccess;
    /**
     * Created in LoginTask and hidden when the reply or an error arrives.
     */
    ProgressDialog progressDialog;
    private ImageView company_logo;
    private CustomTextView privacyPolicyTv;
    PreferenceHelper pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_driver_login);
        context = this;
        pref = PreferenceHelper.getInstance();
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        loginButton = findViewById(R.id.loginb);
        company_logo = findViewById(R.id.logo);
        privacyPolicyTv = findViewById(R.id.tv_privicy);
        privacyPolicyTv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // setCompoundDrawablesWithIntrinsicBounds replaces all four drawables, so the lock icon on
        // the left is set again each time the eye icon on the right is swapped.
        password.setOnTouchListener(new RightDrawableOnTouchListener(password) {
            @Override
            public boolean onDrawableTouch(final MotionEvent event,final View view) {
                if(flag_show_password ==0){
                    password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upassword, 0,
                            R.drawable.ic_visibility_off_hide, 0);
                    // A null transformation shows the characters as typed.
                    password.setTransformationMethod(null);
                    flag_show_password = 1;
                    // Puts the cursor back at the end of the text after the display mode changes.
                    password.setSelection(password.getEditableText().toString().length(), password.getEditableText().toString().length());

                }else{
                    flag_show_password = 0;
                    password.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upassword, 0,
                            R.drawable.ic_visibile, 0);
                    password.setTransformationMethod(new PasswordTransformationMethod());
                    password.setSelection(password.getEditableText().toString().length(), password.getEditableText().toString().length());

                }
                return true;
            }
        });

        // Lets the keyboard's Done key on the password field press the login button through
        // onEditorAction.
        password.setOnEditorActionListener(this);

        // Shows a logo saved by an earlier successful login, if one exists.
        setCompanyLogo();

        // Only a warning; the button still works, and performLogin checks connectivity again.
        if (!Commonutils.isNetworkConnected()){
            Commonutils.showToast(context, getString(R.string.please_check_your_internet));
        }

        loginButton.setOnClickListener(view -> performLogin());
        privacyPolicyTv.setOnClickListener(view->{
           openPrivacyPolicy();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so connection callbacks only arrive while the screen
        // is visible.
        NetworkConnectionManager.getNetworkConnectionManager().addNetworkStateListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets SessionManager's session every time this screen comes to the foreground.
        SessionManager.resetSession();
    }

    /**
     * Validation comes first because it fills mUsername and mPassword; then connectivity is
     * checked, and only then is the keyboard hidden and the request sent.
     */
    private void performLogin(){
        if (validateFields()){
            if (!Commonutils.isNetworkConnected()){
                Commonutils.showToast(context, getString(R.string.please_check_your_internet));
            }
            else {
                Commonutils.hideKeyboard(this);
                LoginTask(mUsername, mPassword);
            }
        }
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this,PrivacyPolicyActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * The stored logo is Base64 text; any decoding error is swallowed, so the layout's default
     * image stays in place.
     */
    private void setCompanyLogo() {
        String logo = pref.getCompanyLogo();
        if(Commonutils.isValidString(logo)){
            try {
                byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                company_logo.setImageBitmap(decodedByte);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above API 25 the base context is wrapped with the saved language; with no saved
        // language, or on older versions, the context is used unchanged.
        if(Build.VERSION.SDK_INT>25) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType!=null)
                super.attachBaseContext(Commonutils.wrap(newBase,langType));
            else
                super.attachBaseContext(newBase);
        }
        else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Called from onConnectionAvailable.
     */
    private void enableLogin(){
        loginButton.setClickable(true);
    }

    /**
     * Username is checked before password, so only the first empty field gets the red error and
     * focus. For example, if both fields are empty, only username is flagged and false is
     * returned. Whitespace-only input counts as empty because both values are trimmed.
     */
    private boolean validateFields() {
        try {

            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            mUsername = username.getEditableText().toString().trim();
            mPassword = password.getEditableText().toString().trim();
            if (mUsername.length() == 0 || mUsername.equals("")) {
                checkValidate = false;
                String txt = getString(R.string.username_cant_be_empty);
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder(txt);
                // The span runs from 0 to the message length, which colors the whole error text
                // red.
                ssbuilder.setSpan(fgcspan, 0, txt.length(), 0);
                username.setError(ssbuilder);
                username.requestFocus();
            } else if (mPassword.length() == 0 || mPassword.equals("")) {
                checkValidate = false;
                String txt = getString(R.string.password_cant_be_empty);
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder(txt);
                ssbuilder.setSpan(fgcspan, 0, txt.length(), 0);
                password.setError(ssbuilder);
                password.requestFocus();
            }
            else {
                checkValidate = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return checkValidate;
    }

    /**
     * The parameters shadow the view fields, so username and password here are the trimmed
     * strings. The reply comes back to onTaskCompleted or onError with the LOGIN service code, and
     * authData travels along as the contextObject that processResponse reads back.
     */
    private void LoginTask(String username, String password) {
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.authenticating));
        HashMap<String, String> requestParams = new HashMap<>();
        // The "url" entry carries the endpoint name alongside the form fields.
        requestParams.put("url", "DriverLoginV2");
        requestParams.put("PhoneNumber", username);
        requestParams.put("Password", password);
        // The integer resource is sent as a string through ""+ concatenation.
        requestParams.put("LoginMethodType",""+getResources().getInteger(R.integer.viaLoginScreen));
        requestParams.put("IMEI",Commonutils.getIMEI());
        requestParams.put("DeviceModel",Commonutils.getDeviceName());
        requestParams.put("DeviceManufacturer", Build.MANUFACTURER);
        requestParams.put("AppVersion", Commonutils.getAppVersion());
        requestParams.put("OSVersion", Build.VERSION.RELEASE);
        // This value is refreshed by pref.updateDeviceDataStatus after a successful login, so the
        // next request sends the updated status.
        requestParams.put("DataStatus",""+pref.getDeviceDataStatus());
        AuthData authData = new AuthData(username, password);

        // The requester instance is not kept; results reach this activity through the
        // AsyncTaskCompleteListener methods.
        new HttpRequester(this, Const.POST, requestParams, Const.ServiceCode.LOGIN, DriverLogin.this, authData);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetworkConnectionManager.getNetworkConnectionManager().removeListener(this);
    }

    /**
     * The settings item is consumed with no action; every other item falls through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTaskCompleted(final String result, final int serviceCode, final Object contextObject) {
        Log.e("login_detail", "serviceCode : " + serviceCode);
        Commonutils.progressDialogHide(progressDialog);
        Needle.onBackgroundThread().withTaskType("login").execute(() -> {
            processResponse(result, serviceCode,contextObject);
        });

    }

    /**
     * Only LOGIN replies whose text is valid JSON are parsed; anything else is ignored. When
     * Success is false, the server's Message is shown. When Success is true but res_Obj is not
     * valid, nothing happens. Any exception thrown partway through is logged via AFMFileWriter,
     * and whatever was already saved stays saved.
     */
    private void processResponse(final String result, final int serviceCode, Object contextObject){
        logMessage("serviceCode : " + serviceCode);
        if (serviceCode == Const.ServiceCode.LOGIN
                && Commonutils.isJSONValid(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                    if (Commonutils.isValidJsonObjectKey(jsonObject,"res_Obj")) {
                        JSONObject resObj = jsonObject.getJSONObject("res_Obj");
                        // getJSONObject throws if Tokens is absent, and the handler below then
                        // skips everything else. If Tokens is present but Modules is absent, the
                        // URLs from updateUrls are already stored when the exception is thrown.
                        JSONObject tokens = resObj.getJSONObject("Tokens");
                        AppStatePreferences.getInstance().updateUrls(resObj);
                        String accessToken = tokens.optString("AccessToken");
                        String refreshToken = tokens.optString("RefreshToken");
                        JSONArray modules = resObj.getJSONArray("Modules");
                        if (Commonutils.isValidJsonObjectKey(resObj, "DriverDetails")) {
                            // Module switches are saved before the driver details are read.
                            processForModules(modules);
                            if (resObj.has("isDriverDutyAutoApprove")){
                                boolean isDriverDutyAutoApprove = resObj.getBoolean("isDriverDutyAutoApprove");
                                pref.putDutyAutoApproval(isDriverDutyAutoApprove);
                            }
                            if (resObj.has("Logo")){
                                String logo = resObj.optString("Logo");
                                pref.saveCompanyLogo(logo);
                            }
                            JSONObject object = resObj.getJSONObject("DriverDetails");
                            String driverName = object.optString("DriverName");
                            String imageUrl = object.optString("ImageUrl");
                            String driverPhone = object.optString("DriverPhone");
                            String driverId = object.optString("DriverId");
                            pref.saveDriverName(driverName);
                            pref.saveDriverPhone(driverPhone);
                            pref.saveDriverImage(imageUrl);
                            pref.saveDriverID(driverId);

                            if (object.has("VaccineStatus"))
                                pref.setVaccineStatus(object.optString("VaccineStatus"));

                            pref.setAccessToken(accessToken);
                            pref.setRefreshToken(refreshToken);
                            // Runs only after the tokens have been written.
                            pref.updateDeviceDataStatus();


                        }else {
                            Commonutils.progressDialogHide(progressDialog);
                            Commonutils.showToast(getApplicationContext(),getString(R.string.driver_details_are_not_found_to_continue_login));
                            return;
                        }
                        // getString throws if deviceId is absent. In that case the driver details
                        // and tokens above are already saved, but no navigation happens.
                        pref.putDeviceId(resObj.getString("deviceId"));
                        // This is the AuthData built in LoginTask.
                        AuthData authData = (AuthData) contextObject;
                        pref.putUsername(authData.getUsername());
                        pref.putPassword(authData.getPassword());
                        pref.putCompanyID(resObj.optString("companyId"));
                        pref.setSupportedVersion(resObj.optString("supportedAppVersion"));
                        // This is the same trimmed value that LoginTask received as username, so
                        // it matches authData.getUsername().
                        pref.putPhoneNumber(mUsername);
                        if (resObj.has("TripAutoEnd")){
                            Boolean tripAutoEnd = resObj.optBoolean("TripAutoEnd");
                            pref.saveAutoEnd(tripAutoEnd);
                        }


                        // Runs after all preferences are written, so anything these calls read
                        // sees the new login data.
                        FirebaseValidator.checkFireBase(true);
                        AppController.getInstance().initAppTask();
                        // The activity start is posted to the main thread because this method runs
                        // on a Needle background thread; finish removes the login screen from the
                        // back stack.
                        Needle.onMainThread().execute(() -> {
                            Intent intent = new Intent(context, DutiesTodoActivity.class);
                            startActivity(intent);
                            finish();
                        });
                    }
                } else{
                    // getString throws if Message is absent; the handler below catches and logs
                    // the exception.
                    Commonutils.showToast(getBaseContext(), jsonObject.getString("Message"));

                }
            }catch (Exception e){
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            }
        }
    }

    /**
     * IsEnabled is compared with "1" ignoring case. For example,
     * {"ModuleName":"AdHocMedical","IsEnabled":"1"} makes the ad hoc flag true. A duplicate module
     * name overwrites the earlier entry. An exception partway through the loop skips all of the
     * preference writes below.
     */
    private void processForModules(JSONArray modules) {
        try {
            moduleAccess = new HashMap<>();
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = modules.getJSONObject(i);
                moduleAccess.put(module.getString("ModuleName"), module.getString("IsEnabled").equalsIgnoreCase("1"));
            }

            // Boolean.TRUE.equals treats a missing module (null) as disabled; ad hoc is enabled if
            // any one of the four ad hoc modules is on.
            pref.putAd_hoc_enabled(Boolean.TRUE.equals(moduleAccess.get("AdHocNormal")) ||
                    Boolean.TRUE.equals(moduleAccess.get("AdHocMedical"))
                    || Boolean.TRUE.equals(moduleAccess.get("AdHocSpecial"))
                    || Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental")));
            pref.putSpotRentalEnabledStatus(Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental")));
            pref.setDriverAlertStatus(Boolean.TRUE.equals(moduleAccess.get("Driver Alerts")));
            pref.setTripMiscellaneousBillsStatus(Boolean.TRUE.equals(moduleAccess.get("TripMiscellaneousBills")));
            pref.setArogyaSetu(Boolean.TRUE.equals(moduleAccess.get("ArogyaSetu")));

        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    private void logMessage(String message){
        Log.e("login_object", message);
    }

    @Override
    public void onError(int serviceCode, VolleyError error, Object contextObject) {
        // Only LOGIN failures are handled: the error toast is shown first, then the dialog is
        // hidden.
        if (serviceCode == Const.ServiceCode.LOGIN){
            ShowVolleyError.getInstance().showErrorToast(error);
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    @Override
    public void onConnectionAvailable() {
        // Makes the login button clickable again when connectivity returns.
        enableLogin();
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId()==R.id.password){
            if (actionId == EditorInfo.IME_ACTION_DONE){
                loginButton.performClick();
                return true;
            }

        }
        return false;
    }
}
