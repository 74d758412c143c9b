package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.Attendence;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.FleetState;

/**
 * The older attendance list (Attendence), opened as the ad hoc route screen's attendance menu opens it: the driver
 * ticks the employees who got in and submits them together. (AttendenceList and ShuttleBoardingActivity are started by
 * nothing in the app.)
 */
@RunWith(RobolectricTestRunner.class)
public class OlderAttendanceScreenTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void submitsTheTickedEmployees() {
        FleetState server = host.servers().state();
        String tripId = RunningTrip.start(601);
        DeviceLocation.startRequestedTracking(20);
        DeviceLocation.fix(12.9719, 77.6412);
        Attendence attendance = Robolectric.buildActivity(Attendence.class).setup().get();
        RecyclerView list = attendance.findViewById(R.id.recycler_view);
        assertEquals(4, Screens.rows(list));

        attendance.findViewById(R.id.submitAttendence).performClick();
        Screens.toast(attendance.getString(R.string.select_any_employee));
        Screens.tap(list, "Priya Sharma");
        Screens.tap(list, "Arjun Nair");
        attendance.findViewById(R.id.submitAttendence).performClick();

        StandInHost.waitUntil(() -> server.boardedCount(Long.parseLong(tripId)) == 2, 20);
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, 502).getIsPresent());
        assertEquals(-1, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, 503).getIsPresent());
        assertEquals(BusMapRoute.class.getName(), Screens.next(attendance).getComponent().getClassName());
    }
}
