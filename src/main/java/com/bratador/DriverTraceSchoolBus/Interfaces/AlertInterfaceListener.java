/*
 * Declares two no-argument callbacks for positive and negative clicks.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface AlertInterfaceListener {
    public void onClickPositive();
    public void onClickNegative();
}
