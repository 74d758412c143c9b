package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Utils.AddNewEmpUtil;

/**
 * Adds a new employee entry at the given add-employee step.
 */
public interface EmployeeAddInterface
{
    public void addnewEmpInList(AddNewEmpUtil addNewEmpUtil,int step);
}
