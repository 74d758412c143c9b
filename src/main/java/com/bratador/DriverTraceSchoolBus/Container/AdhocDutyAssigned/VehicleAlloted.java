/*
 * Gson model of the vehicle allotted to a plan. It maps many JSON keys but offers accessors for
 * only five of them: id, companyId, name, capacity and vehicleId. The other fields are filled
 * during parsing and are not otherwise touched by this class. It implements Serializable, so an
 * instance can also pass through Java serialization, which places extra demands on its
 * Object-typed fields.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and older serialized copies then fail to load with
 * InvalidClassException.
 */
public class VehicleAlloted implements Serializable {

    @SerializedName("Id")
    @Expose
    private long id;
    @SerializedName("CompanyId")
    @Expose
    private long companyId;
    /**
     * Object fields take whatever Gson builds from the JSON token. For Java serialization, each
     * non-null value must itself be Serializable, or writeObject throws NotSerializableException.
     */
    @SerializedName("VehicleType")
    @Expose
    private Object vehicleType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("RegNo")
    @Expose
    private Object regNo;
    @SerializedName("RegistrationDate")
    @Expose
    private Object registrationDate;
    /**
     * Numeric JSON in an Object field arrives as a Double: a CostPerKM of 12 reads back as 12.0,
     * so a cast to Long or Integer would throw ClassCastException.
     */
    @SerializedName("CostPerKM")
    @Expose
    private Object costPerKM;
    @SerializedName("EscortCost")
    @Expose
    private Object escortCost;
    @SerializedName("FuelType")
    @Expose
    private Object fuelType;
    @SerializedName("Milage")
    @Expose
    private Object milage;
    /**
     * Boxed Double, so a missing or null Capacity stays null, and unboxing getCapacity() into a
     * double then throws NullPointerException. A JSON value of 40 reads as 40.0.
     */
    @SerializedName("Capacity")
    @Expose
    private Double capacity;
    @SerializedName("FixedKM")
    @Expose
    private Double fixedKM;
    @SerializedName("FixedPrice")
    @Expose
    private Object fixedPrice;
    @SerializedName("FromDate")
    @Expose
    private Object fromDate;
    @SerializedName("ToDate")
    @Expose
    private Object toDate;
    @SerializedName("IsNotified")
    @Expose
    private Object isNotified;
    @SerializedName("NotifiedCount")
    @Expose
    private Object notifiedCount;
    @SerializedName("IsDelete")
    @Expose
    private Object isDelete;
    /**
     * Separate from Id. Both are longs that default to 0 when absent, and this class never
     * compares or links them.
     */
    @SerializedName("VehicleId")
    @Expose
    private long vehicleId;
    @SerializedName("VehicleCount")
    @Expose
    private Object vehicleCount;
    @SerializedName("DocumentType")
    @Expose
    private Object documentType;
    @SerializedName("ExpireDate")
    @Expose
    private Object expireDate;
    @SerializedName("FCExpiryDate")
    @Expose
    private Object fCExpiryDate;
    @SerializedName("EmissionTestCertificate")
    @Expose
    private Object emissionTestCertificate;
    @SerializedName("InsuranceExpiryDate")
    @Expose
    private Object insuranceExpiryDate;
    @SerializedName("TaxExpiryDate")
    @Expose
    private Object taxExpiryDate;
    @SerializedName("ParmitExpiryDate")
    @Expose
    private Object parmitExpiryDate;
    @SerializedName("RCProofPath")
    @Expose
    private Object rCProofPath;
    @SerializedName("PollutionProofPath")
    @Expose
    private Object pollutionProofPath;
    @SerializedName("TaxProofPath")
    @Expose
    private Object taxProofPath;
    @SerializedName("PermitsProofPath")
    @Expose
    private Object permitsProofPath;
    @SerializedName("InsuranceFilePath")
    @Expose
    private Object insuranceFilePath;
    @SerializedName("BranchID")
    @Expose
    private long branchID;
    @SerializedName("TotalVehicle")
    @Expose
    private Object totalVehicle;
    @SerializedName("Branch")
    @Expose
    private Object branch;
    @SerializedName("VendorId")
    @Expose
    private Object vendorId;
    @SerializedName("VendorName")
    @Expose
    private Object vendorName;
    @SerializedName("ReplaceVehicleId")
    @Expose
    private Object replaceVehicleId;
    @SerializedName("ReplaceVehicleName")
    @Expose
    private Object replaceVehicleName;
    @SerializedName("ReplaceRegNo")
    @Expose
    private Object replaceRegNo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getCapacity() {
        return capacity;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

}
