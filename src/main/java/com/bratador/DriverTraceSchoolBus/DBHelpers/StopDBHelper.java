package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Stops;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.TripStopsDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.TripStops;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stops of the running trip (TripStops table): storing them when the trip's employees are loaded,
 * marking them arrived, reached or skipped, and finding the next stop to drive to. Every method
 * opens the Room database through the application context on the calling thread.
 */
public class StopDBHelper {

    static StopDBHelper stopDBHelper;

    public static StopDBHelper getStopDBHelper() {
        if (stopDBHelper == null) {
            stopDBHelper = new StopDBHelper();
        }
        return stopDBHelper;
    }

    private TripStopsDAO getTripStopsDAO() {
        return RDatabase.getDatabase(AppController.getContext()).tripStopsDAO();
    }

    /**
     * Stores a stop for the trip unless the trip already has a stop with this id, so loading the
     * same stop for several employees keeps one row. Ids that are not numbers are not stored.
     */
    public void addStopForTrip(String tripId, String stopId, String stopName, double latitude, double longitude, String stopAddress) {
        int tripIdValue = Commonutils.tryAndParseInt(tripId);
        int stopIdValue = Commonutils.tryAndParseInt(stopId);
        if (tripIdValue < 0 || stopIdValue < 0) {
            return;
        }
        TripStopsDAO tripStopsDAO = getTripStopsDAO();
        if (tripStopsDAO.getAllTripStopsByTripIdAndStopId(tripIdValue, stopIdValue) != null) {
            return;
        }
        TripStops tripStops = new TripStops();
        tripStops.setTripId(tripIdValue);
        tripStops.setStopId(stopIdValue);
        tripStops.setStopName(stopName);
        tripStops.setLatitude(latitude);
        tripStops.setLongitude(longitude);
        tripStops.setStopAddress(stopAddress);
        tripStops.setSkipped(false);
        tripStops.setStopArrived(false);
        tripStops.setStopReached(false);
        tripStopsDAO.saveTripStop(tripStops);
    }

    public void deleteStopsForTrip(String tripId) {
        if (Commonutils.isValidString(tripId)) {
            getTripStopsDAO().deleteTripStopsByTripId(tripId);
        }
    }

    /**
     * The stops of the trip in the order they were stored. An invalid trip id gives an empty list.
     */
    public List<TripStops> getTripStopsFromDB(String tripId) {
        if (!Commonutils.isValidString(tripId)) {
            return new ArrayList<>();
        }
        List<TripStops> tripStops = getTripStopsDAO().getAllTripStopsByTripId(tripId);
        return tripStops != null ? tripStops : new ArrayList<>();
    }

    /**
     * The stops of the trip with their reached and skipped state, for the route screen.
     */
    public ArrayList<Stops> getTripStops(String tripId) {
        ArrayList<Stops> stops = new ArrayList<>();
        for (TripStops tripStop : getTripStopsFromDB(tripId)) {
            Stops stop = new Stops();
            stop.setStopID(String.valueOf(tripStop.getStopId()));
            stop.setStopName(tripStop.getStopName());
            stop.setTripId(String.valueOf(tripStop.getTripId()));
            stop.setReached(tripStop.isStopReached());
            stop.setSkipped(tripStop.isSkipped());
            stops.add(stop);
        }
        return stops;
    }

    /**
     * The first stop of the current trip, in stored order, that is neither arrived nor skipped and
     * still has an employee to serve there. For a drop trip (isForDrop) that is a present employee
     * not yet deboarded; for a pick-up it is an employee not yet marked. With withSkippedEmployees
     * an employee marked skipped still counts as waiting, otherwise skipped employees are passed
     * over. Returns null when no such stop remains.
     */
    public TripStops getNextTripStopWithSkipEmployee(boolean isForDrop, boolean withSkippedEmployees) {
        String tripId = PreferenceHelper.getInstance().getCurrentTripId();
        if (!Commonutils.isValidString(tripId)) {
            return null;
        }
        List<TripStops> pendingStops = getTripStopsDAO().getPendingStopsForTrip(tripId);
        if (pendingStops == null) {
            return null;
        }
        AttendanceDatabase attendanceDatabase = AttendanceDatabase.getAttendanceDatabase();
        for (TripStops tripStop : pendingStops) {
            String stopId = String.valueOf(tripStop.getStopId());
            boolean isPending = withSkippedEmployees
                    ? attendanceDatabase.isEmployeePending(stopId, tripId, isForDrop)
                    : attendanceDatabase.isEmployeePendingForAttendance(stopId, tripId, isForDrop);
            if (isPending) {
                return tripStop;
            }
        }
        return null;
    }

    /**
     * True while the current trip has a stop that is neither arrived nor skipped.
     */
    public boolean isNextStopPresent() {
        String tripId = PreferenceHelper.getInstance().getCurrentTripId();
        return Commonutils.isValidString(tripId) && getTripStopsDAO().getNextStop(tripId) != null;
    }

    /**
     * The stop id of the employee on the trip, or null when the employee has no attendance row.
     */
    public String getStopIDForEmpId(String empId, String tripId) {
        int employeeId = Commonutils.tryAndParseInt(empId);
        if (employeeId < 0 || !Commonutils.isValidString(tripId)) {
            return null;
        }
        Attendance attendance = RDatabase.getDatabase(AppController.getContext()).attendanceDAO()
                .getAttendanceDetailsbyEmployeeId(tripId, employeeId);
        return attendance != null ? String.valueOf(attendance.getStopId()) : null;
    }

    /**
     * The id of the trip's stop at exactly these coordinates, or null when there is none.
     */
    public String getStopIDFromLocation(double latitude, double longitude, String tripId) {
        if (!Commonutils.isValidString(tripId)) {
            return null;
        }
        TripStops tripStops = getTripStopsDAO().getStopByLocation(latitude, longitude, tripId);
        return tripStops != null ? String.valueOf(tripStops.getStopId()) : null;
    }

    public void markStopAsArrived(String tripId, String stopId) {
        if (Commonutils.isValidString(tripId) && Commonutils.isValidString(stopId)) {
            getTripStopsDAO().updateStopAsArrived(tripId, stopId, TimeUtils.getCurrentSyncedTime());
        }
    }

    public void markStopAsReached(String tripId, String stopId) {
        if (Commonutils.isValidString(tripId) && Commonutils.isValidString(stopId)) {
            getTripStopsDAO().updateStopAsReached(tripId, stopId, TimeUtils.getCurrentSyncedTime());
        }
    }

    public void markStopAsSkipped(String tripId, String stopId) {
        if (Commonutils.isValidString(tripId) && Commonutils.isValidString(stopId)) {
            getTripStopsDAO().updateStopAsSkipped(tripId, stopId);
        }
    }
}
