package com.bratador.DriverTraceSchoolBus.Utils;

import android.os.Process;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records this process's logcat output into a file under getExternalFilesDir(null)/logs, named
 * after the time it was started ("dd_MM_yyyy_HH_mm_ss.txt"). The file name is stored as the
 * running log file, which FileLogManager leaves out of the upload until stopLogFile ends it.
 */
public class FileLog {

    private static final String TAG = "FileLog";
    private static volatile FileLog instance;
    private java.lang.Process logcatProcess;

    private FileLog() {
        start();
    }

    /**
     * Starts the recording on the first call; later calls return the running recorder.
     */
    public static FileLog getInstance() {
        FileLog local = instance;
        if (local == null) {
            synchronized (FileLog.class) {
                local = instance;
                if (local == null) {
                    local = new FileLog();
                    instance = local;
                }
            }
        }
        return local;
    }

    /**
     * Ends the recording; the next getInstance starts a new file.
     */
    public static void stopLogFile() {
        synchronized (FileLog.class) {
            if (instance != null) {
                if (instance.logcatProcess != null) {
                    instance.logcatProcess.destroy();
                }
                instance = null;
            }
        }
    }

    private void start() {
        try {
            File filesDir = AppController.getContextInstance().getExternalFilesDir(null);
            if (filesDir == null) {
                return;
            }
            File dir = new File(filesDir, "logs");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String name = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.US).format(new Date()) + ".txt";
            File logFile = new File(dir, name);
            PreferenceHelper.getInstance().setRunningLogFile(name);
            logcatProcess = new ProcessBuilder("logcat", "-v", "time", "--pid=" + Process.myPid(),
                    "-f", logFile.getAbsolutePath()).redirectErrorStream(true).start();
        } catch (IOException | RuntimeException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
        }
    }
}
