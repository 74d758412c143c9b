/*
 * Receives Firebase Cloud Messaging pushes for a logged-in driver and handles each one according
 * to its NotificationType field. Depending on the type, it shows a system notification, plays an
 * alert sound, updates stored preferences, tells listener managers about the change, or starts a
 * forced data sync or a logout request. Payload fields are first read into local variables that
 * default to empty strings. Several types (AdhocEndRide, sos_cooldown, SPOTRENTALEDIT,
 * ROSTER_EMP_UPDATED) are ignored once their NotificationTime is five minutes or more behind the
 * current UTC time. A FORCE_LOGOUT push sends a logout request with this service as the listener;
 * a successful reply, an unparseable reply or a request error all clear preferences and restart at
 * the login screen.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.content.Intent;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.UpdateEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.SosListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.TripPlanChangeListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.BusMapUIListenersManager;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.NavigationManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.MediaPlayerutils;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own AsyncTaskCompleteListener, so the logout request started in sendDriverLogout
 * reports back to onTaskCompleted and onError below.
 */
public class FcmNotificationService extends FirebaseMessagingService implements
        AsyncTaskCompleteListener {

    /**
     * Compared case-insensitively against NotificationType to pick the employee-leave branch.
     */
    public static String EMP_LEAVE_NOTI_TYPE = "EMPLOYEELEAVE";
    private static final String TAG = "FcmNotificationService";
    /**
     * Assigned at the start of each onMessageReceived call; sendDriverLogout and the logout
     * callbacks read it, so they depend on a message having been handled first.
     */
    PreferenceHelper pref;
    /**
     * Channel used for duty and trip alerts; the plan-change and fallback notifications pass "Plan
     * Modified" or "cab_type" instead.
     */
    String TRIP_ALERTS_CHANNEL_ID = "Trip Alerts";

    @Override
    public void onNewToken(String s) {
        // The new token string is not passed on; only FirebaseValidator.checkFireBase is
        // triggered.
        super.onNewToken(s);
        FirebaseValidator.checkFireBase(true);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        pref = PreferenceHelper.getInstance();
        Map<String, String> data = remoteMessage.getData();
        // Pushes that arrive while no driver is logged in are dropped without any notification or
        // state change.
        if (pref.isLoggedIn()) {
            logMessage(TAG, "&&&onMessageReceived: " + data);
            // Null when the payload has no NotificationMessage; the employee-leave branch requires
            // it to be non-null.
            String message = data.get("NotificationMessage");

            String title = "";
            if (data.containsKey("NotificationTitle")) {
                title = data.get("NotificationTitle");
            }
            // Passes the alert field as the default for when the title is not a valid string.
            title = Commonutils.isValidStringOrDef(title, data.containsKey("alert") ? data.get("alert") : "");
            String notificationType = data.get("NotificationType");
            String cabtypes = "";
            String tripTypeObj = ""; // if notification has tripTypeObj means present plan notification
            String TripType = ""; // if notification has tripType means adhoc plan notification
            String moduleId = "";
            String direction = "";
            String tripId = "";
            String notificationTime;
            // Each optional field keeps its empty-string default when its key is absent, so the
            // later string checks and comparisons never meet null from a missing key.
            if (data.containsKey("TripTypeObj")) {
                tripTypeObj = data.get("TripTypeObj");
            }
            if (data.containsKey("TripType")) {
                TripType = data.get("TripType");
            }
            if (data.containsKey("ModuleId")) {
                moduleId = data.get("ModuleId");
            }
            if (data.containsKey("Direction")) {
                direction = data.get("Direction");
            }
            if (data.containsKey("TripId")) {
                tripId = data.get("TripId");
            }
            // falls back to the local receive time when the payload has no time
            notificationTime = data.containsKey("NotificationTime") ? data.get("NotificationTime")
                    : "" + System.currentTimeMillis();

            // Stored for every type before dispatch, including pushes that are later skipped as
            // stale.
            pref.saveNotificationType(notificationType);
            // Any parse failure in this block is only written to the log file. If CabType is
            // missing, cabtypes stays empty; if only SubType is missing, nothing is saved.
            if (tripTypeObj != null) {
                try {
                    if (Commonutils.isJSONValid(tripTypeObj)) {
                        //setting cab type and sub type from the notification
                        JSONObject json = new JSONObject(tripTypeObj);
                        // getString throws when the key is absent, which jumps to the catch below.
                        cabtypes = json.getString("CabType");
                        String subTypes = json.getString("SubType");
                        //applying only when trip is not ongoing
                        if (!pref.isTripRunning()) {
                            if (Commonutils.isValidString(direction)) {
                                pref.saveDirectionFromFCM(direction);
                            }
                            if (Commonutils.isValidString(cabtypes)) {
                                pref.putCabType(Commonutils.tryAndParseInt(cabtypes));
                            }
                            if (Commonutils.isValidString(subTypes)) {
                                pref.putCabSubType(Commonutils.tryAndParseInt(subTypes));
                            }
                        }
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            }
            // The notification id is the parsed CabType, so a later duty alert for the same cab
            // type reuses that id and replaces the earlier notification.
            if ("DUTYASSIGNED".equalsIgnoreCase(notificationType)) { //checking duty assigned
                if (tripTypeObj != null) {
                    showPushNotification(title, message, Commonutils.tryAndParseInt(cabtypes), TRIP_ALERTS_CHANNEL_ID, TripType, direction);
                    MediaPlayerutils.getMediaPlayerutils().playAlertSound();
                } else {
                    showPushNotification(title, message, 101, TRIP_ALERTS_CHANNEL_ID, TripType, direction);
                    MediaPlayerutils.getMediaPlayerutils().playAlertSound();
                }
                // Each duty and plan branch ends by firing updateViewRefreshListener so that any
                // registered listeners can reload.
                PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
            } else if (EMP_LEAVE_NOTI_TYPE.equalsIgnoreCase(notificationType) && message != null) { //Employee leave
                try {
                    // Reads EmployeeId from the whole data map; optString returns an empty string
                    // when the key is absent, and in that case the leave is ignored.
                    JSONObject jsonObject = new JSONObject(remoteMessage.getData());
                    if (Commonutils.isValidString(jsonObject.optString("EmployeeId"))) {
                        EventManager.getEventManager().onEmployeeLeave();
                        NavigationManager.getNavigationManager
                                ().processForNavigation(jsonObject.optString("EmployeeId"));
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            } else if ("AdhocEndRide".equalsIgnoreCase(notificationType)) {
                try {
                    // May be null when the payload has no AcknId; it is stored and passed on as
                    // is.
                    String AcknId = data.get("AcknId");
                    long notifiedDate = Commonutils.parseLong(notificationTime);
                    // Acts only when the push targets the trip currently stored and is less than
                    // 300000 ms (five minutes) old. For example, a push stamped six minutes ago
                    // gives 360000 ms and is dropped. The subtraction treats NotificationTime as
                    // milliseconds on the same scale as getCurrentUTCTime.
                    if (StringUtils.isValidString(tripId)
                            && tripId.equalsIgnoreCase(pref.getCurrentTripId())
                            && (TimeUtils.getCurrentUTCTime() - notifiedDate) < (5 * 60 * 1000)) {  //valid upto 5 min only
                        // The acknowledgement id is saved before it is processed, so it is already
                        // stored when the end-trip processing and listeners run.
                        pref.putAcknowledId(AcknId);
                        //process acknowledgement for communcation closing... for ending trip ...
                        EndTripProcessor.getEndTripProcessorInstance().processAcknowledgment(AcknId, 1);
                        Log.e("message intialize", "end trip " + tripId);
                        BusMapUIListenersManager.getBusMapUIListenersManager().onAutoEnded();
                        EventManager.getEventManager().onADHocEndRide();
                        // Starts the end-ride timer service with 30L as its time argument.
                        EndRideNotificationService.startActionTimerForTimeEnd(AppController.getContext(), 30L);
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
            } else if ("sos_cooldown".equalsIgnoreCase(notificationType)) {
                // Uses the same five-minute freshness window as the other time-checked types; a
                // stale cooldown push is ignored.
                if ((TimeUtils.getCurrentUTCTime() - Commonutils.parseLong(notificationTime)) < (5 * 60 * 1000)) {
                    SosListenerManager.getInstance().updateRegisterSosListener();
                }
            } else if (notificationType != null && notificationType.equalsIgnoreCase("enableAutoEnd")) {
                //AutoEnd Enabled
                pref.putAutoEnd(true);
            } else if ("disableAutoEnd".equalsIgnoreCase(notificationType)) {
                //AutoEnd Disabled
                pref.putAutoEnd(false);
            } else if ("DUTYACCEPTANCE".equalsIgnoreCase(notificationType)
                    || (notificationType != null && notificationType.equalsIgnoreCase("DUTYAPPROVAL"))) {
                //show push notification
                String acceptanceID = data.get("AcceptanceId");
                String scheduleID = data.get("ScheduleId");
                // A missing AcceptanceId or ScheduleId becomes "-1" before being passed to the
                // acceptance notification.
                String finalAcceptanceID = (acceptanceID == null) ? "-1" : acceptanceID;
                String finalScheduleID = (scheduleID == null) ? "-1" : scheduleID;
                MediaPlayerutils.getMediaPlayerutils().playAlertSound();
                // Uses the shared PushNotificationManager instance with the DUTY_ACCEPTANCE kind,
                // while the other branches build a new manager through showPushNotification.
                PushNotificationManager.getPushNotificationManager().notificationForTripAcceptance(title,
                        message, PushNotificationManager.DUTY_ACCEPTANCE, this, TRIP_ALERTS_CHANNEL_ID, finalAcceptanceID, finalScheduleID);
                PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
            } else if ("UPCOMINGTRIP".equalsIgnoreCase(notificationType)) {
                showPushNotification(title, message, 101, TRIP_ALERTS_CHANNEL_ID, TripType, direction);
                PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
            } else if ("PlanCancelled".equalsIgnoreCase(notificationType)) {
                // Each kind uses its own notification id (101, 110, 112, 113, 201), so alerts of
                // different kinds can stay visible side by side.
                showPushNotification(title, message, 110, TRIP_ALERTS_CHANNEL_ID, TripType, direction);
                PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();

                MediaPlayerutils.getMediaPlayerutils().playAlertSound();
            } else if ("SPOTRENTALEDIT".equalsIgnoreCase(notificationType)) {
                String correspondingId = data.get("CorrespondingId");
                //validating notification received time .. if it is older than 5min from current date We will not process
                if ((TimeUtils.getCurrentUTCTime() - Commonutils.parseLong(notificationTime)) < (5 * 60 * 1000)) {
                    // Shown only when the push is fresh, but the alert sound after this block
                    // plays even for a stale push.
                    showPushNotification(title, message, 112, "Plan Modified", TripType, direction);
                    // During a running trip, the changed plan id is stored and trip listeners are
                    // notified; otherwise only the plan views are refreshed.
                    if (pref.isTripRunning()) {
                        pref.putPlanChangedDetails(correspondingId);
                        TripPlanChangeListenerManager.getInstance().notifyPlanChanged();
                        AFMFileWriter.getAfmFileWriter()
                                .checkToWriteFile("PlanModified", "plan change notification received");
                    } else {
                        PlanCancelOrModifyListenerManager.getInstance().updateViewRefreshListener();
                    }
                }
                MediaPlayerutils.getMediaPlayerutils().playAlertSound();
            } else if ("ROSTER_EMP_UPDATED".equalsIgnoreCase(notificationType)) {
                //validating notification received time .. if it is older than 5min from current date We will not process
                if ((TimeUtils.getCurrentUTCTime() - Commonutils.parseLong(notificationTime)) < (5 * 60 * 1000)) {
                    //for roster plan if roster module is enabled and currently driver is progressing with same plan
                    if (Commonutils.isValidString(tripId) && tripId.equalsIgnoreCase(pref.getCurrentTripId())
                            && RouteStartManager.isShiftRoaster()) {
                        showPushNotification(title, message, 112, "Plan Modified", TripType,
                                direction);
                        // Reloads the employee data for the running trip after a roster change.
                        UpdateEmployeeProcessor.getPolylineProcessorInstance().updateTripEmpDataByTripId();
                    }
                }
            } else if ("EMPLOYEE_MOVED".equalsIgnoreCase(notificationType)) {
                showPushNotification(title, message, 113, "Plan Modified", TripType, direction);
                //distribute the listeners to the other classes which requires updations
                String employeeId = data.get("EmployeeId");
                String requestId = data.get("RequestId");
                String planId = data.get("PlanId");
                UpdateEmployeeProcessor.getPolylineProcessorInstance().
                        updateAbsentedEmployeeDetails(employeeId, requestId, planId);
            } else if (Commonutils.isValidString(moduleId)) {
                pref.putIsModule(true);
                showPushNotification(title, message,
                        201, "cab_type", TripType, direction);
            } else if ("FORCE_LOGOUT".equalsIgnoreCase(notificationType)) {
                //logout driver
                if (!Commonutils.isValidObject(DataSyncManager.getDataSyncManager().getPendingTripSummary())) {
                    sendDriverLogout();
                } else {
                    // Do not perform logout .. instead wait till trip is completed...
                    Log.d("FcmNotificationService", "running _trip" + notificationType);
                }
            } else if ("FORCE_SYNC".equalsIgnoreCase(notificationType)) {
                preformForceSync();

            } else {
                showPushNotification(title, message,
                        201, "cab_type", TripType, direction);
            }

        }
    }

    public void checkForAutoLogout(String notificationType) {

    }

    /**
     * Runs off the main thread: it sets the force-sync preference, clears both running flags on
     * the DataSyncManager singleton, and only then calls startSync, so any earlier in-progress
     * marking is overridden.
     */
    public void preformForceSync() {
        Needle.onBackgroundThread().execute(() -> {
            PreferenceHelper.getInstance().seIsRequiredToForceSyncJson(true);
            DataSyncManager dataSyncManager = DataSyncManager.getDataSyncManager();
            dataSyncManager.isSyncRunning = false;
            dataSyncManager.isRunningTripSheetSync = false;
            dataSyncManager.startSync();
        });
    }

    /**
     * method for showing push notification
     *
     * @param title
     * @param message
     */
    private void showPushNotification(String title, String message, int notifyId, String chanelName,
                                      String notifyTripType, String notifyDirection) {
        // Builds a new manager for each notification, with this service as the context.
        PushNotificationManager pushNotificationManager = new PushNotificationManager(this);
        // An invalid title is replaced with "New Notification" here, which covers the empty-string
        // default set in onMessageReceived.
        pushNotificationManager.showPushNotification(Commonutils.isValidStringOrDef(title,
                "New Notification"), message, notifyId, this, chanelName, notifyTripType,
                notifyDirection);
    }

    public void logMessage(String tag, String message) {
        // Logs at error level, even for routine payload dumps.
        Log.e(tag, message);
    }

    private void sendDriverLogout() {
        // The stored username is sent as DeviceNumber; when it is null, no request is made and the
        // driver stays logged in.
        String lDeviceId = pref.getUsername();
        String imeiNo = Commonutils.getIMEI();
        if (lDeviceId != null) {
            HashMap<String, String> params = new HashMap<>();
            // The "url" entry carries the endpoint name alongside the form fields.
            params.put("url", "DriverLogOut");
            params.put("IMEI", imeiNo);
            params.put("DeviceNumber", lDeviceId);

            // The reply comes back through this class's callbacks, tagged with the LOGOUT service
            // code.
            new HttpRequester(this, Const.POST, params, Const.ServiceCode.LOGOUT, this);
        }
    }

    //codes for driver logout when no trips are pending
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        // Responses with any other service code are ignored.
        if (serviceCode == Const.ServiceCode.LOGOUT) {
            try {
                JSONObject mainObject = new JSONObject(response);
                // The value is discarded, but getString throws if Message is missing, which sends
                // such a reply to exceptionHappens.
                mainObject.getString("Message");
                boolean success = mainObject.getBoolean("Success");
                // A reply with Success false changes nothing, so the driver stays logged in.
                if (success) {
                    pref.clearAllPreferences();
                    Intent deleteIntent = new Intent(AppController.getContext(), DriverLogin.class);
                    // Starts a fresh task and clears the existing back stack, so the driver cannot
                    // navigate back into the app's earlier screens.
                    deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppController.getContext().startActivity(deleteIntent);
                }
            } catch (JSONException e) {
                exceptionHappens();
            }
        }
    }

    /**
     * Performs the same local logout as a successful reply, so preferences are cleared even when
     * the server's answer cannot be read.
     */
    private void exceptionHappens() {
        pref.clearAllPreferences();
        Intent deleteIntent = new Intent(AppController.getContext(), DriverLogin.class);
        deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppController.getContext().startActivity(deleteIntent);
    }

    @Override
    public void onError(int servicecode, VolleyError volleyError, Object object) {
        Log.d("FcmNotificationService", "found");
        // A failed logout request also logs the driver out locally.
        if (servicecode == Const.ServiceCode.LOGOUT) {
            exceptionHappens();
        }
    }
}
