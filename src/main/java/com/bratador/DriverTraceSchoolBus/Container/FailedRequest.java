/*
 * Describes a network request that did not succeed. It holds form-style parameters, a raw body
 * string, a JSON payload and a context (both typed as Object), a header flag and the listener to
 * notify. There is no constructor logic, so any field left unset stays null or false.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;

import java.util.Map;

public class FailedRequest {
    Map<String,String> requestData;
    String requestbody;

    public String getRequestbody() {
        return requestbody;
    }

    public void setRequestbody(String requestbody) {
        this.requestbody = requestbody;
    }

    public Object getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(Object jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Typed as Object, so readers must cast back to whatever type was stored.
     */
    Object jsonObject;
    Object contextObject;
    AsyncTaskCompleteListener asyncTaskCompleteListener;


    public boolean isFromHeader() {
        return isFromHeader;
    }

    public void setFromHeader(boolean fromHeader) {
        isFromHeader = fromHeader;
    }

    boolean isFromHeader;

    public Object getContextObject() {
        return contextObject;
    }

    public void setContextObject(Object contextObject) {
        this.contextObject = contextObject;
    }

    public Map<String, String> getRequestData() {
        return requestData;
    }

    public void setRequestData(Map<String, String> requestData) {
        this.requestData = requestData;
    }

    public AsyncTaskCompleteListener getAsyncTaskCompleteListener() {
        return asyncTaskCompleteListener;
    }

    public void setAsyncTaskCompleteListener(AsyncTaskCompleteListener asyncTaskCompleteListener) {
        this.asyncTaskCompleteListener = asyncTaskCompleteListener;
    }


}
