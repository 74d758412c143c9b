/*
 * Sends one HTTP request per instance through the app's Volley queue, starting it from the
 * constructor. The map's "url" entry is the address and the remaining entries become the body.
 * POST requests go out form-encoded as a StringRequest, encrypted with CryptLib except for
 * /api/message URLs; GET requests use a JsonObjectRequest. In both, a response marked by
 * X-Iscustomsecure-Header is decrypted before parsing. A 401 is passed to
 * TokenManager.refreshToken with the map extended by prepareMapData; other errors reach onError.
 * HTTPS connections to hosts not containing "google" trust only the bundled CA.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.CryptLib;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.Driverastifleetmanagement.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpRequester1 {
    /**
     * Passed back to the listener and used as the request's key in AppController's queue tracking,
     * which is removed before any callback runs.
     */
    int servicecode;
    /**
     * Picks the connection setup per URL: plain http and https to hosts whose name contains
     * "google" use Volley's default connection, and every other https URL gets the socket factory
     * built from the bundled CA. If building that factory throws, the error is logged and the
     * connection is returned with default TLS settings.
     */
    HurlStack hurlStack = new HurlStack() {
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            if (url.getProtocol().equalsIgnoreCase("http")) {
                return super.createConnection(url);
            } else if (url.getProtocol().equalsIgnoreCase("https") && url.getHost().contains("google")) {
                return super.createConnection(url);
            } else {
                HttpsURLConnection urlConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    urlConnection.setSSLSocketFactory(getSSLSocketFactory());
                    urlConnection.setHostnameVerifier(getHostnameVerifier());

                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                }
                return urlConnection;
            }
        }
    };
    private AsyncTaskCompleteListener asyncTaskCompleteListener;
    /**
     * Kept after the constructor so that on a 401 prepareMapData can put the url back, together
     * with the request type and service code, for the token refresh.
     */
    private Map<String, String> map;

    public HttpRequester1(Context activity, int type, Map<String, String> map, int servicecode, AsyncTaskCompleteListener asyncTaskCompleteListener) {
        this(activity, type, map, servicecode, asyncTaskCompleteListener, null);
    }
    public HttpRequester1(Context activity, int type, Map<String, String> map, int servicecode, AsyncTaskCompleteListener asyncTaskCompleteListener, Object contextObject) {
        this.asyncTaskCompleteListener = asyncTaskCompleteListener;
        this.map = map;
        this.servicecode = servicecode;
        // Only Const.GET selects GET; any other type value becomes POST.
        int methodType = Request.Method.GET;
        if (type == Const.GET) {
            methodType = Request.Method.GET;
        } else {
            methodType = Request.Method.POST;
        }
        String url = map.get("url");
        // The url is taken out of the map so it is not encoded into the request body.
        map.remove("url");
        // Volley's Request.Method.POST is 1, so POST goes through the form-body path and GET
        // through the JSON path.
        if (methodType == 1) {
            volleyRequesterWithHeaders(methodType, url, map == null ? null : map, contextObject);
        } else {
            volleyRequester(url, contextObject);
        }
        AFMFileWriter.getAfmFileWriter().checkToWriteFile(url, map.toString());
    }

    /**
     * Builds a StringRequest whose success and error callbacks first drop servicecode from
     * AppController's tracking, then report to the listener with the caller's contextObject.
     */
    public void volleyRequesterWithHeaders(int type, final String url, final Map<String, String> requestbody, final Object contextObject) {
        StringRequest request = new StringRequest(type, url, response -> {
            AppController.removeRequestIDToQueue(servicecode);
            asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, contextObject);
        }, error -> {
            AppController.removeRequestIDToQueue(servicecode);
            // On 401 the map is tagged as a POST with its url and service code, and the listener
            // and contextObject are handed to TokenManager.refreshToken instead of being called
            // here. Other errors go straight to onError.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                TokenManager tokenManager = TokenManager.getTokenManager();
                prepareMapData(url, error, contextObject, Const.POST);
                tokenManager.refreshToken(map, asyncTaskCompleteListener, null, true, contextObject, null);
            } else {
                asyncTaskCompleteListener.onError(servicecode, error, contextObject);
            }
            // Every failure is logged, the 401 case included.
            LogUtil.getLogUtil().serviceReqFailedLogError(error + "");
        }) {
            // X-Iscustomsecure-Header "true" marks the body as encrypted. /api/message URLs send
            // Basic authorization instead and drop that marker, and every URL except login and
            // message ones also carries token, app version and IMEI. For example, a /Device/Login
            // URL sends only the marker header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headersData = new HashMap<>();
                headersData.put("X-Iscustomsecure-Header", "true");
                if (url.contains("/api/message")) {
                    headersData.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
                    headersData.remove("X-Iscustomsecure-Header");
                }
                if (!url.contains("/Device/Login") && !url.contains("/api/message")) {
                    headersData.put("Token", PreferenceHelper.getInstance().getAccessToken());
                    headersData.put("AppVersion", PreferenceHelper.getInstance().getAppVersion());
                    headersData.put("AndroidAppId", PreferenceHelper.getInstance().getIMEI());
                }
                return headersData;
            }

            // /api/message bodies go as plain form text; every other POST body is encrypted.
            @Override
            public byte[] getBody() throws AuthFailureError {
                if (url.contains("/api/message")) {
                    return getBody(requestbody, getParamsEncoding());
                } else {
                    return encodeParameters(requestbody, getParamsEncoding());
                }
            }

            // Joins URL-encoded key=value pairs, each followed by '&', in the map's iteration
            // order: {a=1, b=x y} taken in that order gives "a=1&b=x+y&", trailing '&' included.
            // The string is turned into bytes with the platform default charset, not
            // paramsEncoding.
            protected byte[] getBody(Map<String, String> params, String paramsEncoding) {
                StringBuilder encodedParams = new StringBuilder();
                try {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                        encodedParams.append('=');
                        encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                        encodedParams.append('&');
                    }
                    return encodedParams.toString().getBytes();
                } catch (UnsupportedEncodingException uee) {
                    throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
                }
            }

            // Builds the same form string, then encrypts it with CryptLib using a key from
            // CryptLib.SHA256 and a constant IV; the ciphertext string is what gets sent. If
            // encryption throws, the error is logged and encrypt stays empty, so an empty body
            // goes out.
            protected byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
                StringBuilder encodedParams = new StringBuilder();
                try {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                        encodedParams.append('=');
                        encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                        encodedParams.append('&');
                    }
                    String encrypt = "";
                    try {
                        String key = CryptLib.SHA256("<ENCRYPTION_PASSPHRASE>", 32); //32 bytes = 256 bit
                        encrypt = new CryptLib().encrypt(encodedParams.toString(), key, "<ENCRYPTION_IV>"); // this is the IV
                    } catch (Exception e) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
                    }
                    Log.e(getClass().getName(), "Original str length==" + encodedParams.length());
                    Log.e(getClass().getName(), "Encrypted str==" + encrypt);
                    return encrypt.toString().getBytes(paramsEncoding);
                } catch (UnsupportedEncodingException uee) {
                    throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
                }
            }

            // Only a response whose X-Iscustomsecure-Header equals "true", in any letter case, is
            // decrypted. The charset comes from the response headers, falling back to the platform
            // default. Text that Commonutils.isNullString rejects goes to ordinary StringRequest
            // parsing. A decryption failure is logged and returned as a ParseError, so the error
            // listener runs.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String customSecureHeader = response.headers.get("X-Iscustomsecure-Header");
                if (customSecureHeader != null && customSecureHeader.equalsIgnoreCase("true")) {
                    String parsed;
                    try {
                        parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    } catch (Exception e) {
                        parsed = new String(response.data);
                    }
                    if (!Commonutils.isNullString(parsed)) {
                        try {
                            String key = CryptLib.SHA256("<ENCRYPTION_PASSPHRASE>", 32); //32 bytes = 256 bit
                            String decrypt = new CryptLib().decrypt(parsed, key, "<ENCRYPTION_IV>");
                            return Response.success(decrypt, HttpHeaderParser.parseCacheHeaders(response));
                        } catch (Exception e) {
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                        }
                    } else {
                        return super.parseNetworkResponse(response);
                    }
                    return Response.error(new ParseError(response));
                }
                // Without the marker header the body is parsed as plain text.
                return super.parseNetworkResponse(response);
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Uses a 50 s first timeout and HttpRequester.HTTP_MAX_RETRIES retries. With multiplier
        // 1.0, Volley adds the current timeout to itself on each retry, giving 50 s, then 100 s,
        // then 200 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, HttpRequester.HTTP_MAX_RETRIES, 1.0f));
        // Queued with hurlStack so the per-host TLS rules in createConnection apply, and under
        // servicecode for tracking.
        AppController.getInstance().addToRequestQueue(request, hurlStack, servicecode);
    }

    /**
     * A JsonObjectRequest with no request body is sent as GET, and its JSON reply is turned back
     * into a string for the listener. Unlike the POST path, a non-401 error reaches onError with
     * null as contextObject.
     */
    public void volleyRequester(final String url, final Object contextObject) {
        JsonObjectRequest request = new JsonObjectRequest(url, response -> {
            AppController.removeRequestIDToQueue(servicecode);
            asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, contextObject);
        }, error -> {
            AppController.removeRequestIDToQueue(servicecode);
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                TokenManager tokenManager = TokenManager.getTokenManager();
                // Same 401 handling as the POST path, but the map is tagged with Const.GET.
                prepareMapData(url, error, contextObject, Const.GET);
                tokenManager.refreshToken(map, asyncTaskCompleteListener, null, true, contextObject, null);
            } else {
                asyncTaskCompleteListener.onError(servicecode, error, null);
            }
            LogUtil.getLogUtil().serviceReqFailedLogError(error + "");
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Passes isencrypted false, so GET requests carry X-Iscustomsecure-Header "false".
                return getHeader(url, false);
            }

            // Decrypts only when the response marker is "true", and the charset defaults to UTF-8
            // when the headers name none. The decrypted text must parse as a JSONObject; otherwise
            // the error is logged and a ParseError is returned.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                if ("true".equalsIgnoreCase(response.headers.get("X-Iscustomsecure-Header"))) {
                    String parsed;
                    try {
                        parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    }
                    if (!Commonutils.isNullString(parsed)) {
                        try {
                            String key = CryptLib.SHA256("<ENCRYPTION_PASSPHRASE>", 32); //32 bytes = 256 bit
                            String decrypt = new CryptLib().decrypt(parsed, key, "<ENCRYPTION_IV>");
                            return Response.success(new JSONObject(decrypt), HttpHeaderParser.parseCacheHeaders(response));
                        } catch (Exception e) {
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                            return Response.error(new ParseError(e));
                        }
                    } else {
                        return super.parseNetworkResponse(response);
                    }
                }
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(50000, HttpRequester.HTTP_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(request, hurlStack, servicecode);
    }

    /**
     * Same header rules as the POST request's getHeaders, except that the marker header takes its
     * value from isencrypted. For /api/message URLs the marker is removed either way.
     */
    public Map<String, String> getHeader(String url, boolean isencrypted) {
        Map<String, String> headersData = new HashMap<>();
        headersData.put("X-Iscustomsecure-Header", String.valueOf(isencrypted));
        if (url.contains("/api/message")) {
            headersData.put("Authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
            headersData.remove("X-Iscustomsecure-Header");
        }
        if (!url.contains("/Device/Login") && !url.contains("/api/message")) {
            headersData.put("Token", PreferenceHelper.getInstance().getAccessToken());
            headersData.put("AppVersion", PreferenceHelper.getInstance().getAppVersion());
            headersData.put("AndroidAppId", PreferenceHelper.getInstance().getIMEI());
        }
        return headersData;
    }

    /**
     * Defers to the platform's default hostname verifier, so hostname checks match an ordinary
     * HTTPS connection.
     */
    private HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().
                verify(hostname, session);
    }

    /**
     * Called for each non-google HTTPS connection, so the CA resource is read and a new SSLContext
     * is built every time. The keystore holds only the single certificate from
     * R.raw.ca_certificate under alias "ca", so servers must present a chain to that CA.
     */
    private SSLSocketFactory getSSLSocketFactory() throws KeyStoreException,
            IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);

        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        // Create a KeyStore containing our trusted CAs
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

// Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        TrustManager[] trustManagers = getWrappedTrustManagers(tmf.getTrustManagers());
// Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, null);
        return context.getSocketFactory();
    }

    /**
     * Wraps the first trust manager from the factory and forwards getAcceptedIssuers and each
     * check to it unchanged.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }};
    }

    /**
     * Adds url, RequestType and ServiceCodeValue to the kept map so TokenManager receives what the
     * request was; for servicecode 12 that gives ServiceCodeValue "12". With no map, the listener
     * gets onError directly. The error is logged here as well as in the calling error listener.
     */
    private void prepareMapData(String url, VolleyError error, Object contextObject, int requestType) {
        if (map != null) {
            map.put("url", url);
            map.put("RequestType", String.valueOf(requestType));
            map.put("ServiceCodeValue", String.valueOf(servicecode));
        } else {
            asyncTaskCompleteListener.onError(servicecode, error, contextObject);
        }
        LogUtil.getLogUtil().serviceReqFailedLogError(error + "");
    }
}
