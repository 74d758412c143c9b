/*
 * Relays route details to one registered RouteDetailListener: name and timings, start and end
 * points, stops, bus position, path line, route changes and notes. Every relay checks for a
 * listener first and drops the call when none is set. setVehiclePathPolyLine also stores the path
 * in AppController before relaying, so that step happens whether or not a listener is registered.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.graphics.Color;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Interfaces.RouteDetailListener;

import java.util.List;

public class BusRoutePathManager {

    private static BusRoutePathManager busRoutePathManager;
    private RouteDetailListener routeDetailListener;

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static BusRoutePathManager getBusRoutePathManager() {
        if (busRoutePathManager == null) {
            busRoutePathManager = new BusRoutePathManager();
        }

        return busRoutePathManager;
    }

    public void addBusRoutePathListener(RouteDetailListener routeDetailListener) {
        // Replaces any listener added earlier.
        this.routeDetailListener = routeDetailListener;
    }

    public void removeBusRoutePathListener(RouteDetailListener routeDetailListener) {
        // Clears whichever listener is currently set; the argument is not compared.
        this.routeDetailListener = null;
    }


    public void setRouteName(String routeName, String routeTimings) {
        if (routeDetailListener != null) {
            routeDetailListener.setRouteName(routeName, routeTimings);
        }
    }

    public void setStartPoint(LatLng location, String startLocAddress) {
        if (routeDetailListener != null) {
            routeDetailListener.setStartPoint(location, startLocAddress, "");
        }
    }

    public void setEndPoint(LatLng location, String endLocAddress) {
        if (routeDetailListener != null) {
            routeDetailListener.setEndPoint(location, endLocAddress, "");
        }
    }

    public void setRouteStoppages(LatLng[] stoppages) {
        if (routeDetailListener != null) {
            routeDetailListener.setStoppages(stoppages);
        }
    }

    public void setRouteStoppage(LatLng stoppage, String stoppageAddress, String stoppageTime) {
        if (routeDetailListener != null) {
            routeDetailListener.setStoppage(stoppage, stoppageAddress, stoppageTime);
        }
    }


    public void onVehicleLocationChanged(Location currentLocation) {
        if (routeDetailListener != null) {
            routeDetailListener.setBusLocationChanged(currentLocation);
        }
    }

    public void setVehiclePathPolyLine(List<LatLng> mLatLngs) {
        // The list is stored before the listener check, so the path is kept even when nothing is
        // listening.
        AppController.getInstance().setRoutePathLatLngList(mLatLngs);
        // Builds a blue polyline through all points in list order; an empty list gives a polyline
        // with no points.
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(Color.BLUE);
        mPolylineOptions.addAll(mLatLngs);
        if (routeDetailListener != null) {
            routeDetailListener.setPathPolyLine(mPolylineOptions);
        }
    }

    public void onRouteModified() {
        if (routeDetailListener != null) {
            routeDetailListener.onRouteChanged();
        }
    }

    public void onNoteReceived(String note) {
        if (routeDetailListener != null) {
            routeDetailListener.onSpecialNote(note);
        }
    }
}
