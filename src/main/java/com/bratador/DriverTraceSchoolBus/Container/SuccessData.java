/*
 * Wraps one untyped response object, fixed at construction because there is no setter.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class SuccessData {

    private Object responseObject;

    public Object getResponseObject() {
        return responseObject;
    }

    public SuccessData(Object responseObject) {
        this.responseObject = responseObject;
    }
}
