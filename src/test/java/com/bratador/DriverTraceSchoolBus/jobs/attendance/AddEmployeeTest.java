/*
 * Starts plan 621's trip with RunningTrip, opens BoardEmployeeActivity and adds two employees
 * through its add dialog. The first is added by employee code, the second by phone after switching
 * the dialog's radio button. For each one, the OTP is read from the server state's issuedOtp and
 * typed into the same field. The test then waits for the list to grow and checks the server trip,
 * its call log and the local attendance row.
 */
package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.FleetState;

/** Adding employees who are not on the plan to a running shift-roster trip, after an OTP they receive. */
@RunWith(RobolectricTestRunner.class)
public class AddEmployeeTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void addsUnplannedEmployeesByCodeAndByPhone() {
        FleetState server = host.servers().state();
        long tripId = Long.parseLong(RunningTrip.start(621));
        BoardEmployeeActivity board = Robolectric.buildActivity(BoardEmployeeActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.recycler_view);
        View add = board.findViewById(R.id.btn_add_emp);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing add with the field empty must only prompt for the employee code.
        dialog.findViewById(R.id.btn_add).performClick();
        Screens.toast(board.getString(R.string.Enter_Employee_Code));
        enter(dialog, "ACM508");
        Screens.toast("OTP sent to Mohammed Irfan on the phone ending 08");
        // The OTP goes into the same et_empd_id field the code was typed into, so enter serves
        // both steps.
        enter(dialog, server.issuedOtp(tripId, 508));
        // The list holds three rows before any add, so 4 after the first and 5 after the second.
        StandInHost.waitUntil(() -> Screens.rows(list) == 4, 20);
        Screens.row(list, "Mohammed Irfan");

        add.performClick();
        dialog.findViewById(R.id.rbtn_mobile).performClick();
        enter(dialog, "9200000512");
        Screens.toast("OTP sent to Sanjay Rao on the phone ending 12");
        enter(dialog, server.issuedOtp(tripId, 512));
        StandInHost.waitUntil(() -> Screens.rows(list) == 5, 20);

        assertTrue(server.trip(tripId).employees().contains(508L));
        assertTrue(server.trip(tripId).employees().contains(512L));
        // One AddEmployeeToRunningTripV2 call per added employee, so 2.
        assertEquals(2, server.log(tripId, "AddEmployeeToRunningTripV2").length());
        assertNotNull(RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(String.valueOf(tripId), 512));
    }

    /**
     * Types into the dialog's single input and presses add. It then makes one waitUntil call whose
     * condition is already true.
     */
    private static void enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_empd_id)).setText(text);
        dialog.findViewById(R.id.btn_add).performClick();
        StandInHost.waitUntil(() -> true, 1);
    }
}
