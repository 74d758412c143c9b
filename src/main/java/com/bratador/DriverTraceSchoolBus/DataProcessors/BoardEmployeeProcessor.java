/*
 * Records an employee boarding on the current trip. It either opens the OTP, signature or QR/PIN
 * screen picked by the stored boarding attendance type, or, for a manual boarding, writes the
 * boarding locally and posts it. The manual path updates attendance, saves boarding and deboarding
 * rows, then calls sendBoardingDataToServer. That method builds a BoardingAttendance from the
 * stored attendance row and posts it as a one-element JSON array. The server reply returns through
 * onTaskCompleted: on success the row is marked synced and startSync sends the next row with
 * isSynced 0, so pending rows go out one request at a time. One shared instance is the request
 * listener and reads trip, route and location from preferences on each call.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeOTPView;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeSignView;
import com.bratador.DriverTraceSchoolBus.Activity.QrCodeScannerActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Networking.VolleyErrorHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.BoardingAttendanceDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for BOARDEDEMPLOYEELIST requests; HttpRequester calls back with the BoardEmployeeInfo
 * it was given, which carries the employee and trip ids to processForResponse.
 */
public class BoardEmployeeProcessor implements AsyncTaskCompleteListener {
    /**
     * Only hidden in this class; onError shows its error toast only while this is non-null.
     */
    ProgressDialog progressDialog;
    PreferenceHelper pref = PreferenceHelper.getInstance();
    private static String TAG = "BoardingAttendance";
    static BoardEmployeeProcessor boardEmployeeProcessor;

    private BoardEmployeeProcessor() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * listener state is shared by all callers.
     */
    public static BoardEmployeeProcessor getBoardEmployeeProcessor() {
        if (boardEmployeeProcessor == null) {
            boardEmployeeProcessor = new BoardEmployeeProcessor();
        }
        return boardEmployeeProcessor;
    }


    /**
     * Stored type codes checked in this class: "1" manual, "2" e-sign, "3" OTP, "5" QR, "6"
     * dynamic QR with pin, "7" pin; an invalid stored string matches none of them.
     */
    private boolean isOTPBasedBoardingAttendance() {
        String otpAttendanceType = pref.getEmpBoardingAttendanceType();
        return StringUtils.isValidString(otpAttendanceType)
                && otpAttendanceType.equalsIgnoreCase("3");

    }

    public boolean isESignBasedBoardingAttendance() {
        String eSignAttendaneceType = pref.getEmpBoardingAttendanceType();
        return StringUtils.isValidString(eSignAttendaneceType)
                && eSignAttendaneceType.equalsIgnoreCase("2");
    }

    public boolean isManualBoardingAttendance() {
        String manualAttendanceType = PreferenceHelper.getInstance().getEmpBoardingAttendanceType();
        return StringUtils.isValidString(manualAttendanceType)
                && manualAttendanceType.equalsIgnoreCase("1");
    }

    public boolean isQRcodeBoardingAttendance() {
        String qrCodeAttendanceType = pref.getEmpBoardingAttendanceType();
        return StringUtils.isValidString(qrCodeAttendanceType)
                && qrCodeAttendanceType.equalsIgnoreCase("5");
    }

    public boolean isDynamicQRWithPinBoardingAttendance() {
        String qrcodeWithPinAttendanceType = pref.getEmpBoardingAttendanceType();
        return StringUtils.isValidString(qrcodeWithPinAttendanceType)
                && qrcodeWithPinAttendanceType.equalsIgnoreCase("6");

    }

    public boolean isPinBoardingAttendance() {
        String pinAttendanceType = pref.getEmpBoardingAttendanceType();
        return StringUtils.isValidString(pinAttendanceType)
                && pinAttendanceType.equalsIgnoreCase("7");
    }


    /**
     * Puts the employee and flow extras on one intent, then opens the screen for the configured
     * type and finishes the calling activity. For example, type "6" opens QrCodeScannerActivity.
     * waitSeconds is sent as text, so 30 becomes "30". Type "1" and unknown types open nothing and
     * only show a toast. Any exception is caught and dropped.
     */
    public void processForEmployeeBoard(String employeeId, String employeeName,
                                        Activity context, boolean isSchoolBoarding,
                                        boolean isFlow, boolean isForWaitingView,
                                        int waitSeconds) {
        try {
            // start the activity matching the configured boarding attendance type
            Intent intent = new Intent();
            intent.putExtra("isRequiredToGoBoardOrDeBoard", isFlow);
            intent.putExtra("emp_id", employeeId);
            intent.putExtra("waitingTimeSeconds", waitSeconds + "");
            intent.putExtra(Const.IsWaiting, isForWaitingView);
            intent.putExtra(Const.isBoarding, true);
            intent.putExtra(Const.EmpName, employeeName);
            intent.putExtra("isManualAttendanceUnlocked", true);
            // The extra is only added when true, so the target screen sees it missing rather than
            // false for other boardings.
            if (isSchoolBoarding) {
                intent.putExtra("isForOfficeBoarding", isSchoolBoarding);
            }

            if (isOTPBasedBoardingAttendance()) {
                context.startActivity(intent.setClass(context, EmployeeOTPView.class));
                context.finish();
            } else if (isESignBasedBoardingAttendance()) {
                context.startActivity(intent.setClass(context, EmployeeSignView.class));
                context.finish();
            }else if (isQRcodeBoardingAttendance() || isDynamicQRWithPinBoardingAttendance() ||isPinBoardingAttendance()) {
                //do qr code
                context.startActivity(intent.setClass(context, QrCodeScannerActivity.class));
                context.finish();
            }else {
                Commonutils.showToast(context.getString(R.string.employee_details_are_not_valid_try_again), context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Manual boarding in order: attendance update, boarding-employee record, boarding row,
     * deboarding row, then the server post. empId, the current trip id and the current route id
     * must all be numeric for the steps after the attendance update to run.
     */
    public void sendManualAttendance(String empId, String empName, String tempreature, Context context, Location location) {

        ArrayList<String> empIdsInList = new ArrayList<>();
        empIdsInList.add(empId);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(empId, String.valueOf(0));
        // Runs before the try block, so a non-numeric empId still updates attendance, and only the
        // later steps are skipped.
        AttendanceDatabase.getAttendanceDatabase().updateAttendance(empIdsInList, hashMap, pref.getCurrentTripId(), location);


        try {
            int employeeId = Integer.parseInt(empId);

            AllBoardingEmp allBoardingEmp = new AllBoardingEmp();
            allBoardingEmp.setEmplyeeId(empId);
            allBoardingEmp.setTripId(pref.getCurrentTripId());
            allBoardingEmp.setPlanId(pref.getPlanId());
            // The employee is stored as not free to board, with the current trip and plan ids.
            allBoardingEmp.setFreeToBoard(false);

            AllBoardingHelper.getInstance().saveBoradingEmployee(allBoardingEmp);

            saveBoardInfoToDatabase(employeeId,tempreature);

            DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().saveDeBoardInfoToDatabase(employeeId);

            String tripId = pref.getCurrentTripId();
            String scheduleId = pref.getCurrentRouteId();
            // A non-numeric route or trip id throws here, after the local rows are saved. The post
            // is skipped, but the saved row keeps isSynced 0, so a later startSync can still send
            // it.
            int routeId = Integer.parseInt(scheduleId);
            // isSaveBoarding false marks the request as online, so a success clears the
            // board-needed flag and refreshes the attendance view.
            sendBoardingDataToServer(employeeId, Integer.parseInt(tripId), routeId, false, tempreature);

        } catch (NumberFormatException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

    }


    /**
     * Returns true once the request has been issued, not when the server accepts it. Returns false
     * when no attendance row exists for the employee and trip, or when building or sending throws.
     */
    public boolean sendBoardingDataToServer(int empId, int tripId, int scheduleId,
                                            boolean isSaveBoarding, String tempreature) {
        try {
            // scheduleId is used as the route id of the boarding object.
            BoardingAttendance boardingAttendance = getBoardingAttendanceObject(empId, String.valueOf(tripId), scheduleId, tempreature);
            if (boardingAttendance != null) {
                ArrayList<String> empList = getValueAsArrayList(empId);
                // The log time is the stored pickup time, or the current UTC time used as a
                // fallback, converted by TimeUtils.
                sendEmployeeList(empList, String.valueOf(tripId), String.valueOf(scheduleId),
                        String.valueOf(boardingAttendance.getStopId()),
                        TimeUtils.getMillisecondsTODateTime(boardingAttendance.getPickupTimeInMills()),
                        boardingAttendance.getLatitude(), boardingAttendance.getLongitude(),
                        isSaveBoarding, tempreature
                );

                String msg = "loc event board" + boardingAttendance.getLatitude() + "," + boardingAttendance.getLongitude();
                Log.e("location event", msg);
                return true;
            }
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return false;
    }

    private ArrayList<String> getValueAsArrayList(int val) {
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(val));
        return list;
    }


    /**
     * Returns null when tripId is null or the attendance table has no row for this trip and
     * employee. Otherwise it copies that row into a new BoardingAttendance marked present and
     * unsynced. A non-numeric tripId throws from parseInt at the end.
     */
    public BoardingAttendance getBoardingAttendanceObject(int empId, String tripId, int scheduleId, String tempreature) {
        if (tripId == null) {
            return null;
        }
        Attendance attendance = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, empId);
        BoardingAttendance boardingAttendance = null;

        if (attendance != null) {
            boardingAttendance = new BoardingAttendance();
            // Pickup coordinates are used only when valid; otherwise the driver's last stored
            // position is used.
            boolean isValidLatLng = Commonutils.isValidLatLng(attendance.getPickUpLatitude(), attendance.getPickUpLongitude());

            if (isValidLatLng) {
                boardingAttendance.setLatitude(attendance.getPickUpLatitude());
                boardingAttendance.setLongitude(attendance.getPickUpLongitude());
            } else {
                // When the stored value is not a valid string, "0.0" is parsed instead, so the
                // coordinate becomes 0.0.
                double lat = Double.parseDouble(Commonutils.isValidStringOrDef(pref.getCurrentLat(), "0.0"));
                double lng = Double.parseDouble(Commonutils.isValidStringOrDef(pref.getCurrentLng(), "0.0"));
                boardingAttendance.setLatitude(lat);
                boardingAttendance.setLongitude(lng);
            }

            boardingAttendance.setEmployeeId(attendance.getEmployeeId());
            boardingAttendance.setEmployeeName(attendance.getEmployeeName());
            // A pickup time of 0 or less counts as not recorded and is replaced by the current UTC
            // time.
            if (attendance.getPickupTimeInMills() > 0) {
                boardingAttendance.setPickupTimeInMills(attendance.getPickupTimeInMills());
            } else {
                boardingAttendance.setPickupTimeInMills(TimeUtils.getCurrentUTCTime());
            }
            boardingAttendance.setStopId(attendance.getStopId());
            boardingAttendance.setPresent(true);
            // isSynced 0 is the value startSync queries for when it looks for rows still to send.
            boardingAttendance.setIsSynced(0);
            boardingAttendance.setRouteId(scheduleId);
            boardingAttendance.setTripId(Integer.parseInt(tripId));
            boardingAttendance.setTerperature(tempreature);


        }
        return boardingAttendance;
    }


    /**
     * Returns true when a new boarding row was inserted or an existing row is still unsynced
     * (isSynced below 1). Returns false when there is no attendance row or the existing row is
     * already synced. An existing row is never overwritten, so a new temperature is not stored for
     * it. scheduleId must be numeric or parseInt throws to the caller.
     */
    public boolean saveBoardInfoToDatabase(int empId, String tempreature) {
        String tripId = pref.getCurrentTripId();
        String scheduleId = pref.getCurrentRouteId();
        BoardingAttendance bAttendance = getBoardingAttendanceObject(empId, tripId, Integer.parseInt(scheduleId), tempreature);
        if (bAttendance != null) {
            BoardingAttendance boardingAttendance = RDatabase
                    .getDatabase(AppController.getContext())
                    .boardingAttendanceDAO()
                    .getBoardingBoardingAttendanceDetailsbyEmployeeId(tripId, empId, Integer.parseInt(scheduleId));
            if (boardingAttendance == null) {
                RDatabase.getDatabase(AppController.getContext())
                        .boardingAttendanceDAO().saveBoardingBoardingAttendance(bAttendance);
                return true;
            } else {
                // Example: existing row with isSynced 0 returns true; with isSynced 1 it only logs
                // and falls through to false.
                if (boardingAttendance.getIsSynced() < 1) {
                    return true;
                } else {
                    Log.d("boardAttendance", "Already having" + boardingAttendance.getEmployeeId() + "_" + boardingAttendance.getTripId() + "isSynced" + boardingAttendance.getIsSynced());
                }
            }
        }
        return false;
    }


    /**
     * Sends one JSON object inside an array, with every value as a string and Type left empty. The
     * employee ids are joined with commas, so a one-item list such as ["42"] gives "42".
     */
    private void sendEmployeeList(ArrayList<String> empList, String tripId, String scheduleId
            , String stopId, String timestamp,
                                  double latitude, double longitude,
                                  boolean isForOffline, String tempreature) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        String empByComma = TextUtils.join(",", empList);

        empByComma.replace(empByComma.charAt(empByComma.length() - 1) + "", "");

        try {
            jsonObject.put("EmployeeId", empByComma);
            jsonObject.put("TripId", tripId);
            jsonObject.put("ScheduleId", scheduleId);
            jsonObject.put("StopId", stopId);
            jsonObject.put("latitude", String.valueOf(latitude));
            jsonObject.put("longitude", String.valueOf(longitude));
            jsonObject.put("LogTime", timestamp);
            jsonObject.put("Type", "");
            jsonObject.put("Temperature", tempreature);
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }

        jsonArray.put(jsonObject);
        logMeassge("URLDATA", jsonArray.toString());

        // This object comes back unchanged as contextObject in processForResponse, which reads the
        // employee id, trip id and offline flag from it.
        BoardEmployeeInfo boardEmployeeInfo = new BoardEmployeeInfo();
        boardEmployeeInfo.setEmployeeId(empByComma);
        boardEmployeeInfo.setTripId(tripId);
        // The offline flag follows the caller, so processForResponse takes the offline branch only
        // for requests sent as offline.
        boardEmployeeInfo.setOffline(isForOffline);
        // Marks the request as carrying a single employee.
        boardEmployeeInfo.setForSingle(true);

        //call api

        new HttpRequester(Const.POST, jsonArray, "BoardEmployeeV4",
                Const.ServiceCode.BOARDEDEMPLOYEELIST, this, boardEmployeeInfo);
    }

    private void logMeassge(String sms, String message) {
        Log.e(sms, message);
    }

    /**
     * Only BOARDEDEMPLOYEELIST responses are handled; other service codes are ignored. The dialog
     * is hidden before the reply is parsed.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        Log.i("volley", response);
        switch (serviceCode) {
            case Const.ServiceCode.BOARDEDEMPLOYEELIST:
                Commonutils.progressDialogHide(progressDialog);
                processForResponse(response, contextObject);
                break;

        }
    }

    /**
     * Does nothing unless the context is a BoardEmployeeInfo and Success is true. On failure the
     * row keeps isSynced 0 and is only sent again by a later startSync. On success the row is
     * marked synced and offline requests also update the offline helper and fetch the deboarding
     * OTP.
     */
    private void processForResponse(String response, Object contextObject) {
        if (contextObject instanceof BoardEmployeeInfo) {
            boolean isSuccessResponse = isSuccessResponse(response);
            if (isSuccessResponse) {

                BoardEmployeeInfo boardEmployeeInfo = (BoardEmployeeInfo) contextObject;
                String empId = boardEmployeeInfo.getEmployeeId();
                String tripId = boardEmployeeInfo.getTripId();
                String scheduleId = boardEmployeeInfo.getRouteID();
                // A non-numeric tripId throws here and is printed, which skips the offline
                // updates. The online branch and startSync below still run.
                try {
                    deleteFromDatabase(empId, Integer.parseInt(tripId));
                    if (boardEmployeeInfo.isOffline()) {
                        OfflineAttendanceHelper.getOfflineAttendanceHelper().updateStatusAsSynced(Commonutils.tryAndParseInt(tripId),
                                null, empId);
                        OfflineAttendanceHelper.getOfflineAttendanceHelper().getDeBoardingOtp(tripId);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only online boardings clear the board-needed flag and refresh the listeners;
                // offline replies leave the current screen state alone.
                if (!boardEmployeeInfo.isOffline()) {
                    pref.putIsBoardEmployeeNeeded(false);
                    AttendanceListenerManager.getAttendanceListenerManager().refreshView();
                }
                // Chains the queue: each successful reply triggers sending the next unsynced row.
                startSync();

            }
        }

    }

    /**
     * Returns false when the reply is not JSON, lacks a Success key, or holds a non-boolean there,
     * since getBoolean throws JSONException in each case.
     */
    private boolean isSuccessResponse(String response) {
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSuccess = jsonObject.getBoolean("Success");
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return isSuccess;
    }

    /**
     * Sets the sync status of the employee's row for this trip to 1 instead of removing it. That
     * takes the row out of startSync's isSynced 0 query. The employee id is parsed with
     * tryAndParseInt.
     */
    private void deleteFromDatabase(String empId, int tripId) {

        RDatabase.getDatabase(AppController.getContext())
                .boardingAttendanceDAO()
                .updateBoardingEmployeeSyncStatus(Commonutils.tryAndParseInt(empId), tripId, 1);
    }

    /**
     * On a network error the row stays unsynced. The message is shown only when progressDialog is
     * non-null.
     */
    @Override
    public void onError(int servicecode, VolleyError error, Object response) {
        switch (servicecode) {
            case Const.ServiceCode.BOARDEDEMPLOYEELIST:
                if (progressDialog != null) {
                    Commonutils.progressDialogHide(progressDialog);
                    String message = VolleyErrorHelper.getMessage(error, AppController.getContext());
                    Commonutils.showToast(AppController.getContext(), message);
                }
                break;
        }
    }


    /**
     * Sends at most one unsynced boarding row per call, always the first one returned. When none
     * are pending and the trip is roster-based with positive trip and route ids, it rebuilds
     * boarding rows from attendance marked for boarding. If any rebuilt row is still unsynced, it
     * calls itself to send it.
     */
    public void startSync() {
        try {
            BoardingAttendanceDAO dao = RDatabase.getDatabase(AppController.getContext())
                    .boardingAttendanceDAO();
            List<BoardingAttendance> list = dao.getBoardingAllAttendanceByisSynch(0);
            if (list != null && list.size() > 0) {
                BoardingAttendance attendance = list.get(0);
                if (attendance != null) {
                    int tripId = attendance.getTripId();

                    // A row with trip id 0 is skipped, and nothing else is sent in this call
                    // because only the first row is tried.
                    if (tripId != 0) {
                        int emId = attendance.getEmployeeId();
                        int routeId = attendance.getRouteId();
                        String tempreature = attendance.getTerperature();
                        LogUtil.getLogUtil().debugLogvalue(TAG, "from sync");
                        sendBoardingDataToServer(emId, tripId, routeId, false, tempreature);
                    }
                }

            } else {
                String tripId = pref.getCurrentTripId();
                String scheduleId = pref.getCurrentRouteId();
                boolean rosterBasedTrip = pref.isRosterBasedTrip();

                // Example: trip "12" with route "0" fails the positive check, so the method logs
                // the ids and returns without scanning attendance.
                if (!rosterBasedTrip || !Commonutils.isValidString(tripId)
                        || !Commonutils.isValidString(scheduleId)
                        || !(Commonutils.parseInt(tripId) > 0
                        && Commonutils.parseInt(scheduleId) > 0)) {
                    LogUtil.getLogUtil().debugLogvalue(TAG, "Id's not valid rosterBasedTrip:" + rosterBasedTrip
                            + " tripID: " + tripId + " routeId: " + scheduleId);

                    return;
                }

                boolean isNeedToBoardingAgain = false;
                List<Attendance> attendances = AttendanceDatabase.getAttendanceDatabase()
                        .getTripAttendanceByTripIdForBoard(true, tripId);
                for (Attendance attendance : attendances) {
                    // An empty temperature is passed. Existing rows are not overwritten, so this
                    // only affects newly inserted rows.
                    boolean saveBoardAttendance = saveBoardInfoToDatabase(attendance.getEmployeeId(), "");
                    // Once any save returns true the flag stays true for the rest of the loop.
                    if (!isNeedToBoardingAgain && saveBoardAttendance) {
                        isNeedToBoardingAgain = true;
                    }

                    LogUtil.getLogUtil().debugLogvalue(TAG, "saveBoardAttendance" + isNeedToBoardingAgain);

                }

                // The recursive call now finds the rows just saved with isSynced 0 and takes the
                // first branch to send one of them.
                if (isNeedToBoardingAgain) {
                    LogUtil.getLogUtil().debugLogvalue(TAG, "restart board sync");
                    startSync();
                } else {
                    LogUtil.getLogUtil().debugLogvalue(TAG, "not available");
                }
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
    }

    /**
     * True when AttendanceProcessor returns any attendance for the current trip that still needs
     * boarding.
     */
    public boolean isBoardingPending() {
        String tripId = pref.getCurrentTripId();
        List<Attendance> boardData = AttendanceProcessor.getAttendanceProcessorInstance().isBordingPending(tripId);
        return boardData.size() != 0;
    }
}
