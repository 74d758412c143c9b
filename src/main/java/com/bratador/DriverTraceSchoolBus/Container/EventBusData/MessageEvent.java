/*
 * Carries data for one event: a map position passed to the only constructor, plus an employee id
 * and an integer event code set afterwards.
 */
package com.bratador.DriverTraceSchoolBus.Container.EventBusData;

import com.google.android.gms.maps.model.LatLng;

public class MessageEvent {
    private String mMessage;
    private String empid;
    /**
     * Defaults to 0 until setEventCode runs.
     */
    private int eventCode;
    private LatLng latLng;

    /**
     * The constructor stores the position as given, with no null check, and setLatLng can replace
     * it later.
     */
    public MessageEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    //method to return the string message
    public String getMessage() {
        return mMessage;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
