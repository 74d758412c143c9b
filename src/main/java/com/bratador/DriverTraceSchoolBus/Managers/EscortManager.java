/*
 * Builds an Escort for the current trip from the route JSON stored in PreferenceHelper. For a
 * running ad hoc trip it reads the nested "adHocRequestPojo" object and copies its allotted
 * escort. For other trips it parses the whole JSON as a Route and copies that route's escort. In
 * both cases the trip id comes from PreferenceHelper. getAttendanceType and getEscortId rebuild
 * the escort on every call, so they always reflect the JSON stored at that moment.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEscortPojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

import org.json.JSONObject;

public class EscortManager {
    /**
     * Lazily created instance; it holds no state of its own, and every lookup rereads
     * PreferenceHelper.
     */
    static EscortManager escortManager;

    public static EscortManager getEscortManager() {
        if (escortManager == null) {
            escortManager = new EscortManager();
        }
        return escortManager;
    }

   /**
    * Returns null when no route is stored, the JSON does not parse, or the parsed data carries no
    * escort.
    */
   public Escort getEscortDataForTrip()
    {
        PreferenceHelper.getInstance().getTripType();
        if(RouteStartManager.isRunningAdhocTrip()){
            //here for return escort data from string stored in preferencehelpers
            AdHocRequestPojo adHocRequestPojo=getRequestDataForAdhoc();
            if(adHocRequestPojo!=null && adHocRequestPojo.getEscortAlloted()!=null) {
                AdHocEscortPojo escortAlloted = adHocRequestPojo.getEscortAlloted();
                Escort escort = new Escort();
                // The ad hoc escort id is parsed into a number with Commonutils.parseInt, and the
                // attendance type is turned into a string, matching the Route-based fields.
                escort.setEscortId(Commonutils.parseInt(escortAlloted.getEscortId()));
                escort.setEscortCode(escortAlloted.getEscortCode());
                escort.setEscortName(escortAlloted.getEscortName());
                escort.setTripId(PreferenceHelper.getInstance().getCurrentTripId());
                escort.setAttendancetype(String.valueOf(escortAlloted.getAttendanceType()));
                return escort;
            }
        }else {
            //else for duties and routes tracking
            Route route = getEscortData();
            if (route != null && route.getEscort() != null) {
                Escort escort = new Escort();
                escort.setEscortId(route.getEscort().getEscortId());
                escort.setEscortCode(route.getEscort().getEscortCode());
                escort.setEscortName(route.getEscort().getEscortName());
                escort.setTripId(PreferenceHelper.getInstance().getCurrentTripId());
                escort.setAttendancetype(route.getEscort().getAttendancetype());
                return escort;
            }
        }
        return null;
    }
    /**
     * Parses the stored route JSON straight into a Route; parse errors are caught and give null.
     */
    private Route getEscortData()
    {
        try {
            String routejson = PreferenceHelper.getInstance().getCurrentRoute();
            if(routejson!=null)
            {
                Gson gson = new Gson();
                return gson.fromJson(routejson, Route.class);
            }
        }catch (Exception e)
        {
            e.toString();
        }
        return null;
    }

    private AdHocRequestPojo getRequestDataForAdhoc()
    {
        try {
            String routejson = PreferenceHelper.getInstance().getCurrentRoute();
            if(routejson!=null)
            {
                Gson gson = new Gson();
                // The ad hoc data sits under the key "adHocRequestPojo"; if that key is missing,
                // JSONException is caught and null is returned.
                String requestPojoString3= new JSONObject(routejson).getJSONObject("adHocRequestPojo").toString();
                AdHocRequestPojo requestPojo2 = gson.fromJson(requestPojoString3, AdHocRequestPojo.class);
                AdHocRequestPojo requestPojo = gson.fromJson(routejson, AdHocRequestPojo.class);
                return requestPojo2;
            }
        }catch (Exception e)
        {
            e.toString();
        }
        return null;
    }

    /**
     * Gives "" when there is no escort, whereas getEscortId gives null in that case.
     */
    public String getAttendanceType()
    {
        Escort escort = getEscortDataForTrip();
        if(escort!=null) {
            return escort.getAttendancetype();
        }
        return "";
    }

    /**
     * The numeric escort id is returned as a string, or null when no escort is found.
     */
    public String getEscortId()
    {
        Escort escort = getEscortDataForTrip();
        if(escort!=null){
            return String.valueOf(escort.getEscortId());
        }
        return null;
    }
}
