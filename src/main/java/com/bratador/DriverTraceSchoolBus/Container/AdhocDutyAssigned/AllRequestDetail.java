/*
 * Gson-mapped record for one request inside a plan. Each field is bound to a fixed JSON key by
 * @SerializedName and is reached through plain getters and setters that do no checks. Fields typed
 * long start at 0, so an absent key reads as 0, while String and Object fields start null.
 * Coordinates stay as text, so callers parse them themselves. Plan holds a list of these records
 * under its AllRequestDetails key.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllRequestDetail {

    @SerializedName("RequestId")
    @Expose
    private long requestId;
    @SerializedName("EmpID")
    @Expose
    private long empID;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string stays a
     * String, a number becomes a Double, an array becomes an ArrayList and an object becomes a
     * LinkedTreeMap. Callers must check the runtime type before casting.
     */
    @SerializedName("ListOfEmployees")
    @Expose
    private Object listOfEmployees;
    @SerializedName("EmpCode")
    @Expose
    private Object empCode;
    @SerializedName("EmpName")
    @Expose
    private String empName;
    /**
     * Latitude and longitude arrive as strings such as "12.97" and are stored unchanged. Turning
     * them into numbers is left to callers, and Double.parseDouble throws on null or non-numeric
     * text.
     */
    @SerializedName("PickLat")
    @Expose
    private String pickLat;
    @SerializedName("PickLong")
    @Expose
    private String pickLong;
    @SerializedName("PickAddress")
    @Expose
    private String pickAddress;
    @SerializedName("DropLat")
    @Expose
    private String dropLat;
    @SerializedName("DropLong")
    @Expose
    private String dropLong;
    @SerializedName("DropAddress")
    @Expose
    private String dropAddress;
    /**
     * Flag-like values such as flag, Isdeleted, IsMedical and Noshow are stored as longs, not
     * booleans. A JSON number or numeric string parses, but a true or false token makes Gson throw
     * a JsonSyntaxException for the whole response.
     */
    @SerializedName("flag")
    @Expose
    private long flag;
    /**
     * Kept as raw text; no date parsing happens here, so the format is whatever the server sends.
     */
    @SerializedName("StartDateTime")
    @Expose
    private String startDateTime;
    @SerializedName("Isdeleted")
    @Expose
    private long isdeleted;
    @SerializedName("ClientName")
    @Expose
    private String clientName;
    @SerializedName("Plan")
    @Expose
    private Object plan;
    @SerializedName("SlotID")
    @Expose
    private long slotID;
    @SerializedName("IsMedical")
    @Expose
    private long isMedical;
    @SerializedName("IsSpecial")
    @Expose
    private long isSpecial;
    @SerializedName("slotName")
    @Expose
    private Object slotName;
    @SerializedName("BranchName")
    @Expose
    private Object branchName;
    @SerializedName("BranchLat")
    @Expose
    private String branchLat;
    @SerializedName("BranchLong")
    @Expose
    private String branchLong;
    @SerializedName("PlanId")
    @Expose
    private long planId;
    @SerializedName("Noshow")
    @Expose
    private long noshow;
    @SerializedName("RequestType")
    @Expose
    private Object requestType;
    @SerializedName("VerifiedBy")
    @Expose
    private Object verifiedBy;
    @SerializedName("VerifiedOn")
    @Expose
    private Object verifiedOn;
    @SerializedName("RequestDate")
    @Expose
    private Object requestDate;
    @SerializedName("AdHocETA")
    @Expose
    private String adHocETA;
    /**
     * Stored as a plain long; this class never sorts or compares requests by it.
     */
    @SerializedName("RequestOrder")
    @Expose
    private long requestOrder;
    @SerializedName("IsSpotRental")
    @Expose
    private long isSpotRental;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getEmpID() {
        return empID;
    }

    public void setEmpID(long empID) {
        this.empID = empID;
    }

    public Object getListOfEmployees() {
        return listOfEmployees;
    }

    public void setListOfEmployees(Object listOfEmployees) {
        this.listOfEmployees = listOfEmployees;
    }

    public Object getEmpCode() {
        return empCode;
    }

    public void setEmpCode(Object empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getPickLat() {
        return pickLat;
    }

    public void setPickLat(String pickLat) {
        this.pickLat = pickLat;
    }

    public String getPickLong() {
        return pickLong;
    }

    public void setPickLong(String pickLong) {
        this.pickLong = pickLong;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getDropLat() {
        return dropLat;
    }

    public void setDropLat(String dropLat) {
        this.dropLat = dropLat;
    }

    public String getDropLong() {
        return dropLong;
    }

    public void setDropLong(String dropLong) {
        this.dropLong = dropLong;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public long getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(long isdeleted) {
        this.isdeleted = isdeleted;
    }

    /**
     * Returns Object, not the Plan class: because the field is typed Object, Gson never builds a
     * Plan here, and a JSON object comes back as a map.
     */
    public Object getPlan() {
        return plan;
    }

    public void setPlan(Object plan) {
        this.plan = plan;
    }

    public long getSlotID() {
        return slotID;
    }

    public void setSlotID(long slotID) {
        this.slotID = slotID;
    }

    public long getIsMedical() {
        return isMedical;
    }

    public void setIsMedical(long isMedical) {
        this.isMedical = isMedical;
    }

    public long getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(long isSpecial) {
        this.isSpecial = isSpecial;
    }

    public Object getSlotName() {
        return slotName;
    }

    public void setSlotName(Object slotName) {
        this.slotName = slotName;
    }

    public Object getBranchName() {
        return branchName;
    }

    public void setBranchName(Object branchName) {
        this.branchName = branchName;
    }

    public String getBranchLat() {
        return branchLat;
    }

    public void setBranchLat(String branchLat) {
        this.branchLat = branchLat;
    }

    public String getBranchLong() {
        return branchLong;
    }

    public void setBranchLong(String branchLong) {
        this.branchLong = branchLong;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public long getNoshow() {
        return noshow;
    }

    public void setNoshow(long noshow) {
        this.noshow = noshow;
    }

    public Object getRequestType() {
        return requestType;
    }

    public void setRequestType(Object requestType) {
        this.requestType = requestType;
    }

    public Object getVerifiedBy() {
        return verifiedBy;
    }

    public void setVerifiedBy(Object verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    public Object getVerifiedOn() {
        return verifiedOn;
    }

    public void setVerifiedOn(Object verifiedOn) {
        this.verifiedOn = verifiedOn;
    }

    public Object getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Object requestDate) {
        this.requestDate = requestDate;
    }

    public String getAdHocETA() {
        return adHocETA;
    }

    public void setAdHocETA(String adHocETA) {
        this.adHocETA = adHocETA;
    }

    public long getRequestOrder() {
        return requestOrder;
    }

    public void setRequestOrder(long requestOrder) {
        this.requestOrder = requestOrder;
    }

    public long getIsSpotRental() {
        return isSpotRental;
    }

    public void setIsSpotRental(long isSpotRental) {
        this.isSpotRental = isSpotRental;
    }

    /**
     * clientName has a getter but no setter, so it is only filled when Gson writes the field
     * directly by reflection during parsing.
     */
    public String getClientName() {
        return clientName;
    }

}
