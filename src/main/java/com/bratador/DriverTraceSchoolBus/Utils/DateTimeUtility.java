package com.bratador.DriverTraceSchoolBus.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the location and waiting records. Record times (LocationEvent.recordedAt,
 * the waiting start time) are ISO 8601 UTC text, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", so they compare
 * correctly whatever the device time zone.
 */
public class DateTimeUtility {

    private static final String TAG = "DateTimeUtility";
    public static final String HT_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String HT_TIMEZONE_UTC = "UTC";
    /**
     * Local date-time shown for trip start times; TimeUtils.parseToDeviceTimeFormat reads it back.
     */
    private static final String DISPLAY_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
    private static final String DISPLAY_TIME_FORMAT = "hh:mm a";

    private DateTimeUtility() {
    }

    /**
     * The current time as ISO 8601 UTC text, e.g. "2023-12-25T13:00:05.120Z".
     */
    public static String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(HT_DATETIME_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(HT_TIMEZONE_UTC));
        return dateFormat.format(new Date());
    }

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public static Date getDate(long timeInMillis) {
        return new Date(timeInMillis);
    }

    /**
     * Reads text written by getCurrentTime. Returns null when it cannot be parsed.
     */
    public static Date getFormattedDate(String dateString) {
        if (!StringUtils.isValidString(dateString)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(HT_DATETIME_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(HT_TIMEZONE_UTC));
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            return null;
        }
    }

    /**
     * Parses text in the given pattern in the device time zone (server times are local times).
     * Returns null when the text is missing or does not match.
     */
    public static Date getFormattedDate(String dateString, String format) {
        if (!StringUtils.isValidString(dateString) || format == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            return dateFormat.parse(dateString.trim());
        } catch (ParseException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            return null;
        }
    }

    /**
     * The epoch milliseconds of a getCurrentTime text, or 0 when it cannot be parsed.
     */
    public static long getFormattedLong(String dateString) {
        Date date = getFormattedDate(dateString);
        return date != null ? date.getTime() : 0;
    }

    /**
     * Epoch milliseconds as local "dd-MM-yyyy HH:mm:ss".
     */
    public static String getFormattedDateTimeString(long timeInMillis) {
        return new SimpleDateFormat(DISPLAY_DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /**
     * Epoch milliseconds as the local time of day, e.g. "06:30 PM"; 0 or less gives "".
     */
    public static String getFormattedTimeString(long timeInMillis) {
        if (timeInMillis <= 0) {
            return "";
        }
        return new SimpleDateFormat(DISPLAY_TIME_FORMAT, Locale.getDefault()).format(new Date(timeInMillis));
    }
}
