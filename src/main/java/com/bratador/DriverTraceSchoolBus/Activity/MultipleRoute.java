/*
 * Route screen opened with RouteId, RouteName and BusUpDown extras. On creation it checks that the
 * GPS provider is enabled and, if it is not, offers a dialog that opens the system location
 * settings. It then shows the three extras joined into one toast, and it applies the stored
 * language to its context on newer API levels.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

public class MultipleRoute extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_route);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; the dialog does not block, so the rest of onCreate
        // still runs while it is shown.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.location_service));
            builder.setMessage(getString(R.string.location_services_has_been_disabled));
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            builder.show();
        }
       Button StartRide = (Button)findViewById(R.id.StartRide);
        StartRide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // String.valueOf turns a missing extra into "null", and the values are joined with no
        // separator: RouteId "12", RouteName "East" and no BusUpDown give "12Eastnull".
        Commonutils.showToast(getApplicationContext(), String.valueOf(getIntent().getStringExtra("RouteId")) + String.valueOf(getIntent().getStringExtra("RouteName")) + String.valueOf(getIntent().getStringExtra("BusUpDown")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_multiple_route, menu);
        return true;
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The stored language is applied only above API N_MR1 and only when one is set; otherwise
        // the context is used as given.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null) {
                super.attachBaseContext(Commonutils.wrap(context, langType));
            } else {
                super.attachBaseContext(context);
            }
        } else {
            super.attachBaseContext(context);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
