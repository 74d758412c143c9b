/*
 * Room entity for the employee_attendence table, one row per employee and stop of a trip. Each
 * field becomes a column named as the field unless @ColumnInfo gives another name, and Room fills
 * and reads the object through the getters and setters. Primitive fields become NOT NULL columns,
 * so a missing value reads as 0, 0.0 or false instead of null, while the String fields can hold
 * NULL.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One employee's attendance on a trip: the stop they are picked up or dropped at, their OTPs, the
 * boarding and drop times and positions, and the isPresentAbsent code (-1 not yet marked, 0
 * absent, 1 present).
 */
@Entity(tableName = "employee_attendence")
public class Attendance {

    /**
     * A new object has Id 0, which autoGenerate treats as unset, so the database assigns the key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;

    /**
     * Plain integer trip key; nothing here links it to another table.
     */
    private int TripId;

    private int StopId;

    private String StopName;

    private double latitude;

    private double longitude;

    /**
     * Stored as a bare integer code; its values are set and read by callers.
     */
    private int Type;

    private int EmployeeId;

    private String EmployeeName;

    /**
     * Time in milliseconds kept as long, so durations beyond the int range are not cut off.
     */
    private long waitingTimeInMillis;

    /**
     * Column name is pickupTimeInMillis while the field is pickupTimeInMills, so SQL queries must
     * use the column name.
     */
    @ColumnInfo(name = "pickupTimeInMillis")
    private long pickupTimeInMills;

    /**
     * Drop position kept apart from the stop position in latitude and longitude, so the place an
     * employee actually leaves can differ from the stop.
     */
    private double dropLatitude;

    private double dropLongitude;

    private long dropTimeInMillis;

    /**
     * Stored by SQLite as integer 0 or 1, since SQLite has no boolean type.
     */
    private boolean isStopArrived;

    /**
     * Column is isPresentAbsent; a new object starts at 0, the absent code, until -1 or 1 is set
     * explicitly.
     */
    @ColumnInfo(name = "isPresentAbsent")
    private int isPresent;

    private int IsSkipped;

    private String BoardOTP;

    /**
     * Column DeboardOtp; queries must use that spelling, not the field name.
     */
    @ColumnInfo(name = "DeboardOtp")
    private String deboardOTP;

    /**
     * Column Pincode, kept as String so leading zeros survive.
     */
    @ColumnInfo(name = "Pincode")
    private String pinCode;

    private String Landmark;

    private String EmployeeCode;

    private int RouteId;

    /**
     * Pickup position stored apart from latitude and longitude above.
     */
    private double pickUpLatitude;

    private double pickUpLongitude;

    /**
     * Column ETA, held as text rather than a time value.
     */
    @ColumnInfo(name = "ETA")
    private String eta;

    /**
     * Column is_required_wait_time, an int used as a flag.
     */
    @ColumnInfo(name = "is_required_wait_time")
    private int isRequiredWaitTime;

    private String IsMedical;

    private int IsNoCommunication;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTripId() {
        return TripId;
    }

    public void setTripId(int tripId) {
        TripId = tripId;
    }

    public int getStopId() {
        return StopId;
    }

    public void setStopId(int stopId) {
        StopId = stopId;
    }

    public String getStopName() {
        return StopName;
    }

    public void setStopName(String stopName) {
        StopName = stopName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public long getWaitingTimeInMillis() {
        return waitingTimeInMillis;
    }

    public void setWaitingTimeInMillis(long waitingTimeInMillis) {
        this.waitingTimeInMillis = waitingTimeInMillis;
    }

    public long getPickupTimeInMills() {
        return pickupTimeInMills;
    }

    /**
     * Writes the field behind the pickupTimeInMillis column; the parameter name follows the
     * column, not the field.
     */
    public void setPickupTimeInMills(long pickupTimeInMillis) {
        this.pickupTimeInMills = pickupTimeInMillis;
    }

    public double getDropLatitude() {
        return dropLatitude;
    }

    public void setDropLatitude(double dropLatitude) {
        this.dropLatitude = dropLatitude;
    }

    public double getDropLongitude() {
        return dropLongitude;
    }

    public void setDropLongitude(double dropLongitude) {
        this.dropLongitude = dropLongitude;
    }

    public long getDropTimeInMillis() {
        return dropTimeInMillis;
    }

    public void setDropTimeInMillis(long dropTimeInMillis) {
        this.dropTimeInMillis = dropTimeInMillis;
    }

    public boolean isStopArrived() {
        return isStopArrived;
    }

    public void setStopArrived(boolean stopArrived) {
        isStopArrived = stopArrived;
    }

    public int getIsPresent() {
        return isPresent;
    }

    /**
     * Takes the isPresentAbsent code described in the class comment.
     */
    public void setIsPresent(int presentAbsent) {
        isPresent = presentAbsent;
    }

    public int getIsSkipped() {
        return IsSkipped;
    }

    public void setIsSkipped(int skipped) {
        IsSkipped = skipped;
    }

    public String getBoardOTP() {
        return BoardOTP;
    }

    public void setBoardOTP(String boardOTP) {
        BoardOTP = boardOTP;
    }

    public String getDeboardOTP() {
        return deboardOTP;
    }

    public void setDeboardOTP(String deboardOtp) {
        deboardOTP = deboardOtp;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pincode) {
        pinCode = pincode;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public int getRouteId() {
        return RouteId;
    }

    public void setRouteId(int routeId) {
        RouteId = routeId;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public int getIsRequiredWaitTime() {
        return isRequiredWaitTime;
    }

    /**
     * Sets the value stored in the is_required_wait_time column.
     */
    public void setIsRequiredWaitTime(int isrequiredwaittime) {
        isRequiredWaitTime = isrequiredwaittime;
    }

    public String getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(String medical) {
        IsMedical = medical;
    }

    public int getIsNoCommunication() {
        return IsNoCommunication;
    }

    public void setIsNoCommunication(int noCommunication) {
        IsNoCommunication = noCommunication;
    }
}
