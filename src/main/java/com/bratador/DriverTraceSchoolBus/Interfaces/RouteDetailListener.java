/*
 * Callbacks that push route data to a route display: the name and departure time, the start, stop
 * and end points with address and id, the path polyline, the bus location, route changes and
 * special notes.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

public interface RouteDetailListener {
    void setStartPoint(LatLng start,String address, String id);
    void setRouteName(String routeName,String departureTime);
    void setStoppages(LatLng []stoppagesArray);
    void setStoppage(LatLng stoppage,String address,String id);
    void setEndPoint(LatLng end,String address,String id);
    void setPathPolyLine(PolylineOptions polylineOptions);
    void setBusLocationChanged(Location location);
    void onRouteChanged();
    void onSpecialNote(String specialNote);
}
