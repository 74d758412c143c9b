package com.bratador.DriverTraceSchoolBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.ChooseRouteV2;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SelectBusDirection;
import com.bratador.DriverTraceSchoolBus.Activity.TripInfoV2Activity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.home.YourDutiesFragment;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.RunningTrip;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The screens, dialogs and lists written for this build open with their layouts on the way a driver reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** BusMapRoute → trip info (TripInfoV2Activity, its stop list) → the escorts the driver can pick. */
    @Test
    public void runningTripScreens() {
        onMaps();
        RunningTrip.start(601);
        BusMapRoute map = Robolectric.buildActivity(BusMapRoute.class).setup().get();
        map.findViewById(R.id.TripinfoTv).performClick();
        TripInfoV2Activity info = open(map, TripInfoV2Activity.class);
        // the stops with employees to pick up (the office, where they get off, is not one)
        assertEquals(3, count(info.findViewById(R.id.recyclerview)));
        assertEquals("100 Feet Road, Indiranagar", text(info, R.id.StartPt_Value_AppCompatTextView));
        assertEquals("Acme Tech Park, ITPL Main Road, Whitefield", text(info, R.id.EndPt_Value_AppCompatTextView));
        assertEquals("Meena Iyer (ESC301)", text(info, R.id.escort_AppCompatTextView));

        info.findViewById(R.id.add_escort).performClick();
        StandInHost.waitUntil(() -> sheet(info, "AddEscortDialogFragment") != null, 20);
        RecyclerView escorts = laidOut(sheet(info, "AddEscortDialogFragment").findViewById(R.id.recycle_escort));
        assertEquals(1, count(escorts));
        assertTrue(texts(escorts).toString(), texts(escorts).contains("Name: Farida Khan"));
    }

    /**
     * The legacy direction screen stores the day's schedules; the route list (ChooseRouteV2, RouteExpandableListAdapter)
     * shows them. This version of the code no longer opens it (only DriverSchedulesManagerBackup called onEndActivity),
     * so it is opened with the intent HomeFragment.onEndActivity builds for "to school".
     */
    @Test
    public void directionScreens() {
        StandInHost.logIn();
        SelectBusDirection direction = Robolectric.buildActivity(SelectBusDirection.class).setup().get();
        ((NavigationView) direction.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_duties_to_do, 0);
        StandInHost.waitUntil(() -> direction.findViewById(R.id.btnToSchool) != null, 10);
        direction.findViewById(R.id.btnToSchool).performClick();
        StandInHost.waitUntil(() -> PreferenceHelper.getInstance().getDownwardTrips() != null, 20);
        Intent intent = new Intent(direction, ChooseRouteV2.class).putExtra("FromOffice", "1");
        ChooseRouteV2 routes = Robolectric.buildActivity(ChooseRouteV2.class, intent).setup().get();
        RecyclerView list = laidOut(routes.findViewById(R.id.pending_data));
        // seed: the driver's one schedule from the office today, Route 7 Evening, listed under its route id
        assertEquals(1, count(list));
        assertTrue(texts(list).toString(), texts(list).contains("602"));
    }

    /** The ArogyaSetu module is on and the app is missing: the duties screen is blocked by the install alert. */
    @Test
    public void arogyaSetuAlert() throws Exception {
        host.servers().state().setModule("ArogyaSetu", true);
        StandInHost.openDuties();
        StandInHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_install) != null, 20);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(alert.getContext().getString(R.string.install), ((TextView) alert.findViewById(R.id.btn_install)).getText().toString());
    }

    /**
     * The map screens' route animation (MapAnimator) restarts itself for ever: the display draws frames only as time
     * passes, as a device does, so idling the looper ends.
     */
    private static void onMaps() {
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the screen of that class the activity started (skipping the system screens it asked for). */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                ActivityController<T> c = Robolectric.buildActivity(screen, next).create().start().postCreate(null).resume();
                // laid out as a device does before the first frame (frames come only as time passes, see onMaps)
                View decor = c.get().getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                return c.visible().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static View sheet(AppCompatActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getView();
    }

    /** The list laid out as on a phone screen (pages and sheets off the test window get no layout pass). */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInHost.waitUntil(() -> true, 1);
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> a = list == null ? null : ((RecyclerView) list).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
