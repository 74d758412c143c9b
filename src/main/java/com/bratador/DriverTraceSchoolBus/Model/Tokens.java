/*
 * Receives a login response's access and refresh tokens, their expiries and the login details from
 * JSON. It has getters only, so its values come from reflective deserialization and callers have
 * no way to change them.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Tokens {

    @SerializedName("AccessToken")
    private String accessToken;
    /**
     * Expiry times are kept as the raw strings received; nothing here parses them or compares them
     * with the clock.
     */
    @SerializedName("AccessTokenExpiry")
    private String accessTokenExpiry;
    /**
     * These fields are typed as Object, so they take whatever JSON shape arrives: with Gson's
     * default handling a string comes back as String, a number as Double, an object as a Map and
     * null as null, so check the type before casting.
     */
    @SerializedName("AppKey")
    private Object appKey;
    @SerializedName("CompanyLogo")
    private Object companyLogo;
    @SerializedName("FirstLogin")
    private int firstLogin;
    @SerializedName("LogedInId")
    private int logedInId;
    @SerializedName("LoginType")
    private int loginType;
    @SerializedName("PasswordExpiry")
    private int passwordExpiry;
    @SerializedName("RefreshToken")
    private String refreshToken;
    @SerializedName("RefreshTokenExpiry")
    private String refreshTokenExpiry;
    @SerializedName("TimeOutType")
    private int timeOutType;
    @SerializedName("UserId")
    private Object userId;

    public Object getCompanyLogo() {
        return companyLogo;
    }

    public int getLogedInId() {
        return logedInId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessTokenExpiry() {
        return accessTokenExpiry;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Object getUserId() {
        return userId;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public Object getAppKey() {
        return appKey;
    }

    public String getRefreshTokenExpiry() {
        return refreshTokenExpiry;
    }

    public int getTimeOutType() {
        return timeOutType;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getPasswordExpiry() {
        return passwordExpiry;
    }
}
