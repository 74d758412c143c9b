package com.bratador.DriverTraceSchoolBus.jobs.trip;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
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
final class TripScreen {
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

    /** The message of the dialog on top. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is showing", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
