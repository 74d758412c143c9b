/*
 * Top-level payload pairing an AcceptanceId with its Plan. Gson leaves acceptanceId at 0 and plan
 * null when their keys are absent, so callers check plan before using it.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResObj {

    @SerializedName("AcceptanceId")
    @Expose
    private long acceptanceId;
    @SerializedName("Plan")
    @Expose
    private Plan plan;

    public long getAcceptanceId() {
        return acceptanceId;
    }

    public void setAcceptanceId(long acceptanceId) {
        this.acceptanceId = acceptanceId;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

}
