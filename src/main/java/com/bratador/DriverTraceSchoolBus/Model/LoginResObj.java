/*
 * Carries the login reply as Gson reads it, binding each field to the JSON key named in its
 * @SerializedName. Renaming a Java field is harmless, but changing a key string breaks the
 * mapping. There are only getters, so values arrive through deserialization. A missing boolean key
 * reads as false, and a missing int key reads as 0.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginResObj {
    @SerializedName("isDriverDutyAutoApprove")
    private boolean isDriverDutyAutoApprove;

    @SerializedName("TripAutoEnd")
    private boolean tripAutoEnd;

    public boolean isTripAutoEnd() {
        return tripAutoEnd;
    }

    @SerializedName("companyId")
    private int companyId;

    public int getCompanyId() {
        return companyId;
    }

    @SerializedName("DriverDetails")
    private DriverDetails driverDetails;

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }


    @SerializedName("supportedAppVersion")
    private int supportedAppVersion;


    public int getSupportedAppVersion() {
        return supportedAppVersion;
    }

    /**
     * Final and created empty, so code here can't replace it. If the reply has no Modules key, the
     * getter returns this empty live list rather than a copy.
     */
    @SerializedName("Modules")
    private final List<ModulesItem> modules = new ArrayList<>();

    public List<ModulesItem> getModules() {
        return modules;
    }

    public boolean isIsDriverDutyAutoApprove() {
        return isDriverDutyAutoApprove;
    }

    @SerializedName("deviceId")
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }

    @SerializedName("Tokens")
    private Tokens tokens;

    public Tokens getTokens() {
        return tokens;
    }

    @SerializedName("Logo")
    private String logo;

    public String getLogo() {
        return logo;
    }
}
