// Stand-in for TrueTime (com.instacart.library.truetime, not served by the registry): only the members this app calls.
// A plain SNTP (RFC 4330) client: one query to the NTP host, the offset to the device clock is kept.
// The system property "truetime.server" (host or host:port) points every query at another server,
// e.g. the local stand-in time server of the tests.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    static final String DEFAULT_NTP_HOST = "time.google.com";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 30000;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean initialized;
    private static volatile long offsetMillis;

    public static TrueTime build() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Network time: the device clock corrected by the offset measured at initialization. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    public void initialize() throws IOException {
        syncWith(DEFAULT_NTP_HOST);
    }

    /** Asks the host (or the "truetime.server" override) for the time and stores the clock offset. */
    static synchronized Date syncWith(String ntpHost) throws IOException {
        String target = System.getProperty("truetime.server", ntpHost);
        String host = target;
        int port = NTP_PORT;
        int colon = target.lastIndexOf(':');
        if (colon > 0 && target.indexOf(':') == colon) {
            host = target.substring(0, colon);
            port = Integer.parseInt(target.substring(colon + 1));
        }
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(host);
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            byte[] data = response.getData();
            int mode = data[0] & 0x7;
            if (response.getLength() < 48 || (mode != 4 && mode != 5)) {
                throw new IOException("Invalid NTP response mode " + mode);
            }
            long originate = readTimestamp(data, 24);
            long receive = readTimestamp(data, 32);
            long transmit = readTimestamp(data, 40);
            if (transmit == 0) {
                throw new IOException("NTP server sent no transmit time");
            }
            long offset = ((receive - (originate == 0 ? requestTime : originate)) + (transmit - responseTime)) / 2;
            offsetMillis = offset;
            initialized = true;
            return new Date(responseTime + offset);
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) return 0;
        return ((seconds - SECONDS_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static long read32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long fraction = ((time % 1000L) * 0x100000000L) / 1000L;
        seconds += SECONDS_1900_TO_1970;
        for (int i = 3; i >= 0; i--) { buffer[offset + i] = (byte) (seconds & 0xff); seconds >>= 8; }
        for (int i = 7; i >= 4; i--) { buffer[offset + i] = (byte) (fraction & 0xff); fraction >>= 8; }
    }
}
