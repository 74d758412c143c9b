/*
 * Launch screen that shows the stored company logo (a Base64 image) or an animated loader, then
 * after three seconds requests storage and location permissions. Whatever the permission outcome,
 * onSuccess starts an NTP time fetch when the network is up and routes one second later. Routing
 * compares the saved process id with the current one. If a trip was running in a different
 * process, an event is recorded and, if the preference says so, the user is taken through
 * auto-start setting dialogs first. navigateToActivity then picks the map, duties or login screen
 * from trip and login state and finishes the splash.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Managers.TripManager;
import com.bratador.DriverTraceSchoolBus.Services.NtpTimeFetchService;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.Driverastifleetmanagement.R;

import dev.doubledot.doki.ui.DokiActivity;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class SplashScreen extends AppCompatActivity implements RequestPermissionListener {
    GifImageView companyLogoGif;
    Animation fadeout;
    PreferenceHelper instance;
    Intent intent;
    String TAG = "SplashScreen";
    private TextView tv_version;
    /**
     * Set once the auto-start settings screen has been opened, so that onResume routes onward when
     * the user comes back.
     */
    private boolean navigateOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = PreferenceHelper.getInstance();
        // requestWindowFeature only takes effect before content is added, which is why it precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE already keeps AppCompat from creating an action bar; hide one only if present.
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        companyLogoGif = findViewById(R.id.company_logo);
        tv_version=findViewById(R.id.tv_version);
        setCompanyLogo();
    }

    /**
     * Shows a fixed version string and stores the same value in preferences.
     */
    private void setVersion()
    {
        tv_version.setText("1.2.717");
        instance.setAppVersion("1.2.717");
    }

    /**
     * The finally block schedules the permission request even if decoding the logo throws, so
     * startup always proceeds. A logo string is Base64-decoded into a bitmap; otherwise the loader
     * animation is played.
     */
    private void setCompanyLogo() {
        try {
            String companyLogoString = PreferenceHelper.getInstance().getCompanyLogo();
            companyLogoGif.setFreezesAnimation(true);
            setVersion();
           if(Commonutils.isValidString(companyLogoString)) {
               companyLogoGif.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
               byte[] companyLogoImg = Base64.decode(companyLogoString, Base64.DEFAULT);
               Bitmap companyLogoBmp = BitmapFactory.decodeByteArray(companyLogoImg, 0, companyLogoImg.length);
               companyLogoGif.setImageBitmap(companyLogoBmp);
           }else
               playGif();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on the main thread after 3000 ms, which keeps the splash visible. The listener
            // is registered before the permission request is issued.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AppController.getInstance().registerRequestPermissionListener(SplashScreen.this);
                new RequestPermissionHandler().requestStorageAndLocationPermissions(SplashScreen.this);
            }, 3000);
        }
    }

    /**
     * The animation runs alpha from 1.0 to 1.0, so it causes no visible fade. Its start callback
     * sets the loader drawable as the view background.
     */
    private void playGif() {
        fadeout = new AlphaAnimation(1.0f, 1.0f);
        fadeout.setDuration(2500);
        fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                companyLogoGif.setBackgroundResource(R.drawable.splashscreenloader);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        companyLogoGif.startAnimation(fadeout);
    }

    /**
     * The time fetch service starts only when a network connection is reported; routing is posted
     * 1000 ms later either way.
     */
    private void gotoLogin() {
        intent = getIntent();
        if (Commonutils.isNetworkConnected()) {
            Intent intent1 = new Intent(SplashScreen.this, NtpTimeFetchService.class);
            startService(intent1);
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::navigateToAppState, 1000);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only above API 25 is the context wrapped with the saved language; otherwise, or when no
        // language is stored, the base context is used as is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String lang;
            if ((lang = LanguagePreferences.getInstance().getLangType()) != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, lang));
            } else super.attachBaseContext(newBase);

        } else
            super.attachBaseContext(newBase);
    }

    /**
     * Routing: a running trip that is still valid goes to BusMapRoute, and a running but invalid
     * one goes to DutiesTodoActivity. With no running trip, the current state is cleared and the
     * app opens duties if the driver is logged in, otherwise the login screen. finish() keeps the
     * splash off the back stack.
     */
    private void navigateToActivity() {
        Intent intent;
        if (instance.isTripRunning()) {
            if (TripManager.getTripManager().isRunningTripValid())
                intent = new Intent(SplashScreen.this, BusMapRoute.class);
            else
                intent = new Intent(SplashScreen.this, DutiesTodoActivity.class);
        } else {
            PreferenceHelper.getInstance().setCurrentState(null);
            if (PreferenceHelper.getInstance().isDriverLoggedIn())
                intent = new Intent(SplashScreen.this, DutiesTodoActivity.class);
            else
                intent = new Intent(SplashScreen.this, DriverLogin.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * If the library knows an auto-start settings screen for this device, it tries to open it and
     * logs the attempt. If that attempt fails, or no screen is known, a dialog is shown. "Show me"
     * opens DokiActivity without routing, while "Continue To APP" logs the refusal and routes.
     */
    private void autoStartMangerConfirmation() {
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(this)) {
            boolean isFound = AutoStartPermissionHelper.getInstance().getAutoStartPermission(this);
            EventManager.getEventManager().userOpenedAutoStartSettings();
            if (!isFound) {
                EventManager.getEventManager().deviceNotSupportedForAutoStartManger();
                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, "App is abnormally getting killed", getString(R.string.app_autostart_required), "Show me", "Continue To APP", new AlertInterfaceListener() {
                    @Override
                    public void onClickPositive() {
                        startActivity(new Intent(SplashScreen.this, DokiActivity.class));
                    }

                    @Override
                    public void onClickNegative() {
                        EventManager.getEventManager().userignoredAutoStartManager();
                        navigateToActivity();
                    }
                }, false);
            } else {
                // Once the auto-start settings open successfully, the flag is cleared so the
                // information prompt is not shown on later restarts. Routing follows when the user returns.
                PreferenceHelper.getInstance().setAutoStartChangesRequired(false);
                navigateOnResume = true;
            }
        } else {
            DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, "App is abnormally getting killed", getString(R.string.app_autostart_required), "Show me", "Continue To APP", new AlertInterfaceListener() {
                @Override
                public void onClickPositive() {
                    startActivity(new Intent(SplashScreen.this, DokiActivity.class));
                }

                @Override
                public void onClickNegative() {
                    EventManager.getEventManager().userignoredAutoStartManager();
                    navigateToActivity();
                }
            }, false);
        }
    }

    private void showInformationMessage() {
        // Only the positive button continues into the auto-start flow; the negative callback does
        // nothing.
        DialogUtils.getDialogUtils().showAlertDialog(this, "Auto Start Setting Required", getString(R.string.auto_manager_setting_msg), "Continue", new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                autoStartMangerConfirmation();
            }

            @Override
            public void onClickNegative() {

            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (navigateOnResume) {
            // The flag is cleared before navigating so a later resume does not route a second
            // time.
            navigateOnResume = false;
            navigateToActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    /**
     * Detects a process restart during a trip. Example: saved id 1234, current id 5678, trip
     * running means the process changed mid-trip. The current id is saved before the check so the
     * next launch compares against it. A saved id of 0 or less, an unchanged id, or no running
     * trip routes directly.
     */
    private void navigateToAppState() {
        int pid = Process.myPid();
        int prevProcessID = instance.getProcessId();
        instance.saveProcessId(pid);
        if (prevProcessID > 0 && prevProcessID != pid && (PreferenceHelper.getInstance().isTripRunning())) {
            LogUtil.getLogUtil().infoLogvalue(TAG, "App seems killing");
            EventManager.getEventManager().onProcessIDChanged();
            if(PreferenceHelper.getInstance().isAutoStartChangesRequired())
                showInformationMessage();
            else
                navigateToActivity();
        } else {
            navigateToActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the platform permission result to RequestPermissionHandler for handling.
        new RequestPermissionHandler().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @Override
    public void onSuccess(boolean isSuccess, String[] permission, int requestCode) {
        if (!isSuccess) {
            Commonutils.showToast(getString(R.string.permissions_required), getApplicationContext());
        }
        gotoLogin();
    }
}
