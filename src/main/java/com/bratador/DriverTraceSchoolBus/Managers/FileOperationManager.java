/*
 * Lazily created shared relay that holds at most one upload listener. addFileUploadListener
 * replaces it, and notifyFileUpload forwards a non-null file to it, doing nothing when no listener
 * is set.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.FileOperationListener;

import java.io.File;

public class FileOperationManager {
    private static FileOperationManager fileOperationManager;
    /**
     * This is a single slot, so a later registration drops the earlier listener.
     */
    FileOperationListener fileOperationListener;
    public static FileOperationManager getFileOperationManager(){
        if (fileOperationManager==null){
            fileOperationManager=new FileOperationManager();
        }
        return fileOperationManager;
    }

    public void addFileUploadListener(FileOperationListener fileOperationListener){
        this.fileOperationListener =fileOperationListener;
    }

    public void notifyFileUpload(File logFile) {
        if (fileOperationListener!=null && logFile!=null){
            fileOperationListener.onFileUploaded(logFile);
        }
    }
}
