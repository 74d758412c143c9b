/*
 * Fetches the help-desk contact for the logged-in driver and stores its name, phone and email in
 * DriverInfoPreferences. sync() is the gate: it calls getHelpDeskInformation only when at least
 * MINIMUM_INTERVAL (28800000 ms = 8 × 60 × 60 × 1000) has passed since the stored sync time and
 * the user is logged in. The GET request goes through HttpRequester with this singleton as
 * listener. The reply comes back through onTaskCompleted to processForInformation, which is the
 * only place the sync time is updated.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverInfoProcessor implements AsyncTaskCompleteListener {
    private static final long MINIMUM_INTERVAL = 28800000;
    private static DriverInfoProcessor driverInfoProcessor;

    private DriverInfoProcessor() {
    }

    public static DriverInfoProcessor getDriverInfoProcessor() {
        if (driverInfoProcessor == null) {
            driverInfoProcessor = new DriverInfoProcessor();
        }
        return driverInfoProcessor;
    }

    public void sync() {

        boolean syncRequired = DriverInfoPreferences.getInstance().isSyncRequired(MINIMUM_INTERVAL);
        boolean loginInformation = PreferenceHelper.getInstance().isLoggedIn();
        //at-least 8 hours interval is required to refresh the data
       if (syncRequired && loginInformation) {
            getHelpDeskInformation();
        }

    }

    /**
     * Needs a non-empty device id and isDriverLoggedIn, a check separate from the isLoggedIn test
     * in sync. If either fails no request is sent and the sync time stays old, so the next sync
     * call tries again. The device id is appended to the help-desk path and stored under the "url"
     * key.
     */
    public void getHelpDeskInformation() {
        Map<String, String> map = new HashMap<>();
        String deviceId = PreferenceHelper.getInstance().getDeviceId();
        if (deviceId != null && !deviceId.isEmpty() && PreferenceHelper.getInstance().isDriverLoggedIn()) {
            map.put("url", Const.ServiceType.DRIVER_HELPDESK + deviceId);
            new HttpRequester(AppController.getContext(), Const.GET, map, Const.ServiceCode.DRIVER_HELP_DESK, this, null);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        if (serviceCode == Const.ServiceCode.DRIVER_HELP_DESK) {
            processForInformation(response);
        }
    }

    /**
     * Uses only the first element of the res_Obj array; fields missing from it come back from
     * optString as empty strings and are stored that way. Any failed step (unsuccessful response,
     * no object, no array, no first element) skips storing and leaves the sync time unchanged, so
     * sync requests again on its next call.
     */
    private void processForInformation(String response) {
        boolean responseSuccess = Commonutils.isResponseSuccess(response);
        if (responseSuccess) {
            JSONObject responseObject = Commonutils.getResponseObject(response);
            if (responseObject != null) {
                JSONArray res_obj = responseObject.optJSONArray("res_Obj");
                if (res_obj != null) {
                    JSONObject jobj = res_obj.optJSONObject(0);
                    if (jobj != null) {
                        String helpDeskPerson = jobj.optString("HelpDeskPerson");
                        String helpDeskNumber = jobj.optString("HelpDeskNumber");
                        String helpDeskEmail = jobj.optString("HelpDeskEmail");
                        DriverInfoPreferences.getInstance().saveContactName(helpDeskPerson);
                        DriverInfoPreferences.getInstance().saveContactEmail(helpDeskEmail);
                        DriverInfoPreferences.getInstance().saveContactPhone(helpDeskNumber);
                        DriverInfoPreferences.getInstance().updateSyncTime();
                    }
                }
            }
        }
    }

    /**
     * Errors store nothing and leave the sync time as it was, so the next sync call retries.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

    }
}
