package com.bratador.DriverTraceSchoolBus.Utils;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * A simple SNTP client (RFC 4330) over UDP. After a successful requestTime, the current NTP time
 * is getNtpTime() + SystemClock.elapsedRealtime() - getNtpTimeReference(), independent of later
 * changes to the device clock.
 */
public class SntpClient {

    private static final String TAG = "SntpClient";

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int NTP_VERSION = 3;
    private static final int NTP_LEAP_NOSYNC = 3;
    private static final int NTP_STRATUM_DEATH = 0;
    private static final int NTP_STRATUM_MAX = 15;

    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;

    /**
     * Seconds from 1 January 1900 (NTP epoch) to 1 January 1970 (Java epoch).
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long mNtpTime;
    private long mNtpTimeReference;
    private long mRoundTripTime;

    /**
     * Asks the server for the time and computes the clock offset from the four timestamps.
     * host may carry a port ("host:port"); otherwise port 123 is used. Returns false when the
     * server cannot be reached within timeout milliseconds or its answer is not a valid time.
     */
    public boolean requestTime(String host, int timeout) {
        if (host == null || host.trim().isEmpty()) {
            return false;
        }
        String hostName = host.trim();
        int port = NTP_PORT;
        int colon = hostName.indexOf(':');
        if (colon > 0 && colon == hostName.lastIndexOf(':')) {
            try {
                port = Integer.parseInt(hostName.substring(colon + 1));
                hostName = hostName.substring(0, colon);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(hostName);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, port);

            // Leap indicator 0, version 3, mode 3 (client).
            buffer[0] = (byte) (NTP_MODE_CLIENT | (NTP_VERSION << 3));

            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            if (response.getLength() < NTP_PACKET_SIZE) {
                Log.w(TAG, "short NTP answer");
                return false;
            }
            int leap = (buffer[0] >> 6) & 0x3;
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            if (leap == NTP_LEAP_NOSYNC || (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST)
                    || stratum == NTP_STRATUM_DEATH || stratum > NTP_STRATUM_MAX
                    || transmitTime == 0 || originateTime != truncateToNtpPrecision(requestTime)) {
                Log.w(TAG, "untrusted NTP answer: leap " + leap + ", mode " + mode + ", stratum " + stratum);
                return false;
            }

            // offset = ((receive - originate) + (transmit - response)) / 2
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            mRoundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            mNtpTime = responseTime + clockOffset;
            mNtpTimeReference = responseTicks;
            Log.d(TAG, "round trip " + mRoundTripTime + " ms, clock offset " + clockOffset + " ms");
            return true;
        } catch (Exception e) {
            Log.w(TAG, "request time failed: " + e);
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * The NTP time (epoch milliseconds) measured by the last successful requestTime.
     */
    public long getNtpTime() {
        return mNtpTime;
    }

    /**
     * The SystemClock.elapsedRealtime() at which getNtpTime() was the current time.
     */
    public long getNtpTimeReference() {
        return mNtpTimeReference;
    }

    /**
     * Reads the 32-bit big-endian unsigned value at offset.
     */
    private long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    /**
     * Reads an NTP timestamp (seconds since 1900 and a 32-bit fraction) as epoch milliseconds.
     * An all-zero timestamp gives 0.
     */
    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) >>> 32);
    }

    /**
     * Writes epoch milliseconds as an NTP timestamp at offset.
     */
    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);
        long fraction = (milliseconds << 32) / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (fraction);
    }

    /**
     * The value a timestamp written by writeTimeStamp reads back as (the fraction loses
     * sub-millisecond precision).
     */
    private long truncateToNtpPrecision(long time) {
        byte[] scratch = new byte[8];
        writeTimeStamp(scratch, 0, time);
        return readTimeStamp(scratch, 0);
    }
}
