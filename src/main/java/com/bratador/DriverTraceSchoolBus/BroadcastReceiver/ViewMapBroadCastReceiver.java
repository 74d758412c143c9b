/*
 * Opens the splash screen when the "android.intent.action.VIEW_MAP" broadcast arrives; other
 * actions do nothing.
 */
package com.bratador.DriverTraceSchoolBus.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;

public class ViewMapBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.VIEW_MAP")) {
            Log.e("viewMap","clicked");
            Intent i = new Intent();
            i.setClassName(context.getPackageName(), SplashScreen.class.getName());
            // A receiver's context is not an activity, so NEW_TASK is needed to start one from it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
