package com.bratador.DriverTraceSchoolBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher screen routes to the login, or to the duties of a driver who logged in before. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void splashRoutesToLoginWhenNobodyIsLoggedIn() {
        assertEquals(DriverLogin.class.getName(), splashRoute());
    }

    @Test
    public void splashRoutesALoggedInDriverToDuties() {
        StandInHost.logIn();
        assertEquals(DutiesTodoActivity.class.getName(), splashRoute());
    }

    /** Launches SplashScreen and returns the screen it opens after its delay and permission check. */
    private static String splashRoute() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
