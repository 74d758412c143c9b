package com.bratador.DriverTraceSchoolBus.jobs.duties;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.FcmNotificationService;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.FleetState;

/** The driver's way into the duty screens, and what the tests of the duty jobs read off them. */
public final class Duties {
    private Duties() {
    }

    /** The app is exempt from battery optimisation (the driver allowed it once). */
    static void device() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** Logs the seeded driver in and opens the screen the login leads to, with both duty lists loaded. */
    static ActivityController<DutiesTodoActivity> open() {
        device();
        return launch(StandInHost.logIn());
    }

    /** Opens the duties screen the login led to and waits for both duty lists. */
    static ActivityController<DutiesTodoActivity> launch(Intent next) {
        ActivityController<DutiesTodoActivity> duties = Robolectric.buildActivity(DutiesTodoActivity.class, next).setup();
        StandInHost.waitUntil(() -> tabs(duties.get()) != null && rows(duties.get(), R.id.duties_rv).size() > 0
                && badge(duties.get(), 0) > 0, 30);
        return duties;
    }

    /**
     * Opens a screen that draws a route on the map. Its route animation (MapAnimator) restarts itself for ever, so
     * from here on the display draws frames only as time passes, as a device does, and never runs ahead of the clock.
     */
    static <T extends android.app.Activity> T onMap(Class<T> screen, Intent open) {
        ShadowChoreographer.setPaused(true);
        ActivityController<T> c = Robolectric.buildActivity(screen, open).create().start().postCreate(null).resume();
        // a device lays the screen out before any answer from the network arrives
        android.util.DisplayMetrics m = c.get().getResources().getDisplayMetrics();
        View decor = c.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, m.widthPixels, m.heightPixels);
        return c.visible().get();
    }

    static TabLayout tabs(DutiesTodoActivity a) {
        return a.findViewById(R.id.tab_tabs);
    }

    static int badge(DutiesTodoActivity a, int tab) {
        TabLayout.Tab t = tabs(a).getTabAt(tab);
        BadgeDrawable b = t == null ? null : t.getBadge();
        return b == null ? -1 : b.getNumber();
    }

    /** Shows a tab of the duties screen. */
    static void select(DutiesTodoActivity a, int tab) {
        tabs(a).getTabAt(tab).select();
        StandInHost.waitUntil(() -> a.findViewById(tab == 0 ? R.id.tripAcceptDeclineRv : R.id.duties_rv) != null, 10);
    }

    /** The cards a visible list shows (the list of the current tab). */
    static List<View> rows(android.app.Activity a, int listId) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), listId, out);
        return out;
    }

    private static void collect(View v, int listId, List<View> out) {
        if (v.getId() == listId && v instanceof RecyclerView && v.isShown()) {
            RecyclerView rv = (RecyclerView) v;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
            return;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), listId, out);
    }

    /** The shown text view with this text, after laying the screen out; its row is found through getParent. */
    static TextView shown(android.app.Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("not shown: " + text);
        return found;
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The nearest view around v that holds a view with this id. */
    static View around(View v, int id) {
        for (View p = v; p != null; p = (View) p.getParent()) if (p.findViewById(id) != null) return p.findViewById(id);
        throw new AssertionError("no view " + id + " around " + v);
    }

    /** The card whose plan name is the given one. */
    static View card(android.app.Activity a, int listId, int nameId, String name) {
        for (View row : rows(a, listId)) {
            TextView t = row.findViewById(nameId);
            if (t != null && name.contentEquals(t.getText())) return row;
        }
        throw new AssertionError("no card " + name);
    }

    static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The texts the dialog on top shows (title, message, buttons), or "" when none shows. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder out = new StringBuilder();
        texts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits until the app's progress dialog has come and gone again: the server's answer is in. */
    static void answered() {
        StandInHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing(), 20);
    }

    /** Presses a button of the dialog on top. */
    static void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
        StandInHost.waitUntil(() -> true, 1);
    }

    /** Delivers a push as the FCM stand-in does: FcmNotificationService started with MESSAGING_EVENT and the data as extras. */
    static void push(String... data) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i + 1 < data.length; i += 2) push.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(FcmNotificationService.class, push).create().startCommand(0, 1);
    }

    /** The notification posted under this id. */
    static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    /** The screen a notification opens when tapped. */
    static Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static void confirm() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** A call another client (the fleet console) makes to the stand-in backend, with the driver's session. */
    public static JSONObject console(StandInHost host, String controller, Object... fields) throws Exception {
        return consoleAs(host, PreferenceHelper.getInstance().getAccessToken(), controller, fields);
    }

    static JSONObject consoleAs(StandInHost host, String token, String controller, Object... fields) throws Exception {
        FleetState.Request r = new FleetState.Request();
        r.controller = controller;
        r.token = token;
        r.method = "POST";
        for (int i = 0; i + 1 < fields.length; i += 2) r.fields.put((String) fields[i], fields[i + 1]);
        return host.servers().state().handle(r);
    }
}
