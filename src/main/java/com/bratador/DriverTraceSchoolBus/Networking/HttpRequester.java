/*
 * Builds one Volley HTTP request per instance against AppController's base API URL. The
 * constructors cover each payload shape (form map, JSON string, JSON object, JSON array); each
 * stores the listener and service code and then enqueues the request through AppController under
 * that code. Bodies for most endpoints are encrypted with CryptLib, and replies whose
 * X-Iscustomsecure-Header is "true" are decrypted before parsing. Every callback first clears the
 * service code from AppController and then reports to AsyncTaskCompleteListener, passing obj
 * through unchanged. A 401 reply goes to TokenManager.refreshToken with the map that
 * prepareMapData fills, and getHeader chooses the auth headers by URL substring.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every constructor ends in exactly one request method, so each instance issues a single request
 * and holds that request's callback state in its fields.
 */
public class HttpRequester {



	/**
	 * Receives the success or error for this instance's request, and is also handed to
	 * TokenManager on a 401 so a refreshed retry reports to the same receiver.
	 */
	AsyncTaskCompleteListener asyncTaskCompleteListener;
	/**
	 * Retry count for every DefaultRetryPolicy built here. Volley adds timeout times the
	 * multiplier on each retry, so with multiplier 1.0 the timeout doubles: 50000 ms, then 100000
	 * ms, then 200000 ms over three attempts. It is public, static and non-final, so a change
	 * affects only requests built after it.
	 */
	public static int HTTP_MAX_RETRIES = 2;
	/**
	 * Key under which AppController tracks the queued request, and the code reported to the
	 * listener. Each response and error callback removes it before anything else.
	 */
	int serviceCode;
    /**
     * Set only by the map-based constructor and null otherwise; when it is null, prepareMapData
     * reports onError instead of filling it. It is the caller's own map object, so the removal of
     * "url" and the later puts change the caller's map too.
     */
    private Map<String,String>map;
	/**
	 * Per-attempt timeout in milliseconds, 50000 ms or 50 s, used wherever no timeout argument is
	 * given.
	 */
	public static final int defaultTimeout = 50000;


	/**
	 * Delegates with a null obj, so listener callbacks for these requests receive null as their
	 * pass-through object.
	 */
	public HttpRequester(Context context, int requestType,
			Map<String, String> dataMap, int serviceCode,
			AsyncTaskCompleteListener taskCompleteListener) {
		this(context, requestType, dataMap, serviceCode, taskCompleteListener, null);

	}

    /**
     * Any requestType other than Const.GET is sent as POST. The JSON string becomes the request
     * body, and the reply is parsed as a JSON object. The log entry is written after the request
     * is queued.
     */
    public HttpRequester(String url, int request_type, int serviceCode,
                         String json, AsyncTaskCompleteListener taskCompleteListener, Object obj)
            {
                this.asyncTaskCompleteListener = taskCompleteListener;
                this.serviceCode = serviceCode;
                volley_jsonrequester(request_type == Const.GET ? Request.Method.GET
                        : Request.Method.POST, url, json,obj);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("ServiceCode: "+serviceCode+" "+url,json);
    }

    /**
     * The context argument is not forwarded; only the map, service code, listener and obj reach
     * the timeout constructor, with defaultTimeout added.
     */
    public HttpRequester(Context context, int requestType,
                         Map<String, String> dataMap, int serviceCode,
                         AsyncTaskCompleteListener taskCompleteListener, Object obj)
            {
            this(requestType, dataMap, serviceCode, taskCompleteListener, obj,
                defaultTimeout);

    }

    public HttpRequester(int requestType,
                         JSONArray jsonArray, String url,
                         int serviceCode,
                         AsyncTaskCompleteListener taskCompleteListener,
                         Object obj) {
        this(requestType, jsonArray, url, serviceCode, taskCompleteListener, obj,
                defaultTimeout);
    }


    /**
     * For POST, the array text is the body of a JsonObjectRequest, so the reply is still parsed as
     * a JSON object. For GET, the array and the timeout argument are not used;
     * volley_requester(url, obj) issues a plain GET with defaultTimeout.
     */
    public HttpRequester(int requestType,
                         JSONArray jsonArray, String url,
                         int serviceCode,
                         AsyncTaskCompleteListener taskCompleteListener,
                         Object obj, int timeout) {
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.serviceCode = serviceCode;
        int volleyMethod = requestType == Const.GET ? Request.Method.GET
                : Request.Method.POST;
        if (volleyMethod == Request.Method.POST) {
            jsonArrayRequest(volleyMethod, url, jsonArray, obj, timeout);
        } else
            volley_requester(url, obj);
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("ServiceCode: ",serviceCode+" "+url+" "+jsonArray);
    }
    /**
     * jsonObj is turned to text with string concatenation, so a null jsonObj is sent as the
     * four-character text "null".
     */
    public HttpRequester(int requestType, JSONObject jsonObj, String url,
                         int serviceCode,
                         AsyncTaskCompleteListener taskCompleteListener,Object obj) {
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.serviceCode = serviceCode;
        int volleyMethod = requestType == Const.GET ? Request.Method.GET
                : Request.Method.POST;
        volley_jsonrequester(volleyMethod,url,""+jsonObj,obj);
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("ServiceCode",serviceCode+" "+url+" "+jsonObj);
    }


    /**
     * Precondition: the map must carry the endpoint under the key "url". That value is removed
     * before the map is form-encoded, so it is not sent as a parameter. A null dataMap throws
     * NullPointerException at map.get.
     */
    public HttpRequester(int requestType,
                         Map<String, String> dataMap, int serviceCode,
                         AsyncTaskCompleteListener taskCompleteListener,
                         Object obj, int timeout) {
        this.asyncTaskCompleteListener = taskCompleteListener;
        // The map is kept in the field so a 401 can hand it, with the url re-added by
        // prepareMapData, to TokenManager.
        this.map = dataMap;
        this.serviceCode = serviceCode;
        int volleyMethod = requestType == Const.GET ? Request.Method.GET
                : Request.Method.POST;
        String url = map.get("url");
        map.remove("url");
        volley_requester(volleyMethod, url, dataMap, obj,
                timeout);
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("ServiceCode: ",serviceCode+" "+url+" "+map);
    }

    /**
     * Sends the array as a POST through JsonObjectRequest. getBody replaces Volley's plain body
     * with the CryptLib-encrypted text, except for /api/message URLs. On 401 the original array
     * goes to TokenManager with the fourth argument false.
     */
    private void jsonArrayRequest(int volleyMethod, final String url,
                                  final JSONArray jsonObject, final Object obj, int timeout) {
        JsonObjectRequest jr = new JsonObjectRequest(volleyMethod,
                AppController.getInstance().getWithBaseApiUrl(url),
                "" + jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The tracked service code is cleared before the listener runs.
				AppController.removeRequestIDToQueue(serviceCode);
				asyncTaskCompleteListener.onTaskCompleted(""+response, serviceCode, obj);
			}

		}, new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
                AppController.removeRequestIDToQueue(serviceCode);
                if(error.networkResponse != null){
                    if(error.networkResponse.statusCode == 401){
                        // Adds url, method and service code to map; if map is null, prepareMapData
                        // reports onError itself before refreshToken is called.
                        prepareMapData(url, error, obj, Const.POST);
                        TokenManager.getTokenManager().refreshToken(map,asyncTaskCompleteListener,jsonObject,false,obj,null);
                    }else{
                        asyncTaskCompleteListener.onError(serviceCode, error, obj);
                    }
                }else {
                    asyncTaskCompleteListener.onError(serviceCode, error, obj);
                }

                // This failure log runs for every error, including the 401 path.
                LogUtil.getLogUtil().serviceReqFailedLogError("ServiceCode",serviceCode+" "+url+" "+error);
			}

		}) {

            @Override
            public Map<String, String> getHeaders() {
                // Encryption is flagged true except for /api/message URLs, the same test getBody
                // uses, so the X-Iscustomsecure-Header value matches the body actually sent.
                return getHeader(url,!url.contains("/api/message"));
            }


            @Override
            public byte[]getBody(){
                if (url.contains("/api/message")){
                    return super.getBody();
                }else {
                    // Any exception inside encodeJson reaches Volley from getBody as a
                    // RuntimeException.
                    return encodeJson(jsonObject.toString(), getParamsEncoding());
                }
			}
		};
		// Timeout per attempt with HTTP_MAX_RETRIES retries and multiplier 1.0; a 50000 ms timeout
		// grows to 100000 ms and then 200000 ms.
		jr.setRetryPolicy(new DefaultRetryPolicy(timeout, HTTP_MAX_RETRIES,
				1.0f));
		try {
			// Wrapped so that a failure while building the log text, such as a null array, is
			// swallowed and cannot stop the enqueue below.
			logMessage(jr + " requestbody length:" + jsonObject.toString().length());
		} catch (Exception e) {
		}
		AppController.getInstance().addToRequestQueue(jr, serviceCode);
	}

    /**
     * Public entry for a JSON string body; it always uses defaultTimeout. Replies are decrypted
     * when the server marks them, and failures follow the same 401 handling as the other request
     * methods.
     */
    public void volley_jsonrequester(int type, final String url,
                                     final String jsonObject, final Object obj) {

        JsonObjectRequest jr = new JsonObjectRequest(type,
                AppController.getInstance().getWithBaseApiUrl(url),
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AppController.removeRequestIDToQueue(serviceCode);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), serviceCode, obj);
            }

        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppController.removeRequestIDToQueue(serviceCode);

                if(error.networkResponse != null){
                    if(error.networkResponse.statusCode == 401){
                        TokenManager tokenManager = TokenManager.getTokenManager();
                        prepareMapData(url, error, null,  Const.POST);
                        // The original JSON string goes as the last argument, so a retry can
                        // resend the same body.
                        tokenManager.refreshToken(map,asyncTaskCompleteListener,null,false,obj,jsonObject);
                        // Returning here skips the failure log at the end, unlike the 401 paths in
                        // the other handlers.
                        return;
                    }
                    asyncTaskCompleteListener.onError(serviceCode, error, obj);
                }else {
                    asyncTaskCompleteListener.onError(serviceCode, error, obj);
                }

                LogUtil.getLogUtil().serviceReqFailedLogError("ServiceCode",serviceCode+" "+url+" "+error);

            }

        }) {

            @Override
            public Map<String,String> getHeaders() {
                return getHeader(url,!url.contains("/api/message"));
            }

            @Override
            public byte[]getBody(){
                if (url.contains("/api/message")){
                    return super.getBody();
                }else {
                    // Every URL except /api/message sends the CryptLib ciphertext of the string
                    // instead of its plain bytes.
                    return  encodeJson(jsonObject,getParamsEncoding());
                }

            }


            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // This is the same header name getHeader sends. Decryption runs only when its
                // value equals "true", ignoring case; a missing header or any other value goes to
                // normal JSON parsing.
                String isCustomeSecure = response.headers.get("X-Iscustomsecure-Header");
                Log.e(this.getClass().getName(),"Inside Volley request of GET json array===X-Iscustomsecure-Header====="+isCustomeSecure);
                if(isCustomeSecure != null && "true".equalsIgnoreCase(isCustomeSecure)){
                    String parsedString = null;
                    try {
                        // Charset comes from Content-Type and falls back to utf-8; an unsupported
                        // charset becomes a ParseError.
                        parsedString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    }
                    // When Commonutils.isNullString rejects the text, the standard
                    // JsonObjectRequest parsing handles the reply.
                    if(!Commonutils.isNullString(parsedString)){
                        try {

                            // The key is derived by CryptLib.SHA256 each time it is used, in the
                            // same way as in encodeJson and encodeParameters, so requests and
                            // replies use one key and IV.
                            String secKey = CryptLib.SHA256("YOUR_SECRET_KEY", 32); //32 bytes = 256 bit
                            CryptLib _crypt = new CryptLib();
                            String decrypted = _crypt.decrypt(parsedString, secKey, "YOUR_IV_16_CHARS");
                            // A decryption failure or invalid JSON after decryption is logged and
                            // returned as a ParseError, which Volley delivers to onErrorResponse.
                            JSONObject jsonObject = new JSONObject(decrypted);
                            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                        }catch (Exception e){
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                            return Response.error(new ParseError(e));
                        }
                    }else{
                        return super.parseNetworkResponse(response);
                    }
                }else{
                    return super.parseNetworkResponse(response);
                }
            }
        };
        jr.setRetryPolicy(new DefaultRetryPolicy(defaultTimeout,
                HTTP_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(jr, serviceCode);

    }

    /**
     * Prepares the shared map for TokenManager to rebuild the failed call: url, RequestType and
     * ServiceCodeValue are stored as strings. With a null map nothing is stored and the listener
     * gets onError instead. The failure is logged in both cases.
     */
    private void prepareMapData(String url, VolleyError error, Object obj, int method) {
        if(map != null) {
            map.put("url", url);
            // method is stored as the decimal string of the Const value the caller passed.
            map.put("RequestType", String.valueOf(method));
            map.put("ServiceCodeValue", String.valueOf(serviceCode));
        }else{
            asyncTaskCompleteListener.onError(serviceCode, error, obj);
        }
        LogUtil.getLogUtil().serviceReqFailedLogError("ServiceCode",serviceCode+" "+url+" "+error);

    }

    /**
     * Sends the map as a form-encoded body that is encrypted before sending, with the caller's
     * timeout. A 401 goes to TokenManager with the fourth argument true, unlike the JSON paths.
     */
    public void volley_requester(int type, final String url,
                                  final Map<String, String> requestbody, final Object obj, int timeout) {

        StringRequest jr = new StringRequest(type,
                AppController.getInstance().getWithBaseApiUrl(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppController.removeRequestIDToQueue(serviceCode);
                // Concatenating with an empty string turns a null reply into the text "null".
                asyncTaskCompleteListener.onTaskCompleted(response + "", serviceCode, obj);
                LogUtil.getLogUtil().infoLogvalue("ServiceCode",serviceCode+" "+response);
            }

        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppController.removeRequestIDToQueue(serviceCode);
                if(error.networkResponse != null){
                    if(error.networkResponse.statusCode == 401){
                        TokenManager tokenManager = TokenManager.getTokenManager();
                        prepareMapData(url, error, obj, Const.POST);
                        tokenManager.refreshToken(map,asyncTaskCompleteListener,null,true,obj,null);
                    }else{
                        asyncTaskCompleteListener.onError(serviceCode, error, obj);
                    }

                }else{
                    asyncTaskCompleteListener.onError(serviceCode, error, obj);
                }
                LogUtil.getLogUtil().serviceReqFailedLogError("ServiceCode",serviceCode+" "+url+" "+error);


            }

        }) {


            @Override
            public Map<String,String> getHeaders() {
                // Worked cases: a url containing /api/message gives false; a body that
                // Commonutils.isValidObject rejects gives false; any other url with a valid body
                // gives true.
                return getHeader(url,!(url.contains("/api/message") || !Commonutils.isValidObject(requestbody)));
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The encrypted body is built before the URL test, so it is computed even when
                // /api/message discards it.
                byte[]requestBody=encodeParameters(requestbody,getParamsEncoding());
                // For /api/message, super.getBody relies on getParams, which StringRequest does
                // not override, so no body is sent.
                return url.contains("/api/message")? super.getBody():requestBody;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String isCustomeSecure = response.headers.get("X-Iscustomsecure-Header");
                if(isCustomeSecure != null && isCustomeSecure.equalsIgnoreCase("true")){
                    String parsedString = null;
                    try {
                        // Without a default argument, Volley's parseCharset falls back to
                        // ISO-8859-1. If decoding throws, the bytes are decoded with the platform
                        // default charset instead of failing.
                        parsedString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                    } catch (Exception e) {
                        parsedString = new String(response.data);
                    }
                    if(!Commonutils.isNullString(parsedString)){
                        try {

                            String secKey = CryptLib.SHA256("YOUR_SECRET_KEY", 32); //32 bytes = 256 bit
                            CryptLib _crypt = new CryptLib();
                            String decrypted = _crypt.decrypt(parsedString, secKey, "YOUR_IV_16_CHARS");
                            // Being a StringRequest, the decrypted text is returned as is, without
                            // JSON parsing.
                            return Response.success(decrypted,
                                    HttpHeaderParser.parseCacheHeaders(response));
                        }catch (Exception e){
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                            return Response.error(new ParseError(e));
                        }
                    }else{
                        return super.parseNetworkResponse(response);
                    }
                }else {
                    return super.parseNetworkResponse(response);
                }

            }

            @Override
            public String getBodyContentType() {
                // The content type stays form-urlencoded even though, except for /api/message, the
                // bytes are CryptLib output of the encoded form.
                return "application/x-www-form-urlencoded; charset=UTF-8";

            }

        };
        // Unlike the JSON methods, this uses the caller's timeout.
        jr.setRetryPolicy(new DefaultRetryPolicy(timeout,
                HTTP_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(jr, serviceCode);


    }
    private void logMessage(String msg) {
        LogUtil.getLogUtil().infoLogvalue("json_bject",msg);
    }

    /**
     * Issues a GET with no request body through JsonObjectRequest, using defaultTimeout. Replies
     * marked by X-Iscustomsecure-Header are decrypted and parsed exactly as in
     * volley_jsonrequester.
     */
    public void volley_requester(final String url, final  Object obj) {

        JsonObjectRequest jr = new JsonObjectRequest(AppController
                .getInstance().getWithBaseApiUrl(url),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AppController.removeRequestIDToQueue(serviceCode);
                        asyncTaskCompleteListener.onTaskCompleted(response.toString(), serviceCode,obj);
                    }

                }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppController.removeRequestIDToQueue(serviceCode);
                if(error.networkResponse != null){
                    if(error.networkResponse.statusCode == 401){
                        TokenManager tokenManager = TokenManager.getTokenManager();
                        // Const.GET is recorded as the RequestType, so TokenManager sees this call
                        // as a GET.
                        prepareMapData(url,error,obj,Const.GET);
                        tokenManager.refreshToken(map,asyncTaskCompleteListener,null,false,obj,null);
                    }else{
                        asyncTaskCompleteListener.onError(serviceCode, error,obj);
                    }

                }else{
                    asyncTaskCompleteListener.onError(serviceCode, error,obj);
                }
                LogUtil.getLogUtil().serviceReqFailedLogError("ServiceCode",serviceCode+" "+url+" "+error);

            }

        }) {

            @Override
            public Map<String,String> getHeaders() {
                return getHeader(url,!url.contains("/api/message"));
            }


            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                String isCustomeSecure = response.headers.get("X-Iscustomsecure-Header");
                if(isCustomeSecure != null && isCustomeSecure.equalsIgnoreCase("true")){
                    String parsedString = null;
                    try {
                        parsedString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    }
                    if(!Commonutils.isNullString(parsedString)){
                        try {

                            String secKey = CryptLib.SHA256("YOUR_SECRET_KEY", 32); //32 bytes = 256 bit
                            CryptLib _crypt = new CryptLib();
                            String decrypted = _crypt.decrypt(parsedString, secKey, "YOUR_IV_16_CHARS");
                            JSONObject jsonObject = new JSONObject(decrypted);
                            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                        }catch (Exception e){
                            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                            return Response.error(new ParseError(e));
                        }
                    }else{
                        return super.parseNetworkResponse(response);
                    }
                }else{
                    return super.parseNetworkResponse(response);
                }
            }
        };
        jr.setRetryPolicy(new DefaultRetryPolicy(defaultTimeout,
                HTTP_MAX_RETRIES, 1.0f));
        AppController.getInstance().addToRequestQueue(jr, serviceCode);

    }


    /**
     * Builds headers by URL substring, with these checks in order: the encryption flag first; then
     * Basic auth for api/message, which also drops the flag; then token headers. A
     * RefreshAccessToken url sends the refresh token. Other urls, except Device/Login and
     * api/message, send the access token. For example, a Device/Login url gets only the encryption
     * flag.
     */
    public Map<String,String> getHeader(String url, boolean isEncrypted){
         HashMap<String,String> headerMap = new HashMap<String,String>();
        headerMap.put("X-Iscustomsecure-Header",isEncrypted+"");
        // NO_WRAP keeps the Base64 text free of line breaks, which are not allowed in a header
        // value. getBytes uses the platform default charset.
        String auth=Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP);

        // The test is "api/message" without a leading slash, so it matches slightly more urls than
        // the "/api/message" tests in the callers.
        if (url.contains("api/message")){
            headerMap.put("Authorization","Basic " +auth);
            headerMap.remove("X-Iscustomsecure-Header");
        }

        if (url.contains("RefreshAccessToken")) {
            headerMap.put("Token", PreferenceHelper.getInstance().getRefreshToken());
            headerMap.put("AppVersion","1.2.717");
            headerMap.put("AndroidAppId", PreferenceHelper.getInstance().getIMEI());
        }else if(!url.contains("Device/Login") && !url.contains("api/message")){
            // The guard tests that a refresh token exists, but the header carries the access
            // token.
            if(Commonutils.isValidString(PreferenceHelper.getInstance().getRefreshToken())){
                headerMap.put("Token", PreferenceHelper.getInstance().getAccessToken());
            }
            headerMap.put("AppVersion","1.2.717");
            headerMap.put("AndroidAppId", PreferenceHelper.getInstance().getIMEI());
        }
        // Only header names are logged, not their values.
        LogUtil.getLogUtil().infoLogvalue("headers",headerMap.keySet().toString());
        return headerMap;
    }


    
    /**
     * Plain http urls, and https urls whose host contains "google", get a default connection.
     * Every other url gets the bundled-CA socket factory and the wrapped hostname verifier. If
     * that setup throws, the error is logged and the connection is returned with its default TLS
     * settings.
     */
    HurlStack hurlStack = new HurlStack(){
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            if(url.getProtocol().equalsIgnoreCase("http")){
                return super.createConnection(url);
            }else if(url.getProtocol().equalsIgnoreCase("https") && url.getHost().contains("google"))
                return super.createConnection(url);
            else {
                HttpsURLConnection connection = (HttpsURLConnection)super.createConnection(url);
                try {
                    connection.setSSLSocketFactory(getSSLSocketFactory());
                    connection.setHostnameVerifier(getHostnameVerifier());
                }catch (Exception e){
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                }
                return connection;
            }
        }
    };
    /**
     * Encrypts str with the shared key and IV and returns the ciphertext bytes in paramsEncoding.
     * Any failure, including an encryption error, is logged and rethrown as a RuntimeException
     * whose message names the encoding.
     */
    private byte[]encodeJson(String str,String paramsEncoding){
        String encryptedStr = "";
        try {
            String secKey = CryptLib.SHA256("YOUR_SECRET_KEY", 32); //32 bytes = 256 bit
            CryptLib _crypt = new CryptLib();
            encryptedStr = _crypt.encrypt(str, secKey, "YOUR_IV_16_CHARS");
            // Only the lengths of the plain and encrypted text are logged.
            Log.e(this.getClass().getName(),"Original str length=="+str.length());
            Log.e(this.getClass().getName(),"Encrypted str length=="+encryptedStr.length());
            return encryptedStr.getBytes(paramsEncoding);
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    /**
     * The returned verifier passes each check to the platform's default HttpsURLConnection
     * verifier and returns its result.
     */
    private HostnameVerifier getHostnameVerifier() {
        return (hostname, session) -> {
            boolean verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname,
                    session);
            return verified;
        };
    }
    /**
     * Builds a TLS socket factory whose trust store holds only the CA certificate bundled as
     * R.raw.ca_certificate. The resource is reread and the factory rebuilt on every call.
     */
    private SSLSocketFactory getSSLSocketFactory() throws KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {

        CertificateFactory cf = null;
        cf = CertificateFactory.getInstance("X.509");
        // Load the trusted CA certificate from the raw resource
        InputStream cert = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca = cf.generateCertificate(cert);
        cert.close();

        // Bouncy Castle KeyStore holding only that CA
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // Loading with nulls creates an empty store; a KeyStore must be loaded before
        // setCertificateEntry, or that call throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the certificates in our KeyStore
        String tmfAlgorithm = javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm();
        javax.net.ssl.TrustManagerFactory tmf;
        tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Trust decisions come from the TrustManagerFactory initialized with that single-CA store,
        // passed through the wrapper below.
        TrustManager[] trustManagers = getWrappedTrustManagers(tmf.getTrustManagers());
        // Create a SSLSocketFactory that uses our TrustManager

        SSLContext context = SSLContext.getInstance("TLS");
        // The null key managers mean no client certificate is offered; the null random source
        // makes the provider use its default.
        context.init(null, trustManagers, null);

        return context.getSocketFactory();
    }
    /**
     * Precondition: the first trust manager from the factory must be an X509TrustManager, or the
     * cast throws ClassCastException. The returned wrapper forwards all three checks to it
     * unchanged.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }
    /**
     * Form-encodes the map as key=value pairs, each followed by '&' including the last, and then
     * encrypts that text. For example, {a:"1 2"} becomes "a=1+2&" before encryption. Pair order
     * follows the map's iteration order.
     */
    private byte[]encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }

            String encryptedStr = "";
            // If encryption fails, the error is logged and encryptedStr stays an empty string, so
            // an empty body is returned instead of an exception.
            try {
                String secKey = CryptLib.SHA256("YOUR_SECRET_KEY", 32); //32 bytes = 256 bit
                CryptLib _crypt = new CryptLib();
                encryptedStr = _crypt.encrypt(encodedParams.toString(), secKey, "YOUR_IV_16_CHARS");
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
            Log.e(this.getClass().getName(),"Original str length=="+encodedParams.length());
            Log.e(this.getClass().getName(),"Encrypted str=="+encryptedStr);
            return encryptedStr.getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // Only an unsupported encoding from URLEncoder or getBytes reaches this handler,
            // wrapped as a RuntimeException.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
