/*
 * Pairs an integer employee id with a long trigger time; both fields are package-visible and
 * default to 0 until their setters run.
 */
package com.bratador.DriverTraceSchoolBus.Container.CustomNotification;

public class PersonalNotificationEmployee {

    int empId;
    long triggerTime;

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
