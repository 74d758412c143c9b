package com.bratador.DriverTraceSchoolBus.jobs.attendance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a driver does on the attendance screens: open the next screen, tap a row, answer a dialog. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity the way the app started it (the intent it handed to startActivity) and runs it to resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last (waits for it while the app talks to the server). */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        StandInHost.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 20);
        return next[0];
    }

    /** Taps the view with the id in the list row that shows the text (an employee name). */
    static void tap(RecyclerView list, String text, int id) {
        row(list, text).findViewById(id).performClick();
        settle();
    }

    /** Taps the whole list row that shows the text. */
    static void tap(RecyclerView list, String text) {
        row(list, text).performClick();
        settle();
    }

    /** A moment passes: the screen redraws what changed. */
    static void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The list row that shows the text (an employee name), laid out first. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (contains(child, text)) return child;
        }
        throw new AssertionError("no row shows " + text);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Presses the positive or negative button of the dialog showing last. */
    static void answer(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        int which = yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
        StandInHost.waitUntil(() -> true, 1);
    }

    /** The employee (or escort) signs on the pad with a finger stroke. */
    static void sign(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 12; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 20 + i * 12, 40 + (i % 3) * 15, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, 170, 60, 0));
    }

    /** Waits for a toast with the text (shown since the test began). */
    static void toast(String text) {
        StandInHost.waitUntil(() -> ShadowToast.showedToast(text), 20);
    }
}
