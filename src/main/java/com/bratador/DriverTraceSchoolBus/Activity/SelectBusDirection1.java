/*
 * Shows the bus direction layout and passes its base context through unchanged, with no
 * stored-language wrapping on any API level.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bratador.Driverastifleetmanagement.R;

public class SelectBusDirection1 extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bus_direction);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}
