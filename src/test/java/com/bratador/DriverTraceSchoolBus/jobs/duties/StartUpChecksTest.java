/*
 * Walks the launch path from SplashScreen twice to check the order of the device checks. Each pass
 * uses fromSplash. It waits for the splash to route on, runs the NtpTimeFetchService that the
 * splash queued, and opens the duties activity once the stored time difference has changed. With
 * the NTP clock 45 minutes off, the duties screen shows only the set-correct-time dialog, and
 * confirming it opens the date settings. With no skew it asks for the battery optimisation
 * exemption instead, and once the exemption is granted and the result returns, nothing more is
 * requested.
 */
package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.NtpTimeFetchService;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device checks on the way in — a wrong clock (NTP) stops the rest; then battery optimisation. */
@RunWith(RobolectricTestRunner.class)
public class StartUpChecksTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void wrongClockIsShownFirstThenBatteryOptimisationIsAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        host.servers().ntp().setSkewMillis(45 * 60_000L); // the phone's clock is 45 minutes behind
        // The session is set up before the splash runs, because fromSplash expects the splash to
        // route to the duties activity.
        StandInHost.logIn();
        DutiesTodoActivity duties = fromSplash();
        StandInHost.waitUntil(() -> Duties.dialog().contains(app.getString(R.string.set_correct_time)), 10);
        // Asserting that no activity started proves that the clock dialog blocks the battery
        // request.
        assertNull(shadowOf(duties).getNextStartedActivity()); // nothing else is asked meanwhile
        Duties.confirm();
        // Confirming the dialog sends the driver to the system date settings to correct the clock.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(duties).getNextStartedActivity().getAction());

        // clock set right: on the next start the app asks to be exempt from battery optimisation
        host.servers().ntp().setSkewMillis(0);
        // The first duties activity is finished so the second pass starts a fresh one from the
        // splash.
        duties.finish();
        DutiesTodoActivity again = fromSplash();
        Intent[] asked = new Intent[1];
        StandInHost.waitUntil(() -> (asked[0] = shadowOf(again).getNextStartedActivity()) != null, 10);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked[0].getAction());
        // The request names this package as package:<name>, the form the
        // ignore-battery-optimisation request expects.
        assertEquals("package:" + app.getPackageName(), asked[0].getDataString());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The power manager shadow reports the package exempt before the result is delivered, so
        // the result handling finds the exemption in place and does not ask again.
        shadowOf(again).receiveResult(asked[0], Activity.RESULT_OK, null);
        // The wait with a true condition gives the result handling time to run before the next
        // check.
        StandInHost.waitUntil(() -> true, 2);
        assertNull(shadowOf(again).getNextStartedActivity()); // allowed: not asked again
        // With the skew back at 0 the stored difference must be under 60 000 ms either way; a
        // 45-minute skew would leave it near 2 700 000 ms.
        assertTrue(Math.abs(PreferenceHelper.getInstance().getTimeDifference()) < 60_000L);
    }

    /** The launcher screen as the driver opens the app: it measures the clock (the system runs the service) and routes on. */
    private static DutiesTodoActivity fromSplash() {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent[] next = new Intent[1];
        // The splash's next activity is polled first. The NTP service it started is only queued
        // under Robolectric, so it is taken from the application and run here.
        StandInHost.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20);
        Intent ntp = shadowOf(app).getNextStartedService();
        assertEquals(NtpTimeFetchService.class.getName(), ntp.getComponent().getClassName());
        // The difference before the service runs is recorded, so the wait below ends only once the
        // service has stored a new value.
        long before = PreferenceHelper.getInstance().getTimeDifference();
        Robolectric.buildService(NtpTimeFetchService.class, ntp).create().startCommand(0, 1);
        StandInHost.waitUntil(() -> PreferenceHelper.getInstance().getTimeDifference() != before, 20);
        // The duties activity is built from the splash's own intent, after the clock was measured.
        assertEquals(DutiesTodoActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(DutiesTodoActivity.class, next[0]).setup().get();
    }
}
