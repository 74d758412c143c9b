/*
 * Holds one fused location subscription (high accuracy, 1000 ms interval). Each fix it delivers is
 * stored in mLocation and passed to HaltManager. Several getters answer where the device is by
 * falling back through sources in a fixed order: the subscription's latest fix, the last recorded
 * LocationEvent, the current lat/lng saved in PreferenceHelper, the trip's last location in
 * LocationDBHelper, and HaltManager. connect registers the instance with LocationUpdateManager,
 * which is how onStopLocationUpdatesCalled can later remove the subscription. Static helpers check
 * the location permission, the location mode and the mock-location settings.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.DBHelpers.LocationDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Interfaces.LocationUpdateController;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Managers.LocationUpdateManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Managers.UserLocationManager;

import java.util.List;

import needle.Needle;

public class LocationUtils implements LocationUpdateController {
    static LocationUtils locationUtils;
    private FusedLocationProviderClient fusedLocationClient;

    public static LocationUtils getLocationUtils() {
        if (locationUtils == null) locationUtils = new LocationUtils();
        return locationUtils;
    }

    /**
     * This is used to return whether the device has the location permission or not.
     *
     * @param mContext Context
     */
    public static boolean isLocationPermissionAvailable(Context mContext) {
        // Runtime permissions only exist from API 23, so older devices always report the
        // permission as available.
        return (Build.VERSION.SDK_INT < 23
                || mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Return whether the device setting is set to save location
     */
    @SuppressWarnings("deprecation")
    public static boolean isLocationEnabled(Context context) {
        // Starts as OFF, so a missing setting makes the method return false.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }



    /**
     * This is used to return whether mock locations are allowed in the device settings (if someone uses, fake gps location apps).
     */
    public static Boolean isMockLocationEnabled(Context context) {
        String mockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // Any stored value other than "0" is treated as mock locations being allowed.
        return !mockLocation.equals("0");
    }


    /**
     * This is used to return whether the location is mocked or not (if someone uses, fake gps location apps).
     */
    public static boolean isMockLocation(Location location) {
        return MockLocationUtility.isMockLocation(location);
    }

    public void getGoogleApiClient() {
        // The client is created once; on later calls the existing updates are removed instead, so
        // connect does not leave the callback registered twice.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppController.getContext());
        } else disconnect();
    }

    public void connect() {
        getGoogleApiClient();
        LocationUpdateManager.getInstance().addLocationsUpdateController(this);
        if (fusedLocationClient != null) {
            // Without the permission, connect reschedules itself 10 ms later on the main looper
            // and keeps retrying until the permission is granted.
            if (new RequestPermissionHandler().isLocationPermissionGranted(AppController.getContext())) {
                fusedLocationClient.requestLocationUpdates(new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000).build(),
                        mLocationCallback, android.os.Looper.getMainLooper());
            } else reconnect();
        }
    }

    private void reconnect() {
        new Handler(Looper.getMainLooper()).postDelayed(this::connect, 10);
    }

    public void disconnect() {
        try {
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        } catch (Exception ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), ex);
        }
    }

    /**
     * Volatile because it is written by the callback's background task and read from other threads
     * by getLastKnowLocation.
     */
    volatile Location mLocation;

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A single-thread pool, so updates are handled one at a time.
            Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
                try {
                    List<Location> locationList = locationResult.getLocations();
                    if (Commonutils.isValidObject(locationList)) {
                        // The last element of the batch is the newest fix; for example, with three
                        // locations, index 2 is kept.
                        mLocation = locationList.get(locationList.size() - 1);
                        if (Commonutils.isValidLocation(mLocation)) {
                            HaltManager.getHaltManager().savedLastLocation(mLocation);
                        }
                    }
                } catch (Exception ex) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(LocationUtils.class.getSimpleName(), ex);
                }
            });


        }
    };

    public void setCurrentLocation() {
        Needle.onBackgroundThread().execute(() -> {
            Log.i("current_loc", "loc");
            // Saves the reported lat/lng to PreferenceHelper as strings; errors are ignored, so
            // the saved values stay unchanged.
            HaltManager.getHaltManager().getCurrentLocation(10, new HaltManagerCallback() {
                @Override
                public void onSuccess(SuccessData successData) {
                    LocationEvent mGPSLatLng = (LocationEvent) successData.getResponseObject();
                    if (mGPSLatLng != null) {
                        LatLng mLatLng = mGPSLatLng.getLatLng();
                        if (mLatLng != null) {
                            Log.i("current_loc", mLatLng.latitude + "," + mLatLng.longitude);
                            PreferenceHelper.getInstance().putCurrentLat(String.valueOf(mLatLng.latitude));
                            PreferenceHelper.getInstance().putCurrentLng(String.valueOf(mLatLng.longitude));

                        }
                    }
                }

                @Override
                public void onError(ErrorData errorData) {

                }
            });
        });
    }

    /**
     * Starts at (0,0), which is returned if every source fails.
     */
    public LatLng getLastLocFromPref() {
        LatLng mLatLng = new LatLng(0, 0);
        String trip_id = PreferenceHelper.getInstance().getCurrentTripId();
        String mLat = PreferenceHelper.getInstance().getCurrentLat();
        String mLng = PreferenceHelper.getInstance().getCurrentLng();
        // Saved preference values win, then the trip's last DB location, then getLastKnowLocation;
        // a latitude of exactly 0 is treated as no fix.
        if (mLat != null && mLng != null)
            mLatLng = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
        else if (LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(trip_id) != null) {
            mLatLng = LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(trip_id);
        } else {
            Location location = getLocationUtils().getLastKnowLocation();
            if (location != null && location.getLatitude() != 0)
                mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return mLatLng;
    }

    /**
     * This will return Device last location
     */
    public Location getLastKnowLocation() {
        Location mLatestLocation;
        if (mLocation != null) {
            // The live fix is preferred when it is newer than the recorded event or has the same
            // coordinates. For example, times 1000 vs 900 choose mLocation. With no recorded event
            // the event time is 0, so any live fix with a positive time wins.
            if (mLocation.getTime() > getLastLocationFromEvent().getTime() || isSameLocation(mLocation, getLastLocationFromEvent())) {
                mLatestLocation = mLocation;
            } else mLatestLocation = getLastLocationFromEvent();
        } else mLatestLocation = getLastLocationFromEvent();

        if (Commonutils.isValidLocation(mLatestLocation)) {
            return mLatestLocation;
        } else {
            // When neither candidate is valid, a location is built from the saved preference
            // lat/lng strings.
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLat()));
            location.setLongitude(Commonutils.parseDouble(PreferenceHelper.getInstance().getCurrentLng()));
            return location;
        }
    }

    private boolean isSameLocation(Location mLocation, Location lastLocationFromEvent) {
        // Uses exact double equality, so fixes that differ in the last decimal count as different.
        return (mLocation.getLatitude() == lastLocationFromEvent.getLatitude()) && (mLocation.getLongitude() == lastLocationFromEvent.getLongitude());
    }

    public Location getLastLocationFromEvent() {
        // Never returns null: with no recorded event it returns a location with time 0, which
        // loses every time comparison in getLastKnowLocation.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        LocationEvent mLocationEvent = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
        if (mLocationEvent != null) {
            location.setTime(DateTimeUtility.getFormattedLong(mLocationEvent.getRecordedAt()));
            location.setLatitude(mLocationEvent.getLatLng().latitude);
            location.setLongitude(mLocationEvent.getLatLng().longitude);
            location.setProvider(mLocationEvent.getProvider());
            return location;
        } else location.setTime(0);
        return location;
    }


    /**
     * This will return last location event if the recorded event information is valid
     *
     * @return LocationEvent
     */
    public LocationEvent getLastLocationEventIsValid() {
        LocationEvent mLocationEvent = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
        boolean isValidEvent = false;
        if (mLocationEvent != null) {
            // 120000 ms is two minutes; the event is returned only if isLocationSignificantlyNew
            // accepts it for that window, otherwise null.
            isValidEvent = UserLocationManager.isLocationSignificantlyNew(mLocationEvent, 120000L);
        }
        if (isValidEvent) return mLocationEvent;
        else return null;
    }


    /**
     * This will check APP have current location provider or not
     *
     * @return boolean
     */
    public static boolean isGPSServiceEnabled() {
        try {
            int gpsValue = Settings.Secure.getInt(AppController.getInstance().getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Only the high-accuracy mode counts; battery-saving or device-only modes return
            // false, as does a missing setting.
            return gpsValue == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } catch (Settings.SettingNotFoundException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(LocationUtils.class.getSimpleName(), e);
        }
        return false;
    }

    /**
     * This will return the saved current Latitude and Longitude, or the last recorded one if it is not saved
     *
     * @return LatLng
     */
    public LatLng getLastRecordedTripLatLng() {
        LatLng mLatLng = null;
        String trip_id = PreferenceHelper.getInstance().getCurrentTripId();
        String mLat = PreferenceHelper.getInstance().getCurrentLat();
        String mLng = PreferenceHelper.getInstance().getCurrentLng();
        // Same order as getLastLocFromPref, except the final fallback is HaltManager and the
        // result is null when nothing is found.
        if (mLat != null && mLng != null) {
            mLatLng = new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng));
        } else {
            if (LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(trip_id) != null) {
                mLatLng = LocationDBHelper.getLocationDBHelper().getLastLocationByTripId(trip_id);
                if (mLatLng != null) return mLatLng;
            } else {
                Location location = HaltManager.getHaltManager().getLastKnowLocation();
                if (location != null && location.getLatitude() != 0)
                    mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return mLatLng;
    }

    /**
     * This will return last recorded location inside the db
     *
     * @return location
     */
    public Location getLastRecordedTripLocation() {
        LatLng mLatLng = getLastRecordedTripLatLng();
        // Returns null when no valid coordinates were found.
        if (Commonutils.isValidLatLng(mLatLng)) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(mLatLng.latitude);
            location.setLongitude(mLatLng.longitude);
            return location;
        } else return null;

    }

    @Override
    public void onStopLocationUpdatesCalled() {
        disconnect();
    }
}
