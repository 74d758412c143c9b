/*
 * Carries three device settings, two booleans and a channel string, each with a plain getter and
 * setter. An unset instance reads false, false and null. AdhocEmp holds one of these.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class DeviceInfo {
   private boolean IsConventional;
   private boolean ApptripStartEnd;
   private String ConventionalChannel;

    public boolean getIsConventional() {
        return IsConventional;
    }

    public boolean getApptripStartEnd() {
        return ApptripStartEnd;
    }

    public String getConventionalChannel() {
        return ConventionalChannel;
    }

    public void setIsConventional(boolean isConventional) {
        IsConventional = isConventional;
    }

    public void setApptripStartEnd(boolean apptripStartEnd) {
        ApptripStartEnd = apptripStartEnd;
    }

    public void setConventionalChannel(String conventionalChannel) {
        ConventionalChannel = conventionalChannel;
    }
}
