/*
 * Carries a shift's start and end times as plain strings with no parsing or checking, so callers
 * get back exactly what was set.
 */
package com.bratador.DriverTraceSchoolBus.Model;

public class Shift {
    private String ShiftStartTime;
    private String ShiftEndTime;

    public String getShiftStartTime() {
        return ShiftStartTime;
    }

    public String getShiftEndTime() {
        return ShiftEndTime;
    }

    public void setShiftStartTime(String ShiftStartTime) {
        this.ShiftStartTime = ShiftStartTime;
    }

    public void setShiftEndTime(String ShiftEndTime) {
        this.ShiftEndTime = ShiftEndTime;
    }
}
