package com.bratador.DriverTraceSchoolBus.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Services.NtpTimeFetchService;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatsTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /**
     * The times the app sends (StartedOn, endedon, ReachedOn, attendance LogTime, the path's month-first LogTime)
     * and keeps (ride start, location record time) read back as the moment they name, with the offset measured
     * against the NTP stand-in applied.
     */
    @Test
    public void theAppsOwnTimesReadBackAsTheMomentSent() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            host.servers().ntp().setSkewMillis(-90_000); // the device clock runs 90 s ahead of NTP
            Robolectric.buildIntentService(NtpTimeFetchService.class, new Intent()).handleIntent();
            assertEquals(90_000, PreferenceHelper.getInstance().getTimeDifference(), 1000);
            long from = TimeUtils.getCurrentUTCTime() / 1000 * 1000;
            String sent = TimeUtils.getCurrentSyncedTime();
            long to = TimeUtils.getCurrentUTCTime();
            long read = DateUtil.parse(sent).getTime();
            assertTrue(sent, read >= from && read <= to);
            assertEquals(read, TimeUtils.parseDateFromTrip(sent).getTime());

            long june5 = new GregorianCalendar(2024, 5, 5, 10, 15, 30).getTimeInMillis(); // a day that could pass for a month
            String logTime = TimeUtils.getMillisecondsTODateTime(june5);
            assertEquals(june5, DateUtil.parse(logTime).getTime());
            assertEquals(june5, TimeUtils.parseDateFromTrip(logTime).getTime());
            assertEquals("06-05-2024 10:15:30", TimeUtils.convetDDMMYYToMMDDYY(logTime));

            long now = System.currentTimeMillis();
            assertTrue(Math.abs(DateTimeUtility.getFormattedLong(DateTimeUtility.getCurrentTime()) - now) < 1000);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The server's times (ISO, .NET fractions, time of day) gate a duty's start and show in the device's clock style. */
    @Test
    public void theServersTimesGateAndShowDuties() {
        Date canStart = DateTimeUtility.getFormattedDate("2024-06-05T18:30:00", "yyyy-MM-dd'T'HH:mm:ss");
        assertEquals(new GregorianCalendar(2024, 5, 5, 18, 30).getTime(), canStart);
        assertEquals("05-06-2024 06:30 PM", TimeUtils.parseToDeviceTimeFormat("2024-06-05T18:30:00.1234567"));
        assertEquals("05-06-2024 06:30 PM", TimeUtils.parseToDeviceTimeFormat(DateTimeUtility.getFormattedDateTimeString(canStart.getTime())));
        assertEquals("06:30 PM", TimeUtils.parseToDeviceTimeFormat("18:30"));
        assertEquals("1 hr 2 min 5 sec", TimeUtils.getTimeDifference("2024-06-05T18:30:00", "2024-06-05 19:32:05"));
    }
}
