package com.bratador.DriverTraceSchoolBus.Container.AdHoc;

import com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned.VehicleAlloted;

import java.io.Serializable;

/**
 * The VehicleAlloted object of an ad hoc plan: the same JSON as the plan's VehicleAlloted, so it
 * takes that model's keys. Serializable, as that model is, because AdHocRequestPojo travels in
 * intents.
 */
public class AdHocVehiclePojo extends VehicleAlloted implements Serializable {
}
