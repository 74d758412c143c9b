/*
 * Singleton that runs the driver's attendance flow. It parses the trip roster into stops and
 * attendance rows in local storage, and keeps the stops and employees the driver selects on the
 * attendance list. On submit it updates the local table, writes a snapshot of the selection to a
 * preferences file keyed by trip id, and posts the boarding request. Both network callbacks clear
 * the shared selection state (stop_id_list, finalEmployeeList, empWaitingTimeMap) and finish the
 * screen. A main-thread timer counts the seconds that become each selected employee's waiting
 * time, and checkEmp and updateDatabaseForAbsent handle navigation and absence marking.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.github.stephenvinouze.advancedrecyclerview.adapters.RecyclerAdapter;
import com.github.stephenvinouze.advancedrecyclerview.callbacks.ClickCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.BoardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DeboardEmployeeActivity;
import com.bratador.DriverTraceSchoolBus.Activity.WaitActivity;
import com.bratador.DriverTraceSchoolBus.Adapter.AttendanceListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEmployeePojo;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestDetails;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Attendance.TripAttendance;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.Employee;
import com.bratador.DriverTraceSchoolBus.Container.LocationEvent;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AllBoardingHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.OfflineAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SubmitListener;
import com.bratador.DriverTraceSchoolBus.Managers.AttendanceListenerManager;
import com.bratador.DriverTraceSchoolBus.Managers.LocationDataPreferences;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.LocationUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields of one shared instance, so a selection made on one screen remains until a
 * submit callback clears it.
 */
public class AttendanceProcessor implements AsyncTaskCompleteListener {
    private static final String TAG = "Attendance";
    /**
     * Set lazily by getAttendanceProcessorInstance; every caller that goes through that method
     * shares this object and all its selection state.
     */
    public static AttendanceProcessor attendanceProcessor;
    /**
     * Employee ids the driver has ticked; onItemClick toggles membership, submitAttendance sends
     * them, and onTaskCompleted or onError empties the list.
     */
    ArrayList<String> finalEmployeeList = new ArrayList<>();
    /**
     * Comma-and-space joined selected stop ids built by getSlectedStopIds, or null when no stop is
     * selected; it is sent as StopId and stored in each saved record.
     */
    String stop_Id;
    /**
     * Built in sendEmployeeList and kept here so whichever callback fires can hide it.
     */
    ProgressDialog progressDialog;

    /**
     * Selected stop ids as strings in toggle order; adding does not check for an existing entry,
     * and removing drops only the first match.
     */
    ArrayList<String> stop_id_list = new ArrayList<>();
    private AttendanceListAdapter adapter;
    /**
     * Seconds counted up by the startTimer runnable; onItemClick multiplies it by 1000 to store a
     * waiting time in milliseconds.
     */
    private int seconds;
    /**
     * Cached on first use by getAttendancePrefernces; the file named below holds one JSON snapshot
     * per trip id.
     */
    private SharedPreferences attendancePref;
    private String Attendance_PREFERNCES = "AttendancePref";
    /**
     * Employee id to waiting time in milliseconds as a string; entries are added and removed in
     * step with finalEmployeeList.
     */
    private final HashMap<String, String> empWaitingTimeMap = new HashMap<>();
    /**
     * Kept so the next startTimer can cancel the previous runnable, leaving only one counter
     * ticking.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;

    public static AttendanceProcessor getAttendanceProcessorInstance() {
        if (attendanceProcessor == null)
            attendanceProcessor = new AttendanceProcessor();
        return attendanceProcessor;
    }


    /**
     * Parses a roster response shaped as {"Success":true,"res_Obj":[stop,...]}, where each stop
     * has StopId, StopName, StopAddress, Latitude, Longitude and an Employees array. Each stop
     * goes to StopDBHelper, and each employee becomes an Attendance row. Every path that returns
     * gives true, including invalid JSON, Success false or a caught JSONException, so callers
     * cannot tell from the result whether anything was saved. The method is synchronized, so two
     * parses on this instance cannot interleave.
     */
    public synchronized boolean isSaveAttendenceData(String response, String tripId, String routeId) {
        logMeassge("parse", "Main Response&&&" + response);
        try {
            JSONObject jsonObject;
            // Text that is not a valid JSON object skips the parse and only runs the finally
            // block.
            if (Commonutils.isJSONValid(response)) {
                jsonObject = new JSONObject(response);
                if (jsonObject.has("Success")) {
                    if (jsonObject.optBoolean("Success")) {
                        // The medical flag is cleared before the loop and set back to true only
                        // when an employee in this response has IsMedical equal to "1".
                        PreferenceHelper.getInstance().setEmployeeIsMedical(false);
                        JSONArray jsonArray = jsonObject.getJSONArray("res_Obj");
                        List<Employee> employeeList = new ArrayList<>();
                        // Seeds the list with the roster stored by an earlier parse, so this
                        // response's employees are appended to it. An unreadable stored value
                        // falls back to an empty list.
                        if (Commonutils.isJSONValid(PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster())) {
                            try {
                                Type type = new TypeToken<List<Employee>>() {
                                }.getType();
                                employeeList = new Gson().fromJson(PreferenceHelper.getInstance().iSEmployeeIsMedicalRoaster(), type);
                            } catch (Exception e) {
                                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                                employeeList = new ArrayList<>();
                            }

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jstops_obj = jsonArray.optJSONObject(i);
                            // getString throws JSONException when a key is absent. That ends the
                            // whole parse at the catch below, while stops and rows saved before
                            // that point stay saved.
                            String stopId = jstops_obj.getString("StopId");
                            String location = jstops_obj.getString("StopName");
                            String stopAddress = jstops_obj.getString("StopAddress");
                            double latitude = Commonutils.parseDouble(jstops_obj.getString("Latitude"));
                            double longitude = Commonutils.parseDouble(jstops_obj.getString("Longitude"));
                            //save in bd
                            StopDBHelper.getStopDBHelper().addStopForTrip(tripId, stopId, location, latitude, longitude, stopAddress);
                            JSONArray empArray = jstops_obj.getJSONArray("Employees");
                            for (int j = 0; j < empArray.length(); j++) {
                                JSONObject jsonObject1 = empArray.getJSONObject(j);
                                Log.e("Parse", "EmployeejsonObject*******" + jsonObject1);
                                int empId = Commonutils.tryAndParseInt(jsonObject1.optString("EmployeeId"));

                                // When a row already exists for this trip, route and employee, it
                                // is reused, keeping its attendance state, and only the roster
                                // fields set below are overwritten. When none exists, a new row
                                // starts at isPresent -1.
                                Attendance attendence = AttendanceDatabase.getAttendanceDatabase().deleteAndGetEmpDetails(Commonutils.tryAndParseInt(tripId), Commonutils.parseInt(routeId), empId);
                                if (attendence == null) {
                                    attendence = new Attendance();
                                    // -1 is the same value isBordingPending passes to the DAO to
                                    // find employees whose attendance is still pending.
                                    attendence.setIsPresent(-1);
                                    attendence.setEmployeeId(empId);
                                    attendence.setTripId(Commonutils.tryAndParseInt(tripId));
                                    // A blank route id stores route 0.
                                    attendence.setRouteId(Commonutils.isValidString(routeId) ? Commonutils.tryAndParseInt(routeId) : 0);
                                } else {
                                    // A reused row has its id reset to 0 before it is saved again.
                                    attendence.setId(0);
                                }

                                attendence.setEmployeeCode(jsonObject1.optString("EmployeeCode"));
                                attendence.setEmployeeName(jsonObject1.optString("EmployeeName"));
                                attendence.setLatitude(latitude);
                                attendence.setLongitude(longitude);
                                attendence.setEta(jsonObject1.optString("ETA"));
                                attendence.setIsMedical(jsonObject1.optString("IsMedical"));
                                // A missing key reads as an empty string here, so the row taken
                                // out above is still saved again and the parse goes on.
                                attendence.setType(Commonutils.tryAndParseInt(jsonObject1.optString("Type")));
                                Employee employee = new Employee();
                                employee.setEmpId(jsonObject1.optString("EmployeeId"));
                                employee.setIsMedical(jsonObject1.optString("IsMedical"));
                                // The OTPs, pincode and landmark are written only when the
                                // response carries a valid value, so a reused row keeps its
                                // earlier values when they are omitted.
                                if (Commonutils.isValidString(jsonObject1.optString("BoardOTP")))
                                    attendence.setBoardOTP(jsonObject1.optString("BoardOTP"));
                                if (Commonutils.isValidString(jsonObject1.optString("DeboardOtp")))
                                    attendence.setDeboardOTP(jsonObject1.optString("DeboardOtp"));
                                if (Commonutils.isValidString(jsonObject1.optString("Pincode")))
                                    attendence.setPinCode(jsonObject1.optString("Pincode"));
                                if (Commonutils.isValidString(jsonObject1.optString("Landmark")))
                                    attendence.setLandmark(jsonObject1.optString("Landmark"));
                                // IsNoCommunication is copied only when the key is valid, and
                                // otherwise left as the row already had it.
                                if (Commonutils.isValidJsonObjectKey(jsonObject1, "IsNoCommunication"))
                                    attendence.setIsNoCommunication(jsonObject1.optInt("IsNoCommunication"));
                                employeeList.add(employee);
                                // A null IsMedical compares as "", and "1" matches regardless of
                                // case.
                                if (Commonutils.isValidStringOrDef(employee.getIsMedical(), "").equalsIgnoreCase("1"))
                                    PreferenceHelper.getInstance().setEmployeeIsMedical(true);
                                //save in bd
                                attendence.setStopId(Commonutils.tryAndParseInt(stopId));
                                attendence.setStopName(location);
                                // Saved only after every field, including the stop id and name,
                                // has been set.
                                AttendanceDatabase.getAttendanceDatabase().saveEmployeeListData(attendence);

                            }
                            // The roster preference is rewritten after each stop, so it reflects
                            // every stop processed so far if a later stop throws.
                            String empList = new Gson().toJson(employeeList);
                            PreferenceHelper.getInstance().setEmployeeIsMedicalRoaster(empList);
                        }
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        } finally {
            // Runs on every outcome, including the early skip and a JSONException, so the
            // update-required flag is always cleared.
            PreferenceHelper.getInstance().setIsRequireUpdateEmpTripData(false);
        }
        return true;

    }


    /**
     * Removes from the response array entries whose EmployeeId matches, ignoring case, an employee
     * boarded or deboarded offline. It changes the passed array in place and returns that same
     * instance. When both lists are empty or invalid, the array comes back untouched.
     */
    private JSONArray getFilterEmployee(JSONArray responseJsonArray, List<AllBoardingEmp> offlineBoardEmp, ArrayList<AttendenceData> offlineDeBoardList) {
        if (Commonutils.isValidObject(offlineBoardEmp) || Commonutils.isValidObject(offlineDeBoardList)) {

            if (Commonutils.isValidObject(offlineBoardEmp)) {
                for (int i = 0; i < offlineBoardEmp.size(); i++) {
                    for (int k = 0; k < responseJsonArray.length(); k++) {
                        try {
                            if (responseJsonArray.getJSONObject(k).getString("EmployeeId").equalsIgnoreCase(offlineBoardEmp.get(i).getEmplyeeId())) {
                                LogUtil.getLogUtil().infoLogvalue(TAG, "already contain" + offlineBoardEmp.get(i).getEmplyeeId());
                                responseJsonArray.remove(k);
                            }
                        } catch (JSONException e) {
                            // An entry without EmployeeId is left in the array and the scan
                            // continues.
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (Commonutils.isValidObject(offlineDeBoardList)) {
                for (AttendenceData deBoardEmp : offlineDeBoardList) {
                    for (int i = 0; i < responseJsonArray.length(); i++) {
                        try {
                            if (responseJsonArray.getJSONObject(i).getString("EmployeeId").equalsIgnoreCase(deBoardEmp.getEmployeeId())) {
                                LogUtil.getLogUtil().infoLogvalue(TAG, "already contain" + deBoardEmp.getEmployeeId());
                                responseJsonArray.remove(i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return responseJsonArray;
    }

    // Adds or removes the stop at the given position of the trip to the selected stops
    public void getStopId(int stopId, boolean itemViewToggled, String currentTripId) {
        // The int argument is a position in the trip's stop list as returned from the database,
        // and that position is turned into the stop id.
        List<TripStops> empList = StopDBHelper.getStopDBHelper().getTripStopsFromDB(currentTripId);
        if (itemViewToggled) {
            stop_id_list.add(String.valueOf(empList.get(stopId).getStopId()));
            getSlectedStopIds();
        } else {
            try {
                stop_id_list.remove(String.valueOf(empList.get(stopId).getStopId()));
                getSlectedStopIds();
            } catch (Exception e) {
                // A failed lookup in the remove branch is logged, and the selection summary is
                // still rebuilt.
                getSlectedStopIds();
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
        }

    }

    /**
     * Rebuilds stop_Id and the item-toggled preference from stop_id_list, and is called after
     * every toggle.
     */
    public void getSlectedStopIds() {
        if (stop_id_list.size() == 0) {
            stop_Id = null;
            PreferenceHelper.getInstance().putIsItemToggled(false);

        } else {
            // Wrapping the list in an array makes toString nest the brackets: a list ["12","15"]
            // gives "[[12, 15]]", and substring(2, length - 2) leaves "12, 15".
            stop_Id = Arrays.toString(new ArrayList[]{stop_id_list});
            stop_Id = stop_Id.substring(2, stop_Id.length() - 2);
            // The toggled flag becomes true only when the stripped string is valid; otherwise the
            // flag is left as it was.
            if (StringUtils.isValidString(stop_Id)) {
                PreferenceHelper.getInstance().putIsItemToggled(true);

            }
        }

    }

    /**
     * Turns an ad hoc request into attendance rows and stops for the trip. For plan types other
     * than "4", the trip's existing rows are cleared first; for type "4", they are kept and new
     * employees are added to them. Each request detail chooses coordinates from its flags, and
     * every employee in the response gets a row for that request. Any exception outside the
     * per-employee try ends the method after printing a stack trace.
     */
    public void saveAcHocAttendance(AdHocRequestPojo responseBody, String tripId, String routeId) {
        try {
            if (!responseBody.getAdhocPlanType().equalsIgnoreCase("4")) {
                AttendanceDatabase.getAttendanceDatabase().clearEmployeeListData(tripId);
            }
            PreferenceHelper.getInstance().setEmployeeIsMedical(false);
            // With no request details, the method returns after the clear and the flag reset, so
            // the trip is left without rows unless the plan type is "4".
            if (responseBody.getRequestDetails() == null) {
                return;
            }
            for (AdHocRequestDetails adHocRequestDetails : responseBody.getRequestDetails()) {
                double lat = 0;
                double lng = 0;
                String stopName = null;
                double stopLatitude = 0;
                double stopLongitude = 0;
                // Direction 1 uses the drop point and direction 2 the pickup point for the row's
                // coordinates; any other direction leaves them at 0, 0.
                if (adHocRequestDetails.getRequestDirection() == 1) {
                    lat = Commonutils.parseDouble(adHocRequestDetails.getDropLat());
                    lng = Commonutils.parseDouble(adHocRequestDetails.getDropLong());

                } else if (adHocRequestDetails.getRequestDirection() == 2) {
                    lat = Commonutils.parseDouble(adHocRequestDetails.getPickLat());
                    lng = Commonutils.parseDouble(adHocRequestDetails.getPickLong());
                }
                // Checked in order: spot rental, special, medical, then the plain case. Spot
                // rental always uses the pickup point. Special picks by direction and overrides
                // the row's coordinates. Medical and plain set only the stop's coordinates and
                // name, so the row keeps its direction-based point. For example, direction 1 with
                // IsMedical 1 puts both the row and the stop at the drop point, with the drop
                // address as the stop name.
                if (adHocRequestDetails.getIsSpotRental() == 1) {
                    lat = Commonutils.parseDouble(adHocRequestDetails.getPickLat());
                    lng = Commonutils.parseDouble(adHocRequestDetails.getPickLong());
                    stopName = adHocRequestDetails.getPickAddress();
                    stopLatitude = lat;
                    stopLongitude = lng;

                } else if (adHocRequestDetails.getIsSpecial() == 1) {
                    if (adHocRequestDetails.getRequestDirection() == 1) {
                        lat = Commonutils.parseDouble(adHocRequestDetails.getDropLat());
                        lng = Commonutils.parseDouble(adHocRequestDetails.getDropLong());
                        stopName = adHocRequestDetails.getDropAddress();
                        stopLatitude = lat;
                        stopLongitude = lng;
                    } else if (adHocRequestDetails.getRequestDirection() == 2) {
                        lat = Commonutils.parseDouble(adHocRequestDetails.getPickLat());
                        lng = Commonutils.parseDouble(adHocRequestDetails.getPickLong());
                        stopName = adHocRequestDetails.getPickAddress();
                        stopLatitude = lat;
                        stopLongitude = lng;
                    }
                } else if (adHocRequestDetails.getIsMedical() == 1) {
                    // The only branch that raises the medical flag for the trip.
                    PreferenceHelper.getInstance().setEmployeeIsMedical(true);
                    if (adHocRequestDetails.getRequestDirection() == 1) {
                        stopLatitude = Commonutils.parseDouble(adHocRequestDetails.getDropLat());
                        stopLongitude = Commonutils.parseDouble(adHocRequestDetails.getDropLong());
                        stopName = adHocRequestDetails.getDropAddress();

                    } else if (adHocRequestDetails.getRequestDirection() == 2) {
                        stopLatitude = Commonutils.parseDouble(adHocRequestDetails.getPickLat());
                        stopLongitude = Commonutils.parseDouble(adHocRequestDetails.getPickLong());
                        stopName = adHocRequestDetails.getPickAddress();

                    }
                } else {
                    if (adHocRequestDetails.getRequestDirection() == 1) {
                        stopLatitude = Commonutils.parseDouble(adHocRequestDetails.getDropLat());
                        stopLongitude = Commonutils.parseDouble(adHocRequestDetails.getDropLong());
                        stopName = adHocRequestDetails.getDropAddress();
                    } else if (adHocRequestDetails.getRequestDirection() == 2) {
                        stopLatitude = Commonutils.parseDouble(adHocRequestDetails.getPickLat());
                        stopLongitude = Commonutils.parseDouble(adHocRequestDetails.getPickLong());
                        stopName = adHocRequestDetails.getPickAddress();
                    }
                }

                // One Attendance object is filled per request detail and reused for each employee,
                // with only the employee fields changing between saves.
                Attendance attendence = new Attendance();
                attendence.setLatitude(lat);
                attendence.setLongitude(lng);
                attendence.setTripId(Commonutils.tryAndParseInt(tripId));
                attendence.setRouteId(Commonutils.isValidString(routeId) ? Commonutils.tryAndParseInt(routeId) : 0);
                attendence.setType(-1);
                // The request id is used as the stop id, both here and in addStopForTrip below,
                // which links rows to the stop saved for the same request.
                attendence.setStopId(Commonutils.tryAndParseInt(adHocRequestDetails.getRequestId()));
                // The row gets the fixed name "N/A", while the stop table receives the chosen
                // address as both its name and its address.
                attendence.setStopName("N/A");
                attendence.setIsPresent(-1);
                attendence.setLandmark(adHocRequestDetails.getSourceLandMark());
                // A null employee list throws, and the outer catch ends the method.
                for (AdHocEmployeePojo employeePojo : responseBody.getEmployee()) {
                    try {
                        attendence.setEmployeeId(Commonutils.tryAndParseInt(employeePojo.getEmployeeId()));
                        attendence.setEmployeeName(employeePojo.getEmployeeName());
                        attendence.setEmployeeCode(employeePojo.getEmployeeCode());
                        attendence.setIsNoCommunication(employeePojo.getNoCommunication());
                        // Employees who already have a row for this trip are not saved again. This
                        // matters mainly for plan type "4", where old rows were not cleared.
                        if (!checkEmployeeDataExist(tripId, employeePojo.getEmployeeId())) {
                            AttendanceDatabase.getAttendanceDatabase().saveEmployeeListData(attendence);
                        }
                        // Runs once per employee, so the same stop is passed to addStopForTrip
                        // repeatedly for a request.
                        StopDBHelper.getStopDBHelper().addStopForTrip(tripId, adHocRequestDetails.getRequestId(), stopName, stopLatitude, stopLongitude, stopName);
                    } catch (Exception e) {
                        // A failure for one employee is logged, and the loop moves on to the next.
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the Room DAO finds a row for this trip and the parsed employee id.
     */
    private boolean checkEmployeeDataExist(String tripId, String employeeId) {
        Attendance attendance = RDatabase.getDatabase(AppController.getContext()).attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId, Commonutils.tryAndParseInt(employeeId));
        return attendance != null;
    }

    /**
     * Starts counting from the "waitingTimeSeconds" extra. For example, "30" sets seconds to 30;
     * the first tick runs at once, giving 31, and about 5 seconds later the value is 36. An intent
     * without the extra leaves the counter and any running timer untouched.
     */
    public void processIntent(Intent intent) {
        if (!Commonutils.isNullString(intent.getStringExtra("waitingTimeSeconds"))) {
            try {
                seconds = Commonutils.tryAndParseInt(intent.getStringExtra("waitingTimeSeconds"));
                startTimer();
            } catch (NumberFormatException ignored) {
            }
        }
    }


    /**
     * The runnable reposts itself every 1000 ms on the main looper. The previous runnable is
     * removed first, so repeated calls do not make the count speed up.
     */
    private void startTimer() {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (timerHandler != null && timerRunnable != null)
            timerHandler.removeCallbacks(timerRunnable);
        timerHandler = handler;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                seconds += 1;
                handler.postDelayed(this, 1000);
            }
        };
        // post runs the first tick right away, not after a one-second delay.
        handler.post(timerRunnable);
    }

    /**
     * True when the stored boarding attendance type is "2" or "3"; the stored value must not be
     * null.
     */
    public boolean isSignatureOrOtp() {
        String empBoardingAttendanceType = PreferenceHelper.getInstance().getEmpBoardingAttendanceType();
        return empBoardingAttendanceType.equalsIgnoreCase("2") ||
                empBoardingAttendanceType.equalsIgnoreCase("3");
    }

    public void processStoppageData() {
    }

    /**
     * Reads the trip's pending rows and pushes them to the UI through the listener manager.
     */
    public void getAttendanceList(String currentTripId) {
        List<AttendenceData> attendenceDataList = AttendanceDatabase.getAttendanceDatabase().getAllEmployeeListPending(currentTripId);
        AttendanceListenerManager.getAttendanceListenerManager().triggerUpdateAttendanceUI(attendenceDataList);
    }

    /**
     * Creates the adapter used for the list and keeps it in a field, because submitAttendance
     * reads its items. A click toggles the employee in both finalEmployeeList and
     * empWaitingTimeMap. The waiting time is captured at click time: "0" on an ad hoc trip,
     * otherwise seconds times 1000, so 45 seconds stores "45000".
     */
    public AttendanceListAdapter setAttendanceAdapter(Context context, List<AttendenceData> attendenceDataList) {
        adapter = new AttendanceListAdapter(context, attendenceDataList);
        adapter.setItems(attendenceDataList);
        adapter.setChoiceMode(RecyclerAdapter.ChoiceMode.MULTIPLE_CHOICE);
        adapter.setClickCallback(new ClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                AttendenceData attendenceData = adapter.getItems().get(position);
                if (finalEmployeeList.contains(attendenceData.getEmployeeId())) {
                    finalEmployeeList.remove(attendenceData.getEmployeeId());
                    empWaitingTimeMap.remove(attendenceData.getEmployeeId());
                } else {
                    finalEmployeeList.add(attendenceData.getEmployeeId());
                    if (RouteStartManager.isRunningAdhocTrip()) {
                        empWaitingTimeMap.put(attendenceData.getEmployeeId(), "0");
                    } else {
                        empWaitingTimeMap.put(attendenceData.getEmployeeId(), String.valueOf(seconds * 1000));
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Only acts after setAttendanceAdapter has set the adapter field. With no selected employees,
     * or an empty adapter, the screen is finished. A null trip or route id returns without calling
     * the listener. Otherwise it updates the local table, saves the snapshot and sends the request
     * in that order, then reports success with stop_Id before the server replies.
     */
    public void submitAttendance(Context context, SubmitListener submitListener, String currentTripId) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        if (finalEmployeeList.size() > 0) {
            if (currentTripId != null) {
                if (preferenceHelper.getCurrentRouteId() != null) {
                    if (!Commonutils.isNull(adapter.getItems()) && !adapter.getItems().isEmpty()) {
                        LocationEvent lastRecordedLocation = LocationDataPreferences.getLocationDataPreferences().getLastRecordedLocation();
                        if (lastRecordedLocation != null && lastRecordedLocation.getLatLng() != null) {
                            LatLng currentLatLng = lastRecordedLocation.getLatLng();
                            // The table update uses LocationUtils' last location, while the
                            // request body uses the coordinates of the last recorded location
                            // event.
                            updateAttendanceTable(finalEmployeeList, empWaitingTimeMap, LocationUtils.getLocationUtils().getLastLocationFromEvent(), currentTripId);
                            saveAttendanceData(finalEmployeeList, stop_Id, TimeUtils.getCurrentDdMmYyyyHhmmss(), currentTripId);
                            sendEmployeeList(finalEmployeeList, currentTripId,
                                    preferenceHelper.getCurrentRouteId(), stop_Id, TimeUtils.getCurrentDdMmYyyyHhmmss(), AppController.getContext(),
                                    currentLatLng.latitude, currentLatLng.longitude);
                            // Success is reported at once; the selection is cleared later, when
                            // onTaskCompleted or onError fires.
                            submitListener.onSuccess(true, stop_Id);
                        } else {
                            // Without a recorded location nothing is saved or sent, and the
                            // selection is kept so the driver can retry.
                            submitListener.onSuccess(false, context.getString(R.string.something_went_wrong_try_again));
                        }
                    } else {

                        AttendanceListenerManager.getAttendanceListenerManager().triggerFinishActivity();

                    }
                }
            }

        } else {

            AttendanceListenerManager.getAttendanceListenerManager().triggerFinishActivity();
        }
    }


    /**
     * Builds one record per selected employee, all sharing the stop id, time string and current
     * route id, with each record's epoch milliseconds taken as it is built.
     */
    private void saveAttendanceData(ArrayList<String> finalEmployeeList, String stopId, String currentTime, String currentTripId) {
        TripAttendance tripAttendance = new TripAttendance();
        ArrayList<AttendenceData> attendenceDataList = new ArrayList<>();
        for (String id : finalEmployeeList) {
            AttendenceData attendenceData = new AttendenceData();
            attendenceData.setEmployeeId(id);
            attendenceData.setStopID(stopId);
            attendenceData.setAttendanceTaken(System.currentTimeMillis());
            attendenceData.setAttendanceTime(currentTime);
            attendenceData.setCurrentRouteId(PreferenceHelper.getInstance().getCurrentRouteId());
            attendenceDataList.add(attendenceData);
        }
        tripAttendance.setStopAttendances(attendenceDataList);
        tripAttendance.setTripID(currentTripId);
        saveDataToPreferences(tripAttendance);
    }

    /**
     * The snapshot is stored under the trip id, so a later submit for the same trip replaces the
     * earlier one; apply writes it asynchronously.
     */
    private void saveDataToPreferences(TripAttendance tripAttendance) {
        SharedPreferences sharedPreferences = getAttendancePrefernces();
        Gson gson = new Gson();
        String json = gson.toJson(tripAttendance);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(tripAttendance.getTripID(), json);
        editor.apply();
    }

    private SharedPreferences getAttendancePrefernces() {
        if (attendancePref == null)
            attendancePref = AppController.getContextInstance().getSharedPreferences(Attendance_PREFERNCES, Context.MODE_PRIVATE);
        return attendancePref;
    }


    /**
     * Hands the selection, waiting times and location to the database layer, which marks the rows
     * as boarded.
     */
    private void updateAttendanceTable(ArrayList<String> finalEmployeeList, final HashMap<String, String> empIdWaitingTimeMap,
                                       Location lastLocationFromEvent, String currentTripId) {
        AttendanceDatabase.getAttendanceDatabase().updateAttendance(finalEmployeeList, empIdWaitingTimeMap, currentTripId, lastLocationFromEvent);
    }

    /**
     * Builds the boarding request body and posts it with this object as the callback listener. Ids
     * are comma-joined, so ["101","102"] becomes "101,102". StopId is the joined string from
     * getSlectedStopIds, or null when no stop was chosen.
     */
    private void sendEmployeeList(ArrayList<String> finalEmployeeList, String currentTripId,
                                  String currentRouteId, String stopId, String currentTime, Context context,
                                  double lat, double lng) {
        progressDialog = Commonutils.getProgressDialog(context,
                context.getString(R.string.submitting_info_please_wait));
        HashMap<String, String> bodyData = new HashMap<>();
        String empList = TextUtils.join(",", finalEmployeeList);
        empList.replace("" + empList.charAt(empList.length() - 1), "");
        bodyData.put("url", "BoardEmployeeV4");
        bodyData.put("EmployeeIds", empList);
        bodyData.put("TripId", currentTripId);
        bodyData.put("ScheduleId", currentRouteId);
        bodyData.put("StopId", stopId);
        bodyData.put("latitude", String.valueOf(lat));
        bodyData.put("longitude", String.valueOf(lng));
        bodyData.put("LogTime", currentTime);
        logMeassge("URLDATA", bodyData.toString());
        // The service code BOARDEDEMPLOYEELIST is what both callbacks check before resetting the
        // selection.
        new HttpRequester(context, Const.POST, bodyData, Const.ServiceCode.BOARDEDEMPLOYEELIST, this);
    }

    /**
     * For code 4, the response body is not inspected. The stop and employee selections are reset
     * here, and the screen is finished.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode, Object context) {
        logMeassge("Attendence", "&&&&" + response);
        if (serviceCode == Const.ServiceCode.BOARDEDEMPLOYEELIST) {
            Commonutils.progressDialogHide(progressDialog);
            // Only the success path clears the reached-stop notification; onError leaves it in
            // place.
            GeoFenceProcessor.getGeoFenceProcessor().clearReachedNotification(PushNotificationManager.REACHED_STOP);
            if (Commonutils.isValidObject(stop_id_list))
                stop_id_list.clear();
            finalEmployeeList.clear();
            empWaitingTimeMap.clear();
            PreferenceHelper.getInstance().putIsItemToggled(false);
            AttendanceListenerManager.getAttendanceListenerManager().triggerFinishActivity();
        }
    }

    private void logMeassge(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object context) {
        if (servicecode == Const.ServiceCode.BOARDEDEMPLOYEELIST) {
            if (Commonutils.isValidObject(stop_id_list))
                stop_id_list.clear();
            finalEmployeeList.clear();
            empWaitingTimeMap.clear();
            PreferenceHelper.getInstance().putIsItemToggled(false);
            Commonutils.progressDialogHide(progressDialog);
            AttendanceListenerManager.getAttendanceListenerManager().triggerFinishActivity();
        }
    }

    /**
     * Looks up the employee by parsed id alone, without a trip filter.
     */
    public EmployeeAttendance getEmployeeDetails(String empId) {
        return AttendanceDatabase.getAttendanceDatabase().getEmployeeDetails(Commonutils.tryAndParseInt(empId));
    }

    /**
     * Rows of the trip still at isPresent -1; an empty list means no boarding is pending.
     */
    public List<Attendance> isBordingPending(String currentTripId) {
        return RDatabase.getDatabase(AppController.getContext()).attendanceDAO().isBordingPending(currentTripId, -1);
    }

    /**
     * Chooses the next screen after an attendance step. With attendance enabled, boarding goes to
     * BoardEmployeeActivity and deboarding to DeboardEmployeeActivity. When both flags are set,
     * the manual-unlock flag decides: locked gives the boarding screen, unlocked the deboarding
     * one. Otherwise it returns to the map screen. The WaitActivity intent built for a waiting
     * employee is never started here; it is only attached as result data when returning to a map
     * screen that is the task root.
     */
    public void checkEmp(FragmentActivity activity, boolean isForBoarding, boolean isForDeboarding,
                         boolean isManualAttendanceUnlocked, boolean isFroWaitingEmployee, boolean isEmployeeMarkedAbsent, boolean isEnabledEmpBoardingAttendance, String empWaitingId, long waitingTime) {


        Intent resultIntent = new Intent();
        if (isFroWaitingEmployee && !isEmployeeMarkedAbsent) {
            if ((empWaitingId != null)) {
                // The waiting time is stored on the app controller before the intent is built, and
                // only when an id is present.
                AppController.getInstance().setWaitingSeconds(waitingTime);
                Intent intent = new Intent(activity, WaitActivity.class);
                intent.putExtra("emp_id", empWaitingId);
                resultIntent = intent;
            }

        }

        // Runs before every branch; its return value is not used.
        OfflineAttendanceHelper.getOfflineAttendanceHelper().getDeBoardingOtp(PreferenceHelper.getInstance().getCurrentTripId());

        if (isForBoarding && !isManualAttendanceUnlocked && isEnabledEmpBoardingAttendance) {
            Intent intent = new Intent(activity, BoardEmployeeActivity.class);
            activity.startActivity(intent);
            activity.finish();

        } else if (isForDeboarding && isEnabledEmpBoardingAttendance) {
            Intent intent = new Intent(activity, DeboardEmployeeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (isForBoarding && isEnabledEmpBoardingAttendance) {
            Intent intent = new Intent(activity, BoardEmployeeActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // The board-needed flag is cleared only on this fallback path.
            PreferenceHelper.getInstance().putIsBoardEmployeeNeeded(false);
            // When the map screen is the task base under this activity, finishing with a result
            // returns to that map screen; otherwise a new map screen is started.
            if (isTaskRoot(activity, BusMapRoute.class)) {
                activity.setResult(activity.RESULT_OK, resultIntent);
                activity.finish();
                return;
            }

            Intent intent = new Intent(activity, BusMapRoute.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * From API 23 on, returns true when any app task has this activity's class on top and cls at
     * its base. Below 23, only the first running task counts, and it must hold exactly one
     * activity whose top and base both match cls, ignoring case. Any exception gives false.
     */
    public static boolean isTaskRoot(Context activity, Class<?> cls) {
        try {
            ActivityManager am = (ActivityManager) activity
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<ActivityManager.AppTask> appTasks = am.getAppTasks();
                for (ActivityManager.AppTask appTask : appTasks) {
                    ActivityManager.RecentTaskInfo appTaskInfo = appTask.getTaskInfo();

                    Log.d(TAG, "stackId: " + appTask.getTaskInfo().taskDescription);
                    //here i ensure that last class in stack is my current activity
                    if (appTaskInfo.topActivity != null && appTaskInfo.topActivity.getClassName().equals(activity.getClass().getName()) &&
                            //I ensure that base activity is instance of "cls"
                            appTaskInfo.baseActivity != null && appTaskInfo.baseActivity.getClassName().equals(cls.getName())) {
                        return true;
                    }
                }
            } else {
                ActivityManager mngr = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

                List<ActivityManager.RunningTaskInfo> tasks = mngr.getRunningTasks(10);

                if (tasks != null && !tasks.isEmpty() && tasks.get(0).numActivities == 1 && tasks.get(0).topActivity != null &&
                        //I ensure that top and base activity are both instances of "cls"
                        cls.getName().equalsIgnoreCase(tasks.get(0).topActivity.getClassName()) &&
                        tasks.get(0).baseActivity != null && cls.getName().equalsIgnoreCase(tasks.get(0).baseActivity.getClassName())) {
                    Log.i(TAG, "This is last activity in the stack");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks the employee absent with a waiting time of "0" at the last known location. The
     * waiting-time flag is cleared first, whatever the outcome. On success, the employee's stop is
     * marked skipped when it is found, and a boarding record with FreeToBoard false is saved. The
     * pair holds the success flag and a localized message.
     */
    public Pair<Boolean, String> updateDatabaseForAbsent(String empId, String tripId) {
        boolean isSuccess = false;
        PreferenceHelper.getInstance().setWaitingTimeRequired(false);
        String stopId = StopDBHelper.getStopDBHelper().getStopIDForEmpId(empId, tripId);
        Location lastLocationFromEvent = LocationUtils.getLocationUtils().getLastKnowLocation();
        String msg;
        if (AttendanceDatabase.getAttendanceDatabase().updateAttendanceForAbsent(empId, String.valueOf(0), tripId, lastLocationFromEvent)) {
            if (stopId != null) {
                StopDBHelper.getStopDBHelper().markStopAsSkipped(tripId, stopId);
            }
            isSuccess = true;
            msg = AppController.getContext().getString(R.string.employee_marked_absent_successfully);

            AllBoardingEmp allBoardingEmp = new AllBoardingEmp();
            allBoardingEmp.setEmplyeeId(empId);
            // The boarding record takes the current trip id from preferences, not the tripId
            // argument.
            allBoardingEmp.setTripId(PreferenceHelper.getInstance().getCurrentTripId());
            allBoardingEmp.setPlanId(PreferenceHelper.getInstance().getPlanId());
            allBoardingEmp.setFreeToBoard(false);
            AllBoardingHelper.getInstance().saveBoradingEmployee(allBoardingEmp);

        } else {
            msg = AppController.getContext().getString(R.string.not_able_to_update_attendance_status);
        }
        return new Pair<>(isSuccess, msg);
    }

    /**
     * Delegates to the database layer to check whether every row for the trip has had its
     * attendance set.
     */
    public boolean isItAllEmpAttendanceUpdated() {
        return AttendanceDatabase.getAttendanceDatabase().isItAllEmpAttendanceUpdated();
    }
}
