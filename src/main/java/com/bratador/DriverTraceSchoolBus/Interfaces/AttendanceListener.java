/*
 * Declares a callback receiving a list of AttendenceData to update a UI, plus submit, finish and
 * refresh hooks.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;

import java.util.List;

public interface AttendanceListener {
    public void updateAttendanceUi(List<AttendenceData> attendenceDatas);
    public void submitAttendance();
    public void finishActivity();
    public void refreshView();
}
