package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of TripInvoice/{tripId}: {Success, res_Obj}. res_Obj is null when absent.
 */
public class Invoice {

    @SerializedName("Success")
    @Expose
    private boolean success;

    @SerializedName("res_Obj")
    @Expose
    private ResObj resObj;

    public boolean isSuccess() {
        return success;
    }

    public ResObj getResObj() {
        return resObj;
    }
}
