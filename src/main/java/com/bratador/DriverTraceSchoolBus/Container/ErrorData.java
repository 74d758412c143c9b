/*
 * Pairs a numeric error code with a user-facing message that cannot change after construction,
 * since there are only getters. A caller can build one from a free-text message or an explicit
 * code and message. It can also come from a Volley network error, whose code and message come from
 * NetworkErrorUtil. A Const.Type category works too, and the switch maps it to a fixed code and
 * text. Code 151 is the generic fallback shared by the no-argument constructor and the switch
 * default.
 */
package com.bratador.DriverTraceSchoolBus.Container;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Networking.NetworkErrorUtil;
import com.bratador.DriverTraceSchoolBus.Utils.Const;

public class ErrorData {
    private int errorCode;
    private String errorMessage;

    /**
     * Generic failure: code 151 with the same text as the switch default, so both paths report
     * identically.
     */
    public ErrorData() {
        this.errorCode = 151;
        this.errorMessage = "Something went wrong. Try again later";
    }

    /**
     * Any caller-supplied message is tagged with code 152, which keeps it distinct from the
     * generic 151 case.
     */
    public ErrorData(String errorMessage) {
        this.errorCode = 152;
        this.errorMessage = errorMessage;
    }

    /**
     * Both fields are derived from the same VolleyError by NetworkErrorUtil, so how a null error
     * is treated depends on that helper.
     */
    public ErrorData(VolleyError volleyError) {
        this.errorCode = NetworkErrorUtil.getErrorCode(volleyError);
        this.errorMessage = NetworkErrorUtil.getMessage(volleyError);
    }

    /**
     * Accepts any code without checks, including values that coincide with the fixed codes
     * assigned below.
     */
    public ErrorData(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Each case sets both fields and returns at once, so no case falls through into another's
     * values. A null type throws NullPointerException at the switch. Codes do not follow case
     * order; for example, INVALID_SHORTCODE gets 146 while INVALID_SHORTCODE_RESOLVE gets 145.
     */
    public ErrorData(Const.Type type) {
        switch (type) {
            case PUBLISHABLE_KEY_ABSENT:
                this.errorCode = 100;
                this.errorMessage = "PublishableKey not configured. Please set PublishableKey to proceed further. Refer to https://docs.hypertrack.com/sdks/android/setup.html#step-2-configure-the-sdk for more information.";
                return;
            case USER_ABSENT:
                this.errorCode = 102;
                this.errorMessage = "User not configured. Please set UserId to proceed further.";
                return;
            case NO_PLAY_SERVICES:
                this.errorCode = 103;
                this.errorMessage = "Play Services not available. Please update play services to proceed further.";
                return;
            case LOCATION_PERMISSION_DISABLED:
                this.errorCode = 104;
                this.errorMessage = "Location Permissions not granted. Grant Location Permission to the app to proceed further.";
                return;
            case LOCATION_SETTINGS_DISABLED:
                this.errorCode = 105;
                this.errorMessage = "Location Settings not enabled. Enable Location Settings to proceed further.";
                return;
            case LOCATION_SETTINGS_DISABLED_LOW_ACCURACY:
                this.errorCode = 106;
                this.errorMessage = "Location Settings enabled in LOW_ACCURACY mode. Enable them in HIGH_ACCURACY mode for better results.";
                return;
            // The empty label makes NETWORK_SETTINGS_DISABLED share code 107 and its message with
            // NETWORK_DISABLED.
            case NETWORK_SETTINGS_DISABLED:
            case NETWORK_DISABLED:
                this.errorCode = 107;
                this.errorMessage = "Network Connection disabled. Please check your network connectivity and try again.";
                return;
            case NETWORK_CONNECTIVITY:
                this.errorCode = 108;
                this.errorMessage = "Network Connection unstable or unavailable. Please check your network connectivity and try again.";
                return;
            case GOOGLE_API_CLIENT_CONNECTION_FAILED:
                this.errorCode = 110;
                this.errorMessage = "GoogleAPIClient connection failed. Please try again in some time.";
                return;
            case GOOGLE_API_CLIENT_CONNECTION_SUSPENDED:
                this.errorCode = 111;
                this.errorMessage = "GoogleAPIClient connection suspended. Please try again in some time.";
                return;
            case LOCATION_SERVICES_CHANGE_UNAVAILABLE:
                this.errorCode = 112;
                this.errorMessage = "Location Services change unavailable. Please check your settings and try again.";
                return;
            case INVALID_LOCATION_NO_GPS_FIX:
                this.errorCode = 121;
                this.errorMessage = "Invalid Location received because of no GPS fix. Please try again in some time.";
                return;
            case CURRENT_LOCATION_TIMEOUT:
                this.errorCode = 122;
                this.errorMessage = "Fetching current location timed out. Please try again in some time.";
                return;
            case ETA_FAILED:
                this.errorCode = 123;
                this.errorMessage = "Unable to fetch eta for your destination. Please try again.";
                return;
            case TRACK_WHILE_TRACKING:
                this.errorCode = 125;
                this.errorMessage = "User is already being tracked. Stop tracking first to proceed further.";
                return;
            case INVALID_ACTION_IDS:
                this.errorCode = 141;
                this.errorMessage = "Invalid ActionId parameter. Please try again with valid ActionIds.";
                return;
            case INVALID_SHORTCODE:
                this.errorCode = 146;
                this.errorMessage = "Invalid ShortCode parameter. Please try again with valid ShortCodes.";
                return;
            case INVALID_SHORTCODE_RESOLVE:
                this.errorCode = 145;
                this.errorMessage = "Invalid ShortCode parameter. Please try again with valid ShortCode.";
                return;
            case INVALID_ACTION_ID_RESOLVE:
                this.errorCode = 143;
                this.errorMessage = "Invalid ActionId parameter. Please try again with valid ActionId.";
                return;
            case INVALID_ACTION_LOOKUP_ID:
                this.errorCode = 144;
                this.errorMessage = "Invalid LookupId parameter. Please try again with valid LookupId.";
                return;
            case INVALID_ACTION_ID_COMPLETE:
                this.errorCode = 131;
                this.errorMessage = "Complete action failed. Action Id cannot be empty. Please try again with a valid Action Id.";
                return;
            case ACTIONS_DIFFER_USERS:
                this.errorCode = 142;
                this.errorMessage = "ActionIds belong to different users. Please try again with valid ActionIds.";
                return;
            // Any Const.Type value not listed above gets the generic 151 code and message.
            default:
                this.errorCode = 151;
                this.errorMessage = "Something went wrong. Try again later";
                return;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
