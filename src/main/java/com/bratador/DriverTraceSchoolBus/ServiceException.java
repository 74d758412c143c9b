/*
 * Checked exception that carries only a message string.
 */
package com.bratador.DriverTraceSchoolBus;

public class ServiceException extends Exception {
    public ServiceException(String msg){
        super(msg);
    }
}
