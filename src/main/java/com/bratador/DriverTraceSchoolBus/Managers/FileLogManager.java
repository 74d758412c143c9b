/*
 * Controls the app's file log: it starts the log through FileLog, stops it while clearing the
 * stored running-log name, and uploads files from the logs folder under the app's external files
 * directory, one per call. Every getFileLogManager call registers the shared instance as the
 * single listener in FileOperationManager, whose notifyFileUpload calls onFileUploaded. That
 * method deletes the sent file and calls startLogUpload again, so uploads chain until only the
 * running log is left.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.FileOperationListener;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Utils.FileLog;

import java.io.File;

public class FileLogManager implements FileOperationListener {
    static FileLogManager fileLogManager;
    public static FileLogManager getFileLogManager(){
        if (fileLogManager==null){
            fileLogManager=new FileLogManager();
        }
        // Runs on every call, not only on creation, and replaces whatever listener
        // FileOperationManager held before.
        FileOperationManager.getFileOperationManager().addFileUploadListener(fileLogManager);
        return fileLogManager;
    }
    public void intializeFilelog(){
        FileLog.getInstance();
    }
    public void stopFileLog(){
        // The name is cleared before the log stops, so startLogUpload sends nothing until a
        // running log name is stored again.
        PreferenceHelper.getInstance().setRunningLogFile(null);
        FileLog.stopLogFile();
    }
    public void startLogUpload(){
        File file = AppController.getContextInstance().getExternalFilesDir(null);

        if (file==null){
            return;
        }

        // Only one entry of this folder is uploaded per call; listFiles gives no order
        // guarantee.
        String logsPath = file.getAbsolutePath()+"/logs";
        File f = new File(logsPath);
        if (f.exists()){
            File[]files = f.listFiles();
            if (files!=null && files.length>0) {
                // Nothing is uploaded while no running log name is stored. Otherwise the first
                // file whose name differs from that name, ignoring case, is sent.
                if (PreferenceHelper.getInstance().getRunningLogFile() != null){
                    for (File candidate : files) {
                        if (!candidate.getName().equalsIgnoreCase(PreferenceHelper.getInstance().getRunningLogFile())){
                            FileUploader.getFileUploader().uploadRequestedFileData(candidate);
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onFileUploaded(File logFile) {
        if (logFile!=null && logFile.exists()) {
            if (PreferenceHelper.getInstance().getRunningLogFile()!=null){
                if (logFile.getName().equalsIgnoreCase(PreferenceHelper.getInstance().getRunningLogFile())){
                PreferenceHelper.getInstance().setRunningLogFile(null);
                }
            }
            logFile.delete();
            startLogUpload();
        }
    }
}
