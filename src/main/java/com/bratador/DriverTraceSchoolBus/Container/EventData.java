/*
 * Represents one trip event reported by a device: IMEI, device id, trip id, a location string, a
 * numeric event id and a timestamp, plus bookkeeping for a local database row. Several accessor
 * pairs are aliases over one field. Event code and event id both use EventId, location and event
 * loc use EventLoc, and time stamp and event time use EventTime. Setting a value through one name
 * therefore changes what the other name returns.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class EventData {

    public int getEventCode() {
        return EventId;
    }

    public void setEventCode(int eventCode) {
        EventId = eventCode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getTripId() {
        return TripId;
    }

    public void setTripId(String tripId) {
        TripId = tripId;
    }

    public String getLocation() {
        return EventLoc;
    }

    public void setLocation(String location) {
        this.EventLoc = location;
    }

    public Long getTimeStamp() {
        return EventTime;
    }

    public void setTimeStamp(Long timeStamp) {
        EventTime = timeStamp;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public String getEventLoc() {
        return EventLoc;
    }

    public void setEventLoc(String eventLoc) {
        EventLoc = eventLoc;
    }

    public Long getEventTime() {
        return EventTime;
    }

    public void setEventTime(Long eventTime) {
        EventTime = eventTime;
    }

    private String IMEI;
    private String DeviceId;
    private String TripId;
    private String EventLoc;
    private int EventId;
    private Long   EventTime;
    /**
     * Stays -1 until a database id is assigned with setDbId.
     */
    private Integer DbId=-1;

    public Integer getDbId() {
        return DbId;
    }

    public void setDbId(Integer dbId) {
        DbId = dbId;
    }

    public boolean isFromDB() {
        return isFromDB;
    }

    public void setFromDB(boolean fromDB) {
        isFromDB = fromDB;
    }

    /**
     * transient keeps this flag out of Java serialization and, by default, out of Gson output. An
     * instance reports true unless setFromDB(false) is called.
     */
    private transient boolean isFromDB=true;
}
