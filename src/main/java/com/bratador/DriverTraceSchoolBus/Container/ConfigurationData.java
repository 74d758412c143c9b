/*
 * Holds one alert configuration entry: a key and its value, the owning company id, an interval
 * kept as text, and a required flag. All fields are read and written through plain accessors with
 * no validation.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class ConfigurationData {
        String AlertKey;
        String AlertValue;
        String CompanyId;
        String Interval;
        /**
         * Exposed through isRequired() and setRequired(); it is false until set.
         */
        boolean isRequired;

    public String getAlertValue() {
        return AlertValue;
    }

    public void setAlertValue(String alertValue) {
        AlertValue = alertValue;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getAlertKey() {
        return AlertKey;
    }

    public void setAlertKey(String alertKey) {
        AlertKey = alertKey;
    }

    public String getInterval() {
        return Interval;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }
}
