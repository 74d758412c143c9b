/*
 * Writes encrypted log entries to a per-trip log file and periodically uploads the collected log
 * files. checkToWriteFile logs the entry, encrypts its text, and hands it to generateNoteOnSD,
 * which writes it on a background thread. uploadTripFiles runs only with a network, a logged-in
 * user, no running trip, and a 15-minute throttle held in timeElapsed. It then uploads an existing
 * zip or compresses the folder's files. After a successful upload, the listener deletes the file
 * and schedules another uploadTripFiles two minutes later, clearing the throttle first so that run
 * is not blocked. The single instance is created lazily, without locking.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.FileOperationListener;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;

import java.io.File;
import java.io.IOException;

import needle.Needle;

public class AFMFileWriter {
    private final String TAG = getClass().getSimpleName();
    public static AFMFileWriter afmFileWriter;
    /**
     * Epoch millis when the current upload batch started, or 0 when the throttle is open. Example:
     * set at t, a call 10 minutes later gives 600000 < 900000, so it is refused; after a reset to
     * 0, the difference is the whole epoch time, so it passes.
     */
    long timeElapsed =0;
    public static AFMFileWriter getAfmFileWriter(){
        if(afmFileWriter==null){
            afmFileWriter = new AFMFileWriter();
        }
        return afmFileWriter;
    }

    public void generateNoteOnSD(final String sFileName, final String sBody) {
        // The file write runs off the caller's thread; IO failures are only logged and never reach
        // the caller.
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
            try {
                FileUtils.saveRequestedFileData(sFileName,sBody);

            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.getLogUtil().errorLogValue(TAG, "" + e.getMessage());
            }
        });
    }

    public void checkToWriteFile(String callerClass, Object sBody) {
        // Nothing is logged or written unless a driver is logged in; the body's toString is what
        // gets recorded.
        if (PreferenceHelper.getInstance().isDriverLoggedIn()) {
            if(sBody instanceof Exception){
                ((Exception) sBody).printStackTrace();
            }
            String log=callerClass + " " + sBody;
            LogUtil.getLogUtil().serviceReqLog(callerClass, log);

                // An invalid file name means no trip log is active, so the entry is only sent to
                // LogUtil.
                final String fileName = PreferenceHelper.getInstance().generatedTripLogName();
                if (Commonutils.isValidString(fileName)) {
                    String state = Environment.getExternalStorageState();
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        try {
                            CryptLib _crypt = new CryptLib();
                            // Each entry is encrypted on its own with the same derived 32-length
                            // key and fixed IV; any failure is swallowed so logging never throws.
                            final String key = CryptLib.SHA256("KEY_PLACEHOLDER", 32);
                            final String encrypt = _crypt.encrypt("" + sBody, key, "IV_PLACEHOLDER16");
                            generateNoteOnSD(fileName, encrypt);
                        } catch (Exception ex) {

                        }
                    }

                }
            }

    }

    public void uploadTripFiles() {
        try {
            // isRequiredToUploadFile comes last, so its side effect of zeroing timeElapsed happens
            // only when every other check passes; the next line then stamps the batch start.
            if (Commonutils.isNetworkConnected()&&PreferenceHelper.getInstance().isLoggedIn() && !PreferenceHelper.getInstance().isTripRunning()
                    &&isRequiredToUploadFile()) {
                timeElapsed=System.currentTimeMillis();
                Needle.onBackgroundThread().withThreadPoolSize(1).serially().execute(() -> {
                    File[] files = FileUtils.requestedAFMFilesRootDir().listFiles();
                    // There is nothing to upload when the folder is missing or empty, or holds
                    // only the default user log (compared by name without ".txt"); the throttle is
                    // reopened.
                    if (files ==null || files.length == 0 ||(files.length == 1 &&
                            FileUtils.defaultUserLoggerName().equals(files[0].getName().replace(".txt","")))) {
                        Log.d(TAG, "uploadTripFiles: default user log file found");
                        timeElapsed=0;
                        return;
                    }
                    // An existing zip is uploaded first; otherwise the files are compressed, and
                    // the upload happens in a later run.
                    File zipFile= isContainZipFile(files);
                    if (zipFile!=null){
                        uploadFile(zipFile);

                    }
                    else{
                        try {
                            FileUtils.compressToGZIPLogFile(files);

                        }
                        catch (Exception e){
                            // On a compression failure the throttle and the isCompressing flag are
                            // reset so a later call can retry, and the exception is logged through
                            // checkToWriteFile.
                            timeElapsed=0;
                            FileUtils.isCompressing=false;
                            checkToWriteFile(getClass().getSimpleName(),e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);

        }
    }
   /**
    * 15*60*1000 = 900000 ms must have passed since timeElapsed; passing also zeroes it.
    */
   private boolean isRequiredToUploadFile(){
        if(System.currentTimeMillis()-timeElapsed>(15*60*1000)){
            timeElapsed=0;// 15 min
            return true;
        }
        else {
            return false;
        }

    }
    void resetTime(){
        timeElapsed=0;
    }
    /**
     * Returns the first file whose name contains ".zip" anywhere, or null.
     */
    private  File isContainZipFile(File[] files){
        for (File file : files){
            String s=file.getName();
            if (s.contains(".zip")){
                return file;
            }
        }
        return null;
    }
   void uploadFile(File file){
        if (file != null && file.exists()) {
            Uri uriFromFile=null;
            try {
               // If the URI cannot be built, it stays null and is passed on to the size lookup and
               // the uploader.
               uriFromFile = FileProvider.getUriForFile(AppController.getContext(), "com.bratador.Driverastifleetmanagement", file);
            }catch (Exception e){
                e.printStackTrace();
            }

            Long fileSizeInKB = FileUtils.getFileSizeInKB(AppController.getContext(),uriFromFile );
            // Files whose path contains the driver's phone are uploaded at any size; other files
            // must be over 30 KB.
            if (file.getPath().contains(Commonutils.isValidStringOrDef(PreferenceHelper.getInstance()
                    .getDriverPhone(), ""))) {
                FileUploader.getFileUploader().uploadRequestedFileData(file, uriFromFile, fileOperationListener);
            } else {
                if (fileSizeInKB > 30) {
                    FileUploader.getFileUploader().uploadRequestedFileData(file, uriFromFile, fileOperationListener);
                } else {
                    LogUtil.getLogUtil().errorLogValue(TAG, "uploadTripFiles not have enough size to upload file");
                }
            }
        }
    }
    /**
     * After each upload the file is deleted. Two minutes later (120000 ms) on the main looper, the
     * throttle is cleared and uploadTripFiles runs again, so the remaining files are sent one per
     * cycle.
     */
    private final FileOperationListener fileOperationListener = new FileOperationListener() {
        @Override
        public void onFileUploaded(File gzipFile) {
            try {
                if (gzipFile!=null){
                    boolean isDeleted=gzipFile.delete();
                    LogUtil.getLogUtil().infoLogvalue(TAG,"File is deleted"+isDeleted);
                }
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    resetTime();
                    uploadTripFiles();
                },2*60*1000);

            }catch (SecurityException e){
                getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);

            }
        }
    };

}
