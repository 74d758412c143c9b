package com.bratador.DriverTraceSchoolBus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.support.MqttBroker;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start example (not a test; the README's start command runs it): the host's part of starting the app here.
 * It starts the stand-in backend and NTP servers and the moquette MQTT broker on this machine, points the app's
 * settings at them (StandInHost, MqttBroker), launches SplashScreen as the launcher does and follows the app to
 * the screens it opens, printing each one and writing a PNG of it to the build directory's start/ folder:
 * first with nobody logged in (SplashScreen routes to DriverLogin), then the seeded driver logs in through that
 * DriverLogin and the app opens DutiesTodoActivity with the driver's duties.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    private final StandInHost host = new StandInHost();
    private final MqttBroker broker = new MqttBroker();
    @Rule
    public final RuleChain servers = RuleChain.outerRule(host).around(broker);
    private int shown;

    @Test
    public void start() throws Exception {
        host.servers().state().setMqttUrls(broker.url(), "");
        System.out.println("stand-ins: backend " + host.servers().baseUrl() + ", NTP udp 127.0.0.1:" + host.servers().ntpPort()
                + ", MQTT " + broker.url());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(splash);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Activity login = follow(splash);
        show(login);

        ((EditText) login.findViewById(R.id.username)).setText(StandInHost.DRIVER_PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(StandInHost.DRIVER_PASSWORD);
        login.findViewById(R.id.loginb).performClick();
        StandInHost.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 20);
        Activity duties = follow(login);
        TabLayout tabs = duties.findViewById(R.id.tab_tabs);
        // the duties fragment has the day's duties and the duties awaiting the driver's answer from the server
        StandInHost.waitUntil(() -> tabs.getTabCount() == 3 && badge(tabs, 1) > 0 && badge(tabs, 0) > 0, 30);
        show(duties);
    }

    private static int badge(TabLayout tabs, int tab) {
        BadgeDrawable badge = tabs.getTabAt(tab).getBadge();
        return badge == null ? -1 : badge.getNumber();
    }

    /** Launches the screen the activity started, as Android would. */
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) throw new AssertionError(from.getLocalClassName() + " opened no screen");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Prints the screen shown and writes a PNG of its window (and of a dialog over it). */
    private void show(Activity screen) throws Exception {
        ShadowLooper.idleMainLooper();
        View window = screen.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        window.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String over = "";
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((png.getWidth() - top.getWidth()) / 2f, (png.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            over = " with a dialog";
        }
        File file = new File(outDir(), ++shown + "-" + screen.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shown + ": " + screen.getClass().getSimpleName() + over + " -> " + file);
    }

    /** start/ in the build directory (the one holding test-classes). */
    private static File outDir() throws Exception {
        File classes = new File(StartExample.class.getResource("StartExample.class").toURI()); // .../test-classes/com/bratador/...
        for (String p : StartExample.class.getName().split("\\.")) classes = classes.getParentFile();
        File dir = new File(classes.getParentFile(), "start");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        return dir;
    }
}
