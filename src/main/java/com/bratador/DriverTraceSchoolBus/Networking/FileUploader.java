/*
 * Sends multipart HTTP requests through the Ion library to the app's API: log files, vaccination
 * status, face images and trip bill photos. Each request takes the access token, app version and a
 * user or device identifier from PreferenceHelper. Replies arrive asynchronously in Ion callbacks,
 * which then notify FileOperationManager, a FileOperationListener or an ObjectResultListener, or
 * delete a local toll slip record. Callers reach these methods through one lazily created shared
 * instance. Separately, the class can build a TLS context or trust managers that trust the CA
 * certificate bundled in res/raw.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.FileOperationListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Managers.FileOperationManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.CompressImage;
import com.bratador.DriverTraceSchoolBus.Utils.CryptLib;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {
    /**
     * Shared instance handed out by getFileUploader; it stays null until the first call creates
     * it.
     */
    static FileUploader fileUploader;
    private static final String TAG = "FileUploader";

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static FileUploader getFileUploader() {
        if (fileUploader == null) {
            fileUploader = new FileUploader();
        }
        return fileUploader;
    }

    /**
     * Uploads a file that already exists on disk to SaveMobileFileLog; a null or missing file
     * sends nothing and notifies nobody.
     */
    public void uploadRequestedFileData(final File fileToUpload) {
        if (fileToUpload != null && fileToUpload.exists()) {
            // The username is sent as the "Mobile" multipart field, read once before the request
            // is built.
            final String userName = PreferenceHelper.getInstance().getUsername();
            // setTimeout takes milliseconds, so 60 * 60 * 1000 = 3,600,000 ms gives the upload up
            // to one hour; the progress handler is empty, so progress is reported nowhere.
            Ion.getDefault(AppController.getContext()).
                    build(AppController.getContext())

                    .load(AppController.getInstance().getWithBaseApiUrl("SaveMobileFileLog"))
                    .uploadProgressHandler((uploaded, total) -> {

                    }).setTimeout(60 * 60 * 1000)
                    .addHeader("Token", PreferenceHelper.getInstance().getAccessToken())
                    .addHeader("AppVersion", PreferenceHelper.getInstance().getAppVersion())
                    .setMultipartFile("File", fileToUpload)
                    .setMultipartParameter("Mobile", userName)
                    .asString()
                    .setCallback((e, result) -> {
                        // The callback ignores both the error and the response body and only
                        // checks connectivity when the reply arrives, so notifyFileUpload runs
                        // whenever the device is online at that moment, whatever the server
                        // replied.
                        if (Commonutils.isNetworkConnected()) {
                            FileOperationManager.getFileOperationManager().notifyFileUpload(fileToUpload);
                        }
                    });
        }
    }

    /**
     * Uploads originalFile to the same endpoint; the Uri is only written to the log and is not
     * sent, and originalFile is not checked for null or existence before the request.
     */
    public void uploadRequestedFileData(File originalFile, final Uri fileToUpload, FileOperationListener fileOperationListener) {
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, "LogFile: " + fileToUpload);
        final String userName = PreferenceHelper.getInstance().getUsername();
        Ion.getDefault(AppController.getContext()).
                build(AppController.getContext())
                .load(AppController.getInstance().getWithBaseApiUrl("SaveMobileFileLog"))
                .uploadProgressHandler((uploaded, total) -> {

                }).setTimeout(60 * 60 * 1000)
                .addHeader("Token", PreferenceHelper.getInstance().getAccessToken())
                .addHeader("AppVersion", PreferenceHelper.getInstance().getAppVersion())
                .setMultipartFile("File", originalFile)
                .setMultipartParameter("Mobile", userName)
                .asString()
                .setCallback((e, result) -> {
                    // The listener hears of an upload in three cases: the device is online and
                    // Commonutils.isValidString accepts the result; or the result text contains
                    // "large"; or it contains "error". For example, a reply of "file too large"
                    // counts whatever the connectivity check says.
                    if ((Commonutils.isNetworkConnected() && Commonutils.isValidString(result)) ||
                            Commonutils.isValidStringOrDef(result, "").contains("large") ||
                            Commonutils.isValidStringOrDef(result, "").contains("error")) {
                        // Both the listener and originalFile must be non-null for onFileUploaded
                        // to run; otherwise the outcome is dropped without any notice.
                        if (fileOperationListener != null) {
                            if (originalFile != null) {
                                fileOperationListener.onFileUploaded(originalFile);
                            }
                        }
                    }
                });

    }

    /**
     * Builds a TLS SSLContext whose only trust anchor is the CA certificate in
     * R.raw.ca_certificate, so a server chain is accepted only if it leads to that CA.
     */
    public SSLContext getSSLContext() throws KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {
        // Load the CA certificate from res/raw
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();

        // Create a KeyStore with the loaded CA certificate
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with a null stream creates an empty key store; entries can be set only after
        // load, or setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManagerFactory with the loaded KeyStore
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        // The factory's managers go through the wrapper, which forwards every check, so trust
        // results are those of the CA-based manager.
        TrustManager[] wrappedTrustManager = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null for key managers and for the SecureRandom leaves both to the JSSE
        // provider's defaults.
        sslContext.init(null, wrappedTrustManager, null);

        return sslContext;
    }


    /**
     * Repeats the CA loading of getSSLContext but returns the wrapped trust managers instead of a
     * finished context.
     */
    public TrustManager[] getwrappedTrustManagers() throws KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {
        // Load the CA certificate from res/raw
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();

        // Create a KeyStore with the loaded CA certificate
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManagerFactory with the loaded KeyStore
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        return getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
    }

    // Wrap the first TrustManager, delegating all checks to it
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Only the first manager is used, and it must be an X509TrustManager; any other type
        // throws ClassCastException here and an empty array throws ArrayIndexOutOfBoundsException.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        // The anonymous manager adds no checks of its own; each of its three methods delegates
        // straight to originalTrustManager and rethrows its CertificateException.
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return originalTrustManager.getAcceptedIssuers();
            }

            @Override
            public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                originalTrustManager.checkClientTrusted(certs, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                originalTrustManager.checkServerTrusted(certs, authType);
            }
        }};
    }

    /**
     * Sends the vaccine dose type and driver id to DriverVaccination, optionally with a document,
     * and reports a Pair of success flag and message to the listener.
     */
    public void uploadVaccinationStatus(final Uri fileToUpload, String vaccinationStatus, ObjectResultListener resultListener) {
        Builders.Any.B any = Ion.getDefault(AppController.getContext())
                .build(AppController.getContext())
                .load(AppController.getInstance().getWithBaseApiUrl("DriverVaccination"));
        any.uploadProgressHandler((uploaded, total) -> {

                }).setTimeout(60 * 60 * 1000);
        File copiedFile = null;
        // The document is attached only when a Uri is given and the status contains no "0"; for
        // example status "0" sends the fields alone, while "2" copies and attaches the file.
        // vaccinationStatus must be non-null whenever the Uri is non-null.
        if (fileToUpload != null && !vaccinationStatus.contains("0")) {
            // The Uri's content is copied into the app cache as a File because setMultipartFile
            // takes a File; the callback deletes the copy.
            String path = FileUtils.makeFileCopyInCacheDir(AppController.getContext(), fileToUpload);
            copiedFile = new File(path);
            any.setMultipartFile("File", copiedFile);
        }
        // The lambda can capture only an effectively final variable, so the possibly reassigned
        // copiedFile is copied into uploadFile.
        final File uploadFile = copiedFile;
               any .addHeader("Token", PreferenceHelper.getInstance().getAccessToken())
                .addHeader("AppVersion", PreferenceHelper.getInstance().getAppVersion())
                .setMultipartParameter("VaccineDoseType", vaccinationStatus)
                .setMultipartParameter("DriverId", PreferenceHelper.getInstance().getDriverId())
                .asString()
                .setCallback((e, result) -> {
                    // The temporary copy is removed before the reply is examined; the finally
                    // block makes sure the listener is still answered if deletion throws.
                    try {
                        if (uploadFile != null && uploadFile.exists()) {
                            uploadFile.delete();
                        }
                    } finally {
                        String message = null;
                        // When the reply cannot be turned into a JSON object, the listener gets
                        // false with the failed_update_vaccination_status string resource.
                        JSONObject jsonObject = Commonutils.getResponseObject(result);
                        try {
                            if (jsonObject != null) {
                                message = jsonObject.optString("Message");
                                // Success needs the Success key present and true; only then is the
                                // new dose type stored in PreferenceHelper, so a failed update
                                // leaves the saved status unchanged.
                                if (jsonObject.has("Success") && jsonObject.optBoolean("Success")) {
                                    String fileName = jsonObject.optString("res_Obj");
                                    PreferenceHelper.getInstance().setVaccineStatus(vaccinationStatus);
                                    if (resultListener != null) {
                                        resultListener.sendObject(new Pair<>(true, message));
                                    }
                                } else {
                                    if (resultListener != null) {
                                        resultListener.sendObject(new Pair<>(false, message));
                                    }
                                }
                            } else {
                                if (resultListener != null) {
                                    resultListener.sendObject(new Pair<>(false, AppController.getContext().getString(R.string.failed_update_vaccination_status)));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Posts a face image and the device id to FaceRecognition and sends one Boolean to the
     * listener: false on a request error or a reply that is not JSON, otherwise the Success field
     * of the parsed reply.
     */
    public void verifyFace(File fileToUpload, ObjectResultListener resultListener) {
        Ion.getDefault(AppController.getContext())
                .build(AppController.getContext())
                .load(AppController.getInstance().getWithBaseApiUrl("FaceRecognition"))
                .uploadProgressHandler((uploaded, total) -> {

                }).setTimeout(60 * 60 * 1000)
                .addHeader("Token", PreferenceHelper.getInstance().getAccessToken())
                .addHeader("AppVersion", PreferenceHelper.getInstance().getAppVersion())
                .setMultipartFile("image", fileToUpload)
                .setMultipartParameter("DeviceId", PreferenceHelper.getInstance().getDeviceId())
                .asString()
                .setCallback((e, result) -> {
                    if (e == null) {
                        Log.e("", result);
                        try {
                            // The plain reply is parsed first so an object always exists; the
                            // inner block then tries to replace it with the decrypted form of the
                            // same text.
                            JSONObject responseObject = new JSONObject(result);
                            try {

                                // The image is deleted only after the plain reply parsed as JSON;
                                // on a request error or an unparseable reply it stays on disk.
                                if (fileToUpload != null && fileToUpload.exists()) {
                                    fileToUpload.delete();
                                }
                                String key = CryptLib.SHA256("YOUR_KEY_PHRASE", 32);
                                CryptLib _crypt = new CryptLib();
                                String encryptedResponse = _crypt.decrypt(result, key, "YOUR_16_BYTE_IV_");
                                responseObject = new JSONObject(encryptedResponse);
                            } catch (Exception ex) {
                                // If decryption or parsing of the decrypted text fails, the
                                // exception is logged and responseObject keeps the plain parsed
                                // value.
                                LogUtil.getLogUtil().infoLogvalue("matchFace", "" + ex);
                            } finally {
                                // Runs in both inner outcomes; optBoolean yields false when
                                // Success is absent or not a boolean.
                                if (resultListener != null) {
                                    resultListener.sendObject(responseObject.optBoolean("Success"));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (resultListener != null) {
                                resultListener.sendObject(false);
                            }
                        }
                    } else {
                        if (resultListener != null) {
                            resultListener.sendObject(false);
                        }
                    }
                });

    }


/**
 * Uploads a trip bill photo with trip, location, amount, bill type, subtype and trigger id to
 * MiscTripBillsV2, then deletes the toll slip row whose trigger id the server returns.
 */
public void sendImage(final int id, int tripBillType,
                      String imagePath, String location,
                      String amount, String tripId_, String subType) {
    final String tripId = tripId_;
    String imageName = imagePath;
    File file = new File(imageName);
    long length = file.length();
    // Size in KB by integer division; files above 1000 KB are compressed first. For example
    // 1,536,000 bytes gives 1500 KB and is compressed, while 1,024,000 bytes gives exactly 1000
    // and is sent as is. A missing file has length 0 and skips compression.
    length = length / 1024;
    if (length > 1000)
        file = CompressImage.compressImage(file.toString());
    // compressImage's result may be null or absent; then nothing is sent and no row is touched.
    if (file != null && file.exists()) {
        Log.i("sendImage", "" + "TripId" + tripId + "LocationName" + location + "Amount" + amount + "BillType" + tripBillType + "BillSubType" + subType + "TriggerId" + id);
        String url = AppController.getInstance().getWithBaseApiUrl("MiscTripBillsV2");
        final Builders.Any.B ion = Ion.getDefault(AppController.getContext()).build(
                AppController.getContext()).load(url);

        Builders.Any.M mIon = ion.uploadProgressHandler((uploaded, total) -> {

                }).setTimeout(60 * 60 * 1000)
                .addHeader("Token", PreferenceHelper.getInstance().getAccessToken())
                .addHeader("AppVersion", PreferenceHelper.getInstance().getAppVersion())
                .setMultipartFile("ImagePath", file)

                .setMultipartParameter("TripId", tripId)
                .setMultipartParameter("LocationName", location)
                .setMultipartParameter("Amount", amount)
                .setMultipartParameter("BillType", "" + tripBillType)
                .setMultipartParameter("BillSubType", subType)
                .setMultipartParameter("TriggerId", String.valueOf(id));

        mIon.asString().setCallback((error, result) -> {
            // A request error is ignored, so the toll slip row stays in the database.
            if (error == null) {
                try {
                    Log.i("valley-misc_bills", result);
                    JSONObject resultjs = new JSONObject(result);
                    // res_Obj carries the trigger id; a text of "null" is skipped, otherwise it is
                    // parsed to int and the matching toll slip is deleted.
                    if (resultjs.has("res_Obj")) {
                        String TriggerID = resultjs.getString("res_Obj");
                        if (!TriggerID.equalsIgnoreCase("null")) {
                            RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().deleteTollSlipByTriggerId(Integer.parseInt(TriggerID));
                        }
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here, and it is passed to AFMFileWriter with
                    // this class's simple name as the tag.
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }

            }
        });
    }
}
}
