package com.bratador.DriverTraceSchoolBus.Container;

/**
 * One halt of the trip as sent in HaltData of the TripHalt request. The local row id goes out as
 * SequenceId; the duration is in seconds. Field names are the JSON keys, as in HaltEventPojo.
 */
public class HaltEventData {

    private int SequenceId;
    private String Address;
    private double Latitude;
    private double Longitude;
    private String HaltStartTime;
    private String HaltEndTime;
    private int HaltDuration;

    public void setSequenceId(int sequenceId) {
        SequenceId = sequenceId;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setHaltStartTime(String haltStartTime) {
        HaltStartTime = haltStartTime;
    }

    public void setHaltEndTime(String haltEndTime) {
        HaltEndTime = haltEndTime;
    }

    public void setHaltDuration(int haltDuration) {
        HaltDuration = haltDuration;
    }
}
