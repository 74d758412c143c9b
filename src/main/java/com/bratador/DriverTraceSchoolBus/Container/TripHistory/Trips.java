package com.bratador.DriverTraceSchoolBus.Container.TripHistory;

/**
 * One trip of TripHistoryByDeviceIdV2's Trips list. Fields have no mapping annotation, as in
 * ResContarner, so the JSON keys are the capitalized names verbatim.
 */
public class Trips {

    private int TripId;
    private String PlanName;
    private String ClientName;
    private String VehicleName;
    private String DriverName;
    private String Direction;
    private String ShiftTime;
    private String TripStartDate;
    private String TripEndDate;

    public int getTripId() {
        return TripId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getDirection() {
        return Direction;
    }

    public String getShiftTime() {
        return ShiftTime;
    }

    public String getTripStartDate() {
        return TripStartDate;
    }

    public String getTripEndDate() {
        return TripEndDate;
    }
}
