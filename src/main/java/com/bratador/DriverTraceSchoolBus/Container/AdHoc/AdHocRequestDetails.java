/*
 * Carries one passenger request of an ad hoc trip: employee identity, pick-up and drop points with
 * addresses and landmarks, start time, ordering, several integer markers and branch coordinates.
 * AdHocRequestPojo keeps a list of these under "AllRequestDetails". Gson maps most fields from
 * JSON keys equal to their Java names, while dutyType and dutyTypeId are renamed to "DutyType" and
 * "DutyTypeId". Three constructors take growing sets of fields. Anything a constructor does not
 * take stays null or 0 until a setter or deserialization writes it.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdHocRequestDetails implements Serializable {
    @SerializedName("DutyType")
    @Expose
    private String dutyType;
    @SerializedName("DutyTypeId")
    @Expose
    private int dutyTypeId;
    private String RequestId;
    private String EmpID;
    private String EmpCode;
    private String EmpName;
    /**
     * Pick, drop and branch coordinates are strings, so callers parse them and handle null or
     * non-numeric values themselves.
     */
    private String PickLat;
    private String PickLong;
    private String PickAddress;
    private String DropLat;
    private String DropLong;
    private String DropAddress;
    private String flag;
    private String StartDateTime;
    /**
     * Taken as-is from the constructor or JSON. Nothing here checks its range or its uniqueness
     * among the requests of one trip.
     */
    private int RequestOrder;
    /**
     * These markers are ints, not booleans, so the JSON must carry numbers for them. Gson fails on
     * true or false for an int field.
     */
    private int IsSpecial;
    private int IsMedical;
    private int IsSpotRental;
    private String BranchLat;
    private String BranchLong;
    private String Note;
    private String SourceLandMark;
    private String DestinationLandMark;
    /**
     * Only the 22-argument constructor and setRequestDirection assign this. The other two
     * constructors leave it 0.
     */
    private int RequestDirection;

    public int getRequestDirection() {
        return RequestDirection;
    }

    public void setRequestDirection(int requestDirection) {
        RequestDirection = requestDirection;
    }

    public int getIsSpotRental() {
        return IsSpotRental;
    }

    public void setIsSpotRental(int isSpotRental) {
        IsSpotRental = isSpotRental;
    }

    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        IsSpecial = isSpecial;
    }

    public int getIsMedical() {
        return IsMedical;
    }

    public void setIsMedical(int isMedical) {
        IsMedical = isMedical;
    }

    /**
     * Shortest constructor: it takes identity, pick and drop points, flag, start time, order and
     * branch coordinates. Note, both landmarks, RequestDirection, dutyType and dutyTypeId stay
     * null or 0.
     */
    public  AdHocRequestDetails(String requestId, String empID, String empCode, String empName, String pickLat, String pickLong,
                                String pickAddress, String dropLat, String dropLong, String dropAddress, String flag,
                                String startDateTime, int requestOrder, String BranchLat, String BranchLong){
        RequestId = requestId;
        EmpID = empID;
        EmpCode = empCode;
        EmpName = empName;
        PickLat = pickLat;
        PickLong = pickLong;
        PickAddress = pickAddress;
        DropLat = dropLat;
        DropLong = dropLong;
        DropAddress = dropAddress;
        this.flag = flag;
        StartDateTime = startDateTime;
        RequestOrder = requestOrder;
        IsMedical = IsMedical;
        IsSpecial = IsSpecial;
        IsSpotRental = IsSpotRental;
        // The parameters BranchLat and BranchLong shadow the fields of the same name, so this. is
        // what makes these lines write the fields. Without it, each parameter would just be
        // assigned to itself.
        this.BranchLat = BranchLat;
        this.BranchLong = BranchLong;
    }

    /**
     * Adds the three integer markers, Note and both landmarks. It matches the next constructor
     * except that RequestDirection is left at 0.
     */
    public  AdHocRequestDetails(String requestId, String empID, String empCode, String empName, String pickLat,
                                String pickLong, String pickAddress, String dropLat, String dropLong, String dropAddress,
                                String flag, String startDateTime, int requestOrder, int isSpecial, int isMedical,
                                int isSpotRental, String branchLat, String branchLong,String note,String sourceLandMark,String destinationLandMark){
        RequestId = requestId;
        EmpID = empID;
        EmpCode = empCode;
        EmpName = empName;
        PickLat = pickLat;
        PickLong = pickLong;
        PickAddress = pickAddress;
        DropLat = dropLat;
        DropLong = dropLong;
        DropAddress = dropAddress;
        this.flag = flag;
        StartDateTime = startDateTime;
        RequestOrder = requestOrder;
        IsSpecial = isSpecial;
        IsMedical = isMedical;
        IsSpotRental = isSpotRental;
        BranchLat = branchLat;
        BranchLong = branchLong;
        Note = note;
        SourceLandMark = sourceLandMark;
        DestinationLandMark = destinationLandMark;
    }

    /**
     * Full constructor: it sets every field except dutyType and dutyTypeId, which only setters or
     * deserialization fill.
     */
    public  AdHocRequestDetails(String requestId, String empID, String empCode, String empName, String pickLat,
                                String pickLong, String pickAddress, String dropLat, String dropLong, String dropAddress,
                                String flag, String startDateTime, int requestOrder, int isSpecial, int isMedical,
                                int isSpotRental, String branchLat, String branchLong,String note,String sourceLandMark,
                                String destinationLandMark,int requestDirection){
        RequestId = requestId;
        EmpID = empID;
        EmpCode = empCode;
        EmpName = empName;
        PickLat = pickLat;
        PickLong = pickLong;
        PickAddress = pickAddress;
        DropLat = dropLat;
        DropLong = dropLong;
        DropAddress = dropAddress;
        this.flag = flag;
        StartDateTime = startDateTime;
        RequestOrder = requestOrder;
        IsSpecial = isSpecial;
        IsMedical = isMedical;
        IsSpotRental = isSpotRental;
        BranchLat = branchLat;
        BranchLong = branchLong;
        Note = note;
        SourceLandMark = sourceLandMark;
        DestinationLandMark = destinationLandMark;
        RequestDirection = requestDirection;
    }

    public String getSourceLandMark() {
        return SourceLandMark;
    }

    public void setSourceLandMark(String sourceLandMark) {
        SourceLandMark = sourceLandMark;
    }

    public String getDestinationLandMark() {
        return DestinationLandMark;
    }

    public void setDestinationLandMark(String destinationLandMark) {
        DestinationLandMark = destinationLandMark;
    }

    public int getRequestOrder() {
        return RequestOrder;
    }

    public void setRequestOrder(int requestOrder) {
        RequestOrder = requestOrder;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getEmpID() {
        return EmpID;
    }

    public void setEmpID(String empID) {
        EmpID = empID;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getPickLat() {
        return PickLat;
    }

    public void setPickLat(String pickLat) {
        PickLat = pickLat;
    }

    public String getPickLong() {
        return PickLong;
    }

    public void setPickLong(String pickLong) {
        PickLong = pickLong;
    }

    public String getPickAddress() {
        return PickAddress;
    }

    public void setPickAddress(String pickAddress) {
        PickAddress = pickAddress;
    }

    public String getDropLat() {
        return DropLat;
    }

    public void setDropLat(String dropLat) {
        DropLat = dropLat;
    }

    public String getDropLong() {
        return DropLong;
    }

    public void setDropLong(String dropLong) {
        DropLong = dropLong;
    }

    public String getDropAddress() {
        return DropAddress;
    }

    public void setDropAddress(String dropAddress) {
        DropAddress = dropAddress;
    }

    /**
     * Unlike its neighbours, this field is named in lower case, so its JSON key is "flag".
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public void setBranchLat(String branchLat) {
        BranchLat = branchLat;
    }

    public void setBranchLong(String branchLong) {
        BranchLong = branchLong;
    }

    public String getBranchLat() {
        return BranchLat;
    }

    public String getBranchLong() {
        return BranchLong;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    /**
     * Returns 0 when the JSON had no "DutyTypeId" and no setter ran, which callers cannot tell
     * apart from a real 0.
     */
    public int getDutyTypeId() {
        return dutyTypeId;
    }

    public void setDutyTypeId(int dutyTypeId) {
        this.dutyTypeId = dutyTypeId;
    }
}
