/*
 * Holds one vehicle record as a mutable bean: identifiers, branch and vendor links, cost settings,
 * capacity, document file paths, expiry dates and cab owner details, each in a private field with
 * one getter and one setter. No method reads more than one field or changes a value on the way in
 * or out, so whatever a caller sets is exactly what later callers get back. The class declares no
 * constructor, so Java supplies the no-argument one and every field starts at its default until a
 * setter runs. Fields may be set in any order.
 */
package com.bratador.DriverTraceSchoolBus.Model;

/**
 * A new instance reads as all zeros, false and null: getCapacity() returns 0.0, getIsDelete()
 * returns false and getRegNo() returns null, so a zero read back does not show whether the setter
 * was ever called.
 */
public class VechileAlloted {

	 /**
	  * The numeric model code and VehicleModelName are stored apart; setting one leaves the other
	  * as it was, so a caller that changes the code must also set the name if both are read
	  * together.
	  */
	 private float VehicleModel;
	 private float VehicleOwnerShipType;
	 private String VehicleModelName;
	 /**
	  * IsInActive and IsDelete are two unrelated booleans; no method ties them, so a record can be
	  * marked both, either or neither.
	  */
	 private boolean IsInActive;

 
	 /**
	  * Ids, counts and amounts use float, which holds every whole number exactly only up to
	  * 16,777,216; a value set as 16,777,217 reads back as 16,777,216, and fractional or negative
	  * values are accepted as given.
	  */
	 private float Id;
     private float CompanyId;
     private float BranchID;
     private String Branch = null;
     private boolean IsDelete;
     private String Name;
     private String RegNo;
     private float Capacity;
     /**
      * OriginalCapacity is kept beside Capacity with no rule between them; neither setter copies
      * into or checks against the other.
      */
     private float OriginalCapacity;
     /**
      * CostPerKM, FixedPrice, FixedKM and EscortCost are only stored; the class derives no total
      * or fare from them.
      */
     private float CostPerKM;
     private float VendorId;
     /**
      * ReplaceVehicleId, ReplaceVehicleName and ReplaceRegNo are separate fields set one by one;
      * nothing checks that they describe the same vehicle or that the id differs from Id or
      * VehicleId.
      */
     private float ReplaceVehicleId;
     private float FixedPrice;
     private float FixedKM;
     private float VehicleId;
     /**
      * FromDate and ToDate are plain strings that are never parsed, so their format is whatever
      * the caller stores and ToDate may fall before FromDate without any error.
      */
     private String FromDate = null;
     private String ToDate = null;
     private String ReplaceVehicleName = null;
     private String ReplaceRegNo = null;
     /**
      * The proof path fields keep text only; the class does not open, check or delete the files
      * they name.
      */
     private String InsuranceFilePath;
     private String RCProofPath;
     private String TaxProofPath;
     private String PollutionProofPath;
     private String PermitsProofPath;
     /**
      * TotalVehicle and VehicleCount are stored numbers, not computed from any list, so they
      * change only through their setters.
      */
     private float TotalVehicle;
     private float VehicleCount;
     private String VendorName;
     /**
      * The registration and expiry dates are also unparsed strings, so comparing them against a
      * date means parsing them outside this class.
      */
     private String RegistrationDate = null;
     private String FCExpiryDate = null;
     private String TaxExpiryDate = null;
     private String InsuranceExpiryDate = null;
     private String ParmitExpiryDate = null;
     private String EmissionTestCertificate = null;
     private String ExpireDate = null;
     /**
      * IsNotified is a float, not a boolean, so any number can be stored; NotifiedCount is
      * likewise never incremented here, only set.
      */
     private float IsNotified;
     private float NotifiedCount;
     private float DocumentType;
     private float EscortCost;
     private float VehicleType;
     private float FuelType;
     private float Milage;
     private float VehicleCategory;
     private String FiveYearPermitProofPath;
     private String FitnessProofPath;
     private String CabOwnerName = null;
	 /**
	  * Keeping the owner number as a String preserves leading zeros and a leading plus sign that a
	  * numeric field would drop.
	  */
	 private String CabOwnerNumber = null;
	 
	
	/**
	 * Each getter returns its field directly; primitives are returned by value and String is
	 * immutable, so callers cannot change this record through a returned value.
	 */
	public float getId() {
		return Id;
	}
	public float getCompanyId() {
		return CompanyId	;
	}
	
	public float getBranchID() {
		return BranchID;
	}
	
	public String getBranch() {
		return Branch;
	}
	public boolean getIsDelete() {
		return IsDelete;
	}
	public String getName() {
		return Name;
	}
	public String getRegNo() {
		return RegNo;
	}
	public float getCapacity() {
		return Capacity;
	}
	public float getCostPerKM() {
		return CostPerKM;
	}

	public float getVendorId() {
		return VendorId;
	}

	public float getReplaceVehicleId() {
		return ReplaceVehicleId;
	}

	public float getFixedPrice() {
		return FixedPrice;
	}

	public float getFixedKM() {
		return FixedKM;
	}

	public float getVehicleId() {
		return VehicleId;
	}

	public String getFromDate() {
		return FromDate;
	}
	public String getToDate() {
		return ToDate;
	}

	public String getReplaceVehicleName() {
		return ReplaceVehicleName;
	}
	public String getReplaceRegNo() {
		return ReplaceRegNo;
	}

	public String getInsuranceFilePath() {
		return InsuranceFilePath;
	}
	public String getRCProofPath() {
		return RCProofPath;
	}
	public String getTaxProofPath() {
		return TaxProofPath;
	}
	public String getPollutionProofPath() {
		return PollutionProofPath;
	}
	public String getPermitsProofPath() {
		return PermitsProofPath;
	}
	public float getTotalVehicle() {
		return TotalVehicle;
	}
	public float getVehicleCount() {
		return VehicleCount;
		
	}
	public String getVendorName() {
		return VendorName;
	}
	
	public String getRegistrationDate() {
		return RegistrationDate;
	}
	public String getFCExpiryDate() {
		return FCExpiryDate;
	}
	public String getTaxExpiryDate() {
		return TaxExpiryDate;
	}
	public String getInsuranceExpiryDate() {
		return InsuranceExpiryDate;
	}
	public String getParmitExpiryDate() {
		return ParmitExpiryDate;
	}
	public String getEmissionTestCertificate() {
		return EmissionTestCertificate;
	}
	public String getExpireDate() {
		return ExpireDate;
	}
	public float getIsNotified() {
		return IsNotified;
	}
	public float getNotifiedCount() {
		return NotifiedCount;
	}
	
	public float getDocumentType() {
		return DocumentType;
	}
	public float getEscortCost() {
		return EscortCost;
	}
	public float getVehicleType() {
		return VehicleType;
	}
	public float getFuelType() {
		return FuelType;
	}
	public float getMilage() {
		return Milage;
	}
	public float getVehicleCategory() {
		return VehicleCategory;
	}
	public String getFiveYearPermitProofPath() {
		return FiveYearPermitProofPath;
	}
	public String getFitnessProofPath() {
		return FitnessProofPath;
	}
	public String getCabOwnerName() {
		return CabOwnerName;
	}
	public String getCabOwnerNumber() {
		return CabOwnerNumber;
	}
	
	public float getVehicleModel() {
		return VehicleModel;
	}
	public float getVehicleOwnerShipType() {
		return VehicleOwnerShipType;
	}
	public String getVehicleModelName() {
		return VehicleModelName;
	}
	
	public boolean getIsInActive() {
		return IsInActive;
	}
	public float getOriginalCapacity() {
		return OriginalCapacity;
	}
	/**
	 * Each setter assigns its argument unchecked: negative, NaN or null values are stored as given
	 * and returned by the matching getter.
	 */
	public void setId(float id) {
		Id = id;
	}
	public void setCompanyId(float companyId) {
		CompanyId = companyId;
	}
	public void setBranchID(float branchID) {
		BranchID = branchID;
	}
	public void setBranch(String branch) {
		Branch = branch;
	}
	public void setIsDelete(boolean isDelete) {
		IsDelete = isDelete;
	}
	
	public void setName(String name) {
		Name = name;
	}
	public void setRegNo(String regNo) {
		RegNo = regNo;
	}
	public void setCapacity(float capacity) {
		Capacity = capacity;
	}
	public void setCostPerKM(float costPerKM) {
		CostPerKM = costPerKM;
	}
	public void setVendorId(float vendorId) {
		VendorId = vendorId;
	}
	public void setReplaceVehicleId(float replaceVehicleId) {
		ReplaceVehicleId = replaceVehicleId;
	}
	public void setFixedPrice(float fixedPrice) {
		FixedPrice = fixedPrice;
	}
	public void setFixedKM(float fixedKM) {
		FixedKM = fixedKM;
	}
	public void setVehicleId(float vehicleId) {
		VehicleId = vehicleId;
	}
	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}
	public void setToDate(String toDate) {
		ToDate = toDate;
	}
	public void setReplaceVehicleName(String replaceVehicleName) {
		ReplaceVehicleName = replaceVehicleName;
	}
	public void setReplaceRegNo(String replaceRegNo) {
		ReplaceRegNo = replaceRegNo;
	}
	public void setInsuranceFilePath(String insuranceFilePath) {
		InsuranceFilePath = insuranceFilePath;
	}
	/**
	 * The parameter rCProofPath differs from the field only in the case of its first letter; Java
	 * resolves the unqualified RCProofPath to the field, so the assignment reaches the field
	 * without this.
	 */
	public void setRCProofPath(String rCProofPath) {
		RCProofPath = rCProofPath;
	}
	public void setTaxProofPath(String taxProofPath) {
		TaxProofPath = taxProofPath;
	}
	public void setPollutionProofPath(String pollutionProofPath) {
		PollutionProofPath = pollutionProofPath;
	}
	public void setPermitsProofPath(String permitsProofPath) {
		PermitsProofPath = permitsProofPath;
	}
	public void setTotalVehicle(float totalVehicle) {
		TotalVehicle = totalVehicle;
	}
	public void setVehicleCount(float vehicleCount) {
		VehicleCount = vehicleCount;
	}
	public void setVendorName(String vendorName) {
		VendorName = vendorName;
	}
	
	public void setRegistrationDate(String registrationDate) {
		RegistrationDate = registrationDate;
	}
	public void setFCExpiryDate(String fCExpiryDate) {
		FCExpiryDate = fCExpiryDate;
	}
	public void setTaxExpiryDate(String taxExpiryDate) {
		TaxExpiryDate = taxExpiryDate;
	}
	public void setInsuranceExpiryDate(String insuranceExpiryDate) {
		InsuranceExpiryDate = insuranceExpiryDate;
	}
	public void setParmitExpiryDate(String parmitExpiryDate) {
		ParmitExpiryDate = parmitExpiryDate;
	}
	public void setEmissionTestCertificate(String emissionTestCertificate) {
		EmissionTestCertificate = emissionTestCertificate;
	}
	public void setExpireDate(String expireDate) {
		ExpireDate = expireDate;
	}
	public void setIsNotified(float isNotified) {
		IsNotified = isNotified;
	}
	public void setNotifiedCount(float notifiedCount) {
		NotifiedCount = notifiedCount;
	}
	
	public void setDocumentType(float documentType) {
		DocumentType = documentType;
	}
	public void setEscortCost(float escortCost) {
		EscortCost = escortCost;
	}
	public void setVehicleType(float vehicleType) {
		VehicleType = vehicleType;
	}
	public void setFuelType(float fuelType) {
		FuelType = fuelType;
	}
	public void setMilage(float milage) {
		Milage = milage;
	}
	public void setVehicleCategory(float vehicleCategory) {
		VehicleCategory = vehicleCategory;
	}
	public void setFiveYearPermitProofPath(String fiveYearPermitProofPath) {
		FiveYearPermitProofPath = fiveYearPermitProofPath;
	}
	public void setFitnessProofPath(String fitnessProofPath) {
		FitnessProofPath = fitnessProofPath;
	}
	public void setCabOwnerName(String cabOwnerName) {
		CabOwnerName = cabOwnerName;
	}
	public void setCabOwnerNumber(String cabOwnerNumber) {
		CabOwnerNumber = cabOwnerNumber;
	}
	
	public void setVehicleModel(float vehicleModel) {
		VehicleModel = vehicleModel;
	}
	public void setVehicleOwnerShipType(float vehicleOwnerShipType) {
		VehicleOwnerShipType = vehicleOwnerShipType;
	}
	public void setVehicleModelName(String vehicleModelName) {
		VehicleModelName = vehicleModelName;
	}
	
	
	public void setIsInActive(boolean isInActive) {
		IsInActive = isInActive;
	}
	/**
	 * Changing OriginalCapacity here leaves Capacity untouched, so code that expects the two to
	 * match must call both setters.
	 */
	public void setOriginalCapacity(float originalCapacity) {
		OriginalCapacity = originalCapacity;
	}
	
}
