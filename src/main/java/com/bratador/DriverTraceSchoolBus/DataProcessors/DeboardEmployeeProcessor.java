/*
 * Records an employee's deboarding on the current trip and reports it to the server through one
 * shared instance. A deboard request first gets a position, either passed in, fetched from
 * HaltManager, or taken from the last known fix. It then writes the drop status and coordinates
 * into the local deboarding and attendance tables, and reads the deboarding row back to build an
 * UnboardEmployee POST. The HTTP reply returns through onTaskCompleted or onError, which hide the
 * shared progress dialog and then either delete the local row or hand the tagged employee info to
 * the registered DeboardStatusListener. startSync resends from the same table, getDeBoardingList
 * feeds it to the UI, and processForDeBoarding picks the capture screen from the stored attendance
 * type.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeOTPView;
import com.bratador.DriverTraceSchoolBus.Activity.EmployeeSignView;
import com.bratador.DriverTraceSchoolBus.Activity.QrCodeScannerActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.ErrorData;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;
import com.bratador.DriverTraceSchoolBus.Container.SuccessData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.DeboardStatusListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.HaltManagerCallback;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.Utils.VolleyUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AsyncTaskCompleteListener so HttpRequester calls back into the single instance. The
 * dialog, activity and listener fields are shared by every request, so a later call replaces what
 * an earlier one set while its reply may still be pending.
 */
public class DeboardEmployeeProcessor implements AsyncTaskCompleteListener {

    /**
     * Created by showPro and hidden when processing stops early or when a reply or error arrives
     * for this service code.
     */
    ProgressDialog progressDialog;

    /**
     * Lazily created by getDeBoardEmployeeProcessor; the private constructor means callers can
     * only reach this one instance.
     */
    static DeboardEmployeeProcessor deboardEmployeeProcessor;

    private DeboardEmployeeProcessor() {

    }

    public static DeboardEmployeeProcessor getDeBoardEmployeeProcessor() {
        if (deboardEmployeeProcessor == null) {
            deboardEmployeeProcessor = new DeboardEmployeeProcessor();
        }
        return deboardEmployeeProcessor;
    }

    /**
     * Receives onVerifyDeboardEmployee after an accepted reply or a response-handling exception,
     * and onDeboardEmployee when the server answers without Success or cannot be reached; while
     * null, outcomes are not reported to anyone.
     */
    DeboardStatusListener deboardStatusListener;
    /**
     * Last non-null activity handed in; kept so processForError can still show a dialog on it
     * after the request has finished.
     */
    Activity activity;

    public void registerForDeboardStatus(DeboardStatusListener deboardStatusListener) {
        this.deboardStatusListener = deboardStatusListener;
    }

    /**
     * Clearing the listener does not cancel a request in flight; its reply is still processed and
     * the local row may still be deleted, but nobody is told.
     */
    public void unregisterForDeboardStatus() {
        this.deboardStatusListener = null;
    }

    /**
     * With no activity and no location, no dialog is shown and the position comes from the
     * HaltManager lookup.
     */
    public void processForEmployeeDeBoard(int empId) {
        processForEmployeeDeBoard(empId, null, null);
    }

    /**
     * A non-null location is used directly; otherwise the HaltManager path runs. The activity
     * field changes only for a non-null argument, so an earlier activity stays remembered.
     */
    public void processForEmployeeDeBoard(int empId, Activity activity, Location location) {
        if (activity != null) {
            this.activity = activity;
        }
        if (location != null) {
            // showPro does nothing for a null activity, so this path runs without a dialog in that
            // case.
            showPro(activity);
            processData(empId, location.getLatitude(), location.getLongitude());
        } else {
            processForEmployeeDeBoard(empId, activity);
        }
    }

    public void processForEmployeeDeBoard(final int empId, final Activity activity) {
        if (activity != null) {
            this.activity = activity;
            showPro(activity);
        }
        // Asks HaltManager for the current position, passing 10 through as given. A success
        // without a LocationEvent ends the deboard with a toast, and nothing is written locally.
        HaltManager.getHaltManager().getCurrentLocation(10, new HaltManagerCallback() {
            @Override
            public void onSuccess(SuccessData successData) {
                LocationEvent locationEvent = (LocationEvent) successData.getResponseObject();
                if (locationEvent != null) {
                    processData(empId, locationEvent.getLatLng().latitude, locationEvent.getLatLng().longitude);
                } else {
                    Commonutils.progressDialogHide(progressDialog);
                    Commonutils.showToast(AppController.getContext().getString(R.string.data_error), AppController.getContext());
                }
            }

            @Override
            public void onError(ErrorData errorData) {
                // The dialog is hidden before the fallback, so a deboard that continues with the
                // last known fix runs without it.
                Commonutils.progressDialogHide(progressDialog);
                Location loc = HaltManager.getHaltManager().getLastKnowLocation();
                // Falls back to the last known location when isValidLocation accepts it; otherwise
                // the error message is shown against the activity argument, which is null when
                // reached through the one-argument overload.
                if (Commonutils.isValidLocation(loc)) {
                    processData(empId, loc.getLatitude(), loc.getLongitude());
                } else {
                    Commonutils.showToast(activity, errorData.getErrorMessage());
                }
            }
        });
    }

    /**
     * A new dialog is created only when none is currently showing, so a repeated request does not
     * stack a second dialog over a visible one.
     */
    void showPro(Activity activity) {
        if (activity != null && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = Commonutils.getProgressDialog(activity, activity.getString(R.string.deboarding));
        }
    }

    /**
     * recyclerPosition holds the employee id handed in by processForEmployeeDeBoard, and is passed
     * unchanged to both DAOs and to the send step.
     */
    private void processData(int recyclerPosition, double latitude, double longitude) {
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        String currentRouteId = PreferenceHelper.getInstance().getCurrentRouteId();
        // Without a current trip and route in preferences, nothing is written and the dialog is
        // closed. Long.parseLong throws on a trip id that is not numeric.
        if (currentTripId != null && currentRouteId != null) {
            // Sets the deboarding row to status 1 with the current UTC time in both time fields
            // and the given coordinates; the attendance row gets the same position and time. Both
            // writes happen before the network call, so the local record stands even if sending
            // fails.
            RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().updateBoardingEmployeeDeboardingAttendanceStatusWithLocation(recyclerPosition,
                    Long.parseLong(currentTripId), 1, TimeUtils.getCurrentUTCTime(), TimeUtils.getCurrentUTCTime(), latitude, longitude);
            RDatabase.getDatabase(AppController.getContext()).attendanceDAO().updateDeboardStatus(recyclerPosition, Long.parseLong(currentTripId), latitude, longitude, TimeUtils.getCurrentUTCTime());
            // The row is read back in the next step, so the values sent come from the database
            // rather than from these arguments.
            sendBoardingDataToServer(recyclerPosition, currentTripId, currentRouteId, false);
        } else {
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    /**
     * Public so startSync can resend a stored row. When no deboarding row exists for this employee
     * and trip, nothing is sent and the dialog is hidden.
     */
    public void sendBoardingDataToServer(int recyclerPosition, String tripId, String routeId, boolean isOffline) {
        DeboardingAttendance deboardingAttendance = getDeboardingAttendanceObject(recyclerPosition, tripId);
        if (deboardingAttendance != null) {
            // Each request carries exactly one employee id; the drop time is formatted from the
            // stored milliseconds, which getDeboardingAttendanceObject has already replaced with
            // now if it was unset.
            sendEmployeeList(getValueAsArrayList(recyclerPosition), tripId,
                    routeId, String.valueOf(deboardingAttendance.getStopId()),
                    TimeUtils.getMillisecondsTODateTime(deboardingAttendance.getDropTimeInMills()),
                    deboardingAttendance.getLatitude(), deboardingAttendance.getLongitude(), isOffline);
            Log.e("location event", "loc event deboard" + deboardingAttendance.getLatitude() + "," + deboardingAttendance.getLongitude());
        } else {
            Commonutils.progressDialogHide(progressDialog);
        }
    }

    /**
     * Wraps a single id so sendEmployeeList can join it; for id 42 the list is ["42"], which joins
     * to "42".
     */
    private ArrayList<String> getValueAsArrayList(int employeeId) {
        ArrayList<String> employeeList = new ArrayList<>();
        employeeList.add(String.valueOf(employeeId));
        return employeeList;
    }

    /**
     * Builds an unsaved deboarding row from the trip's attendance entry, copying position, name,
     * stop and employee code, stamping the pickup time with now and marking it not deboarded.
     * Returns null when the employee has no attendance row; Integer.parseInt throws on a
     * non-numeric tripId.
     */
    public DeboardingAttendance getDeBoardingAttendanceObjectForInjetion(int employeeId, String tripId, int routeId) {
        Attendance attendance = RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, employeeId);
        if (attendance != null) {
            DeboardingAttendance deboardingAttendance = new DeboardingAttendance();
            deboardingAttendance.setLongitude(attendance.getLongitude());
            deboardingAttendance.setLatitude(attendance.getLatitude());
            deboardingAttendance.setEmployeeId(attendance.getEmployeeId());
            deboardingAttendance.setEmployeeName(attendance.getEmployeeName());
            deboardingAttendance.setPickupTimeInMills(TimeUtils.getCurrentUTCTime());
            deboardingAttendance.setStopId(attendance.getStopId());
            deboardingAttendance.setEmployeeCode(attendance.getEmployeeCode());
            deboardingAttendance.setDeboarded(false);
            deboardingAttendance.setRouteId(routeId);
            deboardingAttendance.setTripId(Integer.parseInt(tripId));
            return deboardingAttendance;
        } else {
            return null;
        }
    }

    /**
     * Copies the stored row into a fresh object and replaces a pickup or drop time of zero or less
     * with the current UTC time, so the request always carries a timestamp. Employee code and stop
     * name are not copied.
     */
    public DeboardingAttendance getDeboardingAttendanceObject(int recyclerPosition, String tripId) {
        DeboardingAttendance attendanceData = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceDetailsbyEmployeeId(tripId, recyclerPosition);

        if (attendanceData != null) {
            DeboardingAttendance deboardingAttendance = new DeboardingAttendance();
            deboardingAttendance.setLongitude(attendanceData.getLongitude());
            deboardingAttendance.setLatitude(attendanceData.getLatitude());
            deboardingAttendance.setEmployeeId(attendanceData.getEmployeeId());
            deboardingAttendance.setEmployeeName(attendanceData.getEmployeeName());
            deboardingAttendance.setPickupTimeInMills(attendanceData.getPickupTimeInMills() > 0 ? attendanceData.getPickupTimeInMills() : TimeUtils.getCurrentUTCTime());
            deboardingAttendance.setDropTimeInMills(attendanceData.getDropTimeInMills() > 0 ? attendanceData.getDropTimeInMills() : TimeUtils.getCurrentUTCTime());
            deboardingAttendance.setStopId(attendanceData.getStopId());
            deboardingAttendance.setDeboarded(attendanceData.isDeboarded());
            deboardingAttendance.setTripId(Integer.parseInt(tripId));
            deboardingAttendance.setRouteId(attendanceData.getRouteId());
            return deboardingAttendance;
        } else {
            return null;
        }
    }

    /**
     * Inserts a deboarding row only when trip and route are set, the employee has an attendance
     * row, and no deboarding row exists yet for that trip, so repeated calls do not add
     * duplicates.
     */
    public void saveDeBoardInfoToDatabase(int employeeId) {
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        String currentRouteId = PreferenceHelper.getInstance().getCurrentRouteId();
        if (Commonutils.isValidString(currentTripId) && Commonutils.isValidString(currentRouteId)) {
            DeboardingAttendance deboardingAttendance = getDeBoardingAttendanceObjectForInjetion(employeeId, currentTripId, Commonutils.tryAndParseInt(currentRouteId));

            DeboardingAttendance tempAttendanceData = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceDetailsbyEmployeeId(currentTripId, employeeId);
            if (tempAttendanceData == null && deboardingAttendance != null) {
                RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().saveBoardingDeboardingAttendance(deboardingAttendance);
            }
        }
    }

    /**
     * Builds the UnboardEmployee form map plus a BoardEmployeeInfo tag, then fires the POST. The
     * tag comes back as the object argument of onTaskCompleted or onError, which is how a reply
     * finds its employee and trip.
     */
    private void sendEmployeeList(ArrayList<String> employeeIds, String currentTripId,
                                  String currentRouteId, String stopId, String timestamp,
                                  double latitude, double longitude, boolean isOffline) {
        HashMap<String, String> logRequest = new HashMap<>();
        // Comma-joins the ids; with the single-element list from getValueAsArrayList the result is
        // just that id.
        String jsonArrayString = TextUtils.join(",", employeeIds);
        jsonArrayString.replace("" + jsonArrayString.charAt(jsonArrayString.length() - 1), "");
        logRequest.put("url", "UnboardEmployee");
        logRequest.put("EmployeeIds", jsonArrayString);
        logRequest.put("TripId", currentTripId);
        logRequest.put("ScheduleId", currentRouteId);
        logRequest.put("StopId", stopId);
        logRequest.put("latitude", String.valueOf(latitude));
        logRequest.put("longitude", String.valueOf(longitude));
        logRequest.put("LogTime", timestamp);

        BoardEmployeeInfo boardEmployeeInfo = new BoardEmployeeInfo();
        // The joined id string is stored as the employee id, and deleteFromDatabase later uses it
        // to remove the row.
        boardEmployeeInfo.setEmployeeId(jsonArrayString);
        boardEmployeeInfo.setTripId(currentTripId);
        boardEmployeeInfo.setOffline(isOffline);
        logMeassge("URLDATA", logRequest.toString());
        // The request is issued by constructing HttpRequester; this instance is passed as the
        // completion listener.
        new HttpRequester(AppController.getContext(), Const.POST, logRequest, Const.ServiceCode.DEBOARDEDEMPLOYEELIST, DeboardEmployeeProcessor.this, boardEmployeeInfo);
    }

    private void logMeassge(String urldata, String toString) {
        Log.e(urldata, toString);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object object) {
        // Only DEBOARDEDEMPLOYEELIST replies are handled here; other service codes are ignored.
        if (serviceCode == Const.ServiceCode.DEBOARDEDEMPLOYEELIST) {
            LogUtil.getLogUtil().infoLogvalue("DEBOARDEDEMPLOYEELIST", response);
            processForResponse(response, object);
        }
    }

    /**
     * Hides the dialog first. When Success is true, it deletes the local row and signals
     * verification; when Success is false or unreadable, it hands the tag to onDeboardEmployee
     * instead.
     */
    private void processForResponse(String response, Object object) {
        try {
            Commonutils.progressDialogHide(progressDialog);
            if (object instanceof BoardEmployeeInfo) {
                BoardEmployeeInfo boardEmployeeInfo = (BoardEmployeeInfo) object;
                boolean success = isSuccessResponse(response);
                if (success) {
                    deleteFromDatabase(boardEmployeeInfo.getEmployeeId(), Integer.parseInt(boardEmployeeInfo.getTripId()));
                    if (deboardStatusListener != null) {
                        deboardStatusListener.onVerifyDeboardEmployee();
                    }
                } else {
                    if (deboardStatusListener != null) {
                        deboardStatusListener.onDeboardEmployee(boardEmployeeInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, for example Integer.parseInt on a non-numeric trip id, is
            // written to file and still reported to the listener as verified.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(response, "" + e);
            if (deboardStatusListener != null) {
                deboardStatusListener.onVerifyDeboardEmployee();
            }
        }
    }

    /**
     * Returns false when the body is not JSON or has no usable boolean Success, so a malformed
     * reply counts as a failure rather than throwing.
     */
    private boolean isSuccessResponse(String response) {
        JSONObject jsonObject;
        boolean success = false;
        try {
            jsonObject = new JSONObject(response);
            success = jsonObject.getBoolean("Success");
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return success;
    }

    /**
     * Removes the employee's deboarding row for the trip once the server has accepted the deboard.
     */
    private void deleteFromDatabase(String employeeId, int tripId) {
        RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().deleteEmployeeFromDeboardingAttendanceAndTrip(tripId, employeeId);
    }


    @Override
    public void onError(int servicecode, VolleyError error, Object errorMessage) {
        // Other service codes are ignored; for this one the dialog is hidden and the error is
        // written to file before deciding how to inform the user.
        if (servicecode == Const.ServiceCode.DEBOARDEDEMPLOYEELIST) {
            Commonutils.progressDialogHide(progressDialog);
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("", "" + error);
            processForError(error, errorMessage);
        }
    }

    /**
     * Error types 1 and 4 from VolleyUtil show a dialog when the remembered activity is still
     * alive, and either button passes the tagged info to onDeboardEmployee. Other error types only
     * show a toast, and only once an activity has been remembered.
     */
    private void processForError(VolleyError error, final Object errorMessage) {
        int errortype = VolleyUtil.getErrorType(error);
        if (errortype == 1 || errortype == 4) {
            // A finishing or absent activity cannot host the dialog, so a toast is shown instead
            // and the listener is not called.
            if (this.activity != null && !this.activity.isFinishing()) {
                String title = AppController.getContext().getString(R.string.connection_issue);
                String message = AppController.getContext().getString(R.string.not_able_to_reach_server_data_will_be_processed);
                try {
                    DialogUtils.getDialogUtils().showAlertDialog(this.activity, title, message, AppController.getContext().getString(R.string.got_it), new AlertInterfaceListener() {
                        @Override
                        public void onClickPositive() {
                            BoardEmployeeInfo info = (BoardEmployeeInfo) errorMessage;
                            // A null tag leaves the listener unnotified.
                            if (info == null)
                                return;

                            if (deboardStatusListener != null) {
                                deboardStatusListener.onDeboardEmployee(info);
                            }
                        }

                        @Override
                        public void onClickNegative() {
                            BoardEmployeeInfo info = (BoardEmployeeInfo) errorMessage;
                            if (info == null)
                                return;


                            if (deboardStatusListener != null) {
                                deboardStatusListener.onDeboardEmployee(info);
                            }
                        }
                    });
                } catch (Exception ignored) {

                }
            } else {
                ShowVolleyError.getInstance().showErrorToast(error);
            }
        } else {
            if (this.activity != null) {
                ShowVolleyError.getInstance().showErrorToast(error);
            }
        }
    }

    /**
     * Resends one pending deboard per call. It takes the first stored row's trip, then the first
     * row listed for that trip, and sends it with isOffline false. An empty table or a trip id of
     * 0 sends nothing.
     */
    public void startSync() {
        List<DeboardingAttendance> deboardingAttendanceList = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getAllDeboardingAttendance();
        if (Commonutils.isValidObject(deboardingAttendanceList)) {
            DeboardingAttendance deboardingAttendance = deboardingAttendanceList.get(0);
            if (deboardingAttendance != null) {
                int tripId = deboardingAttendance.getTripId();
                if (tripId != 0) {
                    List<DeboardingAttendance> deBoardingEmployeeList = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getDeBoardingEmployeeListByTrip("" + tripId);
                    if (Commonutils.isValidObject(deBoardingEmployeeList)) {
                        DeboardingAttendance attendanceData = deBoardingEmployeeList.get(0);
                        int employeeId = attendanceData.getEmployeeId();
                        int routeId = attendanceData.getRouteId();
                        sendBoardingDataToServer(employeeId, "" + tripId, String.valueOf(routeId), false);
                    }
                }
            }
        }
    }

    /**
     * Converts the trip's rows still at status 0, meaning not yet set to 1 by processData, into
     * AttendenceData and pushes them to the attendance UI. An empty result still triggers an
     * update with an empty list.
     */
    public void getDeBoardingList(String tripId) {
        ArrayList<AttendenceData> attendenceDatas = new ArrayList<>();
        List<DeboardingAttendance> deBoardingEmployeeList = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceByTripAndStatus(String.valueOf(tripId), 0);
        for (DeboardingAttendance attendance : deBoardingEmployeeList) {
            AttendenceData attendenceData = new AttendenceData();
            attendenceData.setLongitude(attendance.getLongitude());
            attendenceData.setLatitude(attendance.getLatitude());
            attendenceData.setEmployeeId("" + attendance.getEmployeeId());
            attendenceData.setEmployeeName(attendance.getEmployeeName());
            attendenceData.setStopID("" + attendance.getStopId());
            attendenceData.setCurrentRouteId("" + attendance.getRouteId());
            attendenceData.setEmpCode(attendance.getEmployeeCode());
            attendenceData.setStopName(attendance.getStopName());
            attendenceData.setIsNoCommunication(attendance.getIsNoCommunication());
            attendenceDatas.add(attendenceData);
        }

        AttendanceListenerManager.getAttendanceListenerManager().triggerUpdateAttendanceUI(attendenceDatas);
    }

    /**
     * True when the current trip has at least one deboarding row still at status 0.
     */
    public boolean isDeboardingPending() {
        String currentTripId = PreferenceHelper.getInstance().getCurrentTripId();
        List<DeboardingAttendance> deBoardingEmployeeList = RDatabase.getDatabase(AppController.getContext()).deboardingAttendanceDAO().getBoardingDeboardingAttendanceByTripAndStatus(String.valueOf(currentTripId), 0);
        return deBoardingEmployeeList.size() > 0;
    }

    /**
     * Needs a stored deboarding attendance type. With one, it packs stopId as emp_id, along with
     * the name, waiting time and flags, into an intent for the chosen screen. On the manual path
     * stopId is parsed as the employee id.
     */
    public void processForDeBoarding(FragmentActivity activity, String stopId, String employeeName, String waitingTime, boolean isWaitingFragm, boolean isRequiredToGoBoardOrDeBoard) {
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (Commonutils.isValidString(empDeboardingAttendanceType)) {
            Intent intent = new Intent();
            intent.putExtra("emp_id", "" + stopId);
            intent.putExtra(Const.EmpName, employeeName);
            intent.putExtra("isForDeboarding", true);
            intent.putExtra("waitingTimeSeconds", "" + waitingTime);
            intent.putExtra(Const.IsWaiting, isWaitingFragm);
            intent.putExtra("isRequiredToGoBoardOrDeBoard", isRequiredToGoBoardOrDeBoard);
            Commonutils.tryAndParseInt(empDeboardingAttendanceType);
            // Type "2" opens EmployeeSignView and "3" opens EmployeeOTPView; "5", "6" or "7" open
            // QrCodeScannerActivity. Each of these finishes the current activity. Any other type,
            // "1" included, deboards immediately with a dialog.
            if (isESignBasedDeBoardingAttendance()) {
                activity.startActivity(intent.setClass(activity, EmployeeSignView.class));
                activity.finish();
            } else if (isOTPBasedDeBoardingAttendance()) {
                activity.startActivity(intent.setClass(activity, EmployeeOTPView.class));
                activity.finish();
            } else if (isQRcodeDeBoardingAttendance() || isDynamicQRWithPinDeBoardingAttendance() || isPinDeBoardingAttendance()) {
                activity.startActivity(intent.setClass(activity, QrCodeScannerActivity.class));
                activity.finish();
            } else {
                //manual
                getDeBoardEmployeeProcessor().processForEmployeeDeBoard(Commonutils.parseInt(stopId), activity);
            }
        } else {
            // Without a stored type nothing is opened and a toast asks the user to try again.
            Commonutils.showToast(activity.getString(R.string.employee_details_are_not_valid_try_again), activity);
        }
    }

    /**
     * Each type check rereads the stored type, returns false for a null or invalid value, and
     * compares it case-insensitively against one code; this one matches "2".
     */
    public boolean isESignBasedDeBoardingAttendance() {
        boolean isESBDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isESBDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("2");
        }
        return isESBDeboardingAttendance;
    }

    /**
     * Matches "3", which processForDeBoarding routes to EmployeeOTPView.
     */
    public boolean isOTPBasedDeBoardingAttendance() {
        boolean isOTPBasedDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isOTPBasedDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("3");
        }
        return isOTPBasedDeboardingAttendance;
    }

    /**
     * Matches "1"; processForDeBoarding does not call this check and reaches the manual path only
     * because none of the other codes matched.
     */
    public boolean isManualDeBoardingAttendance() {
        boolean isManualDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isManualDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("1");
        }
        return isManualDeboardingAttendance;
    }

    /**
     * Matches "5", one of the three codes that lead to QrCodeScannerActivity.
     */
    public boolean isQRcodeDeBoardingAttendance() {
        boolean isQRcodeBasedDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isQRcodeBasedDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("5");
        }
        return isQRcodeBasedDeboardingAttendance;
    }

    /**
     * Matches "6", which shares the QrCodeScannerActivity route with "5" and "7".
     */
    public boolean isDynamicQRWithPinDeBoardingAttendance() {
        boolean isDynamicQRWithPinBasedDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isDynamicQRWithPinBasedDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("6");
        }
        return isDynamicQRWithPinBasedDeboardingAttendance;
    }

    /**
     * Matches "7", the last code routed to QrCodeScannerActivity.
     */
    public boolean isPinDeBoardingAttendance() {
        boolean isPinBasedDeboardingAttendance = false;
        String empDeboardingAttendanceType = PreferenceHelper.getInstance().getEmpDeboardingAttendanceType();
        if (StringUtils.isValidString(empDeboardingAttendanceType)) {
            isPinBasedDeboardingAttendance = empDeboardingAttendanceType.equalsIgnoreCase("7");
        }
        return isPinBasedDeboardingAttendance;
    }

}
