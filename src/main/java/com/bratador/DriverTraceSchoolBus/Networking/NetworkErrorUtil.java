package com.bratador.DriverTraceSchoolBus.Networking;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;

/**
 * Code and message of a Volley failure for ErrorData: the HTTP status when the server answered,
 * 108 (network unstable or unavailable, as in ErrorData) when it could not be reached, else the
 * generic 151.
 */
public class NetworkErrorUtil {

    private NetworkErrorUtil() {
    }

    public static int getErrorCode(VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null) {
            return volleyError.networkResponse.statusCode;
        }
        if (volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
            return 108;
        }
        return 151;
    }

    public static String getMessage(VolleyError volleyError) {
        return VolleyErrorHelper.getMessage(volleyError, AppController.getContext());
    }
}
