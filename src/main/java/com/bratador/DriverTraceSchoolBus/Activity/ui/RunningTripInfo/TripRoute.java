/*
 * Shows the stops of the running trip as a vertical list. onCreate finds the RecyclerView and then
 * calls getTripRouteDetails. That method reads the running flag and trip id from PreferenceHelper,
 * loads the trip's stops from StopDBHelper and turns each stop into a TripRouteStop. Only when at
 * least one stop is built does processForListView attach the adapter, the divider and the layout
 * manager, so the list stays empty when no trip is running or the trip has no stops.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.RunningTripInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Adapter.TripRouteListAdapter;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Stops;
import com.bratador.DriverTraceSchoolBus.Container.TripRouteStop;
import com.bratador.DriverTraceSchoolBus.DBHelpers.AttendanceDatabase;
import com.bratador.DriverTraceSchoolBus.DBHelpers.StopDBHelper;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Attendance;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;

public class TripRoute extends Activity {

    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_share);


        // Must be assigned before getTripRouteDetails runs, because processForListView does
        // nothing while recyclerView is null.
        recyclerView = (RecyclerView) findViewById(R.id.trip_recyle_view);

        getTripRouteDetails();


    }

    /**
     * builds the stop list of the running trip from the local database helpers
     */
    private void getTripRouteDetails() {
        ArrayList<TripRouteStop> trips = new ArrayList<>();
        if (PreferenceHelper.getInstance().isTripRunning()) {
            String currentTripId =PreferenceHelper.getInstance().getCurrentTripId();
            if (Commonutils.isValidString(currentTripId)) {
                ArrayList<Stops> stops =StopDBHelper.getStopDBHelper().getTripStops(currentTripId);
                if (stops != null) {
                    for (Stops trip : stops) {
                        TripRouteStop routeStop = new TripRouteStop();
                        // Copies the state flags, the id and the name from the stored stop; the
                        // stored trip id is not copied but is used below to look up attendance.
                        routeStop.setReached(trip.isReached());
                        routeStop.setStopID(trip.getStopID());
                        routeStop.setSkipped(trip.isSkipped());
                        routeStop.setStopName(trip.getStopName());
                        // The address comes from the first attendance record matching this stop
                        // and trip; a stop with no records is added without an address being set.
                        ArrayList<Attendance> employees = (ArrayList<Attendance>) AttendanceDatabase.getAttendanceDatabase().getEmployeeByStop(trip.getStopID(), trip.getTripId());
                        if (employees != null && employees.size() > 0)
                            routeStop.setAddress(employees.get(0).getStopName());
                        trips.add(routeStop);
                    }
                    if (trips.size() > 0) {

                        processForListView(trips);
                    }
                }
            }

        }
    }

    private void processForListView(ArrayList<TripRouteStop> trips) {

        if (recyclerView != null) {
            TripRouteListAdapter tripRouteListAdapter = new TripRouteListAdapter(this, trips, recyclerView);

            // Adds a new divider on every call, so this method depends on running only once per
            // activity, as it does from onCreate.
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(tripRouteListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void showToast(String error_from_server) {
        Commonutils.showToast(this, error_from_server);
    }
}
