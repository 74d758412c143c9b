package com.bratador.DriverTraceSchoolBus.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.AdhocChooseRouteV2;
import com.bratador.DriverTraceSchoolBus.Activity.AdhocRouteInfo;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.ChooseRouteV2;
import com.bratador.DriverTraceSchoolBus.Activity.SelectBusDirection;
import com.bratador.DriverTraceSchoolBus.Activity.TripAcceptDeclineListActivity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.HoldTripsFragment;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Services.FcmNotificationService;
import com.bratador.DriverTraceSchoolBus.jobs.duties.Duties;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The older direction -> route -> route-info flow, each screen started as the code starts it: SelectBusDirection
 * only by the approvals list on a plan-cancel push, HomeFragment from its drawer, ChooseRouteV2 / AdhocChooseRouteV2
 * from HomeFragment's buttons, AdhocRouteInfo (all route kinds) from a route's details.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyRouteFlowTest {
    @Rule
    public final StandInHost host = new StandInHost();

    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 20);
        return next[0];
    }

    /** The texts shown under a view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The texts of the rows the list shows, once it has laid them out. */
    private static List<String> rows(RecyclerView list) {
        StandInHost.waitUntil(() -> list.getChildCount() > 0, 10);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(texts(list.getChildAt(i)));
        return out;
    }

    /** The intent as the system hands it to the started screen: written to a parcel and read back. */
    private static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return intent;
    }

    /** Expands the route's row and taps its details; returns the route info screen opened. */
    private static AdhocRouteInfo details(Activity from, RecyclerView list, String route) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(route)) {
                list.getChildAt(i).performClick();
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                list.getChildAt(i + 1).findViewById(R.id.details_button).performClick();
                AdhocRouteInfo info = Robolectric.buildActivity(AdhocRouteInfo.class, delivered(next(from))).setup().get();
                RecyclerView stops = info.findViewById(R.id.recycler_view);
                StandInHost.waitUntil(() -> stops.getAdapter() != null && stops.getChildCount() > 1, 10);
                return info;
            }
        }
        throw new AssertionError(route + " not listed: " + rows(list));
    }

    @Test
    public void directionRouteAndRouteInfo() throws Exception {
        // frames come as the clock moves (the route info map animates its route without end, which an
        // unpaused choreographer would run without letting the looper idle)
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        StandInHost.logIn();
        // the spot-rental approvals list, where a plan-cancel push sends the driver to SelectBusDirection
        ActivityController<TripAcceptDeclineListActivity> list = Robolectric.buildActivity(TripAcceptDeclineListActivity.class, new Intent()).setup();
        TripAcceptDeclineListActivity approvals = list.get();
        RecyclerView awaiting = approvals.findViewById(R.id.tripAcceptDeclineRv);
        StandInHost.waitUntil(() -> awaiting.getChildCount() == 2, 20);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("NotificationType", "PlanCancelled")
                .putExtra("NotificationTitle", "Plan cancelled").putExtra("NotificationMessage", "Route 7 Evening is cancelled");
        Robolectric.buildService(FcmNotificationService.class, push).create().startCommand(0, 1);
        StandInHost.waitUntil(() -> PreferenceHelper.getInstance().isViewRefreshRequiredForPlanCancel(), 10);
        list.pause().resume(); // back on the list after the push
        Intent toHome = next(approvals);
        assertEquals(SelectBusDirection.class.getName(), toHome.getComponent().getClassName());
        // the office takes the HSR spot rental on for the driver: two ad hoc requests, the medical one first
        Duties.console(host, "DriverActionOnDutyAssign", "AcceptanceId", host.servers().state().tripOfPlan(642).acceptanceId(), "Status", "1");

        SelectBusDirection home = Robolectric.buildActivity(SelectBusDirection.class, toHome).setup().get();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_duties_to_do));
        StandInHost.waitUntil(() -> home.findViewById(R.id.btnHolded) != null, 10);
        home.findViewById(R.id.btnHolded).performClick(); // nothing is on hold
        StandInHost.waitUntil(() -> "No trip on hold".equals(ShadowToast.getTextOfLatestToast()), 20);

        home.findViewById(R.id.btnAdHoc).performClick();
        AdhocChooseRouteV2 adhoc = Robolectric.buildActivity(AdhocChooseRouteV2.class, next(home)).setup().get();
        RecyclerView adhocList = adhoc.findViewById(R.id.pending_data);
        AdhocRouteInfo adhocInfo = details(adhoc, adhocList, "Ad hoc: client visit");
        List<String> shown = rows(adhocInfo.findViewById(R.id.recycler_view));
        assertTrue(shown.toString(), shown.contains("Mohammed Irfan") && shown.contains("Lakshmi Venkat"));
        // the request's vehicle comes through the intent whole
        assertEquals("Toyota Innova", ((Route) adhocInfo.getIntent().getSerializableExtra("Data")).getAdHocRequestPojo().getVehicleAlloted().getName());
        // the medical roster holds the medical employee of every request, and only her
        String medicalOnly = "[{\"empId\":\"509\",\"isMedical\":\"1\"}]";
        assertEquals(medicalOnly, PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster());

        home.findViewById(R.id.btnToSchool).performClick();
        ChooseRouteV2 toOffice = Robolectric.buildActivity(ChooseRouteV2.class, next(home)).setup().get();
        RecyclerView routes = toOffice.findViewById(R.id.pending_data);
        assertEquals(List.of("601", "611", "621"), rows(routes)); // schedule, shuttle, roster to the office
        AdhocRouteInfo info = details(toOffice, routes, "601");
        RecyclerView stops = info.findViewById(R.id.recycler_view);
        stops.scrollToPosition(stops.getAdapter().getItemCount() - 1);
        StandInHost.waitUntil(() -> stops.getChildAt(stops.getChildCount() - 1) instanceof Button, 10);
        Button start = (Button) stops.getChildAt(stops.getChildCount() - 1);
        assertEquals("Start Ride", start.getText().toString());
        start.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent running = next(info);
        assertEquals(BusMapRoute.class.getName(), running.getComponent().getClassName());
        assertEquals("RUNNING", host.servers().state().tripOfPlan(601).status());

        // HoldTripsFragment (no screen creates it) lists the stored ad hoc plans the same way
        HoldTripsFragment held = new HoldTripsFragment();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_view, held).commitNow();
        assertEquals(List.of("Ad hoc: client visit", "Spot rental: Globex HSR visit"), rows(held.requireView().findViewById(R.id.pending_data)));
        assertEquals(medicalOnly, PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster());
    }
}
