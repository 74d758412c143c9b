package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.android.volley.VolleyError;

/**
 * Reports a request result by URL and request code, or its VolleyError.
 */
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String serverURL, int requestCode, Object obj);
    void onError(int requestCode, VolleyError error, Object onFailResponse);
}
