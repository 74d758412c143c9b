/*
 * Drives the duties screen after login with expired credentials. Each test logs in through
 * StandInHost, expires tokens in the host's server state (access only, or access and refresh),
 * then builds DutiesTodoActivity from the login intent and polls with StandInHost.waitUntil.
 * Results are read from PreferenceHelper and from the duties list, which dutiesListed reaches
 * through YourDutiesFragment's static current fragment.
 */
package com.bratador.DriverTraceSchoolBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.YourDutiesFragment;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls answered HTTP 401: the app trades its refresh token for new tokens and replays them, or ends the session. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallsReplayed() {
        Intent duties = StandInHost.logIn();
        // Read before the server expires tokens, so the final assertion can tell a refreshed token
        // from the old one.
        String expired = PreferenceHelper.getInstance().getAccessToken();
        host.servers().state().expireAccessTokens();
        Robolectric.buildActivity(DutiesTodoActivity.class, duties).setup();
        // seed: driver 101 has 5 duties today
        StandInHost.waitUntil(() -> dutiesListed() == 5, 20);
        assertNotEquals(expired, PreferenceHelper.getInstance().getAccessToken());
    }

    @Test
    public void expiredRefreshTokenEndsTheSession() {
        Intent duties = StandInHost.logIn();
        host.servers().state().expireAccessTokens();
        host.servers().state().expireRefreshTokens();
        Robolectric.buildActivity(DutiesTodoActivity.class, duties).setup();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep what it read. Each poll takes the next started
        // intent, and the wait ends only once one names SplashScreen.
        StandInHost.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && SplashScreen.class.getName().equals(next[0].getComponent().getClassName()), 20);
        assertFalse(PreferenceHelper.getInstance().isDriverLoggedIn());
        // Passes when dutiesListed gives 0, or -1 when there is no fragment, view or adapter. Any
        // count above zero maps to 1 and fails.
        assertEquals(-1, dutiesListed() > 0 ? 1 : -1);
    }

    /**
     * Returns -1 whenever the fragment, its view, the list or its adapter is missing, so -1 means
     * nothing is shown yet rather than an empty list.
     */
    private static int dutiesListed() {
        YourDutiesFragment f = YourDutiesFragment.currentDutiesFragment;
        RecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.duties_rv);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }
}
