package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.android.volley.VolleyError;

/**
 * Reports a request result with its response and service code, or its VolleyError.
 */
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String response, int serviceCode, Object contextObject);
    void onError(int serviceCode, VolleyError error, Object contextObject);
}
