/*
 * Gson model of the driver-approval duty response: a success flag and the list of pending entries.
 */
package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of AssignedDutyForDriverApproval: {Success, res_Obj[{AcceptanceId, Plan}]}.
 */
public class AdhocSpotRentalDutyAssigned {

    /**
     * False when the key is absent.
     */
    @SerializedName("Success")
    @Expose
    private boolean success;

    /**
     * Starts empty, so an absent key gives an empty list. An explicit null in the JSON still
     * leaves the field null.
     */
    @SerializedName("res_Obj")
    @Expose
    private List<ResObj> resObj = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public List<ResObj> getResObj() {
        return resObj;
    }
}
