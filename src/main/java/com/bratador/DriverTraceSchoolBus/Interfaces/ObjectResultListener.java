/*
 * Declares one callback that receives any Object through sendObject.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface ObjectResultListener {
    public void sendObject(Object object);
}
