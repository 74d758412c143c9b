/*
 * Reads the battery charge percentage from BatteryManager, stores it through PreferenceHelper,
 * logs it and returns it as text; the int is widened to double first, so 85 becomes "85.0".
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.os.BatteryManager;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class BatteryStatus {

    public static String batteryLavel(Context context){
        BatteryManager bm = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);

        double batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        PreferenceHelper.getInstance().setBatteryLevel(batLevel);
        Log.e("BatteryLavel21Avobe", ""+batLevel);

        return ""+batLevel;

    }

}
