package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DeboardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeOTPView;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeSignView;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.FleetState;

/** De-boarding employees who boarded the running trip: manual, OTP and signature. */
@RunWith(RobolectricTestRunner.class)
public class DeboardingTest {
    @Rule
    public final StandInHost host = new StandInHost();

    private FleetState server() {
        return host.servers().state();
    }

    /** Starts the plan's trip with manual boarding and boards the employees (tap, confirm) at the first stop. */
    private String startAndBoard(long planId, int tripType, String... names) throws Exception {
        // Sets the employee attendance type before the trip starts, so boarding is a row tap
        // followed by a confirmation dialog.
        server().setAttendanceType("EmployeeAttendance", tripType, 1, 1, false);
        String tripId = RunningTrip.start(planId);
        // Tracking is started and a fix is fed so that the boarding screens have a position at the
        // first stop.
        DeviceLocation.startRequestedTracking(20);
        DeviceLocation.fix(12.9719, 77.6412);
        for (String name : names) {
            // Builds a new boarding screen for each name. Screens.tap lays out the list and clicks
            // that row's dataLayout, and answer(true) presses the dialog's positive button.
            BoardEmployeeActivity board = Robolectric.buildActivity(BoardEmployeeActivity.class).setup().get();
            Screens.tap(board.findViewById(R.id.recycler_view), name, R.id.dataLayout);
            Screens.answer(true);
        }
        // Waits until the server counts every passed name as boarded, for example 2 for two names,
        // so the de-boarding list built next is complete.
        StandInHost.waitUntil(() -> server().boardedCount(Long.parseLong(tripId)) == names.length, 20);
        return tripId;
    }

    /**
     * Returns the first server attendance entry whose EmployeeId matches. The array is fetched
     * again on every pass, and an id that is not found fails the test with an AssertionError.
     */
    private JSONObject record(String tripId, int employeeId) throws Exception {
        for (int i = 0; i < server().attendance(Long.parseLong(tripId)).length(); i++) {
            JSONObject a = server().attendance(Long.parseLong(tripId)).getJSONObject(i);
            if (a.getInt("EmployeeId") == employeeId) return a;
        }
        throw new AssertionError();
    }

    /**
     * True only when the local attendance row has a drop time above zero and the de-boarding
     * attendance table returns nothing for that employee.
     */
    private static boolean leftLocally(String tripId, int employeeId) {
        return RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, employeeId).getDropTimeInMillis() > 0
                && RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceDetailsbyEmployeeId(tripId, employeeId) == null;
    }

    /** Route 7 Morning de-boards by hand: the driver confirms each employee at the office. */
    @Test
    public void deboardsManually() throws Exception {
        // Boards two employees under trip type 1, then moves the bus to a second position where
        // they get off.
        String tripId = startAndBoard(601, 1, "Priya Sharma", "Arjun Nair");
        DeviceLocation.fix(12.9864, 77.7317);
        DeboardEmployeeActivity deboard = Robolectric.buildActivity(DeboardEmployeeActivity.class).setup().get();
        RecyclerView list = deboard.findViewById(R.id.recycler_view);
        // Both boarded employees must be offered for de-boarding.
        assertEquals(2, Screens.rows(list));
        Screens.tap(list, "Priya Sharma", R.id.dataLayout);
        Screens.answer(true);
        // A further fix is fed after the confirmation, at the same position.
        DeviceLocation.fix(12.9864, 77.7317);

        // Matches on the JSON text of the whole array, so it does not depend on which entry
        // changed first.
        StandInHost.waitUntil(() -> server().attendance(Long.parseLong(tripId)).toString().contains("\"Deboarded\":true"), 20);
        // 501 is the id this test expects for the first employee tapped.
        assertEquals("manual", record(tripId, 501).getString("DeboardMethod"));
        // The handled row drops out of the list, which goes from 2 rows to 1.
        StandInHost.waitUntil(() -> Screens.rows(list) == 1, 20);
        assertTrue(leftLocally(tripId, 501));
        // The employee who was not tapped stays on board.
        assertTrue(!record(tripId, 502).getBoolean("Deboarded"));

        // De-boarding the remaining employee empties the list, which the assertion below expects
        // to lead back to BusMapRoute.
        Screens.tap(list, "Arjun Nair", R.id.dataLayout);
        Screens.answer(true);
        DeviceLocation.fix(12.9864, 77.7317);
        // the last one off: the driver is back on the running-trip screen
        assertEquals(BusMapRoute.class.getName(), Screens.next(deboard).getComponent().getClassName());
        assertTrue(record(tripId, 502).getBoolean("Deboarded"));
        assertTrue(leftLocally(tripId, 502));
    }

    /**
     * A shift roster from the office: the running-trip screen's attendance opens boarding while anyone is to
     * board, then de-boarding; de-boards by OTP: a wrong OTP first.
     */
    @Test
    public void deboardsByOtp() throws Exception {
        // Trip type 2 is set here; with it, the attendance card on the running-trip screen leads
        // to the OTP flow.
        server().setAttendanceType("EmployeeAttendance", 2, 1, 1, false);
        String tripId = RunningTrip.start(622, "9000000002", "suresh@123");
        BusMapRoute screen = Robolectric.buildActivity(BusMapRoute.class).setup().get();
        // On each pass the attendance card starts BoardEmployeeActivity while someone is still to
        // board. The test opens that intent and boards one name.
        for (String name : new String[]{"Vikram Singh", "Neha Kulkarni"}) {
            screen.findViewById(R.id.att_cardView).performClick();
            BoardEmployeeActivity board = Screens.open(Screens.next(screen));
            Screens.tap(board.findViewById(R.id.recycler_view), name, R.id.dataLayout);
            Screens.answer(true);
        }
        // both are on board: saved locally and on the server
        StandInHost.waitUntil(() -> server().boardedCount(Long.parseLong(tripId)) == 2
                && AttendanceDatabase.getAttendanceDatabase().getAllEmployeeListPending(tripId).isEmpty(), 20);
        // With both employees on board and nothing pending locally, the same card now starts
        // DeboardEmployeeActivity.
        screen.findViewById(R.id.att_cardView).performClick();
        DeboardEmployeeActivity deboard = Screens.open(Screens.next(screen));
        // Under this type, tapping a row starts the OTP screen instead of showing a dialog.
        Screens.tap(deboard.findViewById(R.id.recycler_view), "Neha Kulkarni", R.id.dataLayout);
        EmployeeOTPView otp = Screens.open(Screens.next(deboard));
        // The heading carries the de-boarding text, which shows the OTP screen was opened for
        // de-boarding.
        assertEquals(otp.getString(R.string.deboard_employees), ((android.widget.TextView) otp.findViewById(R.id.appCompatTextView6)).getText().toString());
        ((EditText) otp.findViewById(R.id.otp)).setText("1511");
        // The first OTP is rejected with the invalid_otp toast and the screen stays open, so a
        // second entry can be made.
        otp.findViewById(R.id.validateotp).performClick();
        Screens.toast(otp.getString(R.string.invalid_otp));
        ((EditText) otp.findViewById(R.id.otp)).setText("2511");
        otp.findViewById(R.id.validateotp).performClick();

        // The accepted OTP is judged by the local store first; the server record is read after
        // that.
        StandInHost.waitUntil(() -> leftLocally(tripId, 511), 20);
        assertEquals("otp", record(tripId, 511).getString("DeboardMethod"));
        // After success the OTP screen starts the de-boarding list again, which now has one row
        // left.
        DeboardEmployeeActivity back = Screens.open(Screens.next(otp));
        assertEquals(1, Screens.rows(back.findViewById(R.id.recycler_view)));
    }

    /** De-boarding by signature where the trip type asks for it. */
    @Test
    public void deboardsBySignature() throws Exception {
        // Sets the attendance type to values under which a row tap opens EmployeeSignView.
        server().setAttendanceType("EmployeeAttendance", 1, 2, 2, false);
        String tripId = startAndBoard(601, 1, "Kavya Reddy");
        DeboardEmployeeActivity deboard = Robolectric.buildActivity(DeboardEmployeeActivity.class).setup().get();
        Screens.tap(deboard.findViewById(R.id.recycler_view), "Kavya Reddy", R.id.dataLayout);
        EmployeeSignView sign = Screens.open(Screens.next(deboard));
        // a blank pad can't be saved
        assertFalse(sign.findViewById(R.id.save_button).isEnabled());
        // One stroke is drawn on the pad, which must enable save. The save is then confirmed in a
        // dialog and a fix is fed.
        Screens.sign(sign.findViewById(R.id.signature_pad));
        sign.findViewById(R.id.save_button).performClick();
        Screens.answer(true);
        DeviceLocation.fix(12.9864, 77.7317);

        StandInHost.waitUntil(() -> leftLocally(tripId, 503), 20);
        // The server record names esign as the method.
        assertEquals("esign", record(tripId, 503).getString("DeboardMethod"));
        // the last one to leave: the driver is back on the running-trip screen
        assertEquals(BusMapRoute.class.getName(), Screens.next(sign).getComponent().getClassName());
    }
}
