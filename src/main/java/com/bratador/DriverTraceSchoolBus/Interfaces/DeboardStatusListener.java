/*
 * Declares one callback receiving a BoardEmployeeInfo and one no-argument verification callback.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Container.ReferenceObjects.BoardEmployeeInfo;

public interface DeboardStatusListener {

    public void onDeboardEmployee(BoardEmployeeInfo boardEmployeeInfo);

    public void onVerifyDeboardEmployee();
}
