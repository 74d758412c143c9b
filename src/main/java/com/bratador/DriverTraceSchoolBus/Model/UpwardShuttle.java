/*
 * Holds one shuttle trip as Gson reads it from JSON. Each capitalised key is mapped through
 * @SerializedName onto the outer object and onto the inner Vehicle, DeviceInfo, Route,
 * PathCoordinate and Stoppage__1 types, and Route in turn holds Source, Destination and Stoppage
 * place records. No method computes anything: each getter returns the stored reference and each
 * setter replaces it, so the object graph is exactly what the parser or a caller put in. Every
 * nested type is a non-static inner class, so each instance is bound to an enclosing instance, and
 * Java serialization of any piece also writes the objects that enclose it. Fields declared as
 * Object take whatever JSON shape the parser finds, and callers must inspect it.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable is declared without a serialVersionUID, so the serialization runtime derives one
 * from the class shape. Adding, removing or retyping a field therefore makes bytes written before
 * the change unreadable afterwards. The inner types each carry a hidden reference to their
 * enclosing instance, so this class has to stay Serializable for any of them to serialize.
 */
public class UpwardShuttle implements Serializable{

    /**
     * Boxed Long, so a missing or null "Id" leaves this null. Compare ids with equals rather than
     * ==, because == on Long compares references once values fall outside the small range that
     * Long.valueOf caches.
     */
    @SerializedName("Id")
    @Expose
    private Long id;
    /**
     * The same key also appears on Route, Vehicle and every place record. Nothing here checks that
     * those copies agree, so this value is only what the top-level "CompanyId" held.
     */
    @SerializedName("CompanyId")
    @Expose
    private Long companyId;
    /**
     * Carries the planned places and the path points. It is separate from the outer stoppages list
     * below, which holds schedule entries of another type.
     */
    @SerializedName("Route")
    @Expose
    private Route route;
    @SerializedName("Vehicle")
    @Expose
    private Vehicle vehicle;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a map for an object,
     * a list for an array, a String, a Double for any number, a Boolean, or null. Callers must
     * test with instanceof before casting.
     */
    @SerializedName("Driver")
    @Expose
    private Object driver;
    /**
     * Read the same way as driver. A JSON number here comes back as a Double even when it is
     * whole: 7 reads as 7.0, so an equals check against Integer 7 is false.
     */
    @SerializedName("Escort")
    @Expose
    private Object escort;
    /**
     * Kept as the raw text the JSON carried, with no parsing or format check. Any comparison or
     * arithmetic on times needs the caller to parse it first, and an unparseable value only shows
     * up at that point.
     */
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    /**
     * Raw text like startTime; nothing enforces that it is later than startTime or that it is
     * present at all.
     */
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    /**
     * Free text with no allowed set defined here, so code that branches on it must handle null and
     * unexpected strings.
     */
    @SerializedName("TripType")
    @Expose
    private String tripType;
    /**
     * A String read straight from "VehicleChannel"; DeviceInfo carries a separate
     * conventionalChannel, and nothing here chooses between the two.
     */
    @SerializedName("VehicleChannel")
    @Expose
    private String vehicleChannel;
    /**
     * The empty ArrayList is assigned when the object is built through its constructor, so a new
     * instance can be added to at once, and a key missing from the JSON leaves it empty. A JSON
     * "Stoppages": null, or setStoppages(null), stores null instead, so readers still need a null
     * check. Entries keep JSON array order; nothing sorts them by scheduled time.
     */
    @SerializedName("Stoppages")
    @Expose
    private List<Stoppage__1> stoppages = new ArrayList<Stoppage__1>();
    /**
     * Null when the "DeviceInfo" key is absent or null, so calls into it need a null check first.
     */
    @SerializedName("DeviceInfo")
    @Expose
    private DeviceInfo deviceInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * The result may be a Map, List, String, Double, Boolean or null; see the field for how each
     * JSON shape maps.
     */
    public Object getDriver() {
        return driver;
    }

    public void setDriver(Object driver) {
        this.driver = driver;
    }

    public Object getEscort() {
        return escort;
    }

    public void setEscort(Object escort) {
        this.escort = escort;
    }

    public String getVehicleChannel() {
        return vehicleChannel;
    }

    public void setVehicleChannel(String vehicleChannel) {
        this.vehicleChannel = vehicleChannel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through the result changes this
     * shuttle's schedule directly.
     */
    public List<Stoppage__1> getStoppages() {
        return stoppages;
    }

    /**
     * Stores the caller's reference as is; later edits the caller makes to that list show up here,
     * and passing null makes getStoppages return null.
     */
    public void setStoppages(List<Stoppage__1> stoppages) {
        this.stoppages = stoppages;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Non-static inner class: code outside UpwardShuttle must create one as shuttle.new Vehicle(),
     * and serializing a Vehicle also writes that shuttle. Every field mirrors one JSON key and is
     * stored unchanged.
     */
    public class Vehicle implements Serializable {

        @SerializedName("Id")
        @Expose
        private Long id;
        @SerializedName("CompanyId")
        @Expose
        private Long companyId;
        /**
         * The key is "BranchID" with a capital D, while Route and the place records use
         * "BranchId". Gson matches keys case-sensitively, so each class must keep its own spelling
         * for its field to fill.
         */
        @SerializedName("BranchID")
        @Expose
        private Long branchID;
        /**
         * Object-typed, so a nested JSON object arrives as a map rather than a typed branch; cast
         * only after an instanceof check.
         */
        @SerializedName("Branch")
        @Expose
        private Object branch;
        /**
         * Boxed Boolean: a missing key leaves null, and using getIsDelete() directly in an if test
         * unboxes it and throws NullPointerException. Boolean.TRUE.equals(getIsDelete()) treats
         * null as false.
         */
        @SerializedName("IsDelete")
        @Expose
        private Boolean isDelete;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("RegNo")
        @Expose
        private String regNo;
        /**
         * Held apart from originalCapacity further down; no setter updates the other, so the two
         * can differ.
         */
        @SerializedName("Capacity")
        @Expose
        private Long capacity;
        /**
         * Whole numbers only. Gson reads this as a Long, so a fractional JSON value such as 12.5
         * fails the parse of the whole enclosing object rather than being rounded to 12.
         */
        @SerializedName("CostPerKM")
        @Expose
        private Long costPerKM;
        @SerializedName("VendorId")
        @Expose
        private Long vendorId;
        @SerializedName("ReplaceVehicleId")
        @Expose
        private Long replaceVehicleId;
        /**
         * Same whole-number rule as costPerKM; a JSON null leaves this null rather than 0, so
         * arithmetic on it must check first.
         */
        @SerializedName("FixedPrice")
        @Expose
        private Long fixedPrice;
        @SerializedName("FixedKM")
        @Expose
        private Long fixedKM;
        /**
         * Held apart from id; this class sets neither from the other.
         */
        @SerializedName("VehicleId")
        @Expose
        private Long vehicleId;
        /**
         * Object rather than String, so a date sent as text arrives as a String and a JSON null
         * stays null. Callers must check the type before formatting it.
         */
        @SerializedName("FromDate")
        @Expose
        private Object fromDate;
        @SerializedName("ToDate")
        @Expose
        private Object toDate;
        @SerializedName("ReplaceVehicleName")
        @Expose
        private Object replaceVehicleName;
        @SerializedName("ReplaceRegNo")
        @Expose
        private Object replaceRegNo;
        /**
         * Path text stored as given; nothing here resolves it, checks that it exists, or builds a
         * URL from it.
         */
        @SerializedName("InsuranceFilePath")
        @Expose
        private String insuranceFilePath;
        @SerializedName("RCProofPath")
        @Expose
        private String rCProofPath;
        @SerializedName("TaxProofPath")
        @Expose
        private String taxProofPath;
        @SerializedName("PollutionProofPath")
        @Expose
        private String pollutionProofPath;
        @SerializedName("PermitsProofPath")
        @Expose
        private String permitsProofPath;
        @SerializedName("TotalVehicle")
        @Expose
        private Long totalVehicle;
        @SerializedName("VehicleCount")
        @Expose
        private Long vehicleCount;
        @SerializedName("VendorName")
        @Expose
        private String vendorName;
        @SerializedName("RegistrationDate")
        @Expose
        private String registrationDate;
        /**
         * Object-typed like the other expiry dates, so a text date arrives as a String and needs
         * parsing by the caller.
         */
        @SerializedName("FCExpiryDate")
        @Expose
        private Object fCExpiryDate;
        @SerializedName("TaxExpiryDate")
        @Expose
        private Object taxExpiryDate;
        @SerializedName("InsuranceExpiryDate")
        @Expose
        private Object insuranceExpiryDate;
        @SerializedName("ParmitExpiryDate")
        @Expose
        private Object parmitExpiryDate;
        @SerializedName("EmissionTestCertificate")
        @Expose
        private Object emissionTestCertificate;
        @SerializedName("ExpireDate")
        @Expose
        private Object expireDate;
        /**
         * Declared Long, not Boolean, so the JSON must carry a number here; a JSON true or false
         * throws during parsing.
         */
        @SerializedName("IsNotified")
        @Expose
        private Long isNotified;
        @SerializedName("NotifiedCount")
        @Expose
        private Long notifiedCount;
        /**
         * Numeric code stored as received; this class gives the values no meaning and validates no
         * range.
         */
        @SerializedName("DocumentType")
        @Expose
        private Long documentType;
        @SerializedName("EscortCost")
        @Expose
        private Long escortCost;
        /**
         * Like documentType, a plain numeric code with no mapping here; the same holds for
         * fuelType, vehicleCategory, vehicleModel and vehicleOwnerShipType below.
         */
        @SerializedName("VehicleType")
        @Expose
        private Long vehicleType;
        @SerializedName("FuelType")
        @Expose
        private Long fuelType;
        /**
         * Whole-number Long, so a fractional value in the JSON fails the parse.
         */
        @SerializedName("Milage")
        @Expose
        private Long milage;
        @SerializedName("VehicleCategory")
        @Expose
        private Long vehicleCategory;
        @SerializedName("FiveYearPermitProofPath")
        @Expose
        private String fiveYearPermitProofPath;
        @SerializedName("FitnessProofPath")
        @Expose
        private String fitnessProofPath;
        /**
         * Object-typed, so a name sent as text comes back as a String; anything else needs an
         * instanceof check.
         */
        @SerializedName("CabOwnerName")
        @Expose
        private Object cabOwnerName;
        @SerializedName("CabOwnerNumber")
        @Expose
        private Object cabOwnerNumber;
        @SerializedName("VehicleModel")
        @Expose
        private Long vehicleModel;
        @SerializedName("VehicleOwnerShipType")
        @Expose
        private Long vehicleOwnerShipType;
        @SerializedName("VehicleModelName")
        @Expose
        private Object vehicleModelName;
        /**
         * Boxed Boolean, separate from isDelete; both can be null, and this class does not combine
         * them.
         */
        @SerializedName("IsInActive")
        @Expose
        private Boolean isInActive;
        /**
         * The setCapacity and setOriginalCapacity setters touch only their own field, so changing
         * one leaves the other as it was.
         */
        @SerializedName("OriginalCapacity")
        @Expose
        private Long originalCapacity;
        /**
         * Boolean despite its name; read it with a null-safe check, since a missing key leaves it
         * null.
         */
        @SerializedName("AcType")
        @Expose
        private Boolean acType;
        /**
         * Whole-number Long like the other cost fields, and null when absent rather than 0.
         */
        @SerializedName("AcCost")
        @Expose
        private Long acCost;
        /**
         * Boxed flag; null when the key is absent, so test it with Boolean.TRUE.equals.
         */
        @SerializedName("IsDummy")
        @Expose
        private Boolean isDummy;
        /**
         * Object-typed like the tax, insurance and permit start dates that follow, so each accepts
         * any JSON shape.
         */
        @SerializedName("FCStartDate")
        @Expose
        private Object fCStartDate;
        @SerializedName("TaxStartDate")
        @Expose
        private Object taxStartDate;
        @SerializedName("InsuranceStartDate")
        @Expose
        private Object insuranceStartDate;
        @SerializedName("PermitStartDate")
        @Expose
        private Object permitStartDate;
        /**
         * Unlike the other start dates, this one is a String. A JSON object or array under this
         * key makes the parse fail, while the Object-typed siblings accept any shape.
         */
        @SerializedName("EmissionStartDate")
        @Expose
        private String emissionStartDate;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Long getBranchID() {
            return branchID;
        }

        public void setBranchID(Long branchID) {
            this.branchID = branchID;
        }

        public Object getBranch() {
            return branch;
        }

        public void setBranch(Object branch) {
            this.branch = branch;
        }

        public Boolean getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public Long getCapacity() {
            return capacity;
        }

        public void setCapacity(Long capacity) {
            this.capacity = capacity;
        }

        public Long getCostPerKM() {
            return costPerKM;
        }

        public void setCostPerKM(Long costPerKM) {
            this.costPerKM = costPerKM;
        }

        public Long getVendorId() {
            return vendorId;
        }

        public void setVendorId(Long vendorId) {
            this.vendorId = vendorId;
        }

        public Long getReplaceVehicleId() {
            return replaceVehicleId;
        }

        public void setReplaceVehicleId(Long replaceVehicleId) {
            this.replaceVehicleId = replaceVehicleId;
        }

        public Long getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(Long fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public Long getFixedKM() {
            return fixedKM;
        }

        public void setFixedKM(Long fixedKM) {
            this.fixedKM = fixedKM;
        }

        public Long getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(Long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public Object getFromDate() {
            return fromDate;
        }

        public void setFromDate(Object fromDate) {
            this.fromDate = fromDate;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Object getReplaceVehicleName() {
            return replaceVehicleName;
        }

        public void setReplaceVehicleName(Object replaceVehicleName) {
            this.replaceVehicleName = replaceVehicleName;
        }

        public Object getReplaceRegNo() {
            return replaceRegNo;
        }

        public void setReplaceRegNo(Object replaceRegNo) {
            this.replaceRegNo = replaceRegNo;
        }

        public String getInsuranceFilePath() {
            return insuranceFilePath;
        }

        public void setInsuranceFilePath(String insuranceFilePath) {
            this.insuranceFilePath = insuranceFilePath;
        }

        public String getRCProofPath() {
            return rCProofPath;
        }

        public void setRCProofPath(String rCProofPath) {
            this.rCProofPath = rCProofPath;
        }

        public String getTaxProofPath() {
            return taxProofPath;
        }

        public void setTaxProofPath(String taxProofPath) {
            this.taxProofPath = taxProofPath;
        }

        public String getPollutionProofPath() {
            return pollutionProofPath;
        }

        public void setPollutionProofPath(String pollutionProofPath) {
            this.pollutionProofPath = pollutionProofPath;
        }

        public String getPermitsProofPath() {
            return permitsProofPath;
        }

        public void setPermitsProofPath(String permitsProofPath) {
            this.permitsProofPath = permitsProofPath;
        }

        public Long getTotalVehicle() {
            return totalVehicle;
        }

        public void setTotalVehicle(Long totalVehicle) {
            this.totalVehicle = totalVehicle;
        }

        public Long getVehicleCount() {
            return vehicleCount;
        }

        public void setVehicleCount(Long vehicleCount) {
            this.vehicleCount = vehicleCount;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        /**
         * Returns whatever runtime type Gson chose, so any date handling must check the type
         * first.
         */
        public Object getFCExpiryDate() {
            return fCExpiryDate;
        }

        public void setFCExpiryDate(Object fCExpiryDate) {
            this.fCExpiryDate = fCExpiryDate;
        }

        public Object getTaxExpiryDate() {
            return taxExpiryDate;
        }

        public void setTaxExpiryDate(Object taxExpiryDate) {
            this.taxExpiryDate = taxExpiryDate;
        }

        public Object getInsuranceExpiryDate() {
            return insuranceExpiryDate;
        }

        public void setInsuranceExpiryDate(Object insuranceExpiryDate) {
            this.insuranceExpiryDate = insuranceExpiryDate;
        }

        public Object getParmitExpiryDate() {
            return parmitExpiryDate;
        }

        public void setParmitExpiryDate(Object parmitExpiryDate) {
            this.parmitExpiryDate = parmitExpiryDate;
        }

        public Object getEmissionTestCertificate() {
            return emissionTestCertificate;
        }

        public void setEmissionTestCertificate(Object emissionTestCertificate) {
            this.emissionTestCertificate = emissionTestCertificate;
        }

        public Object getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(Object expireDate) {
            this.expireDate = expireDate;
        }

        /**
         * Returns a Long code rather than a flag, so callers compare numbers, and null when the
         * key was absent.
         */
        public Long getIsNotified() {
            return isNotified;
        }

        public void setIsNotified(Long isNotified) {
            this.isNotified = isNotified;
        }

        public Long getNotifiedCount() {
            return notifiedCount;
        }

        public void setNotifiedCount(Long notifiedCount) {
            this.notifiedCount = notifiedCount;
        }

        public Long getDocumentType() {
            return documentType;
        }

        public void setDocumentType(Long documentType) {
            this.documentType = documentType;
        }

        public Long getEscortCost() {
            return escortCost;
        }

        public void setEscortCost(Long escortCost) {
            this.escortCost = escortCost;
        }

        public Long getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(Long vehicleType) {
            this.vehicleType = vehicleType;
        }

        public Long getFuelType() {
            return fuelType;
        }

        public void setFuelType(Long fuelType) {
            this.fuelType = fuelType;
        }

        public Long getMilage() {
            return milage;
        }

        public void setMilage(Long milage) {
            this.milage = milage;
        }

        public Long getVehicleCategory() {
            return vehicleCategory;
        }

        public void setVehicleCategory(Long vehicleCategory) {
            this.vehicleCategory = vehicleCategory;
        }

        public String getFiveYearPermitProofPath() {
            return fiveYearPermitProofPath;
        }

        public void setFiveYearPermitProofPath(String fiveYearPermitProofPath) {
            this.fiveYearPermitProofPath = fiveYearPermitProofPath;
        }

        public String getFitnessProofPath() {
            return fitnessProofPath;
        }

        public void setFitnessProofPath(String fitnessProofPath) {
            this.fitnessProofPath = fitnessProofPath;
        }

        public Object getCabOwnerName() {
            return cabOwnerName;
        }

        public void setCabOwnerName(Object cabOwnerName) {
            this.cabOwnerName = cabOwnerName;
        }

        public Object getCabOwnerNumber() {
            return cabOwnerNumber;
        }

        public void setCabOwnerNumber(Object cabOwnerNumber) {
            this.cabOwnerNumber = cabOwnerNumber;
        }

        public Long getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(Long vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public Long getVehicleOwnerShipType() {
            return vehicleOwnerShipType;
        }

        public void setVehicleOwnerShipType(Long vehicleOwnerShipType) {
            this.vehicleOwnerShipType = vehicleOwnerShipType;
        }

        public Object getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(Object vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public Boolean getIsInActive() {
            return isInActive;
        }

        public void setIsInActive(Boolean isInActive) {
            this.isInActive = isInActive;
        }

        /**
         * Independent of getCapacity; read both if the difference matters.
         */
        public Long getOriginalCapacity() {
            return originalCapacity;
        }

        public void setOriginalCapacity(Long originalCapacity) {
            this.originalCapacity = originalCapacity;
        }

        public Boolean getAcType() {
            return acType;
        }

        public void setAcType(Boolean acType) {
            this.acType = acType;
        }

        public Long getAcCost() {
            return acCost;
        }

        public void setAcCost(Long acCost) {
            this.acCost = acCost;
        }

        public Boolean getIsDummy() {
            return isDummy;
        }

        public void setIsDummy(Boolean isDummy) {
            this.isDummy = isDummy;
        }

        public Object getFCStartDate() {
            return fCStartDate;
        }

        public void setFCStartDate(Object fCStartDate) {
            this.fCStartDate = fCStartDate;
        }

        public Object getTaxStartDate() {
            return taxStartDate;
        }

        public void setTaxStartDate(Object taxStartDate) {
            this.taxStartDate = taxStartDate;
        }

        public Object getInsuranceStartDate() {
            return insuranceStartDate;
        }

        public void setInsuranceStartDate(Object insuranceStartDate) {
            this.insuranceStartDate = insuranceStartDate;
        }

        public Object getPermitStartDate() {
            return permitStartDate;
        }

        public void setPermitStartDate(Object permitStartDate) {
            this.permitStartDate = permitStartDate;
        }

        public String getEmissionStartDate() {
            return emissionStartDate;
        }

        public void setEmissionStartDate(String emissionStartDate) {
            this.emissionStartDate = emissionStartDate;
        }

    }
    /**
     * Three values read straight from the "DeviceInfo" object. No method combines them, so any
     * rule linking isConventional with conventionalChannel is applied by callers.
     */
    public class DeviceInfo implements Serializable {

        /**
         * Boxed Boolean: when the key is absent it stays null, and unboxing it in a condition
         * throws NullPointerException.
         */
        @SerializedName("IsConventional")
        @Expose
        private Boolean isConventional;
        /**
         * Another boxed flag with the same null caveat; this class never checks it.
         */
        @SerializedName("ApptripStartEnd")
        @Expose
        private Boolean apptripStartEnd;
        /**
         * Text channel kept apart from the outer vehicleChannel; the class does not reconcile
         * them.
         */
        @SerializedName("ConventionalChannel")
        @Expose
        private String conventionalChannel;

        /**
         * May return null; see the field.
         */
        public Boolean getIsConventional() {
            return isConventional;
        }

        public void setIsConventional(Boolean isConventional) {
            this.isConventional = isConventional;
        }

        public Boolean getApptripStartEnd() {
            return apptripStartEnd;
        }

        public void setApptripStartEnd(Boolean apptripStartEnd) {
            this.apptripStartEnd = apptripStartEnd;
        }

        public String getConventionalChannel() {
            return conventionalChannel;
        }

        public void setConventionalChannel(String conventionalChannel) {
            this.conventionalChannel = conventionalChannel;
        }

    }
    /**
     * Declared inside UpwardShuttle rather than Route, although in this class only Route's list
     * holds it. Each point therefore carries a hidden reference to an UpwardShuttle, and building
     * one needs shuttle.new PathCoordinate().
     */
    public class PathCoordinate implements Serializable {

        /**
         * Copied per point from the JSON; nothing checks that it equals the id of the Route
         * holding the list.
         */
        @SerializedName("RouteId")
        @Expose
        private Long routeId;
        /**
         * Text, not a number. Callers convert it with Double.parseDouble, for example "12.9716"
         * gives 12.9716, and a blank or malformed value throws NumberFormatException at that
         * point.
         */
        @SerializedName("Latitude")
        @Expose
        private String latitude;
        /**
         * Converted the same way as latitude; the two are never checked as a pair, so one can be
         * null while the other is set.
         */
        @SerializedName("Longitude")
        @Expose
        private String longitude;
        /**
         * Order number carried with each point. The list keeps JSON array order and nothing here
         * sorts by this value, so points arriving with sequences 3, 1, 2 stay in that order unless
         * the caller sorts them.
         */
        @SerializedName("Sequence")
        @Expose
        private Long sequence;

        public Long getRouteId() {
            return routeId;
        }

        public void setRouteId(Long routeId) {
            this.routeId = routeId;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Long getSequence() {
            return sequence;
        }

        public void setSequence(Long sequence) {
            this.sequence = sequence;
        }

    }
    /**
     * Non-static inner class like the others, and also the enclosing type of Source, Destination
     * and Stoppage. Serializing one of those also writes the Route and the UpwardShuttle around
     * it.
     */
    public class Route implements Serializable {

        @SerializedName("Id")
        @Expose
        private Long id;
        @SerializedName("CompanyId")
        @Expose
        private Long companyId;
        @SerializedName("BranchId")
        @Expose
        private Long branchId;
        /**
         * Object-typed, so the name may arrive as a String or as another shape; check it before
         * display.
         */
        @SerializedName("BranchName")
        @Expose
        private Object branchName;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * A count sent in the JSON, not derived from stoppages.size(). The two can differ:
         * NoOfStops 5 can arrive with a three-entry list.
         */
        @SerializedName("NoOfStops")
        @Expose
        private Long noOfStops;
        /**
         * Typed as the inner Source class, so a JSON object under "Source" becomes a Source bound
         * to this Route.
         */
        @SerializedName("Source")
        @Expose
        private Source source;
        @SerializedName("Destination")
        @Expose
        private Destination destination;
        /**
         * Route's place list, with names and coordinates, is distinct from the outer schedule list
         * of Stoppage__1 entries. Nothing in this class matches a schedule StopId against these
         * ids.
         */
        @SerializedName("Stoppages")
        @Expose
        private List<Stoppage> stoppages = new ArrayList<Stoppage>();
        /**
         * Starts empty when the Route is built through its constructor. A JSON null or
         * setPathCoordinates(null) leaves it null, so iterate only after a null check.
         */
        @SerializedName("PathCoordinates")
        @Expose
        private List<PathCoordinate> pathCoordinates = new ArrayList<PathCoordinate>();
        /**
         * The key starts with a lowercase i, unlike its neighbours. Gson matches case-sensitively,
         * so "IsShuttle" in the JSON would leave this null. It is stored as a Long, so a JSON
         * boolean fails to parse.
         */
        @SerializedName("isShuttle")
        @Expose
        private Long isShuttle;
        @SerializedName("ZoneId")
        @Expose
        private Long zoneId;
        /**
         * Object-typed like the other zone names, so check its runtime type before use.
         */
        @SerializedName("ZoneName")
        @Expose
        private Object zoneName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Long getBranchId() {
            return branchId;
        }

        public void setBranchId(Long branchId) {
            this.branchId = branchId;
        }

        public Object getBranchName() {
            return branchName;
        }

        public void setBranchName(Object branchName) {
            this.branchName = branchName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the sent count, which is not recomputed from the list.
         */
        public Long getNoOfStops() {
            return noOfStops;
        }

        public void setNoOfStops(Long noOfStops) {
            this.noOfStops = noOfStops;
        }

        public Source getSource() {
            return source;
        }

        public void setSource(Source source) {
            this.source = source;
        }

        public Destination getDestination() {
            return destination;
        }

        public void setDestination(Destination destination) {
            this.destination = destination;
        }

        /**
         * Returns the live list; edits through the result change this Route's places directly.
         */
        public List<Stoppage> getStoppages() {
            return stoppages;
        }

        public void setStoppages(List<Stoppage> stoppages) {
            this.stoppages = stoppages;
        }

        /**
         * Live list in arrival order; sort a copy by sequence if drawing order matters.
         */
        public List<PathCoordinate> getPathCoordinates() {
            return pathCoordinates;
        }

        public void setPathCoordinates(List<PathCoordinate> pathCoordinates) {
            this.pathCoordinates = pathCoordinates;
        }

        public Long getIsShuttle() {
            return isShuttle;
        }

        public void setIsShuttle(Long isShuttle) {
            this.isShuttle = isShuttle;
        }

        public Long getZoneId() {
            return zoneId;
        }

        public void setZoneId(Long zoneId) {
            this.zoneId = zoneId;
        }

        public Object getZoneName() {
            return zoneName;
        }

        public void setZoneName(Object zoneName) {
            this.zoneName = zoneName;
        }


        /**
         * Has the same fields and keys as Destination and Stoppage but is a separate type with no
         * shared supertype, so a method written for one cannot take the others without copying
         * fields. As an inner class of an inner class, creating one needs a Route instance:
         * route.new Source().
         */
        public class Source implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            /**
             * Coordinate text; parse it before use, as with PathCoordinate latitude.
             */
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            /**
             * One of three boxed flags (with isShuttleStop and canDelete), each null when its key
             * is absent; none is checked by this class.
             */
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            /**
             * Object-typed, so a nested zone arrives as a map rather than a typed object.
             */
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            /**
             * Object-typed, so a time sent as text comes back as a String and a missing one as
             * null. The scheduledTime on Stoppage__1, by contrast, is always typed String.
             */
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            /**
             * Boxed Boolean with the usual null-on-absence rule.
             */
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }


        /**
         * Field for field the same as Source and Stoppage. A change to the field set of one of the
         * three place types has to be repeated in the other two to keep them reading the same JSON
         * the same way.
         */
        public class Destination implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            /**
             * Coordinate text; convert with Double.parseDouble and handle NumberFormatException.
             */
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            /**
             * Any JSON shape is accepted here; a text time comes back as a String.
             */
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            /**
             * Boxed flag; compare null-safely.
             */
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }


        /**
         * Place record inside Route.stoppages. Its Id is the place's own id, and timing data for a
         * trip lives in Stoppage__1 instead.
         */
        public class Stoppage implements Serializable {

            @SerializedName("Id")
            @Expose
            private Long id;
            @SerializedName("CompanyId")
            @Expose
            private Long companyId;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("Address")
            @Expose
            private String address;
            /**
             * Text coordinate; parse it before use, and note that Stoppage__1 types its
             * coordinates as Object instead.
             */
            @SerializedName("Latitude")
            @Expose
            private String latitude;
            @SerializedName("Longitude")
            @Expose
            private String longitude;
            @SerializedName("IsDefaultStop")
            @Expose
            private Boolean isDefaultStop;
            @SerializedName("IsShuttleStop")
            @Expose
            private Boolean isShuttleStop;
            @SerializedName("CanDelete")
            @Expose
            private Boolean canDelete;
            @SerializedName("BranchId")
            @Expose
            private Long branchId;
            @SerializedName("Branch")
            @Expose
            private Object branch;
            @SerializedName("ZoneId")
            @Expose
            private Long zoneId;
            @SerializedName("ZoneName")
            @Expose
            private Object zoneName;
            @SerializedName("ParentZone")
            @Expose
            private Object parentZone;
            /**
             * Object-typed time, so check for a String before parsing.
             */
            @SerializedName("PickupTime")
            @Expose
            private Object pickupTime;
            @SerializedName("IsOfficeLocation")
            @Expose
            private Boolean isOfficeLocation;

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Long companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            /**
             * May return null; unboxing it directly in a condition throws NullPointerException.
             */
            public Boolean getIsDefaultStop() {
                return isDefaultStop;
            }

            public void setIsDefaultStop(Boolean isDefaultStop) {
                this.isDefaultStop = isDefaultStop;
            }

            public Boolean getIsShuttleStop() {
                return isShuttleStop;
            }

            public void setIsShuttleStop(Boolean isShuttleStop) {
                this.isShuttleStop = isShuttleStop;
            }

            public Boolean getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(Boolean canDelete) {
                this.canDelete = canDelete;
            }

            public Long getBranchId() {
                return branchId;
            }

            public void setBranchId(Long branchId) {
                this.branchId = branchId;
            }

            public Object getBranch() {
                return branch;
            }

            public void setBranch(Object branch) {
                this.branch = branch;
            }

            public Long getZoneId() {
                return zoneId;
            }

            public void setZoneId(Long zoneId) {
                this.zoneId = zoneId;
            }

            public Object getZoneName() {
                return zoneName;
            }

            public void setZoneName(Object zoneName) {
                this.zoneName = zoneName;
            }

            public Object getParentZone() {
                return parentZone;
            }

            public void setParentZone(Object parentZone) {
                this.parentZone = parentZone;
            }

            public Object getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(Object pickupTime) {
                this.pickupTime = pickupTime;
            }

            public Boolean getIsOfficeLocation() {
                return isOfficeLocation;
            }

            public void setIsOfficeLocation(Boolean isOfficeLocation) {
                this.isOfficeLocation = isOfficeLocation;
            }

        }

    }

    /**
     * Schedule entry in the outer stoppages list. Unlike the place types, it has no name or
     * address, only ids, a time and optional coordinates.
     */
    public class Stoppage__1 implements Serializable {

        /**
         * Boxed Long, so compare with equals; null when the key is absent.
         */
        @SerializedName("ScheduleId")
        @Expose
        private Long scheduleId;
        /**
         * A plain id with no link resolved here; finding the matching place is left to callers.
         */
        @SerializedName("StopId")
        @Expose
        private Long stopId;
        /**
         * Raw text like the trip start and end times; nothing parses it or checks it against
         * startTime or endTime.
         */
        @SerializedName("ScheduledTime")
        @Expose
        private String scheduledTime;
        /**
         * Boxed flag; absent keys give null, so test with Boolean.TRUE.equals.
         */
        @SerializedName("IsSubscribedStop")
        @Expose
        private Boolean isSubscribedStop;
        /**
         * Object rather than String as in the place types. A JSON number arrives as a Double
         * (12.97 gives 12.97), a quoted value as a String ("12.97"), and an absent key as null, so
         * callers must handle all three before use.
         */
        @SerializedName("StopLatitude")
        @Expose
        private Object stopLatitude;
        /**
         * Read the same way as stopLatitude; the pair is never checked together.
         */
        @SerializedName("StopLongitude")
        @Expose
        private Object stopLongitude;

        public Long getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(Long scheduleId) {
            this.scheduleId = scheduleId;
        }

        public Long getStopId() {
            return stopId;
        }

        public void setStopId(Long stopId) {
            this.stopId = stopId;
        }

        public String getScheduledTime() {
            return scheduledTime;
        }

        public void setScheduledTime(String scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public Boolean getIsSubscribedStop() {
            return isSubscribedStop;
        }

        public void setIsSubscribedStop(Boolean isSubscribedStop) {
            this.isSubscribedStop = isSubscribedStop;
        }

        /**
         * The runtime type depends on the JSON, so check it with instanceof before casting.
         */
        public Object getStopLatitude() {
            return stopLatitude;
        }

        public void setStopLatitude(Object stopLatitude) {
            this.stopLatitude = stopLatitude;
        }

        public Object getStopLongitude() {
            return stopLongitude;
        }

        public void setStopLongitude(Object stopLongitude) {
            this.stopLongitude = stopLongitude;
        }

    }
}
