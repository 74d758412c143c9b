/*
 * Maps the top-level invoice object from JSON through Gson and nests the sections that make it up:
 * sender and recipient, tariff, vehicle, other details, trip bill, split distances, Esign data and
 * a signature flag. Gson builds each nested object from the JSON object under the matching key,
 * and leaves a field null when its key is absent. Callers read each section through its getter;
 * nothing here combines or checks the sections.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResObj {

    /**
     * A missing IsSignatureEnabled key leaves this false.
     */
    @SerializedName("IsSignatureEnabled")
    @Expose
    private boolean isSignatureEnabled;
    @SerializedName("InvoiceFrom")
    @Expose
    private InvoiceFrom invoiceFrom;
    @SerializedName("InvoiceTo")
    @Expose
    private InvoiceTo invoiceTo;
    @SerializedName("Tarrif")
    @Expose
    private Tarrif tarrif;
    @SerializedName("VehicleDetails")
    @Expose
    private VehicleDetails vehicleDetails;
    /**
     * Penalty and Toll are typed Object, not the Penalty class in this package, so Gson yields
     * generic maps, lists or primitives here and callers must convert them.
     */
    @SerializedName("Penalty")
    @Expose
    private Object penalty;
    @SerializedName("Toll")
    @Expose
    private Object toll;
    @SerializedName("OtherDetails")
    @Expose
    private OtherDetails otherDetails;
    @SerializedName("TripBill")
    @Expose
    private TripBill tripBill;
    @SerializedName("SplitedDistance")
    @Expose
    private SplitedDistance splitedDistance;
    @SerializedName("Esign")
    @Expose
    private Esign esign;

    public InvoiceFrom getInvoiceFrom() {
        return invoiceFrom;
    }

    public void setInvoiceFrom(InvoiceFrom invoiceFrom) {
        this.invoiceFrom = invoiceFrom;
    }

    public InvoiceTo getInvoiceTo() {
        return invoiceTo;
    }

    public void setInvoiceTo(InvoiceTo invoiceTo) {
        this.invoiceTo = invoiceTo;
    }

    public Tarrif getTarrif() {
        return tarrif;
    }

    public void setTarrif(Tarrif tarrif) {
        this.tarrif = tarrif;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public Object getPenalty() {
        return penalty;
    }

    public void setPenalty(Object penalty) {
        this.penalty = penalty;
    }

    public Object getToll() {
        return toll;
    }

    public void setToll(Object toll) {
        this.toll = toll;
    }

    public OtherDetails getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(OtherDetails otherDetails) {
        this.otherDetails = otherDetails;
    }

    public TripBill getTripBill() {
        return tripBill;
    }

    public void setTripBill(TripBill tripBill) {
        this.tripBill = tripBill;
    }

    public SplitedDistance getSplitedDistance() {
        return splitedDistance;
    }

    public void setSplitedDistance(SplitedDistance splitedDistance) {
        this.splitedDistance = splitedDistance;
    }

    public Esign getEsign() {
        return esign;
    }

    public void setEsign(Esign esign) {
        this.esign = esign;
    }

    /**
     * Bean tools read isSignatureEnabled and setSignatureEnabled as a property named
     * signatureEnabled, while Gson matches the JSON key IsSignatureEnabled.
     */
    public boolean isSignatureEnabled() {
        return isSignatureEnabled;
    }

    public void setSignatureEnabled(boolean signatureEnabled) {
        isSignatureEnabled = signatureEnabled;
    }

}
