package com.bratador.DriverTraceSchoolBus.Container.TripHistory;

import com.google.gson.annotations.SerializedName;

/**
 * Response of TripHistoryByDeviceIdV2: {Success, Message, res_Obj{TotalCompletedTrips,
 * TotalIncompleteTrips, Trips}}. Success is boxed, so it is null when the key is absent.
 */
public class TripHistoryResponse {

    @SerializedName("Success")
    private Boolean Success;

    @SerializedName("Message")
    private String Message;

    @SerializedName("res_Obj")
    private ResContarner resContarner;

    public Boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public ResContarner getResContarner() {
        return resContarner;
    }
}
