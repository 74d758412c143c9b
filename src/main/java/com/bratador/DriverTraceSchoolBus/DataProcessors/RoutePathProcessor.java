/*
 * Loads the current trip's route from stored JSON and turns it into map state: start and end
 * points, stop coordinates, marker points, geofences and a vehicle path polyline. A single lazily
 * created instance caches the parsed Route. showRouteName reloads that route when it is stale,
 * resets the per-trip fields and dispatches to the ad hoc, roster or schedule branch. Each branch
 * validates source and destination, stores them through setSourceAndDestination, gets stops from
 * StopageProcessor, hands points to BusRoutePathManager and saves geofences through
 * GeofenceController. Path polylines are decoded off the main thread.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.StopLocation;
import com.bratador.DriverTraceSchoolBus.Container.CustomGeofence;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.LocationLatLng;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Managers.BusRoutePathManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AndroidUtilities;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TripInfoPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.TripPreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class RoutePathProcessor {
    /**
     * Shared instance, created on the first call to getRoutePathProcessor.
     */
    private static RoutePathProcessor routePathProcessor;
    private static final String TAG = RoutePathProcessor.class.getSimpleName();
    private LatLng sourcePoint;
    private LatLng destinationPoint;
    /**
     * showRouteName resets this to an empty array, and a branch then replaces it with whatever
     * StopageProcessor returns, which the schedule branch treats as possibly null.
     */
    private LatLng[] stoppagePoints;
    /**
     * Cache of the last parsed route, or null when the stored JSON is invalid or after
     * setRunningTripRouteNull.
     */
    Route runningTripRoute;
    /**
     * Points gathered by setMarkerForRoster or setScheduleMarkers and published to AppController;
     * the ad hoc branch resets it to a new list and sends its stops to BusRoutePathManager
     * directly instead.
     */
    ArrayList<LatLng> markerPoints;
    PreferenceHelper pref = PreferenceHelper.getInstance();

    public LatLng[] getStoppagePoints() {
        return stoppagePoints;
    }

    /**
     * Package-private; getRoutePathProcessor is the public way to reach the shared instance.
     */
    RoutePathProcessor() {
    }

    public static RoutePathProcessor getRoutePathProcessor() {
        if (routePathProcessor == null) {
            routePathProcessor = new RoutePathProcessor();
        }
        return routePathProcessor;
    }

    /**
     * Re-reads and re-parses the stored route JSON on every call, replacing the cache, and returns
     * the new Route or null when the JSON is not valid.
     */
    public Route updateRunningRoutePath() {
        String routeJson = pref.getCurrentRoute();
        if (Commonutils.isJSONValid(routeJson)) {

            Gson gson = new Gson().newBuilder().serializeNulls().create();

            runningTripRoute = gson.fromJson(routeJson, Route.class);

            AdHocRequestPojo adHocRequestPojo = runningTripRoute.getAdHocRequestPojo();

            // An escort is attached only for a real ad hoc escort: for example, an escort id of
            // "0" or a missing escortAlloted object leaves the route's escort exactly as parsed.
            if (Commonutils.isValidObject(adHocRequestPojo)
                    && StringUtils.isValidString(adHocRequestPojo.getEscortId())
                    && !adHocRequestPojo.getEscortId().equalsIgnoreCase("0")
                    && adHocRequestPojo.getEscortAlloted() != null) {
                Escort escort_info = new Escort();
                escort_info.setEscortId(Commonutils.tryAndParseInt(adHocRequestPojo.getEscortAlloted().getEscortId()));
                escort_info.setEscortCode(adHocRequestPojo.getEscortAlloted().getEscortCode());
                escort_info.setEscortName(adHocRequestPojo.getEscortAlloted().getEscortName());
                // Concatenating with an empty string turns the attendance type into the String the
                // setter takes.
                escort_info.setAttendancetype(adHocRequestPojo.getEscortAlloted().getAttendanceType() + "");
                // The escort is tied to the trip id currently stored in preferences, not to an id
                // read from the route JSON.
                escort_info.setTripId(PreferenceHelper.getInstance().getCurrentTripId());
                runningTripRoute.setEscort(escort_info);
            }
        } else {
            runningTripRoute = null;
        }
        return runningTripRoute;
    }

    public void setRunningTripRouteNull() {
        runningTripRoute = null;
    }

    /**
     * Does not return the cached field directly; each call parses preferences again through
     * updateRunningRoutePath.
     */
    public Route getRunningTripRoute() {
        return updateRunningRoutePath();
    }

    /**
     * Entry point that draws the current trip. A true isAdhoc takes precedence; otherwise
     * isRoaster picks the roster branch and anything else uses the schedule. Any exception is
     * printed and swallowed, so a failure partway through can leave only some of the fields and
     * map state updated.
     */
    public void showRouteName(boolean isAdhoc) {

        try {

            // Reloads when nothing is cached or when the cached route carries no trip or belongs to
            // a different trip than the stored current trip id.
            if (runningTripRoute == null || runningTripRoute.getTrip() == null
                    || !pref.getCurrentTripId().equalsIgnoreCase(runningTripRoute.getTrip().getTripId()))
                updateRunningRoutePath();

            // With no valid stored route this returns before the reset below, so points from an
            // earlier call stay in the fields.
            if (runningTripRoute == null)
                return;

            DutiesAssingedHoldModel dutiesAssignedHoldModel = this.runningTripRoute.getDutiesAssignedHoldModel();
            String companyName = "";

            // The reset happens before dispatch so one trip's points and stops cannot carry over
            // into the next trip's drawing.
            markerPoints = new ArrayList<>();

            sourcePoint = null;
            destinationPoint = null;
            stoppagePoints = new LatLng[]{};

            if (Commonutils.isValidObject(dutiesAssignedHoldModel))
                companyName = dutiesAssignedHoldModel.getCompanyName();

            if (isAdhoc) {
                BusRoutePathManager.getBusRoutePathManager().setRouteName(this.runningTripRoute.getAdHocRequestPojo().getAdhocPlanName(), companyName);
                processAdHocRequest(this.runningTripRoute.getAdHocRequestPojo());
            } else if (this.runningTripRoute.isRoaster()) {

                long planId = this.runningTripRoute.getRoaster().getPlanId();

                // For example, a plan id of 42 shows as "Plan - 42".
                BusRoutePathManager.getBusRoutePathManager().setRouteName("Plan - " + planId, companyName);

                processAsRoaster(this.runningTripRoute);

            } else {
                Schedule schedule = this.runningTripRoute.getSchedule();
                // Without a schedule, nothing is drawn and the route name is left unchanged.
                if (schedule != null) {
                    BusRoutePathManager.getBusRoutePathManager().setRouteName(schedule.getRouteName(), companyName);
                    processAsSchedule(this.runningTripRoute);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets the two point fields, stores each coordinate as a string in PreferenceHelper, and
     * caches non-empty addresses in TripInfoPreferences under a "lat,lng" key. The fields and
     * preferences are written before the validity check, so they hold the given values even when
     * the restart dialog is shown.
     */
    private void setSourceAndDestination(double sourcelat, double sourcelng, double destlat, double destlng, String sourceAddr, String destinationAddress) {

        try {
            sourcePoint = new LatLng(sourcelat, sourcelng);
            destinationPoint = new LatLng(destlat, destlng);

            PreferenceHelper.getInstance().putSourceLat(sourcelat + "");
            PreferenceHelper.getInstance().putSourceLng(sourcelng + "");

            PreferenceHelper.getInstance().putDestLat(destlat + "");
            PreferenceHelper.getInstance().putDestLng(destlng + "");

            if (Commonutils.isValidString(sourceAddr)) {
                // For example, source 12.5, 77.25 gives the key "12.5,77.25", built from Java's
                // default double-to-string form.
                String key = sourcelat + "," + sourcelng;
                TripInfoPreferences.getInstance().setAddress(key, sourceAddr);
            }
            if (Commonutils.isValidString(destinationAddress)) {
                String key = destlat + "," + destlng;
                TripInfoPreferences.getInstance().setAddress(key, destinationAddress);
            }
            if (!Commonutils.isValidLatLng(sourcelat, sourcelng)
                    || !Commonutils.isValidLatLng(destlat, destlng)) {
                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(AppController.getContextInstance(),
                        AppController.getContext().getString(R.string.restart_the_trip),
                        AppController.getContext().getString(R.string.invalid_source_destination_location_restart_ride),
                        AppController.getContext().getString(R.string.yes),
                        AppController.getContext().getString(R.string.no),
                        new AlertInterfaceListener() {
                            @Override
                            public void onClickPositive() {
                                // NEW_TASK allows the start from a context that may not be an
                                // activity, and CLEAR_TASK together with it leaves the duties
                                // screen alone in a fresh task.
                                Intent intent = new Intent(AppController.getContextInstance(), DutiesTodoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppController.getContext().startActivity(intent);
                            }

                            @Override
                            public void onClickNegative() {
                                Commonutils.showToast(AppController.getContextInstance(), "Invalid Source,Destination Point");
                            }
                        });
            }

        } catch (
                Exception e) {
            // Failures are passed to AFMFileWriter with this class's name rather than rethrown to
            // showRouteName.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Order matters here: validate, store the endpoints, load the stops, build markers from the
     * stored endpoints, push points to the manager, save geofences, reinitialize the geofence
     * controller, then start polyline drawing. Only to-office trips get an end-point geofence, and
     * this branch creates no start-point geofence.
     */
    private void processAsRoaster(Route rosterResponse) {
        double sourcelat = rosterResponse.getRoaster().getSourceLat();
        double sourcelng = rosterResponse.getRoaster().getSourceLng();
        double destlat = rosterResponse.getRoaster().getDestLat();
        double destlng = rosterResponse.getRoaster().getDestLng();
        String sourceAddress = rosterResponse.getRoaster().getSourceAddress();
        String destinationAddress = rosterResponse.getRoaster().getDestinationAddress();
        try {
            // Invalid coordinates stop the branch after the dialog is shown, so the point fields
            // stay null from showRouteName's reset.
            if (!Commonutils.isValidLatLng(sourcelat, sourcelng)
                    || !Commonutils.isValidLatLng(destlat, destlng)) {

                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(AppController.getContextInstance(),
                        AppController.getContext().getString(R.string.restart_the_trip),
                        AppController.getContext().getString(R.string.invalid_source_destination_location_restart_ride),
                        AppController.getContext().getString(R.string.yes),
                        AppController.getContext().getString(R.string.no),
                        new AlertInterfaceListener() {
                            @Override
                            public void onClickPositive() {
                                Intent intent = new Intent(AppController.getContextInstance(), DutiesTodoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppController.getContext().startActivity(intent);
                            }

                            @Override
                            public void onClickNegative() {
                                Commonutils.showToast(AppController.getContextInstance(), AppController.getContext().getString(R.string.invalid_source_destination_point));
                            }
                        });
                return;
            }

            setSourceAndDestination(sourcelat, sourcelng, destlat, destlng, sourceAddress, destinationAddress);

            StopageProcessor stopageProcessor = StopageProcessor.getStopageProcessorInstance();
            this.stoppagePoints = stopageProcessor.setStoppagesForRoster(rosterResponse, AppController.getContextInstance());
            // setMarkerForRoster reads sourcePoint and destinationPoint, so it must run after
            // setSourceAndDestination.
            setMarkerForRoster(rosterResponse);

            BusRoutePathManager.getBusRoutePathManager().setStartPoint(sourcePoint, "");
            BusRoutePathManager.getBusRoutePathManager().setEndPoint(destinationPoint, "");

            // Stops are pushed to the manager and saved as geofences only when StopageProcessor
            // returned them.
            if (Commonutils.isValidObject(stoppagePoints)) {
                logMessage("stop_size1", stoppagePoints.length + "");
                BusRoutePathManager.getBusRoutePathManager().setRouteStoppages(stoppagePoints);
                saveStopsForGeoFence(stoppagePoints);

            }

            if (TripPreferences.getInstance().isToOffice()) {
                setGeoFenceForLocation(this.destinationPoint, "EndPoint");
            }

            // Runs after every geofence save for this route and, unlike the schedule branch, does
            // so without checking whether new stops were saved.
            GeofenceController.getInstance().reinitialize();

            // The AsyncTask is created and started on the UI thread, and the thread-pool executor
            // lets it run alongside other AsyncTasks instead of waiting in the serial queue.
            AndroidUtilities.runOnUIThread(() -> new DrawPolyLineRoster(rosterResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));

            // Markers are published right away and do not wait for the polyline task to finish.
            AppController.getInstance().setMarkerPoints(markerPoints);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Same flow as the roster branch, but coordinates come from the schedule fields, no addresses
     * are passed, the stops are queued with GeoFenceProcessor, and both start and end geofences
     * are saved.
     */
    private void processAsSchedule(Route rosterResponse) {

        Schedule schedule = rosterResponse.getSchedule();
        double sourcelat = schedule.getSOURCELAT();
        double sourcelng = schedule.getSOURCELONG();
        double destlat = schedule.getDESTLAT();
        double destlng = schedule.getDESTLONG();

        try {

            if (!Commonutils.isValidLatLng(sourcelat, sourcelng)
                    || !Commonutils.isValidLatLng(destlat, destlng)) {

                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(AppController.getContextInstance(),
                        AppController.getContext().getString(R.string.restart_the_trip),
                        AppController.getContext().getString(R.string.invalid_source_destination_location_restart_ride),
                        AppController.getContext().getString(R.string.yes),
                        AppController.getContext().getString(R.string.no),
                        new AlertInterfaceListener() {
                            @Override
                            public void onClickPositive() {
                                Intent intent = new Intent(AppController.getContextInstance(), DutiesTodoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppController.getContext().startActivity(intent);
                            }

                            @Override
                            public void onClickNegative() {
                                Commonutils.showToast(AppController.getContextInstance(), "Invalid Source,Destination Point");
                            }
                        });
                return;
            }

            setSourceAndDestination(sourcelat, sourcelng, destlat, destlng, "", "");
            StopageProcessor stopageProcessor = StopageProcessor.getStopageProcessorInstance();
            // The stored endpoints are passed to StopageProcessor, so this call must follow
            // setSourceAndDestination.
            this.stoppagePoints = stopageProcessor.setStoppagesForSchedule(schedule, AppController.getContextInstance(), sourcePoint, destinationPoint);
            setScheduleMarkers(schedule);

            if (stoppagePoints != null)
                GeoFenceProcessor.getGeoFenceProcessor().prepareQueueForGeofence(stoppagePoints);

            if (sourcePoint == null && destinationPoint == null && stoppagePoints == null) {
                AndroidUtilities.runOnUIThread(() ->
                        Commonutils.showToast(AppController.getContextInstance(),
                                "Network problem..No place to show in map..")
                );

            } else {
                // The log shows 0 when StopageProcessor returned no array.
                logMessage("stop_size", (stoppagePoints != null ? stoppagePoints.length : 0) + "");
                BusRoutePathManager.getBusRoutePathManager().setStartPoint(sourcePoint, "");
                BusRoutePathManager.getBusRoutePathManager().setEndPoint(destinationPoint, "");

                if (stoppagePoints != null)
                    BusRoutePathManager.getBusRoutePathManager().setRouteStoppages(stoppagePoints);
                // Returns false for a null array, and then the geofence controller is not
                // reinitialized below.
                boolean stopsSaved = saveStopsForGeoFence(stoppagePoints);
                setGeoFenceForLocation(sourcePoint, "StartPoint");
                setGeoFenceForLocation(destinationPoint, "EndPoint");

                // For example, with 3 geofences already stored, saving 4 stops reinitializes the
                // controller while saving 3 does not.
                if (stopsSaved) {
                    GeofenceController.getInstance().reinitialize();
                }
            }

            AndroidUtilities.runOnUIThread(() -> new DrawPolyLineRoster(rosterResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));

            AppController.getInstance().setMarkerPoints(markerPoints);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }

    }

    /**
     * msg1 is used as the log tag, and every message goes out at error level.
     */
    private void logMessage(String msg1, String msg2) {
        Log.e(msg1, msg2);
    }

    /**
     * The first request detail's pickup becomes the source and the last detail's drop becomes the
     * destination; with 3 details, i is 2. These reads sit outside the try, so an empty list or a
     * non-numeric coordinate throws up to showRouteName's catch.
     */
    private void processAdHocRequest(final AdHocRequestPojo adHocRequestPojo) {

        int i = adHocRequestPojo.getRequestDetails().size() - 1;
        double sourcelat = Double.parseDouble(adHocRequestPojo.getRequestDetails().get(0).getPickLat());
        double sourcelng = Double.parseDouble(adHocRequestPojo.getRequestDetails().get(0).getPickLong());
        String sourceAddress = adHocRequestPojo.getRequestDetails().get(0).getPickAddress();
        double destlat = Double.parseDouble(adHocRequestPojo.getRequestDetails().get(i).getDropLat());
        double destlng = Double.parseDouble(adHocRequestPojo.getRequestDetails().get(i).getDropLong());
        String destinationAddress = adHocRequestPojo.getRequestDetails().get(i).getDropAddress();
        // Only the last detail's note reaches the manager.
        String note = adHocRequestPojo.getRequestDetails().get(i).getNote();

        if (Commonutils.isValidString(note))
            BusRoutePathManager.getBusRoutePathManager().onNoteReceived(note);

        // Stops are fetched and saved as geofences before the coordinates are checked, so they are
        // stored even when the restart dialog appears.
        stoppagePoints = StopageProcessor.getStopageProcessorInstance().setStoppageForAdhoc(adHocRequestPojo);

        saveStopsForGeoFence(stoppagePoints);
        try {

            if (!Commonutils.isValidLatLng(sourcelat, sourcelng)
                    || !Commonutils.isValidLatLng(destlat, destlng)) {
                DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(AppController.getContextInstance(),
                        AppController.getContext().getString(R.string.restart_the_trip),
                        AppController.getContext().getString(R.string.invalid_source_destination_location_restart_ride),
                        AppController.getContext().getString(R.string.yes),
                        AppController.getContext().getString(R.string.no),
                        new AlertInterfaceListener() {
                            @Override
                            public void onClickPositive() {
                                Intent intent = new Intent(AppController.getContextInstance(), DutiesTodoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppController.getContext().startActivity(intent);
                            }

                            @Override
                            public void onClickNegative() {
                                Commonutils.showToast(AppController.getContextInstance(), "Invalid Source,Destination Point");
                            }
                        });

            } else if (!(sourcelat == 0 && sourcelng == 0) && !(destlat == 0 && destlng == 0)) {
                setSourceAndDestination(sourcelat, sourcelng, destlat, destlng, sourceAddress, destinationAddress);
            } else {
                Commonutils.showToast(AppController.getContextInstance(), "Invalid Source,Destination Point");
            }

            // When neither point was set in this call, both are still null from showRouteName's
            // reset. In the other case only a StartPoint geofence is added here, and addresses go
            // to the manager with the points.
            if (sourcePoint == null && destinationPoint == null) {
                Commonutils.showToast(AppController.getContextInstance(), "Network problem..No place to show in map..");


            } else {
                BusRoutePathManager.getBusRoutePathManager().setStartPoint(sourcePoint, sourceAddress);
                BusRoutePathManager.getBusRoutePathManager().setEndPoint(destinationPoint, destinationAddress);
                setGeoFenceForLocation(sourcePoint, "StartPoint");
            }
            // Stop markers are set whether or not the endpoints were valid.
            setMarkerForAdhoc(adHocRequestPojo);
            // The encoded polyline is decoded on a Needle background thread, and the manager
            // receives the path from that thread, unlike the AsyncTask path, which delivers it on
            // the UI thread.
            Needle.onBackgroundThread().execute(() -> {

                List<LatLng> latLngList;
                String polyline = adHocRequestPojo.getPolyline();
                if (StringUtils.isValidString(polyline)) {
                    latLngList = PolyUtil.decode(polyline);

                    BusRoutePathManager.getBusRoutePathManager().setVehiclePathPolyLine(latLngList);
                }

            });
            // This publishes the list that setMarkerForAdhoc has just recreated.
            AppController.getInstance().setMarkerPoints(markerPoints);

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }


    }

    /**
     * Spot rental trips draw each entry in stopLocations. Other trips draw each request detail's
     * drop point, and a detail with a bad coordinate is skipped by its own catch so the remaining
     * stops are still drawn.
     */
    private void setMarkerForAdhoc(AdHocRequestPojo adHocRequestDetails) {

        ArrayList<AdHocRequestDetails> adHocRequestDetailsList = adHocRequestDetails.getRequestDetails();
        markerPoints = new ArrayList<>();
        if (PreferenceHelper.getInstance().isTripSpotRental()) {
            for (StopLocation stopLocation : adHocRequestDetails.getStopLocations()) {
                BusRoutePathManager.getBusRoutePathManager().setRouteStoppage(new LatLng(stopLocation.getLatitude(), stopLocation.getLongitude()), stopLocation.getAddress(), AppController.getContext().getString(R.string.stop_point));
            }
        } else
            for (AdHocRequestDetails details : adHocRequestDetailsList) {
                try {
                    if (StringUtils.isValidString(details.getDropLat()) && StringUtils.isValidString(details.getDropLong())) {
                        double lat = Double.parseDouble(details.getDropLat());
                        double lon = Double.parseDouble(details.getDropLong());
                        BusRoutePathManager.getBusRoutePathManager().setRouteStoppage(new LatLng(lat, lon), details.getDropAddress(), AppController.getContext().getString(R.string.stop_point));
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }

    }

    /**
     * Saves one geofence per non-null stop, with ids "Stops_0", "Stops_1" and so on, counted only
     * over saved stops so the ids stay consecutive. Saving stops at the first point reached while
     * the trip is held. Ad hoc plan type "4" saves only the first non-null stop. The radius is the
     * cab report distance for spot rental trips when it is above zero, and 300 otherwise. A null
     * array returns false and loads nothing.
     */
    private boolean saveStopsForGeoFence(LatLng[] stockPoints) {
        boolean geofenceCreated = false;

        if (stockPoints != null) {
            // The count of stored geofences is read once before the loop, so saves made inside the
            // loop do not change the comparison below.
            CustomGeofence[] existingGeofences = GeofenceController.getInstance().loadGeoFencesFromStorage();
            int lastGeofenceLength = existingGeofences != null ? existingGeofences.length : 0;
            int j = 0;
            for (LatLng latLng : stockPoints) {
                if (PreferenceHelper.getInstance().isTripHolded()) {
                    break;
                }
                if (latLng == null) continue;
                CustomGeofence customGeofence = new CustomGeofence();
                customGeofence.setName("Stops_" + j);
                customGeofence.setId("Stops_" + j);
                customGeofence.setLatitude(latLng.latitude);
                customGeofence.setLongitude(latLng.longitude);

                customGeofence.setRadius(PreferenceHelper.getInstance().isTripSpotRental()
                        && PreferenceHelper.getInstance().getCabReportDistance() > 0 ? PreferenceHelper.getInstance().getCabReportDistance() : 300);
                GeofenceController.getInstance().saveStopForGeoFence(customGeofence);
                j++;
                if (TripPreferences.getInstance().isAdHOC()
                        && PreferenceHelper.getInstance().getAdhocPlantype().equalsIgnoreCase("4"))
                    break;
            }
            // true when more stops were saved than geofences were already stored
            geofenceCreated = j >= lastGeofenceLength + 1;
        }
        return geofenceCreated;
    }

    /**
     * The name doubles as the geofence id, as in "StartPoint" and "EndPoint". A null point or an
     * empty name is ignored, and the radius follows the same rule as the stop geofences.
     */
    public void setGeoFenceForLocation(LatLng latLng, String name) {

        if (latLng != null && name != null && !name.isEmpty()) {
            CustomGeofence customGeofence = new CustomGeofence();
            customGeofence.setName(name);
            customGeofence.setId(name);
            customGeofence.setLatitude(latLng.latitude);
            customGeofence.setLongitude(latLng.longitude);
            customGeofence.setRadius(PreferenceHelper.getInstance().isTripSpotRental()
                    && PreferenceHelper.getInstance().getCabReportDistance() > 0 ? PreferenceHelper.getInstance().getCabReportDistance() : 300);
            GeofenceController.getInstance().saveStopForGeoFence(customGeofence);
        }
    }

    /**
     * Collects the source, the destination, and one point per request: the pickup when the
     * direction is UPWARD and the drop when it is DOWNWARD. With any other direction only the two
     * endpoints are added. An exception keeps the points gathered so far.
     */
    private void setMarkerForRoster(Route rosterResponse) {

        Roaster roaster = rosterResponse.getRoaster();
        roaster.getRequests();

        markerPoints = new ArrayList<>();

        try {
            MarkerOptions options = new MarkerOptions();

            if (sourcePoint != null) {
                options.position(sourcePoint);
                markerPoints.add(sourcePoint);
            }
            if (destinationPoint != null) {
                options.position(destinationPoint);
                markerPoints.add(destinationPoint);
            }

            if (roaster.getRequests() != null) {
                for (Request request : roaster.getRequests()) {
                    if (rosterResponse.getDirection() == Direction.UPWARD) {
                        options.position(new LatLng(request.getPickupLat(), request.getPickupLng()));
                        markerPoints.add(new LatLng(request.getPickupLat(), request.getPickupLng()));
                    }
                    if (rosterResponse.getDirection() == Direction.DOWNWARD) {
                        options.position(new LatLng(request.getDropLat(), request.getDropLng()));
                        markerPoints.add(new LatLng(request.getDropLat(), request.getDropLng()));
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Collects the two endpoints followed by every schedule path coordinate in order, so the
     * marker list can be as long as the path.
     */
    private void setScheduleMarkers(Schedule schedule) {

        markerPoints = new ArrayList<>();
        MarkerOptions options = new MarkerOptions();
        try {
            if (sourcePoint != null) {
                options.position(sourcePoint);
                markerPoints.add(sourcePoint);
            }
            if (destinationPoint != null) {
                options.position(destinationPoint);
                markerPoints.add(destinationPoint);
            }


            if (schedule != null && schedule.getPathCoordinates() != null) {
                for (LocationLatLng path : schedule.getPathCoordinates()) {
                    options.position(new LatLng(path.getLatitude(), path.getLongitude()));
                    markerPoints.add(new LatLng(path.getLatitude(), path.getLongitude()));
                }
            }
        } catch (Exception e) {
            e.toString();
        }


    }

    /**
     * A static nested class, so it holds only the route it was given and no reference to the
     * processor. The work is done in doInBackground, and the result is handed over in
     * onPostExecute on the UI thread.
     */
    static class DrawPolyLineRoster extends AsyncTask<String, Void, Void> {

        List<LatLng> latLngs = new ArrayList<>();
        Route route;

        public DrawPolyLineRoster(Route route) {
            this.route = route;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... strings) {
            // An encoded roster polyline takes precedence over schedule path coordinates when both
            // exist; a route with neither leaves the list empty.
            if (route.getRoaster() != null && route.getRoaster().getPolyLine() != null) {
                latLngs = PolyUtil.decode(route.getRoaster().getPolyLine());
            } else if (route.getSchedule() != null && route.getSchedule().getPathCoordinates() != null) {

                for (LocationLatLng path : route.getSchedule().getPathCoordinates()) {

                    latLngs.add(new LatLng(path.getLatitude(), path.getLongitude()));

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // An empty list is still passed to the manager, which then receives no path points for
            // this route.
            if (latLngs != null) {
                BusRoutePathManager.getBusRoutePathManager().setVehiclePathPolyLine(latLngs);
            }

            super.onPostExecute(aVoid);
        }
    }
}
