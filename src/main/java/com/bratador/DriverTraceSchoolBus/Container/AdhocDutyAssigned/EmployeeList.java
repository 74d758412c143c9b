package com.bratador.DriverTraceSchoolBus.Container.AdhocDutyAssigned;

import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEmployeePojo;

/**
 * One employee of an assigned plan's EmployeeList: the same JSON as an ad hoc plan's EmployeeList
 * entry, so it takes AdHocEmployeePojo's keys and getters.
 */
public class EmployeeList extends AdHocEmployeePojo {
}
