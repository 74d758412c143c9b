/*
 * Holds one request record: employee identity, pickup and drop points, branch, slot and plan,
 * booking and verification details, client, payment and escort fields. Each member is a private
 * field with one getter and one setter that only read or assign, with no parsing, defaults or
 * validation. Counts, ids and flags are stored as float, while text, coordinates and timestamps
 * are stored as String. IsMultiBooking is the only boolean. AdhocEmp keeps a list of these
 * records.
 */
package com.bratador.DriverTraceSchoolBus.Model;

/**
 * There is no declared constructor, so the default one leaves every field at its Java default:
 * 0.0f for floats, false for the boolean and null for Strings.
 */
public class AllRequestDetails {
    /**
     * Isdeleted and the other Is flags, along with Noshow, are floats rather than booleans; the
     * class gives no meaning to particular values, and an unset flag reads 0.0f.
     */
    private float Isdeleted;
    /**
     * RequestId and the other float ids hold whole numbers exactly only up to 16,777,216. For
     * example, setting 16,777,217 stores and returns 16,777,216.
     */
    private float RequestId;
    /**
     * ListOfEmployees is a single String, not a collection. The explicit null here and on the
     * other Strings matches the default that a field would get anyway.
     */
    private String ListOfEmployees = null;
    private float EmpID;
    private String EmpCode = null;
    private String EmpName;
    /**
     * Coordinates are kept as text, so callers must parse them, for example with
     * Double.parseDouble; nothing checks that they are numeric, and they stay null until set.
     */
    private String PickLat;
    private String PickLong;
    private String PickAddress;
    private String DropLat;
    private String DropLong;
    private String DropAddress;
    /**
     * The lowercase name means setFlag's parameter shadows this field, which is why that setter
     * writes through this.
     */
    private float flag;
    /**
     * StartDateTime, RequestDate, VerifiedOn, BookedOn and AdHocETA are stored as given; no date
     * or time format is enforced.
     */
    private String StartDateTime;
    private String Plan = null;
    private float SlotID;
    private float IsMedical;
    private float IsSpecial;
    private String slotName = null;

    private String BranchName = null;
    /**
     * The branch coordinates follow the same rule as the pickup and drop coordinates: they are
     * strings that callers must parse.
     */
    private String BranchLat;
    private String BranchLong;
    private float PlanId;
    private float Noshow;
    private String RequestType = null;
    private String VerifiedBy = null;
    private String VerifiedOn = null;
    private String RequestDate = null;
    private String AdHocETA;
    private float RequestOrder;
    private float IsSpotRental;
    private String ReferenceNo = null;
    private String PIDNo = null;
    private String ReqBookedBy = null;
    private String BookedOn = null;
    private String VehicleCategory = null;
    private float DutyTypeId;
    private String DutyType = null;

    private float VendorGarageId;
    private String ClientName = null;
    private float ClientId;
    private String Note;
    private String RequestedBy = null;
    private String SourceCity = null;
    private String DestinationCity = null;
    private String CostCenter = null;
    /**
     * This is the only boolean field; its id partner MultiBookingId is a float that stays 0.0f
     * unless set.
     */
    private boolean IsMultiBooking;
    private float MultiBookingId;
    private float PaymentModeId;
    private String PaymentModeName = null;
    private float VehicleTypeMode;
    private float IsEscortNeeded;
    private String BookerName = null;
    private float BookerId;
    private String EmpNumber = null;
    private String EmpGender = null;
    private String RequestedVehicleType = null;
    private String EscortName = null;
    private String SourceLandMark = null;
    private String DestinationLandMark = null;
    private String CoordinatorNumbers = null;
    /**
     * ServiceTypeId, DutyTypeId, PaymentModeId and VehicleTypeMode are numeric codes, and the
     * class maps none of them to names; DutyType and PaymentModeName are separate strings that are
     * set independently.
     */
    private float ServiceTypeId;

//    Description  : These are getter method
    public float getRequestId() {
        // Returns the float as stored; casting it to int or long truncates toward zero, so 12.0f
        // becomes 12.
        return RequestId;
    }

    public float getEmpID() {
        return EmpID;
    }

    public String getListOfEmployees() {
        return ListOfEmployees;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public String getEmpName() {
        return EmpName;
    }

    public String getPickLat() {
        return PickLat;
    }

    public String getPickLong() {
        return PickLong;
    }

    public String getPickAddress() {
        return PickAddress;
    }


    public String getDropLat() {
        return DropLat;
    }


    public String getDropLong() {
        return DropLong;
    }

    public String getDropAddress() {
        return DropAddress;
    }

    /**
     * Returns 0.0f if setFlag was never called.
     */
    public float getFlag() {
        return flag;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public float getIsdeleted() {
        return Isdeleted;
    }

    public String getPlan() {
        return Plan;
    }

    public float getSlotID() {
        return SlotID;
    }

    public float getIsMedical() {
        return IsMedical;
    }

    public float getIsSpecial() {
        return IsSpecial;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchLat() {
        return BranchLat;
    }

    public String getBranchLong() {
        return BranchLong;
    }

    public float getPlanId() {
        return PlanId;
    }

    public float getNoshow() {
        return Noshow;
    }

    public String getRequestType() {
        return RequestType;
    }

    public String getVerifiedBy() {
        return VerifiedBy;
    }

    public String getVerifiedOn() {
        return VerifiedOn;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public String getAdHocETA() {
        return AdHocETA;
    }

    public float getRequestOrder() {
        return RequestOrder;
    }

    public float getIsSpotRental() {
        return IsSpotRental;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public String getPIDNo() {
        return PIDNo;
    }

    public String getReqBookedBy() {
        return ReqBookedBy;
    }

    public String getBookedOn() {
        return BookedOn;
    }

    public String getVehicleCategory() {
        return VehicleCategory;
    }

    public float getDutyTypeId() {
        return DutyTypeId;
    }

    public String getDutyType() {
        return DutyType;
    }

    public float getVendorGarageId() {
        return VendorGarageId;
    }

    public String getClientName() {
        return ClientName;
    }

    public float getClientId() {
        return ClientId;
    }

    public String getNote() {
        return Note;
    }

    public String getRequestedBy() {
        return RequestedBy;
    }

    public String getSourceCity() {
        return SourceCity;
    }

    public String getDestinationCity() {
        return DestinationCity;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    /**
     * Returns false if setIsMultiBooking was never called.
     */
    public boolean getIsMultiBooking() {
        return IsMultiBooking;
    }

    public float getMultiBookingId() {
        return MultiBookingId;
    }

    public float getPaymentModeId() {
        return PaymentModeId;
    }

    public String getPaymentModeName() {
        return PaymentModeName;
    }

    public float getVehicleTypeMode() {
        return VehicleTypeMode;
    }

    public float getIsEscortNeeded() {
        return IsEscortNeeded;
    }

    public String getBookerName() {
        return BookerName;
    }

    public float getBookerId() {
        return BookerId;
    }

    public String getEmpNumber() {
        return EmpNumber;
    }

    public String getEmpGender() {
        return EmpGender;
    }

    public String getRequestedVehicleType() {
        return RequestedVehicleType;
    }

    public String getEscortName() {
        return EscortName;
    }

    public String getSourceLandMark() {
        return SourceLandMark;
    }

    public String getDestinationLandMark() {
        return DestinationLandMark;
    }

    public String getCoordinatorNumbers() {
        return CoordinatorNumbers;
    }

    public float getServiceTypeId() {
        return ServiceTypeId;
    }

    // Description   : These are setter method
    public void setRequestId(float requestId) {
        // An int argument is widened to float here, so values above 16,777,216 may be rounded
        // before they are stored.
        RequestId = requestId;
    }

    public void setEmpID(float empID) {
        EmpID = empID;
    }

    public void setListOfEmployees(String listOfEmployees) {
        ListOfEmployees = listOfEmployees;
    }

    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public void setPickLat(String pickLat) {
        PickLat = pickLat;
    }

    public void setPickLong(String pickLong) {
        PickLong = pickLong;
    }

    public void setPickAddress(String pickAddress) {
        PickAddress = pickAddress;
    }

    public void setDropLat(String dropLat) {
        DropLat = dropLat;
    }

    public void setDropLong(String dropLong) {
        DropLong = dropLong;
    }

    public void setDropAddress(String dropAddress) {
        DropAddress = dropAddress;
    }

    public void setFlag(float flag) {
        // Without this, the name flag would mean the parameter, the assignment would change
        // nothing and the field would keep 0.0f.
        this.flag = flag;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public void setIsdeleted(float isdeleted) {
        Isdeleted = isdeleted;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public void setSlotID(float slotID) {
        SlotID = slotID;
    }

    public void setIsMedical(float isMedical) {
        IsMedical = isMedical;
    }

    public void setIsSpecial(float isSpecial) {
        IsSpecial = isSpecial;
    }

    public void setSlotName(String slotName) {
        // The parameter shares the field's name, so the field must be reached through this.
        this.slotName = slotName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setBranchLat(String branchLat) {
        BranchLat = branchLat;
    }

    public void setBranchLong(String branchLong) {
        BranchLong = branchLong;
    }

    public void setPlanId(float planId) {
        PlanId = planId;
    }

    public void setNoshow(float noshow) {
        Noshow = noshow;
    }

    public void setRequestType(String requestType) {
        RequestType = requestType;
    }

    public void setVerifiedBy(String verifiedBy) {
        VerifiedBy = verifiedBy;
    }

    public void setVerifiedOn(String verifiedOn) {
        VerifiedOn = verifiedOn;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    public void setAdHocETA(String adHocETA) {
        AdHocETA = adHocETA;
    }

    public void setRequestOrder(float requestOrder) {
        RequestOrder = requestOrder;
    }

    public void setIsSpotRental(float isSpotRental) {
        IsSpotRental = isSpotRental;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public void setPIDNo(String PIDNo) {
        // The parameter is named exactly like the field, so this. is required; a bare assignment
        // would only copy the parameter to itself.
        this.PIDNo = PIDNo;
    }

    public void setReqBookedBy(String reqBookedBy) {
        ReqBookedBy = reqBookedBy;
    }

    public void setBookedOn(String bookedOn) {
        BookedOn = bookedOn;
    }

    public void setVehicleCategory(String vehicleCategory) {
        VehicleCategory = vehicleCategory;
    }

    public void setDutyTypeId(float dutyTypeId) {
        DutyTypeId = dutyTypeId;
    }

    public void setDutyType(String dutyType) {
        DutyType = dutyType;
    }

    public void setVendorGarageId(float vendorGarageId) {
        VendorGarageId = vendorGarageId;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setClientId(float clientId) {
        ClientId = clientId;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setRequestedBy(String requestedBy) {
        RequestedBy = requestedBy;
    }

    public void setSourceCity(String sourceCity) {
        SourceCity = sourceCity;
    }

    public void setDestinationCity(String destinationCity) {
        DestinationCity = destinationCity;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public void setIsMultiBooking(boolean isMultiBooking) {
        // Stores the primitive directly; unlike the Long setter in AdhocEmp, there is no null case
        // here.
        IsMultiBooking = isMultiBooking;
    }

    public void setMultiBookingId(float multiBookingId) {
        MultiBookingId = multiBookingId;
    }

    public void setPaymentModeId(float paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    public void setPaymentModeName(String paymentModeName) {
        PaymentModeName = paymentModeName;
    }

    public void setVehicleTypeMode(float vehicleTypeMode) {
        VehicleTypeMode = vehicleTypeMode;
    }

    public void setIsEscortNeeded(float isEscortNeeded) {
        IsEscortNeeded = isEscortNeeded;
    }

    public void setBookerName(String bookerName) {
        BookerName = bookerName;
    }

    public void setBookerId(float bookerId) {
        BookerId = bookerId;
    }

    public void setEmpNumber(String empNumber) {
        EmpNumber = empNumber;
    }

    public void setEmpGender(String empGender) {
        EmpGender = empGender;
    }

    public void setRequestedVehicleType(String requestedVehicleType) {
        RequestedVehicleType = requestedVehicleType;
    }

    public void setEscortName(String escortName) {
        EscortName = escortName;
    }

    public void setSourceLandMark(String sourceLandMark) {
        SourceLandMark = sourceLandMark;
    }

    public void setDestinationLandMark(String destinationLandMark) {
        DestinationLandMark = destinationLandMark;
    }

    public void setCoordinatorNumbers(String coordinatorNumbers) {
        CoordinatorNumbers = coordinatorNumbers;
    }

    public void setServiceTypeId(float serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }
}
