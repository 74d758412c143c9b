package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.WaitActivity;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Wait at a stop the bus reached: the timer runs, the driver calls employees, then takes attendance or moves on. */
@RunWith(RobolectricTestRunner.class)
public class WaitAtStopTest {
    @Rule
    public final StandInHost host = new StandInHost();

    // roster plan 621 picks up Sneha at HSR Layout, Vikram (he takes no calls) at Koramangala and Ananya at Bellandur
    private static final double[] HSR = {12.9121, 77.6446}, KORAMANGALA = {12.9352, 77.6245};

    @Test
    public void theDriverWaitsCallsThenTakesAttendanceOrMovesOn() throws Exception {
        long tripId = Long.parseLong(RunningTrip.start(621));
        BusMapRoute map = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        DeviceLocation.fix(HSR[0], HSR[1]);
        TripScreen.driveTo(KORAMANGALA, () -> host.servers().state().log(tripId, "VehicleReachedNotifcation").toString().contains("\"506\""));
        Intent waitIntent = null;
        for (Intent i; (i = shadowOf(map).getNextStartedActivity()) != null; )
            if (WaitActivity.class.getName().equals(i.getComponent().getClassName())) waitIntent = i;

        // the wait timer counts up while the bus stands
        WaitActivity wait = Robolectric.buildActivity(WaitActivity.class, waitIntent).setup().get();
        ShadowLooper.idleMainLooper(75, TimeUnit.SECONDS);
        assertTrue(TripScreen.text(wait.getWindow().getDecorView(), R.id.timerTv).startsWith("0:01:1"));

        // calling: Vikram takes no calls, so his row does nothing; Sneha is called through the masked number
        wait.findViewById(R.id.callBtn).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView employees = list.findViewById(R.id.employeeListView);
        employees.performItemClick(null, position(employees, "Vikram Singh"), 0);
        assertEquals(list, ShadowDialog.getLatestDialog());
        employees.performItemClick(null, position(employees, "Sneha Patil"), 0);
        TripScreen.tapDialog(android.R.id.button1);
        Intent call = shadowOf(wait).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().getSchemeSpecificPart().endsWith("0000000505#"));

        // on to attendance: the boarding screen opens with the time waited
        wait.findViewById(R.id.markAttendanceBtn).performClick();
        Intent attendance = shadowOf(wait).getNextStartedActivityForResult().intent;
        assertEquals(BoardEmployeeActivity.class.getName(), attendance.getComponent().getClassName());
        assertTrue(attendance.getBooleanExtra(Const.IsWaiting, false));
        assertTrue(Integer.parseInt(attendance.getStringExtra("waitingTimeSeconds")) >= 75);
        assertTrue(wait.isFinishing());

        // waiting again, the driver moves on to the next stop: back to the trip map
        ActivityController<WaitActivity> waiting = Robolectric.buildActivity(WaitActivity.class, waitIntent).setup();
        WaitActivity again = waiting.get();
        // a call covers the wait screen for a while; back on it, the timer counts on
        waiting.pause().stop();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waiting.restart().resume();
        ShadowLooper.idleMainLooper();
        String back = TripScreen.text(again.getWindow().getDecorView(), R.id.timerTv);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotEquals("the timer stands at " + back, back, TripScreen.text(again.getWindow().getDecorView(), R.id.timerTv));
        shadowOf(again).clearNextStartedActivities();
        again.findViewById(R.id.proceedToNextStopBtn).performClick();
        assertEquals(BusMapRoute.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (TripScreen.texts(row).toString().contains(name)) return i;
        }
        throw new AssertionError(name + " is not listed");
    }
}
