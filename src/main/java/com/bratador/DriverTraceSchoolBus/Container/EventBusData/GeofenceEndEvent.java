package com.bratador.DriverTraceSchoolBus.Container.EventBusData;

import com.google.android.gms.maps.model.LatLng;

/**
 * Posted on the EventBus when the vehicle reaches the pickup point that ends waiting; the waiting
 * screen closes on it.
 */
public class GeofenceEndEvent {

    /**
     * The pickup point reached, kept as passed in.
     */
    private final LatLng latLng;

    public GeofenceEndEvent(LatLng latLng) {
        this.latLng = latLng;
    }
}
