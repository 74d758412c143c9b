/*
 * Declares a single no-argument checkDNDActive callback for implementers.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface CheckDNDActivateListener
{
    public  void  checkDNDActive();
}
