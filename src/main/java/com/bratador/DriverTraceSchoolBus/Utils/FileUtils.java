/*
 * Static helpers for the app's file handling: they launch system pickers for documents and images,
 * and read a content URI's path, display name, MIME type and size through the ContentResolver.
 * They also copy picked content into the cache directory, write text logs and JPEG images into
 * app-specific or shared storage, and zip log files before handing them to AFMFileWriter for
 * upload. The log and image folders come from the static folder-name fields. The isCompressing
 * flag is raised while compressToGZIPLogFile runs and cleared on each of its finishing paths.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.SubmitListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * The private constructor keeps other classes from creating instances, so callers use the
     * static methods.
     */
    private FileUtils() {

    }

    /**
     * Turns a byte count into a short label such as "3 MB", dividing by 1024 until the value is no
     * larger than 1024 or gigabytes are reached.
     */
    public static String getReadableFileSize(int size) {
        final int BYTES_IN_KILOBYTES = 1024;
        final DecimalFormat dec = new DecimalFormat("###.#");
        final String KILOBYTES = " KB";
        final String MEGABYTES = " MB";
        final String GIGABYTES = " GB";
        float fileSize = 0;
        String suffix = KILOBYTES;

        if (size > BYTES_IN_KILOBYTES) {
            // This first division is done in int arithmetic, so any fraction of a kilobyte is
            // dropped before the value becomes a float.
            fileSize = size / BYTES_IN_KILOBYTES;
            if (fileSize > BYTES_IN_KILOBYTES) {
                fileSize = fileSize / BYTES_IN_KILOBYTES;
                if (fileSize > BYTES_IN_KILOBYTES) {
                    fileSize = fileSize / BYTES_IN_KILOBYTES;
                    suffix = GIGABYTES;
                } else {
                    suffix = MEGABYTES;
                }
            }
        }
        // The "###.#" pattern keeps at most one decimal, e.g. 1,572,864 bytes gives 1536 KB, then
        // 1536 / 1024 = 1.5, so the result is "1.5 MB".
        return String.valueOf(dec.format(fileSize) + suffix);
    }

    /**
     * Log tag used by this class's log calls and by the AFMFileWriter error reports.
     */
    static final String TAG = "FileUtils";
    /**
     * Subfolder under the app's Pictures directory where compressSaveImage and saveImage write
     * their JPEG files.
     */
    static String IMAGES_FOLDER_NAME = "AFMdriver";
    /**
     * Folder name shared by the Documents path in saveFileInDocuments and by
     * requestedAFMFilesRootDir, where text logs and the zip archive live.
     */
    static String TRIP_LOG_DIR = "AFMLog";
    /**
     * Static and shared across callers; compressToGZIPLogFile sets it to true before zipping and
     * sets it back to false on its upload, error and reset paths.
     */
    static boolean isCompressing = false;


    /**
     * Starts an ACTION_OPEN_DOCUMENT picker whose result goes to the given launcher; the activity
     * parameter is not read here.
     */
    public static void openDocumentAction(FragmentActivity activity, ActivityResultLauncher<Intent> fileActivityLauncher) {
        String[] mimeTypes = {"multipart/*", "text/*"};


        String[] documentMimeTypes = {
                "application/msword", ".doc",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx",
                "application/pdf", ".pdf",
                "image/*", ".jpg", ".jpeg",".png"
        };

        Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("*/*");
        chooseFile.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // Multiple selection is allowed, so the launcher's result may carry several URIs rather
        // than a single data URI.
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, documentMimeTypes);
        chooseFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        chooseFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fileActivityLauncher.launch(chooseFile);
    }

    //Method for opening photos media using intent
    public static void openMediaAction(Context context,ActivityResultLauncher<Intent> fileActivityLauncher) {

        Intent intentCamera = new Intent(Intent.ACTION_GET_CONTENT);
        intentCamera.setType("image/*");
        Intent intentGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentGallery.setType("image/*");

        Intent chooseFile = Intent.createChooser(intentCamera, "Select Image");
        chooseFile.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {intentGallery});

        chooseFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        chooseFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The grant flags are set on the chooser intent, and the picked image comes back through
        // the launcher's callback.
        fileActivityLauncher.launch(chooseFile);
    }


    /**
     * Accepts either a Uri or a String holding one; any other type fails the String cast with a
     * ClassCastException.
     */
    public static String getRealPathFromURI(Context context, Object contentURI) {
        Uri uri;
        if (contentURI instanceof Uri) {
            uri = (Uri) contentURI;
        } else {
            uri = Uri.parse((String) contentURI);
        }

        // A null cursor means the resolver could not answer, so the raw path part of the URI is
        // returned instead.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // The DATA column is used only when the cursor has a row and the column exists;
            // otherwise the URI's own path is the fallback.
            String path = (cursor.moveToFirst() && idx != -1) ? cursor.getString(idx) : uri.getPath();
            cursor.close();
            return path;
        }

    }

    /**
     * Copies the content behind the URI into the app cache under its display name and returns the
     * copy's absolute path, or a path from getRealPathFromURI when the copy cannot be made.
     */
    public static String makeFileCopyInCacheDir(Context context, Uri contentUri) {
        String filePath = "";
        try {

            final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME};
            final String imageOrderBy = null;

            Cursor imageCursor = context.getContentResolver().query(contentUri, imageColumns,
                    null, null, imageOrderBy);
            if (imageCursor != null) {
                imageCursor.moveToFirst();
                // Wrapping the display name in File and taking getName keeps only its last
                // segment, so a name containing slashes cannot point into a subfolder.
                String filename = new File(imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))).getName();
                File copyFile = new File(context.getCacheDir(), filename);

                try {
                    // The canonical check rejects names that still resolve outside the cache
                    // directory; for example, the name ".." resolves to the cache directory's
                    // parent and raises an IOException.
                    if (!copyFile.getCanonicalPath().startsWith(context.getCacheDir().getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + filename);
                    }

                    // Read the content of the selected contentUri and copy it to copyFile
                    try (InputStream inputStream = context.getContentResolver().openInputStream(contentUri);
                         FileOutputStream outputStream = new FileOutputStream(copyFile)) {

                    int maxBufferSize = 1024 * 1024;
                    int bytesAvailable = inputStream.available();

                    int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    final byte[] buffers = new byte[maxBufferSize];
                    int read;
                    // Copies in chunks of up to 1 MB until read returns -1, so the whole stream is
                    // copied whatever available() reported.
                    while ((read = inputStream.read(buffers)) != -1) {
                        outputStream.write(buffers, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    }

                    Log.e("File Path", "Path " + copyFile.getPath());
                    Log.e("File Size", "Size " + copyFile.length());
                    imageCursor.close();
                    // The success path returns here, so the fallback at the end is reached only on
                    // a null cursor or after an exception.
                    return copyFile.getAbsolutePath();

                } catch (IOException e) {
                    // IO failures are passed to AFMFileWriter, and the method then falls through
                    // to the path lookup below.
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                } finally {

                    // Don't forget to close your cursor
                    imageCursor.close();
                }
            }

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        // Fallback result: the DATA column or the URI path, which is not a copy in the cache.
        return getRealPathFromURI(context, contentUri.toString());
    }

    /**
     * Reads OpenableColumns.SIZE and returns whole megabytes; a null URI or any exception during
     * the query yields 0.
     */
    public static Long getFileSizeInMB(Context context, Uri contentUri) {
        Long sizeInMB = 0L;
        if (contentUri != null) {
            try {

                final String[] imageColumns = {OpenableColumns.SIZE};
                Cursor imageCursor = context.getContentResolver().query(contentUri, imageColumns, null,
                        null, null);
                if (imageCursor != null) {
                    imageCursor.moveToFirst();
                    long document_size = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                    // Two integer divisions truncate, e.g. 5,500,000 bytes gives 5371 KB and then
                    // 5 MB; anything under 1,048,576 bytes gives 0.
                    if (document_size > 0) {
                        //Size in Bytes
                        document_size = document_size / 1024;

                        //Size in KB
                        document_size = document_size / 1024;

                        //Size in MB
                        sizeInMB = document_size;
                    } else {
                        // A zero or negative size is returned unchanged, without division.
                        sizeInMB = document_size;
                    }
                    imageCursor.close();
                }

            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        } else {
            sizeInMB = 0L;
        }
        return sizeInMB;
    }


    /**
     * Same query as getFileSizeInMB, but divides once, so 1500 bytes becomes 1 KB and anything
     * under 1024 bytes becomes 0.
     */
    public static Long getFileSizeInKB(Context context, Uri contentUri) {
        Long sizeInKB = 0L;
        if (contentUri != null) {
            try {

                final String[] imageColumns = {OpenableColumns.SIZE};
                Cursor imageCursor = context.getContentResolver().query(contentUri, imageColumns, null,
                        null, null);
                if (imageCursor != null) {
                    imageCursor.moveToFirst();
                    long document_size = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                    if (document_size > 0) {
                        //Size in Bytes
                        document_size = document_size / 1024;
                        //Size in KB
                        sizeInKB = document_size;
                    } else {
                        sizeInKB = document_size;
                    }
                    imageCursor.close();
                }

            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
        } else {
            sizeInKB = 0L;
        }
        return sizeInKB;
    }


    /**
     * Returns the display name as first and the MIME type as second; the MIME type is null
     * whenever the query fails or has no value.
     */
    public static Pair<String, String> getFileName(Context context, Uri contentUri) {
        String displayName = null;
        String mimeType = null;
        if (contentUri != null) {
            try {

                final String[] imageColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME};
                Cursor imageCursor = context.getContentResolver().query(contentUri, imageColumns,
                        null, null, null);
                if (imageCursor != null) {
                    try {
                    imageCursor.moveToFirst();
                    int columnName = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    int columnMime = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                    displayName = imageCursor.getString(columnName);
                    mimeType = imageCursor.getString(columnMime);
                    } finally {
                        // The cursor is closed in finally so that it is released even when a
                        // column lookup throws.
                        imageCursor.close();
                    }

                }

            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            }
            // With no display name from the resolver, the last segment of the URI path is used,
            // e.g. "/files/report.pdf" gives "report.pdf".
            if (displayName == null) {
                displayName = contentUri.getPath();
                int cut = displayName.lastIndexOf('/');
                if (cut != -1) {
                    displayName = displayName.substring(cut + 1);
                }
            }
            return new Pair<>(displayName, mimeType);
        } else {
            // A null URI gives a pair of two nulls.
            return new Pair<>(null, mimeType);
        }

    }

    /**
     * Writes the string as a plain-text file named fileName under the trip log "files" folder,
     * either through MediaStore or directly on external storage.
     */
    public static void saveFileInDocuments(Context context, String fileName, String data) throws IOException {
        OutputStream outputStream;
        // From Android Q the file goes through MediaStore under Documents. Older versions write
        // straight to external storage, creating the target directory if needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + TRIP_LOG_DIR + "/files");

            // The row is inserted into the external Files collection, and the returned URI is
            // opened for writing the bytes.
            Uri uri = MediaStore.Files.getContentUri("external");
            Uri fileUri = context.getContentResolver().insert(uri, contentValues);
            outputStream = context.getContentResolver().openOutputStream(fileUri);
        } else {
            // Before Android Q the folder sits at the root of shared external storage, and mkdirs
            // creates any missing parent folders.
            File baseDir = new File(Environment.getExternalStorageDirectory() + File.separator + TRIP_LOG_DIR, "files");
            baseDir.mkdirs();
             File file = new File(baseDir, fileName);
            Log.d(TAG, "saveFile: file path - " + file.getAbsolutePath());
            outputStream = new FileOutputStream(file);
        }
        try {
            // getBytes uses the platform default charset, and the stream is closed in finally even
            // if the write fails.
            outputStream.write(data.getBytes());
        } finally {
            outputStream.close();
        }
    }

    /**
     * Appends the data and a blank line to fileName plus ".txt" in the log root folder, creating
     * the file on first use, so repeated calls build up one file.
     */
    public static File saveRequestedFileData(String fileName, String data) throws IOException {
        File baseDir = requestedAFMFilesRootDir();
        File file = new File(baseDir, fileName + ".txt");
        if (!file.exists()) {
            boolean created = file.createNewFile();
            Log.d(TAG, "saveFile: file path - " + created + " " + file.getAbsolutePath());
        }
        // The true flag opens the FileWriter in append mode, so earlier entries are kept.
        FileWriter fileWriter = new FileWriter(file, true);
        fileWriter.append(data).append("\n\n");
        fileWriter.flush();
        fileWriter.close();
        return file;
    }

    /**
     * Joins the driver id, IMEI and phone number from PreferenceHelper with underscores;
     * compressToGZIPLogFile uses it as the zip file name.
     */
    public static String defaultUserLoggerName() {
        return PreferenceHelper.getInstance().getDriverId() + "_" + PreferenceHelper.getInstance().getIMEI() + "_" + PreferenceHelper.getInstance().getDriverPhone();
    }

    /**
     * Writes each existing input file as an entry of a ZIP archive named after
     * defaultUserLoggerName in the log root folder, then hands off to AFMFileWriter for upload. It
     * is synchronized, so only one thread zips at a time.
     */
    public static synchronized void compressToGZIPLogFile(File[] txtFiles) throws Exception {
        boolean isExceptionOccurred = false;
        try {
            // An empty array skips zipping but still reaches the finally block, where it resets
            // the timer and starts an upload.
            if (txtFiles.length > 0) {
                isCompressing = true;
                File baseDir = requestedAFMFilesRootDir();
                File file = new File(baseDir, defaultUserLoggerName() + ".zip");
                if (!file.exists()) {
                    boolean created = file.createNewFile();
                    Log.d(TAG, "saveFile: file path - " + created + " " + file.getAbsolutePath());
                }
                // Opening the FileOutputStream without append replaces any earlier content of the
                // archive on each call.
                try (FileOutputStream fos = new FileOutputStream(file);
                     ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                    byte[] buffer = new byte[1024];
                    for (File fileToCompress : txtFiles) {
                        if (fileToCompress.exists()) {
                            try (FileInputStream fis = new FileInputStream(fileToCompress)) {
                                // Each entry takes only the file's name, so the archive is flat
                                // with no folders.
                                ZipEntry zipEntry = new ZipEntry(fileToCompress.getName());
                                zipOut.putNextEntry(zipEntry);
                                int length;
                                while ((length = fis.read(buffer)) > 0) {
                                    zipOut.write(buffer, 0, length);
                                }
                            } finally {
                                try {
                                    // Each source file is deleted in finally after its entry is
                                    // written, including when reading it failed.
                                    fileToCompress.delete();
                                } catch (Exception e) {
                                    isCompressing = false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a null array failing at length, is logged here, and the
            // finally block still starts an upload.
            isExceptionOccurred = true;
            e.printStackTrace();
        } finally {
            try {
                // On the error path the flag is cleared and the upload starts without resetting
                // the timer.
                if (isExceptionOccurred) {
                    isCompressing = false;
                    Log.d(TAG, "uploadFile: txt file");
                    AFMFileWriter.getAfmFileWriter().uploadTripFiles();
                } else {
                    // With more than one input and the next file still on disk, the method runs
                    // again on the array minus its first element. Otherwise this call resets the
                    // timer and uploads.
                    if (txtFiles.length > 1 && txtFiles[1].exists()) {
                        List<File> list = new LinkedList<>(Arrays.asList(txtFiles));
                        list.remove(txtFiles[0]);
                        File[] remainingFiles = list.toArray(new File[0]);
                        Log.d(TAG, "compressToGZIPLogFile: " + txtFiles.length);
                        compressToGZIPLogFile(remainingFiles);
                    } else {
                        // The flag is cleared before the timer reset and upload, so that the state
                        // is already updated when those calls run.
                        isCompressing = false;
                        AFMFileWriter.getAfmFileWriter().resetTime();
                        AFMFileWriter.getAfmFileWriter().uploadTripFiles();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isCompressing = false;
            }

        }
    }

    /**
     * Returns the AFMLog/files folder inside the app-specific external files directory, creating
     * it and logging the result if it is missing.
     */
    public static File requestedAFMFilesRootDir() {
        File baseDir = new File(AppController.getContext().getExternalFilesDir(null) + File.separator + TRIP_LOG_DIR, "files");
        if (!baseDir.exists()) {
            boolean dirCreated = baseDir.mkdirs();
            LogUtil.getLogUtil().infoLogvalue(TAG, TRIP_LOG_DIR + " directory created" + dirCreated);
        }
        return baseDir;
    }

    /**
     * Returns the QOD_Data folder, creating it if missing: in app-specific external storage from
     * Android Q, or at the shared storage root before Q.
     */
    public static File fileReceiversRootDir() {
        File baseDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            baseDir = new File(AppController.getContext().getExternalFilesDir(null), "QOD_Data");
            if (!baseDir.exists()) {
                boolean mkdirs = baseDir.mkdirs();
                LogUtil.getLogUtil().infoLogvalue(TAG, "" + mkdirs);
            }
        } else {
            baseDir = new File(Environment.getExternalStorageDirectory(), "QOD_Data");
            if (!baseDir.exists()) {
                boolean mkdirs = baseDir.mkdirs();
                LogUtil.getLogUtil().infoLogvalue(TAG, "" + mkdirs);
            }
        }
        return baseDir;
    }

    public static void deleteQuietly() {
        // Commons IO deleteQuietly removes the whole cache directory and reports false instead of
        // throwing; this also removes copies made by makeFileCopyInCacheDir.
        boolean isDeleted = org.apache.commons.io.FileUtils.deleteQuietly(AppController.getContextInstance().getCacheDir());
        LogUtil.getLogUtil().infoLogvalue(TAG, "Deleted cache" + isDeleted + ": " + Commonutils.getAvailableMemory());
    }

    /**
     * Writes the bitmap as fileName plus ".jpeg" in the Pictures/AFMdriver folder, replacing any
     * existing file, and returns that File.
     */
    public static File compressSaveImage(Bitmap bitmap, String fileName) throws IOException {
        OutputStream outputStream;
        File imageFile = null;
        try {
            String smsImagesPath = AppController.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    + File.separator + IMAGES_FOLDER_NAME;
            File dir = new File(smsImagesPath);
            if (!dir.exists()) {
                // mkdir creates only the last folder; the Pictures folder above it comes from
                // getExternalFilesDir.
                dir.mkdir();
            }
            imageFile = new File(smsImagesPath, fileName + ".jpeg");
            outputStream = new FileOutputStream(imageFile);
            // Quality 100 here, unlike the 60 used in saveImage. The File is returned even when
            // compress reports false.
            boolean isCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            LogUtil.getLogUtil().infoLogvalue(TAG, smsImagesPath + " saved: " + isCompressed);
            outputStream.flush();
            outputStream.close();

        } catch (IOException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            // The IOException is reported through AFMFileWriter and then rethrown, so callers
            // still see the failure.
            throw e;
        }
        return imageFile;
    }

    /**
     * Saves the bitmap as a JPEG at quality 60 and reports the outcome through submitListener
     * instead of a return value.
     */
    public static void saveImage(FragmentActivity activity, Bitmap bitmap, String fileName, SubmitListener submitListener) {
        // All work, including disk writes, runs on the UI thread of the given activity.
        activity.runOnUiThread(() -> {
            try {
                OutputStream outputStream;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Compression goes into memory first, so the file is written in a single write
                // after the bytes are ready.
                boolean isCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                String smsImagesPath = getExtFileDir()
                        + File.separator + IMAGES_FOLDER_NAME;
                File dir = new File(smsImagesPath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File imageFile = new File(smsImagesPath, fileName + ".jpeg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    outputStream = Files.newOutputStream(imageFile.toPath());
                } else {
                    outputStream = new FileOutputStream(imageFile);
                }
                outputStream.write(byteArrayOutputStream.toByteArray());
                outputStream.close();
                // The file is written whatever the compress result was; the listener gets true
                // with the file only when compress reported success, and false with null otherwise
                // or after any exception.
                if (isCompressed){
                    submitListener.onSuccess(true, imageFile);
                }else {
                    submitListener.onSuccess(false, null);
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                submitListener.onSuccess(false, null);
            }
        });
    }

    /**
     * Returns the app-specific Pictures directory, creating it and any missing parents if needed.
     */
    static File getExtFileDir() {
        File filesDir = AppController.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        return filesDir;
    }

    /**
     * Deletes the file only when it is non-null and has a length above 0, so empty or missing
     * files are left alone; exceptions are only printed.
     */
    public static void deleteFile(File photoFile) {
        try {
            if (photoFile != null) {
                if (photoFile.length() > 0) {
                    boolean deleted = photoFile.delete();
                    Log.d("photoFile", "" + deleted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes JPEG bytes, rotates the bitmap by the given degrees, and encodes it again at full
     * quality.
     */
    private byte[] rotateImage(byte[] data, int rotation) {
        Log.d("labot_log_info", "CameraActivity: Inside rotateImage");
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
        Matrix matrix = new Matrix();
        // If the bytes cannot be decoded, decodeByteArray returns null and the getWidth call below
        // throws.
        matrix.postRotate(rotation);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // Compression quality is 0 - 100
        data = baos.toByteArray();
        return data;
    }

    /**
     * Same steps as rotateImage, but public and static: decode, rotate by rotation degrees, and
     * encode as JPEG at quality 100.
     */
    public static byte[] compressedImageByteArray(byte[] data, int rotation) {
        Log.d("labot_log_info", "CameraActivity: Inside rotateImage");
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The filter flag set to true smooths the pixels during the transform, and the result's
        // size follows the rotated bounds.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // Compression quality is 0 - 100
        data = stream.toByteArray();
        return data;
    }

    /**
     * Creates an empty, uniquely named ".jpg" file in the app Pictures directory and returns it.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = AppController.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds generated characters after the "JPEG_" and timestamp prefix and
        // creates the empty file, so two calls within the same second still get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        String currentPhotoPath = image.getAbsolutePath();
        return image;
    }
}
