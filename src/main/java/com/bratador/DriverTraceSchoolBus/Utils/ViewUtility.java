/*
 * Lazily created shared instance whose showToast passes the message to Commonutils.showToast on
 * the UI thread, so callers may be on any thread.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;

public class ViewUtility {
    public static ViewUtility viewUtility;

    public static ViewUtility getViewUtilityInstance(){
        if(viewUtility==null)viewUtility = new ViewUtility();
        return viewUtility;
    }

    public void showToast(final String message, final Context context){
        AndroidUtilities.runOnUIThread(() -> {
            Commonutils.showToast(context,message);
        });
    }

}
