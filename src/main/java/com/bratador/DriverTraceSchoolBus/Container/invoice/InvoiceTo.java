package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The billed party of an invoice; its name is shown as the client.
 */
public class InvoiceTo {

    @SerializedName("Name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
