/*
 * Wraps the Room DAO for boarded-employee rows so that each database call runs on a background
 * thread. Writes are fire-and-forget: each one gets its own single-thread executor, which is shut
 * down right after the task is queued, so the caller returns before the write happens. The two
 * read methods instead block on a Future until the background query finishes. Before answering,
 * they tag rows that have no trip id with the requested trip and plan ids.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DeboardEmployeeProcessor;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.DAO.AllBoardingDAO;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.AllBoardingEmp;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AllBoardingHelper {
    public static AllBoardingHelper allBoardingHelper;
    private final PreferenceHelper pref = PreferenceHelper.getInstance();
    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards. The constructor is package-private, so code outside the package goes through
     * here.
     */
    public static AllBoardingHelper getInstance() {
        if (allBoardingHelper == null) {
            allBoardingHelper = new AllBoardingHelper();
        }
        return allBoardingHelper;
    }

    AllBoardingHelper() {
    }

    public void saveBoradingEmployee(final AllBoardingEmp allBoardingEmp) {
        // Calling shutdown() after execute() still lets the queued insert run, and it lets the
        // executor's thread end afterwards. Because each call builds a new executor, two writes
        // issued back to back are not ordered against each other.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().saveAllEmpData(allBoardingEmp));
        ((ExecutorService) executor).shutdown();
    }

    public void updateFreeToadd(final String empid, final Boolean freeToadd) {
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().updateFreeToadd(empid, freeToadd));
        ((ExecutorService) executor).shutdown();
    }

    public List<AllBoardingEmp> getAllBoardingData(String currentTripId, String planId) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<AllBoardingEmp>> future = executorService.submit(() -> {
            AllBoardingDAO allBoardingDAO = RDatabase.getDatabase(AppController.getContext()).allBoardingDAO();
            // When the lookup fails isValidObject, rows are back-filled and the same query runs
            // again. For example, if a stored row has an empty trip id, a request for trip T2 and
            // plan P2 stamps T2 and P2 on that row, so the second query can return it.
            if (!Commonutils.isValidObject(allBoardingDAO.getAllBoardingDataByTripAndPlanId(currentTripId, planId))) {
                updateAllBoardingEmpTripAndPlanIds(currentTripId, planId);
            }
            return allBoardingDAO.getAllBoardingDataByTripAndPlanId(currentTripId, planId);
        });
        executorService.shutdown();
        try {
            // Blocks the calling thread until the background query finishes. On an
            // ExecutionException or an interrupt, the error is logged and null is returned, so
            // callers must handle a null list.
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);

        }
        return null;
    }

    /**
     * Does the same lookup and back-fill as getAllBoardingData, under different parameter names.
     */
    public List<AllBoardingEmp> getAllBoardingDataByTripIdAndPlanId(String tripId, String planId) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<AllBoardingEmp>> future = executorService.submit(() -> {
            AllBoardingDAO allBoardingDAO = RDatabase.getDatabase(AppController.getContext()).allBoardingDAO();
            if (!Commonutils.isValidObject(allBoardingDAO.getAllBoardingDataByTripAndPlanId(tripId, planId))) {
                updateAllBoardingEmpTripAndPlanIds(tripId, planId);
            }
            return allBoardingDAO.getAllBoardingDataByTripAndPlanId(tripId, planId);
        });
        executorService.shutdown();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
        return null;
    }

    /**
     * Runs on whichever thread calls it; inside the read tasks, that is the background thread.
     * Only rows whose trip id fails isValidString are updated, so rows already tied to another
     * trip keep their ids.
     */
    void updateAllBoardingEmpTripAndPlanIds(String tripId, String planId) {
        List<AllBoardingEmp> allBoardingEmpList = RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().getAllBoadingData();
        if (Commonutils.isValidObject(allBoardingEmpList)) {
            for (AllBoardingEmp emp : allBoardingEmpList) {
                if (!Commonutils.isValidString(emp.getTripId())) {
                    RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().updateTripIdAndPlanId(emp.getEmplyeeId(), tripId, planId);
                }
            }

        }
    }

    /**
     * Deletes all boarded employees unless a trip is running or deboarding is pending.
     */
    public void deleteAllBoardData() {
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Both conditions are read when the task runs on the background thread, not at the
            // moment deleteAllBoardData is called.
            if (!pref.isTripRunning()) {
                if (!DeboardEmployeeProcessor.getDeBoardEmployeeProcessor().isDeboardingPending()) {
                    RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().deleteAllBoading();
                }
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public void updateTripIdAndPlanId(String emplyeeId, String tripId, String planId) {
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> RDatabase.getDatabase(AppController.getContext()).allBoardingDAO().updateTripIdAndPlanId(emplyeeId, tripId, planId));
        ((ExecutorService) executor).shutdown();

    }
}
