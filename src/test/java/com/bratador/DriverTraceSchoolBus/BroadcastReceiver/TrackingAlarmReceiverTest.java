/*
 * Checks that the halt-tracker alarm broadcast, handled by TrackingAlarmReceiver, starts a stored
 * halt only while a trip is running. The test stores a halt built from a fixed GPS fix, sends the
 * same broadcast twice, and idles the main looper after each send before reading the shared
 * preferences back. The first send has no trip running, the second has one.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.AlertsPreferences;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.volgup.jobschedulerlib.JobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric supplies the Application, the preference singletons and the broadcast delivery these
 * calls rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingAlarmReceiverTest {

    /** HaltManager's 3-minute alarm finds the halt still stored: the vehicle stood still, the halt starts. */
    @Test
    public void haltAlarmStartsTheWaitingHaltOfTheRunningTrip() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location("gps");
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        LocationDataPreferences.getLocationDataPreferences().setLocationHalt(new LocationTrackHalt(new LocationEvent(fix)));
        // Stored before either send, so the only difference between the two deliveries is the
        // trip-running flag.
        PreferenceHelper.getInstance().putAlertValueForHoldTime("10");
        // The explicit receiver class and package send the alarm to TrackingAlarmReceiver alone.
        // The same intent object is reused for both sends.
        Intent alarm = new Intent(app, TrackingAlarmReceiver.class).setAction("com.shiksha.afm.halttrackerstop").setPackage(app.getPackageName());

        app.sendBroadcast(alarm); // no trip runs: the halt is left as it is
        // Robolectric delivers the broadcast on the main looper. Without idling it, the receiver
        // would not yet have run when the halt is read.
        ShadowLooper.idleMainLooper();
        assertFalse(LocationDataPreferences.getLocationDataPreferences().getLocationHalt().isStopStarted());

        PreferenceHelper.getInstance().setTripRunning(true);
        app.sendBroadcast(alarm);
        ShadowLooper.idleMainLooper();
        assertTrue(LocationDataPreferences.getLocationDataPreferences().getLocationHalt().isStopStarted());
        // The halt coordinates are read back as text and must equal the fix stored at the start.
        assertEquals("12.9716", AlertsPreferences.getInstance().getHaltLat());
        assertEquals("77.5946", AlertsPreferences.getInstance().getHaltLng());
        assertTrue(AlertsPreferences.getInstance().getHaltStartedAtTime() != null);
        // getBroadcastIntents records every broadcast the application sent, the two alarms
        // included, so the stream looks for the stop-started action among them.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.hypertrack:onUserStopStartedIntent".equals(i.getAction())));
        // the hold-time alert job is armed (HaltManager schedules it twice, the later replacing the earlier)
        StandInHost.waitUntil(() -> JobManager.instance().getAllJobsForTag("HaltAlertTag").size() == 1, 10);
    }
}
