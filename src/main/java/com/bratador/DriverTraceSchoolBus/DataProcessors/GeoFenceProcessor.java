/*
 * Turns location fixes and geofence transition ids into trip actions. processLocationForGeofence
 * runs at most once per five seconds: it measures the distance from the current fix to each stored
 * geofence, marks those within reach as processed and passes their ids to onGeofenceEnter.
 * onGeofenceEnter then runs stop handling, auto ride end, employee notification, halt removal and
 * nearby publishing, in that order, and onGeofenceExit runs the matching exit actions. Reaching a
 * stop also drops the head of a queue of stop coordinates, which prepareQueueForGeofence builds
 * and which is kept as Gson JSON in preferences. One shared instance holds a cached geofence array
 * and the time of the last location pass.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.CustomGeofence;
import com.bratador.DriverTraceSchoolBus.Container.EventBusData.GeofenceEndEvent;
import com.bratador.DriverTraceSchoolBus.Container.EventBusData.MessageEvent;
import com.bratador.DriverTraceSchoolBus.Container.LocationInfo;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.GeofenceDBhelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Managers.NearByMangaer;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Managers.TripManager;
import com.bratador.DriverTraceSchoolBus.Services.EndRideNotificationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isNull;
import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isNullString;
import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isValidLatLng;
import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isValidLocation;
import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isValidObject;
import static com.bratador.DriverTraceSchoolBus.Utils.Commonutils.isValidString;

/**
 * Used as a single shared instance, so the cached geofence array and lastCheck are shared by every
 * caller of getGeoFenceProcessor.
 */
@SuppressWarnings({"MissingPermission"})
public class GeoFenceProcessor {

    private static final String TAG = "GeoFenceProcessor";
    // Holds the lazily created shared instance; getGeoFenceProcessor fills it on first use.
    public static GeoFenceProcessor geoFenceProcessor;
    // Cache of stored geofences. It is refilled on each location pass and after every
    // onGeofenceEnter, and releaseReferences sets it to null.
    CustomGeofence[] customGeofences;
    // Time in epoch milliseconds of the last accepted location pass; 0 lets the first call through
    // at once.
    long lastCheck = 0;
    // Application context taken when the instance is built; it is later used for string resources
    // and the end-ride timer service.
    Context context = AppController.getContext();

    GeoFenceProcessor() {
    }

    // Synchronized so that two threads calling at the same moment cannot create two instances.
    public static synchronized GeoFenceProcessor getGeoFenceProcessor() {
        if (geoFenceProcessor == null) {
            geoFenceProcessor = new GeoFenceProcessor();
        }
        return geoFenceProcessor;
    }

    // Drops the cached array so the next read loads the geofences from storage again, as
    // addEndPointForAutoEnd does after adding an EndPoint geofence.
    public void releaseReferences() {
        customGeofences = null;
    }

    // Synchronized so that a location pass and other callers cannot dispatch entries at the same
    // time, because the handlers read and update the stop count and the stored geofences.
    public synchronized void onGeofenceEnter(List<String> enteredLocationId) {
        try {
            // Entries that arrive while no trip runs only lead to every geofence being removed.
            if (PreferenceHelper.getInstance().isTripRunning()) {
                if (isValidObject(enteredLocationId)) {
                    // Stop handling runs before the end-ride check. It raises the stored stop
                    // count, and processForEndRide reads that count in the same call.
                    processForStop(enteredLocationId);
                    processForEndRide(enteredLocationId);
                    logMessage(TAG, " exit_id : " + enteredLocationId);
                    EmployeeNotificationProcessor.getEmployeeNotificationProcessor().processForEmployeeNotification(enteredLocationId);
                    processForHalt(enteredLocationId);
                    processFornearby(enteredLocationId);
                    // Empties the caller's list once all handlers have seen it, so the same ids
                    // are not dispatched twice from that list.
                    enteredLocationId.clear();

                }
            } else {
                LogUtil.getLogUtil().errorLogValue(TAG, "Trip is not running" + enteredLocationId);
                GeofenceController.getInstance().removeGeofences();
            }
        } catch (Exception e) {
            // Any exception from a handler is written to the file log, so the handlers that come
            // after it in this call are skipped.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        } finally {
            // Runs even after a failure, so the cache shows whatever the handlers stored, such as
            // processed flags or removed stop geofences.
            customGeofences = GeofenceController.getInstance().loadGeoFencesFromStorage();
        }
    }

    // Publishes once for each id equal to ForNearby, ignoring case; any other id is skipped.
    private void processFornearby(List<String> enteredLocationId) {
        for(String geofenceid:enteredLocationId){
            if(geofenceid.equalsIgnoreCase("ForNearby")){
                NearByMangaer.getNearbymanger().publishNearBy();
            }
        }
    }

    // Exit counterpart of processFornearby: it unpublishes once for each ForNearby id.
    private void processFornearbyExit(List<String> enteredLocationId) {
        for(String geofenceid:enteredLocationId){
            if(geofenceid.equalsIgnoreCase("ForNearby")){
                NearByMangaer.getNearbymanger().unPublishNearBy();
            }
        }
    }

    // True only when more than 5000 ms have passed since lastCheck. For example, with lastCheck at
    // 0, a call at 4000 ms is refused and a call at 5001 ms goes ahead.
    private boolean isProcessingRequired() {
        return System.currentTimeMillis() - lastCheck > 5 * 1000;
    }

    // Main location pass. It decides which stored geofences the fix is inside and sends those ids
    // through onGeofenceEnter.
    public void processLocationForGeofence(Location currentLocation, List<String> enterededLocations) {

        // Runs for a valid fix with accuracy under 280 m, or when transition ids were supplied
        // even though the fix is poor.
        if (((isValidLocation(currentLocation) && currentLocation.getAccuracy() < 280)) || (isValidObject(enterededLocations))) {
            if (isProcessingRequired()) {
                // The timestamp is set before any work, so a call inside the next five seconds is
                // dropped even if it carries entered ids.
                lastCheck = System.currentTimeMillis();
                if (isValidObject(enterededLocations)) {
                    // With supplied ids, the geofences come from the overload that takes those
                    // ids; otherwise the full stored set is used.
                    customGeofences = GeofenceController.getInstance().loadGeoFencesFromStorage(enterededLocations);
                } else {
                    customGeofences = GeofenceController.getInstance().loadGeoFencesFromStorage();
                }

                int stopCount = 0;

                if (customGeofences != null && customGeofences.length > 0) {
                    // The stop count and trip stops are read once here, so every geofence in this
                    // pass is judged against the same numbers.
                    stopCount = PreferenceHelper.getInstance().getStopCount();
                    List<TripStops> tripStops = StopDBHelper.getStopDBHelper().getTripStopsFromDB(PreferenceHelper.getInstance().getCurrentTripId());

                    List<String> finalList = new ArrayList<>();
                    for (CustomGeofence customGeofence : customGeofences) {

                        boolean isStartLocationEndPoint = isStartLocationEndPoint(customGeofence, tripStops, stopCount);

                        // Already processed geofences and a held-back EndPoint are skipped. The
                        // distance test also needs a valid fix, so a pass with ids but no valid
                        // fix matches nothing.
                        if (!customGeofence.isProcessed() && !isStartLocationEndPoint && isValidLocation(currentLocation)) {
                            Location location = new Location(customGeofence.getId());
                            location.setLatitude(customGeofence.getLatitude());
                            location.setLongitude(customGeofence.getLongitude());

                            float distance = currentLocation.distanceTo(location);
                            LogUtil.getLogUtil().debugLogvalue("CUSTOMLOCATION2", "Geofence Location -- " + location + "Current Location -- " + currentLocation +
                                    " Distance  -- " + distance + " Radius" + customGeofence.getRadius() +
                                    " Distance  -- " + distance);
                            // Allows 20 m of slack beyond the radius. For example, with radius 100
                            // and distance 115, 115 - 20 = 95, which is within 100, so the
                            // geofence counts as entered.
                            if (((distance) - 20) <= customGeofence.getRadius()) {
                                Log.i("GEOFENCE_ENTERED", "" + (distance));
                                // Marks the object in this pass's array so that a later geofence
                                // check in the same pass sees it as taken.
                                customGeofence.setProcessed(true);
                                finalList.add(customGeofence.getId());
                            }
                        } else if (isStartLocationEndPoint) {
                            LogUtil.getLogUtil().debugLogvalue("END_POINT_SKIP", "Reached stops " + PreferenceHelper.getInstance().getStopCount() +
                                    " at start place" + customGeofence.getId() + " Name " + customGeofence.getName() +
                                    " isRosterBasedTrip  " + PreferenceHelper.getInstance().isRosterBasedTrip() +
                                    " isAdHOC " + TripPreferences.getInstance().isAdHOC() +
                                    " isProcessed " + customGeofence.isProcessed() +
                                    " tripStops " + tripStops.size() +
                                    " stopCount " + stopCount +
                                    " isStartLocationEndPoint  -- " + isStartLocationEndPoint);
                        }
                    }
                    // Called even when nothing matched, so the finally block in onGeofenceEnter
                    // still reloads the cache.
                    onGeofenceEnter(finalList);
                }

            }
        }
    }

    // Holds back the EndPoint geofence of roster, non-ad-hoc trips until enough stops are reached.
    // The check uses integer division of the trip stop count by the stop count, and the result
    // must be 2 or less. For example, 10 trip stops with 2 reached gives 5, so EndPoint is held
    // back; with 4 reached it gives 2, so it is not. A stop count of 0 or an invalid stop list
    // also holds it back.
    boolean isStartLocationEndPoint(CustomGeofence customGeofence, List<TripStops> tripStops, int stopCount) {
        boolean isStartLocationEndPoint = false;
        if (!(isValidObject(tripStops) && stopCount > 0 && (tripStops.size() / stopCount) <= 2)) {
            if (isValidString(customGeofence.getId()) && "EndPoint".equalsIgnoreCase(customGeofence.getId())
                    && PreferenceHelper.getInstance().isRosterBasedTrip()
                    && !TripPreferences.getInstance().isAdHOC()) {
                isStartLocationEndPoint = true;
            }
        }
        return isStartLocationEndPoint;
    }


    // Clears the saved halt when any entered id equals its id, ignoring case; removeHalt runs once
    // for each matching id.
    private void processForHalt(List<String> enteredLocationId) {
        if (enteredLocationId != null) {
            LocationTrackHalt locationTrackHalt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
            if (locationTrackHalt != null) {
                String geofenceId = locationTrackHalt.getId();
                for (String locationId : enteredLocationId) {
                    if (StringUtils.isValidString(geofenceId) && StringUtils.isValidString(locationId) && locationId.equalsIgnoreCase(geofenceId)) {
                        HaltManager.getHaltManager().removeHalt();
                    }
                }
            }
        }
    }

    // Posts a GeofenceEndEvent with the coordinates of each exited id found among the stored
    // geofences. Ids that are not stored are ignored.
    private void processExitForStop(List<String> exitedLocationId) {
        for (String locationId : exitedLocationId) {
            CustomGeofence customGeofence = isGeofenceFromStop(locationId);
            if (customGeofence != null) {
                LatLng pickUplatlng = new LatLng(customGeofence.getLatitude(), customGeofence.getLongitude());
                EventBus.getDefault().post(new GeofenceEndEvent(pickUplatlng));
            }
        }
    }

    //CHECKING GEOFENCE TYPE AND CALL ISGEOFENCE
    private void processForEndRide(List<String> finalList) {
        // Only shift roster or schedule trips can end on their own here; for every other trip,
        // only a file log line is written.
        if ((RouteStartManager.isShiftRoaster() || RouteStartManager.isSchedule())) {
            if (finalList != null && finalList.contains("EndPoint")) {
                logMessage("geofence01", " customGeofences " + "EndPoint");
                List<TripStops> tripStops = StopDBHelper.getStopDBHelper().getTripStopsFromDB(PreferenceHelper.getInstance().getCurrentTripId());
                // Uses the same integer ratio as isStartLocationEndPoint. For example, 9 trip
                // stops with 3 reached gives 3, which is over 2, so the ride does not end yet. The
                // stop count must be non-zero first so that the division cannot fail.
                if (PreferenceHelper.getInstance().getStopCount() != 0 && ((tripStops.size() / PreferenceHelper.getInstance().getStopCount()) <= 2)) {
                    logMessage("geofence04", " customGeofences " + ((tripStops.size() / PreferenceHelper.getInstance().getStopCount()) <= 2));
                    // The auto-exit flag is stored before the end check runs.
                    PreferenceHelper.getInstance().putAutoExit(true);
                    isGeoFenceAutoEnd("EndPoint");
                }


            }
        } else {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), "Auto Geofence end required to shuttle trip trip");
        }


    }

    /*auto ride end*/
    public void isGeoFenceAutoEnd(String geofenceId) {
        logMessage("geofence05", " customGeofences " + geofenceId);
        // Reads the full stored set rather than the cached field, so it sees geofences stored
        // since the last pass.
        CustomGeofence[] customGeofences1 = GeofenceController.getInstance().loadGeoFencesFromStorage();
        // Any id other than EndPoint goes through the loop without any effect.
        for (CustomGeofence geofenceEnter : customGeofences1) {
            // For "EndPoint" only the EndPoint geofence is marked processed, but every stored
            // geofence is passed on. autoEndRide then keeps only the one whose coordinates equal
            // the trip end.
            if ("EndPoint".equalsIgnoreCase(geofenceId)) {
                if ("EndPoint".equalsIgnoreCase(geofenceEnter.getId())) {
                    GeofenceController.getInstance().updateAsProcessedLocalData(geofenceEnter);
                }
                autoEndRide(geofenceEnter);
            }
        }
    }

    /*auto ride end*/
    public void autoEndRide(CustomGeofence customGeofence) {
        // Nothing happens unless auto end is enabled and a trip is running; otherwise a log line
        // records the setting.
        if (PreferenceHelper.getInstance().getIsAutoEnd() && PreferenceHelper.getInstance().isTripRunning()) {
            String destlat = null, destlng = null;
            // Ad-hoc and from-office trips end back at the source point, so the source coordinates
            // are used as the target; other trips use the destination coordinates.
            if (TripPreferences.getInstance().isAdHOC() || TripPreferences.getInstance().isFromOffice()) {
                destlat = PreferenceHelper.getInstance().getSourceLat();
                destlng = PreferenceHelper.getInstance().getSourceLng();
            } else {
                destlat = PreferenceHelper.getInstance().getDestlat();
                destlng = PreferenceHelper.getInstance().getDestlng();
            }
            // A null or empty coordinate string leaves the target at 0,0.
            double mdestlat = 0, mdestlng = 0;
            if (destlat != null && !destlat.isEmpty() && destlng != null && !destlng.isEmpty()) {
                mdestlat = Double.parseDouble(destlat);
                mdestlng = Double.parseDouble(destlng);
            }
            // Exact double equality, so only a geofence stored with exactly the target coordinates
            // starts the timer.
            if (mdestlat == customGeofence.getLatitude() && mdestlng == customGeofence.getLongitude()) {
                String tripId = PreferenceHelper.getInstance().getCurrentTripId();
                // The default duration is 1800, cut to 180 for to-office and from-office trips,
                // and passed unchanged to the end-ride service.
                int timer = 1800;
                if (TripPreferences.getInstance().isToOffice() || TripPreferences.getInstance().isFromOffice()) {
                    timer = 180;
                }
                startActionTimer(tripId, timer);
            }
        } else
            LogUtil.getLogUtil().infoLogvalue(TAG, "AutoEnd not configured" + PreferenceHelper.getInstance().getIsAutoEnd());
    }

    public void startActionTimer(String tripId, long timerDuration) {
        // Uses the context captured when the instance was built.
        EndRideNotificationService.startActionTimerForTimeEnd(context, timerDuration);
    }

    public void logMessage(String AFM_GEOFENCE, String Message) {
        // Logs at error level, using the first argument as the tag.
        Log.e(AFM_GEOFENCE, Message);
    }



    // Returns the stored geofence whose id matches, ignoring case; if several match, the last one
    // wins. It returns null for an invalid id or when nothing matches. Any stored geofence can
    // match, including StartPoint and EndPoint.
    private CustomGeofence isGeofenceFromStop(String geofenceId) {
        if (!StringUtils.isValidString(geofenceId)) {
            return null;
        }
        CustomGeofence customGeofenceStop = null;
        CustomGeofence customGeofences[] = GeofenceController.getInstance().loadGeoFencesFromStorage();
        for (CustomGeofence geofence : customGeofences) {
            if (geofence.getId().equalsIgnoreCase(geofenceId)) {
                customGeofenceStop = geofence;
            }
        }
        return customGeofenceStop;
    }

    // Handles each entered id as a possible stop, reading the stored geofence fresh each time. Ids
    // with no stored geofence, or whose stored copy is already processed, are skipped.
    private void processForStop(List<String> exitedLocationId) {
        CustomGeofence customGeofence;
        logMessage("geofence_name", exitedLocationId + "");
        for (String locationId : exitedLocationId) {
            customGeofence = isGeofenceFromStop(locationId);
            if (customGeofence != null && customGeofence.isProcessed()) {
                continue;
            }
            int triCount;
            if (customGeofence != null) {
                String name = customGeofence.getName();
                double latitude = customGeofence.getLatitude();
                double longitude = customGeofence.getLongitude();
                // Only geofences with non-zero coordinates and a name other than DestinationPoint
                // count as reached places.
                if (customGeofence.getLatitude() != 0
                        && customGeofence.getLongitude() != 0
                        && name != null && !name.isEmpty() && !name.equalsIgnoreCase("DestinationPoint")) {
                    logMessage("geofence_name", "Reached on Stop :: " + name);
                    // Only ordinary stops change the stop state. StartPoint and EndPoint skip this
                    // block but still go through the queue update and removal below.
                    if (!name.equalsIgnoreCase("StartPoint") && !name.equalsIgnoreCase("EndPoint")) {
                        // Marking the stop processed before raising the count means a repeat entry
                        // for it is skipped at the top of the loop.
                        GeofenceController.getInstance().updateAsProcessedLocalData(customGeofence);
                        triCount = PreferenceHelper.getInstance().getStopCount();
                        triCount = triCount + 1;
                        // The stop count stored here is read by processForEndRide in the same
                        // dispatch and by later location passes.
                        PreferenceHelper.getInstance().putStopCount(triCount);
                        logMessage("geofence_name", " trip_count : " + triCount);
                        TripManager.getTripManager().updateOnStopReachedStatus(latitude, longitude, false, PreferenceHelper.getInstance().getCurrentTripId());
                        EventBus.getDefault().post(new MessageEvent(new LatLng(customGeofence.getLatitude(), customGeofence.getLongitude())));
                        TripPreferences.getInstance().saveLastReachedStop(latitude, longitude);
                        BusMapUIListenersManager.getBusMapUIListenersManager().onStopReached(0, 0);
                        showNotificationBasedOnType();
                    }
                    // Drops the queue head only when it equals this place's coordinates.
                    updateGeofenceQueue(latitude, longitude);
                    // Removes the geofence for this place once it has been handled.
                    GeofenceController.getInstance().removeGeofenceForStop(locationId);
                } else if (customGeofence.getLatitude() != 0
                        && customGeofence.getLongitude() != 0
                        && name != null && name.equalsIgnoreCase("DestinationPoint")) {
                    // DestinationPoint raises a notification asking the driver to end the ride,
                    // instead of being treated as a stop.
                    PushNotificationManager.getPushNotificationManager().sendNotification(context.getString(R.string.please_end_ride), 100, context.getString(R.string.reached_destination), true);
                }
                try {
                    // Runs for any matched geofence, DestinationPoint included. The variable
                    // triCount is reused here to hold the trip id.
                    if (isValidLatLng(latitude, longitude)) {
                        if (isValidString(PreferenceHelper.getInstance().getCurrentTripId()))
                            triCount = Integer.parseInt(PreferenceHelper.getInstance().getCurrentTripId());
                        else
                            triCount = -1;
                        GeofenceDBhelper.getGeofenceDBhelper().saveGeofenceData(name, latitude, longitude, triCount);
                        logMessage(getClass().getName(), "We are at ====" + name);
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
        }
    }

    // Adds an EndPoint geofence when none is stored. For ad-hoc trips it uses the first request's
    // pickup point, and for to-office shift roster trips it uses the roster destination.
    private void addEndPointForAutoEnd() {
        try {
            // Loads the cache first if releaseReferences or startup left it null.
            if (customGeofences == null) {
                customGeofences = GeofenceController.getInstance().loadGeoFencesFromStorage();
            }
            boolean endSet = false;
            if (customGeofences != null && TripPreferences.getInstance().isAdHOC()) {
                Gson gson = new Gson();
                String routeJson = PreferenceHelper.getInstance().getCurrentRoute();
                Log.i("routeJson", routeJson);
                for (CustomGeofence customGeofence : customGeofences) {
                    //Dont set endPoint geofence if endPoint geofence already set
                    if (customGeofence.getId().equalsIgnoreCase("EndPoint")) {
                        return;
                    }
                    if (Commonutils.isJSONValid(routeJson)) {
                        Route routes = gson.fromJson(routeJson, Route.class);
                        try {
                            AdHocRequestPojo request = routes.getAdHocRequestPojo();
                            if (isValidObject(request) && isValidObject(request.getRequestDetails()) && request.getRequestDetails().size() > 0) {
                                // A first request with the special value 1 gets no EndPoint.
                                if (request.getRequestDetails().get(0).getIsSpecial() != 1) {
                                    double destlat = Double.parseDouble(request.getRequestDetails().get(0).getPickLat());
                                    double destlng = Double.parseDouble(request.getRequestDetails().get(0).getPickLong());
                                    LatLng mDestionLatLng = new LatLng(destlat, destlng);
                                    RoutePathProcessor.getRoutePathProcessor().setGeoFenceForLocation(mDestionLatLng, "EndPoint");
                                    // Clears the cache so the next read includes the newly added
                                    // geofence.
                                    releaseReferences();
                                }
                            }
                        } catch (Exception e) {
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                        }
                    }
                }
            } else if (customGeofences != null && TripPreferences.getInstance().isToOffice() && RouteStartManager.isShiftRoaster()) {
                Gson gson = new Gson();
                String routeJson = PreferenceHelper.getInstance().getCurrentRoute();
                Log.i("routeJson", routeJson);
                for (CustomGeofence customGeofence : customGeofences) {
                    // Here the whole array is scanned first, and an EndPoint is added only if none
                    // was found.
                    if (customGeofence.getId().equalsIgnoreCase("EndPoint")) {
                        endSet = true;
                        break;
                    }
                }
                if (Commonutils.isJSONValid(routeJson) && !endSet) {
                    Route routes = gson.fromJson(routeJson, Route.class);
                    if (routes.isRoaster()) {
                        double destlat = routes.getRoaster().getDestLat();
                        double destlng = routes.getRoaster().getDestLng();
                        LatLng mDestionLatLng = new LatLng(destlat, destlng);
                        RoutePathProcessor.getRoutePathProcessor().setGeoFenceForLocation(mDestionLatLng, "EndPoint");
                        releaseReferences();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null route string or bad coordinates, is only written to
            // the file log.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("GeoFenceProcessor", e);
        }
    }

    // Chooses the reached-stop notification. Trips that are neither from-office nor ad-hoc ask for
    // attendance. Ad-hoc spot rentals ask for attendance only while no employee is yet marked
    // present. Ad-hoc plan type "3" asks for attendance. Every other case asks to deboard
    // employees.
    private void showNotificationBasedOnType() {
        if (!TripPreferences.getInstance().isFromOffice() && !TripPreferences.getInstance().isAdHOC()) {
            PushNotificationManager manager = PushNotificationManager.getPushNotificationManager();
            manager.sendNotification(context.getString(R.string.please_take_attendance), PushNotificationManager.REACHED_STOP, context.getString(R.string.reached_stop), false);
        }else if (TripPreferences.getInstance().isAdHOC() &&  PreferenceHelper.getInstance().isTripSpotRental()) {
            if (!AttendanceDatabase.getAttendanceDatabase().checkEmployeeIsPresentAlready(PreferenceHelper.getInstance().getCurrentTripId(), 0)) {
                PushNotificationManager manager = PushNotificationManager.getPushNotificationManager();
                manager.sendNotification(context.getString(R.string.please_take_attendance), PushNotificationManager.REACHED_STOP, context.getString(R.string.reached_pick_up), false);
            }
        }else if (TripPreferences.getInstance().isAdHOC() && PreferenceHelper.getInstance().getAdhocPlantype().equalsIgnoreCase("3")) {
            PushNotificationManager manager = PushNotificationManager.getPushNotificationManager();
            manager.sendNotification(context.getString(R.string.please_take_attendance), PushNotificationManager.REACHED_STOP, context.getString(R.string.reached_pick_up), false);
        }else {
            PushNotificationManager manager = PushNotificationManager.getPushNotificationManager();
            manager.sendNotificationForDeboarding(context.getString(R.string.please_deboard_employees), PushNotificationManager.DEBOARD_EMPLOYEE, context.getString(R.string.reached_stop));
        }

    }

    // Reads the stored queue, drops the head if it matches, and writes the queue back.
    public void updateGeofenceQueue(double latitude, double longitude) {
        Queue<LocationInfo> locationInfoQueue = removeFromQueue(latitude, longitude);
        saveGeoFenceQueue(locationInfoQueue);
    }

    // Returns null when isNullString holds for the stored JSON, and the deserialized queue
    // otherwise.
    public Queue<LocationInfo> getQueueFromPref() {
        Gson gson = new Gson();
        Queue<LocationInfo> geofenceQueue;
        String jsonTriggerQueue = PreferenceHelper.getInstance().getGeoFenceTriggerQueue();
        if (!isNullString(jsonTriggerQueue)) {
            // A TypeToken keeps the generic element type, so Gson builds LocationInfo elements
            // instead of plain maps.
            Type locationInfoQueue = new TypeToken<Queue<LocationInfo>>() {
            }.getType();
            geofenceQueue = gson.fromJson(jsonTriggerQueue, locationInfoQueue);
        } else {
            geofenceQueue = null;
        }
        return geofenceQueue;
    }

    // Removes at most one entry, and only the head. If the coordinates equal the head, for example
    // head 12.9,77.6 and reached 12.9,77.6, it is polled; reaching any later stop leaves the queue
    // unchanged.
    private Queue<LocationInfo> removeFromQueue(double latitude, double longitude) {
        Queue<LocationInfo> locationInfoQueue = getQueueFromPref();
        if (isNull(locationInfoQueue) || locationInfoQueue.isEmpty())
            return locationInfoQueue;
        LocationInfo locationInfo = locationInfoQueue.peek();
        if (locationInfo != null) {
            if (locationInfo.getLatitude() == latitude &&
                    locationInfo.getLongitude() == longitude) {
                locationInfoQueue.poll();
            }
        }
        return locationInfoQueue;
    }

    // A null queue is ignored, so the stored JSON keeps its previous value.
    public void saveGeoFenceQueue(Queue<LocationInfo> locationInfoQueue) {
        if (locationInfoQueue == null)
            return;
        Gson gson = new Gson();
        Type queueType = new TypeToken<Queue<LocationInfo>>() {
        }.getType();
        String json = gson.toJson(locationInfoQueue, queueType);
        PreferenceHelper.getInstance().setGeoFenceTriggerQueue(json);
    }

    // Exit handling: it notifies the halt manager when the saved halt's id is in the list (exact
    // match), tells any registered transition listener, resets the waiting seconds and then runs
    // the stop and nearby exit steps.
    public void onGeofenceExit(List<String> exitedLocationId) {
        LocationTrackHalt locationTrackHalt = LocationDataPreferences.getLocationDataPreferences().getLocationHalt();
        if (locationTrackHalt != null && exitedLocationId.contains(locationTrackHalt.getId())) {
            HaltManager.getHaltManager().onHaltExited();
        }
        if (!isNull(AppController.getInstance().getGeoFenceTransitionListener())) {
            AppController.getInstance().getGeoFenceTransitionListener().onGeoFenceExit();
        }
        // Every exit resets the waiting-seconds counter to 0, whatever was exited.
        AppController.getInstance().setWaitingSeconds(0);
        getGeoFenceProcessor().processExitForStop(exitedLocationId);
        processFornearbyExit(exitedLocationId);
    }

    public void clearReachedNotification(int notificationId) {
        // Cancels a shown notification by its id through the system notification service.
        NotificationManager manager = (NotificationManager) AppController.getContextInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }


    // Builds the stop queue from the given points, skipping null entries. It is saved only when at
    // least one point remains, so an empty or all-null array leaves the stored queue as it was.
    public void prepareQueueForGeofence(LatLng[] stoppagePoints) {
        // A PriorityQueue orders its elements by natural ordering, so LocationInfo must be
        // Comparable or add throws ClassCastException.
        Queue<LocationInfo> locationInfoQueue = new PriorityQueue<>();
        for (LatLng latLng : stoppagePoints) {
            if (latLng != null) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setLatitude(latLng.latitude);
                locationInfo.setLongitude(latLng.longitude);
                locationInfoQueue.add(locationInfo);
            }
        }
        if (locationInfoQueue.size() > 0)
            saveGeoFenceQueue(locationInfoQueue);
    }
}
