package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SyncStepperActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data of trips that ended out of the server's reach is synced later, then dropped from the phone. */
@RunWith(RobolectricTestRunner.class)
public class TripSyncTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void theSyncStepsAndAPushSendTheTripsThatEndedOffline() throws Exception {
        // a schedule trip ends out of coverage, with a reason: everything waits on the phone
        long first = Long.parseLong(RunningTrip.start(601));
        endOffline(first, 12.9719, 77.6412, 1);
        assertEquals(1, DataSyncManager.getDataSyncManager().getPendingTripSummary().size());
        assertEquals("RUNNING", host.servers().state().trip(first).status());

        // back in coverage, the end reason goes out by itself (its upload is retried every second); the rest waits
        host.goOnline();
        StandInHost.waitUntil(() -> host.servers().state().log(first, "AddScheduleTripEarlyDelayReason").length() == 1, 20);
        assertEquals("1", host.servers().state().log(first, "AddScheduleTripEarlyDelayReason").getJSONObject(0).getString("ReasonId"));
        assertEquals("RUNNING", host.servers().state().trip(first).status());

        // the sync steps show: the ended ride goes out first, then its path, then its sheet
        SyncStepperActivity steps = Robolectric.buildActivity(SyncStepperActivity.class).setup().get();
        StandInHost.waitUntil(() -> "COMPLETED".equals(host.servers().state().trip(first).status()), 30);
        assertEquals("0", host.servers().state().log(first, "EndRideOfflineV3").getJSONObject(0).getString("isAutomatic"));
        assertTrue(host.servers().state().path(first).length() >= 2);
        java.util.List<String> calls = host.servers().state().calls(first);
        assertTrue(calls.lastIndexOf("EndRideOfflineV3") < calls.indexOf("TripPathV2"));
        assertTrue(calls.lastIndexOf("TripPathV2") < calls.indexOf("TripSheetV3"));
        StandInHost.waitUntil(() -> TripScreen.texts(steps.findViewById(R.id.recycle_sync)).contains("Trip Sheet"), 5);
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty() && locations(first) == 0, 20);

        // a roster trip ends offline too; the server's FORCE_SYNC push brings its data in
        long second = Long.parseLong(RunningTrip.start(621));
        endOffline(second, 12.9121, 77.6446, -1);
        host.goOnline();
        FollowTripTest.push("NotificationType", "FORCE_SYNC", "NotificationTitle", "Sync", "NotificationMessage", "Sync your data");
        StandInHost.waitUntil(() -> "COMPLETED".equals(host.servers().state().trip(second).status()), 30);
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty(), 20);
        assertTrue(locations(second) == 0);
    }

    @Test
    public void thePendingDataScreenAndTheFiveMinuteRunSendWhatWaits() throws Exception {
        // a shuttle trip must give its end reason (the driver forgets it at first); it ends offline
        long shuttle = Long.parseLong(RunningTrip.start(612, "9000000002", "suresh@123"));
        BusMapRoute screen = TripScreen.open().get();
        screen.findViewById(R.id.endRideActionBarTv).performClick();
        View sheet = TripScreen.sheet(screen, "SubmitTollSlipBottomFragment");
        StandInHost.waitUntil(() -> sheet.findViewById(R.id.end_reason_spinner).isShown(), 20);
        sheet.findViewById(R.id.btn_end_ride).performClick();
        assertEquals("Please select reason before ending trip", TripScreen.toast());
        sheet.findViewById(R.id.dialog_close_iv).performClick();
        endOffline(shuttle, 12.9864, 77.7317, 2);
        host.goOnline();

        // the pending-data screen lists the trip; its sync button sends it and the list empties
        DutiesTodoActivity duties = Robolectric.buildActivity(DutiesTodoActivity.class).setup().get();
        ((NavigationView) duties.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.pending_data, 0);
        RecyclerView[] list = new RecyclerView[1];
        StandInHost.waitUntil(() -> (list[0] = pendingList(duties)) != null && list[0].getChildCount() > 0, 10);
        RecyclerView pending = list[0];
        assertTrue(TripScreen.texts(pending).contains(String.valueOf(shuttle)));
        pending.getChildAt(0).findViewById(R.id.btn_close).performClick();
        TripScreen.tapDialog(android.R.id.button1);
        StandInHost.waitUntil(() -> "COMPLETED".equals(host.servers().state().trip(shuttle).status()), 30);
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty(), 20);

        // a roster trip ends offline; when the app next runs, its 5-minute sync sends it (the first run comes at once)
        long roster = Long.parseLong(RunningTrip.start(622, "9000000002", "suresh@123"));
        endOffline(roster, 12.9864, 77.7317, -1);
        host.goOnline();
        StandInHost.restartProcess();
        StandInHost.waitUntil(() -> "COMPLETED".equals(host.servers().state().trip(roster).status()), 30);
        StandInHost.waitUntil(() -> DataSyncManager.getDataSyncManager().getPendingTripSummary().isEmpty(), 20);
        assertTrue(locations(roster) == 0);
    }

    /**
     * The bus drives a little; the driver opens the end sheet (picking the end reason at the given position of the
     * list, or none); the phone loses the server; he ends the trip and confirms the notice that the data will be
     * synced later.
     */
    private void endOffline(long tripId, double lat, double lng, int reason) throws Exception {
        BusMapRoute screen = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 6; i++) DeviceLocation.fix(lat + 0.0008 * i, lng);
        StandInHost.waitUntil(() -> locations(tripId) >= 2, 10);
        screen.findViewById(R.id.endRideActionBarTv).performClick();
        View sheet = TripScreen.sheet(screen, "SubmitTollSlipBottomFragment");
        if (reason > 0) {
            StandInHost.waitUntil(() -> sheet.findViewById(R.id.end_reason_spinner).isShown(), 20);
            ((Spinner) sheet.findViewById(R.id.end_reason_spinner)).setSelection(reason);
        }
        StandInHost.waitUntil(() -> sheet.findViewById(R.id.btn_end_ride).isShown(), 20);
        host.goOffline();
        sheet.findViewById(R.id.btn_end_ride).performClick();
        TripScreen.tapDialog(android.R.id.button1); // the bill slips are not added: end anyway
        StandInHost.waitUntil(() -> screen.getString(R.string.data_will_be_saved_and_synced).equals(TripScreen.dialogMessageOrNull()), 30);
        TripScreen.tapDialog(android.R.id.button1);
    }

    /** The list of the pending-data screen the drawer opened (the duties screen's current page). */
    private static RecyclerView pendingList(DutiesTodoActivity duties) {
        androidx.fragment.app.Fragment host = duties.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_duties_view);
        androidx.fragment.app.Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.pending_data);
    }

    private static int locations(long tripId) {
        return RDatabase.getDatabase(AppController.getContext()).locationUpdateDAO().getLocationEntriesForTrip(String.valueOf(tripId)).size();
    }
}
