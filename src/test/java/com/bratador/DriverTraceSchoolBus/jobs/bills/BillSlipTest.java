/*
 * Exercises SubmitTollSlipActivity on a started trip: choosing the bill type and sub-type,
 * entering location and amount, and attaching a camera photo. pick drives the drop-downs as a tap
 * would. takePhoto answers the camera intent by writing a JPEG to the FileProvider uri the screen
 * asked for. tapSave returns the toast the save produced. The tests check the server's bills for
 * the trip, the Room queue of pending slips and the preference counter of added bills. One test
 * saves while offline and expects that slip to be queued and later sent together with the next
 * one.
 */
package com.bratador.DriverTraceSchoolBus.jobs.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.SubmitTollSlipActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Bill slips on a running trip: type, sub-type, location, amount and a camera photo, uploaded as MiscTripBillsV2. */
@RunWith(RobolectricTestRunner.class)
public class BillSlipTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** Picks an entry from the drop-down as a tap on it does. */
    private static void pick(AutoCompleteTextView dropDown, String entry) {
        // Scans the adapter for an exact match, so an entry that is not offered fails the test.
        ListAdapter adapter = dropDown.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (entry.equals(adapter.getItem(i))) {
                // The second argument, false, stops the text change from filtering the drop-down.
                dropDown.setText(entry, false);
                // setText does not fire the item listener, so it is called directly, with the
                // position also passed as the id.
                dropDown.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    /** Taps "Take pic", chooses the camera and hands back the photo the camera wrote to the FileProvider uri. */
    private static void takePhoto(SubmitTollSlipActivity screen) throws Exception {
        // The same button reads Take pic before a photo and Save after one.
        screen.findViewById(R.id.captureOrSendBtn).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first chooser entry is taken as the camera option.
        chooser.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen names the output uri, and the app later reads the photo from there.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Makes a 640×480 yellow bitmap so the saved JPEG is not empty.
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        // the FileProvider shares <external files>/<path> as content://<authority>/external_files/<path>
        assertEquals("com.bratador.Driverastifleetmanagement", out.getAuthority());
        File shared = new File(screen.getExternalFilesDir(null), out.getPath().substring("/external_files/".length()));
        try (OutputStream os = new FileOutputStream(shared)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Returns RESULT_OK with no data intent, so the screen has to read the photo from the file
        // it asked for.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    private static String tapSave(SubmitTollSlipActivity screen) {
        TextView button = screen.findViewById(R.id.captureOrSendBtn);
        // A Save label proves a photo is attached; saving is never attempted without one.
        assertEquals("Save", button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tollAndParkingSlipsWithPhotos() throws Exception {
        // The slip screen is reached from the running-trip screen's addTollSlip button, using the
        // intent that button started.
        String tripId = RunningTrip.start(601);
        BusMapRoute trip = Robolectric.buildActivity(BusMapRoute.class, new Intent()).setup().get();
        trip.findViewById(R.id.addTollSlip).performClick();
        Intent open = shadowOf(trip).getNextStartedActivity();
        SubmitTollSlipActivity screen = Robolectric.buildActivity(SubmitTollSlipActivity.class, open).setup().get();
        AutoCompleteTextView type = screen.findViewById(R.id.selectAlertType), subType = screen.findViewById(R.id.selectAlertType2);
        EditText location = screen.findViewById(R.id.locationNameEt), amount = screen.findViewById(R.id.billAmountEt);
        // Three bill types are offered, and Toll is preselected.
        assertEquals(3, type.getAdapter().getCount());
        assertEquals("Toll", type.getText().toString());

        // With Other toll, the amount is left for the driver to type.
        pick(subType, "Other toll");
        location.setText("Hosur Road toll");
        takePhoto(screen);
        assertEquals("Enter amount", tapSave(screen)); // amount left empty
        amount.setText("45");
        assertEquals("Bill saved", tapSave(screen));
        // The first slip must reach the server before the form is checked for reset.
        StandInHost.waitUntil(() -> host.servers().state().bills(Long.parseLong(tripId)).length() == 1, 20);

        // the form is back on the Electronic City toll (60, fixed); for fuel (Diesel, not fixed) the driver types the amount
        assertEquals("60.0", amount.getText().toString());
        // Fuel clears the amount and enables the field.
        pick(type, "Fuel");
        assertEquals("", amount.getText().toString());
        assertTrue(amount.isEnabled());
        // Airport parking has a fixed amount, 150, so the field is filled and disabled.
        pick(type, "Parking");
        pick(subType, "Airport parking");
        assertEquals("150.0", amount.getText().toString());
        assertFalse(amount.isEnabled());
        location.setText("KIA");
        takePhoto(screen);
        assertEquals("Bill saved", tapSave(screen));
        // Both slips must be on the server and the local pending queue must be empty.
        StandInHost.waitUntil(() -> host.servers().state().bills(Long.parseLong(tripId)).length() == 2
                && RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().getPendingSlips().isEmpty(), 20);

        JSONArray bills = host.servers().state().bills(Long.parseLong(tripId));
        JSONObject toll = bills.getJSONObject(0), parking = bills.getJSONObject(1);
        // The four fields are joined with slashes so one assertion shows them all. The amount
        // comes back as a double, so 45 reads 45.0.
        assertEquals("1/12/Hosur Road toll/45.0", toll.getString("BillType") + "/" + toll.getString("BillSubType") + "/"
                + toll.getString("LocationName") + "/" + toll.getDouble("Amount"));
        assertEquals("2/21/KIA/150.0", parking.getString("BillType") + "/" + parking.getString("BillSubType") + "/"
                + parking.getString("LocationName") + "/" + parking.getDouble("Amount"));
        // Each uploaded bill must carry photo bytes.
        assertTrue(toll.getInt("ImageBytes") > 0 && parking.getInt("ImageBytes") > 0);
        // The per-trip count of added bills reaches 2.
        assertEquals(2, PreferenceHelper.getInstance().getNoOfAddedBill(tripId));
        // After a save the button returns to Take pic, ready for the next slip's photo.
        assertEquals("Take pic", ((TextView) screen.findViewById(R.id.captureOrSendBtn)).getText().toString());
    }

    /** Runs the app for a while when there is nothing to wait for but time (an upload that fails). */
    private static void settle(long seconds) {
        // The condition is never true, so the wait always ends in an AssertionError that is
        // swallowed; the app runs for the given number of seconds.
        try {
            StandInHost.waitUntil(() -> false, seconds);
        } catch (AssertionError timeUp) {
            // the time is up
        }
    }

    @Test
    public void slipSavedOfflineIsKeptAndSentWithTheNextOne() throws Exception {
        long tripId = Long.parseLong(RunningTrip.start(601));
        // Here the screen is built with an empty intent, not through the running-trip screen.
        SubmitTollSlipActivity screen = Robolectric.buildActivity(SubmitTollSlipActivity.class, new Intent()).setup().get();
        AutoCompleteTextView type = screen.findViewById(R.id.selectAlertType), subType = screen.findViewById(R.id.selectAlertType2);
        EditText location = screen.findViewById(R.id.locationNameEt), amount = screen.findViewById(R.id.billAmountEt);
        // Going offline before the save makes the upload fail.
        host.goOffline();
        pick(subType, "Other toll");
        location.setText("Hosur Road toll");
        amount.setText("45");
        takePhoto(screen);
        // The save still succeeds locally while offline.
        assertEquals("Bill saved", tapSave(screen));
        settle(3);
        // After 3 seconds the slip is still queued and the server has no bills.
        assertEquals(1, RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().getPendingSlips().size());
        assertEquals(0, host.servers().state().bills(tripId).length());

        host.goOnline();
        // Back online, a fuel slip with a typed amount of 2000 is saved.
        pick(type, "Fuel");
        location.setText("Marathahalli bunk");
        amount.setText("2000");
        takePhoto(screen);
        assertEquals("Bill saved", tapSave(screen));
        // Both slips arrive, so the queued offline slip was sent along with the new one.
        StandInHost.waitUntil(() -> host.servers().state().bills(tripId).length() == 2
                && RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().getPendingSlips().isEmpty(), 20);
    }
}
