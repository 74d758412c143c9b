package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SOS, from the running trip with a reason, and as a call from the duties drawer. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {
    @Rule
    public final StandInHost host = new StandInHost();
    private long tripId;

    @Test
    public void theDriverRaisesAnSosWithAReasonOfHisOwn() throws Exception {
        BusMapRoute screen = tripUnderWay();
        android.view.View root = screen.getWindow().getDecorView();

        // the sheet lists the company's reasons; sending without one is refused
        screen.findViewById(R.id.sosBtn).performClick();
        android.view.View sheet = TripScreen.sheet(screen, "SOSDialogFragment");
        StandInHost.waitUntil(() -> sheet.findViewById(R.id.sos_reason_spinner).isShown(), 20);
        Spinner reasons = sheet.findViewById(R.id.sos_reason_spinner);
        assertEquals("Medical emergency", reasons.getAdapter().getItem(2));
        sheet.findViewById(R.id.btn_send_sos).performClick();
        assertEquals("Please select reason or enter reason", TripScreen.toast());

        // "Other" takes a typed reason, which goes to the control room with the bus's last position
        reasons.setSelection(reasons.getAdapter().getCount() - 1);
        StandInHost.waitUntil(() -> sheet.findViewById(R.id.delay_reason_til).isShown(), 5);
        ((EditText) sheet.findViewById(R.id.delay_reason_tet)).setText("Tyre burst near the flyover – lane 2 & gate=B");
        sheet.findViewById(R.id.btn_send_sos).performClick();
        StandInHost.waitUntil(() -> host.servers().state().log(tripId, "SOS").length() == 1, 20);
        JSONObject sos = host.servers().state().log(tripId, "SOS").getJSONObject(0);
        assertEquals("Tyre burst near the flyover – lane 2 & gate=B", sos.getString("SOSReason"));
        assertEquals("0", sos.getString("SOSReasonId"));
        assertTrue(sos.getDouble("CurrentLatitude") <= 12.9848 && sos.getDouble("CurrentLatitude") >= 12.9832);
        assertEquals(77.7317, sos.getDouble("CurrentLongitude"), 1e-9);
        StandInHost.waitUntil(() -> screen.getString(R.string.emergency_sos_triggered).equals(TripScreen.toast()), 10);

        // the button stays dimmed: a second SOS is not sent
        assertEquals(0.55f, screen.findViewById(R.id.sosBtn).getAlpha(), 0.001f);
        screen.findViewById(R.id.sosBtn).performClick();
        assertEquals(screen.getString(R.string.emergency_sos_already_sent), TripScreen.toast());
        JSONArray sent = host.servers().state().log(tripId, "SOS");
        assertEquals(1, sent.length());
    }

    @Test
    public void theDriverSendsAnSosWhenTheReasonsCouldNotBeLoaded() throws Exception {
        BusMapRoute screen = tripUnderWay();

        // the phone is out of reach when the driver opens the sheet: the reasons do not come, the app says so
        host.goOffline();
        screen.findViewById(R.id.sosBtn).performClick();
        android.view.View sheet = TripScreen.sheet(screen, "SOSDialogFragment");
        StandInHost.waitUntil(() -> screen.getString(R.string.not_able_to_connect_server).equals(TripScreen.toast()), 20);

        // the sheet still offers Send, without a reason list; back in reach, the SOS goes to the control room
        assertTrue("the sheet offers no Send", sheet.findViewById(R.id.btn_send_sos).isShown());
        assertFalse(sheet.findViewById(R.id.sos_reason_spinner).isShown());
        host.goOnline();
        sheet.findViewById(R.id.btn_send_sos).performClick();
        StandInHost.waitUntil(() -> host.servers().state().log(tripId, "SOS").length() == 1, 20);
        assertEquals("", host.servers().state().log(tripId, "SOS").getJSONObject(0).getString("SOSReason"));
        StandInHost.waitUntil(() -> screen.getString(R.string.emergency_sos_triggered).equals(TripScreen.toast()), 10);
    }

    /** Suresh's trip 632 runs on its screen, and the bus has set off with its position known. */
    private BusMapRoute tripUnderWay() {
        tripId = Long.parseLong(RunningTrip.start(632, "9000000002", "suresh@123"));
        BusMapRoute screen = TripScreen.open().get();
        DeviceLocation.startRequestedTracking(20);
        for (int i = 0; i < 5; i++) DeviceLocation.fix(12.9864 - 0.0008 * i, 77.7317);
        return screen;
    }

    @Test
    public void theDrawerCallsTheSosNumber() {
        DutiesTodoActivity duties = StandInHost.openDuties();
        ((NavigationView) duties.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.sosActivation, 0);
        TripScreen.tapDialog(android.R.id.button1);
        Intent call = shadowOf(duties).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08012345678", call.getDataString());
    }
}
