/*
 * Each test starts from the same running roster trip 777 (route and plan 77, trip type "2"). Its
 * employees are saved from the EMPLOYEES response by AttendanceProcessor before any test runs.
 * Helpers mark boarding through the database layer (board), ask StopDBHelper for the next due stop
 * (nextStop), and open and fill EmployeeOTPView (openOtp, enterOtp). The tests check which stop is
 * due and what stays pending as employees board or are marked absent. They also cover the boarding
 * screen's location prompt and the offline OTP check.
 */
package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeOTPView;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** The rules boarding and de-boarding rest on, over a running trip's employees as the app stores them. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRulesTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /**
     * ROUTE doubles as the plan id in the preferences.
     */
    private static final String TRIP = "777", ROUTE = "77";
    /** GetEmployeesByTripV2 for a pick-up: Priya and Arjun at Indiranagar (402), Kavya at Domlur (403). */
    private static final String EMPLOYEES = "{'Success':true,'res_Obj':["
            + "{'StopId':'402','StopName':'Indiranagar','StopAddress':'100 Feet Road','Latitude':'12.9719','Longitude':'77.6412','Employees':["
            + "{'EmployeeId':'501','EmployeeName':'Priya Sharma','Type':'1','BoardOTP':'1501','DeboardOtp':'2501'},"
            + "{'EmployeeId':'502','EmployeeName':'Arjun Nair','Type':'1','BoardOTP':'1502'}]},"
            + "{'StopId':'403','StopName':'Domlur','StopAddress':'Old Airport Road','Latitude':'12.961','Longitude':'77.6387','Employees':["
            + "{'EmployeeId':'503','EmployeeName':'Kavya Reddy','Type':'1','BoardOTP':'1503','DeboardOtp':'2503'}]}]}";

    private final AttendanceDatabase attendance = AttendanceDatabase.getAttendanceDatabase();

    @Before
    public void runningTripWithItsEmployees() {
        PreferenceHelper pref = PreferenceHelper.getInstance();
        pref.putCurrentTripId(TRIP);
        pref.putCurrentRouteId(ROUTE);
        pref.putPlanId(ROUTE);
        pref.putTripType("2");
        pref.setIsRosterBasedTrip(true);
        pref.putEmployeeAttendanceTypeJsonArray("[]");
        pref.setTripRunning(true);
        // The constant uses single quotes so it is easy to read. Swapping them for double quotes
        // makes valid JSON before it is saved for TRIP and ROUTE.
        AttendanceProcessor.getAttendanceProcessorInstance().isSaveAttendenceData(EMPLOYEES.replace('\'', '"'), TRIP, ROUTE);
    }

    private static Location at(double latitude, double longitude) {
        Location l = new Location("gps");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    private void board(String employeeId) {
        // Keyed by employee id with the value "0". updateAttendance takes it beside the id list.
        HashMap<String, String> waited = new HashMap<>();
        waited.put(employeeId, "0");
        // Records the boarding at stop 402's coordinates, where both employees this helper is used
        // for wait.
        attendance.updateAttendance(new ArrayList<>(Collections.singletonList(employeeId)), waited, TRIP, at(12.9719, 77.6412));
        // Also writes the de-boarding row. After two boardings there are 2 rows with status 0, as
        // a later test checks.
        DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().saveDeBoardInfoToDatabase(Integer.parseInt(employeeId));
    }

    private static String nextStop(boolean isForDrop, boolean withSkipped) {
        // isForDrop picks the leg. withSkipped is passed through, and it is false in every call
        // here.
        TripStops stop = StopDBHelper.getStopDBHelper().getNextTripStopWithSkipEmployee(isForDrop, withSkipped);
        // null when no stop is due, as happens once everyone at pick-up is marked.
        return stop == null ? null : String.valueOf(stop.getStopId());
    }

    /** A stop is due while one of its employees is unmarked; the last unmarked one there is the only one left. */
    @Test
    public void employeesAreDueAtTheirStopUntilMarked() {
        assertEquals("402", nextStop(false, false));
        // False while 502 is also unmarked at 402. Once 501 boards, 502 becomes the only one left
        // there.
        assertFalse(attendance.isOnlyEmployeeForStop(402, 501, TRIP));
        board("501");
        assertEquals("402", nextStop(false, false));
        assertTrue(attendance.isOnlyEmployeeForStop(402, 502, TRIP));
        board("502");
        // Both employees at 402 are marked, so stop 403 is due next.
        assertEquals("403", nextStop(false, false));
        // dropping: a stop is due while someone who boarded there has not got off
        assertEquals("402", nextStop(true, false));
        assertTrue(attendance.isEmployeePendingForAttendance("402", TRIP, true));
    }

    /** Boarding is pending until everyone is marked, de-boarding until everyone who boarded got off. */
    @Test
    public void boardingAndDeboardingStayPendingUntilEveryoneIsMarked() {
        // Before anyone boards, boarding is pending and de-boarding is not, since no de-boarding
        // row exists yet.
        assertTrue(BoardEmployeeProcessor.getBoardEmployeeProcessor().isBoardingPending());
        assertFalse(DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().isDeboardingPending());
        board("501");
        board("502");
        // With 503 absent, all three employees are marked, which ends boarding.
        AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent("503", TRIP);
        assertFalse(BoardEmployeeProcessor.getBoardEmployeeProcessor().isBoardingPending());
        assertTrue(attendance.getAllEmployeeListPending(TRIP).isEmpty());
        assertTrue(attendance.isItAllEmpAttendanceUpdated());
        // Two open de-boarding rows: 501 and 502 boarded, while 503 was absent and got none.
        assertEquals(2, RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceByTripAndStatus(TRIP, 0).size());
        assertTrue(DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().isDeboardingPending());
    }

    /** An absent employee is marked skipped with the stop, leaves the lists, and no longer holds the trip at that stop. */
    @Test
    public void anAbsentEmployeeSkipsTheStop() {
        AttendanceProcessor.getAttendanceProcessorInstance().updateDatabaseForAbsent("503", TRIP);
        // Absence stores isPresent 0, apart from -1 for unmarked and 1 for boarded, and flags the
        // row skipped.
        assertEquals(0, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(TRIP, 503).getIsPresent());
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(TRIP, 503).getIsSkipped());
        assertFalse(attendance.isEmployeePendingForAttendance("403", TRIP, false));
        // Only 501 and 502 remain pending, so 2.
        assertEquals(2, attendance.getAllEmployeeListPending(TRIP).size());
        // the absent employee's row is saved in the background (AllBoardingHelper.saveBoradingEmployee)
        StandInHost.waitUntil(() -> AllBoardingHelper.getInstance().getAllBoardingData(TRIP, ROUTE).size() == 1, 5);
        for (TripStops stop : StopDBHelper.getStopDBHelper().getTripStopsFromDB(TRIP)) {
            // Only stop 403 is flagged skipped, since its sole employee was absent.
            assertEquals(stop.getStopId() == 403, stop.isSkipped());
        }
        board("501");
        board("502");
        // With 403 skipped and 402 done, no pick-up stop is due.
        assertNull(nextStop(false, false));
        // the drop leg serves only those who boarded
        assertEquals("402", nextStop(true, false));
        // 503 never boarded, so stop 403 has no one to drop.
        assertFalse(attendance.isEmployeePendingForAttendance("403", TRIP, true));
    }

    /** With location off, the boarding screen asks for it a moment after it shows; a screen closed by then asks nothing. */
    @Test
    public void onlyABoardingScreenStillOpenAsksToTurnLocationOn() {
        // Turns location off through secure settings before either screen is built.
        Settings.Secure.putInt(AppController.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        ActivityController<BoardEmployeeActivity> closed = Robolectric.buildActivity(BoardEmployeeActivity.class).setup();
        // Finishing and destroying the screen before the main looper advances means the delayed
        // check comes after it is gone. Idling 1 s then shows no dialog.
        closed.get().finish();
        closed.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        BoardEmployeeActivity open = Robolectric.buildActivity(BoardEmployeeActivity.class).setup().get();
        // Advancing the main looper by 1 s lets the delayed check fire while this screen is still
        // open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(open.getString(R.string.location_services_has_been_disabled),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Out of reach of the server: a roster trip checks the OTP against the stored one; a wrong one is refused and kept nowhere. */
    @Test
    public void offlineOtpIsCheckedOnlyOnRosterTripsAndOnlyAgainstTheStoredOne() throws Exception {
        // Offline before the screen opens, so validation cannot reach the server.
        host.goOffline();
        EmployeeOTPView otp = openOtp("503", "Kavya Reddy");
        // 1111 is not 503's stored BoardOTP, 1503. It is refused with invalid_otp and nothing is
        // queued.
        enterOtp(otp, "1111");
        Screens.toast(otp.getString(R.string.invalid_otp));
        // getPendingOfflineAttendance(10) is read after each step: 0 now, 1 after the right OTP.
        assertEquals(0, RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO().getPendingOfflineAttendance(10).size());

        enterOtp(otp, "1503");
        Screens.toast("Verified Locally");
        // The accepted OTP is queued once, and the local row is marked present as well.
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO().getPendingOfflineAttendance(10).size());
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(TRIP, 503).getIsPresent());

        // not a roster trip: only the network error is shown
        PreferenceHelper.getInstance().setIsRosterBasedTrip(false);
        // The same offline path, with the roster flag cleared, must not verify locally even with
        // 501's right OTP.
        otp = openOtp("501", "Priya Sharma");
        enterOtp(otp, "1501");
        // Waits for the network error dialog rather than a toast.
        StandInHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20);
        // Still only the row queued for 503. 501's OTP added nothing and left its row at -1.
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO().getPendingOfflineAttendance(10).size());
        assertEquals(-1, RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(TRIP, 501).getIsPresent());
    }

    /** The OTP screen as BoardEmployeeProcessor opens it for boarding. */
    private static EmployeeOTPView openOtp(String employeeId, String name) {
        // The two flags are booleans, while waitingTimeSeconds is passed as the text "0".
        Intent intent = new Intent(AppController.getContext(), EmployeeOTPView.class)
                .putExtra("emp_id", employeeId).putExtra(Const.EmpName, name).putExtra(Const.isBoarding, true)
                .putExtra("waitingTimeSeconds", "0").putExtra("isManualAttendanceUnlocked", true);
        return Robolectric.buildActivity(EmployeeOTPView.class, intent).setup().get();
    }

    private static void enterOtp(EmployeeOTPView otp, String value) {
        ((EditText) otp.findViewById(R.id.otp)).setText(value);
        otp.findViewById(R.id.validateotp).performClick();
    }
}
