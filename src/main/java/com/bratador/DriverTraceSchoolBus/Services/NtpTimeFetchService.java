/*
 * Measures how far the device clock is from an NTP server and stores that difference in
 * PreferenceHelper, with TimeCorrectionManager showing progress around the request. Each intent
 * runs one blocking SNTP query on the IntentService worker thread, and progress is hidden whether
 * or not the query succeeds.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.TimeCorrectionManager;
import com.bratador.DriverTraceSchoolBus.Utils.AppStatePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.SntpClient;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NtpTimeFetchService extends IntentService {

    public NtpTimeFetchService() {
        super("NtpTimeFetchService");
    }
    long diff;
    private long ntpMillis, actualMillis;

    @Override
    protected void onHandleIntent(Intent intent) {
        TimeCorrectionManager.getInstance().showProgress();
        checkDifference();
    }

    void checkDifference() {
        DateTime dateTime = new DateTime(DateTimeZone.UTC);
        long actualMillis = dateTime.getMillis();

        Date time = dateTime.toDate();
        SntpClient sntpClient = new SntpClient();
        // Waits up to 30000 ms. On failure, no difference is stored.
        if (sntpClient.requestTime(AppStatePreferences.getInstance().getNtpHost(), 30000)) {
            // Device time is read again after the request returns, so both readings are taken at
            // about the same moment.
            actualMillis = new DateTime(DateTimeZone.UTC).getMillis();
            // NTP time at the reference point plus the time elapsed since then: ntpTime 1000000,
            // reference 50000 and elapsedRealtime 50200 give 1000200.
            long ntpMillis = sntpClient.getNtpTime() + SystemClock.elapsedRealtime() - sntpClient.getNtpTimeReference();
            Date date = new Date(ntpMillis);
            // Device time minus NTP time: a device reading of 1000500 against 1000200 stores 300,
            // so a positive value means the device clock is ahead.
            long diff = actualMillis - date.getTime();
            PreferenceHelper.getInstance().setTimeDifference(diff);
            String s = TimeUtils.getCurrentSyncedTime();
            System.out.println("Indian time ::" + s);
        }
        TimeCorrectionManager.getInstance().hideProgress();
    }
}
