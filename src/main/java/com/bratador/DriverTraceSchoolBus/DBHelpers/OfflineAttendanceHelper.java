/*
 * Queues attendance events (boarding or deboarding) taken without a connection, applies each one
 * locally at once, and later replays it to the server for OTP validation. saveOfflineAttendance
 * writes an OfflineAttendance row and then runs the local boarding or deboarding path. startSync
 * runs on a background pool sized to one thread. It sends every pending row to
 * AttendanceValidateV3, or, when nothing is pending, starts the board and deboard processors' own
 * syncs and fetches deboard OTPs for the trip. Responses arrive in onTaskCompleted; each handler
 * ends in checkAndSync, which calls startSync again while rows remain pending, subject to a
 * 30-second throttle kept in syncStartTime.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import android.location.Location;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.BoardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.OfflineAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.OfflineAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineAttendanceHelper implements AsyncTaskCompleteListener {
    private static String TAG = OfflineAttendanceHelper.class.getName();
    static OfflineAttendanceHelper offlineAttendanceHelper;
    /**
     * Wall-clock millis of the last startSync pass that got past its gate. It starts at 0, so the
     * first call always passes the throttle.
     */
    long syncStartTime = 0;

    private OfflineAttendanceHelper() {
    }

    /**
     * Lazily creates the one shared instance. checkAndSync also goes through it, so every caller
     * shares the same syncStartTime throttle.
     */
    public static OfflineAttendanceHelper getOfflineAttendanceHelper() {
        if (offlineAttendanceHelper == null) {
            offlineAttendanceHelper = new OfflineAttendanceHelper();
        }
        return offlineAttendanceHelper;
    }

    /**
     * The row is stored before the local processing runs, so it stays queued for server validation
     * even if that processing throws. deviceTemparature, currentLocation and planId reach only the
     * boarding path.
     */
    public void saveOfflineAttendance(String employeeId, String otp, boolean isBoarding, long boardingTime,
                                      String deviceTemparature, Location currentLocation, String currentTripId, String routeId, String planId) {
        OfflineAttendance offlineAttendance = new OfflineAttendance();
        offlineAttendance.setEmployeeID(employeeId);
        offlineAttendance.setTripId(Commonutils.parseInt(currentTripId));
        offlineAttendance.setRouteId(routeId);
        offlineAttendance.setOtp(otp);
        // The stored log time is the synced clock at save time, not boardingTime; this value is
        // later sent as ValidationDateTime.
        offlineAttendance.setLogTime(TimeUtils.getCurrentSyncedTime());
        offlineAttendance.setBoarding(isBoarding);
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        database.offlineAttendanceDAO().saveOfflineAttendance(offlineAttendance);
        if (isBoarding) {
            processForBoarding(employeeId, boardingTime, deviceTemparature, currentLocation, currentTripId, planId, routeId);
        } else {
            processForDeBoarding(employeeId, boardingTime);
        }

    }

    /**
     * Only the employee id, parsed with tryAndParseInt, is handed to the deboard processor.
     */
    private void processForDeBoarding(String employeeId, long boardingTime) {
        DeboardEmployeeProcessor deboardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
        deboardEmployeeProcessor.processForEmployeeDeBoard(Commonutils.tryAndParseInt(employeeId));
    }

    public void startSync() {
        // The pool size of 1 keeps passes from running side by side on this executor.
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
            try {
                // Both conditions must hold: more than 30 s since the last pass, and a network
                // connection. The else branch logs the same message whichever check failed.
                if (isSyncRunningFromLongTime() && Commonutils.isNetworkConnected()) {
                    Log.d(TAG, "StartSyncProcess");
                    // The stamp is set before any work, so a second call within 30 s is refused
                    // even while this pass is still sending requests.
                    syncStartTime = System.currentTimeMillis();
                    RDatabase database = RDatabase.getDatabase(AppController.getContext());
                    List<OfflineAttendance> pendingOffAttendance = database.offlineAttendanceDAO().getPendingOfflineAttendance(1);
                    if (Commonutils.isValidObject(pendingOffAttendance)) {
                        for (OfflineAttendance attendance : pendingOffAttendance) {
                            // The BoardingType sent to the server is "1" for a boarding row and
                            // "2" for a deboarding row.
                            String boardingStatus = "1";
                            if (!attendance.isBoarding()) {
                                boardingStatus = "2";
                            }
                            // Each request is asynchronous; the row itself travels as the context
                            // object so the response handler knows which row to mark.
                            validateOTPFromServer(attendance.getOtp(), attendance.getEmployeeID(), boardingStatus, attendance);
                        }
                    } else {
                        // With nothing left to validate, the pass pushes the board and deboard
                        // processors' own queues instead.
                        Log.d(TAG, "No Pending Information");
                        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
                        PreferenceHelper.getInstance().getTripType();
                        PreferenceHelper.getInstance().getCurrentRouteId();
                        BoardEmployeeProcessor boardEmployeeProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
                        boardEmployeeProcessor.startSync();
                        DeboardEmployeeProcessor deboardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
                        deboardEmployeeProcessor.startSync();
                        // With a trip id, deboard OTPs are fetched only when isDeboardOTPPending
                        // returns rows. A null id is passed on anyway and meets getDeBoardingOtp's
                        // own trip-id check.
                        if (currentTripId != null) {
                            List<Attendance> minimumTime = database.attendanceDAO().isDeboardOTPPending(currentTripId);
                            if (Commonutils.isValidObject(minimumTime)) {
                                getDeBoardingOtp(currentTripId);
                            }
                        } else {
                            getDeBoardingOtp(currentTripId);
                        }

                    }
                } else {
                    LogUtil.getLogUtil().infoLogvalue(TAG, "network not available");
                }
            } catch (Exception e) {
                // Any exception ends the pass after being written to file. syncStartTime stays
                // set, so the next pass waits out the 30 s.
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }

        });

    }

    /**
     * Returns true once strictly more than 30 000 ms have passed. With syncStartTime 1 000 000, a
     * call at 1 030 000 gives 30 000 and returns false; a call at 1 030 001 returns true.
     */
    private boolean isSyncRunningFromLongTime() {
        long currentTime = System.currentTimeMillis();
        return (currentTime - syncStartTime) > 30 * 1000;
    }

    /**
     * Skipped when offline, when the trip id is invalid, or during an adhoc trip. The trip id goes
     * along as the context object so processForDeboardOTP knows which trip to write the OTPs
     * under.
     */
    public void getDeBoardingOtp(String tripId) {
        if (Commonutils.isNetworkConnected() && Commonutils.isValidString(tripId)
                && !RouteStartManager.isRunningAdhocTrip()) {
            HashMap<String, String> data = new HashMap<>();
            data.put("url", "GetEmployeesByTripV2" + "/" + tripId);
            new HttpRequester(AppController.getContext(), Const.POST, data, Const.ServiceCode.GET_EMPLOYEES_BY_TRIP, this, tripId);
        } else {
            // A valid trip id always yields the "network not available" text, even when the adhoc
            // check caused the skip.
            LogUtil.getLogUtil().errorLogValue(TAG, Commonutils.isValidString(tripId) ? "network not available" : "routeId,tripID not available to get employees");
        }
    }

    /**
     * AttendanceType is always "1"; only BoardingType tells boarding from deboarding. The whole
     * row is passed as the context object for processBasedOnType.
     */
    private void validateOTPFromServer(String otp, String employeeId, String boardingStatus, OfflineAttendance offlineAttendance) {
        HashMap<String, String> data = new HashMap<>();
        data.put("url", "AttendanceValidateV3");
        data.put("TripId", offlineAttendance.getTripId() + "");
        data.put("CorrespondingId", employeeId);
        data.put("AttendanceType", "1");
        data.put("OTP", otp);
        data.put("ValidationDateTime", offlineAttendance.getLogTime());
        data.put("BoardingType", boardingStatus);
        new HttpRequester(AppController.getContext(), Const.POST, data, Const.ServiceCode.AttendanceValidate, this, offlineAttendance);
    }

    /**
     * Marks the employee's rows for this trip as synced, then deletes all of the trip's rows once
     * no pending ones remain. If the first read returns rows or null, it reads once more and
     * deletes only if that second read is empty.
     */
    public void updateStatusAsSynced(int tripId, String routeId, String employeeID) {

        OfflineAttendanceDAO offlineAttendanceDAO = RDatabase.getDatabase(AppController.getContext()).offlineAttendanceDAO();
        offlineAttendanceDAO.updateSyncStatusForEmpAndTrip(tripId, employeeID);
        List<OfflineAttendance> offlineAttendances = offlineAttendanceDAO.getPendingOfflineAttendanceByTrip(String.valueOf(tripId));
        if (offlineAttendances != null && offlineAttendances.size() == 0) {
            offlineAttendanceDAO.deleteAttendanceForTrip(tripId);
        } else {
            offlineAttendances = offlineAttendanceDAO.getPendingOfflineAttendanceByTrip(String.valueOf(tripId));
            if (offlineAttendances != null && offlineAttendances.size() == 0) {
                offlineAttendanceDAO.deleteAttendanceForTrip(tripId);
            }
        }

    }

    @Override
    public void onTaskCompleted(final String result, int serviceCode, final Object contextObject) {
        switch (serviceCode) {
            case Const.ServiceCode.AttendanceValidate:
                Needle.onBackgroundThread().execute(() -> processBasedOnType(result, contextObject));
                break;
            case Const.ServiceCode.GET_EMPLOYEES_BY_TRIP:
                Needle.onBackgroundThread().execute(() -> processForDeboardOTP(result, contextObject));
                break;
            default:
                break;
        }
    }

    /**
     * Walks res_Obj routes and their Employees arrays, writing every non-empty DeboardOtp to the
     * attendance row for that EmployeeId and the trip id carried as the context object.
     */
    private void processForDeboardOTP(String result, Object contextObject) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or false Success writes nothing, but checkAndSync below still runs.
            if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                String deboardOTP = null;
                JSONObject employeejsonObject;
                JSONArray routeJsonArray = jsonObject.getJSONArray("res_Obj");
                for (int i = 0; i < routeJsonArray.length(); i++) {
                    JSONObject routeJson = routeJsonArray.optJSONObject(i);
                    JSONArray employeedetails = routeJson.getJSONArray("Employees");
                    for (int j = 0; j < employeedetails.length(); j++) {
                        employeejsonObject = employeedetails.getJSONObject(j);
                        employeejsonObject.optString("DeboardOtp");
                        // optString gives an empty string for a missing key, so employees without
                        // a DeboardOtp are skipped.
                        if (!employeejsonObject.optString("DeboardOtp").isEmpty()) {
                            deboardOTP = employeejsonObject.optString("DeboardOtp");
                            int employeeId = Integer.parseInt(employeejsonObject.getString("EmployeeId"));
                            String currentTripId = (String) contextObject;
                            RDatabase.getDatabase(AppController.getContext()).attendanceDAO()
                                    .updateDeboardOTP(deboardOTP, employeeId, currentTripId);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the walk; OTPs already written before it stay in place.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        // Runs on success and after a JSON failure alike, so remaining pending rows trigger
        // another pass, if the 30 s throttle allows.
        checkAndSync();
    }

    /**
     * Applies a boarding locally. It updates attendance with the employee's boarding time and
     * location, records an AllBoardingEmp, saves board and deboard info through the processors,
     * and then sends the boarding to the server. An invalid employee id only writes a log line.
     */
    public void processForBoarding(String employeeId, long boardingTime,
                                   String deviceTemparature, Location currentLocation, String currentTripIdStr, String planId, String routeId) {
        try {
            if (Commonutils.isValidString(employeeId)) {
                AttendanceDatabase db = AttendanceDatabase.getAttendanceDatabase();
                ArrayList<String> empList = new ArrayList<>();
                empList.add(employeeId);
                HashMap<String, String> empDetails = new HashMap<>();
                // The map links the employee id to its boarding time as text; for example, id "42"
                // with boardingTime 5000 maps to "5000".
                empDetails.put(employeeId, String.valueOf(boardingTime));
                db.updateAttendance(empList, empDetails, currentTripIdStr, currentLocation);
                int empId = Commonutils.tryAndParseInt(employeeId);
                AllBoardingEmp boardingEmp = new AllBoardingEmp();
                boardingEmp.setEmplyeeId(employeeId);
                boardingEmp.setTripId(currentTripIdStr);
                boardingEmp.setPlanId(planId);
                // The employee is recorded as not free to board for this trip and plan.
                boardingEmp.setFreeToBoard(false);
                AllBoardingHelper.getInstance().saveBoradingEmployee(boardingEmp);
                BoardEmployeeProcessor boardEmployeeProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
                boardEmployeeProcessor.saveBoardInfoToDatabase(empId, deviceTemparature);
                DeboardEmployeeProcessor deboardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
                deboardEmployeeProcessor.saveDeBoardInfoToDatabase(empId);
                boardEmployeeProcessor.sendBoardingDataToServer(empId, Commonutils.parseInt(currentTripIdStr),
                        Commonutils.parseInt(routeId), true, deviceTemparature);
            } else {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "processForBoarding emp details not available");
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }


    }

    /**
     * Re-enters startSync only when pending rows remain. Because of the throttle, a call within 30
     * s of the last pass does nothing, and the rows wait for a later startSync call.
     */
    private void checkAndSync() {
        RDatabase database = RDatabase.getDatabase(AppController.getContext());
        List<OfflineAttendance> pendingOffAttendance = database.offlineAttendanceDAO().getPendingOfflineAttendance(1);
        if (pendingOffAttendance != null && pendingOffAttendance.size() > 0) {
            getOfflineAttendanceHelper().startSync();
        }
    }

    /**
     * On success, starts the sync of the processor matching the row's direction, then marks the
     * row synced. On failure, the row stays pending and checkAndSync tries again.
     */
    private void processBasedOnType(String result, Object contextObject) {

        DataSyncManager dataSyncManager = DataSyncManager.getDataSyncManager();
        boolean success = dataSyncManager.isSuccess(result);
        if (success) {
            OfflineAttendance offlineAttendance = (OfflineAttendance) contextObject;
            if (offlineAttendance != null) {
                int tripId = offlineAttendance.getTripId();
                String routeId = offlineAttendance.getRouteId();
                String employeeID = offlineAttendance.getEmployeeID();
                if (offlineAttendance.isBoarding()) {
                    BoardEmployeeProcessor boardEmployeeProcessor = BoardEmployeeProcessor.getBoardEmployeeProcessor();
                    boardEmployeeProcessor.startSync();
                } else {
                    DeboardEmployeeProcessor deboardEmployeeProcessor = DeboardEmployeeProcessor.getDeBoardEmployeeProcessor();
                    deboardEmployeeProcessor.startSync();
                }
                // Deboard OTPs are refreshed only when the row belongs to the current trip. With
                // current trip "57", a row for trip 57 fetches OTPs and is marked; a row for trip
                // 56 is only marked.
                if (offlineAttendance.getTripId() == Commonutils.tryAndParseInt(PreferenceHelper.getInstance().getCurrentTripId())) {
                    getDeBoardingOtp(tripId + "");
                    updateStatusAsSynced(tripId, routeId, employeeID);
                } else {
                    updateStatusAsSynced(tripId, routeId, employeeID);
                }
            }
        }
        checkAndSync();
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        switch (servicecode) {
            case Const.ServiceCode.GET_EMPLOYEES_BY_TRIP:
            case Const.ServiceCode.AttendanceValidate:
                EventManager.getEventManager().syncFailureCase();
                break;

        }
    }
}
