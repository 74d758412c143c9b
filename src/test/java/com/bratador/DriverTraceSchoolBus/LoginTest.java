package com.bratador.DriverTraceSchoolBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void rightPasswordOpensDuties() {
        // Set on the server state before logging in, because the TCP URL is read back from the
        // app's preferences afterwards.
        host.servers().state().setMqttUrls("tcp://127.0.0.1:18830", "http://127.0.0.1:18831");
        Intent next = StandInHost.logIn();
        assertEquals(DutiesTodoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceHelper.getInstance().isDriverLoggedIn());
        // the broker the login names is the one MqttManager connects to (BackgroundTrackingTest, EndTripTest)
        assertEquals("tcp://127.0.0.1:18830", AppStatePreferences.getInstance().getMqttTcptUrl());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        DriverLogin login = StandInHost.submitLogin(StandInHost.DRIVER_PHONE, "wrong");
        // The server's answer arrives asynchronously, so the test polls until a toast exists
        // before reading its text.
        StandInHost.waitUntil(() -> ShadowToast.getLatestToast() != null, 20);
        assertEquals("Invalid password, please try again", ShadowToast.getTextOfLatestToast());
        // A null next intent means the login screen started nothing after the rejection.
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }
}
