package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of GetSchedulesForDriverV6 as the pending plans screen reads it: {Success, Message,
 * res_Obj}.
 */
public class PlanResponse {

    @Expose
    @SerializedName("Success")
    private boolean Success;

    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("res_Obj")
    private Res_Obj res_Obj;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public Res_Obj getRes_Obj() {
        return res_Obj;
    }
}
