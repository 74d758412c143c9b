package com.bratador.DriverTraceSchoolBus.Utils;

import android.text.format.DateFormat;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock and date-text helpers. "Synced" times are the device clock corrected by the NTP offset
 * that NtpTimeFetchService stores (PreferenceHelper.getTimeDifference, device minus NTP).
 * Times the app stores and sends use APP_DATE_TIME_FORMAT ("dd-MM-yyyy HH:mm:ss", device time
 * zone), the format HaltEventSyncManager, DateUtil and the reached-stop code parse back.
 */
public class TimeUtils {

    private static final String TAG = "TimeUtils";
    public static final String APP_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
    private static final String APP_DATE_FORMAT = "dd-MM-yyyy";
    /**
     * The form SQLite's date functions read (ReachedStopsDAO compares with strftime).
     */
    private static final String SQL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE_TIME_FORMAT = "MM-dd-yyyy HH:mm:ss";

    /**
     * Date-time forms the server and the app use, tried in this order. The flag says whether the
     * form carries a date (false: time of day only).
     */
    private static final String[] KNOWN_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "dd-MM-yyyy HH:mm:ss",
            "dd-MM-yyyy HH:mm",
            "dd-MM-yyyy hh:mm a",
            "MM/dd/yyyy HH:mm:ss",
            "MM/dd/yyyy hh:mm:ss a",
            "MM/dd/yyyy hh:mm a",
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "HH:mm:ss",
            "HH:mm",
            "hh:mm a",
            "hh:mm:ss a"
    };
    private static final boolean[] HAS_DATE = {
            true, true, true, true, true, true, true, true, true, true, true, true,
            false, false, false, false
    };
    private static final boolean[] HAS_TIME = {
            true, true, true, true, true, true, true, true, true, true, false, false,
            true, true, true, true
    };

    private TimeUtils() {
    }

    /**
     * Current time in epoch milliseconds, corrected by the stored NTP offset.
     */
    public static long getCurrentUTCTime() {
        return System.currentTimeMillis() - PreferenceHelper.getInstance().getTimeDifference();
    }

    /**
     * The corrected current time as "dd-MM-yyyy HH:mm:ss" in the device time zone.
     */
    public static String getCurrentSyncedTime() {
        return format(new Date(getCurrentUTCTime()), APP_DATE_TIME_FORMAT);
    }

    /**
     * The device clock as "dd-MM-yyyy HH:mm:ss".
     */
    public static String getCurrentDdMmYyyyHhmmss() {
        return format(new Date(), APP_DATE_TIME_FORMAT);
    }

    /**
     * Epoch milliseconds as "dd-MM-yyyy HH:mm:ss", e.g. for the LogTime of an attendance.
     */
    public static String getMillisecondsTODateTime(long milliseconds) {
        return format(new Date(milliseconds), APP_DATE_TIME_FORMAT);
    }

    /**
     * Today's date as "dd-MM-yyyy".
     */
    public static String getTodayDate() {
        return format(new Date(), APP_DATE_FORMAT);
    }

    /**
     * The moment fourteen days ago as "yyyy-MM-dd HH:mm:ss", for SQLite date comparisons.
     */
    public static String getTwoWeeksAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -14);
        return format(calendar.getTime(), SQL_DATE_TIME_FORMAT);
    }

    /**
     * Rewrites an app time "dd-MM-yyyy HH:mm:ss" to the server's month-first "MM-dd-yyyy HH:mm:ss",
     * e.g. "25-12-2023 10:15:00" becomes "12-25-2023 10:15:00". Text in another form is returned
     * unchanged.
     */
    public static String convetDDMMYYToMMDDYY(String dateTime) {
        Date date = parseExact(dateTime, APP_DATE_TIME_FORMAT);
        if (date == null) {
            return dateTime;
        }
        return format(date, SERVER_DATE_TIME_FORMAT);
    }

    /**
     * Parses a trip time (the app's "dd-MM-yyyy HH:mm:ss", or any other known server form).
     * Returns null for text that matches none.
     */
    public static Date parseDateFromTrip(String dateTime) {
        Date date = parseExact(dateTime, APP_DATE_TIME_FORMAT);
        if (date == null) {
            int index = findFormat(dateTime);
            if (index >= 0) {
                date = parseExact(normalise(dateTime), KNOWN_FORMATS[index]);
            }
        }
        return date;
    }

    /**
     * True when both dates fall on the same calendar day in the device time zone. A null date
     * gives false.
     */
    public static boolean checkDateIsDateIsEqual(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(first);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(second);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A countdown in seconds as "mm:ss", or "HH:mm:ss" from one hour up; 0 or less gives "".
     * Example: 90 gives "01:30", 3725 gives "01:02:05".
     */
    public static String convertToHHMMString(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
    }

    /**
     * A number of seconds as text, e.g. "3725" gives "1 hr 2 min 5 sec" and "65" gives
     * "1 min 5 sec". Text that is not a number gives "".
     */
    public static String getSecondsStringBreakDown(String seconds) {
        if (!StringUtils.isValidString(seconds)) {
            return "";
        }
        try {
            return breakDown(Math.round(Double.parseDouble(seconds.trim())));
        } catch (NumberFormatException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            return "";
        }
    }

    /**
     * The time from start to end in the form of getSecondsStringBreakDown. Either time in a
     * known server form or as epoch milliseconds; "" when either cannot be read.
     */
    public static String getTimeDifference(String startTime, String endTime) {
        Date start = parseAny(startTime);
        Date end = parseAny(endTime);
        if (start == null || end == null) {
            return "";
        }
        return breakDown(Math.abs(end.getTime() - start.getTime()) / 1000);
    }

    /**
     * Shows a server time in the device's clock style ("hh:mm a", or "HH:mm" when the device
     * uses 24-hour time), with the date "dd-MM-yyyy" in front when the text carries one.
     * Example: "2023-12-25T18:30:00" gives "25-12-2023 06:30 PM"; "18:30" gives "06:30 PM".
     * Epoch milliseconds are read too. Null or blank text gives ""; text in an unknown form is
     * returned unchanged.
     */
    public static String parseToDeviceTimeFormat(String dateTime) {
        if (!StringUtils.isValidString(dateTime)) {
            return "";
        }
        String value = normalise(dateTime);
        boolean hasDate = true;
        boolean hasTime = true;
        Date date;
        if (isEpochMillis(value)) {
            date = new Date(Long.parseLong(value));
        } else {
            int index = findFormat(value);
            if (index < 0) {
                return dateTime;
            }
            date = parseExact(value, KNOWN_FORMATS[index]);
            hasDate = HAS_DATE[index];
            hasTime = HAS_TIME[index];
        }
        String timeFormat = DateFormat.is24HourFormat(AppController.getContext()) ? "HH:mm" : "hh:mm a";
        if (!hasTime) {
            return format(date, APP_DATE_FORMAT);
        }
        return format(date, hasDate ? APP_DATE_FORMAT + " " + timeFormat : timeFormat);
    }

    private static String breakDown(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long secs = totalSeconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append(" hr ");
        }
        if (hours > 0 || minutes > 0) {
            builder.append(minutes).append(" min ");
        }
        builder.append(secs).append(" sec");
        return builder.toString();
    }

    private static Date parseAny(String dateTime) {
        if (!StringUtils.isValidString(dateTime)) {
            return null;
        }
        String value = normalise(dateTime);
        if (isEpochMillis(value)) {
            return new Date(Long.parseLong(value));
        }
        int index = findFormat(value);
        return index < 0 ? null : parseExact(value, KNOWN_FORMATS[index]);
    }

    private static boolean isEpochMillis(String value) {
        return value.matches("\\d{12,13}");
    }

    /**
     * Trims, and drops fractional seconds and a trailing "Z" from ISO times
     * ("2023-12-25T18:30:00.1234567Z" becomes "2023-12-25T18:30:00").
     */
    private static String normalise(String dateTime) {
        String value = dateTime.trim();
        if (value.contains("T")) {
            value = value.replaceAll("(\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
            if (value.endsWith("Z")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private static int findFormat(String dateTime) {
        if (dateTime == null) {
            return -1;
        }
        String value = normalise(dateTime);
        for (int i = 0; i < KNOWN_FORMATS.length; i++) {
            if (parseExact(value, KNOWN_FORMATS[i]) != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Strict parse of the whole text; null when the text does not match the pattern exactly.
     */
    private static Date parseExact(String value, String pattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        simpleDateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = simpleDateFormat.parse(value.trim(), position);
        if (date == null || position.getIndex() != value.trim().length()) {
            return null;
        }
        return date;
    }

    private static String format(Date date, String pattern) {
        if (pattern.contains("a")) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
