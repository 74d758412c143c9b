/*
 * Stand-in for the NTP pool the app asks for the time (not a real NTP server): a tiny UDP responder
 * on loopback that answers each SNTP v3/v4 client request (mode 3) with a server reply (mode 4)
 * carrying this machine's current time, as Utils/SntpClient reads it.
 */
package stubs.backend;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class NtpResponder {
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private DatagramSocket socket;
    private volatile int answered;
    /** Added to the machine's clock in every reply; lets a test play a server whose time differs. */
    private volatile long skewMillis;

    /** Binds 127.0.0.1:port (0 = any free port) and answers on a daemon thread. */
    public NtpResponder start(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::loop, "ntp-responder");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public int answered() {
        return answered;
    }

    public void setSkewMillis(long skewMillis) {
        this.skewMillis = skewMillis;
    }

    public void stop() {
        if (socket != null) socket.close();
    }

    private void loop() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                long received = System.currentTimeMillis() + skewMillis;
                if (in.getLength() < 48 || (buf[0] & 0x7) != 3) continue; // only client requests
                int version = (buf[0] >> 3) & 0x7;
                byte[] out = new byte[48];
                out[0] = (byte) ((version == 3 ? 3 : 4) << 3 | 4); // LI 0, version echoed, mode 4
                out[1] = 1;                                        // stratum 1: own clock
                out[2] = buf[2];                                   // poll interval echoed
                out[3] = (byte) -20;                               // precision about 1 microsecond
                System.arraycopy("LOCL".getBytes(), 0, out, 12, 4); // reference id
                writeTime(out, 16, received);                      // reference time
                System.arraycopy(buf, 40, out, 24, 8);              // originate = client's transmit
                writeTime(out, 32, received);                      // receive time
                writeTime(out, 40, System.currentTimeMillis() + skewMillis); // transmit time
                socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                answered++;
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static void writeTime(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }
}
