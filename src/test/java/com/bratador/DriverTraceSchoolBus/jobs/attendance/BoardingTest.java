/*
 * Tests on plan 601 first set the attendance type in the server state with setAttendanceType. The
 * two roster tests on plan 621 set none. Each test starts a trip through RunningTrip and drives
 * the screens from BoardEmployeeActivity to the method's own screen: EmployeeOTPView,
 * EmployeeSignView or QrCodeScannerActivity. Outcomes are checked on both sides: record waits for
 * the server's attendance entry for an employee, local reads the Room row, and the list's row
 * count drops as employees are marked. scan and card feed the QR screen a scanner result and a
 * static card's content.
 */
package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeOTPView;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeSignView;
import com.bratador.DriverTraceSchoolBus.Activity.EscortActivity;
import com.bratador.DriverTraceSchoolBus.Activity.QrCodeScannerActivity;
import com.bratador.DriverTraceSchoolBus.Activity.TripInfoV2Activity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.CryptLib;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.jobs.trip.TripScreen;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.FleetState;

/** Boarding employees of a running trip, each way the employee's attendance type asks for. */
@RunWith(RobolectricTestRunner.class)
public class BoardingTest {
    @Rule
    public final StandInHost host = new StandInHost();

    private FleetState server() {
        return host.servers().state();
    }

    /** The driver opens boarding and taps the employee; returns the list screen. */
    private static BoardEmployeeActivity tapToBoard(String name) {
        BoardEmployeeActivity board = Robolectric.buildActivity(BoardEmployeeActivity.class).setup().get();
        // Clicks the dataLayout view inside the row holding this name.
        Screens.tap(board.findViewById(R.id.recycler_view), name, R.id.dataLayout);
        return board;
    }

    private JSONObject record(String tripId, int employeeId) throws Exception {
        // Polls until the server's attendance list, read as text, holds this employee id. It then
        // scans the list for the matching object.
        StandInHost.waitUntil(() -> server().attendance(Long.parseLong(tripId)).toString().contains("\"EmployeeId\":" + employeeId), 20);
        for (int i = 0; i < server().attendance(Long.parseLong(tripId)).length(); i++) {
            JSONObject a = server().attendance(Long.parseLong(tripId)).getJSONObject(i);
            if (a.getInt("EmployeeId") == employeeId) return a;
        }
        // Reached only if the scan finds no matching entry after the wait.
        throw new AssertionError();
    }

    /**
     * getIsPresent on this row is 1 once boarded, 0 when absent and -1 while untouched, as the
     * tests below read it.
     */
    private static Attendance local(String tripId, int employeeId) {
        return RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, employeeId);
    }

    /**
     * Route 7 Morning (schedule, to office): the escort marked, the running-trip screen's attendance asks to
     * confirm manual attendance, then opens boarding; boards by OTP: a wrong OTP first, then two employees.
     */
    @Test
    public void boardsByOtp() throws Exception {
        // The first argument names the setting changed, here escort attendance. The flow below
        // marks the escort before opening boarding.
        server().setAttendanceType("EscortAttendance", 1, 1, 1, false);
        String tripId = RunningTrip.start(601);
        BusMapRoute screen = Robolectric.buildActivity(BusMapRoute.class).setup().get();
        screen.findViewById(R.id.TripinfoTv).performClick();
        // TripinfoTv starts TripInfoV2Activity, which is taken from the next started intent and
        // built with Screens.open.
        TripInfoV2Activity info = Screens.open(Screens.next(screen));
        info.findViewById(R.id.escort_AppCompatTextView).performClick();
        EscortActivity escort = Screens.open(Screens.next(info));
        escort.findViewById(R.id.attendenceMark).performClick();
        // Confirms marking the escort. The escort screen finishes once the marking is done.
        Screens.answer(true);
        StandInHost.waitUntil(escort::isFinishing, 20);
        screen.findViewById(R.id.att_cardView).performClick();
        // Confirms manual attendance, after which this screen starts boarding.
        Screens.answer(true);
        BoardEmployeeActivity board = Screens.open(Screens.next(screen));
        Screens.tap(board.findViewById(R.id.recycler_view), "Priya Sharma", R.id.dataLayout);
        EmployeeOTPView otp = Screens.open(Screens.next(board));
        ((EditText) otp.findViewById(R.id.otp)).setText("9999");
        otp.findViewById(R.id.validateotp).performClick();
        // 9999 is no employee's OTP, so the screen shows invalid_otp and stays open for a retry.
        Screens.toast(otp.getString(R.string.invalid_otp));
        ((EditText) otp.findViewById(R.id.otp)).setText("1501");
        otp.findViewById(R.id.validateotp).performClick();
        Screens.toast(otp.getString(R.string.valid_otp));
        // 1501 is 501's OTP, and the verified layout shows along with the toast.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.otpVerifiedRootLayout).getVisibility());

        otp.findViewById(R.id.buttonBack).performClick();
        board = Screens.open(Screens.next(otp));
        // Plan 601 has four employees, and the boarded one leaves the list, so 3 rows.
        assertEquals(3, Screens.rows(board.findViewById(R.id.recycler_view)));
        Screens.tap(board.findViewById(R.id.recycler_view), "Arjun Nair", R.id.dataLayout);
        EmployeeOTPView second = Screens.open(Screens.next(board));
        ((EditText) second.findViewById(R.id.otp)).setText("1502");
        second.findViewById(R.id.validateotp).performClick();
        // the first employee's "valid OTP" toast has shown already: the screen's verified view tells the app has the answer
        StandInHost.waitUntil(() -> second.findViewById(R.id.otpVerifiedRootLayout).getVisibility() == View.VISIBLE, 20);

        assertEquals("otp", record(tripId, 501).getString("BoardMethod"));
        assertTrue(record(tripId, 502).getBoolean("Boarded"));
        // The server counts both boardings: 2.
        StandInHost.waitUntil(() -> server().boardedCount(Long.parseLong(tripId)) == 2, 20);
        assertEquals(1, local(tripId, 501).getIsPresent());
        assertEquals(1, local(tripId, 502).getIsPresent());
        // 503 was never tapped, so its row stays at -1.
        assertEquals(-1, local(tripId, 503).getIsPresent());
    }

    /** Manual boarding on a trip that reads temperatures: confirm, then the temperature sheet. */
    @Test
    public void boardsManuallyWithTemperature() throws Exception {
        // Here the last argument is true, and the temperature sheet opens after confirming.
        server().setAttendanceType("EmployeeAttendance", 1, 1, 1, true);
        String tripId = RunningTrip.start(601);
        BoardEmployeeActivity board = tapToBoard("Kavya Reddy");
        Screens.answer(true);
        View sheet = board.findViewById(R.id.bottomSheet_temp);
        // Confirming manual boarding expands the temperature sheet instead of boarding at once.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        ((EditText) board.findViewById(R.id.et_temperature)).setText("98.4");
        board.findViewById(R.id.btn_save).performClick();

        // The server receives the temperature as the typed text, 98.4, along with 503's stop, 403.
        assertEquals("98.4", record(tripId, 503).getString("Temperature"));
        assertEquals("403", record(tripId, 503).getString("StopId"));
        assertEquals(1, local(tripId, 503).getIsPresent());
        // Boarding 503 leaves three of the four employees listed.
        StandInHost.waitUntil(() -> Screens.rows(board.findViewById(R.id.recycler_view)) == 3, 20);
    }

    /** Signature: the employee signs, the driver confirms; the phone's position goes with it. */
    @Test
    public void boardsBySignature() throws Exception {
        server().setAttendanceType("EmployeeAttendance", 1, 1, 2, false);
        String tripId = RunningTrip.start(601);
        EmployeeSignView sign = Screens.open(Screens.next(tapToBoard("Arjun Nair")));
        // Screens.sign draws on the pad, so save has a signature to send.
        Screens.sign(sign.findViewById(R.id.signature_pad));
        sign.findViewById(R.id.save_button).performClick();
        Screens.answer(true);
        // The position fix arrives after the driver confirms. The pickup latitude checked below is
        // this fix's 12.9719.
        DeviceLocation.fix(12.9719, 77.6412);

        JSONObject arjun = record(tripId, 502);
        assertEquals("esign", arjun.getString("BoardMethod"));
        // SignatureBytes above zero shows the drawn image went with the record.
        assertTrue(arjun.getInt("SignatureBytes") > 0);
        StandInHost.waitUntil(() -> local(tripId, 502).getIsPresent() == 1, 20);
        assertEquals(12.9719, local(tripId, 502).getPickUpLatitude(), 1e-6);
        // Leaving the sign screen returns to boarding with 502 gone: 3 rows.
        BoardEmployeeActivity board = Screens.open(Screens.next(sign));
        assertEquals(3, Screens.rows(board.findViewById(R.id.recycler_view)));
    }

    /** Static QR: the scanned card is decrypted; another employee's card is refused. */
    @Test
    public void boardsByQr() throws Exception {
        server().setAttendanceType("EmployeeAttendance", 1, 1, 5, false);
        String tripId = RunningTrip.start(601);
        QrCodeScannerActivity qr = Screens.open(Screens.next(tapToBoard("Rahul Menon")));
        // card(512) belongs to an employee other than 504, the one tapped, so wrong_employee is
        // shown.
        scan(qr, card(512));
        Screens.toast(qr.getString(R.string.wrong_employee));
        // 504's own card carries its id and is accepted.
        scan(qr, card(504));
        Screens.toast(qr.getString(R.string.successfully_valided_qr));

        assertEquals("qr", record(tripId, 504).getString("BoardMethod"));
        assertEquals(1, local(tripId, 504).getIsPresent());
    }

    /** Dynamic QR with PIN: the employee's app shows the code; the driver may switch to the PIN. */
    @Test
    public void boardsByDynamicQrOrPin() throws Exception {
        server().setAttendanceType("EmployeeAttendance", 1, 1, 6, false);
        String tripId = RunningTrip.start(601);
        QrCodeScannerActivity qr = Screens.open(Screens.next(tapToBoard("Priya Sharma")));
        // The code comes from the server state for employee 501, as that employee's app would show
        // it.
        scan(qr, server().dynamicQr(501));
        // The toast counts boarded employees against the trip's four: 1 of 4 here, and 2 of 4
        // after the PIN below.
        Screens.toast("Priya Sharma boarded; 1 of 4 boarded on this trip");
        assertEquals("dynamic-qr", record(tripId, 501).getString("BoardMethod"));

        assertEquals(View.VISIBLE, qr.findViewById(R.id.constraintLayout).getVisibility());
        qr = Screens.open(Screens.next(tapToBoard("Arjun Nair")));
        // mPinBtn switches to PIN entry. Validating it empty asks for the PIN first.
        qr.findViewById(R.id.mPinBtn).performClick();
        qr.findViewById(R.id.validateMPinBtn).performClick();
        Screens.toast(qr.getString(R.string.please_enter_m_pin));
        ((EditText) qr.findViewById(R.id.mPinEt)).setText("3502");
        qr.findViewById(R.id.validateMPinBtn).performClick();
        Screens.toast("Arjun Nair boarded; 2 of 4 boarded on this trip");
        assertEquals("pin", record(tripId, 502).getString("BoardMethod"));
        assertEquals(1, local(tripId, 502).getIsPresent());
    }

    /** PIN only: a wrong PIN gets the server's answer, the right one boards. */
    @Test
    public void boardsByPin() throws Exception {
        server().setAttendanceType("EmployeeAttendance", 1, 1, 7, false);
        String tripId = RunningTrip.start(601);
        QrCodeScannerActivity qr = Screens.open(Screens.next(tapToBoard("Kavya Reddy")));
        // With PIN only, the QR layout is gone from the start.
        assertEquals(View.GONE, qr.findViewById(R.id.qrCodeLayout).getVisibility());
        ((EditText) qr.findViewById(R.id.mPinEt)).setText("1111");
        qr.findViewById(R.id.validateMPinBtn).performClick();
        // The text comes from the server's answer, not from the app's strings.
        Screens.toast("Invalid PIN, please try again");
        ((EditText) qr.findViewById(R.id.mPinEt)).setText("3503");
        qr.findViewById(R.id.validateMPinBtn).performClick();
        // BoardMethod "pin" reaches the server, and then the local row turns present.
        assertEquals("pin", record(tripId, 503).getString("BoardMethod"));
        StandInHost.waitUntil(() -> local(tripId, 503).getIsPresent() == 1, 20);
    }

    /** Shift roster: an employee marked absent goes to the server and leaves the list; the stop is skipped. */
    @Test
    public void marksAbsentOnARoster() throws Exception {
        String tripId = RunningTrip.start(621);
        // Tracking is started before the fix so the app handles the position and sends the
        // geofence entry for the stop.
        DeviceLocation.startRequestedTracking(20);
        DeviceLocation.fix(12.9352, 77.6245);
        // the bus is at Vikram's stop: the app handles the entry (its stop's rows) before he is marked
        StandInHost.waitUntil(() -> server().calls(Long.parseLong(tripId)).contains("TriggerGeofence"), 20);
        BoardEmployeeActivity board = Robolectric.buildActivity(BoardEmployeeActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.recycler_view);
        // Three employees of plan 621 are listed before the absence.
        assertEquals(3, Screens.rows(list));
        // btn_close in 506's row asks to mark the employee absent, and the answer confirms it.
        Screens.tap(list, "Vikram Singh", R.id.btn_close);
        Screens.answer(true);
        // the app shows its "marked absent" dialog once the server has answered; Got it reloads the list
        StandInHost.waitUntil(() -> board.getString(R.string.employee_marked_absent_successfully).equals(TripScreen.dialogMessageOrNull()), 20);
        Screens.answer(true);

        // The server gets Absent for 506, then the local row goes to 0 and the list drops from 3
        // to 2.
        assertTrue(record(tripId, 506).getBoolean("Absent"));
        StandInHost.waitUntil(() -> local(tripId, 506).getIsPresent() == 0, 20);
        StandInHost.waitUntil(() -> Screens.rows(list) == 2, 20);
    }

    /** Roster trip with the server out of reach: the OTP is checked against the stored one, kept, and synced later. */
    @Test
    public void keepsAnOfflineOtpUntilSync() throws Exception {
        // Roster trip of plan 621, with no attendance type set here.
        String tripId = RunningTrip.start(621);
        EmployeeOTPView otp = Screens.open(Screens.next(tapToBoard("Sneha Patil")));
        // This roster trip shows the temperature field on the OTP screen.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.et_temperature).getVisibility());
        // Going offline after the screen is built, so only the validation runs without the server.
        host.goOffline();
        ((EditText) otp.findViewById(R.id.otp)).setText("1505");
        ((EditText) otp.findViewById(R.id.et_temperature)).setText("98.6");
        otp.findViewById(R.id.validateotp).performClick();
        Screens.toast("Verified Locally");

        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO().getPendingOfflineAttendance(10).size());
        assertEquals(1, local(tripId, 505).getIsPresent());
        // Nothing has reached the server yet: the trip's attendance list is empty.
        assertEquals(0, server().attendance(Long.parseLong(tripId)).length());

        host.goOnline();
        // Sync starts only when called. record then waits for the queued entry to arrive with
        // BoardMethod otp.
        com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper.getOfflineAttendanceHelper().startSync();
        assertEquals("otp", record(tripId, 505).getString("BoardMethod"));
        // The queued row is cleared once it has been sent.
        StandInHost.waitUntil(() -> RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO().getPendingOfflineAttendance(10).isEmpty(), 20);
    }

    /** The scanner hands back what it read, as zxing's CaptureActivity does. */
    private static void scan(QrCodeScannerActivity qr, String contents) {
        qr.findViewById(R.id.img_scanner).performClick();
        // The scanner must be started for a result with the SCAN action.
        ShadowActivity.IntentForResult scanner = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.getAction());
        // Delivers the result straight to the screen, with the read text and the QR_CODE format.
        shadowOf(qr).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // An always-true wait once the result is delivered.
        StandInHost.waitUntil(() -> true, 1);
    }

    /** The content of an employee's static QR card: its employee id, encrypted as the scanner decrypts it. */
    private static String card(int employeeId) throws Exception {
        // The plain text is a JSON object holding only the EmployeeId number.
        return new CryptLib().encrypt("{\"EmployeeId\":" + employeeId + "}", CryptLib.SHA256("hello", 32), "!QAZ2WSX#EDC4RFV");
    }
}
