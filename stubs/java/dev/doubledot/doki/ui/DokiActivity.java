// Stand-in for the Doki library's DokiActivity (dev.doubledot.doki, not served by any registry here): only what this app uses (the activity it starts).
package dev.doubledot.doki.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * "Don't kill my app" help screen: tells the user that this phone's maker may stop the app in the
 * background and offers to open the battery-optimisation settings (or the app's own settings page),
 * where the app can be exempted. Built in code, so it needs no resources of its own.
 */
public class DokiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Keep the app running");

        int pad = dp(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setText(deviceName() + " may stop " + appLabel() + " in the background");
        content.addView(title);

        TextView explanation = new TextView(this);
        explanation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        explanation.setPadding(0, pad, 0, pad);
        explanation.setText("To save battery, some phones close apps that work in the background. "
                + appLabel() + " needs to keep running during a trip to report the vehicle's location. "
                + "Open the settings below and allow " + appLabel()
                + " to run in the background (turn battery optimisation off for it, and allow auto-start if your phone offers it).");
        content.addView(explanation);

        Button openSettings = new Button(this);
        openSettings.setText("Open settings");
        openSettings.setOnClickListener(v -> openBatterySettings());
        content.addView(openSettings);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        content.addView(close);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }

    private void openBatterySettings() {
        Intent batterySettings = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        Intent appDetails = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        for (Intent intent : new Intent[]{batterySettings, appDetails}) {
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException | SecurityException ignored) {
                    // try the next one
                }
            }
        }
    }

    private String deviceName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        if (maker.isEmpty() || "unknown".equalsIgnoreCase(maker)) {
            return "Your phone";
        }
        return "Your " + Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + " phone";
    }

    private String appLabel() {
        ApplicationInfo info = getApplicationInfo();
        CharSequence label = info != null ? getPackageManager().getApplicationLabel(info) : null;
        return label != null && label.length() > 0 ? label.toString() : "the app";
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
