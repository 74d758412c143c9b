/*
 * Holds one SOS reason together with its branch and client, read from the JSON keys given in
 * @SerializedName, and is Serializable so it can be passed between components.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SOSReasonModel implements Serializable {

    private static final long serialVersionUID = 23333333333L;

    @Expose
    @SerializedName("Id")
    public int id;

    @Expose
    @SerializedName("BranchId")
    public int branchId;

    @Expose
    @SerializedName("BranchName")
    public String branchName;

    @Expose
    @SerializedName("ClientId")
    public int clientId;

    @Expose
    @SerializedName("ClientName")
    public String clientName;

    @Expose
    @SerializedName("SOSReasonName")
    public String sosReasonName;

    @Expose
    @SerializedName("SOSReasonAddedFor")
    public String sosReasonAddedFor;

    public int getId() {
        return id;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getClientName() {
        return clientName;
    }

    public int getClientId() {
        return clientId;
    }

    public String getSosReasonName() {
        return sosReasonName;
    }

    public String getSosReasonAddedFor() {
        return sosReasonAddedFor;
    }

    /**
     * Sets only the id and the reason name, leaving branch and client ids at 0 and the other
     * strings null; new SOSReasonModel(5, "Breakdown") gives getBranchId() 0 and getClientName()
     * null.
     */
    public SOSReasonModel(int Id, String name) {
        this.id = Id;
        this.sosReasonName = name;
    }

    public void setSosReasonName(String s) {
        this.sosReasonName = s;
    }
}
