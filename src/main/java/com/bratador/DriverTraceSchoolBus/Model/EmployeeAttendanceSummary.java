/*
 * Two public int counts with getters; being public, callers can also write them directly.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class EmployeeAttendanceSummary {
    public int total_emp;
    public int not_presented_emp;

    public int getTotalEmp() {
        return total_emp;
    }

    public int getNotPresentedEmp() {
        return not_presented_emp;
    }
}
