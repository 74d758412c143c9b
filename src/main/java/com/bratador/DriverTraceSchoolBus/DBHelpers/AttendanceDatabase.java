/*
 * Wraps the Room attendance table, reached through RDatabase's attendanceDAO, for one trip's
 * riders. It stores rows, marks each employee present, absent or skipped, and answers per-stop and
 * per-trip questions for the trip flow. One shared instance comes from getAttendanceDatabase, and
 * it keeps no state of its own, so every call goes straight to the database. Several queries take
 * the trip from PreferenceHelper's current trip rather than from a parameter. The drop-side
 * pending checks also read deboarding rows through deboardingAttendanceDAO. String inputs are
 * parsed and checked first, and much invalid input yields false or an empty list without touching
 * the database.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import android.location.Location;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Container.CustomNotification.EmployeeAttendance;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Model.EmployeeAttendanceSummary;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DeboardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttendanceDatabase {
    /**
     * Values compared against an attendance row's isPresent field; -1 marks an employee not yet
     * recorded either way, which the pending checks look for.
     */
    private final static int ABSENT = 0;
    private final static int PRESENT = 1;
    private final static int NOT_YET_PRESENT_OR_ABSENT = -1;
    /**
     * Public and mutable, so code outside this class can read or replace the shared instance;
     * getAttendanceDatabase creates one only while it is null.
     */
    public  static AttendanceDatabase attendanceDatabase;

    /**
     * Synchronized on the class, so two threads calling at once cannot each create their own
     * instance.
     */
    public static synchronized AttendanceDatabase getAttendanceDatabase() {

        if(attendanceDatabase==null){
            attendanceDatabase = new AttendanceDatabase();
        }

        return attendanceDatabase;
    }


    public boolean saveEmployeeListData(Attendance attendance) {
        // Rejects a null row, an employee id of 0, or a latitude or longitude of exactly 0.0, so a
        // row without a position is not stored; e.g. lat 12.9 with long 0.0 returns false.
        if (attendance == null || attendance.getEmployeeId() == 0 ||
                attendance.getLatitude() == 0.0 || attendance.getLongitude() == 0.0) {
            return false;
        }
        // A positive DAO result counts as success; any exception is written out through
        // AFMFileWriter and reported as false instead of reaching the caller.
        try {
            return RDatabase.getDatabase(AppController.getContext())
                    .attendanceDAO().saveAttendance(attendance) > 0;
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            return false;
        }
    }

    /**
     * @param tripId tripId to clear the old data
     **/
    public boolean clearEmployeeListData(String tripId) {
        boolean deleted = false;

        // A trip id that fails the integer check, such as "abc", returns false without querying;
        // otherwise the result is true only when the DAO reports at least one deleted row.
        if (StringUtils.isInteger(tripId)) {
            deleted = RDatabase.getDatabase(AppController.getContext())
                    .attendanceDAO().deleteAttendanceForTrip(Integer.parseInt(tripId)) > 0;

        }
        return deleted;
    }

    /**
     * With a positive empId, reports whether the trip has any row for that employee, whatever its
     * isPresent value; with empId 0 or below, reports whether any employee on the trip is marked
     * PRESENT; a list rejected by isValidObject gives false.
     */
    public boolean checkEmployeeIsPresentAlready(String currentTripId, int empId) {

        boolean enabled = false;

        List<Attendance> employeeListByTrip = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeeListByTrip(currentTripId);
        if (Commonutils.isValidObject(employeeListByTrip)) {
            enabled = false;

            for (Attendance attendance : employeeListByTrip) {
                int isPresent = attendance.getIsPresent();

                if (empId > 0) {

                    if (attendance.getEmployeeId() == empId) {
                        enabled = true;
                    }
                } else {
                    // Example with empId 0 and rows whose isPresent values are -1 then 1: the
                    // first pass leaves enabled false, the second sets it true.
                    if (isPresent == AttendanceDatabase.PRESENT) {
                        enabled = true;
                    } else enabled = false;
                }

                // Stopping at the first match keeps a later row from resetting enabled to false in
                // the empId-0 branch.
                if (enabled) break;
            }

        }


        return enabled;

    }


    /**
     * Marks the employee PRESENT for the trip, stamping the current UTC time with the waiting time
     * and pickup position; true when the DAO reports a positive count.
     */
    public boolean updateAttanceForEmployee(int empID, long tripId, long waitingTime, double pickUpLat, double pickUpLong) {
        return RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().updateEmployeeAttendanceStatus(empID, tripId,
                        PRESENT, TimeUtils.getCurrentUTCTime(), waitingTime, pickUpLat, pickUpLong) > 0;
    }


    /**
     * Same shape as the present update but writes ABSENT with the position where the absence was
     * recorded, plus a fixed 1 that updateForAbsentEmployee receives.
     */
    public boolean updateAttendanceForAbsent(int empId, long tripId, long waitingTime, double pickUpLat, double pickUpLong) {
        return RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().updateForAbsentEmployee(empId, tripId,
                        ABSENT, TimeUtils.getCurrentUTCTime(), waitingTime,
                        1, pickUpLat, pickUpLong) > 0;
    }

    /**
     * Records the skip through updateSkipForWaitingAttendanceEmp with a fixed 1; true when the DAO
     * reports a positive count.
     */
    public boolean updateAttendanceForSkipWaitForAttendance(int empID, long tripId, long waitingTime) {

        return RDatabase.getDatabase(AppController.getContext()).attendanceDAO().
                updateSkipForWaitingAttendanceEmp(empID, tripId, 1) > 0;

    }


    /**
     * All three strings must parse, the ids as int and the waiting time as long, or nothing is
     * written and false comes back; pickupBoardingLoc is dereferenced only after the checks pass,
     * so it must be non-null whenever they do.
     */
    public boolean updateAttendance(String empId, String waitingTime, String tripId, Location pickupBoardingLoc) {
        boolean updated = false;
        if (StringUtils.isInteger(empId) && StringUtils.isInteger(tripId) && StringUtils.isLong(waitingTime))
            updated = updateAttanceForEmployee(StringUtils.getIntValue(empId), StringUtils.getIntValue(tripId),
                    StringUtils.getLongValue(waitingTime), pickupBoardingLoc.getLatitude(), pickupBoardingLoc.getLongitude());


        return updated;
    }


    /**
     * Same checks as the present overload; absentLoc must be non-null whenever they pass.
     */
    public boolean updateAttendanceForAbsent(String empId, String waitingTime, String tripId, Location absentLoc) {
        boolean updated = false;
        if (StringUtils.isInteger(empId) && StringUtils.isInteger(tripId) && StringUtils.isLong(waitingTime))
            updated = updateAttendanceForAbsent(StringUtils.getIntValue(empId), StringUtils.getIntValue(tripId),
                    StringUtils.getLongValue(waitingTime), absentLoc.getLatitude(), absentLoc.getLongitude());


        return updated;
    }


    /**
     * Synchronized on the shared instance, so concurrent skip requests through this overload run
     * one at a time; invalid strings return false with no write.
     */
    public synchronized boolean updateAttendanceForSkipWaitForAttendance(String empId, String waitingTime, String tripId) {
        boolean updated = false;
        if (StringUtils.isInteger(empId) && StringUtils.isInteger(tripId) && StringUtils.isLong(waitingTime))
            updated = updateAttendanceForSkipWaitForAttendance(StringUtils.getIntValue(empId), StringUtils.getIntValue(tripId),
                    StringUtils.getLongValue(waitingTime));

        return updated;
    }

    /**
     * Needs a non-null list and map and a tripId that parses as long, or does nothing; each valid
     * employee is marked present at the same location, and per-employee results are discarded.
     */
    public void updateAttendance(ArrayList<String> finalEmployeeList, HashMap<String, String> empWaitingTimeMap, String tripId, Location pickupBoardingLoc) {

        if (finalEmployeeList != null && empWaitingTimeMap != null && StringUtils.isLong(tripId))
            for (String empId : finalEmployeeList) {
                // E.g. list ["7", "x"] with map {"7": "30"} updates only employee 7 with waiting
                // time 30; "x" fails the integer check and is skipped silently.
                if (StringUtils.isInteger(empId) && StringUtils.isLong(tripId) && StringUtils.isLong(empWaitingTimeMap.get(empId))) {
                    updateAttanceForEmployee(StringUtils.getIntValue(empId), StringUtils.getLongValue(tripId),
                            StringUtils.getLongValue(empWaitingTimeMap.get(empId)), pickupBoardingLoc.getLatitude(), pickupBoardingLoc.getLongitude());
                }
            }

    }

    /**
     * Null coordinates return false; otherwise true when the DAO finds at least one current-trip
     * row for these coordinates.
     */
    public boolean isEmployeeOnLatLong(Double lattitude, Double longitude) {
        if (lattitude == null || longitude == null) return false;
        boolean isEmployeeOnLatLong = false;

        List<Attendance> employeesForStop = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeesForStop(
                        PreferenceHelper.getInstance().getCurrentTripId(),
                        lattitude, longitude);

        if (employeesForStop != null && employeesForStop.size() > 0)
            isEmployeeOnLatLong = true;
        return isEmployeeOnLatLong;
    }

    /**
     * True when the stop has exactly one row, or when no other employee at it is still unmarked
     * and not skipped; stopID 0 returns false.
     */
    public boolean isOnlyEmployeeForStop(int stopID,int empId,String tripId) {
        if (stopID == 0) return false;
        boolean isOnlyEmployeeForStop = false;

        // Stop rows come from PreferenceHelper's current trip, while each employee's details below
        // are read with the tripId argument.
        List<Attendance> employeesForStopByStopId = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeesForStopByStopId(PreferenceHelper.getInstance().getCurrentTripId(), stopID);




        // A single row returns true without checking whose it is; an empty non-null list reaches
        // the loop, finds nothing and ends true after the negation.
        if(employeesForStopByStopId!=null && employeesForStopByStopId.size()==1)
            isOnlyEmployeeForStop = true;
        else
        {
            if(employeesForStopByStopId!=null) {
                for (Attendance attendance : employeesForStopByStopId) {

                    Attendance attendanceDetailsbyEmployeeId = RDatabase.getDatabase(AppController.getContext())
                            .attendanceDAO().getAttendanceDetailsbyEmployeeId(tripId,attendance.getEmployeeId());


                    // Flags any other employee who is neither PRESENT nor skipped, that is, still
                    // to be handled at this stop.
                    if (attendanceDetailsbyEmployeeId.getIsPresent() != PRESENT && attendanceDetailsbyEmployeeId.getIsSkipped() == Const.AttendanceSkipStatus.NOT_SKIPPED
                            && attendanceDetailsbyEmployeeId.getEmployeeId() != empId) {
                        isOnlyEmployeeForStop = true;
                    }
                }
                // The negation turns "someone else pending" into the result. Example: rows for
                // employees 5, 6 and 7 with empId 5, where 6 is PRESENT and 7 is at -1 and
                // NOT_SKIPPED; 7 sets the flag, so the method returns false.
                isOnlyEmployeeForStop = !isOnlyEmployeeForStop;
            }
        }
        return isOnlyEmployeeForStop;
    }

    /**
     * Returns null only for empId 0; otherwise a new object, left with its defaults when the
     * current trip has no row for the employee, so callers cannot use null to detect a missing
     * row.
     */
    public EmployeeAttendance getEmployeeLatLong(int empId) {
        if (empId == 0) return null;

        EmployeeAttendance employeeAttendance = new EmployeeAttendance();

        Attendance attendanceDetailsbyEmployeeId = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getAttendanceDetailsbyEmployeeId(PreferenceHelper.getInstance().getCurrentTripId(), empId);

        if (attendanceDetailsbyEmployeeId != null) {

            employeeAttendance.setEmpId(String.valueOf(empId));
            employeeAttendance.setEmpLat(attendanceDetailsbyEmployeeId.getLatitude());
            employeeAttendance.setEmpLng(attendanceDetailsbyEmployeeId.getLongitude());
            employeeAttendance.setStopId(attendanceDetailsbyEmployeeId.getStopId());
        }
        return employeeAttendance;
    }


    /**
     * Same lookup as getEmployeeLatLong, also copying the code, the name and both OTPs; likewise
     * non-null for any non-zero empId.
     */
    public EmployeeAttendance getEmployeeDetails(int empId) {
        if (empId == 0) return null;
        EmployeeAttendance employeeAttendance = new EmployeeAttendance();


        Attendance attendanceDetailsbyEmployeeId = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getAttendanceDetailsbyEmployeeId(PreferenceHelper.getInstance().getCurrentTripId(), empId);


        if (attendanceDetailsbyEmployeeId != null) {
            employeeAttendance.setEmpId(String.valueOf(empId));
            employeeAttendance.setEmpLat(attendanceDetailsbyEmployeeId.getLatitude());
            employeeAttendance.setEmpLng(attendanceDetailsbyEmployeeId.getLongitude());
            employeeAttendance.setEmpCode(attendanceDetailsbyEmployeeId.getEmployeeCode());
            employeeAttendance.setStopId(attendanceDetailsbyEmployeeId.getStopId());
            employeeAttendance.setEmpName(attendanceDetailsbyEmployeeId.getEmployeeName());
            employeeAttendance.setBoardingOTP(attendanceDetailsbyEmployeeId.getBoardOTP());
            employeeAttendance.setDeboardingOTP(attendanceDetailsbyEmployeeId.getDeboardOTP());


        }
        return employeeAttendance;
    }

    /**
     * Looks up one row by trip, route and employee ids, with no checks on the values.
     */
    public Attendance getEmpTripAttendanceDetails(int tripId, int routeId, int empId) {

        return RDatabase.getDatabase(AppController.getContextInstance()).attendanceDAO().
                getEmpByTripAndRouteId(tripId, routeId, empId);
    }

    /**
     * Converts for display the trip rows that getAttendanceByTripAndIsSkipped returns for
     * NOT_YET_PRESENT_OR_ABSENT; a tripId that does not parse as long gives a new empty list.
     */
    public List<AttendenceData> getAllEmployeeListPending(String tripId) {

        if (!StringUtils.isLong(tripId)) return new ArrayList<>();

        ArrayList<AttendenceData> attendenceDataArrayList = new ArrayList<>();


        List<Attendance> attendanceByTripAndIsSkipped = RDatabase.getDatabase(AppController.getContext()).attendanceDAO()
                .getAttendanceByTripAndIsSkipped(tripId, NOT_YET_PRESENT_OR_ABSENT);


        if (attendanceByTripAndIsSkipped != null) {

            for (Attendance attendance : attendanceByTripAndIsSkipped) {

                AttendenceData attendenceData = new AttendenceData();
                attendenceData.setEmployeeName(attendance.getEmployeeName());
                // Numeric ids become strings by concatenation, e.g. employee 42 and stop 3 become
                // "42" and "3".
                attendenceData.setEmployeeId(attendance.getEmployeeId() + "");
                attendenceData.setStopID(attendance.getStopId() + "");
                attendenceData.setEmpCode(attendance.getEmployeeCode());
                attendenceData.setStopName(attendance.getStopName());

                attendenceData.setLatitude(attendance.getLatitude());
                attendenceData.setLongitude(attendance.getLongitude());
                attendenceData.setIsNoCommunication(attendance.getIsNoCommunication());

                attendenceDataArrayList.add(attendenceData);
            }
        }
        return attendenceDataArrayList;
    }


    /**
     * Reads the current trip's summary from the DAO.
     */
    public boolean isItAllEmpAttendanceUpdated() {
        EmployeeAttendanceSummary employeeAttendanceSummary = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getNoOfPendingAttendances(PreferenceHelper.getInstance().getCurrentTripId());

        // True only when the trip has at least one employee and none left not presented. Example:
        // total 4 with notPresented 0 gives true; total 0 gives false, so an empty trip never
        // counts as finished; a null summary also gives false.
        return employeeAttendanceSummary != null && employeeAttendanceSummary.getTotalEmp() > 0
                && employeeAttendanceSummary.getNotPresentedEmp() <= 0;


    }


    /**
     * Full trip roster with code, name, id and the no-communication flag, without stop or position
     * fields; a non-long tripId gives an empty list.
     */
    public ArrayList<AttendenceData> getAllEmpAttendanceList(String tripID) {


        if (!StringUtils.isLong(tripID)) return new ArrayList<>();

        ArrayList<AttendenceData> attendenceData = new ArrayList<>();

        List<Attendance> employeeListByTrip = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeeListByTrip(tripID);

        if (employeeListByTrip != null) {

            for (Attendance attendance : employeeListByTrip) {

                AttendenceData attendenceData1 = new AttendenceData();
                attendenceData1.setEmpCode(attendance.getEmployeeCode());
                attendenceData1.setEmployeeName(attendance.getEmployeeName());
                attendenceData1.setEmployeeId(attendance.getEmployeeId() + "");
                attendenceData1.setIsNoCommunication(attendance.getIsNoCommunication());
                attendenceData.add(attendenceData1);
            }
        }
        return attendenceData;
    }

    /**
     * Reads only: it lists each row of the trip as code, name and id and changes no stored data; a
     * non-long tripId gives an empty list.
     */
    public ArrayList<AttendenceData> updateETAWaitStatusAndGetAllEmp(String tripId) {

        if (!StringUtils.isLong(tripId)) return new ArrayList<>();
        ArrayList<AttendenceData> attendenceDataArrayList = new ArrayList<>();

        List<Attendance> employeeListByTrip = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeeListByTrip(tripId);

        if (employeeListByTrip != null) {

            for (Attendance attendance : employeeListByTrip) {

                AttendenceData attendenceData = new AttendenceData();
                attendenceData.setEmpCode(attendance.getEmployeeCode());
                attendenceData.setEmployeeName(attendance.getEmployeeName());
                attendenceData.setEmployeeId(attendance.getEmployeeId() + "");

                attendenceDataArrayList.add(attendenceData);
            }
        }
        return attendenceDataArrayList;
    }

    /**
     * True when the stop has any row for the trip, whatever its isPresent value; invalid ids yield
     * an empty list and so false.
     */
    public boolean isEmployeePresentOnStop(String stopId, String tripID) {
        List<Attendance> employeeByStop = getEmployeeByStop(stopId, tripID);
        return employeeByStop != null && employeeByStop.size() > 0;
    }

    public boolean isEmployeePending(String stopId, String tripID, boolean isForDrop) {
        // Invalid ids return true, treating the stop as still pending rather than finished.
        if (!StringUtils.isValidString(stopId) || !StringUtils.isInteger(tripID)) return true;

        boolean isPending = false;

        List<Attendance> employeesForStopByStopId = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeesForStopByStopId(tripID, Integer.parseInt(stopId));

        // A stop with no rows for the trip is also reported as pending.
        if (employeesForStopByStopId == null || employeesForStopByStopId.size() == 0)
            return true;

        for (Attendance attendance : employeesForStopByStopId) {
            // In drop mode, only PRESENT employees are examined, against their deboarding rows.
            if (isForDrop) {
                if (attendance.getIsPresent() == PRESENT) {

                    DeboardingAttendance boardingDeboardingAttendanceDetailsbyEmployeeId = RDatabase.getDatabase(AppController.getContext())
                            .deboardingAttendanceDAO().getBoardingDeboardingAttendanceDetailsbyEmployeeId(tripID, attendance.getEmployeeId());

                    // A PRESENT employee with no deboarding row is not counted as pending; only an
                    // existing row not yet deboarded is.
                    if (boardingDeboardingAttendanceDetailsbyEmployeeId != null && !boardingDeboardingAttendanceDetailsbyEmployeeId.isDeboarded()) {
                        isPending = true;
                        break;
                    }

                }
            } else {
                // Pickup mode ignores the skip flag, unlike isEmployeePendingForAttendance, so a
                // skipped employee still at -1 keeps the stop pending.
                if (attendance.getIsPresent() == NOT_YET_PRESENT_OR_ABSENT) {
                    isPending = true;
                    break;
                }
            }
        }

        return isPending;
    }

    /**
     * Rows for the stop on the given trip; invalid ids give a new empty list instead of null.
     */
    public List<Attendance> getEmployeeByStop(String stopId, String tripId) {

        if (StringUtils.isValidString(stopId) && StringUtils.isInteger(tripId)) {
            return RDatabase.getDatabase(AppController.getContext())
                    .attendanceDAO().getEmployeesForStopByStopId(tripId, Integer.parseInt(stopId));
        }

        return new ArrayList<>();
    }

    /**
     * Both ids go through the Commonutils parsers without checks here; true when the DAO reports
     * at least one removed row.
     */
    public boolean deleteEmployee(String empId, String tripId) {
        long deletedRowsCount = RDatabase.getDatabase(AppController.getContext()).attendanceDAO().
                deleteEmployeeFromAttendanceAndTrip(Commonutils.parseInt(tripId), Commonutils.tryAndParseInt(empId));

        return deletedRowsCount > 0;

    }

    /**
     * Reads the row before deleting so the caller still gets its details after removal; the route
     * id only narrows the lookup, since the delete matches trip and employee alone.
     */
    public Attendance deleteAndGetEmpDetails(int tripId, int routeId, int empId) {
        Attendance attendanceEntity = getEmpTripAttendanceDetails(tripId, routeId, empId);

        // The delete's count is ignored, so the returned row says nothing about whether anything
        // was removed.
        RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().deleteEmployeeFromAttendanceAndTrip(tripId, empId);

        return attendanceEntity;
    }

    /**
     * Maps true to 1 and false to 0, the PRESENT and ABSENT values; a non-integer tripId gives an
     * empty list.
     */
    public List<Attendance> getTripAttendanceByStatus(boolean isPresent, String tripId) {

        if (!StringUtils.isInteger(tripId)) return new ArrayList<>();

        return RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getAttendanceByTripAndStatus(tripId, isPresent ? 1 : 0);

    }

    /**
     * Passes 1, the same value as PRESENT, to getAllNotPresentedEmps; a non-integer tripId gives
     * an empty list.
     */
    public List<Attendance> getAllNotPresentedEmps(String tripId) {

        if (!StringUtils.isInteger(tripId)) return new ArrayList<>();

        return RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getAllNotPresentedEmps(tripId, 1);

    }


    /**
     * Same true-to-1, false-to-0 mapping as getTripAttendanceByStatus, sent to the boarding query.
     */
    public List<Attendance> getTripAttendanceByTripIdForBoard(boolean isPresent, String tripId) {

        if (!StringUtils.isInteger(tripId)) return new ArrayList<>();

        return RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getTripAttendanceByTripIdForBoard(tripId, isPresent ? 1 : 0);

    }


    /**
     * Passes ABSENT to getEmployeesForAttendance for the stop; invalid ids give an empty list.
     */
    public List<Attendance> getEmployeeByStopToNavigate(String stopId, String tripID) {
        if (StringUtils.isValidString(stopId) && StringUtils.isInteger(tripID)) {
            return RDatabase.getDatabase(AppController.getContext())
                    .attendanceDAO().getEmployeesForAttendance(tripID, Integer.parseInt(stopId), ABSENT);
        }

        return new ArrayList<>();
    }

    /**
     * Clears the attendance rows through the DAO; true only when it reports a positive count.
     */
    public boolean clearData() {
       return RDatabase.getDatabase(AppController.getContext()).attendanceDAO().clearData()> 0;
    }

    /**
     * Variant of isEmployeePending that respects the skip flag: invalid ids or no rows return
     * true; for pickup, a row at -1 and NOT_SKIPPED is pending; for drop, a PRESENT employee not
     * yet deboarded or an employee still at -1 and NOT_SKIPPED is pending, while ABSENT rows never
     * are.
     */
    public boolean isEmployeePendingForAttendance(String stopId, String tripID,boolean isForDrop) {
        if (!StringUtils.isValidString(stopId) || !StringUtils.isInteger(tripID)) return true;

        boolean isPending = false;

        List<Attendance> employeesForStopByStopId = RDatabase.getDatabase(AppController.getContext())
                .attendanceDAO().getEmployeesForStopByStopId(tripID, Integer.parseInt(stopId));

        if (employeesForStopByStopId == null || employeesForStopByStopId.size() == 0)
            return true;

        for (Attendance attendance : employeesForStopByStopId) {
            if(isForDrop){
                if(attendance.getIsPresent() == PRESENT){
                    DeboardingAttendance boardingDeboardingAttendanceDetailsbyEmployeeId = RDatabase.getDatabase(AppController.getContext())
                            .deboardingAttendanceDAO().getBoardingDeboardingAttendanceDetailsbyEmployeeId(tripID, attendance.getEmployeeId());

                    if (boardingDeboardingAttendanceDetailsbyEmployeeId != null && !boardingDeboardingAttendanceDetailsbyEmployeeId.isDeboarded()) {
                        isPending = true;
                        break;
                    }
                } else if (attendance.getIsPresent() == NOT_YET_PRESENT_OR_ABSENT && attendance.getIsSkipped() == Const.AttendanceSkipStatus.NOT_SKIPPED) {
                    isPending = true;
                    break;
                }
            }else {

                // Skipped employees at -1 do not hold up a pickup stop here.
                if (attendance.getIsPresent() == NOT_YET_PRESENT_OR_ABSENT && attendance.getIsSkipped() == Const.AttendanceSkipStatus.NOT_SKIPPED) {

                    isPending = true;
                    break;
                }
            }
        }

        return isPending;
    }
}
