package com.bratador.DriverTraceSchoolBus.Utils;

/**
 * Checks and conversions for text values read from the server, preferences and the database.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Rejects null, empty, blank and "null" in any case, the same rule as
     * Commonutils.isValidString.
     */
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty() && !value.equalsIgnoreCase("null") && value.trim().length() > 0;
    }

    /**
     * True when the trimmed text is a whole number in the int range, e.g. "42" or "-7"; "4.2" and
     * "99999999999" are not.
     */
    public static boolean isInteger(String value) {
        if (!isValidString(value)) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the trimmed text is a whole number in the long range.
     */
    public static boolean isLong(String value) {
        if (!isValidString(value)) {
            return false;
        }
        try {
            Long.parseLong(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The int value of the text, or 0 when it is not an int (check with isInteger first).
     */
    public static int getIntValue(String value) {
        return isInteger(value) ? Integer.parseInt(value.trim()) : 0;
    }

    /**
     * The long value of the text, or 0 when it is not a long (check with isLong first).
     */
    public static long getLongValue(String value) {
        return isLong(value) ? Long.parseLong(value.trim()) : 0L;
    }
}
