/*
 * Reads this process's start time from the Linux proc filesystem and reports whether the location
 * service appears to have been killed.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.LocationService;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.ServiceTools;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessManager {

    private static ProcessManager processManager;
    private ProcessManager() {
    }

    public static ProcessManager getProcessManager() {
        if (processManager == null) {
            processManager = new ProcessManager();
        }
        return processManager;
    }

    /**
     * Returns the start time in milliseconds since boot, or -1 after logging if the stat file
     * cannot be read or parsed.
     */
    public long getProcessStartTime() {
        int pid = android.os.Process.myPid();
        try {
            return getProcessStartTime(pid);
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            return -1;
        }
    }


    private static long getProcessStartTime(final int pid) throws Exception {
        // All fields sit on the first line; the reader is closed in finally even when readLine
        // fails.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"));
        String line;
        try {
            line = reader.readLine();
        } finally {
            reader.close();
        }
        try {
            // The command name sits in parentheses and may itself contain spaces or parentheses,
            // so fields are counted from the last ") ". After the split, index 0 is ")" and index
            // k is stat field k+2, so index 20 is field 22, the start time in clock ticks since
            // boot.
            int procFieldsIndex = line.lastIndexOf(") ");
            line = line.substring(procFieldsIndex);
            String[] procFields = line.split(" ");
            long starttime = Long.parseLong(procFields[20]);

            int numberOfTicks;
            try {
                // The clock-tick constant is looked up by reflection in
                // android.system.OsConstants, falling back to libcore.io.OsConstants when that
                // class is absent.
                numberOfTicks = Class.forName("android.system.OsConstants").getField("_SC_CLK_TCK").getInt(null);
            } catch (ClassNotFoundException e) {
                numberOfTicks = Class.forName("libcore.io.OsConstants").getField("_SC_CLK_TCK").getInt(null);
            }
            Object libcore = Class.forName("libcore.io.Libcore").getField("os").get(null);

            long ticksPerSecond = (Long) libcore.getClass().getMethod("sysconf", Integer.TYPE).invoke(libcore, numberOfTicks);
            // Converts ticks to milliseconds: a start time of 12345 ticks at 100 ticks per second
            // gives 12345 * 1000 / 100 = 123450 ms, and multiplying first keeps the fraction of a
            // second.
            return starttime * 1000 / ticksPerSecond;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Delegates to ServiceTools, passing the location service time stored in preferences.
     */
    public boolean wasProcessKilled() {
        boolean wasProcessKilled = false;
        wasProcessKilled = ServiceTools.isServiceGettingKilled(LocationService.class, PreferenceHelper.getInstance().getLocationServiceTime());
        return wasProcessKilled;
    }
}
