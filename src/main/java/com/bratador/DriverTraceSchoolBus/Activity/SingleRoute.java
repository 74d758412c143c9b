/*
 * Route screen that shows its layout and a toast built from the routeName, routeId and BusUpDown
 * extras, with the stored language applied to its context on newer API levels.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

public class SingleRoute extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_route);
        // Extras are joined with no separator, and String.valueOf turns any missing one into
        // "null": routeName "North", routeId "7" and no BusUpDown give "North7null".
        Commonutils.showToast(getApplicationContext(), String.valueOf(getIntent().getStringExtra("routeName")) + String.valueOf(getIntent().getStringExtra("routeId")) + String.valueOf(getIntent().getStringExtra("BusUpDown")));
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wrapping happens only above API N_MR1 with a stored language; otherwise the context
        // passes through unchanged.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String lang_type = LanguagePreferences.getInstance().getLangType();
            if (lang_type != null) {
                super.attachBaseContext(Commonutils.wrap(context, lang_type));
            } else {
                super.attachBaseContext(context);
            }
        } else {
            super.attachBaseContext(context);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_route, menu);
        return true;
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
