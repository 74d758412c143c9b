/*
 * Declares one callback that receives the File reported as uploaded.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import java.io.File;

public interface FileOperationListener {
    public void onFileUploaded(File file);
}
