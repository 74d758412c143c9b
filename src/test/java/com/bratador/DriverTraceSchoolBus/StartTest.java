package com.bratador.DriverTraceSchoolBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashRoutesToLoginWhenNobodyIsLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DriverLogin.class.getName(), next.getComponent().getClassName());
    }
}
