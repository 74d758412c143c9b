package com.bratador.DriverTraceSchoolBus.Model;

import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocEmployeePojo;

/**
 * One employee of an ad hoc plan's EmployeeList in the schedules response: the same JSON as
 * AdHocEmployeePojo, so it takes that model's keys and getters.
 */
public class AdocEmpList extends AdHocEmployeePojo {
}
