/*
 * Registers and tracks Android geofences for a trip. Stop fences are kept as JSON in one
 * preferences file keyed by stop id, and employee fences are fetched from the server and kept in a
 * second file keyed by employee id. Initialization registers each stop not yet marked saved, and a
 * successful registration marks it saved. A server request for the trip's custom notifications
 * returns employee points, which are stored and then registered. Stop, employee and halt fences
 * all deliver transitions through one cached broadcast PendingIntent, while the nearby and
 * destination helpers use their own Activity-bound registrations. Removal works from request ids
 * rebuilt out of both files and from the cached PendingIntents, so the preferences must still hold
 * the data whenever ids are needed.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.GeofenceBroadcastReceiver;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.GeofenceBroadcastRecieverDestination;
import com.bratador.DriverTraceSchoolBus.Container.CustomGeofence;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.EmployeeGeofence;
import com.bratador.DriverTraceSchoolBus.Container.LocationTrackHalt;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Roaster;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most operations check the shared geofencingClient and do nothing while it is null, so
 * initalizeGeoFenceController must run before fences can be added or removed.
 */
public class GeofenceController implements AsyncTaskCompleteListener {
    private static final String TAG = "geo_fence";

    /**
     * Radius in metres offered to callers; the fences built here take their radius from the stop,
     * employee or halt data instead.
     */
    public static final float DEFAULT_GEOFENCE_RADIUS = 300;
    private GeofencingClient geofencingClient;
    /**
     * Last list built by geoFenceForNearBy or geoFenceForDestination; each call replaces it with a
     * single-element list.
     */
    private List<Geofence> geofenceList;
    /**
     * Cached intent for the stop, employee and halt receiver. It is created on first use of
     * request code 0 and then reused, so every fence registered through addGeofence shares it and
     * removeGeofences can drop them together.
     */
    private PendingIntent geoFenceProcessUpdatesPendingIntent;
    /**
     * Stop geofences as Gson JSON strings keyed by CustomGeofence id, including their saved and
     * processed flags.
     */
    private SharedPreferences stopsPrefs;
    /**
     * Employee geofences as Gson JSON keyed by employee id; a second save for the same id
     * overwrites the first.
     */
    private SharedPreferences employeeNotificationPref;
    private Context context;
    /**
     * Request code 0 selects the GeofenceBroadcastReceiver intent in getPendingIntent; code 1
     * selects the destination receiver.
     */
    private final int GEOFENCE_REQ_CODE = 0;
    /**
     * 60 * 60 * 1000 * 4 = 14,400,000 ms, a four-hour lifetime for stop and employee fences; the
     * product stays within int range before widening to long.
     */
    private static final long GEO_DURATION = 60 * 60 * 1000 * 4;
    /**
     * 1,800,000 ms, a thirty-minute lifetime for the nearby and destination fences.
     */
    private static final long GEO_DURATION_2 = 1800000;
    /**
     * Prefix of employee fence request ids, e.g. employee 42 is registered as EMPLOYEE_CUSTOMN_42;
     * the removal code rebuilds ids the same way.
     */
    public static final String EMPLOYEECUSTOM = "EMPLOYEE_CUSTOMN_";
    private static GeofenceController INSTANCE;
    /**
     * Cached intent for the destination receiver, created on first use of request code 1.
     */
    private PendingIntent geofencePendingIntent;

    /**
     * Lazily creates one shared instance on the first call and returns that same instance
     * afterwards.
     */
    public static GeofenceController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GeofenceController();

        }
        return INSTANCE;
    }

    /**
     * Reads both preference files and the application context from AppController, so AppController
     * must already hold its context. The geofencing client stays null until
     * initalizeGeoFenceController supplies one.
     */
    public GeofenceController() {
        stopsPrefs = AppController.getContextInstance().getSharedPreferences(Const.GEO_FENCE_PREFS, Context.MODE_PRIVATE);
        context = AppController.getContextInstance();
        employeeNotificationPref = AppController.getContextInstance().getSharedPreferences("EMP_CUSTOM_PREFS_GEOFENCES", Context.MODE_PRIVATE);

    }

    /**
     * Stores the client and immediately registers pending stops and requests employee fences, so
     * calling this again re-registers any stops still not marked saved.
     */
    public void initalizeGeoFenceController(GeofencingClient geofencingClient) {
        this.geofencingClient = geofencingClient;
        initializeGeofences();
    }

    /**
     * Unsaved stops are registered first. The custom-notification request is sent next, and its
     * result arrives later in onTaskCompleted. Finally the transition listener, if any, is asked
     * to update the next stop. With a null client nothing runs at all.
     */
    private void initializeGeofences() {
        if (geofencingClient != null) {
            // Only stops whose saved flag is false are loaded; stops already confirmed by a
            // successful addGeofences call are skipped when this runs again.
            CustomGeofence[] customGeofences = loadPendingGeoFencesFromStorage();
            addGeoFencesForStops(customGeofences);
            getCustomNotificationForTrip();

            if (AppController.getInstance().getGeoFenceTransitionListener() != null) {
                AppController.getInstance().getGeoFenceTransitionListener().updateNextStop();
            }
        }
    }

    /**
     * After this, every client-guarded method does nothing, and reinitialize does nothing until
     * initalizeGeoFenceController supplies a new client. Registered fences are not removed here.
     */
    public void resetGoogleClient() {
        if (geofencingClient != null)
            geofencingClient = null;
    }

    /**
     * Re-runs initialization with the existing client; unlike initalizeGeoFenceController, it does
     * nothing once the client has been reset.
     */
    public void reinitialize() {
        if (geofencingClient != null)
            initializeGeofences();
    }

    /**
     * Removes in three passes: by the request ids rebuilt from both preference files, then by each
     * cached PendingIntent. The intent passes also cover fences such as halts whose ids are not
     * stored. Exceptions are written through AFMFileWriter and not rethrown.
     */
    public void removeGeofences() {
        try {
            if (geofencingClient != null) {
                List<String> geoFenceIds = getRunningGeoFenceIds();
                // An empty id list is not sent; the intent-based passes still run when no ids are
                // stored.
                if (geoFenceIds != null && geoFenceIds.size() > 0)
                    geofencingClient.removeGeofences(geoFenceIds);
                if (geoFenceProcessUpdatesPendingIntent != null)
                    geofencingClient.removeGeofences(geoFenceProcessUpdatesPendingIntent);

                if (geofencePendingIntent != null) {
                    geofencingClient.removeGeofences(geofencePendingIntent);
                }
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    /**
     * Removes before clearing because getRunningGeoFenceIds reads the ids from the preferences; if
     * they were cleared first, only the PendingIntent passes would remain.
     */
    public void clearGeofenceData() {
        removeGeofences();
        clearPrefernceData();
    }

    /**
     * Registers one 100 m enter/exit fence with request id ForNearby for thirty minutes, delivered
     * to the code 0 receiver. con must be an Activity because geoFenceTrigger casts it.
     */
    public void geoFenceForNearBy(Context con, GeofencingClient geofencingClient, double lat, double lang) {
        geofenceList = new ArrayList<>();
        geofenceList.add(new Geofence.Builder()
                .setRequestId("ForNearby")
                .setCircularRegion(lat, lang, 100.0f)
                .setExpirationDuration(GEO_DURATION_2)
                .setTransitionTypes((Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)).build());

        geoFenceTrigger(geofencingClient, geofenceList, con);

    }

    /**
     * Builds the same 100 m, thirty-minute fence with the same request id as geoFenceForNearBy,
     * but delivers it through the code 1 intent to the destination receiver.
     */
    public void geoFenceForDestination(Context con, GeofencingClient geofencingClient, double lat, double lang) {
        geofenceList = new ArrayList<>();
        geofenceList.add(new Geofence.Builder()
                .setRequestId("ForNearby")
                .setCircularRegion(lat, lang, 100.0f)
                .setExpirationDuration(GEO_DURATION_2)
                .setTransitionTypes((Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)).build());

        geoFenceTriggerDestination(geofencingClient, geofenceList, con);

    }

    /**
     * Uses commit so both files are empty before removeGeofences runs. By then no ids are left to
     * rebuild, so removal relies on the cached PendingIntents.
     */
    public synchronized void clearPrefernceData() {
        SharedPreferences.Editor editor = stopsPrefs.edit();
        editor.clear();
        editor.commit();
        SharedPreferences.Editor editor1 = employeeNotificationPref.edit();
        editor1.clear();
        editor1.commit();
        removeGeofences();
    }

    // employee ids will be in format EMPLOYEE_CUSTOMN_empid
    private List<String> getRunningGeoFenceIds() {
        // Stop ids come from getName, the value used as request id in addGeoFencesForStops, not
        // from the preference key.
        List<String> geoFenceIds = new ArrayList<>();
        CustomGeofence[] geoFences = loadGeoFencesFromStorage();
        // adding custom stop geofencing ids
        for (CustomGeofence dynamicGeofence : geoFences) {
            geoFenceIds.add(dynamicGeofence.getName());
        }
        // adding employee geofence ids
        EmployeeGeofence[] employeeGeofences = loadGeoFencesForEmployeeFromStorage();
        for (EmployeeGeofence geofencingEmployee : employeeGeofences) {
            geoFenceIds.add(EMPLOYEECUSTOM + geofencingEmployee.getEmpId());
        }

        return geoFenceIds;
    }

    // running geofence ids for an employee: stop geofences at the same location
    // plus the employee's own geofence
    private List<String> getRunningGeoFenceIdsForEmployee(int empId, double lat, double lon) {
        // Collects only fences tied to one employee: stop fences at exactly the employee's
        // coordinates, plus the employee's own fence. With no match the list is empty.
        List<String> geoFenceIds = new ArrayList<>();
        CustomGeofence[] geoFences = loadGeoFencesFromStorage();
        for (CustomGeofence dynamicGeofence : geoFences) {
            // Coordinates are compared with ==, so a stop matches only when its stored doubles
            // equal the employee's exactly; for example, 12.9716 and 12.97160001 do not match.
            if (dynamicGeofence.getLongitude() == lon && dynamicGeofence.getLatitude() == lat) {
                geoFenceIds.add(dynamicGeofence.getName());
            }
        }
        // adding employee geofence ids
        EmployeeGeofence[] employeeGeofences = loadGeoFencesForEmployeeFromStorage();
        for (EmployeeGeofence employeeGeofences1 : employeeGeofences) {
            // Each stored employee id is parsed as an int, so a stored id that is not a number
            // makes parseInt throw NumberFormatException.
            if (empId == Integer.parseInt(employeeGeofences1.getEmpId())) {
                geoFenceIds.add(EMPLOYEECUSTOM + employeeGeofences1.getEmpId());
            }
        }

        return geoFenceIds;
    }

    /**
     * Only stores the stop; registration happens later through addGeoFencesForStops, as during
     * initialization. A null stop is ignored.
     */
    public void saveStopForGeoFence(CustomGeofence stopToSave) {
        if (stopToSave == null) {
            return;
        }

        // An existing entry with the same id is left untouched, so its saved and processed flags
        // survive a repeated save.
        if (!isPresentInPreferences(stopToSave)) {
            Type type = new TypeToken<CustomGeofence>() {
            }.getType();
            String geofenceAsString = new Gson().toJson(stopToSave, type);
            SharedPreferences.Editor editor = stopsPrefs.edit();
            editor.putString(stopToSave.getId(), geofenceAsString);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a following load sees the new stop.
            editor.apply();
        }
    }

    /**
     * Compares ids case-insensitively, so "Stop1" and "stop1" count as the same stop; every stored
     * entry is deserialized on each call.
     */
    private boolean isPresentInPreferences(CustomGeofence dynamicGeofence) {
        CustomGeofence[] geofences = loadGeoFencesFromStorage();
        boolean present = false;
        for (CustomGeofence geofence : geofences) {
            if (dynamicGeofence.getId().equalsIgnoreCase(geofence.getId())) {
                present = true;
                break;
            }
        }
        return present;
    }

    /**
     * Returns one element per preference entry, in map iteration order, which need not match
     * insertion order.
     */
    public CustomGeofence[] loadGeoFencesFromStorage() {
        Map<String, ?> geofenceBundleList = stopsPrefs.getAll();
        CustomGeofence[] geofences = new CustomGeofence[geofenceBundleList.size()];
        Gson gson = new Gson();
        Type type = new TypeToken<CustomGeofence>() {
        }.getType();
        int i = 0;
        for (Map.Entry<String, ?> stringEntry : geofenceBundleList.entrySet()) {
            CustomGeofence stop = gson.fromJson(stopsPrefs.getString(stringEntry.getKey(),
                            null), type);
            geofences[i] = stop;
            i++;
        }
        return geofences;
    }

    /**
     * Keeps only entries whose preference key, the stop id, appears in requestIds. Keys missing
     * from the list and null values are skipped, and the result may be empty.
     */
    public CustomGeofence[] loadGeoFencesFromStorage(List<String> requestIds) {
        // Declare local variable
        Map<String, ?> geofenceBundleList = stopsPrefs.getAll();
        List<CustomGeofence> data = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<CustomGeofence>() {
        }.getType();
        // Copy the data to the local Variable "data"
        for (Map.Entry<String, ?> stringEntry : geofenceBundleList.entrySet()) {
            if (requestIds.contains(stringEntry.getKey())) {
                String bundleList = stopsPrefs.getString(stringEntry.getKey(),
                        null);
                if (bundleList != null) {
                    CustomGeofence geofence = gson.fromJson(bundleList, type);
                    data.add(geofence);
                }
            }
        }
        return data.toArray(new CustomGeofence[0]);
    }

    /**
     * Returns the stops still awaiting a successful registration; updateLocalData sets the saved
     * flag when the client reports success.
     */
    public CustomGeofence[] loadPendingGeoFencesFromStorage() {
        // Declare local variable
        Map<String, ?> geofenceBundleList = stopsPrefs.getAll();
        List<CustomGeofence> data = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<CustomGeofence>() {
        }.getType();
        // Copy the data to the local Variable "data"
        for (Map.Entry<String, ?> stringEntry : geofenceBundleList.entrySet()) {
            String bundleList = stopsPrefs.getString(stringEntry.getKey(),
                    null);
            CustomGeofence geofence = gson.fromJson(bundleList, type);
            // Each stored value is deserialized and dereferenced directly, so every entry must
            // hold CustomGeofence JSON.
            if (!geofence.isSaved()) {
                data.add(geofence);
            }
        }
        CustomGeofence[] arraySource = new CustomGeofence[data.size()];
        data.toArray(arraySource);
        return arraySource;
    }

    /**
     * Runs from the success listener in addGeofence. Employee and halt fences pass null because
     * they are not stored in the stop file, so they return here.
     */
    private void updateLocalData(CustomGeofence geofence) {
        if (geofence == null) {
            return;
        }
        // Mutates the passed object and rewrites it under the same id, so
        // loadPendingGeoFencesFromStorage skips it afterwards.
        geofence.setSaved(true);
        String geofenceAsString = new Gson().toJson(geofence,
                new TypeToken<CustomGeofence>() {
                }.getType());
        SharedPreferences.Editor editor = stopsPrefs.edit();
        editor.putString(geofence.getId(), geofenceAsString);
        editor.apply();
    }

    /**
     * Sets the processed flag on the caller's object and rewrites it under its id; the flag is
     * read back through the load methods.
     */
    public void updateAsProcessedLocalData(CustomGeofence geofence) {
        if (geofence == null) {
            return;
        }
        geofence.setProcessed(true);
        String geofenceAsString = new Gson().toJson(geofence,
                new TypeToken<CustomGeofence>() {
                }.getType());
        SharedPreferences.Editor editor = stopsPrefs.edit();
        editor.putString(geofence.getId(), geofenceAsString);
        editor.apply();
    }

    /**
     * Replaces any existing fence with the halt's id: the old one is removed first, then a new
     * fence is built with the halt's own radius and expiration. Nothing happens when the client is
     * null.
     */
    public void addGeoFencesForLocationTrackHalt(LocationTrackHalt geofence) {
        if (isGoogleClientValid()) {
            LatLng latLng = new LatLng(geofence.getLocation().getLatLng().latitude,
                    geofence.getLocation().getLatLng().longitude);
            removeGeofenceForLocationHaltTrack(geofence.getId());
            Geofence geofence1 = createGeofence(latLng, geofence.getRadius(), geofence.getId(), geofence.getExpirationDuration());
            if (geofence1 != null) {
                // Null is passed because halts are not kept in the stop preferences, so a
                // successful add changes no stored data.
                addGeofence(createGeofenceRequest(geofence1), null);
            }


        }
    }

    private boolean isGoogleClientValid() {
        return geofencingClient != null;
    }

    /**
     * The id is used unchanged as the request id.
     */
    public void removeGeofenceForLocationHaltTrack(String id) {
        if (geofencingClient != null) {
            List<String> ids = new ArrayList<>();
            ids.add(id);
            geofencingClient.removeGeofences(ids);

        }

    }

    /**
     * Registers each stop in its own request, using its name as request id and the four-hour
     * lifetime; null or empty input does nothing.
     */
    public void addGeoFencesForStops(CustomGeofence[] customGeoFences) {
        if (customGeoFences != null && customGeoFences.length >= 1) {
            for (CustomGeofence customGeoFence : customGeoFences) {
                Geofence geofence = createGeofence(new LatLng(customGeoFence.getLatitude(),
                                customGeoFence.getLongitude()), customGeoFence.getRadius(),
                        customGeoFence.getName(), GEO_DURATION);
                if (geofence != null) {
                    addGeofence(createGeofenceRequest(geofence), customGeoFence);
                }
            }
        }
    }

    /**
     * A non-positive radius is raised to 1 metre, so 0 or -5 both become 1. Fences report enter,
     * exit and dwell, with dwell after 20,000 ms (20 s) inside.
     */
    private Geofence createGeofence(LatLng latLng, float radius, String requestID, long expirationduration) {
        if (radius <= 0) {
            radius = 1;
        }
        Log.d(TAG, "createGeofence for " + latLng.toString());
        return new Geofence.Builder()
                .setRequestId(requestID)
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setExpirationDuration(expirationduration)
                .setLoiteringDelay(20000)
                .setTransitionTypes((Geofence.GEOFENCE_TRANSITION_ENTER |
                        Geofence.GEOFENCE_TRANSITION_DWELL |
                        Geofence.GEOFENCE_TRANSITION_EXIT))
                .build();
    }

    /**
     * INITIAL_TRIGGER_ENTER makes the platform raise an enter event at once if the device is
     * already inside the fence when it is added.
     */
    private GeofencingRequest createGeofenceRequest(Geofence geofence) {
        Log.d(TAG, "createGeofenceRequest");
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    /**
     * Builds one request holding every fence in the list, with the same initial enter trigger.
     */
    private GeofencingRequest getGeofencingRequest(List<Geofence> geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    /**
     * Codes 0 and 1 each create their intent through HaltManager on first use and then return the
     * cached one. Repeated registrations therefore share a PendingIntent and can be removed by it.
     * Any other code creates nothing and returns the code 1 cache, which is null if code 1 was
     * never requested.
     */
    private PendingIntent getPendingIntent(Context context, int code) {
        if (code == GEOFENCE_REQ_CODE) {
            if (geoFenceProcessUpdatesPendingIntent != null) {
                return geoFenceProcessUpdatesPendingIntent;
            } else {
                Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
                intent.setAction("com.astiinfo.tracking.geoFencebroadcast");
                geoFenceProcessUpdatesPendingIntent = HaltManager.getHaltManager().getPendingBroadcastIntent(intent, code);
                return geoFenceProcessUpdatesPendingIntent;
            }
        } else if (code == 1) {
            if (null != geofencePendingIntent) {
                return geofencePendingIntent;
            } else {
                Intent intent = new Intent(context, GeofenceBroadcastRecieverDestination.class);
                intent.setAction("com.astiinfo.tracking.geoFencebroadcastDest");
                geofencePendingIntent = HaltManager.getHaltManager().getPendingBroadcastIntent(intent, code);
                return geofencePendingIntent;
            }

        } else {

            return geofencePendingIntent;

        }
    }

    /**
     * Uses the passed client rather than the field, with the code 0 intent. Listeners are bound to
     * the Activity, so they are dropped when it stops, and outcomes are only logged.
     */
    public void geoFenceTrigger(GeofencingClient geofencingClient1, List<Geofence> geofenceList1, Context con) {
        geofencingClient1.addGeofences(getGeofencingRequest(geofenceList1)
                , getPendingIntent(con, 0))
                .addOnSuccessListener(((Activity) con), aVoid -> Log.d(TAG, "success"))
                .addOnFailureListener(((Activity) con), e -> Log.d(TAG, "failure" + e));

    }

    /**
     * Works like geoFenceTrigger but with the code 1 intent, so events reach the destination
     * receiver.
     */
    public void geoFenceTriggerDestination(GeofencingClient geofencingClient1, List<Geofence> geofenceList1, Context con) {
        geofencingClient1.addGeofences(getGeofencingRequest(geofenceList1)
                , getPendingIntent(con, 1))
                .addOnSuccessListener(((Activity) con), aVoid -> Log.d(TAG, "success"))
                .addOnFailureListener(((Activity) con), e -> Log.d(TAG, "failure" + e));

    }

    /**
     * All stop, employee and halt fences are registered here with the code 0 intent. On success
     * the stop, if any, is marked saved. A failure is only logged, which leaves the stop pending
     * for the next initialization.
     */
    private void addGeofence(GeofencingRequest request, CustomGeofence custom) {
        Log.d(TAG, "addGeofence");
        if (geofencingClient != null) {
            geofencingClient.addGeofences(request, getPendingIntent(context, GEOFENCE_REQ_CODE))
                    .addOnSuccessListener(aVoid -> updateLocalData(custom))
                    .addOnFailureListener(e -> Log.d(TAG, "" + e.getMessage()));
        }
    }

    /**
     * The url header carries the relative path with the current trip id. The response arrives
     * asynchronously in onTaskCompleted because this controller is the listener.
     */
    public void getCustomNotificationForTrip() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("url", "CustNotificationByTripId/" + PreferenceHelper.getInstance().getCurrentTripId());
        new HttpRequester(AppController.getContextInstance(), Const.GET, headers, Const.ServiceCode.CUSTOMNOTIFICATION_BY_TRIPID, this);
    }


    /**
     * Only the custom-notification service code is handled; other codes are ignored.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object extraParams) {
        if (serviceCode == Const.ServiceCode.CUSTOMNOTIFICATION_BY_TRIPID) {
            geofencyNotificationDetails(response);
        }
    }

    /**
     * Errors are not handled, so a failed request leaves the employee preferences and fences as
     * they were.
     */
    @Override
    public void onError(int serviceCode, VolleyError error, Object extraParam) {

    }

    /**
     * Expects an object with a boolean Success and an array res_Obj; when Success is false or
     * res_Obj is missing, nothing is saved or registered. Entries failing isEmployeeGeofenceValid
     * are skipped.
     */
    private void geofencyNotificationDetails(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                ArrayList<EmployeeGeofence> geofencingEmployees = new ArrayList<>();
                // A missing or non-boolean Success throws JSONException, which is caught below and
                // written through AFMFileWriter.
                boolean success = jsonObject.getBoolean("Success");
                if (success && jsonObject.has("res_Obj")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("res_Obj");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        EmployeeGeofence geofencingEmployee = new EmployeeGeofence();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        if (isEmployeeGeofenceValid(jsonObject1)) {
                            geofencingEmployee.setEmpId(jsonObject1.optString("EmployeeId"));
                            // Numbers arrive as strings and are parsed, e.g. "Latitude": "12.97"
                            // gives 12.97.
                            geofencingEmployee.setEmpLat(Double.parseDouble(jsonObject1.optString("Latitude")));
                            geofencingEmployee.setEmpLng(Double.parseDouble(jsonObject1.optString("Longitude")));
                            geofencingEmployee.setRadius(Float.parseFloat(jsonObject1.optString("Radius")));
                            geofencingEmployees.add(geofencingEmployee);
                        }
                    }
                    // Runs even when the list is empty, which still re-registers every employee
                    // fence already stored.
                    saveCustomGeoFencesToPrefernces(geofencingEmployees);
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
            }
        }
    }

    /**
     * All four fields must pass, so one failing field drops the whole entry.
     */
    private boolean isEmployeeGeofenceValid(JSONObject object) {
        return isValidValue(object.optString("Latitude")) && isValidValue(object.optString("Longitude")) && isValidValue(object.optString("EmployeeId"))
                && isValidValue(object.optString("Radius"));
    }

    /**
     * Rejects any text containing null, which covers a JSON null that optString returns as the
     * text "null"; an empty string passes.
     */
    private boolean isValidValue(String value) {
        return value != null && !value.contains("null");
    }

    /**
     * Each employee is written under its id, so a repeated id replaces the stored one. Afterwards
     * every stored employee fence is registered, not only the new ones.
     */
    private void saveCustomGeoFencesToPrefernces(ArrayList<EmployeeGeofence> geoFences) {
        Gson gson = new Gson();
        Type type = new TypeToken<EmployeeGeofence>() {
        }.getType();
        for (EmployeeGeofence geofencingEmployee : geoFences) {
            String employeeAsString = gson.toJson(geofencingEmployee, type);
            SharedPreferences.Editor editor = employeeNotificationPref.edit();
            editor.putString(geofencingEmployee.getEmpId(), employeeAsString);
            editor.apply();
        }
        addEmployeeNotificationGeoFences();
    }

    /**
     * Same shape as loadGeoFencesFromStorage but over the employee file: one element per entry, in
     * map iteration order.
     */
    public EmployeeGeofence[] loadGeoFencesForEmployeeFromStorage() {
        Map<String, ?> geofenceBundleList = employeeNotificationPref.getAll();
        EmployeeGeofence[] geofences = new EmployeeGeofence[geofenceBundleList.size()];
        Gson gson = new Gson();
        Type type = new TypeToken<EmployeeGeofence>() {
        }.getType();
        int i = 0;
        for (Map.Entry<String, ?> stringEntry : geofenceBundleList.entrySet()) {
            EmployeeGeofence employee = gson.fromJson(employeeNotificationPref.getString(stringEntry.getKey(),
                    null), type);
            geofences[i] = employee;
            i++;
        }
        return geofences;
    }

    /**
     * Registers each stored employee as its own four-hour fence named with the prefix plus the id.
     * A null element ends the method and skips the remaining employees. Success updates no stored
     * data because no stop is passed.
     */
    public void addEmployeeNotificationGeoFences() {
        EmployeeGeofence[] geofences = loadGeoFencesForEmployeeFromStorage();
        if (geofences != null && geofences.length >= 1) {
            for (EmployeeGeofence geofence : geofences) {
                if (geofence == null)
                    return;
                Geofence fence = createGeofence(new LatLng(geofence.getEmpLat(),
                        geofence.getEmpLng()),
                        geofence.getRadius(),
                        EMPLOYEECUSTOM + geofence.getEmpId(),
                        GEO_DURATION);
                if (fence != null) {
                    addGeofence(createGeofenceRequest(fence), null);
                }
            }
        }
    }


    /**
     * This method and the next two pass the given ids straight to AttendanceDatabase and return
     * its result.
     */
    public EmployeeAttendance getEmployeeLatLng(int empId) {
        return AttendanceDatabase.getAttendanceDatabase().getEmployeeLatLong(empId);
    }

    public EmployeeAttendance getEmployeeDetails(int empId) {
        return AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(empId);
    }

    public boolean isOnlyPickup(int stopId, int employeeId, String tripId) {
        return AttendanceDatabase.getAttendanceDatabase().isOnlyEmployeeForStop(stopId, employeeId, tripId);
    }

    /**
     * Uses pickup coordinates on pickup trips and drop coordinates otherwise. If several requests
     * share the employee id, the last one wins; a null route or no match returns null.
     */
    private LatLng getEmployeeLatLngFromRoster(int empId, Roaster route) {
        LatLng latLng = null;
        if (route != null) {
            for (Request employee : route.getRequests()) {
                if (employee.getEmployeeId() == empId) {
                    if (PreferenceHelper.getInstance().isPickup()) {
                        latLng = new LatLng(employee.getPickupLat(), employee.getPickupLng());
                    } else {
                        latLng = new LatLng(employee.getDropLat(), employee.getDropLng());
                    }
                }
            }
        }
        return latLng;
    }

    /**
     * The attendance record's employee id must parse as an int. Removes that employee's fence and
     * any stop fence at identical coordinates, and sends nothing when the list is empty.
     */
    public void removeGeofenceForEmployee(EmployeeAttendance employeeAttendance) {
        if (geofencingClient != null) {
            List<String> geoFenceIds = getRunningGeoFenceIdsForEmployee(Integer.parseInt(employeeAttendance.getEmpId()), employeeAttendance.getEmpLat(),
                    employeeAttendance.getEmpLng());
            if (geoFenceIds.size() > 0) {
                geofencingClient.removeGeofences(geoFenceIds);
            }
        }

    }

    /**
     * The strings are passed through unchanged as request ids, so callers supply the full ids,
     * e.g. with the employee prefix.
     */
    public void removeEmployeeNotification(String[] empId) {
        if (empId != null) {
            List<String> geofenceids = Arrays.asList(empId);
            if (geofencingClient != null) {
                geofencingClient.removeGeofences(geofenceids);
            }
        }
    }

    /**
     * Removal runs only when StringUtils accepts the id and a client is set; the stop's stored
     * preference entry is kept.
     */
    public void removeGeofenceForStop(String stopId) {
        if (StringUtils.isValidString(stopId)) {
            List<String> geofenceids = Arrays.asList(new String[]{stopId});
            if (geofencingClient != null) {
                geofencingClient.removeGeofences(geofenceids);
            }
        }
    }

    // records the employees as entered and removes their geofences
    public void removeGepFenceById(String[] employeeIds) {
        // Example: {"7","9"} appends both ids to the entered list and removes EMPLOYEE_CUSTOMN_7
        // and EMPLOYEE_CUSTOMN_9. Ids are appended without a duplicate check. employeeIds must be
        // non-null and the client must be set, since neither is checked here.
        List<String> ids = new ArrayList<>();
        ArrayList<String> list = PreferenceHelper.getInstance().getEnteredGeofency();
        if (list == null)
            list = new ArrayList<>();

        for (String empId : employeeIds) {
            ids.add(GeofenceController.EMPLOYEECUSTOM + empId);
            list.add(empId);
        }
        PreferenceHelper.getInstance().saveEnteredGeofency(list);
        geofencingClient.removeGeofences(ids);
    }

}
