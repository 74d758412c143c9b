package com.bratador.DriverTraceSchoolBus.jobs.trip;

import android.os.SystemClock;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's clock in the test's hand. A test class whose app packages Robolectric instruments (its @Config lists
 * them: see {@link #APP}) reads System.currentTimeMillis() in the app from Robolectric's clock, which runs with the
 * main looper. That clock starts at the epoch, so the test first sets it to now; then advancing the looper is time
 * passing for the app (its 15-second, 5-minute and 10-minute rules), while the servers keep real time.
 */
final class AppClock {
    /** The app's own packages (the tests' packages jobs and support are left out, so their waits keep real time). */
    static final String ACTIVITY = "com.bratador.DriverTraceSchoolBus.Activity", APP = "com.bratador.DriverTraceSchoolBus.App",
            CONTAINER = "com.bratador.DriverTraceSchoolBus.Container", DB_HELPERS = "com.bratador.DriverTraceSchoolBus.DBHelpers",
            PROCESSORS = "com.bratador.DriverTraceSchoolBus.DataProcessors", MANAGERS = "com.bratador.DriverTraceSchoolBus.Managers",
            SERVICES = "com.bratador.DriverTraceSchoolBus.Services", UTILS = "com.bratador.DriverTraceSchoolBus.Utils",
            RECEIVERS = "com.bratador.DriverTraceSchoolBus.BroadcastReceiver", MQTT = "com.bratador.DriverTraceSchoolBus.MqttManager",
            NETWORKING = "com.bratador.DriverTraceSchoolBus.Networking", DATABASE = "com.bratador.DriverTraceSchoolBus.database",
            VIEWS = "com.bratador.DriverTraceSchoolBus.views", FRAGMENTS = "com.bratador.DriverTraceSchoolBus.fragments";

    private AppClock() {
    }

    /** The app's clock shows now (before the app does anything timed). */
    static void startNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * The app handles what came last (its fixes are processed 120 ms after they arrive); then, its clock standing,
     * real time passes until the servers' answers are in, as they come in on a phone before the next fix.
     */
    static void settle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Time passes for the app: the main looper runs what falls due meanwhile. */
    static void advance(long amount, TimeUnit unit) {
        ShadowLooper.idleMainLooper(amount, unit);
    }
}
