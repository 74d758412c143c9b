/*
 * Recovers from expired access tokens by parking failed requests in a shared static queue, asking
 * the server for new tokens once, and then replaying the queued requests with their original
 * listeners. refreshToken is the entry point: it queues the request and, when no refresh is in
 * flight, posts RefreshAccessToken with this singleton as listener. The reply arrives in
 * onTaskCompleted. New tokens trigger processCurrentRequest; a rejected refresh tries a full
 * re-login with stored credentials during a running trip. Anything else ends in a server logout
 * followed by a local reset that clears preferences and restarts at the splash screen.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.DriverLogin;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.FailedRequest;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.AttendanceProcessor;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ViewUtility;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TokenManager implements AsyncTaskCompleteListener {
    static TokenManager tokenManager;
    /**
     * Process-wide queue shared by every caller; its FIFO order is the order in which
     * processCurrentRequest replays requests.
     */
    static ConcurrentLinkedQueue<FailedRequest> failedRequests = new ConcurrentLinkedQueue<>();
    /**
     * True from posting a refresh until its reply or error is handled; while true, further
     * failures are only queued, so concurrent failures share one refresh.
     */
    boolean isRefreshingToken;

    private TokenManager() {
    }

    /**
     * Lazily creates the single instance on first call and returns that same instance afterwards.
     */
    public static TokenManager getTokenManager() {
        if (tokenManager == null)
            tokenManager = new TokenManager();
        return tokenManager;
    }

    /**
     * The arguments describe how to rebuild the failed request later; requestdata must carry
     * RequestType and ServiceCodeValue entries for processCurrentRequest to replay it. A
     * logged-out caller drops every queued request, not just its own.
     */
    public void refreshToken(Map<String, String> requestdata, AsyncTaskCompleteListener asyncTaskCompleteListener,
                             Object jsonObjectOrArrary,boolean isFromHeader,Object contextobject,String requestbody) {
        if (PreferenceHelper.getInstance().isLoggedIn()) {
            addFailedRequest(requestdata, asyncTaskCompleteListener, isFromHeader,contextobject,jsonObjectOrArrary,requestbody);
            if (!isRefreshingToken) {
                isRefreshingToken = true;
                HashMap<String, String> requestData = new HashMap<>();
                requestData.put("url", "RefreshAccessToken");
                new HttpRequester(AppController.getContext(),
                        Const.POST, requestData, Const.ServiceCode.REFRESH_TOKEN, this);
            }
        } else {
            failedRequests.clear();
        }
    }

    /**
     * Packs the arguments into a FailedRequest and appends it with no de-duplication, so a request
     * queued twice is replayed twice.
     */
    public void addFailedRequest(Map<String, String> requestdata, AsyncTaskCompleteListener asyncTaskCompleteListener,
                                 boolean isFromHeader,Object contextobject,Object jsonObjectorArrary,String requestBody) {
        FailedRequest failedRequest = new FailedRequest();
        failedRequest.setAsyncTaskCompleteListener(asyncTaskCompleteListener);
        failedRequest.setRequestData(requestdata);
        failedRequest.setFromHeader(isFromHeader);
        failedRequest.setJsonObject(jsonObjectorArrary);
        failedRequest.setContextObject(contextobject);
        failedRequest.setRequestbody(requestBody);
        failedRequests.add(failedRequest);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
        // LOGIN replies come from InvalidateSession, REFRESH_TOKEN replies from refreshToken and
        // LOGOUT replies from sendDriverLogout, all with this object as listener.
        switch (serviceCode) {
            case Const.ServiceCode.LOGIN:
                updateTokens(response);
                break;
            case Const.ServiceCode.REFRESH_TOKEN:
                processForAccessToken(response);
                break;
            case Const.ServiceCode.LOGOUT:
                // Whatever the server answers to the logout, the device is reset locally; onError
                // does the same for a failed logout.
                login();
                break;
            default:
                break;

        }
    }

    /**
     * Handles the re-login reply, whose tokens sit one level deeper than in a refresh reply: under
     * res_Obj.Tokens rather than directly in res_Obj.
     */
    private void updateTokens(String response) {
        // length() > 1 rejects empty and one-character bodies before parsing.
        if (response != null && response.length() > 1) {
            try {
                final JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                    if (jsonObject.has("res_Obj")) {
                        final JSONObject resObj = jsonObject.getJSONObject("res_Obj");
                        // getJSONObject throws if Tokens is missing; the exception lands in the
                        // catch and leaves the queue untouched.
                        JSONObject tokenobj = resObj.getJSONObject("Tokens");
                        String access_token = tokenobj.optString("AccessToken");
                        String refresh_token = tokenobj.optString("RefreshToken");
                        // Service URLs are updated from the reply even when the tokens then turn
                        // out empty.
                        AppStatePreferences.getInstance().updateUrls(resObj);
                        if (!access_token.isEmpty() && !refresh_token.isEmpty()) {
                            PreferenceHelper.getInstance().setAccessToken(access_token);
                            PreferenceHelper.getInstance().setRefreshToken(refresh_token);
                            // Queued requests are replayed only when both tokens are non-empty;
                            // otherwise they stay queued until a later refresh succeeds or a reset
                            // clears them.
                            processCurrentRequest();
                        }
                    }
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
            }
        }
        // Cleared on every path, including parse failures, so the next failed request can start a
        // new refresh.
        isRefreshingToken = false;
    }

    /**
     * Warns the user only while still logged in, then asks the server to log the device out. A
     * null stored username skips the request, and with it the local reset that login performs on
     * the LOGOUT callback.
     */
    private void sendDriverLogout() {
        if (PreferenceHelper.getInstance().isLoggedIn()) {
            ViewUtility.getViewUtilityInstance().showToast(AppController.getContext().getString(R.string.session_expired_please_login), AppController.getContext());
        }

        String userName = PreferenceHelper.getInstance().getUsername();
        String imei = PreferenceHelper.getInstance().getIMEI();
        if (userName != null) {
            HashMap<String, String> datafields = new HashMap<>();
            datafields.put("url", "DriverLogOut");
            datafields.put("IMEI", imei);
            datafields.put("DeviceNumber", userName);
            new HttpRequester(AppController.getContext(),
                    Const.POST, datafields, Const.ServiceCode.LOGOUT, this);
        }
    }

    /**
     * Handles the refresh reply by its Success field. True with both tokens replays the queue,
     * false falls back to InvalidateSession, and a missing field sends a logout. A true reply
     * lacking res_Obj or a token does nothing further.
     */
    private void processForAccessToken(String response) {
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success") && jsonObject.getBoolean("Success")) {
                    if (jsonObject.has("res_Obj")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("res_Obj");
                        String access_token = jsonObject1.optString("AccessToken");
                        String refresh_token = jsonObject1.optString("RefreshToken");
                        if (access_token != null && refresh_token != null && !access_token.isEmpty() && !refresh_token.isEmpty()) {
                            PreferenceHelper.getInstance().setAccessToken(access_token);
                            PreferenceHelper.getInstance().setRefreshToken(refresh_token);
                            processCurrentRequest();
                        }
                    }
                } else if (jsonObject.has("Success") && !jsonObject.getBoolean("Success")) {
                    InvalidateSession();
                } else {
                    sendDriverLogout();
                }
            } catch (Exception e) {

            }
        }
        // Reset here even after InvalidateSession has just posted a login request, so the flag is
        // already false while that login is in flight.
        isRefreshingToken = false;
    }

    /**
     * Walks the queue without removing or sending anything, sleeping 1.5 s per queued request plus
     * 1.5 s at the end while holding this object's lock; with three queued requests, the caller
     * blocks about 6 s.
     */
    public synchronized void processCurrentRequestTest() {
        Log.d("TokenManager", "Started processing");
        for (FailedRequest failedRequest : failedRequests) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
            }
            Log.d("TokenManager", "Processing requests");
        }
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
    }

    /**
     * Drains the queue front to back, rebuilding each request with the HttpRequester constructor
     * that matches how it was first sent. Requests queued during the drain are picked up by the
     * same loop, and synchronized keeps two callers from draining at once.
     */
    public synchronized void processCurrentRequest() {
        FailedRequest failedRequest;
        HttpRequester httpRequester;
        while (failedRequests.peek() != null) {
            failedRequest = failedRequests.poll();
            // poll can still return null after a successful peek if refreshToken or login cleared
            // the queue in between, since clear is not guarded by this lock.
            if (failedRequest == null)
                continue;
            Map<String, String> requestData = failedRequest.getRequestData();
            AsyncTaskCompleteListener asyncTaskCompleteListener = failedRequest.getAsyncTaskCompleteListener();
            // Entries lacking request data or a listener are dropped with no callback.
            if (requestData != null & asyncTaskCompleteListener != null) {
                String requestType = requestData.get("RequestType");
                String ServiceCodeValue = requestData.get("ServiceCodeValue");
                // The two routing keys are removed, so the map handed to HttpRequester holds only
                // the original fields.
                requestData.remove("RequestType");
                requestData.remove("ServiceCodeValue");
                // Both values are parsed with Integer.parseInt below; a non-numeric value throws
                // NumberFormatException out of the loop, leaving later entries queued.
                if (StringUtils.isValidString(requestType) && StringUtils.isValidString(ServiceCodeValue)) {
                    // Header-style requests are rebuilt from the field map alone.
                    if(failedRequest.isFromHeader()) {
                        httpRequester = new HttpRequester(AppController.getContext(),Integer.parseInt(requestType), requestData,
                                Integer.parseInt(ServiceCodeValue), asyncTaskCompleteListener,
                                failedRequest.getContextObject());
                    }else {
                        // Otherwise the stored body picks the constructor, checked in this order:
                        // a JSONObject, then a JSONArray, then a raw string body, and finally the
                        // field map. For the first three, the url entry supplies the endpoint.
                        if(failedRequest.getJsonObject() instanceof JSONObject){
                            String urlStr = requestData.get("url");
                            new HttpRequester(Integer.parseInt(requestType),(JSONObject)failedRequest.getJsonObject(), urlStr,
                                    Integer.parseInt(ServiceCodeValue), asyncTaskCompleteListener,
                                    failedRequest.getContextObject());
                        }else if (failedRequest.getJsonObject() instanceof JSONArray) {
                            String urlStr = requestData.get("url");
                            new HttpRequester(Integer.parseInt(requestType),(JSONArray)failedRequest.getJsonObject(), urlStr,
                                    Integer.parseInt(ServiceCodeValue), asyncTaskCompleteListener,
                                    failedRequest.getContextObject());
                        }else if(failedRequest.getRequestbody()!=null){
                            String urlStr = requestData.get("url");
                            new HttpRequester(urlStr, Integer.parseInt(requestType),
                                    Integer.parseInt(ServiceCodeValue),failedRequest.getRequestbody(),
                                    asyncTaskCompleteListener,
                                    failedRequest.getContextObject());
                        }else{
                            String urlStr = requestData.get("url");
                            httpRequester = new HttpRequester(AppController.getContext(),Integer.parseInt(requestType), requestData,
                                     Integer.parseInt(ServiceCodeValue), asyncTaskCompleteListener,
                                     failedRequest.getContextObject());
                        }
                    }
                } else {
                    // A request that cannot be rebuilt reports Internalerror to its listener, with
                    // service code -1 when no usable code is stored.
                    if (StringUtils.isValidString(ServiceCodeValue))
                        asyncTaskCompleteListener.onError(Integer.parseInt(ServiceCodeValue), new VolleyError("Internalerror"), null);
                    else
                        asyncTaskCompleteListener.onError(-1, new VolleyError("Internalerror"), null);
                }
            }
        }
    }

    /**
     * Re-login with the stored username and password is tried only when a username exists and a
     * trip is running; otherwise the driver is logged out.
     */
    private void InvalidateSession() {
        if (PreferenceHelper.getInstance().getUsername() != null && PreferenceHelper.getInstance().isTripRunning()) {
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("url", "DriverLoginV2");
            loginParams.put("PhoneNumber", PreferenceHelper.getInstance().getUsername());
            loginParams.put("Password", PreferenceHelper.getInstance().getPassword());
            loginParams.put("LoginMethodType", AppController.getContext().getResources().getInteger(R.integer.viaRefreshToken) + "");
            loginParams.put("IMEI", Commonutils.getIMEI());
            loginParams.put("DeviceModel", Commonutils.getDeviceName());
            loginParams.put("DeviceManufacturer", Build.MANUFACTURER);
            loginParams.put("AppVersion", Commonutils.getAppVersion());
            loginParams.put("OSVersion", android.os.Build.VERSION.RELEASE);
            new HttpRequester(AppController.getContext(), Const.POST, loginParams,
                    Const.ServiceCode.LOGIN, this);
        } else {
            sendDriverLogout();
        }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object contextObject) {
        // A failed login or refresh only clears the flag; queued requests stay queued until a
        // later refresh succeeds or a reset clears them.
        switch (servicecode) {
            case Const.ServiceCode.LOGIN:
                isRefreshingToken = false;
                break;
            case Const.ServiceCode.REFRESH_TOKEN:
                isRefreshingToken = false;
                break;
            case Const.ServiceCode.LOGOUT:
                login();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when AttendanceProcessor reports the login or splash screen as task root.
     * Otherwise it clears the queue, all preferences and the sync time before starting the splash
     * screen.
     */
    private void login() {
        if (!AttendanceProcessor.isTaskRoot(AppController.getContext(), DriverLogin.class)
                && !AttendanceProcessor.isTaskRoot(AppController.getContext(), SplashScreen.class)) {
            failedRequests.clear();
            PreferenceHelper.getInstance().clearAllPreferences();

            DriverInfoPreferences.getInstance().resetSyncTime();
            Intent intent = new Intent(AppController.getContext(), SplashScreen.class);
            // NEW_TASK is required because the application context is not an activity; CLEAR_TOP
            // removes any activities above an existing splash screen in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppController.getContext().startActivity(intent);
        }
    }

    /**
     * ConcurrentLinkedQueue.size walks the whole queue, so this costs time proportional to the
     * queue length.
     */
    public int getFailedRequestQueueSize() {
        return failedRequests.size();
    }
}
