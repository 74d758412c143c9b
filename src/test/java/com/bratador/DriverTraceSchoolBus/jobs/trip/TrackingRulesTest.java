package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.EndRideNotificationService;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.LocationUpdate;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rules background tracking rests on: which fixes count, what a halt is, when a stop or the end is reached. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {AppClock.ACTIVITY, AppClock.APP, AppClock.CONTAINER, AppClock.DB_HELPERS, AppClock.PROCESSORS,
        AppClock.MANAGERS, AppClock.SERVICES, AppClock.UTILS, AppClock.RECEIVERS, AppClock.MQTT, AppClock.NETWORKING,
        AppClock.DATABASE, AppClock.VIEWS, AppClock.FRAGMENTS})
public class TrackingRulesTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void onlyFixesThatLookLikeTheBusMovingAreKeptAndMeasured() throws Exception {
        AppClock.startNow();
        long trip = Long.parseLong(RunningTrip.start(601));
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 3; i++) fix(12.9719 + 0.0001 * i, 77.6412, 8, 20);   // the bus sets off
        List<Double> kept = new ArrayList<>();
        kept.add(fix(12.9728, 77.6412, 8, 20));         // 100 m in 20 s: kept
        fix(12.9737, 77.6412, 250, 20);                   // 250 m accuracy: dropped
        networkFix(13.0100, 77.6412);                     // 4.2 km in the 40 s since the last kept fix (over 150 km/h): dropped
        kept.add(fix(12.9746, 77.6412, 8, 20));
        kept.add(fix(12.9755, 77.6412, 8, 20));
        kept.add(fix(12.9764, 77.6412, 8, 20));
        kept.add(fix(12.9773, 77.6412, 8, 20));
        kept.add(fix(12.9782, 77.6412, 8, 20));
        fix(12.9791, 77.6412, 60, 20);                    // 60 m, worse than the average of the trip: dropped
        kept.add(fix(12.9800, 77.6412, 8, 20));
        List<Double> stored = new ArrayList<>();
        StandInHost.waitUntil(() -> {
            stored.clear();
            for (LocationUpdate row : rows(trip)) if (row.getLatitude() >= 12.9728) stored.add(row.getLatitude());
            return stored.size() == kept.size();
        }, 10);
        assertEquals(kept, stored);
        // the distance travelled adds the kept moves only: from the start, about 890 m north
        float[] metres = new float[1];
        Location.distanceBetween(12.9720, 77.6412, 12.9800, 77.6412, metres);
        assertEquals(metres[0], PreferenceHelper.getInstance().getTotalTripDistanceTravelled(), 15);
    }

    @Test
    public void aStopLongerThanTheConfiguredHaltIsRecordedAShortOneIsNot() throws Exception {
        AppClock.startNow();
        long trip = Long.parseLong(RunningTrip.start(621));
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i <= 6; i++) fix(12.9121 + 0.0012 * i, 77.6446, 8, 20);
        stand(12.9193, 77.6446, 4);                      // 4 minutes (the company counts halts from 5)
        for (int i = 7; i <= 13; i++) fix(12.9121 + 0.0012 * i, 77.6446, 8, 20);
        stand(12.9277, 77.6446, 8);                      // 8 minutes: a halt, but under the 10 minute alert
        for (int i = 14; i <= 20; i++) fix(12.9121 + 0.0012 * i, 77.6446, 8, 20);
        StandInHost.waitUntil(() -> host.servers().state().log(trip, "TripHalt").length() == 1, 10);
        JSONArray halts = host.servers().state().log(trip, "TripHalt").getJSONObject(0).getJSONArray("HaltData");
        assertEquals(1, halts.length());
        assertEquals(12.9277, halts.getJSONObject(0).getDouble("Latitude"), 0.0002);
        assertTrue(halts.getJSONObject(0).getInt("HaltDuration") >= 300);
        assertEquals(0, alerts(trip, "HoldTime"));
    }

    @Test
    public void aStopIsReachedWithinTwentyMetresOfItsRadius() throws Exception {
        AppClock.startNow();
        RunningTrip.start(601);
        TripScreen.open(); // its route saves the stops' circles
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 3; i++) fix(12.9719, 77.6412 - 0.0001 * i, 8, 20);
        // towards Domlur 403 (a 300 m circle) from the north: 330 m off it is not reached, 310 m off it is
        TripScreen.driveTo(new double[]{12.961 + 0.0075, 77.6387}, () -> true);
        int stops = PreferenceHelper.getInstance().getStopCount(); // the stops passed so far
        fix(12.961 + 0.00297, 77.6387, 8, 20);
        assertEquals(stops, PreferenceHelper.getInstance().getStopCount());
        fix(12.961 + 0.00279, 77.6387, 8, 20);
        assertEquals(stops + 1, PreferenceHelper.getInstance().getStopCount());
    }

    @Test
    public void theOfficeEndsOnlyATripThatServedItsStops() throws Exception {
        AppClock.startNow();
        RunningTrip.start(621);
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 3; i++) fix(12.9121, 77.6446 - 0.0001 * i, 8, 20);
        // from HSR Layout straight to the office: two of the three pick-ups missed, so no end countdown there
        TripScreen.driveTo(new double[]{12.9864, 77.7317}, () -> true);
        fix(12.9864, 77.7317, 8, 20);
        assertFalse(PreferenceHelper.getInstance().isAutoExit());
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            assertFalse(EndRideNotificationService.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(PreferenceHelper.getInstance().isTripRunning());
    }

    /** The bus stands there the given minutes; the GPS drifts a few metres, a fix every 30 s. */
    private static void stand(double lat, double lng, int minutes) {
        for (int i = 0; i < minutes * 2; i++) fix(lat + (i % 2 == 0 ? 0.00006 : 0), lng, 8, 25);
    }

    /** The GPS reports a fix of the given accuracy; the app handles it and time passes, the given seconds in all. */
    private static double fix(double lat, double lng, float accuracy, int secondsAfter) {
        DeviceLocation.fix(lat, lng, accuracy);
        AppClock.settle();
        AppClock.advance(secondsAfter - 5, TimeUnit.SECONDS);
        return lat;
    }

    /** The network provider reports a fix; 20 s pass in all. */
    private static void networkFix(double lat, double lng) {
        DeviceLocation.network(lat, lng);
        AppClock.advance(15, TimeUnit.SECONDS);
    }

    private static List<LocationUpdate> rows(long trip) {
        return RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLocationEntriesForTrip(String.valueOf(trip));
    }

    private int alerts(long trip, String type) {
        JSONArray all = host.servers().state().log(trip, "AlertAdminV3");
        int n = 0;
        for (int i = 0; i < all.length(); i++)
            if (type.equals(all.optJSONObject(i).optString("AlertType")) && !BackgroundTrackingTest.beforeAPosition(all.optJSONObject(i))) n++;
        return n;
    }
}
