package com.bratador.DriverTraceSchoolBus.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.Driverastifleetmanagement.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.backend.StandInServers;

/**
 * The host's part of a test: the stand-in backend and NTP servers on loopback, the app's settings pointed at
 * them, the permissions a driver grants, and waiting for the app's network answers while its main looper runs.
 */
public class StandInHost extends ExternalResource {
    public static final String DRIVER_PHONE = "9000000001";
    public static final String DRIVER_PASSWORD = "ravi@123";

    private StandInServers servers;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        FreshProcess.reset(app);
        // the manifest's providers are created with the process, as a phone does (Robolectric makes one only when first
        // asked for): the start-up provider runs the lifecycle initializer, so the app learns when it is in the foreground
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        // WorkManager is up, as a phone starts it with the process (work-runtime's initializer under the start-up provider,
        // left out of the manifest: it starts WorkManager once a JVM, and every test is a new process): the app's own calls
        // to it (FirebaseValidator) may come before the job library's
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) { // as the job library starts it (stubs/): this process is the default one
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        }
        servers = StandInServers.start();
        app.getSharedPreferences("AppStatePref", Context.MODE_PRIVATE).edit()
                .putString("DefaultBaseServiceUrl", servers.baseUrl())
                .putString("NtpHost", "127.0.0.1:" + servers.ntpPort())
                .commit();
        // a device has its own id (DriverLogin sends it as IMEI); Robolectric leaves ANDROID_ID unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a3c9e0d2b7f4411");
        // a driver's phone has location on in high accuracy (else every trip screen asks to turn GPS on)
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // a driver's phone is online on mobile data (Robolectric's default network lacks the internet capability)
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // a device plays the app's sounds (MediaPlayer.create); Robolectric knows no media unless told. Each sound
        // lasts ten minutes: Robolectric's player posts the next event twice each time a sound starts over (a looping
        // alarm, or a start from its completion listener), so a sound that restarts every second floods the looper
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    protected void after() {
        servers.close();
        try {
            FreshProcess.reset(RuntimeEnvironment.getApplication());
            FreshProcess.resetStartUp();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public StandInServers servers() {
        return servers;
    }

    /** The backend goes out of the device's reach: the app's calls fail to connect until {@link #goOnline()}. */
    public void goOffline() throws java.io.IOException {
        int closedPort;
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        setBaseServiceUrl("http://127.0.0.1:" + closedPort);
    }

    public void goOnline() {
        setBaseServiceUrl(servers.baseUrl());
    }

    /**
     * The app's process dies and the system starts it again: what the process held goes (its location requests, its
     * started services, the app's statics) and Application.onCreate runs anew; settings and the database stay.
     */
    public static void restartProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locations.getAllProviders())
            for (android.location.LocationListener l : shadowOf(locations).getLocationUpdateListeners(provider)) locations.removeUpdates(l);
        shadowOf(app).clearStartedServices();
        FreshProcess.reset(app);
        app.onCreate();
    }

    private static void setBaseServiceUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatePref", Context.MODE_PRIVATE).edit()
                .putString("BaseServiceUrl", url).commit();
    }

    /** Runs the main looper (and its clock) until the condition holds; the app's network answers come in meanwhile. */
    public static void waitUntil(BooleanSupplier condition, long seconds) {
        // wall-clock budget, tripled so a loaded or 2-core machine still gets the answers in time
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds * 3);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Types the phone number and password into DriverLogin and presses login; returns the login screen. */
    public static DriverLogin submitLogin(String phone, String password) {
        DriverLogin login = Robolectric.buildActivity(DriverLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginb).performClick();
        return login;
    }

    /** Logs the seeded driver in and opens the screen DriverLogin routes to (DutiesTodoActivity). */
    public static DutiesTodoActivity openDuties() {
        return Robolectric.buildActivity(DutiesTodoActivity.class, logIn()).setup().get();
    }

    /** Logs the seeded driver in through DriverLogin and returns the intent of the screen it opens next. */
    public static Intent logIn() {
        return logIn(DRIVER_PHONE, DRIVER_PASSWORD);
    }

    /** Logs a seeded driver in through DriverLogin and returns the intent of the screen it opens next. */
    public static Intent logIn(String phone, String password) {
        DriverLogin login = submitLogin(phone, password);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf((Activity) login).getNextStartedActivity()) != null, 20);
        return next[0];
    }

    /**
     * Posts the form ("url" = the controller) through the app's HttpRequester under the service code and returns
     * the reply it hands on ("error: ..." on a Volley error).
     */
    public static String post(int serviceCode, Map<String, String> form) {
        String[] reply = new String[1];
        new HttpRequester(RuntimeEnvironment.getApplication(), Const.POST, new HashMap<>(form), serviceCode, new AsyncTaskCompleteListener() {
            @Override
            public void onTaskCompleted(String response, int code, Object obj) {
                reply[0] = response;
            }

            @Override
            public void onError(int code, VolleyError error, Object obj) {
                reply[0] = "error: " + error;
            }
        });
        waitUntil(() -> reply[0] != null, 20);
        return reply[0];
    }
}
