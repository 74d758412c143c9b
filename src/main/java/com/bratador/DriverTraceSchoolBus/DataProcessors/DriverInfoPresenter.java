/*
 * Requests the driver's help-desk contact for this device, stores the returned name, phone and
 * email in DriverInfoPreferences, and reports the outcome as a boolean to the ObjectResultListener
 * given at construction. getHelpDeskInformation starts a GET request with this object as the
 * callback. HttpRequester then calls onTaskCompleted or onError with the DRIVER_HELP_DESK code.
 * Each of those paths ends by sending true only when contact data was saved, or false otherwise.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * class to process data for driver info
 */
public class DriverInfoPresenter implements AsyncTaskCompleteListener {

    /**
     * Receives true or false after each handled response or error; it may be null, in which case
     * results are still saved but not reported.
     */
    ObjectResultListener objectResultListener;

    public DriverInfoPresenter(ObjectResultListener objectResultListener) {
        this.objectResultListener = objectResultListener;
    }

    /**
     * send API request to get information about help desk.
     */
    public void getHelpDeskInformation() {
        HashMap<String, String> urlBuilder = new HashMap<String, String>();
        String deviceId = PreferenceHelper.getInstance().getDeviceId();
        // Without a device id or a logged-in driver, no request is sent and the listener gets no
        // callback at all, neither true nor false.
        if(deviceId==null||deviceId.isEmpty()||!PreferenceHelper.getInstance().isDriverLoggedIn()){
            return;
        }
        // The device id becomes part of the path, e.g. device id abc gives
        // DriverHelpDeskDetails/abc.
        urlBuilder.put("url", "DriverHelpDeskDetails" + "/" +deviceId );

        new HttpRequester(AppController.getContext(), Const.GET,urlBuilder,
                Const.ServiceCode.DRIVER_HELP_DESK, DriverInfoPresenter.this, null);
    }
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        switch (serviceCode) {
            case Const.ServiceCode.DRIVER_HELP_DESK:
                processForInformation(response);
                break;
        }
    }

    private void processForInformation(String response) {
        if (Commonutils.isResponseSuccess(response)) {
            JSONObject jsonObject = Commonutils.getResponseObject(response);
            if (jsonObject != null) {
                JSONArray jsonArray = jsonObject.optJSONArray("res_Obj");
                if (jsonArray != null) {
                    // Only the first array entry is read; optString yields an empty string for a
                    // missing key, so absent fields are saved as empty values.
                    JSONObject objects = jsonArray.optJSONObject(0);

                    if(objects!=null){
                        String contactName = objects.optString("HelpDeskPerson");
                        String contactPhone = objects.optString("HelpDeskNumber");
                        String contactEmail = objects.optString("HelpDeskEmail");
                        DriverInfoPreferences.getInstance().saveContactName(contactName);
                        DriverInfoPreferences.getInstance().saveContactEmail(contactEmail);
                        DriverInfoPreferences.getInstance().saveContactPhone(contactPhone);
                        if(null != objectResultListener) {
                            objectResultListener.sendObject(true);
                        }
                        return;
                    }
                }

            }
        }if(null != objectResultListener) {
            objectResultListener.sendObject(false);
        }


    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        if(Const.ServiceCode.DRIVER_HELP_DESK==servicecode){
            if(null != objectResultListener) {
                objectResultListener.sendObject(false);
            }
        }

    }
}
