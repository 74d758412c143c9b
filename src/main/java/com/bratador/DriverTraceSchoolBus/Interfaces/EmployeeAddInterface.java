package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Utils.AddNewEmpUtil;

/**
 * Adds a new employee entry shown in the given visibility type.
 */
public interface EmployeeAddInterface
{
    public void addnewEmpInList(AddNewEmpUtil addNewEmpUtil,int visibleType);
}
