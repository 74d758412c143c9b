package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEscortPojo;

/**
 * The EscortAlloted object of an assigned plan: the same JSON as an ad hoc plan's EscortAlloted,
 * so it takes AdHocEscortPojo's keys and getters. Gson creates it empty and fills the fields.
 */
public class EscortAlloted extends AdHocEscortPojo {

    public EscortAlloted() {
        super(null, null, null, null, null, null, null, null, 0);
    }
}
