/*
 * Holds one recorded event as a mutable record: two numeric ids, text identifiers for the device
 * and trip, a location kept as text and a time kept as a boxed long. Each field is read and
 * written through its paired accessor, and toString prints all seven fields in declaration order.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

public class EventHistory {

    /**
     * Boxed, so it is null until set, while EventId below starts at 0.
     */
    private Integer Id;

    private int EventId;

    private String IMEI;

    private String DeviceId;

    private String TripId;

    private String EventLoc;

    /**
     * Also boxed, so getEventTime returns null before any set, and unboxing that into a long
     * throws NullPointerException.
     */
    private Long EventTime;


    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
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

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, so an unset IMEI prints as
        // IMEI='null' but an unset Id as Id=null.
        return "EventHistory{" +
                "Id=" + Id +
                ", EventId=" + EventId +
                ", IMEI='" + IMEI + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", TripId='" + TripId + '\'' +
                ", EventLoc='" + EventLoc + '\'' +
                ", EventTime=" + EventTime +
                '}';
    }
}
