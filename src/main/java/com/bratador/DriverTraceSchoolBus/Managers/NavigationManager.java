/*
 * Handles an employee leaving a running trip. Given an employee id, it looks up that employee's
 * stop, drops their geofence and marks them absent, and may skip their stop. It then refreshes the
 * bus route and shows a leave notification. The route refresh is posted to the main thread and
 * everything else runs on the caller's thread, with any failure logged to the app's file writer
 * rather than thrown.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Color;
import android.location.Location;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.LocationInfo;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.GeoFenceProcessor;
import com.bratador.DriverTraceSchoolBus.Services.FcmNotificationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.GeofenceController;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.Driverastifleetmanagement.R;

import java.util.Queue;

import needle.Needle;

public class NavigationManager {
    static NavigationManager navigationManager;
    /**
     * Recorded as the wait when an employee is marked absent, passed as the string "0".
     */
    private static final int DEFAULT_WAIT = 0;

    public static NavigationManager getNavigationManager() {
        if (navigationManager == null) {
            navigationManager = new NavigationManager();
        }
        return navigationManager;
    }

    /**
     * Does nothing for a null or empty id or when no trip is running; otherwise it works against
     * the stored current trip id.
     */
    public void processForNavigation(String empId) {
        if (empId != null && !empId.isEmpty() && PreferenceHelper.getInstance().isTripRunning()) {
            String currenttrip = PreferenceHelper.getInstance().getCurrentTripId();
            validateStopsNavigation(empId, currenttrip);
        }
    }

    private void validateStopsNavigation(String empId, String currenttrip) {
        try {
            int empId_int = Commonutils.parseInt(empId);
            LatLng nxtlatLng;
            EmployeeAttendance employeeAttendance = GeofenceController.getInstance().getEmployeeDetails(empId_int);
            if (employeeAttendance != null) {
                nxtlatLng = new LatLng(employeeAttendance.getEmpLat(),
                        employeeAttendance.getEmpLng());
                boolean isLocationNextStop = isLocationNextStop(nxtlatLng);
                // Integer.parseInt throws on a non-numeric stored id, which lands in the catch
                // block before the geofence, attendance or stop records are touched.
                boolean onlyPickupStop = GeofenceController.getInstance().isOnlyPickup(employeeAttendance.getStopId(),
                        Integer.parseInt(employeeAttendance.getEmpId()), currenttrip);
                String empName = employeeAttendance.getEmpName();
                // Fallback so the message starts with "Employee" followed by a space and the
                // route-leave text instead of "null".
                if (empName == null) {
                    empName = "Employee";
                }
                String msg = empName + " " +
                        AppController.getContext().getString(R.string.route_leave_message);
                GeofenceController.getInstance().removeGeofenceForEmployee(employeeAttendance);
                Location lastLocation = LocationUtils.getLocationUtils().getLastKnowLocation();
                AttendanceDatabase.getAttendanceDatabase().updateAttendanceForAbsent(employeeAttendance.getEmpId(),
                        String.valueOf(DEFAULT_WAIT), currenttrip, lastLocation);
                // Only a stop served for pickup alone is taken off the route: the employee's
                // coordinates go to the geofence queue update and the stop is marked skipped for
                // this trip.
                if (onlyPickupStop) {
                    GeoFenceProcessor.getGeoFenceProcessor().updateGeofenceQueue(employeeAttendance.getEmpLat(), employeeAttendance.getEmpLng());
                    StopDBHelper.getStopDBHelper().markStopAsSkipped(currenttrip, String.valueOf(employeeAttendance.getStopId()));
                }
                // The route refresh is handed to the main thread instead of running here, and the
                // notification below does not wait for it.
                Needle.onMainThread().execute(() -> BusRoutePathManager.getBusRoutePathManager().onRouteModified());

                new PushNotificationManager(AppController.getContext()).showPushNotification(Commonutils.isValidStringOrDef("Leave Request", msg),
                        msg, 104, AppController.getContext(), PushNotificationManager.TRIP_CHANEL
                        , FcmNotificationService.EMP_LEAVE_NOTI_TYPE, "0");
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * True only when the point exactly equals, by double comparison, the head of the geofence
     * queue stored in preferences; a null or empty queue, or any rounding difference, gives false.
     * Peek leaves the queue unchanged.
     */
    private boolean isLocationNextStop(LatLng nxtlatLng) {
        Queue<LocationInfo> locationInfoQueue = GeoFenceProcessor.getGeoFenceProcessor().getQueueFromPref();
        if (locationInfoQueue != null) {
            LocationInfo locationInfo = locationInfoQueue.peek();
            if (locationInfo != null) {
                if (nxtlatLng != null && nxtlatLng.latitude == locationInfo.getLatitude()
                        && nxtlatLng.longitude == locationInfo.getLongitude()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds an auto-cancelling red notification with sound, vibration and lights, titled with msg
     * and showing Status as its text; the channel id is the current time in milliseconds, so each
     * call names a different channel.
     */
    private Notification createNotification(String Status, String msg, PendingIntent notificationPendingIntent) {
        NotificationCompat.Builder notificationBuilder = new
                NotificationCompat.Builder(AppController.getContextInstance(), String.valueOf(System.currentTimeMillis()));
        notificationBuilder.setSmallIcon(R.mipmap.afm_logo)
                .setColor(Color.RED)
                .setContentTitle(msg)
                .setContentText(Status)
                .setContentIntent(notificationPendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        return notificationBuilder.build();
    }

}
