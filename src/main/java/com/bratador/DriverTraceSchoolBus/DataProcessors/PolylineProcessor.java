/*
 * Fetches the running trip's details from the server and turns the reply into a Roaster and a
 * Route that it saves in preferences. getNewPolyline sends the request with the current trip ID
 * and passes this instance as the listener. The reply comes back through onTaskCompleted or
 * onError. onTaskCompleted picks the direction from TripPreferences, and saveTripDetails builds
 * the Roaster with the help of processForEscort, getRosterVehicle and getRosterRequests. It stores
 * the Route as Gson JSON in two preference slots. Every path for the CODE_NEW_TRIPDETAILS service
 * code, whether success, parse failure or network error, ends with a refresh of the running trip
 * view.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Vehicle;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class used to add polyline Information to roaster trip object.
 */


public class PolylineProcessor implements AsyncTaskCompleteListener
{
    public static PolylineProcessor polylineProcessor;

    /**
     * Creates the shared instance on the first call and keeps it in the public static field. Later
     * calls return that same object.
     */
    public static PolylineProcessor getPolylineProcessorInstance()
    {
        if(polylineProcessor == null)
        {
            polylineProcessor = new PolylineProcessor();
        }
        return polylineProcessor;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode,Object extraObj)
    {
        // Replies for other service codes are ignored.
        if(serviceCode == Const.ServiceCode.CODE_NEW_TRIPDETAILS)
        {
            // A trip from the office is parsed as DOWNWARD and any other trip as UPWARD. The
            // direction decides both the source and destination points and which address becomes
            // the office address of each request.
            if(TripPreferences.getInstance().isFromOffice())
            {
                saveTripDetails(response,Direction.DOWNWARD);
            }

            else
            {
                saveTripDetails(response,Direction.UPWARD);
            }
            // Runs only after saveTripDetails has returned, so the route path update comes after
            // the route has been written to preferences.
            RoutePathProcessor.getRoutePathProcessor().updateRunningRoutePath();
            BusMapUIListenersManager.getBusMapUIListenersManager().updateRunningTripView();
        }
    }

    /**
     * @param response Passing Response of trip details containing the encoded Polyline
     * @param direction Passing Direction of trip.
     *
     * Method use to parse response and set polyline to Route object.
     */

    private void saveTripDetails(String response, Direction direction)
    {
        Log.i("jsonresponsePolyline",response);

        try
        {
            // Any key read with a get method (res_Obj, tripDetails, Requests, IsEscortNeeded,
            // Polyline, VehicleChannel, VechileAlloted and the required request fields) must be
            // present. A missing one throws a JSONException that aborts the whole parse, so
            // nothing is saved.
            JSONObject responseObject = new JSONObject(response);
            JSONObject resObject = responseObject.getJSONObject("res_Obj");
            JSONObject tripDetails = resObject.getJSONObject("tripDetails");
            JSONArray jsonArray = tripDetails.getJSONArray("Requests");
            Roaster roaster = new Roaster();
            roaster.setEscortNeeded(tripDetails.getBoolean("IsEscortNeeded"));
            // This returns null when the reply has no Escort object. That null is later stored on
            // the route.
            Escort escortObj = processForEscort(tripDetails, tripDetails.optJSONObject("Escort"));
            roaster.setPlanId(tripDetails.optInt("PlanId"));
            roaster.setPolyLine(tripDetails.getString("Polyline"));
            roaster.setVehicleChannel(tripDetails.getString("VehicleChannel"));
            // These three optional keys are read only when Commonutils.isValidJsonObjectKey
            // accepts them, so the Roaster keeps its own defaults otherwise. CanStartTrip falls
            // back to false even when the key passes the check but is not a boolean.
            if(Commonutils.isValidJsonObjectKey(tripDetails, "RouteTag")) {
                roaster.setRouteTag(tripDetails.getString("RouteTag"));
            }
            if(Commonutils.isValidJsonObjectKey(tripDetails, "CanStartTrip")) {
                roaster.setCanStartTrip(tripDetails.optBoolean("CanStartTrip", false));
            }
            if(Commonutils.isValidJsonObjectKey(tripDetails, "CanStartTripBy")) {
                roaster.setCanStartTripBy(tripDetails.optString("CanStartTripBy"));
            }
            roaster.setVehicle(getRosterVehicle(tripDetails.getJSONObject("VechileAlloted")));
            // Shift is optional. Without it the shift times are left unset, and with it a missing
            // time becomes an empty string through optString.
            JSONObject shiftObject = tripDetails.optJSONObject("Shift");
            if(shiftObject != null)
            {
                String startTime = shiftObject.optString("ShiftStartTime");
                String endTime = shiftObject.optString("ShiftEndTime");
                roaster.setShiftStartTime(startTime);
                roaster.setShiftEndTime(endTime);
            }
            ArrayList<Request> requests =getRosterRequests(jsonArray, direction);


            // For DOWNWARD the trip runs from the first request's pickup to the last request's
            // drop. With three requests, source = requests[0] pickup and destination = requests[2]
            // drop. For UPWARD both points come from requests[0]. When Commonutils.isValidObject
            // rejects the list, neither branch runs and the coordinates stay unset.
            if(Commonutils.isValidObject(requests) && Direction.DOWNWARD == direction)
            {
                roaster.setSourceLat(requests.get(0).getPickupLat());
                roaster.setSourceLng(requests.get(0).getPickupLng());
                roaster.setDestLat(requests.get(requests.size() - 1).getDropLat());
                roaster.setDestLng(requests.get(requests.size() - 1).getDropLng());
            }

            else if(Commonutils.isValidObject(requests))

            {
                roaster.setSourceLat(requests.get(0).getPickupLat());
                roaster.setSourceLng(requests.get(0).getPickupLng());
                roaster.setDestLat(requests.get(0).getDropLat());
                roaster.setDestLng(requests.get(0).getDropLng());

            }
            roaster.setRequests(requests);
            roaster.setTripStartTime(tripDetails.optString("AssignedTime"));
            // DeviceInfo is optional. Once it is present, IsConventional and ConventionalChannel
            // are both required and throw if either is absent.
            if(tripDetails.has("DeviceInfo")){
                JSONObject jsonObject = tripDetails.getJSONObject("DeviceInfo");
                boolean isConventional =jsonObject.getBoolean("IsConventional");
                String conventionalChannel =jsonObject.getString("ConventionalChannel");
                roaster.setConventionalDevice(isConventional);
                roaster.setConventionalChannel(conventionalChannel);

            }
            // Reuses the Route object of the running trip when there is one, so its other fields
            // carry over. Only when there is none is a fresh Route built.
            Route route = RouteStartManager.getRouteStartManager().getRunningTripRoutByTripId();
            if(route==null)
            {
                route=new Route();
            }
            route.setRoaster(roaster);
            // This is the boolean overload of setRoaster, separate from the call above that stores
            // the Roaster object.
            route.setRoaster(true);
            route.setTripType(PreferenceHelper.getInstance().getTripType());
            route.setDirection(direction);
            route.setEscort(escortObj);
            // The whole Route, Roaster and Escort included, is serialised with Gson and written
            // both as the current route and as a route detail entry.
            String json=new Gson().toJson(route);
            if((json!=null)&&(!json.isEmpty())){
            PreferenceHelper.getInstance().saveCurrentRoute(json);
            PreferenceHelper.getInstance().putRouteDetail(json);}
        }
        catch(JSONException e)
        {
            // A parse failure is only logged. The earlier saved route stays in preferences.
            Log.d("Error", e.toString());
        }
        finally {
            // Runs after success and after a JSONException, so the view refreshes either way. On
            // success onTaskCompleted refreshes it once more.
            BusMapUIListenersManager.getBusMapUIListenersManager().updateRunningTripView();
        }

    }

    /**
     * Returns null when escortData is null. When tripDetails has an Id, the schedule ID comes from
     * that Id and the other fields come from escortData. Otherwise the same Escort object is read
     * again and its EscortId fills both the schedule ID and the escort ID. Numeric fields missing
     * from the JSON become 0 and missing strings become empty, through the opt methods. The trip
     * ID is left null in both branches.
     */
    private Escort processForEscort(JSONObject tripDetails,JSONObject escortData) throws JSONException {
        if(escortData != null) {
            if (tripDetails.has("Id")) {
                Escort escort = new Escort();
                escort.setScheduleId(tripDetails.optInt("Id"));
                escort.setEscortId(escortData.optInt("EscortId"));
                escort.setEscortName(escortData.optString("EscortName"));
                escort.setEscortCode(escortData.optString("EscortCode"));
                escort.setAttendancetype(escortData.optString("AttendanceType"));
                escort.setTripId(null);
                return escort;
            }

        else if(tripDetails.has("Escort"))
        {
            JSONObject escort=tripDetails.getJSONObject("Escort");
            if(escort == null)
            {
                return null;
            }

            else
            {
                Escort escort1=new Escort();
                escort1.setScheduleId(escort.optInt("EscortId"));
                escort1.setEscortId(escort.optInt("EscortId"));
                escort1.setEscortName(escort.optString("EscortName"));
                escort1.setEscortCode(escort.optString("EscortCode"));
                escort1.setAttendancetype(escort.optString("AttendanceType"));
                escort1.setTripId(null);
                return escort1;
            }

        }

     }

        return null;
    }

    /**
     *
     * @param vehicleObject  Passing response of Vehicle Data.
     */

    private Vehicle getRosterVehicle(JSONObject vehicleObject) throws JSONException
    {
        // Capacity and Id fall back to 0 when absent, and Id is stored as a string, so a missing
        // Id becomes "0". IsDelete, RegNo and Name are required.
        Vehicle vehicle =new Vehicle();
        vehicle.setCapacity(vehicleObject.optInt("Capacity"));
        vehicle.setDeleted(vehicleObject.getBoolean("IsDelete"));
        vehicle.setId(vehicleObject.optInt("Id")+"");
        vehicle.setRegNumber(vehicleObject.getString("RegNo"));
        vehicle.setName(vehicleObject.getString("Name"));

        return vehicle;

    }

    /**
     *
     * @param requestArray Passing Response of Request array
     * @param direction Passing Direction of Trip.
     * @return Returning array of Requests.
     */
    private ArrayList<Request> getRosterRequests(JSONArray requestArray, Direction direction) throws JSONException
    {
        // Requests keep the order of the JSON array and are not sorted by RequestOrder. An empty
        // array gives an empty list. Each entry needs RequestId, the four coordinates, EmployeeId,
        // EmployeeName, ZoneName, RequestOrder and IsFemale, or the whole trip parse fails.
        ArrayList<Request> requests =new ArrayList<>();
        for(int i = 0; i < requestArray.length(); i++)
        {
            Request request =new Request();
            JSONObject requestObject =requestArray.getJSONObject(i);
            request.setRequestId(requestObject.getInt("RequestId"));
            request.setDirection(direction);
            request.setDropLat(requestObject.getDouble("DropLat"));
            request.setDropLng(requestObject.getDouble("DropLong"));
            request.setPickupLat(requestObject.getDouble("PickupLat"));
            request.setPickupLng(requestObject.getDouble("PickupLong"));
            request.setEmployeeId(requestObject.getInt("EmployeeId"));
            request.setEmployeeName(requestObject.getString("EmployeeName"));
            request.setZoneName(requestObject.getString("ZoneName"));
            request.setOrder(requestObject.getInt("RequestOrder"));
            request.setFemale(requestObject.getBoolean("IsFemale"));
            // ETA stays null, not an empty string, when the key is absent.
            request.setETA(requestObject.optString("ETA",null));
            // The office address is the pickup address on trips from the office and the drop
            // address otherwise; it stays null when that key is absent.
            request.setOfficeAddress(requestObject.optString(Direction.DOWNWARD == direction ? "PickupAddress" : "DropAddress", null));

            // Both addresses are copied whenever present, whatever the direction, in addition to
            // the office address chosen above.
            if(requestObject.has("PickupAddress"))
            {
                request.setPickupAddress(requestObject.getString("PickupAddress"));
            }
            if(requestObject.has("DropAddress"))
            {
                request.setDropAddress(requestObject.getString("DropAddress"));
            }
            if(Commonutils.isValidJsonObjectKey(requestObject, "IsNoCommunication"))
            {
                request.setIsNoCommunication(requestObject.optInt("IsNoCommunication"));
            }


            requests.add(request);
        }
        return  requests;
    }

    @Override
    public void onError(int servicecode, VolleyError error,Object extraObj)
    {
        // Shows the Volley error and still refreshes the trip view, so the UI is redrawn even when
        // no new route was saved.
        if(servicecode == Const.ServiceCode.CODE_NEW_TRIPDETAILS)
        {
            ShowVolleyError.getInstance().showErrorToast(error);
            BusMapUIListenersManager.getBusMapUIListenersManager().updateRunningTripView();
        }
    }

    /**
     * Sends a POST whose "url" entry names the TripDetailsV2 endpoint, with the current trip ID
     * from preferences as TripId. The reply is handled under CODE_NEW_TRIPDETAILS.
     */
    public void getNewPolyline(Context context)
    {
        String tripId=PreferenceHelper.getInstance().getCurrentTripId();
        Map<String,String> hashMap=new HashMap<>();
        hashMap.put("url","TripDetailsV2");
        hashMap.put("TripId",tripId);
        new HttpRequester(context,Const.POST,hashMap, Const.ServiceCode.CODE_NEW_TRIPDETAILS,this);

    }

}
