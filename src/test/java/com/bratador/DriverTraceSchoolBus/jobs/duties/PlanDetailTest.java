package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.PlanDetailActivity;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A duty's detail (route, escort, passengers) and calling a passenger through the masked number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a driver's phone: the map needs room for its padding
public class PlanDetailTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void detailListsThePassengersAndCallsGoThroughTheMaskedNumber() {
        DutiesTodoActivity duties = Duties.open().get();
        View card = Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, "Morning shift pickup (South)");
        card.findViewById(R.id.expand).performClick();
        Duties.card(duties, R.id.duties_rv, R.id.plan_name_tv, "Morning shift pickup (South)").findViewById(R.id.buttondetails).performClick();
        Intent open = shadowOf(duties).getNextStartedActivity();
        PlanDetailActivity detail = Duties.onMap(PlanDetailActivity.class, open);
        StandInHost.waitUntil(() -> Duties.rows(detail, R.id.chose_rote_deatils_plans_rv).size() == 3, 20);

        // on the map: the route line and the markers of its stops
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map_trip_fragment)).getMapAsync(m -> map[0] = m);
        StandInHost.waitUntil(() -> map[0] != null && !map[0].getPolylines().isEmpty() && map[0].getMarkers().size() >= 2, 20);
        int blue = detail.getColor(R.color.app_blue); // the route line is drawn in the app's blue
        StandInHost.waitUntil(() -> map[0].getPolylines().stream().anyMatch(line -> line.getColor() == blue), 10);
        assertEquals("Farida Khan", Duties.text(detail, R.id.escort_tv));
        assertEquals("South", Duties.text(detail, R.id.route_tag_tv));
        View sneha = Duties.card(detail, R.id.chose_rote_deatils_plans_rv, R.id.stop_name, "Sneha Patil");
        // Vikram asked not to be called: no call button on his row
        assertEquals(View.GONE, Duties.card(detail, R.id.chose_rote_deatils_plans_rv, R.id.stop_name, "Vikram Singh")
                .findViewById(R.id.callBtn).getVisibility());

        sneha.findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // IVR: driver-to-employee, upcoming, roster trip, plan 621, employee 505
        assertEquals("+910000000000,3,112" + "0000000621" + "0000000505" + "#", call.getData().getSchemeSpecificPart());
    }
}
