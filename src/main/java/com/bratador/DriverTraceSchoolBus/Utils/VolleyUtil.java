/*
 * Maps Volley errors to integer codes (1 no connection, 2 auth failure, 3 server error, 4 other
 * network error, 0 anything else) and shows a toast chosen by that code; isNetworkError is true
 * only for code 1.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

public class VolleyUtil {

    public enum ErrorReason {
        INTERNETCONNECTION,
        AUTH,
        SERVERERROR,
        NETWORKERROR
    }
    public static boolean isNetworkError(VolleyError error){
        return getErrorType(error) == 1;

    }

    public static int getErrorType(VolleyError error){
        // In Volley NoConnectionError is a subclass of NetworkError, so it must be tested first or
        // it would come out as 4.
        if(error instanceof NoConnectionError) {//Internet Connectivity
            return 1;
        }else if(error instanceof AuthFailureError){
            return 2;
        }else if(error instanceof ServerError){
            return 3;
        }else if(error instanceof NetworkError){
            return 4;
        }
        return 0;
    }
        private static void showToast(Context context, String message){
            if(context!=null){
                Commonutils.showToast(context, message);
            }
        }
    public static void showErrorMessageBasedOnType(VolleyError error, Context context){
        if(context==null )return;
        if(error==null)return;
        int errorType = getErrorType(error);
        switch (errorType) {
            case 1:
                showToast(context, "Internet connection issue");
                break;
            case 3:
                showToast(context, "Server connectivity issue");
                break;
            case 4:
                showToast(context, "Server connectivity issue");
                break;
            // Codes 2 and 0 both end here and show the generic message.
            default:
                showToast(context, "Something went wrong");
        }
    }
}
