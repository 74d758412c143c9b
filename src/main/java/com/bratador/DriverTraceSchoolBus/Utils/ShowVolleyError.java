package com.bratador.DriverTraceSchoolBus.Utils;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Networking.VolleyErrorHelper;

/**
 * Shows request failures to the driver.
 */
public class ShowVolleyError {

    private static ShowVolleyError showVolleyError;

    private ShowVolleyError() {
    }

    public static ShowVolleyError getInstance() {
        if (showVolleyError == null) {
            showVolleyError = new ShowVolleyError();
        }
        return showVolleyError;
    }

    /**
     * The server's message, or a text for the kind of failure (no connection, server not
     * reachable, other).
     */
    public String getVolleyError(VolleyError error) {
        LogUtil.getLogUtil().serviceReqFailedLogError("VolleyError", "" + error);
        return VolleyErrorHelper.getMessage(error, AppController.getContext());
    }

    public void showErrorToast(VolleyError error) {
        Commonutils.showToast(AppController.getContext(), getVolleyError(error));
    }
}
