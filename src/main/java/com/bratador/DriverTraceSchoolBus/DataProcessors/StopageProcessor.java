/*
 * Builds LatLng arrays and filtered lists from schedule stoppages, roster requests and ad hoc
 * request details. For schedules and plain request lists, it keeps only the points for which
 * AttendanceDatabase.isEmployeeOnLatLong returns true. For rosters the direction picks pickup or
 * drop coordinates. For ad hoc trips preference flags make that choice. Each method catches its
 * own exceptions and then returns whatever it has built so far, which may be null or an array with
 * null slots. Some methods swallow the exception silently, while others pass it to AFMFileWriter.
 * The class keeps no state apart from its lazily created shared instance.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.Container.Stoppagges;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class StopageProcessor
{
    public static StopageProcessor stopageProcessor;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static StopageProcessor getStopageProcessorInstance()
    {
        if(stopageProcessor==null)
        {
            stopageProcessor=new StopageProcessor();
        }
        return stopageProcessor;
    }

    /**
     * Keeps, in their input order, only the stoppages whose latitude and longitude
     * isEmployeeOnLatLong accepts. Any exception, such as one from a null input list, is swallowed
     * and the matches gathered so far are returned. The result is a new list and never null.
     */
    public ArrayList<Stoppagges> filterStoppages(ArrayList<Stoppagges> finalDriverZoneStoppages, Context context)
    {
        ArrayList<Stoppagges> finalDriverZoneStoppagges1=new ArrayList<>();
        try
        {
            AttendanceDatabase attendanceDatabase=AttendanceDatabase.getAttendanceDatabase();
            for(Stoppagges stoppagges:finalDriverZoneStoppages)
            {
                if(attendanceDatabase.isEmployeeOnLatLong(stoppagges.getLattitude(),stoppagges.getLongitude()))
                {
                    finalDriverZoneStoppagges1.add(stoppagges);
                }
            }

        }
        catch (Exception e)
        {
            e.toString();
        }
        return finalDriverZoneStoppagges1;

    }

    /**
     * Returns null when the schedule is null, has no stoppages, or throws while being processed.
     * Otherwise it returns an array, possibly empty, of the filtered stoppages minus any that sit
     * exactly on the source or destination point.
     */
    public LatLng[] setStoppagesForSchedule(Schedule activeSchedule, Context context,LatLng soruceLatLog,LatLng destLatLog)
    {
        ArrayList<LatLng> stoppagesLatlog=new ArrayList<>();
        LatLng[] destnationLatLogs=null;
        try
        {
            if((activeSchedule!=null)&&(activeSchedule.getStoppagges()!=null)&&(activeSchedule.getStoppagges().size()>0))
            {
                ArrayList<Stoppagges> activeScheduleStoppages=activeSchedule.getStoppagges();
                ArrayList<Stoppagges> finalScheduleStoppages=getStopageProcessorInstance().filterStoppages(activeScheduleStoppages,context);
                if(finalScheduleStoppages!=null)
                {
                    for(Stoppagges stoppagges1:finalScheduleStoppages)
                    {
                        // stoppages matching the source or destination point are skipped
                        if(!((soruceLatLog!=null&&soruceLatLog.latitude==stoppagges1.getLattitude().doubleValue()&&soruceLatLog.longitude==stoppagges1.getLongitude().doubleValue())||(destLatLog!=null&&destLatLog.latitude==stoppagges1.getLattitude().doubleValue()
                                &&destLatLog.longitude==stoppagges1.getLongitude().doubleValue())))
                        {
                            LatLng destLatLog1=new LatLng(stoppagges1.getLattitude().doubleValue(),stoppagges1.getLongitude().doubleValue());
                            stoppagesLatlog.add(destLatLog1);
                        }

                    }
                    // Copies the list into an array of the same length and order.
                    destnationLatLogs=new LatLng[stoppagesLatlog.size()];
                    for(int i = 0; i<stoppagesLatlog.size(); i++)
                    {
                        destnationLatLogs[i]=stoppagesLatlog.get(i);
                    }
                }

                else
                {
                    ViewUtility.getViewUtilityInstance().showToast(context.getString(R.string.invalid_stoppage_point), context);
                }
            }
        }
        catch (Exception e)
        {
            e.toString();
        }
        return destnationLatLogs;

    }

    /**
     * Gives one slot per roster request, in request order. UPWARD fills each slot with the pickup
     * point and DOWNWARD with the drop point. A route with any other direction leaves every slot
     * null. If the roster or its request list is null, the sizing line throws first, the exception
     * is logged and null is returned.
     */
    public LatLng[] setStoppagesForRoster(Route route, Context mContext) {

        LatLng [] latLngs =null;

        try
        {
            latLngs = new LatLng[route.getRoaster().getRequests().size()];

            if (!Commonutils.isNull(route.getRoaster().getRequests()) && !route.getRoaster().getRequests().isEmpty()) {

            int key = 0;
            for (Request request : route.getRoaster().getRequests()) {

                    // The two direction checks exclude each other, so each slot is written at most
                    // once. key advances for every request, so slot i always matches request i.
                    if (route.getDirection() == Direction.UPWARD) {

                        LatLng latLng = new LatLng(request.getPickupLat(), request.getPickupLng());
                        latLngs[key] = latLng;
                    }

                    if (route.getDirection() == Direction.DOWNWARD) {


                        LatLng latLng = new LatLng(request.getDropLat(), request.getDropLng());
                        latLngs[key] = latLng;

                    }

                key++;


        }}} catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        return latLngs;
    }

    /**
     * Gives one slot per ad hoc request detail, in the same order. The coordinates are stored as
     * strings and parsed here. A detail whose value cannot be parsed throws, the exception is
     * logged, and that slot and all later ones stay null.
     */
    public LatLng[] setStoppageForAdhoc(AdHocRequestPojo adHocRequest)
    {
        LatLng[] latLngs=null;
        try
        {
            latLngs =new LatLng[adHocRequest.getRequestDetails().size()];
            if (!Commonutils.isNull(adHocRequest.getRequestDetails())&& !adHocRequest.getRequestDetails().isEmpty() )
            {

                int key = 0;
                for (AdHocRequestDetails adHocRequestDetails : adHocRequest.getRequestDetails())
                {
                    // Pickup coordinates are used when the trip is ad hoc and a spot rental, or
                    // when the ad hoc plan type string equals "3" ignoring case. Every other case
                    // uses drop coordinates. The preferences are read again for each detail,
                    // inside the loop.
                    if((TripPreferences.getInstance().isAdHOC()&&PreferenceHelper.getInstance().isTripSpotRental())||(PreferenceHelper.getInstance().getAdhocPlantype().equalsIgnoreCase("3")))
                    {
                        LatLng latLng = new LatLng(Double.parseDouble(adHocRequestDetails.getPickLat()), Double.parseDouble(adHocRequestDetails.getPickLong()));
                        latLngs[key] = latLng;
                    }
                    else
                    {
                        LatLng latLng = new LatLng(Double.parseDouble(adHocRequestDetails.getDropLat()), Double.parseDouble(adHocRequestDetails.getDropLong()));
                        latLngs[key] = latLng;
                    }

                    key++;
                }
            }}
        catch (Exception e)
        {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        return latLngs;
    }
    private void logMesaage(String title, String message) {
        Log.e(title, message);
    }


    /**
     * UPWARD filters on the pickup location and DOWNWARD on the drop location. The two direction checks exclude each other,
     * so a request is added at most once. An exception returns the matches found so far.
     */
    public ArrayList<Request> filterRequests(ArrayList<Request> unFilteredRequests, Route route, Context context)
    {
        ArrayList<Request> filteredRequests = new ArrayList<>();
        try
        {
            AttendanceDatabase attendanceDatabase = AttendanceDatabase.getAttendanceDatabase();

            for(Request request : unFilteredRequests) {
                if ((route.getDirection() == Direction.UPWARD) && attendanceDatabase.isEmployeeOnLatLong(request.getPickupLat(), request.getPickupLng()))
                {
                    filteredRequests.add(request);
                }


                if ((route.getDirection() == Direction.DOWNWARD) && attendanceDatabase.isEmployeeOnLatLong(request.getDropLat(), request.getDropLng())) {
                    filteredRequests.add(request);
                }
            }}
        catch (Exception e)
        {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        return filteredRequests;
    }
}
