/*
 * Holds one employee request within a roster plan: the employee, the pickup and drop points, the
 * request's place in the run, its estimated arrival and distance, and flags. Coordinates,
 * addresses and ETA are text. Order, direction, distance and the medical flag are floats. The two
 * ids are boxed Long, so either can be null. The female flag has two accessor pairs that read and
 * write the same field.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class RosterEmplist {
    private Long RequestId;
    /**
     * Boxed like RequestId, so getEmployeeId may return null, and unboxing that null into a long
     * throws NullPointerException.
     */
    private Long EmployeeId;
    private String EmployeeName;
    /**
     * Pickup and drop positions are strings. Callers must parse them and allow for null, because
     * nothing here checks that they are numbers.
     */
    private String PickupLat;
    private String PickupLong;
    private String DropLat;
    private String DropLong;
    private float Direction;
    private boolean IsFemale;
    /**
     * Stored as a float as given. Nothing here keeps orders unique or contiguous across the
     * requests of one plan.
     */
    private float RequestOrder;
    private String PickupAddress;
    private String DropAddress;
    /**
     * ETA is text and DistanceTaken is a float, and nothing here computes either one; both hold
     * only what was set or parsed.
     */
    private String ETA;
    private float DistanceTaken;
    /**
     * Explicitly null, which matches the default of every other reference field, so these four
     * getters return null until they are set.
     */
    private String EmployeePhone = null;
    private String ZoneName;
    private String EmpCode = null;
    private String EmployeeHomeAddress = null;
    private String ProcessName = null;
    private String OfficeLocation = null;
    /**
     * A float, unlike the boolean IsFemale, so callers test it numerically.
     */
    private float IsMedical;

    /**
     * Reads the same field as getIsFemale, and setFemale writes the same field as setIsFemale, so
     * a change made through one pair is seen through the other.
     */
    public boolean isFemale() {
        return IsFemale;
    }

    public void setFemale(boolean female) {
        IsFemale = female;
    }


    /**
     * Null when the server sent no RequestId.
     */
    public Long getRequestId() {
        return RequestId;
    }

    public Long getEmployeeId() {
        return EmployeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getPickupLat() {
        return PickupLat;
    }

    public String getPickupLong() {
        return PickupLong;
    }

    public String getDropLat() {
        return DropLat;
    }

    public String getDropLong() {
        return DropLong;
    }

    public float getDirection() {
        return Direction;
    }

    public boolean getIsFemale() {
        return IsFemale;
    }

    public float getRequestOrder() {
        return RequestOrder;
    }

    public String getPickupAddress() {
        return PickupAddress;
    }

    public String getDropAddress() {
        return DropAddress;
    }

    public String getETA() {
        return ETA;
    }

    public float getDistanceTaken() {
        return DistanceTaken;
    }

    public String getEmployeePhone() {
        return EmployeePhone;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public String getEmployeeHomeAddress() {
        return EmployeeHomeAddress;
    }

    public String getProcessName() {
        return ProcessName;
    }

    public String getOfficeLocation() {
        return OfficeLocation;
    }

    public float getIsMedical() {
        return IsMedical;
    }

    public void setRequestId(Long RequestId) {
        this.RequestId = RequestId;
    }

    public void setEmployeeId(Long EmployeeId) {
        this.EmployeeId = EmployeeId;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }

    public void setPickupLat(String PickupLat) {
        this.PickupLat = PickupLat;
    }

    public void setPickupLong(String PickupLong) {
        this.PickupLong = PickupLong;
    }

    public void setDropLat(String DropLat) {
        this.DropLat = DropLat;
    }

    public void setDropLong(String DropLong) {
        this.DropLong = DropLong;
    }

    public void setDirection(float Direction) {
        this.Direction = Direction;
    }

    public void setIsFemale(boolean IsFemale) {
        this.IsFemale = IsFemale;
    }

    public void setRequestOrder(float RequestOrder) {
        this.RequestOrder = RequestOrder;
    }

    public void setPickupAddress(String PickupAddress) {
        this.PickupAddress = PickupAddress;
    }

    public void setDropAddress(String DropAddress) {
        this.DropAddress = DropAddress;
    }

    public void setETA(String ETA) {
        this.ETA = ETA;
    }

    public void setDistanceTaken(float DistanceTaken) {
        this.DistanceTaken = DistanceTaken;
    }

    public void setEmployeePhone(String EmployeePhone) {
        this.EmployeePhone = EmployeePhone;
    }

    public void setZoneName(String ZoneName) {
        this.ZoneName = ZoneName;
    }

    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }

    public void setEmployeeHomeAddress(String EmployeeHomeAddress) {
        this.EmployeeHomeAddress = EmployeeHomeAddress;
    }

    public void setProcessName(String ProcessName) {
        this.ProcessName = ProcessName;
    }

    public void setOfficeLocation(String OfficeLocation) {
        this.OfficeLocation = OfficeLocation;
    }

    public void setIsMedical(float IsMedical) {
        this.IsMedical = IsMedical;
    }

}
