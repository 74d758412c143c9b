package com.bratador.DriverTraceSchoolBus.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the ride times the app stores (TimeUtils.getCurrentSyncedTime, "dd-MM-yyyy HH:mm:ss").
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Throws ParseException for null or text in another form, so callers can keep data they
     * cannot date.
     */
    public static Date parse(String dateTime) throws ParseException {
        if (dateTime == null) {
            throw new ParseException("No date", 0);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtils.APP_DATE_TIME_FORMAT, Locale.ENGLISH);
        simpleDateFormat.setLenient(false);
        return simpleDateFormat.parse(dateTime.trim());
    }
}
