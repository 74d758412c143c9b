package com.bratador.DriverTraceSchoolBus.Networking;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Turns a Volley failure into a message for the driver: the server's own "Message" when the
 * error body is the API envelope, otherwise a text for the kind of failure.
 */
public class VolleyErrorHelper {

    private VolleyErrorHelper() {
    }

    public static String getMessage(VolleyError error, Context context) {
        String serverMessage = getServerMessage(error);
        if (serverMessage != null) {
            return serverMessage;
        }
        if (error instanceof NoConnectionError) {
            return context.getString(R.string.no_network_connection_please_check_your_internet);
        }
        if (error instanceof TimeoutError || error instanceof ServerError
                || error instanceof AuthFailureError || error instanceof NetworkError) {
            return context.getString(R.string.not_able_to_connect_server);
        }
        return context.getString(R.string.something_went_wrong);
    }

    /**
     * The "Message" of a JSON error body ({"Success":false,"Message":"…"}), or null when the
     * error has no such body.
     */
    static String getServerMessage(VolleyError error) {
        if (error == null) {
            return null;
        }
        NetworkResponse response = error.networkResponse;
        if (response == null || response.data == null || response.data.length == 0) {
            return null;
        }
        String body = new String(response.data, StandardCharsets.UTF_8);
        if (!Commonutils.isJSONValid(body)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.optString("Message", null);
            return Commonutils.isValidString(message) ? message : null;
        } catch (Exception e) {
            return null;
        }
    }
}
