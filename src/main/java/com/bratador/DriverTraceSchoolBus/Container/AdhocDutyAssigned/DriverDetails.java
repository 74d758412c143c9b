package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

/**
 * The DriverDetails object of an assigned plan: the same JSON as the login response's driver
 * details, so it takes Model.DriverDetails' keys and getters.
 */
public class DriverDetails extends com.bratador.DriverTraceSchoolBus.Model.DriverDetails {
}
