/*
 * Drives EscortActivity, opened from TripInfoV2Activity, to mark the trip's escort present by OTP,
 * by signature or by plain confirmation. Each test starts a trip, opens the escort screen from the
 * trip info and completes one method. finishedWithSuccess then checks that the screen finished
 * with ESCORT_SUCCESS and that the preference flag is set. escortRecord polls the fake server
 * until the trip carries an escort attendance entry. The methods the screen offers follow the
 * server's attendance type, and one test first swaps the escort through the trip info's remove and
 * add sheets.
 */
package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.bratador.DriverTraceSchoolBus.Activity.EscortActivity;
import com.bratador.DriverTraceSchoolBus.Activity.TripInfoV2Activity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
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

/** Marking the trip's escort present from the trip info: by confirming, by signature or by OTP, as the trip type asks. */
@RunWith(RobolectricTestRunner.class)
public class EscortTest {
    @Rule
    public final StandInHost host = new StandInHost();

    private FleetState server() {
        return host.servers().state();
    }

    /** The driver opens the trip info and taps the escort. */
    private static EscortActivity openEscort() {
        // The trip info is built fresh. Tapping the escort name starts EscortActivity, which is
        // then launched with that same intent.
        TripInfoV2Activity info = Robolectric.buildActivity(TripInfoV2Activity.class).setup().get();
        info.findViewById(R.id.escort_AppCompatTextView).performClick();
        return Screens.open(Screens.next(info));
    }

    private JSONObject escortRecord(String tripId) {
        // Polls for up to 20 seconds, because the attendance reaches the server asynchronously
        // after the screen closes.
        StandInHost.waitUntil(() -> server().trip(Long.parseLong(tripId)).escortAttendance() != null, 20);
        return server().trip(Long.parseLong(tripId)).escortAttendance();
    }

    private static void finishedWithSuccess(EscortActivity escort) {
        // The activity finishes itself once attendance is marked, and the shadow exposes the
        // result code it set.
        StandInHost.waitUntil(escort::isFinishing, 20);
        assertEquals(EscortActivity.ESCORT_SUCCESS, shadowOf(escort).getResultCode());
        assertTrue(PreferenceHelper.getInstance().isEscortAttendanceTaken());
    }

    /** Route 7 Morning's escort proves presence with her OTP: an empty and a wrong OTP first. */
    @Test
    public void marksEscortByOtp() throws Exception {
        // Under this plan's default attendance type, the OTP option is offered.
        String tripId = RunningTrip.start(601);
        EscortActivity escort = openEscort();
        assertEquals("Meena Iyer", ((android.widget.TextView) escort.findViewById(R.id.sample_item_name_text_view)).getText().toString());
        // Choosing OTP reveals the OTP field and its validate button.
        escort.findViewById(R.id.attendenceMarkWithOTP).performClick();
        // Validating an empty field is refused with the please_enter_otp toast.
        escort.findViewById(R.id.validateotp).performClick();
        Screens.toast(escort.getString(R.string.please_enter_otp));
        ((EditText) escort.findViewById(R.id.otp)).setText("1234");
        // A wrong OTP is refused with the invalid_otp toast, and the screen stays open.
        escort.findViewById(R.id.validateotp).performClick();
        Screens.toast(escort.getString(R.string.invalid_otp));
        ((EditText) escort.findViewById(R.id.otp)).setText("5566");
        // The escort's own OTP is accepted.
        escort.findViewById(R.id.validateotp).performClick();

        finishedWithSuccess(escort);
        JSONObject meena = escortRecord(tripId);
        // 301 is the escort id this test expects for the plan's assigned escort.
        assertEquals(301, meena.getInt("EscortId"));
        assertEquals("otp", meena.getString("Method"));
    }

    /** The shift roster's escort signs. */
    @Test
    public void marksEscortBySignature() throws Exception {
        String tripId = RunningTrip.start(621);
        EscortActivity escort = openEscort();
        // Choosing signature asks for confirmation first. Answering yes shows the esignRL pad
        // area.
        escort.findViewById(R.id.attendenceMarkWithSign).performClick();
        Screens.answer(true);
        assertEquals(View.VISIBLE, escort.findViewById(R.id.esignRL).getVisibility());
        // Save stays disabled until something is drawn on the pad.
        assertFalse(escort.findViewById(R.id.save_button).isEnabled());
        Screens.sign(escort.findViewById(R.id.signature_pad));
        escort.findViewById(R.id.save_button).performClick();
        // Saving asks for a second confirmation.
        Screens.answer(true);

        finishedWithSuccess(escort);
        JSONObject farida = escortRecord(tripId);
        assertEquals(302, farida.getInt("EscortId"));
        assertEquals("esign", farida.getString("Method"));
        // The server record must mark the escort as present.
        assertTrue(farida.getBoolean("Present"));
    }

    /** The driver removes Route 7 Morning's escort in the trip info and adds another: the new escort's OTP marks her. */
    @Test
    public void marksAChangedEscort() throws Exception {
        String tripId = RunningTrip.start(601);
        TripInfoV2Activity info = Robolectric.buildActivity(TripInfoV2Activity.class).setup().get();
        // Removing the escort asks for confirmation and then reports with a toast.
        info.findViewById(R.id.remove_escort).performClick();
        Screens.answer(true);
        Screens.toast("Escort removed");
        info.findViewById(R.id.add_escort).performClick();
        // Add opens a bottom sheet listing escorts. The row's cons_escort view is tapped to select
        // one.
        Screens.tap(sheet(info, "AddEscortDialogFragment").findViewById(R.id.recycle_escort), "Farida Khan", R.id.cons_escort);
        sheet(info, "AddEscortDialog").findViewById(R.id.button_add_escort).performClick();
        Screens.toast("Escort added");
        // Reopening the escort screen must now show the newly added escort.
        info.findViewById(R.id.escort_AppCompatTextView).performClick();
        EscortActivity escort = Screens.open(Screens.next(info));
        assertEquals("Farida Khan", ((android.widget.TextView) escort.findViewById(R.id.sample_item_name_text_view)).getText().toString());
        escort.findViewById(R.id.attendenceMarkWithOTP).performClick();
        ((EditText) escort.findViewById(R.id.otp)).setText("7788");
        escort.findViewById(R.id.validateotp).performClick();

        finishedWithSuccess(escort);
        // The server records the added escort's id, not the removed one's.
        assertEquals(302, escortRecord(tripId).getInt("EscortId"));
    }

    /** The view of the bottom sheet the trip info shows under the tag, once it is up. */
    private static View sheet(TripInfoV2Activity info, String tag) {
        // A one-element array lets the lambda keep the fragment it found. The wait lasts until the
        // fragment exists and its view has been created.
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        StandInHost.waitUntil(() -> (sheet[0] = info.getSupportFragmentManager().findFragmentByTag(tag)) != null && sheet[0].getView() != null, 20);
        return sheet[0].getView();
    }

    /** Where the trip type needs only the driver's word, the driver confirms. */
    @Test
    public void marksEscortByConfirming() throws Exception {
        // This attendance type offers only the driver's confirmation, so the OTP button is hidden.
        server().setAttendanceType("EscortAttendance", 1, 1, 1, false);
        String tripId = RunningTrip.start(601);
        EscortActivity escort = openEscort();
        assertEquals(View.GONE, escort.findViewById(R.id.attendenceMarkWithOTP).getVisibility());
        // Confirming asks a yes/no question before attendance is marked.
        escort.findViewById(R.id.attendenceMark).performClick();
        Screens.answer(true);

        finishedWithSuccess(escort);
        assertEquals("confirm", escortRecord(tripId).getString("Method"));
    }
}
