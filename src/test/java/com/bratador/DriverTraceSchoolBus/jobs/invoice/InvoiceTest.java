/*
 * Ends a running spot-rental trip from BusMapRoute and follows its invoice to the client's
 * signature on the server. RunningTrip.start puts plan 643 into the running state for the second
 * driver's login and returns its trip id. The test taps through the end-ride sheet and the
 * no-bill-slips question, then waits for the application to start InvoiceViewActivity. The invoice
 * shows the client, driver, vehicle and today's date, and its sign button opens InvoiceSignView
 * for the same trip id. There a stroke is drawn, cleared, redrawn and saved. tap and sign are the
 * helpers that press dialog buttons and draw strokes.
 */
package com.bratador.DriverTraceSchoolBus.jobs.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.InvoiceSignView;
import com.bratador.DriverTraceSchoolBus.Activity.InvoiceViewActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A spot-rental trip ends on the trip screen; its invoice (TripInvoice) is shown and the client signs it (eSignInvoice). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @Rule
    public final StandInHost host = new StandInHost();

    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling after the click lets the button's handler, and anything it posts, run before the
        // next check.
        ShadowLooper.idleMainLooper();
    }

    /** The client draws a stroke on the pad. */
    private static void sign(View pad) {
        // Every event shares the down time t, as one gesture requires, and each event is 20 ms
        // later than the one before.
        long t = SystemClock.uptimeMillis();
        int[][] stroke = {{20, 40}, {60, 80}, {100, 50}, {140, 90}};
        for (int i = 0; i < stroke.length; i++) {
            // The first point becomes ACTION_DOWN, the last ACTION_UP and those between
            // ACTION_MOVE; four points give down, move, move, up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The events go through dispatchTouchEvent so the pad's own touch handling runs; the
            // final 0 means no modifier keys.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, stroke[i][0], stroke[i][1], 0));
        }
    }

    @Test
    public void spotRentalInvoiceSignedByTheClient() {
        // the seeded spot rental a driver may start now: Initech's, driven by the second driver
        long tripId = Long.parseLong(RunningTrip.start(643, "9000000002", "suresh@123"));
        BusMapRoute trip = Robolectric.buildActivity(BusMapRoute.class, new Intent()).setup().get();
        trip.findViewById(R.id.endRideActionBarTv).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_end_ride).performClick(); // the end sheet
        ShadowLooper.idleMainLooper();
        tap(DialogInterface.BUTTON_POSITIVE); // no bill slips were added: end anyway
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The invoice screen is started from the application, so the application's queue is
        // polled. Intents for other screens are consumed and skipped until one targets
        // InvoiceViewActivity.
        StandInHost.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && InvoiceViewActivity.class.getName().equals(next[0].getComponent().getClassName()), 30);

        InvoiceViewActivity invoice = Robolectric.buildActivity(InvoiceViewActivity.class, next[0]).setup().get();
        assertEquals("Initech", ((TextView) invoice.findViewById(R.id.clientNameTv)).getText().toString());
        assertEquals("Suresh Babu", ((TextView) invoice.findViewById(R.id.driverDetailsTv)).getText().toString());
        assertEquals("KA01CD5678", ((TextView) invoice.findViewById(R.id.vehicleDetailsTv)).getText().toString());
        // The expected date is today's date as dd-MM-yyyy; Locale.US keeps the digits independent
        // of the default locale.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), ((TextView) invoice.findViewById(R.id.dateTv)).getText().toString());
        invoice.findViewById(R.id.signBtn).performClick();
        Intent toSign = shadowOf(invoice).getNextStartedActivity();
        // The trip id travels as a string extra named tripId.
        assertEquals(String.valueOf(tripId), toSign.getStringExtra("tripId"));

        InvoiceSignView signView = Robolectric.buildActivity(InvoiceSignView.class, toSign).setup().get();
        View pad = signView.findViewById(R.id.signature_pad), save = signView.findViewById(R.id.save_button);
        assertFalse(save.isEnabled()); // nothing signed yet
        sign(pad);
        signView.findViewById(R.id.clear_button).performClick(); // a slip of the pen: cleared
        assertFalse(save.isEnabled());
        sign(pad);
        // Only after the second stroke, with no clear after it, does the save button become
        // enabled.
        assertTrue(save.isEnabled());
        save.performClick();
        ShadowLooper.idleMainLooper();
        tap(DialogInterface.BUTTON_POSITIVE); // save the signature
        // The upload and the confirmation toast both finish asynchronously, so both are awaited
        // together.
        StandInHost.waitUntil(() -> host.servers().state().invoiceSign(tripId) != null && ShadowToast.getLatestToast() != null, 20);
        JSONObject signed = host.servers().state().invoiceSign(tripId);
        // A SignatureLength above 100 shows that a non-trivial signature reached the server.
        assertTrue(signed.optInt("SignatureLength") > 100);
        assertEquals("Invoice signed by the client", ShadowToast.getTextOfLatestToast());
        // Once the invoice is signed, the app returns to the duties activity.
        assertEquals(DutiesTodoActivity.class.getName(), shadowOf(signView).getNextStartedActivity().getComponent().getClassName());
        // The stored invoice response is cleared after the signature is saved.
        assertNull(PreferenceHelper.getInstance().getInvoiceResponse());
    }
}
