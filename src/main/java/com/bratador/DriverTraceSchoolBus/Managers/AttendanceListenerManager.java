/*
 * Relays attendance UI actions (finishing the activity, updating the list, submitting and
 * refreshing) from the singleton to a single registered AttendanceListener. Each trigger method
 * does nothing when no listener has been added.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AttendanceListener;

import java.util.List;

/**
 * Forwards attendance actions to the registered attendance listener.
 */

public class AttendanceListenerManager {

    public static AttendanceListenerManager attendanceListenerManager;
    public static AttendanceListener mAttendanceListener;

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static AttendanceListenerManager getAttendanceListenerManager() {

        if (attendanceListenerManager == null) {
            attendanceListenerManager = new AttendanceListenerManager();
        }
        return attendanceListenerManager;
    }

    public void addAttendanceListeners(AttendanceListener attendanceListener) {
        // Writes the static field, so the listener is shared by every instance, and a later call
        // replaces the earlier one.
        this.mAttendanceListener = attendanceListener;
    }

    public void removeAttendanceListeners(AttendanceListener attendanceListener) {
    }

    public void triggerFinishActivity() {
        if (mAttendanceListener != null) {
            mAttendanceListener.finishActivity();
        }
    }

    /**
     * The list is handed to the listener as given.
     */
    public void triggerUpdateAttendanceUI(List<AttendenceData> attendanceList) {
        if (mAttendanceListener != null) {
            mAttendanceListener.updateAttendanceUi(attendanceList);
        }
    }

    public void initializeSubmitAttendance() {
        if (mAttendanceListener != null) {
            mAttendanceListener.submitAttendance();
        }
    }

    public void refreshView() {
        if (mAttendanceListener != null) {
            mAttendanceListener.refreshView();
        }
    }


}
