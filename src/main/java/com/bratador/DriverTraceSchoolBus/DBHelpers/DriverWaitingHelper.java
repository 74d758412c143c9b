/*
 * Records and reads driver waiting periods in the local Room database, one row per employee wait.
 * insertEmpStartWaitTime and the batch path through startInsertProcess open a wait with the
 * current time. updateEndtime closes it, and calculateWeatingTime measures a wait still in
 * progress against the clock. Inserts run on short-lived background executors and the delete
 * methods on the AsyncTask pool. The update, read and calculation methods run on the caller's
 * thread. All access goes through one lazily created shared instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import android.os.AsyncTask;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AttendenceData;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.DriverWaiting;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DriverWaitingHelper {
    public static DriverWaitingHelper driverWaitingHelper;

    public static DriverWaitingHelper getInstance() {
        if (driverWaitingHelper == null) {
            driverWaitingHelper = new DriverWaitingHelper();
        }
        return driverWaitingHelper;
    }

    /**
     * A null record, employee id or start time returns false and nothing is stored. A true result
     * only means the insert was queued on a new single-thread executor, not that it has finished.
     * shutdown() still lets that one queued task run, and each call builds and discards its own
     * executor.
     */
    public Boolean saveWaitingData(DriverWaiting waitingData) {
        if (waitingData != null && waitingData.getEmpId() != null && waitingData.getStartTime() != null) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> RDatabase.getDatabase(AppController.getContext()).waitingDAO().saveWaiting(waitingData));
            executorService.shutdown();
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when the DAO reports at least one row changed. Zero matching rows for the employee
     * gives false.
     */
    public Boolean updateEndtime(String empId, String endTime) {
        int updatedCount = RDatabase.getDatabase(AppController.getContext()).waitingDAO().updateEndTime(empId, endTime);
        return updatedCount > 0;
    }

    public Double getTotalTime(String empId) {
        return RDatabase.getDatabase(AppController.getContext()).waitingDAO().getWaitingTime(empId);
    }

    public List<DriverWaiting> getWeatingData() {
        return RDatabase.getDatabase(AppController.getContext()).waitingDAO().getAllWeating();
    }

    /**
     * Runs the same no-argument delete as deleteWaitingData(..., true), but on the AsyncTask
     * thread pool instead of the caller's thread.
     */
    public void deletWeating() {
        new DeleteAcync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void startInsertProcess(List<AttendenceData> lstAttendenceData) {
        new InsertAcync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lstAttendenceData);
    }

    private void insertStartWaitTime(AttendenceData attendenceData) {
        insertEmpStartWaitTime(attendenceData.getEmployeeId());
    }

    /**
     * Opens a wait stamped with the current time. The end time is left blank and the waiting time
     * is zero until it is closed. The boolean from saveWaitingData is ignored, so a null employee
     * id drops the record silently.
     */
    public void insertEmpStartWaitTime(String empId) {
        String currTime = DateTimeUtility.getCurrentTime();
        DriverWaiting driverWaiting = new DriverWaiting();
        driverWaiting.setEmpId(empId);
        driverWaiting.setStartTime(currTime);
        driverWaiting.setEndTime("");
        driverWaiting.setWaitingTime(0d);
        saveWaitingData(driverWaiting);
    }

    /**
     * With isAll set, empId is ignored and the DAO's unfiltered delete runs. Both branches run on
     * the caller's thread.
     */
    public void deleteWaitingData(String empId, boolean isAll) {
        if (isAll) {
            RDatabase.getDatabase(AppController.getContext()).waitingDAO().deleteWaiting();
        } else {
            RDatabase.getDatabase(AppController.getContext()).waitingDAO().deleteWaiting(empId);
        }
    }

    /**
     * A wait counts as open when the DAO returns a start time that Commonutils.isValidString
     * accepts for this employee.
     */
    public boolean isAlreadyUnderWaiting(String empId) {
        String dbStartTime = RDatabase.getDatabase(AppController.getContext()).waitingDAO().getStartTime(empId);
        return Commonutils.isValidString(dbStartTime);
    }

    /**
     * Returns elapsed seconds from the stored start time to now, computed from the parsed times
     * and not from the stored waiting time column. Example: a start at 10:00:00 read at 10:02:30
     * gives 150000 ms, and integer division by 1000 gives 150. An invalid string or unparsable
     * date gives 0. Any exception is logged and also yields 0.
     */
    public Long calculateWeatingTime(String empId) {
        String dbStartTime = RDatabase.getDatabase(AppController.getContext()).waitingDAO().getStartTime(empId);
        String dbEndTime = DateTimeUtility.getCurrentTime();
        long waitingTime = 0;
        try {
            if (Commonutils.isValidString(dbStartTime) && Commonutils.isValidString(dbEndTime)) {
                Date startDate = DateTimeUtility.getFormattedDate(dbStartTime);
                Date endDate = DateTimeUtility.getFormattedDate(dbEndTime);
                long diff = (startDate == null || endDate == null) ? 0 : endDate.getTime() - startDate.getTime();
                // milliseconds to seconds
                waitingTime = diff / 1000;
            }

        } catch (Exception ex) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), ex);
        }
        return waitingTime;
    }

    /**
     * Opens a wait for every attendance entry in the single list passed to startInsertProcess.
     * Only params[0] is read, and each entry goes through insertStartWaitTime.
     */
    private class InsertAcync extends AsyncTask<List<AttendenceData>, Void, Boolean> {
        @SafeVarargs
        @Override
        protected final Boolean doInBackground(List<AttendenceData>... params) {
            for (AttendenceData message : params[0]) {
                insertStartWaitTime(message);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            getWeatingData();
        }
    }

    private class DeleteAcync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            RDatabase.getDatabase(AppController.getContext()).waitingDAO().deleteWaiting();
            return null;
        }
    }
}
