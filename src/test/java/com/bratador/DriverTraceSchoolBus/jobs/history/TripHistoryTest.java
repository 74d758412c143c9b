/*
 * Exercises the completed-trips screen that opens inside the duties activity from the drawer, with
 * four seeded trips. The first test checks the completed and incomplete totals and the toast shown
 * when no date is set. It also filters from yesterday to today against the start dates of the
 * unfiltered list, then opens one trip's details with their list and map tabs. The second test
 * checks that a range ending before it starts is refused and keeps all four trips. pickDate drives
 * the date picker and shown reads the adapter's items for both tests.
 */
package com.bratador.DriverTraceSchoolBus.jobs.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips.CompletedTripDetails;
import com.bratador.DriverTraceSchoolBus.Adapter.TripHistoryAdapter;
import com.bratador.DriverTraceSchoolBus.Container.TripHistory.Trips;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Completed trips from the drawer: totals, a date range, and one trip's details. */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** Taps the date field and sets the day in the picker it opens. */
    private static void pickDate(EditText field, Calendar day) {
        field.performClick();
        // Idling lets the click's dialog appear before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePicker expects, so they are passed through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button is what delivers the date to the field's listener; the idle that
        // follows lets the field update.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<Trips> shown(RecyclerView list) {
        // A copy is returned so that a snapshot such as all stays fixed even if the adapter's list
        // changes later.
        return new ArrayList<>(((TripHistoryAdapter) list.getAdapter()).getItems());
    }

    @Test
    public void totalsDateRangeAndOneTrip() throws Exception {
        DutiesTodoActivity duties = StandInHost.openDuties();
        NavigationView drawer = duties.findViewById(R.id.navigation_view);
        // The completed-trips item is selected through the listener; the idle lets the fragment
        // attach before its views are looked up.
        duties.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_completed));
        ShadowLooper.idleMainLooper();
        RecyclerView list = duties.findViewById(R.id.trip_recyle_view);
        // The trips load asynchronously, so the adapter is awaited before any counts are read.
        StandInHost.waitUntil(() -> list.getAdapter() != null, 20);
        TextView completed = duties.findViewById(R.id.tv_completed_trips), incomplete = duties.findViewById(R.id.tv_incomplete_trips);
        // seeded: three completed trips of the last two days, one left incomplete three days ago
        assertEquals("3/1", completed.getText() + "/" + incomplete.getText());
        List<Trips> all = shown(list);
        // The four rows are three completed trips plus one incomplete trip.
        assertEquals(4, all.size());

        duties.findViewById(R.id.btn_filer).performClick(); // no dates yet
        ShadowLooper.idleMainLooper();
        // With no from date the filter stops at the first missing field and shows this toast.
        assertEquals("Please enter From date", ShadowToast.getTextOfLatestToast());

        Calendar yesterday = Calendar.getInstance(), today = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        pickDate(duties.findViewById(R.id.et_from_date), yesterday);
        pickDate(duties.findViewById(R.id.et_to_date), today);
        // The field shows the chosen day as day-month-year with zero padding, which is checked
        // here.
        String from = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(yesterday.getTime());
        assertEquals(from, ((EditText) duties.findViewById(R.id.et_from_date)).getText().toString());
        duties.findViewById(R.id.btn_filer).performClick();
        // The list is awaited until it shrinks, since the incomplete trip from three days ago lies
        // outside the range.
        StandInHost.waitUntil(() -> shown(list).size() < all.size(), 20);
        List<Integer> expected = new ArrayList<>(), filtered = new ArrayList<>();
        String y = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime());
        // The first ten characters of the start date are yyyy-MM-dd, and such strings compare like
        // dates. The expected ids are therefore the unfiltered trips on or after yesterday, kept
        // in their original order.
        for (Trips t : all) if (t.getTripStartDate().substring(0, 10).compareTo(y) >= 0) expected.add(t.getTripId());
        for (Trips t : shown(list)) filtered.add(t.getTripId());
        assertEquals(expected, filtered);
        // Every filtered trip counts as completed and none as incomplete, since the only
        // incomplete trip is older than the range.
        assertEquals(filtered.size() + "/0", completed.getText() + "/" + incomplete.getText());

        // the newest trip: yesterday's roster pickup
        list.measure(0, 0);
        // Measuring and laying out in a 1080 by 1920 box makes the RecyclerView create its rows,
        // so getChildAt(0) returns the first one.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(duties).getNextStartedActivity();
        // The first row opens the first filtered id. A value of -1 would mean the TRIP_ID extra is
        // missing.
        assertEquals(filtered.get(0).intValue(), open.getIntExtra(CompletedTripDetails.TRIP_ID, -1));
        CompletedTripDetails details = Robolectric.buildActivity(CompletedTripDetails.class, open).setup().get();
        TextView distance = details.findViewById(R.id.distance);
        // The details load asynchronously; the distance ends in KM only once they have arrived.
        StandInHost.waitUntil(() -> distance.getText().toString().endsWith("KM"), 20);
        assertEquals("22.95 KM", distance.getText().toString());
        // The trip type text includes a trailing space, which is asserted as shown.
        assertEquals("Roster ", ((TextView) details.findViewById(R.id.tripeType_TextView)).getText().toString());
        assertEquals("Pick up/To Office", ((TextView) details.findViewById(R.id.tv_direction)).getText().toString());
        assertEquals("621", ((TextView) details.findViewById(R.id.tv_plan_id)).getText().toString());
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recycle_emp_list)).getAdapter().getItemCount());
        assertTrue(((TextView) details.findViewById(R.id.trip_start_time)).getText().length() > 0);
        assertTrue(((TextView) details.findViewById(R.id.trip_end_time)).getText().length() > 0);

        // the map tab: the followed path from pickup to drop
        ((TabLayout) details.findViewById(R.id.complete_tabs)).getTabAt(1).select();
        // Selecting the tab at index 1 makes the map layout visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.MapView_Layout).getVisibility());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        StandInHost.waitUntil(() -> map[0] != null && !map[0].getPolylines().isEmpty(), 20);
        assertEquals(2, map[0].getMarkers().size());
        // More than two points show that the drawn path follows recorded positions, not a straight
        // line between the two markers.
        assertTrue(map[0].getPolylines().get(0).getPoints().size() > 2);
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        DutiesTodoActivity duties = StandInHost.openDuties();
        NavigationView drawer = duties.findViewById(R.id.navigation_view);
        duties.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_completed));
        ShadowLooper.idleMainLooper();
        RecyclerView list = duties.findViewById(R.id.trip_recyle_view);
        StandInHost.waitUntil(() -> list.getAdapter() != null, 20);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        pickDate(duties.findViewById(R.id.et_from_date), Calendar.getInstance());
        // Today as the from date and yesterday as the to date make the range end before it starts.
        pickDate(duties.findViewById(R.id.et_to_date), yesterday);
        duties.findViewById(R.id.btn_filer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("To Date should be greater then From Date", ShadowToast.getTextOfLatestToast());
        // After the refusal the list still holds all four trips.
        assertEquals(4, shown(list).size());
    }
}
