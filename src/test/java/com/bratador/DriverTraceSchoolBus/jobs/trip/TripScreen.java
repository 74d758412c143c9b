package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.support.DeviceLocation;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the driver sees and taps on the running-trip screen and its dialogs, for the trip job tests. */
public final class TripScreen {
    private TripScreen() {
    }

    /** Opens the running-trip screen as the app does once a trip runs, and waits for its map to show the route. */
    static ActivityController<BusMapRoute> open() {
        ActivityController<BusMapRoute> screen = Robolectric.buildActivity(BusMapRoute.class).setup();
        StandInHost.waitUntil(() -> !map(screen.get()).getPolylines().isEmpty(), 20);
        return screen;
    }

    /** The map the screen's map fragment shows (the GoogleMap stand-in records what is drawn on it). */
    static GoogleMap map(BusMapRoute screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.trip_map)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        assertNotNull("the map is not ready", map[0]);
        return map[0];
    }

    /** The markers on the map with the given title. */
    static List<Marker> markers(GoogleMap map, String title) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) out.add(m);
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    /** Taps a button of the dialog on top (android.R.id.button1 positive, button2 negative, button3 neutral). */
    static void tapDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is showing", dialog);
        dialog.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the bottom sheet (a dialog fragment) the screen shows under the tag, once it is up. */
    static View sheet(androidx.fragment.app.FragmentActivity screen, String tag) {
        androidx.fragment.app.Fragment[] sheet = new androidx.fragment.app.Fragment[1];
        StandInHost.waitUntil(() -> (sheet[0] = screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && sheet[0].getView() != null, 10);
        return sheet[0].getView();
    }

    /** The text of the latest toast, once the app's posted toasts are up. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The message of the dialog on top while it shows, else null. */
    public static String dialogMessageOrNull() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.widget.TextView message = d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The message of the dialog on top. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is showing", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Drives to the point in steps of at most 120 m (a fix every 5 s, under 90 km/h), then stays there, a fix at a
     * time, until the condition holds.
     */
    static void driveTo(double[] point, java.util.function.BooleanSupplier done) {
        android.location.Location at = ((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        if (at != null) {
            float[] metres = new float[1];
            android.location.Location.distanceBetween(at.getLatitude(), at.getLongitude(), point[0], point[1], metres);
            int steps = (int) Math.ceil(metres[0] / 120);
            for (int i = 1; i < steps; i++) {
                DeviceLocation.fix(at.getLatitude() + (point[0] - at.getLatitude()) * i / steps,
                        at.getLongitude() + (point[1] - at.getLongitude()) * i / steps);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
        }
        for (int i = 0; i < 20 && (i == 0 || !done.getAsBoolean()); i++) {
            DeviceLocation.fix(point[0], point[1]);
            long until = System.currentTimeMillis() + 1000;
            StandInHost.waitUntil(() -> done.getAsBoolean() || System.currentTimeMillis() > until, 5);
        }
        StandInHost.waitUntil(done, 5);
    }

    /** The texts shown under a view (visible TextViews, depth first). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out;
    }
}
