/*
 * Shows the driver's current route on a Google map. Once the map is ready, a 2-second delayed task
 * on the main thread parses the route JSON held by PreferenceHelper with Gson and branches on its
 * kind. Roster routes use each request's pickup or drop point, chosen by direction, while schedule
 * routes use the schedule's stoppages; both kinds keep only points that AttendanceDatabase reports
 * an employee at. The helper methods fill the shared fields Source_Point, Destination_Point,
 * stoppage_Points and markerPoints before addMarkers reads them, so each processAs method must
 * call them in its fixed order. A background AsyncTask then builds a blue polyline, decoded from
 * an encoded string for rosters or taken from path coordinates for schedules, and adds it to the
 * map on the UI thread.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Container.Schedule;
import com.bratador.DriverTraceSchoolBus.Container.Stoppagges;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.ConnectionDetector;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the map-ready callback and as an AsyncTaskCompleteListener whose two callbacks are left
 * empty.
 */
public class RouteMapViewActivity extends BaseActivity implements OnMapReadyCallback,
        AsyncTaskCompleteListener {

    LatLng Source_Point;
    LatLng Destination_Point;
    /**
     * Green stop markers; stays null until a stoppage setter runs, and becomes an empty array
     * rather than null when the setter runs but no point passes the attendance filter.
     */
    LatLng[] stoppage_Points;
    /**
     * Filled on the DrawPolyLine background thread in the same order as the schedule path
     * coordinates.
     */
    LatLng[] way_Points;
    /**
     * Rebuilt from scratch by each marker helper: source, then destination, then one entry per
     * request or path coordinate.
     */
    ArrayList<LatLng> markerPoints;
    private AlertDialog alertDialog;
    /**
     * Set only in readyMap; every helper and both AsyncTasks read it, so they must run after it is
     * parsed.
     */
    private Route route;
    PreferenceHelper preferenceHelper;
    /**
     * Set in readyMap; addMarkers does nothing while this is null.
     */
    GoogleMap mGoogleMap;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_route_map_view;
    }

    @Override
    public void backPressed() {
        // Back simply closes the screen; nothing about the route is saved.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        preferenceHelper=PreferenceHelper.getInstance();
        // If the fragment is missing, getMapAsync is never called, so onMapReady never runs and
        // nothing is drawn.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Uses the manifest label of this activity as the toolbar title. A labelRes of 0 leaves the
     * toolbar's default title, a lookup failure is logged through AFMFileWriter, and
     * setSupportActionBar runs in every case.
     */
    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        try {
            ActivityInfo activityInfo = null;
            activityInfo = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);
            if (activityInfo.labelRes > 0) {
                toolbar.setTitle(activityInfo.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }

        setSupportActionBar(toolbar);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language wraps the context only above API 25 (N_MR1). Older versions, and a
        // null language, use the base context unchanged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            LanguagePreferences languagePreferences = LanguagePreferences.getInstance();
            String languageToLoad = languagePreferences.getLangType();
            if(languageToLoad != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, languageToLoad));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Both endpoints are assigned together, so callers set either both or neither.
     */
    private void setSourceAndDestination(double sourcelat, double sourcelon, double destlat, double destlon) {
        try {
            Source_Point= new LatLng(sourcelat, sourcelon);
            Destination_Point=new LatLng(destlat, destlon);
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Keeps the stoppages for which isEmployeeOnLatLong is true, in their original order. For
     * example, with three stoppages where only the second matches, the result holds just that one.
     * Exceptions are swallowed and the partial list is returned.
     */
    private ArrayList<Stoppagges> filterStoppages(ArrayList<Stoppagges> stoppages){
        ArrayList<Stoppagges> stoppagges = new ArrayList<>();
        try {
            AttendanceDatabase attendanceDatabase = AttendanceDatabase.getAttendanceDatabase();
            for (Stoppagges stoppage: stoppages) {
                if(attendanceDatabase.isEmployeeOnLatLong(stoppage.getLattitude(),stoppage.getLongitude())){
                    stoppagges.add(stoppage);
                }
            }
        }catch (Exception e){
            e.toString();
        }
        return stoppagges;
    }
    private void setStoppagesForSchedule(Schedule schedule){
        try {
            // With a null or empty stoppage list only a toast is shown, and stoppage_Points keeps
            // its previous value (null on first use).
            if(schedule !=null && schedule.getStoppagges()!=null && schedule.getStoppagges().size()>0){
                ArrayList<Stoppagges> filteredStoppages = filterStoppages(schedule.getStoppagges());
                // The array is sized to the filtered count, so it can have length 0; because it is
                // then non-null, processAsSchedule still calls addMarkers.
                stoppage_Points= new LatLng[filteredStoppages.size()];
                int i=0;
                for (Stoppagges stoppage : filteredStoppages) {
                    stoppage_Points[i]= new LatLng(stoppage.getLattitude(),stoppage.getLongitude());
                    i++;
                }
            }else{
                Commonutils.showToast(getApplicationContext(),getString(R.string.invalid_stoppage_point));
            }
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Keeps requests whose pickup (UPWARD) or drop (DOWNWARD) location has an employee recorded in the attendance database. If
     * an exception occurs, it returns whatever was collected so far.
     */
    private ArrayList<Request> filterRequests(ArrayList<Request> requests){
        ArrayList<Request> filteredReqs = new ArrayList<>();
        try {
            AttendanceDatabase attendanceDatabase = AttendanceDatabase.getAttendanceDatabase();
            for (Request employee: requests) {
                if(route.getDirection()==Direction.UPWARD && attendanceDatabase.isEmployeeOnLatLong(employee.getPickupLat(),employee.getPickupLng())){
                    filteredReqs.add(employee);
                }
                if(route.getDirection()==Direction.DOWNWARD && attendanceDatabase.isEmployeeOnLatLong(employee.getDropLat(),employee.getDropLng())){
                    filteredReqs.add(employee);
                }
            }
        }catch (Exception e){
            e.toString();
        }
        return filteredReqs;
    }

    /**
     * The roster is read outside the try block, so a null route or roster throws to
     * processAsRoaster, whose catch absorbs it. Only markerPoints accumulates, and markerOptions
     * just holds the most recent position.
     */
    private void setMarkerForRoster(){
        Roaster roaster = route.getRoaster();
        markerPoints = new ArrayList<>();
        try {
            MarkerOptions markerOptions= new MarkerOptions();
            if(Source_Point!=null){
                markerOptions.position(Source_Point);
                markerPoints.add(Source_Point);
            }
            if(Destination_Point!=null){
                markerOptions.position(Destination_Point);
                markerPoints.add(Destination_Point);
            }
            // Uses the unfiltered request list. For example, two endpoints plus five requests give
            // seven marker points.
            if(roaster.getRequests()!=null){
                for (Request employee:roaster.getRequests()
                        ) {
                    if(route.getDirection()==Direction.UPWARD){
                        markerOptions.position(new LatLng(employee.getPickupLat(), employee.getPickupLng()));
                        markerPoints.add(new LatLng(employee.getPickupLat(), employee.getPickupLng()));
                    }
                    if(route.getDirection()==Direction.DOWNWARD){
                        markerOptions.position(new LatLng(employee.getDropLat(), employee.getDropLng()));
                        markerPoints.add(new LatLng(employee.getDropLat(), employee.getDropLng()));
                    }
                }
            }
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Collects source, destination and then every schedule path coordinate into markerPoints, so
     * two endpoints plus forty path coordinates give forty-two entries.
     */
    private void setScheduleMarkers(Schedule schedule){
        markerPoints=new ArrayList<>();
        MarkerOptions markerOptions= new MarkerOptions();
        try {
            if(Source_Point!=null){
                markerOptions.position(Source_Point);
                markerPoints.add(Source_Point);
            }
            if(Destination_Point!=null){
                markerOptions.position(Destination_Point);
                markerPoints.add(Destination_Point);
            }
            if(schedule!=null && schedule.getPathCoordinates()!=null){
                for (com.bratador.DriverTraceSchoolBus.Container.LocationLatLng locationLatLng:
                        schedule.getPathCoordinates()) {
                    markerOptions.position(new LatLng(locationLatLng.getLatitude(), locationLatLng.getLongitude()));
                    markerPoints.add(new LatLng(locationLatLng.getLatitude(), locationLatLng.getLongitude()));
                }
            }
        }catch (Exception e){
            e.toString();
        }
    }

    private void setStoppagesForRoster(){
        try {
            // Only requests at an attended location survive, so the stop markers can be fewer than
            // the roster's requests.
            ArrayList<Request> filterRequests = filterRequests(route.getRoaster().getRequests());
            markerPoints = new ArrayList<>();
            MarkerOptions markerOptions= new MarkerOptions();
            // Sized before the emptiness check, so stoppage_Points becomes an empty array rather
            // than null when no request matches.
            stoppage_Points= new LatLng[filterRequests.size()];
            if(!Commonutils.isNull(filterRequests)&& !filterRequests.isEmpty()){
                int i=0;
                for (Request employee : filterRequests) {
                    if(route.getDirection()==Direction.UPWARD){
                        stoppage_Points[i]= new LatLng(employee.getPickupLat(),employee.getPickupLng());
                    }
                    if(route.getDirection()==Direction.DOWNWARD){
                        stoppage_Points[i]= new LatLng(employee.getDropLat(),employee.getDropLng());
                    }
                    // i advances once per request, which keeps each slot aligned with that
                    // request's position in filterRequests.
                    i++;
                }
            }
        }catch (Exception e){
            e.toString();
        }
    }
    /**
     * Adds markers in a fixed order: a violet source, one green stop per stoppage point titled
     * from the string resource, then the destination with the custom drop-point icon.
     */
    private void addMarkers() {
        if (mGoogleMap != null) {
            if(Source_Point!=null){
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(this.Source_Point)
                        .title("Source Point")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET)));
            }
            if(stoppage_Points!=null && stoppage_Points.length>0) {
                for (LatLng latLng : stoppage_Points) {
                    mGoogleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latLng.latitude, latLng.longitude))
                            .title(AppController.getContext().getString(R.string.stop_point))
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                }
            }
            if(Destination_Point!=null){
                mGoogleMap.addMarker(new MarkerOptions()
                        .position(this.Destination_Point)
                        .title("Destination Point")
                        .icon(Commonutils.getEndDropPointBitmapDesc()));
            }
        }

    }

    private void processAsSchedule(){
        Schedule schedule = route.getSchedule();
        // These reads sit outside the try, and readyMap calls this method only after checking that
        // getSchedule() is non-null.
        double sourceLat= schedule.getSOURCELAT();
        double sourceLng = schedule.getSOURCELONG();
        double destLat = schedule.getDESTLAT();
        double destLng = schedule.getDESTLONG();
        try {
            // All four values must be strictly positive. For example, (10.5, 20.25) to (10.6,
            // 20.3) passes, while a zero or negative value in any of them shows a toast and leaves
            // both endpoints unset.
            if(sourceLat>0 && destLat>0 && sourceLng>0 && destLng>0){
                setSourceAndDestination(sourceLat,sourceLng,destLat,destLng);
            }else{
                Commonutils.showToast(getApplicationContext(),getString(R.string.invalid_source_destination_point));
            }
            // Stoppages are set before markers are drawn so that the emptiness test below sees the
            // stoppage_Points result.
            setStoppagesForSchedule(schedule);
            setScheduleMarkers(schedule);
            // The "nothing to show" toast appears only when both endpoints and the stoppage array
            // are all null, and an empty stoppage array does not count as null.
            if(Source_Point== null && Destination_Point==null && stoppage_Points==null){
                Commonutils.showToast(getApplicationContext(),getString(R.string.no_place_to_show_on_map));
            }else{
                addMarkers();
            }
            // The polyline is built on the thread pool, so adding markers and moving the camera do
            // not wait for it.
            new DrawPolyLine().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Building the camera position needs a non-null Source_Point. When the endpoints were
            // rejected above, the builder throws, the catch below absorbs it, and the camera is
            // not moved.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(
                    Source_Point).zoom(12).tilt(1).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Follows the same sequence as processAsSchedule, but reads the roster's endpoints and uses
     * the roster's requests as stops. Every step, including the coordinate reads, sits inside one
     * try, so any failure stops the remaining steps.
     */
    private void processAsRoaster(){
        try {
            double sourceLat = route.getRoaster().getSourceLat();
            double sourceLng = route.getRoaster().getSourceLng();
            double destLat = route.getRoaster().getDestLat();
            double destLng = route.getRoaster().getDestLng();
            if(sourceLat>0 && destLat>0 && sourceLng>0 && destLng>0){
                setSourceAndDestination(sourceLat,sourceLng,destLat,destLng);
            }else{
                Commonutils.showToast(getApplicationContext(),getString(R.string.invalid_source_destination_point));
            }
            // Filtered stops come first, then the unfiltered marker list; addMarkers reads only
            // stoppage_Points and the two endpoints.
            setStoppagesForRoster();
            setMarkerForRoster();
            if(Source_Point== null && Destination_Point==null && stoppage_Points==null){
                Commonutils.showToast(getApplicationContext(),getString(R.string.no_place_to_show_on_map));
            }else{
                addMarkers();
            }
            new DrawPolyLineRoster().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            CameraPosition cameraPosition = new CameraPosition.Builder().target(
                    Source_Point).zoom(12).tilt(1).build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }catch (Exception e){
            e.toString();
        }

    }

    /**
     * Returns early if a dialog from an earlier call is still showing, so repeated checks never
     * stack dialogs. The dialog cannot be dismissed with back, only with OK.
     */
    public void showAlertDialog(Context context) {
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(context.getString(R.string.you_dont_have_internet_connection));
        builder.setCancelable(false);
        builder.setTitle(context.getString(R.string.no_internet));

        builder.setPositiveButton(context.getString(R.string.ok),
                (dialog, id) -> dialog.cancel());

        this.alertDialog = builder.create();
        this.alertDialog.show();
    }

    /**
     * Returns the connectivity result and shows the no-internet dialog when the device is offline.
     */
    private boolean checkInternet() {
        ConnectionDetector cd;
        Boolean isInternetPresent;
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.checkIsConnectedInternet();
        if (!isInternetPresent) {
            showAlertDialog(this);
        }
        return isInternetPresent;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        readyMap(googleMap);
    }

    /**
     * The map is stored right away, but the route is read 2000 ms later on the main looper, so
     * markers appear after that delay.
     */
    private void readyMap(final GoogleMap googleMapread) {
        mGoogleMap = googleMapread;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (preferenceHelper != null) {
                // A null JSON string leaves the map empty and shows no toast.
                String json = preferenceHelper.getCurrentRoute();
                if (json != null) {
                    try {
                        route = new Gson().fromJson(json,
                                Route.class);
                        // Roster routes take precedence; a schedule is drawn only when the route
                        // is not a roster and carries a schedule.
                        if (route.isRoaster()) {
                            // If the roster is null this call throws, the catch absorbs it, and
                            // nothing is drawn.
                            route.getRoaster().getPlanId();
                                processAsRoaster();
                        }
                        else if (route != null && route.getSchedule() != null) {
                            processAsSchedule();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        }, 2000);

    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {

        //do nothing
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        //do nothing
    }

    /**
     * Builds the roster polyline off the UI thread and adds it in onPostExecute on the UI thread.
     * lineOptions stays null, so nothing is drawn, when the route is not a roster or has no
     * encoded polyline.
     */
    class DrawPolyLineRoster extends AsyncTask<String, Void, Void> {
        PolylineOptions lineOptions = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            if(route!=null){

                if (route != null && route.isRoaster() && route.getRoaster() != null && route.getRoaster().getPolyLine() != null) {
                    lineOptions = new PolylineOptions();
                    lineOptions.color(Color.BLUE);
                    // PolyUtil.decode turns the Google encoded-polyline string into an ordered
                    // list of LatLng points, which become the line's vertices in that order.
                    List<LatLng> list = PolyUtil.decode(route.getRoaster().getPolyLine());
                    lineOptions.addAll(list);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (lineOptions != null) {
                mGoogleMap.addPolyline(lineOptions);
            }

            super.onPostExecute(result);
        }

        /**
         * distanceTo returns meters, so this is true only when the points are more than 50 m
         * apart; points 30 m apart give false.
         */
        public boolean hasDistance(double soucelat, double soucelng, double dstlat, double dstlng) {
            Location locationA = new Location("");
            Location locationB = new Location("");
            locationA.setLatitude(soucelat);
            locationA.setLongitude(soucelng);
            locationB.setLatitude(dstlat);
            locationB.setLongitude(dstlng);
            double distance = locationA.distanceTo(locationB);
            return distance > 50;
        }

     }

        /**
         * Builds the schedule polyline off the UI thread from the path coordinates, in list order.
         * Without coordinates lineOptions stays null and no line is added.
         */
        class DrawPolyLine extends AsyncTask<String, Void, Void> {

            PolylineOptions lineOptions = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(String... strings) {
            if(route!=null){
                Schedule schedule = route.getSchedule();
                if (schedule != null && schedule.getPathCoordinates() != null) {
                    ArrayList<com.bratador.DriverTraceSchoolBus.Container.LocationLatLng> coordinateArrayList = null;
                    coordinateArrayList = schedule.getPathCoordinates();
                    Iterator<com.bratador.DriverTraceSchoolBus.Container.LocationLatLng> vehicleLatLngIterator = coordinateArrayList.iterator();

                    lineOptions = new PolylineOptions();
                    lineOptions.color(Color.BLUE);
                    int size = coordinateArrayList.size();
                    int i = 0;
                    // Sized to the coordinate count before iterating, so i never passes the end of
                    // the array while the list is unchanged.
                    way_Points = new LatLng[size];
                    while (vehicleLatLngIterator.hasNext()) {
                        com.bratador.DriverTraceSchoolBus.Container.LocationLatLng vehicleLatLng = vehicleLatLngIterator.next();
                        way_Points[i] = new LatLng(vehicleLatLng.getLatitude(), vehicleLatLng.getLongitude());
                        lineOptions.add(way_Points[i]);
                        i++;
                    }
                }
            }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The polyline is added to the map only on the UI thread, because map objects must
                // not be changed from doInBackground.
                if (lineOptions != null) {
                    mGoogleMap.addPolyline(lineOptions);
                    LatLng pt1 = new LatLng(12.832946, 77.678715);
                    LatLng pt2 = new LatLng(12.84177, 77.670027);
                }

                super.onPostExecute(result);
            }

            /**
             * Compares the two points in meters through Location.distanceTo and returns true only
             * beyond 50 m; points exactly 50 m apart give false.
             */
            public boolean hasDistance(double soucelat, double soucelng, double dstlat, double dstlng) {
                Location locationA = new Location("");
                Location locationB = new Location("");
                locationA.setLatitude(soucelat);
                locationA.setLongitude(soucelng);
                locationB.setLatitude(dstlat);
                locationB.setLongitude(dstlng);
                double distance = locationA.distanceTo(locationB);
                return distance > 50;
            }
        }
    }
